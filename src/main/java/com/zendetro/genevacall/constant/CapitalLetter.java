package com.zendetro.genevacall.constant;

/**
 * Upper-cases the first letter of a text. An empty text throws StringIndexOutOfBoundsException,
 * which the commander screens catch.
 */
public class CapitalLetter {

	public static String toCapitalLetter(String text) {
		return text.substring(0, 1).toUpperCase() + text.substring(1);
	}
}

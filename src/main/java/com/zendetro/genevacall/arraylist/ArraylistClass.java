/*
 * Holds process-wide static lists that screens share instead of passing data through intents. The
 * result screen reads scenario1ArrayClass with its parallel map list and appends to
 * hideItemInGallery. The review screen reads scenarioReviewList2 and arrTopicScenario.
 */
package com.zendetro.genevacall.arraylist;

import com.zendetro.genevacall.TableObjects;
import com.zendetro.genevacall.sqlite.model.ScenarioModelClass;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArraylistClass {

	public static List<ScenarioModelClass> scenario1ArrayClass = new ArrayList<ScenarioModelClass>();
	/**
	 * Entry i is read alongside entry i of scenario1ArrayClass, so both lists must keep the same
	 * length and order.
	 */
	public static ArrayList<HashMap<String, String>> scenario1HashMapArrayClass = new ArrayList<HashMap<String, String>>();
	public static ArrayList<HashMap<String, String>> scenarioReviewList = new ArrayList<HashMap<String, String>>();
	public static ArrayList<Integer> hideItemInGallery = new ArrayList<Integer>();
	
	public static ArrayList<String> scenarioReviewList2 = new ArrayList<String>();
	
	public static ArrayList<TableObjects> arrTableObjects = new ArrayList<TableObjects>();
	public static ArrayList<TableObjects> arrTopicScenario = new ArrayList<TableObjects>();

}

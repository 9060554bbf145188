/*
 * An activity that only runs the base creation step and sets no layout.
 */
package com.zendetro.genevacall.basicrights;

import android.app.Activity;
import android.os.Bundle;

public class BasicRightsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

}

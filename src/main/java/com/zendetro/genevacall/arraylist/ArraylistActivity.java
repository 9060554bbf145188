package com.zendetro.genevacall.arraylist;

import android.app.Activity;

import java.util.ArrayList;

public class ArraylistActivity {

	/**
	 * These static lists live as long as the process. Each clear finishes the activities listed and
	 * then drops them.
	 */
	private static ArrayList<Activity> activities = new ArrayList<Activity>();
	private static ArrayList<Activity> scenarioActivities = new ArrayList<Activity>();

	public static void addActivity(Activity act) {
		activities.add(act);
	}

	public static void clearAllActivity() {
		// Calls finish on every activity added since the last clear, including ones already finished.
		for (Activity act : activities) {
			act.finish();
		}
		activities.clear();
	}
	
	public static void addScenarioActivity(Activity act) {
		scenarioActivities.add(act);
	}
	
	public static void clearAllScenarioActivity() {
		for (Activity act : scenarioActivities) {
			act.finish();
		}
		scenarioActivities.clear();
	}
	
	/**
	 * Adds to scenarioActivities, so clearAllScenarioActivity and clearAllTopicActivity finish the
	 * same set.
	 */
	public static void addTopicActivity(Activity act) {
		scenarioActivities.add(act);
	}
	
	public static void clearAllTopicActivity() {
		for (Activity act : scenarioActivities) {
			act.finish();
		}
		scenarioActivities.clear();
	}
}

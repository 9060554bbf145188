/*
 * Holds shared keys as compile-time constants: table names, column names, preference names and one
 * integer topic id. Other classes refer to these constants instead of repeating the literals.
 */
package com.zendetro.genevacall.constant;

public class Constant {
	//TABLE NAMES
	 	public static final String QuestionTable = "QuestionTable";
	    public static final String ScenarioTable = "ScenarioTable";
	    public static final String TopicCategoryTable= "TopicCategoryTable"; 
	//DATABASE COLUMN NAMES & PREFERENCE NAMES
    	public static final String ID = "id";
	    public static final String Question = "question_eng";
	    public static final String Description = "question_desc_eng";
	    public static final String UseranswerYES = "answer_desc_eng_yes";
	    public static final String UseranswerNO = "answer_desc_eng_no";
	    public static final String Answer = "answer";
	    public static final String Image_Mobile = "image_mobile";
	    /**
	     * Scenario1 and Position1 hold values that differ from their field names; callers get the
	     * string value, not the field name.
	     */
	    public static final String Scenario1 = "Scenario1";
	    public static final String Position ="Position1";
	    public static final String Bronze ="bronze";
	//COMMANDER TOPIC ID
	    public static final int comanderTopicId =7;
}

/*
 * Holds one scenario: an id, a description, a question with an integer answer, an image name for
 * mobile, and separate Yes and No answer strings. Fields start as null, with answer at 0, until
 * the setters fill them.
 */
package com.zendetro.genevacall.sqlite.model;

public class ScenarioModelClass {

	private int id;
	private String description = null;
	private String question = null;
	private int answer = 0;

	
	private String image_mobile;
	public String getImage_mobile() {
		return image_mobile;
	}

	public void setImage_mobile(String image_mobile) {
		this.image_mobile = image_mobile;
	}

	private String userAnswerYES;
		
	private String userAnswerNO;

	
	public String getUserAnswerYES() {
		return userAnswerYES;
	}

	public void setUserAnswerYES(String userAnswerYES) {
		this.userAnswerYES = userAnswerYES;
	}

	public String getUserAnswerNO() {
		return userAnswerNO;
	}

	public void setUserAnswerNO(String userAnswerNO) {
		this.userAnswerNO = userAnswerNO;
	}

	/**
	 * Unlike the other setters, these four return the value they assign, so a caller can set the
	 * value and use it in one expression.
	 */
	public int setId(int id) {
		return this.id = id;
	}
	
	public String setDescription(String desc) {
		return this.description = desc;
	}
	
	public String setQuestion(String ques) {
		return this.question = ques;
	}
	
	public int setAnswer(int ans) {
		return this.answer = ans;
	}
	
	public int getId() {
		return id;
	}
	
	public String getDescription() {
		return description;
	}
	
	public String getQuestion() {
		return question;
	}
	
	public int getAnswer() {
		return answer;
	}
}

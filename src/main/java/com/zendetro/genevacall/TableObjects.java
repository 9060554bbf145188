/*
 * Holds the strings for one table row: name, id, image, image source and a scenario-completed
 * flag. It has only getters and setters, with no checks, and any value can be null.
 */
package com.zendetro.genevacall;

public class TableObjects {
private String Name,id;
/**
 * imageSRC, isScenarioCompleted and Image are public, so callers can read and write them directly
 * as well as through the accessors.
 */
public String imageSRC;

public String isScenarioCompleted,Image;

public String getImageSRC() {
	return imageSRC;
}
public void setImageSRC(String imageBackground) {
	this.imageSRC = imageBackground;
}
public String getTableObjectsIsScenarioCompleted() {
	return isScenarioCompleted;
}
public void setTableObjectsIsScenarioCompleted(String isScenarioCompleted) {
	this.isScenarioCompleted = isScenarioCompleted;
}
public String getTableObjectsId() {
	return id;
}
public void setTableObjectsId(String id) {
	this.id = id;
}
public String getTableObjectsName() {
	return Name;
}
public void setTableObjectsName(String name) {
	this.Name = name;
}
public String getTableObjectsImage() {
	return Image;
}
public void setTableObjectsImage(String image) {
	this.Image = image;
}

}

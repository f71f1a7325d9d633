/*
 * Pairs an int resource id with a string key, as a plain mutable holder with no validation.
 */
package com.fenrivo.quavelia.model.entity;

public class FaceEntity {
	private int faceResId;
	private String faceKey;
	public int getFaceResId() {
		return faceResId;
	}
	public void setFaceResId(int faceResId) {
		this.faceResId = faceResId;
	}
	public String getFaceKey() {
		return faceKey;
	}
	public void setFaceKey(String faceKey) {
		this.faceKey = faceKey;
	}
	
}

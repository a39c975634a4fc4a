/*
 * Holds one attribute of a modelled class as five strings (id, name, type, access type and a class
 * reference), all set in the constructor and each replaceable through its setter.
 */
package model;

public class Attribute {

	private String attributeId;
	private String attibuteName;
	private String attrbitueType;
	private String accessType;
	private String classReference;
	
	/**
	 * Arguments are stored exactly as passed; nothing here checks for null or empty values.
	 */
	public Attribute(String attributeId, String attibuteName,
			String attrbitueType, String accessType,String classReference) {
		this.attributeId = attributeId;
		this.attibuteName = attibuteName;
		this.attrbitueType = attrbitueType;
		this.accessType = accessType;
		this.classReference = classReference;
	}
	public String getAttributeId() {
		return attributeId;
	}
	public void setAttributeId(String attributeId) {
		this.attributeId = attributeId;
	}
	public String getAttibuteName() {
		return attibuteName;
	}
	public void setAttibuteName(String attibuteName) {
		this.attibuteName = attibuteName;
	}
	public String getAttrbitueType() {
		return attrbitueType;
	}
	public void setAttrbitueType(String attrbitueType) {
		this.attrbitueType = attrbitueType;
	}
	/**
	 * ClassData counts public attributes by comparing this value to "Public" exactly, so "public"
	 * or null is not counted.
	 */
	public String getAcessType() {
		return accessType;
	}
	public void setAccessType(String accessType) {
		this.accessType = accessType;
	}
	public String getClassReference() {
		return classReference;
	}
	public void setClassReference(String classReference) {
		this.classReference = classReference;
	}

	
}

/*
 * Gathers one modelled class: its id and name plus vectors of attributes, operations and
 * relationships. Attributes and operations are added one at a time through the set...List methods,
 * which append rather than replace, while the relationship vector is swapped whole. The counting
 * methods walk these vectors and count members whose access type is exactly "Public".
 */
package model;

import java.util.Vector;

public class ClassData {

	private String classId;
	private String className;
	/**
	 * The getters return these vectors themselves, so changes a caller makes show up in this
	 * object.
	 */
	private Vector<Attribute> attributeList=new Vector<Attribute>();
	private Vector<Operation> methodList=new Vector<Operation>();
	private Vector<Relationship> relationshipList=new Vector<Relationship>();
	private Boolean color;

	public ClassData(String classId,String  className){
		this.classId=classId;
		this.className=className;
	}

	public String getClassId() {
		return classId;
	}
	public Boolean getColor() {
		return color;
	}
	public String getClassName() {
		return className;
	}
	public Vector<Attribute> getAttributeList() {
		return attributeList;
	}
	public int getRelationshipListSize(){
		return relationshipList.size(); 
	}
	
	public int GetPublicAttributeNumber(){
		int num=0;
		for(int i=0;i<attributeList.size();i++)
			if("Public".equals(attributeList.get(i).getAcessType()))
				num++;
		return num;
	}
	
	public int GetPublicMethodNumber(){
		int num=0;
		for(int i=0;i<methodList.size();i++)
			if("Public".equals(methodList.get(i).getAcessType()))
				num++;
		return num;
	}
		
	

	public void setClassId(String classId) {
		this.classId = classId;
	}
	public void setColor(Boolean cor) {
		this.color = cor;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public void setAttributeList(String attributeId, String attibuteName,String attrbitueType, String accessType, String classReference) {		
		attributeList.add(new Attribute(attributeId,attibuteName, attrbitueType,accessType,classReference));
	}

	public Vector<Operation> getMethodList() {
		return methodList;
	}
	public String getIdMethodList(int a){
		return methodList.elementAt(a).getMethodId();
	}

	/**
	 * The third argument becomes the operation's access type, which GetPublicMethodNumber compares
	 * against "Public".
	 */
	public void setMethodList(String ID,String name, String type){
		methodList.add(new Operation(ID,name,type));

	}
	
	/**
	 * Index a picks the operation in insertion order; an index outside the list makes elementAt
	 * throw ArrayIndexOutOfBoundsException.
	 */
	public void setMethodParameterList(int a,String parameterId, String parameterName,String parameterType, String classReference){
		methodList.elementAt(a).setParameterList(parameterId, parameterName,parameterType,classReference);
	}

	public Vector<Relationship> getRelationshipList() {
		return relationshipList;
	}

	public void setRelationshipList(Vector<Relationship> relationshipList) {
		this.relationshipList = relationshipList;
	}



}

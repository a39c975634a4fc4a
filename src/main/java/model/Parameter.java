/*
 * Holds one operation parameter as four strings (id, name, type and a class reference), each set
 * in the constructor and replaceable through its setter.
 */
package model;

public class Parameter {

	private String parameterId;
	private String parameterName;
	private String parameterType;	
	private String classReference;

	/**
	 * Values are stored as passed; none is checked for null or empty.
	 */
	public Parameter(String parameterId, String parameterName,String parameterType,String classReference){
		this.parameterId = parameterId;
		this.parameterName = parameterName;
		this.parameterType=parameterType;

		this.classReference=classReference;

	}


	public String getParameterId() {
		return parameterId;
	}


	public void setParameterId(String parameterId) {
		this.parameterId = parameterId;
	}


	public String getParameterName() {
		return parameterName;
	}


	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}


	public String getParameterType() {
		return parameterType;
	}


	public void setParameterType(String parameterType) {
		this.parameterType = parameterType;
	}


	public String getClassReference() {
		return classReference;
	}


	public void setClassReference(String classReference) {
		this.classReference = classReference;
	}

}

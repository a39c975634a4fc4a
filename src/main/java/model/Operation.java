/*
 * Holds one operation of a modelled class: its id, name and access type, plus an ordered vector of
 * parameters that grows through setParameterList.
 */
package model;

import java.util.Vector;

public class Operation {

	private String methodId;
	private String methodName;
	private String acessType;
	private Vector<Parameter> parameterList=new Vector<Parameter>();

	public Operation(String methodId, String methodName, String acessType) {
		this.methodId = methodId;
		this.methodName = methodName;
		this.acessType = acessType;
	}
	public String getMethodId() {
		return methodId;
	}

	public void setMethodId(String methodId) {
		this.methodId = methodId;
	}

	public String getMethodName() {
		return methodName;
	}

	public void setMethodName(String methodName) {
		this.methodName = methodName;
	}

	public String getAcessType() {
		return acessType;
	}

	public void setAcessType(String acessType) {
		this.acessType = acessType;

	}

	public Vector<Parameter> getParameterList() {
		return parameterList;
	}

	/**
	 * Appends a new Parameter built from the arguments instead of replacing the list, so two calls
	 * with the same values store two entries.
	 */
	public void setParameterList(String parameterId, String parameterName,
			String parameterType, String classReference) {
		parameterList.add(new Parameter(parameterId,parameterName,parameterType,classReference));
	}

}

package Metrics;

import java.util.Vector;

import model.ClassData;

//Define methods and others around the metrics
public interface Metric {

	/**
	 * className selects a class among c; the result is then read through getValue.
	 */
	public void generateMetric(Vector<ClassData> c, String className);

	public boolean checkOut();

	public float getValue();

	public int getMax();

	public void setMax(int max);

	public int getMedium();

	public void setMedium(int medium);

	// set and get to me name and descriptions
	public void setName(String name);

	public String getName();

	public void setShortName(String name);

	public String getShortName();

	public void setDescription(String name);

	public String getDescription();

}

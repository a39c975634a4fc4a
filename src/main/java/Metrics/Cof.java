/*
 * Counts relationships with direction 0 for a class in the parsed class list and compares the
 * count with a medium of 2 and a max of 20 by default. getMax and getLimit share one field, as do
 * getMedium and getRegular, so either setter pair moves the same bound.
 */
package Metrics;

import java.util.Vector;

import model.ClassData;

public class Cof implements Metric {

	private float value;
	private int regular;
	private int limit = 20;
	private String name;
	private String shortName;
	private String Description;

	public Cof() {
		regular = 2;
		name = "Afferents Connections";
		shortName = "Cof";
		Description = "teste";
	}

	public int getRegular() {
		return regular;
	}

	public void setRegular(int regular) {
		this.regular = regular;
	}

	public float getValue() {
		return value;
	}

	/**
	 * Stores an int in a float field, so getValue only returns whole counts.
	 */
	public void setValue(int value) {
		this.value = value;
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	/**
	 * Counts direction-0 relationships of every class named className. Entries sharing that name are
	 * summed, no match gives 0, and each call replaces the value.
	 */
	public void generateMetric(Vector<ClassData> classes, String className) {
		int count = 0;

		for (int i = 0; i < classes.size(); i++) {
			if (className.equals(classes.get(i).getClassName())) {

				for (int j = 0; j < classes.get(i).getRelationshipListSize(); j++) {
					if (classes.get(i).getRelationshipList().get(j).getRelationshipDirection() == 0) {
						count++;
					}
				}
			}
		}
		this.setValue(count);
	}

	/**
	 * True only when the count strictly exceeds the max: with the default limit, a count of 20
	 * gives false and 21 gives true.
	 */
	public boolean checkOut() {
		return this.getValue() > this.getLimit();
	}

	public int getMax() {
		return limit;
	}

	public void setMax(int max) {
		this.limit = max;
	}

	public int getMedium() {
		return regular;
	}

	public void setMedium(int medium) {
		this.regular = medium;
	}

	// set and get to me name and descriptions
	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setShortName(String name) {
		this.shortName = name;
	}

	public String getShortName() {
		return shortName;
	}

	public void setDescription(String name) {
		this.Description = name;
	}

	public String getDescription() {
		return Description;
	}
}

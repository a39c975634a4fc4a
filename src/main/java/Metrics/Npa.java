/*
 * Reports a class's public attribute count from the class list and checks it against a medium of 1
 * and a max of 10 by default. getMax and getLimit read the same field, as do getMedium and
 * getRegular, so setting either pair moves the same threshold.
 */
package Metrics;

import java.util.Vector;

import model.ClassData;

public class Npa implements Metric {
	private float value;
	private int regular;
	private int limit = 10;
	private String name;
	private String shortName;
	private String Description;

	public Npa() {
		regular = 1;
		name = "Number of Public Attributes";
		shortName = "Npa";
		Description = "teste";
	}

	public float getRegular() {
		return regular;
	}

	public void setRegular(int regular) {
		this.regular = regular;
	}

	public float getValue() {
		return value;
	}

	/**
	 * The float value only ever holds whole counts, because every setter takes an int.
	 */
	public void setValue(int value) {
		this.value = value;
	}

	public float getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	/**
	 * The last class named className sets the value. With no match, the previous call's value, or 0
	 * initially, is kept.
	 */
	public void generateMetric(Vector<ClassData> c, String className) {
		for (int i = 0; i < c.size(); i++) {
			if (className.equals(c.get(i).getClassName())) {
				this.setValue(c.get(i).GetPublicAttributeNumber());
			}
		}
	}
	
	/**
	 * The comparison is strict, so 10 public attributes with the default max give false and 11
	 * give true.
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

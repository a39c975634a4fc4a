/*
 * Rates a class from the metric at position 2 of the vector: Bad above its max, Average above its
 * medium, otherwise Good, kept for checkOut.
 */
package LansaRio;

import Metrics.Metric;

import java.util.Vector;

public class ShotgunSurgery implements LansaRio {

	private String value;
	private String name;
	private String shortName;
	private String Description;

	public void generateLansaRio(Vector<Metric> c) {
		//atributes are on poistion
		//2 Cof 
		
		if (c.get(2).getValue() > c.get(2).getMax()) {
			value = "Bad";
		} else {
			if (c.get(2).getValue() > c.get(2).getMedium()) {
				value = "Average";
			} else {
				value = "Good";
			}
		}
	}

	public String checkOut() {
		return value;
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

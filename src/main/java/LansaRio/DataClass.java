package LansaRio;

import Metrics.Metric;

import java.util.Vector;

public class DataClass implements LansaRio {
	private String value;
	private String name;
	private String shortName;
	private String Description;

	/**
	 * Reads positions 0 and 1, so the vector needs at least two metrics. Bad needs metric 0 above
	 * its max with metric 1 at most its medium; metric 1 above the bound that metric 0 passed
	 * means many public methods beside the attributes, so Good.
	 */
	public void generateLansaRio(Vector<Metric> c) {

		if (c.get(0).getValue() > c.get(0).getMax()) {
			if (c.get(1).getValue() <= c.get(1).getMedium()) {
				//ITs a problem
				value = "Bad";
			} else {
				if (c.get(1).getValue() <= c.get(1).getMax()) {
					value = "Average";
				} else {
					value = "Good";
				}
			}
		} else {
			// Metric 0 at or below its medium rates Good whatever metric 1 is.
			if (c.get(0).getValue() > c.get(0).getMedium()) {
				if (c.get(1).getValue() <= c.get(1).getMedium()) {
					value = "Average";
				} else {
					value = "Good";
				}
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

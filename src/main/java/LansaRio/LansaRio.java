package LansaRio;

import Metrics.Metric;

import java.util.Vector;

public interface LansaRio {

	public void generateLansaRio(Vector<Metric> c);

	/**
	 * Returns the rating stored by the most recent generateLansaRio call, as Bad, Average or
	 * Good.
	 */
	public String checkOut();

	// set and get to me name and descriptions
	public void setName(String name);

	public String getName();

	public void setShortName(String name);

	public String getShortName();

	public void setDescription(String name);

	public String getDescription();

}

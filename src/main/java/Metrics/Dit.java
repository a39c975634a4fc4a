package Metrics;

import java.util.Vector;

import model.ClassData;
import model.Relationship;

public class Dit implements Metric{

	private float value;
	/**
	 * Never set here, so medium is 0 until setMedium or setRegular is called.
	 */
	private int regular;
	private int limit = 2;
	private String name = "Depth of Inheritance";
	private String shortName = "Dit";
	private String Description = "teste";
	
	public float getRegular() {
		return regular;
	}

	public void setRegular(int regular) {
		this.regular = regular;
	}

	public float getValue() {
		return value;
	}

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
	 * Value is reset to 0 first, so each call reports the deepest Generalization chain found, and
	 * 0 when there is none.
	 */
	public void generateMetric(Vector<ClassData> c, String className) {
		int findClass=0;
		for (int i = 0; i < c.size() && findClass==0; i++) {
			if (className.equals(c.get(i).getClassName())) {
				findClass=i;
			}
		}
		setValue(0);
		for (int i = 0; i < c.size(); i++) {
			c.get(i).setColor(Boolean.FALSE);
		}
		profClass(c,findClass,0);
		
	}
	/**
	 * Depth-first walk up the generalizations where the class is the subclass (direction 1), prof
	 * being the depth of the current path. The value keeps the largest depth seen. A parent outside
	 * the class list (a null link) counts as one level and ends that path.
	 */
	private void profClass(Vector<ClassData> c, int findClass, int prof){
		
		for (int i = 0; i < c.get(findClass).getRelationshipListSize() ; i++) {
			// setColor marks the class while its parents are walked and clears the mark afterwards,
			// so a cycle stops instead of recursing forever. generateMetric starts every class with
			// the FALSE mark.
			Relationship link = c.get(findClass).getRelationshipList().get(i);
			if("Generalization".equals(link.getRelationshipType()) && link.getRelationshipDirection()==1 && c.get(findClass).getColor()==Boolean.FALSE){
				prof++;
				if(this.getValue() < prof){
					this.setValue(prof);
					
				}
				c.get(findClass).setColor(Boolean.TRUE);
				if (link.getLink() != null)
					profClass(c,c.indexOf(link.getLink()),prof);
				prof--;
				c.get(findClass).setColor(Boolean.FALSE);
			}
		}
		
		
	}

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
	
	public void setName(String name) {
		this.name=name;		
	}

	public String getName() {		
		return name;
	}

	public void setShortName(String name) {
		this.shortName=name;		
	}

	public String getShortName() {
		return shortName;
	}

	public void setDescription(String name) {
		this.Description=name;
	}

	public String getDescription() {
		return Description;
	}

}

/*
 * Links one class to another ClassData under a relationship type string and an int direction; the
 * linked object is held by reference, so later changes to it are seen through getLink.
 */
package model;

public class Relationship {

	private String relationshipType;
	private ClassData link;
	private int direction;

	public Relationship(String relationshipType, ClassData link,int direct) {
		this.relationshipType = relationshipType;
		this.link = link;
		this.direction = direct;
	}
	public int getRelationshipDirection() {
		return direction;
	}
	public String getRelationshipType() {
		return relationshipType;
	}

	public void setRelationshipType(String relationshipType) {
		this.relationshipType = relationshipType;
	}

	public ClassData getLink() {
		return link;
	}

	public void setLink(ClassData link) {
		this.link = link;
	}

	public void setRelationshipDirection(int direct) {
		this.direction = direct;
	}

}

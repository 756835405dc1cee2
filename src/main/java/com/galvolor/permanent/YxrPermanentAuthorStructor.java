/*
 * Holds a table UUID, a field map and a display name; the name is what this object shows as text.
 */
package com.galvolor.permanent;

public class YxrPermanentAuthorStructor extends AYxrPermanentObject {
	
	public YxrPermanentString			tableUuid = new YxrPermanentString();
	public YxrPermanentMap				fieldMap = new YxrPermanentMap();
	
	public YxrPermanentString			structtorName = new YxrPermanentString();
	
	public YxrPermanentAuthorStructor() {
		
	}
	
	public String toString() {
		// Gives "" only if the name field was set to null.
		if(this.structtorName == null) {
			return "";
		}
		return this.structtorName.toString();
	}

}

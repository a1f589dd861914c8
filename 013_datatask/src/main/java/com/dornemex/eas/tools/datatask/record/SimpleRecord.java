/*
 * A leaf record; the inherited child operations stay no-ops.
 */
package com.dornemex.eas.tools.datatask.record;

public class SimpleRecord extends AbstractRecord{
	
	
	public boolean isLeaf(){
		return true;
	}

}

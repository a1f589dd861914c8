/*
 * Keeps child records in its own RecordCollection so a record can hold nested records; getChildren
 * returns that same collection, so changes made through it show in later getChildAt calls.
 */
package com.dornemex.eas.tools.datatask.record;

public class CompositeRecord extends AbstractRecord {

	private RecordCollection recColl = new RecordCollection();
	
	public boolean isLeaf(){
		return false;
	}
	
	public void addChild(IRecord child){
		this.recColl.add(child);
	}
	
	public void setChild(int index,IRecord child){
		recColl.set(index,child);
	}
	
	public void removeChild(IRecord child){
		this.recColl.remove(child);
	}
	
	public IRecord getChildAt(int index){
		return this.recColl.get(index);
	}
	
	public RecordCollection getChildren(){
		return this.recColl;
	}

}

/*
 * Wraps an ArrayList of records for AbstractCollection, which builds its general operations on the
 * iterator and size given here; the typed add, remove and contains sit beside the inherited Object
 * versions.
 */
package com.dornemex.eas.tools.datatask.record;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RecordCollection extends AbstractCollection{
	
	private List list = new ArrayList(2);
	
	public boolean add(IRecord item){
		return list.add(item);
	}
	
	/**
	 * Appends each element of the given collection in its iteration order.
	 */
	public boolean addCollection(RecordCollection item){
		return list.addAll(item);
	}
	
	public boolean remove(IRecord item){
		return list.remove(item);
	}
	
	public IRecord get(int index){
		return (IRecord)list.get(index);
	}
	
	public void set(int index,IRecord item){
		list.set(index,item);
	}
	
	public boolean contains(IRecord item){
		return list.contains(item);
	}
	
	public int indexOf(IRecord item){
		return list.indexOf(item);
	}
	
	public int size(){
		return list.size();
	}
	
	public Iterator iterator(){
		return list.iterator();
	}
}

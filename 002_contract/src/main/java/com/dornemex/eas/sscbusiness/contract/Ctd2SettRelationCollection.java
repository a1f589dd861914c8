/*
 * Typed collection of Ctd2SettRelationInfo items. Every method forwards to the untyped
 * AbstractObjectCollection call of the same purpose, casting results to Ctd2SettRelationInfo.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class Ctd2SettRelationCollection extends AbstractObjectCollection {
	public Ctd2SettRelationCollection() {
		// Tells the base collection which element class it holds.
		super(Ctd2SettRelationInfo.class);
	}

	public boolean add(Ctd2SettRelationInfo item) {
		return addObject(item);
	}

	public boolean addCollection(Ctd2SettRelationCollection item) {
		return addObjectCollection(item);
	}

	public boolean remove(Ctd2SettRelationInfo item) {
		return removeObject(item);
	}

	public Ctd2SettRelationInfo get(int index) {
		return (Ctd2SettRelationInfo) getObject(index);
	}

	/**
	 * This is the key-based lookup. get(int) above is positional. Both cast the stored object.
	 */
	public Ctd2SettRelationInfo get(Object key) {
		return (Ctd2SettRelationInfo) getObject(key);
	}

	public void set(int index, Ctd2SettRelationInfo item) {
		setObject(index, item);
	}

	public boolean contains(Ctd2SettRelationInfo item) {
		return containsObject(item);
	}

	public boolean contains(Object key) {
		return containsKey(key);
	}

	public int indexOf(Ctd2SettRelationInfo item) {
		return super.indexOf(item);
	}
}

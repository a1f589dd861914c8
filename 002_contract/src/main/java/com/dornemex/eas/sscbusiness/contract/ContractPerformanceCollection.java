/*
 * Typed collection of ContractPerformanceInfo items. Every method forwards to the matching untyped
 * AbstractObjectCollection call and narrows arguments or results to ContractPerformanceInfo.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ContractPerformanceCollection extends AbstractObjectCollection {
	public ContractPerformanceCollection() {
		// Registers ContractPerformanceInfo as the element class with the base collection.
		super(ContractPerformanceInfo.class);
	}

	public boolean add(ContractPerformanceInfo item) {
		return addObject(item);
	}

	public boolean addCollection(ContractPerformanceCollection item) {
		return addObjectCollection(item);
	}

	public boolean remove(ContractPerformanceInfo item) {
		return removeObject(item);
	}

	public ContractPerformanceInfo get(int index) {
		return (ContractPerformanceInfo) getObject(index);
	}

	/**
	 * Looks an item up by key rather than by position, unlike get(int). The result is cast to
	 * ContractPerformanceInfo.
	 */
	public ContractPerformanceInfo get(Object key) {
		return (ContractPerformanceInfo) getObject(key);
	}

	public void set(int index, ContractPerformanceInfo item) {
		setObject(index, item);
	}

	public boolean contains(ContractPerformanceInfo item) {
		return containsObject(item);
	}

	public boolean contains(Object key) {
		return containsKey(key);
	}

	public int indexOf(ContractPerformanceInfo item) {
		return super.indexOf(item);
	}
}

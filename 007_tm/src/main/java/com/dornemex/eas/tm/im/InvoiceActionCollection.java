/*
 * Typed wrapper over AbstractObjectCollection that holds InvoiceActionInfo items. Each method
 * hands off to the untyped base method and casts the result. The Object-key overloads of get and
 * contains look items up by key, not by position.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class InvoiceActionCollection extends AbstractObjectCollection {
	public InvoiceActionCollection() {
		// Gives the base collection its element class.
		super(InvoiceActionInfo.class);
	}

	public boolean add(InvoiceActionInfo item) {
		return addObject(item);
	}

	public boolean addCollection(InvoiceActionCollection item) {
		return addObjectCollection(item);
	}

	public boolean remove(InvoiceActionInfo item) {
		return removeObject(item);
	}

	public InvoiceActionInfo get(int index) {
		return (InvoiceActionInfo) getObject(index);
	}

	public InvoiceActionInfo get(Object key) {
		return (InvoiceActionInfo) getObject(key);
	}

	public void set(int index, InvoiceActionInfo item) {
		setObject(index, item);
	}

	public boolean contains(InvoiceActionInfo item) {
		return containsObject(item);
	}

	public boolean contains(Object key) {
		return containsKey(key);
	}

	public int indexOf(InvoiceActionInfo item) {
		return super.indexOf(item);
	}
}

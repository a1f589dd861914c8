/*
 * Typed wrapper over AbstractObjectCollection holding CustomerMailingInfo items. The constructor
 * passes the element class to the base, and each method forwards to the matching base operation,
 * casting lookups back to CustomerMailingInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CustomerMailingCollection extends AbstractObjectCollection {
    public CustomerMailingCollection() {
        super(CustomerMailingInfo.class);
    }

    public boolean add(CustomerMailingInfo item) {
        return addObject(item);
    }

    public boolean addCollection(CustomerMailingCollection item) {
        return addObjectCollection(item);
    }

    public boolean remove(CustomerMailingInfo item) {
        return removeObject(item);
    }

    /**
     * Positional lookup; the index goes to the base as given, so the base's bounds handling
     * applies.
     */
    public CustomerMailingInfo get(int index) {
        return (CustomerMailingInfo) getObject(index);
    }

    public CustomerMailingInfo get(Object key) {
        return (CustomerMailingInfo) getObject(key);
    }

    public void set(int index, CustomerMailingInfo item) {
        setObject(index, item);
    }

    public boolean contains(CustomerMailingInfo item) {
        return containsObject(item);
    }

    public boolean contains(Object key) {
        return containsKey(key);
    }

    public int indexOf(CustomerMailingInfo item) {
        return super.indexOf(item);
    }
}

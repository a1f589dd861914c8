/*
 * Typed wrapper over AbstractObjectCollection for CustomerMailingEntryInfo items. The constructor
 * hands the element class to the base, and each method delegates to the matching base operation,
 * casting single results back to CustomerMailingEntryInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CustomerMailingEntryCollection extends AbstractObjectCollection {
    public CustomerMailingEntryCollection() {
        super(CustomerMailingEntryInfo.class);
    }

    public boolean add(CustomerMailingEntryInfo item) {
        return addObject(item);
    }

    public boolean addCollection(CustomerMailingEntryCollection item) {
        return addObjectCollection(item);
    }

    public boolean remove(CustomerMailingEntryInfo item) {
        return removeObject(item);
    }

    public CustomerMailingEntryInfo get(int index) {
        return (CustomerMailingEntryInfo) getObject(index);
    }

    public CustomerMailingEntryInfo get(Object key) {
        return (CustomerMailingEntryInfo) getObject(key);
    }

    public void set(int index, CustomerMailingEntryInfo item) {
        setObject(index, item);
    }

    public boolean contains(CustomerMailingEntryInfo item) {
        return containsObject(item);
    }

    /**
     * Checks by key, whereas the overload above looks for the item itself. An argument whose
     * static type is Object, even an entry, selects this key check.
     */
    public boolean contains(Object key) {
        return containsKey(key);
    }

    public int indexOf(CustomerMailingEntryInfo item) {
        return super.indexOf(item);
    }
}

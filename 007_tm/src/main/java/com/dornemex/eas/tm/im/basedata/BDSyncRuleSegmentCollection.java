/*
 * Typed wrapper over AbstractObjectCollection for BDSyncRuleSegmentInfo items. The constructor
 * gives the base its element class, and each method forwards to the matching base operation,
 * casting lookups back to BDSyncRuleSegmentInfo.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BDSyncRuleSegmentCollection extends AbstractObjectCollection {
    public BDSyncRuleSegmentCollection() {
        super(BDSyncRuleSegmentInfo.class);
    }

    public boolean add(BDSyncRuleSegmentInfo item) {
        return addObject(item);
    }

    public boolean addCollection(BDSyncRuleSegmentCollection item) {
        return addObjectCollection(item);
    }

    public boolean remove(BDSyncRuleSegmentInfo item) {
        return removeObject(item);
    }

    public BDSyncRuleSegmentInfo get(int index) {
        return (BDSyncRuleSegmentInfo) getObject(index);
    }

    /**
     * Looks up by key, not by position. For example, get(Integer.valueOf(2)) picks this overload
     * and searches for key 2 rather than the third item.
     */
    public BDSyncRuleSegmentInfo get(Object key) {
        return (BDSyncRuleSegmentInfo) getObject(key);
    }

    public void set(int index, BDSyncRuleSegmentInfo item) {
        setObject(index, item);
    }

    public boolean contains(BDSyncRuleSegmentInfo item) {
        return containsObject(item);
    }

    public boolean contains(Object key) {
        return containsKey(key);
    }

    public int indexOf(BDSyncRuleSegmentInfo item) {
        return super.indexOf(item);
    }
}

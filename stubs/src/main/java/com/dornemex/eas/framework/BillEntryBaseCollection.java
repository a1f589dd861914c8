// Stand-in for the platform's com.dornemex.eas.framework.BillEntryBaseCollection.
package com.dornemex.eas.framework;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BillEntryBaseCollection extends AbstractObjectCollection
{
    public BillEntryBaseCollection() { super(BillEntryBaseInfo.class); }
    public boolean add(BillEntryBaseInfo item) { return addObject(item); }
    public boolean addCollection(BillEntryBaseCollection item) { return addObjectCollection(item); }
    public boolean remove(BillEntryBaseInfo item) { return removeObject(item); }
    public BillEntryBaseInfo get(int index) { return (BillEntryBaseInfo) getObject(index); }
    public BillEntryBaseInfo get(Object key) { return (BillEntryBaseInfo) getObject(key); }
    public void set(int index, BillEntryBaseInfo item) { setObject(index, item); }
    public boolean contains(BillEntryBaseInfo item) { return containsObject(item); }
    public boolean contains(Object key) { return containsKey(key); }
    public int indexOf(BillEntryBaseInfo item) { return super.indexOf(item); }
}

// Stand-in for the platform's com.dornemex.eas.framework.CoreBillEntryBaseCollection.
package com.dornemex.eas.framework;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CoreBillEntryBaseCollection extends AbstractObjectCollection
{
    public CoreBillEntryBaseCollection() { super(CoreBillEntryBaseInfo.class); }
    public boolean add(CoreBillEntryBaseInfo item) { return addObject(item); }
    public boolean addCollection(CoreBillEntryBaseCollection item) { return addObjectCollection(item); }
    public boolean remove(CoreBillEntryBaseInfo item) { return removeObject(item); }
    public CoreBillEntryBaseInfo get(int index) { return (CoreBillEntryBaseInfo) getObject(index); }
    public CoreBillEntryBaseInfo get(Object key) { return (CoreBillEntryBaseInfo) getObject(key); }
    public void set(int index, CoreBillEntryBaseInfo item) { setObject(index, item); }
    public boolean contains(CoreBillEntryBaseInfo item) { return containsObject(item); }
    public boolean contains(Object key) { return containsKey(key); }
    public int indexOf(CoreBillEntryBaseInfo item) { return super.indexOf(item); }
}

// Stand-in for the platform's com.dornemex.eas.framework.CoreBillBaseCollection.
package com.dornemex.eas.framework;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CoreBillBaseCollection extends AbstractObjectCollection
{
    public CoreBillBaseCollection() { super(CoreBillBaseInfo.class); }
    public boolean add(CoreBillBaseInfo item) { return addObject(item); }
    public boolean addCollection(CoreBillBaseCollection item) { return addObjectCollection(item); }
    public boolean remove(CoreBillBaseInfo item) { return removeObject(item); }
    public CoreBillBaseInfo get(int index) { return (CoreBillBaseInfo) getObject(index); }
    public CoreBillBaseInfo get(Object key) { return (CoreBillBaseInfo) getObject(key); }
    public void set(int index, CoreBillBaseInfo item) { setObject(index, item); }
    public boolean contains(CoreBillBaseInfo item) { return containsObject(item); }
    public boolean contains(Object key) { return containsKey(key); }
    public int indexOf(CoreBillBaseInfo item) { return super.indexOf(item); }
}

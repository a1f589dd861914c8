// Stand-in for the platform's com.dornemex.eas.framework.BillBaseCollection.
package com.dornemex.eas.framework;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class BillBaseCollection extends AbstractObjectCollection
{
    public BillBaseCollection() { super(BillBaseInfo.class); }
    public boolean add(BillBaseInfo item) { return addObject(item); }
    public boolean addCollection(BillBaseCollection item) { return addObjectCollection(item); }
    public boolean remove(BillBaseInfo item) { return removeObject(item); }
    public BillBaseInfo get(int index) { return (BillBaseInfo) getObject(index); }
    public BillBaseInfo get(Object key) { return (BillBaseInfo) getObject(key); }
    public void set(int index, BillBaseInfo item) { setObject(index, item); }
    public boolean contains(BillBaseInfo item) { return containsObject(item); }
    public boolean contains(Object key) { return containsKey(key); }
    public int indexOf(BillBaseInfo item) { return super.indexOf(item); }
}

// Stand-in for the platform's com.dornemex.eas.framework.DataBaseCollection.
package com.dornemex.eas.framework;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class DataBaseCollection extends AbstractObjectCollection
{
    public DataBaseCollection() { super(DataBaseInfo.class); }
    public boolean add(DataBaseInfo item) { return addObject(item); }
    public boolean addCollection(DataBaseCollection item) { return addObjectCollection(item); }
    public boolean remove(DataBaseInfo item) { return removeObject(item); }
    public DataBaseInfo get(int index) { return (DataBaseInfo) getObject(index); }
    public DataBaseInfo get(Object key) { return (DataBaseInfo) getObject(key); }
    public void set(int index, DataBaseInfo item) { setObject(index, item); }
    public boolean contains(DataBaseInfo item) { return containsObject(item); }
    public boolean contains(Object key) { return containsKey(key); }
    public int indexOf(DataBaseInfo item) { return super.indexOf(item); }
}

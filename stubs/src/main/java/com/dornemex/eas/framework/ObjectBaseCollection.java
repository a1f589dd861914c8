// Stand-in for the platform's com.dornemex.eas.framework.ObjectBaseCollection.
package com.dornemex.eas.framework;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class ObjectBaseCollection extends AbstractObjectCollection
{
    public ObjectBaseCollection() { super(ObjectBaseInfo.class); }
    public boolean add(ObjectBaseInfo item) { return addObject(item); }
    public boolean addCollection(ObjectBaseCollection item) { return addObjectCollection(item); }
    public boolean remove(ObjectBaseInfo item) { return removeObject(item); }
    public ObjectBaseInfo get(int index) { return (ObjectBaseInfo) getObject(index); }
    public ObjectBaseInfo get(Object key) { return (ObjectBaseInfo) getObject(key); }
    public void set(int index, ObjectBaseInfo item) { setObject(index, item); }
    public boolean contains(ObjectBaseInfo item) { return containsObject(item); }
    public boolean contains(Object key) { return containsKey(key); }
    public int indexOf(ObjectBaseInfo item) { return super.indexOf(item); }
}

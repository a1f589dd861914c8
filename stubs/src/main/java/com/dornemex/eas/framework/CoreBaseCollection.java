// Stand-in for the platform's com.dornemex.eas.framework.CoreBaseCollection.
package com.dornemex.eas.framework;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class CoreBaseCollection extends AbstractObjectCollection
{
    public CoreBaseCollection() { super(CoreBaseInfo.class); }
    public boolean add(CoreBaseInfo item) { return addObject(item); }
    public boolean addCollection(CoreBaseCollection item) { return addObjectCollection(item); }
    public boolean remove(CoreBaseInfo item) { return removeObject(item); }
    public CoreBaseInfo get(int index) { return (CoreBaseInfo) getObject(index); }
    public CoreBaseInfo get(Object key) { return (CoreBaseInfo) getObject(key); }
    public void set(int index, CoreBaseInfo item) { setObject(index, item); }
    public boolean contains(CoreBaseInfo item) { return containsObject(item); }
    public boolean contains(Object key) { return containsKey(key); }
    public int indexOf(CoreBaseInfo item) { return super.indexOf(item); }
}

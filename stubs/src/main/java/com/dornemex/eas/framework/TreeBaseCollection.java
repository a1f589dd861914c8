// Stand-in for the platform's com.dornemex.eas.framework.TreeBaseCollection.
package com.dornemex.eas.framework;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TreeBaseCollection extends AbstractObjectCollection
{
    public TreeBaseCollection() { super(TreeBaseInfo.class); }
    public boolean add(TreeBaseInfo item) { return addObject(item); }
    public boolean addCollection(TreeBaseCollection item) { return addObjectCollection(item); }
    public boolean remove(TreeBaseInfo item) { return removeObject(item); }
    public TreeBaseInfo get(int index) { return (TreeBaseInfo) getObject(index); }
    public TreeBaseInfo get(Object key) { return (TreeBaseInfo) getObject(key); }
    public void set(int index, TreeBaseInfo item) { setObject(index, item); }
    public boolean contains(TreeBaseInfo item) { return containsObject(item); }
    public boolean contains(Object key) { return containsKey(key); }
    public int indexOf(TreeBaseInfo item) { return super.indexOf(item); }
}

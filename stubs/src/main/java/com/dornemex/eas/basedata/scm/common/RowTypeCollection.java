// Stand-in for the platform's com.dornemex.eas.basedata.scm.common.RowTypeCollection.
package com.dornemex.eas.basedata.scm.common;

public class RowTypeCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public RowTypeCollection() { super(); }
    public boolean add(RowTypeInfo item) { return addObject(item); }
    public boolean addCollection(RowTypeCollection item) { return addObjectCollection(item); }
    public boolean remove(RowTypeInfo item) { return removeObject(item); }
    public RowTypeInfo get(int index) { return (RowTypeInfo) getObject(index); }
    public boolean contains(RowTypeInfo item) { return containsObject(item); }
}

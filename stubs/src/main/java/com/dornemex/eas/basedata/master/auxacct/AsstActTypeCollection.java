// Stand-in for the platform's com.dornemex.eas.basedata.master.auxacct.AsstActTypeCollection.
package com.dornemex.eas.basedata.master.auxacct;

public class AsstActTypeCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public AsstActTypeCollection() { super(); }
    public boolean add(AsstActTypeInfo item) { return addObject(item); }
    public boolean addCollection(AsstActTypeCollection item) { return addObjectCollection(item); }
    public boolean remove(AsstActTypeInfo item) { return removeObject(item); }
    public AsstActTypeInfo get(int index) { return (AsstActTypeInfo) getObject(index); }
    public boolean contains(AsstActTypeInfo item) { return containsObject(item); }
}

// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.SupplierCollection
package com.dornemex.eas.basedata.master.cssp;

public class SupplierCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public SupplierCollection() { super(); }
    public boolean add(SupplierInfo item) { return addObject(item); }
    public boolean addCollection(SupplierCollection item) { return addObjectCollection(item); }
    public boolean remove(SupplierInfo item) { return removeObject(item); }
    public SupplierInfo get(int index) { return (SupplierInfo) getObject(index); }
    public boolean contains(SupplierInfo item) { return containsObject(item); }
}

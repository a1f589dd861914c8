// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerCollection.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public CustomerCollection() { super(); }
    public boolean add(CustomerInfo item) { return addObject(item); }
    public boolean addCollection(CustomerCollection item) { return addObjectCollection(item); }
    public boolean remove(CustomerInfo item) { return removeObject(item); }
    public CustomerInfo get(int index) { return (CustomerInfo) getObject(index); }
    public boolean contains(CustomerInfo item) { return containsObject(item); }
}

// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerTaxCollection.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerTaxCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public CustomerTaxCollection() { super(); }
    public boolean add(CustomerTaxInfo item) { return addObject(item); }
    public boolean addCollection(CustomerTaxCollection item) { return addObjectCollection(item); }
    public boolean remove(CustomerTaxInfo item) { return removeObject(item); }
    public CustomerTaxInfo get(int index) { return (CustomerTaxInfo) getObject(index); }
    public boolean contains(CustomerTaxInfo item) { return containsObject(item); }
}

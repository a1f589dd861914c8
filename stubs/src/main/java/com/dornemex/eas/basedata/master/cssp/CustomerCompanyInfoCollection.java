// Stand-in for the platform's com.dornemex.eas.basedata.master.cssp.CustomerCompanyInfoCollection.
package com.dornemex.eas.basedata.master.cssp;

public class CustomerCompanyInfoCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public CustomerCompanyInfoCollection() { super(); }
    public boolean add(CustomerCompanyInfoInfo item) { return addObject(item); }
    public boolean addCollection(CustomerCompanyInfoCollection item) { return addObjectCollection(item); }
    public boolean remove(CustomerCompanyInfoInfo item) { return removeObject(item); }
    public CustomerCompanyInfoInfo get(int index) { return (CustomerCompanyInfoInfo) getObject(index); }
    public boolean contains(CustomerCompanyInfoInfo item) { return containsObject(item); }
}

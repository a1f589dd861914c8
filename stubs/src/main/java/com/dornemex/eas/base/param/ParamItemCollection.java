// Stand-in for the platform's com.dornemex.eas.base.param.ParamItemCollection.
package com.dornemex.eas.base.param;

public class ParamItemCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public ParamItemCollection() { super(); }
    public boolean add(ParamItemInfo item) { return addObject(item); }
    public boolean addCollection(ParamItemCollection item) { return addObjectCollection(item); }
    public boolean remove(ParamItemInfo item) { return removeObject(item); }
    public ParamItemInfo get(int index) { return (ParamItemInfo) getObject(index); }
    public boolean contains(ParamItemInfo item) { return containsObject(item); }
}

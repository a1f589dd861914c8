// Stand-in for the platform's com.dornemex.eas.basedata.org.CtrlUnitCollection
package com.dornemex.eas.basedata.org;

public class CtrlUnitCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public CtrlUnitCollection() { super(); }
    public boolean add(CtrlUnitInfo item) { return addObject(item); }
    public boolean addCollection(CtrlUnitCollection item) { return addObjectCollection(item); }
    public boolean remove(CtrlUnitInfo item) { return removeObject(item); }
    public CtrlUnitInfo get(int index) { return (CtrlUnitInfo) getObject(index); }
    public boolean contains(CtrlUnitInfo item) { return containsObject(item); }
}

// Stand-in for the platform's com.dornemex.eas.basedata.master.material.MultiMeasureUnitCollection.
package com.dornemex.eas.basedata.master.material;

public class MultiMeasureUnitCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public MultiMeasureUnitCollection() { super(); }
    public boolean add(MultiMeasureUnitInfo item) { return addObject(item); }
    public boolean addCollection(MultiMeasureUnitCollection item) { return addObjectCollection(item); }
    public boolean remove(MultiMeasureUnitInfo item) { return removeObject(item); }
    public MultiMeasureUnitInfo get(int index) { return (MultiMeasureUnitInfo) getObject(index); }
    public boolean contains(MultiMeasureUnitInfo item) { return containsObject(item); }
}

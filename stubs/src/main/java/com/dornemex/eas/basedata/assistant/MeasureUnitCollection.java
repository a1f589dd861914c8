// Stand-in for the platform's com.dornemex.eas.basedata.assistant.MeasureUnitCollection.
package com.dornemex.eas.basedata.assistant;

public class MeasureUnitCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public MeasureUnitCollection() { super(); }
    public boolean add(MeasureUnitInfo item) { return addObject(item); }
    public boolean addCollection(MeasureUnitCollection item) { return addObjectCollection(item); }
    public boolean remove(MeasureUnitInfo item) { return removeObject(item); }
    public MeasureUnitInfo get(int index) { return (MeasureUnitInfo) getObject(index); }
    public boolean contains(MeasureUnitInfo item) { return containsObject(item); }
}

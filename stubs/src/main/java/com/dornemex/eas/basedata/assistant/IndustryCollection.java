// Stand-in for the platform's com.dornemex.eas.basedata.assistant.IndustryCollection.
package com.dornemex.eas.basedata.assistant;

public class IndustryCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public IndustryCollection() { super(); }
    public IndustryInfo get(int index) { return (IndustryInfo) getObject(index); }
    public boolean add(IndustryInfo item) { return addObject(item); }
}

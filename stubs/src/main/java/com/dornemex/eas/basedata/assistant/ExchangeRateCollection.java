// Stand-in for the platform's com.dornemex.eas.basedata.assistant.ExchangeRateCollection.
package com.dornemex.eas.basedata.assistant;

public class ExchangeRateCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public ExchangeRateCollection() { super(); }
    public boolean add(ExchangeRateInfo item) { return addObject(item); }
    public boolean addCollection(ExchangeRateCollection item) { return addObjectCollection(item); }
    public boolean remove(ExchangeRateInfo item) { return removeObject(item); }
    public ExchangeRateInfo get(int index) { return (ExchangeRateInfo) getObject(index); }
    public boolean contains(ExchangeRateInfo item) { return containsObject(item); }
}

// Stand-in for the platform's com.dornemex.eas.basedata.assistant.CurrencyCollection.
package com.dornemex.eas.basedata.assistant;

public class CurrencyCollection extends com.dornemex.eas.framework.CoreBaseCollection
{
    public CurrencyCollection() { super(); }
    public CurrencyInfo get(int index) { return (CurrencyInfo) getObject(index); }
    public boolean add(CurrencyInfo item) { return addObject(item); }
}

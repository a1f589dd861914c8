// Stand-in for the platform's com.dornemex.eas.basedata.assistant.PeriodCollection.
package com.dornemex.eas.basedata.assistant;

public class PeriodCollection extends com.dornemex.bos.dao.AbstractObjectCollection
{
    public PeriodCollection() { super(PeriodInfo.class); }
    public boolean add(PeriodInfo item) { return addObject(item); }
    public boolean addCollection(PeriodCollection item) { return addObjectCollection(item); }
    public boolean remove(PeriodInfo item) { return removeObject(item); }
    public PeriodInfo get(int index) { return (PeriodInfo) getObject(index); }
    public PeriodInfo get(Object key) { return (PeriodInfo) getObject(key); }
    public void set(int index, PeriodInfo item) { setObject(index, item); }
    public boolean contains(PeriodInfo item) { return containsObject(item); }
    public boolean contains(Object key) { return containsKey(key); }
    public int indexOf(PeriodInfo item) { return super.indexOf(item); }
}

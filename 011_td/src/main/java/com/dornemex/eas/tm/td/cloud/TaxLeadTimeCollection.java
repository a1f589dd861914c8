/*
 * Typed wrapper over AbstractObjectCollection holding TaxLeadTimeInfo elements, casting on reads
 * and delegating storage to the parent.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TaxLeadTimeCollection extends AbstractObjectCollection 
{
    public TaxLeadTimeCollection()
    {
        super(TaxLeadTimeInfo.class);
    }
    public boolean add(TaxLeadTimeInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TaxLeadTimeCollection item)
	{
		return addObjectCollection(item);
	}
    public boolean remove(TaxLeadTimeInfo item)
    {
        return removeObject(item);
    }
    public TaxLeadTimeInfo get(int index)
    {
        return(TaxLeadTimeInfo)getObject(index);
    }
    /**
     * A boxed Integer argument resolves to this key lookup rather than get(int); for example
     * get(Integer.valueOf(2)) searches by key, not position.
     */
    public TaxLeadTimeInfo get(Object key)
    {
        return(TaxLeadTimeInfo)getObject(key);
    }
    public void set(int index, TaxLeadTimeInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TaxLeadTimeInfo item)
    {
        return containsObject(item);
    }
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TaxLeadTimeInfo item)
    {
        // The super qualifier is required: an unqualified indexOf(item) would resolve to this
        // method and recurse forever.
        return super.indexOf(item);
    }
}

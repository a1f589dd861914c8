/*
 * A typed collection of OrgUnitToTaxMacRelationInfo objects. Each method casts to that type or
 * forwards to the untyped AbstractObjectCollection, which the constructor binds to the info class.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class OrgUnitToTaxMacRelationCollection extends AbstractObjectCollection 
{
    public OrgUnitToTaxMacRelationCollection()
    {
        super(OrgUnitToTaxMacRelationInfo.class);
    }
    public boolean add(OrgUnitToTaxMacRelationInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(OrgUnitToTaxMacRelationCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(OrgUnitToTaxMacRelationInfo item)
    {
        return removeObject(item);
    }
    public OrgUnitToTaxMacRelationInfo get(int index)
    {
        return(OrgUnitToTaxMacRelationInfo)getObject(index);
    }
    /**
     * Looks up by key rather than by position.
     */
    public OrgUnitToTaxMacRelationInfo get(Object key)
    {
        return(OrgUnitToTaxMacRelationInfo)getObject(key);
    }
    public void set(int index, OrgUnitToTaxMacRelationInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(OrgUnitToTaxMacRelationInfo item)
    {
        return containsObject(item);
    }
    /**
     * Tests for a key, not an element; the overload above checks whether the object itself is a
     * member.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(OrgUnitToTaxMacRelationInfo item)
    {
        return super.indexOf(item);
    }
}

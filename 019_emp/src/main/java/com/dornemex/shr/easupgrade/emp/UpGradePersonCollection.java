/*
 * Typed list of upgrade results built on AbstractObjectCollection, casting on read and leaving
 * storage to the base class.
 */
package com.dornemex.shr.easupgrade.emp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class UpGradePersonCollection extends AbstractObjectCollection
{
    public UpGradePersonCollection()
    {
        super(UpGradePersonInfo.class);
    }
    public boolean add(UpGradePersonInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(UpGradePersonCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(UpGradePersonInfo item)
    {
        return removeObject(item);
    }
    public UpGradePersonInfo get(int index)
    {
        return (UpGradePersonInfo) getObject(index);
    }
    /**
     * Looks up by key, not by position. An Integer object selects this overload, and only a
     * primitive int selects get(int).
     */
    public UpGradePersonInfo get(Object key)
    {
        return (UpGradePersonInfo) getObject(key);
    }
    public void set(int index, UpGradePersonInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(UpGradePersonInfo item)
    {
        return containsObject(item);
    }
    /**
     * Checks keys: an UpGradePersonInfo passed as Object selects this overload and is treated as a
     * key, not as an item.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
}

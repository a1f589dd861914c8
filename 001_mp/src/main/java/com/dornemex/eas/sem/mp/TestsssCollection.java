/*
 * Holds TestsssInfo objects in an AbstractObjectCollection and exposes typed forms of the
 * inherited operations, each forwarding to its untyped counterpart and casting results back to
 * TestsssInfo.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.dao.AbstractObjectCollection;

public class TestsssCollection extends AbstractObjectCollection
{
    public TestsssCollection()
    {
        super(TestsssInfo.class);
    }
    public boolean add(TestsssInfo item)
    {
        return addObject(item);
    }
    public boolean addCollection(TestsssCollection item)
    {
        return addObjectCollection(item);
    }
    public boolean remove(TestsssInfo item)
    {
        return removeObject(item);
    }
    public TestsssInfo get(int index)
    {
        return (TestsssInfo)getObject(index);
    }
    public TestsssInfo get(Object key)
    {
        return (TestsssInfo)getObject(key);
    }
    public void set(int index, TestsssInfo item)
    {
        setObject(index, item);
    }
    public boolean contains(TestsssInfo item)
    {
        return containsObject(item);
    }
    /**
     * An argument statically typed as TestsssInfo picks the other contains, while anything else
     * reaches this key test, including a TestsssInfo held in an Object variable.
     */
    public boolean contains(Object key)
    {
        return containsKey(key);
    }
    public int indexOf(TestsssInfo item)
    {
        return super.indexOf(item);
    }
}

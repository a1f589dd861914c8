// Stand-in for the platform's com.dornemex.bos.dao.AbstractObjectCollection: base of every generated *Collection class.
package com.dornemex.bos.dao;

public class AbstractObjectCollection extends AbstractBaseObjectCollection
{
    public AbstractObjectCollection() { super(); }
    public AbstractObjectCollection(Class elementClass) { super(elementClass); }
}

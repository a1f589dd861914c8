// Stand-in for the platform's com.dornemex.bos.dao.AbstractObjectValue: base of every generated *Info class.
package com.dornemex.bos.dao;

public class AbstractObjectValue extends AbstractBaseObjectValue
{
    public AbstractObjectValue() { super(); }
    public AbstractObjectValue(String pkField) { super(pkField); }
}

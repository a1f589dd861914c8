/*
 * Serializable concrete class over AbstractIndexTypeInfo; both constructors simply delegate to the
 * superclass.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class IndexTypeInfo extends AbstractIndexTypeInfo implements Serializable
{
    public IndexTypeInfo()
    {
        super();
    }
    protected IndexTypeInfo(String pkField)
    {
        super(pkField);
    }
}

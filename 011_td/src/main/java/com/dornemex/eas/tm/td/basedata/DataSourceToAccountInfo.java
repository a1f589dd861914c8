/*
 * Concrete serializable form of AbstractDataSourceToAccountInfo and the element type of
 * DataSourceToAccountCollection.
 */
package com.dornemex.eas.tm.td.basedata;

import java.io.Serializable;

public class DataSourceToAccountInfo extends AbstractDataSourceToAccountInfo implements Serializable
{
    public DataSourceToAccountInfo()
    {
        super();
    }
    protected DataSourceToAccountInfo(String pkField)
    {
        super(pkField);
    }
}

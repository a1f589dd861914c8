/*
 * Serializable data object whose fields come from AbstractDataSourceToDataFetchInfo; both
 * constructors only forward to it.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class DataSourceToDataFetchInfo extends AbstractDataSourceToDataFetchInfo implements Serializable 
{
    public DataSourceToDataFetchInfo()
    {
        super();
    }
    protected DataSourceToDataFetchInfo(String pkField)
    {
        super(pkField);
    }
}

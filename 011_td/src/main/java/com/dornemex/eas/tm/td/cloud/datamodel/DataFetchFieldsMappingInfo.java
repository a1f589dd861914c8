/*
 * Serializable concrete fields-mapping value class that adds no fields beyond
 * AbstractDataFetchFieldsMappingInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class DataFetchFieldsMappingInfo extends AbstractDataFetchFieldsMappingInfo implements Serializable 
{
    public DataFetchFieldsMappingInfo()
    {
        super();
    }
    protected DataFetchFieldsMappingInfo(String pkField)
    {
        super(pkField);
    }
}

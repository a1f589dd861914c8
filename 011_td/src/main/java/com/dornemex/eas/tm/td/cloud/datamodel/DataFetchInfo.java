/*
 * Serializable concrete data-fetch value class that adds nothing to AbstractDataFetchInfo.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import java.io.Serializable;

public class DataFetchInfo extends AbstractDataFetchInfo implements Serializable 
{
    public DataFetchInfo()
    {
        super();
    }
    protected DataFetchInfo(String pkField)
    {
        super(pkField);
    }
}

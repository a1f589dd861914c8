/*
 * Links one data source to one data-fetch model by storing both references under fixed keys. Each
 * reference is cast back to its type on read.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

import java.io.Serializable;

public class AbstractDataSourceToDataFetchInfo extends CoreBaseInfo implements Serializable 
{
    public AbstractDataSourceToDataFetchInfo()
    {
        this("id");
    }
    /**
     * Forwards the primary-key field name; no other state is set up.
     */
    protected AbstractDataSourceToDataFetchInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Get:取数模型
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo getDataFetch()
    {
        // Cast to DataFetchInfo; putting another type under "dataFetch" makes this getter throw
        // ClassCastException.
        return (com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo)get("dataFetch");
    }
    public void setDataFetch(com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo item)
    {
        put("dataFetch", item);
    }
    /**
     * Get:数据源
     */
    public com.dornemex.eas.tm.td.basedata.DataSourceInfo getDataSource()
    {
        // The data source type comes from the basedata package; the same cast rule applies to
        // "dataSource".
        return (com.dornemex.eas.tm.td.basedata.DataSourceInfo)get("dataSource");
    }
    public void setDataSource(com.dornemex.eas.tm.td.basedata.DataSourceInfo item)
    {
        put("dataSource", item);
    }    /**
     * Get:取数模型.数据源maping
     */
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType made from a fixed code string on each call.
        return new BOSObjectType("492639ED");
    }
}

/*
 * Describes a data-fetch model header: a table name, fetch type and model state kept as int codes,
 * free-text content, and a collection of field entries. The collection is created in the
 * constructor and reached only through getEntry.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractDataFetchInfo extends DataBaseInfo implements Serializable 
{
    public AbstractDataFetchInfo()
    {
        this("id");
    }
    protected AbstractDataFetchInfo(String pkField)
    {
        super(pkField);
        // The entry collection is put in place at construction, which is why getEntry has no
        // matching setter. Callers fill the returned collection instead of replacing it, and the
        // cast in getEntry relies on this value staying a DataFetchEntryCollection.
        put("entry", new DataFetchEntryCollection());
    }
    /**
     * Get:表名
     */
    public String getTblName()
    {
        return getString("tblName");
    }
    public void setTblName(String item)
    {
        setString("tblName", item);
    }
    /**
     * Get:取数类型
     */
    public FetchTypeEnum getFetchType()
    {
        // Fetch type is an int code read with getInt and mapped through FetchTypeEnum.getEnum.
        return FetchTypeEnum.getEnum(getInt("fetchType"));
    }
    public void setFetchType(FetchTypeEnum item)
    {
		if (item != null) {
        setInt("fetchType", item.getValue());
		}
    }
    /**
     * Get:数据模型状态
     */
    public DataModelStateEnum getState()
    {
        return DataModelStateEnum.getEnum(getInt("state"));
    }
    public void setState(DataModelStateEnum item)
    {
		// Null is skipped, so the stored model state code keeps its earlier value.
		if (item != null) {
        setInt("state", item.getValue());
		}
    }
    /**
     * Get:项
     */
    public DataFetchEntryCollection getEntry()
    {
        return (DataFetchEntryCollection)get("entry");
    }
    /**
     * Get:内容
     */
    public String getContent()
    {
        return getString("content");
    }
    public void setContent(String item)
    {
        setString("content", item);
    }    /**
     * Get:取数模型
     */
    public BOSObjectType getBOSType()
    {
        // A fresh BOSObjectType is created from a fixed code string on each call.
        return new BOSObjectType("6FF6474D");
    }
}

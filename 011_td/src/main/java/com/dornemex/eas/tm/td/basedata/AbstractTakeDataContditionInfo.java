package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * Condition for fetching data: a source, date filtering and field mappings, all held as named
 * properties.
 */
public class AbstractTakeDataContditionInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractTakeDataContditionInfo()
    {
        // "id" is the primary-key field name.
        this("id");
    }
    protected AbstractTakeDataContditionInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 取得  数据来源
     */
    public com.dornemex.eas.tm.td.basedata.DataSourceInfo getDataSource()
    {
        return (com.dornemex.eas.tm.td.basedata.DataSourceInfo)get("dataSource");
    }
    /**
     * 设置  数据来源
     * @param item 待赋值的对象
     */
    public void setDataSource(com.dornemex.eas.tm.td.basedata.DataSourceInfo item)
    {
        put("dataSource", item);
    }
    /**
     * 取得  状态
     */
    public com.dornemex.eas.tm.td.basedata.TakeDataStatusEnum getStatus()
    {
        // Status is kept as a string and turned back into TakeDataStatusEnum on read.
        return com.dornemex.eas.tm.td.basedata.TakeDataStatusEnum.getEnum(getString("status"));
    }
    /**
     * 设置  状态
     * @param item 待赋值的对象
     */
    public void setStatus(com.dornemex.eas.tm.td.basedata.TakeDataStatusEnum item)
    {
        // Null is ignored and the previous status stays.
        if(item != null) {
        setString("status", item.getValue());
		}
    }
    /**
     * 取得  取数说明
     */
    public String getInstruction()
    {
        return getString("instruction");
    }
    /**
     * 设置  取数说明
     * @param item 待赋值的对象
     */
    public void setInstruction(String item)
    {
        setString("instruction", item);
    }
    /**
     * 取得  日期过滤类型
     */
    public com.dornemex.eas.tm.td.basedata.DataFilterTypeEnum getDateFilterType()
    {
        // The date filter type is also kept as a string and mapped back to its enum on read.
        return com.dornemex.eas.tm.td.basedata.DataFilterTypeEnum.getEnum(getString("dateFilterType"));
    }
    /**
     * 设置  日期过滤类型
     * @param item 待赋值的对象
     */
    public void setDateFilterType(com.dornemex.eas.tm.td.basedata.DataFilterTypeEnum item)
    {
        // Null is ignored, so an existing filter type cannot be cleared here.
        if(item != null) {
        setString("dateFilterType", item.getValue());
		}
    }
    /**
     * 取得  日期过滤-年
     */
    public String getPeriodYear()
    {
        // Year and month are plain strings; nothing in this class checks their format or range.
        return getString("periodYear");
    }
    /**
     * 设置  日期过滤-年
     * @param item 待赋值的对象
     */
    public void setPeriodYear(String item)
    {
        setString("periodYear", item);
    }
    /**
     * 取得  日期过滤-月
     */
    public String getPeriodMonth()
    {
        return getString("periodMonth");
    }
    /**
     * 设置  日期过滤-月
     * @param item 待赋值的对象
     */
    public void setPeriodMonth(String item)
    {
        setString("periodMonth", item);
    }
    /**
     * 取得  路径
     */
    public String getGetDataForm()
    {
        // Returns the raw "getDataForm" property. The alias is a separate property with its own
        // accessors.
        return getString("getDataForm");
    }
    /**
     * 设置  路径
     * @param item 待赋值的对象
     */
    public void setGetDataForm(String item)
    {
        setString("getDataForm", item);
    }
    /**
     * 取得  组织字段
     */
    public String getOrgField()
    {
        return getString("orgField");
    }
    /**
     * 设置  组织字段
     * @param item 待赋值的对象
     */
    public void setOrgField(String item)
    {
        setString("orgField", item);
    }
    /**
     * 取得  数据过滤
     */
    public String getDataFilter()
    {
        return getString("dataFilter");
    }
    /**
     * 设置  数据过滤
     * @param item 待赋值的对象
     */
    public void setDataFilter(String item)
    {
        setString("dataFilter", item);
    }
    /**
     * 取得  业务日期字段
     */
    public String getBizDateField()
    {
        return getString("bizDateField");
    }
    /**
     * 设置  业务日期字段
     * @param item 待赋值的对象
     */
    public void setBizDateField(String item)
    {
        setString("bizDateField", item);
    }
    /**
     * 取得  期间字段
     */
    public String getPeriodIdField()
    {
        return getString("periodIdField");
    }
    /**
     * 设置  期间字段
     * @param item 待赋值的对象
     */
    public void setPeriodIdField(String item)
    {
        setString("periodIdField", item);
    }
    /**
     * 取得  取数表单别名
     */
    public String getGetDataFormAlias()
    {
        return getString("getDataFormAlias");
    }
    /**
     * 设置  取数表单别名
     * @param item 待赋值的对象
     */
    public void setGetDataFormAlias(String item)
    {
        setString("getDataFormAlias", item);
    }
    /**
     * 取得  数据过滤Mask
     */
    public String getDataFilterMask()
    {
        // dataFilterMask is stored apart from dataFilter; setting one leaves the other unchanged.
        return getString("dataFilterMask");
    }
    /**
     * 设置  数据过滤Mask
     * @param item 待赋值的对象
     */
    public void setDataFilterMask(String item)
    {
        setString("dataFilterMask", item);
    }
    /**
     * 取得  查询方案过滤
     */
    public String getQueryDataFilter()
    {
        // The query-scheme filter is a third, independent filter string alongside dataFilter and
        // customFilter.
        return getString("queryDataFilter");
    }
    /**
     * 设置  查询方案过滤
     * @param item 待赋值的对象
     */
    public void setQueryDataFilter(String item)
    {
        setString("queryDataFilter", item);
    }
    /**
     * 取得  自定义过滤SQL
     */
    public String getCustomFilter()
    {
        // customFilter holds SQL text, and this class does no checking of it.
        return getString("customFilter");
    }
    /**
     * 设置  自定义过滤SQL
     * @param item 待赋值的对象
     */
    public void setCustomFilter(String item)
    {
        setString("customFilter", item);
    }
    /**
     * 取得  集团组织字段
     */
    public String getGroupOrgField()
    {
        // The group org field is kept separately from orgField; nothing here ties the two
        // together.
        return getString("groupOrgField");
    }
    /**
     * 设置  集团组织字段
     * @param item 待赋值的对象
     */
    public void setGroupOrgField(String item)
    {
        setString("groupOrgField", item);
    }
    public BOSObjectType getBOSType()
    {
        // The type code is fixed for this class, and each call builds a new instance from it.
        return new BOSObjectType("D91004CE");
    }
}

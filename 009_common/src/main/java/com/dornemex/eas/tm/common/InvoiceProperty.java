/*
 * Holds, as a serializable bean, the description of one invoice kind: its business-object type
 * code, its TMInvoiceType, the header and entry table names, and a map of field properties for
 * both tables.
 */
package com.dornemex.eas.tm.common;

import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;

import java.io.Serializable;
import java.util.Map;

public class InvoiceProperty implements Serializable
{
    // 业务对象编码
    private String bosType;

    // 发票类型
    private TMInvoiceType invoiceType;

    // 主表表名
    private String tableName;

    // 子表表名
    private String entryTableName;

    // 主表和子表的字段属性
    private Map fieldsName;

    public InvoiceProperty()
    {
    }

    /**
     * Stores every argument as given, with no null checks and no copying, so the field map is
     * shared with the caller.
     */
    public InvoiceProperty(String bosType, TMInvoiceType invoiceType, String tableName, String entryTableName, Map fieldsName)
    {
        this.bosType = bosType;
        this.invoiceType = invoiceType;
        this.tableName = tableName;
        this.entryTableName = entryTableName;
        this.fieldsName = fieldsName;
    }

    public String getBosType()
    {
        return bosType;
    }

    public void setBosType(String bosType)
    {
        this.bosType = bosType;
    }

    public TMInvoiceType getInvoiceType()
    {
        return invoiceType;
    }

    public void setInvoiceType(TMInvoiceType invoiceType)
    {
        this.invoiceType = invoiceType;
    }

    public String getTableName()
    {
        return tableName;
    }

    public void setTableName(String tableName)
    {
        this.tableName = tableName;
    }

    public String getEntryTableName()
    {
        return entryTableName;
    }

    public void setEntryTableName(String entryTableName)
    {
        this.entryTableName = entryTableName;
    }

    /**
     * Returns the stored map itself, so changes a caller makes to it are seen by this object too.
     */
    public Map getFieldsName()
    {
        return fieldsName;
    }

    public void setFieldsName(Map fieldsName)
    {
        this.fieldsName = fieldsName;
    }

}

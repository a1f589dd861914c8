/*
 * Typed accessors for an export solution condition entry, kept in the key-value store that
 * AbstractObjectValue provides rather than in Java fields. Each getter and setter reads or writes
 * one string key: id, seq, conditionField, fieldName and the parent link exportSolutionMgr.
 * getBOSType returns the same type string that ExportSolutionConditionFactory uses, which ties
 * this value to that business object.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;

import java.io.Serializable;

public class AbstractExportSolutionConditionInfo extends AbstractObjectValue implements Serializable 
{
    public AbstractExportSolutionConditionInfo()
    {
        // Uses id as the primary key field, the same key that getId and setId read and write.
        this("id");
    }
    protected AbstractExportSolutionConditionInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取ID
     */
    public BOSUuid getId()
    {
        return getBOSUuid("id");
    }
    /**
     * 设置ID
     */
    public void setId(BOSUuid item)
    {
        setBOSUuid("id", item);
    }
    /**
     * 获取字段顺序
     */
    public int getSeq()
    {
        return getInt("seq");
    }
    /**
     * 设置字段顺序
     */
    public void setSeq(int item)
    {
        setInt("seq", item);
    }
    /**
     * 获取字段号
     */
    public String getConditionField()
    {
        return getString("conditionField");
    }
    /**
     * 设置字段号
     */
    public void setConditionField(String item)
    {
        setString("conditionField", item);
    }
    /**
     * 获取字段
     */
    public String getFieldName()
    {
        return getString("fieldName");
    }
    /**
     * 设置字段
     */
    public void setFieldName(String item)
    {
        setString("fieldName", item);
    }
    /**
     * 获取父
     */
    public com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo getExportSolutionMgr()
    {
        // Casts whatever is stored under exportSolutionMgr, so a value of another type put under
        // that key fails here with ClassCastException.
        return (com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo)get("exportSolutionMgr");
    }
    /**
     * 设置父
     */
    public void setExportSolutionMgr(com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo item)
    {
        put("exportSolutionMgr", item);
    }
    /**
     * 获取boskey类型
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("BCD516BC");
    }
}

/*
 * Typed accessors for one detail-table entry of an export solution, stored under string keys in
 * the AbstractObjectValue map: id, seq, subTable, associalTable, joinType, relationStr,
 * description and the parent link exportSolutionMgr. Most values pass through as they are; only
 * the join type is converted, kept as an int and turned back into a JoinTypeEnum on read.
 * getBOSType returns the type string also used by ExportSolutionSubTabFactory.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;

import java.io.Serializable;

public class AbstractExportSolutionSubTabInfo extends AbstractObjectValue implements Serializable 
{
    public AbstractExportSolutionSubTabInfo()
    {
        this("id");
    }
    protected AbstractExportSolutionSubTabInfo(String pkField)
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
     * 获取排序
     */
    public int getSeq()
    {
        return getInt("seq");
    }
    /**
     * 设置排序
     */
    public void setSeq(int item)
    {
        setInt("seq", item);
    }
    /**
     * 获取明细表
     */
    public String getSubTable()
    {
        return getString("subTable");
    }
    /**
     * 设置明细表
     */
    public void setSubTable(String item)
    {
        setString("subTable", item);
    }
    /**
     * 获取关联表
     */
    public String getAssocialTable()
    {
        return getString("associalTable");
    }
    /**
     * 设置关联表
     */
    public void setAssocialTable(String item)
    {
        setString("associalTable", item);
    }
    /**
     * 获取连接类型
     */
    public com.dornemex.eas.tm.td.solutionmgr.JoinTypeEnum getJoinType()
    {
        // Reads the stored int and maps it through JoinTypeEnum.getEnum, so the value written by
        // setJoinType comes back as the matching constant.
        return JoinTypeEnum.getEnum(getInt("joinType"));
    }
    /**
     * 设置连接类型
     */
    public void setJoinType(com.dornemex.eas.tm.td.solutionmgr.JoinTypeEnum item)
    {
		// A null argument is ignored rather than clearing the key, so a join type set earlier
		// stays in place; this method offers no way to unset it.
		if (item != null) {
        setInt("joinType", item.getValue());
		}
    }
    /**
     * 获取关联关系
     */
    public String getRelationStr()
    {
        return getString("relationStr");
    }
    /**
     * 设置关联关系
     */
    public void setRelationStr(String item)
    {
        setString("relationStr", item);
    }
    /**
     * 获取描述
     */
    public String getDescription()
    {
        return getString("description");
    }
    /**
     * 设置描述
     */
    public void setDescription(String item)
    {
        setString("description", item);
    }
    /**
     * 获取父
     */
    public com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo getExportSolutionMgr()
    {
        // Casts the stored parent; a value of another type under this key throws
        // ClassCastException.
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
        return new BOSObjectType("DDCDC0F6");
    }
}

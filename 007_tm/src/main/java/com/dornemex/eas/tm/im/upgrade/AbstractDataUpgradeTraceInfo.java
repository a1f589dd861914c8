/*
 * Holds one data-upgrade trace record as named properties kept by the base object. Each getter and
 * setter reads or writes the property with the same string name through the base's typed
 * accessors. The subsystem is the only property that is converted: it is stored as its enum value
 * string and turned back into the enum when read.
 */
package com.dornemex.eas.tm.im.upgrade;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.ObjectBaseInfo;

import java.io.Serializable;

public class AbstractDataUpgradeTraceInfo extends ObjectBaseInfo implements Serializable 
{

    /**
     * 构造函数
     */
    public AbstractDataUpgradeTraceInfo()
    {
        // The no-argument form names id as the primary-key property.
        this("id");
    }
    /**
     * 构造函数
     * @param pkField 指定主键属性名
     */
    protected AbstractDataUpgradeTraceInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取：升级逻辑
     */
    public String getOperation()
    {
        return getString("operation");
    }
    /**
     * 设置：升级逻辑
     */
    public void setOperation(String item)
    {
        setString("operation", item);
    }
    /**
     * 获取：已处理
     */
    public boolean isIsProcessed()
    {
        // Boolean getters read through getBoolean, so the result for a property that was never set
        // is decided by the base.
        return getBoolean("isProcessed");
    }
    /**
     * 设置：已处理
     */
    public void setIsProcessed(boolean item)
    {
        setBoolean("isProcessed", item);
    }
    /**
     * 获取：备份表名称
     */
    public String getBakTblName()
    {
        return getString("bakTblName");
    }
    /**
     * 设置：备份表名称
     */
    public void setBakTblName(String item)
    {
        setString("bakTblName", item);
    }
    /**
     * 获取：实现类
     */
    public String getImplClass()
    {
        return getString("implClass");
    }
    /**
     * 设置：实现类
     */
    public void setImplClass(String item)
    {
        setString("implClass", item);
    }
    /**
     * 获取：备注
     */
    public String getRemark()
    {
        return getString("remark");
    }
    /**
     * 设置：备注
     */
    public void setRemark(String item)
    {
        setString("remark", item);
    }
    /**
     * 获取：额外配置
     */
    public String getDefineConfig()
    {
        return getString("defineConfig");
    }
    /**
     * 设置：额外配置
     */
    public void setDefineConfig(String item)
    {
        setString("defineConfig", item);
    }
    /**
     * 获取：单据类名
     */
    public String getBillBosType()
    {
        return getString("billBosType");
    }
    /**
     * 设置：单据类名
     */
    public void setBillBosType(String item)
    {
        setString("billBosType", item);
    }
    /**
     * 获取：允许重复升级
     */
    public boolean isIsRepeat()
    {
        return getBoolean("isRepeat");
    }
    /**
     * 设置：允许重复升级
     */
    public void setIsRepeat(boolean item)
    {
        setBoolean("isRepeat", item);
    }
    /**
     * 获取：升级查询条件（xml）
     */
    public String getQuery()
    {
        return getString("query");
    }
    /**
     * 设置：升级查询条件（xml）
     */
    public void setQuery(String item)
    {
        setString("query", item);
    }
    /**
     * 获取：是否自动执行
     */
    public boolean isIsAutoExcute()
    {
        return getBoolean("isAutoExcute");
    }
    /**
     * 设置：是否自动执行
     */
    public void setIsAutoExcute(boolean item)
    {
        setBoolean("isAutoExcute", item);
    }
    /**
     * 获取：单据名称
     */
    public String getBillName()
    {
        return getString("billName");
    }
    /**
     * 设置：单据名称
     */
    public void setBillName(String item)
    {
        setString("billName", item);
    }
    /**
     * 获取：子系统
     */
    public DataUpgradeSubsystemEnum getSubsystem()
    {
        // A stored value of "0" yields MAKEINVOICE and "1" yields INCOMEINVOICE.
        return DataUpgradeSubsystemEnum.getEnum(getString("subsystem"));
    }
    /**
     * 设置：子系统
     */
    public void setSubsystem(DataUpgradeSubsystemEnum item)
    {
		// A null argument is ignored, so the stored subsystem keeps its previous value instead of
		// being cleared.
		if (item != null) {
        setString("subsystem", item.getValue());
		}
    }
    /**
     * 获取：使用默认过滤
     */
    public boolean isHasDefualtFilter()
    {
        return getBoolean("hasDefualtFilter");
    }
    /**
     * 设置：使用默认过滤
     */
    public void setHasDefualtFilter(boolean item)
    {
        setBoolean("hasDefualtFilter", item);
    }
    /**
     * 获取：默认过滤描述
     */
    public String getFilterDescription()
    {
        return getString("filterDescription");
    }
    /**
     * 设置：默认过滤描述
     */
    public void setFilterDescription(String item)
    {
        setString("filterDescription", item);
    }

    /**
     * Returns the same type code as DataUpgradeTrace.getType, which ties this record to that
     * business object.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("8BB7D94C");
    }
}

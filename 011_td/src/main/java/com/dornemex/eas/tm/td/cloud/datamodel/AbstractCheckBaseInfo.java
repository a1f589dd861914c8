/*
 * Abstract base for check definitions, which express a check as a left formula, an operator and a
 * right formula, with an optional if clause, a difference type, a state and a localized name.
 * Values are named keys in the inherited CoreBillBaseInfo store. The operator, difference type and
 * state are enums stored as their int values and rebuilt through getEnum on read. Because the
 * class is abstract, instances exist only as subclasses, which can add their own keys to the same
 * store.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.util.TypeConversionUtils;

import java.io.Serializable;
import java.util.Locale;

public abstract class AbstractCheckBaseInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractCheckBaseInfo()
    {
        this("id");
    }
    protected AbstractCheckBaseInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: [BOT]校验项 's 税种 property 
     */
    public com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo getTaxType()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo)get("taxType");
    }
    public void setTaxType(com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo item)
    {
        put("taxType", item);
    }
    /**
     * Object: [BOT]校验项 's 名称 property 
     */
    public String getName()
    {
        // The no-locale name methods forward a null Locale to the overloads, so they share the
        // "name" key with locale-aware callers. objToString converts whatever object is stored
        // there.
        return getName(null);
    }
    public void setName(String item)
    {
                setName(item, null);
            }
        public String getName(Locale local)
        {
            return TypeConversionUtils.objToString(get("name",local));
        }
        public void setName(String item, Locale local)
        {
            put("name", item,local);
        }
    /**
     * Object: [BOT]校验项 's if条件 property 
     */
    public String getIfClause()
    {
        return getString("ifClause");
    }
    public void setIfClause(String item)
    {
        setString("ifClause", item);
    }
    /**
     * Object: [BOT]校验项 's 公式左边 property 
     */
    public String getLFormula()
    {
        // lFormula and rFormula are plain strings. This class does not parse them, validate them
        // or tie them to operateSymbol.
        return getString("lFormula");
    }
    public void setLFormula(String item)
    {
        setString("lFormula", item);
    }
    /**
     * Object: [BOT]校验项 's 公式右边 property 
     */
    public String getRFormula()
    {
        return getString("rFormula");
    }
    public void setRFormula(String item)
    {
        setString("rFormula", item);
    }
    /**
     * Object: [BOT]校验项 's 运算符 property 
     */
     public OperateSymbolEnum getOperateSymbol()
    {
        // The three enum setters do nothing on null, so a stale operator, range type or state
        // stays in place instead of being cleared.
        return OperateSymbolEnum.getEnum(getInt("operateSymbol"));
    }
    public void setOperateSymbol(OperateSymbolEnum item)
    {
        if (item != null) {
        setInt("operateSymbol", item.getValue());
		}
    }
    /**
     * Object: [BOT]校验项 's 差异类型 property 
     */
     public DiffTypeEnum getRangeType()
    {
        return DiffTypeEnum.getEnum(getInt("rangeType"));
    }
    public void setRangeType(DiffTypeEnum item)
    {
        if (item != null) {
        setInt("rangeType", item.getValue());
		}
    }
    /**
     * Object: [BOT]校验项 's 状态 property 
     */
     public EnableStateEnum getState()
    {
        return EnableStateEnum.getEnum(getInt("state"));
    }
    public void setState(EnableStateEnum item)
    {
        if (item != null) {
        setInt("state", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("9EBF8216");
    }
}

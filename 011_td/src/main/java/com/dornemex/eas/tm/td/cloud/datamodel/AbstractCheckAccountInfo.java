/*
 * Models the header of a three-table check bill, whose check rows live in an "entry" collection.
 * The constructor creates that collection up front, and no setter here replaces it. The other
 * properties are named values in the inherited CoreBillBaseInfo store. References are cast on
 * read, the enum state is kept as its int value, and the name is stored per locale through the
 * Locale-taking overloads.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.util.TypeConversionUtils;

import java.io.Serializable;
import java.util.Locale;

public class AbstractCheckAccountInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractCheckAccountInfo()
    {
        this("id");
    }
    protected AbstractCheckAccountInfo(String pkField)
    {
        super(pkField);
        // Creating the collection here means getEntry on a newly built object returns a usable
        // collection instead of null, so callers can add rows straight away. Both constructors
        // reach this line because the no-argument one delegates to this one.
        put("entry", new CheckAccountEntryCollection());
    }
    /**
     * Object: [BOT]三表核对 's 分录 property 
     */
    public CheckAccountEntryCollection getEntry()
    {
        return (CheckAccountEntryCollection)get("entry");
    }
    /**
     * Object: [BOT]三表核对 's 税种 property 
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
     * Object: [BOT]三表核对 's 校验项分类 property 
     */
    public com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo getCheckItemType()
    {
        return (com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo)get("checkItemType");
    }
    public void setCheckItemType(com.dornemex.eas.tm.td.cloud.datamodel.CheckItemTypeInfo item)
    {
        put("checkItemType", item);
    }
    /**
     * Object: [BOT]三表核对 's 三表自定义 property 
     */
    public com.dornemex.eas.tm.td.basedata.AccountConfigInfo getAccount()
    {
        return (com.dornemex.eas.tm.td.basedata.AccountConfigInfo)get("account");
    }
    public void setAccount(com.dornemex.eas.tm.td.basedata.AccountConfigInfo item)
    {
        put("account", item);
    }
    /**
     * Object: [BOT]三表核对 's 名称 property 
     */
    public String getName()
    {
        // The no-locale getter and setter forward a null Locale to the overloads below, so they
        // read and write the same "name" key as the locale-aware calls.
        // TypeConversionUtils.objToString turns the stored object into a String.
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
     * Object: [BOT]三表核对 's if条件 property 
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
     * Object: [BOT]三表核对 's if条件mask property 
     */
    public String getIfClauseMask()
    {
        return getString("ifClauseMask");
    }
    public void setIfClauseMask(String item)
    {
        setString("ifClauseMask", item);
    }
    /**
     * Object: [BOT]三表核对 's 状态 property 
     */
     public EnableStateEnum getState()
    {
        // A null passed to setState is ignored, so the earlier state stays in place.
        return EnableStateEnum.getEnum(getInt("state"));
    }
    public void setState(EnableStateEnum item)
    {
        if (item != null) {
        setInt("state", item.getValue());
		}
    }
    /**
     * Object: [BOT]三表核对 's 是否总分外差检测 property 
     */
    public boolean isIsCheckTotal()
    {
        // isCheckTotal is a primitive boolean, so the getter can never hand back null.
        return getBoolean("isCheckTotal");
    }
    public void setIsCheckTotal(boolean item)
    {
        setBoolean("isCheckTotal", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("7DAB8CC8");
    }
}

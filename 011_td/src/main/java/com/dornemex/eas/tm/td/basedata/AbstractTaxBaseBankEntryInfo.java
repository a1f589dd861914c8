/*
 * Holds one bank-account row of a tax base record as keyed properties in the inherited base-info
 * store. The parent key links the row to its owning TaxBaseInfo. Account number, bank name, branch
 * name and opening date are plain values, each read and written under its own key.
 */
package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxBaseBankEntryInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractTaxBaseBankEntryInfo()
    {
        // Defaults the primary-key field name to "id".
        this("id");
    }
    protected AbstractTaxBaseBankEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 取得  父表
     */
    public com.dornemex.eas.tm.td.basedata.TaxBaseInfo getParent()
    {
        return (com.dornemex.eas.tm.td.basedata.TaxBaseInfo)get("parent");
    }
    /**
     * 设置  父表
     * @param item 待赋值的对象
     */
    public void setParent(com.dornemex.eas.tm.td.basedata.TaxBaseInfo item)
    {
        // getParent casts whatever is stored under this key back to TaxBaseInfo, so only that type
        // should be put here.
        put("parent", item);
    }
    /**
     * 取得  银行账号
     */
    public String getBankAccount()
    {
        return getString("bankAccount");
    }
    /**
     * 设置  银行账号
     * @param item 待赋值的对象
     */
    public void setBankAccount(String item)
    {
        setString("bankAccount", item);
    }
    /**
     * 取得  开户银行
     */
    public String getBankName()
    {
        return getString("bankName");
    }
    /**
     * 设置  开户银行
     * @param item 待赋值的对象
     */
    public void setBankName(String item)
    {
        setString("bankName", item);
    }
    /**
     * 取得  分支机构名称
     */
    public String getBankBranchName()
    {
        return getString("bankBranchName");
    }
    /**
     * 设置  分支机构名称
     * @param item 待赋值的对象
     */
    public void setBankBranchName(String item)
    {
        setString("bankBranchName", item);
    }
    /**
     * 取得  开立日期
     */
    public java.util.Date getBankDate()
    {
        return getDate("bankDate");
    }
    /**
     * 设置  开立日期
     * @param item 待赋值的对象
     */
    public void setBankDate(java.util.Date item)
    {
        setDate("bankDate", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new type object on every call from the fixed code for this row type.
        return new BOSObjectType("47F25CAC");
    }
}

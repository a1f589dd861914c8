package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * Branch row of a TaxBaseInfo, with its own seq number and addresses.
 */
public class AbstractTaxBaseBranchEntryInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractTaxBaseBranchEntryInfo()
    {
        this("id");
    }
    protected AbstractTaxBaseBranchEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 取得  序号
     */
    public int getSeq()
    {
        // Returned as a primitive int, so this accessor can never report an unset seq as null.
        return getInt("seq");
    }
    /**
     * 设置  序号
     * @param item 待赋值的对象
     */
    public void setSeq(int item)
    {
        setInt("seq", item);
    }
    /**
     * 取得  统一社会信用代码
     */
    public String getSocialCreditCode()
    {
        return getString("socialCreditCode");
    }
    /**
     * 设置  统一社会信用代码
     * @param item 待赋值的对象
     */
    public void setSocialCreditCode(String item)
    {
        setString("socialCreditCode", item);
    }
    /**
     * 取得  税率
     */
    public java.math.BigDecimal getTaxRate()
    {
        // taxRate is a BigDecimal; this class applies no rounding or scale to it.
        return getBigDecimal("taxRate");
    }
    /**
     * 设置  税率
     * @param item 待赋值的对象
     */
    public void setTaxRate(java.math.BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * 取得  经营地址
     */
    public String getBusinessAddress()
    {
        return getString("businessAddress");
    }
    /**
     * 设置  经营地址
     * @param item 待赋值的对象
     */
    public void setBusinessAddress(String item)
    {
        setString("businessAddress", item);
    }
    /**
     * 取得  注册地址
     */
    public String getRigistAddress()
    {
        // The key and the accessor both read "rigistAddress". Renaming either one alone would
        // break lookups of the stored value.
        return getString("rigistAddress");
    }
    /**
     * 设置  注册地址
     * @param item 待赋值的对象
     */
    public void setRigistAddress(String item)
    {
        setString("rigistAddress", item);
    }
    /**
     * 取得  父表
     */
    public com.dornemex.eas.tm.td.basedata.TaxBaseInfo getParent()
    {
        // Plain parent reference; setting it adds no back-link on the parent.
        return (com.dornemex.eas.tm.td.basedata.TaxBaseInfo)get("parent");
    }
    /**
     * 设置  父表
     * @param item 待赋值的对象
     */
    public void setParent(com.dornemex.eas.tm.td.basedata.TaxBaseInfo item)
    {
        put("parent", item);
    }
    public BOSObjectType getBOSType()
    {
        // The type code is fixed for this class, and each call builds a new instance from it.
        return new BOSObjectType("23FDFF86");
    }
}

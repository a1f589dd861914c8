package com.dornemex.eas.tm.td.basedata;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * High-tech certification row owned by a TaxBaseInfo.
 */
public class AbstractTaxBaseHiTechEntryInfo extends com.dornemex.eas.framework.DataBaseInfo implements Serializable 
{
    public AbstractTaxBaseHiTechEntryInfo()
    {
        this("id");
    }
    protected AbstractTaxBaseHiTechEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 取得  序号
     */
    public int getSeq()
    {
        // Returned as a primitive int, so an unset seq cannot show up as null here.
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
     * 取得  证书编号
     */
    public String getCertificateNumber()
    {
        return getString("certificateNumber");
    }
    /**
     * 设置  证书编号
     * @param item 待赋值的对象
     */
    public void setCertificateNumber(String item)
    {
        setString("certificateNumber", item);
    }
    /**
     * 取得  本期通过获证日期
     */
    public java.util.Date getAuthGetDate()
    {
        // The three certification dates are independent. Nothing here checks that firstAuthDate
        // comes before authGetDate or that authEffectDate comes after both.
        return getDate("authGetDate");
    }
    /**
     * 设置  本期通过获证日期
     * @param item 待赋值的对象
     */
    public void setAuthGetDate(java.util.Date item)
    {
        setDate("authGetDate", item);
    }
    /**
     * 取得  最初通过日期
     */
    public java.util.Date getFirstAuthDate()
    {
        return getDate("firstAuthDate");
    }
    /**
     * 设置  最初通过日期
     * @param item 待赋值的对象
     */
    public void setFirstAuthDate(java.util.Date item)
    {
        setDate("firstAuthDate", item);
    }
    /**
     * 取得  认定有效期
     */
    public java.util.Date getAuthEffectDate()
    {
        return getDate("authEffectDate");
    }
    /**
     * 设置  认定有效期
     * @param item 待赋值的对象
     */
    public void setAuthEffectDate(java.util.Date item)
    {
        setDate("authEffectDate", item);
    }
    /**
     * 取得  一级领域
     */
    public String getFirstLevel()
    {
        // The three domain levels are separate strings, and this class does not require a lower
        // level to have the one above it.
        return getString("firstLevel");
    }
    /**
     * 设置  一级领域
     * @param item 待赋值的对象
     */
    public void setFirstLevel(String item)
    {
        setString("firstLevel", item);
    }
    /**
     * 取得  二级领域
     */
    public String getSecondLevel()
    {
        return getString("secondLevel");
    }
    /**
     * 设置  二级领域
     * @param item 待赋值的对象
     */
    public void setSecondLevel(String item)
    {
        setString("secondLevel", item);
    }
    /**
     * 取得  三级领域
     */
    public String getThirdLevel()
    {
        return getString("thirdLevel");
    }
    /**
     * 设置  三级领域
     * @param item 待赋值的对象
     */
    public void setThirdLevel(String item)
    {
        setString("thirdLevel", item);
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
        return new BOSObjectType("DC60FF11");
    }
}

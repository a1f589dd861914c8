/*
 * Holds one node of a tax classification code tree on top of TreeBaseInfo, as a keyed property
 * bag. Most properties are free text, even the enabled flag. The rate is a BigDecimal, the
 * validity window is two Date entries, and WJ and isHidden are booleans. The parent is recorded
 * two ways that this class does not keep in step: getParent holds the parent record object and
 * parentNum holds a parent code as text. The data source is kept as the string code of a
 * TaxClassificationCodeSourceType.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class AbstractTaxClassificationCodeInfo extends com.dornemex.eas.framework.TreeBaseInfo implements Serializable 
{
    public AbstractTaxClassificationCodeInfo()
    {
        // Delegates with "id" as the primary-key field name.
        this("id");
    }
    protected AbstractTaxClassificationCodeInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:税收分类编码 's 项目合并编码 property 
     */
    public String getMergeCode()
    {
        return getString("mergeCode");
    }
    public void setMergeCode(String item)
    {
        setString("mergeCode", item);
    }
    /**
     * Object: 税收分类编码 's 税率 property 
     */
    public BigDecimal getTaxRate()
    {
        // The rate is returned exactly as stored. No scale, rounding or range check is applied in
        // this class.
        return getBigDecimal("taxRate");
    }
    public void setTaxRate(BigDecimal item)
    {
        setBigDecimal("taxRate", item);
    }
    /**
     * Object: 税收分类编码 's 增值税特殊管理 property 
     */
    public String getVATSpecialManagement()
    {
        return getString("VATSpecialManagement");
    }
    public void setVATSpecialManagement(String item)
    {
        setString("VATSpecialManagement", item);
    }
    /**
     * Object:税收分类编码 's 增值税特殊内容 property 
     */
    public String getVATSpecialContent()
    {
        return getString("VATSpecialContent");
    }
    public void setVATSpecialContent(String item)
    {
        setString("VATSpecialContent", item);
    }
    /**
     * Object:税收分类编码 's 增值税特殊内容编号 property 
     */
    public String getVATSpecialNum()
    {
        return getString("VATSpecialNum");
    }
    public void setVATSpecialNum(String item)
    {
        setString("VATSpecialNum", item);
    }
    /**
     * Object:税收分类编码 's 消费税特殊管理 property 
     */
    public String getExciseManagement()
    {
        return getString("exciseManagement");
    }
    public void setExciseManagement(String item)
    {
        setString("exciseManagement", item);
    }
    /**
     * Object:税收分类编码 's 消费税政策 property 
     */
    public String getExcisePolicy()
    {
        return getString("excisePolicy");
    }
    public void setExcisePolicy(String item)
    {
        setString("excisePolicy", item);
    }
    /**
     * Object:税收分类编码 's 消费税特殊内容编号 property 
     */
    public String getExciseSpecialContentNum()
    {
        return getString("exciseSpecialContentNum");
    }
    public void setExciseSpecialContentNum(String item)
    {
        setString("exciseSpecialContentNum", item);
    }
    /**
     * Object: 税收分类编码 's 主键 property 
     */
    public String getKey()
    {
        return getString("key");
    }
    public void setKey(String item)
    {
        setString("key", item);
    }
    /**
     * Object: 税收分类编码 's 共同项 property 
     */
    public String getSumItem()
    {
        return getString("sumItem");
    }
    public void setSumItem(String item)
    {
        setString("sumItem", item);
    }
    /**
     * Object:税收分类编码 's 主管部门 property 
     */
    public String getOfficeCode()
    {
        return getString("officeCode");
    }
    public void setOfficeCode(String item)
    {
        setString("officeCode", item);
    }
    /**
     * Object:税收分类编码 's 项目 property 
     */
    public String getProItem()
    {
        return getString("proItem");
    }
    public void setProItem(String item)
    {
        setString("proItem", item);
    }
    /**
     * Object: 税收分类编码 's 编码表版本 property 
     */
    public String getCodeTableVersion()
    {
        // Kept under its own key, separate from the plain version entry below, so setting one
        // never changes the other.
        return getString("codeTableVersion");
    }
    public void setCodeTableVersion(String item)
    {
        setString("codeTableVersion", item);
    }
    /**
     * Object:税收分类编码 's 版本 property 
     */
    public String getVersion()
    {
        return getString("version");
    }
    public void setVersion(String item)
    {
        setString("version", item);
    }
    /**
     * Object:税收分类编码 's 是否启用 property 
     */
    public String getUsable()
    {
        // Whether the code is enabled is kept as a string, not a boolean, so callers test it by
        // comparing text.
        return getString("usable");
    }
    public void setUsable(String item)
    {
        setString("usable", item);
    }
    /**
     * Object: 税收分类编码 's 启用日期 property 
     */
    public Date getEnableDate()
    {
        // The enable date and deadline are independent entries. Nothing here checks that the
        // deadline falls after the enable date, or that either is set.
        return getDate("enableDate");
    }
    public void setEnableDate(Date item)
    {
        setDate("enableDate", item);
    }
    /**
     * Object:税收分类编码 's 截止日期 property 
     */
    public Date getDeadline()
    {
        return getDate("deadline");
    }
    public void setDeadline(Date item)
    {
        setDate("deadline", item);
    }
    /**
     * Object:税收分类编码 's 上级项目编码 property 
     */
    public String getParentNum()
    {
        // Parent code as text. setParent does not update it, so both must be set for the two
        // parent links to agree.
        return getString("parentNum");
    }
    public void setParentNum(String item)
    {
        setString("parentNum", item);
    }
    /**
     * Object:父 property (税收分类编码)
     */
    public com.dornemex.eas.tm.im.TaxClassificationCodeInfo getParent()
    {
        // Casts the stored parent back to TaxClassificationCodeInfo. A value of another type under
        // "parent" fails here on read.
        return (com.dornemex.eas.tm.im.TaxClassificationCodeInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.im.TaxClassificationCodeInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:税收分类编码 's 是否为尾级 property 
     */
    public boolean isWJ()
    {
        return getBoolean("WJ");
    }
    public void setWJ(boolean item)
    {
        setBoolean("WJ", item);
    }
    /**
     * Object: 税收分类编码 's 隐藏 property 
     */
    public boolean isIsHidden()
    {
        // Hidden flag stored as a boolean, separate from the string-valued usable entry.
        return getBoolean("isHidden");
    }
    public void setIsHidden(boolean item)
    {
        setBoolean("isHidden", item);
    }
    /**
     * Object: 税收分类编码 's 数据来源 property 
     */
    public com.dornemex.eas.tm.im.TaxClassificationCodeSourceType getSourceType()
    {
        // Decodes the stored string code through TaxClassificationCodeSourceType.getEnum on each
        // read.
        return TaxClassificationCodeSourceType.getEnum(getString("sourceType"));
    }
    public void setSourceType(com.dornemex.eas.tm.im.TaxClassificationCodeSourceType item)
    {
		// A null source type is ignored, so the existing code stays in place.
		if (item != null) {
        setString("sourceType", item.getValue());
		}
    }
    public BOSObjectType getBOSType()
    {
        // Each call creates a new BOSObjectType from the same fixed string.
        return new BOSObjectType("3A2CC8F7");
    }
}

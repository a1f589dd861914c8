/*
 * Holds a scheme of merge and allocation rules as a BillBaseInfo property bag. It has a merge
 * switch with a SumTypeEnum rule stored as an int, and three flags for matching by commodity,
 * specification and price. It also has a start and end date, a SumRuleEnum allocation rule stored
 * as a string, and flags for totalling into the body and keeping the tax-inclusive amount. The
 * class only stores these values: it applies no rule and does not check the dates or flags against
 * each other.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;
import java.util.Date;

public class AbstractTaxSeparationSchemeInfo extends com.dornemex.eas.framework.BillBaseInfo implements Serializable 
{
    public AbstractTaxSeparationSchemeInfo()
    {
        // Passes "id" as the primary-key field name.
        this("id");
    }
    protected AbstractTaxSeparationSchemeInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 服务商费用规则分摊方案管理界面 's 是否合并 property 
     */
    public boolean isIsSum()
    {
        return getBoolean("isSum");
    }
    public void setIsSum(boolean item)
    {
        setBoolean("isSum", item);
    }
    /**
     * Object: 服务商费用规则分摊方案管理界面 's 合并规则 property 
     */
    public com.dornemex.eas.tm.im.SumTypeEnum getSumType()
    {
        // sumType is stored as an int code, while sumRule further down is stored as a string code.
        return SumTypeEnum.getEnum(getInt("sumType"));
    }
    public void setSumType(com.dornemex.eas.tm.im.SumTypeEnum item)
    {
		// A null merge rule is ignored, so the earlier value stays in place.
		if (item != null) {
        setInt("sumType", item.getValue());
		}
    }
    /**
     * Object: 服务商费用规则分摊方案管理界面 's 相同商品 property 
     */
    public boolean isSameCommodity()
    {
        // The three same-value flags are independent booleans, and isSum does not switch them on
        // or off.
        return getBoolean("sameCommodity");
    }
    public void setSameCommodity(boolean item)
    {
        setBoolean("sameCommodity", item);
    }
    /**
     * Object: 服务商费用规则分摊方案管理界面 's 相同规格 property 
     */
    public boolean isSameSpecification()
    {
        return getBoolean("sameSpecification");
    }
    public void setSameSpecification(boolean item)
    {
        setBoolean("sameSpecification", item);
    }
    /**
     * Object: 服务商费用规则分摊方案管理界面 's 相同价格 property 
     */
    public boolean isSamePrice()
    {
        return getBoolean("samePrice");
    }
    public void setSamePrice(boolean item)
    {
        setBoolean("samePrice", item);
    }
    /**
     * Object: 服务商费用规则分摊方案管理界面 's 开始日期 property 
     */
    public Date getStartDate()
    {
        // No check here keeps startDate before endDate, and either may be left unset.
        return getDate("startDate");
    }
    public void setStartDate(Date item)
    {
        setDate("startDate", item);
    }
    /**
     * Object: 服务商费用规则分摊方案管理界面 's 结束日期 property 
     */
    public Date getEndDate()
    {
        return getDate("endDate");
    }
    public void setEndDate(Date item)
    {
        setDate("endDate", item);
    }
    /**
     * Object:服务商费用规则分摊方案管理界面 's 分摊规则 property 
     */
    public com.dornemex.eas.tm.im.SumRuleEnum getSumRule()
    {
        return SumRuleEnum.getEnum(getString("sumRule"));
    }
    public void setSumRule(com.dornemex.eas.tm.im.SumRuleEnum item)
    {
		// A null allocation rule leaves the stored string code unchanged.
		if (item != null) {
        setString("sumRule", item.getValue());
		}
    }
    /**
     * Object: 服务商费用规则分摊方案管理界面 's 是否合计到表体 property 
     */
    public boolean isIsList()
    {
        return getBoolean("isList");
    }
    public void setIsList(boolean item)
    {
        setBoolean("isList", item);
    }
    /**
     * Object: 服务商费用规则分摊方案管理界面 's 是否保留含税金额 property 
     */
    public boolean isIsInTax()
    {
        return getBoolean("isInTax");
    }
    public void setIsInTax(boolean item)
    {
        setBoolean("isInTax", item);
    }
    public BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from one fixed string on every call.
        return new BOSObjectType("61A7FF8F");
    }
}

/*
 * Holds the summary of one invoice check: invoice identity and totals kept as plain values, the
 * check outcome, purpose, way and type, who checked and confirmed it and when, and the company and
 * tax period it belongs to. Every property is stored under a string key through inherited
 * accessors. Enum-typed properties are kept as their string value and turned back into an enum by
 * getEnum on each read. Company, users and period are stored as whole objects and cast on read. No
 * property is derived from another here, so setting them in any order gives the same record.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.assistant.PeriodInfo;

import java.io.Serializable;

/**
 * The no-arg constructor names id as the primary-key field, and subclasses can pass their own key
 * field through the protected constructor.
 */
public class AbstractCheckAbsInfo extends com.dornemex.eas.framework.ObjectBaseInfo implements Serializable 
{
    public AbstractCheckAbsInfo()
    {
        this("id");
    }
    protected AbstractCheckAbsInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object: 校验摘要 's 所属公司 property 
     */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        // The cast throws ClassCastException if anything other than a CompanyOrgUnitInfo was put
        // under company.
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)get("company");
    }
    public void setCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item)
    {
        put("company", item);
    }
    /**
     * Object: 校验摘要 's 发票 property 
     */
    public String getInvoiceID()
    {
        // The invoice is referenced by a plain id string rather than a loaded invoice object, and
        // nothing here checks it against invoiceCode or invoiceNo.
        return getString("invoiceID");
    }
    public void setInvoiceID(String item)
    {
        setString("invoiceID", item);
    }
    /**
     * Object: 校验摘要 's 发票代码 property 
     */
    public String getInvoiceCode()
    {
        return getString("invoiceCode");
    }
    public void setInvoiceCode(String item)
    {
        setString("invoiceCode", item);
    }
    /**
     * Object: 校验摘要 's 发票号码 property 
     */
    public String getInvoiceNo()
    {
        return getString("invoiceNo");
    }
    public void setInvoiceNo(String item)
    {
        setString("invoiceNo", item);
    }
    /**
     * Object: 校验摘要 's 开票时间 property 
     */
    public java.util.Date getInvoiceDate()
    {
        return getDate("invoiceDate");
    }
    public void setInvoiceDate(java.util.Date item)
    {
        setDate("invoiceDate", item);
    }
    /**
     * Object: 校验摘要 's 销方单位 property 
     */
    public String getSalerName()
    {
        return getString("salerName");
    }
    public void setSalerName(String item)
    {
        setString("salerName", item);
    }
    /**
     * Object: 校验摘要 's 销方纳税识别号 property 
     */
    public String getSalerTaxNo()
    {
        return getString("salerTaxNo");
    }
    public void setSalerTaxNo(String item)
    {
        setString("salerTaxNo", item);
    }
    /**
     * Object: 校验摘要 's 金额合计 property 
     */
    public java.math.BigDecimal getAmount()
    {
        // amount, taxAmt and effectiveTaxAmt are stored independently. For example, setting amount
        // to 100 and taxAmt to 13 leaves effectiveTaxAmt at whatever was last set, because no
        // total is derived here.
        return getBigDecimal("amount");
    }
    public void setAmount(java.math.BigDecimal item)
    {
        setBigDecimal("amount", item);
    }
    /**
     * Object: 校验摘要 's 税额合计 property 
     */
    public java.math.BigDecimal getTaxAmt()
    {
        return getBigDecimal("taxAmt");
    }
    public void setTaxAmt(java.math.BigDecimal item)
    {
        setBigDecimal("taxAmt", item);
    }
    /**
     * Object: 校验摘要 's 有效税额合计 property 
     */
    public java.math.BigDecimal getEffectiveTaxAmt()
    {
        return getBigDecimal("effectiveTaxAmt");
    }
    public void setEffectiveTaxAmt(java.math.BigDecimal item)
    {
        setBigDecimal("effectiveTaxAmt", item);
    }
    /**
     * Object: 校验摘要 's 发票状态 property 
     */
    public TMInvoiceStatus getInvoiceState()
    {
        // The saved string goes through TMInvoiceStatus.getEnum on every read, so the getter
        // returns whatever that lookup yields for the stored value.
        return TMInvoiceStatus.getEnum(getString("invoiceState"));
    }
    public void setInvoiceState(TMInvoiceStatus item)
    {
		// A null argument is skipped rather than clearing the key. After setInvoiceState(a) then
		// setInvoiceState(null), the getter still returns a, and every enum setter in this class
		// behaves the same way.
		if (item != null) {
        setString("invoiceState", item.getValue());
		}
    }
    /**
     * Object: 校验摘要 's 发票种类 property 
     */
    public TMInvoiceType getInvoiceType()
    {
        return TMInvoiceType.getEnum(getString("invoiceType"));
    }
    public void setInvoiceType(TMInvoiceType item)
    {
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    /**
     * Object: 校验摘要 's 检查结果 property 
     */
    public CheckStateEnum getCheckState()
    {
        return CheckStateEnum.getEnum(getString("checkState"));
    }
    public void setCheckState(CheckStateEnum item)
    {
		if (item != null) {
        setString("checkState", item.getValue());
		}
    }
    /**
     * Object: 校验摘要 's 校验日期或时间 property 
     */
    public java.util.Date getCheckTime()
    {
        return getDate("checkTime");
    }
    public void setCheckTime(java.util.Date item)
    {
        setDate("checkTime", item);
    }
    /**
     * Object: 校验摘要 's 检查人 property 
     */
    public UserInfo getCheckUser()
    {
        // checkUser and confirmUser are separate keys, so the checker and the confirmer can be
        // different users.
        return (UserInfo)get("checkUser");
    }
    public void setCheckUser(UserInfo item)
    {
        put("checkUser", item);
    }
    /**
     * Object: 校验摘要 's 校验目的 property 
     */
    public CheckPurposeEnum getCheckPurpose()
    {
        return CheckPurposeEnum.getEnum(getString("checkPurpose"));
    }
    public void setCheckPurpose(CheckPurposeEnum item)
    {
		if (item != null) {
        setString("checkPurpose", item.getValue());
		}
    }
    /**
     * Object: 校验摘要 's 校验途径 property 
     */
    public CheckWayEnum getCheckWay()
    {
        return CheckWayEnum.getEnum(getString("checkWay"));
    }
    public void setCheckWay(CheckWayEnum item)
    {
		if (item != null) {
        setString("checkWay", item.getValue());
		}
    }
    /**
     * Object: 校验摘要 's 校验类型 property 
     */
    public CheckTypeEnum getCheckType()
    {
        return CheckTypeEnum.getEnum(getString("checkType"));
    }
    public void setCheckType(CheckTypeEnum item)
    {
		if (item != null) {
        setString("checkType", item.getValue());
		}
    }
    /**
     * Object: 校验摘要 's 所属期间 property 
     */
    public PeriodInfo getTaxPeriod()
    {
        return (PeriodInfo)get("taxPeriod");
    }
    public void setTaxPeriod(PeriodInfo item)
    {
        put("taxPeriod", item);
    }
    /**
     * Object: 校验摘要 's 确认状态 property 
     */
    public ConfirmStateEnum getConfirmState()
    {
        return ConfirmStateEnum.getEnum(getString("confirmState"));
    }
    public void setConfirmState(ConfirmStateEnum item)
    {
		if (item != null) {
        setString("confirmState", item.getValue());
		}
    }
    /**
     * Object: 校验摘要 's 确认时间 property 
     */
    public java.util.Date getConfirmTime()
    {
        // confirmTime is independent of confirmState, and setting one does not set the other.
        return getDate("confirmTime");
    }
    public void setConfirmTime(java.util.Date item)
    {
        setDate("confirmTime", item);
    }
    /**
     * Object: 校验摘要 's 确认人 property 
     */
    public UserInfo getConfirmUser()
    {
        return (UserInfo)get("confirmUser");
    }
    public void setConfirmUser(UserInfo item)
    {
        put("confirmUser", item);
    }
    /**
     * Object: 校验摘要 's 是否允许校验 property 
     */
    public boolean isIsAllowCheck()
    {
        return getBoolean("isAllowCheck");
    }
    public void setIsAllowCheck(boolean item)
    {
        setBoolean("isAllowCheck", item);
    }
    /**
     * Object: 校验摘要 's 不可抵扣类型 property 
     */
    public NotDeductibleTypeEnum getNotDeductibleType()
    {
        return NotDeductibleTypeEnum.getEnum(getString("notDeductibleType"));
    }
    public void setNotDeductibleType(NotDeductibleTypeEnum item)
    {
		if (item != null) {
        setString("notDeductibleType", item.getValue());
		}
    }
    /**
     * Returns a fresh BOSObjectType from a constant that differs from the codes used by the other
     * info classes here.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("D5280DAF");
    }
}

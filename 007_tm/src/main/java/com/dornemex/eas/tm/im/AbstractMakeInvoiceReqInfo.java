/*
 * Represents an invoice request bill: the invoiced party, currency and tax totals, request and
 * invoice status flags, invoice and mailing details, void information and agent data, with its
 * lines in an entries collection. Every value sits in the inherited keyed property store, so each
 * getter or setter touches one fixed key; object references go in with put and come out by cast,
 * and enum fields are stored as their int or string value and rebuilt on read. The constructor
 * seeds the entries collection. Totals are stored as given, and nothing here sums the lines or
 * converts currency, so callers keep header and lines in step.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractMakeInvoiceReqInfo extends com.dornemex.eas.framework.BillBaseInfo implements Serializable 
{
    public AbstractMakeInvoiceReqInfo()
    {
        // The no-arg constructor routes through the protected one with "id" as the key field, so
        // both paths seed entries.
        this("id");
    }
    protected AbstractMakeInvoiceReqInfo(String pkField)
    {
        super(pkField);
        // Seeding entries here gives every new request a collection to add lines to; there is no
        // setEntries, so this same instance is the one filled in place.
        put("entries", new com.dornemex.eas.tm.im.MakeInvoiceReqEntryCollection());
    }
    /**
     * Get:分录
     */
    public com.dornemex.eas.tm.im.MakeInvoiceReqEntryCollection getEntries()
    {
        return (com.dornemex.eas.tm.im.MakeInvoiceReqEntryCollection)get("entries");
    }
    /**
     * Get:核算维度类型
     */
    public com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo getAsstActType()
    {
        // The accounting dimension is split into a type reference plus the ID, number and name of
        // the item as plain strings; the four are set independently and not checked against each
        // other here.
        return (com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo)get("asstActType");
    }
    /**
     * Set:核算维度类型
     */
    public void setAsstActType(com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo item)
    {
        put("asstActType", item);
    }
    /**
     * Get:核算项目ID
     */
    public String getAsstActID()
    {
        // asstActID is a string ID rather than a loaded object, so asstActType is the only part of
        // the dimension carried as an object.
        return getString("asstActID");
    }
    /**
     * Set:核算项目ID
     */
    public void setAsstActID(String item)
    {
        setString("asstActID", item);
    }
    /**
     * Get:核算项目编码
     */
    public String getAsstActNumber()
    {
        return getString("asstActNumber");
    }
    /**
     * Set:核算项目编码
     */
    public void setAsstActNumber(String item)
    {
        setString("asstActNumber", item);
    }
    /**
     * Get:核算项目名称
     */
    public String getAsstActName()
    {
        return getString("asstActName");
    }
    /**
     * Set:核算项目名称
     */
    public void setAsstActName(String item)
    {
        setString("asstActName", item);
    }
    /**
     * Get:来源系统
     */
    public com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem getSrcSystem()
    {
        // srcSystem is held as the enum's int value and looked up through getEnum on each read.
        return com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem.getEnum(getInt("srcSystem"));
    }
    /**
     * Set:来源系统
     */
    public void setSrcSystem(com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem item)
    {
		// Null is ignored, not stored, so this setter cannot clear a source system once set;
		// status, unitSource, billRelationOption, convertMode and the string-valued enum setters
		// below follow the same rule.
		if (item != null) {
        setInt("srcSystem", item.getValue());
		}
    }
    /**
     * Get:开票申请状态
     */
    public com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum getStatus()
    {
        // status, like srcSystem, is stored as an int, while sourceBillType, invoiceType and other
        // enums further down are stored as strings, so a new enum field must use the getter and
        // setter pair that matches how its value is held.
        return com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum.getEnum(getInt("status"));
    }
    /**
     * Set:开票申请状态
     */
    public void setStatus(com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum item)
    {
		if (item != null) {
        setInt("status", item.getValue());
		}
    }
    /**
     * Get:币别
     */
    public com.dornemex.eas.basedata.assistant.CurrencyInfo getCurrency()
    {
        return (com.dornemex.eas.basedata.assistant.CurrencyInfo)get("currency");
    }
    /**
     * Set:币别
     */
    public void setCurrency(com.dornemex.eas.basedata.assistant.CurrencyInfo item)
    {
        put("currency", item);
    }
    /**
     * Get:汇率
     */
    public java.math.BigDecimal getExchangeRate()
    {
        // exchangeRate is kept beside the Local amounts but never applied here; each amount and
        // its Local twin are written separately. For example, setting priceIncludingTax to 113
        // with a rate of 7 leaves priceIncludingTaxLocal unchanged until it is set too.
        return getBigDecimal("exchangeRate");
    }
    /**
     * Set:汇率
     */
    public void setExchangeRate(java.math.BigDecimal item)
    {
        setBigDecimal("exchangeRate", item);
    }
    /**
     * Get:是否价内税
     */
    public boolean isIsInTax()
    {
        // isInTax and isPriceWithoutTax are independent flags under separate keys; setting one
        // does not change the other or any amount.
        return getBoolean("isInTax");
    }
    /**
     * Set:是否价内税
     */
    public void setIsInTax(boolean item)
    {
        setBoolean("isInTax", item);
    }
    /**
     * Get:税额
     */
    public java.math.BigDecimal getTax()
    {
        // tax, priceExcludingTax and priceIncludingTax at header level are stored, not summed from
        // the lines, so after editing entries a caller must rewrite these totals.
        return getBigDecimal("tax");
    }
    /**
     * Set:税额
     */
    public void setTax(java.math.BigDecimal item)
    {
        setBigDecimal("tax", item);
    }
    /**
     * Get:本位币税额
     */
    public java.math.BigDecimal getTaxLocal()
    {
        return getBigDecimal("taxLocal");
    }
    /**
     * Set:本位币税额
     */
    public void setTaxLocal(java.math.BigDecimal item)
    {
        setBigDecimal("taxLocal", item);
    }
    /**
     * Get:不含税金额
     */
    public java.math.BigDecimal getPriceExcludingTax()
    {
        return getBigDecimal("priceExcludingTax");
    }
    /**
     * Set:不含税金额
     */
    public void setPriceExcludingTax(java.math.BigDecimal item)
    {
        setBigDecimal("priceExcludingTax", item);
    }
    /**
     * Get:本位币不含税金额
     */
    public java.math.BigDecimal getPriceExcludingTaxLocal()
    {
        return getBigDecimal("priceExcludingTaxLocal");
    }
    /**
     * Set:本位币不含税金额
     */
    public void setPriceExcludingTaxLocal(java.math.BigDecimal item)
    {
        setBigDecimal("priceExcludingTaxLocal", item);
    }
    /**
     * Get:含税金额
     */
    public java.math.BigDecimal getPriceIncludingTax()
    {
        return getBigDecimal("priceIncludingTax");
    }
    /**
     * Set:含税金额
     */
    public void setPriceIncludingTax(java.math.BigDecimal item)
    {
        setBigDecimal("priceIncludingTax", item);
    }
    /**
     * Get:本位币含税金额
     */
    public java.math.BigDecimal getPriceIncludingTaxLocal()
    {
        return getBigDecimal("priceIncludingTaxLocal");
    }
    /**
     * Set:本位币含税金额
     */
    public void setPriceIncludingTaxLocal(java.math.BigDecimal item)
    {
        setBigDecimal("priceIncludingTaxLocal", item);
    }
    /**
     * Get:是否已开票申请
     */
    public boolean isIsMakeInvoiceReq()
    {
        // isMakeInvoiceReq, isMakeInoviced and isInvoiced are three separate booleans; updating
        // one never updates the others, so callers moving a request through its steps set each one
        // themselves.
        return getBoolean("isMakeInvoiceReq");
    }
    /**
     * Set:是否已开票申请
     */
    public void setIsMakeInvoiceReq(boolean item)
    {
        setBoolean("isMakeInvoiceReq", item);
    }
    /**
     * Get:审核时间
     */
    public java.sql.Timestamp getAuditTime()
    {
        // auditTime and deletedTime are java.sql.Timestamp, while invoiceDate, mailDate and
        // planInvoiceDate are java.util.Date read and written with getDate and setDate; keep each
        // field on its own type.
        return getTimestamp("auditTime");
    }
    /**
     * Set:审核时间
     */
    public void setAuditTime(java.sql.Timestamp item)
    {
        setTimestamp("auditTime", item);
    }
    /**
     * Get:源单据类型
     */
    public com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum getSourceBillType()
    {
        // sourceBillType is read back from a string, namely whatever getValue returned when it was
        // set.
        return com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum.getEnum(getString("sourceBillType"));
    }
    /**
     * Set:源单据类型
     */
    public void setSourceBillType(com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum item)
    {
		if (item != null) {
        setString("sourceBillType", item.getValue());
		}
    }
    /**
     * Get:源单据编码
     */
    public String getSourceBillNumber()
    {
        // sourceBillNumber is text set separately from sourceBillType, so the two can disagree
        // unless the caller sets both.
        return getString("sourceBillNumber");
    }
    /**
     * Set:源单据编码
     */
    public void setSourceBillNumber(String item)
    {
        setString("sourceBillNumber", item);
    }
    /**
     * Get:是否已开票
     */
    public boolean isIsMakeInoviced()
    {
        // The key string matches the accessor name exactly, so any rename must change the getter
        // and setter keys together or they will address different slots.
        return getBoolean("isMakeInoviced");
    }
    /**
     * Set:是否已开票
     */
    public void setIsMakeInoviced(boolean item)
    {
        setBoolean("isMakeInoviced", item);
    }
    /**
     * Get:是否已开具
     */
    public boolean isIsInvoiced()
    {
        return getBoolean("isInvoiced");
    }
    /**
     * Set:是否已开具
     */
    public void setIsInvoiced(boolean item)
    {
        setBoolean("isInvoiced", item);
    }
    /**
     * Get:发票性质
     */
    public com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum getInvoiceType()
    {
        // PayInvoiceTypeEnum comes from the master data package rather than this one, yet it is
        // stored here as its string value like this package's own enums.
        return com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum.getEnum(getString("invoiceType"));
    }
    /**
     * Set:发票性质
     */
    public void setInvoiceType(com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum item)
    {
		if (item != null) {
        setString("invoiceType", item.getValue());
		}
    }
    /**
     * Get:特殊发票类型
     */
    public com.dornemex.eas.tm.im.SIMInvoiceTypeEnum getSimInvoiceType()
    {
        return com.dornemex.eas.tm.im.SIMInvoiceTypeEnum.getEnum(getString("simInvoiceType"));
    }
    /**
     * Set:特殊发票类型
     */
    public void setSimInvoiceType(com.dornemex.eas.tm.im.SIMInvoiceTypeEnum item)
    {
		if (item != null) {
        setString("simInvoiceType", item.getValue());
		}
    }
    /**
     * Get:发票代码
     */
    public String getInvoiceCode()
    {
        return getString("invoiceCode");
    }
    /**
     * Set:发票代码
     */
    public void setInvoiceCode(String item)
    {
        setString("invoiceCode", item);
    }
    /**
     * Get:发票号码
     */
    public String getInvoiceNo()
    {
        return getString("invoiceNo");
    }
    /**
     * Set:发票号码
     */
    public void setInvoiceNo(String item)
    {
        setString("invoiceNo", item);
    }
    /**
     * Get:开票金额
     */
    public java.math.BigDecimal getInvoicedAmt()
    {
        // invoicedAmt is stored on its own and is not derived from the tax or including-tax totals
        // in this class.
        return getBigDecimal("invoicedAmt");
    }
    /**
     * Set:开票金额
     */
    public void setInvoicedAmt(java.math.BigDecimal item)
    {
        setBigDecimal("invoicedAmt", item);
    }
    /**
     * Get:开票日期
     */
    public java.util.Date getInvoiceDate()
    {
        return getDate("invoiceDate");
    }
    /**
     * Set:开票日期
     */
    public void setInvoiceDate(java.util.Date item)
    {
        setDate("invoiceDate", item);
    }
    /**
     * Get:收票单位名称
     */
    public String getRecOrgName()
    {
        // recOrgName, taxNumber, address and bankAccount describe the invoiced party as plain
        // strings, set independently of asstActName and the other dimension fields.
        return getString("recOrgName");
    }
    /**
     * Set:收票单位名称
     */
    public void setRecOrgName(String item)
    {
        setString("recOrgName", item);
    }
    /**
     * Get:纳税人识别号
     */
    public String getTaxNumber()
    {
        return getString("taxNumber");
    }
    /**
     * Set:纳税人识别号
     */
    public void setTaxNumber(String item)
    {
        setString("taxNumber", item);
    }
    /**
     * Get:地址
     */
    public String getAddress()
    {
        // address and recBillAdress are separate keys; neither is copied into the other here.
        return getString("address");
    }
    /**
     * Set:地址
     */
    public void setAddress(String item)
    {
        setString("address", item);
    }
    /**
     * Get:银行账号
     */
    public String getBankAccount()
    {
        return getString("bankAccount");
    }
    /**
     * Set:银行账号
     */
    public void setBankAccount(String item)
    {
        setString("bankAccount", item);
    }
    /**
     * Get:是否邮寄
     */
    public boolean isIsMail()
    {
        // isMail is a plain flag; the mailing fields that follow, including recipient, express
        // details and mailDate, are stored whether or not it is set, and nothing here clears them
        // when it is false.
        return getBoolean("isMail");
    }
    /**
     * Set:是否邮寄
     */
    public void setIsMail(boolean item)
    {
        setBoolean("isMail", item);
    }
    /**
     * Get:开票人
     */
    public String getDisInvoicer()
    {
        return getString("disInvoicer");
    }
    /**
     * Set:开票人
     */
    public void setDisInvoicer(String item)
    {
        setString("disInvoicer", item);
    }
    /**
     * Get:收票人电话
     */
    public String getRecBillPhone()
    {
        // The recipient contact fields are independent strings with no format check in this class,
        // so an empty or malformed phone or email is stored as given.
        return getString("recBillPhone");
    }
    /**
     * Set:收票人电话
     */
    public void setRecBillPhone(String item)
    {
        setString("recBillPhone", item);
    }
    /**
     * Get:收票人公司名称
     */
    public String getRecBillComName()
    {
        return getString("recBillComName");
    }
    /**
     * Set:收票人公司名称
     */
    public void setRecBillComName(String item)
    {
        setString("recBillComName", item);
    }
    /**
     * Get:收票人地址
     */
    public String getRecBillAdress()
    {
        return getString("recBillAdress");
    }
    /**
     * Set:收票人地址
     */
    public void setRecBillAdress(String item)
    {
        setString("recBillAdress", item);
    }
    /**
     * Get:邮编
     */
    public String getMailNumber()
    {
        return getString("mailNumber");
    }
    /**
     * Set:邮编
     */
    public void setMailNumber(String item)
    {
        setString("mailNumber", item);
    }
    /**
     * Get:收票人邮箱
     */
    public String getRecBillEmail()
    {
        return getString("recBillEmail");
    }
    /**
     * Set:收票人邮箱
     */
    public void setRecBillEmail(String item)
    {
        setString("recBillEmail", item);
    }
    /**
     * Get:快递公司
     */
    public String getExpressCompany()
    {
        return getString("expressCompany");
    }
    /**
     * Set:快递公司
     */
    public void setExpressCompany(String item)
    {
        setString("expressCompany", item);
    }
    /**
     * Get:快递单号
     */
    public String getExpressBillNum()
    {
        return getString("expressBillNum");
    }
    /**
     * Set:快递单号
     */
    public void setExpressBillNum(String item)
    {
        setString("expressBillNum", item);
    }
    /**
     * Get:邮寄日期
     */
    public java.util.Date getMailDate()
    {
        return getDate("mailDate");
    }
    /**
     * Set:邮寄日期
     */
    public void setMailDate(java.util.Date item)
    {
        setDate("mailDate", item);
    }
    /**
     * Get:计划开票日期
     */
    public java.util.Date getPlanInvoiceDate()
    {
        // planInvoiceDate is stored apart from invoiceDate; nothing here compares or orders them.
        return getDate("planInvoiceDate");
    }
    /**
     * Set:计划开票日期
     */
    public void setPlanInvoiceDate(java.util.Date item)
    {
        setDate("planInvoiceDate", item);
    }
    /**
     * Get:作废人
     */
    public com.dornemex.eas.base.permission.UserInfo getDeletedUser()
    {
        // deletedUser is stored as a UserInfo reference while deletedTime is a timestamp; setting
        // one does not set the other.
        return (com.dornemex.eas.base.permission.UserInfo)get("deletedUser");
    }
    /**
     * Set:作废人
     */
    public void setDeletedUser(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("deletedUser", item);
    }
    /**
     * Get:作废时间
     */
    public java.sql.Timestamp getDeletedTime()
    {
        return getTimestamp("deletedTime");
    }
    /**
     * Set:作废时间
     */
    public void setDeletedTime(java.sql.Timestamp item)
    {
        setTimestamp("deletedTime", item);
    }
    /**
     * Get:往来单位来源
     */
    public com.dornemex.eas.tm.im.MakeInvoiceReqUnitSourceEnum getUnitSource()
    {
        return com.dornemex.eas.tm.im.MakeInvoiceReqUnitSourceEnum.getEnum(getInt("unitSource"));
    }
    /**
     * Set:往来单位来源
     */
    public void setUnitSource(com.dornemex.eas.tm.im.MakeInvoiceReqUnitSourceEnum item)
    {
		if (item != null) {
        setInt("unitSource", item.getValue());
		}
    }
    /**
     * Get:关联方式
     */
    public com.dornemex.eas.tm.im.MakeInvoiceReqBillRelationOptionEnum getBillRelationOption()
    {
        return com.dornemex.eas.tm.im.MakeInvoiceReqBillRelationOptionEnum.getEnum(getInt("billRelationOption"));
    }
    /**
     * Set:关联方式
     */
    public void setBillRelationOption(com.dornemex.eas.tm.im.MakeInvoiceReqBillRelationOptionEnum item)
    {
		if (item != null) {
        setInt("billRelationOption", item.getValue());
		}
    }
    /**
     * Get:抽象名称
     */
    public String getAbstractName()
    {
        return getString("abstractName");
    }
    /**
     * Set:抽象名称
     */
    public void setAbstractName(String item)
    {
        setString("abstractName", item);
    }
    /**
     * Get:价格中是否已去除税额
     */
    public boolean isIsPriceWithoutTax()
    {
        return getBoolean("isPriceWithoutTax");
    }
    /**
     * Set:价格中是否已去除税额
     */
    public void setIsPriceWithoutTax(boolean item)
    {
        setBoolean("isPriceWithoutTax", item);
    }
    /**
     * Get:是否采购类发票
     */
    public boolean isIsPurchaseInvoice()
    {
        // isPurchaseInvoice is one stored flag; nothing here changes other fields based on it.
        return getBoolean("isPurchaseInvoice");
    }
    /**
     * Set:是否采购类发票
     */
    public void setIsPurchaseInvoice(boolean item)
    {
        setBoolean("isPurchaseInvoice", item);
    }
    /**
     * Get:折算方式
     */
    public com.dornemex.eas.basedata.assistant.ConvertModeEnum getConvertMode()
    {
        // convertMode is only stored here; no conversion in this class reads it.
        return com.dornemex.eas.basedata.assistant.ConvertModeEnum.getEnum(getInt("convertMode"));
    }
    /**
     * Set:折算方式
     */
    public void setConvertMode(com.dornemex.eas.basedata.assistant.ConvertModeEnum item)
    {
		if (item != null) {
        setInt("convertMode", item.getValue());
		}
    }
    /**
     * Get:开票人员
     */
    public com.dornemex.eas.basedata.person.PersonInfo getPerson()
    {
        // person is a PersonInfo reference, distinct from disInvoicer, which is plain text; this
        // class does not link the two.
        return (com.dornemex.eas.basedata.person.PersonInfo)get("person");
    }
    /**
     * Set:开票人员
     */
    public void setPerson(com.dornemex.eas.basedata.person.PersonInfo item)
    {
        put("person", item);
    }
    /**
     * Get:业务会计年度
     */
    public int getBizYear()
    {
        // bizYear and bizMonth are two separate ints with no range check here, so any int,
        // including zero, is stored as given.
        return getInt("bizYear");
    }
    /**
     * Set:业务会计年度
     */
    public void setBizYear(int item)
    {
        setInt("bizYear", item);
    }
    /**
     * Get:业务会计期间
     */
    public int getBizMonth()
    {
        return getInt("bizMonth");
    }
    /**
     * Set:业务会计期间
     */
    public void setBizMonth(int item)
    {
        setInt("bizMonth", item);
    }
    /**
     * Get:是否车船特殊专用发票
     */
    public boolean isIsVehicle()
    {
        // isVehicle and isDiffTax are independent flags with no link to simInvoiceType or
        // specificService in this class.
        return getBoolean("isVehicle");
    }
    /**
     * Set:是否车船特殊专用发票
     */
    public void setIsVehicle(boolean item)
    {
        setBoolean("isVehicle", item);
    }
    /**
     * Get:是否全额开具差额发票
     */
    public boolean isIsDiffTax()
    {
        return getBoolean("isDiffTax");
    }
    /**
     * Set:是否全额开具差额发票
     */
    public void setIsDiffTax(boolean item)
    {
        setBoolean("isDiffTax", item);
    }
    /**
     * Get:业务类型
     */
    public com.dornemex.eas.tm.im.IMKBizTypeEnum getBizType()
    {
        return com.dornemex.eas.tm.im.IMKBizTypeEnum.getEnum(getString("bizType"));
    }
    /**
     * Set:业务类型
     */
    public void setBizType(com.dornemex.eas.tm.im.IMKBizTypeEnum item)
    {
		if (item != null) {
        setString("bizType", item.getValue());
		}
    }
    /**
     * Get:代理项目名称
     */
    public String getAgentName()
    {
        // The agent fields, namely name, ID type, ID number, country and tax ID, are stored
        // separately, and this class requires none of them.
        return getString("agentName");
    }
    /**
     * Set:代理项目名称
     */
    public void setAgentName(String item)
    {
        setString("agentName", item);
    }
    /**
     * Get:代理人证件类型
     */
    public com.dornemex.eas.tm.im.AgentIDTypeEnum getAgentIDType()
    {
        return com.dornemex.eas.tm.im.AgentIDTypeEnum.getEnum(getString("agentIDType"));
    }
    /**
     * Set:代理人证件类型
     */
    public void setAgentIDType(com.dornemex.eas.tm.im.AgentIDTypeEnum item)
    {
		// The null check keeps item.getValue() from throwing a NullPointerException; without it a
		// null argument would throw instead of being ignored.
		if (item != null) {
        setString("agentIDType", item.getValue());
		}
    }
    /**
     * Get:代理人证件号码
     */
    public String getAgentIDNumber()
    {
        return getString("agentIDNumber");
    }
    /**
     * Set:代理人证件号码
     */
    public void setAgentIDNumber(String item)
    {
        setString("agentIDNumber", item);
    }
    /**
     * Get:代理人国家或地区
     */
    public com.dornemex.eas.basedata.assistant.CountryInfo getAgentCountry()
    {
        // agentCountry is a CountryInfo reference stored with put, unlike agentIDNumber and
        // taxIDNumber, which are strings.
        return (com.dornemex.eas.basedata.assistant.CountryInfo)get("agentCountry");
    }
    /**
     * Set:代理人国家或地区
     */
    public void setAgentCountry(com.dornemex.eas.basedata.assistant.CountryInfo item)
    {
        put("agentCountry", item);
    }
    /**
     * Get:代理人纳税人识别号
     */
    public String getTaxIDNumber()
    {
        return getString("taxIDNumber");
    }
    /**
     * Set:代理人纳税人识别号
     */
    public void setTaxIDNumber(String item)
    {
        setString("taxIDNumber", item);
    }
    /**
     * Get:特定业务
     */
    public com.dornemex.eas.tm.im.SpecificServiceEnum getSpecificService()
    {
        // specificService is an enum stored as a string, while specificInformation is an object
        // reference; setting the service does not create or clear the information object.
        return com.dornemex.eas.tm.im.SpecificServiceEnum.getEnum(getString("specificService"));
    }
    /**
     * Set:特定业务
     */
    public void setSpecificService(com.dornemex.eas.tm.im.SpecificServiceEnum item)
    {
		if (item != null) {
        setString("specificService", item.getValue());
		}
    }
    /**
     * Get:特殊信息
     */
    public com.dornemex.eas.tm.im.SpecificInformationInfo getSpecificInformation()
    {
        return (com.dornemex.eas.tm.im.SpecificInformationInfo)get("specificInformation");
    }
    /**
     * Set:特殊信息
     */
    public void setSpecificInformation(com.dornemex.eas.tm.im.SpecificInformationInfo item)
    {
        put("specificInformation", item);
    }
    public BOSObjectType getBOSType()
    {
        // Returns a new BOSObjectType on each call from the header's own fixed code, which differs
        // from the code each line returns.
        return new BOSObjectType("AC368D2D");
    }
}

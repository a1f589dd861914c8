/*
 * Holds a settlement bill's fields as keyed values in the inherited property store, with each
 * typed getter and setter reading or writing one string key. The constructor puts three freshly
 * built entry collections under their keys, so a new bill never hands back null for them. Scalar
 * values go through typed helpers such as getString and setBigDecimal. Referenced objects go
 * through plain get and put and are cast when read.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.orgext.ShareCenterOrgUnitInfo;
import com.dornemex.eas.framework.CoreBillBaseInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.sql.Time;
import java.util.Date;

public class AbstractSettlementBillInfo extends CoreBillBaseInfo implements Serializable 
{
    public AbstractSettlementBillInfo()
    {
        // The no-argument form fixes the primary key field name as "id" and still runs the
        // collection setup below.
        this("id");
    }
    protected AbstractSettlementBillInfo(String pkField)
    {
        super(pkField);
        // The three entry collections are created once here and have getters but no setters, so
        // getInvoiceEntry, getCollectUnitEntry and getSettleEntry return this same instance, and
        // rows are added to it directly.
        put("invoiceEntry", new MakeInvoiceEntryCollection());
        put("collectUnitEntry", new CollectUnitEntryCollection());
        put("settleEntry", new SettlementBillEntryCollection());
    }
    /**
     * Object: 结算单 's 共享中心 property 
     */
    public ShareCenterOrgUnitInfo getShareCenter()
    {
        // The cast happens on read, so anything else stored under "shareCenter" by a generic put
        // shows up as a ClassCastException here, not when it is written.
        return (ShareCenterOrgUnitInfo)get("shareCenter");
    }
    public void setShareCenter(ShareCenterOrgUnitInfo item)
    {
        put("shareCenter", item);
    }
    /**
     * Object:合同单据's 合同 property 
     */
    public ContractInfo getContract()
    {
        return (ContractInfo)get("contract");
    }
    public void setContract(ContractInfo item)
    {
        put("contract", item);
    }
    /**
     * Object:合同单据's 合同单号 property 
     */
    public String getContractNumber()
    {
        return getString("contractNumber");
    }
    public void setContractNumber(String item)
    {
        setString("contractNumber", item);
    }
    /**
     * Object:合同单据's 已税核金额 property 
     */
    public BigDecimal getTaxCheckedAmount()
    {
        return getBigDecimal("taxCheckedAmount");
    }
    public void setTaxCheckedAmount(BigDecimal item)
    {
        setBigDecimal("taxCheckedAmount", item);
    }
    /**
     * Object: 合同单据 's 单据状态 property 
     */
    public BillStateEnum getState()
    {
        // States are stored as their string value, for example "approved" for
        // BillStateEnum.APPROVED. BillStateEnum.getEnum maps that value back to the constant.
        return BillStateEnum.getEnum(getString("state"));
    }
    public void setState(BillStateEnum item)
    {
		// A null argument is ignored, so this setter can never clear an existing state.
		if (item != null) {
        setString("state", item.getValue());
		}
    }
    /**
     * Object:单据's 制单人 property 
     */
    public com.dornemex.eas.base.permission.UserInfo getMaker()
    {
        return (com.dornemex.eas.base.permission.UserInfo)get("maker");
    }
    public void setMaker(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("maker", item);
    }
    /**
     * Object:单据's 制单日期 property 
     */
    public java.sql.Time getMakerDate()
    {
        // The maker date uses the java.sql.Time helpers, while invoiceDate and iPostDate below use
        // the java.util.Date helpers.
        return getTime("makerDate");
    }
    public void setMakerDate(java.sql.Time item)
    {
        setTime("makerDate", item);
    }
    /**
     * Object:结算单's 结算单条目 property 
     */
    public SettlementBillEntryCollection getSettleEntry()
    {
        // Settlement entries are exposed the same way, through the collection put under
        // "settleEntry" in the constructor.
        return (SettlementBillEntryCollection)get("settleEntry");
    }
    /**
     * Object: 结算单 's 开票条目 property 
     */
    public MakeInvoiceEntryCollection getInvoiceEntry()
    {
        return (MakeInvoiceEntryCollection)get("invoiceEntry");
    }
    /**
     * Object: 结算单 's 收款单位条目 property 
     */
    public CollectUnitEntryCollection getCollectUnitEntry()
    {
        return (CollectUnitEntryCollection)get("collectUnitEntry");
    }
    /**
     * Object: 结算单 's 五方协议 property 
     */
    public boolean isFivouchered()
    {
        return getBoolean("fivouchered");
    }
    public void setFivouchered(boolean item)
    {
        setBoolean("fivouchered", item);
    }
    /**
     * Object: 结算单 's 快递公司代码 property 
     */
    public String getICodes()
    {
        return getString("iCodes");
    }
    public void setICodes(String item)
    {
        setString("iCodes", item);
    }
    /**
     * Object: 结算单 's 快递单号 property 
     */
    public String getINumbers()
    {
        return getString("iNumbers");
    }
    public void setINumbers(String item)
    {
        setString("iNumbers", item);
    }
    /**
     * Object: 结算单 's 邮费 property 
     */
    public BigDecimal getIAmount()
    {
        // Postage is kept as a BigDecimal like taxCheckedAmount, so amounts keep their exact
        // decimal scale.
        return getBigDecimal("iAmount");
    }
    public void setIAmount(BigDecimal item)
    {
        setBigDecimal("iAmount", item);
    }
    /**
     * Object: 结算单 's 快递公司 property 
     */
    public String getICourierNumber()
    {
        return getString("iCourierNumber");
    }
    public void setICourierNumber(String item)
    {
        setString("iCourierNumber", item);
    }
    /**
     * Object: 结算单 's 邮寄日期 property 
     */
    public Date getIPostDate()
    {
        return getDate("iPostDate");
    }
    public void setIPostDate(Date item)
    {
        setDate("iPostDate", item);
    }
    /**
     * Object: 结算单 's 开票日期 property 
     */
    public Date getInvoiceDate()
    {
        return getDate("invoiceDate");
    }
    public void setInvoiceDate(Date item)
    {
        setDate("invoiceDate", item);
    }
    /**
     * Object: 结算单 's 原件收件人 property 
     */
    public com.dornemex.eas.base.permission.UserInfo getItaker()
    {
        // The original-copy receiver is a full UserInfo object stored by put, whereas the phone,
        // address, postal code, unit and mail fields after it are plain strings.
        return (com.dornemex.eas.base.permission.UserInfo)get("itaker");
    }
    public void setItaker(com.dornemex.eas.base.permission.UserInfo item)
    {
        put("itaker", item);
    }
    /**
     * Object: 结算单 's 收票人电话 property 
     */
    public String getItakerTel()
    {
        return getString("itakerTel");
    }
    public void setItakerTel(String item)
    {
        setString("itakerTel", item);
    }
    /**
     * Object: 结算单 's 收票地址 property 
     */
    public String getItakerAddr()
    {
        return getString("itakerAddr");
    }
    public void setItakerAddr(String item)
    {
        setString("itakerAddr", item);
    }
    /**
     * Object: 结算单 's 邮政编码 property 
     */
    public String getIpostalCode()
    {
        return getString("ipostalCode");
    }
    public void setIpostalCode(String item)
    {
        setString("ipostalCode", item);
    }
    /**
     * Object: 结算单 's 单位名称 property 
     */
    public String getItakerOrg()
    {
        return getString("itakerOrg");
    }
    public void setItakerOrg(String item)
    {
        setString("itakerOrg", item);
    }
    /**
     * Object: 结算单 's 收票人Mail property 
     */
    public String getItakerMail()
    {
        return getString("itakerMail");
    }
    public void setItakerMail(String item)
    {
        setString("itakerMail", item);
    }
    /**
     * Returns the same type code that BizInvoiceBillReBack compares against when it checks whether
     * a source bill id belongs to a settlement bill; a new BOSObjectType is created on each call.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("65873F29");
    }
}

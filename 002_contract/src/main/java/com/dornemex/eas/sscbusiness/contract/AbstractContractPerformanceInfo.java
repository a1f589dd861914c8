/*
 * Holds one node of a tree of contract performance figures. A level enum, a long number, a parent
 * key, a data key and a leaf flag place the row in the tree. The c, sb, ob, i and rb prefixed
 * groups each pair a document number with an amount, and the Unpaid fields carry outstanding
 * balances. Everything is read and written through the inherited keyed property store, with enums
 * kept as their int codes. Every balance is stored as given; nothing here derives it from the
 * amounts.
 */
package com.dornemex.eas.sscbusiness.contract;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

/**
 * 合同履约信息
 */
public class AbstractContractPerformanceInfo extends com.dornemex.eas.framework.ObjectBaseInfo implements Serializable 
{
    public AbstractContractPerformanceInfo()
    {
        // Defaults the key field name to "id".
        this("id");
    }
    protected AbstractContractPerformanceInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 层级 ID
     */
    public com.dornemex.eas.sscbusiness.contract.ConPerfLevelEnum getLevel()
    {
        // The level is stored as an int and turned back into a ConPerfLevelEnum through getEnum on
        // every read, so the stored code must stay in step with the enum's values.
        return com.dornemex.eas.sscbusiness.contract.ConPerfLevelEnum.getEnum(getInt("level"));
    }
    /**
     * 层级 ID
     */
    public void setLevel(com.dornemex.eas.sscbusiness.contract.ConPerfLevelEnum item)
    {
		// A null level is skipped rather than stored, so this setter cannot clear a level that is
		// already set, and the previous code stays in place.
		if (item != null) {
        setInt("level", item.getValue());
		}
    }
    /**
     * 长编码 长编码
     */
    public String getLongNumber()
    {
        return getString("longNumber");
    }
    /**
     * 长编码 长编码
     */
    public void setLongNumber(String item)
    {
        setString("longNumber", item);
    }
    /**
     * 合同母ID ID
     */
    public String getParentKey()
    {
        // parentKey and dataKey are plain strings, so the link from a node to its parent is not
        // checked against any stored row here.
        return getString("parentKey");
    }
    /**
     * 合同母ID ID
     */
    public void setParentKey(String item)
    {
        setString("parentKey", item);
    }
    /**
     * 数据ID ID
     */
    public String getDataKey()
    {
        return getString("dataKey");
    }
    /**
     * 数据ID ID
     */
    public void setDataKey(String item)
    {
        setString("dataKey", item);
    }
    /**
     * 数据日期 数据日期
     */
    public java.util.Date getDataDate()
    {
        return getDate("dataDate");
    }
    /**
     * 数据日期 数据日期
     */
    public void setDataDate(java.util.Date item)
    {
        setDate("dataDate", item);
    }
    /**
     * 是否是末级 是否是末级
     */
    public boolean isIsLeaf()
    {
        // The accessor is named isIsLeaf because it applies the is-prefix convention to a boolean
        // property whose key is itself isLeaf.
        return getBoolean("isLeaf");
    }
    /**
     * 是否是末级 是否是末级
     */
    public void setIsLeaf(boolean item)
    {
        setBoolean("isLeaf", item);
    }
    /**
     * 合同单据编码 合同单据编码
     */
    public String getCNumber()
    {
        // Keys in this class start with a lowercase letter even where the method name uses an
        // upper one, as cNumber behind getCNumber, and a new accessor must copy that spelling to
        // reach the same value.
        return getString("cNumber");
    }
    /**
     * 合同单据编码 合同单据编码
     */
    public void setCNumber(String item)
    {
        setString("cNumber", item);
    }
    /**
     * 合同固定价 合同固定价
     */
    public java.math.BigDecimal getCFixAmount()
    {
        return getBigDecimal("cFixAmount");
    }
    /**
     * 合同固定价 合同固定价
     */
    public void setCFixAmount(java.math.BigDecimal item)
    {
        setBigDecimal("cFixAmount", item);
    }
    /**
     * 合同参考价 合同参考价
     */
    public java.math.BigDecimal getCEstimateAmount()
    {
        return getBigDecimal("cEstimateAmount");
    }
    /**
     * 合同参考价 合同参考价
     */
    public void setCEstimateAmount(java.math.BigDecimal item)
    {
        setBigDecimal("cEstimateAmount", item);
    }
    /**
     * 合同无价合同的含税单价 合同无价合同的含税单价
     */
    public java.math.BigDecimal getCPriceTax()
    {
        return getBigDecimal("cPriceTax");
    }
    /**
     * 合同无价合同的含税单价 合同无价合同的含税单价
     */
    public void setCPriceTax(java.math.BigDecimal item)
    {
        setBigDecimal("cPriceTax", item);
    }
    /**
     * 付款申请单据编码 付款申请单据编码
     */
    public String getSbNumber()
    {
        return getString("sbNumber");
    }
    /**
     * 付款申请单据编码 付款申请单据编码
     */
    public void setSbNumber(String item)
    {
        setString("sbNumber", item);
    }
    /**
     * 实际付款申请金额 实际付款申请金额
     */
    public java.math.BigDecimal getSbAmount()
    {
        return getBigDecimal("sbAmount");
    }
    /**
     * 实际付款申请金额 实际付款申请金额
     */
    public void setSbAmount(java.math.BigDecimal item)
    {
        setBigDecimal("sbAmount", item);
    }
    /**
     * 付款单据编码 付款单据编码
     */
    public String getObNumber()
    {
        return getString("obNumber");
    }
    /**
     * 付款单据编码 付款单据编码
     */
    public void setObNumber(String item)
    {
        setString("obNumber", item);
    }
    /**
     * 实际支付金额 实际支付金额
     */
    public java.math.BigDecimal getObAmount()
    {
        return getBigDecimal("obAmount");
    }
    /**
     * 实际支付金额 实际支付金额
     */
    public void setObAmount(java.math.BigDecimal item)
    {
        setBigDecimal("obAmount", item);
    }
    /**
     * 付款核销状态 付款核销状态
     */
    public com.dornemex.eas.fi.arap.DisposerActionEnum getObState()
    {
        // obState and rbState are decoded by two different DisposerActionEnum classes, one from
        // the arap package and one from the cas package, so an int that is valid for one need not
        // map in the other.
        return com.dornemex.eas.fi.arap.DisposerActionEnum.getEnum(getInt("obState"));
    }
    /**
     * 付款核销状态 付款核销状态
     */
    public void setObState(com.dornemex.eas.fi.arap.DisposerActionEnum item)
    {
		// As with level, null is ignored and the earlier state survives.
		if (item != null) {
        setInt("obState", item.getValue());
		}
    }
    /**
     * 发票单据编码 发票单据编码
     */
    public String getINumber()
    {
        return getString("iNumber");
    }
    /**
     * 发票单据编码 发票单据编码
     */
    public void setINumber(String item)
    {
        setString("iNumber", item);
    }
    /**
     * 发票金额 发票金额
     */
    public java.math.BigDecimal getIAmount()
    {
        return getBigDecimal("iAmount");
    }
    /**
     * 发票金额 发票金额
     */
    public void setIAmount(java.math.BigDecimal item)
    {
        setBigDecimal("iAmount", item);
    }
    /**
     * 付款单编号 付款单编号
     */
    public String getRbNumber()
    {
        return getString("rbNumber");
    }
    /**
     * 付款单编号 付款单编号
     */
    public void setRbNumber(String item)
    {
        setString("rbNumber", item);
    }
    /**
     * 合同款 合同款
     */
    public java.math.BigDecimal getRbAmount()
    {
        return getBigDecimal("rbAmount");
    }
    /**
     * 合同款 合同款
     */
    public void setRbAmount(java.math.BigDecimal item)
    {
        setBigDecimal("rbAmount", item);
    }
    /**
     * 合同款核销状态 合同款核销状态
     */
    public com.dornemex.eas.fi.cas.DisposerActionEnum getRbState()
    {
        return com.dornemex.eas.fi.cas.DisposerActionEnum.getEnum(getInt("rbState"));
    }
    /**
     * 合同款核销状态 合同款核销状态
     */
    public void setRbState(com.dornemex.eas.fi.cas.DisposerActionEnum item)
    {
		// Same null rule as setObState: only a non-null enum writes its int code under "rbState".
		if (item != null) {
        setInt("rbState", item.getValue());
		}
    }
    /**
     * 合同未付款金额 合同未付款金额
     */
    public java.math.BigDecimal getCUnpaidAmount()
    {
        // The Unpaid balances are separate stored values, so changing sbAmount, obAmount, iAmount
        // or rbAmount leaves them as they were.
        return getBigDecimal("cUnpaidAmount");
    }
    /**
     * 合同未付款金额 合同未付款金额
     */
    public void setCUnpaidAmount(java.math.BigDecimal item)
    {
        setBigDecimal("cUnpaidAmount", item);
    }
    /**
     * 未开票金额 未开票金额
     */
    public java.math.BigDecimal getIUnpaidAmount()
    {
        return getBigDecimal("iUnpaidAmount");
    }
    /**
     * 未开票金额 未开票金额
     */
    public void setIUnpaidAmount(java.math.BigDecimal item)
    {
        setBigDecimal("iUnpaidAmount", item);
    }
    /**
     * 合同待申请金额 合同待申请金额
     */
    public java.math.BigDecimal getSbUnpaidAmount()
    {
        return getBigDecimal("sbUnpaidAmount");
    }
    /**
     * 合同待申请金额 合同待申请金额
     */
    public void setSbUnpaidAmount(java.math.BigDecimal item)
    {
        setBigDecimal("sbUnpaidAmount", item);
    }
    /**
     * 合同待付款金额 合同待付款金额
     */
    public java.math.BigDecimal getObUnpaidAmount()
    {
        return getBigDecimal("obUnpaidAmount");
    }
    /**
     * 合同待付款金额 合同待付款金额
     */
    public void setObUnpaidAmount(java.math.BigDecimal item)
    {
        setBigDecimal("obUnpaidAmount", item);
    }
    /**
     * 共享中心ID ID
     */
    public String getShareCenterId()
    {
        // The shared centre is kept only as an id string here, unlike AbstractContractInfo, which
        // holds the organisation object under scOrg.
        return getString("shareCenterId");
    }
    /**
     * 共享中心ID ID
     */
    public void setShareCenterId(String item)
    {
        setString("shareCenterId", item);
    }
    /**
     * 获取对象类型
     */
    public BOSObjectType getBOSType()
    {
        // Builds a new type object from a constant string on each call.
        return new BOSObjectType("E45C5D05");
    }
}

/*
 * Represents one detail line of a 违规发票 (non-compliant invoice) record. It stores the parent
 * record, a non-compliance type, a state, the handling user, the handling time and opinion, and
 * the verification time. Related objects go into the inherited CoreBillEntryBaseInfo storage with
 * put, times use the Timestamp accessors, and the state is kept as an enum string code whose
 * setter ignores null.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;
import java.sql.Timestamp;

public class AbstractNonCompliantInvoiceEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractNonCompliantInvoiceEntryInfo()
    {
        this("id");
    }
    protected AbstractNonCompliantInvoiceEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:违规发票明细's 主表 property 
     */
    public NonCompliantInvoiceInfo getParent()
    {
        // Casts the stored "parent" value. Storing anything other than a NonCompliantInvoiceInfo
        // there makes this getter throw ClassCastException.
        return (NonCompliantInvoiceInfo)get("parent");
    }
    public void setParent(NonCompliantInvoiceInfo item)
    {
        put("parent", item);
    }
    /**
     * Object:违规发票明细's 违规类型 property 
     */
    public NonCompliantTypeInfo getNonCompliantType()
    {
        return (NonCompliantTypeInfo)get("nonCompliantType");
    }
    public void setNonCompliantType(NonCompliantTypeInfo item)
    {
        put("nonCompliantType", item);
    }
    /**
     * Object:违规发票明细's 违规状态 property 
     */
    public NonCompliantStateEnum getNonCompliantState()
    {
        // Maps the stored code back through NonCompliantStateEnum.getEnum, the same enum
        // AbstractInvoiceBaseInfo uses for the invoice-level state.
        return NonCompliantStateEnum.getEnum(getString("nonCompliantState"));
    }
    public void setNonCompliantState(NonCompliantStateEnum item)
    {
		// A null state is not written, so the line's existing state survives a call with null.
		if (item != null) {
        setString("nonCompliantState", item.getValue());
		}
    }
    /**
     * Object:违规发票明细's 经办人 property 
     */
    public UserInfo getHandler()
    {
        return (UserInfo)get("handler");
    }
    public void setHandler(UserInfo item)
    {
        put("handler", item);
    }
    /**
     * Object:违规发票明细's 经办时间 property 
     */
    public Timestamp getHandlingTime()
    {
        // handlingTime and checkTime are separate Timestamp entries. Nothing here orders them or
        // fills them automatically.
        return getTimestamp("handlingTime");
    }
    public void setHandlingTime(Timestamp item)
    {
        setTimestamp("handlingTime", item);
    }
    /**
     * Object: 违规发票明细 's 经办意见 property 
     */
    public String getHandlingSuggest()
    {
        return getString("handlingSuggest");
    }
    public void setHandlingSuggest(String item)
    {
        setString("handlingSuggest", item);
    }
    /**
     * Object: 违规发票明细 's 验证时间 property 
     */
    public Timestamp getCheckTime()
    {
        return getTimestamp("checkTime");
    }
    public void setCheckTime(Timestamp item)
    {
        setTimestamp("checkTime", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("51876B18");
    }
}

/*
 * Holds one detail line of a contract detail bill as a keyed field map inherited from the
 * bill-entry base class. Each getter reads one named key and each setter writes one, with no
 * checks across fields. A line links back to its parent bill through the contractDetail key and
 * carries a service category, item, unit, fixed and computed amounts, a unit price and settlement
 * settings. Settlement method is stored as its string value and settlement cycle as its int value,
 * and both are turned back into enum constants when read.
 */
package com.dornemex.eas.sscbusiness.contract.app;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractContractDetailEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    /**
     * Passes "id" as the primary-key field name, so both constructors end in the same base
     * constructor.
     */
    public AbstractContractDetailEntryInfo()
    {
        this("id");
    }
    protected AbstractContractDetailEntryInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.eas.sscbusiness.contract.app.ContractDetailInfo getContractDetail()
    {
        return (com.dornemex.eas.sscbusiness.contract.app.ContractDetailInfo)get("contractDetail");
    }
    public void setContractDetail(com.dornemex.eas.sscbusiness.contract.app.ContractDetailInfo item)
    {
        put("contractDetail", item);
    }
    public com.dornemex.eas.sscbusiness.sla.ServiceCategoryInfo getCategory()
    {
        return (com.dornemex.eas.sscbusiness.sla.ServiceCategoryInfo)get("category");
    }
    public void setCategory(com.dornemex.eas.sscbusiness.sla.ServiceCategoryInfo item)
    {
        put("category", item);
    }
    public com.dornemex.eas.sscbusiness.sla.ServiceItemInfo getItem()
    {
        return (com.dornemex.eas.sscbusiness.sla.ServiceItemInfo)get("item");
    }
    public void setItem(com.dornemex.eas.sscbusiness.sla.ServiceItemInfo item)
    {
        put("item", item);
    }
    public String getStandard()
    {
        return getString("standard");
    }
    public void setStandard(String item)
    {
        setString("standard", item);
    }
    public com.dornemex.eas.sscbusiness.contract.SettlementMethodEnum getSettlementMethod()
    {
        // Reads the stored string and maps it back through getEnum, so what comes back for a key
        // never set depends on getEnum.
        return com.dornemex.eas.sscbusiness.contract.SettlementMethodEnum.getEnum(getString("settlementMethod"));
    }
    public void setSettlementMethod(com.dornemex.eas.sscbusiness.contract.SettlementMethodEnum item)
    {
		// A null argument skips the write, so any value already stored stays and null cannot clear
		// the field.
		if (item != null) {
        setString("settlementMethod", item.getValue());
		}
    }
    public com.dornemex.eas.sscbusiness.contract.SettlementCycleEnum getSettlementCycle()
    {
        // The cycle is kept as the enum's int value and is turned back into a constant by getEnum
        // on each read.
        return com.dornemex.eas.sscbusiness.contract.SettlementCycleEnum.getEnum(getInt("settlementCycle"));
    }
    public void setSettlementCycle(com.dornemex.eas.sscbusiness.contract.SettlementCycleEnum item)
    {
		// As with settlement method, a null cycle leaves the stored value unchanged.
		if (item != null) {
        setInt("settlementCycle", item.getValue());
		}
    }
    public java.math.BigDecimal getFixAmount()
    {
        return getBigDecimal("fixAmount");
    }
    public void setFixAmount(java.math.BigDecimal item)
    {
        setBigDecimal("fixAmount", item);
    }
    /**
     * Unit price is a primitive double while the amount fields are BigDecimal, so it carries
     * binary floating-point rounding.
     */
    public double getUnitPrice()
    {
        return getDouble("unitPrice");
    }
    public void setUnitPrice(double item)
    {
        setDouble("unitPrice", item);
    }
    public com.dornemex.eas.basedata.assistant.MeasureUnitInfo getUnit()
    {
        return (com.dornemex.eas.basedata.assistant.MeasureUnitInfo)get("unit");
    }
    public void setUnit(com.dornemex.eas.basedata.assistant.MeasureUnitInfo item)
    {
        put("unit", item);
    }
    public java.math.BigDecimal getComputeAmount()
    {
        return getBigDecimal("computeAmount");
    }
    public void setComputeAmount(java.math.BigDecimal item)
    {
        setBigDecimal("computeAmount", item);
    }
    public String getExplain()
    {
        return getString("explain");
    }
    public void setExplain(String item)
    {
        setString("explain", item);
    }
    public java.math.BigDecimal getSettlementCycleAmount()
    {
        return getBigDecimal("settlementCycleAmount");
    }
    public void setSettlementCycleAmount(java.math.BigDecimal item)
    {
        setBigDecimal("settlementCycleAmount", item);
    }
    /**
     * Builds a new BOSObjectType from this entry's fixed type key on each call.
     */
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("1172ACC3");
    }
}

/*
 * Bill data object that links one ItemInfo under the key item and holds a BigDecimal formulaValue,
 * both in the inherited keyed store. The default constructor uses "id" as the primary-key field.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxItemBillInfo extends TaxBaseBillInfo implements Serializable 
{
    public AbstractTaxItemBillInfo()
    {
        this("id");
    }
    protected AbstractTaxItemBillInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo getItem()
    {
        // The cast assumes an ItemInfo was put under this key; any other stored type fails here.
        return (com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo)get("item");
    }
    public void setItem(com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo item)
    {
        put("item", item);
    }
    public java.math.BigDecimal getFormulaValue()
    {
        return getBigDecimal("formulaValue");
    }
    public void setFormulaValue(java.math.BigDecimal item)
    {
        setBigDecimal("formulaValue", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("ED4D060A");
    }
}

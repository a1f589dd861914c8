/*
 * Bill data object that holds a tax amount and a business amount as BigDecimal values under the
 * keys taxAmt and bizAmt in the inherited keyed store. The default constructor uses "id" as the
 * primary-key field, and getBOSType returns a fixed type code.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxIncidenceBillInfo extends TaxBaseBillInfo implements Serializable 
{
    public AbstractTaxIncidenceBillInfo()
    {
        this("id");
    }
    protected AbstractTaxIncidenceBillInfo(String pkField)
    {
        super(pkField);
    }
    public java.math.BigDecimal getTaxAmt()
    {
        return getBigDecimal("taxAmt");
    }
    public void setTaxAmt(java.math.BigDecimal item)
    {
        setBigDecimal("taxAmt", item);
    }
    public java.math.BigDecimal getBizAmt()
    {
        return getBigDecimal("bizAmt");
    }
    public void setBizAmt(java.math.BigDecimal item)
    {
        setBigDecimal("bizAmt", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("F18FE79B");
    }
}

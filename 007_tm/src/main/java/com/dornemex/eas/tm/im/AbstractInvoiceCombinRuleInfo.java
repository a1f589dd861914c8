/*
 * Stores an invoice combination rule record as keyed properties: an id, a type enum kept as its
 * string value, and a list flag.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractInvoiceCombinRuleInfo extends com.dornemex.eas.framework.BillBaseInfo implements Serializable 
{
    public AbstractInvoiceCombinRuleInfo()
    {
        this("id");
    }
    protected AbstractInvoiceCombinRuleInfo(String pkField)
    {
        super(pkField);
    }
    public com.dornemex.bos.util.BOSUuid getId()
    {
        // The id is kept under "id", the same key that the no-arg constructor hands on as the
        // primary key field.
        return getBOSUuid("id");
    }
    public void setId(com.dornemex.bos.util.BOSUuid item)
    {
        setBOSUuid("id", item);
    }
    public InvoiceCombinRuleType getType()
    {
        return InvoiceCombinRuleType.getEnum(getString("type"));
    }
    public void setType(InvoiceCombinRuleType item)
    {
		// A null argument is skipped, so the previous type stays in place.
		if (item != null) {
        setString("type", item.getValue());
		}
    }
    public boolean isIsList()
    {
        return getBoolean("isList");
    }
    public void setIsList(boolean item)
    {
        setBoolean("isList", item);
    }
@SuppressWarnings("unchecked")
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("95EBA688");
    }
}

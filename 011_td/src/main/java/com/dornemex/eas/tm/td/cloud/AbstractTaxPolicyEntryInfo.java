/*
 * Represents one child line of a tax policy. Its only field is the back-reference to the owning
 * TaxPolicyInfo, stored under "parent".
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxPolicyEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractTaxPolicyEntryInfo()
    {
        this("id");
    }
    protected AbstractTaxPolicyEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:税务政策's 父对象（parent is TaxPolicy）(parent)property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxPolicyInfo getParent()
    {
        return (com.dornemex.eas.tm.td.cloud.TaxPolicyInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.TaxPolicyInfo item)
    {
        // Only sets the back-reference. It does not add this line to the policy's "entrys"
        // collection, so the two links are set independently.
        put("parent", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("5BB58DE9");
    }
}

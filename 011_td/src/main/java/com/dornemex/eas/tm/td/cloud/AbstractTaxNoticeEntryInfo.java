/*
 * Represents one child line of a tax notice. Its only field is the back-reference to the owning
 * TaxNoticeInfo, stored under "parent".
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractTaxNoticeEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractTaxNoticeEntryInfo()
    {
        this("id");
    }
    protected AbstractTaxNoticeEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * Object:税务公告's 父对象（parent is TaxNotice）(parent)property 
     */
    public com.dornemex.eas.tm.td.cloud.TaxNoticeInfo getParent()
    {
        return (com.dornemex.eas.tm.td.cloud.TaxNoticeInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.td.cloud.TaxNoticeInfo item)
    {
        // Only sets the back-reference. It does not add this line to the notice's "entrys"
        // collection, so the two links are set independently.
        put("parent", item);
    }
    @Override
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("B1EEB403");
    }
}

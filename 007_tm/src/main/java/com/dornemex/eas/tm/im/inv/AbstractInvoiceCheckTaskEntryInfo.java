/*
 * Holds one row of a platform check task, linking it to its parent task and to one tax plate, both
 * as object references stored by field name.
 */
package com.dornemex.eas.tm.im.inv;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBillEntryBaseInfo;

import java.io.Serializable;

public class AbstractInvoiceCheckTaskEntryInfo extends CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractInvoiceCheckTaskEntryInfo()
    {
        // Passes "id" as the primary-key field name to the protected constructor.
        this("id");
    }
    protected AbstractInvoiceCheckTaskEntryInfo(String pkField)
    {
        super(pkField);
    }
    /**
     * 获取父类
     */
    public com.dornemex.eas.tm.im.inv.InvoiceCheckTaskInfo getParent()
    {
        return (com.dornemex.eas.tm.im.inv.InvoiceCheckTaskInfo)get("parent");
    }
    public void setParent(com.dornemex.eas.tm.im.inv.InvoiceCheckTaskInfo item)
    {
        put("parent", item);
    }
    /**
     * 获取税盘
     */
    public com.dornemex.eas.tm.im.basedata.TaxPlateInfo getTaxPlate()
    {
        return (com.dornemex.eas.tm.im.basedata.TaxPlateInfo)get("taxPlate");
    }
    public void setTaxPlate(com.dornemex.eas.tm.im.basedata.TaxPlateInfo item)
    {
        put("taxPlate", item);
    }
    /**
     * 获取boID
     */
    @Override
    public BOSObjectType getBOSType()
    {
        // A new type object is made per call from this entry type's fixed id string.
        return new BOSObjectType("0D2AC68E");
    }
}

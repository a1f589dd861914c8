/*
 * Holds one filing row of a VAT archive: declaration, receipt, duty-paid proof and attachment
 * strings plus a ScottareItemM type, each kept in the inherited store under its property key, with
 * a parent link back to the VATArchivesInfo header.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.util.BOSObjectType;

import java.io.Serializable;

public class AbstractVATArchivesEntryInfo extends com.dornemex.eas.framework.CoreBillEntryBaseInfo implements Serializable 
{
    public AbstractVATArchivesEntryInfo()
    {
        this("id");
    }
    protected AbstractVATArchivesEntryInfo(String pkField)
    {
        super(pkField);
    }
    public VATArchivesInfo getParent()
    {
        return (VATArchivesInfo)get("parent");
    }
    public void setParent(VATArchivesInfo item)
    {
        put("parent", item);
    }
    public String getDeclaration()
    {
        return getString("declaration");
    }
    public void setDeclaration(String item)
    {
        setString("declaration", item);
    }
    public String getReceipt()
    {
        return getString("receipt");
    }
    public void setReceipt(String item)
    {
        setString("receipt", item);
    }
    public String getDutyPaidProof()
    {
        return getString("dutyPaidProof");
    }
    public void setDutyPaidProof(String item)
    {
        setString("dutyPaidProof", item);
    }
    public ScottareItemM getScottareType()
    {
        // The enum is stored as its value string and is converted back through
        // ScottareItemM.getEnum on each read.
        return ScottareItemM.getEnum(getString("scottareType"));
    }
    public void setScottareType(ScottareItemM item)
    {
		// A null argument writes nothing, so the previously stored scottareType stays in place
		// rather than being cleared.
		if (item != null) {
        setString("scottareType", item.getValue());
		}
    }
    public String getAttachment()
    {
        return getString("attachment");
    }
    public void setAttachment(String item)
    {
        setString("attachment", item);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("DAD2358C");
    }
}

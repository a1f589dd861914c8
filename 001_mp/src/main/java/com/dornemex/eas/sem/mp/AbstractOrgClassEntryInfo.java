/*
 * Declares no properties of its own; it only passes "id" as the pkField argument to DataBaseInfo
 * and fixes the type key that getBOSType reports.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

public class AbstractOrgClassEntryInfo extends DataBaseInfo implements Serializable
{
    public AbstractOrgClassEntryInfo()
    {
        this("id");
    }
    protected AbstractOrgClassEntryInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("5D3E24A8");
    }
}

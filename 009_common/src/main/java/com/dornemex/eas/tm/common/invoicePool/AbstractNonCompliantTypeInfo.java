/*
 * Defines a data record with no properties of its own beyond those of DataBaseInfo, keyed on "id"
 * by default and reporting its own fixed BOS type code.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.DataBaseInfo;

import java.io.Serializable;

public class AbstractNonCompliantTypeInfo extends DataBaseInfo implements Serializable 
{
    public AbstractNonCompliantTypeInfo()
    {
        this("id");
    }
    protected AbstractNonCompliantTypeInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("B554B40D");
    }
}

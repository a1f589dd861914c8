/*
 * Declares no properties of its own on top of CoreBaseInfo; it passes "id" as pkField and reports
 * a fixed type key.
 */
package com.dornemex.eas.sem.mp;

import java.io.Serializable;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseInfo;

public class AbstractSolutionRelaCompanyInfo extends CoreBaseInfo implements Serializable
{
    public AbstractSolutionRelaCompanyInfo()
    {
        this("id");
    }
    protected AbstractSolutionRelaCompanyInfo(String pkField)
    {
        super(pkField);
    }
    public BOSObjectType getBOSType()
    {
        return new BOSObjectType("064E287C");
    }
}

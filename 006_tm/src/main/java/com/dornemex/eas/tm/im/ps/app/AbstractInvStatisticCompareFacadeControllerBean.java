/*
 * Abstract report controller bean that joins the statistic comparison facade interface to the
 * report framework and reports a fixed business object type.
 */
package com.dornemex.eas.tm.im.ps.app;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.app.CommRptBaseControllerBean;

public abstract class AbstractInvStatisticCompareFacadeControllerBean extends CommRptBaseControllerBean implements InvStatisticCompareFacadeController
{
    protected AbstractInvStatisticCompareFacadeControllerBean()
    {
    }

    protected BOSObjectType getBOSType()
    {
        // The type string is fixed, and subclasses inherit it unless they override getBOSType.
        return new BOSObjectType("29FAB982");
    }
}

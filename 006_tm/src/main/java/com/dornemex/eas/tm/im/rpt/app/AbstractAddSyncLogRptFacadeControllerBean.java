/*
 * Provides an abstract report controller base that implements AddSyncLogRptFacadeController and
 * reports a fixed BOSObjectType built from a constant string for this report.
 */
package com.dornemex.eas.tm.im.rpt.app;

import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.report.app.CommRptBaseControllerBean;

public abstract class AbstractAddSyncLogRptFacadeControllerBean extends CommRptBaseControllerBean implements AddSyncLogRptFacadeController
{
    protected AbstractAddSyncLogRptFacadeControllerBean()
    {
    }
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("D1530289");
    }
}

/*
 * Declares the remote report facade for relation matching, built on the common report controller.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.report.app.CommRptBaseController;
import com.dornemex.eas.framework.report.util.RptParams;

import java.rmi.RemoteException;

public interface RelationMatchFacadeController extends CommRptBaseController
{
    /**
     * Both operations take and return RptParams, the report framework's parameter carrier.
     */
    public RptParams getData(Context ctx, RptParams params) throws BOSException, EASBizException, RemoteException;

    public RptParams match(Context ctx, RptParams params) throws BOSException, EASBizException, RemoteException;

}

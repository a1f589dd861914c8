// Stand-in for the platform's com.dornemex.eas.fi.rpt.app.ReportBaseController.
package com.dornemex.eas.fi.rpt.app;

public interface ReportBaseController extends VirtualSheetParamController
{
    void audit(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException, java.rmi.RemoteException;
    void unAudit(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException, java.rmi.RemoteException;
}

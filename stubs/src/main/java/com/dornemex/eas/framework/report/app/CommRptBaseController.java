// Stand-in for the platform's com.dornemex.eas.framework.report.app.CommRptBaseController.
package com.dornemex.eas.framework.report.app;

public interface CommRptBaseController extends com.dornemex.bos.framework.ejb.BizController
{
    com.dornemex.eas.framework.report.util.RptParams createTempTable(com.dornemex.bos.Context ctx, com.dornemex.eas.framework.report.util.RptParams params) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException, java.rmi.RemoteException;
    com.dornemex.eas.framework.report.util.RptParams query(com.dornemex.bos.Context ctx, com.dornemex.eas.framework.report.util.RptParams params, int from, int len) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException, java.rmi.RemoteException;
}

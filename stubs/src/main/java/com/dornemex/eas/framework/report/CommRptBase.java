// Stand-in for the platform's com.dornemex.eas.framework.report.CommRptBase.
package com.dornemex.eas.framework.report;

/** Base of report facades: a business object whose calls go to its controller bean in-process. */
public abstract class CommRptBase extends com.dornemex.bos.framework.AbstractBizCtrl implements ICommRptBase
{
    public CommRptBase() { super(); }
    public CommRptBase(com.dornemex.bos.Context ctx) { super(ctx); }
    private com.dornemex.eas.framework.report.app.CommRptBaseController controller() throws com.dornemex.bos.BOSException { return (com.dornemex.eas.framework.report.app.CommRptBaseController) getBizController(); }
    public com.dornemex.eas.framework.report.util.RptParams createTempTable(com.dornemex.eas.framework.report.util.RptParams params) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        try { return controller().createTempTable(getContext(), params); } catch (java.rmi.RemoteException e) { throw new com.dornemex.bos.framework.ejb.EJBRemoteException(e); }
    }
    public com.dornemex.eas.framework.report.util.RptParams query(com.dornemex.eas.framework.report.util.RptParams params, int from, int len) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        try { return controller().query(getContext(), params, from, len); } catch (java.rmi.RemoteException e) { throw new com.dornemex.bos.framework.ejb.EJBRemoteException(e); }
    }
}

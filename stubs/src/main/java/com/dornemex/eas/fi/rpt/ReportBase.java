// Stand-in for the platform's com.dornemex.eas.fi.rpt.ReportBase.
package com.dornemex.eas.fi.rpt;

/** A report bill (a filled book for an organisation and period). */
public abstract class ReportBase extends VirtualSheetParam implements IReportBase
{
    public ReportBase() { super(); }
    public ReportBase(com.dornemex.bos.Context ctx) { super(ctx); }
    private com.dornemex.eas.fi.rpt.app.ReportBaseController ctrl() throws com.dornemex.bos.BOSException { return (com.dornemex.eas.fi.rpt.app.ReportBaseController) getBizController(); }
    public void audit(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        try { ctrl().audit(getContext(), pk); } catch (java.rmi.RemoteException e) { throw new com.dornemex.bos.framework.ejb.EJBRemoteException(e); }
    }
    public void unAudit(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        try { ctrl().unAudit(getContext(), pk); } catch (java.rmi.RemoteException e) { throw new com.dornemex.bos.framework.ejb.EJBRemoteException(e); }
    }
}

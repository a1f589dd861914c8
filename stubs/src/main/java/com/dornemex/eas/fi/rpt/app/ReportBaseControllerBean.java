// Stand-in for the platform's com.dornemex.eas.fi.rpt.app.ReportBaseControllerBean.
package com.dornemex.eas.fi.rpt.app;

/** Server side of report bills: the generic bill save and submit. */
public abstract class ReportBaseControllerBean extends VirtualSheetParamControllerBean implements ReportBaseController
{
    public void audit(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { _audit(ctx, pk); }
    public void unAudit(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { _unAudit(ctx, pk); }
    /** Marks the report audited (subclasses add their rules). */
    protected void _audit(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { setAudited(ctx, pk, com.dornemex.eas.fi.rpt.AuditedStatusEnum.AUDITED); }
    protected void _unAudit(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException { setAudited(ctx, pk, com.dornemex.eas.fi.rpt.AuditedStatusEnum.UNAUDITED); }
    private void setAudited(com.dornemex.bos.Context ctx, com.dornemex.bos.dao.IObjectPK pk, com.dornemex.eas.fi.rpt.AuditedStatusEnum s) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        com.dornemex.bos.dao.IObjectValue v = _getValue(ctx, pk);
        v.put("auditedStatus", Integer.valueOf(s.getValue()));
        _update(ctx, pk, v);
    }
}

// Stand-in for the platform's com.dornemex.eas.fi.rpt.IReportBase.
package com.dornemex.eas.fi.rpt;

public interface IReportBase extends IVirtualSheetParam
{
    void audit(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    void unAudit(com.dornemex.bos.dao.IObjectPK pk) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}

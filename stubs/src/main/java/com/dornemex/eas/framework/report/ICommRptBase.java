// Stand-in for the platform's com.dornemex.eas.framework.report.ICommRptBase.
package com.dornemex.eas.framework.report;

public interface ICommRptBase extends com.dornemex.bos.framework.IBizCtrl
{
    com.dornemex.eas.framework.report.util.RptParams createTempTable(com.dornemex.eas.framework.report.util.RptParams params) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    com.dornemex.eas.framework.report.util.RptParams query(com.dornemex.eas.framework.report.util.RptParams params, int from, int len) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}

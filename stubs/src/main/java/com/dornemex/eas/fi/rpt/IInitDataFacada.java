// Stand-in for the platform's com.dornemex.eas.fi.rpt.IInitDataFacada.
package com.dornemex.eas.fi.rpt;

public interface IInitDataFacada extends com.dornemex.bos.framework.IBizCtrl
{
    /** The current fiscal period of the session's company. */
    com.dornemex.eas.basedata.assistant.PeriodInfo getCurrentFiscal() throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
    /** The current fiscal period of the company. */
    com.dornemex.eas.basedata.assistant.PeriodInfo getCurrentFiscal(com.dornemex.bos.dao.IObjectPK companyPK) throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException;
}

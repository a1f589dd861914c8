/*
 * Exposes one IBizCtrl call, getReportType, which maps a String parameter to a KPITimeTypeEnum
 * value.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.eas.common.EASBizException;

public interface IKPIReportFacade extends IBizCtrl
{
    public KPITimeTypeEnum getReportType(String param) throws BOSException, EASBizException;
}

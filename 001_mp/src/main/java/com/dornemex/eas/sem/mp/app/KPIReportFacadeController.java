/*
 * Facade contract that extends the BI report base facade. It adds getReportType, which returns a
 * KPITimeTypeEnum for a string parameter in the caller's Context.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.bireport.app.BireportBaseFacadeController;
import com.dornemex.eas.sem.mp.KPITimeTypeEnum;

import java.rmi.RemoteException;

public interface KPIReportFacadeController extends BireportBaseFacadeController
{
    public KPITimeTypeEnum getReportType(Context ctx, String param) throws BOSException, EASBizException, RemoteException;
}

/*
 * Declares two business calls for fact KPIs: one takes a period id string, the other a whole
 * calculation-schema object.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.sem.mp.DWCalculateSchemaInfo;

import java.rmi.RemoteException;

public interface DWKPIFacadeController extends BizController
{
	public void calculateFactKpi(Context ctx,String periodId)throws BOSException, RemoteException;
	public void manualCalculateFactKpi(Context ctx,DWCalculateSchemaInfo schemaInfo)throws BOSException, RemoteException;
}

/*
 * Facade contract that returns a list of KPI rows built from the entries of the given parameter
 * map.
 */
package com.dornemex.eas.sem.mp.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface ImportKpiF7FacadeController extends BizController
{
    public List getImportList(Context ctx, Map param) throws BOSException,RemoteException;
}

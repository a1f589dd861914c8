/*
 * Declares the server controller contract for running a formula with a context and a parameter
 * map, and returning a result map.
 */
package com.dornemex.eas.tm.td.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

public interface FormulaFacadeController extends BizController
{
    public Map execute(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
}

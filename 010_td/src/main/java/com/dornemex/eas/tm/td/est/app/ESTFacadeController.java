/*
 * Remote interface for the estimate facade. Each of its three operations takes a context and a
 * parameter map and returns a result map: starting calculation jobs per company, creating reports
 * in batch, and creating one report.
 */
package com.dornemex.eas.tm.td.est.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.Map;

public interface ESTFacadeController extends BizController
{
    /**
     * The bean runs one background job per requested company and returns the started jobs plus any
     * duplicate-task errors.
     */
    public Map calculateAndDeclare(Context ctx, Map paramMap) throws BOSException, EASBizException, RemoteException;
    public Map autoCreateReport(Context ctx, Map paramMap) throws BOSException, EASBizException, RemoteException;
    public Map createReport(Context ctx, Map paramMap) throws BOSException, EASBizException, RemoteException;
}

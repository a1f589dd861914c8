/*
 * Declares the server-side operations on saved query solutions: listing them by query name,
 * reading one's detail, saving, setting or clearing a default, and removing one. Every operation
 * takes the Context first and may throw BOSException, EASBizException or RemoteException.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public abstract interface IMSolutionFacadeController extends BizController
{
    public abstract List getSolutionList(Context ctx ,String queryName)
        throws BOSException, EASBizException, RemoteException;
    public abstract Map getSolutionDetail(Context ctx ,String solutionId)
        throws BOSException, EASBizException, RemoteException;
    public abstract String saveSolution(Context ctx ,String queryName ,String solutionName ,String solutionData)
        throws BOSException, EASBizException, RemoteException;
    /**
     * Setting and clearing a default both take the same pair of query name and solution id.
     */
    public abstract void setDefaultSolution(Context ctx ,String queryName ,String solutionId)
        throws BOSException, EASBizException, RemoteException;
    public abstract void removeSolution(Context ctx ,String queryName ,String solutionId)
        throws BOSException, EASBizException, RemoteException;
    public abstract Map getQrySolResMap(Context ctx)
        throws BOSException, EASBizException, RemoteException;
    public abstract void unSetDefaultSolution(Context ctx ,String queryName ,String solutionId)
        throws BOSException, EASBizException, RemoteException;
}

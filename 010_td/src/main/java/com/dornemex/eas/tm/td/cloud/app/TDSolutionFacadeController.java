/*
 * Declares remote operations for the saved query solutions of a UI: listing them, reading one,
 * saving by name, deleting, setting or clearing the per-user default, and fetching localised texts
 * for the solution panel. parentUIName selects which UI's solutions an operation touches.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.ejb.BizController;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface TDSolutionFacadeController extends BizController
{
    public List getSolutionList(Context ctx, String parentUIName) throws BOSException, EASBizException,RemoteException;
    public Map getSolutionDetail(Context ctx, String solutionId) throws BOSException, EASBizException,RemoteException;
    /**
     * Returns the id of the saved solution; TDSolutionFacadeControllerBean returns null when any
     * argument is null.
     */
    public String saveSolution(Context ctx, String solutionName, String parentUIName, String filterStr) throws BOSException, EASBizException,RemoteException;
    public void setDefaultSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException,RemoteException;
    public void removeSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException,RemoteException;
    public Map getQrySolResMap(Context ctx) throws BOSException, EASBizException,RemoteException;
    public void unSetDefaultSolution(Context ctx, String parentUIName, String solutionId) throws BOSException, EASBizException,RemoteException;
}

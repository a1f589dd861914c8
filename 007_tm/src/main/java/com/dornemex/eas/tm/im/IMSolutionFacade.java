/*
 * Client-side business control for saved solutions, covering listing, detail lookup, save, remove
 * and the default flag. Each public method obtains the business controller, passes it the current
 * context and the caller's arguments, and returns its result unchanged. Any RemoteException from
 * the controller is rewrapped as EJBRemoteException, while BOSException and EASBizException
 * propagate as declared. Both constructors register this object as the IIMSolutionFacade
 * implementation.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.app.IMSolutionFacadeController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class IMSolutionFacade extends AbstractBizCtrl implements IIMSolutionFacade
{
    public IMSolutionFacade()
    {
        super();
        registerInterface(IIMSolutionFacade.class, this);
    }
    public IMSolutionFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IIMSolutionFacade.class, this);
    }
    /**
     * IMSolutionFacadeFactory uses the same type key when it creates instances of this control.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("3272E6FE");
    }
    /**
     * Casts the framework-supplied controller; every delegate method below calls this afresh
     * instead of caching the result.
     */
    private IMSolutionFacadeController getController() throws BOSException
    {
        return (IMSolutionFacadeController)getBizController();
    }
    public List getSolutionList(String parentUIName) throws BOSException, EASBizException
    {
        try {
            return getController().getSolutionList(getContext(), parentUIName);
        }
        catch (RemoteException err) {
            // Rewrapping keeps RemoteException out of the method signature, and every method below
            // repeats this pattern.
            throw new EJBRemoteException(err);
        }
    }
    public Map getSolutionDetail(String solutionId) throws BOSException, EASBizException
    {
        try {
            return getController().getSolutionDetail(getContext(), solutionId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns whatever string the controller produces for the save; the filter arrives as a plain
     * string and is not parsed here.
     */
    public String saveSolution(String solutionName, String parentUIName, String filterJsonStr) throws BOSException, EASBizException
    {
        try {
            return getController().saveSolution(getContext(), solutionName, parentUIName, filterJsonStr);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes the UI name first and the solution id second, in the same order as removeSolution and
     * unSetDefaultSolution.
     */
    public void setDefaultSolution(String parentUIName, String solutionId) throws BOSException, EASBizException
    {
        try {
            getController().setDefaultSolution(getContext(), parentUIName, solutionId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void removeSolution(String parentUIName, String solutionId) throws BOSException, EASBizException
    {
        try {
            getController().removeSolution(getContext(), parentUIName, solutionId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The only call here that needs nothing beyond the context; the returned Map is untyped, so
     * its contents are set by the controller.
     */
    public Map getQrySolResMap() throws BOSException, EASBizException
    {
        try {
            return getController().getQrySolResMap(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Counterpart of setDefaultSolution, with the same arguments in the same order.
     */
    public void unSetDefaultSolution(String parentUIName, String solutionId) throws BOSException, EASBizException
    {
        try {
            getController().unSetDefaultSolution(getContext(), parentUIName, solutionId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}

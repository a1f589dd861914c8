/*
 * Business-control delegate for saved query solutions, grouped by the parentUIName screen key:
 * listing, detail lookup, save, default marking and unmarking, and removal. Every method fetches
 * the framework's TDSolutionFacadeController, passes it the current Context plus its arguments,
 * and returns the controller's result as is. RemoteException is rewrapped as EJBRemoteException;
 * the declared BOS and business exceptions pass straight through. getType's code matches the one
 * TDSolutionFacadeFactory uses.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.app.TDSolutionFacadeController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class TDSolutionFacade extends AbstractBizCtrl implements ITDSolutionFacade
{
    public TDSolutionFacade()
    {
        super();
        // Registration happens in both constructors so the interface is available whichever way
        // the facade is built.
        registerInterface(ITDSolutionFacade.class, this);
    }
    public TDSolutionFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITDSolutionFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("28CBBBA2");
    }
    private TDSolutionFacadeController getController() throws BOSException
    {
        // Plain cast of the framework controller; another controller type would fail with
        // ClassCastException.
        return (TDSolutionFacadeController)getBizController();
    }
    /**
     *查询列表
     *@param parentUIName 界面标识
     */
    public List getSolutionList(String parentUIName) throws BOSException, EASBizException
    {
        try {
            return getController().getSolutionList(getContext(), parentUIName);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *查询详情
     *@param solutionId 方案ID
     */
    public Map getSolutionDetail(String solutionId) throws BOSException, EASBizException
    {
        try {
            // Takes only the solution ID, with no screen key, unlike the methods that change
            // solutions.
            return getController().getSolutionDetail(getContext(), solutionId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *保存方案
     *@param solutionName 方案名称
     *@param parentUIName 界面标识
     *@param filterJsonStr 数据JSON
     */
    public String saveSolution(String solutionName, String parentUIName, String filterJsonStr) throws BOSException, EASBizException
    {
        try {
            // Returns the controller's String result directly; the JSON text is forwarded without
            // parsing or validation here.
            return getController().saveSolution(getContext(), solutionName, parentUIName, filterJsonStr);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *设为默认
     *@param parentUIName 界面标识
     *@param solutionId 方案ID
     */
    public void setDefaultSolution(String parentUIName, String solutionId) throws BOSException, EASBizException
    {
        try {
            // Returns nothing, so success is signalled only by the absence of an exception; the
            // same holds for removeSolution and unSetDefaultSolution.
            getController().setDefaultSolution(getContext(), parentUIName, solutionId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *删除方案
     *@param parentUIName 界面标识
     *@param solutionId 方案ID
     */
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
     *获取查询列的map
     */
    public Map getQrySolResMap() throws BOSException, EASBizException
    {
        try {
            // Needs no arguments beyond the Context, so its result cannot vary with a screen key
            // or solution ID.
            return getController().getQrySolResMap(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    /**
     * Mirror of setDefaultSolution with the same argument order, screen key first and solution ID
     * second, so swapping the two strings would not be caught by the compiler.
     */
    public void unSetDefaultSolution(String parentUIName,String solutionId)throws BOSException,EASBizException
    {
        try {
        	getController().unSetDefaultSolution(getContext(), parentUIName, solutionId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
}

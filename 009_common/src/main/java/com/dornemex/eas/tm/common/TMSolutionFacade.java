/*
 * Implements ITMSolutionFacade by delegation: each method obtains the TMSolutionFacadeController
 * from the framework, calls the matching controller method with the current Context first, and
 * returns its result. RemoteException is wrapped in EJBRemoteException, and the other declared
 * exceptions pass through. Solutions are addressed by parentUIName together with solutionId,
 * except in getSolutionDetail, which takes only the id.
 */
package com.dornemex.eas.tm.common;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.app.TMSolutionFacadeController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class TMSolutionFacade extends AbstractBizCtrl implements ITMSolutionFacade
{
    public TMSolutionFacade()
    {
        super();
        // Both constructors register ITMSolutionFacade, so either way of building the object binds
        // it to that interface.
        this.registerInterface(ITMSolutionFacade.class, this);
    }

    public TMSolutionFacade(Context ctx)
    {
        super(ctx);
        this.registerInterface(ITMSolutionFacade.class, this);
    }

    public BOSObjectType getType()
    {
        // Must stay equal to the type code in TMSolutionFacadeFactory, which creates instances by
        // it.
        return new BOSObjectType("D2F81D2C");
    }

    private TMSolutionFacadeController getController() throws BOSException
    {
        // The cast fails with ClassCastException if the framework returns a controller of another
        // type.
        return (TMSolutionFacadeController) this.getBizController();
    }

    /**
     * 获取方案列表
     *
     * @param parentUIName
     *            父界面uiName
     * @return Id和方案名称的集合
     */
    public List getSolutionList(String parentUIName) throws BOSException, EASBizException
    {
        try
        {
            // The Context from getContext() always goes first, and the remaining arguments follow
            // in the interface's order.
            return this.getController().getSolutionList(getContext(), parentUIName);
        }
        catch (RemoteException err)
        {
            // Only RemoteException is converted, which keeps RemoteException out of the facade's
            // signatures.
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 获取查询方案明细
     *
     * @param solutionId
     *            方案Id
     */
    public Map getSolutionDetail(String solutionId) throws BOSException, EASBizException
    {
        try
        {
            return this.getController().getSolutionDetail(getContext(), solutionId);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 保存查询方案
     * 
     * @param solutionName
     *            方案名称
     * @param parentUIName
     *            父界面uiName
     * @param filterJsonStr
     *            筛选条件Json字符串
     * @return 方案Id
     */
    public String saveSolution(String solutionName, String parentUIName, String filterJsonStr)
            throws BOSException, EASBizException
    {
        try
        {
            // filterJsonStr is forwarded as an unparsed string, and the returned String comes
            // straight from the controller.
            return this.getController().saveSolution(getContext(), solutionName, parentUIName, filterJsonStr);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 设置为默认
     *
     * @param parentUIName
     *            父界面uiName
     * @param solutionId
     *            方案Id
     */
    public void setDefaultSolution(String parentUIName, String solutionId) throws BOSException, EASBizException
    {
        try
        {
            // setDefaultSolution, unSetDefaultSolution and removeSolution all take the same
            // parentUIName and solutionId pair.
            this.getController().setDefaultSolution(getContext(), parentUIName, solutionId);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 获取所有功能有方案的父界面uiName和方案Id
     */
    public Map getQrySolResMap() throws BOSException, EASBizException
    {
        try
        {
            // Takes no argument beyond the Context, so the contents of the map are decided by the
            // controller and that Context alone.
            return this.getController().getQrySolResMap(getContext());
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 取消默认
     *
     * @param parentUIName
     *            父界面uiName
     * @param solutionId
     *            方案Id
     */
    public void unSetDefaultSolution(String parentUIName, String solutionId) throws BOSException, EASBizException
    {
        try
        {
            this.getController().unSetDefaultSolution(getContext(), parentUIName, solutionId);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * 删方案
     *
     * @param parentUIName
     *            父界面uiName
     * @param solutionId
     *            方案Id
     */
    public void removeSolution(String parentUIName, String solutionId) throws BOSException, EASBizException
    {
        try
        {
            // Nothing is returned, so success is signalled only by not throwing.
            this.getController().removeSolution(getContext(), parentUIName, solutionId);
        }
        catch (RemoteException err)
        {
            throw new EJBRemoteException(err);
        }
    }

}

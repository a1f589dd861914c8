/*
 * Client-side business control for IPlayWithTaxFacade: each method fetches the
 * PlayWithTaxFacadeController from the framework, calls the same-named controller method with the
 * current Context first and the caller's arguments after it, and returns the result. A
 * RemoteException from the controller is rethrown wrapped in EJBRemoteException, while
 * BOSException and EASBizException pass straight through. The type code returned by getType
 * matches the one PlayWithTaxFacadeFactory uses to create this facade.
 */
package com.dornemex.eas.tm.common.help.pwt;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.help.pwt.app.PlayWithTaxFacadeController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PlayWithTaxFacade extends AbstractBizCtrl implements IPlayWithTaxFacade
{
    public PlayWithTaxFacade()
    {
        super();
        // Both constructors register this object as the IPlayWithTaxFacade implementation; the
        // second one also takes a Context to pass to the base class.
        registerInterface(IPlayWithTaxFacade.class, this);
    }
    public PlayWithTaxFacade(Context ctx)
    {
        super(ctx);
        registerInterface(IPlayWithTaxFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("B9A84AA4");
    }
    private PlayWithTaxFacadeController getController() throws BOSException
    {
        // The cast expects the framework's controller for this type to be a
        // PlayWithTaxFacadeController; any other object fails with ClassCastException.
        return (PlayWithTaxFacadeController)getBizController();
    }
    /**
     *判断是否需要更新帮助文档
     */
    public boolean isNeedUpdateArticle() throws BOSException, EASBizException
    {
        try {
            return getController().isNeedUpdateArticle(getContext());
        }
        catch (RemoteException err) {
            // The same wrapping is repeated in every method, so callers never see a raw
            // RemoteException.
            throw new EJBRemoteException(err);
        }
    }
    /**
     *更新上次获取时间
     */
    public void updateLastUpdateTime() throws BOSException, EASBizException
    {
        try {
            getController().updateLastUpdateTime(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取相关的帮助文档
     */
    public Map getArticleData(String[] articleids, String module) throws BOSException, EASBizException
    {
        try {
            return getController().getArticleData(getContext(), articleids, module);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *更新是否是最新的信息
     */
    public void updateIsNew(String id) throws BOSException, EASBizException
    {
        try {
            getController().updateIsNew(getContext(), id);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *查询请求数据
     */
    public IObjectCollection getRequestData() throws BOSException, EASBizException
    {
        try {
            return getController().getRequestData(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *保存帮助文档数据
     */
    public void stroreArticleData(List resultModelList) throws BOSException, EASBizException
    {
        try {
            // The list is forwarded as given; its element type is not checked here.
            getController().stroreArticleData(getContext(), resultModelList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *调用web获取帮助文档
     */
    public Map getArticleDataFromWEB(ArrayList articleIDs, String module) throws BOSException, EASBizException
    {
        try {
            // Takes an ArrayList of ids, unlike the String array taken by getArticleData.
            return getController().getArticleDataFromWEB(getContext(), articleIDs, module);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

/*
 * Business-control delegate for the module's cloud-facing queries and batch operations. Each
 * public method fetches the framework-supplied controller, hands it the current Context plus the
 * caller's arguments, and returns its result untouched. A RemoteException from the controller is
 * rethrown as EJBRemoteException. getType's type code is the same one TDCloudFacadeFactory uses to
 * create instances, so the two must change together.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.framework.AbstractBizCtrl;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.app.TDCloudFacadeController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class TDCloudFacade extends AbstractBizCtrl implements ITDCloudFacade
{
    public TDCloudFacade()
    {
        super();
        // Both constructors register this object under ITDCloudFacade, so either construction path
        // exposes the same interface.
        registerInterface(ITDCloudFacade.class, this);
    }
    public TDCloudFacade(Context ctx)
    {
        super(ctx);
        registerInterface(ITDCloudFacade.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("4AE4C40B");
    }
    private TDCloudFacadeController getController() throws BOSException
    {
        // A plain cast: if getBizController yields another controller type, a ClassCastException
        // results rather than a BOSException.
        return (TDCloudFacadeController)getBizController();
    }
    /**
     *批量操作
     *@param bosType 业务对象类型
     *@param methodName 操作方法名
     *@param billIDs 单据ID数组
     */
    public Map batchOperation(String bosType, String methodName, String[] billIDs) throws BOSException, EASBizException
    {
        try {
            // The Context is read on each call, not cached, so the facade always uses the context
            // it currently holds.
            return getController().batchOperation(getContext(), bosType, methodName, billIDs);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *查询当前任务列表
     */
    public List getWfrAssignList() throws BOSException, EASBizException
    {
        try {
            return getController().getWfrAssignList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Unlike the two methods above, the three tax list queries declare only BOSException, so no
     * EASBizException can pass through them from the controller.
     */
    public List getTaxNoticeList() throws BOSException
    {
        try {
            return getController().getTaxNoticeList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public List getTaxPostList() throws BOSException
    {
        try {
            return getController().getTaxPostList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public List getTaxPolicyList() throws BOSException
    {
        try {
            return getController().getTaxPolicyList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}

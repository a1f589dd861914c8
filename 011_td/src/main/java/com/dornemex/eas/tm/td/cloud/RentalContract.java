/*
 * Client-side business object for the rental contract bill. Each public getter passes the value of
 * getContext() and its own arguments to the RentalContractController returned by
 * getBizController(), then returns the controller's result. A java.rmi.RemoteException is rethrown
 * as EJBRemoteException. BOSException and EASBizException pass through unchanged.
 * RentalContractFactory creates instances with the same type string that getType() returns.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.app.RentalContractController;

import java.rmi.RemoteException;

public class RentalContract extends CoreBillBase implements IRentalContract
{
    public RentalContract()
    {
        super();
        // Both constructors make this registration, so an instance is registered under
        // IRentalContract whichever constructor built it.
        registerInterface(IRentalContract.class, this);
    }
    public RentalContract(Context ctx)
    {
        super(ctx);
        registerInterface(IRentalContract.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built on every call. The literal must stay equal to the one in
        // RentalContractFactory, because only the literals themselves keep the two in step.
        return new BOSObjectType("986B3A8A");
    }
    private RentalContractController getController() throws BOSException
    {
        // The cast is unchecked. If the base class supplies a controller of another type, every
        // getter below fails here with a ClassCastException.
        return (RentalContractController)getBizController();
    }
    /**
     *获取租赁合同集合
     *@return
     */
    public RentalContractCollection getRentalContractCollection() throws BOSException
    {
        try {
            // Wrapping the exception keeps java.rmi.RemoteException out of the throws clause. Each
            // getter below repeats the same pattern.
            return getController().getRentalContractCollection(getContext());
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取租赁合同集合
     *@param view 查询视图
     *@return
     */
    public RentalContractCollection getRentalContractCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return	getController().getRentalContractCollection(getContext(), view);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取租赁合同集合
     *@param oql 查询语句
     *@return
     */
    public RentalContractCollection getRentalContractCollection(String oql) throws BOSException
    {
        try {
            return getController().getRentalContractCollection(getContext(),oql);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
/**
     *通过OQL查询获得第一条数据信息
     *@param oql 查询语句
     *@return
     */
    public RentalContractInfo getRentalContractInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The single-record getters also declare EASBizException. It is not caught, so it
            // reaches the caller exactly as the controller threw it.
            return getController().getRentalContractInfo(getContext(),oql);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

    /**
     *获取租赁合同信息
     *@param pk 主键
     *@return
     */
    public RentalContractInfo getRentalContractInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getRentalContractInfo(getContext(),pk);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

    /**
     *获取租赁合同信息
     *@param pk 主键
     *@param selector 取值
     *@return
     */
    public RentalContractInfo getRentalContractInfo(IObjectPK pk,SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is forwarded unchanged with the key; this is the only getter that
            // passes one.
            return getController().getRentalContractInfo(getContext(),pk,selector);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}

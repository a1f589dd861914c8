/*
 * Client-side business object for the qualification bill. Each public getter passes the value of
 * getContext() and its own arguments to the QualificationController returned by
 * getBizController(), then returns the controller's result. A java.rmi.RemoteException from the
 * controller is rethrown as EJBRemoteException. BOSException and EASBizException pass through
 * unchanged. Instances come from QualificationFactory, which uses the same type string that
 * getType() returns.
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
import com.dornemex.eas.tm.td.cloud.app.QualificationController;

import java.rmi.RemoteException;

public class Qualification extends CoreBillBase implements IQualification
{
    public Qualification()
    {
        super();
        // Both constructors make this registration, so an instance is registered under
        // IQualification whichever constructor built it.
        registerInterface(IQualification.class, this);
    }
    public Qualification(Context ctx)
    {
        super(ctx);
        registerInterface(IQualification.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built on every call. Its literal must stay equal to the one in
        // QualificationFactory, because only the literals themselves keep the two in step.
        return new BOSObjectType("15609B3B");
    }
    private QualificationController getController() throws BOSException
    {
        // The cast is unchecked. If the base class supplies a controller of another type, every
        // getter below fails here with a ClassCastException.
        return (QualificationController)getBizController();
    }
    /**
     *获取资质集合
     *@return
     */
    public QualificationCollection getQualificationCollection() throws BOSException
    {
        try {
            // Wrapping the exception keeps java.rmi.RemoteException out of the throws clause. Each
            // getter below repeats the same pattern.
            return getController().getQualificationCollection(getContext());
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取资质集合
     *@param view 查询视图
     *@return
     */
    public QualificationCollection getQualificationCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return	getController().getQualificationCollection(getContext(), view);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取资质集合
     *@param oql 查询语句
     *@return
     */
    public QualificationCollection getQualificationCollection(String oql) throws BOSException
    {
        try {
            return getController().getQualificationCollection(getContext(),oql);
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
    public QualificationInfo getQualificationInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The single-record getters also declare EASBizException. It is not caught, so it
            // reaches the caller exactly as the controller threw it.
            return getController().getQualificationInfo(getContext(),oql);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

    /**
     *获取资质信息
     *@param pk 主键
     *@return
     */
    public QualificationInfo getQualificationInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getQualificationInfo(getContext(),pk);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

    /**
     *获取资质信息
     *@param pk 主键
     *@param selector 取值
     *@return
     */
    public QualificationInfo getQualificationInfo(IObjectPK pk,SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is forwarded unchanged along with the key; this is the only getter that
            // passes one.
            return getController().getQualificationInfo(getContext(),pk,selector);
        }
        catch(RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}

/*
 * Client-side business object for EdgeParam records, built the same way as EdgeGroup. Each method
 * gets the EdgeParamController via getBizController, prepends this object's Context, forwards the
 * call and returns the result as is. Single records are fetched by primary key, by key plus a
 * SelectorItemCollection, or by OQL. Collections are fetched with no argument, by an
 * EntityViewInfo, or by OQL. Every RemoteException is rewrapped as EJBRemoteException.
 */
package com.dornemex.eas.sem.mp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.sem.mp.app.EdgeParamController;
import java.rmi.RemoteException;

public class EdgeParam extends DataBase implements IEdgeParam
{
    /**
     * Both constructors register this object under IEdgeParam, and only the second passes a
     * Context to DataBase.
     */
    public EdgeParam()
    {
        super();
        registerInterface(IEdgeParam.class, this);
    }
    public EdgeParam(Context ctx)
    {
        super(ctx);
        registerInterface(IEdgeParam.class, this);
    }
    /**
     * Uses the same type string as EdgeParamFactory, so a change in one must be mirrored in the
     * other.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("9BD2B810");
    }
    /**
     * Casts the controller the framework provides; a mismatched controller type throws
     * ClassCastException here, before any call is made.
     */
    private EdgeParamController getController() throws BOSException
    {
        return (EdgeParamController)getBizController();
    }
    public EdgeParamInfo getEdgeParamInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getEdgeParamInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public EdgeParamInfo getEdgeParamInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getEdgeParamInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public EdgeParamInfo getEdgeParamInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getEdgeParamInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The no-argument form passes no selection argument at all, only the Context.
     */
    public EdgeParamCollection getEdgeParamCollection() throws BOSException
    {
        try {
            return getController().getEdgeParamCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public EdgeParamCollection getEdgeParamCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getEdgeParamCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public EdgeParamCollection getEdgeParamCollection(String oql) throws BOSException
    {
        try {
            return getController().getEdgeParamCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

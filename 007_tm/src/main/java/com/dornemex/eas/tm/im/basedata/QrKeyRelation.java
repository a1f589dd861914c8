/*
 * Gives read-only lookups of QrKeyRelation data, by primary key or by OQL for single records and
 * by view or OQL for collections. Each method gets a QrKeyRelationController through
 * getController, passes the Context from the ObjectBase parent plus its own arguments, and returns
 * the result unchanged. Every RemoteException is turned into an EJBRemoteException, so callers
 * only deal with the declared BOSException and EASBizException. There are no fields here and no
 * way to write records.
 */
package com.dornemex.eas.tm.im.basedata;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.basedata.app.QrKeyRelationController;

/**
 * The constructors register this instance under IQrKeyRelation after the ObjectBase constructor
 * has finished, whichever of the two is used.
 */
public class QrKeyRelation extends ObjectBase implements IQrKeyRelation
{
    public QrKeyRelation()
    {
        super();
        registerInterface(IQrKeyRelation.class, this);
    }
    /**
     * Passes ctx to ObjectBase; the lookups below read it again on every call through getContext()
     * instead of storing it.
     */
    public QrKeyRelation(Context ctx)
    {
        super(ctx);
        registerInterface(IQrKeyRelation.class, this);
    }
    /**
     * Returns a newly built BOSObjectType made from a fixed code, never a cached instance.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("C8BFF7D4");
    }
    /**
     * If getBizController() gives back an object of another controller type, this cast throws
     * ClassCastException, which reaches the caller without being wrapped.
     */
    private QrKeyRelationController getController() throws BOSException
    {
        return (QrKeyRelationController)getBizController();
    }
    /**
     * Looks up one relation by pk; a null pk is not checked here and goes straight to the
     * controller.
     */
    public QrKeyRelationInfo getQrKeyRelationInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getQrKeyRelationInfo(getContext(), pk);
        } catch (RemoteException err) {
            // Wrapping keeps RemoteException out of the signature; the original exception is
            // handed to the EJBRemoteException constructor.
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Like the pk-only lookup, but also forwards selector to the controller as given.
     */
    public QrKeyRelationInfo getQrKeyRelationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getQrKeyRelationInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Looks up one relation by an OQL string, forwarded as is.
     */
    public QrKeyRelationInfo getQrKeyRelationInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getQrKeyRelationInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection lookups declare only BOSException, so EASBizException never comes out of them.
     */
    public QrKeyRelationCollection getQrKeyRelationCollection() throws BOSException
    {
        try {
            return getController().getQrKeyRelationCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The view goes to the controller unchanged, and the controller applies whatever it contains.
     */
    public QrKeyRelationCollection getQrKeyRelationCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getQrKeyRelationCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection lookup by OQL; this method does no parsing or checking of the string.
     */
    public QrKeyRelationCollection getQrKeyRelationCollection(String oql) throws BOSException
    {
        try {
            return getController().getQrKeyRelationCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

/*
 * Client-side business object for estate certificates that reads single records and collections
 * through EstateCertificateController, passing its own context on each call. A record can be
 * chosen by primary key, by key with a field selector, or by an OQL string. A collection can be
 * read unfiltered, through an entity view, or through OQL. Each of the six reads rethrows
 * RemoteException as EJBRemoteException, so it never escapes the declared signatures.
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
import com.dornemex.eas.tm.td.cloud.app.EstateCertificateController;

import java.rmi.RemoteException;

/**
 * 不动产证
 */
public class EstateCertificate extends CoreBillBase implements IEstateCertificate
{
    public EstateCertificate()
    {
        super();
        // Both constructors register this object under IEstateCertificate. Any new constructor
        // should do the same.
        registerInterface(IEstateCertificate.class, this);
    }
    public EstateCertificate(Context ctx)
    {
        super(ctx);
        registerInterface(IEstateCertificate.class, this);
    }
    public BOSObjectType getType()
    {
        // This type key is the one EstateCertificateFactory uses, so the two must stay equal.
        return new BOSObjectType("2C295DF7");
    }
    private EstateCertificateController getController() throws BOSException
    {
        // Casts the base class's business controller. A controller of another type fails here with
        // a ClassCastException on the first call.
        return (EstateCertificateController)getBizController();
    }
    /**
     *获取集合
     */
    public EstateCertificateCollection getEstateCertificateCollection() throws BOSException
    {
        try {
            // Passes no filter, only the context.
            return getController().getEstateCertificateCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取集合
     */
    public EstateCertificateCollection getEstateCertificateCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // Passes the entity view to the controller unchanged.
            return getController().getEstateCertificateCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取集合
     */
    public EstateCertificateCollection getEstateCertificateCollection(String oql) throws BOSException
    {
        try {
            // Passes the OQL text to the controller unchanged.
            return getController().getEstateCertificateCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取对象
     */
    public EstateCertificateInfo getEstateCertificateInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The single-record reads also declare EASBizException, while the collection reads
            // declare only BOSException.
            return getController().getEstateCertificateInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取对象
     */
    public EstateCertificateInfo getEstateCertificateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is passed along with the key to pick which fields the controller
            // returns.
            return getController().getEstateCertificateInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取对象
     */
    public EstateCertificateInfo getEstateCertificateInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // Chooses the record by an OQL string instead of a key.
            return getController().getEstateCertificateInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
}

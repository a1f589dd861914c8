/*
 * Client-side business object for estate certificate entry rows, built on CoreBillEntryBase and
 * forwarding each read to EstateCertificateEntryController with its own context. A row can be
 * fetched by primary key, by key with a field selector, or by OQL. A collection can be read
 * unfiltered, through an entity view, or through OQL. Every call rethrows RemoteException as
 * EJBRemoteException, so it never escapes the declared signatures.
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
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.app.EstateCertificateEntryController;

import java.rmi.RemoteException;

public class EstateCertificateEntry extends CoreBillEntryBase implements IEstateCertificateEntry
{
    public EstateCertificateEntry()
    {
        super();
        // Both constructors register this object under IEstateCertificateEntry. Any new
        // constructor should do the same.
        registerInterface(IEstateCertificateEntry.class, this);
    }
    public EstateCertificateEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IEstateCertificateEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // This type key is the one EstateCertificateEntryFactory uses, and it differs from the key
        // of the parent certificate object.
        return new BOSObjectType("61A5DCBB");
    }
    private EstateCertificateEntryController getController() throws BOSException
    {
        // Casts the base class's business controller. A controller of another type fails here with
        // a ClassCastException on the first call.
        return (EstateCertificateEntryController)getBizController();
    }
    /**
     *获取对象
     */
    public EstateCertificateEntryInfo getEstateCertificateEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The single-row reads declare EASBizException as well, while the collection reads
            // declare only BOSException.
            return getController().getEstateCertificateEntryInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取对象
     */
    public EstateCertificateEntryInfo getEstateCertificateEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is passed along with the key to choose which fields come back.
            return getController().getEstateCertificateEntryInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取对象
     */
    public EstateCertificateEntryInfo getEstateCertificateEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // Chooses the row by an OQL string instead of a key.
            return getController().getEstateCertificateEntryInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取集合
     */
    public EstateCertificateEntryCollection getEstateCertificateEntryCollection() throws BOSException
    {
        try {
            // Passes no filter, only the context.
            return getController().getEstateCertificateEntryCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取集合
     */
    public EstateCertificateEntryCollection getEstateCertificateEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // Passes the entity view to the controller unchanged.
            return getController().getEstateCertificateEntryCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *获取集合
     */
    public EstateCertificateEntryCollection getEstateCertificateEntryCollection(String oql) throws BOSException
    {
        try {
            // Passes the OQL text to the controller unchanged.
            return getController().getEstateCertificateEntryCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
}

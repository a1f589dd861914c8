/*
 * Delegating object for VATArchivesBackupDataEntry records on CoreBillEntryBase. Its six query
 * methods fetch one VATArchivesBackupDataEntryInfo by key, by key plus selector or by OQL, or a
 * collection by no criteria, by an EntityViewInfo or by OQL. Each call takes the controller from
 * the inherited getBizController, casts it, passes the current context first and converts a
 * RemoteException into an EJBRemoteException. The class keeps no fields of its own.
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
import com.dornemex.eas.tm.td.cloud.app.VATArchivesBackupDataEntryController;

import java.rmi.RemoteException;

public class VATArchivesBackupDataEntry extends CoreBillEntryBase implements IVATArchivesBackupDataEntry
{
    public VATArchivesBackupDataEntry()
    {
        super();
        // Both constructors register under IVATArchivesBackupDataEntry, so registration does not
        // depend on whether a Context was given.
        registerInterface(IVATArchivesBackupDataEntry.class, this);
    }
    public VATArchivesBackupDataEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IVATArchivesBackupDataEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // VATArchivesBackupDataEntryFactory creates instances with the same identifier, so the two
        // literals must stay equal for the factory and this class to name the same type.
        return new BOSObjectType("1CE87BE0");
    }
    private VATArchivesBackupDataEntryController getController() throws BOSException
    {
        // All six query methods go through this cast, so a controller of another class fails with
        // ClassCastException before any remote call.
        return (VATArchivesBackupDataEntryController)getBizController();
    }
    public VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The single-entry getters declare EASBizException as well as BOSException, while the
            // collection getters further down declare only BOSException.
            return getController().getVATArchivesBackupDataEntryInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            // No method declares RemoteException, so wrapping it here is what lets the
            // controller's checked remote failure leave the method at all.
            throw new EJBRemoteException(e);
        }
    }
    public VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is forwarded with the key, and how it shapes the returned entry is
            // decided by the controller.
            return getController().getVATArchivesBackupDataEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public VATArchivesBackupDataEntryInfo getVATArchivesBackupDataEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL string is passed through unchecked, so an empty or null query reaches the
            // controller as given.
            return getController().getVATArchivesBackupDataEntryInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection() throws BOSException
    {
        try {
            return getController().getVATArchivesBackupDataEntryCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getVATArchivesBackupDataEntryCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public VATArchivesBackupDataEntryCollection getVATArchivesBackupDataEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getVATArchivesBackupDataEntryCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

}

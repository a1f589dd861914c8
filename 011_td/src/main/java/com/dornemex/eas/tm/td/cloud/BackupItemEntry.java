/*
 * Forwards every data operation on the BackupItemEntry entity to a BackupItemEntryController. Each
 * method fetches the controller, puts getContext() in front of the caller's arguments, calls the
 * controller method of the same name and returns its result unchanged. A java.rmi.RemoteException
 * from the controller becomes an EJBRemoteException. BOSException and EASBizException pass through
 * as thrown. The class holds no fields of its own, so the context and the controller both come
 * from CoreBillEntryBase, and nothing needs to be called in any order after construction.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.app.BackupItemEntryController;
import java.rmi.RemoteException;

/**
 * Implements IBackupItemEntry by delegation alone. Any method added to that interface needs a
 * wrapper here that follows the same fetch, call and convert pattern.
 */
public class BackupItemEntry extends CoreBillEntryBase implements IBackupItemEntry
{
    /**
     * Both constructors register this instance against IBackupItemEntry once the base constructor
     * has run. Any new constructor should repeat that registerInterface call.
     */
    public BackupItemEntry()
    {
        super();
        registerInterface(IBackupItemEntry.class, this);
    }
    /**
     * Passes ctx to the base class. Every controller call below takes its context from
     * getContext() rather than from a field here.
     */
    public BackupItemEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IBackupItemEntry.class, this);
    }
    /**
     * Builds a new BOSObjectType from the same constant string on every call. Nothing is cached,
     * so each caller gets its own object.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("D4746FC9");
    }
    /**
     * Casts the inherited business controller to BackupItemEntryController. If getBizController
     * returns some other type, the cast throws ClassCastException. A BOSException from the lookup
     * reaches the caller of whichever method asked for the controller.
     */
    private BackupItemEntryController getController() throws BOSException
    {
        return (BackupItemEntryController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is chosen: by primary key, by
     * FilterInfo or by OQL text. Each returns the controller's boolean as it is.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Rethrowing as EJBRemoteException means callers handle the framework's exception type
            // instead of java.rmi's. Every method below repeats this conversion.
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BackupItemEntryInfo getBackupItemEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBackupItemEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same lookup as the key-only form, with the SelectorItemCollection forwarded exactly as the
     * caller gave it.
     */
    public BackupItemEntryInfo getBackupItemEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBackupItemEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BackupItemEntryInfo getBackupItemEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBackupItemEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This overload returns the IObjectPK that the controller produces. The two-argument overload
     * below takes the key from the caller and returns nothing.
     */
    public IObjectPK addnew(BackupItemEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, BackupItemEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Update needs an explicit pk. updatePartial, just below, has no pk argument, so the record it
     * changes can only be identified through the model and selector it passes on.
     */
    public void update(IObjectPK pk, BackupItemEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(BackupItemEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, and EASBizException is not part of this method's contract. The
     * wrap below still compiles, so EJBRemoteException is either a BOSException or an unchecked
     * exception.
     */
    public void updateBigObject(IObjectPK pk, BackupItemEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-key delete returns nothing. The filter and OQL forms further down return an array of
     * keys instead.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The three getPKList forms select all keys, keys matching OQL text, or keys matching a
     * FilterInfo ordered by a SorterItemCollection.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortCol) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sortCol);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare BOSException only. The no-argument form passes nothing but
     * the context, leaving selection to the controller.
     */
    public BackupItemEntryCollection getBackupItemEntryCollection() throws BOSException
    {
        try {
            return getController().getBackupItemEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BackupItemEntryCollection getBackupItemEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBackupItemEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BackupItemEntryCollection getBackupItemEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getBackupItemEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns whatever IObjectPK array the controller gives back for the filter. The OQL overload
     * that follows works the same way.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The array form returns nothing. The pks array goes to the controller unchanged, with no
     * check here for null or empty input.
     */
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

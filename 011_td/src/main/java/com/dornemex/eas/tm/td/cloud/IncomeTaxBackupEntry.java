/*
 * Implements IIncomeTaxBackupEntry for bill entry rows by delegating each data operation to an
 * IncomeTaxBackupEntryController fetched from the business-controller lookup. Every call passes
 * getContext() first, then the caller's arguments without change, and returns the controller's
 * result as is. A RemoteException from the controller is wrapped in EJBRemoteException, since the
 * methods declare only BOSException and EASBizException. The constructors register this object
 * under IIncomeTaxBackupEntry, getType names the entity with a fixed BOSObjectType, and no fields
 * are kept beyond those of CoreBillEntryBase.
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
import com.dornemex.eas.tm.td.cloud.app.IncomeTaxBackupEntryController;
import java.rmi.RemoteException;

/**
 * Built on CoreBillEntryBase, so it serves entry rows rather than a bill header.
 */
public class IncomeTaxBackupEntry extends CoreBillEntryBase implements IIncomeTaxBackupEntry
{
    /**
     * The no-argument form relies on whatever context the superclass sets up; registration runs
     * only after super() returns.
     */
    public IncomeTaxBackupEntry()
    {
        super();
        registerInterface(IIncomeTaxBackupEntry.class, this);
    }
    /**
     * The Context form passes ctx to the superclass; each later call reads the context through
     * getContext().
     */
    public IncomeTaxBackupEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IIncomeTaxBackupEntry.class, this);
    }
    /**
     * A new BOSObjectType is created from the same constant each time; editing the constant alters
     * the reported type.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("8BCD7262");
    }
    /**
     * Looked up on every operation and never stored; a controller of another type makes the cast
     * throw ClassCastException.
     */
    private IncomeTaxBackupEntryController getController() throws BOSException
    {
        return (IncomeTaxBackupEntryController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // The checked RemoteException cannot leave these methods unwrapped, so each catch
            // converts it to EJBRemoteException.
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
    /**
     * Reads one entry by key; the selector and OQL overloads below differ only in what they
     * forward.
     */
    public IncomeTaxBackupEntryInfo getIncomeTaxBackupEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeTaxBackupEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeTaxBackupEntryInfo getIncomeTaxBackupEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeTaxBackupEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeTaxBackupEntryInfo getIncomeTaxBackupEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeTaxBackupEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Yields the IObjectPK the controller returns for the new entry; the next overload takes the
     * key from the caller instead.
     */
    public IObjectPK addnew(IncomeTaxBackupEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns nothing, so the caller must already hold the key it passed.
     */
    public void addnew(IObjectPK pk, IncomeTaxBackupEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, IncomeTaxBackupEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Carries no key, so the entry to change is known to the controller only from the model and
     * selector.
     */
    public void updatePartial(IncomeTaxBackupEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared here, which means EJBRemoteException must be a BOSException or
     * unchecked.
     */
    public void updateBigObject(IObjectPK pk, IncomeTaxBackupEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Removes one entry by key; the filter, OQL and key-array delete forms appear at the end of
     * the class.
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
     * Lists entry keys with no condition; the OQL and filter-with-sorter overloads narrow or order
     * the list.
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
    /**
     * Filter and sorter are forwarded untouched; any ordering comes from the controller.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns every entry the controller gives for no query; this read and its two overloads
     * declare only BOSException.
     */
    public IncomeTaxBackupEntryCollection getIncomeTaxBackupEntryCollection() throws BOSException
    {
        try {
            return getController().getIncomeTaxBackupEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeTaxBackupEntryCollection getIncomeTaxBackupEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getIncomeTaxBackupEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeTaxBackupEntryCollection getIncomeTaxBackupEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getIncomeTaxBackupEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Gives back the controller's key array for the filter; nothing is added or checked here.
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
     * Sends all keys in one controller call; this form returns nothing, unlike the filter and OQL
     * deletes above.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

/*
 * Client-side access to check account entry rows, built on CoreBillEntryBase rather than
 * CoreBillBase but otherwise shaped like the CheckAccount facade, forwarding each call to a
 * CheckAccountEntryController. It offers existence checks, reads of one row or a collection,
 * inserts, full, partial and large-object updates, key listing and several forms of delete. Every
 * method fetches the controller through the inherited getBizController, passes the inherited
 * context first and returns the controller's result untouched. RemoteException is rethrown as
 * EJBRemoteException, and all other exceptions pass through. The class holds no fields, so methods
 * may be called in any order.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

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
import com.dornemex.eas.tm.td.cloud.datamodel.app.CheckAccountEntryController;
import java.rmi.RemoteException;

public class CheckAccountEntry extends CoreBillEntryBase implements ICheckAccountEntry
{
    public CheckAccountEntry()
    {
        super();
        // Both constructors register this instance under ICheckAccountEntry once super has run;
        // without a Context argument the value forwarded later is whatever the inherited
        // getContext returns.
        registerInterface(ICheckAccountEntry.class, this);
    }
    public CheckAccountEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ICheckAccountEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // The type code is fixed; a new BOSObjectType wrapping it is built on each call.
        return new BOSObjectType("94F5488A");
    }
    private CheckAccountEntryController getController() throws BOSException
    {
        // No caching: each public call repeats the lookup and cast, and a controller of the wrong
        // type raises ClassCastException here.
        return (CheckAccountEntryController)getBizController();
    }
    /**
     * The existence answer is the controller's; these three overloads select the row by key, by
     * FilterInfo or by OQL text.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // The method declares only BOSException and EASBizException, so EJBRemoteException
            // must be unchecked or a subtype of one of them.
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
    public CheckAccountEntryInfo getCheckAccountEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckAccountEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAccountEntryInfo getCheckAccountEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckAccountEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The OQL text is not parsed or checked here; the controller receives it exactly as given.
     */
    public CheckAccountEntryInfo getCheckAccountEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckAccountEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns whatever key the controller reports for the new row; the two-argument addnew below
     * takes the key from the caller and returns nothing.
     */
    public IObjectPK addnew(CheckAccountEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, CheckAccountEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, CheckAccountEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, no pk is supplied, so the controller has only the model to identify the row,
     * with the selector passed along with it.
     */
    public void updatePartial(CheckAccountEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This signature declares only BOSException, so callers need not handle EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, CheckAccountEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
     * The three getPKList forms select all rows, rows matching OQL, or rows matching a filter with
     * a sorter, and each returns the controller's key array.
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
     * Collection reads declare only BOSException, unlike the single-row reads above, which also
     * declare EASBizException.
     */
    public CheckAccountEntryCollection getCheckAccountEntryCollection() throws BOSException
    {
        try {
            return getController().getCheckAccountEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAccountEntryCollection getCheckAccountEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCheckAccountEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAccountEntryCollection getCheckAccountEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getCheckAccountEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Delete by filter or OQL hands back the controller's key array, while deletes by one key or a
     * key array return nothing.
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
     * The key array goes to the controller in a single call; this method does no splitting or
     * looping of its own.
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

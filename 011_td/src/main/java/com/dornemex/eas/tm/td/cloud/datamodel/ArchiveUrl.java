/*
 * Client-side access to archive URL records, forwarding every operation to an
 * ArchiveUrlController: existence checks, reads of one record or a collection, inserts, updates,
 * key listing, deletes, and three bulk operations on id sets (cancel, cancelCancel, batchDelete).
 * Each method fetches the controller through the inherited getBizController, passes the inherited
 * context first and returns the controller's answer as is. Only RemoteException is caught, and it
 * is rethrown wrapped in EJBRemoteException. Nothing is stored between calls beyond what DataBase
 * holds, so methods can be called in any order.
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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.ArchiveUrlController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public class ArchiveUrl extends DataBase implements IArchiveUrl
{
    public ArchiveUrl()
    {
        super();
        // Each constructor files this instance under IArchiveUrl after super has run; the
        // no-argument one gives no Context, leaving the forwarded value to the inherited
        // getContext.
        registerInterface(IArchiveUrl.class, this);
    }
    public ArchiveUrl(Context ctx)
    {
        super(ctx);
        registerInterface(IArchiveUrl.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is created from the fixed type code on every call.
        return new BOSObjectType("537B7AD0");
    }
    private ArchiveUrlController getController() throws BOSException
    {
        // Not cached: every public method triggers a fresh lookup and cast, and a mismatched
        // controller type surfaces as ClassCastException.
        return (ArchiveUrlController)getBizController();
    }
    /**
     * Whether the record exists is decided by the controller; this overload selects by key, the
     * next two by FilterInfo and by OQL text.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // EJBRemoteException is thrown though only BOSException and EASBizException are
            // declared, so it must be unchecked or a subtype of one of them.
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
    public ArchiveUrlInfo getArchiveUrlInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getArchiveUrlInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArchiveUrlInfo getArchiveUrlInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getArchiveUrlInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The OQL string is forwarded untouched; any parsing or validation happens in the controller.
     */
    public ArchiveUrlInfo getArchiveUrlInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getArchiveUrlInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller assigns or reports; the two-argument addnew below supplies
     * the key itself and returns nothing.
     */
    public IObjectPK addnew(ArchiveUrlInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, ArchiveUrlInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, ArchiveUrlInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * No pk argument is passed, so the controller works out the target record from the model, with
     * the selector sent next to it.
     */
    public void updatePartial(ArchiveUrlInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so callers need not handle EASBizException for this update.
     */
    public void updateBigObject(IObjectPK pk, ArchiveUrlInfo model) throws BOSException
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
     * The collection reads declare only BOSException, unlike the single-record reads above.
     */
    public ArchiveUrlCollection getArchiveUrlCollection() throws BOSException
    {
        try {
            return getController().getArchiveUrlCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArchiveUrlCollection getArchiveUrlCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getArchiveUrlCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArchiveUrlCollection getArchiveUrlCollection(String oql) throws BOSException
    {
        try {
            return getController().getArchiveUrlCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key array the controller gives back, whereas the single-key and key-array
     * deletes return nothing.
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
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The id set and the returned list are raw types, so element types are not checked at compile
     * time; both pass through unchanged between caller and controller.
     */
    public ArrayList cancel(Set ids) throws BOSException, EASBizException
    {
        try {
            return getController().cancel(getContext(), ids);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same shape as cancel: the whole id set goes to the controller in one call and its raw
     * ArrayList comes back as is.
     */
    public ArrayList cancelCancel(Set ids) throws BOSException, EASBizException
    {
        try {
            return getController().cancelCancel(getContext(), ids);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike the void delete that takes an IObjectPK array, this bulk delete takes a raw Set of
     * ids and returns the controller's raw ArrayList.
     */
    public ArrayList batchDelete(Set ids) throws BOSException, EASBizException
    {
        try {
            return getController().batchDelete(getContext(), ids);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

/*
 * Client-side facade for BackupItem objects. Each method obtains the BackupItemController from
 * getBizController and forwards the call with the held context placed first, returning the
 * controller's result untouched. Any RemoteException is wrapped in EJBRemoteException, so the
 * checked remote exception never reaches callers. No fields are kept beyond the inherited context,
 * so call order does not matter.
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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.cloud.app.BackupItemController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public class BackupItem extends DataBase implements IBackupItem
{
    public BackupItem()
    {
        super();
        // Registration under IBackupItem happens in both constructors after super, so no instance
        // is left unregistered.
        registerInterface(IBackupItem.class, this);
    }
    public BackupItem(Context ctx)
    {
        super(ctx);
        registerInterface(IBackupItem.class, this);
    }
    public BOSObjectType getType()
    {
        // Fixed type code, built as a new BOSObjectType on each call.
        return new BOSObjectType("5B129A29");
    }
    private BackupItemController getController() throws BOSException
    {
        // A controller of the wrong type fails this cast with ClassCastException; a BOSException
        // from the lookup goes straight to the caller.
        return (BackupItemController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Existence check by key; the overloads that follow test by filter or by OQL string.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Only RemoteException is wrapped; BOSException and EASBizException from the
            // controller pass through as declared.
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
    public BackupItemInfo getBackupItemInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Fetches one BackupItemInfo by key. With a selector only the chosen fields are
            // loaded, and the OQL form finds the object by query.
            return getController().getBackupItemInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BackupItemInfo getBackupItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBackupItemInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BackupItemInfo getBackupItemInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBackupItemInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(BackupItemInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key the controller gives the new object; the next overload stores it
            // under a caller-supplied key instead.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, BackupItemInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, BackupItemInfo model) throws BOSException, EASBizException
    {
        try {
            // Replaces the stored object under pk with the model; updatePartial limits the write
            // to the selector's fields.
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(BackupItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, BackupItemInfo model) throws BOSException
    {
        try {
            // Routes to the controller's updateBigObject and, unlike update, declares only
            // BOSException.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Single delete by key; later overloads delete by filter, by OQL string or by key
            // array.
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // Returns keys as an array; the overloads below narrow them by OQL or by filter with a
            // sort order.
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
    public BackupItemCollection getBackupItemCollection() throws BOSException
    {
        try {
            // Collection reads declare only BOSException; the later overloads narrow the result by
            // EntityViewInfo or by OQL.
            return getController().getBackupItemCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BackupItemCollection getBackupItemCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBackupItemCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BackupItemCollection getBackupItemCollection(String oql) throws BOSException
    {
        try {
            return getController().getBackupItemCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Filter and OQL deletes hand back the controller's key array, while the key-array
            // delete returns nothing.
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
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArrayList cancel(Set idList) throws BOSException, EASBizException
    {
        try {
            // cancel, cancelCancel and batchDelete forward the id set untouched and return the
            // controller's ArrayList; an empty or null set reaches the controller unchecked.
            return getController().cancel(getContext(), idList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArrayList cancelCancel(Set idList) throws BOSException, EASBizException
    {
        try {
            return getController().cancelCancel(getContext(), idList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ArrayList batchDelete(Set idList) throws BOSException, EASBizException
    {
        try {
            return getController().batchDelete(getContext(), idList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

/*
 * Client-side facade for BackupDataType objects. Every method fetches the BackupDataTypeController
 * through getBizController and forwards its arguments unchanged, adding the context this facade
 * holds as the first argument, then returns the controller's result as given. A RemoteException
 * from the call is wrapped in EJBRemoteException, so the checked remote exception never leaves
 * these methods. The facade keeps no state of its own beyond the inherited context, so its methods
 * may be called in any order.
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
import com.dornemex.eas.tm.td.cloud.app.BackupDataTypeController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public class BackupDataType extends DataBase implements IBackupDataType
{
    public BackupDataType()
    {
        super();
        // Both constructors register this object as the IBackupDataType implementation after super
        // has run, with or without a Context.
        registerInterface(IBackupDataType.class, this);
    }
    public BackupDataType(Context ctx)
    {
        super(ctx);
        registerInterface(IBackupDataType.class, this);
    }
    public BOSObjectType getType()
    {
        // Fixed type code for the entity, built as a new object on each call.
        return new BOSObjectType("2312B21A");
    }
    private BackupDataTypeController getController() throws BOSException
    {
        // Cast from the inherited controller. A controller of another type fails with
        // ClassCastException, and a BOSException from the lookup passes straight to the caller.
        return (BackupDataTypeController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Asks the controller whether an object with this key exists; the two overloads below
            // ask the same by filter and by OQL string.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // The RemoteException is handed to the wrapper; the same catch ends every method in
            // this class.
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
    public BackupDataTypeInfo getBackupDataTypeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Loads one object by key. The next overload adds a selector choosing which fields are
            // loaded, and the OQL overload names the object by query.
            return getController().getBackupDataTypeInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BackupDataTypeInfo getBackupDataTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBackupDataTypeInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BackupDataTypeInfo getBackupDataTypeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBackupDataTypeInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(BackupDataTypeInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key the controller assigns to the new object; the overload below stores
            // the model under a key the caller supplies.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, BackupDataTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, BackupDataTypeInfo model) throws BOSException, EASBizException
    {
        try {
            // Writes the whole model under pk; updatePartial writes only the fields named in its
            // selector.
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(BackupDataTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, BackupDataTypeInfo model) throws BOSException
    {
        try {
            // Same forwarding as update but routed to the controller's updateBigObject, and
            // declaring only BOSException.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Deletes one object by key; the overloads further down delete by filter, by OQL
            // string or by an array of keys.
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // Key lists come back as arrays; the overloads below narrow them by OQL or by a filter
            // plus sort order.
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
    public BackupDataTypeCollection getBackupDataTypeCollection() throws BOSException
    {
        try {
            // Collection reads declare only BOSException; the overloads below narrow the result
            // with an EntityViewInfo or an OQL string.
            return getController().getBackupDataTypeCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BackupDataTypeCollection getBackupDataTypeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBackupDataTypeCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BackupDataTypeCollection getBackupDataTypeCollection(String oql) throws BOSException
    {
        try {
            return getController().getBackupDataTypeCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The filter and OQL deletes return the controller's key array, while the key-array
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
            // cancel, cancelCancel and batchDelete each pass a set of ids and return the
            // controller's ArrayList as is; an empty or null set goes to the controller unchecked.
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

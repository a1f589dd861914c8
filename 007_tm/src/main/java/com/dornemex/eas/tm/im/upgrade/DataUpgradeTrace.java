/*
 * Business-object facade for data-upgrade trace records, offering create, read, update, delete,
 * key listing and upgrade calls through IDataUpgradeTrace. Each method fetches the controller from
 * the base and passes this object's context along with its own arguments. Any RemoteException is
 * rethrown as EJBRemoteException, so callers see only BOS and business exceptions. Both
 * constructors register this instance under IDataUpgradeTrace after calling super.
 */
package com.dornemex.eas.tm.im.upgrade;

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
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.eas.tm.im.upgrade.app.DataUpgradeTraceController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public class DataUpgradeTrace extends ObjectBase implements IDataUpgradeTrace
{
    public DataUpgradeTrace()
    {
        super();
        registerInterface(IDataUpgradeTrace.class, this);
    }
    public DataUpgradeTrace(Context ctx)
    {
        super(ctx);
        registerInterface(IDataUpgradeTrace.class, this);
    }
    public BOSObjectType getType()
    {
        // Same type code as AbstractDataUpgradeTraceInfo.getBOSType.
        return new BOSObjectType("8BB7D94C");
    }
    private DataUpgradeTraceController getController() throws BOSException
    {
        // The cast relies on the base returning a DataUpgradeTraceController for this type.
        return (DataUpgradeTraceController)getBizController();
    }
    
    /**
     * The three exists overloads differ only in how the record is selected: by key, by filter or
     * by an OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    /**
     * Reads one record by key; the overload that takes a selector also passes it on to choose
     * which properties are read.
     */
    public DataUpgradeTraceInfo getDataUpgradeTraceInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDataUpgradeTraceInfo(getContext(), pk);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    public DataUpgradeTraceInfo getDataUpgradeTraceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getDataUpgradeTraceInfo(getContext(), pk, selector);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    public DataUpgradeTraceInfo getDataUpgradeTraceInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getDataUpgradeTraceInfo(getContext(), oql);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    /**
     * There are two addnew forms: this one returns the key of the new record, and the next one
     * saves it under a key the caller supplies.
     */
    public IObjectPK addnew(DataUpgradeTraceInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    public void addnew(IObjectPK pk, DataUpgradeTraceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    public void update(IObjectPK pk, DataUpgradeTraceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    /**
     * Passes the selector together with the model so that only the named properties are updated,
     * unlike update, which passes the whole model.
     */
    public void updatePartial(DataUpgradeTraceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    /**
     * Declares only BOSException, so business exceptions are not part of this call's signature.
     */
    public void updateBigObject(IObjectPK pk, DataUpgradeTraceInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    /**
     * The getPKList overloads return keys for all records, for an OQL match, or for a filter with
     * a sort order.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    /**
     * The collection getters declare only BOSException, as updateBigObject does.
     */
    public DataUpgradeTraceCollection getDataUpgradeTraceCollection() throws BOSException
    {
        try {
            return getController().getDataUpgradeTraceCollection(getContext());
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    public DataUpgradeTraceCollection getDataUpgradeTraceCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getDataUpgradeTraceCollection(getContext(), view);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    public DataUpgradeTraceCollection getDataUpgradeTraceCollection(String oql) throws BOSException
    {
        try {
            return getController().getDataUpgradeTraceCollection(getContext(), oql);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    /**
     * Deleting by filter or by OQL returns the controller's key array; the single-key and
     * key-array forms return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    /**
     * Passes the list of ids on and returns the controller's result map unchanged.
     */
    public Map executeUpgrade(List ids) throws BOSException, EASBizException
    {
        try {
            return getController().executeUpgrade(getContext(), ids);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    /**
     * Runs the upgrade for a single trace record and returns the controller's map.
     */
    public Map doDataUpgrade(DataUpgradeTraceInfo info) throws BOSException, EASBizException
    {
        try {
            return getController().doDataUpgrade(getContext(), info);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    /**
     * Returns the trace collection the controller selects for the given subsystem string.
     */
    public DataUpgradeTraceCollection checkNeedDataUpgrade(String subsystem) throws BOSException, EASBizException
    {
        try {
            return getController().checkNeedDataUpgrade(getContext(), subsystem);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
    /**
     * Hands the ids to the controller and returns its map; the check itself is done there.
     */
    public Map checkUseDefaultFilter(List ids) throws BOSException, EASBizException
    {
        try {
            return getController().checkUseDefaultFilter(getContext(), ids);
        } catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    
}

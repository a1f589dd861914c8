/*
 * Acts as the local entry point for data source records: each method passes the held context and
 * its arguments straight to a DataSourceController and hands back what it returns. Both
 * constructors call registerInterface with IDataSource once the parent constructor has run. No
 * method adds logic of its own. The only step besides forwarding is catching RemoteException and
 * throwing EJBRemoteException, so the signatures list BOSException and EASBizException but never
 * RemoteException. The methods cover existence checks, single reads, creation, full, partial and
 * large-object updates, key lists, collection reads and deletes.
 */
package com.dornemex.eas.tm.td.basedata;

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
import com.dornemex.eas.tm.td.basedata.app.DataSourceController;
import java.rmi.RemoteException;

public class DataSource extends DataBase implements IDataSource
{
    public DataSource()
    {
        super();
        registerInterface(IDataSource.class, this);
    }
    public DataSource(Context ctx)
    {
        super(ctx);
        registerInterface(IDataSource.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("AF4374B7");
    }
    /**
     * The cast runs on every call, so a controller of the wrong type fails with ClassCastException
     * only when some method is first used, not at construction.
     */
    private DataSourceController getController() throws BOSException
    {
        return (DataSourceController)getBizController();
    }
    /**
     * All three exists forms return the controller's boolean as is; they differ only in whether a
     * key, a filter or an OQL string selects the data source.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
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
     * Reads one data source by key; the next two forms add a selector or use OQL text instead of a
     * key.
     */
    public DataSourceInfo getDataSourceInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDataSourceInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataSourceInfo getDataSourceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getDataSourceInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataSourceInfo getDataSourceInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getDataSourceInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Here the controller supplies the new key and returns it; the two-argument form below stores
     * the model under a key the caller chooses.
     */
    public IObjectPK addnew(DataSourceInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, DataSourceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update and updateBigObject both take a key and the model, while updatePartial takes a
     * selector and no key; only updateBigObject leaves EASBizException out of its signature.
     */
    public void update(IObjectPK pk, DataSourceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(DataSourceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, DataSourceInfo model) throws BOSException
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
     * Key lists come back as arrays: for every record, for an OQL string, or for a filter and
     * sorter together.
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
     * The collection reads throw only BOSException, and the view or OQL argument goes to the
     * controller unchanged.
     */
    public DataSourceCollection getDataSourceCollection() throws BOSException
    {
        try {
            return getController().getDataSourceCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataSourceCollection getDataSourceCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getDataSourceCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataSourceCollection getDataSourceCollection(String oql) throws BOSException
    {
        try {
            return getController().getDataSourceCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter and OQL deletes return an array of keys from the controller; the single-key and
     * array-of-keys forms return void.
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
            // As in every method here, a RemoteException is never let through; it leaves as
            // EJBRemoteException, which Java accepts only because that type is unchecked or a
            // declared one.
            throw new EJBRemoteException(err);
        }
    }
}

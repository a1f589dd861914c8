/*
 * Forwards every IDataFetchEntry operation on data fetch entry records to the business controller
 * held by the CoreBillEntryBase superclass. Each public method gets that controller through
 * getController, puts the current Context in front of the caller's arguments, and hands the
 * controller's result back unchanged. A java.rmi.RemoteException from the controller call is
 * caught and rethrown as EJBRemoteException, so callers never handle RemoteException themselves.
 * The only state in use is what the superclass keeps. No call order is needed beyond constructing
 * the object.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchEntryController;
import java.rmi.RemoteException;

public class DataFetchEntry extends CoreBillEntryBase implements IDataFetchEntry
{
    /**
     * Both constructors register this object under IDataFetchEntry, so the registration holds
     * whichever one is used. This one gives the superclass no Context, while the next one passes
     * the caller's.
     */
    public DataFetchEntry()
    {
        super();
        registerInterface(IDataFetchEntry.class, this);
    }
    /**
     * The Context given here goes to the superclass constructor. Every method below sends
     * getContext() to the controller as the first argument of each call.
     */
    public DataFetchEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IDataFetchEntry.class, this);
    }
    /**
     * Builds a fresh BOSObjectType from the same fixed string on each call instead of keeping one
     * instance.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("C9435925");
    }
    /**
     * Casts the superclass's business controller to DataFetchEntryController. If getBizController
     * yields any other type, this throws ClassCastException before any controller call. A
     * BOSException from here is not caught by the RemoteException handlers below and reaches
     * callers as is.
     */
    private DataFetchEntryController getController() throws BOSException
    {
        return (DataFetchEntryController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is picked out: by primary key, by
     * FilterInfo or by an OQL string. Each returns the controller's boolean without change.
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
     * Loads one entry by primary key. The overloads below add a SelectorItemCollection to the key
     * or take an OQL string in its place.
     */
    public DataFetchEntryInfo getDataFetchEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDataFetchEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataFetchEntryInfo getDataFetchEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getDataFetchEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataFetchEntryInfo getDataFetchEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getDataFetchEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the primary key the controller reports for the stored model. The overload below
     * takes the key from the caller instead and returns nothing.
     */
    public IObjectPK addnew(DataFetchEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, DataFetchEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update names the record by pk and passes the whole model. updatePartial takes no key, so
     * which record and fields it touches rest on the model and selector alone.
     */
    public void update(IObjectPK pk, DataFetchEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(DataFetchEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, this declares only BOSException, so EASBizException cannot leave here as a
     * checked exception.
     */
    public void updateBigObject(IObjectPK pk, DataFetchEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes the single record with this key. The overloads further down take a FilterInfo or OQL
     * and return the controller's IObjectPK array, or take a key array and return nothing.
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
     * With no arguments the controller is asked for every key. The overloads narrow the list with
     * OQL, or with a FilterInfo plus a sorter for the order.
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
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sort) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sort);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare only BOSException. They cover all records, an EntityViewInfo
     * view or an OQL string.
     */
    public DataFetchEntryCollection getDataFetchEntryCollection() throws BOSException
    {
        try {
            return getController().getDataFetchEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataFetchEntryCollection getDataFetchEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getDataFetchEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataFetchEntryCollection getDataFetchEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getDataFetchEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns whatever IObjectPK array the controller gives back for the records matched by the
     * filter.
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
     * The whole key array goes to the controller in one call rather than looping over
     * delete(IObjectPK) here.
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

/*
 * Serves the IDataFetchFieldsMapping operations on field mapping records by delegating each one to
 * the controller that the CoreBillEntryBase superclass supplies. A call fetches the controller,
 * prepends the object's Context to the unchanged arguments, and returns whatever the controller
 * produces. A RemoteException raised during that call is wrapped in EJBRemoteException, so
 * RemoteException never reaches callers directly. No state lives in this class itself. Any method
 * may be called once the object is built.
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
import com.dornemex.eas.tm.td.cloud.datamodel.app.DataFetchFieldsMappingController;
import java.rmi.RemoteException;

public class DataFetchFieldsMapping extends CoreBillEntryBase implements IDataFetchFieldsMapping
{
    /**
     * Each constructor registers this instance as the IDataFetchFieldsMapping implementation, so
     * either way of creating it leaves the registration in place. Only the second one hands a
     * Context to the superclass.
     */
    public DataFetchFieldsMapping()
    {
        super();
        registerInterface(IDataFetchFieldsMapping.class, this);
    }
    /**
     * The Context passed here goes to the superclass. getContext() supplies the first argument of
     * every controller call in this class.
     */
    public DataFetchFieldsMapping(Context ctx)
    {
        super(ctx);
        registerInterface(IDataFetchFieldsMapping.class, this);
    }
    /**
     * Returns a new BOSObjectType made from a fixed string on every call. Nothing is cached
     * between calls.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("7958CD88");
    }
    /**
     * A plain cast of the superclass's controller. If it is not a
     * DataFetchFieldsMappingController, a ClassCastException is thrown. A BOSException from this
     * lookup passes straight through the RemoteException catches.
     */
    private DataFetchFieldsMappingController getController() throws BOSException
    {
        return (DataFetchFieldsMappingController)getBizController();
    }
    /**
     * These exists overloads pick a record by key, by FilterInfo or by OQL, and report the
     * controller's answer as it comes.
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
     * Fetches one mapping by key. The two overloads that follow take a SelectorItemCollection as
     * well, or use an OQL string in place of the key.
     */
    public DataFetchFieldsMappingInfo getDataFetchFieldsMappingInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getDataFetchFieldsMappingInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataFetchFieldsMappingInfo getDataFetchFieldsMappingInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getDataFetchFieldsMappingInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataFetchFieldsMappingInfo getDataFetchFieldsMappingInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getDataFetchFieldsMappingInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller decides the key and this returns it. The next overload stores the model under
     * a key the caller provides.
     */
    public IObjectPK addnew(DataFetchFieldsMappingInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, DataFetchFieldsMappingInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Replaces the record named by pk with the model. updatePartial has no key parameter, so the
     * model and selector are all the controller gets to work from.
     */
    public void update(IObjectPK pk, DataFetchFieldsMappingInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(DataFetchFieldsMappingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, not EASBizException, unlike the other write methods here.
     */
    public void updateBigObject(IObjectPK pk, DataFetchFieldsMappingInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Removes one record by key. Later overloads delete by FilterInfo or OQL and return an
     * IObjectPK array, or delete a whole key array.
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
     * Returns every key the controller lists. The overloads restrict the list by OQL, or by a
     * filter with a SorterItemCollection for order.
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
     * The three collection getters throw only BOSException. They fetch all mappings, those in an
     * EntityViewInfo, or those an OQL string selects.
     */
    public DataFetchFieldsMappingCollection getDataFetchFieldsMappingCollection() throws BOSException
    {
        try {
            return getController().getDataFetchFieldsMappingCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataFetchFieldsMappingCollection getDataFetchFieldsMappingCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getDataFetchFieldsMappingCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public DataFetchFieldsMappingCollection getDataFetchFieldsMappingCollection(String oql) throws BOSException
    {
        try {
            return getController().getDataFetchFieldsMappingCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The returned key array is exactly what the controller reports for this filter.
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
     * Hands the entire key array to the controller in a single call.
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

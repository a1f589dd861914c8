/*
 * Gives calling code one object for working with ContractEntry rows, an entry type built on
 * CoreBillEntryBase. Each method obtains ContractEntryController through getBizController, adds
 * getContext() as the first argument and returns the controller's result unchanged. A
 * RemoteException from any call becomes an EJBRemoteException, and the other declared exceptions
 * pass straight through. The operations are the standard entity set: existence checks, reads by
 * key or query, add, full and partial update, delete, and key or collection listing.
 */
package com.dornemex.eas.tm.td.est;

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
import com.dornemex.eas.tm.td.est.app.ContractEntryController;
import java.rmi.RemoteException;

public class ContractEntry extends CoreBillEntryBase implements IContractEntry
{
    /**
     * Both constructors register this object as IContractEntry; only the Context form fixes the
     * context that every call below passes on.
     */
    public ContractEntry()
    {
        super();
        registerInterface(IContractEntry.class, this);
    }
    public ContractEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IContractEntry.class, this);
    }
    /**
     * Builds a new BOSObjectType from a fixed identifier string on every call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("E37C8D5D");
    }
    /**
     * Not cached: each operation fetches the controller afresh, and a controller of any other type
     * fails the cast.
     */
    private ContractEntryController getController() throws BOSException
    {
        return (ContractEntryController)getBizController();
    }
    /**
     * The key form; the FilterInfo and OQL forms that follow answer the same question for a
     * condition or a query.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Wrapped because RemoteException appears in no throws clause of this class.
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
     * Three ways to load one entry: by key, by key with a selector naming the properties to fetch,
     * or by OQL.
     */
    public ContractEntryInfo getContractEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getContractEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractEntryInfo getContractEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getContractEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractEntryInfo getContractEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getContractEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller assigned; the next overload stores the entry under a key the
     * caller gives instead.
     */
    public IObjectPK addnew(ContractEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, ContractEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Writes the model to the entry with key pk. updatePartial below has no key parameter, so its
     * model must carry its own id, and only the selector's properties are written.
     */
    public void update(IObjectPK pk, ContractEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(ContractEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes the same arguments as update but calls a separate controller method, and declares only
     * BOSException.
     */
    public void updateBigObject(IObjectPK pk, ContractEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes one key and returns nothing; the FilterInfo and OQL variants later return the
     * controller's key array.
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
     * Key listing: all keys, keys matching an OQL string, or keys matching a filter in the order
     * the SorterItemCollection gives.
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
    public IObjectPK[] getPKList(FilterInfo finfo, SorterItemCollection receiver) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), finfo, receiver);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Loads entries as a ContractEntryCollection: all of them, those matching an EntityViewInfo,
     * or those matching an OQL string.
     */
    public ContractEntryCollection getContractEntryCollection() throws BOSException
    {
        try {
            return getController().getContractEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractEntryCollection getContractEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getContractEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractEntryCollection getContractEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getContractEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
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
     * Sends the whole key array to the controller in one call, exactly as given.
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

/*
 * Client-side facade for the entry rows of a contract-detail bill, built on CoreBillEntryBase and
 * exposed as IContractDetailEntry. Each method looks up the ContractDetailEntryController anew,
 * calls it with the current context followed by the caller's own arguments, and hands back its
 * result untouched. No field is kept, so successive calls share only what the base class holds.
 * Any RemoteException from the controller is caught and rethrown as EJBRemoteException, so the
 * declared exceptions stay limited to BOSException and EASBizException.
 */
package com.dornemex.eas.sscbusiness.contract.app;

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
import java.rmi.RemoteException;

public class ContractDetailEntry extends CoreBillEntryBase implements IContractDetailEntry
{
    public ContractDetailEntry()
    {
        super();
        // Registration follows super(), so this instance is recorded under IContractDetailEntry
        // only after the CoreBillEntryBase part is built.
        registerInterface(IContractDetailEntry.class, this);
    }
    /**
     * Passes the given Context to CoreBillEntryBase before registering; the body otherwise matches
     * the no-argument constructor.
     */
    public ContractDetailEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IContractDetailEntry.class, this);
    }
    public BOSObjectType getType()
    {
        // Builds a fresh BOSObjectType from the fixed string each time it is called instead of
        // reusing one instance.
        return new BOSObjectType("1172ACC3");
    }
    private ContractDetailEntryController getController() throws BOSException
    {
        // A controller of any other type makes this cast throw ClassCastException. Because the
        // receiver is evaluated before the arguments, a lookup failure surfaces before
        // getContext() runs.
        return (ContractDetailEntryController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The exists overloads identify the row by key, by FilterInfo or by OQL string, and
            // each returns the controller's boolean unchanged.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // The RemoteException is passed whole into EJBRemoteException, so its cause stays
            // available to the caller.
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
    public ContractDetailEntryInfo getContractDetailEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Loads a single row by key. The overloads after it add a SelectorItemCollection, or
            // replace the key with an OQL string.
            return getController().getContractDetailEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractDetailEntryInfo getContractDetailEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getContractDetailEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractDetailEntryInfo getContractDetailEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getContractDetailEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(ContractDetailEntryInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key the controller assigns. The two-argument form below supplies its own
            // key and gets nothing back.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, ContractDetailEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, ContractDetailEntryInfo model) throws BOSException, EASBizException
    {
        try {
            // update replaces the row under the given key, while updatePartial sends the model
            // with a selector for the controller to apply.
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(ContractDetailEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, ContractDetailEntryInfo model) throws BOSException
    {
        try {
            // Declares only BOSException, unlike the other update methods.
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
            // Every key when called with no argument. The overloads restrict the list by OQL, or
            // by a filter plus a SorterItemCollection.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sic);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractDetailEntryCollection getContractDetailEntryCollection() throws BOSException
    {
        try {
            // These collection getters declare only BOSException.
            return getController().getContractDetailEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractDetailEntryCollection getContractDetailEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getContractDetailEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractDetailEntryCollection getContractDetailEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getContractDetailEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // The filter and OQL deletes return a key array from the controller, while the
            // key-array delete below returns nothing.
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
}

/*
 * Client-side facade for contract-detail bills. Each public method fetches the business controller
 * from the BillBase parent, calls the matching controller method with the current context followed
 * by the caller's arguments, and returns the controller's result unchanged. The class keeps no
 * state of its own and looks the controller up again on every call, so whatever getBizController
 * resolves at that moment serves the request. Every call catches RemoteException and rethrows it
 * as EJBRemoteException, which is why none of these methods lists RemoteException in its throws
 * clause. Both constructors register this instance under IContractDetail once the parent
 * constructor has run.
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
import com.dornemex.eas.framework.BillBase;
import java.rmi.RemoteException;

public class ContractDetail extends BillBase implements IContractDetail
{
    public ContractDetail()
    {
        super();
        // Java runs super() first, so the instance is registered under IContractDetail only after
        // the BillBase part exists; the Context constructor below repeats the same step.
        registerInterface(IContractDetail.class, this);
    }
    /**
     * Hands the caller's Context to BillBase and then registers, where the no-argument form
     * registers without supplying one.
     */
    public ContractDetail(Context ctx)
    {
        super(ctx);
        registerInterface(IContractDetail.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is created from the same fixed string on every call; nothing is
        // cached between calls.
        return new BOSObjectType("600CA8EF");
    }
    private ContractDetailController getController() throws BOSException
    {
        // The cast throws ClassCastException if getBizController yields anything other than a
        // ContractDetailController. Callers evaluate this receiver before getContext(), so a
        // BOSException from the lookup arises before the context is read.
        return (ContractDetailController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The three exists overloads differ only in how the record is named: by key, by
            // FilterInfo or by an OQL string. Each returns the controller's answer as it is.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Wrapping keeps the checked RemoteException out of the signature, and the original
            // exception goes to the EJBRemoteException constructor. Every method below uses the
            // same pattern.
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
    public ContractDetailInfo getContractDetailInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Loads one record by key. The next overload also passes a SelectorItemCollection, and
            // the third names the record by OQL instead of a key.
            return getController().getContractDetailInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractDetailInfo getContractDetailInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getContractDetailInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractDetailInfo getContractDetailInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getContractDetailInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK addnew(ContractDetailInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key the controller produces for the new record. The overload below takes
            // the key from the caller and returns nothing.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, ContractDetailInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, ContractDetailInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(ContractDetailInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector travels with the model, and the controller decides which fields it
            // writes.
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, ContractDetailInfo model) throws BOSException
    {
        try {
            // Declares only BOSException, unlike update and updatePartial.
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
            // With no argument, this returns every key the controller reports. The overloads
            // narrow the list by OQL, or by a FilterInfo together with a SorterItemCollection.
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
    public ContractDetailCollection getContractDetailCollection() throws BOSException
    {
        try {
            // The three collection getters declare no EASBizException, unlike the key-list getters
            // above.
            return getController().getContractDetailCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractDetailCollection getContractDetailCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getContractDetailCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractDetailCollection getContractDetailCollection(String oql) throws BOSException
    {
        try {
            return getController().getContractDetailCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Deletes by filter or by OQL return the controller's key array, while deleting an
            // explicit key array returns nothing.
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

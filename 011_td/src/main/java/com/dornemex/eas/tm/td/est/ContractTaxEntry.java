/*
 * Client-side access object for ContractTaxEntryInfo records, built on CoreBillEntryBase and
 * published as IContractTaxEntry. Every public operation fetches the ContractTaxEntryController
 * through getBizController, passes getContext() as the first argument and returns the controller's
 * result unchanged. A RemoteException from the controller call is wrapped in an
 * EJBRemoteException, so it never appears on a public signature. The object keeps no fields of its
 * own; the context comes from the constructor that built it, and nothing is cached between calls.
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
import com.dornemex.eas.tm.td.est.app.ContractTaxEntryController;
import java.rmi.RemoteException;

public class ContractTaxEntry extends CoreBillEntryBase implements IContractTaxEntry
{
    /**
     * No-argument form leaves the context to the base class; registerInterface runs only after
     * super() has finished and records this object as the IContractTaxEntry implementation.
     */
    public ContractTaxEntry()
    {
        super();
        registerInterface(IContractTaxEntry.class, this);
    }
    /**
     * The Context given here is the one getContext() later hands to every controller call, so all
     * operations on this object share it.
     */
    public ContractTaxEntry(Context ctx)
    {
        super(ctx);
        registerInterface(IContractTaxEntry.class, this);
    }
    /**
     * A new BOSObjectType is built from the fixed code on every call, so returned instances are
     * never shared between calls.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("461D3ABC");
    }
    /**
     * The controller is looked up again on each call rather than stored. The cast throws
     * ClassCastException if getBizController returns another controller type, and a BOSException
     * from the lookup passes through unwrapped.
     */
    private ContractTaxEntryController getController() throws BOSException
    {
        return (ContractTaxEntryController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is picked out: a key here, then a
     * FilterInfo, then an OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Only RemoteException is caught; the original exception is passed to the wrapper's
            // constructor, and BOSException or EASBizException from the controller pass through
            // untouched.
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
     * Single-record read by key. The next overload forwards a SelectorItemCollection along with
     * the key, and the String overload picks the record by OQL instead.
     */
    public ContractTaxEntryInfo getContractTaxEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getContractTaxEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractTaxEntryInfo getContractTaxEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getContractTaxEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractTaxEntryInfo getContractTaxEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getContractTaxEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Of the two creation forms, this one returns the IObjectPK produced by the controller; the
     * next one takes a key from the caller and returns nothing.
     */
    public IObjectPK addnew(ContractTaxEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, ContractTaxEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Full update by key. updatePartial takes the model and a SelectorItemCollection but no
     * separate key, and updateBigObject declares only BOSException in its throws clause.
     */
    public void update(IObjectPK pk, ContractTaxEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(ContractTaxEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updateBigObject(IObjectPK pk, ContractTaxEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletion comes in four forms: a single key here, a FilterInfo or an OQL string that return
     * an IObjectPK array, and an IObjectPK array that returns nothing.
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
    /**
     * The second argument is a SorterItemCollection despite its name; both arguments are forwarded
     * exactly as given.
     */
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
     * The collection reads declare only BOSException. This form passes just the context, while the
     * overloads below add an EntityViewInfo or an OQL string.
     */
    public ContractTaxEntryCollection getContractTaxEntryCollection() throws BOSException
    {
        try {
            return getController().getContractTaxEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractTaxEntryCollection getContractTaxEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getContractTaxEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public ContractTaxEntryCollection getContractTaxEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getContractTaxEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The IObjectPK array returned here is whatever the controller reports for the filter; this
     * method neither inspects it nor checks it for null.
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
     * Unlike the filter and OQL forms, the array form returns nothing, so a caller who needs the
     * deleted keys must already hold them.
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

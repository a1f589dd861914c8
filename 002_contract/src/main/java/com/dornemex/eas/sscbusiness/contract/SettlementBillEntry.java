/*
 * Client-side proxy for individual settlement bill entry lines, built on CoreBillEntryBase. Each
 * public method adds the current Context from getContext() in front of its arguments and calls the
 * same-named method on SettlementBillEntryController, passing the result back without change. A
 * RemoteException from the call is rethrown as EJBRemoteException, and BOSException and
 * EASBizException are not caught. The controller comes from the base on every call, and the
 * constructors register the object under ISettlementBillEntry, so there is no other state here.
 */
package com.dornemex.eas.sscbusiness.contract;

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
import com.dornemex.eas.sscbusiness.contract.app.SettlementBillEntryController;
import java.rmi.RemoteException;

public class SettlementBillEntry extends CoreBillEntryBase implements ISettlementBillEntry
{
    /**
     * Default Context form. super() must run before the registration, as Java requires.
     */
    public SettlementBillEntry()
    {
        super();
        registerInterface(ISettlementBillEntry.class, this);
    }
    /**
     * Passes ctx to CoreBillEntryBase, from which getContext() later supplies it to each
     * controller call.
     */
    public SettlementBillEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ISettlementBillEntry.class, this);
    }
    /**
     * Each call returns a new BOSObjectType made from a fixed identifier string, left as written.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("C21EEAC9");
    }
    /**
     * A controller of the wrong type fails this cast with ClassCastException before anything
     * remote happens.
     */
    private SettlementBillEntryController getController() throws BOSException
    {
        return (SettlementBillEntryController)getBizController();
    }
    /**
     * Asks the controller whether an entry exists under this key; no local check is made.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // RemoteException cannot leave through the declared throws clause, so it is passed to
            // EJBRemoteException's constructor and that is thrown instead. Every method repeats
            // this.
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
    /**
     * The oql string is handed on unchanged.
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SettlementBillEntryInfo getSettlementBillEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getSettlementBillEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same as the key lookup, plus the selector collection, forwarded as given.
     */
    public SettlementBillEntryInfo getSettlementBillEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getSettlementBillEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SettlementBillEntryInfo getSettlementBillEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getSettlementBillEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Adds an entry and returns the key the controller reports.
     */
    public IObjectPK addnew(SettlementBillEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The key is the caller's here, so the method returns nothing.
     */
    public void addnew(IObjectPK pk, SettlementBillEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, SettlementBillEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Partial update: the entry info and the selector collection go to the controller, with no
     * primary key argument.
     */
    public void updatePartial(SettlementBillEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, like the three collection getters; the RemoteException wrapping
     * is unchanged.
     */
    public void updateBigObject(IObjectPK pk, SettlementBillEntryInfo model) throws BOSException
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
     * Three getPKList variants: all entries, an oql string, or a filter with a sorter. Each
     * returns the controller's key array.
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
     * The collection getters return a SettlementBillEntryCollection for all entries, for an
     * EntityViewInfo, or for an oql string.
     */
    public SettlementBillEntryCollection getSettlementBillEntryCollection() throws BOSException
    {
        try {
            return getController().getSettlementBillEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SettlementBillEntryCollection getSettlementBillEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getSettlementBillEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SettlementBillEntryCollection getSettlementBillEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getSettlementBillEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes by filter and returns the deleted keys as the controller reports them.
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
     * The array form deletes exactly the keys given and, unlike the filter and oql forms, returns
     * nothing.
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

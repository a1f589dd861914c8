/*
 * Implements IIncomeTax by forwarding every data operation to an IncomeTaxController obtained from
 * the business-controller lookup, always passing getContext() as the first argument. The
 * constructors register this object as the IIncomeTax implementation, and getType reports a fixed
 * BOSObjectType. Every operation follows one pattern: fetch the controller, call the method of the
 * same name with the context and the caller's arguments unchanged, and wrap any RemoteException in
 * EJBRemoteException so callers only see the declared exception types. No fields are declared
 * here, so any state lives in CoreBillBase.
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
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.app.IncomeTaxController;
import java.rmi.RemoteException;

public class IncomeTax extends CoreBillBase implements IIncomeTax
{
    /**
     * Both constructors register the same interface, so an instance built either way answers to
     * IIncomeTax; registration can only follow super() because Java requires the super call first.
     */
    public IncomeTax()
    {
        super();
        registerInterface(IIncomeTax.class, this);
    }
    /**
     * Hands ctx to the superclass; the methods below read their context only through getContext().
     */
    public IncomeTax(Context ctx)
    {
        super(ctx);
        registerInterface(IIncomeTax.class, this);
    }
    /**
     * Builds a fresh BOSObjectType from a fixed identifier on every call; changing the string
     * changes which type this object reports.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("D293908D");
    }
    /**
     * Fetched anew on every call rather than cached; the cast throws ClassCastException if
     * getBizController returns anything other than an IncomeTaxController.
     */
    private IncomeTaxController getController() throws BOSException
    {
        return (IncomeTaxController)getBizController();
    }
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
     * Three single-record reads: by key, by key plus a SelectorItemCollection, and by OQL string,
     * each passed through unchanged.
     */
    public IncomeTaxInfo getIncomeTaxInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeTaxInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeTaxInfo getIncomeTaxInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeTaxInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeTaxInfo getIncomeTaxInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getIncomeTaxInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns whatever key the controller gives for the stored record; the overload below supplies
     * the key itself and returns nothing.
     */
    public IObjectPK addnew(IncomeTaxInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, IncomeTaxInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, IncomeTaxInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * No key is passed, so the controller has only the model and selector to locate and change the
     * record.
     */
    public void updatePartial(IncomeTaxInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so the EJBRemoteException thrown here must be a BOSException or
     * unchecked for this to compile.
     */
    public void updateBigObject(IObjectPK pk, IncomeTaxInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * First of four delete forms: a single key here, then filter and OQL forms that return an
     * IObjectPK array, then a key-array form that returns nothing.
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
     * Key listings come in three forms: all, by OQL string, or by filter with a sort order that is
     * forwarded as given.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortedColumns) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sortedColumns);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection reads declare only BOSException, not EASBizException, unlike the single-record
     * reads.
     */
    public IncomeTaxCollection getIncomeTaxCollection() throws BOSException
    {
        try {
            return getController().getIncomeTaxCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeTaxCollection getIncomeTaxCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getIncomeTaxCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IncomeTaxCollection getIncomeTaxCollection(String oql) throws BOSException
    {
        try {
            return getController().getIncomeTaxCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key array exactly as the controller produces it for this filter; nothing is
     * added or checked here.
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
     * The whole array goes to the controller in one call rather than being looped over here.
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

/*
 * Routes each BankAccount data operation through a BankAccountController, with getContext() added
 * as the first argument and the result handed back untouched. The controller comes from the
 * inherited getBizController and is cast on every call, so no instance state beyond what
 * CoreBillBase holds is involved. The only local handling is converting java.rmi.RemoteException
 * into EJBRemoteException. Business and framework exceptions reach the caller unchanged. Any
 * method can be called right after either constructor.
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
import com.dornemex.eas.tm.td.cloud.app.BankAccountController;
import java.rmi.RemoteException;

/**
 * Realises IBankAccount purely by delegation. A method added to that interface needs a matching
 * wrapper here built on getController() and the same RemoteException conversion.
 */
public class BankAccount extends CoreBillBase implements IBankAccount
{
    /**
     * The constructors differ only in whether a Context is handed to CoreBillBase. Both register
     * the instance against IBankAccount after super() returns.
     */
    public BankAccount()
    {
        super();
        registerInterface(IBankAccount.class, this);
    }
    /**
     * Supplies ctx to the base class. Controller calls read their context back through
     * getContext().
     */
    public BankAccount(Context ctx)
    {
        super(ctx);
        registerInterface(IBankAccount.class, this);
    }
    /**
     * Returns a newly built BOSObjectType from a fixed constant. A fresh object is made on each
     * call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("A73FF0DC");
    }
    /**
     * Downcasts the inherited controller to BankAccountController. A controller of any other type
     * makes this throw ClassCastException in every public method below.
     */
    private BankAccountController getController() throws BOSException
    {
        return (BankAccountController)getBizController();
    }
    /**
     * The exists overloads accept a primary key, a FilterInfo or an OQL string. Each returns the
     * controller's boolean directly.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Converts the remote failure so callers see EJBRemoteException rather than a java.rmi
            // type. The same catch appears in each wrapper.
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
    public BankAccountInfo getBankAccountInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getBankAccountInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Behaves like the key-only lookup, but also forwards the caller's SelectorItemCollection to
     * the controller as given.
     */
    public BankAccountInfo getBankAccountInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getBankAccountInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BankAccountInfo getBankAccountInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getBankAccountInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller creates for the new record. The overload taking an IObjectPK
     * uses the caller's key and returns nothing.
     */
    public IObjectPK addnew(BankAccountInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, BankAccountInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, BankAccountInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, this takes no pk, so the target record is determined only from the model and
     * selector passed through.
     */
    public void updatePartial(BankAccountInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared here. Since the EJBRemoteException throw below compiles, that
     * type is a BOSException or unchecked.
     */
    public void updateBigObject(IObjectPK pk, BankAccountInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Removes one record by key and returns nothing. The filter and OQL forms below return key
     * arrays from the controller.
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
     * The getPKList overloads cover all keys, keys matching OQL, and keys matching a filter with a
     * given sort order.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortCol) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sortCol);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters throw only BOSException. The no-argument version leaves selection
     * entirely to the controller.
     */
    public BankAccountCollection getBankAccountCollection() throws BOSException
    {
        try {
            return getController().getBankAccountCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BankAccountCollection getBankAccountCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getBankAccountCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public BankAccountCollection getBankAccountCollection(String oql) throws BOSException
    {
        try {
            return getController().getBankAccountCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Hands back the IObjectPK array the controller returns for the filter. The OQL overload next
     * behaves the same way.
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
     * Passes the whole pks array to the controller in one call with no local null or empty check,
     * and returns nothing.
     */
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

/*
 * Gives client code typed access to tax base bills by forwarding every call to a business
 * controller. Each public method gets the controller through getController(), passes the Context
 * from getContext() first and then the caller's arguments, and returns the controller's answer
 * unchanged. A RemoteException from the controller is rethrown as EJBRemoteException, while
 * BOSException and EASBizException pass through untouched. The class holds no state beyond what
 * CoreBillBase keeps. TaxDraftConfirmBill, TaxIncidenceBill, TaxItemBill and TaxOtherConfirmBill
 * extend it with the same forwarding pattern.
 */
package com.dornemex.eas.tm.td;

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
import com.dornemex.eas.tm.td.app.TaxBaseBillController;
import java.rmi.RemoteException;

public class TaxBaseBill extends CoreBillBase implements ITaxBaseBill
{
    /**
     * The parent constructor finishes before registerInterface runs, as Java requires, so
     * registration happens on a fully built CoreBillBase; subclasses rely on this and add their
     * own interface afterwards.
     */
    public TaxBaseBill()
    {
        super();
        registerInterface(ITaxBaseBill.class, this);
    }
    /**
     * Registers the same way as the no-argument form, but hands ctx to CoreBillBase first; none of
     * the methods below take a Context parameter, and each one forwards getContext() instead.
     */
    public TaxBaseBill(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxBaseBill.class, this);
    }
    /**
     * A new BOSObjectType is built from a fixed string on every call; each subclass overrides
     * this, so a subclass instance reports the subclass type rather than this one.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("408182C8");
    }
    /**
     * Casts the result of getBizController() to TaxBaseBillController and fails with
     * ClassCastException if it is another type. Because the method is private, the same-named
     * methods in subclasses do not override it, and every method declared in this class keeps
     * using this cast even on a subclass instance.
     */
    private TaxBaseBillController getController() throws BOSException
    {
        return (TaxBaseBillController)getBizController();
    }
    /**
     * Returns the controller's answer for this primary key; only RemoteException is translated, so
     * callers see EJBRemoteException in place of a remote failure.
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
    /**
     * The OQL text is forwarded as is; nothing parses or checks it on this side.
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
    public TaxBaseBillInfo getTaxBaseBillInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBaseBillInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Does the same lookup as the key-only form, with the SelectorItemCollection passed through
     * unchanged.
     */
    public TaxBaseBillInfo getTaxBaseBillInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBaseBillInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseBillInfo getTaxBaseBillInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBaseBillInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The key of the stored bill comes back from the controller; the overload below takes the key
     * from the caller instead and returns nothing.
     */
    public IObjectPK addnew(TaxBaseBillInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxBaseBillInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxBaseBillInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxBaseBillInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, yet the catch below still throws EJBRemoteException, so
     * EJBRemoteException must be a BOSException or an unchecked exception for this to compile; the
     * same holds for the collection getters.
     */
    public void updateBigObject(IObjectPK pk, TaxBaseBillInfo model) throws BOSException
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
     * This form forwards only the Context; the overloads below add an OQL string, or a filter
     * together with a sorter.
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
     * The three collection getters mirror the key lists (no argument, an EntityViewInfo, or OQL
     * text), and each passes its argument straight through.
     */
    public TaxBaseBillCollection getTaxBaseBillCollection() throws BOSException
    {
        try {
            return getController().getTaxBaseBillCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseBillCollection getTaxBaseBillCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxBaseBillCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseBillCollection getTaxBaseBillCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxBaseBillCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike delete(IObjectPK) and delete(IObjectPK[]), the filter and string forms return the
     * controller's array of keys.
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
    public IObjectPK[] delete(String param) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The whole array is forwarded in one call, so the controller receives every key together
     * rather than one delete per key.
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

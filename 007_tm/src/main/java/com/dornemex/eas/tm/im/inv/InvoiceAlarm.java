/*
 * Passes create, read, update, delete and query calls for InvoiceAlarmInfo records to an
 * InvoiceAlarmController, adding this object's Context as the first argument each time. Each
 * method turns a RemoteException from the controller into an EJBRemoteException. Callers then
 * handle BOSException and, on the methods that declare it, EASBizException. Lookups share one
 * pattern: by primary key, by FilterInfo or EntityViewInfo, or by an OQL string. Beyond plain
 * persistence the class exposes reCalculate and setAlarmQty, whose work is done entirely by the
 * controller.
 */
package com.dornemex.eas.tm.im.inv;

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
import com.dornemex.eas.tm.im.inv.app.InvoiceAlarmController;

import java.rmi.RemoteException;
import java.util.Map;

public class InvoiceAlarm extends CoreBillBase implements IInvoiceAlarm
{
    public InvoiceAlarm()
    {
        super();
        registerInterface(IInvoiceAlarm.class, this);
    }
    public InvoiceAlarm(Context ctx)
    {
        super(ctx);
        // Both constructors register IInvoiceAlarm against this instance, and the Context form
        // also passes ctx up to CoreBillBase.
        registerInterface(IInvoiceAlarm.class, this);
    }
    public BOSObjectType getType()
    {
        // InvoiceAlarmFactory creates objects with the same type code, so the two literals must
        // stay equal.
        return new BOSObjectType("A5BE6F68");
    }
    private InvoiceAlarmController getController() throws BOSException
    {
        // The cast expects the controller for this type to be an InvoiceAlarmController; any other
        // controller fails here with ClassCastException.
        return (InvoiceAlarmController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The three exists overloads return the controller's boolean unchanged and differ only
            // in how the record is selected: by key, filter or OQL.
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
    public InvoiceAlarmInfo getInvoiceAlarmInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceAlarmInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes the caller's SelectorItemCollection through together with the key; the one-argument
     * form above sends no selector.
     */
    public InvoiceAlarmInfo getInvoiceAlarmInfo(IObjectPK pk, SelectorItemCollection selector)
        throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceAlarmInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceAlarmInfo getInvoiceAlarmInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceAlarmInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the IObjectPK the controller hands back; the two-argument form below takes the key
     * from the caller and returns nothing.
     */
    public IObjectPK addnew(InvoiceAlarmInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, InvoiceAlarmInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, InvoiceAlarmInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, no separate key is passed here: only the model and the selector reach the
     * controller.
     */
    public void updatePartial(InvoiceAlarmInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so no EASBizException can reach callers through this method.
     */
    public void updateBigObject(IObjectPK pk, InvoiceAlarmInfo model) throws BOSException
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
     * With no argument, only the context goes to the controller. The overloads below narrow the
     * keys by OQL, or by a filter plus a sorter.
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
     * The three collection getters declare only BOSException, unlike the key-based reads above.
     */
    public InvoiceAlarmCollection getInvoiceAlarmCollection() throws BOSException
    {
        try {
            return getController().getInvoiceAlarmCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceAlarmCollection getInvoiceAlarmCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceAlarmCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public InvoiceAlarmCollection getInvoiceAlarmCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceAlarmCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL forms of delete return the controller's IObjectPK array; the key and
     * key-array forms return nothing.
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
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only the key is passed; any result stays on the controller side because this method returns
     * nothing.
     */
    public void reCalculate(IObjectPK oid) throws BOSException, EASBizException
    {
        try {
            getController().reCalculate(getContext(), oid);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes the key and the caller's map and returns the controller's Map unchanged; the
     * controller decides the contents of both maps.
     */
    public Map setAlarmQty(IObjectPK pk, Map mapln) throws BOSException, EASBizException
    {
        try {
            return getController().setAlarmQty(getContext(), pk, mapln);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    
}

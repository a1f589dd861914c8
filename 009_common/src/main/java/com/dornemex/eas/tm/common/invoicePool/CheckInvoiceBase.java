/*
 * Client-side object that forwards every check invoice operation to a CheckInvoiceBaseController.
 * Both constructors call the superclass constructor and then register this object under
 * ICheckInvoiceBase with registerInterface. Each public method gets the controller through
 * getController and passes the context from getContext as the first argument, followed by the
 * caller's arguments unchanged. Results come back as the controller returns them. A
 * RemoteException from the controller is rethrown as EJBRemoteException, while BOSException and
 * EASBizException pass through untouched.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.app.CheckInvoiceBaseController;

import java.rmi.RemoteException;
import java.util.Map;

public class CheckInvoiceBase extends InvoiceBase implements ICheckInvoiceBase
{
    public CheckInvoiceBase()
    {
        super();
        // Registration runs after super(), so it sees a fully built superclass. Both constructors
        // do this, and any new constructor needs the same call to keep the interface registered.
        registerInterface(ICheckInvoiceBase.class, this);
    }
    public CheckInvoiceBase(Context ctx)
    {
        super(ctx);
        registerInterface(ICheckInvoiceBase.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built from a fixed key on every call, so two calls return
        // separate instances.
        return new BOSObjectType("44A667DB");
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Returns the controller's boolean as is. The three exists overloads differ only in
            // how the record is named: by primary key, by FilterInfo, or by an OQL string.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Only RemoteException is caught, and the original exception is handed to
            // EJBRemoteException. Every method in this class uses this same wrapping.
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
    public CheckInvoiceBaseInfo getCheckInvoiceBaseInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The three getCheckInvoiceBaseInfo overloads mirror exists: by key, by key plus a
            // selector passed on unchanged, or by OQL.
            return getController().getCheckInvoiceBaseInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckInvoiceBaseInfo getCheckInvoiceBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckInvoiceBaseInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckInvoiceBaseInfo getCheckInvoiceBaseInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckInvoiceBaseInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the IObjectPK the controller produces. The overload below takes a caller-supplied
     * key and returns nothing.
     */
    public IObjectPK addnew(CheckInvoiceBaseInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, CheckInvoiceBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, CheckInvoiceBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, this takes no key argument, and the selector goes to the controller together
     * with the model.
     */
    public void updatePartial(CheckInvoiceBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, unlike update and updatePartial, which also declare
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk, CheckInvoiceBaseInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * There are three delete forms. This one takes a single key and returns nothing. The filter
     * and OQL forms return an array of keys from the controller. The array form takes keys and
     * returns nothing.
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
     * The getPKList overloads return the controller's key array: with no arguments, from an OQL
     * string, or from a filter plus sorter passed in that order.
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
     * The collection getters declare only BOSException. They take no argument, an EntityViewInfo,
     * or an OQL string.
     */
    public CheckInvoiceBaseCollection getCheckInvoiceBaseCollection() throws BOSException
    {
        try {
            return getController().getCheckInvoiceBaseCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckInvoiceBaseCollection getCheckInvoiceBaseCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCheckInvoiceBaseCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckInvoiceBaseCollection getCheckInvoiceBaseCollection(String oql) throws BOSException
    {
        try {
            return getController().getCheckInvoiceBaseCollection(getContext(), oql);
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
     * setIncomeType, setDeduct, setSupplier and setProject all take a key and a Map. The map is
     * passed on without being read or copied here, so any keys and values it needs are for the
     * controller to check.
     */
    public void setIncomeType(IObjectPK pk, Map incomeTypeIDMap) throws BOSException, EASBizException
    {
        try {
            getController().setIncomeType(getContext(), pk, incomeTypeIDMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void setDeduct(IObjectPK pk, Map isDeductMap) throws BOSException, EASBizException
    {
        try {
            getController().setDeduct(getContext(), pk, isDeductMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void setSupplier(IObjectPK pk, Map currAcctSupplierIDMap) throws BOSException, EASBizException
    {
        try {
            getController().setSupplier(getContext(), pk, currAcctSupplierIDMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void setProject(IObjectPK pk, Map projectIDMap) throws BOSException, EASBizException
    {
        try {
            getController().setProject(getContext(), pk, projectIDMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * claimInvoice and the accept and receive methods below share one shape: a key plus a
     * parameter Map, forwarded unchanged with nothing returned. acceptInvoice pairs with
     * cancelAcceptInv, and receiveInv pairs with cancelReceiveInv.
     */
    public void claimInvoice(IObjectPK pk, Map newCompanyIDMap) throws BOSException, EASBizException
    {
        try {
            getController().claimInvoice(getContext(), pk, newCompanyIDMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void acceptInvoice(IObjectPK pk, Map param) throws BOSException, EASBizException
    {
        try {
            getController().acceptInvoice(getContext(), pk, param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void cancelAcceptInv(IObjectPK pk, Map param) throws BOSException, EASBizException
    {
        try {
            getController().cancelAcceptInv(getContext(), pk, param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void receiveInv(IObjectPK pk, Map param) throws BOSException, EASBizException
    {
        try {
            getController().receiveInv(getContext(), pk, param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void cancelReceiveInv(IObjectPK pk, Map param) throws BOSException, EASBizException
    {
        try {
            getController().cancelReceiveInv(getContext(), pk, param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * All four arguments are forwarded in the order received: source keys, source bill collection,
     * operation state, then relation collection.
     */
    public void batchReverseSave(IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos) throws BOSException, EASBizException
    {
        try {
            getController().batchReverseSave(getContext(), srcBillPKs, srcBillVOs, bOTBillOperStateEnum, bOTRelationInfos);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Both check methods take the bill id as a String, not as an IObjectPK. They return nothing,
     * so any failure shows up only as a thrown exception.
     */
    public void checkBeforeEdit(String billId) throws BOSException, EASBizException
    {
        try {
            getController().checkBeforeEdit(getContext(), billId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void checkBeforeDelete(String billId) throws BOSException, EASBizException
    {
        try {
            getController().checkBeforeDelete(getContext(), billId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * The cast throws ClassCastException if getBizController returns any other controller type.
     * Every public method calls this again, and nothing here caches the result.
     */
    private CheckInvoiceBaseController getController() throws BOSException
    {
        return (CheckInvoiceBaseController)getBizController();
    }
}

/*
 * Client-side business object for invoice-base records. Each public method fetches the controller
 * supplied by BillBase and passes getContext() as the first argument, followed by its own
 * parameters. It returns the controller's result unchanged. Every call wraps a checked
 * RemoteException in EJBRemoteException, so RemoteException never appears in a throws clause here.
 * Both constructors register this instance under IInvoiceBase, and no state is kept here beyond
 * what BillBase holds.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.BillBase;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.app.InvoiceBaseController;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Implements IInvoiceBase purely by delegation. BillBase supplies the context and the controller;
 * this class adds only the typed signatures and the exception translation.
 */
public class InvoiceBase extends BillBase implements IInvoiceBase
{
    /**
     * Used where no Context is passed. Both constructors make the same registration, so either
     * form answers IInvoiceBase calls.
     */
    public InvoiceBase()
    {
        super();
        // Registration comes after super(), so the base object exists before it records this
        // instance for IInvoiceBase.
        registerInterface(IInvoiceBase.class, this);
    }
    public InvoiceBase(Context ctx)
    {
        // The Context given here is handed to the base class. getContext() then returns it for
        // every controller call below.
        super(ctx);
        registerInterface(IInvoiceBase.class, this);
    }
    public BOSObjectType getType()
    {
        // Builds a new BOSObjectType on each call from a fixed identifier string. The value is not
        // computed or looked up, so changing it changes which type this object reports.
        return new BOSObjectType("345A589E");
    }
    /**
     * Casts whatever controller BillBase provides. If it is not an InvoiceBaseController, the cast
     * throws ClassCastException, which the callers do not catch because they catch only
     * RemoteException.
     */
    private InvoiceBaseController getController() throws BOSException
    {
        return (InvoiceBaseController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is named: by primary key, by filter
     * or by OQL string. Each returns the controller's boolean as is.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err) {
            // RemoteException is checked, and wrapping it lets the method keep its declared throws
            // list. Every method below repeats this same catch.
            throw new EJBRemoteException(err);
        }
    }

    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Loads one record by primary key with the controller's default field set.
     */
    public InvoiceBaseInfo getInvoiceBaseInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceBaseInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Same lookup, but the selector names which fields to load. Fields left out are not read.
     */
    public InvoiceBaseInfo getInvoiceBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceBaseInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Identifies the record by an OQL string instead of a key object.
     */
    public InvoiceBaseInfo getInvoiceBaseInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getInvoiceBaseInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * The controller assigns the primary key of the new record and this method returns it.
     */
    public IObjectPK addnew(InvoiceBaseInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Here the caller supplies the primary key instead of receiving one, so nothing is returned.
     */
    public void addnew(IObjectPK pk, InvoiceBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Writes the whole model over the record named by pk.
     */
    public void update(IObjectPK pk, InvoiceBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Writes only the fields listed in selector. No key parameter is passed, so the target record
     * comes from model itself.
     */
    public void updatePartial(InvoiceBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Declares only BOSException, unlike update. Business failures from the controller therefore
     * cannot reach callers as EASBizException through this signature.
     */
    public void updateBigObject(IObjectPK pk, InvoiceBaseInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * The no-argument form asks for every key; the overloads below narrow the set by OQL or by
     * filter.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Keys matching filter, ordered as sorter specifies.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Returns the records as a typed collection rather than as keys. The view overload carries
     * filter, sort and selection together in one EntityViewInfo.
     */
    public InvoiceBaseCollection getInvoiceBaseCollection() throws BOSException
    {
        try {
            return getController().getInvoiceBaseCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public InvoiceBaseCollection getInvoiceBaseCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getInvoiceBaseCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public InvoiceBaseCollection getInvoiceBaseCollection(String oql) throws BOSException
    {
        try {
            return getController().getInvoiceBaseCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Returns the controller's key array, unlike delete(IObjectPK[]), which returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * The raw Map is returned exactly as the controller fills it; its keys and values are not
     * checked here.
     */
    public Map batchAddNew(InvoiceBaseCollection coll) throws BOSException, EASBizException
    {
        try {
            return getController().batchAddNew(getContext(), coll);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Passes companyid, status and otherInformation straight through. The returned Map holds
     * whatever the controller puts in it.
     */
    public Map getInitData(String companyid, String status, Map otherInformation) throws BOSException, EASBizException
    {
        try {
            return getController().getInitData(getContext(), companyid,status, otherInformation);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Returns a new value object for the given main organisation unit, typed only as IObjectValue.
     */
    public IObjectValue createNewData(String mainOrgUnitId, Map otherInformation) throws BOSException, EASBizException
    {
        try {
            return getController().createNewData(getContext(), mainOrgUnitId, otherInformation);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     * Sends the source bill keys, their value objects, the operation state and the relation
     * records in one remote call. The arrays are not compared for matching lengths here.
     */
    public void batchReverseSave(IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos) throws BOSException, EASBizException
    {
        try {
            getController().batchReverseSave(getContext(), srcBillPKs, srcBillVOs, bOTBillOperStateEnum, bOTRelationInfos);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}

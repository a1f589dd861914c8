/*
 * Implements INonCompliantInvoiceEntry as a subclass of CoreBillEntryBase, with every operation
 * delegated to NonCompliantInvoiceEntryController. Each method fetches that controller via
 * getBizController(), prepends getContext(), forwards its arguments unchanged and returns the
 * controller's answer without alteration. No fields are declared here, so nothing is shared
 * between calls apart from what the superclass provides. Any RemoteException is rewrapped as
 * EJBRemoteException, and BOSException and EASBizException reach the caller unchanged.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.service.IServiceContext;
import com.dornemex.bos.service.ServiceContext;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import java.util.Set;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceEntryCollection;
import com.dornemex.eas.tm.common.invoicePool.NonCompliantInvoiceEntryInfo;

import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.common.invoicePool.app.NonCompliantInvoiceEntryController;

/**
 * Business object of NonCompliantInvoiceEntry: each INonCompliantInvoiceEntry method hands this object's context to NonCompliantInvoiceEntryController.
 */
public class NonCompliantInvoiceEntry extends CoreBillEntryBase implements INonCompliantInvoiceEntry
{
    /**
     * Without a Context the superclass is built bare, and the instance is still registered as the
     * INonCompliantInvoiceEntry implementation.
     */
    public NonCompliantInvoiceEntry()
    {
        super();
        registerInterface(INonCompliantInvoiceEntry.class, this);
    }
    /**
     * ctx goes to the superclass; the forwarding methods never touch ctx directly and use
     * getContext() instead.
     */
    public NonCompliantInvoiceEntry(Context ctx)
    {
        super(ctx);
        registerInterface(INonCompliantInvoiceEntry.class, this);
    }
    /**
     * A fresh BOSObjectType is made from a fixed constant on each call, so the results are
     * distinct objects carrying the same constant.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("51876B18");
    }
    /**
     * Not cached: each public method calls this again, and the cast throws ClassCastException if
     * getBizController() yields another controller class.
     */
    private NonCompliantInvoiceEntryController getController() throws BOSException
    {
        return (NonCompliantInvoiceEntryController)getBizController();
    }
    /**
     * Existence can be asked by key, by FilterInfo or by OQL text, and all three return the
     * controller's boolean directly.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err) {
            // Wrapping the checked RemoteException keeps the method within its declared
            // exceptions, and the same catch closes every method below.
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
    public NonCompliantInvoiceEntryInfo getNonCompliantInvoiceEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getNonCompliantInvoiceEntryInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is passed on exactly as received, including a null one, so any default property
     * set is the controller's choice.
     */
    public NonCompliantInvoiceEntryInfo getNonCompliantInvoiceEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getNonCompliantInvoiceEntryInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public NonCompliantInvoiceEntryInfo getNonCompliantInvoiceEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getNonCompliantInvoiceEntryInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns whatever key the controller assigns; the next overload stores the model under a key
     * the caller supplies.
     */
    public IObjectPK addnew(NonCompliantInvoiceEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, NonCompliantInvoiceEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, NonCompliantInvoiceEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * There is no key parameter here, unlike update, so the model and selector are all the
     * controller receives besides the Context.
     */
    public void updatePartial(NonCompliantInvoiceEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * With only BOSException declared, the matching controller call can throw no checked
     * EASBizException through this path.
     */
    public void updateBigObject(IObjectPK pk, NonCompliantInvoiceEntryInfo model) throws BOSException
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
     * Lists keys with no filter argument, so the scope of the result is decided by the controller
     * alone.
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
     * sic is the sort order handed to the controller with the filter, and neither is inspected
     * here.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sic);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * These three getters declare BOSException alone and differ only in taking nothing, an
     * EntityViewInfo or OQL text.
     */
    public NonCompliantInvoiceEntryCollection getNonCompliantInvoiceEntryCollection() throws BOSException
    {
        try {
            return getController().getNonCompliantInvoiceEntryCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public NonCompliantInvoiceEntryCollection getNonCompliantInvoiceEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getNonCompliantInvoiceEntryCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public NonCompliantInvoiceEntryCollection getNonCompliantInvoiceEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getNonCompliantInvoiceEntryCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's IObjectPK array as is for filter-based deletion.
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
    /**
     * OQL deletion mirrors the filter form: it passes the query text through and returns the
     * controller's key array.
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * All keys in pks are sent in one controller call, and nothing is returned, unlike the filter
     * and OQL deletes.
     */
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

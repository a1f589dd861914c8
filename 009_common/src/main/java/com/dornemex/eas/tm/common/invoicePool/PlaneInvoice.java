/*
 * Exposes IPlaneInvoice for plane-invoice records as a pass-through to PlaneInvoiceController. No
 * logic, validation or state of its own sits between caller and controller. Each call pairs the
 * context inherited from InvoiceBase with the caller's arguments, and the controller's answer is
 * returned untouched. Remote failures are converted to EJBRemoteException at one point in each
 * method. Keeping the signatures matched to the controller is the main rule when editing.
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


import com.dornemex.eas.tm.common.invoicePool.InvoiceBase;
import com.dornemex.eas.tm.common.invoicePool.app.PlaneInvoiceController;

/**
 * Business object of PlaneInvoice: each IPlaneInvoice method hands this object's context to PlaneInvoiceController.
 */
public class PlaneInvoice extends InvoiceBase implements IPlaneInvoice
{
    /**
     * The superclass runs first, then this instance is registered under IPlaneInvoice. Both
     * constructors repeat this pair.
     */
    public PlaneInvoice()
    {
        super();
        registerInterface(IPlaneInvoice.class, this);
    }
    /**
     * The given context is handed to InvoiceBase. Every later call reads it back through
     * getContext(), so one instance always acts in one context.
     */
    public PlaneInvoice(Context ctx)
    {
        super(ctx);
        registerInterface(IPlaneInvoice.class, this);
    }
    /**
     * A new type object is built from a fixed tag each time. The tag is unique to this class among
     * the invoice classes here.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("D8100831");
    }
    /**
     * The generic controller from getBizController is cast on every use. A controller of the wrong
     * class surfaces as ClassCastException at the start of the calling method.
     */
    private PlaneInvoiceController getController() throws BOSException
    {
        return (PlaneInvoiceController)getBizController();
    }
    /**
     * Checks by key, by filter or by OQL. The boolean comes only from the controller.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch(RemoteException err) {
            // Wrapping RemoteException keeps the declared throws clause intact. All methods below
            // handle remote failure the same way.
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
     * The reader overloads take a key, a key with a selector, or an OQL string. Arguments are not
     * inspected here, so nulls and bad OQL are the controller's to reject.
     */
    public PlaneInvoiceInfo getPlaneInvoiceInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getPlaneInvoiceInfo(getContext(), pk);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public PlaneInvoiceInfo getPlaneInvoiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getPlaneInvoiceInfo(getContext(), pk, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public PlaneInvoiceInfo getPlaneInvoiceInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPlaneInvoiceInfo(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The one-argument insert returns the controller's key. The two-argument form supplies the key
     * itself and returns nothing.
     */
    public IObjectPK addnew(PlaneInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, PlaneInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, PlaneInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The partial update has no key parameter, so only the model and the selector describe the
     * target.
     */
    public void updatePartial(PlaneInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared here and on the collection readers. A checked EASBizException
     * cannot escape these methods.
     */
    public void updateBigObject(IObjectPK pk, PlaneInvoiceInfo model) throws BOSException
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
     * Key listing with no criteria, with OQL, or with a filter plus sorter. The array is returned
     * without copying or sorting here.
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
     * The collection readers accept nothing, an EntityViewInfo, or OQL, matching the listing
     * overloads above.
     */
    public PlaneInvoiceCollection getPlaneInvoiceCollection() throws BOSException
    {
        try {
            return getController().getPlaneInvoiceCollection(getContext());
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public PlaneInvoiceCollection getPlaneInvoiceCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getPlaneInvoiceCollection(getContext(), view);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public PlaneInvoiceCollection getPlaneInvoiceCollection(String oql) throws BOSException
    {
        try {
            return getController().getPlaneInvoiceCollection(getContext(), oql);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter and OQL deletes return the controller's key array.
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
    /**
     * The whole key array is forwarded in one call. Empty or repeated keys are handled by the
     * controller, not here.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch(RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

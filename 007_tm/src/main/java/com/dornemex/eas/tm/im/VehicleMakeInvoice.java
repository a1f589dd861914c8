/*
 * Delegates vehicle invoice bill operations to a VehicleMakeInvoiceController, and extends
 * VehicleInvoiceBase. Every public method gets that controller from getBizController, calls the
 * matching controller method with getContext() as the first argument, and returns what that method
 * returns. The methods cover existence checks, reads, adding, updating, deleting, key lists,
 * collections, audit and unaudit, red-invoice steps, pre-checks and after-invoice callbacks, and
 * all of them delegate in this same way. A RemoteException from any controller call is wrapped in
 * EJBRemoteException, so no method here declares RemoteException. The class declares no fields of
 * its own.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.app.VehicleMakeInvoiceController;
import com.dornemex.eas.tm.im.common.VehicleInvoiceBase;

import java.rmi.RemoteException;
import java.util.Map;

public class VehicleMakeInvoice extends VehicleInvoiceBase implements IVehicleMakeInvoice
{
    public VehicleMakeInvoice()
    {
        super();
        // Both constructors register here, so either construction path exposes this object as
        // IVehicleMakeInvoice.
        registerInterface(IVehicleMakeInvoice.class, this);
    }
    public VehicleMakeInvoice(Context ctx)
    {
        super(ctx);
        registerInterface(IVehicleMakeInvoice.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("DC794E3A");
    }
    private VehicleMakeInvoiceController getController() throws BOSException
    {
        // If the base class holds a controller of another type, this cast throws
        // ClassCastException. Every delegating method below goes through this cast, so none of
        // them can run without that controller.
        return (VehicleMakeInvoiceController)getBizController();
    }
    /**
     *检查单据是否存在
     * @param pk
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // The catch would not compile unless the controller method declares RemoteException.
            // Wrapping it keeps RemoteException out of this method's signature.
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * This overload takes a filter object instead of a primary key and passes it through as given.
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * This overload takes the condition as a string, which reaches the controller without being
     * parsed here.
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取单据内容
     * @param pk
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public VehicleMakeInvoiceInfo getVehicleMakeInvoiceInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleMakeInvoiceInfo(getContext(), pk);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public VehicleMakeInvoiceInfo getVehicleMakeInvoiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // This overload passes a selector along with the key; the one-argument overload above
            // passes no selector.
            return getController().getVehicleMakeInvoiceInfo(getContext(), pk, selector);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public VehicleMakeInvoiceInfo getVehicleMakeInvoiceInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getVehicleMakeInvoiceInfo(getContext(), oql);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *新增
     * @param model
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    public IObjectPK addnew(VehicleMakeInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key the controller assigns. In the overload below, the caller supplies
            // the key and nothing is returned.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *按指定主键新增
     * @param pk
     * @param model
     * @throws BOSException
     * @throws EASBizException
     */
    public void addnew(IObjectPK pk, VehicleMakeInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public void update(IObjectPK pk, VehicleMakeInvoiceInfo model) throws BOSException, EASBizException
    {
        try {
            // The caller supplies both the key and the full value object; updatePartial below
            // sends a selector instead of a key.
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *部分更新
     * @param model
     * @param selector
     * @throws BOSException
     * @throws EASBizException
     */
    public void updatePartial(VehicleMakeInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public void updateBigObject(IObjectPK pk, VehicleMakeInvoiceInfo model) throws BOSException
    {
        try {
            // This method declares only BOSException, not EASBizException, so callers are not
            // required to catch EASBizException here.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *删除
     * @param pk
     * @throws BOSException
     * @throws EASBizException
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            // Deletes one bill by key. The overloads below delete by filter, by string condition,
            // or by an array of keys.
            getController().delete(getContext(), pk);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // Passes no condition; the overloads below add a string condition, or a filter
            // together with a sorter.
            return getController().getPKList(getContext());
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            // The sorter travels with the filter, so the controller decides the order of the
            // returned keys.
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public VehicleMakeInvoiceCollection getVehicleMakeInvoiceCollection() throws BOSException
    {
        try {
            // The collection getters declare only BOSException, while the key-list methods above
            // also declare EASBizException.
            return getController().getVehicleMakeInvoiceCollection(getContext());
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public VehicleMakeInvoiceCollection getVehicleMakeInvoiceCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The view object reaches the controller unchanged; the overload below takes a string
            // condition instead.
            return getController().getVehicleMakeInvoiceCollection(getContext(), view);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public VehicleMakeInvoiceCollection getVehicleMakeInvoiceCollection(String oql) throws BOSException
    {
        try {
            return getController().getVehicleMakeInvoiceCollection(getContext(), oql);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Deleting by filter or by string returns the keys the controller reports, while the
            // array delete below returns nothing.
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *批量删除
     * @param arrayPK
     * @throws BOSException
     * @throws EASBizException
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // The whole key array goes to the controller in a single call, not one call per key.
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *审核
     * @param pk
     * @param model
     * @throws BOSException
     * @throws EASBizException
     */
    public void audit(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            // Takes both the key and a CoreBaseInfo value, so the controller receives the caller's
            // object together with the key that identifies it.
            getController().audit(getContext(), pk, model);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *反审核
     * @param pk
     * @param model
     * @throws BOSException
     * @throws EASBizException
     */
    public void unAudit(IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        try {
            // Mirrors audit, passing the same two arguments to the controller's unAudit.
            getController().unAudit(getContext(), pk, model);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    
    public IObjectValue red(String invoiceId) throws BOSException, EASBizException
    {
        try {
            // Returns the controller's result as a generic IObjectValue, so callers must cast it
            // to reach fields specific to the type.
            return getController().red(getContext(), invoiceId);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    
    public void checkBeforeRed(String invoiceId) throws BOSException, EASBizException
    {
        try {
            // Takes the same invoice id as red and returns nothing, so the caller learns of a
            // refusal only through an exception.
            getController().checkBeforeRed(getContext(), invoiceId);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    
    public void redInvoice(String billId, Map info) throws BOSException, EASBizException
    {
        try {
            // Returns nothing, unlike checkBeforeRedInvoice below, which returns a map built by
            // the controller.
            getController().redInvoice(getContext(), billId, info);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public Map checkBeforeRedInvoice(String billId, Map params) throws BOSException, EASBizException
    {
        try {
            // billId and params reach the controller unchanged, even when they are null, so any
            // checks on them happen there.
            return getController().checkBeforeRedInvoice(getContext(), billId, params);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public void checkBeforeCopy(String billId) throws BOSException, EASBizException
    {
        try {
            // Takes a bill id string rather than a key object, as the other check methods in this
            // class do.
            getController().checkBeforeCopy(getContext(), billId);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public void afterMakeInvoice(String billId, Map info) throws BOSException, EASBizException
    {
        try {
            // afterMakeInvoice, afterPrintInvoice and afterCancelInvoice all take a bill id and an
            // info map, and each passes them to its own controller method.
            getController().afterMakeInvoice(getContext(), billId, info);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public void afterPrintInvoice(String billId, Map info) throws BOSException, EASBizException
    {
        try {
            getController().afterPrintInvoice(getContext(), billId, info);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public void afterCancelInvoice(String billId, Map info) throws BOSException, EASBizException
    {
        try {
            getController().afterCancelInvoice(getContext(), billId, info);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK saveWithoutBusiness(IObjectValue model) throws BOSException, EASBizException
    {
        try {
            // Takes a generic IObjectValue instead of VehicleMakeInvoiceInfo, and returns the key
            // the controller reports for the saved object.
            return getController().saveWithoutBusiness(getContext(), model);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    public void checkBeforeEdit(String billId) throws BOSException, EASBizException
    {
        try {
            // Returns nothing, so the caller hears from the controller only through an exception.
            getController().checkBeforeEdit(getContext(), billId);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
}

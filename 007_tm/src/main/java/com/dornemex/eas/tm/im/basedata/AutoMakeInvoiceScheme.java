/*
 * Client-side business object for auto invoice scheme records. Every public method fetches the
 * controller through getController and passes it the Context from getContext along with its own
 * arguments. It returns the controller's result unchanged. A RemoteException from that call is
 * rethrown wrapped in EJBRemoteException, so callers only handle BOSException and EASBizException.
 * The class declares no fields of its own; any state it uses sits in DataBase, including the
 * Context handed to the second constructor. Apart from construction, this code enforces no call
 * order.
 */
package com.dornemex.eas.tm.im.basedata;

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
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.im.basedata.app.AutoMakeInvoiceSchemeController;

import java.rmi.RemoteException;

public class AutoMakeInvoiceScheme extends DataBase implements IAutoMakeInvoiceScheme
{
	/**
	 * Both constructors register this object as the IAutoMakeInvoiceScheme implementation; this
	 * one gives the superclass no Context.
	 */
	public AutoMakeInvoiceScheme()
    {
        registerInterface(IAutoMakeInvoiceScheme.class, this);
    }
    public AutoMakeInvoiceScheme(Context ctx)
    {
        // Hands the Context to DataBase before registering; the controller calls below forward it
        // through getContext().
        super(ctx);
        registerInterface(IAutoMakeInvoiceScheme.class, this);
    }
    /**
     * Returns the entity type key. AutoMakeInvoiceSchemeFactory passes the same literal to
     * BOSObjectFactory, so the two must be changed together.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("FB49A72F");
    }
    /**
     * Casts the generic business controller to this entity's controller type; if getBizController
     * returns another type, the cast throws ClassCastException, and a BOSException from the lookup
     * reaches the caller unchanged.
     */
    private AutoMakeInvoiceSchemeController getController() throws BOSException
    {
        return (AutoMakeInvoiceSchemeController)getBizController();
    }
    /**
     *根据pk判断是否存在, exists
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        // This try/catch repeats in every method. The controller call can throw the checked
        // RemoteException, which none of these method signatures declare, so it is rethrown
        // wrapped in EJBRemoteException.
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据filter判断是否存在, exists
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Same existence check, but the controller evaluates the filter; nothing here checks
            // the filter for null or emptiness first.
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据oql判断是否存在, exists
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            // The OQL text goes to the controller as given; this method neither parses nor checks
            // it.
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取值对象, getAutoMakeInvoiceSchemeInfo
     */
    public AutoMakeInvoiceSchemeInfo getAutoMakeInvoiceSchemeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoMakeInvoiceSchemeInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取有意义的值对象, getAutoMakeInvoiceSchemeInfo
     */
    public AutoMakeInvoiceSchemeInfo getAutoMakeInvoiceSchemeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is forwarded unchanged; the controller decides what it does with it.
            return getController().getAutoMakeInvoiceSchemeInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据oql条件获取值对象, getAutoMakeInvoiceSchemeInfo
     */
    public AutoMakeInvoiceSchemeInfo getAutoMakeInvoiceSchemeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getAutoMakeInvoiceSchemeInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *添加新的值对象, addnew
     */
    public IObjectPK addnew(AutoMakeInvoiceSchemeInfo model) throws BOSException, EASBizException
    {
        try {
            // Returns the key of the newly added record, unlike the two-argument overload below,
            // which takes the key from the caller and returns nothing.
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *强制提交新的值对象, addnew
     */
    public void addnew(IObjectPK pk, AutoMakeInvoiceSchemeInfo model) throws BOSException, EASBizException
    {
        try {
            // The caller chooses the primary key, and the controller receives it together with the
            // model.
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *修改值对象, update
     */
    public void update(IObjectPK pk, AutoMakeInvoiceSchemeInfo model) throws BOSException, EASBizException
    {
        try {
            // Both key and model are forwarded; this method does not check that they refer to the
            // same record.
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *局部更新值对象, updatePartial
     */
    public void updatePartial(AutoMakeInvoiceSchemeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Unlike update, there is no key argument here, so the controller must identify the
            // record from the model itself; the selector goes along unchanged.
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *更新大对象, updateBigObject
     */
    public void updateBigObject(IObjectPK pk, AutoMakeInvoiceSchemeInfo model) throws BOSException
    {
        try {
            // Declares only BOSException. The controller's updateBigObject therefore cannot throw
            // EASBizException, or this call would not compile.
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据Id删除值对象, delete
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取全部PK集合, getPKList
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            // With no filter, asks the controller for the keys of all records.
            return getController().getPKList(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据oql获取PK集合, getPKList
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据filter进行排序的PK集合, getPKList
     */
    public IObjectPK[] getPKList(FilterInfo filter,SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            // Filter and sorter are passed to the controller together in one call.
            return getController().getPKList(getContext(), filter,sorter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *获取全部值对象集合, getAutoMakeInvoiceSchemeCollection
     */
    public AutoMakeInvoiceSchemeCollection getAutoMakeInvoiceSchemeCollection() throws BOSException
    {
        try {
            // The three collection queries declare only BOSException, unlike the single-record
            // reads above, which also declare EASBizException.
            return getController().getAutoMakeInvoiceSchemeCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据view获取值对象集合, getAutoMakeInvoiceSchemeCollection
     */
    public AutoMakeInvoiceSchemeCollection getAutoMakeInvoiceSchemeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getAutoMakeInvoiceSchemeCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据oql获取值对象集合, getAutoMakeInvoiceSchemeCollection
     */
    public AutoMakeInvoiceSchemeCollection getAutoMakeInvoiceSchemeCollection(String oql) throws BOSException
    {
        try {
            return getController().getAutoMakeInvoiceSchemeCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据filter删除值对象, delete
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            // Returns the keys of the deleted records; the array overload below returns nothing.
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据oql删除值对象, delete
     */
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *根据id批量删除值对象, delete
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            // The whole key array goes to the controller in one call, not one delete per key.
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *作失 cancel
     *@param invoiceSchemePK 自动开票方案pk
     *@param invoiceSchemeInfo 自动开票方案信息
     */
    public void cancel(IObjectPK invoiceSchemePK, CoreBaseInfo invoiceSchemeInfo) throws BOSException, EASBizException
    {
        try {
            // Takes the scheme as the general CoreBaseInfo type rather than
            // AutoMakeInvoiceSchemeInfo; key and info are forwarded unchanged.
            getController().cancel(getContext(), invoiceSchemePK, invoiceSchemeInfo);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     *反作失 cancelCancel
     *@param invoiceSchemePK 自动开票方案pk
     *@param invoiceSchemeInfo 自动开票方案信息
     */
    public void cancelCancel(IObjectPK invoiceSchemePK, CoreBaseInfo invoiceSchemeInfo) throws BOSException, EASBizException
    {
        try {
            // Counterpart of cancel, with the same argument shape and the same exception wrapping.
            getController().cancelCancel(getContext(), invoiceSchemePK, invoiceSchemeInfo);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }

}

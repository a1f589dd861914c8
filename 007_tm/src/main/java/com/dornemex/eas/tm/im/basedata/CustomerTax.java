/*
 * Client-side facade for customer tax records. Each public method takes the current context from
 * getContext() and passes it, with its own arguments, to the controller returned by
 * getController(). The controller's result comes back unchanged. A RemoteException from any
 * controller call is rethrown wrapped in EJBRemoteException. The class declares no fields of its
 * own. CustomerTaxFactory creates instances under the same type string that getType() returns.
 */
package com.dornemex.eas.tm.im.basedata;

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
import com.dornemex.eas.framework.ObjectBase;
import com.dornemex.eas.tm.im.basedata.app.CustomerTaxController;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CustomerTax extends ObjectBase implements ICustomerTax
{
    public CustomerTax()
    {
        super();
        // Both constructors register this instance under ICustomerTax once the superclass is set
        // up, so an instance built with or without a Context exposes the same interface.
        registerInterface(ICustomerTax.class, this);
    }
    public CustomerTax(Context ctx)
    {
        super(ctx);
        registerInterface(ICustomerTax.class, this);
    }
    public BOSObjectType getType()
    {
        // Must match the type string in CustomerTaxFactory, which creates these objects by that
        // type. A new BOSObjectType is built on each call.
        return new BOSObjectType("3A8078A7");
    }
    private CustomerTaxController getController() throws BOSException
    {
        // Casts whatever controller the base class supplies. A controller that is not a
        // CustomerTaxController fails here with ClassCastException before any business call is
        // made.
        return (CustomerTaxController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is identified: by primary key, by
     * FilterInfo or by OQL string. Each returns the controller's answer as it is.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException e) {
            // Only RemoteException is wrapped. BOSException and EASBizException thrown by the
            // controller pass through untouched. The same catch-and-wrap pattern is repeated in
            // every method below.
            throw new EJBRemoteException(e);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
	/**
     * 按主键获取
     */
    public CustomerTaxInfo getCustomerTaxInfo(IObjectPK pk) throws BOSException, EASBizException{
    	try
        {
            return getController().getCustomerTaxInfo(getContext(), pk);
        }
        catch (RemoteException e)
        {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Adds a SelectorItemCollection, which is handed to the controller along with the key so it
     * can limit which fields of the record are loaded.
     */
    public CustomerTaxInfo getCustomerTaxInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCustomerTaxInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Finds one record by OQL string. A call with a literal null argument,
     * getCustomerTaxInfo(null), does not compile, because the IObjectPK, String and Map overloads
     * all accept null and none is more specific.
     */
    public CustomerTaxInfo getCustomerTaxInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCustomerTaxInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Returns the key the controller reports for the new record. The overload below takes a key
     * chosen by the caller and returns nothing.
     */
    public IObjectPK addnew(CustomerTaxInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void addnew(IObjectPK pk, CustomerTaxInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * update sends the whole model together with an explicit key. updatePartial gets no key
     * parameter, only the model and the selector listing the fields to write.
     */
    public void update(IObjectPK pk, CustomerTaxInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void updatePartial(CustomerTaxInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Unlike the other write methods, this one declares only BOSException, so an EASBizException
     * cannot be thrown through it.
     */
    public void updateBigObject(IObjectPK pk, CustomerTaxInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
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
     * The three getPKList overloads return keys rather than full records. One takes no argument,
     * one takes an OQL string, and one takes a FilterInfo with a SorterItemCollection for
     * ordering.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public CustomerTaxCollection getCustomerTaxCollection() throws BOSException
    {
        try {
            // The controller's result is cast to CustomerTaxCollection, so a controller returning
            // another collection type fails here with ClassCastException. Like updateBigObject,
            // these three readers declare only BOSException.
            return (CustomerTaxCollection) this.getController().getCustomerTaxCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public CustomerTaxCollection getCustomerTaxCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return (CustomerTaxCollection) this.getController().getCustomerTaxCollection(getContext(),view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public CustomerTaxCollection getCustomerTaxCollection(String oql) throws BOSException
    {
        try {
            return (CustomerTaxCollection) this.getController().getCustomerTaxCollection(getContext(),oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Deleting by filter or by OQL returns the key array the controller gives back. Deleting by
     * key array returns nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * active, inActive and batchDelete take and return raw ArrayLists of ids. Element types are
     * not checked here, so a mismatch only shows up inside the controller.
     */
    public ArrayList active(ArrayList ids) throws BOSException, EASBizException
    {
        try {
            return getController().active(getContext(), ids);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public ArrayList inActive(ArrayList ids) throws BOSException, EASBizException
    {
        try {
            return getController().inActive(getContext(), ids);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public ArrayList batchDelete(ArrayList ids) throws BOSException, EASBizException
    {
        try {
            return getController().batchDelete(getContext(), ids);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * cuID is passed through unchanged along with the record. The controller produces the returned
     * number string.
     */
    public String getNewNumber(CustomerTaxInfo info, String cuID) throws BOSException, EASBizException
    {
        try {
            return getController().getNewNumber(getContext(), info, cuID);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * All four id strings go straight to the controller. The keys and values of the returned Map
     * are decided there, not here.
     */
    public Map isHasDefault(String cusOrSupId, String customerTaxId, String companyId, String currentAccountType) throws BOSException, EASBizException
    {
        try {
            return getController().isHasDefault(getContext(), cusOrSupId, customerTaxId, companyId, currentAccountType);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public void updateDefaultStatus(List ids) throws BOSException, EASBizException
    {
        try {
            getController().updateDefaultStatus(getContext(), ids);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
	/**
	 * The overload is chosen by parameter type. A Map argument lands here and gets a Map back,
	 * while IObjectPK or String arguments return a CustomerTaxInfo.
	 */
	public Map getCustomerTaxInfo(Map params) throws BOSException, EASBizException {
		try {
            return getController().getCustomerTaxInfo(getContext(), params);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
	}
	/**
	 * As with the Map lookup above, both the request and the reply are untyped maps whose keys are
	 * defined by the controller.
	 */
	public Map syncCustomerTax(Map param) throws BOSException, EASBizException {
		try {
			return getController().syncCustomerTax(getContext(), param);
		} catch (RemoteException e) {
			throw new EJBRemoteException(e);
		}
	}
	/**
	 * Accepts any IObjectValue, not only CustomerTaxInfo, so any type check is left to the
	 * controller.
	 */
	public IObjectPK saveRequiresNew(IObjectValue model) throws BOSException, EASBizException {
		try {
			return getController().saveRequiresNew(getContext(), model);
		} catch (RemoteException e) {
			throw new EJBRemoteException(e);
		}
	}
}

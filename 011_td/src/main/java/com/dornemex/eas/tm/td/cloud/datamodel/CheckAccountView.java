/*
 * Client-side business object for check account view records. Each public method gets the
 * CheckAccountViewController from the framework, calls the matching controller method with this
 * object's Context added as the first argument, and returns the controller's result unchanged. A
 * checked RemoteException from the controller is wrapped in EJBRemoteException, so none of these
 * methods declares RemoteException. Both constructors register this instance under
 * ICheckAccountView. getType gives the same type key that CheckAccountViewFactory uses, so the two
 * must stay equal. This class keeps no field for the controller; each method calls getController
 * again.
 */
package com.dornemex.eas.tm.td.cloud.datamodel;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.tm.td.cloud.datamodel.app.CheckAccountViewController;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Set;

public class CheckAccountView extends CoreBase implements ICheckAccountView
{
    /**
     * Registers this instance under ICheckAccountView right after the base class is set up, the
     * same as the Context constructor below does.
     */
    public CheckAccountView()
    {
        super();
        registerInterface(ICheckAccountView.class, this);
    }
    /**
     * Context-bound constructor; it registers the same interface as the no-argument one, so both
     * ways of building the object expose ICheckAccountView.
     */
    public CheckAccountView(Context ctx)
    {
        super(ctx);
        registerInterface(ICheckAccountView.class, this);
    }
    /**
     * Builds a new BOSObjectType on each call from the same key string used by all four
     * CheckAccountViewFactory methods; changing one without the others would make the factory
     * create objects of a different type.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("7030978D");
    }
    /**
     * Casts whatever business controller the framework supplies; a controller of another class
     * makes this throw ClassCastException, which no method here catches.
     */
    private CheckAccountViewController getController() throws BOSException
    {
        return (CheckAccountViewController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is chosen: by primary key, by
     * FilterInfo or by OQL text; the controller gives the answer.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // RemoteException is checked and this method does not declare it, so it is rethrown by
            // wrapping the original exception in EJBRemoteException; every method below repeats
            // this pattern.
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
    /**
     * Loads one record by key; the next overload adds a selector that is handed to the controller
     * with the key, and the OQL overload picks the record by query text.
     */
    public CheckAccountViewInfo getCheckAccountViewInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckAccountViewInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAccountViewInfo getCheckAccountViewInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckAccountViewInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAccountViewInfo getCheckAccountViewInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getCheckAccountViewInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This addnew returns the IObjectPK the controller gives back; the next overload takes a key
     * from the caller and returns nothing.
     */
    public IObjectPK addnew(CheckAccountViewInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, CheckAccountViewInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     *更新<p>
     */
    public void update(IObjectPK pk, CheckAccountViewInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes the model together with a selector, whereas update passes a key and the whole model.
     */
    public void updatePartial(CheckAccountViewInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike the other mutators, this method declares only BOSException, so callers do not need an
     * EASBizException handler for it.
     */
    public void updateBigObject(IObjectPK pk, CheckAccountViewInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The delete overloads take a single key or a key array and return nothing, or take a
     * FilterInfo or OQL text and return the IObjectPK array that the controller returns.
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
     * With no arguments only the context is sent; the overloads below add an OQL string, or a
     * filter together with a sorter.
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
     * The three collection getters send nothing extra, an EntityViewInfo or OQL text, and declare
     * only BOSException.
     */
    public CheckAccountViewCollection getCheckAccountViewCollection() throws BOSException
    {
        try {
            return getController().getCheckAccountViewCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAccountViewCollection getCheckAccountViewCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getCheckAccountViewCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public CheckAccountViewCollection getCheckAccountViewCollection(String oql) throws BOSException
    {
        try {
            return getController().getCheckAccountViewCollection(getContext(), oql);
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
	 * Forwards the caller's Set of company ids and returns the controller's List as given; because
	 * these are raw types, element types are not checked at compile time.
	 */
	public List getCheckIDList(Set companyIds) throws BOSException, EASBizException {
        try {
            return getController().getCheckIDList(getContext(), companyIds);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
	}

	/**
	 * Hands both object collections and the isAssign flag to the controller in a single call and
	 * returns its List; whatever the flag changes is decided in the controller.
	 */
	public List assign(IObjectCollection couCols, IObjectCollection checkCols, boolean isAssign) throws BOSException, EASBizException {
        try {
            return getController().assign(getContext(), couCols, checkCols, isAssign);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
	}

}

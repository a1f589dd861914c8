/*
 * Offers the ITaxReportType operations on tax report type records, forwarding each one to the
 * controller obtained from DataBase. Every method calls the controller with the current context
 * first and the caller's arguments after it, returning the result unchanged. Beyond the usual
 * lookup, create, update and delete methods, this facade also forwards cancel, cancelCancel and
 * batchDelete, each taking a set of ids and returning an ArrayList built by the controller. No
 * state is kept here, so calls need no particular order. RemoteException from the controller is
 * always rethrown as EJBRemoteException.
 */
package com.dornemex.eas.tm.td.basedata;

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
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.basedata.app.TaxReportTypeController;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;

public class TaxReportType extends DataBase implements ITaxReportType
{
    /**
     * Registers this object under ITaxReportType; the context constructor below does the same
     * after passing ctx to DataBase.
     */
    public TaxReportType()
    {
        super();
        registerInterface(ITaxReportType.class, this);
    }
    /**
     * The ctx is stored by DataBase; methods later use getContext when calling the controller.
     */
    public TaxReportType(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxReportType.class, this);
    }
    /**
     * Returns a newly built BOSObjectType from a constant specific to this facade; the constant is
     * not derived from anything in this class.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("1E960F07");
    }
    /**
     * Casts the inherited business controller; the cast fails with ClassCastException if another
     * controller type is returned, and that exception is not caught by any method here.
     */
    private TaxReportTypeController getController() throws BOSException
    {
        return (TaxReportTypeController)getBizController();
    }
    /**
     * Existence is checked by key here and by FilterInfo or OQL string in the next two overloads;
     * the controller's boolean is returned unchanged.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Rewrapping keeps RemoteException out of every public signature; the same catch ends
            // each method in this class.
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
    public TaxReportTypeInfo getTaxReportTypeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportTypeInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is forwarded as given; how it narrows the loaded record is up to the
     * controller.
     */
    public TaxReportTypeInfo getTaxReportTypeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportTypeInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportTypeInfo getTaxReportTypeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportTypeInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The key comes back from the controller; the overload that follows takes a caller-supplied
     * key instead and returns nothing.
     */
    public IObjectPK addnew(TaxReportTypeInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxReportTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxReportTypeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * updatePartial gets no key, so only the model and the selector reach the controller.
     */
    public void updatePartial(TaxReportTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares BOSException only, so EASBizException does not belong to this method's contract,
     * unlike update.
     */
    public void updateBigObject(IObjectPK pk, TaxReportTypeInfo model) throws BOSException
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
     * The three getPKList forms pass no condition, an OQL string, or a filter with a sort order;
     * the key array is the controller's.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sortItem) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sortItem);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection getters, like updateBigObject, declare only BOSException; the view and OQL
     * overloads narrow the query.
     */
    public TaxReportTypeCollection getTaxReportTypeCollection() throws BOSException
    {
        try {
            return getController().getTaxReportTypeCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportTypeCollection getTaxReportTypeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxReportTypeCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportTypeCollection getTaxReportTypeCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxReportTypeCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Delete by filter or query string returns the controller's key array; delete by single key or
     * key array returns nothing.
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
    public IObjectPK[] delete(String queryString) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), queryString);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes a raw Set of ids and returns a raw ArrayList, so element types are not checked at
     * compile time; the list is whatever the controller builds.
     */
    public ArrayList cancel(Set idList) throws BOSException, EASBizException
    {
        try {
            return getController().cancel(getContext(), idList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Mirrors cancel with the same raw Set argument and ArrayList result, forwarding the ids to
     * the controller's cancelCancel.
     */
    public ArrayList cancelCancel(Set idList) throws BOSException, EASBizException
    {
        try {
            return getController().cancelCancel(getContext(), idList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike delete(IObjectPK[]), this takes an id Set and returns an ArrayList from the
     * controller rather than nothing.
     */
    public ArrayList batchDelete(Set idList) throws BOSException, EASBizException
    {
        try {
            return getController().batchDelete(getContext(), idList);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

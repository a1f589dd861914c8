/*
 * Client-side access object for tax analysis items, built on TreeBase and registered as
 * ITaxAnalysisItem. Every public method follows one path: get the TaxAnalysisItemController from
 * getBizController, then call the method of the same name with getContext() first and the caller's
 * arguments after it. The result comes back unchanged. A RemoteException from that call is wrapped
 * in EJBRemoteException, while BOSException and EASBizException pass through as they are. No state
 * is kept here beyond what the base class holds.
 */
package com.dornemex.eas.tm.td.rpt;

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
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.tm.td.rpt.app.TaxAnalysisItemController;
import java.rmi.RemoteException;

public class TaxAnalysisItem extends TreeBase implements ITaxAnalysisItem
{
    /**
     * Both constructors register this object under ITaxAnalysisItem right after the base
     * constructor runs.
     */
    public TaxAnalysisItem()
    {
        super();
        registerInterface(ITaxAnalysisItem.class, this);
    }
    /**
     * The Context form hands ctx to TreeBase; every controller call below passes getContext().
     */
    public TaxAnalysisItem(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxAnalysisItem.class, this);
    }
    /**
     * Returns a new BOSObjectType for a fixed id each time.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("F09E3F67");
    }
    /**
     * The cast fails with ClassCastException if getBizController returns a controller of another
     * type, and that happens before any remote call is made.
     */
    private TaxAnalysisItemController getController() throws BOSException
    {
        return (TaxAnalysisItemController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is picked: by primary key, by
     * FilterInfo or by an OQL string.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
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
    /**
     * Reads one record as TaxAnalysisItemInfo; the selector overload passes its
     * SelectorItemCollection on unchanged.
     */
    public TaxAnalysisItemInfo getTaxAnalysisItemInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxAnalysisItemInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxAnalysisItemInfo getTaxAnalysisItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxAnalysisItemInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxAnalysisItemInfo getTaxAnalysisItemInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxAnalysisItemInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This addnew returns the IObjectPK the controller gives back, while the overload below takes
     * the key from the caller and returns nothing.
     */
    public IObjectPK addnew(TaxAnalysisItemInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxAnalysisItemInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxAnalysisItemInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Forwards the model together with the selector; which fields get written is up to the
     * controller.
     */
    public void updatePartial(TaxAnalysisItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This method declares only BOSException, unlike update, so callers need not catch
     * EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, TaxAnalysisItemInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This is the single-key delete; the filter and OQL forms further down return an IObjectPK
     * array from the controller instead.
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
     * The getPKList overloads forward with no criteria, with an OQL string, or with a filter plus
     * a sorter.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sic);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection readers declare only BOSException; the EntityViewInfo and OQL forms pass the
     * query through as given.
     */
    public TaxAnalysisItemCollection getTaxAnalysisItemCollection() throws BOSException
    {
        try {
            return getController().getTaxAnalysisItemCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxAnalysisItemCollection getTaxAnalysisItemCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxAnalysisItemCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxAnalysisItemCollection getTaxAnalysisItemCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxAnalysisItemCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The filter and OQL deletes return the controller's IObjectPK array; the array form below
     * returns nothing.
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
    /**
     * Takes all the keys as one array and hands it to the controller in a single call, wrapping a
     * RemoteException like every method here.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

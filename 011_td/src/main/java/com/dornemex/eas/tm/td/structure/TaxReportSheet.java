/*
 * Routes every operation on ITaxReportSheet records to TaxReportSheetController. Each method
 * fetches the controller from the parent, calls the same-named controller method with getContext()
 * in front of its own arguments, and returns the result untouched. No fields are kept here; the
 * Context handed to the constructor is the only shared state. A RemoteException always comes back
 * out as EJBRemoteException, so the remote failure surfaces only through the types each method
 * declares.
 */
package com.dornemex.eas.tm.td.structure;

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
import com.dornemex.eas.tm.td.structure.app.TaxReportSheetController;
import java.rmi.RemoteException;

public class TaxReportSheet extends DataBase implements ITaxReportSheet
{
    public TaxReportSheet()
    {
        super();
        // Registers this object under ITaxReportSheet only after the DataBase constructor has
        // finished. The Context constructor below repeats the same step.
        registerInterface(ITaxReportSheet.class, this);
    }
    public TaxReportSheet(Context ctx)
    {
        // Passes ctx up to DataBase. Each forwarding method later reads it back with getContext().
        super(ctx);
        registerInterface(ITaxReportSheet.class, this);
    }
    /**
     * Each call returns a new BOSObjectType made from a fixed code string, distinct from the codes
     * used by the item and template classes.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("24944916");
    }
    /**
     * A private cast of getBizController(). A controller of another type fails here with
     * ClassCastException before any remote call is made. It is looked up again on every call.
     */
    private TaxReportSheetController getController() throws BOSException
    {
        return (TaxReportSheetController)getBizController();
    }
    /**
     * The exists overloads choose the record by key, by FilterInfo, or by OQL string. The answer
     * is the controller's boolean.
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
     * Without a selector the controller decides which fields to load. The next overload lets the
     * caller name them, and the OQL form picks the record by query.
     */
    public TaxReportSheetInfo getTaxReportSheetInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportSheetInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportSheetInfo getTaxReportSheetInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportSheetInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportSheetInfo getTaxReportSheetInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportSheetInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller gives the new record. The overload below supplies the key
     * itself and so returns void.
     */
    public IObjectPK addnew(TaxReportSheetInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxReportSheetInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends the key and the full model, while updatePartial below sends the model with a selector
     * and no separate key.
     */
    public void update(IObjectPK pk, TaxReportSheetInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxReportSheetInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared here, so the controller's updateBigObject cannot pass an
     * EASBizException through this method.
     */
    public void updateBigObject(IObjectPK pk, TaxReportSheetInfo model) throws BOSException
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
     * Returns every key the controller lists. The overloads narrow the list by OQL, or by filter
     * with sic passed on as given.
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
     * The collection getters declare only BOSException. The overloads add an EntityViewInfo or an
     * OQL string to narrow what comes back.
     */
    public TaxReportSheetCollection getTaxReportSheetCollection() throws BOSException
    {
        try {
            return getController().getTaxReportSheetCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportSheetCollection getTaxReportSheetCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxReportSheetCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportSheetCollection getTaxReportSheetCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxReportSheetCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's key array for a filter-based delete. The OQL form behaves the same
     * way.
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
     * The key array goes to the controller in a single call, and nothing is returned to the
     * caller.
     */
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

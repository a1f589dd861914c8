/*
 * Client-side ITaxOtherReport implementation that hands each data and workflow call to
 * TaxOtherReportController. Each such method fetches the controller from the base class, puts the
 * current context from getContext() in front of the caller's arguments, and returns the
 * controller's answer unchanged. A RemoteException from the controller is rethrown as
 * EJBRemoteException, while BOSException and EASBizException propagate as they are. Both
 * constructors register this object under ITaxOtherReport, and getType reports the same type code
 * that TaxOtherReportFactory uses.
 */
package com.dornemex.eas.tm.td;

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
import com.dornemex.eas.fi.rpt.ReportBase;
import com.dornemex.eas.tm.td.app.TaxOtherReportController;

import java.rmi.RemoteException;
import java.util.Map;
import java.util.Set;

public class TaxOtherReport extends ReportBase implements ITaxOtherReport
{
    public TaxOtherReport()
    {
        super();
        // Registers this instance with the base class as the handler for the ITaxOtherReport
        // interface.
        registerInterface(ITaxOtherReport.class, this);
    }
    public TaxOtherReport(Context ctx)
    {
        // The Context form hands ctx to ReportBase; every controller call below takes its context
        // from getContext().
        super(ctx);
        registerInterface(ITaxOtherReport.class, this);
    }
    public BOSObjectType getType()
    {
        // Uses the same code string as TaxOtherReportFactory, so factory lookups and this object
        // agree on the type; a new BOSObjectType is built on each call.
        return new BOSObjectType("B4FE5E14");
    }
    private TaxOtherReportController getController() throws BOSException
    {
        // The cast expects the base class's business controller to be a TaxOtherReportController;
        // if it is not, a ClassCastException is thrown before any controller call is made.
        return (TaxOtherReportController)getBizController();
    }
    /**
     * The three exists overloads test for a report by primary key, by FilterInfo condition or by
     * an OQL string, and each passes its argument straight through with the context.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException e) {
            // Converts the checked RemoteException into EJBRemoteException so that it fits this
            // method's throws clause; every method below repeats this pattern.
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
     * Loads one report by key, with whatever default set of properties the controller chooses.
     */
    public TaxOtherReportInfo getTaxOtherReportInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxOtherReportInfo(getContext(), pk);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * The selector lists the properties to load, for example the set that
     * TaxOtherReportInfo.getSelectors() builds.
     */
    public TaxOtherReportInfo getTaxOtherReportInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxOtherReportInfo(getContext(), pk, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Loads a single report matched by an OQL string instead of a key.
     */
    public TaxOtherReportInfo getTaxOtherReportInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxOtherReportInfo(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Stores a new report and returns the primary key the controller reports for it.
     */
    public IObjectPK addnew(TaxOtherReportInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * This variant stores the model under a key the caller supplies, so nothing is returned.
     */
    public void addnew(IObjectPK pk, TaxOtherReportInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Replaces the report stored under pk with the whole model.
     */
    public void update(IObjectPK pk, TaxOtherReportInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Writes back only the properties the selector names, taking their values from the model.
     */
    public void updatePartial(TaxOtherReportInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Declares only BOSException, so no EASBizException can come out of this path.
     */
    public void updateBigObject(IObjectPK pk, TaxOtherReportInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Deletes one report by key; the filter, OQL and key-array overloads below delete in bulk.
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
     * The getPKList overloads return keys for all reports, for an OQL query, or for a filter with
     * the sorter setting their order.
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
    /**
     * The collection getters declare only BOSException; the no-argument form asks the controller
     * for all reports, and the others narrow the result by an EntityViewInfo or OQL.
     */
    public TaxOtherReportCollection getTaxOtherReportCollection() throws BOSException
    {
        try {
            return getController().getTaxOtherReportCollection(getContext());
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public TaxOtherReportCollection getTaxOtherReportCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxOtherReportCollection(getContext(), view);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    public TaxOtherReportCollection getTaxOtherReportCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxOtherReportCollection(getContext(), oql);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Returns the key array the controller gives back for the filter.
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
    /**
     * Bulk delete by an explicit key array, returning nothing.
     */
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
     * Passes the report key and the auditor's key to the controller's automatic audit.
     */
    public void autoAudit(IObjectPK id, IObjectPK auditorID) throws BOSException, EASBizException
    {
        try {
            getController().autoAudit(getContext(), id, auditorID);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Takes a set of report ids and returns the controller's Map; its contents are defined
     * entirely by the controller.
     */
    public Map checkBeforeVoucher(Set idSet) throws BOSException, EASBizException
    {
        try {
            return getController().checkBeforeVoucher(getContext(), idSet);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
    /**
     * Same id-set and Map contract as checkBeforeVoucher, forwarded to the controller's
     * delVoucher.
     */
    public Map delVoucher(Set idSet) throws BOSException, EASBizException
    {
        try {
            return getController().delVoucher(getContext(), idSet);
        }
        catch (RemoteException e) {
            throw new EJBRemoteException(e);
        }
    }
}

/*
 * Forwards ITaxReportTemplateBase operations to TaxReportTemplateBaseController, on top of
 * VirtualSheetParam. Every method gets the controller through getBizController(), sends
 * getContext() with its arguments, and returns the controller's result. TaxReportTemplate extends
 * this class and overrides most of these methods with its own controller. The exceptions are
 * getTaxReportTemplateBaseInfo and getTaxReportTemplateBaseCollection, which reach this class's
 * controller even on a subclass instance. Each RemoteException is rethrown as EJBRemoteException.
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
import com.dornemex.eas.fi.rpt.VirtualSheetParam;
import com.dornemex.eas.tm.td.structure.app.TaxReportTemplateBaseController;
import java.rmi.RemoteException;

public class TaxReportTemplateBase extends VirtualSheetParam implements ITaxReportTemplateBase
{
    public TaxReportTemplateBase()
    {
        super();
        // Registers this object under ITaxReportTemplateBase after VirtualSheetParam is set up. A
        // TaxReportTemplate passes through here too, before registering its own interface.
        registerInterface(ITaxReportTemplateBase.class, this);
    }
    public TaxReportTemplateBase(Context ctx)
    {
        // ctx goes to VirtualSheetParam, and the forwarding methods later read it through
        // getContext().
        super(ctx);
        registerInterface(ITaxReportTemplateBase.class, this);
    }
    /**
     * Creates a new BOSObjectType from a fixed code on every call. TaxReportTemplate replaces this
     * with its own code.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("522542D4");
    }
    /**
     * Private, so a subclass cannot override it. Every method in this class casts
     * getBizController() to TaxReportTemplateBaseController, and any other controller type fails
     * with ClassCastException.
     */
    private TaxReportTemplateBaseController getController() throws BOSException
    {
        return (TaxReportTemplateBaseController)getBizController();
    }
    /**
     * The exists overloads select by key, by FilterInfo, or by OQL, and return the controller's
     * answer.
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
     * Returns the record loaded with default fields. The next two overloads take a selector or an
     * OQL string, and all three are still used by TaxReportTemplate, which does not override them.
     */
    public TaxReportTemplateBaseInfo getTaxReportTemplateBaseInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportTemplateBaseInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportTemplateBaseInfo getTaxReportTemplateBaseInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportTemplateBaseInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportTemplateBaseInfo getTaxReportTemplateBaseInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportTemplateBaseInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller gives the new record. With a caller-given key, the overload
     * below returns void.
     */
    public IObjectPK addnew(TaxReportTemplateBaseInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxReportTemplateBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends the key with the full model, whereas updatePartial sends the model and a selector
     * without a key.
     */
    public void update(IObjectPK pk, TaxReportTemplateBaseInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxReportTemplateBaseInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, so the controller's updateBigObject cannot surface an
     * EASBizException here.
     */
    public void updateBigObject(IObjectPK pk, TaxReportTemplateBaseInfo model) throws BOSException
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
     * Returns all keys. The overloads filter by OQL, or by FilterInfo with sorter passed on
     * untouched.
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
     * Collection reads declare only BOSException, and TaxReportTemplate leaves these three getters
     * in place.
     */
    public TaxReportTemplateBaseCollection getTaxReportTemplateBaseCollection() throws BOSException
    {
        try {
            return getController().getTaxReportTemplateBaseCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportTemplateBaseCollection getTaxReportTemplateBaseCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxReportTemplateBaseCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportTemplateBaseCollection getTaxReportTemplateBaseCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxReportTemplateBaseCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns whatever key array the controller hands back for the filter. The OQL form is the
     * same.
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
     * Sends the whole array in one call and returns nothing to the caller.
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

/*
 * Forwards the ITaxReportTemplate operations to TaxReportTemplateController, overriding almost
 * every method it inherits from TaxReportTemplateBase. Each override fetches its own controller,
 * passes getContext() and the arguments, and returns the controller's answer. The methods it does
 * not override, getTaxReportTemplateBaseInfo and getTaxReportTemplateBaseCollection, still run
 * through the base class's own private controller cast. It adds isHasItemData, and rewraps every
 * RemoteException as EJBRemoteException.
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
import com.dornemex.eas.tm.td.structure.app.TaxReportTemplateController;
import java.rmi.RemoteException;

public class TaxReportTemplate extends TaxReportTemplateBase implements ITaxReportTemplate
{
    public TaxReportTemplate()
    {
        super();
        // super() has already registered this object under ITaxReportTemplateBase, so after this
        // line the same instance is registered under both interfaces.
        registerInterface(ITaxReportTemplate.class, this);
    }
    public TaxReportTemplate(Context ctx)
    {
        // Goes through TaxReportTemplateBase(Context), which stores ctx in its parent and
        // registers the base interface before this line adds ITaxReportTemplate.
        super(ctx);
        registerInterface(ITaxReportTemplate.class, this);
    }
    /**
     * Overrides the base class's getType with a different fixed code, so an instance of this class
     * never reports the base code.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("9B933163");
    }
    /**
     * Private, so it does not replace the base class's getController. Only the methods written in
     * this class cast to TaxReportTemplateController; inherited ones keep the base cast.
     */
    private TaxReportTemplateController getController() throws BOSException
    {
        return (TaxReportTemplateController)getBizController();
    }
    /**
     * Returns the key the controller assigns. The overload below takes a caller-chosen key and
     * returns void.
     */
    public IObjectPK addnew(TaxReportTemplateInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxReportTemplateInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends the key with the whole model. updatePartial below sends the model with a selector
     * instead of a key.
     */
    public void update(IObjectPK pk, TaxReportTemplateInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxReportTemplateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, unlike update, so an EASBizException cannot reach the caller
     * through this method.
     */
    public void updateBigObject(IObjectPK pk, TaxReportTemplateInfo model) throws BOSException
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
     * The three exists overloads find the record by key, by FilterInfo, or by OQL, and return the
     * controller's boolean.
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
     * Loads the record with the controller's default fields. The overloads below take a selector
     * or an OQL string instead.
     */
    public TaxReportTemplateInfo getTaxReportTemplateInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportTemplateInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportTemplateInfo getTaxReportTemplateInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportTemplateInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportTemplateInfo getTaxReportTemplateInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportTemplateInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Lists all keys through this class's controller, not the base controller.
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
    /**
     * The parameter named selector has the type SorterItemCollection and is handed to the
     * controller unchanged, as the base class does with its sorter.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns a TaxReportTemplateCollection. These getters declare only BOSException, as do the
     * view and OQL forms below.
     */
    public TaxReportTemplateCollection getTaxReportTemplateCollection() throws BOSException
    {
        try {
            return getController().getTaxReportTemplateCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportTemplateCollection getTaxReportTemplateCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxReportTemplateCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportTemplateCollection getTaxReportTemplateCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxReportTemplateCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key array the controller reports for the filter. The OQL form below works the
     * same way.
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
     * All keys go to the controller in one call, and nothing is returned.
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
    /**
     * Not present in the base class. It passes param to the controller exactly as given, with no
     * check here, so a null or empty value reaches the controller unchanged. It returns the
     * controller's boolean.
     */
    public boolean isHasItemData(String param) throws BOSException, EASBizException
    {
        try {
            return getController().isHasItemData(getContext(), param);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

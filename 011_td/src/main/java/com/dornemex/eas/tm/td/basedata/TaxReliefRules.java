/*
 * Exposes the ITaxReliefRules operations on tax relief rule records as a thin layer over the
 * controller that DataBase provides. Every public method gets the controller through
 * getController, calls the same-named controller method with the current context followed by its
 * own arguments, and hands back the result unchanged. No fields are kept here, so methods can be
 * called in any order and share nothing but the inherited context. Any RemoteException from the
 * controller is caught and rethrown as EJBRemoteException, so it never reaches the caller in its
 * original form.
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
import com.dornemex.eas.tm.td.basedata.app.TaxReliefRulesController;
import java.rmi.RemoteException;

public class TaxReliefRules extends DataBase implements ITaxReliefRules
{
    /**
     * Both constructors end by registering this object under ITaxReliefRules, so lookups through
     * that interface find it no matter how it was created.
     */
    public TaxReliefRules()
    {
        super();
        registerInterface(ITaxReliefRules.class, this);
    }
    /**
     * The context goes to DataBase; the methods below read it back through getContext when calling
     * the controller.
     */
    public TaxReliefRules(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxReliefRules.class, this);
    }
    /**
     * Returns a fresh BOSObjectType from a constant that differs from the ones in TaxOfficeBase
     * and TaxReportType.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("2C201E8D");
    }
    /**
     * Casts the inherited controller; a controller of the wrong type fails here with
     * ClassCastException, which no catch block below intercepts.
     */
    private TaxReliefRulesController getController() throws BOSException
    {
        return (TaxReliefRulesController)getBizController();
    }
    /**
     * Answers existence by key; the FilterInfo and OQL overloads that follow differ only in how
     * the record is selected.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Converts the remote failure so RemoteException never appears in this method's
            // signature; all methods below follow the same pattern.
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
    public TaxReliefRulesInfo getTaxReliefRulesInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReliefRulesInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector reaches the controller unchanged, so what it restricts is defined there rather
     * than in this class.
     */
    public TaxReliefRulesInfo getTaxReliefRulesInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReliefRulesInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReliefRulesInfo getTaxReliefRulesInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReliefRulesInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Lets the controller assign the new key and returns it; the overload below takes the key from
     * the caller and returns nothing.
     */
    public IObjectPK addnew(TaxReliefRulesInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxReliefRulesInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * update needs both the key and the model, while updatePartial below receives only the model
     * and a selector.
     */
    public void update(IObjectPK pk, TaxReliefRulesInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxReliefRulesInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares BOSException alone, so EASBizException is not part of this method's contract,
     * unlike update.
     */
    public void updateBigObject(IObjectPK pk, TaxReliefRulesInfo model) throws BOSException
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
     * Returns every key the controller yields with no condition; the OQL and filter-with-sort
     * overloads pass their criteria on unchanged.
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
     * Collection getters come in three forms, with no condition, with an EntityViewInfo or with an
     * OQL string, and all declare only BOSException.
     */
    public TaxReliefRulesCollection getTaxReliefRulesCollection() throws BOSException
    {
        try {
            return getController().getTaxReliefRulesCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReliefRulesCollection getTaxReliefRulesCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxReliefRulesCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReliefRulesCollection getTaxReliefRulesCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxReliefRulesCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's key array after deleting by filter; the string form below does the
     * same with a query string.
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
    /**
     * Sends the whole key array in one controller call instead of looping over keys here.
     */
    public void delete(IObjectPK[] pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

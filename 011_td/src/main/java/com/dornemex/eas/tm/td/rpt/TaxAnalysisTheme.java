/*
 * Client-side access object for tax analysis themes, on TreeBase and registered as
 * ITaxAnalysisTheme. Each public method fetches the TaxAnalysisThemeController, calls its method
 * of the same name with getContext() ahead of the caller's arguments, and returns the result as
 * is. Only RemoteException is caught, and it is rethrown wrapped in EJBRemoteException; the
 * business exceptions propagate untouched. Apart from the theme types and the fixed type id, the
 * class matches TaxAnalysisItem method for method.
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
import com.dornemex.eas.tm.td.rpt.app.TaxAnalysisThemeController;
import java.rmi.RemoteException;

public class TaxAnalysisTheme extends TreeBase implements ITaxAnalysisTheme
{
    /**
     * Registration under ITaxAnalysisTheme happens in both constructors, after TreeBase is set up.
     */
    public TaxAnalysisTheme()
    {
        super();
        registerInterface(ITaxAnalysisTheme.class, this);
    }
    /**
     * The Context passed here goes to TreeBase; the methods below read it back through
     * getContext().
     */
    public TaxAnalysisTheme(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxAnalysisTheme.class, this);
    }
    /**
     * The type id is fixed, and a new BOSObjectType is built on each call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("23BF3BF5");
    }
    /**
     * The cast to TaxAnalysisThemeController throws ClassCastException if the base class holds
     * another controller type, so no remote call is reached.
     */
    private TaxAnalysisThemeController getController() throws BOSException
    {
        return (TaxAnalysisThemeController)getBizController();
    }
    /**
     * Existence checks come in three forms, keyed by primary key, FilterInfo or OQL text, all
     * forwarded as given.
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
     * Loads a TaxAnalysisThemeInfo by key; the next overload adds a selector, and the one after
     * takes OQL instead.
     */
    public TaxAnalysisThemeInfo getTaxAnalysisThemeInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxAnalysisThemeInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxAnalysisThemeInfo getTaxAnalysisThemeInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxAnalysisThemeInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxAnalysisThemeInfo getTaxAnalysisThemeInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxAnalysisThemeInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller's new IObjectPK is returned to the caller; the two-argument addnew instead
     * supplies the key itself and returns void.
     */
    public IObjectPK addnew(TaxAnalysisThemeInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxAnalysisThemeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxAnalysisThemeInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The model and the selector go to the controller together, and this class does not check
     * either.
     */
    public void updatePartial(TaxAnalysisThemeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared, so an EASBizException cannot surface from this method.
     */
    public void updateBigObject(IObjectPK pk, TaxAnalysisThemeInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes one record by key; the filter and OQL forms below return an IObjectPK array from the
     * controller.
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
     * Key lists are fetched with no criteria, by OQL, or by filter with a SorterItemCollection.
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
     * Like the other collection readers here, it declares BOSException only and adds no filtering
     * of its own.
     */
    public TaxAnalysisThemeCollection getTaxAnalysisThemeCollection() throws BOSException
    {
        try {
            return getController().getTaxAnalysisThemeCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxAnalysisThemeCollection getTaxAnalysisThemeCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxAnalysisThemeCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxAnalysisThemeCollection getTaxAnalysisThemeCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxAnalysisThemeCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns whatever IObjectPK array the controller reports for the filter.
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
     * The whole key array goes to the controller in one call; as everywhere else, only
     * RemoteException is wrapped.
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

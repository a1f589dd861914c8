/*
 * Forwards every read, write and delete on ITaxReportItem records to TaxReportItemController. Each
 * method looks the controller up afresh, passes it the Context from getContext() together with its
 * own arguments, and returns the controller's answer unchanged. The only state involved is that
 * Context, which the constructor hands to the parent. A RemoteException from the controller is
 * always rewrapped as EJBRemoteException, so no RemoteException leaves this class.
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
import com.dornemex.eas.framework.TreeBase;
import com.dornemex.eas.tm.td.structure.app.TaxReportItemController;
import java.rmi.RemoteException;

public class TaxReportItem extends TreeBase implements ITaxReportItem
{
    public TaxReportItem()
    {
        super();
        // Runs after super(), so the parent is set up before this object registers itself under
        // ITaxReportItem. Both constructors do this, so either path ends registered.
        registerInterface(ITaxReportItem.class, this);
    }
    public TaxReportItem(Context ctx)
    {
        // The parent receives ctx here, and the methods below read their context back through
        // getContext().
        super(ctx);
        registerInterface(ITaxReportItem.class, this);
    }
    /**
     * Builds a new BOSObjectType on every call from a fixed code string. The other classes in this
     * package each use a different code.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("854ABC7C");
    }
    /**
     * Casts whatever getBizController() returns. If it is not a TaxReportItemController, the cast
     * throws ClassCastException. Nothing is cached, so every method repeats this lookup.
     */
    private TaxReportItemController getController() throws BOSException
    {
        return (TaxReportItemController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is picked: by key, by FilterInfo,
     * or by an OQL string. Each returns the controller's boolean as is.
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
     * Loads one record by key with the controller's default fields. The next overload narrows the
     * fields with a selector, and the one after picks the record by OQL instead of by key.
     */
    public TaxReportItemInfo getTaxReportItemInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportItemInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportItemInfo getTaxReportItemInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportItemInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportItemInfo getTaxReportItemInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxReportItemInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Creates the record and returns the key the controller reports. The two-argument form below
     * takes the key from the caller and returns nothing.
     */
    public IObjectPK addnew(TaxReportItemInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxReportItemInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TaxReportItemInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends both model and selector to the controller. By contrast, update below passes the key
     * and the whole model.
     */
    public void updatePartial(TaxReportItemInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Declares only BOSException, unlike update, so no EASBizException can reach the caller
     * through this method.
     */
    public void updateBigObject(IObjectPK pk, TaxReportItemInfo model) throws BOSException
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
     * The getPKList overloads return key arrays: all keys, keys matching an OQL string, or keys
     * matching filter, with sic handed to the controller unchanged.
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
     * The collection getters declare only BOSException. This form passes no view, while the others
     * narrow the result by EntityViewInfo or by OQL.
     */
    public TaxReportItemCollection getTaxReportItemCollection() throws BOSException
    {
        try {
            return getController().getTaxReportItemCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportItemCollection getTaxReportItemCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxReportItemCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxReportItemCollection getTaxReportItemCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxReportItemCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Hands back the key array the controller returns for the matching records. The OQL form below
     * works the same way, while delete(IObjectPK[]) returns nothing.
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
     * Passes the whole key array in one controller call rather than looping over
     * delete(IObjectPK).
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

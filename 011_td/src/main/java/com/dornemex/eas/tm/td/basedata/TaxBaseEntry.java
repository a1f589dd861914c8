/*
 * Client-side facade for TaxBaseEntry records, built on CoreBillEntryBase rather than DataBase.
 * Every operation obtains the controller, prepends getContext() to the caller's arguments, and
 * hands back whatever the controller returns. The class holds no fields of its own, so the context
 * and controller always come from the parent at call time. A RemoteException raised by the
 * controller is wrapped in EJBRemoteException in each method, and the caller never receives the
 * raw remote exception.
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
import com.dornemex.eas.framework.CoreBillEntryBase;
import com.dornemex.eas.tm.td.basedata.app.TaxBaseEntryController;
import java.rmi.RemoteException;

public class TaxBaseEntry extends CoreBillEntryBase implements ITaxBaseEntry
{
    /**
     * Runs the CoreBillEntryBase constructor, then registers this instance under ITaxBaseEntry so
     * it can be reached through that interface.
     */
    public TaxBaseEntry()
    {
        super();
        registerInterface(ITaxBaseEntry.class, this);
    }
    /**
     * The context is handed to the parent first; the methods below never take a context parameter
     * and rely on getContext() instead.
     */
    public TaxBaseEntry(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxBaseEntry.class, this);
    }
    /**
     * Creates a fresh BOSObjectType from a constant string each time, so callers get a new
     * instance per call.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("A856C888");
    }
    /**
     * Downcasts the parent's biz controller; a controller of any other class makes this throw
     * ClassCastException, and that happens before the remote call it was fetched for. It is called
     * once per operation and never cached.
     */
    private TaxBaseEntryController getController() throws BOSException
    {
        return (TaxBaseEntryController)getBizController();
    }
    /**
     * The exists overloads accept a key, a filter or a query string, and all three return the
     * controller's boolean without change.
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
    public TaxBaseEntryInfo getTaxBaseEntryInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBaseEntryInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector goes to the controller unaltered next to the key; this class does nothing with
     * it itself.
     */
    public TaxBaseEntryInfo getTaxBaseEntryInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBaseEntryInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseEntryInfo getTaxBaseEntryInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxBaseEntryInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The controller assigns and returns the key here, while the next overload uses a key supplied
     * by the caller and has no return value.
     */
    public IObjectPK addnew(TaxBaseEntryInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TaxBaseEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Sends the whole model with its key; compare updatePartial, which pairs the model with a
     * selector instead of a key.
     */
    public void update(IObjectPK pk, TaxBaseEntryInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(TaxBaseEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Only BOSException is declared here, unlike update and updatePartial, which also declare
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TaxBaseEntryInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This single-key delete returns nothing; the filter and query-string forms below return a key
     * array from the controller, and the array form forwards many keys at once.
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
     * Sorting and filtering are forwarded in one call, so ordering is left to the controller; the
     * parameter is named sortItem here and is passed on unchanged.
     */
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
     * The collection getters declare only BOSException, and this version passes no view or query,
     * just the context.
     */
    public TaxBaseEntryCollection getTaxBaseEntryCollection() throws BOSException
    {
        try {
            return getController().getTaxBaseEntryCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseEntryCollection getTaxBaseEntryCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTaxBaseEntryCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TaxBaseEntryCollection getTaxBaseEntryCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxBaseEntryCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the controller's array without copying or inspecting it, so an empty array or null
     * passes straight through.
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
     * One controller call carries every key in the array; this method does not loop or check for
     * duplicates.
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

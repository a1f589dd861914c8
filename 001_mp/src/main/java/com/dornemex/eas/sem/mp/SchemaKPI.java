/*
 * Client facade for schema KPI records, offering existence checks, reads, inserts, updates,
 * deletes and key listing, plus saving and reading the KPIs selected under a parent. Every method
 * fetches SchemaKPIController, passes the current Context ahead of the caller's arguments, and
 * returns the controller's result unchanged. A RemoteException is always rewrapped as
 * EJBRemoteException, so callers see only the declared exceptions. Several methods are overloaded
 * on IObjectPK, FilterInfo and String, so a literal null argument is ambiguous and will not
 * compile without a cast.
 */
package com.dornemex.eas.sem.mp;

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
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.eas.sem.mp.app.SchemaKPIController;
import java.rmi.RemoteException;
import java.util.Map;

public class SchemaKPI extends CoreBase implements ISchemaKPI
{
    public SchemaKPI()
    {
        super();
        // Both constructors register under ISchemaKPI, so interface lookup works whichever one
        // built the object.
        registerInterface(ISchemaKPI.class, this);
    }
    public SchemaKPI(Context ctx)
    {
        super(ctx);
        registerInterface(ISchemaKPI.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("75BC8973");
    }
    private SchemaKPIController getController() throws BOSException
    {
        // The cast fails with ClassCastException if the controller bound to this type is not a
        // SchemaKPIController.
        return (SchemaKPIController)getBizController();
    }
    /**
     * Three existence checks that differ only in how the target is named: by primary key, by
     * filter, or by OQL text; each returns the controller's boolean as is.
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
    public SchemaKPIInfo getSchemaKPIInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getSchemaKPIInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The selector is forwarded so the controller decides which fields of the record to load.
     */
    public SchemaKPIInfo getSchemaKPIInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getSchemaKPIInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SchemaKPIInfo getSchemaKPIInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getSchemaKPIInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Inserts the record and returns the primary key the controller reports for it.
     */
    public IObjectPK addnew(SchemaKPIInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Inserts under a caller-supplied key, so nothing is returned; the key choice rests with the
     * caller.
     */
    public void addnew(IObjectPK pk, SchemaKPIInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Updates by an explicit key; updatePartial below takes no key and passes a selector instead,
     * so it has to work from the model alone.
     */
    public void update(IObjectPK pk, SchemaKPIInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(SchemaKPIInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike the other writes, this one declares only BOSException, so an EASBizException cannot
     * be thrown from it and callers need not catch one.
     */
    public void updateBigObject(IObjectPK pk, SchemaKPIInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-key delete; the filter and OQL forms below return key arrays from the controller,
     * while the array form returns nothing.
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
     * Key listing without criteria; the overloads below narrow it by OQL text or by a filter plus
     * a sort order.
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
     * The sorter sets the order of the returned keys; both arguments go to the controller
     * unchanged.
     */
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
     * Collection reads declare only BOSException, unlike the single-record getters, which may also
     * throw EASBizException.
     */
    public SchemaKPICollection getSchemaKPICollection() throws BOSException
    {
        try {
            return getController().getSchemaKPICollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SchemaKPICollection getSchemaKPICollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getSchemaKPICollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public SchemaKPICollection getSchemaKPICollection(String oql) throws BOSException
    {
        try {
            return getController().getSchemaKPICollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deletes what the filter matches and returns the key array the controller gives back.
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
     * Batch delete by an array of keys, handed over in one controller call rather than one call
     * per key.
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
     * Passes the parent id, the array of selected ids and the raw parameter map to the controller
     * in one call; no types or contents are checked here.
     */
    public void saveSelectedKPI(String parentId, String[] selectedId, Map paramMap) throws BOSException, EASBizException
    {
        try {
            getController().saveSelectedKPI(getContext(), parentId, selectedId, paramMap);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns a KPICollection, not a SchemaKPICollection, for the KPIs the controller lists under
     * the given parent id.
     */
    public KPICollection getSelectedKPI(String parentId) throws BOSException, EASBizException
    {
        try {
            return getController().getSelectedKPI(getContext(), parentId);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes no arguments beyond the context and declares only BOSException.
     */
    public KPICollection getLastSchemeKPis() throws BOSException
    {
        try {
            return getController().getLastSchemeKPis(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

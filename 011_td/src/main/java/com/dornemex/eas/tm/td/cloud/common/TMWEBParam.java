/*
 * Exposes the full set of record operations on web parameter records (existence checks, single and
 * bulk reads, inserts, full, partial and large-object updates, key listing and deletes) by
 * forwarding each call to a TMWEBParamController. Each method obtains the controller through the
 * inherited getBizController, puts the inherited context in front of the caller's arguments and
 * returns the controller's result untouched. RemoteException is the only exception translated,
 * into EJBRemoteException, and every other exception passes through as thrown. No fields are
 * declared here, so no call order is required between methods.
 */
package com.dornemex.eas.tm.td.cloud.common;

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
import com.dornemex.eas.tm.td.cloud.common.app.TMWEBParamController;
import java.rmi.RemoteException;

public class TMWEBParam extends DataBase implements ITMWEBParam
{
    public TMWEBParam()
    {
        super();
        // Registration follows super, so the DataBase part exists before the instance is filed
        // under ITMWEBParam; the no-argument form leaves the Context to whatever the inherited
        // getContext returns.
        registerInterface(ITMWEBParam.class, this);
    }
    public TMWEBParam(Context ctx)
    {
        super(ctx);
        registerInterface(ITMWEBParam.class, this);
    }
    public BOSObjectType getType()
    {
        // The type code is fixed for this class, but each call builds a new BOSObjectType from it
        // rather than sharing one instance.
        return new BOSObjectType("CE9F246C");
    }
    private TMWEBParamController getController() throws BOSException
    {
        // Looked up fresh on every call; the cast fails with ClassCastException if the inherited
        // controller is of a different type.
        return (TMWEBParamController)getBizController();
    }
    /**
     * The three exists overloads differ only in how the record is picked (primary key, FilterInfo
     * or OQL text); the boolean is whatever the controller reports.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // EJBRemoteException is thrown while only BOSException and EASBizException are
            // declared, so by Java's checked-exception rules it must be unchecked or a subtype of
            // one of those two.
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
    public TMWEBParamInfo getTMWEBParamInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTMWEBParamInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TMWEBParamInfo getTMWEBParamInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getTMWEBParamInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike the other string-based reads in these classes, this parameter is named id; it goes to
     * the controller as given, so its interpretation is settled there.
     */
    public TMWEBParamInfo getTMWEBParamInfo(String id) throws BOSException, EASBizException
    {
        try {
            return getController().getTMWEBParamInfo(getContext(), id);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the primary key the controller hands back for the new record; the two-argument form
     * below takes the key from the caller and returns nothing.
     */
    public IObjectPK addnew(TMWEBParamInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, TMWEBParamInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, TMWEBParamInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, no pk is passed, so the controller can only identify the record from the
     * model itself, with the selector sent alongside it.
     */
    public void updatePartial(TMWEBParamInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The signature declares only BOSException, so callers of this update need not handle
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk, TMWEBParamInfo model) throws BOSException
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
     * getPKList comes in three forms (all records, OQL text, or a filter plus sorter), each
     * returning the key array the controller produces.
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
     * Collection reads declare only BOSException, whereas the single-record reads above also
     * declare EASBizException.
     */
    public TMWEBParamCollection getTMWEBParamCollection() throws BOSException
    {
        try {
            return getController().getTMWEBParamCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TMWEBParamCollection getTMWEBParamCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getTMWEBParamCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public TMWEBParamCollection getTMWEBParamCollection(String oql) throws BOSException
    {
        try {
            return getController().getTMWEBParamCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Delete by filter or by OQL returns the key array the controller gives back, while delete by
     * a single key or by a key array returns nothing.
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
     * The whole key array goes to the controller in one call; this class does not split it or loop
     * over it.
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

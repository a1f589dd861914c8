/*
 * Client-side facade for OrgUnitToTaxMacRelation records. Every public method fetches the
 * OrgUnitToTaxMacRelationController through the base class, passes it this object's context and
 * the caller's arguments, and returns the controller's answer unchanged. No state is kept here
 * beyond what CoreBase holds, so once the object is built its methods can be called in any order.
 * The only local logic is error translation: a RemoteException, which the interface does not
 * declare, is rethrown as EJBRemoteException. Lookups come in key, filter and OQL-string forms,
 * and getNumber is the one call beyond plain create, read, update and delete.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import java.util.Map;
import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import java.sql.SQLException;
import java.util.HashMap;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.app.OrgUnitToTaxMacRelationController;

/**
 * Extends CoreBase rather than AbstractBizCtrl, as the other facades in this package do. Most
 * signatures here add EASBizException, but updateBigObject, getNumber and the collection reads
 * declare only BOSException.
 */
public class OrgUnitToTaxMacRelation extends CoreBase implements IOrgUnitToTaxMacRelation
{
    /**
     * Registers this instance under IOrgUnitToTaxMacRelation and leaves the context to CoreBase's
     * no-argument constructor.
     */
    public OrgUnitToTaxMacRelation()
    {
        super();
        registerInterface(IOrgUnitToTaxMacRelation.class, this);
    }
    /**
     * Registers the same interface as the no-argument form but hands ctx to CoreBase first. Every
     * method below passes getContext() to the controller, so the context held by the base class
     * travels with each remote call.
     */
    public OrgUnitToTaxMacRelation(Context ctx)
    {
        super(ctx);
        registerInterface(IOrgUnitToTaxMacRelation.class, this);
    }
    /**
     * Builds a new BOSObjectType from a fixed string on every call rather than caching one.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("DFDDBE7C");
    }
    /**
     * The cast is checked only at run time. If the framework supplies a controller of another
     * type, the first method call fails with ClassCastException rather than construction failing.
     */
    private OrgUnitToTaxMacRelationController getController() throws BOSException
    {
        return (OrgUnitToTaxMacRelationController)getBizController();
    }
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        // RemoteException is checked and absent from the signature, so it is wrapped in
        // EJBRemoteException. BOSException and EASBizException thrown by the controller pass
        // through untouched; every wrapper below follows this pattern.
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Filter form of the existence check; the FilterInfo is forwarded without being read or copied
     * in this class.
     */
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * OQL-string form; the query text goes to the controller with no parsing or validation here.
     */
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Fetches one record by key with the controller's default selection of properties.
     */
    public OrgUnitToTaxMacRelationInfo getOrgUnitToTaxMacRelationInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getOrgUnitToTaxMacRelationInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Same lookup, with selector narrowing which properties the controller loads for pk.
     */
    public OrgUnitToTaxMacRelationInfo getOrgUnitToTaxMacRelationInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getOrgUnitToTaxMacRelationInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgUnitToTaxMacRelationInfo getOrgUnitToTaxMacRelationInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getOrgUnitToTaxMacRelationInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller assigns to the new record; the two-argument addnew below
     * takes the key from the caller instead.
     */
    public IObjectPK addnew(OrgUnitToTaxMacRelationInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, OrgUnitToTaxMacRelationInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Whole-record update of the record at pk, as opposed to updatePartial below.
     */
    public void update(IObjectPK pk, OrgUnitToTaxMacRelationInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Takes no separate key, so the controller can locate the target only through model and
     * selector; selector limits which properties are written.
     */
    public void updatePartial(OrgUnitToTaxMacRelationInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Separate entry point from update that takes the same key and model pair; unlike update, it
     * declares no EASBizException.
     */
    public void updateBigObject(IObjectPK pk, OrgUnitToTaxMacRelationInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Keys of all records, unfiltered. The OQL and filter-plus-sorter overloads that follow differ
     * only in what they hand the controller.
     */
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * sic is forwarded together with the filter, so the controller sets the order of the returned
     * keys from it.
     */
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sic);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike the key and record lookups above, the collection reads declare only BOSException.
     */
    public OrgUnitToTaxMacRelationCollection getOrgUnitToTaxMacRelationCollection() throws BOSException
    {
        try {
            return getController().getOrgUnitToTaxMacRelationCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgUnitToTaxMacRelationCollection getOrgUnitToTaxMacRelationCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getOrgUnitToTaxMacRelationCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgUnitToTaxMacRelationCollection getOrgUnitToTaxMacRelationCollection(String oql) throws BOSException
    {
        try {
            return getController().getOrgUnitToTaxMacRelationCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the keys the controller reports for the removed rows, whereas the single-key and
     * key-array deletes return nothing.
     */
    public IObjectPK[] delete(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] delete(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().delete(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Bulk delete by explicit keys; the array is forwarded as is in a single controller call.
     */
    public void delete(IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), arrayPK);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes the components string straight through and returns the controller's Map unchanged.
     * The map's keys and values are defined by the controller, not by this class.
     */
    public Map getNumber(java.lang.String components) throws BOSException
    {
        try {
            return getController().getNumber(getContext(), components);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

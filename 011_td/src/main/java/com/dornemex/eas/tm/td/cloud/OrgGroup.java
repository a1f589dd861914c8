/*
 * Forwards every existence check, read, insert, update and delete for OrgGroup records to an
 * OrgGroupController, adding only this object's context as the first argument. Every public method
 * takes the same path: getController casts the inherited business controller, the matching
 * controller method is called with getContext(), and a RemoteException is rethrown as
 * EJBRemoteException. BOSException and EASBizException are not caught, so they reach the caller
 * unchanged. Nothing is cached between calls, so once a constructor has run the methods may be
 * called in any order. Depending on the overload, a record is chosen by primary key, FilterInfo or
 * OQL text.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.eas.tm.td.cloud.app.OrgGroupController;
import java.rmi.RemoteException;

/**
 * Declares no fields, so all state lives in the inherited DataBase, and each call looks up the
 * controller again through getController.
 */
public class OrgGroup extends DataBase implements IOrgGroup
{
    public OrgGroup()
    {
        super();
        // Both constructors register IOrgGroup against this instance after super, so an object
        // built with or without a Context exposes the same interface; Java requires the super call
        // to run first.
        registerInterface(IOrgGroup.class, this);
    }
    public OrgGroup(Context ctx)
    {
        super(ctx);
        registerInterface(IOrgGroup.class, this);
    }
    public BOSObjectType getType()
    {
        // A new BOSObjectType is built from the same fixed literal on every call, so every
        // instance reports the same type.
        return new BOSObjectType("EC39E92F");
    }
    private OrgGroupController getController() throws BOSException
    {
        // The cast throws ClassCastException if the inherited lookup returns a controller of
        // another class, and any BOSException from the lookup propagates out of every public
        // method.
        return (OrgGroupController)getBizController();
    }
    /**
     * The three exists overloads choose a record by key, FilterInfo or OQL text; a bare null
     * argument does not compile, because it matches all three.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        }
        catch (RemoteException err) {
            // Only RemoteException is caught, so a ClassCastException from getController escapes
            // without being wrapped.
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
    public OrgGroupInfo getOrgGroupInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getOrgGroupInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgGroupInfo getOrgGroupInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // The selector is passed on unchanged beside the key; when no selector is built, the
            // key-only overload is the one to call.
            return getController().getOrgGroupInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgGroupInfo getOrgGroupInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getOrgGroupInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns whatever key the controller produces for the new record, whereas the overload below
     * takes a key from the caller and returns nothing.
     */
    public IObjectPK addnew(OrgGroupInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, OrgGroupInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, OrgGroupInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(OrgGroupInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // No key is passed here, so the controller receives only the model and the selector.
            getController().updatePartial(getContext(), model, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, the throws clause names only BOSException, so callers compile without
     * catching EASBizException.
     */
    public void updateBigObject(IObjectPK pk, OrgGroupInfo model) throws BOSException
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
    public IObjectPK[] getPKList() throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * getPKList(null) compiles and binds to this String overload, because it is the only
     * one-argument form.
     */
    public IObjectPK[] getPKList(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IObjectPK[] getPKList(FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sic) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sic);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection getters declare only BOSException; a bare null passed to
     * getOrgGroupCollection is ambiguous between the view and String forms and does not compile.
     */
    public OrgGroupCollection getOrgGroupCollection() throws BOSException
    {
        try {
            return getController().getOrgGroupCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgGroupCollection getOrgGroupCollection(com.dornemex.bos.metadata.entity.EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getOrgGroupCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public OrgGroupCollection getOrgGroupCollection(String oql) throws BOSException
    {
        try {
            return getController().getOrgGroupCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The FilterInfo and OQL deletes return the controller's IObjectPK array, while the single-key
     * delete and the key-array delete return nothing.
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
     * delete(null) matches all four delete overloads and fails to compile; a cast such as
     * (IObjectPK[]) null selects this one.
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

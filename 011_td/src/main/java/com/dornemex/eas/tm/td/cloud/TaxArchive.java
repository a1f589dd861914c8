/*
 * Business-object delegate for tax archive bills, built on CoreBillBase and backed by
 * TaxArchiveController. Lookups come in three flavours for both collections and single records: no
 * filter, a structured EntityViewInfo or a PK with optional selector, and an OQL string. Two
 * Map-in, Map-out calls cover archiving existing attachments and updating archived ones. Each
 * method passes the current Context to the controller and rewraps RemoteException as
 * EJBRemoteException.
 */
package com.dornemex.eas.tm.td.cloud;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import com.dornemex.eas.tm.td.cloud.app.TaxArchiveController;

import java.rmi.RemoteException;
import java.util.Map;

public class TaxArchive extends CoreBillBase implements ITaxArchive
{
    public TaxArchive()
    {
        super();
        // Registered in both constructors so either construction route exposes ITaxArchive.
        registerInterface(ITaxArchive.class, this);
    }
    public TaxArchive(Context ctx)
    {
        super(ctx);
        registerInterface(ITaxArchive.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("5A27B8CB");
    }
    private TaxArchiveController getController() throws BOSException
    {
        // Plain cast of the framework controller; any other controller type throws
        // ClassCastException.
        return (TaxArchiveController)getBizController();
    }
    /**
     *获取税务档案列表
     */
    public TaxArchiveCollection getTaxArchiveCollection() throws BOSException
    {
        try {
            // The collection queries declare only BOSException, while the single-record queries
            // below also declare EASBizException, so callers handle different checked exceptions
            // for the two groups.
            return getController().getTaxArchiveCollection(getContext());
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取税务档案列表
     *@param view
     */
    public TaxArchiveCollection getTaxArchiveCollection(EntityViewInfo view) throws BOSException
    {
        try {
            // The EntityViewInfo and String overloads both accept a null literal, so
            // getTaxArchiveCollection(null) does not compile; cast the null to pick one.
            return getController().getTaxArchiveCollection(getContext(), view);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取税务档案列表
     *@param oql
     */
    public TaxArchiveCollection getTaxArchiveCollection(String oql) throws BOSException
    {
        try {
            return getController().getTaxArchiveCollection(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取税务档案信息
     *@param pk
     */
    public TaxArchiveInfo getTaxArchiveInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getTaxArchiveInfo(getContext(), pk);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取税务档案信息
     *@param pk
     *@param selector
     */
    public TaxArchiveInfo getTaxArchiveInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            // Passes pk and selector straight to the controller; this facade neither checks nor
            // defaults either of them.
            return getController().getTaxArchiveInfo(getContext(), pk, selector);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *获取税务档案信息
     *@param oql
     */
    public TaxArchiveInfo getTaxArchiveInfo(String oql) throws BOSException, EASBizException
    {
        try {
            // As with the collection overloads, a bare null is ambiguous between this and the
            // IObjectPK overload and must be cast.
            return getController().getTaxArchiveInfo(getContext(), oql);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *已有附件归档
     *@param mapParamJson 入参
     */
    public Map getArchiveInfo(Map mapParamJson) throws BOSException, EASBizException
    {
        try {
            // The Map goes to the controller unchanged and its Map result comes back unchanged;
            // this class reads no keys from either map.
            return getController().getArchiveInfo(getContext(), mapParamJson);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

    /**
     *修改已归档的附件
     *@param mapParamJson 入参
     */
    public Map updateAttachment(Map mapParamJson) throws BOSException, EASBizException
    {
        try {
            // Same pass-through shape as getArchiveInfo, differing only in the controller method
            // invoked.
            return getController().updateAttachment(getContext(), mapParamJson);
        }
        catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }

}

/*
 * Client-side stub for IMTempParam records. Every operation forwards to the business controller
 * from getBizController, passes the context held by this object, and returns the controller's
 * result unchanged. A checked RemoteException from the controller call is caught and rethrown as
 * EJBRemoteException, so callers never handle RemoteException directly. Its type code matches the
 * one reported by AbstractIMTempParamInfo. Reads come as existence checks, single records, key
 * lists and collections; writes come as add, full or partial update, and delete by key, key array,
 * filter or query string.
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
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.CoreBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.app.IMTempParamController;

public class IMTempParam extends CoreBase implements IIMTempParam
{
    public IMTempParam()
    {
        super();
        // Registers only after super(), so the base is initialised before this instance is mapped
        // to IIMTempParam.
        registerInterface(IIMTempParam.class, this);
    }
    public IMTempParam(Context ctx)
    {
        // Same registration for a stub bound to the given context, which getContext later supplies
        // to every controller call.
        super(ctx);
        registerInterface(IIMTempParam.class, this);
    }
    public BOSObjectType getType()
    {
        return new BOSObjectType("F76122AE");
    }
    /**
     * Every method calls this again instead of caching the result. A controller that is not an
     * IMTempParamController fails here with ClassCastException before any call is made.
     */
    private IMTempParamController getController() throws BOSException
    {
        return (IMTempParamController)getBizController();
    }
    /**
     * Existence check by primary key; the three exists overloads differ only in how the record is
     * selected.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public boolean exists(FilterInfo filter) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), filter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The where string is handed to the controller as is, and nothing here validates it.
     */
    public boolean exists(String where) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), where);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IMTempParamInfo getIMTempParamInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getIMTempParamInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Passes the selector through together with the key; how it narrows the loaded record is
     * decided by the controller.
     */
    public IMTempParamInfo getIMTempParamInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getIMTempParamInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IMTempParamInfo getIMTempParamInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getIMTempParamInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Returns the key the controller assigns. The overload below takes a caller-supplied key
     * instead and returns nothing.
     */
    public IObjectPK addnew(IMTempParamInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, IMTempParamInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void update(IObjectPK pk, IMTempParamInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Unlike update, this takes no separate key, so the record is identified only by what the
     * model and selector carry.
     */
    public void updatePartial(IMTempParamInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The only write here that does not declare EASBizException; it still wraps RemoteException in
     * the same way.
     */
    public void updateBigObject(IObjectPK pk, IMTempParamInfo model) throws BOSException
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
     * Returns every primary key with no filter applied; the overloads below narrow the list by
     * query string, or by filter and sort order.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorter);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The collection readers declare only BOSException, so a business-rule failure cannot reach
     * callers here as an EASBizException.
     */
    public IMTempParamCollection getIMTempParamCollection() throws BOSException
    {
        try {
            return getController().getIMTempParamCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IMTempParamCollection getIMTempParamCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getIMTempParamCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public IMTempParamCollection getIMTempParamCollection(String oql) throws BOSException
    {
        try {
            return getController().getIMTempParamCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Deleting by filter or by query string returns the key array the controller reports, while
     * deleting by key array at the end returns nothing.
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
    public void delete(IObjectPK[] pks) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pks);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

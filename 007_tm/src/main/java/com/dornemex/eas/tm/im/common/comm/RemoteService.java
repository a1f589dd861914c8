/*
 * Offers create, read, update, delete and listing for RemoteService records by delegating each
 * call to a RemoteServiceController. Every method adds getContext() as the first argument and
 * returns the controller's result unchanged. The class adds no fields beyond DataBase, and
 * getController is called anew on each method. So there is no required call order, and no state is
 * shared between calls here. Any java.rmi.RemoteException from the controller is rethrown wrapped
 * in EJBRemoteException. BOSException and EASBizException reach the caller untouched.
 */
package com.dornemex.eas.tm.im.common.comm;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IDataBase;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.common.comm.app.service.IRemoteServicePlugin;
import com.dornemex.eas.tm.im.common.comm.app.service.RemoteServicePluginUtil;
import com.dornemex.util.StringUtils;
import org.apache.log4j.Logger;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.DataBase;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.common.comm.app.RemoteServiceController;

/**
 * Pure delegation: arguments are neither validated nor copied. Whether a null key, an empty filter
 * or a missing record is accepted is decided by the controller.
 */
public class RemoteService extends DataBase implements IRemoteService
{
    /**
     * Binds this object to IRemoteService after DataBase's own construction. The overload that
     * takes a Context does the same after passing the context to DataBase.
     */
    public RemoteService()
    {
        super();
        registerInterface(IRemoteService.class, this);
    }
    public RemoteService(Context ctx)
    {
        super(ctx);
        registerInterface(IRemoteService.class, this);
    }
    /**
     * Returns a newly built BOSObjectType for a fixed code each time it is called.
     */
    public BOSObjectType getType()
    {
        return new BOSObjectType("30038789");
    }
    /**
     * Casts the framework's business controller to RemoteServiceController. A controller of any
     * other type makes every public method fail here with a ClassCastException.
     */
    private RemoteServiceController getController() throws BOSException
    {
        return (RemoteServiceController)getBizController();
    }
    /**
     * Checks existence by primary key. The next two overloads check by FilterInfo and by oql
     * string, all returning the controller's answer directly.
     */
    public boolean exists(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), pk);
        } catch (RemoteException err) {
            // Converts the checked java.rmi.RemoteException into EJBRemoteException, so no caller
            // has to handle the RMI type.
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
    public boolean exists(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().exists(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Loads one RemoteServiceInfo by key. The selector overload below limits which fields are
     * fetched, and the oql overload locates the record by query instead of key.
     */
    public RemoteServiceInfo getRemoteServiceInfo(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            return getController().getRemoteServiceInfo(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RemoteServiceInfo getRemoteServiceInfo(IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            return getController().getRemoteServiceInfo(getContext(), pk, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RemoteServiceInfo getRemoteServiceInfo(String oql) throws BOSException, EASBizException
    {
        try {
            return getController().getRemoteServiceInfo(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Creates a record and returns the key that the controller reports. The two-argument form lets
     * the caller supply the key and returns nothing.
     */
    public IObjectPK addnew(RemoteServiceInfo model) throws BOSException, EASBizException
    {
        try {
            return getController().addnew(getContext(), model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void addnew(IObjectPK pk, RemoteServiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().addnew(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Hands the full model for pk to the controller. updatePartial below instead pairs the model
     * with a selector listing the fields involved.
     */
    public void update(IObjectPK pk, RemoteServiceInfo model) throws BOSException, EASBizException
    {
        try {
            getController().update(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public void updatePartial(RemoteServiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        try {
            getController().updatePartial(getContext(), model, selector);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * This write declares only BOSException, unlike update and updatePartial, which also declare
     * EASBizException.
     */
    public void updateBigObject(IObjectPK pk, RemoteServiceInfo model) throws BOSException
    {
        try {
            getController().updateBigObject(getContext(), pk, model);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Single-key delete with no result. The filter and oql forms below return an IObjectPK array
     * from the controller, and the array form takes many keys at once.
     */
    public void delete(IObjectPK pk) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), pk);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Key listing comes in three forms: unrestricted, by oql, or by FilterInfo with a
     * SorterItemCollection for ordering.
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
    public IObjectPK[] getPKList(FilterInfo filter, SorterItemCollection sorts) throws BOSException, EASBizException
    {
        try {
            return getController().getPKList(getContext(), filter, sorts);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * Collection loaders return RemoteServiceCollection for all records, for an EntityViewInfo or
     * for an oql string. They declare only BOSException, not EASBizException.
     */
    public RemoteServiceCollection getRemoteServiceCollection() throws BOSException
    {
        try {
            return getController().getRemoteServiceCollection(getContext());
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RemoteServiceCollection getRemoteServiceCollection(EntityViewInfo view) throws BOSException
    {
        try {
            return getController().getRemoteServiceCollection(getContext(), view);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    public RemoteServiceCollection getRemoteServiceCollection(String oql) throws BOSException
    {
        try {
            return getController().getRemoteServiceCollection(getContext(), oql);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
    /**
     * The IObjectPK array returned is whatever the controller produces for this filter.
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
     * The whole key array goes to the controller in a single call, not one call per key.
     */
    public void delete(IObjectPK[] ary) throws BOSException, EASBizException
    {
        try {
            getController().delete(getContext(), ary);
        } catch (RemoteException err) {
            throw new EJBRemoteException(err);
        }
    }
}

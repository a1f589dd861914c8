/*
 * Implements LocalServiceController for LocalServiceInfo records. Each public method is delegated
 * to the inherited underscore method of the same role, and its untyped result is cast to
 * LocalServiceInfo, LocalServiceCollection or IObjectPK[]. The class holds no fields, so every
 * call works only from its arguments and Context, and calls need no fixed order. getBOSType gives
 * the fixed entity type, and records may be picked by key, FilterInfo or oql string across exists,
 * reads, listings and deletes. Being abstract, the class needs a subclass to be instantiated, and
 * none of its methods declares RemoteException.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.im.common.comm.LocalServiceCollection;
import com.dornemex.eas.tm.im.common.comm.LocalServiceInfo;
import java.rmi.RemoteException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.common.comm.IMCommException;
import com.dornemex.eas.tm.im.common.comm.LocalServiceFactory;
import com.dornemex.eas.tm.im.common.comm.ServiceException;
import com.dornemex.eas.tm.im.common.comm.ServiceStateEnum;
import com.dornemex.eas.tm.im.common.comm.service.util.CommUtil;
import com.dornemex.eas.tm.im.common.comm.service.util.EASOpenApiUtil;
import com.dornemex.util.StringUtils;
import org.apache.log4j.Logger;
import com.dornemex.eas.framework.IDataBase;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.im.common.comm.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractLocalServiceControllerBean extends DataBaseControllerBean implements LocalServiceController
{
    /**
     * Returns a newly built BOSObjectType each time, from a literal distinct from those of the
     * other beans in this package.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("67FC1D90");
    }
    /**
     * Returns the boolean from _exists directly; no check is made on pk before the call.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return _exists(ctx, pk);
    }
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return _exists(ctx, filter);
    }
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException
    {
        return _exists(ctx, oql);
    }
    public LocalServiceInfo getLocalServiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // The cast fails with ClassCastException if _getValue returns another type, and a null
        // result passes through.
        return (LocalServiceInfo)_getValue(ctx, pk);
    }
    public LocalServiceInfo getLocalServiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (LocalServiceInfo)_getValue(ctx, pk, selector);
    }
    public LocalServiceInfo getLocalServiceInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (LocalServiceInfo)_getValue(ctx, oql);
    }
    /**
     * The new key is whatever _addnew returns, cast to IObjectPK; the next overload takes a caller
     * key and returns nothing.
     */
    public IObjectPK addnew(Context ctx, LocalServiceInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, LocalServiceInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, LocalServiceInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    /**
     * There is no key argument: the record to change comes only from model and selector.
     */
    public void updatePartial(Context ctx, LocalServiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Only BOSException is declared, unlike the other writes.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, LocalServiceInfo model) throws BOSException
    {
        _updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx);
    }
    /**
     * The String parameter is passed unchanged to the String-taking _getPKList overload.
     */
    public IObjectPK[] getPKList(Context ctx, String ObjectUuidPKAL) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx, ObjectUuidPKAL);
    }
    /**
     * The FilterInfo and SorterItemCollection go to _getPKList in the same order; the cast assumes
     * an IObjectPK array comes back.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sortedColl) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx, filter, sortedColl);
    }
    public LocalServiceCollection getLocalServiceCollection(Context ctx) throws BOSException
    {
        // The null IServiceContext cast decides which _getCollection overload is bound; none of
        // the collection reads passes a service context.
        return (LocalServiceCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public LocalServiceCollection getLocalServiceCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (LocalServiceCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public LocalServiceCollection getLocalServiceCollection(Context ctx, String oql) throws BOSException
    {
        return (LocalServiceCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, filter);
    }
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, oql);
    }
    /**
     * Takes a key array named pk and returns void, whereas the FilterInfo and oql deletes above
     * return IObjectPK arrays.
     */
    public void delete(Context ctx, IObjectPK[] pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
}

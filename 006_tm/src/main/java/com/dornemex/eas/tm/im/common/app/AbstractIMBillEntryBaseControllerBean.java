/*
 * Serves as the server-side base for IM bill entries: it extends CoreBillEntryBaseControllerBean,
 * implements IMBillEntryBaseController and turns each public operation into a call to the
 * protected underscore method, casting the result to the IM entry types. Unlike the bill base, it
 * declares no abstract hooks, so beyond the type string and the casts it adds no behaviour of its
 * own.
 */
package com.dornemex.eas.tm.im.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBillEntryBase;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.common.*;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractIMBillEntryBaseControllerBean extends CoreBillEntryBaseControllerBean implements IMBillEntryBaseController
{
    /**
     * Creates a new BOSObjectType from its own fixed string on each call; the string differs from
     * the one the IM bill base returns.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("71A85AA2");
    }

    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return _exists(ctx, pk);
    }
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return _exists(ctx, filter);
    }
    /**
     * The String parameter is named id here, yet it goes unchanged to _exists(ctx, String), the
     * same call the other beans make with a parameter named s or oql.
     */
    public boolean exists(Context ctx, String id) throws BOSException, EASBizException
    {
        return _exists(ctx, id);
    }
    /**
     * The getters use fully qualified entry types and cast the result of _getValue, so a loaded
     * value of another type fails with ClassCastException.
     */
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo getIMBillEntryBaseInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo)_getValue(ctx, pk);
    }
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo getIMBillEntryBaseInfo(Context ctx, IObjectPK pk, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo)_getValue(ctx, pk, selector);
    }
    /**
     * This parameter is named pk but is a String, and is passed as is to _getValue(ctx, String).
     */
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo getIMBillEntryBaseInfo(Context ctx, String pk) throws BOSException, EASBizException
    {
        return (com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo)_getValue(ctx, pk);
    }
    /**
     * The new entry's key comes back as the IObjectPK cast of the result of _addnew.
     */
    public IObjectPK addnew(Context ctx, com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model, com.dornemex.bos.metadata.entity.SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares only BOSException, which compiles only because _updateBigObject declares no
     * EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, com.dornemex.eas.tm.im.common.IMBillEntryBaseInfo model) throws BOSException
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
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx, oql);
    }
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, com.dornemex.bos.metadata.entity.SorterItemCollection sorter) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx, filter, sorter);
    }
    /**
     * A null IServiceContext is passed to every _getCollection call in this bean.
     */
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseCollection getIMBillEntryBaseCollection(Context ctx) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.IMBillEntryBaseCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseCollection getIMBillEntryBaseCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.IMBillEntryBaseCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public com.dornemex.eas.tm.im.common.IMBillEntryBaseCollection getIMBillEntryBaseCollection(Context ctx, String oql) throws BOSException
    {
        return (com.dornemex.eas.tm.im.common.IMBillEntryBaseCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * Filter and OQL deletes return the cast key array from _delete; the array overload below
     * returns void.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, filter);
    }
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, oql);
    }
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        _delete(ctx, arrayPK);
    }
}

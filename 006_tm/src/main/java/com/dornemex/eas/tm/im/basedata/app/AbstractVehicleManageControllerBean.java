/*
 * Exposes typed create, read, update, delete and key-listing operations for VehicleManageInfo
 * records on top of CoreBillBaseControllerBean. Each public call is forwarded to the inherited
 * underscore-prefixed method, and its result is cast to VehicleManageInfo,
 * VehicleManageCollection, IObjectPK or IObjectPK[]. Activation is the part left open: active and
 * inActive pass the key straight to abstract hooks. Only a concrete subclass therefore decides
 * what either does, and the class cannot be instantiated without both. No state is held between
 * calls.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.im.basedata.VehicleManageCollection;
import com.dornemex.eas.tm.im.basedata.VehicleManageInfo;
import java.rmi.RemoteException;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.RefCheckerFactory;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.basedata.BaseDataStatusEnum;
import com.dornemex.eas.tm.im.basedata.VehicleManageFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import org.apache.log4j.Logger;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.tm.im.basedata.app.*;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.im.basedata.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractVehicleManageControllerBean extends CoreBillBaseControllerBean implements VehicleManageController
{
    /**
     * Creates a new BOSObjectType from one fixed string per call; that string alone identifies the
     * entity type this controller reports.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("566BA6EB");
    }
    /**
     * By key, by FilterInfo or by OQL, each exists overload returns the inherited result with no
     * extra checks.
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
    /**
     * Casts the result of _getValue; any other type raises ClassCastException here, and no
     * missing-record case is handled in this class.
     */
    public VehicleManageInfo getVehicleManageInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (VehicleManageInfo)_getValue(ctx, pk);
    }
    public VehicleManageInfo getVehicleManageInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (VehicleManageInfo)_getValue(ctx, pk, selector);
    }
    public VehicleManageInfo getVehicleManageInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (VehicleManageInfo)_getValue(ctx, oql);
    }
    /**
     * Yields the IObjectPK from _addnew; the following overload stores under a caller-supplied pk
     * instead and returns nothing.
     */
    public IObjectPK addnew(Context ctx, VehicleManageInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, VehicleManageInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, VehicleManageInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, VehicleManageInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares only BOSException, so unlike the sibling write methods it does not make callers
     * handle EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, VehicleManageInfo model) throws BOSException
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
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx, filter, sorter);
    }
    /**
     * Each collection read passes null cast to IServiceContext, which picks the service-context
     * overload of _getCollection at compile time and supplies no service context.
     */
    public VehicleManageCollection getVehicleManageCollection(Context ctx) throws BOSException
    {
        return (VehicleManageCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public VehicleManageCollection getVehicleManageCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (VehicleManageCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public VehicleManageCollection getVehicleManageCollection(Context ctx, String oql) throws BOSException
    {
        return (VehicleManageCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * Returns whatever key array _delete reports for the filter; the OQL form behaves the same,
     * and the array form returns nothing.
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
    /**
     * Adds nothing before or after the hook, so any check of the key or of the record must live in
     * the subclass's _active.
     */
    public void active(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _active(ctx, pk);
    }
    protected abstract void _active(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Mirrors active: the key goes unchanged to the abstract _inActive, and neither method here
     * checks anything about the record first.
     */
    public void inActive(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _inActive(ctx, pk);
    }
    protected abstract void _inActive(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
}

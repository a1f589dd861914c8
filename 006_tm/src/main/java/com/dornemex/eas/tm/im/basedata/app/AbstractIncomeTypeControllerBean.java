/*
 * Serves create, read, update and delete calls for IncomeTypeInfo records by forwarding typed
 * public methods to underscore-prefixed methods inherited from CoreBillBaseControllerBean and
 * casting the results. Six more operations each pair a public entry point with a protected
 * abstract hook for a concrete subclass. They cover looking up type ids by a location id or by a
 * number and integer code, batch deletion, setting records active or inactive by list, and
 * resolving an IObjectValue through getRealValue. The class declares no fields and keeps no state
 * of its own.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.scm.common.RowTypeFactory;
import com.dornemex.eas.cp.bc.ExpenseTypeFactory;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.basedata.IIncomeType;
import com.dornemex.eas.tm.im.basedata.IncomeTypeEntryCollection;
import com.dornemex.eas.tm.im.basedata.IncomeTypeEntryInfo;
import com.dornemex.eas.tm.im.basedata.IncomeTypeException;
import com.dornemex.eas.tm.im.basedata.IncomeTypeFactory;
import com.dornemex.eas.tm.im.basedata.IncomeTypeInfo;
import com.dornemex.eas.tm.im.basedata.IncomeTypeStatusEnum;
import com.dornemex.eas.tm.im.basedata.TypeEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import java.sql.SQLException;
import java.util.HashSet;
import org.apache.log4j.Logger;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.im.basedata.*;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.tm.im.basedata.app.*;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractIncomeTypeControllerBean extends CoreBillBaseControllerBean implements IncomeTypeController
{
    protected BOSObjectType getBOSType()
    {
        // Returns a newly built BOSObjectType for a fixed key. Nothing in the class reads that
        // key.
        return new BOSObjectType("B7EDE389");
    }
    /**
     * The caller's locationId reaches the hook as its parameter id; only the name differs and the
     * value is unchanged. The hook returns a raw Set whose element type is set by the
     * implementation.
     */
    public Set getTypeId(Context ctx, String locationId) throws BOSException, EASBizException
    {
        return (Set)_getTypeId(ctx, locationId);
    }
    protected abstract Set _getTypeId(Context ctx, String id) throws BOSException, EASBizException;
    /**
     * locationCode is passed unchanged as the hook's int parameter type. Because it is a primitive
     * int, it cannot be null.
     */
    public String getTypeIdbyNumber(Context ctx, String number, int locationCode) throws BOSException, EASBizException
    {
        return (String)_getTypeIdbyNumber(ctx, number, locationCode);
    }
    protected abstract String _getTypeIdbyNumber(Context ctx, String number, int type) throws BOSException, EASBizException;
    /**
     * Forwards the caller's id list as the hook's pks argument. The element types of both the
     * argument and the result list depend on the implementation.
     */
    public ArrayList batchDelete(Context ctx, ArrayList arrayDelID) throws BOSException, EASBizException
    {
        return (ArrayList)_batchDelete(ctx, arrayDelID);
    }
    protected abstract ArrayList _batchDelete(Context ctx, ArrayList pks) throws BOSException, EASBizException;
    /**
     * setActive and setUnActive share one shape: an ArrayList passed in unchanged and an ArrayList
     * cast back out.
     */
    public ArrayList setActive(Context ctx, ArrayList arrayID) throws BOSException, EASBizException
    {
        return (ArrayList)_setActive(ctx, arrayID);
    }
    protected abstract ArrayList _setActive(Context ctx, ArrayList pks) throws BOSException, EASBizException;
    public ArrayList setUnActive(Context ctx, ArrayList arrayID) throws BOSException, EASBizException
    {
        return (ArrayList)_setUnActive(ctx, arrayID);
    }
    protected abstract ArrayList _setUnActive(Context ctx, ArrayList pks) throws BOSException, EASBizException;
    /**
     * The exists overloads select by key, filter or OQL string. A bare null second argument is
     * ambiguous and will not compile unless cast.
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
     * Casts the inherited _getValue result. A null result passes through, while an object of
     * another class throws ClassCastException here.
     */
    public IncomeTypeInfo getIncomeTypeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (IncomeTypeInfo)_getValue(ctx, pk);
    }
    public IncomeTypeInfo getIncomeTypeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (IncomeTypeInfo)_getValue(ctx, pk, selector);
    }
    public IncomeTypeInfo getIncomeTypeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (IncomeTypeInfo)_getValue(ctx, oql);
    }
    /**
     * The first addnew returns the key assigned by the inherited logic. The second stores the
     * record under a key the caller supplies.
     */
    public IObjectPK addnew(Context ctx, IncomeTypeInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, IncomeTypeInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, IncomeTypeInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    /**
     * With no key argument, the model must identify the record, and the selector names the
     * properties to update.
     */
    public void updatePartial(Context ctx, IncomeTypeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * This method declares only BOSException, unlike the other update methods.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, IncomeTypeInfo model) throws BOSException
    {
        _updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    /**
     * The key-list overloads return all keys, keys matching an OQL string, or keys matching a
     * filter in sorter order.
     */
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
     * Casting null to IServiceContext selects one inherited overload and supplies no service
     * context.
     */
    public IncomeTypeCollection getIncomeTypeCollection(Context ctx) throws BOSException
    {
        return (IncomeTypeCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public IncomeTypeCollection getIncomeTypeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (IncomeTypeCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public IncomeTypeCollection getIncomeTypeCollection(Context ctx, String oql) throws BOSException
    {
        return (IncomeTypeCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * Filter and OQL deletes return the affected keys, while the key-array delete below returns
     * nothing.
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
     * Takes and returns the untyped IObjectValue, so callers must cast the result themselves. A
     * null return passes through unchanged.
     */
    public IObjectValue getRealValue(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return (IObjectValue)_getRealValue(ctx, model);
    }
    /**
     * Subclass hook behind getRealValue. Which object it returns for a given model is defined only
     * by the implementation.
     */
    protected abstract IObjectValue _getRealValue(Context ctx, IObjectValue model) throws BOSException, EASBizException;
}

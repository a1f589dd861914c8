/*
 * Base of the data upgrade trace controller. The CRUD methods forward their arguments to the
 * protected operations of ObjectBaseControllerBean and cast the results to DataUpgradeTraceInfo,
 * DataUpgradeTraceCollection, IObjectPK or IObjectPK[]. Four operations are left abstract:
 * checkNeedDataUpgrade takes a subsystem name and returns a trace collection, doDataUpgrade takes
 * one trace, and executeUpgrade and checkUseDefaultFilter take an id list. The last three return
 * maps whose content the subclass defines. No state is kept, so the public methods add nothing to
 * the base beyond the casts.
 */
package com.dornemex.eas.tm.im.upgrade.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceCollection;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;
import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.transaction.EJBTransactionProxy;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceFactory;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.util.NumericExceptionSubItem;
import com.dornemex.util.StringUtils;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import org.apache.log4j.Logger;
import com.dornemex.eas.framework.IObjectBase;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.ObjectBaseControllerBean;
import com.dornemex.eas.tm.im.upgrade.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractDataUpgradeTraceControllerBean extends ObjectBaseControllerBean implements DataUpgradeTraceController
{
    /**
     * Fixed BOS type id, built anew on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("8BB7D94C");
    }
    /**
     * The three exists overloads choose the record by pk, by filter or by OQL and return the base
     * result unchanged.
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
     * The cast expects the base to return a DataUpgradeTraceInfo; any other value fails here with
     * a ClassCastException.
     */
    public DataUpgradeTraceInfo getDataUpgradeTraceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (DataUpgradeTraceInfo)_getValue(ctx, pk);
    }
    public DataUpgradeTraceInfo getDataUpgradeTraceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (DataUpgradeTraceInfo)_getValue(ctx, pk, selector);
    }
    public DataUpgradeTraceInfo getDataUpgradeTraceInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (DataUpgradeTraceInfo)_getValue(ctx, oql);
    }
    /**
     * This addnew returns the pk the base assigns; the overload below stores the record under a pk
     * the caller gives.
     */
    public IObjectPK addnew(Context ctx, DataUpgradeTraceInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, DataUpgradeTraceInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, DataUpgradeTraceInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, DataUpgradeTraceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares only BOSException, like the collection getters below.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, DataUpgradeTraceInfo model) throws BOSException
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
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx, filter, sic);
    }
    public DataUpgradeTraceCollection getDataUpgradeTraceCollection(Context ctx) throws BOSException
    {
        // The collection getters pass null as the IServiceContext argument; the filter or OQL
        // variants differ only in how rows are chosen.
        return (DataUpgradeTraceCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public DataUpgradeTraceCollection getDataUpgradeTraceCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (DataUpgradeTraceCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public DataUpgradeTraceCollection getDataUpgradeTraceCollection(Context ctx, String oql) throws BOSException
    {
        return (DataUpgradeTraceCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * Deleting by filter or by OQL returns the pk array from the base, while the array overload
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, filter);
    }
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, oql);
    }
    public void delete(Context ctx, IObjectPK[] ids) throws BOSException, EASBizException
    {
        _delete(ctx, ids);
    }
    /**
     * The id list goes to _executeUpgrade unchanged, so the subclass decides what an empty or null
     * list means.
     */
    public Map executeUpgrade(Context ctx, List idList) throws BOSException, EASBizException
    {
        return (Map)_executeUpgrade(ctx, idList);
    }
    protected abstract Map _executeUpgrade(Context ctx, List idList) throws BOSException, EASBizException;
    public Map doDataUpgrade(Context ctx, DataUpgradeTraceInfo info) throws BOSException, EASBizException
    {
        return (Map)_doDataUpgrade(ctx, info);
    }
    protected abstract Map _doDataUpgrade(Context ctx, DataUpgradeTraceInfo info) throws BOSException, EASBizException;
    /**
     * Returns a collection of traces rather than a map, unlike the other three abstract
     * operations.
     */
    public DataUpgradeTraceCollection checkNeedDataUpgrade(Context ctx, String subsystem) throws BOSException, EASBizException
    {
        return (DataUpgradeTraceCollection)_checkNeedDataUpgrade(ctx, subsystem);
    }
    protected abstract DataUpgradeTraceCollection _checkNeedDataUpgrade(Context ctx, String subsystem) throws BOSException, EASBizException;
    public Map checkUseDefaultFilter(Context ctx, List idList) throws BOSException, EASBizException
    {
        return (Map)_checkUseDefaultFilter(ctx, idList);
    }
    protected abstract Map _checkUseDefaultFilter(Context ctx, List idList) throws BOSException, EASBizException;
}

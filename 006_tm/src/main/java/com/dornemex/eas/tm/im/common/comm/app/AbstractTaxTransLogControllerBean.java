/*
 * Gives the tax transmission log entity a typed persistence API on CoreBaseControllerBean and
 * declares the log-specific operations a subclass must implement. Those operations are queueing a
 * log, building log parameters, checking function permissions, creating a new log, and running
 * actions on one or many logs. Every public method only forwards to a protected counterpart and
 * casts the result, so all log behaviour lives in the concrete subclass. Six of those counterparts
 * are abstract, so this class is usable only through a subclass that implements every one of them.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.common.comm.IMCommException;
import com.dornemex.eas.tm.im.common.comm.LogStatusEnum;
import com.dornemex.eas.tm.im.common.comm.SendModeEnum;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogCollection;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogFactory;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.log.AsyncExecuteParams;
import com.dornemex.eas.tm.im.common.comm.log.AsyncExecuteThread;
import com.dornemex.eas.tm.im.common.comm.service.ICallBackService;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.ws.ResultInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;
import java.lang.reflect.Constructor;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import org.apache.log4j.Logger;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.common.comm.*;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractTaxTransLogControllerBean extends CoreBaseControllerBean implements TaxTransLogController
{
    /**
     * Returns a fresh BOSObjectType built from a fixed string on each call; no instance is cached.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("34DD32C1");
    }

    /**
     * The String overload of exists passes its oql argument unchanged to the inherited _exists,
     * just as the pk and filter overloads pass theirs.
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
     * Reads cast _getValue to TaxTransLogInfo; a result of another type fails with
     * ClassCastException, and the String overload forwards its oql text unchanged.
     */
    public TaxTransLogInfo getTaxTransLogInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (TaxTransLogInfo)_getValue(ctx, pk);
    }
    public TaxTransLogInfo getTaxTransLogInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (TaxTransLogInfo)_getValue(ctx, pk, selector);
    }
    public TaxTransLogInfo getTaxTransLogInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (TaxTransLogInfo)_getValue(ctx, oql);
    }
    /**
     * The model-only insert returns the key produced by the inherited _addnew; the pk overload
     * inserts under the caller's key and returns nothing.
     */
    public IObjectPK addnew(Context ctx, TaxTransLogInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, TaxTransLogInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, TaxTransLogInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, TaxTransLogInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares only BOSException, so this is the one writer here through which no checked
     * EASBizException can reach callers.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxTransLogInfo model) throws BOSException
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
     * Collection getters always pass a null IServiceContext and vary only in passing no criteria,
     * a view or an OQL string.
     */
    public TaxTransLogCollection getTaxTransLogCollection(Context ctx) throws BOSException
    {
        return (TaxTransLogCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public TaxTransLogCollection getTaxTransLogCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TaxTransLogCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public TaxTransLogCollection getTaxTransLogCollection(Context ctx, String oql) throws BOSException
    {
        return (TaxTransLogCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * Filter and OQL deletes hand back the key array from the inherited delete; the array overload
     * below returns nothing.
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
     * Takes any IObjectValue and forwards it untouched, so checking that the object really is a
     * log is left to the subclass hook.
     */
    public void addLog2Queue(Context ctx, IObjectValue obj) throws BOSException, EASBizException
    {
        _addLog2Queue(ctx, obj);
    }
    protected abstract void _addLog2Queue(Context ctx, IObjectValue logInfo) throws BOSException, EASBizException;
    /**
     * The returned map is whatever the subclass hook builds, cast only to Map, so its keys and
     * values are set entirely by the override.
     */
    public Map buildLogParam(Context ctx, Map map) throws BOSException, EASBizException
    {
        return (Map)_buildLogParam(ctx, map);
    }
    protected abstract Map _buildLogParam(Context ctx, Map params) throws BOSException, EASBizException;
    /**
     * Arguments reach the hook by position only: functionPermission arrives as the hook's id
     * parameter and extToken as permItemName, so an override must read them in that order.
     */
    public void checkFunctionPermission(Context ctx, ArrayList functionPermission, String extToken) throws BOSException, EASBizException
    {
        _checkFunctionPermission(ctx, functionPermission, extToken);
    }
    protected abstract void _checkFunctionPermission(Context ctx, ArrayList id, String permItemName) throws BOSException, EASBizException;
    /**
     * The hook's declared return type is already TaxTransLogInfo, so this cast always succeeds; a
     * null from the hook passes straight through.
     */
    public TaxTransLogInfo createNewData(Context ctx) throws BOSException, EASBizException
    {
        return (TaxTransLogInfo)_createNewData(ctx);
    }
    protected abstract TaxTransLogInfo _createNewData(Context ctx) throws BOSException, EASBizException;
    /**
     * acts is handed to the hook as logIds and executable as actionType, and the returned list is
     * whatever the hook builds.
     */
    public List doActions(Context ctx, ArrayList acts, int executable) throws BOSException, EASBizException
    {
        return (List)_doActions(ctx, acts, executable);
    }
    protected abstract List _doActions(Context ctx, ArrayList logIds, int actionType) throws BOSException, EASBizException;
    /**
     * prop reaches the hook as logObj, current as settingObj and status as actionType; both
     * objects are typed IObjectValue, so swapping them at a call site still compiles but gives the
     * hook the wrong records.
     */
    public void doAction(Context ctx, IObjectValue prop, IObjectValue current, int status) throws BOSException, EASBizException
    {
        _doAction(ctx, prop, current, status);
    }
    protected abstract void _doAction(Context ctx, IObjectValue logObj, IObjectValue settingObj, int actionType) throws BOSException, EASBizException;
}

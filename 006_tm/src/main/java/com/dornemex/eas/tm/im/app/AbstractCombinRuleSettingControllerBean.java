/*
 * Gives CombinRuleSettingInfo records a controller whose standard read, write and delete methods
 * forward straight to the inherited underscore methods of DataBaseControllerBean. They run no
 * service hooks, do not call setRollbackOnly and pass a null service context to collection reads.
 * Lookup by source and destination type, status setting, activation and deactivation are abstract
 * and must come from a subclass. Lookup by source type alone returns null unless a subclass
 * overrides it.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.im.CombinRuleSettingCollection;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.tm.im.CombinRuleStatusEnum;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import org.apache.log4j.Logger;
import com.dornemex.eas.framework.IDataBase;
import java.util.*;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractCombinRuleSettingControllerBean extends DataBaseControllerBean implements CombinRuleSettingController
{
    /**
     * Builds a new BOSObjectType from a fixed key on each call, overriding the base class's type
     * lookup.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("D4C58B67");
    }
    /**
     * Casts the result of _getCombinRuleByType to Map; with the default body below, this returns
     * null for every srcBosType.
     */
    public Map getCombinRuleByType(Context ctx, String srcBosType) throws BOSException, EASBizException
    {
        return (Map)_getCombinRuleByType(ctx, srcBosType);
    }
    /**
     * The default ignores both arguments and returns null, so callers must handle a null Map
     * unless a subclass overrides this method.
     */
    protected Map _getCombinRuleByType(Context ctx, String srcBosType) throws BOSException, EASBizException
    {
        return null;
    }
    /**
     * Two-type lookup; unlike the one-type form it has no default body, so every concrete subclass
     * must implement it.
     */
    public Map getCombinRuleByType(Context ctx, String srcBosType, String destBosType) throws BOSException, EASBizException
    {
        return (Map)_getCombinRuleByType(ctx, srcBosType, destBosType);
    }
    protected abstract Map _getCombinRuleByType(Context ctx, String srcBosType, String destBosType) throws BOSException, EASBizException;
    /**
     * This and the standard methods that follow call the inherited underscore methods directly, so
     * no ServiceContext is created, no hook runs and a failure does not call setRollbackOnly here.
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
    public CombinRuleSettingInfo getCombinRuleSettingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (CombinRuleSettingInfo)_getValue(ctx, pk);
    }
    public CombinRuleSettingInfo getCombinRuleSettingInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (CombinRuleSettingInfo)_getValue(ctx, pk, selector);
    }
    public CombinRuleSettingInfo getCombinRuleSettingInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (CombinRuleSettingInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key produced by _addnew, cast to IObjectPK.
     */
    public IObjectPK addnew(Context ctx, CombinRuleSettingInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, CombinRuleSettingInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, CombinRuleSettingInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, CombinRuleSettingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    public void updateBigObject(Context ctx, IObjectPK pk, CombinRuleSettingInfo model) throws BOSException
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
     * Passes a null IServiceContext to _getCollection; the cast fixes which overload the null
     * matches, and the loader gets no service context.
     */
    public CombinRuleSettingCollection getCombinRuleSettingCollection(Context ctx) throws BOSException
    {
        return (CombinRuleSettingCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public CombinRuleSettingCollection getCombinRuleSettingCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CombinRuleSettingCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public CombinRuleSettingCollection getCombinRuleSettingCollection(Context ctx, String oql) throws BOSException
    {
        return (CombinRuleSettingCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * Returns the keys that _delete reports for the matching records.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, filter);
    }
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, oql);
    }
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException
    {
        _delete(ctx, pks);
    }
    /**
     * Returns the boolean from the abstract _setConbinRuleStatus; nothing here reads the Map, so
     * its expected contents are defined by that implementation.
     */
    public boolean setConbinRuleStatus(Context ctx, Map param) throws BOSException
    {
        return _setConbinRuleStatus(ctx, param);
    }
    protected abstract boolean _setConbinRuleStatus(Context ctx, Map param) throws BOSException;
    /**
     * Passes the key list to the abstract _setActive and returns its ArrayList, changed only by
     * the cast.
     */
    public ArrayList setActive(Context ctx, ArrayList pks) throws BOSException, EASBizException
    {
        return (ArrayList)_setActive(ctx, pks);
    }
    protected abstract ArrayList _setActive(Context ctx, ArrayList pks) throws BOSException, EASBizException;
    /**
     * The abstract _setUnActive is declared to return ArrayList<String>, while this public method
     * exposes the result as a raw ArrayList.
     */
    public ArrayList setUnActive(Context ctx, ArrayList pks) throws BOSException, EASBizException
    {
        return (ArrayList)_setUnActive(ctx, pks);
    }
    protected abstract ArrayList<String> _setUnActive(Context ctx, ArrayList pks) throws BOSException, EASBizException;
}

/*
 * Serves as the server-side base for IM bills: it extends CoreBillBaseControllerBean and
 * implements IMBillBaseController by routing each public method to the matching protected
 * underscore method and casting the result to the IM type. Reads, writes, key listing and deletes
 * pass straight through, while five operations (initial data, new data, new number, business unit
 * org id and batch reverse save) end in abstract hooks a concrete subclass must supply. None of
 * the public methods here declare RemoteException.
 */
package com.dornemex.eas.tm.im.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.im.common.IMBillBaseCollection;
import com.dornemex.eas.tm.im.common.IMBillBaseInfo;
import java.rmi.RemoteException;
import java.util.Map;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.dap.DAPTransformResult;
import com.dornemex.eas.base.log.LogUtil;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.tm.common.app.service.BillVoucherService;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.sql.SQLException;
import org.apache.log4j.Logger;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.im.common.*;
import com.dornemex.bos.service.IServiceContext;

/**
 * Abstract because the five hook methods at the end have no body here; a concrete bean must
 * implement all of them before it can be instantiated.
 */
public abstract class AbstractIMBillBaseControllerBean extends CoreBillBaseControllerBean implements IMBillBaseController
{
    /**
     * Returns a new BOSObjectType built from a fixed string on every call, so no two callers share
     * one instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("11513B32");
    }

    public boolean exists(Context context, IObjectPK objectpk) throws BOSException, EASBizException
    {
        return _exists(context, objectpk);
    }
    public boolean exists(Context context, FilterInfo filterinfo) throws BOSException, EASBizException
    {
        return _exists(context, filterinfo);
    }
    public boolean exists(Context context, String s) throws BOSException, EASBizException
    {
        return _exists(context, s);
    }
    /**
     * The cast to IMBillBaseInfo means a ClassCastException if the loaded value is of an unrelated
     * type.
     */
    public IMBillBaseInfo getIMBillBaseInfo(Context context, IObjectPK objectpk) throws BOSException, EASBizException
    {
        return (IMBillBaseInfo)_getValue(context, objectpk);
    }
    public IMBillBaseInfo getIMBillBaseInfo(Context context, IObjectPK objectpk, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        return (IMBillBaseInfo)_getValue(context, objectpk, selectoritemcollection);
    }
    public IMBillBaseInfo getIMBillBaseInfo(Context context, String s) throws BOSException, EASBizException
    {
        return (IMBillBaseInfo)_getValue(context, s);
    }
    /**
     * The result of _addnew is cast to IObjectPK and handed back as the new bill's key.
     */
    public IObjectPK addnew(Context context, IMBillBaseInfo imbillbaseinfo) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(context, imbillbaseinfo);
    }
    public void addnew(Context context, IObjectPK objectpk, IMBillBaseInfo imbillbaseinfo) throws BOSException, EASBizException
    {
        _addnew(context, objectpk, imbillbaseinfo);
    }
    public void update(Context context, IObjectPK objectpk, IMBillBaseInfo imbillbaseinfo) throws BOSException, EASBizException
    {
        _update(context, objectpk, imbillbaseinfo);
    }
    public void updatePartial(Context context, IMBillBaseInfo imbillbaseinfo, SelectorItemCollection selectoritemcollection) throws BOSException, EASBizException
    {
        _updatePartial(context, imbillbaseinfo, selectoritemcollection);
    }
    /**
     * Declares only BOSException, which compiles only because _updateBigObject declares no
     * EASBizException either.
     */
    public void updateBigObject(Context context, IObjectPK objectpk, IMBillBaseInfo imbillbaseinfo) throws BOSException
    {
        _updateBigObject(context, objectpk, imbillbaseinfo);
    }
    public void delete(Context context, IObjectPK objectpk) throws BOSException, EASBizException
    {
        _delete(context, objectpk);
    }
    public IObjectPK[] getPKList(Context context) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(context);
    }
    public IObjectPK[] getPKList(Context context, String s) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(context, s);
    }
    public IObjectPK[] getPKList(Context context, FilterInfo filterinfo, SorterItemCollection sortercollection) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(context, filterinfo, sortercollection);
    }
    /**
     * Collection reads pass a null IServiceContext to _getCollection, and the cast narrows the
     * result to IMBillBaseCollection.
     */
    public IMBillBaseCollection getIMBillBaseCollection(Context context) throws BOSException
    {
        return (IMBillBaseCollection)_getCollection(context, (IServiceContext) null);
    }
    public IMBillBaseCollection getIMBillBaseCollection(Context context, EntityViewInfo entityviewinfo) throws BOSException
    {
        return (IMBillBaseCollection)_getCollection(context, (IServiceContext) null, entityviewinfo);
    }
    public IMBillBaseCollection getIMBillBaseCollection(Context context, String s) throws BOSException
    {
        return (IMBillBaseCollection)_getCollection(context, (IServiceContext) null, s);
    }
    /**
     * _delete with a filter or OQL gives back an object cast to an IObjectPK array; the array-key
     * delete below returns nothing.
     */
    public IObjectPK[] delete(Context context, FilterInfo filterinfo) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(context, filterinfo);
    }
    public IObjectPK[] delete(Context context, String oql) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(context, oql);
    }
    public void delete(Context context, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        _delete(context, arrayPK);
    }
    /**
     * Each hook pair from here on follows one pattern: the public method forwards its arguments
     * unchanged to an abstract protected method and casts the result, so all behaviour lives in
     * the subclass.
     */
    public Map getInitData(Context context, String orgUnitID, String applyType, Map param) throws BOSException, EASBizException
    {
        return (Map)_getInitData(context, orgUnitID, applyType, param);
    }
    /**
     * Implementations receive the org unit id, apply type and parameter map exactly as the caller
     * passed them; nothing is checked here, so null values reach the subclass as they are.
     */
    protected abstract Map _getInitData(Context ctx, String orgUnitID, String applyType, Map param) throws BOSException, EASBizException;
    /**
     * The cast to IObjectValue changes nothing in type terms, since _createNewData already
     * declares that return type.
     */
    public IObjectValue createNewData(Context context, String orgUnitID, Map param) throws BOSException, EASBizException
    {
        return (IObjectValue)_createNewData(context, orgUnitID, param);
    }
    protected abstract IObjectValue _createNewData(Context ctx, String orgUnitID, Map param) throws BOSException, EASBizException;
    /**
     * Arguments pass by position: mainOrgUnitId arrives in the hook as strCompanyID and
     * bindProperty as customString, so renaming either side must keep that order.
     */
    public String getNewNumber(Context context, IObjectValue objectvalue, String mainOrgUnitId, String bindProperty) throws BOSException, EASBizException
    {
        return (String)_getNewNumber(context, objectvalue, mainOrgUnitId, bindProperty);
    }
    protected abstract String _getNewNumber(Context ctx, IObjectValue model, String strCompanyID, String customString) throws BOSException, EASBizException;
    /**
     * Returns whatever org id string the subclass hook computes for the given value object.
     */
    public String getBizUnitOrgID(Context context, IObjectValue objectvalue) throws BOSException, EASBizException
    {
        return (String)_getBizUnitOrgID(context, objectvalue);
    }
    protected abstract String _getBizUnitOrgID(Context ctx, IObjectValue model) throws BOSException, EASBizException;
    /**
     * Forwards the source bill keys, their value objects, the operation state and the relation
     * collection unchanged to _batchReverseSave; nothing is returned.
     */
    public void batchReverseSave(Context context, IObjectPK[] sourceBillPks, CoreBillBaseCollection sourceBillVos, BOTBillOperStateEnum sourceBillOperState, BOTRelationCollection relationColl) throws BOSException, EASBizException
    {
        _batchReverseSave(context, sourceBillPks, sourceBillVos, sourceBillOperState, relationColl);
    }
    protected abstract void _batchReverseSave(Context ctx, IObjectPK[] sourceBillPks, CoreBillBaseCollection sourceBillVos, BOTBillOperStateEnum sourceBillOperState, BOTRelationCollection relationColl) throws BOSException, EASBizException;
}

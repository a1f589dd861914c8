/*
 * Exposes the PwySettingController operations for PwySettingInfo records on top of
 * CoreBillBaseControllerBean. Reads, writes, deletes and key lists go straight to the inherited
 * underscore hooks, and results are cast to the typed Info, Collection or key-array form. Lookups
 * by company and address, authorised organisations, activation state and tax-number totals are
 * abstract hooks that a subclass must implement. Each public method only forwards its arguments in
 * order and casts the reply, and this class keeps no state of its own.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwySettingCollection;
import com.dornemex.eas.tm.im.PwySettingInfo;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.DataType;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitRelationCollection;
import com.dornemex.eas.basedata.org.OrgUnitRelationFactory;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.scm.util.collection.CollectionUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingStatusEnum;
import com.dornemex.eas.tm.im.common.cache.IMThreadLocalCache;
import com.dornemex.eas.tm.im.param.TaxNoSumResult;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.util.MetaDataUtil;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import org.apache.log4j.Logger;
import org.tmatesoft.svn.core.internal.util.jna.ISVNSecurityLibrary;
import java.util.*;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.tm.im.app.*;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractPwySettingControllerBean extends CoreBillBaseControllerBean implements PwySettingController
{
    /**
     * Returns a fixed object type for these records. A new BOSObjectType instance is built on
     * every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("5FFAC545");
    }
    /**
     * The exists overloads check for a record by key, filter or OQL string. They call the
     * inherited _exists directly and let EASBizException reach the caller, unlike the PwyLog bean,
     * which wraps it.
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
     * Single-record reads offered under the getPwySettingInfo name. The cast fails with
     * ClassCastException if the inherited _getValue returns a value of another type.
     */
    public PwySettingInfo getPwySettingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (PwySettingInfo)_getValue(ctx, pk);
    }
    public PwySettingInfo getPwySettingInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (PwySettingInfo)_getValue(ctx, pk, selector);
    }
    public PwySettingInfo getPwySettingInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (PwySettingInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key that the inherited _addnew produces. The overload below takes the key from
     * the caller instead.
     */
    public IObjectPK addnew(Context ctx, PwySettingInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, PwySettingInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, PwySettingInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, PwySettingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares only BOSException, so the inherited _updateBigObject cannot throw a checked
     * EASBizException here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, PwySettingInfo model) throws BOSException
    {
        _updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    /**
     * The getPKList variants cast the inherited key array to IObjectPK[], with the OQL string,
     * filter and sorter forwarded unchanged.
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
     * The collection readers pass a null IServiceContext to _getCollection and cast the result to
     * PwySettingCollection. They declare only BOSException.
     */
    public PwySettingCollection getPwySettingCollection(Context ctx) throws BOSException
    {
        return (PwySettingCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public PwySettingCollection getPwySettingCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (PwySettingCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public PwySettingCollection getPwySettingCollection(Context ctx, String oql) throws BOSException
    {
        return (PwySettingCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * Deletes by filter or OQL string and returns the key array from the hook. The array form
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
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException
    {
        _delete(ctx, pks);
    }
    /**
     * Forwards its arguments to _getCollectionByCompany by position, so soldCompany arrives as
     * companyId, addressId as invoiceId and model as defaultSetting. It returns a single
     * PwySettingInfo cast from the hook's reply, not a collection.
     */
    public PwySettingInfo getCollectionByCompany(Context ctx, String soldCompany, OPTypeEnum opType, String addressId, PwySettingInfo model) throws BOSException, EASBizException
    {
        return (PwySettingInfo)_getCollectionByCompany(ctx, soldCompany, opType, addressId, model);
    }
    /**
     * Subclass hook. The third String is whatever the public method received as addressId, even
     * though it is named invoiceId here.
     */
    protected abstract IObjectValue _getCollectionByCompany(Context ctx, String companyId, OPTypeEnum opType, String invoiceId, IObjectValue defaultSetting) throws BOSException, EASBizException;
    /**
     * orgId arrives in _getAddressByUnitId as companyId, and the hook's String is returned as it
     * is.
     */
    public String getAddressByUnitId(Context ctx, String orgId) throws BOSException
    {
        return (String)_getAddressByUnitId(ctx, orgId);
    }
    protected abstract String _getAddressByUnitId(Context ctx, String companyId) throws BOSException;
    /**
     * Uses the same argument order as getCollectionByCompany: salerId becomes companyId, blueOrRed
     * becomes opType, addressId becomes invoiceId and model becomes object. The reply stays a
     * plain IObjectValue and is not narrowed.
     */
    public IObjectValue getPwySetting(Context ctx, String salerId, OPTypeEnum blueOrRed, String addressId, IObjectValue model) throws BOSException, EASBizException
    {
        return (IObjectValue)_getPwySetting(ctx, salerId, blueOrRed, addressId, model);
    }
    protected abstract IObjectValue _getPwySetting(Context ctx, String companyId, OPTypeEnum opType, String invoiceId, IObjectValue object) throws BOSException, EASBizException;
    /**
     * active and inActive hand the whole set of ids to their hooks and return the ArrayList the
     * hook builds. This class does no work for each id.
     */
    public ArrayList active(Context ctx, Set ids) throws BOSException, EASBizException
    {
        return (ArrayList)_active(ctx, ids);
    }
    protected abstract ArrayList _active(Context ctx, Set ids) throws BOSException, EASBizException;
    public ArrayList inActive(Context ctx, Set ids) throws BOSException, EASBizException
    {
        return (ArrayList)_inActive(ctx, ids);
    }
    protected abstract ArrayList _inActive(Context ctx, Set ids) throws BOSException, EASBizException;
    /**
     * The two getAuthOrgsByType overloads differ only in the third argument, which is either a
     * metadata key or a String. Java picks an overload by the argument's static type, so a bare
     * null literal there is ambiguous and needs a cast to choose one.
     */
    public OrgUnitCollection getAuthOrgsByType(Context ctx, OrgType type, IMetaDataPK property) throws BOSException, EASBizException
    {
        return (OrgUnitCollection)_getAuthOrgsByType(ctx, type, property);
    }
    protected abstract OrgUnitCollection _getAuthOrgsByType(Context ctx, OrgType orgType, IMetaDataPK queryPK) throws BOSException, EASBizException;
    public OrgUnitCollection getAuthOrgsByType(Context ctx, OrgType type, String property) throws BOSException, EASBizException
    {
        return (OrgUnitCollection)_getAuthOrgsByType(ctx, type, property);
    }
    protected abstract OrgUnitCollection _getAuthOrgsByType(Context ctx, OrgType orgType, String permItem) throws BOSException, EASBizException;
    /**
     * hanltSet reaches the hook as companyIds, and the Map the hook returns is passed back without
     * change.
     */
    public Map getTaxNoSumResult(Context ctx, Set hanltSet) throws BOSException, EASBizException
    {
        return (Map)_getTaxNoSumResult(ctx, hanltSet);
    }
    protected abstract Map _getTaxNoSumResult(Context ctx, Set companyIds) throws BOSException, EASBizException;
}

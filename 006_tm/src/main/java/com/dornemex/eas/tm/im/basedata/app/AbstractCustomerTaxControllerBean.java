/*
 * Serves create, read, update and delete calls for CustomerTaxInfo records by forwarding typed
 * public methods to underscore-prefixed methods inherited from ObjectBaseControllerBean and
 * casting their results. It also declares nine further operations, each a public forwarder paired
 * with a protected abstract hook that a concrete subclass must supply. These cover list-based
 * activation, deactivation and deletion, new-number generation, default checks and updates, a
 * map-based lookup, a map-based sync, and a save that accepts any IObjectValue. Arguments pass to
 * the hooks unchanged and in the same order. The class has no fields, so all state lives in the
 * Context and in the arguments.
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
import com.dornemex.eas.framework.ObjectBase;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.service.ServiceStateManager;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.log.app.adapter.LogControllManager;
import com.dornemex.eas.basedata.master.cssp.CustomerCollection;
import com.dornemex.eas.basedata.master.cssp.CustomerFactory;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.basedata.CustomerTaxCollection;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryCollection;
import com.dornemex.eas.tm.im.basedata.CustomerTaxEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxSourceTypeEnum;
import com.dornemex.eas.tm.im.basedata.CustomerTaxStatusEnum;
import com.dornemex.eas.tm.im.basedata.DiscountTypeEnum;
import com.dornemex.eas.tm.im.basedata.ICustomerTax;
import com.dornemex.eas.tm.im.basedata.IsPrintListEnum;
import com.dornemex.eas.tm.im.basedata.VehicleManageInfo;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import org.apache.log4j.Logger;
import java.util.*;
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.tm.im.basedata.*;
import com.dornemex.eas.framework.IObjectBase;
import com.dornemex.eas.tm.im.basedata.app.*;
import com.dornemex.eas.framework.app.ObjectBaseControllerBean;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractCustomerTaxControllerBean extends ObjectBaseControllerBean implements CustomerTaxController
{
    /**
     * Creates a new BOSObjectType from a fixed key each time it is called.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("3A8078A7");
    }
    /**
     * The exists overloads select a record by key, filter or OQL string. A null second argument
     * must be cast to one of those types or the call will not compile.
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
     * This getCustomerTaxInfo shares its name with the Map-based lookup further down. Overload
     * resolution picks by argument type, and a bare null second argument is ambiguous between
     * IObjectPK, String and Map.
     */
    public CustomerTaxInfo getCustomerTaxInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (CustomerTaxInfo)_getValue(ctx, pk);
    }
    /**
     * Passes the selector straight through so that the inherited load fetches only the listed
     * properties.
     */
    public CustomerTaxInfo getCustomerTaxInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (CustomerTaxInfo)_getValue(ctx, pk, selector);
    }
    public CustomerTaxInfo getCustomerTaxInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (CustomerTaxInfo)_getValue(ctx, oql);
    }
    /**
     * One addnew overload returns the key the inherited logic assigns. The other stores the record
     * under a key the caller provides.
     */
    public IObjectPK addnew(Context ctx, CustomerTaxInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, CustomerTaxInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, CustomerTaxInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    /**
     * No key argument is taken, so the model alone must identify the record being partially
     * updated.
     */
    public void updatePartial(Context ctx, CustomerTaxInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * This method declares only BOSException, so EASBizException is not part of its contract.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CustomerTaxInfo model) throws BOSException
    {
        _updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    /**
     * The key-list overloads select all records, an OQL selection, or filter matches in sorter
     * order.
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
     * The null is cast to IServiceContext so that a specific inherited overload is chosen with no
     * service context.
     */
    public CustomerTaxCollection getCustomerTaxCollection(Context ctx) throws BOSException
    {
        return (CustomerTaxCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public CustomerTaxCollection getCustomerTaxCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CustomerTaxCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public CustomerTaxCollection getCustomerTaxCollection(Context ctx, String oql) throws BOSException
    {
        return (CustomerTaxCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * Filter and OQL deletes return the affected keys, while the key-array delete returns nothing.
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
     * Takes and returns raw ArrayLists. The element types of both lists are defined only by the
     * subclass's _active.
     */
    public ArrayList active(Context ctx, ArrayList ids) throws BOSException, EASBizException
    {
        return (ArrayList)_active(ctx, ids);
    }
    protected abstract ArrayList _active(Context ctx, ArrayList ids) throws BOSException, EASBizException;
    /**
     * Mirrors active: the same list is passed unchanged to _inActive and its result is cast back.
     */
    public ArrayList inActive(Context ctx, ArrayList ids) throws BOSException, EASBizException
    {
        return (ArrayList)_inActive(ctx, ids);
    }
    protected abstract ArrayList _inActive(Context ctx, ArrayList ids) throws BOSException, EASBizException;
    /**
     * A list-based delete that runs alongside the inherited delete overloads. It returns whatever
     * list _batchDelete builds, which may be null.
     */
    public ArrayList batchDelete(Context ctx, ArrayList ids) throws BOSException, EASBizException
    {
        return (ArrayList)_batchDelete(ctx, ids);
    }
    protected abstract ArrayList _batchDelete(Context ctx, ArrayList ids) throws BOSException, EASBizException;
    /**
     * The CustomerTaxInfo and cuID are passed on unchanged. The number string comes entirely from
     * the subclass.
     */
    public String getNewNumber(Context ctx, CustomerTaxInfo info, String cuID) throws BOSException, EASBizException
    {
        return (String)_getNewNumber(ctx, info, cuID);
    }
    protected abstract String _getNewNumber(Context ctx, CustomerTaxInfo info, String cuID) throws BOSException, EASBizException;
    /**
     * Forwards four plain string identifiers, including currentAccountType as a String. The
     * returned Map's contents are defined by the implementation.
     */
    public Map isHasDefault(Context ctx, String cusOrSupId, String customerTaxId, String companyId, String currentAccountType) throws BOSException, EASBizException
    {
        return (Map)_isHasDefault(ctx, cusOrSupId, customerTaxId, companyId, currentAccountType);
    }
    protected abstract Map _isHasDefault(Context ctx, String cusOrSupId, String customerTaxId, String companyId, String currentAccountType) throws BOSException, EASBizException;
    /**
     * Accepts any List, not only an ArrayList. Changes the implementation makes to it are visible
     * to the caller.
     */
    public void updateDefaultStatus(Context ctx, List ids) throws BOSException, EASBizException
    {
        _updateDefaultStatus(ctx, ids);
    }
    protected abstract void _updateDefaultStatus(Context ctx, List ids) throws BOSException, EASBizException;
    /**
     * A Map-in, Map-out lookup that is distinct from the entity fetches above only by its
     * parameter type.
     */
    public Map getCustomerTaxInfo(Context ctx, Map params) throws BOSException, EASBizException
    {
        return (Map)_getCustomerTaxInfo(ctx, params);
    }
    protected abstract Map _getCustomerTaxInfo(Context ctx, Map params) throws BOSException, EASBizException;
    /**
     * Returns the Map produced by _syncCustomerTax. The cast accepts any Map, including null.
     */
    public Map syncCustomerTax(Context ctx, Map param) throws BOSException, EASBizException
    {
        return (Map)_syncCustomerTax(ctx, param);
    }
    protected abstract Map _syncCustomerTax(Context ctx, Map param) throws BOSException, EASBizException;
    /**
     * Accepts any IObjectValue rather than only CustomerTaxInfo, so checking the object's type is
     * left to the implementation.
     */
    public IObjectPK saveRequiresNew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return (IObjectPK)_saveRequiresNew(ctx, model);
    }
    /**
     * Subclass hook that returns the key of the saved object. The public method casts it to
     * IObjectPK.
     */
    protected abstract IObjectPK _saveRequiresNew(Context ctx, IObjectValue model) throws BOSException, EASBizException;
}

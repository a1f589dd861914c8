/*
 * Exposes the typed public operations of the product-code controller and forwards each one to an
 * underscore-prefixed method. Generic calls for checking, reading, adding, updating, deleting and
 * listing records reach the inherited tree-base methods. Their untyped results are cast to
 * ProductCodeInfo, ProductCodeCollection, IObjectPK arrays or ArrayList on the way out.
 * Product-code operations go to protected abstract hooks that a concrete subclass must supply:
 * activation, batch delete, merging, batch save, tax-rate additions, syncing and matching. The
 * class has no fields, each call carries its own Context, and no call order is required.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.message.common.util.Uuid;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.service.ServiceStateManager;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.common.RefCheckerFactory;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.TreeBaseInfo;
import com.dornemex.eas.framework.batchaction.ActionResult;
import com.dornemex.eas.framework.batchaction.ActionResultEnum;
import com.dornemex.eas.framework.batchaction.BatchActionResults;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IProductCode;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeSourceTypeEnum;
import com.dornemex.eas.tm.im.ProductCodeStatusEnum;
import com.dornemex.eas.tm.im.ProductCompanyCollection;
import com.dornemex.eas.tm.im.ProductCompanyFactory;
import com.dornemex.eas.tm.im.ProductCompanyInfo;
import com.dornemex.eas.tm.im.ProductRelationCollection;
import com.dornemex.eas.tm.im.ProductRelationFactory;
import com.dornemex.eas.tm.im.ProductRelationInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.app.service.ProductCodeMatchTccCodeService;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.basedata.MatchTccStrategyEnum;
import com.dornemex.eas.tm.im.basedata.app.transformer.BaseDataTransformerFactory;
import com.dornemex.eas.tm.im.basedata.app.transformer.IBaseDataTransformer;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.BaseException;
import com.dornemex.util.LowTimer;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;
import java.math.RoundingMode;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import org.apache.log4j.Logger;
import com.dornemex.eas.framework.ITreeBase;
import java.util.*;
import com.dornemex.eas.framework.app.TreeBaseControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

/**
 * A deployable controller must extend this class and implement every abstract hook below. The
 * public methods add no checks of their own, so null or unexpected arguments reach the
 * implementation unchanged.
 */
public abstract class AbstractProductCodeControllerBean extends TreeBaseControllerBean implements ProductCodeController
{
    /**
     * Builds a new BOSObjectType from the same constant string on each call, so every caller gets
     * the same type for this entity.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("268661B5");
    }
    /**
     * The three exists overloads differ only in how records are selected: by primary key, by a
     * FilterInfo, or by an OQL string. Each one passes straight to the matching _exists overload.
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
     * Casts the _getValue result to ProductCodeInfo. A stored value of any other type makes the
     * cast throw ClassCastException instead of returning null.
     */
    public ProductCodeInfo getProductCodeInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (ProductCodeInfo)_getValue(ctx, pk);
    }
    /**
     * Same as above, with the SelectorItemCollection handed on unchanged to _getValue.
     */
    public ProductCodeInfo getProductCodeInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (ProductCodeInfo)_getValue(ctx, pk, selector);
    }
    public ProductCodeInfo getProductCodeInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (ProductCodeInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key produced by _addnew. The two-argument overload below takes the key from the
     * caller and returns nothing.
     */
    public IObjectPK addnew(Context ctx, ProductCodeInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, ProductCodeInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    /**
     * update passes the whole model for an explicit key. updatePartial takes no key and adds a
     * selector for the implementation to use.
     */
    public void update(Context ctx, IObjectPK pk, ProductCodeInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, ProductCodeInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares only BOSException, unlike its neighbours, and forwards without catching anything.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, ProductCodeInfo model) throws BOSException
    {
        _updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    /**
     * The getPKList overloads return primary-key arrays for all records, for records matched by
     * OQL, or for records matched by a filter and ordered by the sorter.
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
     * Casting null to IServiceContext makes Java bind the _getCollection overload that takes a
     * service context. All three collection getters pass no service context.
     */
    public ProductCodeCollection getProductCodeCollection(Context ctx) throws BOSException
    {
        return (ProductCodeCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public ProductCodeCollection getProductCodeCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (ProductCodeCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public ProductCodeCollection getProductCodeCollection(Context ctx, String oql) throws BOSException
    {
        return (ProductCodeCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * Bulk delete by filter or OQL returns the key array reported by _delete, while the array
     * overload below returns nothing.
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
     * From here on each public method forwards to an abstract hook, so how the ArrayList of ids is
     * read and what it returns are defined only by the concrete subclass.
     */
    public ArrayList setActive(Context ctx, ArrayList id) throws BOSException, EASBizException
    {
        return (ArrayList)_setActive(ctx, id);
    }
    protected abstract ArrayList _setActive(Context ctx, ArrayList pks) throws BOSException, EASBizException;
    public ArrayList setUnActive(Context ctx, ArrayList id) throws BOSException, EASBizException
    {
        return (ArrayList)_setUnActive(ctx, id);
    }
    protected abstract ArrayList _setUnActive(Context ctx, ArrayList pks) throws BOSException, EASBizException;
    public ArrayList batchDelete(Context ctx, ArrayList id) throws BOSException, EASBizException
    {
        return (ArrayList)_batchDelete(ctx, id);
    }
    protected abstract ArrayList _batchDelete(Context ctx, ArrayList pks) throws BOSException, EASBizException;
    /**
     * Takes any IObjectValue, not only ProductCodeInfo, so the implementation must handle or
     * reject other value types itself.
     */
    public void exchangId(Context ctx, IObjectValue currentInfo) throws BOSException, EASBizException
    {
        _exchangId(ctx, currentInfo);
    }
    protected abstract void _exchangId(Context ctx, IObjectValue model) throws BOSException, EASBizException;
    /**
     * Takes a key and an untyped value, and no type check is made before delegating.
     */
    public void impUpdate(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        _impUpdate(ctx, pk, model);
    }
    protected abstract void _impUpdate(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    /**
     * Returns whatever IObjectValue _combin produces for the given ids. The shown code does not
     * link this call to saveCombin, so any required sequence between them is up to the
     * implementation.
     */
    public IObjectValue combin(Context ctx, String[] id) throws BOSException, EASBizException
    {
        return (IObjectValue)_combin(ctx, id);
    }
    protected abstract IObjectValue _combin(Context ctx, String[] billIds) throws BOSException, EASBizException;
    /**
     * The ProductCodeInfo is widened to IObjectValue on its way into _saveCombin, so the hook sees
     * it only through that interface.
     */
    public IObjectPK saveCombin(Context ctx, ProductCodeInfo newModel, String[] ids) throws BOSException, EASBizException
    {
        return (IObjectPK)_saveCombin(ctx, newModel, ids);
    }
    protected abstract IObjectPK _saveCombin(Context ctx, IObjectValue model, String[] billIds) throws BOSException, EASBizException;
    /**
     * Arguments pass by position: number becomes the hook's srcNumber and type becomes its
     * srcType.
     */
    public IObjectValue getProductCodeInfoBySrcNumber(Context ctx, String number, String type) throws BOSException, EASBizException
    {
        return (IObjectValue)_getProductCodeInfoBySrcNumber(ctx, number, type);
    }
    protected abstract IObjectValue _getProductCodeInfoBySrcNumber(Context ctx, String srcNumber, String srcType) throws BOSException, EASBizException;
    /**
     * The Set and Map pass through untouched. Their element types are not checked here and are
     * fixed only by _batchModify.
     */
    public String batchModify(Context ctx, Set idList, Map rtList) throws BOSException, EASBizException
    {
        return (String)_batchModify(ctx, idList, rtList);
    }
    protected abstract String _batchModify(Context ctx, Set idSet, Map param) throws BOSException, EASBizException;
    /**
     * This overload takes an array and the one further down takes an IObjectCollection. Java picks
     * between them by the argument's compile-time type.
     */
    public Map batchSave(Context ctx, ProductCodeInfo[] productCodeInfoList) throws BOSException, EASBizException
    {
        return (Map)_batchSave(ctx, productCodeInfoList);
    }
    protected abstract Map _batchSave(Context ctx, ProductCodeInfo[] model) throws BOSException, EASBizException;
    /**
     * The map is handed over as rateMap, and the returned Map comes straight from the hook.
     */
    public Map addByTaxRate(Context ctx, Map paramData) throws BOSException, EASBizException
    {
        return (Map)_addByTaxRate(ctx, paramData);
    }
    protected abstract Map _addByTaxRate(Context ctx, Map rateMap) throws BOSException, EASBizException;
    /**
     * taxRate passes unchanged as the hook's first String parameter, which that signature names
     * bosType.
     */
    public Map syncProductCode(Context ctx, String taxRate, Map param) throws BOSException, EASBizException
    {
        return (Map)_syncProductCode(ctx, taxRate, param);
    }
    protected abstract Map _syncProductCode(Context ctx, String bosType, Map param) throws BOSException, EASBizException;
    /**
     * All seven arguments pass by position. companyid, serviceitem, serviceItemName and
     * serviceitemSpec arrive as the hook's customerID, companyID, materialID and expenseTypeID,
     * and amount arrives as taxRate. The two flags arrive in order as isVehicle and isDiffTax. The
     * result is cast to ProductCodeInfo, so the hook must return that type or null.
     */
    public ProductCodeInfo getMatchProduct(Context ctx, String companyid, String serviceitem, String serviceItemName, String serviceitemSpec, BigDecimal amount, boolean isContainUndefined, boolean isAgaIn) throws BOSException, EASBizException
    {
        return (ProductCodeInfo)_getMatchProduct(ctx, companyid, serviceitem, serviceItemName, serviceitemSpec, amount, isContainUndefined, isAgaIn);
    }
    protected abstract IObjectValue _getMatchProduct(Context ctx, String customerID, String companyID, String materialID, String expenseTypeID, BigDecimal taxRate, boolean isVehicle, boolean isDiffTax) throws BOSException, EASBizException;
    /**
     * The param map goes in unchanged, and the keys it needs are defined by _matchTccCode.
     */
    public Map matchTccCode(Context ctx, Map param) throws BOSException, EASBizException
    {
        return (Map)_matchTccCode(ctx, param);
    }
    protected abstract Map _matchTccCode(Context ctx, Map params) throws BOSException, EASBizException;
    /**
     * Collection form of batchSave. Any IObjectCollection is accepted and its element types are
     * not checked here.
     */
    public Map batchSave(Context ctx, IObjectCollection productCodeInfoList) throws BOSException, EASBizException
    {
        return (Map)_batchSave(ctx, productCodeInfoList);
    }
    protected abstract Map _batchSave(Context ctx, IObjectCollection productCodes) throws BOSException, EASBizException;
    /**
     * Accepts any IObjectValue and returns the key from _saveRequiresNew. This layer adds no
     * transaction handling of its own.
     */
    public IObjectPK saveRequiresNew(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return (IObjectPK)_saveRequiresNew(ctx, model);
    }
    protected abstract IObjectPK _saveRequiresNew(Context ctx, IObjectValue model) throws BOSException, EASBizException;
}

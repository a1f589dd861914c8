/*
 * Forwards each public method of VehicleMakeInvoiceController, with its arguments unchanged, to an
 * underscore-prefixed hook. It casts the result to VehicleMakeInvoiceInfo,
 * VehicleMakeInvoiceCollection, IObjectPK, Map or IObjectValue. Reads, saves, deletes and PK lists
 * use hooks inherited from VehicleInvoiceBaseControllerBean. Audit, unaudit, red, checkBeforeRed,
 * redInvoice, checkBeforeRedInvoice, the copy and edit checks, the after-make, after-print and
 * after-cancel callbacks and saveWithoutBusiness are all abstract. No fields are kept, and nothing
 * here makes a check run before its matching action; that order is left to callers and the
 * subclass.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceCollection;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceInfo;
import com.dornemex.eas.tm.im.common.app.VehicleInvoiceBaseController;
import java.rmi.RemoteException;
import java.util.Map;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.workflow.exception.AlreadyInProcessQueueException;
import com.dornemex.bos.workflow.exception.MatchAssignmentException;
import com.dornemex.bos.workflow.exception.MissMatchParticipantException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.codingrule.RuleStatus;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceRelationCollection;
import com.dornemex.eas.tm.im.MakeInvoiceRelationEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceRelationFactory;
import com.dornemex.eas.tm.im.MakeInvoiceRelationInfo;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceException;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceFactory;
import com.dornemex.eas.tm.im.app.util.IMCodeRuleHelper;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.common.InvoiceTypeEnum;
import com.dornemex.eas.tm.im.common.writeback.WriteBackFacadeFactory;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.OrgUtils;
import com.dornemex.eas.tm.im.util.TCCUtil;
import com.dornemex.eas.tm.im.util.VehicleMakeInvoiceFilterFactory;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import org.apache.log4j.Logger;
import com.dornemex.eas.tm.im.common.IVehicleInvoiceBase;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.tm.im.common.app.VehicleInvoiceBaseControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

/**
 * A concrete subclass has twelve abstract hooks to implement before the contract is complete; none
 * of them has a default body here.
 */
public abstract class AbstractVehicleMakeInvoiceControllerBean extends VehicleInvoiceBaseControllerBean implements VehicleMakeInvoiceController
{
    /**
     * Returns a new BOSObjectType built from a fixed string on every call; the string differs from
     * the one used by the invoice request controller.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("DC794E3A");
    }
    /**
     * The three exists overloads pick the bill by primary key, FilterInfo or OQL string and return
     * the _exists result unchanged.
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
     * Each getter overload casts the untyped _getValue result, so a hook returning another type
     * throws ClassCastException here.
     */
    public VehicleMakeInvoiceInfo getVehicleMakeInvoiceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (VehicleMakeInvoiceInfo)_getValue(ctx, pk);
    }
    public VehicleMakeInvoiceInfo getVehicleMakeInvoiceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (VehicleMakeInvoiceInfo)_getValue(ctx, pk, selector);
    }
    public VehicleMakeInvoiceInfo getVehicleMakeInvoiceInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (VehicleMakeInvoiceInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key the hook assigns; the next overload stores the model under a key the caller
     * supplies.
     */
    public IObjectPK addnew(Context ctx, VehicleMakeInvoiceInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, VehicleMakeInvoiceInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    /**
     * update and updatePartial forward without checks of their own; updatePartial receives no
     * separate pk.
     */
    public void update(Context ctx, IObjectPK pk, VehicleMakeInvoiceInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, VehicleMakeInvoiceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares only BOSException, which compiles only because _updateBigObject throws no checked
     * EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, VehicleMakeInvoiceInfo model) throws BOSException
    {
        _updateBigObject(ctx, pk, model);
    }
    /**
     * The single-key delete returns nothing. Further down, the filter and OQL deletes return the
     * hook's key array, and the array form returns nothing.
     */
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    /**
     * All PK-list overloads cast the hook's result to IObjectPK[] and add no filtering or sorting.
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
     * The cast null selects the _getCollection overload that takes an IServiceContext and passes
     * none; the view and OQL versions do likewise.
     */
    public VehicleMakeInvoiceCollection getVehicleMakeInvoiceCollection(Context ctx) throws BOSException
    {
        return (VehicleMakeInvoiceCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public VehicleMakeInvoiceCollection getVehicleMakeInvoiceCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (VehicleMakeInvoiceCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public VehicleMakeInvoiceCollection getVehicleMakeInvoiceCollection(Context ctx, String oql) throws BOSException
    {
        return (VehicleMakeInvoiceCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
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
     * The model is typed CoreBaseInfo here but reaches _audit as IObjectValue, so the subclass
     * must cast it to read bill fields; unAudit below works the same way.
     */
    public void audit(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        _audit(ctx, pk, model);
    }
    protected abstract void _audit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    public void unAudit(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        _unAudit(ctx, pk, model);
    }
    protected abstract void _unAudit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    /**
     * The hook already returns IObjectValue, so this cast cannot fail; the billId string arrives
     * in _red as invoiceId.
     */
    public IObjectValue red(Context ctx, String billId) throws BOSException, EASBizException
    {
        return (IObjectValue)_red(ctx, billId);
    }
    protected abstract IObjectValue _red(Context ctx, String invoiceId) throws BOSException, EASBizException;
    /**
     * Returns nothing, so the only way _checkBeforeRed can stop the caller is by throwing
     * BOSException or EASBizException.
     */
    public void checkBeforeRed(Context ctx, String billId) throws BOSException, EASBizException
    {
        _checkBeforeRed(ctx, billId);
    }
    protected abstract void _checkBeforeRed(Context ctx, String invoiceId) throws BOSException, EASBizException;
    /**
     * The raw Map is passed on as it is; its keys and values are whatever caller and subclass
     * agree on, and this method neither copies nor checks it.
     */
    public void redInvoice(Context ctx, String billId, Map param) throws BOSException, EASBizException
    {
        _redInvoice(ctx, billId, param);
    }
    protected abstract void _redInvoice(Context ctx, String billId, Map params) throws BOSException, EASBizException;
    /**
     * Returns the hook's Map unchanged, including null if the hook gives null; the caller's param
     * Map reaches the hook as params.
     */
    public Map checkBeforeRedInvoice(Context ctx, String billId, Map param) throws BOSException, EASBizException
    {
        return (Map)_checkBeforeRedInvoice(ctx, billId, param);
    }
    protected abstract Map _checkBeforeRedInvoice(Context ctx, String billId, Map params) throws BOSException, EASBizException;
    /**
     * Unlike the invoice request controller's checkBeforeCopy, this does not catch or wrap
     * exceptions from _checkBeforeCopy.
     */
    public void checkBeforeCopy(Context ctx, String billId) throws BOSException, EASBizException
    {
        _checkBeforeCopy(ctx, billId);
    }
    protected abstract void _checkBeforeCopy(Context ctx, String billId) throws BOSException, EASBizException;
    /**
     * afterMakeInvoice, afterPrintInvoice and afterCancelInvoice share one shape, an id string
     * plus a raw Map. Each only forwards to its abstract hook, where the id is named invoiceId.
     */
    public void afterMakeInvoice(Context ctx, String billId, Map param) throws BOSException, EASBizException
    {
        _afterMakeInvoice(ctx, billId, param);
    }
    protected abstract void _afterMakeInvoice(Context ctx, String invoiceId, Map params) throws BOSException, EASBizException;
    public void afterPrintInvoice(Context ctx, String billId, Map param) throws BOSException, EASBizException
    {
        _afterPrintInvoice(ctx, billId, param);
    }
    protected abstract void _afterPrintInvoice(Context ctx, String invoiceId, Map params) throws BOSException, EASBizException;
    public void afterCancelInvoice(Context ctx, String billId, Map param) throws BOSException, EASBizException
    {
        _afterCancelInvoice(ctx, billId, param);
    }
    protected abstract void _afterCancelInvoice(Context ctx, String invoiceId, Map params) throws BOSException, EASBizException;
    /**
     * Returns the key from the abstract _saveWithoutBusiness, and the cast matches the hook's
     * declared IObjectPK type, so it cannot fail. How this save differs from addnew is decided in
     * the subclass.
     */
    public IObjectPK saveWithoutBusiness(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        return (IObjectPK)_saveWithoutBusiness(ctx, model);
    }
    protected abstract IObjectPK _saveWithoutBusiness(Context ctx, IObjectValue model) throws BOSException, EASBizException;
    /**
     * Forwards the bill id to _checkBeforeEdit, where it is named invoiceId; because nothing is
     * returned, any refusal must come as a thrown exception.
     */
    public void checkBeforeEdit(Context ctx, String billId) throws BOSException, EASBizException
    {
        _checkBeforeEdit(ctx, billId);
    }
    protected abstract void _checkBeforeEdit(Context ctx, String invoiceId) throws BOSException, EASBizException;
}

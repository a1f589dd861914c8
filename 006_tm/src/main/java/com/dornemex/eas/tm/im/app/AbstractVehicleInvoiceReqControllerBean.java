/*
 * Forwards each public method of VehicleInvoiceReqController, with its arguments unchanged, to an
 * underscore-prefixed hook, and casts the untyped result back to VehicleInvoiceReqInfo,
 * VehicleInvoiceReqCollection or an IObjectPK type. Reads, saves, deletes and PK lists reuse hooks
 * inherited from VehicleInvoiceReqBaseControllerBean. Audit, unaudit, the copy and edit checks and
 * entry adjustment are abstract and left to a concrete subclass. The class keeps no fields, so
 * calls share no state beyond the Context each one receives. Only checkBeforeCopy adds logic of
 * its own, narrowing every failure to the declared exception types.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.common.IVehicleInvoiceReqBase;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.workflow.exception.AlreadyInProcessQueueException;
import com.dornemex.bos.workflow.exception.MatchAssignmentException;
import com.dornemex.bos.workflow.exception.MissMatchParticipantException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.fi.ar.OtherBillentryCollection;
import com.dornemex.eas.fi.ar.OtherBillentryFactory;
import com.dornemex.eas.fi.ar.OtherBillentryInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.VehicleInvoiceReqCollection;
import com.dornemex.eas.tm.im.VehicleInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.VehicleInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.VehicleInvoiceReqException;
import com.dornemex.eas.tm.im.VehicleInvoiceReqFactory;
import com.dornemex.eas.tm.im.VehicleInvoiceReqInfo;
import com.dornemex.eas.tm.im.VehicleMakeInvoiceException;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.common.InvoiceTypeEnum;
import com.dornemex.eas.tm.im.common.writeback.WriteBackFacadeFactory;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.tm.im.common.app.VehicleInvoiceReqBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.*;
import com.dornemex.eas.tm.im.common.app.VehicleInvoiceReqBaseControllerBean;
import com.dornemex.bos.service.IServiceContext;

/**
 * Abstract, so it cannot be instantiated itself; a subclass must implement the five abstract hooks
 * declared below before the contract is complete.
 */
public abstract class AbstractVehicleInvoiceReqControllerBean extends VehicleInvoiceReqBaseControllerBean implements VehicleInvoiceReqController
{
    /**
     * Builds a new BOSObjectType from a fixed string on every call, so each caller gets a fresh
     * instance rather than a shared one.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("B4E229F6");
    }
    /**
     * The three exists overloads differ only in how the bill is picked out: by primary key, by
     * FilterInfo or by an OQL string. Each goes straight to the matching _exists hook with no
     * checks of its own.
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
     * The hook returns an untyped value that is cast here; if it ever returned another type, the
     * cast would throw ClassCastException rather than return null.
     */
    public VehicleInvoiceReqInfo getVehicleInvoiceReqInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (VehicleInvoiceReqInfo)_getValue(ctx, pk);
    }
    /**
     * The selector is handed on untouched, so _getValue decides which properties come back.
     */
    public VehicleInvoiceReqInfo getVehicleInvoiceReqInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (VehicleInvoiceReqInfo)_getValue(ctx, pk, selector);
    }
    public VehicleInvoiceReqInfo getVehicleInvoiceReqInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (VehicleInvoiceReqInfo)_getValue(ctx, oql);
    }
    /**
     * Lets the hook assign the primary key and returns it; the overload below instead stores the
     * model under a key the caller already has.
     */
    public IObjectPK addnew(Context ctx, VehicleInvoiceReqInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, VehicleInvoiceReqInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, VehicleInvoiceReqInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    /**
     * Unlike update, this takes no separate pk; the model and the selector reach _updatePartial as
     * given.
     */
    public void updatePartial(Context ctx, VehicleInvoiceReqInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares only BOSException, which compiles only because _updateBigObject throws no checked
     * EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, VehicleInvoiceReqInfo model) throws BOSException
    {
        _updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    /**
     * All three PK-list overloads cast the hook's result to IObjectPK[] and add no filtering or
     * sorting of their own.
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
     * The explicit (IServiceContext) null selects the _getCollection overload that takes a service
     * context and supplies none; the view and OQL overloads below do the same.
     */
    public VehicleInvoiceReqCollection getVehicleInvoiceReqCollection(Context ctx) throws BOSException
    {
        return (VehicleInvoiceReqCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public VehicleInvoiceReqCollection getVehicleInvoiceReqCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (VehicleInvoiceReqCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public VehicleInvoiceReqCollection getVehicleInvoiceReqCollection(Context ctx, String oql) throws BOSException
    {
        return (VehicleInvoiceReqCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * The filter and OQL deletes return the key array the hook reports, while delete(ctx, pks)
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
     * Accepts a CoreBaseInfo, but the hook takes IObjectValue, so the subclass sees the model
     * through the wider interface and must cast it to read bill fields.
     */
    public void audit(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        _audit(ctx, pk, model);
    }
    /**
     * Abstract, with no default: the subclass alone decides what auditing does and which errors it
     * raises.
     */
    protected abstract void _audit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    /**
     * Same shape as audit, forwarding to the abstract _unAudit with the model widened to
     * IObjectValue.
     */
    public void unAudit(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        _unAudit(ctx, pk, model);
    }
    protected abstract void _unAudit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    /**
     * The id parameter here is named fnoid and reaches the hook as billId. It is a String, not an
     * IObjectPK, so any parsing of it happens in the subclass.
     */
    public void checkBeforeCopy(Context ctx, String fnoid) throws BOSException, com.dornemex.eas.common.EASBizException
    {
        try {
            _checkBeforeCopy(ctx, fnoid);
        } catch (RuntimeException e) {
            throw e;
        } catch (BOSException | com.dornemex.eas.common.EASBizException e) {
            throw e;
        } catch (Exception e) {
            throw new BOSException(e);
        }
    }
    protected abstract void _checkBeforeCopy(Context ctx, String billId) throws BOSException, EASBizException;
    /**
     * Forwards to the abstract _adjustEntries with the model widened to IObjectValue; any change
     * to the bill's entries is made there.
     */
    public void adjustEntries(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        _adjustEntries(ctx, pk, model);
    }
    protected abstract void _adjustEntries(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    /**
     * Unlike checkBeforeCopy, this does no wrapping: whatever _checkBeforeEdit throws reaches the
     * caller directly, and the invReqPK string arrives there as billID.
     */
    public void checkBeforeEdit(Context ctx, String invReqPK) throws BOSException, EASBizException
    {
        _checkBeforeEdit(ctx, invReqPK);
    }
    protected abstract void _checkBeforeEdit(Context ctx, String billID) throws BOSException, EASBizException;
}

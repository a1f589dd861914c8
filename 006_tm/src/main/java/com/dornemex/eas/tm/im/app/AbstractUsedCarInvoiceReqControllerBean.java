/*
 * Typed server-side facade for used-car invoice request bills, built on
 * VehicleInvoiceReqBaseControllerBean. The query and CRUD methods pass their arguments unchanged
 * to inherited underscore methods and cast the untyped results to UsedCarInvoiceReqInfo,
 * UsedCarInvoiceReqCollection or IObjectPK arrays. The six bill operations, from audit through
 * checkBeforeEdit, each delegate to an abstract protected method, so a concrete subclass must
 * implement all of them. No fields are held, and nothing here enforces any order between the check
 * methods and the operations they guard.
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
import com.dornemex.eas.tm.im.UsedCarInvoiceReqCollection;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo;
import com.dornemex.eas.tm.im.common.app.VehicleInvoiceReqBaseController;
import java.rmi.RemoteException;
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
import com.dornemex.eas.basedata.master.material.MaterialFactory;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.fi.ar.OtherBillentryCollection;
import com.dornemex.eas.fi.ar.OtherBillentryFactory;
import com.dornemex.eas.fi.ar.OtherBillentryInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.ProductCodeCollection;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqException;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqFactory;
import com.dornemex.eas.tm.im.app.util.IMServerUtil;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.common.writeback.WriteBackFacadeFactory;
import com.dornemex.eas.tm.im.util.IMSelectorFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;
import com.dornemex.eas.tm.im.common.IVehicleInvoiceReqBase;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.tm.im.common.app.VehicleInvoiceReqBaseControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

/**
 * Abstract because the six operation hooks declared below have no body here. The subclass must
 * implement them, while all CRUD behaviour is taken over unchanged from the base controller.
 */
public abstract class AbstractUsedCarInvoiceReqControllerBean extends VehicleInvoiceReqBaseControllerBean implements UsedCarInvoiceReqController
{
    /**
     * The type comes from a fixed string constant, and a new BOSObjectType is built on every call,
     * so repeated calls never return the same instance.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("0CADF79B");
    }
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
     * The cast turns the inherited result into UsedCarInvoiceReqInfo. A null result stays null,
     * and an object of another type throws ClassCastException.
     */
    public UsedCarInvoiceReqInfo getUsedCarInvoiceReqInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (UsedCarInvoiceReqInfo)_getValue(ctx, pk);
    }
    public UsedCarInvoiceReqInfo getUsedCarInvoiceReqInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (UsedCarInvoiceReqInfo)_getValue(ctx, pk, selector);
    }
    public UsedCarInvoiceReqInfo getUsedCarInvoiceReqInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (UsedCarInvoiceReqInfo)_getValue(ctx, oql);
    }
    /**
     * This form returns the key chosen by the inherited _addnew. The overload below uses a
     * caller-supplied key and returns nothing.
     */
    public IObjectPK addnew(Context ctx, UsedCarInvoiceReqInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, UsedCarInvoiceReqInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, UsedCarInvoiceReqInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, UsedCarInvoiceReqInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares only BOSException, unlike update, so _updateBigObject as inherited cannot throw
     * EASBizException through here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, UsedCarInvoiceReqInfo model) throws BOSException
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
     * The (IServiceContext) null cast picks the _getCollection overload that takes a service
     * context, and none is supplied.
     */
    public UsedCarInvoiceReqCollection getUsedCarInvoiceReqCollection(Context ctx) throws BOSException
    {
        return (UsedCarInvoiceReqCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public UsedCarInvoiceReqCollection getUsedCarInvoiceReqCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (UsedCarInvoiceReqCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public UsedCarInvoiceReqCollection getUsedCarInvoiceReqCollection(Context ctx, String oql) throws BOSException
    {
        return (UsedCarInvoiceReqCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * The filter and OQL deletes return the affected keys from _delete. The array form below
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
    public void delete(Context ctx, IObjectPK[] pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    /**
     * The model arrives as CoreBaseInfo and is handed to _audit typed as IObjectValue. The
     * implementation therefore sees only the wider type and must cast back to reach members
     * declared on the narrower one.
     */
    public void audit(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException
    {
        _audit(ctx, pk, model);
    }
    /**
     * Implementation hook for audit. The pk and model are forwarded exactly as received, so
     * nothing in this class checks that they describe the same bill.
     */
    protected abstract void _audit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    /**
     * Mirrors audit with the same pass-through. No status or permission check runs in this class
     * before _unAudit.
     */
    public void unAudit(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException
    {
        _unAudit(ctx, pk, model);
    }
    protected abstract void _unAudit(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    /**
     * A check that returns nothing, so an implementation can only report refusal by throwing
     * BOSException or EASBizException.
     */
    public void checkBeforeCopy(Context ctx, String billId) throws BOSException, EASBizException
    {
        _checkBeforeCopy(ctx, billId);
    }
    protected abstract void _checkBeforeCopy(Context ctx, String billId) throws BOSException, EASBizException;
    /**
     * Nothing here calls checkBeforeAdjustEntries first. A caller that needs that check must
     * invoke it separately, or _adjustEntries must repeat it.
     */
    public void adjustEntries(Context ctx, IObjectPK pk, com.dornemex.eas.framework.CoreBaseInfo model) throws BOSException, EASBizException
    {
        _adjustEntries(ctx, pk, model);
    }
    protected abstract void _adjustEntries(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    public void checkBeforeAdjustEntries(Context ctx, String billId) throws BOSException, EASBizException
    {
        _checkBeforeAdjustEntries(ctx, billId);
    }
    /**
     * The billId argument of the public method arrives here under the name billID; only the name
     * differs.
     */
    protected abstract void _checkBeforeAdjustEntries(Context ctx, String billID) throws BOSException, EASBizException;
    /**
     * The public parameter oid is passed on as invoiceId. Like the other checks, it returns
     * nothing and signals refusal only by throwing.
     */
    public void checkBeforeEdit(Context ctx, String oid) throws BOSException, EASBizException
    {
        _checkBeforeEdit(ctx, oid);
    }
    protected abstract void _checkBeforeEdit(Context ctx, String invoiceId) throws BOSException, EASBizException;
}

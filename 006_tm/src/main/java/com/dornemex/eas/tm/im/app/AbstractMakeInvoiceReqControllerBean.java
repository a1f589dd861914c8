/*
 * Exposes typed lookup, save and delete calls for MakeInvoiceReqInfo bills over
 * BillBaseControllerBean, plus five lifecycle operations: cancel, passAudit, unpassAudit,
 * close4IERP and billWithdraw4IERP. The record calls forward to inherited underscore methods and
 * cast the result. Each lifecycle call forwards to an abstract underscore hook that a concrete
 * subclass must implement, so this class fixes only the public signatures. No fields are held, so
 * nothing is shared between calls here beyond the Context and key each caller passes, and this
 * class enforces no order between the lifecycle calls.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.IBillBase;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.workflow.exception.AlreadyInProcessQueueException;
import com.dornemex.bos.workflow.exception.MatchAssignmentException;
import com.dornemex.bos.workflow.exception.MissMatchParticipantException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.cp.bc.ExpenseTypeEntryCollection;
import com.dornemex.eas.cp.bc.ExpenseTypeEntryFactory;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.framework.BillBaseInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.im.DeductRowEnum;
import com.dornemex.eas.tm.im.IIMFacade;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMKBizTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqException;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.SpecificInformationFactory;
import com.dornemex.eas.tm.im.SpecificInformationInfo;
import com.dornemex.eas.tm.im.SpecificServiceEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeCollection;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.common.comm.service.util.SIMOpenApiUtil;
import com.dornemex.eas.tm.im.common.writeback.WriteBackFacadeFactory;
import com.dornemex.eas.tm.im.util.Collection2MapUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.tm.im.util.SIMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;
import java.util.*;
import com.dornemex.eas.framework.app.BillBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.*;
import com.dornemex.eas.framework.app.BillBaseControllerBean;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractMakeInvoiceReqControllerBean extends BillBaseControllerBean implements MakeInvoiceReqController
{
    /**
     * Builds a fresh BOSObjectType from a fixed string on every call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("AC368D2D");
    }
    /**
     * Checks existence by key, FilterInfo or OQL; each form returns the inherited boolean
     * untouched.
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
     * The cast to MakeInvoiceReqInfo throws ClassCastException if _getValue gives another class;
     * null comes back as null.
     */
    public MakeInvoiceReqInfo getMakeInvoiceReqInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (MakeInvoiceReqInfo)_getValue(ctx, pk);
    }
    public MakeInvoiceReqInfo getMakeInvoiceReqInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (MakeInvoiceReqInfo)_getValue(ctx, pk, selector);
    }
    public MakeInvoiceReqInfo getMakeInvoiceReqInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (MakeInvoiceReqInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key the inherited _addnew yields; the next overload takes a caller-chosen key
     * and returns nothing.
     */
    public IObjectPK addnew(Context ctx, MakeInvoiceReqInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, MakeInvoiceReqInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, MakeInvoiceReqInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    /**
     * Sends only the model and selector to _updatePartial; the record key is not a separate
     * argument.
     */
    public void updatePartial(Context ctx, MakeInvoiceReqInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares just BOSException, so callers have no EASBizException to catch here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, MakeInvoiceReqInfo model) throws BOSException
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
    /**
     * The sorter, here named sic, goes through with the filter, and the result is cast to
     * IObjectPK[].
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx, filter, sic);
    }
    /**
     * The collection getters pass a null IServiceContext to _getCollection in every form.
     */
    public MakeInvoiceReqCollection getMakeInvoiceReqCollection(Context ctx) throws BOSException
    {
        return (MakeInvoiceReqCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public MakeInvoiceReqCollection getMakeInvoiceReqCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (MakeInvoiceReqCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public MakeInvoiceReqCollection getMakeInvoiceReqCollection(Context ctx, String oql) throws BOSException
    {
        return (MakeInvoiceReqCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, filter);
    }
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, oql);
    }
    /**
     * Returns nothing, unlike the filter and OQL delete forms above, which return the inherited
     * key array.
     */
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        _delete(ctx, arrayPK);
    }
    /**
     * Takes a general IObjectValue rather than a MakeInvoiceReqInfo, so no type check on the model
     * happens before the subclass hook runs.
     */
    public void cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        _cancel(ctx, pk, model);
    }
    /**
     * Subclass hook for cancel; it receives the key and model exactly as the caller passed them.
     */
    protected abstract void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    /**
     * The CoreBaseInfo model is passed where _passAudit expects an IObjectValue, which compiles
     * only because CoreBaseInfo is assignable to IObjectValue; a subclass therefore sees the wider
     * type.
     */
    public void passAudit(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        _passAudit(ctx, pk, model);
    }
    /**
     * Subclass hook for passAudit. Its throws clause lists the same two exceptions as the public
     * method in the other order, which changes nothing in Java.
     */
    protected abstract void _passAudit(Context ctx, IObjectPK pk, IObjectValue model) throws EASBizException, BOSException;
    /**
     * Mirrors passAudit for reversing an audit, with the same CoreBaseInfo-to-IObjectValue
     * widening and the work left to _unpassAudit.
     */
    public void unpassAudit(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        _unpassAudit(ctx, pk, model);
    }
    /**
     * Subclass hook for unpassAudit, taking the same arguments as the public call.
     */
    protected abstract void _unpassAudit(Context ctx, IObjectPK pk, IObjectValue model) throws EASBizException, BOSException;
    /**
     * Takes only the key, with no model, so everything the close needs must come from the key and
     * Context inside _close4IERP.
     */
    public void close4IERP(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _close4IERP(ctx, pk);
    }
    /**
     * Abstract hook behind close4IERP; each concrete subclass supplies it.
     */
    protected abstract void _close4IERP(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Like close4IERP, this passes only the key on, here to _billWithdraw4IERP.
     */
    public void billWithdraw4IERP(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _billWithdraw4IERP(ctx, pk);
    }
    /**
     * Abstract hook behind billWithdraw4IERP, and the last of the five lifecycle hooks a concrete
     * subclass must implement.
     */
    protected abstract void _billWithdraw4IERP(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
}

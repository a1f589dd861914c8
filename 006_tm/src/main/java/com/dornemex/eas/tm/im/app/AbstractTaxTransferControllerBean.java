/*
 * Gives TaxTransfer bills their typed public interface. Standard existence, lookup, write, query
 * and delete calls forward unchanged to underscore-prefixed methods inherited from
 * BillBaseControllerBean, with results cast to TaxTransferInfo, TaxTransferCollection or IObjectPK
 * arrays. Three further operations, passing an audit, reversing an audit, and a batch reverse save
 * over source bills, forward to abstract hooks that a concrete subclass must implement. The class
 * holds no state, so every rule about when these calls are allowed and in what order lives in the
 * inherited methods or the hook implementations.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseCollection;
import com.dornemex.eas.framework.IBillBase;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.ejb.EJBFactory;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.framework.BillBaseCollection;
import com.dornemex.eas.framework.BillBaseException;
import com.dornemex.eas.framework.BillBaseInfo;
import com.dornemex.eas.tm.common.app.service.BillVoucherService;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.ConfirmStateEnum;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolConstant;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.ITaxTransfer;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.TaxTransferEntryCollection;
import com.dornemex.eas.tm.im.TaxTransferEntryInfo;
import com.dornemex.eas.tm.im.TaxTransferFactory;
import com.dornemex.eas.tm.im.TaxTransferInfo;
import com.dornemex.eas.tm.im.TaxTransferInvoiceType;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import com.dornemex.util.db.SQLUtils;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;
import java.util.*;
import com.dornemex.eas.framework.app.BillBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.*;
import com.dornemex.eas.framework.app.BillBaseControllerBean;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractTaxTransferControllerBean extends BillBaseControllerBean implements TaxTransferController
{
    /**
     * Returns a new BOSObjectType built from a fixed code string each time, so results must be
     * compared by content.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("573282EF");
    }
    /**
     * By key, by FilterInfo, or by OQL string: each exists overload returns the inherited boolean
     * unchanged.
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
    public TaxTransferInfo getTaxTransferInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // A null result passes this cast unchanged; a value of any other class throws
        // ClassCastException here instead of at the caller.
        return (TaxTransferInfo)_getValue(ctx, pk);
    }
    public TaxTransferInfo getTaxTransferInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (TaxTransferInfo)_getValue(ctx, pk, selector);
    }
    public TaxTransferInfo getTaxTransferInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (TaxTransferInfo)_getValue(ctx, oql);
    }
    public IObjectPK addnew(Context ctx, TaxTransferInfo model) throws BOSException, EASBizException
    {
        // Returns the key produced by _addnew; the following overload takes a caller-supplied key
        // and returns nothing.
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, TaxTransferInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, TaxTransferInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, TaxTransferInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Only BOSException is declared, which shows the inherited _updateBigObject used here throws
     * no checked EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxTransferInfo model) throws BOSException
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
    public TaxTransferCollection getTaxTransferCollection(Context ctx) throws BOSException
    {
        // The null is typed as IServiceContext so that overload resolution picks the
        // _getCollection form with that parameter.
        return (TaxTransferCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public TaxTransferCollection getTaxTransferCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TaxTransferCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public TaxTransferCollection getTaxTransferCollection(Context ctx, String oql) throws BOSException
    {
        return (TaxTransferCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        // Filter and OQL deletes return an IObjectPK array cast from the inherited result;
        // deleting by an array of keys returns void.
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
     * The model is declared as CoreBaseInfo here but received by the hook as IObjectValue, so any
     * CoreBaseInfo the caller passes is accepted unchanged; what auditing changes is defined only
     * by the subclass.
     */
    public void passAudit(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        _passAudit(ctx, pk, model);
    }
    /**
     * Abstract: a concrete subclass must implement this and the other two hooks before the class
     * can be instantiated.
     */
    protected abstract void _passAudit(Context ctx, IObjectPK pk, IObjectValue model) throws EASBizException, BOSException;
    /**
     * Forwards the key and model to the reverse-audit hook and returns nothing, so success is
     * signalled only by the absence of an exception.
     */
    public void unpassAudit(Context ctx, IObjectPK pk, CoreBaseInfo model) throws BOSException, EASBizException
    {
        _unpassAudit(ctx, pk, model);
    }
    protected abstract void _unpassAudit(Context ctx, IObjectPK pk, IObjectValue model) throws EASBizException, BOSException;
    /**
     * All four arguments, the source bill keys, their bill objects, the operation state and the
     * relation collection, go to the hook in the same order, with no check here that the key array
     * and the collection line up.
     */
    public void batchReverseSave(Context ctx, IObjectPK[] pks, CoreBillBaseCollection cols, BOTBillOperStateEnum operState, BOTRelationCollection relations) throws BOSException, EASBizException
    {
        _batchReverseSave(ctx, pks, cols, operState, relations);
    }
    /**
     * The hook names its parameters srcBillPKs and srcBillVOs, matching pks and cols in the public
     * method, which forwards them in that order.
     */
    protected abstract void _batchReverseSave(Context ctx, IObjectPK[] srcBillPKs, CoreBillBaseCollection srcBillVOs, BOTBillOperStateEnum bOTBillOperStateEnum, BOTRelationCollection bOTRelationInfos) throws BOSException, EASBizException;
}

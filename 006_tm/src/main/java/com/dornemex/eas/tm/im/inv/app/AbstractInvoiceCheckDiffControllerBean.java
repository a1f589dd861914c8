/*
 * Exposes typed operations on invoice check difference records. Each standard read, write and
 * delete is forwarded unchanged to the underscore methods inherited from
 * CoreBillBaseControllerBean, with results cast to InvoiceCheckDiffInfo,
 * InvoiceCheckDiffCollection or IObjectPK[]. Beyond that set it adds one business entry point,
 * updateDiff, whose work lives entirely in the abstract _updateDiff, so the class must be
 * subclassed before use. No state is kept between calls, and every method depends only on its
 * arguments.
 */
package com.dornemex.eas.tm.im.inv.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.im.inv.InvoiceCheckDiffCollection;
import com.dornemex.eas.tm.im.inv.InvoiceCheckDiffInfo;
import java.rmi.RemoteException;
import java.util.Map;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryFactory;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormEntryInfo;
import com.dornemex.eas.tm.im.inv.InvoiceCheckFormInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.List;
import java.util.Set;
import org.apache.log4j.Logger;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.im.inv.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractInvoiceCheckDiffControllerBean extends CoreBillBaseControllerBean implements InvoiceCheckDiffController
{
    /**
     * Returns a newly built type object from a fixed key each time. Besides the casts and the diff
     * hook, it is the only member specific to this entity.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("FBB132C4");
    }
    /**
     * Existence may be asked by key, by FilterInfo or by query string; each overload returns the
     * inherited boolean as is.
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
     * Each read casts the inherited general value object to InvoiceCheckDiffInfo, so a mismatched
     * type fails at runtime with ClassCastException.
     */
    public InvoiceCheckDiffInfo getInvoiceCheckDiffInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (InvoiceCheckDiffInfo)_getValue(ctx, pk);
    }
    public InvoiceCheckDiffInfo getInvoiceCheckDiffInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (InvoiceCheckDiffInfo)_getValue(ctx, pk, selector);
    }
    public InvoiceCheckDiffInfo getInvoiceCheckDiffInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (InvoiceCheckDiffInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key produced by _addnew, while the overload below stores the model under a key
     * supplied by the caller.
     */
    public IObjectPK addnew(Context ctx, InvoiceCheckDiffInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, InvoiceCheckDiffInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, InvoiceCheckDiffInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, InvoiceCheckDiffInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Callers need handle only BOSException here, unlike the other writes, which also declare
     * EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceCheckDiffInfo model) throws BOSException
    {
        _updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    /**
     * Key listings cover all records, a query string, or a filter with a sorter; each result is
     * cast to IObjectPK[].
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
     * Passes a null IServiceContext to the inherited read, so no service context reaches the
     * collection query from this class.
     */
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection(Context ctx) throws BOSException
    {
        return (InvoiceCheckDiffCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (InvoiceCheckDiffCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public InvoiceCheckDiffCollection getInvoiceCheckDiffCollection(Context ctx, String oql) throws BOSException
    {
        return (InvoiceCheckDiffCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * Returns the key array from _delete for the filter, and the query overload below does the
     * same. The single-key and array deletes return nothing.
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
     * Forwards the map unchanged to _updateDiff. No key is passed, so any record selection can
     * only come from the map's contents.
     */
    public void updateDiff(Context ctx, Map param) throws BOSException, EASBizException
    {
        _updateDiff(ctx, param);
    }
    /**
     * Subclasses supply the diff update here. The map arrives exactly as the caller passed it,
     * with no null or content checks in this class.
     */
    protected abstract void _updateDiff(Context ctx, Map params) throws BOSException, EASBizException;
}

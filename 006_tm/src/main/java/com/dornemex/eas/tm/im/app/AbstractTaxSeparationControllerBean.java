/*
 * Presents the public operations on TaxSeparation bills, split into two groups. Five business
 * operations (separation counts, deleting by a MakeInvoice id, separating tax from price,
 * generating an invoice, and importing bills) forward to abstract hooks that a concrete subclass
 * must implement. The standard read, write and delete methods forward to underscore-prefixed
 * methods inherited from BillBaseControllerBean and cast the results to TaxSeparation types.
 * Arguments always pass through unchanged, and no state is kept in the class, so ordering and
 * validation rules belong to the hooks and inherited methods.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.IBillBase;
import java.util.List;
import java.util.Map;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.dao.query.QueryExecutorFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.bot.BOTRelationFactory;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.basedata.master.cssp.CustomerTaxFactory;
import com.dornemex.eas.basedata.master.cssp.CustomerTaxInfo;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.GenerateInvoiceAction;
import com.dornemex.eas.tm.im.InvoiceActionFactory;
import com.dornemex.eas.tm.im.InvoiceActionInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.TaxSepInvoiceRelationFactory;
import com.dornemex.eas.tm.im.TaxSepInvoiceRelationInfo;
import com.dornemex.eas.tm.im.TaxSeparationCollection;
import com.dornemex.eas.tm.im.TaxSeparationEntryCollection;
import com.dornemex.eas.tm.im.TaxSeparationEntryFactory;
import com.dornemex.eas.tm.im.TaxSeparationEntryInfo;
import com.dornemex.eas.tm.im.TaxSeparationException;
import com.dornemex.eas.tm.im.TaxSeparationFactory;
import com.dornemex.eas.tm.im.TaxSeparationInfo;
import com.dornemex.eas.tm.im.TaxSeparationParamInfo;
import com.dornemex.eas.tm.im.TaxSeparationSchemeFactory;
import com.dornemex.eas.tm.im.TaxSeparationSchemeInfo;
import com.dornemex.eas.tm.im.TaxSeparationStatusEnum;
import com.dornemex.eas.tm.im.param.TaxIntegrationFacade;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import org.apache.log4j.Logger;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.BillBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.*;
import com.dornemex.eas.framework.app.BillBaseControllerBean;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractTaxSeparationControllerBean extends BillBaseControllerBean implements TaxSeparationController
{
    /**
     * Constructs a fresh BOSObjectType from a fixed code string whenever called, so results are
     * distinct objects.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("3D667D4A");
    }
    /**
     * saleOrderId is passed unchanged as the hook's second argument; the keys and values of the
     * returned Map are decided by the implementation of _getSeparationCount.
     */
    public Map getSeparationCount(Context ctx, String saleOrderId) throws BOSException, EASBizException
    {
        return (Map)_getSeparationCount(ctx, saleOrderId);
    }
    protected abstract Map _getSeparationCount(Context ctx, String companyId) throws BOSException, EASBizException;
    /**
     * Forwards the MakeInvoice id to the abstract hook and returns nothing, so the caller learns
     * of failure only through a thrown BOSException or EASBizException.
     */
    public void deleteByMakeInvoice(Context ctx, String makeInvoiceId) throws BOSException, EASBizException
    {
        _deleteByMakeInvoice(ctx, makeInvoiceId);
    }
    protected abstract void _deleteByMakeInvoice(Context ctx, String invoiceId) throws BOSException, EASBizException;
    /**
     * The whole TaxSeparationParamInfo object is passed to the hook as is; any field checks happen
     * there.
     */
    public void taxPriceSeparateNew(Context ctx, TaxSeparationParamInfo params) throws BOSException, EASBizException
    {
        _taxPriceSeparateNew(ctx, params);
    }
    protected abstract void _taxPriceSeparateNew(Context ctx, TaxSeparationParamInfo taxSeparationParam) throws BOSException, EASBizException;
    /**
     * The hook is declared to return any IObjectValue, so this cast is where the result is
     * narrowed: null passes through, but an IObjectValue that is not an InvoiceActionInfo throws
     * ClassCastException in this method. The billId string reaches the hook unchanged.
     */
    public InvoiceActionInfo generateInvoice(Context ctx, String billId) throws BOSException, EASBizException
    {
        return (InvoiceActionInfo)_generateInvoice(ctx, billId);
    }
    protected abstract IObjectValue _generateInvoice(Context ctx, String filterItems) throws BOSException, EASBizException;
    /**
     * A TaxSeparationCollection is accepted here and handed to a hook typed for IObjectCollection,
     * so any collection the hook receives through this path is a TaxSeparationCollection. The
     * returned List is passed back as the hook built it.
     */
    public List importBills(Context ctx, TaxSeparationCollection coll) throws BOSException, EASBizException
    {
        return (List)_importBills(ctx, coll);
    }
    protected abstract List _importBills(Context ctx, IObjectCollection taxSeparationCollection) throws BOSException, EASBizException;
    /**
     * The exists overloads select records by key, by FilterInfo, or by OQL text and return the
     * inherited result without change.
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
    public TaxSeparationInfo getTaxSeparationInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // A null result from _getValue passes the cast; a value of another class throws
        // ClassCastException here.
        return (TaxSeparationInfo)_getValue(ctx, pk);
    }
    public TaxSeparationInfo getTaxSeparationInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (TaxSeparationInfo)_getValue(ctx, pk, selector);
    }
    public TaxSeparationInfo getTaxSeparationInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (TaxSeparationInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key created by _addnew; the next overload takes the key from the caller and
     * returns void.
     */
    public IObjectPK addnew(Context ctx, TaxSeparationInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, TaxSeparationInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, TaxSeparationInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, TaxSeparationInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares only BOSException, so the inherited _updateBigObject reached here throws no checked
     * EASBizException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxSeparationInfo model) throws BOSException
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
    public TaxSeparationCollection getTaxSeparationCollection(Context ctx) throws BOSException
    {
        // Casting null to IServiceContext makes the call bind to the _getCollection overload with
        // that parameter type.
        return (TaxSeparationCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public TaxSeparationCollection getTaxSeparationCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TaxSeparationCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public TaxSeparationCollection getTaxSeparationCollection(Context ctx, String oql) throws BOSException
    {
        return (TaxSeparationCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * The filter and OQL deletes return an IObjectPK array cast from the inherited result; the
     * array-of-keys delete below returns nothing.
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
}

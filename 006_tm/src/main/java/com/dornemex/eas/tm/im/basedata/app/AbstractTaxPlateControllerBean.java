/*
 * Exposes typed create, read, update, delete and key-listing operations for TaxPlateInfo records.
 * Each public call is forwarded to the matching underscore-prefixed method inherited from
 * DataBaseControllerBean, and the untyped result is cast back to TaxPlateInfo, TaxPlateCollection,
 * IObjectPK or IObjectPK[]. The class keeps no fields, so each call depends only on its Context
 * and arguments. cancel and cancelCancel are the only operations left open: they hand off to
 * abstract hooks, so a concrete subclass must supply both before the class can be instantiated.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.basedata.ITaxPlate;
import com.dornemex.eas.tm.im.basedata.TaxPlateCollection;
import com.dornemex.eas.tm.im.basedata.TaxPlateFactory;
import com.dornemex.eas.tm.im.basedata.TaxPlateInfo;
import com.dornemex.eas.tm.im.basedata.TaxPlateStatus;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.sql.SQLException;
import org.apache.log4j.Logger;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.DataBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.basedata.*;
import com.dornemex.eas.framework.IDataBase;
import com.dornemex.eas.tm.im.basedata.app.*;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractTaxPlateControllerBean extends DataBaseControllerBean implements TaxPlateController
{
    /**
     * Returns a new BOSObjectType built from a fixed string on each call; nothing else in the
     * class identifies its entity type, so editing the string changes the type this controller
     * reports.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("1BEA82B1");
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
     * The getTaxPlateInfo overloads locate a record by key, by key with a selector, or by OQL, and
     * cast whatever _getValue returns; a result of another type raises ClassCastException here
     * rather than reaching the caller.
     */
    public TaxPlateInfo getTaxPlateInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (TaxPlateInfo)_getValue(ctx, pk);
    }
    public TaxPlateInfo getTaxPlateInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (TaxPlateInfo)_getValue(ctx, pk, selector);
    }
    public TaxPlateInfo getTaxPlateInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (TaxPlateInfo)_getValue(ctx, oql);
    }
    /**
     * This form returns the key produced by _addnew, while the overload below takes the caller's
     * pk and returns nothing, so callers who need the key must use this one.
     */
    public IObjectPK addnew(Context ctx, TaxPlateInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, TaxPlateInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, TaxPlateInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, TaxPlateInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Unlike the other write methods, this declares only BOSException, so callers are not made to
     * handle EASBizException here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxPlateInfo model) throws BOSException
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
     * The (IServiceContext) null cast fixes at compile time which _getCollection overload is
     * called; dropping the cast can change or break overload resolution.
     */
    public TaxPlateCollection getTaxPlateCollection(Context ctx) throws BOSException
    {
        return (TaxPlateCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public TaxPlateCollection getTaxPlateCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TaxPlateCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public TaxPlateCollection getTaxPlateCollection(Context ctx, String oql) throws BOSException
    {
        return (TaxPlateCollection)_getCollection(ctx, (IServiceContext) null, oql);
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
     * The model arrives as a plain IObjectValue rather than TaxPlateInfo, so no type is checked
     * here and the subclass's _cancel sees exactly what the caller passed.
     */
    public void cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        _cancel(ctx, pk, model);
    }
    protected abstract void _cancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
    public void cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException
    {
        _cancelCancel(ctx, pk, model);
    }
    /**
     * Reached only through cancelCancel, which, like cancel, adds nothing around the call, so all
     * of that behaviour lives in the subclass.
     */
    protected abstract void _cancelCancel(Context ctx, IObjectPK pk, IObjectValue model) throws BOSException, EASBizException;
}

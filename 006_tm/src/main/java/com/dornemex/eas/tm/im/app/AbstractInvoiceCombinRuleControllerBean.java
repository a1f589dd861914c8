/*
 * Gives the invoice combination rule controller its public, typed interface. Each call is
 * forwarded to the matching underscore operation inherited from BillBaseControllerBean, and the
 * result is cast to InvoiceCombinRuleInfo, InvoiceCombinRuleCollection or IObjectPK. Only one
 * operation is left abstract: finding a rule by creator id, which a concrete subclass must
 * implement. The bean holds no fields, so the handling of missing keys, empty filters or null
 * arguments is whatever the inherited operations do.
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
import com.dornemex.eas.framework.app.BillBaseController;
import com.dornemex.eas.tm.im.InvoiceCombinRuleCollection;
import com.dornemex.eas.tm.im.InvoiceCombinRuleInfo;
import java.rmi.RemoteException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.tm.im.InvoiceCombinRuleType;
import com.dornemex.eas.util.app.ContextUtil;
import org.apache.log4j.Logger;
import com.dornemex.eas.framework.IBillBase;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.BillBaseControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractInvoiceCombinRuleControllerBean extends BillBaseControllerBean implements InvoiceCombinRuleController
{
    protected BOSObjectType getBOSType()
    {
        // Each call builds a new BOSObjectType from the fixed code string, and the inherited
        // operations use that type.
        return new BOSObjectType("95EBA688");
    }
    /**
     * The three exists overloads differ only in how the record is identified: by key, by filter or
     * by an OQL string.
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
     * Reads are named getInvoiceCombinRuleInfo rather than getValue, but each one only casts the
     * inherited _getValue result. A record of another type would throw ClassCastException here.
     */
    public InvoiceCombinRuleInfo getInvoiceCombinRuleInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (InvoiceCombinRuleInfo)_getValue(ctx, pk);
    }
    public InvoiceCombinRuleInfo getInvoiceCombinRuleInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (InvoiceCombinRuleInfo)_getValue(ctx, pk, selector);
    }
    public InvoiceCombinRuleInfo getInvoiceCombinRuleInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (InvoiceCombinRuleInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key from the inherited _addnew. The overload below stores the model under a key
     * the caller supplies instead.
     */
    public IObjectPK addnew(Context ctx, InvoiceCombinRuleInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, InvoiceCombinRuleInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, InvoiceCombinRuleInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    /**
     * The model and selector reach _updatePartial unchanged.
     */
    public void updatePartial(Context ctx, InvoiceCombinRuleInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares only BOSException, unlike the other writes, so the inherited _updateBigObject can
     * throw no checked EASBizException here.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceCombinRuleInfo model) throws BOSException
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
     * The null is cast to IServiceContext so that the call resolves to the overload taking a
     * service context. No service context is supplied, here or in the two overloads below.
     */
    public InvoiceCombinRuleCollection getInvoiceCombinRuleCollection(Context ctx) throws BOSException
    {
        return (InvoiceCombinRuleCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public InvoiceCombinRuleCollection getInvoiceCombinRuleCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (InvoiceCombinRuleCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public InvoiceCombinRuleCollection getInvoiceCombinRuleCollection(Context ctx, String oql) throws BOSException
    {
        return (InvoiceCombinRuleCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * The filter and OQL delete variants return the key array from the inherited _delete; the
     * key-array variant below returns nothing.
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
     * Returns the hook's result typed only as IObjectValue, so a caller that needs an
     * InvoiceCombinRuleInfo must cast it.
     */
    public IObjectValue getRuleByCreator(Context ctx, String creatorId) throws BOSException, EASBizException
    {
        return (IObjectValue)_getRuleByCreator(ctx, creatorId);
    }
    /**
     * Apart from ctx, creatorId is the only input the subclass gets. What comes back when no rule
     * matches is left to the implementation.
     */
    protected abstract IObjectValue _getRuleByCreator(Context ctx, String creatorId) throws BOSException, EASBizException;
}

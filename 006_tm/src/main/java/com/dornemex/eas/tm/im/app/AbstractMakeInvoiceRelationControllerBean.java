/*
 * Exposes typed operations on MakeInvoiceRelationInfo records over CoreBaseControllerBean, each
 * forwarding to the inherited underscore method and casting the result. Beyond the usual lookup,
 * save and delete forms, it adds getRelationInfoByBillID. The work for that call is left to the
 * abstract _getRelationInfoByBillID, which every concrete subclass must supply. The class keeps no
 * fields, so a call depends only on its Context and arguments.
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
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.im.MakeInvoiceRelationCollection;
import com.dornemex.eas.tm.im.MakeInvoiceRelationInfo;
import java.rmi.RemoteException;
import java.util.List;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.tm.im.MakeInvoiceRelationFactory;
import java.util.HashSet;
import java.util.Set;
import org.apache.log4j.Logger;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractMakeInvoiceRelationControllerBean extends CoreBaseControllerBean implements MakeInvoiceRelationController
{
    /**
     * Returns a new BOSObjectType built from a fixed string on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("0EBBB5B4");
    }
    /**
     * The exists forms select by key, FilterInfo or OQL text and pass the inherited boolean back
     * as is.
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
     * A result from _getValue that is not a MakeInvoiceRelationInfo makes the cast throw
     * ClassCastException; null is returned as null.
     */
    public MakeInvoiceRelationInfo getMakeInvoiceRelationInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (MakeInvoiceRelationInfo)_getValue(ctx, pk);
    }
    public MakeInvoiceRelationInfo getMakeInvoiceRelationInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (MakeInvoiceRelationInfo)_getValue(ctx, pk, selector);
    }
    public MakeInvoiceRelationInfo getMakeInvoiceRelationInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (MakeInvoiceRelationInfo)_getValue(ctx, oql);
    }
    /**
     * This addnew returns the key the inherited call produces; the next one stores under a key the
     * caller gives.
     */
    public IObjectPK addnew(Context ctx, MakeInvoiceRelationInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, MakeInvoiceRelationInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, MakeInvoiceRelationInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, MakeInvoiceRelationInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares BOSException alone, so there is no EASBizException for callers to catch.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, MakeInvoiceRelationInfo model) throws BOSException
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
     * The SorterItemCollection named sic is passed through with the filter; the result must be an
     * IObjectPK[] or the cast fails.
     */
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException
    {
        return (IObjectPK[])_getPKList(ctx, filter, sic);
    }
    /**
     * Every collection getter hands _getCollection a null IServiceContext.
     */
    public MakeInvoiceRelationCollection getMakeInvoiceRelationCollection(Context ctx) throws BOSException
    {
        return (MakeInvoiceRelationCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public MakeInvoiceRelationCollection getMakeInvoiceRelationCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (MakeInvoiceRelationCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public MakeInvoiceRelationCollection getMakeInvoiceRelationCollection(Context ctx, String oql) throws BOSException
    {
        return (MakeInvoiceRelationCollection)_getCollection(ctx, (IServiceContext) null, oql);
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
     * Unlike the filter and OQL delete forms above, this one returns no keys.
     */
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        _delete(ctx, arrayPK);
    }
    /**
     * The list is handed unchanged to the subclass hook, and the IObjectCollection it returns is
     * cast to MakeInvoiceRelationCollection. A subclass that returns any other collection class
     * makes this throw ClassCastException, while a null result comes back as null.
     */
    public MakeInvoiceRelationCollection getRelationInfoByBillID(Context ctx, List billIDs) throws BOSException, EASBizException
    {
        return (MakeInvoiceRelationCollection)_getRelationInfoByBillID(ctx, billIDs);
    }
    /**
     * Each concrete subclass must implement this hook. Its declared return type is the untyped
     * IObjectCollection, so the narrower type is enforced only by the cast in
     * getRelationInfoByBillID.
     */
    protected abstract IObjectCollection _getRelationInfoByBillID(Context ctx, List billID) throws BOSException, EASBizException;
}

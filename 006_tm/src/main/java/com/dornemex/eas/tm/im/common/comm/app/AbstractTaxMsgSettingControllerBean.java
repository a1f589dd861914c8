/*
 * Gives the tax message setting entity a typed persistence layer on DataBaseControllerBean. Each
 * public method hands its arguments unchanged to the inherited protected operation of the same
 * role and casts what comes back. Reads produce TaxMsgSettingInfo, collection queries produce
 * TaxMsgSettingCollection, and key lists and filtered deletes produce IObjectPK[]. With no fields
 * and no validation, behaviour on null, empty or missing records is whatever the inherited
 * operations do, and a result of an unexpected type fails at the cast.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingCollection;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.eas.framework.IDataBase;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.im.common.comm.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractTaxMsgSettingControllerBean extends DataBaseControllerBean implements TaxMsgSettingController
{
    /**
     * A new BOSObjectType is built from a fixed string each time this is called; no instance is
     * shared between calls.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("1DEED994");
    }
    /**
     * Three ways to test existence (by id string, by filter or by primary key), each returning the
     * inherited boolean directly.
     */
    public boolean exists(Context ctx, String id) throws BOSException, EASBizException
    {
        return _exists(ctx, id);
    }
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return _exists(ctx, filter);
    }
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return _exists(ctx, pk);
    }
    /**
     * Reads cast the inherited _getValue result to TaxMsgSettingInfo; the selector overload lets
     * the caller pick the fields to load, and the String overload takes an id.
     */
    public TaxMsgSettingInfo getTaxMsgSettingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (TaxMsgSettingInfo)_getValue(ctx, pk);
    }
    public TaxMsgSettingInfo getTaxMsgSettingInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (TaxMsgSettingInfo)_getValue(ctx, pk, selector);
    }
    public TaxMsgSettingInfo getTaxMsgSettingInfo(Context ctx, String id) throws BOSException, EASBizException
    {
        return (TaxMsgSettingInfo)_getValue(ctx, id);
    }
    /**
     * Returns the key from the inherited insert; the two-key overload below inserts under a given
     * pk and returns nothing.
     */
    public IObjectPK addnew(Context ctx, TaxMsgSettingInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, TaxMsgSettingInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, TaxMsgSettingInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, TaxMsgSettingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Only BOSException is declared here, so this writer cannot pass a checked EASBizException on
     * to its callers.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxMsgSettingInfo model) throws BOSException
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
     * A null IServiceContext is passed to every _getCollection call; the overloads differ only in
     * whether they pass no criteria, a view or an OQL string.
     */
    public TaxMsgSettingCollection getTaxMsgSettingCollection(Context ctx) throws BOSException
    {
        return (TaxMsgSettingCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public TaxMsgSettingCollection getTaxMsgSettingCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TaxMsgSettingCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public TaxMsgSettingCollection getTaxMsgSettingCollection(Context ctx, String oql) throws BOSException
    {
        return (TaxMsgSettingCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * These two deletes return the IObjectPK array from the inherited call; deleting by an
     * explicit key array returns nothing.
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

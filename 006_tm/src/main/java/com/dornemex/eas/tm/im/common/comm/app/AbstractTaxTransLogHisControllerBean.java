/*
 * Gives the tax transmission log history entity typed persistence operations on
 * CoreBaseControllerBean, plus two log-specific entry points. Every public method forwards to a
 * protected counterpart and casts the result to TaxTransLogHisInfo, TaxTransLogHisCollection,
 * IObjectPK[] or Map. Queueing a log is a do-nothing default here, while building log parameters
 * is abstract. A usable subclass must therefore supply _buildLogParam and may leave queueing
 * inert.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.CoreBaseController;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogHisCollection;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogHisInfo;
import java.rmi.RemoteException;
import java.util.Map;
import org.apache.log4j.Logger;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBaseControllerBean;
import com.dornemex.eas.tm.im.common.comm.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractTaxTransLogHisControllerBean extends CoreBaseControllerBean implements TaxTransLogHisController
{
    protected BOSObjectType getBOSType()
    {
        // Builds a new BOSObjectType from a fixed string on every call, so each caller receives
        // its own instance.
        return new BOSObjectType("550D8A57");
    }
    /**
     * Existence can be tested by primary key, by filter or by an OQL string, and the inherited
     * boolean is returned directly.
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
     * Reads are cast to TaxTransLogHisInfo; the selector overload passes a field selection
     * through, and the String overload forwards OQL text unchanged.
     */
    public TaxTransLogHisInfo getTaxTransLogHisInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (TaxTransLogHisInfo)_getValue(ctx, pk);
    }
    public TaxTransLogHisInfo getTaxTransLogHisInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (TaxTransLogHisInfo)_getValue(ctx, pk, selector);
    }
    public TaxTransLogHisInfo getTaxTransLogHisInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (TaxTransLogHisInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key from the inherited insert; the next overload inserts under a supplied pk and
     * returns nothing.
     */
    public IObjectPK addnew(Context ctx, TaxTransLogHisInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, TaxTransLogHisInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, TaxTransLogHisInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, TaxTransLogHisInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Only BOSException is declared, so no checked EASBizException can escape this method.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, TaxTransLogHisInfo model) throws BOSException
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
     * Each collection getter passes a null IServiceContext to the inherited query, with no
     * criteria, a view or an OQL string.
     */
    public TaxTransLogHisCollection getTaxTransLogHisCollection(Context ctx) throws BOSException
    {
        return (TaxTransLogHisCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public TaxTransLogHisCollection getTaxTransLogHisCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (TaxTransLogHisCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public TaxTransLogHisCollection getTaxTransLogHisCollection(Context ctx, String oql) throws BOSException
    {
        return (TaxTransLogHisCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * The filter and OQL deletes return the removal keys from the inherited call, while the
     * pk-array overload below returns nothing.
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
     * Forwards to a hook whose default body is empty, so a call returns normally and changes
     * nothing unless a subclass overrides _addLog2Queue.
     */
    public void addLog2Queue(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        _addLog2Queue(ctx, model);
    }
    /**
     * Left empty rather than abstract, so subclasses compile without implementing queueing and any
     * model passed in, even null, is ignored.
     */
    protected void _addLog2Queue(Context ctx, IObjectValue model) throws BOSException, EASBizException
    {
        
    }
    /**
     * The caller's map reaches the hook under the name model, and the result is cast only to Map,
     * so its contents are set by the override.
     */
    public Map buildLogParam(Context ctx, Map model) throws BOSException, EASBizException
    {
        return (Map)_buildLogParam(ctx, model);
    }
    /**
     * Abstract, so every concrete subclass must build the parameter map; this is the one hook here
     * with no default.
     */
    protected abstract Map _buildLogParam(Context ctx, Map model) throws BOSException, EASBizException;
}

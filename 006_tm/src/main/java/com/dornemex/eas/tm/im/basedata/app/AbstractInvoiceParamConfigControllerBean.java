/*
 * Gives invoice parameter configuration records a typed service facade on top of
 * DataBaseControllerBean. Every public call is forwarded to the inherited underscore method, and
 * its generic result is cast to InvoiceParamConfigInfo, InvoiceParamConfigCollection, IObjectPK or
 * IObjectPK[]. Alongside the usual exists, read, insert, update, key-list and delete operations,
 * it adds active and inActive. These take a set of ids and return an ArrayList from overridable
 * hooks. The class holds no fields, so each call depends only on the Context it receives and the
 * entity type from getBOSType.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.DataBaseController;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigCollection;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigInfo;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Set;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.tm.im.InvoiceParamConfigException;
import com.dornemex.eas.tm.im.basedata.IInvoiceParamConfig;
import com.dornemex.eas.tm.im.basedata.InvoiceParamConfigFactory;
import com.dornemex.eas.tm.im.basedata.MeasureUnitCarryTypeEnum;
import com.dornemex.eas.tm.im.basedata.ParamConfigStatusEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;
import org.apache.log4j.Logger;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.IDataBase;
import com.dornemex.eas.tm.im.basedata.app.*;
import com.dornemex.eas.framework.app.DataBaseControllerBean;
import com.dornemex.eas.tm.im.basedata.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractInvoiceParamConfigControllerBean extends DataBaseControllerBean implements InvoiceParamConfigController
{
    /**
     * The fixed type string selects the stored entity that every delegated call reads and writes.
     * A fresh BOSObjectType is built on each call.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("17A595C8");
    }
    /**
     * exists answers by key, by FilterInfo or by OQL string, passing the argument straight through
     * to the inherited check.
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
     * Each getter casts the inherited _getValue result, so a value of another type fails with
     * ClassCastException at this point. The selector overload also passes a SelectorItemCollection
     * on to the inherited read.
     */
    public InvoiceParamConfigInfo getInvoiceParamConfigInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (InvoiceParamConfigInfo)_getValue(ctx, pk);
    }
    public InvoiceParamConfigInfo getInvoiceParamConfigInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (InvoiceParamConfigInfo)_getValue(ctx, pk, selector);
    }
    public InvoiceParamConfigInfo getInvoiceParamConfigInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (InvoiceParamConfigInfo)_getValue(ctx, oql);
    }
    /**
     * The first addnew returns the key produced by the inherited insert. The second takes the key
     * from the caller and returns nothing.
     */
    public IObjectPK addnew(Context ctx, InvoiceParamConfigInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, InvoiceParamConfigInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, InvoiceParamConfigInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    /**
     * The second parameter is named pk but is an InvoiceParamConfigInfo model. It is forwarded
     * together with the selector as it is.
     */
    public void updatePartial(Context ctx, InvoiceParamConfigInfo pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, pk, selector);
    }
    /**
     * Only BOSException is declared here, unlike the other write methods, so EASBizException is
     * not part of this method's contract.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceParamConfigInfo model) throws BOSException
    {
        _updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    /**
     * The key-list overloads return all keys, the keys matching an OQL string, or the keys
     * matching a filter with a sorter passed along. Each is cast from the inherited result.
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
     * The collection getters always pass a null IServiceContext to the inherited query.
     */
    public InvoiceParamConfigCollection getInvoiceParamConfigCollection(Context ctx) throws BOSException
    {
        return (InvoiceParamConfigCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public InvoiceParamConfigCollection getInvoiceParamConfigCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (InvoiceParamConfigCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public InvoiceParamConfigCollection getInvoiceParamConfigCollection(Context ctx, String oql) throws BOSException
    {
        return (InvoiceParamConfigCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * Filter and OQL deletes return the cast key array from the inherited delete. The key-array
     * delete returns nothing.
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
     * Returns whatever _active yields, cast to ArrayList. With the default hook below, that value
     * is null unless a subclass overrides _active.
     */
    public ArrayList active(Context ctx, Set idSet) throws BOSException, EASBizException
    {
        return (ArrayList)_active(ctx, idSet);
    }
    /**
     * Default hook that does no work and returns null. A subclass overrides it to handle the ids
     * in idSet.
     */
    protected ArrayList _active(Context ctx, Set idSet) throws BOSException, EASBizException
    {
        return null;
    }
    /**
     * Mirrors active: the result of _inActive is cast to ArrayList and returned unchanged, which
     * is null with the default hook.
     */
    public ArrayList inActive(Context ctx, Set idSet) throws BOSException, EASBizException
    {
        return (ArrayList)_inActive(ctx, idSet);
    }
    /**
     * Default hook that does no work and returns null until a subclass overrides it.
     */
    protected ArrayList _inActive(Context ctx, Set idSet) throws BOSException, EASBizException
    {
        return null;
    }
}

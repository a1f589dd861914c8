/*
 * Gives SpecificServiceFieldExtends records a typed public interface, with every method passing
 * its arguments straight to the underscore-prefixed method of the same purpose inherited from
 * ObjectBaseControllerBean. Lookups and list queries are cast here from the generic inherited
 * results to SpecificServiceFieldExtendsInfo, SpecificServiceFieldExtendsCollection or IObjectPK
 * arrays. Writes and deletes return whatever the inherited methods return, or nothing. No state is
 * kept and no rule is enforced in this class; its only own value is the code returned by
 * getBOSType.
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
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.tm.im.SpecificServiceFieldExtendsCollection;
import com.dornemex.eas.tm.im.SpecificServiceFieldExtendsInfo;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.IObjectBase;
import com.dornemex.eas.tm.im.app.*;
import com.dornemex.eas.framework.app.ObjectBaseControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractSpecificServiceFieldExtendsControllerBean extends ObjectBaseControllerBean implements SpecificServiceFieldExtendsController
{
    /**
     * Each call creates a fresh BOSObjectType around the same fixed code string; equal content,
     * distinct instances.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("2DD5AF3B");
    }
    /**
     * Existence can be tested by key, by FilterInfo, or by OQL text; each overload returns the
     * inherited boolean unchanged.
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
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // If the inherited lookup returns null the cast passes it through; any object that is not
        // a SpecificServiceFieldExtendsInfo makes this line throw ClassCastException.
        return (SpecificServiceFieldExtendsInfo)_getValue(ctx, pk);
    }
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (SpecificServiceFieldExtendsInfo)_getValue(ctx, pk, selector);
    }
    public SpecificServiceFieldExtendsInfo getSpecificServiceFieldExtendsInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (SpecificServiceFieldExtendsInfo)_getValue(ctx, oql);
    }
    public IObjectPK addnew(Context ctx, SpecificServiceFieldExtendsInfo model) throws BOSException, EASBizException
    {
        // Hands back the key that _addnew yields; the overload below instead takes the key from
        // the caller and returns nothing.
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, SpecificServiceFieldExtendsInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, SpecificServiceFieldExtendsInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, SpecificServiceFieldExtendsInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        // Only the fields named in selector are meant to be written; the selector and model go to
        // _updatePartial unchanged.
        _updatePartial(ctx, model, selector);
    }
    public void updateBigObject(Context ctx, IObjectPK pk, SpecificServiceFieldExtendsInfo model) throws BOSException
    {
        // Because this method declares only BOSException, the inherited _updateBigObject reached
        // here can throw no checked EASBizException.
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
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(Context ctx) throws BOSException
    {
        // The null is cast to IServiceContext so overload resolution picks the _getCollection form
        // whose parameter has that type.
        return (SpecificServiceFieldExtendsCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (SpecificServiceFieldExtendsCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public SpecificServiceFieldExtendsCollection getSpecificServiceFieldExtendsCollection(Context ctx, String oql) throws BOSException
    {
        return (SpecificServiceFieldExtendsCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        // Filter- and OQL-based deletes return an IObjectPK array cast from the inherited result;
        // the array overload further down returns nothing.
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

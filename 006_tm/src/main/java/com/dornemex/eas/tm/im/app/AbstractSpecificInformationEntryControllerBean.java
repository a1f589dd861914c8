/*
 * Exposes the typed public operations for SpecificInformationEntry records by forwarding each
 * call, with its arguments unchanged, to the matching underscore-prefixed method inherited from
 * CoreBillEntryBaseControllerBean. Results from those methods are cast here to
 * SpecificInformationEntryInfo, SpecificInformationEntryCollection or IObjectPK arrays, so callers
 * receive the entity's own types. The class holds no fields and adds no checks of its own, so
 * validation, storage and error behaviour all come from the inherited methods. Being abstract, it
 * is used only through a concrete subclass.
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
import com.dornemex.eas.framework.app.CoreBillEntryBaseController;
import com.dornemex.eas.tm.im.SpecificInformationEntryCollection;
import com.dornemex.eas.tm.im.SpecificInformationEntryInfo;
import java.rmi.RemoteException;
import org.apache.log4j.Logger;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.ICoreBillEntryBase;
import com.dornemex.eas.tm.im.app.*;
import com.dornemex.eas.framework.app.CoreBillEntryBaseControllerBean;
import com.dornemex.eas.tm.im.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractSpecificInformationEntryControllerBean extends CoreBillEntryBaseControllerBean implements SpecificInformationEntryController
{
    /**
     * Builds a new BOSObjectType from a fixed code string on every call, so two calls give
     * distinct objects and callers must not compare results by identity.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("506D2A5F");
    }
    /**
     * The three exists overloads differ only in how the record is chosen (by key, by FilterInfo,
     * or by an OQL string), and each returns the inherited answer unchanged.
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
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // Narrows the inherited result to SpecificInformationEntryInfo; a null result passes the
        // cast unchanged, while an object of any other class throws ClassCastException here rather
        // than in the caller.
        return (SpecificInformationEntryInfo)_getValue(ctx, pk);
    }
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (SpecificInformationEntryInfo)_getValue(ctx, pk, selector);
    }
    public SpecificInformationEntryInfo getSpecificInformationEntryInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (SpecificInformationEntryInfo)_getValue(ctx, oql);
    }
    /**
     * Returns the key produced by _addnew, cast to IObjectPK.
     */
    public IObjectPK addnew(Context ctx, SpecificInformationEntryInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    /**
     * The caller supplies the key, so nothing is returned.
     */
    public void addnew(Context ctx, IObjectPK pk, SpecificInformationEntryInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, SpecificInformationEntryInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    public void updatePartial(Context ctx, SpecificInformationEntryInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * Declares only BOSException, so _updateBigObject as inherited here cannot throw a checked
     * EASBizException, and callers need not handle one.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, SpecificInformationEntryInfo model) throws BOSException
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
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection(Context ctx) throws BOSException
    {
        // The cast gives the null argument the IServiceContext type, so the call binds to the
        // _getCollection overload taking that parameter; the collection overloads declare only
        // BOSException.
        return (SpecificInformationEntryCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (SpecificInformationEntryCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public SpecificInformationEntryCollection getSpecificInformationEntryCollection(Context ctx, String oql) throws BOSException
    {
        return (SpecificInformationEntryCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        // Returns the inherited result cast to an IObjectPK array; the void overload below takes
        // an explicit array of keys instead of a filter.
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

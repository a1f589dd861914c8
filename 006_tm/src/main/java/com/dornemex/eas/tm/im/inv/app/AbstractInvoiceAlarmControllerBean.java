/*
 * Server-side base of the invoice alarm entity. Each public method passes its arguments to the
 * matching underscore hook inherited from CoreBillBaseControllerBean, and where a typed result is
 * returned it casts the generic result to InvoiceAlarmInfo, InvoiceAlarmCollection, IObjectPK or
 * IObjectPK[]. The reads and writes are handled by the base class. reCalculate and setAlarmQty
 * have no code here: they call abstract hooks that a concrete subclass must supply, so this class
 * cannot be used on its own.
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
import com.dornemex.eas.tm.im.inv.InvoiceAlarmCollection;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmInfo;
import java.rmi.RemoteException;
import java.util.Map;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmEntryCollection;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmEntryInfo;
import com.dornemex.eas.tm.im.inv.InvoiceAlarmStatus;
import com.dornemex.eas.tm.im.inv.OutputInvoiceType;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.enums.EnumUtils;
import java.sql.SQLException;
import java.util.HashMap;
import org.apache.log4j.Logger;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.eas.tm.im.inv.*;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractInvoiceAlarmControllerBean extends CoreBillBaseControllerBean implements InvoiceAlarmController
{
    protected BOSObjectType getBOSType()
    {
        // A new BOSObjectType is built from a fixed type string on every call; subclasses inherit
        // this value unless they override the method.
        return new BOSObjectType("A5BE6F68");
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
    public InvoiceAlarmInfo getInvoiceAlarmInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        // If the base returns a value of another class, this cast throws ClassCastException; the
        // same holds for the other typed getters.
        return (InvoiceAlarmInfo)_getValue(ctx, pk);
    }
    public InvoiceAlarmInfo getInvoiceAlarmInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (InvoiceAlarmInfo)_getValue(ctx, pk, selector);
    }
    public InvoiceAlarmInfo getInvoiceAlarmInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (InvoiceAlarmInfo)_getValue(ctx, oql);
    }
    public IObjectPK addnew(Context ctx, InvoiceAlarmInfo model) throws BOSException, EASBizException
    {
        // The key comes from _addnew; the overload below stores the model under a key the caller
        // supplies instead.
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, InvoiceAlarmInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, InvoiceAlarmInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    /**
     * No separate key is passed, so the model carries its own identity, and the selector names the
     * fields to be written.
     */
    public void updatePartial(Context ctx, InvoiceAlarmInfo pkInvoiceAlarmInfo, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, pkInvoiceAlarmInfo, selector);
    }
    /**
     * Unlike update, this method declares only BOSException.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, InvoiceAlarmInfo model) throws BOSException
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
    public InvoiceAlarmCollection getInvoiceAlarmCollection(Context ctx) throws BOSException
    {
        // Casting null to IServiceContext picks the overload that takes a service context; a bare
        // null could match more than one overload. The two collection reads below pass it the same
        // way.
        return (InvoiceAlarmCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public InvoiceAlarmCollection getInvoiceAlarmCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (InvoiceAlarmCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public InvoiceAlarmCollection getInvoiceAlarmCollection(Context ctx, String oql) throws BOSException
    {
        return (InvoiceAlarmCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * Returns the keys that _delete reports for the filter; the OQL form below behaves the same
     * way.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, filter);
    }
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (IObjectPK[])_delete(ctx, oql);
    }
    /**
     * This array form returns nothing, unlike the filter and OQL forms.
     */
    public void delete(Context ctx, IObjectPK[] arrayPK) throws BOSException, EASBizException
    {
        _delete(ctx, arrayPK);
    }
    public void reCalculate(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _reCalculate(ctx, pk);
    }
    /**
     * There is no base implementation; a concrete subclass must supply the recalculation for the
     * given key.
     */
    protected abstract void _reCalculate(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The map is passed unread and unchanged to _setAlarmQty, so the keys it must carry, and those
     * of the returned map, are decided by the subclass.
     */
    public Map setAlarmQty(Context ctx, IObjectPK pk, Map paramsMap) throws BOSException, EASBizException
    {
        return (Map)_setAlarmQty(ctx, pk, paramsMap);
    }
    protected abstract Map _setAlarmQty(Context ctx, IObjectPK pk, Map params) throws BOSException, EASBizException;
}

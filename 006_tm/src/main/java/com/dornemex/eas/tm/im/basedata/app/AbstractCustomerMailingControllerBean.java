/*
 * Serves create, read, update and delete calls for CustomerMailingInfo records by forwarding typed
 * public methods to underscore-prefixed methods inherited from CoreBillBaseControllerBean and
 * casting their results. It adds four operations of its own: activating a record, deactivating a
 * record, building default mail information from a parameter map, and fetching sender mail data.
 * For each of these it pairs a public entry point with a protected abstract hook that a concrete
 * subclass must implement. The class declares no fields and holds no state. Every call runs within
 * the Context the caller supplies.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.framework.ejb.EJBRemoteException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBillBase;
import java.rmi.RemoteException;
import java.util.Map;
import com.dornemex.bos.Context2;
import com.dornemex.bos.ContextUtils;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.codingrule.CodingRuleException;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.CoreBillBaseInfo;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.basedata.CustomerMailingCollection;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryCollection;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingException;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerMailingInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingStatusEnum;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.ICustomerMailing;
import com.dornemex.eas.tm.im.basedata.ICustomerTax;
import com.dornemex.eas.tm.im.basedata.MailTypeEnum;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;
import java.sql.SQLException;
import java.util.HashMap;
import org.apache.log4j.Logger;
import java.util.*;
import com.dornemex.eas.framework.app.CoreBillBaseController;
import com.dornemex.eas.tm.im.basedata.*;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.tm.im.basedata.app.*;
import com.dornemex.eas.framework.app.CoreBillBaseControllerBean;
import com.dornemex.bos.service.IServiceContext;

public abstract class AbstractCustomerMailingControllerBean extends CoreBillBaseControllerBean implements CustomerMailingController
{
    /**
     * Returns a fresh BOSObjectType built from a fixed key on each call. Nothing in this class
     * reads or interprets that key.
     */
    protected BOSObjectType getBOSType()
    {
        return new BOSObjectType("2BC97DC7");
    }
    /**
     * The exists overloads choose the record by key, filter or OQL string. A bare null as the
     * second argument matches all three overloads and will not compile unless it is cast.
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
     * The fetch overloads cast the inherited _getValue result. A null result stays null, while an
     * object of another class raises ClassCastException at this cast.
     */
    public CustomerMailingInfo getCustomerMailingInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        return (CustomerMailingInfo)_getValue(ctx, pk);
    }
    public CustomerMailingInfo getCustomerMailingInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        return (CustomerMailingInfo)_getValue(ctx, pk, selector);
    }
    public CustomerMailingInfo getCustomerMailingInfo(Context ctx, String oql) throws BOSException, EASBizException
    {
        return (CustomerMailingInfo)_getValue(ctx, oql);
    }
    /**
     * The first addnew returns the key chosen by the inherited logic. The second stores the record
     * under a key the caller supplies.
     */
    public IObjectPK addnew(Context ctx, CustomerMailingInfo model) throws BOSException, EASBizException
    {
        return (IObjectPK)_addnew(ctx, model);
    }
    public void addnew(Context ctx, IObjectPK pk, CustomerMailingInfo model) throws BOSException, EASBizException
    {
        _addnew(ctx, pk, model);
    }
    public void update(Context ctx, IObjectPK pk, CustomerMailingInfo model) throws BOSException, EASBizException
    {
        _update(ctx, pk, model);
    }
    /**
     * No key argument is taken, so the record must be identified through the model. Only the
     * properties named in the selector are meant to be written.
     */
    public void updatePartial(Context ctx, CustomerMailingInfo model, SelectorItemCollection selector) throws BOSException, EASBizException
    {
        _updatePartial(ctx, model, selector);
    }
    /**
     * This method declares only BOSException, unlike the other write methods.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, CustomerMailingInfo model) throws BOSException
    {
        _updateBigObject(ctx, pk, model);
    }
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _delete(ctx, pk);
    }
    /**
     * The key-list overloads cover all records, an OQL selection, and a filter combined with a
     * sort order.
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
     * Casting null to IServiceContext fixes which inherited _getCollection overload runs. No
     * service context is passed.
     */
    public CustomerMailingCollection getCustomerMailingCollection(Context ctx) throws BOSException
    {
        return (CustomerMailingCollection)_getCollection(ctx, (IServiceContext) null);
    }
    public CustomerMailingCollection getCustomerMailingCollection(Context ctx, EntityViewInfo view) throws BOSException
    {
        return (CustomerMailingCollection)_getCollection(ctx, (IServiceContext) null, view);
    }
    public CustomerMailingCollection getCustomerMailingCollection(Context ctx, String oql) throws BOSException
    {
        return (CustomerMailingCollection)_getCollection(ctx, (IServiceContext) null, oql);
    }
    /**
     * Deletes by filter or OQL return the affected keys. Deleting by key array returns nothing. A
     * bare null second argument is ambiguous between the IObjectPK, FilterInfo, String and
     * IObjectPK[] overloads and will not compile.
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
     * Takes a single key, unlike the list-based activation in other controllers. All of the work
     * is done by the subclass's _active.
     */
    public void active(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _active(ctx, pk);
    }
    /**
     * Must be implemented by the concrete subclass. Declaring it abstract forces every subclass to
     * provide activation logic.
     */
    protected abstract void _active(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * The counterpart to active. It forwards the same key unchanged to _unActive.
     */
    public void unActive(Context ctx, IObjectPK pk) throws BOSException, EASBizException
    {
        _unActive(ctx, pk);
    }
    /**
     * Subclass hook for deactivation, with the same exception contract as _active.
     */
    protected abstract void _unActive(Context ctx, IObjectPK pk) throws BOSException, EASBizException;
    /**
     * Both the argument and the result are raw Maps, so their keys and value types are set
     * entirely by the implementation and must be agreed with callers.
     */
    public Map getDefaultCustomerMailInfo(Context ctx, Map param) throws BOSException, EASBizException
    {
        return (Map)_getDefaultCustomerMailInfo(ctx, param);
    }
    /**
     * Implemented by the subclass. The cast in the public method accepts any Map it returns,
     * including null.
     */
    protected abstract Map _getDefaultCustomerMailInfo(Context ctx, Map param) throws BOSException, EASBizException;
    /**
     * Passes companyID, contacts, cache and params through in the same order. Because Java passes
     * object references, any entries the implementation puts in or removes from cache or params
     * are visible to the caller afterwards.
     */
    public CustomerMailingEntryInfo getSenderMailData(Context ctx, String companyID, String contacts, Map cache, Map params) throws BOSException, EASBizException
    {
        return (CustomerMailingEntryInfo)_getSenderMailData(ctx, companyID, contacts, cache, params);
    }
    /**
     * Subclass hook that returns a single CustomerMailingEntryInfo. A null return passes through
     * the public method's cast unchanged.
     */
    protected abstract CustomerMailingEntryInfo _getSenderMailData(Context ctx, String companyID, String contacts, Map cache, Map params) throws BOSException, EASBizException;
}

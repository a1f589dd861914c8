/*
 * Declares the typed record contract for BDSyncRuleInfo on top of DataBaseController. Each
 * operation is overloaded by how the target is named: primary key, FilterInfo, OQL string or key
 * array. Every method declares RemoteException in addition to the business exceptions, so callers
 * must handle it however the controller is reached.
 */
package com.dornemex.eas.tm.im.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.bos.util.BOSObjectType;
import java.util.*;
import com.dornemex.eas.framework.app.DataBaseController;
import java.rmi.RemoteException;
import com.dornemex.eas.tm.im.basedata.*;


public interface BDSyncRuleController extends DataBaseController
{
    /**
     * Existence can be tested three ways: by key, by FilterInfo, or by OQL text.
     */
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public BDSyncRuleInfo getBDSyncRuleInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public BDSyncRuleInfo getBDSyncRuleInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public BDSyncRuleInfo getBDSyncRuleInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    /**
     * Only this addnew returns an IObjectPK; the next one takes the key from the caller and
     * returns nothing.
     */
    public IObjectPK addnew(Context ctx, BDSyncRuleInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, BDSyncRuleInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, BDSyncRuleInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, BDSyncRuleInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    /**
     * Leaves EASBizException out of its throws clause, unlike the other write operations.
     */
    public void updateBigObject(Context ctx, IObjectPK pk, BDSyncRuleInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * Key listing works with no arguments, by OQL, or by FilterInfo with a SorterItemCollection;
     * all three forms return arrays of IObjectPK.
     */
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    /**
     * The collection reads declare no EASBizException, only BOSException and RemoteException.
     */
    public BDSyncRuleCollection getBDSyncRuleCollection(Context ctx) throws BOSException, RemoteException;
    public BDSyncRuleCollection getBDSyncRuleCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public BDSyncRuleCollection getBDSyncRuleCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * The filter and OQL deletes return an IObjectPK array, while the array-taking delete below
     * returns nothing.
     */
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
}

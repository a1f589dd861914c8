/*
 * Declares the server-side contract for upgrade trace records, matching the client interface
 * method for method. Each method here takes the caller's Context first and declares
 * RemoteException. Record access comes in overloads keyed by primary key, FilterInfo or OQL text.
 * The last four methods run upgrades in batch or singly, list pending records and build the
 * default-filter notice. The declared exceptions are not uniform: updateBigObject and the three
 * collection queries omit EASBizException.
 */
package com.dornemex.eas.tm.im.upgrade.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceCollection;
import com.dornemex.eas.tm.im.upgrade.DataUpgradeTraceInfo;

import java.rmi.RemoteException;
import java.util.List;
import java.util.Map;

public interface DataUpgradeTraceController extends ObjectBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public DataUpgradeTraceInfo getDataUpgradeTraceInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    /**
     * A SelectorItemCollection names the fields to load; the bean's _checkUseDefaultFilter builds
     * one the same way for its collection query.
     */
    public DataUpgradeTraceInfo getDataUpgradeTraceInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public DataUpgradeTraceInfo getDataUpgradeTraceInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, DataUpgradeTraceInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, DataUpgradeTraceInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, DataUpgradeTraceInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, DataUpgradeTraceInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, DataUpgradeTraceInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sic) throws BOSException, EASBizException, RemoteException;
    public DataUpgradeTraceCollection getDataUpgradeTraceCollection(Context ctx) throws BOSException, RemoteException;
    public DataUpgradeTraceCollection getDataUpgradeTraceCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public DataUpgradeTraceCollection getDataUpgradeTraceCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] ids) throws BOSException, EASBizException, RemoteException;
    /**
     * idList elements are record id strings. The bean's _executeUpgrade answers with a map under
     * upgradeList, errList and doneCount, or with null for a null or empty list.
     */
    public Map executeUpgrade(Context ctx, List idList) throws BOSException, EASBizException, RemoteException;
    public Map doDataUpgrade(Context ctx, DataUpgradeTraceInfo info) throws BOSException, EASBizException, RemoteException;
    /**
     * In the bean this matches records not yet processed and flagged for automatic execution,
     * narrowed to the subsystem only when one is given.
     */
    public DataUpgradeTraceCollection checkNeedDataUpgrade(Context ctx, String subsystem) throws BOSException, EASBizException, RemoteException;
    /**
     * The bean returns an empty map for no ids. Otherwise the map holds defultFilterMsg only when
     * some record has a default filter and no defineConfig.
     */
    public Map checkUseDefaultFilter(Context ctx, List idList) throws BOSException, EASBizException, RemoteException;
}

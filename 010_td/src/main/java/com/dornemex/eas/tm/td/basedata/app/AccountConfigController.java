/*
 * Declares the server operations on account configuration records, a tree-structured base data
 * type since it extends TreeBaseController. Every method takes the caller's Context first and
 * declares RemoteException and BOSException, so callers must handle remote and framework failures
 * on each call. Records are read by primary key, by key plus a selector, or by an OQL string,
 * while the org-scoped operations pick records by plain string ids instead.
 */
package com.dornemex.eas.tm.td.basedata.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.TreeBaseController;
import com.dornemex.eas.tm.td.basedata.AccountConfigCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Map;

public interface AccountConfigController extends TreeBaseController
{
    /**
     * Single-record lookups also declare EASBizException, which the collection reads further down
     * do not.
     */
    public AccountConfigInfo getAccountConfigInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public AccountConfigInfo getAccountConfigInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public AccountConfigInfo getAccountConfigInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public AccountConfigCollection getAccountConfigCollection(Context ctx) throws BOSException, RemoteException;
    public AccountConfigCollection getAccountConfigCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public AccountConfigCollection getAccountConfigCollection(Context ctx, String oql) throws BOSException, RemoteException;
    /**
     * Returns a boolean and needs the org, data source and company org unit ids together to scope
     * the call.
     */
    public boolean deleteOtherData(Context ctx, String orgId, String dataSourceId, String companyOrgUnitId) throws BOSException, EASBizException, RemoteException;
    public boolean isUsing(Context ctx, String id) throws BOSException, EASBizException, RemoteException;
    /**
     * active and inActive share the same (orgId, id) parameters and return nothing, so a failure
     * reaches the caller only as an exception.
     */
    public void active(Context ctx, String orgId, String id) throws BOSException, EASBizException, RemoteException;
    public void inActive(Context ctx, String orgId, String id) throws BOSException, EASBizException, RemoteException;
    /**
     * Two remove overloads: this one takes an untyped Map and returns an untyped ArrayList, while
     * the other takes org and record ids and returns nothing.
     */
    public ArrayList remove(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
    public void remove(Context ctx, String orgId, String id) throws BOSException, EASBizException, RemoteException;
    /**
     * Takes both a source and a target org id, plus the same data source and company org unit ids
     * that deleteOtherData uses.
     */
    public void copyDataSourceAndTakeDataCondition(Context ctx, String sourceOrgId, String targetOrgId, String dataSourceId, String companyOrgUnitId) throws BOSException, EASBizException, RemoteException;
}

/*
 * Remote contract for the check result entity on the server. Every method takes the caller's
 * Context first and declares BOSException and RemoteException. Most methods are the usual entity
 * operations: existence checks, single-record reads, inserts, updates, deletes and primary-key and
 * collection queries. Each of these comes in overloads that take a primary key, a FilterInfo, an
 * OQL string or an EntityViewInfo. Three methods at the end take and return untyped Maps and carry
 * the module's own audit, counting and risk-marking logic.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SorterItemCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.app.ObjectBaseController;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultInfo;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * Extends ObjectBaseController, which keeps the inherited object-level operations alongside the
 * typed overloads below. Unlike the collection getters and updateBigObject, most methods here also
 * declare EASBizException.
 */
public interface CheckResultController extends ObjectBaseController
{
    public boolean exists(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public boolean exists(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public CheckResultInfo getCheckResultInfo(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public CheckResultInfo getCheckResultInfo(Context ctx, IObjectPK pk, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public CheckResultInfo getCheckResultInfo(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK addnew(Context ctx, CheckResultInfo model) throws BOSException, EASBizException, RemoteException;
    public void addnew(Context ctx, IObjectPK pk, CheckResultInfo model) throws BOSException, EASBizException, RemoteException;
    public void update(Context ctx, IObjectPK pk, CheckResultInfo model) throws BOSException, EASBizException, RemoteException;
    public void updatePartial(Context ctx, CheckResultInfo model, SelectorItemCollection selector) throws BOSException, EASBizException, RemoteException;
    public void updateBigObject(Context ctx, IObjectPK pk, CheckResultInfo model) throws BOSException, RemoteException;
    public void delete(Context ctx, IObjectPK pk) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] getPKList(Context ctx, FilterInfo filter, SorterItemCollection sorter) throws BOSException, EASBizException, RemoteException;
    public CheckResultCollection getCheckResultCollection(Context ctx) throws BOSException, RemoteException;
    public CheckResultCollection getCheckResultCollection(Context ctx, EntityViewInfo view) throws BOSException, RemoteException;
    public CheckResultCollection getCheckResultCollection(Context ctx, String oql) throws BOSException, RemoteException;
    public IObjectPK[] delete(Context ctx, FilterInfo filter) throws BOSException, EASBizException, RemoteException;
    public IObjectPK[] delete(Context ctx, String oql) throws BOSException, EASBizException, RemoteException;
    public void delete(Context ctx, IObjectPK[] pks) throws BOSException, EASBizException, RemoteException;
    /**
     * The matching bean method reads "ids", "checkType", "state" and "prompt" from the map. It
     * returns a map that always holds "errMsgs", a list of messages for records already in PASS
     * state.
     */
    public Map updateCheckResult(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
    /**
     * The matching bean method reads "periodFrom", "periodTo", "curCompanyId" and "state". It
     * returns twelve counts keyed like "IDX001_3", one for each index type and risk level.
     */
    public Map getClassificationNumber(Context ctx, Map params) throws BOSException, EASBizException, RemoteException;
    /**
     * Declares no EASBizException, in line with the bean method, which throws only BOSException.
     * The bean returns null rather than a result map.
     */
    public Map updateCheckResultRisk(Context ctx, Map params) throws BOSException, RemoteException;
}

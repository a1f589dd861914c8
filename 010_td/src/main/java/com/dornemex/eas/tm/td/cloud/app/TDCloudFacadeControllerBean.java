/*
 * Server-side facade that runs one named bill method over many ids of a business type and reports
 * failures per id, and lists the current user's latest workflow assignments. The batch path locks
 * the ids through the mutex service, drops ids that could not be locked, and builds one parameter
 * entry per remaining id. It then runs them in one batchExecute call and gathers failure messages
 * keyed by id, plus an ERROR_COUNT entry. The finally block releases the locks. The public helpers
 * that build parameter types, parameter entries and ids share one convention: the bill key always
 * sits at position 0.
 */
package com.dornemex.eas.tm.td.cloud.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.service.ServiceStateManager;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.workflow.metas.AssignInfo;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.batchaction.ActionResult;
import com.dornemex.eas.framework.batchaction.ActionResultEnum;
import com.dornemex.eas.framework.batchaction.BatchActionResults;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.BaseException;
import com.dornemex.util.LocaleUtils;
import com.dornemex.util.NumericExceptionSubItem;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class TDCloudFacadeControllerBean extends AbstractTDCloudFacadeControllerBean {
    private static Logger logger =
        Logger.getLogger("com.dornemex.eas.tm.td.cloud.app.TDCloudFacadeControllerBean");

    /**
     * The result map holds id-to-message entries only for failures. Successful ids get no entry,
     * and ERROR_COUNT is written only when at least one id survives locking.
     */
    @Deprecated
    protected Map _batchOperation(Context ctx, String bosType, String methodName,
                                  String[] billIDs) throws BOSException, EASBizException {
        IBizCtrl bizCtrl =
            (IBizCtrl)BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create(bosType));
        Map<String, Object> result = new HashMap<String, Object>();

        // The ids are copied into a mutable list, because ids that fail locking are removed from
        // it before execution.
        List<String> idList = new ArrayList<String>(billIDs.length);
        for (int i = 0; i < billIDs.length; i++) {
            idList.add(billIDs[i]);
        }
        IMutexServiceControl mutexServiceControl =
            MutexServiceControlFactory.getLocalInstance(ctx);
        int errorCount = 0;
        try {
            Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);
            for (Iterator lt = idList.iterator(); lt.hasNext();) {
                String id = (String)lt.next();
                Object value = map.get(id);
                // A lock value counts as failed when its text is not "true" in any case. For
                // example, given {"a":"true","b":"false"}, only b is reported and removed. An id
                // with no entry in the map stays in the list.
                if (value != null && !Boolean.valueOf(value.toString()).booleanValue()) {
                    Throwable mutexException =
                        new EASBizException(new NumericExceptionSubItem("100",
                                                                        ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource.Error_ObjectUpdateLock_Request",
                                                                                               ctx.getLocale())));
                    errorCount++;
                    result.put(id, mutexException.getMessage());
                    // Removing the id through the iterator keeps the loop valid, and it leaves the
                    // id out of both the batch and the lock release.
                    lt.remove();
                }
            }
            // If every id failed locking, the batch is skipped, and the map holds only lock
            // messages without ERROR_COUNT.
            if (idList.size() > 0) {
                BatchExecuteParamsEntry[] paramEntries = getParameters(idList, methodName);
                // The service state is switched on for the next call and for the current state
                // just before the batch, so the batch call runs with services enabled.
                ServiceStateManager.getInstance().enableNextCallServices();
                ServiceStateManager.getInstance().getServiceState().enableServices();
                BatchExecuteResult exeResult =
                    bizCtrl.batchExecute(methodName, getParameterTypes(methodName), paramEntries);
                // With no batch result, the exceptions array is read by index. Index i matches
                // paramEntries[i], which is how a failure is tied back to its id.
                if (exeResult.getBatchResult() == null) {
                    Throwable[] exps = exeResult.getExceptions();
                    for (int i = 0; i < exps.length; i++) {
                        if (exps[i] != null) {
                            errorCount++;
                            result.put(getId(paramEntries[i]).toString(), exps[i].getMessage());
                        }
                    }
                    // The count includes earlier lock failures, so ERROR_COUNT covers both lock
                    // and execution errors.
                    result.put("ERROR_COUNT", String.valueOf(errorCount));
                } else {
                    // With a batch result, each entry's key object is used to look up its
                    // ActionResult, and any result other than SUCCESS is recorded with its
                    // message.
                    BatchActionResults actionResults =
                        (BatchActionResults)exeResult.getBatchResult();
                    for (int i = 0; i < paramEntries.length; i++) {
                        Object id = getId(paramEntries[i]);
                        ActionResult actionResult = actionResults.getActionResult(id);
                        if (!actionResult.getResult().equals(ActionResultEnum.SUCCESS)) {
                            result.put(id.toString(), actionResult.getMessage());
                            errorCount++;
                        }
                    }
                    result.put("ERROR_COUNT", String.valueOf(errorCount));
                }
            }
        } catch (BaseException e) {
            // BOSException and EASBizException are rethrown unchanged, and any other BaseException
            // is wrapped in a BOSException that keeps only its message.
            if (e instanceof BOSException) {
                throw (BOSException)e;
            } else if (e instanceof EASBizException) {
                throw (EASBizException)e;
            } else {
                throw new BOSException(e.getMessage());
            }
        } finally {
            // Release runs even after an exception, but only on the ids still in the list, which
            // are the ones not dropped for a lock failure.
            mutexServiceControl.batchReleaseObjIDForUpdate(idList);
        }
        return result;
    }

    /**
     * Single-parameter methods take just a key; every other method name is given a key and a
     * CoreBaseInfo.
     */
    public Class[] getParameterTypes(String methodName) {
        if (isSingleParameter(methodName))
            return new Class[] { IObjectPK.class };
        return new Class[] { IObjectPK.class, CoreBaseInfo.class };
    }

    /**
     * Matching is exact and case-sensitive, which is why both "unAudit" and "unaudit" are listed.
     * An unknown name falls through to the two-parameter signature.
     */
    public boolean isSingleParameter(String methodName) {
        String[] methods =
        { "delete", "audit", "unAudit", "close", "unClose", "publish", "cancelPublish", "setTop",
          "cancelSetTop", "unaudit" };
        for (int i = 0; i < methods.length; i++)
            if (methods[i].equals(methodName))
                return true;
        return false;
    }

    /**
     * One entry is built per id, in list order, so array index i lines up with idList index i.
     */
    public BatchExecuteParamsEntry[] getParameters(List<String> idList, String methodName) {
        BatchExecuteParamsEntry[] paramEntries = new BatchExecuteParamsEntry[idList.size()];
        BatchExecuteParamsEntry entry = null;
        Class[] paramTypes = getParameterTypes(methodName);
        for (int i = 0; i < idList.size(); i++) {
            entry = new BatchExecuteParamsEntry(paramTypes);
            // Only position 0 is filled, with the id wrapped as an ObjectUuidPK, whichever
            // signature was chosen.
            entry.add(0, new ObjectUuidPK(idList.get(i)));
            paramEntries[i] = entry;
        }
        return paramEntries;
    }

    /**
     * Returns the key placed at position 0 by getParameters. Its toString is what the result map
     * uses as the id.
     */
    public Object getId(BatchExecuteParamsEntry paramEntry) {
        return paramEntry.get(0);
    }

    /**
     * Returns up to five of the current user's workflow assignments, newest first, as AssignInfo
     * objects holding id, subject and creation time.
     */
    protected List _getWfrAssignList(Context ctx) throws BOSException, EASBizException {
        UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
        List assignList = new ArrayList();
        StringBuffer sql = new StringBuffer();
        // The subject column is picked by locale: the locale string L selects column FSUBJECT_L,
        // aliased as FSUBJECT so the reading code needs no locale logic.
        sql.append(" SELECT TOP 5 FASSIGNID,FSUBJECT_").append(LocaleUtils.getLocaleString(ctx.getLocale())).append(" as FSUBJECT,FCREATEDTIME ");
        sql.append(" FROM t_wfr_assign  ");
        sql.append(" WHERE FPERSONUSERID = ? ");
        sql.append(" ORDER BY FCREATEDTIME desc ");
        AssignInfo assignInfo = null;
        IRowSet rs =
            DbUtil.executeQuery(ctx, sql.toString(), new Object[] { userInfo.getId().toString() });
        try {
            while (rs.next()) {
                assignInfo = new AssignInfo();
                assignInfo.setAssignID(BOSUuid.read(rs.getString("FASSIGNID")));
                assignInfo.setSubject(rs.getString("FSUBJECT"));
                assignInfo.setAcceptTime(rs.getTimestamp("FCREATEDTIME"));
                assignList.add(assignInfo);
            }
        } catch (SQLException e) {
            // A row-reading failure is wrapped in a BOSException, so callers see only the declared
            // exception types.
            throw new BOSException(e);
        }

        return assignList;
    }
}

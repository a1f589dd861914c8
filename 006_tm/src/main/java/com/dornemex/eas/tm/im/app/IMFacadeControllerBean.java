/*
 * Serves the IM module's server-side facade operations. It builds company-permission SQL from the
 * permission tables and picks a default company from it. It runs a named business method over a
 * batch of bill ids under update locks, looks up parameters and permission items, and checks
 * function permissions for single or batched organisations. It also calls an invoice-download
 * utility by reflection. getFuncPermissionId feeds getCompanyFilterSQL, which embeds
 * getOrgPermissonSQL, and _getCompanyIDSQL and _getDefaultMainBizOrg build on that chain.
 * _batchOperation works with getParameters, getParameterTypes, getId and rebuildMessage. The
 * static classMap and classMethodMap are shared by every instance and hold reflective lookups
 * across calls.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectReferedException;
import com.dornemex.bos.dao.ormapping.ObjectStringPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataTypeList;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.service.IServiceManager;
import com.dornemex.bos.service.ServiceManagerFactory;
import com.dornemex.bos.service.ServiceStateManager;
import com.dornemex.bos.service.binding.IServiceBinder;
import com.dornemex.bos.service.binding.ServiceBindItem;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.workflow.exception.AlreadyInProcessQueueException;
import com.dornemex.bos.workflow.exception.MatchAssignmentException;
import com.dornemex.bos.workflow.exception.MissMatchParticipantException;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.base.param.util.ParamManager;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermItemInfo;
import com.dornemex.eas.base.permission.PermissionException;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.base.permission.app.cache.PermissionCacheFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchaction.ActionResult;
import com.dornemex.eas.framework.batchaction.ActionResultEnum;
import com.dornemex.eas.framework.batchaction.BatchActionResults;
import com.dornemex.eas.tm.common.app.service.TMBatchExecuteService;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.ParamImCollection;
import com.dornemex.eas.tm.im.ParamImFactory;
import com.dornemex.eas.tm.im.common.cache.IMThreadLocalCache;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.BaseException;
import com.dornemex.util.LowTimer;
import com.dornemex.util.NumericExceptionSubItem;
import com.dornemex.util.StringUtils;

import java.lang.reflect.Method;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class IMFacadeControllerBean extends AbstractIMFacadeControllerBean {
    
    /**
     * Fully qualified name of the utility class that doDownloadInvoice loads by reflection and
     * instantiates for each download attempt.
     */
    private static final String BIZINVOICEPOOLUTIL = "com.dornemex.eas.cp.bc.app.invoicepool.util.BizInvoicePoolUtil";
    /**
     * Fully qualified name of the bill parameter type used when looking up both reflective
     * download signatures, so that class must be loadable for either attempt to succeed.
     */
    private static final String BIZCOLLBILLBASEINFO = "com.dornemex.eas.cp.bc.BizCollBillBaseInfo";
    
    /**
     * Caches Class objects by fully qualified name, filled by getClass(String); a name that fails
     * to load is never stored, so each later call tries to load it again.
     */
    private static Map<String,Class> classMap = new HashMap<String,Class>();
    /**
     * Caches reflected Methods under the class name plus "_submitDownLoadInvoice" or
     * "_submitDownLoadInvoiceOld1", so the three-argument and two-argument lookups for one class
     * keep separate entries.
     */
    private static Map<String,Method> classMethodMap = new HashMap<String,Method>();

    private static final long serialVersionUID = 6056619850572414443L;

    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.app.IMFacadeControllerBean");
    
    /**
     * Returns a complete SELECT of company ids for the caller: leaf-only, no root and no period
     * filter, with the permission subquery when the permission number resolves.
     */
    protected String _getCompanyIDSQL(Context ctx,String permissionItem) throws BOSException, EASBizException
    {        
        // An unknown permission number yields an empty id, which sends getCompanyFilterSQL into
        // its fixed-literal branch instead of the permission subquery.
        String permItemId = getFuncPermissionId(ctx,permissionItem);
        
        return "SELECT cp.fid "+getCompanyFilterSQL(ctx.getCaller().toString(),permItemId,true,null,null,true);
    }
    
    /**
     * Resolves a permission item number to its FID; returns the first matching row, or an empty
     * string, never null, when the number is not found.
     */
    public String getFuncPermissionId(Context ctx,String permissionItem) throws BOSException
    {
        String permItemId = "";
        String permSql = "select FID from t_pm_permitem where fnumber = ? ";
        IRowSet rs = DbUtil.executeQuery(ctx,permSql, new Object[]{permissionItem});
        try {
            if (rs.next()) {
                permItemId = rs.getString("FID");
            }
        } catch (SQLException e) {
            logger.error(e.getMessage(),e);
            // The SQLException is logged here and then wrapped, so callers see only a
            // BOSException.
            throw new BOSException(e);
        }
        
        return permItemId;
    }
    
    /**
     * Builds only the FROM/WHERE tail, without SELECT, so callers prepend their own column list
     * and may append ORDER BY; root, periodTypeID and the permission id are optional narrowing
     * filters.
     */
    public String getCompanyFilterSQL(String userId,String permssiomId,boolean isFunPerm,CompanyOrgUnitInfo root,String periodTypeID,boolean onlyLeaf)
    {
        StringBuffer sql = new StringBuffer();
        
        sql.append(" from t_org_company cp ");
        // With onlyLeaf false each company row is joined to itself and to every ancestor, so a
        // company can appear once per matching ancestor row and root filtering applies to the
        // ancestor side.
        if(!onlyLeaf){
            // charindex(...) = 1 means the ancestor's long number followed by '!' is a prefix of
            // the company's; e.g. ancestor "01" and company "01!02!05" gives charindex("01!",
            // "01!02!05") = 1, a match.
            sql.append(" inner join t_org_company pcp on charindex(pcp.flongnumber||'!', cp.flongnumber) = 1 or pcp.fid = cp.fid ");
        }
        // Restricts every result to business-unit companies, whichever other filters apply.
        sql.append(" where cp.fisbizunit = 1 ");
        
        if(periodTypeID != null)
        {
            // Only added when a period type id is given; a null periodTypeID leaves the period
            // unfiltered.
            sql.append(" and cp.faccountperiodid = '").append(periodTypeID).append("'");
        }
        
        if(root != null && !onlyLeaf){
            // In the joined form the root test is on pcp, so a company qualifies when any of its
            // ancestors, or itself, is the root or lies under it.
            sql.append(" and (pcp.flongnumber like '").append(root.getLongNumber()).append("!%' or pcp.fid = '").append(root.getId().toString()).append("')");
        }else if(root != null && onlyLeaf){
            // In the leaf form the test is on cp directly: root "01" matches "01!03" through the
            // LIKE and root itself through its id, but not "010", because the '!' separator must
            // follow.
            sql.append(" and (cp.flongnumber like '").append(root.getLongNumber()).append("!%' or cp.fid = '").append(root.getId().toString()).append("')");
        }
        
        // The permission subquery is used only for a function-permission request with a non-empty
        // permission id.
        if(isFunPerm && !StringUtils.isEmpty(permssiomId)){
            sql.append(" and cp.fid in (").append(getOrgPermissonSQL(userId,permssiomId)).append(")");
        }else{
            // In every other case the id list holds one fixed literal instead of the subquery.
            sql.append(" and cp.fid in ('1111111111111111111111111111')");
        }
        
        return sql.toString();
    }
    
    
    /**
     * Returns the organisation ids the user holds the permission item in, either granted directly
     * (T_PM_UserOrgPerm) or through a role assigned for that organisation (RolePerm joined to
     * UserRoleOrg).
     */
    public String getOrgPermissonSQL(String userId,String permssiomId)
    {
        StringBuffer sql = new StringBuffer();
        
        sql.append(" SELECT UserOrgPerm.FOrgID FOrgID ");
        sql.append(" FROM T_PM_UserOrgPerm UserOrgPerm WHERE UserOrgPerm.FOwner = '").append(userId).append("'");
        sql.append(" AND UserOrgPerm.FPermItemID = '").append(permssiomId).append("'");
        // UNION ALL can return an organisation twice when both routes grant it; the result is used
        // inside IN (...), where duplicates do not change the outcome.
        sql.append(" UNION ALL");
        sql.append(" SELECT UserRoleOrg.FOrgID AS FOrgID FROM T_PM_RolePerm RolePerm ");
        sql.append(" INNER JOIN T_PM_UserRoleOrg UserRoleOrg ON  RolePerm.FRoleID = UserRoleOrg.FRoleID");
        sql.append(" WHERE UserRoleOrg.FUserID = '").append(userId).append("'");
        sql.append(" AND RolePerm.FPermItemID = '").append(permssiomId).append("'");

        return sql.toString();
    }
    
    /**
     * Picks a default company for the permission item: the current FI unit when it is a permitted
     * business unit, otherwise the first permitted company; returns null when none is permitted.
     */
    protected IObjectValue _getDefaultMainBizOrg(Context context, String permissionItem) throws EASBizException, BOSException {
        OrgUnitInfo orgUnit = null;
        // The current FI unit is used without a null check, so the context must have one set.
        CompanyOrgUnitInfo currentMainOrg = ContextUtil.getCurrentFIUnit(context);

        String curOrgId = currentMainOrg.getId().toString();
        String defaultOrgId = null;
        
        String permItemId = getFuncPermissionId(context,permissionItem);
        
        // All permitted companies are ordered by long number, so the loop below can find the
        // current org among them and the first row is the company with the lowest long number.
        String sql = "select cp.FID FOrgID " + getCompanyFilterSQL(context.getCaller().toString(),permItemId,true,null,null,true) + " order by cp.flongnumber ";
        IRowSet rs = DbUtil.executeQuery(context, sql);
        try {
            // The scan is skipped for a non-business-unit FI unit, since the filter returns
            // business units only and it could never match.
            if (currentMainOrg.isIsBizUnit()) {
                while (rs.next()) {
                    if (curOrgId.equals(rs.getString("FOrgID"))) {
                        defaultOrgId = curOrgId;
                        break;
                    }
                }
            }
            if (defaultOrgId == null) {
                // Rewinds the row set because the scan above may already have consumed the
                // rows.
                rs.beforeFirst();
                if (rs.next()) {
                    defaultOrgId = rs.getString("FOrgID");
                }
            }
        } catch (SQLException e) {
            throw new BOSException(e);
        }
        // With no permitted company defaultOrgId stays null and the method returns null rather
        // than throwing.
        if (defaultOrgId != null) {
            // Loads the company with the Company selector so the caller gets currency, account
            // table and period type fields along with the basic org flags.
            orgUnit = CompanyOrgUnitFactory.getLocalInstance(context).getCompanyOrgUnitInfo(new ObjectUuidPK(defaultOrgId),
                    getOrgInfoSelector(OrgType.Company));
        }
        return orgUnit;
    }

    /**
     * Builds the field list for org loading: common identity, CU and org-type flags for every
     * type, and for OrgType.Company also exchange table, base currency with precision, account
     * table and account period type.
     */
    public SelectorItemCollection getOrgInfoSelector(OrgType orgType) {
        SelectorItemCollection selector = new SelectorItemCollection();
        selector.add(new SelectorItemInfo("id"));
        selector.add(new SelectorItemInfo("number"));
        selector.add(new SelectorItemInfo("name"));
        selector.add(new SelectorItemInfo("CU.id"));
        selector.add(new SelectorItemInfo("isCU"));
        selector.add(new SelectorItemInfo("isBizUnit"));
        selector.add(new SelectorItemInfo("isSaleOrgUnit"));
        selector.add(new SelectorItemInfo("isAdminOrgUnit"));
        selector.add(new SelectorItemInfo("isPurchaseOrgUnit"));
        selector.add(new SelectorItemInfo("isStorageOrgUnit"));
        selector.add(new SelectorItemInfo("isCompanyOrgUnit"));
        selector.add(new SelectorItemInfo("isTransportOrgUnit"));
        selector.add(new SelectorItemInfo("isFreeze"));
        selector.add(new SelectorItemInfo("isGrouping"));
        selector.add(new SelectorItemInfo("isCostOrgUnit"));
        selector.add(new SelectorItemInfo("isStart"));
        selector.add(new SelectorItemInfo("code"));
        selector.add(new SelectorItemInfo("orgTypeStr"));
        if (OrgType.Company.equals(orgType)) {
            selector.add(new SelectorItemInfo(
                    "baseExchangeTable.id"));
            selector.add(new SelectorItemInfo("baseCurrency.id"));
            selector.add(new SelectorItemInfo("baseCurrency.name"));
            selector.add(new SelectorItemInfo("baseCurrency.number"));
            selector.add(new SelectorItemInfo("baseCurrency.precision"));
            selector.add(new SelectorItemInfo("accountTable.id"));
            selector.add(new SelectorItemInfo("accountTable.name"));
            selector.add(new SelectorItemInfo("accountTable.number"));
            selector.add(new SelectorItemInfo("accountPeriodType.id"));
            selector.add(new SelectorItemInfo("accountPeriodType.name"));
            selector.add(new SelectorItemInfo("accountPeriodType.number"));
        }
        return selector;
    }

    /**
     * @see com.dornemex.eas.tm.im.app.AbstractIMFacadeControllerBean#_getParam(com.dornemex.bos.Context, java.lang.String, java.lang.String[])
     */
    protected Map _getParam(Context ctx, String orgID, String[] paramNumber) throws BOSException, EASBizException
    {
        // Never returns null: a null result from ParamManager becomes an empty map, so callers can
        // call get without checking.
        HashMap result = ParamManager.getParamHashMap(ctx,paramNumber,orgID);
        return result == null ? new HashMap() : result;
    }
    
    /**
     * Runs methodName on every bill in billIDs and returns a map from failed bill id to message,
     * plus "ERROR_COUNT" holding the total failures as a string; succeeded bills get no entry.
     */
    protected Map _batchOperation(Context ctx, String bosType, String methodName, String[] billIDs)throws BOSException, EASBizException {

        // Created before locking but used only when the batch service does not take the
        // multi-threaded path.
        IBizCtrl bizCtrl = (IBizCtrl) BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create(bosType));
        // 待返回的结果集
        Map<String, Object> result = new HashMap<String, Object>();
        // Copied into an ArrayList because ids that fail to lock are removed from it below, and
        // the remaining list is later executed and released.
        List<String> idList = new ArrayList<String>(billIDs.length);
        for (int i = 0; i < billIDs.length; i++) {
            idList.add(billIDs[i]);
        }
        IMutexServiceControl mutexServiceControl = MutexServiceControlFactory.getLocalInstance(ctx);
        int errorCount =0;
        try {
            // The thread-local cache flag stays on for the whole batch; the finally block removes
            // it and clears the related cache even when execution throws.
            ctx.put("CTX_ENABLE_THREADLOCAL_CACHE",true);
            // Requests update locks for all ids in one call; the returned map holds one entry per
            // id with the lock outcome.
            Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);
            
            for(Iterator lt= idList.iterator();lt.hasNext();)
            {
                String id = (String)lt.next();
                Object value = map.get(id);
                // A missing entry or a value whose text parses as true counts as locked; any other
                // value, e.g. "false", becomes a lock error for that id.
                if(value == null || Boolean.valueOf(value.toString()).booleanValue())
                    continue;
                
                BaseException mutexException = new EASBizException(
                        new NumericExceptionSubItem(
                                "100",
                                ResourceBase.getString(
                                        "com.dornemex.eas.framework.FrameWorkResource.Error_ObjectUpdateLock_Request",
                                        ctx.getLocale())));
                errorCount++;
                result.put(id, mutexException.getMessage());
                // Removing through the iterator keeps the id out of execution, and also out of the
                // release call in finally, since this call did not obtain its lock.
                lt.remove();
            }
            
            // When every id failed to lock, nothing is executed and only the lock errors and their
            // count are returned.
            if (idList.size() > 0) {
                // One entry per remaining id in list order, so index i of paramEntries and of any
                // returned exception array refer to the same bill.
                BatchExecuteParamsEntry[] paramEntries = getParameters(idList,methodName);
                // Services are enabled for the next call and for the current service state just
                // before the batch call, so they apply to the execution that follows.
                ServiceStateManager.getInstance().enableNextCallServices();
                ServiceStateManager.getInstance().getServiceState().enableServices();

                LowTimer timer = new LowTimer();

                TMBatchExecuteService service = getBatchExecuteService();
                BatchExecuteResult exeResult; 
                // The batch service decides per bosType and methodName whether to run in parallel;
                // both paths receive the same parameter types and entries.
                boolean isEnableMultiThread = service.isEnableMultiThread(ctx, bosType, methodName);
                if(isEnableMultiThread)
                    exeResult = service.batchExecute(ctx, bosType, methodName, getParameterTypes(methodName), paramEntries);
                else
                    exeResult = bizCtrl.batchExecute(methodName, getParameterTypes(methodName), paramEntries);
                // Logs the path taken, the batch size and elapsed milliseconds at error level on
                // every run, not only on failure.
                logger.error("【batchOperation】"+(isEnableMultiThread?"thread：size:":"loop：size:")+idList.size()+",take："+timer.msValue());
                // A null batch result means failures come back as an exception array aligned with
                // paramEntries; otherwise a BatchActionResults keyed by each entry's PK is read.
                if (exeResult.getBatchResult() == null) {
                    // 处理错误信息
                    Throwable exps[] = exeResult.getExceptions();
                    for (int i = 0; i < exps.length; i++) {
                        if (exps[i] != null) {
                            errorCount++;
                            // The same index selects the message and the PK, relying on the array
                            // alignment with paramEntries.
                            String message = rebuildMessage(exps, i, ctx);
                            result.put(getId(paramEntries[i]).toString(), message);
                        }
                    }
                } else {
                    // ------- 使用BatchAction接口进行批量操作 -----------
                    BatchActionResults actionResults = (BatchActionResults) exeResult.getBatchResult();
                    for (int i = 0; i < paramEntries.length; i++) {
                        Object id = getId(paramEntries[i]);
                        // 取ActionResult接口
                        ActionResult actionResult = actionResults.getActionResult(id);
                        // Every entry's PK is expected to have an ActionResult; any result other
                        // than SUCCESS records its message and counts as one error.
                        if (!actionResult.getResult().equals(ActionResultEnum.SUCCESS)) {
                            result.put(id.toString(), actionResult.getMessage());
                            errorCount++;
                        }
                    }
                }
            }
            // The count covers lock failures and execution failures together, e.g. 1 unlockable id
            // plus 2 failed executions gives "3".
            result.put("ERROR_COUNT", String.valueOf(errorCount));
        } catch (BaseException e) {
            // BOSException and EASBizException are rethrown as they are; any other BaseException
            // is rewrapped as a BOSException carrying only its message.
            if (e instanceof BOSException)
                throw (BOSException) e;
            else if (e instanceof EASBizException)
                throw (EASBizException) e;
            else
                throw new BOSException(e.getMessage());
        } finally {
            // Releases locks for exactly the ids still in the list, those this call locked.
            mutexServiceControl.batchReleaseObjIDForUpdate(idList);
            IMThreadLocalCache.clearPwySettingCache();
            ctx.remove("CTX_ENABLE_THREADLOCAL_CACHE");
        }
        return result;
    }
    

    /**
     * Replaces the raw message of known workflow and reference exceptions with a localized
     * resource text; an ObjectReferedException uses its cause's message when it has a cause, and
     * every other type keeps its own message.
     */
    private String rebuildMessage(Throwable[] exps, int i, Context ctx)
    {
        String message = exps[i].getMessage();
        if(exps[i] instanceof ObjectReferedException)
        {
            if (exps[i].getCause() != null)
                message = exps[i].getCause().getMessage();
        }
        else if(exps[i] instanceof MissMatchParticipantException)
        {
            message = ResourceBase.getString("com.dornemex.eas.base.multiapprove.MultiApproveResource",
                    "HAVENO_MULTIAPPROVE_ASSIGNMENT", ctx.getLocale());
        }
        else if(exps[i] instanceof MatchAssignmentException)
        {
            message = ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource",
                    "Msg_WFMatch", ctx.getLocale());
        }
        else if(exps[i] instanceof AlreadyInProcessQueueException)
        {
            message = ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource",
                    "Msg_AlreadyInProcessQueue", ctx.getLocale());
        }
        
        return message;
    }

    /**
     * A new service is created on each call; being protected, a subclass can supply another
     * implementation.
     */
    protected TMBatchExecuteService getBatchExecuteService()
    {
        TMBatchExecuteService batchExecuteService = new TMBatchExecuteService();
        return batchExecuteService;
    }

    /**
     * The four named methods take only a PK; any other name, e.g. "submit", is given the
     * two-parameter signature (IObjectPK, CoreBaseInfo).
     */
    public Class[] getParameterTypes(String methodName) {
        if ("delete".equals(methodName) || "active".equals(methodName) || "unActive".equals(methodName) || "inActive".equals(methodName)) {
            Class[] paramTypes = { IObjectPK.class };
            return paramTypes;
        } else {
            Class[] paramTypes = { IObjectPK.class, CoreBaseInfo.class };
            return paramTypes;
        }
    }

    /**
     * Only slot 0 is filled with the bill's PK, even for the two-parameter signature, where slot 1
     * is left unset.
     */
    public BatchExecuteParamsEntry[] getParameters(List<String> idList,String methodName) {
        BatchExecuteParamsEntry[] paramEntries = new BatchExecuteParamsEntry[idList.size()];
        BatchExecuteParamsEntry entry = null;
        Class[] paramTypes = getParameterTypes(methodName);
        for(int i=0;i<idList.size();i++) {
            entry = new BatchExecuteParamsEntry(paramTypes);
            entry.add(0, new ObjectUuidPK((String)idList.get(i)));
            paramEntries[i] = entry;
        }
        return paramEntries;
    }

    /**
     * Reads the PK from slot 0; _batchOperation uses it as the result-map key through toString and
     * as the BatchActionResults lookup key.
     */
    public Object getId(BatchExecuteParamsEntry paramEntry) {
        return paramEntry.get(0);
    }

    /**
     * @see com.dornemex.eas.tm.im.app.AbstractIMFacadeControllerBean#_hasFunctionPermission(com.dornemex.bos.Context, java.lang.String, java.lang.String)
     */
    protected boolean _hasFunctionPermission(Context ctx, String orgID, String permItemName) throws BOSException, EASBizException
    {
        //获取当前用户
        UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
        //构建当前用户id
        IObjectPK userPk = new ObjectUuidPK(BOSUuid.read(userInfo.getId().toString()));
        //构建组织id
        IObjectPK orgPk = new ObjectUuidPK(BOSUuid.read(orgID));
        
        //判断当前用户在所给组织中是否有指定功能权限
        return PermissionFactory.getLocalInstance(ctx).hasFunctionPermission(userPk, orgPk, permItemName);
    }

    /**
     * @see com.dornemex.eas.tm.im.app.AbstractIMFacadeControllerBean#_checkFunctionPermission(com.dornemex.bos.Context, java.lang.String, java.lang.String)
     */
    protected void _checkFunctionPermission(Context ctx, String orgID, String permItemName) throws BOSException, EASBizException
    {
        //获取当前用户
        UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
        //构建当前用户id
        IObjectPK userPk = new ObjectUuidPK(BOSUuid.read(userInfo.getId().toString()));
        //构建组织id
        IObjectPK orgPk = new ObjectUuidPK(BOSUuid.read(orgID));
        
        //检查当前用户在所给组织中是否有指定功能权限
        //如当前用户没有该权限，则抛出相应异常
        PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(userPk, orgPk, permItemName);
    }

    /**
     * 获取参数根据参数的操作属性
     * @see com.dornemex.eas.tm.im.app.AbstractIMFacadeControllerBean#_getParamByOpera(com.dornemex.bos.Context, java.lang.String)
     */
    protected IObjectCollection _getParamByOpera(Context ctx, String operation) throws BOSException, EASBizException
    {
        //构造参数
        EntityViewInfo view = new EntityViewInfo();
        // Matches ParamIm records whose operation equals the given value exactly.
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("operation", operation));
        view.setFilter(filter);
        
        //获取参数
        ParamImCollection col = ParamImFactory.getLocalInstance(ctx).getParamImCollection(view);
        
        return col;
    }

    /**
     * 取得所有未被做发票的数
     * @param ctx
     * @return
     * @throws BOSException
     */
    protected int _getAllNotMakeInvoice(Context ctx) throws BOSException
    {
        // Counts make-invoice records whose status is neither of the two excluded codes; a count
        // query returns one row, so the loop keeps that single value.
        int i = 0;
        StringBuffer getInvoiceNum = new StringBuffer();
        getInvoiceNum.append("SELECT count(FSTATUS) as count FROM T_IM_MakeInvoice where not (FSTATUS = '4') and not (FSTATUS  = '99')");
        IRowSet rs = DbUtil.executeQuery(ctx,getInvoiceNum.toString());
        try {
            while(rs.next()){
                i = rs.getInt("count");
            }
        } catch (SQLException e) {
            // A read failure is wrapped as BOSException instead of returning a partial count.
            throw new BOSException(e);
        }
        return  i;
    }

    
    /**
     * 根据key获取临时参数
     */
    protected String _getParamByKey(Context ctx, String key) throws BOSException, EASBizException {
        // Returns the value of the first row for the key, or null when the key is absent.
        String retValue = null;
        String sql = "SELECT FValue From T_DT_DTTempParam WHERE FKey = ?";
        try {
            IRowSet rs = DbUtil.executeQuery(ctx, sql, new Object[]{key});
            if (rs.next())
                retValue = rs.getString("FValue");
        } catch (Exception e) {
            // Any failure, including SQLException, reaches callers as BOSException.
            throw new BOSException(e);
        }
        return retValue;
    }
    
    /**
     * 取权限项：根据uiobj\action获取服务绑定的权限项
     * @param ctx
     * @param metaPK 配置文件metapk
     * @param actionPK 查询明细action的metapk
     * @return 权限项
     * @throws BOSException
     * @throws EASBizException
     */
    protected String _getPermissionItem(Context ctx,IMetaDataPK metaPK,IMetaDataPK actionPK) throws BOSException, EASBizException {
        // Returns the name of the first service binding with type 0 and a non-empty name for the
        // UI object and action; returns null when there are no bindings or none qualifies.
        IServiceManager manager = ServiceManagerFactory.getServiceManager();
        IServiceBinder binder = manager.getServiceBinder(ctx);
        ServiceBindItem[] bind = binder.getServiceBindings(MetaDataTypeList.UIOBJECT,metaPK,actionPK);
        if (bind != null) {
            int len = bind.length;
            for (int i = 0; i < len; i++) {
                if (bind[i].getType() == 0){
                    String permItemName = bind[i].getName();
                    if (StringUtils.isEmpty(permItemName) == false)
                        return permItemName;
                }
            }
        }
        return null;
    }
    
    /**
     * 按组织类型获取当前用户有权限的组织
     * @param ctx 
     * @param orgType 组织类型
     * @param queryPK 列表查询PK
     * @return 有权限的组织集合
     * @throws BOSException 
     * @throws EASBizException 
     */
    protected OrgUnitCollection _getAuthOrgsByType(Context ctx, OrgType orgType, IMetaDataPK queryPK) throws BOSException, EASBizException
    {        
        // Resolves the permission item from the query's metadata PK, then reuses the
        // permission-item overload, so both overloads give the same result for the same item.
        String permItem = IMUtils.getPermissionItem(ctx,queryPK);
    	return _getAuthOrgsByType(ctx,orgType,permItem);
    }
    
    /**
     * 按组织类型获取当前用户有权限的组织
     * @param ctx
     * @param orgType 组织类型
     * @param permItem 权限项code
     * @return 有权限的组织集合
     * @throws BOSException 
     * @throws EASBizException EASBizException
     */
    protected OrgUnitCollection _getAuthOrgsByType(Context ctx, OrgType orgType, String permItem) throws BOSException, EASBizException {
        
        //1.获取当前用户拥有该权限项的组织
        OrgUnitCollection collection = IMUtils.getAuthOrgByPermItem(ctx, orgType, permItem);
        
        //2.按组织类型取得对应的组织
        return IMUtils.getOrgUnitInfosByType(ctx, collection, orgType, null);
    }

    /**
     * 批量方式的功能权限鉴别.
     * 批量检查当前用户在一批组织中对一个权限项是否有权限
     * @param ctx
     * @param orgIds 组织ID集合
     * @param permissionItem 权限项
     * @throws BOSException
     * @throws EASBizException
     */
    protected void _checkBatchPermission(Context ctx, List orgIds, String permissionItem) throws BOSException, EASBizException
    {
        // A null or empty list is a no-op, so checking no organisations always passes.
        if (orgIds == null || orgIds.size() == 0) {
            return;
        }
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();        
        // Loads the organisations by id; an id with no matching organisation is absent from the
        // collection and is therefore never checked.
        filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(orgIds), CompareType.INCLUDE));
        view.setFilter(filter);
        CoreBaseCollection orgUnits = FullOrgUnitFactory.getLocalInstance(ctx).getCollection(view);
        OrgUnitInfo company = null;
        String companyid = null;
        Set companyIds = new HashSet();
        IObjectPK pk = null;
        // Maps id to name so the error can name the organisations that failed the check.
        Map orgMap = new HashMap();
        for (int i = 0, size = orgUnits.size(); i < size; i++) {
            company = (OrgUnitInfo) orgUnits.get(i);
            pk = new ObjectStringPK(company.getId().toString());
            companyIds.add(pk);
            orgMap.put(company.getId().toString(), company.getName());
        }
        IObjectPK pks[] = new IObjectPK[companyIds.size()];
        companyIds.toArray(pks);
        
        IPermission perm = PermissionFactory.getLocalInstance(ctx);
        // Returns the organisations that pass; below, this set is probed with id strings to find
        // the failures.
        Set set = perm.checkBatchPermission(ctx.getCaller(), pks, permissionItem);

        // A result smaller than the request means at least one organisation lacks the permission;
        // each one not found in the set is named in the error.
        if (set.size() < companyIds.size()) {
            StringBuffer orgname = new StringBuffer();
            for (Iterator it = companyIds.iterator(); it.hasNext();) {
                companyid = it.next().toString();
                if (!set.contains(companyid)) {
                    orgname.append(orgMap.get(companyid)).append(" ");
                }
            }
            PermItemInfo permItem = (PermItemInfo) PermissionCacheFactory.getPermItemCache(ctx).getPermItem(ctx, permissionItem);
            // The permission item's alias follows the organisation names in the message, or
            // nothing when the item is not cached.
            String permissrionItemName = permItem == null ? "" : permItem.getAlias();
            Object[] object = { orgname.toString() + permissrionItemName };

            // Throws one PermissionException covering every failed organisation rather than one
            // per organisation.
            throw new PermissionException(PermissionException.HAS_NOT_FUNCTION_PERMISSION, object);
        }
    }
    
    /**
     * 从列表行集合中提取组织ID，并检查组织对权限项的权限
     * @param ctx
     * @param params
     *              params.put("ids", 单据ID集);
     *              params.put("bosType", 单据枚举);
     *              params.put("mainOrgUnitProperty", "company");
     *              params.put("permissionItem", 权限项Code)
     * @throws BOSException
     * @throws EASBizException
     */
    protected void _checkBatchPermissionForList(Context ctx, Map params) throws BOSException, EASBizException {
        // ids, bosType and permissionItem must be present; mainOrgUnitProperty defaults to
        // "company" when missing or empty.
        List ids = (List)params.get("ids");
        String bosType = (String)params.get("bosType");
        String mainOrgUnit = (String)params.get("mainOrgUnitProperty");
        if(StringUtils.isEmpty(mainOrgUnit)) {
            mainOrgUnit = "company";
        }
        String permissionItem = (String)params.get("permissionItem");
        ICoreBase coreBase = (ICoreBase) BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create(bosType));
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();        
        filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
        view.setFilter(filter);
        CoreBaseCollection coll = coreBase.getCollection(view);
        // Collected in a set so each organisation is checked once however many bills share it.
        Set orgIds = new HashSet();
        OrgUnitInfo orgUnit = null;
        for (int i = 0, size = coll.size(); i < size; i++) {
            orgUnit = (OrgUnitInfo) ((CoreBaseInfo)coll.get(i)).get(mainOrgUnit);
            orgIds.add(orgUnit.getId().toString());
        }
        // 调用批量权限验证
        this._checkBatchPermission(ctx, new ArrayList(orgIds), permissionItem);
    }
    
    /**
     * 从列表行集合中提取CU组织ID，并检查是否与给定的CU一致
     * @param ctx
     * @param params
     *              params.put("ids", 单据ID集);
     *              params.put("bosType", 单据枚举);
     *              params.put("cuId", CU组织Id)
     */
    protected void _checkBatchCUForList(Context ctx, Map params) throws BOSException, EASBizException {
        // Every loaded bill's CU must equal cuId; the first mismatch stops the scan and leads to
        // one IMException.
        boolean isFlag = true;
        List ids = (List)params.get("ids");
        String bosType = (String)params.get("bosType");
        String cuId = (String)params.get("cuId");
        ICoreBase coreBase = (ICoreBase) BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create(bosType));
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();        
        filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
        view.setFilter(filter);
        CoreBaseCollection coll = coreBase.getCollection(view);
        OrgUnitInfo orgUnit = null;
        for (int i = 0, size = coll.size(); i < size; i++) {
            // The CU is read as an OrgUnitInfo, and its id is compared as a string with cuId.
            orgUnit = (OrgUnitInfo)((CoreBaseInfo)coll.get(i)).get("CU");
            if(!cuId.equals(orgUnit.getId().toString())) {
                isFlag = false;
                break;
            }
        }
        if(!isFlag){
            throw new IMException(IMException.ERRORMSG,new Object[]{IMUtils.getIMResource(ctx,"CU_INCONFORMITY") });
        }
    }
    
    /**
     * 根据业务类型获取业务集合
     * @param ctx
     * @param bosType
     * @param filterInfo
     * @return
     */
    protected CoreBaseCollection _getCollectionByBosType(Context ctx,String bosType,FilterInfo filterInfo) throws BOSException, EASBizException
    {
        // A null filter returns null instead of loading the whole entity collection.
        if(filterInfo==null) return null;
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filterInfo);
        CoreBaseCollection collection = null;
        // The business object is created from the bosType string and queried with the given filter
        // as its only view setting.
        ICoreBase icoreBase = (ICoreBase) BOSObjectFactory.createBOSObject(ctx, new BOSObjectType(bosType));
        collection = icoreBase.getCollection(view);
        return collection;
    }
    
    protected void _downloadInvoiceByBXD(Context ctx, CoreBaseInfo bizInfo) throws BOSException, EASBizException{
        // Always uses the invoice-pool utility class and its submitDownLoadInvoice method name, so
        // only the bill varies.
        this.doDownloadInvoice(ctx, BIZINVOICEPOOLUTIL, "submitDownLoadInvoice", bizInfo);
    }
    
    /**
     * Overloads Object.getClass() with a String argument rather than overriding it; returns the
     * cached Class or loads and caches it.
     */
    public Class getClass(String className) throws BOSException {
        Class clazz = classMap.get(className);
        if(clazz == null) {
            try {
                clazz = Class.forName(className);
                classMap.put(className, clazz);
            }catch(Throwable e) {
                // Any Throwable from loading, including linkage errors, is wrapped as
                // BOSException.
                throw new BOSException(e);
            }
        }
        return clazz;
    }
    
    /**
     * 调用发票池的下载发票接口，先尝试新接口，没有则尝试老的接口，还没有则报错
     * @param ctx
     * @param className 类
     * @param methodName 方法
     * @param bizInfo 单据
     * @throws EASBizException
     * @throws BOSException
     */
    public void doDownloadInvoice(Context ctx, String className, String methodName, CoreBaseInfo bizInfo) throws EASBizException, BOSException{
        // Tries the three-argument signature first, then the two-argument one; the IMException
        // carrying the bill number is raised when neither call reports success.
        boolean isSuccess = false;
        // The Map-taking signature is tried first; the two-argument form runs only when the first
        // attempt returns false.
        isSuccess = submitDownLoadInvoice(className, methodName, ctx, bizInfo);
        if(!isSuccess) {
            isSuccess = submitDownLoadInvoiceOld1(className, methodName, ctx, bizInfo);
        }
        if(!isSuccess){
            throw new IMException(IMException.ERRORMSG,
                    new Object[]{ResourceBase.getString(
                    "com.dornemex.eas.tm.im.IMResource",
                    "RetryDownloadInvoiceError", 
                    ctx.getLocale(),new Object[]{bizInfo.get("number")})});

        }
    }
    
    /**
     * Calls the two-argument download method (Context, bill). Returns false when the method does
     * not exist or fails with a non-business error; rethrows business exceptions.
     */
    public boolean submitDownLoadInvoiceOld1(String className, String methodName, Context ctx, CoreBaseInfo bizInfo) throws EASBizException, BOSException {
        try {
            Class clazz = this.getClass(className);
            Class paramClazz = this.getClass(BIZCOLLBILLBASEINFO);
            Method method = classMethodMap.get(className + "_submitDownLoadInvoiceOld1");
            if(method == null) {
                method = clazz.getDeclaredMethod(methodName, new Class[]{Context.class, paramClazz});
                classMethodMap.put(className + "_submitDownLoadInvoiceOld1", method);
            }
            // A new utility instance is created for each call, which needs a public no-argument
            // constructor.
            Object obj = clazz.newInstance();
            // Exceptions thrown by the target arrive wrapped by reflection, which is why the
            // handler below inspects getCause().
            method.invoke(obj, new Object[]{ctx, bizInfo});
        }catch(Throwable e) {
            // Business exceptions from inside the utility are unwrapped and propagated unchanged,
            // so the caller sees the original error.
            if (e.getCause() instanceof EASBizException) {
                throw (EASBizException)e.getCause();
            }else if (e.getCause() instanceof BOSException) {
                throw (BOSException)e.getCause();
            } else if (e instanceof NoSuchMethodException || e.getCause() instanceof NoSuchMethodException) {
                return false;
            } else {
                // Any other failure is logged and the method returns false, so the caller raises
                // its error.
                logger.error("className:" + className + ",submitDownLoadInvoiceOld1 invoke error:" + e.getMessage());
                return false;
            }
        }
        return true;
    }
    
    /**
     * Calls the three-argument download method (Context, bill, Map), passing a parameter map built
     * from the bill's applier company; the result and exception handling are the same as
     * submitDownLoadInvoiceOld1.
     */
    public boolean submitDownLoadInvoice(String className, String methodName, Context ctx, CoreBaseInfo bizInfo) throws EASBizException, BOSException {
        try {
            Class clazz = this.getClass(className);
            Class paramClazz = this.getClass(BIZCOLLBILLBASEINFO);
            Method method = classMethodMap.get(className + "_submitDownLoadInvoice");
            if(method == null) {
                method = clazz.getDeclaredMethod(methodName, new Class[]{Context.class, paramClazz, Map.class});
                classMethodMap.put(className + "_submitDownLoadInvoice", method);
            }
            Object obj = clazz.newInstance();
            Map param = new HashMap();
            // The map gets the CP03905 entry only when the bill has an applier company; otherwise
            // an empty map is passed.
            if(bizInfo != null && bizInfo.get("applierCompany") != null) {
                CompanyOrgUnitInfo company = (CompanyOrgUnitInfo)bizInfo.get("applierCompany");
                Map paramMap = IMUtils.getParam(ctx, company.getId().toString(), new String[]{"CP03905"});
                // The string parameter is converted with IMUtils.getBooleanValue before it is
                // handed to the utility.
                param.put("CP03905", IMUtils.getBooleanValue((String)paramMap.get("CP03905")));
            }
            // The bill must be of the reflected parameter type, or the call fails and is logged as
            // an invoke error.
            method.invoke(obj, new Object[]{ctx, bizInfo, param});
        }catch(Throwable e) {
            if (e.getCause() instanceof EASBizException) {
                throw (EASBizException)e.getCause();
            }else if (e.getCause() instanceof BOSException) {
                throw (BOSException)e.getCause();
            } else if (e instanceof NoSuchMethodException || e.getCause() instanceof NoSuchMethodException) {
                return false;
            } else {
                logger.error("className:" + className + ",submitDownLoadInvoice invoke error:" + e.getMessage());
                return false;
            }
        }
        return true;
    }
    
    /**
     * 根据key数组取临时参数
     */
    protected Map _getIMTempParamByKey(Context ctx, String[] paramKeys) throws BOSException, EASBizException {
        // keys is only read on the branch where paramKeys is non-null and non-empty.
        List keys = paramKeys == null ? null : Arrays.asList(paramKeys);
        HashMap result = new HashMap();
        String retKey = null;
        String retValue = null;
        StringBuffer sql = new StringBuffer();
        sql.append("SELECT FKey,FValue From T_IM_IMTempParam ");
        // Builds one placeholder per key, e.g. three keys give "WHERE FKey in (?,?,?)"; a null or
        // empty array leaves out the WHERE clause and returns every row.
        if (paramKeys != null && paramKeys.length > 0) {
            sql.append(" WHERE FKey in (");
            for (int i = 0; i < paramKeys.length; i++) {
                if (i > 0) {
                    sql.append(",");
                }
                sql.append("?");
            }
            sql.append(")");
        }
        try {
            IRowSet rs = (paramKeys != null && paramKeys.length > 0)
                    ? DbUtil.executeQuery(ctx, sql.toString(), keys.toArray())
                    : DbUtil.executeQuery(ctx, sql.toString());
            while (rs.next()){
                retKey = rs.getString("FKey");
                retValue = rs.getString("FValue");
                // Keys with no row are absent from the result, and a later row with the same key
                // replaces an earlier one.
                result.put(retKey,retValue);
            }

        } catch (Exception e) {
            // Any failure in the query or in reading rows is wrapped as BOSException.
            throw new BOSException(e);
        }
        return result;
    }
   
}

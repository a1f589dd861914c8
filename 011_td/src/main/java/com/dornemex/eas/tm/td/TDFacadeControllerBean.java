/*
 * Runs the TD facade's server-side operations: batch actions on documents under object locks,
 * account calculation, org-tree and permission lookups, parameter reads, and SQL building for the
 * companies a user may see. _batchOperation locks the ids, runs the allowed ones through
 * TDBatchService, and gathers per-id error messages. It uses getParameters, getParameterTypes and
 * getId to build and read each call's arguments. Permission-filtered company queries chain
 * getFuncPermissionId into getCompanyFilterSQL, which embeds getOrgPermissonSQL. Apart from a
 * logger, the class keeps no state between calls.
 */
package com.dornemex.eas.tm.td;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataTypeList;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.service.IServiceManager;
import com.dornemex.bos.service.ServiceManagerFactory;
import com.dornemex.bos.service.ServiceStateManager;
import com.dornemex.bos.service.binding.IServiceBinder;
import com.dornemex.bos.service.binding.ServiceBindItem;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.base.param.util.ParamManager;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.dynbusiness.util.DBUtil;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.batchaction.ActionResult;
import com.dornemex.eas.framework.batchaction.ActionResultEnum;
import com.dornemex.eas.framework.batchaction.BatchActionResults;
import com.dornemex.eas.tm.td.account.engine.interfaces.IAccountCalculator;
import com.dornemex.eas.tm.td.account.engine.interfaces.impl.DefaultAccountCalculator;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;
import com.dornemex.eas.tm.td.app.util.TDBatchService;
import com.dornemex.eas.tm.td.utils.CollectionUtil;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.BaseException;
import com.dornemex.util.NumericExceptionSubItem;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TDFacadeControllerBean extends AbstractTDFacadeControllerBean
{

	 private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.td.TDFacadeControllerBean");
    /**
     * Returns a map from id to error message for each id that failed, plus an ERROR_COUNT entry
     * once any id reached the batch call. Ids refused a lock are reported without being run. For
     * example, ids [a,b,c] with lock results {a:true, b:false} run a and c only, and b gets the
     * lock-refused message. If every id is refused, the map holds only those messages and has no
     * ERROR_COUNT.
     */
    protected Map _batchOperation(Context ctx, String bosType, String methodName, String ids[])
        throws BOSException, EASBizException {
    	BOSObjectType type = BOSObjectType.create(bosType);
        IBizCtrl bizCtrl = (IBizCtrl)BOSObjectFactory.createBOSObject(ctx, type);
        Map result = new HashMap();
        // A mutable copy is needed because refused ids are removed while iterating, and the
        // finally block releases whatever is left.
        List idList = new ArrayList(ids.length);
        for(int i = 0; i < ids.length; i++)
            idList.add(ids[i]);

        com.dornemex.eas.base.netctrl.IMutexServiceControl mutexServiceControl = MutexServiceControlFactory.getLocalInstance(ctx);
        int errorCount = 0;
        try{
            //获得锁
            Map lockResults = mutexServiceControl.batchRequestObjIDForUpdate(idList);
            Throwable mutexException;
            for(Iterator idIterator = idList.iterator(); idIterator.hasNext();) {
                String id = (String)idIterator.next();
                Object value = lockResults.get(id);
                // A missing entry or a value whose string parses to true keeps the id for
                // processing; any other value means the lock was refused.
                if(value == null || Boolean.valueOf(value.toString()).booleanValue())
                    //没找到或者拥有锁可以操作的id
                    continue;
                mutexException = new EASBizException(
                    new NumericExceptionSubItem("100", ResourceBase.
                        getString("com.dornemex.eas.framework.FrameWorkResource.Error_ObjectUpdateLock_Request",
                                  ctx.getLocale())));
                errorCount++;
                result.put(id, mutexException.getMessage());
                // Removing through the iterator keeps the refused id out of both the batch call
                // and the lock release.
                idIterator.remove();
            }
            //if len(operation id)=0 no need to go multservice,
            if(idList.size() > 0) {
                BatchExecuteParamsEntry paramEntries[] = getParameters(idList, methodName);
                // Both service-state calls run before batchExecute, so whatever state they set
                // applies to that call.
                ServiceStateManager.getInstance().enableNextCallServices();
                ServiceStateManager.getInstance().getServiceState().enableServices();
                TDBatchService batchService = new TDBatchService(type, bizCtrl);
                BatchExecuteResult exeResult = batchService.batchExecute(ctx, methodName, getParameterTypes(methodName), paramEntries);
                if(exeResult.getBatchResult() == null) {
                    // The exceptions array runs parallel to paramEntries, so exps[i] belongs to
                    // the id in paramEntries[i]; a null slot means that id succeeded.
                    Throwable exps[] = exeResult.getExceptions();
                    for(int i = 0; i < exps.length; i++)
                        if(exps[i] != null) {
                            errorCount++;
                            result.put(getId(paramEntries[i]).toString(), exps[i].getMessage());
                        }

                    result.put("ERROR_COUNT", String.valueOf(errorCount));
                } else {
                    BatchActionResults actionResults = (BatchActionResults)exeResult.getBatchResult();
                    for(int i = 0; i < paramEntries.length; i++) {
                        Object id = getId(paramEntries[i]);
                        // Results are looked up by the same ObjectUuidPK that getParameters placed
                        // at argument 0. Any result other than SUCCESS counts as an error.
                        ActionResult actionResult = actionResults.getActionResult(id);
                        if(!actionResult.getResult().equals(ActionResultEnum.SUCCESS)) {
                            result.put(id.toString(), actionResult.getMessage());
                            errorCount++;
                        }
                    }

                    result.put("ERROR_COUNT", String.valueOf(errorCount));
                }
            }
        } catch(BaseException e) {
            // BOS and business exceptions pass through unchanged; any other BaseException is
            // rewrapped as a BOSException carrying only its message.
            if(e instanceof BOSException)
                throw (BOSException)e;
            if(e instanceof EASBizException)
                throw (EASBizException)e;
            else
                throw new BOSException(e.getMessage());
        } finally {
            // Runs on success and failure alike, and releases only the ids left in idList, which
            // are those whose lock was not refused.
            mutexServiceControl.batchReleaseObjIDForUpdate(idList);
        }
        return result;
    }

    /**
     * Methods on the single-parameter list take just a primary key; every other name, for example
     * "submit", is declared as taking a key plus a CoreBaseInfo.
     */
    public Class[] getParameterTypes(String methodName) {
    	if(isSingleParameter(methodName))
    		return (new Class[] {
    				com.dornemex.bos.dao.IObjectPK.class
    		});
    	else
    		return (new Class[] {
    				com.dornemex.bos.dao.IObjectPK.class, com.dornemex.eas.framework.CoreBaseInfo.class
    		});
    }

    public boolean isSingleParameter(String methodName)
    {
    	// Matching is exact and case-sensitive, which is why both "unAudit" and "unaudit" appear.
    	String methods[] = {
    			"delete", "audit", "unAudit", "close", "unClose", "publish", "cancelPublish", "setTop", "cancelSetTop", 
    			"unaudit"
    	};
    	for(int i = 0; i < methods.length; i++)
    		if(methods[i].equals(methodName))
    			return true;

    	return false;
    }

    /**
     * Builds one entry per id, in list order, using the parameter types of methodName. Only
     * argument 0 is filled, with an ObjectUuidPK made from the id string.
     */
    public BatchExecuteParamsEntry[] getParameters(List<String> idList, String methodName)
    {
    	BatchExecuteParamsEntry paramEntries[] = new BatchExecuteParamsEntry[idList.size()];
    	BatchExecuteParamsEntry entry = null;
    	Class paramTypes[] = getParameterTypes(methodName);
    	for(int i = 0; i < idList.size(); i++){
    			entry = new BatchExecuteParamsEntry(paramTypes);
    		entry.add(0, new ObjectUuidPK(idList.get(i)));  
    			paramEntries[i] = entry;
    	}
    	return paramEntries;
    }

    /**
     * Reads back argument 0, the primary key set by getParameters. Its toString is the key used in
     * the result map.
     */
    public Object getId(BatchExecuteParamsEntry paramEntry)
    {
    	return paramEntry.get(0);
    }

	/**
	 * A new calculator is built for each call, and calculate() must run before getResult() reads
	 * the outcome.
	 */
	protected AccountCalculatorResult _getAccountData(Context ctx,
			AccountCalculatorParams params) throws BOSException, EASBizException {
		
		IAccountCalculator accountCalculator= new DefaultAccountCalculator(ctx, params);
		accountCalculator.calculate();
		return  accountCalculator.getResult();
	}

	protected String _getAccountSQL(Context ctx,
			AccountCalculatorParams params) throws BOSException, EASBizException {
		// Unlike _getAccountData, this method never calls calculate(); it only asks the calculator
		// for its SQL.
		IAccountCalculator accountCalculator= new DefaultAccountCalculator(ctx, params);
		return  accountCalculator.getAccountSQL();
	}
	
	
	
	
	/**
	 * Returns the unit ids in the given org tree that also have a row in the company table,
	 * because of the inner join. The set drops duplicates and is empty when the tree has no such
	 * units.
	 */
	protected Set _getUnitIdsByOrgTree(Context ctx, String orgTreeId)
			throws BOSException, EASBizException {
		Set ids = new HashSet();
		StringBuffer sb = new StringBuffer();		
		sb.append(" SELECT t2.FUNITID orgUnitID FROM T_ORG_Tree t1  ");
		sb.append(" inner join T_ORG_Structure   t2 on t1.FID  = t2.FTREEID  ");
		sb.append(" inner join T_ORG_COMPANY t3 on t2.FUNITID  = t3.FID ");
		sb.append(" where t1.fid = ?");
		IRowSet rs = DbUtil.executeQuery(ctx, sb.toString(), new Object[] { orgTreeId });
		try {
			while(rs.next()){
				ids.add(rs.getString("orgUnitID"));
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		
		return ids;
	}
	
	protected Map _getParam(Context ctx, String orgID, String[] paramNumber)
			throws BOSException, EASBizException {
		HashMap result = ParamManager.getParamHashMap(ctx, paramNumber, orgID);
		// A null map from ParamManager becomes an empty map, so callers never get null.
		return result==null?new HashMap():result;
		} 
		protected void _checkFunctionPermission(Context ctx, String orgID,
		String permItemName) throws BOSException, EASBizException {
		
		UserInfo userInfo = ContextUtil.getCurrentUserInfo(ctx);
		// Both the current user's id and orgID are parsed with BOSUuid.read and wrapped as primary
		// keys before the permission service is called.
		IObjectPK userPk = new ObjectUuidPK(BOSUuid.read(userInfo.getId().toString()));
		IObjectPK orgPk = new ObjectUuidPK(BOSUuid.read(orgID));
		PermissionFactory.getLocalInstance(ctx).checkFunctionPermission(userPk, orgPk, permItemName);
		} 
		protected OrgUnitCollection _getAuthOrgsByType(Context ctx, OrgType orgType,
		String permItem) throws BOSException, EASBizException {
		// First collects the orgs the user is authorised for under permItem, then narrows them
		// with getOrgUnitInfosByType for the requested org type.
		OrgUnitCollection collection =TDUtils.getAuthOrgByPermItem(ctx, orgType, permItem);
		return TDUtils.getOrgUnitInfosByType(ctx, collection, orgType, null);
		}


	protected OrgUnitCollection _getAuthOrgsByType(Context ctx, OrgType orgType,
			IMetaDataPK queryPK) throws BOSException, EASBizException {
		// Resolves the query's permission item name, then delegates to the string-based overload.
		String permItem = TDUtils.getPermissionItem(ctx, queryPK);
		return _getAuthOrgsByType(ctx, orgType, permItem);
	}


	/**
	 * Scans the UI object's service bindings for the action and returns the name of the first
	 * binding of type 0 with a non-empty name. Returns null if there are no bindings or none
	 * qualify.
	 */
	protected String _getPermissionItem(Context ctx, IMetaDataPK metaPK,
			IMetaDataPK actionPK) throws BOSException, EASBizException {
		IServiceManager manager = ServiceManagerFactory.getServiceManager();
		IServiceBinder binder = manager.getServiceBinder(ctx);
		ServiceBindItem bind[] = binder.getServiceBindings(MetaDataTypeList.UIOBJECT, metaPK, actionPK);
		if(bind != null) {
			int len = bind.length;
			for(int i = 0; i < len; i++)
				if(bind[i].getType() == 0)
				{
					String permItemName = bind[i].getName();
					if(!StringUtils.isEmpty(permItemName))
						return permItemName;
				}

		}
		return null;
	}


	protected Map _getParams(Context ctx) throws BOSException, EASBizException {
		Map result=new HashMap();
		// Reads every key/value row of the TD parameter table; if a key appears twice, the later
		// row overwrites the earlier.
		String sql=" select Fkey,FValue from T_TD_TDParam ";
		try {
			IRowSet rs=DbUtil.executeQuery(ctx, sql);
			while(rs.next()){
				String Fkey=rs.getString("Fkey");
				String FValue=rs.getString("FValue");
				result.put(Fkey, FValue);
			}
			return result;
		} catch (Exception e) {
			throw new BOSException(e);
		}
	}


	protected Map _getProvinceNameAndNumber(Context ctx) throws BOSException,
			EASBizException {
		Map result=new HashMap();
		// Maps each province name to its number; provinces sharing a name keep only the last
		// number read.
		String sql=" select FName_l2 as name,FNumber as number from T_BD_Province ";
		try {
			IRowSet rs=DbUtil.executeQuery(ctx, sql);
			while(rs.next()){
				String name=rs.getString("name");
				String number=rs.getString("number");
				result.put(name, number);
			}
			return result;
		} catch (Exception e) {
			throw new BOSException(e);
		}
	}
	
	@Override
	protected String _getCompanyIDSQL(Context ctx, String permissionItem) throws BOSException, EASBizException {
		String permItemId = getFuncPermissionId(ctx,permissionItem);
		return "SELECT cp.fid "+ getCompanyFilterSQL(ctx.getCaller().toString(),permItemId,true,null,null,true);
	}

	/**
	 * 根据权限项编码，获取权限项ID
	 * @param ctx
	 * @param permissionItem
	 *            权限项编码
	 * @return
	 * @throws BOSException
	 */
	public String getFuncPermissionId(Context ctx,String permissionItem) throws BOSException {
		// Stays "" when no permission item has this number, so callers must treat an empty string
		// as "not found".
		String permItemId = "";
		String permSql = "select FID from t_pm_permitem where fnumber = ?";
		IRowSet rs = null;
		rs = DbUtil.executeQuery(ctx, permSql, new Object[] { permissionItem });
		try {
			if (rs.next()) {
				permItemId = rs.getString("FID");
			}

		} catch (SQLException e) {
			logger.error(e.getMessage(), e);
			throw new BOSException(e);
		}
		return permItemId;
	}

	/**
	 * 获取当前用户有权限的公司过滤SQL
	 *
	 * @return
	 */
	public String getCompanyFilterSQL(String userId,String permssiomId, boolean isFunPerm,
			CompanyOrgUnitInfo root, String periodTypeID, boolean onlyLeaf) {
		StringBuffer sql = new StringBuffer();
		sql.append(" from t_org_company cp ");
		if (!onlyLeaf)
			sql.append(" inner join t_org_company pcp on charindex(pcp.flongnumber||'!', cp.flongnumber) = 1 or pcp.fid = cp.fid ");
		sql.append(" where cp.fisbizunit = 1 ");
		sql.append(" and cp.faccounttableid is not null ");
		if (periodTypeID != null)
			sql.append(" and cp.faccountperiodid = '").append(periodTypeID).append("'");
		// With onlyLeaf off, the root filter applies to the joined ancestor pcp; with onlyLeaf on
		// it applies directly to cp. Either way a company passes if its long number lies under
		// root's long number followed by '!', or if its id equals root's.
		if (root != null && !onlyLeaf) {
			sql.append(" and (pcp.flongnumber like '").append(root.getLongNumber() + "!%").append("' or pcp.fid = '").append(root.getId().toString()).append("')");
		} else if (root != null && onlyLeaf) {
			sql.append(" and (cp.flongnumber like '").append(root.getLongNumber() + "!%").append("' or cp.fid = '").append(root.getId().toString()).append("')");
		}
		// The user-permission subquery is used only when isFunPerm is true and a permission id was
		// found. Otherwise the filter is a single fixed literal id.
		if (isFunPerm && !StringUtils.isEmpty(permssiomId)) {
			sql.append(" and cp.fid in (").append(getOrgPermissonSQL(userId,permssiomId)).append(")");
		} else { //如果是非功能权限的检查,没有查到权限数据
			sql.append(" and cp.fid in ('1111111111111111111111111111')");
		}
		return sql.toString();
	}

	/**
	 * 获取用户有权限的业务单元控制的SQL
	 *
	 * @return
	 */
	public String getOrgPermissonSQL(String userId, String permssiomId) {
		StringBuffer sql = new StringBuffer();
		sql.append(" SELECT UserOrgPerm.FOrgID FOrgID ");
		sql.append(" FROM T_PM_UserOrgPerm UserOrgPerm WHERE UserOrgPerm.FOwner = '").append(userId).append("'");
		sql.append(" AND UserOrgPerm.FPermItemID = '").append(permssiomId).append("'");
		sql.append(" UNION ALL");
		sql.append(" SELECT UserRoleOrg.FOrgID AS FOrgID FROM T_PM_RolePerm RolePerm ");
		sql.append(" INNER JOIN T_PM_UserRoleOrg UserRoleOrg ON  RolePerm.FRoleID = UserRoleOrg.FRoleID");
		sql.append(" WHERE UserRoleOrg.FUserID = '").append(userId).append("'");
		sql.append(" AND RolePerm.FPermItemID = '").append(permssiomId).append("'");
		return sql.toString();
	}

	@Override
	protected IObjectValue _getDefaultMainBizOrg(Context ctx, String permissionItem) throws BOSException, EASBizException {
		OrgUnitInfo orgUnit =null;
		CompanyOrgUnitInfo currentMainOrg = ContextUtil.getCurrentFIUnit(ctx);

		String curOrgId = currentMainOrg.getId().toString();
		String defaultOrgId = null;

		String permItemId = getFuncPermissionId(ctx,permissionItem);
		// Companies come back ordered by long number, so the first row is the one highest in the
		// hierarchy order.
		String sql = "select  cp.FID FOrgID "+ getCompanyFilterSQL(ctx.getCaller().toString(),permItemId,true,null,null,true)+" order by cp.flongnumber ";
		IRowSet rs = DbUtil.executeQuery(ctx, sql);
		try {
			// The current financial unit is preferred only if it is a business unit and appears
			// among the permitted companies.
			if (currentMainOrg.isIsBizUnit()) {
				while (rs.next()) {
					if (curOrgId.equals(rs.getString("FOrgID"))) {
						defaultOrgId = curOrgId;
						break;
					}
				}

			}
			if (defaultOrgId == null) {
				// The scan above may have consumed rows, so the cursor is rewound before taking
				// the first permitted company as the fallback.
				rs.beforeFirst();
				if (rs.next())
					defaultOrgId = rs.getString("FOrgID");
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		// Returns null when the user is permitted no company; otherwise the company is loaded with
		// the company-type selector.
		if (defaultOrgId != null)
			orgUnit = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(defaultOrgId), getOrgInfoSelector(OrgType.Company));

		return orgUnit;
	}

	/**
	 * Selects identity, flag and status fields for any org type; only for Company does it also add
	 * base currency, exchange table, account table and period type fields.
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
		
		selector.add(new com.dornemex.bos.metadata.entity.SelectorItemInfo("isGrouping"));
		selector.add(new com.dornemex.bos.metadata.entity.SelectorItemInfo("isCostOrgUnit"));

		selector.add(new SelectorItemInfo("isStart"));
		selector.add(new SelectorItemInfo("code"));

		selector.add(new SelectorItemInfo("orgTypeStr"));
		
		if (OrgType.Company.equals(orgType)) {
			selector.add(new SelectorItemInfo("baseExchangeTable.id"));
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
	 * Returns a delimited string of authorised company ids that are also under curCompanyId. For
	 * example, authorised {a,b,c} and subordinates {b,c,d} give {b,c,""}.
	 */
	protected String _getCompanyIds(Context ctx, String curCompanyId,
			String permItemName, OrgType orgType) throws BOSException,
			EASBizException {
		OrgUnitCollection companys = TDUtils.getAuthOrgByPermItem(ctx, orgType, permItemName); //获取有权限的公司id
		HashSet companyids = new HashSet();
		for (int i = 0; i < companys.size(); i++) {
			companyids.add(companys.get(i).getId().toString());
		}

		HashSet companyOrgids = new HashSet();
		HashSet curOUId = new HashSet();
		// With curCompanyId null, companyOrgids stays empty, so any authorised set is cleared by
		// the intersection below.
		if(curCompanyId != null) {
			curOUId.add(curCompanyId);
			TDUtils.getCompanyOrgUnitIds(ctx, curOUId, companyOrgids); //将curCompanyId的下级公司加入到companyOrgids
		}

		if (companyids.size() > 0) {
			companyids.retainAll(companyOrgids); //取交集  上下级公司可见
		}
		// The empty string keeps the set non-empty, so the joined result is never blank even when
		// no company survives.
		companyids.add("");
		return CollectionUtil.convertSet2String(companyids, ",", true);	
	}
	
	/**
	 * Removes every attachment link row for the given business object id. True is returned once
	 * the delete statement returns; a failure arrives as an exception, not as false.
	 */
	protected boolean _delAttachment(Context ctx, String rowId)
			throws BOSException, EASBizException {
		boolean isSuccess=false;
		StringBuffer sb = new StringBuffer();
		sb.append("delete from  T_BAS_BoAttchAsso where Fboid = ?");
		DbUtil.execute(ctx, sb.toString(), new Object[] { rowId });
		isSuccess=true;
		return isSuccess;
	}
	
}

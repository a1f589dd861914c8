/*
 * Server-side facade that routes generic service calls and batch operations, and answers shared
 * tax-module lookups. A service name is mapped to a class through a properties file, cached in a
 * static map, and called by reflection with the context and a parameter map. A batch operation
 * first takes update locks on the bill ids. It then runs the remaining ids through the entity's
 * batch execute, gathers per-id error messages into a result map, and always releases the locks.
 * Other methods check permissions per organization, rebuild pool invoice records from their source
 * entities, and read key/value rows from a parameter table.
 */
package com.dornemex.eas.tm.common.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectStringPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.framework.IBizCtrl;
import com.dornemex.bos.framework.batch.BatchExecuteParamsEntry;
import com.dornemex.bos.framework.batch.BatchExecuteResult;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.service.ServiceStateManager;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.netctrl.MutexServiceControlFactory;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermItemInfo;
import com.dornemex.eas.base.permission.PermissionException;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.app.cache.PermissionCacheFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchaction.ActionResult;
import com.dornemex.eas.framework.batchaction.ActionResultEnum;
import com.dornemex.eas.framework.batchaction.BatchActionResults;
import com.dornemex.eas.tm.common.InvoiceProperty;
import com.dornemex.eas.tm.common.PoolInvoiceInfo;
import com.dornemex.eas.tm.common.TMCommonFacadeFactory;
import com.dornemex.eas.tm.common.app.service.TMBatchExecuteService;
import com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceTypeCollection;
import com.dornemex.eas.tm.common.invoicePool.ExtendTMInvoiceTypeFactory;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolDownloadInvoiceHelper;
import com.dornemex.eas.tm.common.invoicePool.utils.rim.RIMUtil;
import com.dornemex.eas.tm.common.utils.CollectionUtil;
import com.dornemex.eas.tm.common.utils.TMCommonUtil;
import com.dornemex.eas.tm.common.utils.TMPwyHelperUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.BaseException;
import com.dornemex.util.NumericExceptionSubItem;
import com.dornemex.util.StringUtils;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

import org.apache.log4j.Logger;

public class TMCommonFacadeControllerBean extends AbstractTMCommonFacadeControllerBean{
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.common.app.TMCommonFacadeControllerBean");

    /**
     * Classpath resource that maps service names to implementation class names; it is read once in
     * the static block below.
     */
    private static final String CFG_FILE = "com/dornemex/eas/tm/common/app/TMService.properties";

    private static Properties props = new Properties();

    static {
        // If the resource is missing, props stays empty, and any load error is only logged, so
        // service names are then used directly as class names.
        try {
            InputStream in = TMCommonFacadeControllerBean.class.getClassLoader().getResourceAsStream(CFG_FILE);
            if (in != null) {
                try {
                    props.load(in);
                } finally {
                    // Closed in finally so the stream is released even when load fails.
                    in.close();
                }
            }
        } catch (Exception e) {
            logger.error("can not load " + CFG_FILE, e);
        }
    }
    /**
     * Shared across all instances and keyed by the trimmed service name; getServiceClass is
     * synchronized because a plain HashMap is not thread-safe.
     */
    private static Map<String, Class> classes = new HashMap<String, Class>();

	/**
	 * Resolves serviceName to a class, creates a fresh instance on every call, and calls its
	 * public method named serviceMethod that takes (Context, Map); the target class therefore
	 * needs a public no-argument constructor.
	 */
	@Override
	protected Object _invokeService(Context ctx, String serviceName,
			String serviceMethod, Map params) throws BOSException,
			EASBizException {
		 Class clazz = getServiceClass(serviceName);
	        // Covers both a blank name and a class that failed to load, since both come back as
	        // null.
	        if (clazz == null){
	            throw new BOSException(serviceName + ",class not found !");
	        }

	        try {
	            Method method = clazz.getMethod(serviceMethod, Context.class,Map.class);
	            return method.invoke(clazz.newInstance(), ctx, params);
	        } catch (Exception e) {
	            logger.error(e.getMessage(), e);
	            // Reflection wraps exceptions thrown by the service in InvocationTargetException,
	            // so the cause is unwrapped and business or BOS errors are rethrown unchanged.
	            // Anything else, such as a missing method, is wrapped in a new BOSException.
	            if (e.getCause() instanceof EASBizException) throw (EASBizException) e.getCause();
	            if (e.getCause() instanceof BOSException) throw (BOSException) e.getCause();
	            throw new BOSException(e);
	        }

	}

	/**
	 * Looks up the property value for the name and falls back to the name itself; for example, a
	 * name "x.Y" with no entry is loaded as class x.Y.
	 */
	private synchronized static Class getServiceClass(String serviceName) {
        if ((serviceName == null) || (serviceName.trim().length() == 0))
            return null;

        serviceName = serviceName.trim();

        // Uses containsKey rather than a null check, because failed loads are cached as well.
        if (classes.containsKey(serviceName)) {
            return classes.get(serviceName);
        }

        String className = props.getProperty(serviceName);
        if ((className == null) || (className.trim().length() == 0))
            className = serviceName;
        else
            className = className.trim();

        Class clazz = null;
        try {
            clazz = Class.forName(className);
        } catch (Exception e) {
            logger.error("can not load service.", e);
        }

        // A class that cannot be loaded is stored as null, so later calls with that name return
        // null without trying again.
        classes.put(serviceName, clazz);
        return clazz;
    }
	
	/**
	 * Runs methodName on each bill of the given BOS type and returns a map from bill id to error
	 * message, plus "ERROR_COUNT" holding the number of failures as a string. For example, three
	 * ids with one locked and one failing yield two id entries and ERROR_COUNT "2".
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	protected Map _batchOperation(Context ctx, String bosType, String methodName, String[] billIDs , Map param) throws BOSException, EASBizException {
		IBizCtrl bizCtrl = (IBizCtrl) BOSObjectFactory.createBOSObject(ctx, BOSObjectType.create(bosType));
        Map result = new HashMap();
		// A mutable copy, because locked ids are removed from it while iterating.
		List idList = new ArrayList(billIDs.length);
        for (int i = 0; i < billIDs.length; i++) {
            idList.add(billIDs[i]);
        }
        IMutexServiceControl mutexServiceControl = MutexServiceControlFactory.getLocalInstance(ctx);
        int errorCount = 0;
        try {

            // The returned map says, for each id, whether its update lock was granted; an id with
            // no entry is treated as available.
            Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);
            for(Iterator lt = idList.iterator(); lt.hasNext();){
				String id = (String)lt.next();
				Object value = map.get(id);
				if(value != null){
					Boolean canUse = Boolean.valueOf(value.toString());
					if(!canUse.booleanValue()){
						Throwable mutexException = new EASBizException(
								new NumericExceptionSubItem(
								"100",ResourceBase.getString("com.dornemex.eas.framework.FrameWorkResource.Error_ObjectUpdateLock_Request", ctx.getLocale())));
						errorCount++;
						result.put(id, mutexException.getMessage());
						// Removed through the iterator so the list can change during the loop;
						// these ids are never executed and never released.
						lt.remove();
					}
				}
			}
            
            
            

            // Skips the batch call when every id was locked.
            if (idList.size() > 0) {
                BatchExecuteParamsEntry[] paramEntries = getParameters(bosType,methodName, idList, param);
                ServiceStateManager.getInstance().enableNextCallServices();
        		ServiceStateManager.getInstance().getServiceState().enableServices();
                
                BatchExecuteResult exeResult =  bizCtrl.batchExecute(methodName, getParameterTypes(bosType,methodName), paramEntries);
                
                // Without an aggregated result, exceptions are read by position, so exps[i]
                // belongs to paramEntries[i] and its id comes from slot 0.
                if (exeResult.getBatchResult() == null) {
    				Throwable[] exps = exeResult.getExceptions();
    				for (int i = 0; i < exps.length; i++){
    					if (exps[i] != null) {
    						errorCount++;
    						result.put(getId(paramEntries[i]).toString(), exps[i].getMessage());
    					}
    				}
    			} else {
    				// Otherwise each entry's outcome is looked up by its primary key, and any
    				// result other than SUCCESS is recorded with its message.
    				BatchActionResults actionResults = (BatchActionResults) exeResult.getBatchResult();
    				for (int i = 0; i < paramEntries.length; i++) {
    					Object id = getId(paramEntries[i]);
    					ActionResult actionResult = actionResults.getActionResult(id);
    					if (!actionResult.getResult().equals(ActionResultEnum.SUCCESS)) {
    						result.put(id.toString(), actionResult.getMessage());
    						errorCount++;
    					}
    				}
    			}
            }
            // Written even when nothing ran, so callers always find the count key.
            result.put("ERROR_COUNT", String.valueOf(errorCount));
        }
        catch (com.dornemex.util.BaseException e) {
			// Business and BOS errors pass through unchanged; other framework errors lose their
			// type and keep only the message.
			if (e instanceof BOSException)
				throw (BOSException) e;
			else if (e instanceof EASBizException)
				throw (EASBizException) e;
			else
				throw new BOSException(e.getMessage());
		}finally{
            // Releases the locks only for the ids still in the list, that is those that passed the
            // lock check, even when execution threw.
            mutexServiceControl.batchReleaseObjIDForUpdate(idList);
        }
        return result;
	}

	//是否启用多线程
	protected boolean isEnableMultiThread(Context ctx) throws BOSException, EASBizException{
		// Reads TMThreadEnable through this facade's own local instance, which ends in
		// _getIMTempParamByKey. Only the exact value "1" enables it, and a missing key means
		// false.
		Map paramMap = TMCommonFacadeFactory.getLocalInstance(ctx).getIMTempParamByKey(new String[] {"TMThreadEnable"});
		boolean enableMultiThread = false;
		if(paramMap.get("TMThreadEnable") != null){
			enableMultiThread = paramMap.get("TMThreadEnable").toString().equals("1");
		}
		return enableMultiThread; 
	}
	
	protected TMBatchExecuteService getBatchExecuteService() {
		return new TMBatchExecuteService();
	}

	/**
	 * Builds one argument entry per id and fills each slot by its declared type: the id as a UUID
	 * key, the whole param map, or the "model" value taken from param. Slots of any other type are
	 * left unset.
	 */
	public BatchExecuteParamsEntry[] getParameters(String bosType , String methodName, List<String> idList, Map param) {		
		IObjectValue model = (IObjectValue) param.get("model");		
		BatchExecuteParamsEntry[] paramEntries = new BatchExecuteParamsEntry[idList.size()];
        BatchExecuteParamsEntry entry = null;
		Class[] paramTypes = getParameterTypes(bosType,methodName);
		
		// Entries keep the order of idList, which the positional error mapping in _batchOperation
		// depends on.
		for (int i = 0; i < idList.size(); i++) {
			entry = new BatchExecuteParamsEntry(paramTypes);
			for (int j = 0; j < paramTypes.length; j++) {
				if (IObjectPK.class.equals(paramTypes[j])) {
					entry.add(j, new ObjectUuidPK(idList.get(i)));
				} else if (Map.class.equals(paramTypes[j])) {
					entry.add(j, param);
				} else if (IObjectValue.class.equals(paramTypes[j])) {
					entry.add(j, model);
				}
			}
			paramEntries[i] = entry;
		}
		return paramEntries;
	}
	
	/**
	 * Gives the argument types used both to build entries and to choose the method overload.
	 * "delete" takes only the key, and other names fall through to key plus parameter map. Every
	 * array starts with IObjectPK, which getId relies on.
	 */
	public Class[] getParameterTypes(String bosType , String methodName) {
		if("delete".equals(methodName)){
			Class[] classes = { IObjectPK.class };
			return classes;
		}
		if("save".equals(methodName) && 
				"submit".equals(methodName)){
			return new Class[] { IObjectPK.class, CoreBaseInfo.class};
		}else{
			return new Class[] { IObjectPK.class, Map.class };
		}
	}
	
	/**
	 * Slot 0 always holds the ObjectUuidPK, because every type array from getParameterTypes begins
	 * with IObjectPK.
	 */
	public Object getId(BatchExecuteParamsEntry paramEntry) {
		return paramEntry.get(0);
	}


	/**
	 * Throws a permission exception naming the organizations in orgIds for which the caller lacks
	 * permissionItem; a null or empty list returns without any check.
	 */
	protected void _checkBatchPermission(Context ctx, List orgIds, String permissionItem) throws BOSException, EASBizException {
		if(orgIds ==null || orgIds.size()==0){
			return ;
		}
		
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// The set removes duplicate ids before the query.
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet<String>(orgIds), CompareType.INCLUDE));
		view.setFilter(filter);
		// Only ids found as org units are checked afterwards; an id with no row is not checked at
		// all.
		CoreBaseCollection orgUnits = FullOrgUnitFactory.getLocalInstance(ctx).getCollection(view);

		OrgUnitInfo company  = null;
		String companyid = null;
		Set companyIds =new HashSet();
		IObjectPK pk = null;
		Map orgMap = new HashMap();
		for(int i=0,size=orgUnits.size();i<size;i++){
			company = (OrgUnitInfo)orgUnits.get(i);
			pk = new ObjectStringPK(company.getId().toString());
			companyIds.add(pk);
			orgMap.put(company.getId().toString(),company.getName());
		}
		
		IObjectPK[] pks =new IObjectPK[companyIds.size()];
		companyIds.toArray(pks);
		
		IPermission perm = PermissionFactory.getLocalInstance(ctx);
		// The returned set holds the granted ids, so a size below the number requested means at
		// least one organization was refused.
		Set set = perm.checkBatchPermission(ctx.getCaller(), pks, permissionItem);
		if(set.size() < companyIds.size()){
			StringBuffer orgname = new StringBuffer();
			for (Iterator it = companyIds.iterator(); it.hasNext();) {
				companyid = ((IObjectPK)it.next()).toString();
				// Names of refused organizations are joined with a trailing space each, for
				// example "OrgA OrgB ".
				if (!set.contains(companyid))
					orgname.append(orgMap.get(companyid)).append(" ");
			}
			   
				PermItemInfo permItem = PermissionCacheFactory.getPermItemCache(ctx).getPermItem(ctx, permissionItem);
				// The permission item's alias is appended after the names; an unknown item
				// contributes an empty string.
				String permissrionItemName = (permItem != null) ? permItem.getAlias(): "";  
				Object[] object = { orgname.toString() + permissrionItemName };
				throw new PermissionException(PermissionException.HAS_NOT_FUNCTION_PERMISSION, object);
		}
	}

	/**
	 * Delegates to TMCommonUtil and does not use the context.
	 */
	protected boolean _isSupport(Context ctx) throws BOSException, EASBizException {
		return TMCommonUtil.isSupport();
	}
	
	/**
	 * Rebuilds pool invoice records from the entities they came from. Inputs are grouped by
	 * invoice type, each type's source entity is queried by the collected serial numbers, and one
	 * record is created per row found. Null or empty input returns null, and a serial number
	 * without a matching row produces no record.
	 */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	protected List _getInvoiceInfoList(Context ctx , List param) throws BOSException, EASBizException {
		if(param == null || param.size() == 0) return null;
		List<PoolInvoiceInfo> retList = new ArrayList<PoolInvoiceInfo>();
		Map<String,Set<PoolInvoiceInfo>> classifyMap = new HashMap<String,Set<PoolInvoiceInfo>>();
		PoolInvoiceInfo poolInvoiceInfo = null;
		//扩展的发票类型
		ExtendTMInvoiceTypeCollection typeCol = ExtendTMInvoiceTypeFactory.getLocalInstance(ctx)
					.getExtendTMInvoiceTypeCollection();
		// Maps extended invoice type number to name; it supplies aliases for types outside the
		// TMInvoiceType enum.
		Map typeMap = new HashMap();
		for (int i = 0, j = typeCol.size(); i < j; i++) {
			typeMap.put(typeCol.get(i).getNumber(), typeCol.get(i).getName());
		}
		// Only the invoice type and serial number of each input are read; every other output field
		// comes from the queried rows.
		for(int i = 0, j = param.size(); i < j; i++){
			poolInvoiceInfo = (PoolInvoiceInfo) param.get(i);
			if(classifyMap.containsKey(poolInvoiceInfo.getInvoiceType())){
				classifyMap.get(poolInvoiceInfo.getInvoiceType()).add(poolInvoiceInfo);
			}else{
				Set<PoolInvoiceInfo> poolInvoiceSet = new HashSet<PoolInvoiceInfo>();
				poolInvoiceSet.add(poolInvoiceInfo);
				classifyMap.put(poolInvoiceInfo.getInvoiceType(), poolInvoiceSet);
			}
		}
		if(classifyMap.size() > 0){
			String invoiceType = null;
			EntityViewInfo view = null;
			FilterInfo filter = null;
			Set<PoolInvoiceInfo> poolInvoiceSet = null;
			Set<String> serialNoSet = null;
			for(Iterator it1 = classifyMap.keySet().iterator(); it1.hasNext();){
				serialNoSet = new HashSet<String>();
				invoiceType = it1.next().toString();
				// The type's property object supplies the entity type and the field name behind
				// each logical field; an empty field name means the entity has no such field.
				InvoiceProperty invoiceProperty = TMPwyHelperUtils.getPropertyByInvoiceType(invoiceType);
				String invoiceCodeField = (String) invoiceProperty.getFieldsName().get("invoiceCode");
				String invoiceNumberField = (String) invoiceProperty.getFieldsName().get("invoiceNumber");
				String amountTaxField = (String) invoiceProperty.getFieldsName().get("amountTax");
				String taxField = (String) invoiceProperty.getFieldsName().get("tax");
				String amountField = (String) invoiceProperty.getFieldsName().get("amount");
				String salerNameField = (String) invoiceProperty.getFieldsName().get("billingCompany");
				String serialNoField = (String) invoiceProperty.getFieldsName().get("serialNo");
				poolInvoiceSet = classifyMap.get(invoiceType);
				for(Iterator it2 = poolInvoiceSet.iterator(); it2.hasNext();){
					poolInvoiceInfo = (PoolInvoiceInfo) it2.next();
					serialNoSet.add(poolInvoiceInfo.getSerialNo());
				}
				//根据类型查询对应的单据数据
				view = new EntityViewInfo();
				filter = new FilterInfo();
				// One query per type, restricted to the serial numbers collected for that type.
				filter.getFilterItems().add(new FilterItemInfo(serialNoField, serialNoSet, CompareType.INCLUDE));
				view.setFilter(filter);
				String bosType = invoiceProperty.getBosType();
				ICoreBase icoreBase = (ICoreBase) BOSObjectFactory.createBOSObject(
						ctx, new BOSObjectType(bosType));
				CoreBaseCollection collection = icoreBase.getCollection(view);
				for(int i = 0, j = collection.size(); i < j; i++){
					// Invoice code and number default to a single space when unmapped or null,
					// never to null.
					String invoiceCodeStr = " ";
					if(!StringUtils.isEmpty(invoiceCodeField)){
						invoiceCodeStr = collection.get(i).get(invoiceCodeField) == null?" ":
							collection.get(i).get(invoiceCodeField).toString();
					}
					poolInvoiceInfo = new PoolInvoiceInfo();
					poolInvoiceInfo.setId(collection.get(i).getId().toString());
					poolInvoiceInfo.setInvoiceCode(invoiceCodeStr);
					poolInvoiceInfo.setInvoiceNumber(collection.get(i).get(invoiceNumberField) == null ? " " 
							: collection.get(i).get(invoiceNumberField).toString());
					// Amount with tax is always read; amount, tax and billing company are read
					// only when a field name is mapped.
					poolInvoiceInfo.setAmountTax((BigDecimal) collection.get(i).get(amountTaxField));
					if(!StringUtils.isEmpty(amountField)){
						poolInvoiceInfo.setAmount((BigDecimal) collection.get(i).get(amountField));
					}
					if(!StringUtils.isEmpty(taxField)){
						poolInvoiceInfo.setTax((BigDecimal) collection.get(i).get(taxField));
					}
					poolInvoiceInfo.setInvoiceType(invoiceType);
					// Enum types take the enum alias; other types take the name from the extended
					// type table, which is null when that table has no such number.
					if(TMInvoiceType.getEnum(invoiceType) == null){
						poolInvoiceInfo.setInvoiceTypeAlias((String) typeMap.get(invoiceType));
					}else{
						poolInvoiceInfo.setInvoiceTypeAlias(TMInvoiceType.getEnum(invoiceType).getAlias());
					}
					poolInvoiceInfo.setBosType(bosType);
					poolInvoiceInfo.setSerialNo((String) collection.get(i).get(serialNoField));
					if(!StringUtils.isEmpty(salerNameField)){
						poolInvoiceInfo.setBillingCompany((String) collection.get(i).get(salerNameField));
					}
					retList.add(poolInvoiceInfo);
				}
			}
			logger.info("[TMCommonFacadeControllerBean_retListSize]:" + retList.size());
			return retList;
		}else{
			return null;
		}
	}
	
	/**
	 * Parsing of the download response JSON is done entirely by PoolDownloadInvoiceHelper.
	 */
	protected List _parseDownLoadInvoice(Context ctx , String retJsonStr , DownloadInvoiceParams downloadParams) throws BOSException, EASBizException {
		return PoolDownloadInvoiceHelper.parseDownLoadInvoice(ctx, retJsonStr, downloadParams);
	}

	/**
	 * Returns a map from FKey to FValue for the requested keys. Keys with no row are simply
	 * absent, and an empty key array selects every row of the table.
	 */
	protected Map _getIMTempParamByKey(Context ctx, String[] paramKeys) throws BOSException, EASBizException {
		List keys = Arrays.asList(paramKeys);
		HashMap result = new HashMap();
		String retKey = null;
		String retValue = null;
		StringBuffer sql = new StringBuffer();
		sql.append("SELECT FKey,FValue From T_IM_IMTempParam ");
		if(paramKeys != null && paramKeys.length > 0){
		 sql.append(" WHERE FKey in (").append(CollectionUtil.convertList2String(keys)).append(")");	
		}
		try {
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString());
			while (rs.next()) {
				retKey = rs.getString("FKey");
				retValue = rs.getString("FValue");
				result.put(retKey, retValue);
			}
		} catch (Exception e) {
			// Any query or read error is wrapped in a BOSException.
			throw new BOSException(e);
		}
		return result;
	}
	
	/**
	 * Whether RIM is open for the organization is decided entirely by RIMUtil.
	 */
	@Override
	protected boolean _isOpenRIM(Context ctx,String orgID) throws BOSException,
			EASBizException {
		return RIMUtil.isOpenRIM(ctx, orgID);
	}
	

	
}

/*
 * Prepares external-service requests for invoice check (deduction) records and company units, and
 * writes the returned results back into check records and the operation log. Each _build* method
 * reads msgType and ownerSystem from the caller's map and groups its input by trimmed tax number.
 * For each group it wraps a per-group parameter map in a PwyInvokeParam, has PwyServiceHelper
 * choose an IPwyService, and calls buildPwyParam. It then keeps the service's getInvokeParam
 * result, keyed by tax number. _checkReWrite, _rptCancelReWirte, _confirmReWrite and
 * _dealCheckQueryData turn result data in params into saved records, confirm-state updates, log
 * entries or a CheckQueryInfo. _checkInvoiceIsCanDeduct filters check ids by permission and by
 * each linked invoice's deduct flag.
 */
package com.dornemex.eas.tm.im.ps.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.json.JSONUtils;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitCollection;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsCollection;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsFactory;
import com.dornemex.eas.tm.common.invoicePool.CheckAbsInfo;
import com.dornemex.eas.tm.common.invoicePool.CheckPurposeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckWayEnum;
import com.dornemex.eas.tm.common.invoicePool.ICheckAbs;
import com.dornemex.eas.tm.common.invoicePool.NotDeductibleTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.utils.TMJsonParser;
import com.dornemex.eas.tm.common.utils.TMSqlUtil;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.ps.CheckQueryDataInfo;
import com.dornemex.eas.tm.im.ps.CheckQueryInfo;
import com.dornemex.eas.tm.im.util.CheckAbsUtil;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

@SuppressWarnings("unchecked")
public class CheckServiceFacadeControllerBean extends AbstractCheckServiceFacadeControllerBean {
	/**
	 * Used for an entry trace in _groupByOrgTaxNo, the generated SQL text in
	 * _checkInvoiceIsCanDeduct and JSON parse failures in _dealCheckQueryData.
	 */
	private static Logger logger =
		Logger.getLogger("com.dornemex.eas.tm.im.ps.app.CheckServiceFacadeControllerBean");
    
	@Override
	protected Map _buildCheckInvokeParam(Context ctx, Map param)
			throws BOSException, EASBizException {
		// Keyed by buyer tax number, one PwyInvokeParam per group; values come from the service,
		// not from the local constructor call.
		Map result = new HashMap();
		//传递参数
		Boolean isUndo = (Boolean)param.get("isUndo");
		PwyServiceType msgType = (PwyServiceType)param.get("msgType");
		TransSrcSystemEnum ownerSystem = (TransSrcSystemEnum)param.get("ownerSystem");
		Map notDeductibleTypeMap = (Map)param.get("notDeductibleTypeMap");
		//待检查的发票按检查公司以税号分组
		Map<String,ArrayList<CheckAbsInfo>> checkAbsGroup = getCheckAbsGroup(ctx,param);
		for(String taxNo : checkAbsGroup.keySet()){
			Map params = new HashMap();
			// Every group shares isUndo, deductibleMode, notDeductibleTypeMap and taxPeriodMap
			// from the input; only checkAbsList, taxNo and requestId differ per group.
			params.put("checkAbsList", checkAbsGroup.get(taxNo));
			params.put("isUndo",isUndo);
			params.put("deductibleMode", param.get("deductibleMode"));
			params.put("notDeductibleTypeMap", notDeductibleTypeMap);
			params.put("taxPeriodMap", param.get("taxPeriodMap"));
			// A new BOSUuid is created inside the loop, so each tax-number request carries its own
			// id.
			params.put("requestId", BOSUuid.create("88888888").toString());
			params.put("taxNo", taxNo);
			// The invoking organization is the first record's company; getCheckAbsGroup moves
			// records of the current financial unit to the front, so that unit is chosen whenever
			// the group contains one of its records.
			String orgId = checkAbsGroup.get(taxNo).get(0).getCompany().getId().toString();
			PwyInvokeParam invokeParam = new PwyInvokeParam(msgType,ownerSystem,orgId,params);
			IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, invokeParam);
			// buildPwyParam must run before getInvokeParam; the built parameter replaces the local
			// one and is what the result map stores.
			pwyService.buildPwyParam();
			invokeParam = pwyService.getInvokeParam();
			result.put(taxNo, invokeParam);
		}
		return result;
	}
	
	/**
	 * 报税统计查询参数获取
	 */
	@Override
	protected Map _buildRptQueryInvokeParam(Context ctx, Map param)
			throws BOSException, EASBizException {
		// Same pattern as _buildCheckInvokeParam but over the company ids in "orgIds"; each
		// group's map holds only orgList and requestId. Companies with a blank tax number form
		// their own group under the key "".
		Map result = new HashMap();
		//传递参数
		Set orgIds = (Set)param.get("orgIds");
		PwyServiceType msgType = (PwyServiceType)param.get("msgType");
		TransSrcSystemEnum ownerSystem = (TransSrcSystemEnum)param.get("ownerSystem");
		//分组
		Map<String,ArrayList<CompanyOrgUnitInfo>> companyGroup = _groupByOrgTaxNo(ctx,orgIds);
		for(String taxNo : companyGroup.keySet()){
			Map params = new HashMap();
			params.put("orgList", companyGroup.get(taxNo));
			params.put("requestId", BOSUuid.create("88888888").toString());
			// _groupByOrgTaxNo places the current financial unit first, so it becomes the invoking
			// organization when it belongs to this tax number.
			String orgId = companyGroup.get(taxNo).get(0).getId().toString();
			PwyInvokeParam invokeParam = new PwyInvokeParam(msgType,ownerSystem,orgId,params);
			IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, invokeParam);
			pwyService.buildPwyParam();
			invokeParam = pwyService.getInvokeParam();
			result.put(taxNo, invokeParam);
		}
		return result;
	}

	/**
	 * 报税统计生成参数获取
	 */
	@Override
	protected Map _buildRptCreateInvokeParam(Context ctx, Map param)
			throws BOSException, EASBizException {
		// The body matches _buildRptQueryInvokeParam key for key, so the kind of request differs
		// only through msgType and ownerSystem in param.
		Map result = new HashMap();
		//传递参数
		Set orgIds = (Set)param.get("orgIds");
		PwyServiceType msgType = (PwyServiceType)param.get("msgType");
		TransSrcSystemEnum ownerSystem = (TransSrcSystemEnum)param.get("ownerSystem");
		//分组
		Map<String,ArrayList<CompanyOrgUnitInfo>> companyGroup = _groupByOrgTaxNo(ctx,orgIds);
		for(String taxNumber : companyGroup.keySet()){
			Map params = new HashMap();
			params.put("orgList", companyGroup.get(taxNumber));
			params.put("requestId", BOSUuid.create("88888888").toString());
			String orgId = companyGroup.get(taxNumber).get(0).getId().toString();
			PwyInvokeParam invokeParam = new PwyInvokeParam(msgType,ownerSystem,orgId,params);
			IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, invokeParam);
			pwyService.buildPwyParam();
			invokeParam = pwyService.getInvokeParam();
			result.put(taxNumber, invokeParam);
		}
		return result;
	}

	/**
	 * 报税统计作废参数获取
	 */
	@Override
	protected Map _buildRptCancelInvokeParam(Context ctx, Map param)
			throws BOSException, EASBizException {
		// Like _buildRptCreateInvokeParam, plus a taxPeriod per group taken from taxPeriodMap,
		// which is keyed by tax number here.
		Map result = new HashMap();
		//传递参数
		Set orgIds = (Set)param.get("orgIds");
		PwyServiceType msgType = (PwyServiceType)param.get("msgType");
		TransSrcSystemEnum ownerSystem = (TransSrcSystemEnum)param.get("ownerSystem");
		//分组
		Map taxPeriodMap = (Map)param.get("taxPeriodMap");
		Map<String,ArrayList<CompanyOrgUnitInfo>> companyGroup = _groupByOrgTaxNo(ctx,orgIds);
		for(String taxNumber : companyGroup.keySet()){
			Map params = new HashMap();
			params.put("orgList", companyGroup.get(taxNumber));
			// String.valueOf turns a missing map entry into the text "null" instead of throwing,
			// so a tax number absent from taxPeriodMap still produces a request.
			params.put("taxPeriod", String.valueOf(taxPeriodMap.get(taxNumber)));
			params.put("requestId", BOSUuid.create("88888888").toString());
			String orgId = companyGroup.get(taxNumber).get(0).getId().toString();
			PwyInvokeParam invokeParam = new PwyInvokeParam(msgType,ownerSystem,orgId,params);
			IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, invokeParam);
			pwyService.buildPwyParam();
			invokeParam = pwyService.getInvokeParam();
			result.put(taxNumber, invokeParam);
		}
		return result;
	}

	/**
	 * 报税统计确认参数获取
	 */
	@Override
	protected Map _buildConfirmInvokeParam(Context ctx, Map param)
			throws BOSException, EASBizException {
		// Same steps as _buildRptCancelInvokeParam, including the per-tax-number taxPeriod lookup;
		// only msgType and ownerSystem from the caller tell the two requests apart.
		Map result = new HashMap();
		//传递参数
		Set orgIds = (Set)param.get("orgIds");
		PwyServiceType msgType = (PwyServiceType)param.get("msgType");
		TransSrcSystemEnum ownerSystem = (TransSrcSystemEnum)param.get("ownerSystem");
		//分组
		Map taxPeriodMap = (Map)param.get("taxPeriodMap");
		Map<String,ArrayList<CompanyOrgUnitInfo>> companyGroup = _groupByOrgTaxNo(ctx,orgIds);
		for(String taxNumber : companyGroup.keySet()){
			Map params = new HashMap();
			params.put("orgList", companyGroup.get(taxNumber));
			params.put("taxPeriod", String.valueOf(taxPeriodMap.get(taxNumber)));
			params.put("requestId", BOSUuid.create("88888888").toString());
			String orgId = companyGroup.get(taxNumber).get(0).getId().toString();
			PwyInvokeParam invokeParam = new PwyInvokeParam(msgType,ownerSystem,orgId,params);
			IPwyService pwyService = PwyServiceHelper.getPwyService(ctx, invokeParam);
			pwyService.buildPwyParam();
			invokeParam = pwyService.getInvokeParam();
			result.put(taxNumber, invokeParam);
		}
		return result;
	}
	/**
	 * Loads the check records listed under "ids" with all company fields, sets their
	 * not-deductible type and groups them by trimmed company tax number. Unlike _groupByOrgTaxNo,
	 * an empty or null tax number is kept as the key unchanged rather than normalized to "".
	 */
	private Map<String,ArrayList<CheckAbsInfo>> getCheckAbsGroup(Context ctx,Map param) throws BOSException{
		ArrayList ids = (ArrayList)param.get("ids");
		Map<String,String> notDeductibleTypeMap = (Map<String, String>) param.get("notDeductibleTypeMap");
		NotDeductibleTypeEnum notDeductibleType = (NotDeductibleTypeEnum) param.get("notDeductibleType");
		CompanyOrgUnitInfo curOrg = ContextUtil.getCurrentFIUnit(ctx);
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// Wrapping ids in a HashSet removes duplicate ids before the INCLUDE filter.
		filter.getFilterItems().add(new FilterItemInfo("id",new HashSet(ids),CompareType.INCLUDE));
		view.setFilter(filter);
		// The selector loads company.*, which supplies the tax number used for grouping and the
		// company id read by _buildCheckInvokeParam.
		view.setSelector(getCheckAbsSelector());
		CheckAbsCollection coll = CheckAbsFactory.getLocalInstance(ctx).getCheckAbsCollection(view);
		Map<String,ArrayList<CheckAbsInfo>> result = new HashMap<String, ArrayList<CheckAbsInfo>>();
		for(int i=0;i<coll.size();i++){
			CheckAbsInfo checkAbsInfo = coll.get(i);
			String id=checkAbsInfo.getId().toString();
			//统一的不可抵扣类型优先，否则按单条记录取
			if(notDeductibleType!=null ){
				checkAbsInfo.setNotDeductibleType(notDeductibleType);
			}else if(notDeductibleTypeMap!=null&&notDeductibleTypeMap.containsKey(id)){
				checkAbsInfo.setNotDeductibleType(NotDeductibleTypeEnum.getEnum(notDeductibleTypeMap.get(id)));
			}
			
			//分组
			String buyerTaxNo = checkAbsInfo.getCompany().getTaxNumber();
			if(!StringUtils.isEmpty(buyerTaxNo)){
				// Trimming puts " 123" and "123" into the same group.
				buyerTaxNo = buyerTaxNo.trim();
			}
			ArrayList groupList = null;
			if(result.containsKey(buyerTaxNo)){
				groupList = result.get(buyerTaxNo);
			}else{
				groupList = new ArrayList();
				result.put(buyerTaxNo, groupList);
			}
			//当前组织的放在第一个
			if(curOrg.equals(checkAbsInfo.getCompany())){
				groupList.add(0,checkAbsInfo);
			}else{
				groupList.add(checkAbsInfo);
			}
		}
		return result;
	}

	
	/**
	 * 重写操作批量处理结果：
	 *     1、回写操作结果到发票；2、写入日志
	 */
	@Override
	protected Map _checkReWrite(Context ctx, Map params) throws BOSException,
			EASBizException {
		/*
		 * InvoiceTypeMap
		 */
		Map typeMap = new HashMap();
		// Builds a lookup from each TMInvoiceType to its alias, used as the invoice type label in
		// log details.
		List enumList = TMInvoiceType.getEnumList();
		for (int j = 0; j < enumList.size(); j++) {
			TMInvoiceType enumData = (TMInvoiceType) enumList.get(j);
			typeMap.put(enumData, enumData.getAlias());
		}
		// Successful records are saved and logged before failed ones are logged; the returned map
		// is always empty.
		reWriteCheckAbs(ctx,params,typeMap);
		writeFailLog(ctx,params,typeMap);
		return new HashMap();
	}
	/**
	 * 回写成功记录的操作
	 * @param ctx
	 * @param params
	 * @param typeMap
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void reWriteCheckAbs(Context ctx,Map params,Map typeMap)throws BOSException, EASBizException {
		// Expects isUndo, deductibleMode, taxPeriodMap keyed by company id string, and successList
		// in params; isUndo is unboxed in the branch below, so it must be present.
		Boolean isUndo = (Boolean) params.get("isUndo");
		String deductibleMode = (String)params.get("deductibleMode");
		Map taxPeriodMap = (Map)params.get("taxPeriodMap");
		List<CheckAbsInfo> checkAbsList = (List<CheckAbsInfo>) params.get("successList");
		ICheckAbs instance = CheckAbsFactory.getLocalInstance(ctx);
		// One timestamp for the whole batch, so every record saved in this call gets the same
		// check time.
		Timestamp currentTime = new java.sql.Timestamp(Calendar
				.getInstance().getTimeInMillis());
		UserInfo currentUserInfo = ContextUtil.getCurrentUserInfo(ctx);
		String instanceDetail = "";
		String invoiceType = "";
		// The log resource key is chosen once per batch from deductibleMode; see getLogItem.
		String logItem =getLogItem(deductibleMode);

		for (int i = 0; i < checkAbsList.size(); i++) {
			CheckAbsInfo info = null;
			// Items may arrive as CheckAbsInfo or as plain Maps; a Map is serialized to JSON and
			// parsed back into a CheckAbsInfo. Any other item becomes an empty CheckAbsInfo.
			if(checkAbsList.get(i) instanceof CheckAbsInfo){
				info = checkAbsList.get(i);
			}else if(checkAbsList.get(i) instanceof Map){
				info = (CheckAbsInfo)JSONUtils.convertJsonToObject(ctx, JSONUtils.convertObjectToJson(ctx, (Map)(checkAbsList.get(i))), CheckAbsInfo.class);
			}else{
				info = new CheckAbsInfo();
			}
			/* 写成功日志 */
			if (info.getInvoiceType()!=null){
				invoiceType = (String) typeMap.get(info.getInvoiceType());
			}
			// Detail text is the "checkInstanceDeatil" resource filled with type label, invoice
			// code and number, followed by the "success" text.
			instanceDetail = ResourceBase.getString(
					"com.dornemex.eas.tm.im.ps.PoolServiceResource",
					"checkInstanceDeatil", ctx.getLocale(), new Object[] {
							invoiceType, info.getInvoiceCode(),
							info.getInvoiceNo() });
			
			instanceDetail += ResourceBase.getString(
					"com.dornemex.eas.tm.im.ps.PoolServiceResource", "success",
					ctx.getLocale());
			
			// The log entry is opened before the save and closed after it, so if save throws,
			// afterLog is not reached for that record.
			IObjectPK logPk = LogUtils.beginLog(ctx, ResourceBase
					.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource",
							logItem, ctx.getLocale()), BOSObjectType
					.create(info.getBOSType().toString()), new ObjectUuidPK(
					info.getId()), instanceDetail, logItem, info.getCompany()
					.getId().toString());
			/* 成功：切换状态 */
			if (isUndo) {
				// 撤销抵扣
				info.setCheckState(CheckStateEnum.Unchecked);
				// Undo clears every check field set by the deduct branch, returning the record to
				// Unchecked with no purpose, time, user, way, period, type or not-deductible type.
				info.setCheckPurpose(null);
				info.setCheckTime(null);
				info.setCheckUser(null);
				info.setCheckWay(null);
				info.setTaxPeriod(null);
				info.setCheckType(null);
				info.setNotDeductibleType(null);
			} else {
				// 抵扣
				info.setCheckState(CheckStateEnum.Checked);
				// Only mode "4" gives NonDeduct; any other mode, including "1" and null, gives
				// Deduct. Mode "4" also falls to the default log key
				// "im_notcheckService_deductCheck".
				if ("4".equals(deductibleMode)) {
					info.setCheckPurpose(CheckPurposeEnum.NonDeduct);
				} else {
					info.setCheckPurpose(CheckPurposeEnum.Deduct);
				}
				info.setCheckTime(currentTime);
				info.setCheckUser(currentUserInfo);
				info.setCheckWay(CheckWayEnum.Check);
				info.setCheckType(CheckTypeEnum.ONLINE);
				// The period is looked up in taxPeriodMap by the record's company id, not by tax
				// number as in the report-cancel builder.
				info.setTaxPeriod(CheckAbsUtil.getPeriodInfo(ctx,
						(String) taxPeriodMap.get(info.getCompany().getId()
								.toString()), info.getCompany()));
			}
			instance.save(info);
			LogUtils.afterLog(ctx, logPk);
		}
	}

	/**
	 * Maps "-1" to undo check, "1" to deduct check and "-4" to undo not-deduct; any other value,
	 * including "4" and null, yields the not-deduct check key.
	 */
	private String getLogItem(String deductibleMode) {
		String logItem;
		if("-1".equals(deductibleMode)){
			logItem = "im_checkService_undoCheck";
		}else if("1".equals(deductibleMode)){
			logItem = "im_checkService_deductCheck";
		}else if("-4".equals(deductibleMode)){
			logItem = "im_notcheckService_undoCheck";
		}else{
			logItem = "im_notcheckService_deductCheck";
		}
		return logItem;
	}

	/**
	 * 写入失败记录
	 * @param ctx
	 * @param params
	 * @param typeMap
	 * @throws BOSException
	 * @throws EASBizException
	 */
	protected void writeFailLog(Context ctx,Map params,Map typeMap)throws BOSException, EASBizException {
		// Processes "failList" the same way reWriteCheckAbs converts items, but only writes log
		// entries; failed records are never saved, so their check fields stay as they were.
		List<CheckAbsInfo> checkAbsList = (List<CheckAbsInfo>) params.get("failList");
		Boolean isUndo = (Boolean) params.get("isUndo");
		String deductibleMode = (String)params.get("deductibleMode");
		String instanceDetail = "";
		String invoiceType = "";
		String logItem =getLogItem(deductibleMode);

		/* 失败:写失败日志 */
		for (int i = 0; i < checkAbsList.size(); i++) {
			CheckAbsInfo info = null;
			if(checkAbsList.get(i) instanceof CheckAbsInfo){
				info = checkAbsList.get(i);
			}else if(checkAbsList.get(i) instanceof Map){
				info = (CheckAbsInfo)JSONUtils.convertJsonToObject(ctx, JSONUtils.convertObjectToJson(ctx, (Map)(checkAbsList.get(i))), CheckAbsInfo.class);
			}else{
				info = new CheckAbsInfo();
			}
			if (info.getInvoiceType() != null) {
				invoiceType = (String) typeMap.get(info.getInvoiceType());
			}
			instanceDetail = ResourceBase.getString(
					"com.dornemex.eas.tm.im.ps.PoolServiceResource",
					"checkInstanceDeatil", ctx.getLocale(), new Object[] {
							invoiceType, info.getInvoiceCode(),
							info.getInvoiceNo() });

			// The "fail" resource text is appended where the success path appends "success", so
			// both outcomes share the same detail prefix.
			instanceDetail += ResourceBase.getString(
					"com.dornemex.eas.tm.im.ps.PoolServiceResource", "fail",
					ctx.getLocale());

			// Log entry is opened and closed immediately, since there is no save to bracket.
			IObjectPK logPk = LogUtils.beginLog(ctx, ResourceBase
					.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource",
							logItem, ctx.getLocale()), BOSObjectType
					.create(info.getBOSType().toString()), new ObjectUuidPK(
					info.getId()), instanceDetail, logItem, info.getCompany()
					.getId().toString());
			LogUtils.afterLog(ctx, logPk);
		}
	}

	/**
	 * 抵扣查询结果处理:封装CheckQueryInfo
	 */
	@Override
	protected Map _dealCheckQueryData(Context ctx, Map params)
			throws BOSException, EASBizException {
		// Always returns a map with key "CheckQueryInfo". Error code and description come from the
		// top-level JSON; dataInfos is filled only when the code matches getSuccessCode and a
		// "data" node exists. Example: errcode "0000" with data gives one CheckQueryDataInfo, any
		// other code leaves dataInfos unset.
		CheckQueryInfo info = new CheckQueryInfo();
		String retInfo = (String) params.get("retInfo");
		try {
			JSONObject dataJson = new JSONObject(retInfo);
			String errCode = TMJsonParser.getStringValue(dataJson, "errcode");
			String description = TMJsonParser.getStringValue(dataJson,
					"description");
			info.setErrCode(errCode);
			info.setDescription(description);
			if (getSuccessCode().equals(errCode)
					&& dataJson.has("data")) {
				JSONObject jsonObject = TMJsonParser.getJSONObject(dataJson,
						"data");
				List<CheckQueryDataInfo> dataInfos = new ArrayList<CheckQueryDataInfo>();
				// Exactly one data entry is built per response, since "data" is read as a single
				// object.
				CheckQueryDataInfo dataInfo = new CheckQueryDataInfo();
				//解析data节点信息
				String skssq = TMJsonParser.getStringValue(jsonObject, "skssq");
				String gxrqfw = TMJsonParser.getStringValue(jsonObject, "gxrqfw");
				// Date and boolean fields are read as strings first and then converted by
				// TMJsonParser.
				Date updateTime = TMJsonParser.getDateValue(TMJsonParser.getStringValue(jsonObject, "updateTime"));
				Date applyTime = TMJsonParser.getDateValue(TMJsonParser.getStringValue(jsonObject, "applyTime"));
				Date confirmSignTime = TMJsonParser.getDateValue(TMJsonParser.getStringValue(jsonObject, "confirmSignTime"));
				String belongMonth = TMJsonParser.getStringValue(jsonObject, "belongMonth");
				String createTjbbStatus = TMJsonParser.getStringValue(jsonObject, "createTjbbStatus");
				boolean isAllowQxTj = TMJsonParser.getBooleanValue(TMJsonParser.getStringValue(jsonObject, "isAllowQxTj"));
				boolean isAllowQrTj = TMJsonParser.getBooleanValue(TMJsonParser.getStringValue(jsonObject, "isAllowQrTj"));
				boolean isAllowGxInvoice = TMJsonParser.getBooleanValue(TMJsonParser.getStringValue(jsonObject, "isAllowGxInvoice"));
				boolean allowChangeSsqBySeason = TMJsonParser.getBooleanValue(TMJsonParser.getStringValue(jsonObject, "allowChangeSsqBySeason"));
				String tjInfo = TMJsonParser.getStringValue(jsonObject, "tjInfo");
				//将节点信息封装至dataInfo对象
				dataInfo.setSkssq(skssq);
				dataInfo.setGxrqfw(gxrqfw);
				dataInfo.setUpdateTime(updateTime);
				dataInfo.setApplyTime(applyTime);
				dataInfo.setConfirmSignTime(confirmSignTime);
				dataInfo.setBelongMonth(belongMonth);
				dataInfo.setCreateTjbbStatus(createTjbbStatus);
				dataInfo.setAllowQxTj(isAllowQxTj);
				dataInfo.setAllowQrTj(isAllowQrTj);
				dataInfo.setAllowGxInvoice(isAllowGxInvoice);
				dataInfo.setAllowChangeSsqBySeason(allowChangeSsqBySeason);
				dataInfo.setTjInfo(tjInfo);
				//将dataInfo对象放到list集合中
				dataInfos.add(dataInfo);
				//将list集合存到CheckQueryInfo对象中的dataInfos节点
				info.setDataInfos(dataInfos);
			}
		} catch (JSONException e) {
			// A parse failure is logged and not rethrown; the caller still gets info with whatever
			// fields were set before the failure.
			logger.error(e.getMessage(),e);
		}
		Map ret = new HashMap();
		ret.put("CheckQueryInfo", info);
		return ret;
	}

	/**
	 * 报税统计作废回写
	 */
	@Override
	protected Map _rptCancelReWirte(Context ctx, Map params)
			throws BOSException, EASBizException {
		// Joins the company names in orgList for the log detail, logs the cancel, then resets the
		// confirm state to "0" with no time or user.
		Map ret = new HashMap();
		//传递参数
		String orgId = (String)params.get("orgId");
		String taxPeriod = (String)params.get("taxPeriod");
		//拼接公司日志信息
		ArrayList orglist = (ArrayList)params.get("orgList");
		StringBuffer companyNames = new StringBuffer();
		// Items may be CompanyOrgUnitInfo or a Map whose "name" entry is itself a Map, from which
		// the "l2" value is taken; items of other shapes are skipped.
		for(int i=0;i<orglist.size();i++){
			if(orglist.get(i) instanceof CompanyOrgUnitInfo){
				companyNames.append(((CompanyOrgUnitInfo)orglist.get(i)).getName()).append(",");
			}else if(orglist.get(i) instanceof Map){
				Map org = (Map)orglist.get(i);
				if(org.get("name") instanceof Map){
					Map name =(Map)org.get("name");
					companyNames.append(name.get("l2")).append(",");
				}
			}
		}
		// Drops the trailing comma: names A and B build "A,B," and become "A,B"; an empty list
		// leaves an empty string.
		if(companyNames.length()>0){
			companyNames.setLength(companyNames.length()-1);
		}
		String instanceDetail = ResourceBase.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "statisticInstanceDeatil",
				ctx.getLocale(), new Object[]{companyNames.toString() });
		IObjectPK logPk = LogUtils.beginLog(ctx, ResourceBase.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "im_InvStatisticCompare_RptCancel",
				ctx.getLocale()), BOSObjectType
				.create("D5280DAF"), null, instanceDetail, "im_InvStatisticCompare_RptCancel", orgId);
		// Confirm time and user are cleared to null together with the state.
		updateSql4Confirm(ctx, "0", null, null, orgId, taxPeriod);
		LogUtils.afterLog(ctx, logPk);
		return ret;
	}

	/**
	 * 报税统计确认回写
	 */
	@Override
	protected Map _confirmReWrite(Context ctx, Map params)
			throws BOSException, EASBizException {
		Map ret = new HashMap();
		//传递参数
		String orgId = (String)params.get("orgId");
		String taxPeriod = (String)params.get("taxPeriod");
		Timestamp confirmTime = new java.sql.Timestamp(Calendar
				.getInstance().getTimeInMillis());
		// The current user's id is stored as the confirming user for every matching record.
		String confirmUserID = ContextUtil.getCurrentUserInfo(ctx).getId().toString();
		//拼接公司日志信息
		ArrayList orglist = (ArrayList)params.get("orgList");
		StringBuffer companyNames = new StringBuffer();
		for(int i=0;i<orglist.size();i++){
			if(orglist.get(i) instanceof CompanyOrgUnitInfo){
				companyNames.append(((CompanyOrgUnitInfo)orglist.get(i)).getName()).append(",");
			}else if(orglist.get(i) instanceof Map){
				Map org = (Map)orglist.get(i);
				if(org.get("name") instanceof Map){
					Map name =(Map)org.get("name");
					companyNames.append(name.get("l2")).append(",");
				}
			}
		}
		if(companyNames.length()>0){
			companyNames.setLength(companyNames.length()-1);
		}
		String instanceDetail = ResourceBase.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "statisticInstanceDeatil",
				ctx.getLocale(), new Object[]{companyNames.toString() });
		IObjectPK logPk = LogUtils.beginLog(ctx, ResourceBase.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "im_InvStatisticCompare_confirm",
				ctx.getLocale()), BOSObjectType
				.create("D5280DAF"), null, instanceDetail, "im_InvStatisticCompare_confirm", orgId);
		// State "1" with the batch timestamp and user id, the counterpart of the "0" reset in
		// _rptCancelReWirte.
		updateSql4Confirm(ctx, "1", confirmTime, confirmUserID, orgId, taxPeriod);
		LogUtils.afterLog(ctx, logPk);
		return ret;
	}
	/**
	 * Updates every check record whose company shares orgId's tax number, whose FCheckState is '1'
	 * and whose tax period number equals taxPeriod. One call therefore covers all companies under
	 * that tax number, matching the grouping used to build the request. Bind order is
	 * confirmState, confirmTime, confirmUserID, orgId, taxPeriod.
	 */
	protected void updateSql4Confirm (Context ctx,String confirmState,Timestamp confirmTime,String confirmUserID, String orgId, String taxPeriod)throws BOSException {
		String sql =
				"update T_TM_CheckAbs set FConfirmState = ?, FConfirmTime = ?, FConfirmUserID = ? where FCompanyID in (select FID from T_ORG_COMPANY where FTaxNumber = (select FTaxNumber from T_ORG_COMPANY where FID = ?)) and FCheckState = '1' and FTaxPeriodID in ( SELECT FID FROM t_bd_period where fnumber = ?) ";
			DbUtil.execute(ctx, sql, new Object[] { confirmState, confirmTime, confirmUserID, orgId, taxPeriod });
	}


	@Override
	protected Map _groupByOrgTaxNo(Context ctx, Set ids) throws BOSException {
		// Logs method entry at info level.
		logger.info("com.dornemex.eas.tm.im.ps.app.CheckServiceFacadeControllerBean._groupByOrgTaxNo(Context, Set)");
		// Example: companies X (tax " 123"), Y ("123") and Z (null), loaded in that order with Y
		// current, give {"123": [Y, X], "": [Z]}.
		Map<String,List> result = new HashMap<String,List>();
		CompanyOrgUnitInfo curOrg = ContextUtil.getCurrentFIUnit(ctx);
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// No selector is set, so the companies are loaded with the default fields.
		filter.getFilterItems().add(new FilterItemInfo("id",ids,CompareType.INCLUDE));
		view.setFilter(filter);
		CompanyOrgUnitCollection coll = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitCollection(view);
		String taxNo = null;
		for(int i=0;i<coll.size();i++){
			CompanyOrgUnitInfo info = coll.get(i);
			taxNo = info.getTaxNumber();
			// Blank or null tax numbers are normalized to "", so such companies share one group.
			if(!StringUtils.isEmpty(taxNo)){
				taxNo = taxNo.trim();
			}else{
				taxNo = "";
			}
			List<CompanyOrgUnitInfo> orgList;
			//分组
			if(result.containsKey(taxNo)){
				orgList = result.get(taxNo);
			}else{
				orgList = new ArrayList<CompanyOrgUnitInfo>();
				result.put(taxNo, orgList);
			}
			//当前组织的放在第一个
			if(curOrg.equals(info)){
				orgList.add(0,info);
			}else{
				orgList.add(info);
			}
		}
		return result;
	}
	/**
	 * 校验不可抵扣状态和抵扣权限
	 * @param ctx
	 * @param ids
	 * @param actionName
	 * @return
	 * @throws BOSException
	 * @throws EASBizException
	 */
	@Override
	protected Map _checkInvoiceIsCanDeduct(Context ctx, List ids,String actionName) throws BOSException,
			EASBizException {
		// Returns the pruned id list under "ids", the rejected ids under "failIds" and distinct
		// messages under "errList". The list passed in is modified in place, so the caller's list
		// changes too.
		Map result = new HashMap();
        Set failIds = new HashSet();
		Set errListMsg = new HashSet();
		//验证是否有进项发票抵扣、不抵扣权限
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
		view.setFilter(filter);
		SelectorItemCollection selector=new SelectorItemCollection();
		selector.add("*");
		selector.add("company.id");
		selector.add("company.name");
		view.setSelector(selector);
		CheckAbsCollection checkColl = CheckAbsFactory.getLocalInstance(ctx).getCheckAbsCollection(view);
		CheckAbsInfo info = null;
		String companyId="";
		String cName="";
		// The flag is reset on each pass by the permission check, so it never carries over between
		// records.
		boolean flag=false;
		for(int i=0;i<checkColl.size();i++){
			info = checkColl.get(i);
			if(info!=null && info.getCompany()!=null){
				companyId=info.getCompany().getId().toString();
				cName=info.getCompany().getName();
				String permName="im_NotCheckService_Check";
				// Deduct and undo-deduct actions need "im_CheckService_check"; every other action,
				// including the not-deduct ones, needs "im_NotCheckService_Check".
				if ("Opr_DeductCheck".equals(actionName) || "Opr_UndoDeductCheck".equals(actionName)) {
					permName = "im_CheckService_check";
				}
				flag=IMFacadeFactory.getLocalInstance(ctx).hasFunctionPermission(companyId, permName);
				if(!flag){
					String fid = info.getId().toString();
					// Messages go into a Set, so ten records of one company without permission
					// give one message but ten failed ids.
					errListMsg.add(ResourceBase.getString(
							"com.dornemex.eas.tm.im.ps.PoolServiceResource",
							"Err_NotDeductPermission", ctx.getLocale(), new Object[] { cName }));
					failIds.add(fid);
					ids.remove(fid);
				}
			}else{
				companyId="";
				cName="";
			}
		}
		// When no id passes the permission step, the flag queries are skipped and the result is
		// returned at once.
		if(ids.isEmpty()){//无可抵扣发票
			result.put("ids", ids);
			result.put("failIds", failIds);
			result.put("errList", new ArrayList(errListMsg));
			return result;
		}
		//查出抵扣标记与当前操作不符的发票对应的勾选数据，追加到提示结果中
		if("Opr_DeductCheck".equals(actionName) || "Opr_NotDeductCheck".equals(actionName) ){//可抵扣、不可抵扣勾选
			StringBuffer sql = new StringBuffer();
			sql.append("select checkAbs.FId as fid,checkAbs.FInvoiceCode as invoiceCode,checkAbs.FInvoiceNo as invoiceNo,Company.FName_l2 as companyName from T_TM_CheckAbs as checkAbs ")
				.append(" INNER JOIN T_IM_IncomeInvoice as Invoice ON checkAbs.FInvoiceID = Invoice.FID")
				.append(" LEFT OUTER JOIN T_ORG_Company as Company ON checkAbs.FCompanyID = Company.FID")
				.append(" where checkAbs.fid in ({0})")
				.append(" and Invoice.FIsDeduct  = '")
				.append("Opr_NotDeductCheck".equals(actionName)?1:2)
				.append("'");
			logger.error("[checkInvoiceIsCanDeduct_query]:" + sql.toString());
			// The {0} placeholder in the IN clause is handed to TMSqlUtil.executeQueryNotInject
			// together with ids.
			IRowSet rs = TMSqlUtil.executeQueryNotInject(ctx, sql.toString(), new Object[] { ids });
	        try {
				while(rs.next()){
					String fid = rs.getString("fid");
					String invoiceCode = rs.getString("invoiceCode");
					String invoiceNo = rs.getString("invoiceNo");
					String companyName = rs.getString("companyName");
					String yesOrNot="Opr_NotDeductCheck".equals(actionName)?"TRUE":"FALSE";
					errListMsg.add(ResourceBase.getString(
							"com.dornemex.eas.tm.im.ps.PoolServiceResource",
							"Err_DeductInvoice", ctx.getLocale(), new Object[] {companyName, invoiceCode, invoiceNo,
									ResourceBase.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", yesOrNot, ctx.getLocale())}));
					failIds.add(fid);
				}
			} catch (SQLException e) {
				throw new BOSException(e);
			}
			
			sql.setLength(0);
			// The inner join means a check record can match only the query for the invoice table
			// it points to.
			sql.append("select checkAbs.FId as fid,checkAbs.FInvoiceCode as invoiceCode,checkAbs.FInvoiceNo as invoiceNo,Company.FName_l2 as companyName from T_TM_CheckAbs as checkAbs ")
				.append(" INNER JOIN T_TM_TollInvoice as Invoice ON checkAbs.FInvoiceID = Invoice.FID")
				.append(" LEFT OUTER JOIN T_ORG_Company as Company ON checkAbs.FCompanyID = Company.FID")
				.append(" where checkAbs.fid in ({0})")
				.append(" and Invoice.FIDeduct  = '")
				.append("Opr_NotDeductCheck".equals(actionName)?1:2)
				.append("'");
			logger.error("[checkInvoiceIsCanDeduct_query]:" + sql.toString());
			rs = TMSqlUtil.executeQueryNotInject(ctx, sql.toString(), new Object[] { ids });
	        try {
				while(rs.next()){
					String fid = rs.getString("fid");
					String invoiceCode = rs.getString("invoiceCode");
					String invoiceNo = rs.getString("invoiceNo");
					String companyName = rs.getString("companyName");
					String yesOrNot="Opr_NotDeductCheck".equals(actionName)?"TRUE":"FALSE";
					errListMsg.add(ResourceBase.getString(
							"com.dornemex.eas.tm.im.ps.PoolServiceResource",
							"Err_DeductInvoice", ctx.getLocale(), new Object[] {companyName, invoiceCode, invoiceNo,
									ResourceBase.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", yesOrNot, ctx.getLocale())}));
					failIds.add(fid);
				}
			} catch (SQLException e) {
				throw new BOSException(e);
			}
			
			sql.setLength(0);
			sql.append("select checkAbs.FId as fid,checkAbs.FInvoiceCode as invoiceCode,checkAbs.FInvoiceNo as invoiceNo,Company.FName_l2 as companyName from T_TM_CheckAbs as checkAbs ")
				.append(" INNER JOIN T_TM_VehicleInvoice as Invoice ON checkAbs.FInvoiceID = Invoice.FID")
				.append(" LEFT OUTER JOIN T_ORG_Company as Company ON checkAbs.FCompanyID = Company.FID")
				.append(" where checkAbs.fid in ({0})")
				.append(" and Invoice.FIDeduct  = '")
				.append("Opr_NotDeductCheck".equals(actionName)?1:2)
				.append("'");
			logger.error("[checkInvoiceIsCanDeduct_query]:" + sql.toString());
			rs = TMSqlUtil.executeQueryNotInject(ctx, sql.toString(), new Object[] { ids });
	        try {
				while(rs.next()){
					String fid = rs.getString("fid");
					String invoiceCode = rs.getString("invoiceCode");
					String invoiceNo = rs.getString("invoiceNo");
					String companyName = rs.getString("companyName");
					String yesOrNot="Opr_NotDeductCheck".equals(actionName)?"TRUE":"FALSE";
					errListMsg.add(ResourceBase.getString(
							"com.dornemex.eas.tm.im.ps.PoolServiceResource",
							"Err_DeductInvoice", ctx.getLocale(), new Object[] {companyName, invoiceCode, invoiceNo,
									ResourceBase.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", yesOrNot, ctx.getLocale())}));
					failIds.add(fid);
				}
			} catch (SQLException e) {
				throw new BOSException(e);
			}
			
			sql.setLength(0);
			// Full-electric invoices use the "Err_DeductInvForFullElec" message, which takes no
			// invoice code.
			sql.append("select checkAbs.FId as fid,checkAbs.FInvoiceCode as invoiceCode,checkAbs.FInvoiceNo as invoiceNo,Company.FName_l2 as companyName from T_TM_CheckAbs as checkAbs ")
				.append(" INNER JOIN T_TM_FullElectricInvoice as Invoice ON checkAbs.FInvoiceID = Invoice.FID")
				.append(" LEFT OUTER JOIN T_ORG_Company as Company ON checkAbs.FCompanyID = Company.FID")
				.append(" where checkAbs.fid in ({0})")
				.append(" and Invoice.FIDeduct  = '")
				.append("Opr_NotDeductCheck".equals(actionName)?1:2)
				.append("'");
			logger.error("[checkInvoiceIsCanDeduct_query]:" + sql.toString());
			rs = TMSqlUtil.executeQueryNotInject(ctx, sql.toString(), new Object[] { ids });
	        try {
				while(rs.next()){
					String fid = rs.getString("fid");
					String invoiceNo = rs.getString("invoiceNo");
					String companyName = rs.getString("companyName");
					String yesOrNot="Opr_NotDeductCheck".equals(actionName)?"TRUE":"FALSE";
					errListMsg.add(ResourceBase.getString(
							"com.dornemex.eas.tm.im.ps.PoolServiceResource",
							"Err_DeductInvForFullElec", ctx.getLocale(), new Object[] {companyName, invoiceNo,
									ResourceBase.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", yesOrNot, ctx.getLocale())}));
					failIds.add(fid);
				}
			} catch (SQLException e) {
				throw new BOSException(e);
			}
		}
		
		// Ids flagged in either step are removed; ids already removed in the permission step are
		// unaffected.
		ids.removeAll(failIds);
		result.put("ids", ids);
		result.put("failIds", failIds);
		result.put("errList", new ArrayList(errListMsg));
		return result;
	}


	/**
	 * Compared with the response's errcode in _dealCheckQueryData; being protected, it can be
	 * overridden.
	 */
	protected String getSuccessCode(){
		return "0000";
	}
	/**
	 * Selects all check record fields plus all company fields, for getCheckAbsGroup.
	 */
	private SelectorItemCollection getCheckAbsSelector() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("company.*"));
		return sic;
	}
}

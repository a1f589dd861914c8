/*
 * Builds or updates a toll invoice from one JSON message and saves it. init looks up an existing
 * invoice by invoice code and number through the business object named by getBosType, and falls
 * back to a new TollInvoiceInfo, so a repeated message updates the stored record instead of
 * creating another. parse then copies header fields, records any status change, fills the check
 * summary and adds line entries from the items array. addnew saves the model and, on failure,
 * appends an entry to the failure summary in the params result map. The model field carries state
 * from init through parse to addnew, so they must run in that order.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.common.invoicePool.IInvoiceBase;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.common.invoicePool.TMAuthenticateFlag;
import com.dornemex.eas.tm.common.invoicePool.TMDiscountType;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TMZeroTaxRateFlag;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceEntryInfo;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.util.StringUtils;

import java.util.Date;
import java.util.Map;

public class TollInvoiceConverter extends AbstractConverter{
    
	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("TollInvoiceConverter");
	
	
    public TollInvoiceConverter(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		// Any error in the lookup is logged and swallowed; model then stays null and the fallback
		// below creates a fresh invoice.
		try {
			// 读取发票代码和发票号码，查询已存在的单据
			String invoiceCode = parser.getString("invoiceCode");
			String invoiceNo = parser.getString("invoiceNo");
			EntityViewInfo viewInfo = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("invoiceCode", invoiceCode, CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("invoiceNo", invoiceNo, CompareType.EQUALS));
			viewInfo.setFilter(filter);

			// The selector loads all header fields plus the company and entry relations, so
			// parseEntry can see entries that are already stored.
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			sic.add(new SelectorItemInfo("company.*"));
			sic.add(new SelectorItemInfo("entry.*"));
			viewInfo.setSelector(sic);

			// 基础单据，此处直接使用base
			BOSObjectType bosObjectType = BOSObjectType.create(this.getBosType());
			IInvoiceBase iInvoiceBase = (IInvoiceBase) BOSObjectFactory.createBOSObject(ctx, bosObjectType);
			CoreBaseCollection colls = iInvoiceBase.getCollection(viewInfo);
			// If several records share the same code and number, only the first match is used.
			if (colls != null && colls.size() > 0) {
				model = (InvoiceBaseInfo) colls.get(0);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}

		// Reached when the lookup found nothing or threw, so parse still has a model to fill.
		if (model == null) {
			model = new TollInvoiceInfo();
		}
	}
	
	@Override
    public void parse() {
    	TollInvoiceInfo invoice = (TollInvoiceInfo)model;
    	invoice.setCheckCode(parser.getString("checkCode"));
    	
    	/**赋值发票主表字段*/
    	invoice.setSalerName(parser.getString("salerName"));
    	invoice.setSalerTaxNo(parser.getString("salerTaxNo"));
    	invoice.setSalerAddressPhone(parser.getString("salerAddressPhone"));
    	invoice.setSalerAccount(parser.getString("salerAccount"));
    	invoice.setBuyerName(parser.getString("buyerName"));
    	invoice.setBuyerTaxNo(parser.getString("buyerTaxNo"));
    	invoice.setBuyerAddressPhone(parser.getString("buyerAddressPhone"));
    	invoice.setBuyerAccount(parser.getString("buyerAccount"));
    	invoice.setInvoiceAmount(parser.getBigDecimal("invoiceAmount"));
    	invoice.setTotalTaxAmount(parser.getBigDecimal("totalTaxAmount"));
    	invoice.setMachineNo(parser.getString("machineNo"));
    	invoice.setDrawer(parser.getString("drawer"));
    	invoice.setReviewer(parser.getString("reviewer"));
    	invoice.setPayee(parser.getString("payee"));
    	invoice.setInvalidDate(parser.getDate("invalidDate"));
    	invoice.setType(parser.getBoolean("type"));
    	
    	invoice.setOriginalInvoiceCode(parser.getString("originalInvoiceCode"));
    	invoice.setOriginalInvoiceNo(parser.getString("originalInvoiceNo"));
    	invoice.setSelectTime(parser.getString("selectTime"));
    	invoice.setAuthenticateFlag((TMAuthenticateFlag)parser.getEnum(TMAuthenticateFlag.class, "authenticateFlag"));
    	invoice.setSelectAuthenticateTime(parser.getString("selectAuthenticateTime"));
    	invoice.setScanAuthenticateTime(parser.getString("scanAuthenticateTime"));
    	
    	// 单据日期
    	if (invoice.getBizDate() == null) {
			// Set only when empty, so a reloaded invoice keeps its original business date.
			invoice.setBizDate(new Date());
		}
    	invoice.setProxyMark(parser.getBoolean("proxyMark"));
    	invoice.setIsDeduct(parser.getBoolean("canBeDeduction"));

		// 发票状态
		TMInvoiceStatus tmInvoiceStatus = (TMInvoiceStatus) parser.getEnum(TMInvoiceStatus.class, "invoiceStatus");
		// A change is flagged only when the invoice already had a status. For example, a stored
		// invoice whose status differs from the incoming one gets statusChaged true plus both
		// aliases, and CurStatus is null when the message has no status. New invoices start
		// without a status, so nothing is recorded for them.
		if (invoice.getInvoiceStatus() != null && !invoice.getInvoiceStatus().equals(tmInvoiceStatus)) {
			// 记录发票状态变更
			invoice.put("statusChaged", true);
			invoice.put("oldStatus", invoice.getInvoiceStatus().getAlias());
			invoice.put("CurStatus", tmInvoiceStatus == null ? null : tmInvoiceStatus.getAlias());
		}
		// The incoming status is applied even when it is null, replacing the stored one.
		invoice.setInvoiceStatus(tmInvoiceStatus);
		
    	// **************************************** 校验摘要 *************************************
    	parseCheckAbs(invoice);
    	
    	// **************************************** 处理单据分录	****************************************
    	parseEntry(invoice);
    	
    	// 批次号
        if(params.get("batchNo") != null){
        	// The batch number comes from the call params, not the message, and an existing batch
        	// number is kept when none is passed.
        	invoice.setBatchNo((String)params.get("batchNo"));
        }
    }
	
	/**
	 * Adds one TollInvoiceEntryInfo per element of the items array. It repoints the shared parser
	 * at each item object and never restores it, which is why parse calls it only after all header
	 * fields are read. Exceptions are logged, not rethrown, so entries added before a failure stay
	 * on the invoice.
	 */
	private void parseEntry(TollInvoiceInfo invoice){
		try {
			// 已经存在分录信息
			if(invoice.getEntry().size() > 0){
				// A reloaded invoice keeps its stored entries, so importing the same message again
				// does not duplicate lines.
				return;
			}
			
			// 从报文中解析分录的内容
			JSONArray items = parser.getJSONArray("items");
			if(items != null && items.length() > 0){
				int size = items.length();
				for(int j = 0; j < size; j++){
					JSONObject entry = items.getJSONObject(j);
					parser.setJsonObject(entry);
					
					TollInvoiceEntryInfo entryModel = new TollInvoiceEntryInfo();
					entryModel.setGoodsCode(parser.getString("goodsCode"));
					entryModel.setTaxClassificationCode(parser.getString("goodsCode"));
					entryModel.setGoodsName(parser.getString("goodsName"));
					entryModel.setTaxAmount(parser.getBigDecimal("taxAmount"));
					entryModel.setTaxRate(parser.getBigDecimal("taxRate"));
					entryModel.setDetailAmount(parser.getBigDecimal("detailAmount"));
					entryModel.setVehPlate(parser.getString("vehPlate"));
					entryModel.setSpecModel(parser.getString("specModel"));
					entryModel.setStartDate(parser.getDate("startDate"));
					entryModel.setEndDate(parser.getDate("endDate"));
					// 零税率
					entryModel.setZeroTaxRateFlag((TMZeroTaxRateFlag)parser.getEnum(TMZeroTaxRateFlag.class, "zeroTaxRateFlag"));
					// 扣除类型
					entryModel.setDiscountType((TMDiscountType)parser.getEnum(TMDiscountType.class, "discountType"));
					
					PreferentialPoliciesEnum preferentialPoliciesEnum = PreferentialPoliciesEnum.getEnum(parser.getString("preferentialPolicy"));
					entryModel.setPreferentialPolicy(preferentialPoliciesEnum);
					// 是否享受优惠政策
					if(PreferentialPoliciesEnum.NoTaxation == preferentialPoliciesEnum){
						entryModel.setHasPreferential(true);
					}
				
					entryModel.setVersionNo(parser.getString("versionNo"));
					// The line amount is the tax amount plus the detail amount, each passed
					// through isNullToZero; for example, taxAmount 6.00 and detailAmount 100.00
					// give 106.00.
					entryModel.setAmount(isNullToZero(entryModel.getTaxAmount()).add(isNullToZero(entryModel.getDetailAmount())));
					
					invoice.getEntry().add(entryModel);
				}
			}

		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}
	
	@Override
	protected String addnew() {
		// Returns the saved primary key as a string, or null when saving fails.
		String id = null;
		try {
			// 保存时关闭脚本权限校验
			ctx.put("disablePermissionForKScript", true);
			// Both context flags are removed in the finally block, so they do not stay on the
			// context after this save.
			ctx.put("isFromCPBC", true);
			IObjectPK pk = TollInvoiceFactory.getLocalInstance(ctx).save(model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
			
			// Failures add up across calls that share params. The first failure sets addNewFail to
			// code_number:message and the count to 1. Each later failure appends a new line and
			// increments the count, so two failures give two lines and an addNewFailNum of 2.
			String addNewFail = (String)params.getResultMap().get("addNewFail");
			Integer addNewFailNum = (Integer)params.getResultMap().get("addNewFailNum");
			
			if(StringUtils.isEmpty(addNewFail)){
				params.getResultMap().put("addNewFail", model.getInvoiceCode() + "_" + model.getInvoiceNo() + ":" + e.getMessage());
				params.getResultMap().put("addNewFailNum", 1);
			}else{
				StringBuffer totalBuffer = new StringBuffer();
				totalBuffer.append(addNewFail).append("\n");
				totalBuffer.append(model.getInvoiceCode() + "_" + model.getInvoiceNo() + ":");
				totalBuffer.append(e.getMessage());
				
				params.getResultMap().put("addNewFail", totalBuffer.toString());
				Map resultMap = params.getResultMap();
				resultMap.put("addNewFailNum", addNewFailNum.intValue() + 1);
			}
		} finally {
			ctx.remove("disablePermissionForKScript");
			ctx.remove("isFromCPBC");
		}
		return id;
	}

	@Override
	public String getBosType() {
		// init passes this to BOSObjectType.create to reach the invoice business object for the
		// lookup.
		return "0329A272";
	}
}

/*
 * Server-side operations for income invoices: confirming a batch as authenticated, and downloading
 * invoices grouped by company. checkConfirmReWrite updates the selected rows with one
 * parameterised UPDATE. It then runs the same id list through a grouped SUM query and reports the
 * count and totals under the caller's org id. billQueryDownload sends pooled requests to a
 * separate service and all others to parseDownloadInvoice, which calls the invoice factory's
 * download and folds the invoices it gets back into a caller-supplied totalMap. That map is both
 * input and output, so repeated calls build up results in it.
 */
package com.dornemex.eas.tm.im.common.comm.app;

import com.google.gson.internal.LinkedTreeMap;
import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONUtils;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.assistant.PeriodFactory;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.common.comm.msg.result.CertificateInvoiceResult;
import com.dornemex.eas.tm.im.common.comm.msg.result.IncomeInvoiceDownloadResult;
import com.dornemex.eas.tm.im.common.comm.service.util.IncomeInvoicePwyHelper;
import com.dornemex.eas.tm.im.param.TaxNoSumResult;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.invoice.PoolDownloadInvoiceServerService;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class IncomeInvoiceReWriteFacadeControllerBean extends
		AbstractIncomeInvoiceReWriteFacadeControllerBean {
	
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.im.common.comm.app.IncomeInvoiceReWriteFacadeControllerBean");
	

	/**
	 * Marks the given invoices as authenticated by the current user as of today and returns a
	 * one-entry map from orgid to a CertificateInvoiceResult holding the count and the totals.
	 */
	public Map checkConfirmReWrite(Context ctx, List invoices, String orgid, Map params) throws BOSException, EASBizException{
		String periodNumber = null;
		if(params != null){
			// periodNumber is expected as yyyyMM text and is read by position further down.
			periodNumber = (String)params.get("periodNumber");
		}
		UserInfo authenticator = (UserInfo)ContextUtil.getCurrentUserInfo(ctx);
		String authenticatorDate = (new SimpleDateFormat("yyyy-MM-dd")).format(new Date());
		
		Set billIds = new HashSet();
		IncomeInvoiceInfo invoice = null;
		// Elements can be loaded invoice objects or Gson-parsed JSON maps carrying an "id" key;
		// any other element type is skipped, and the set drops duplicate ids.
		for(Iterator it=invoices.iterator();it.hasNext();){
			Object value=it.next();
			if(value instanceof IncomeInvoiceInfo){
				invoice = (IncomeInvoiceInfo)value;
				billIds.add(invoice.getId().toString());
			}else if(value instanceof com.google.gson.internal.LinkedTreeMap){
				com.google.gson.internal.LinkedTreeMap map = (com.google.gson.internal.LinkedTreeMap)value; 
				billIds.add(map.get("id").toString());
			}
		}
		// One placeholder per distinct id; the SELECT below reuses this string and idParams, so
		// both statements cover the same rows in the same order.
		String placeholders = buildPlaceholders(billIds.size());
		Object[] idParams = billIds.toArray();
		// Parameters must be added in the order their ? marks appear: authenticator id, then the
		// optional period id, then the invoice ids.
		List sqlParams = new ArrayList();
		StringBuffer sql = new StringBuffer();
		sql.append("update T_IM_IncomeInvoice set fauthenticateStatus = '2' ,FAuthenticatorID = ?");
		sqlParams.add(authenticator.getId().toString());
		// Today's date is spliced into the SQL as a literal rather than bound as a parameter.
		sql.append(",").append("FAuthenticateDate= to_date('").append(authenticatorDate).append("')");
		sql.append(",").append("FAuthenticateWay = '0' ");
		sql.append(",").append("FAuthenticateType = '0' ");
		// The literal text "null" counts as an absent period, so no FBelongTaxPeriodID is written
		// in that case.
		if(!StringUtils.isEmpty(periodNumber) && !"null".equals(periodNumber)){
			SelectorItemCollection selector = new SelectorItemCollection();
			selector.add(new SelectorItemInfo("accountPeriodType.id"));
			CompanyOrgUnitInfo companyOrgUnitInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(orgid), selector);
			// Example: "202403" gives year 2024 and period 3; a value shorter than six characters
			// makes substring throw.
			int year  = Integer.parseInt(periodNumber.substring(0, 4));
			int number = Integer.parseInt(periodNumber.substring(4,6));
			// The period is resolved against the company's accounting period type, which is why
			// only accountPeriodType.id is selected above.
			PeriodInfo periodInfo = PeriodFactory.getLocalInstance(ctx).getPeriodInfo(year,number,companyOrgUnitInfo.getAccountPeriodType());
			String periodId = periodInfo.getId().toString();
			sql.append(",").append("FBelongTaxPeriodID = ?");
			sqlParams.add(periodId);
		}
		sql.append(" where fid in (").append(placeholders).append(")");
		for(int i = 0; i < idParams.length; i++){
			sqlParams.add(idParams[i]);
		}
		DbUtil.execute(ctx, sql.toString(), sqlParams.toArray());
		// Clears the buffer so it can be reused for the summary query.
		sql.setLength(0);
		sql.append(" SELECT invoice.FCompanyId,");
		sql.append(" SUM(FTax) as totalTax,SUM(FAmount) as totalAmount ");
		sql.append(" FROM T_IM_IncomeInvoice invoice LEFT JOIN T_ORG_Company company ON invoice.FCompanyId = company.Fid");
		sql.append(" WHERE invoice.FID in (").append(placeholders).append(")");
		sql.append(" GROUP BY invoice.FCompanyId");
		// Bound with idParams only, because the update's authenticator and period parameters have
		// no placeholders in this query.
		IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), idParams);
		CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(orgid));
		Map retMap = new HashMap();
		CertificateInvoiceResult result = new CertificateInvoiceResult();
		result.setCompany(company);
		result.setSuccessCount(0);
		result.setTotalAmount(BigDecimal.ZERO);
		result.setTotalTax(BigDecimal.ZERO);
		try {
			// Only the first grouped row is read. When a row exists, the success count is the
			// number of distinct ids submitted, not a count from the database; with no row, the
			// zeros set above remain.
			if(rs.next()){
				result.setSuccessCount(billIds.size());
				result.setTotalAmount(rs.getBigDecimal("totalAmount"));
				result.setTotalTax(rs.getBigDecimal("totalTax"));
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		retMap.put(orgid, result);
		return retMap;
	}

	/**
	 * Example: a count of 3 yields "?,?,?" and a count of 0 yields an empty string.
	 */
	private static String buildPlaceholders(int count){
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < count; i++){
			if(i > 0){
				sb.append(",");
			}
			sb.append("?");
		}
		return sb.toString();
	}

	
	/**
	 * Requests that IncomeInvoicePwyHelper.isPoolDownload accepts go to a new
	 * PoolDownloadInvoiceServerService; all others use parseDownloadInvoice.
	 */
	public Map billQueryDownload(Context ctx, Map params) throws BOSException, EASBizException{
		if(IncomeInvoicePwyHelper.isPoolDownload(params)){//池化查询
			PoolDownloadInvoiceServerService poolDownloadInvoiceServerService = new PoolDownloadInvoiceServerService();
			return poolDownloadInvoiceServerService.parseDownloadInvoice(ctx, params);
		}else{//正常查询与下载
			return parseDownloadInvoice(ctx, params);
		}
	}
	
	protected Map parseDownloadInvoice(Context ctx, Map params) throws BOSException, EASBizException{
		logger.info("com.dornemex.eas.tm.im.common.comm.app.IncomeInvoiceReWriteFacadeControllerBean.billQueryDownload");
		//调用下载接口，下载发票到EAS中，然后把下载回来的发票按照公司分组返回
		String orgid = (String)params.get("orgid");
		// Results from earlier calls may arrive here, and they are added to rather than replaced.
		Map totalMap  = (Map)params.get("totalMap");
		if(totalMap == null){
			totalMap = new HashMap();
		}
		TaxNoSumResult sumRet = null;
		// sumRet may arrive as the typed object or, after a JSON round trip, as a plain Map, which
		// is turned back into the type by serialising and reparsing it.
		if(params.get("sumRet") instanceof TaxNoSumResult){
			sumRet = (TaxNoSumResult) params.get("sumRet");
		}else if(params.get("sumRet") instanceof Map){
			sumRet = (TaxNoSumResult)JSONUtils.convertJsonToObject(ctx, JSONUtils.convertObjectToJson(ctx,(Map)params.get("sumRet"))  , TaxNoSumResult.class);
		}
		
		Set companySet = new HashSet();
		if(sumRet != null){
			companySet = sumRet.getCompanyMap().keySet();
		}else{
			companySet.add(orgid);
		}
		
		CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(orgid));
				Map ret = null;
				try{
					// On any exception the error message is recorded on the company's result and
					// the map is returned at once, skipping the grouping below.
					ret = IncomeInvoiceFactory.getLocalInstance(ctx).downLoadInvoice(params);
				}catch(Exception e){
					logger.error(e.getMessage(),e);
					if(totalMap.containsKey(company.getId().toString())){
						// An entry found under the company id gets the message and is also stored
						// under orgid.
						IncomeInvoiceDownloadResult result = (IncomeInvoiceDownloadResult)totalMap.get(company.getId().toString());
						result.getErrMsgList().add(e.getMessage());
						totalMap.put(orgid, result);
						return totalMap;
					}else{
						IncomeInvoiceDownloadResult result = new IncomeInvoiceDownloadResult();
						result.setCompany(company);
						result.getErrMsgList().add(e.getMessage());
						totalMap.put(orgid, result);
						return totalMap;
					}
				}
				CoreBaseCollection invoiceColl = (CoreBaseCollection)ret.get("invoiceColl");
				IncomeInvoiceInfo invoiceInfo = null;
				// With no invoices, an empty result is still placed under orgid, unless an entry
				// already exists under the company id.
				if(invoiceColl.size()==0){
					if(!totalMap.containsKey(company.getId().toString())){
						IncomeInvoiceDownloadResult result = new IncomeInvoiceDownloadResult();
						result.setCompany(company);
						totalMap.put(orgid, result);
					}
				}
				
				for(int i=0;i<invoiceColl.size();i++){
					invoiceInfo = (IncomeInvoiceInfo)invoiceColl.get(i);
					// Grouping uses each invoice's own company, which can differ from orgid, so
					// results are keyed by that company's id.
					company = invoiceInfo.getCompany();
					if(totalMap.containsKey(company.getId().toString())){
						IncomeInvoiceDownloadResult result = (IncomeInvoiceDownloadResult)totalMap.get(company.getId().toString());
						result.add(invoiceInfo);
					}else{
						IncomeInvoiceDownloadResult result = new IncomeInvoiceDownloadResult();
						result.setCompany(company);
						result.add(invoiceInfo);
						totalMap.put(company.getId().toString(), result);
					}
					
					//状态发生变化的发票，记录其业务单据类型
					Object statusChaged = null;
					
					// Invoices flagged statusChaged get an extra key BizBillType_<code>_<number>.
					// Its value is the bill's BOS type when it matches one of the two types tested
					// below, and an empty string otherwise.
					statusChaged = invoiceInfo.get("statusChaged");
					if(statusChaged != null && Boolean.parseBoolean(statusChaged.toString())){
						if(invoiceInfo.getBizBillType() == null){
							totalMap.put("BizBillType_"+invoiceInfo.getInvoiceCode()+"_"+invoiceInfo.getInvoiceNumber(), "");
						}else if("4A44F49F".equals(invoiceInfo.getBizBillType().getBillBosType())){
							totalMap.put("BizBillType_"+invoiceInfo.getInvoiceCode()+"_"+invoiceInfo.getInvoiceNumber(), "4A44F49F");
						}else if("48DA3A71".equals(invoiceInfo.getBizBillType().getBillBosType())){
							totalMap.put("BizBillType_"+invoiceInfo.getInvoiceCode()+"_"+invoiceInfo.getInvoiceNumber(), "48DA3A71");
						}else{
							totalMap.put("BizBillType_"+invoiceInfo.getInvoiceCode()+"_"+invoiceInfo.getInvoiceNumber(), "");
						}
					}
				}
		// A Boolean under invoiceDataIsNull tells the caller the result set was empty; it sits
		// alongside the company results.
		if(ret.get("invoiceDataIsNull") != null){//表示结果集为空
			totalMap.put("invoiceDataIsNull", true);
		}
        // The returned map mixes result objects keyed by company id, string markers keyed
        // BizBillType_..., and possibly that Boolean, so readers must check the key or the value
        // type.
        return totalMap;
	}
	
	

}

/*
 * Maps a JSON invoice-download response into income invoice objects covering header amounts, check
 * and authentication state, and invoice status, without detail lines. parse reads orgid and
 * retInfo from the params map and, when errcode equals the success code, passes each element of
 * the invoice array to parseHead, keeping the non-null results. parseHead accepts only fplx "01".
 * It updates the invoice returned by the code-and-number lookup, then sets the company, amounts,
 * check and authentication data, status and fixed type values.
 */
package com.dornemex.eas.tm.im.common.comm.msg.parser;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IncomeAuthenticateEnum;
import com.dornemex.eas.tm.im.IncomeAuthenticateStatusEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.InvResourceType;

import java.util.Map;

/**
 *@descrip 收票管理，进项发票下载解析
 */
@Deprecated
public class IncomeInvoiceDownloadNoAuthBillParser extends AbstractIncomeInvoiceParser {
	@Override
	public IncomeInvoiceCollection parse(Context ctx, @SuppressWarnings("rawtypes") Map params) throws BOSException, EASBizException, JSONException {
		String orgid = (String)params.get("orgid");
		String retInfo = (String)params.get("retInfo");
		JSONObject dataJson = new JSONObject(retInfo);
		IncomeInvoiceCollection invoiceColl = new IncomeInvoiceCollection();
		
		String errcode = getStringValue(dataJson, "errcode");
		// Any other errcode returns an empty collection.
		if (getSuccessCode().equals(errcode)) {//发票下载成功
			JSONArray jsonArray = getJSONArray(dataJson, "invoice");
			int size = jsonArray.length();
			for (int i = 0; i < size; i++) {
				//数据封装
				IncomeInvoiceInfo invoiceInfo = parseHead(ctx, orgid, jsonArray.getJSONObject(i));
				if (null != invoiceInfo) {
					invoiceColl.add(invoiceInfo);
				}
			}
		}
		return invoiceColl;
	}
	/**
	 * Returns null for any fplx other than "01", which parse then drops; otherwise it fills and
	 * returns the looked-up invoice.
	 */
	private IncomeInvoiceInfo parseHead(Context ctx, String orgid, JSONObject invoiceObject) throws BOSException, EASBizException {
		//仅处理发票类型为01的发票
		if (!"01".equals(getStringValue(invoiceObject, "fplx"))) {
			return null;
		}
		
		String invoiceCode = getStringValue(invoiceObject, "fpdm");
		String invoiceNumber = getStringValue(invoiceObject, "fphm");
		
		//判断是否存在，存在取出，不存在新建。
		IncomeInvoiceInfo invoiceInfo = getIncomeInvoiceInfo(ctx, invoiceCode, invoiceNumber);
		
		invoiceInfo.setInvoiceCode(invoiceCode);
		invoiceInfo.setInvoiceNumber(invoiceNumber);
		// The bill number is code and number joined by an underscore, e.g. code 1234 and number
		// 5678 give 1234_5678.
		invoiceInfo.setNumber(invoiceInfo.getInvoiceCode() + "_" + invoiceInfo.getInvoiceNumber());
		invoiceInfo.setBizDate(getDateValue(getStringValue(invoiceObject, "kprq")));
		invoiceInfo.setBillingCompany(getStringValue(invoiceObject, "xhf_mc"));
		invoiceInfo.setAmount(getBigDecimalValue(getStringValue(invoiceObject, "jshj")));
		invoiceInfo.setTax(getBigDecimalValue(getStringValue(invoiceObject, "se")));
		// The total is derived here rather than read: the amount from jshj plus the tax from se,
		// e.g. 100 and 13 give 113.
		invoiceInfo.setAmountTax(invoiceInfo.getAmount().add(invoiceInfo.getTax()));

		// sf_gx drives the check flag and gx_sj its date, independently of the authentication
		// branch below.
		invoiceInfo.setIsCheck(getBooleanValue(getStringValue(invoiceObject, "sf_gx")));
		invoiceInfo.setCheckDate(getDateValue(getStringValue(invoiceObject, "gx_sj")));
		invoiceInfo.setTaxNumber(getStringValue(invoiceObject, "xhf_nsrsbh"));
		
		String invoiceTypeSign = getStringValue(invoiceObject, "fplx");
		if (invoiceTypeSign != null && "04".equals(invoiceTypeSign)) {
			invoiceInfo.setTmInvoiceType(TMInvoiceType.INVOICETYPE_TOLL);
		}
		
		// sf_gxrz is tested before sf_smrz, so when both are true the invoice is recorded as
		// manual authentication with the gx_rzsj date. When neither is true, only the status is
		// set to unauthorized, and the date and way keep their stored values.
		if (this.getBooleanValue(getStringValue(invoiceObject, "sf_gxrz"))){//是否勾选认证	
			invoiceInfo.setAuthenticateDate(getDateValue(getStringValue(invoiceObject, "gx_rzsj")));//勾选时间
			invoiceInfo.setAuthenticateWay(IncomeAuthenticateEnum.MANUAL);//手工认证
			invoiceInfo.setAuthenticateStatus(IncomeAuthenticateStatusEnum.PASSED);
		}else if (this.getBooleanValue(getStringValue(invoiceObject, "sf_smrz"))) {//是否扫码认证		
			invoiceInfo.setAuthenticateDate(getDateValue(getStringValue(invoiceObject, "sm_rzsj")));//扫码认证时间
			invoiceInfo.setAuthenticateWay(IncomeAuthenticateEnum.SCAN);//扫码认证
			invoiceInfo.setAuthenticateStatus(IncomeAuthenticateStatusEnum.PASSED);
		}else{
			invoiceInfo.setAuthenticateStatus(IncomeAuthenticateStatusEnum.UNAUTHORIZED);//未认证
		}
		
		CompanyOrgUnitInfo companyInfo = CompanyOrgUnitFactory.getLocalInstance(ctx).getCompanyOrgUnitInfo(new ObjectUuidPK(orgid));
		invoiceInfo.setCompany(companyInfo);
		
		// fpzt codes 0 to 8 each map to one status value; any other value, including null, leaves
		// the stored status unchanged.
		String state = getStringValue(invoiceObject, "fpzt");
		if ("0".equals(state)) {
			invoiceInfo.setStatus(IncomeStatusEnum.NORMAL);
		} else if ("1".equals(state)) {
			invoiceInfo.setStatus(IncomeStatusEnum.LOSECONTROL);
		} else if ("2".equals(state)) {
			invoiceInfo.setStatus(IncomeStatusEnum.CANCEL);
		} else if ("3".equals(state)) {
			invoiceInfo.setStatus(IncomeStatusEnum.CREDIT);
		} else if ("4".equals(state)) {
			invoiceInfo.setStatus(IncomeStatusEnum.UNUSUAL);
		} else if ("5".equals(state)) {
			invoiceInfo.setStatus(IncomeStatusEnum.UNNORMAL);
		} else if ("6".equals(state)) {
			invoiceInfo.setStatus(IncomeStatusEnum.UNCONFIRMRED);
		} else if ("7".equals(state)) {
			invoiceInfo.setStatus(IncomeStatusEnum.PARTLYRED);
		} else if ("8".equals(state)) {
			invoiceInfo.setStatus(IncomeStatusEnum.FULLRED);
		}
		
		// Fixed values are applied to every accepted invoice; unlike the detail parser, the in-tax
		// flag is not set here.
		invoiceInfo.setInvoiceType(PayInvoiceTypeEnum.VALUEADDEDTAXINV);
		invoiceInfo.setResourceType(InvResourceType.INV_DOWNLOAD);
		invoiceInfo.setCurrentAccountType(CurrentAccountType.SUPPLIER);

		return invoiceInfo;
	}
}

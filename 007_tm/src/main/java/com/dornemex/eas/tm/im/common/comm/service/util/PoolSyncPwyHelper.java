/*
 * Builds the request maps for the Pwy sync calls that link business bills to invoices and record
 * vouchers. The three invoice-status builders start from the PwyHelper.getSfrz credential map and
 * copy bill fields out of PwyInvokeParam.getParams under the names the interface expects; for
 * example billId becomes bxd_key and taxNumber becomes tin. The voucher builders work from a
 * VoucherInfo or a plain map, and getVoucherInfoMap reads exactly the fields that
 * PoolSyncUtil.getVoucherSelectors loads.
 */
package com.dornemex.eas.tm.im.common.comm.service.util;

import com.dornemex.bos.Context;
import com.dornemex.eas.fi.gl.VoucherInfo;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.util.StringUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PoolSyncPwyHelper {
	
	
	/**
	 * 生成单据关联发票表请求参数
	 * @param ctx
	 * @param invokeParam
	 * @return
	 * @throws Exception
	 */
	public static Map getSaveInvoiceStatusMap(Context ctx,PwyInvokeParam invokeParam) throws Exception  {
		// Every value read here is cast to String, and fidArray to ArrayList, so params holding
		// other types fail with ClassCastException.
		Map params = invokeParam.getParams();
		String billId = (String) params.get("billId");
		String bizBillNumber = (String) params.get("bizBillNumber");
		String bizBillType = (String) params.get("bizBillType");
		String companyId = (String) params.get("companyId");
		String taxNumber = (String) params.get("taxNumber");
		String coverNumber = (String) params.get("coverNumber");
		ArrayList fidArray = (ArrayList) params.get("fidArray"); 
		Map paramMap = PwyHelper.getSfrz(invokeParam.getClientId(),invokeParam.getClientSecret());
		paramMap.put("billTypeId", bizBillType);
		paramMap.put("billnumber", bizBillNumber);
		paramMap.put("bxd_key", billId);
		paramMap.put("companyId", companyId);  
		paramMap.put("tin", taxNumber);			
		// coverNumber is sent only when non-empty; otherwise the key is absent from the request.
		if (!StringUtils.isEmpty(coverNumber)) {
			paramMap.put("coverNumber", coverNumber);
		}
		// The invoice ids are wrapped in a one-element list, giving data = [{fid: fidArray}].
		ArrayList dataArray = new ArrayList();			
		Map dataMap = new HashMap();
		dataMap.put("fid", fidArray);							  
		dataArray.add(dataMap);	
		paramMap.put("data", dataArray);
		// The current user's id is URL-encoded as UTF-8; the checked UnsupportedEncodingException
		// of URLEncoder.encode is why this method declares throws Exception.
		String userID = ContextUtil.getCurrentUserInfo(ctx).getId().toString();
		paramMap.put("eid",  URLEncoder.encode(userID, "UTF-8"));
		return paramMap;
	}

	/**
	 * 生成发票更新费用报销申请单状态参数
	 * @param invokeParam
	 * @return
	 */
	public static Map getUpdateInvoiceStatusMap(PwyInvokeParam invokeParam) {
		Map params = invokeParam.getParams();
		String billId = (String) params.get("billId");
		String bizBillNumber = (String) params.get("bizBillNumber");
		String bizBillType = (String) params.get("bizBillType");
		String companyId = (String) params.get("companyId");
		String taxNumber = (String) params.get("taxNumber");
		String expenseStatus = (String) params.get("expenseStatus");
		// Unlike the save builder, this map carries expenseStatus and the fixed ticketParam, and
		// has no data, eid or coverNumber.
		Map paramMap = PwyHelper.getSfrz(invokeParam.getClientId(), invokeParam.getClientSecret());
		paramMap.put("billTypeId",bizBillType);
		paramMap.put("billnumber", bizBillNumber);
		paramMap.put("bxd_key", billId);
		paramMap.put("companyId", companyId);  
		paramMap.put("tin", taxNumber);
		paramMap.put("expenseStatus", expenseStatus);
		paramMap.put("ticketParam", "1110");
		return paramMap;
	}

	/**
	 * 删除单据和票据关联关系
	 * @param invokeParam
	 * @return
	 */
	public static Map getDeleteInvoiceStatusMap(PwyInvokeParam invokeParam) {
		Map params = invokeParam.getParams();		
		String billId = (String) params.get("billId");
		String bizBillNumber = (String) params.get("bizBillNumber");
		String companyId = (String) params.get("companyId");
		String bizBillType = (String) params.get("bizBillType");
		// Unlike the other two bill builders, this one sends no tin.
		Map paramMap = PwyHelper.getSfrz(invokeParam.getClientId(), invokeParam.getClientSecret());
		paramMap.put("billTypeId",bizBillType);
		paramMap.put("billnumber", bizBillNumber);
		paramMap.put("bxd_key", billId);
		paramMap.put("companyId", companyId);
		paramMap.put("ticketParam", "1110");
		return paramMap;
	}

	/**
	 * 生成保存凭证请求参数，原样返回传入参数
	 * @param params
	 * @return
	 */
	public static Map getSaveVoucherMap(Map params) {
		// Returns the very same map instance, so later changes by the caller also change the
		// original params.
		return params;
	}
	
	/**
	 * 生成保存凭证信息请求参数
	 * @param voucherInfo
	 * @return
	 */
	public static Map getVoucherInfoMap(VoucherInfo voucherInfo) {
		Map voucherInfoMap = new HashMap();
		voucherInfoMap.put("vouchId", voucherInfo.getId().toString());
		voucherInfoMap.put("vouchNo", voucherInfo.getNumber());
		voucherInfoMap.put("resource","2");
		// The period number is turned into its string form, or an empty string when the voucher
		// has no period; the voucher id must be non-null or toString throws.
		voucherInfoMap.put("period",(voucherInfo.getPeriod()!=null?voucherInfo.getPeriod().getNumber()+"":""));
		voucherInfoMap.put("accountDate", CommUtil.formatDate(voucherInfo.getBookedDate()));
		voucherInfoMap.put("businessDate", CommUtil.formatDate(voucherInfo.getBizDate()));
		return voucherInfoMap;
	}

	/**
	 * 生成删除凭证请求参数
	 * @param params
	 * @return
	 */
	public static Map getDelVoucherMap(Map params) {
		// Renames voucherId to vouchId and voucherNumber to vouchNo; a missing key is put as null.
		Map paramMap = new HashMap();
		paramMap.put("vouchId", params.get("voucherId"));
		paramMap.put("vouchNo", params.get("voucherNumber"));
		paramMap.put("expenseIdArray", params.get("expenseIdArray"));
		return paramMap;
	}
}

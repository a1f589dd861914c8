/*
 * Server-side handlers for a used-car invoice request, each taking a context, an output map and an
 * input map. Every handler reads string values from params by fixed keys, delegates to a factory
 * or facade local instance, and writes its outcome into result. The handlers share no state and
 * need no call order. The check and adjust handlers catch EASBizException and store its message
 * under "errorMsg" instead of throwing. BOSException and any other failure still reach the caller.
 */
package com.dornemex.eas.tm.im.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONUtils;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqFacadeFactory;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqFactory;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.common.app.service.IMBizService;
import com.dornemex.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class UsedCarInvoiceReqBizService extends IMBizService {
	
	// 获取客户的纳税人信息
	public void getCustomerTaxInfo(Context ctx, Map result, Map params) throws EASBizException, BOSException {
		// companyId is forwarded as read, even when missing; only customerId decides whether the
		// lookup runs.
		String companyId = (String) params.get("companyId");
		String customerId = (String) params.get("customerId");
		CustomerTaxInfo customerTax = null;
		// With an empty or missing customer id no lookup is made, and "customerTax" is still put
		// into result with a null value.
		if(!StringUtils.isEmpty(customerId)) {
			Map map = new HashMap();
			map.put("isVehicle", "1");
			map.put("companyId", companyId);
			map.put("customerId", customerId);
			Map retValue = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(map);
			// The tax record is taken from the "value" entry of the returned map; the cast fails
			// if that entry holds another type.
			customerTax = (CustomerTaxInfo) retValue.get("value");
		}
		result.put("customerTax", customerTax);
	}
	
	// 调整分录
	public void adjustEntries(Context ctx, Map result, Map params) throws EASBizException, BOSException {
		// Both building the key and parsing the JSON model sit inside the try, but only
		// EASBizException is caught, so other failures from them propagate.
		try {
			IObjectPK pk = new ObjectUuidPK((String) params.get("pk"));
			UsedCarInvoiceReqInfo model = (UsedCarInvoiceReqInfo) JSONUtils.convertJsonToObject(ctx, (String) params.get("model"), UsedCarInvoiceReqInfo.class);
			UsedCarInvoiceReqFactory.getLocalInstance(ctx).adjustEntries(pk, model);
		} catch (EASBizException e) {
			// The business error becomes an entry rather than an exception, so a result without
			// "errorMsg" means the adjustment went through.
			result.put("errorMsg", e.getMessage());
		}
	}
	
	// 开具发票前检查
	public void checkBeforeInvoice(Context ctx, Map result, Map params) throws EASBizException, BOSException {
		Map ret = UsedCarInvoiceReqFacadeFactory.getLocalInstance(ctx).checkBeforeInvoice(params);
		// putAll copies every entry the facade returns, replacing any same-named key already in
		// result.
		result.putAll(ret);
	}
	
	// 打印前检查
	public void checkBeforePrint(Context ctx, Map result, Map params) throws EASBizException, BOSException {
		Map ret = UsedCarInvoiceReqFacadeFactory.getLocalInstance(ctx).checkBeforePrint(params);
		result.putAll(ret);
	}
	
	// 复制前检查
	public void checkBeforeCopy(Context ctx, Map result, Map params) throws EASBizException,BOSException {
		String billID = (String) params.get("billID");
		try {
			// The check returns nothing; a pass leaves result untouched, and a failure is reported
			// only through "errorMsg".
			UsedCarInvoiceReqFactory.getLocalInstance(ctx).checkBeforeCopy(billID);
		} catch (EASBizException e) {
			result.put("errorMsg", e.getMessage());
		}
	}
		
	// 调整分录前检查
	public void checkBeforeAdjustEntries(Context ctx, Map result, Map params) throws EASBizException,BOSException {
		String billID = (String) params.get("billID");
		try {
			// Uses the same "billID" key and error handling as the copy and edit checks.
			UsedCarInvoiceReqFactory.getLocalInstance(ctx).checkBeforeAdjustEntries(billID);
		} catch (EASBizException e) {
			result.put("errorMsg", e.getMessage());
		}
	}
		
	// 编辑前检查
	public void checkBeforeEdit(Context ctx, Map result, Map params) throws EASBizException,BOSException {
		String billID = (String) params.get("billID");
		try {
			UsedCarInvoiceReqFactory.getLocalInstance(ctx).checkBeforeEdit(billID);
		} catch (EASBizException e) {
			result.put("errorMsg", e.getMessage());
		}
	}

}

/*
 * Turns map-based requests into calls on the customer mailing, customer tax and invoice facades.
 * Each method takes the remote instance when the map has no "ctx" entry, and otherwise a local
 * instance bound to that context. Mail and tax lookups return the facade's map, with the mail
 * lookup adding a "value" entry. makeInvoice copies named keys into a MakeInvoiceParam and
 * flattens the InvoiceRespInfo into a plain map.
 */
package com.dornemex.eas.tm.im.util.invoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IIMInvoiceFacade;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceRespInfo;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.basedata.CustomerMailingEntryInfo;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerTaxFactory;
import com.dornemex.eas.tm.im.util.invoice.interfaces.IMakeInvoiceService;

import java.util.HashMap;
import java.util.Map;

public class MakeInvoiceService implements IMakeInvoiceService {
	/**
	 * 获取默认邮件地址信息
	 */
	@Override
	public Map getDefaultCustomerMailInfo(Map params) throws EASBizException, BOSException {
		// This empty map is replaced by the facade result in both branches below, so the returned
		// map is whatever the facade built.
		Map ret = new HashMap();
		Map<String,String> param = (Map<String,String>)params.get("param");
		Context ctx = (Context)params.get("ctx");
		CustomerMailingEntryInfo defaultEntry = null;
		if (ctx == null) {
			// Only the inner "param" map is sent to the facade; the outer map is used just to
			// carry it and the context.
			ret = CustomerMailingFactory.getRemoteInstance().getDefaultCustomerMailInfo(param);
		} else {
			ret = CustomerMailingFactory.getLocalInstance(ctx).getDefaultCustomerMailInfo(param);
		}
		// When the facade gives no "defaultEntry", "value" is still put, with null, so callers can
		// read "value" without checking for the key.
		if (ret.get("defaultEntry") != null) {
			defaultEntry = (CustomerMailingEntryInfo)ret.get("defaultEntry");
		}
		ret.put("value", defaultEntry);
		return ret;
	}

	@Override
	public Map getDefaultCustomerTaxInfo(Map params) throws EASBizException, BOSException {
		Map ret = new HashMap();
		Context ctx = (Context)params.get("ctx");
		if (ctx == null) {
			// Unlike the mail lookup, the whole params map is forwarded as it is, "ctx" entry
			// included.
			ret = CustomerTaxFactory.getRemoteInstance().getCustomerTaxInfo(params);
		} else {
			ret = CustomerTaxFactory.getLocalInstance(ctx).getCustomerTaxInfo(params);
		}
		return ret;
	}

	@Override
	public Map makeInvoice(Map params) throws EASBizException, BOSException {
		Context ctx = (Context)params.get("ctx");
		String ids = (String)params.get("ids");
		String invoiceType = (String)params.get("invoiceType");
		Boolean isPrint = (Boolean)params.get("isPrint");
		Boolean isReq = (Boolean)params.get("isReq");
		Map ruleIDs = (Map)params.get("ruleIDs");
		String srcBosType = (String)params.get("srcBosType");
		String srcSystem = (String)params.get("srcSystem");
		Map otherParams = (Map)params.get("otherParams");
		MakeInvoiceParam param = new MakeInvoiceParam();
		param.setBilBillIds(ids);
		param.setInvoiceType(invoiceType);
		param.setPrint(isPrint);
		param.setReq(isReq);
		param.setRuleIDs(ruleIDs);
		param.setSrcBosType(srcBosType);
		param.setSrcSystem(srcSystem);
		param.setOtherParams(otherParams);
		// A null context selects the remote facade, the same rule as the two lookups above.
		IIMInvoiceFacade iimInvoiceFacade = ctx == null ? IMInvoiceFacadeFactory.getRemoteInstance() : IMInvoiceFacadeFactory.getLocalInstance(ctx);
		InvoiceRespInfo resp = iimInvoiceFacade.makeInvoice(param);
		Map retMap = new HashMap();
		retMap.put("mkfailBillIds", resp.getMkFailBills());
		retMap.put("mkSucessIds", resp.getMkSucessBillIds());
		retMap.put("bizFailBills", resp.getBizFailBills());
		String errorMsg = resp.getErrorMsg();
		// Each CRLF-separated line becomes one array element, while allErrorMsg keeps the whole
		// text for HTML display; "A\r\nB" gives ["A","B"] and "A<br/>B".
		String[] errMsgList = errorMsg.split("\r\n");
		retMap.put("errorMsg", errMsgList);
		retMap.put("allErrorMsg", errorMsg.replace("\r\n", "<br/>"));
        return retMap;
	}

}

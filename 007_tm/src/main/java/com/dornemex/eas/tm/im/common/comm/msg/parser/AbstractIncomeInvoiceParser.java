/*
 * Shared helpers for parsers that turn platform invoice data into income invoice records. They map
 * code strings to status, check-state and invoice-type enums, and decide whether a parsed invoice
 * should be dropped. Filtering reads the status from params itself and the numbers and types from
 * its pwyData map. It applies only when the request names no specific invoice.
 */
package com.dornemex.eas.tm.im.common.comm.msg.parser;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.tm.common.invoicePool.CheckStateEnum;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.util.StringUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractIncomeInvoiceParser extends AbstractParser{

	/**
	 * Looks up an invoice by code and number, loading entries, check records and non-compliant
	 * details. Only the first match is used, and with no match a new empty IncomeInvoiceInfo is
	 * returned, never null.
	 */
	@Deprecated
	protected IncomeInvoiceInfo getIncomeInvoiceInfo(Context ctx,String invoiceCode,String invoiceNumber) throws BOSException{
		IncomeInvoiceInfo invoiceInfo =new IncomeInvoiceInfo();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		filter.getFilterItems().add(new FilterItemInfo("invoiceCode", invoiceCode,CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("invoiceNumber", invoiceNumber,CompareType.EQUALS));
		view.setFilter(filter);
		SelectorItemCollection sic=new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("entries.*"));
		sic.add(new SelectorItemInfo("checkAbs.*"));
		sic.add(new SelectorItemInfo("nonCompliantInvoice.*"));
		sic.add(new SelectorItemInfo("nonCompliantInvoice.entry.*"));
		sic.add(new SelectorItemInfo("nonCompliantInvoice.entry.nonCompliantType.*"));
		view.setSelector(sic);
		IncomeInvoiceCollection coll=null;
		coll=IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
		if (coll!=null && coll.size()>0) {
			invoiceInfo=coll.get(0);
		}
		return invoiceInfo;
	}
	/**
	 * Codes 0 to 8 map as noted below; any other value, including null, falls back to NORMAL.
	 */
	protected IncomeStatusEnum getIncomeStatusEnum(String value) {
		//0：正常 1：失控 2：作废  3：红冲 4：异常 5：不正常 6：未确认红字确认单  7：部分红冲 8：全红
		if ("0".equals(value)) {
			return IncomeStatusEnum.NORMAL;
		}else if ("1".equals(value)) {
			return IncomeStatusEnum.LOSECONTROL;
		}else if ("2".equals(value)) {
			return IncomeStatusEnum.CANCEL;
		}else if ("3".equals(value)) {
			return IncomeStatusEnum.CREDIT;
		}else if ("4".equals(value)) {
			return IncomeStatusEnum.UNUSUAL;
		}else if ("5".equals(value)) {
			return IncomeStatusEnum.UNNORMAL;
		}else if ("6".equals(value)) {
			return IncomeStatusEnum.UNCONFIRMRED;
		}else if ("7".equals(value)) {
			return IncomeStatusEnum.PARTLYRED;
		}else if ("8".equals(value)) {
			return IncomeStatusEnum.FULLRED;
		}
		return IncomeStatusEnum.NORMAL;
	}
	/**
	 * Only "0" yields Unchecked.
	 */
	protected CheckStateEnum getCheckStateEnum(String value) {
		if ("0".equals(value)) {
			return CheckStateEnum.Unchecked;
		}else if ("1".equals(value)) {
			return CheckStateEnum.Checked;
		}
		//默认为已勾选
		return CheckStateEnum.Checked;
	}
	/**
	 * Codes 3 and 5 both map to COMMONINVOICE, and any other code returns null, so callers must
	 * handle a missing type.
	 */
	public PayInvoiceTypeEnum getInvoiceType(String value) {
		if ("1".equals(value)) {
			return PayInvoiceTypeEnum.ELECTRONICINVOICE;
		}else if ("2".equals(value)) {
			return PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE;
		}else if ("3".equals(value)) {
			return PayInvoiceTypeEnum.COMMONINVOICE;
		}else if ("4".equals(value)) {
			return PayInvoiceTypeEnum.VALUEADDEDTAXINV;
		}else if ("5".equals(value)) {
			return PayInvoiceTypeEnum.COMMONINVOICE;
		}
		return null;
	}
	
	/**
	 * Returns true when the invoice should be dropped. Status is checked first, and type only if
	 * the status check keeps it. Example: status "0,1" with no invoice numbers given, and an
	 * invoice whose status value is "2", is dropped by status alone.
	 */
	protected boolean filterInvoice(IncomeInvoiceInfo invoice, Map params){
		Map filterMap = getFilterMap(params);
		
		//没有发票抬头信息，不过滤发票
		if(filterMap == null) {
			return false;
		}
		
		if(!filterInvoiceStatus(invoice, filterMap)) {
			if(filterInvoiceType(invoice, filterMap)) {
				return true;
			}
		}else {
			return true;
		}
		
		
		return false;
	}
	/**
	 * Returns null when params has no pwyData map, which disables filtering; status is taken from
	 * params, and the other keys from pwyData.
	 */
	protected Map getFilterMap(Map params){
		Map pwyData = (Map) params.get("pwyData");
		if(pwyData == null) {
			return null;
		}
		Map filterMap = new HashMap();
		filterMap.put("invoiceNumber",pwyData.get("invoiceNumber"));
		filterMap.put("invoiceCode",pwyData.get("invoiceCode"));
		filterMap.put("invoiceNo",pwyData.get("invoiceNo"));
		filterMap.put("status",params.get("status"));
		filterMap.put("invoiceTypes",pwyData.get("invoiceTypes"));
		
		return filterMap;
	}
	protected boolean filterInvoiceStatus(IncomeInvoiceInfo invoice, Map filterMap){
		
		String invoiceNumber = (String) filterMap.get("invoiceNumber");
		//发票代码invoiceCode不为空时，优先取发票代码过滤
		if(!StringUtils.isEmpty((String)filterMap.get("invoiceCode"))){
			invoiceNumber = (String) filterMap.get("invoiceCode");
		}
		String invoiceNo = (String) filterMap.get("invoiceNo");
		String status = (String) filterMap.get("status");
		
		//指定状态且不指定单号时，按状态过滤
		if (!StringUtils.isEmpty(status) && StringUtils.isEmpty(invoiceNumber) && StringUtils.isEmpty(invoiceNo)) {
			if(!status.contains(invoice.getStatus().getValue())){
				return true;
			}
		}
		
		return false;
	}
	protected boolean filterInvoiceType(IncomeInvoiceInfo invoice, Map filterMap){
		String invoiceNumber = (String) filterMap.get("invoiceNumber");
		//发票代码invoiceCode不为空时，优先取发票代码过滤
		if(!StringUtils.isEmpty((String)filterMap.get("invoiceCode"))){
			invoiceNumber = (String) filterMap.get("invoiceCode");
		}
		String invoiceNo = (String) filterMap.get("invoiceNo");
		String invoiceTypes = (String) filterMap.get("invoiceTypes");
		
		// An invoice without a type is never dropped by type.
		if(invoice.getTmInvoiceType() == null) {
			return false;
		}

		//不为空、不指定单号时过滤
		if(!StringUtils.isEmpty(invoiceTypes) && StringUtils.isEmpty(invoiceNumber) && StringUtils.isEmpty(invoiceNo)) {
			String invoiceType = invoice.getTmInvoiceType().getValue();
			// invoiceTypes is comma-separated, and each item is matched exactly. For example,
			// "1,3" keeps types 1 and 3 and drops 2, and spaces around commas are not trimmed.
			List<String> invoiceTypeList = Arrays.asList(invoiceTypes.split(","));
			if (!invoiceTypeList.contains(invoiceType)) {
				return true;
			}
		}
		
		return false;
	}
}

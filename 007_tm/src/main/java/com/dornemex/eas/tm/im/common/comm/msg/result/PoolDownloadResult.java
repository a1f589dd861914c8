/*
 * Tallies pool invoices and bills by invoice type code. add reads the object's type, then picks
 * the fields to total and the entry collection to count for that type. It stores each object's
 * values under its id in a nested map of type to id to field. merge combines another result's
 * nested maps, and calculate rebuilds a per-type total map. getTotalFields and getEntryName fix
 * which fields and entry property apply to each type code.
 */
package com.dornemex.eas.tm.im.common.comm.msg.result;

import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.tm.common.invoicePool.InvoiceBaseInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PoolDownloadResult extends DownloadResult{

	/**
	 * BILL_COUNT appears only in the total maps; BILLENTRY_COUNT appears both in each bill's map
	 * and in the totals.
	 */
	public static final String BILL_COUNT = "billCount";
	

	public static final String BILLENTRY_COUNT = "billEntryCount";

	
	/** 发票类型单据Map<String-发票类型,Map<String-单据ID,Map<String-合计字段,BigDecimal-合计金额>>>*/
	private Map<String, Map<String, Map<String, BigDecimal>>> invoiceTypeBillMap = new HashMap<String, Map<String,Map<String,BigDecimal>>>();
	
	/** 发票类型单据Map<String-发票类型,Map<String-合计类型,BigDecimal-合计金额>>*/
	private Map<String, Map<String, BigDecimal>> invoiceTypeTotalMap = new HashMap<String, Map<String,BigDecimal>>();
	
	/**
	 * For example, a type "1" object with amount 100, tax 13, amountTax 113 and 2 entries becomes
	 * amount 100, tax 13, amountTax 113, billEntryCount 2 under its id. Missing field values are
	 * stored as zero, and adding the same id again overwrites its fields.
	 */
	@Override
	public void add(IObjectValue objectValue) {
		// add requires an IncomeInvoiceInfo or InvoiceBaseInfo; for any other class the type is
		// null and the getValue call below throws.
		TMInvoiceType invoiceType = getTMInvoiceType(objectValue);
		/** 是否包含发票类型*/
		if(!invoiceTypeBillMap.containsKey(invoiceType.getValue())){
			invoiceTypeBillMap.put(invoiceType.getValue(), new HashMap<String, Map<String,BigDecimal>>());
		}
		/** 获取单据Map*/
		Map<String, Map<String, BigDecimal>> billMap = invoiceTypeBillMap.get(invoiceType.getValue());
		/** 合计字段*/
		String[] fields = getTotalFields(invoiceType.getValue());
		String entryName = getEntryName(invoiceType.getValue());
		for (int i = 0; i < fields.length; i++) {
			String field = fields[i];
			String id = objectValue.get("id").toString();
			BigDecimal value = objectValue.getBigDecimal(field);
			if(!billMap.containsKey(id)){
				billMap.put(id, new HashMap<String,BigDecimal>());
			}
			Map<String, BigDecimal> invoiceMap = billMap.get(id);
			invoiceMap.put(field, isNull2Zero(value));
			// Types without an entry property record zero entries; otherwise that property is read
			// as a collection and its size is stored.
			if(!StringUtils.isEmpty(entryName)){
				BigDecimal billEntryCount = new BigDecimal(((IObjectCollection)objectValue.get(entryName)).size());
				invoiceMap.put(BILLENTRY_COUNT, billEntryCount);
			}else{
				invoiceMap.put(BILLENTRY_COUNT, BigDecimal.ZERO);
			}
		}
	}

	/**
	 * Only the bill maps are combined; the error messages and company stay as they are. A bill
	 * with the same id under the same type takes the other result's values.
	 */
	@Override
	public void merge(DownloadResult ret) {
		
		PoolDownloadResult result = (PoolDownloadResult)ret;
		for(Iterator<String> it = result.getInvoiceTypeBillMap().keySet().iterator();it.hasNext();){
			String key = it.next();
			Map<String, Map<String, BigDecimal>> value = result.getInvoiceTypeBillMap().get(key);
			if(invoiceTypeBillMap.containsKey(key)){
				invoiceTypeBillMap.get(key).putAll(value);
			}else{
				// A type new to this result takes the other result's inner map itself, so from
				// then on both results share that map.
				invoiceTypeBillMap.put(key, value);
			}
		}
	}

	/**
	 * For example, two type "1" bills with amounts 100 and 50 and 2 and 3 entries give billCount
	 * 2, amount 150 and billEntryCount 5 for that type.
	 */
	public void calculate() {
		// Starting from a fresh map makes calculate repeatable, since totals never carry over from
		// an earlier call.
		invoiceTypeTotalMap = new HashMap<String, Map<String,BigDecimal>>();
		
		for(Iterator<String> it = invoiceTypeBillMap.keySet().iterator();it.hasNext();){
			String invoiceType = it.next();
			String[] fields = getTotalFields(invoiceType);
			Map<String, Map<String, BigDecimal>> billMap = invoiceTypeBillMap.get(invoiceType);
			if(!invoiceTypeTotalMap.containsKey(invoiceType)){
				invoiceTypeTotalMap.put(invoiceType, new HashMap<String,BigDecimal>());
			}
			Map<String, BigDecimal> totalMap = invoiceTypeTotalMap.get(invoiceType);
			totalMap.put(BILL_COUNT, new BigDecimal(billMap.keySet().size()));
			for(Iterator<Map<String,BigDecimal>> it2 =  billMap.values().iterator();it2.hasNext();){
				Map<String, BigDecimal> bill = it2.next();
				for (int i = 0; i < fields.length; i++) {
					// Each running sum starts from zero through isNull2Zero on the first bill of
					// the type.
					totalMap.put(fields[i], isNull2Zero(totalMap.get(fields[i])).add(bill.get(fields[i])));
				}
				totalMap.put(BILLENTRY_COUNT, isNull2Zero(totalMap.get(BILLENTRY_COUNT)).add(bill.get(BILLENTRY_COUNT)));
			}
		}
	}
	
	public BigDecimal isNull2Zero(BigDecimal value){
		return (value==null?BigDecimal.ZERO:value);
	}
	
	/**
	 * The type code comes from tmInvoiceType on income invoices and from invoiceType on pool
	 * invoices; any other class gives null.
	 */
	public TMInvoiceType getTMInvoiceType(IObjectValue objectValue){
		TMInvoiceType invoiceType = null;
		if(objectValue instanceof IncomeInvoiceInfo){
			invoiceType = TMInvoiceType.getEnum(objectValue.getString("tmInvoiceType"));
		}else if(objectValue instanceof InvoiceBaseInfo){
			invoiceType = TMInvoiceType.getEnum(objectValue.getString("invoiceType"));
		}
		return invoiceType;
	}
	
	/**
	 * Type "12" and any code not listed have no entry property, so add records zero entries for
	 * them.
	 */
	protected String getEntryName(String invoiceType){
		// 按发票类型取分录属性名，无分录时返回null
		String entryName = null;
		if("1".equals(invoiceType)||"2".equals(invoiceType)||"3".equals(invoiceType)||"4".equals(invoiceType)||"5".equals(invoiceType)){
			entryName = "entries";
		}else if("10".equals(invoiceType)||"15".equals(invoiceType)||"26".equals(invoiceType)||"27".equals(invoiceType)){
			entryName = "entry";
		}
		return entryName;
	}
	
	/**
	 * Codes not listed fall back to totalAmount alone. add and calculate both call this with the
	 * same code, so the fields stored per bill line up with the fields totalled.
	 */
	public String[] getTotalFields(String invoiceType){
		// 按发票类型取需合计的字段
		String[] totalFields = null;
		if("1".equals(invoiceType)||"2".equals(invoiceType)||"3".equals(invoiceType)||"4".equals(invoiceType)||"5".equals(invoiceType)){
			totalFields = new String[]{"amount","tax","amountTax"};
		}else if("10".equals(invoiceType)){
			totalFields = new String[]{"invoiceAmount","totalTaxAmount","totalAmount"};
		}else if("12".equals(invoiceType)){
			totalFields = new String[]{"invoiceMoney","totalTaxAmount","totalAmount"};
		}else if("15".equals(invoiceType)){
			totalFields = new String[]{"invoiceAmount","totalTaxAmount","totalAmount"};
		}else if("26".equals(invoiceType)||"27".equals(invoiceType)){
			totalFields = new String[]{"invoiceAmount","totalTaxAmount"};
		}else{
			totalFields = new String[]{"totalAmount"};
		}
		return totalFields;
	}

	public Map<String, Map<String, Map<String, BigDecimal>>> getInvoiceTypeBillMap() {
		return invoiceTypeBillMap;
	}

	public void setInvoiceTypeBillMap(
			Map<String, Map<String, Map<String, BigDecimal>>> invoiceTypeBillMap) {
		this.invoiceTypeBillMap = invoiceTypeBillMap;
	}

	public Map<String, Map<String, BigDecimal>> getInvoiceTypeTotalMap() {
		return invoiceTypeTotalMap;
	}

	public void setInvoiceTypeTotalMap(
			Map<String, Map<String, BigDecimal>> invoiceTypeTotalMap) {
		this.invoiceTypeTotalMap = invoiceTypeTotalMap;
	}

}

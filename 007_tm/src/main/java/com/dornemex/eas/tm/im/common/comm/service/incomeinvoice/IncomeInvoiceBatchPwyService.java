/*
 * Base for pool services that handle a list of incoming invoices at once. buildPwyParam must run
 * before the list is used. It takes the invoice list from the invoke parameters, puts every
 * invoice into the success list, and indexes the invoices by "invoiceNumber-invoiceCode".
 * Subclasses then read the list, the comma-joined ids or the key map. The success and fail lists
 * are exposed with setters, but this class only ever fills the success list.
 */
package com.dornemex.eas.tm.im.common.comm.service.incomeinvoice;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class IncomeInvoiceBatchPwyService extends IncomeInvoiceDiskPwyService {

	/**当前服务处理的进项发票列表 */
	private List<IncomeInvoiceInfo> invoices;

	/**处理成功的进项发票列表 */
	private List<IncomeInvoiceInfo> successInvoices = new ArrayList<IncomeInvoiceInfo>();

	/**处理失败的进项发票列表 */
	private List<IncomeInvoiceInfo> failInvoices = new ArrayList<IncomeInvoiceInfo>();

	
	/**处理发票的Map,key为发票号码-发票代码 */
	private Map<String,IncomeInvoiceInfo> invoiceMap = new HashMap<String,IncomeInvoiceInfo>();
	
	public IncomeInvoiceBatchPwyService(Context ctx, PwyInvokeParam invokeParam) {
		super(ctx, invokeParam);
	}

	public IncomeInvoiceBatchPwyService(Context ctx, TaxTransLogInfo pwyLog) {
		super(ctx, pwyLog);
	}
	/**
	 * 根据设置初始化
	 */
	@Override
	public void buildPwyParam(boolean isWriteLog)
			throws EASBizException, BOSException {
		// The parent builds the invoke parameters first, so the getValues call below reads the
		// list prepared there.
		super.buildPwyParam(isWriteLog);
		invoices = (List<IncomeInvoiceInfo>)this.getInvokeParam().getValues();
		// Every invoice starts out counted as successful; nothing in this class adds to
		// failInvoices.
		successInvoices.addAll(invoices);
		IncomeInvoiceInfo invoice = null;
		Iterator<IncomeInvoiceInfo> it = invoices.iterator();
		while(it.hasNext()){
			invoice = it.next();
			// Example key: number 12345678 with code 3100 gives "12345678-3100". Two invoices with
			// the same number and code keep only the later one, and a null part appears as "null"
			// in the key.
			invoiceMap.put(invoice.getInvoiceNumber()+"-"+invoice.getInvoiceCode(), invoice);
		}

		
	}
	
	/**
	 * Joins the ids in list order with commas and no spaces, so three invoices give "id1,id2,id3"
	 * and an empty list gives "". The list must already be set, through buildPwyParam or
	 * setInvoices.
	 */
	protected String getInvoiceIds(){
		StringBuffer invoiceIds = new StringBuffer();
		IncomeInvoiceInfo invoice = null;
		for(int i=0;i<getInvoices().size();i++){
			invoice = getInvoices().get(i);
			if(i>0){
				invoiceIds.append(",");
			}
			invoiceIds.append(invoice.getId().toString());
		}
		return invoiceIds.toString();
	}

	public List<IncomeInvoiceInfo> getInvoices() {
		return invoices;
	}

	public void setInvoices(List<IncomeInvoiceInfo> invoices) {
		this.invoices = invoices;
	}

	public List<IncomeInvoiceInfo> getSuccessInvoices() {
		return successInvoices;
	}

	public void setSuccessInvoices(List<IncomeInvoiceInfo> successInvoices) {
		this.successInvoices = successInvoices;
	}

	public List<IncomeInvoiceInfo> getFailInvoices() {
		return failInvoices;
	}

	public void setFailInvoices(List<IncomeInvoiceInfo> failInvoices) {
		this.failInvoices = failInvoices;
	}

	/**
	 * Each call re-adds the entries from getValues() into the same map, so keys accumulate and are
	 * never removed. If getValues throws a checked exception, the stack trace is printed and the
	 * map is returned as it stood.
	 */
	public Map<String, IncomeInvoiceInfo> getInvoiceMap() {
		List invoices = null;
		try {
			invoices = this.getValues();
			IncomeInvoiceInfo invoice = null;
			Iterator<IncomeInvoiceInfo> it = invoices.iterator();
			while(it.hasNext()){
				invoice = it.next();
				invoiceMap.put(invoice.getInvoiceNumber()+"-"+invoice.getInvoiceCode(), invoice);
			}

		} catch (EASBizException e) {
			e.printStackTrace();
		} catch (BOSException e) {
			e.printStackTrace();
		}
		return invoiceMap;
	}

	public void setInvoiceMap(Map<String, IncomeInvoiceInfo> invoiceMap) {
		this.invoiceMap = invoiceMap;
	}

}

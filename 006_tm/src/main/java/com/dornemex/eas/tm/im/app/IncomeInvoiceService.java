/*
 * Creates or refreshes an income invoice from an accounts-payable other bill.
 * createIncomeInvoiceForOtherBill looks up an existing invoice by code and number and loads the
 * bill with its entries and materials. It fills the header through buildHead and rebuilds one
 * invoice line per bill entry through buildEntry, summing the totals as it goes. It then saves
 * with addnew or update and records a trace link between invoice and bill. The Context given to
 * the constructor is used for every factory call.
 */
package com.dornemex.eas.tm.im.app;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.ap.OtherBillFactory;
import com.dornemex.eas.fi.ap.OtherBillInfo;
import com.dornemex.eas.fi.ap.OtherBillentryInfo;
import com.dornemex.eas.tm.im.CurrentAccountType;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceInfo;
import com.dornemex.eas.tm.im.IncomeStatusEnum;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class IncomeInvoiceService {
	private static Logger logger =Logger.getLogger("com.dornemex.eas.tm.im.app.IncomeInvoiceService");
	private Context ctx = null;
	
	public IncomeInvoiceService(Context _ctx) {
		this.ctx = _ctx;
	}
	
	/**
	 * Reads otherBillId, invoiceCode, invoiceNumber and the header values from params; if code or
	 * number is null it returns at once without touching the database. The returned map is empty
	 * on every path, so callers get only the side effects.
	 */
	protected Map createIncomeInvoiceForOtherBill(Map params) throws BOSException, EASBizException {
		Map ret = new HashMap();
		
		IncomeInvoiceInfo invoiceInfo  = null;
		IncomeInvoiceEntryInfo invoiceEntryInfo = null;
		boolean isAddNew = false;
		
		String otherBillId = (String)params.get("otherBillId");
		String invoiceCode = (String)params.get("invoiceCode");
		String invoiceNumber = (String)params.get("invoiceNumber");
		
		if(invoiceCode == null || invoiceNumber == null)
			return ret;
		// An invoice with the same code and number is updated in place, so calling this twice for
		// one invoice keeps a single record; a null result, including a failed lookup, leads to a
		// new record.
		invoiceInfo = getIncomeInvoiceInfo(invoiceCode,invoiceNumber);
		if(invoiceInfo == null){
			invoiceInfo = new IncomeInvoiceInfo();
			isAddNew = true;
		}
		
		// The selector loads the entries and their materials, which buildEntry reads for product
		// name and model.
		OtherBillInfo otherbill = OtherBillFactory.getLocalInstance(ctx)
				.getOtherBillInfo(new ObjectUuidPK(otherBillId),getOtherBillSelector());
				
		buildHead(invoiceInfo, otherbill, params);
		
		// Clearing first makes the lines mirror the bill when an existing invoice is reprocessed,
		// instead of adding a second set beside the old ones.
		invoiceInfo.getEntries().clear();
		
		//create entry
		OtherBillentryInfo otherbillEntry = null;
		BigDecimal amount = new BigDecimal(0);
		BigDecimal tax = new BigDecimal(0);
		BigDecimal amountTax = new BigDecimal(0);
		int size = otherbill.getEntries().size();
		// Each bill entry becomes one invoice line, and the header totals are the sums of the
		// lines; for example, lines with money 100 and 250 give an amount of 350, and tax and
		// tax-inclusive totals add up the same way. A bill with no entries yields totals of 0.
		for (int i = 0; i < size; i++) {
			otherbillEntry = (OtherBillentryInfo)otherbill.getEntries().getObject(i);
			invoiceEntryInfo = buildEntry(invoiceInfo,otherbillEntry,params);
			
			invoiceInfo.getEntries().add(invoiceEntryInfo);
			
			amount = amount.add(invoiceEntryInfo.getMoney());
			tax = tax.add(invoiceEntryInfo.getTaxAmt());
			amountTax = amountTax.add(invoiceEntryInfo.getTaxTotal());
		}
		
		invoiceInfo.setAmount(amount);
	    invoiceInfo.setTax(tax);
		invoiceInfo.setAmountTax(amountTax);
		
		//SAVE INFO
		if(isAddNew){
			IncomeInvoiceFactory.getLocalInstance(ctx).addnew(invoiceInfo);
		}else{
			IncomeInvoiceFactory.getLocalInstance(ctx).update(
					new ObjectUuidPK(invoiceInfo.getId().toString()), invoiceInfo);

		}

		//创建一份跟单关系状态
		IMUtils.traceUpAndDown(ctx, invoiceInfo.getId().toString(), "1343913D",
				otherBillId, "48DA3A71");
		
		return ret;
	}
	
	private  SelectorItemCollection  getOtherBillSelector() {
		SelectorItemCollection selector = new SelectorItemCollection();
		
		selector.add(new SelectorItemInfo("*"));
		selector.add(new SelectorItemInfo("entry.*"));
		selector.add(new SelectorItemInfo("entry.material.*"));
		
		return selector;
	}
	
	/**
	 * Header fields come from params, except company and supplier, which come from the bill; the
	 * current account type is always SUPPLIER and the status is always NORMAL.
	 */
	private void buildHead(IncomeInvoiceInfo info,OtherBillInfo otherbill,Map params) {
		String invoiceCode = (String)params.get("invoiceCode");
		String invoiceNumber = (String)params.get("invoiceNumber");
		Date bizDate = (Date)params.get("bizDate");
		PayInvoiceTypeEnum invoiceType = (PayInvoiceTypeEnum)params.get("invoiceType");
		String billingCompany = (String)params.get("billingCompany");
		String taxNumber = (String)params.get("taxNumber");
		String contact = (String)params.get("contact");
		String bankInformation = (String)params.get("bankInformation");
		
		info.setInvoiceCode(invoiceCode);
		info.setInvoiceNumber(invoiceNumber);
		info.setBizDate(bizDate);
		info.setInvoiceType(invoiceType);
		info.setBillingCompany(billingCompany);
		info.setTaxNumber(taxNumber);
		info.setContact(contact);
		info.setBankInformation(bankInformation);
		
		info.setCompany(otherbill.getCompany());
		info.setCurrentAccountType(CurrentAccountType.SUPPLIER);
		// The bill's asstActID is used as the supplier id; if the supplier cannot be read, the
		// header gets a null supplier.
		info.setCurrAcctSupplier(getSupplier(ctx,otherbill.getAsstActID()));
		info.setStatus(IncomeStatusEnum.NORMAL);
	}
	
	/**
	 * Copies one bill entry: the bill's price goes to taxExcluded and its receive/pay amount to
	 * taxTotal, which the caller sums into amountTax.
	 */
	private IncomeInvoiceEntryInfo buildEntry(IncomeInvoiceInfo info,OtherBillentryInfo otherbillEntry,Map params) {
		IncomeInvoiceEntryInfo entryInfo = new IncomeInvoiceEntryInfo();
		
		entryInfo.setProductName(otherbillEntry.getMaterial().getName());
		entryInfo.setSpecs(otherbillEntry.getMaterial().getModel());
		entryInfo.setQuantity(otherbillEntry.getQuantity());
		entryInfo.setTaxExcluded(otherbillEntry.getPrice());
		entryInfo.setTaxPrice(otherbillEntry.getTaxPrice());
		entryInfo.setMoney(otherbillEntry.getAmount());
		entryInfo.setTaxAmt(otherbillEntry.getTaxAmount());
		entryInfo.setTaxRate(otherbillEntry.getTaxRate());
		entryInfo.setTaxTotal(otherbillEntry.getRecievePayAmount());
		
		return entryInfo;
	}
	
	/**
	 * Any exception from the lookup is logged and turned into a null result rather than failing
	 * the invoice creation.
	 */
	private SupplierInfo getSupplier(Context ctx,String supplierId) {
		SupplierInfo supplierInfo = null;
		
		try {
			supplierInfo = SupplierFactory.getLocalInstance(ctx)
					.getSupplierInfo(new ObjectUuidPK(supplierId));
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}
		
		return supplierInfo;
	}
	/**
	 * Matches stored invoices whose invoiceCode and invoiceNumber equal the given values and
	 * returns the first one. It returns null when none match or when the query throws
	 * BOSException, which is only logged.
	 */
	private IncomeInvoiceInfo getIncomeInvoiceInfo(String invoiceCode,String invoiceNumber) {
		IncomeInvoiceInfo invoiceInfo = null;
		
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		
		filter.getFilterItems().add(new FilterItemInfo("invoiceCode",invoiceCode,CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("invoiceNumber",invoiceNumber,CompareType.EQUALS));
		
		view.setFilter(filter);
		
		IncomeInvoiceCollection coll = null;
		try {
			coll = IncomeInvoiceFactory.getLocalInstance(ctx).getIncomeInvoiceCollection(view);
		} catch (BOSException e) {
			logger.error(e.getMessage(),e);
		}
		
		if(coll != null && coll.size() > 0){
			invoiceInfo = coll.get(0);
		}
		
		return invoiceInfo;
	}

}

/*
 * Fills a financial invoice from a JSON object and saves it. init reuses a model from the
 * superclass or creates one, parse copies the payer, invoicing party and related-invoice fields,
 * and addnew saves the model and returns its key as a string, or null on failure.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.FinancialInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.FinancialInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.PoolConstant;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

public class FinancialInvoiceConverter extends AbstractConverter{

	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("FinancialInvoiceConverter"); 
	
	public FinancialInvoiceConverter(Context ctx, CreateInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		super.init();
		// A model supplied by super.init is reused; otherwise a new FinancialInvoiceInfo is
		// created.
		if (model == null) {
			model=new FinancialInvoiceInfo();
		}
	}

	@Override
	protected void parse() {
		// Only the party, business code, handler, checker and related-invoice fields are copied
		// from the JSON.
		FinancialInvoiceInfo invoice=(FinancialInvoiceInfo) model;
		
		invoice.setInvoicingPartyCode(parser.getString("invoicingPartyCode"));
		invoice.setInvoicingPartyName(parser.getString("invoicingPartyName"));
		invoice.setPayerPartyCode(parser.getString("payerPartyCode"));
		invoice.setBizCode(parser.getString("bizCode"));
		invoice.setHandlingPerson(parser.getString("handlingPerson"));
		invoice.setChecker(parser.getString("checker"));
		invoice.setRelatedInvoiceCode(parser.getString("relatedInvoiceCode"));
		invoice.setRelatedInvoiceNo(parser.getString("relatedInvoiceNo"));
		invoice.setPayerPartyName(parser.getString("payerPartyName"));
	}

	@Override
	public String getBosType() {
		return PoolConstant.BOSTYPE_FINANCIALINVOICE;
	}

	@Override
	protected String addnew() {
		String id=null;
		try {
			// The string form of the saved record's key is returned as the id; if an exception is
			// thrown, it is logged and null is returned.
			IObjectPK pk = FinancialInvoiceFactory.getLocalInstance(ctx).save(model);
			id=pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(),e);
		}
		return id;
	}

}

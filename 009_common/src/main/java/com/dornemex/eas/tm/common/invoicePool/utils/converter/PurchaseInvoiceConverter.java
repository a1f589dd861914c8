/*
 * Maps the tax-paid proof, tax authority and buyer fields of a JSON invoice record onto a
 * PurchaseInvoiceInfo and saves it through PurchaseInvoiceFactory. init makes sure model is a
 * PurchaseInvoiceInfo before parse casts it. addnew returns the saved key as a string.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.PurchaseInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.PurchaseInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

public class PurchaseInvoiceConverter extends AbstractConverter {

	private static TMTraceLogger logger = TMLoggerFactory
			.getTraceLogger("PurchaseInvoiceConverter");

	public PurchaseInvoiceConverter(Context ctx, CreateInvoiceParams params,
			JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		super.init();
		// A new PurchaseInvoiceInfo is made only when the base init left model null.
		if (model == null) {
			model = new PurchaseInvoiceInfo();
		}
	}

	@Override
	public void parse() {
		
		PurchaseInvoiceInfo invoice = (PurchaseInvoiceInfo)model;
		invoice.setTaxPaidProofNo(parser.getString("taxPaidProofNo"));
		invoice.setTaxAuthorityName(parser.getString("taxAuthorityName"));
		invoice.setBuyerName(parser.getString("buyerName"));
		invoice.setBuyerTaxNo(parser.getString("buyerTaxNo"));
	}

	@Override
	protected String addnew() {
		// The raw input JSON is logged before the save. On any failure the error is logged and
		// null is returned instead of a key.
		String id = null;
		try {
			logger.error(this.jsonObject.toString()); 
			IObjectPK pk = PurchaseInvoiceFactory.getLocalInstance(ctx).save(model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return id;
	}

	@Override
	public String getBosType() {
		return "F1E5C7E7";
	}

}

/*
 * Builds a TollInvoiceInfo from a JSON check result and saves it. init makes sure model is a
 * TollInvoiceInfo. parse copies seller, buyer, amount and signer fields, sets the status from
 * cancelMark and invoiceStatus, and then adds one entry per element of "items". addnew saves
 * through TollInvoiceFactory with a context flag set during the save, and returns the key as a
 * string.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceStatus;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceEntryInfo;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;

public class TollInvoiceCheckConverter extends AbstractCheckConverter {

	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("TollInvoiceCheckConverter");

	public TollInvoiceCheckConverter(Context ctx, DownloadInvoiceParams params, JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	
	@Override
	protected void init() {
		super.init();
		// Only a model left null by the base init is replaced, so an existing record keeps its
		// status and entries for the checks below.
		if (model == null) {
			model = new TollInvoiceInfo();
		}
	}

	@Override
	public void parse() {
		TollInvoiceInfo invoice = (TollInvoiceInfo) model;
		invoice.setCheckCode(parser.getString("checkCode"));
		invoice.setSalerName(parser.getString("salerName"));
		invoice.setSalerTaxNo(parser.getString("salerTaxNo"));
		invoice.setSalerAddressPhone(parser.getString("salerAddressPhone"));
		invoice.setSalerAccount(parser.getString("salerAccount"));
		invoice.setBuyerName(parser.getString("buyerName"));
		invoice.setBuyerTaxNo(parser.getString("buyerTaxNo"));
		invoice.setBuyerAddressPhone(parser.getString("buyerAddressPhone"));
		invoice.setBuyerAccount(parser.getString("buyerAccount"));
		invoice.setInvoiceAmount(parser.getBigDecimal("amount"));
		invoice.setTotalTaxAmount(parser.getBigDecimal("taxAmount"));
		invoice.setTotalAmount(parser.getBigDecimal("totalAmount"));
		invoice.setMachineNo(parser.getString("machineNo"));
		invoice.setDrawer(parser.getString("drawer"));
		invoice.setReviewer(parser.getString("reviewer"));
		invoice.setPayee(parser.getString("payee"));
		// cancelMark takes precedence: when it is set, the status becomes CANCEL whatever
		// invoiceStatus says. A change is recorded only if the model already held a different,
		// non-null status.
		boolean cancelMark = parser.getBoolean("cancelMark");
		if (cancelMark) {
			if(invoice.getInvoiceStatus() != null && !invoice.getInvoiceStatus().equals(TMInvoiceStatus.CANCEL)){
				invoice.put("statusChaged",true);
				invoice.put("oldStatus",invoice.getInvoiceStatus().getAlias());
				invoice.put("CurStatus",TMInvoiceStatus.CANCEL.getAlias());
			}
			invoice.setInvoiceStatus(TMInvoiceStatus.CANCEL);
		} else {
			// Without cancelMark, the status defaults to NORMAL, and a non-empty invoiceStatus
			// string overrides it through TMInvoiceStatus.getEnum. No change markers are written
			// on this path.
			invoice.setInvoiceStatus(TMInvoiceStatus.NORMAL);
			if (!StringUtils.isEmpty(parser.getString("invoiceStatus"))) {
				invoice.setInvoiceStatus(TMInvoiceStatus.getEnum(parser.getString("invoiceStatus")));
			}
		}
		invoice.setProxyMark(parser.getBoolean("proxyMark"));
		invoice.setSnapshotUrl(parser.getString("snapshotUrl"));
		invoice.setDownloadUrl(parser.getString("downloadUrl"));
		// Called last because parseEntry points the shared parser at each item and leaves it on
		// the final one.
		parseEntry(invoice);
	}

	private void parseEntry(TollInvoiceInfo invoice) {
		try {
			// Existing entries block reparsing, so the same invoice does not get duplicate rows.
			if(invoice.getEntry().size() > 0)
				return;
			JSONArray items = parser.getJSONArray("items");
			if (items != null && items.length() > 0) {
				int size = items.length();
				for (int j = 0; j < size; j++) {
					JSONObject entry = items.getJSONObject(j);
					parser.setJsonObject(entry);
					TollInvoiceEntryInfo entryModel = new TollInvoiceEntryInfo();

					entryModel.setGoodsName(parser.getString("goodsName"));
					entryModel.setTaxAmount(parser.getBigDecimal("taxAmount"));
					BigDecimal taxRate = parser.getBigDecimalPrecent("taxRate");
					if (taxRate != null) {
						// The rate is divided by 100 and set to four decimals with rounding mode 4
						// (ROUND_HALF_UP). For example, a value of 13 becomes 0.1300 and 6.5
						// becomes 0.0650. A null rate leaves the entry's rate unset.
						entryModel.setTaxRate(taxRate.divide(new BigDecimal(100)).setScale(4, 4));
					}
					entryModel.setDetailAmount(parser.getBigDecimal("detailAmount"));
					entryModel.setVehPlate(parser.getString("licensePlateNumber"));
					entryModel.setSpecModel(parser.getString("specModel"));
					entryModel.setStartDate(parser.getDate("startDate"));
					entryModel.setEndDate(parser.getDate("endDate"));
					entryModel.setVersionNo(parser.getString("versionNo"));
					
					// The amount is the tax amount plus the detail amount, each passed through
					// isNullToZero first. For example, 3.00 and 97.00 give 100.00.
					entryModel.setAmount(isNullToZero(entryModel.getTaxAmount()).add(isNullToZero(entryModel.getDetailAmount())));
					
					invoice.getEntry().add(entryModel);
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
	}

	@Override
	protected String addnew() {
		String id = null;
		try {
			
			// The flag is set on the shared context only for this save. It is removed in finally,
			// so it does not stay on ctx for later calls, whether the save succeeds or throws.
			ctx.put("disablePermissionForKScript", true);
			
			IObjectPK pk = TollInvoiceFactory.getLocalInstance(ctx).save(model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e);
		}finally{
			ctx.remove("disablePermissionForKScript");
		}
		
		return id;
	}

	@Override
	public String getBosType() {
		return "0329A272";
	}


}

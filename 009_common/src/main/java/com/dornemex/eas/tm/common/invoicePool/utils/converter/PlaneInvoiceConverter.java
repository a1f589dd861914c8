/*
 * Turns one JSON flight-itinerary record into a PlaneInvoiceInfo and stores it. init makes sure
 * the shared model holds a PlaneInvoiceInfo. parse then copies header fields through the inherited
 * parser and builds one entry per element of "items". addnew saves the model through
 * PlaneInvoiceFactory and returns the key as a string. parse casts model without a check, so it
 * relies on init having run first.
 */
package com.dornemex.eas.tm.common.invoicePool.utils.converter;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.tm.common.invoicePool.PlaneInvoiceEntryInfo;
import com.dornemex.eas.tm.common.invoicePool.PlaneInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.PlaneInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.utils.CreateInvoiceParams;
import com.dornemex.eas.tm.common.logger.TMLoggerFactory;
import com.dornemex.eas.tm.common.logger.TMTraceLogger;

public class PlaneInvoiceConverter extends AbstractConverter {

	private static TMTraceLogger logger = TMLoggerFactory.getTraceLogger("PlaneInvoiceConverter");

	public PlaneInvoiceConverter(Context ctx, CreateInvoiceParams params,
			JSONObject jsonObject) {
		super(ctx, params, jsonObject);
	}

	@Override
	protected void init() {
		super.init();
		// The base init runs first and may already supply a model. A new empty PlaneInvoiceInfo is
		// made only when it left none, so a supplied model keeps its values and entries.
		if (model == null) {
			model = new PlaneInvoiceInfo();
		}
	}

	@Override
	public void parse() {
		PlaneInvoiceInfo invoice = (PlaneInvoiceInfo) model;

		invoice.setPrintNum(parser.getString("printNum"));
		invoice.setCustomerName(parser.getString("customerName"));
		invoice.setCustomerIdentityNum(parser
				.getString("customerIdentityNum"));
		invoice.setAirNum(parser.getString("airNum"));
		invoice.setInvoiceAmount(parser.getBigDecimal("invoiceAmount"));
		invoice.setTotalTaxAmount(parser.getBigDecimal("totalTaxAmount"));
		invoice.setAirportConstructionFee(parser
				.getBigDecimal("airportConstructionFee"));
		invoice.setFuelSurcharge(parser.getBigDecimal("fuelSurcharge"));
		invoice.setInsurancePremium(parser.getBigDecimal("insurancePremium"));
		invoice.setAirTime(parser.getString("airTime"));
		invoice.setFillingUnit(parser.getString("fillingUnit"));
		invoice.setElectronicTicketNum(parser
				.getString("electronicTicketNum"));
		invoice.setNumber(parser.getString("electronicTicketNum"));	//纸票票号和电子票票号是一个意思，都用“发票票号”字段来表示
		invoice.setSalesUnitCode(parser.getString("salesUnitCode"));

		invoice.setEndorsement(parser.getString("endorsement"));
		invoice.setPlaceOfDeparture(parser.getString("placeOfDeparture"));
		invoice.setDestination(parser.getString("destination"));
		invoice.setCarrier(parser.getString("carrier"));
		invoice.setFlightNum(parser.getString("flightNum"));
		invoice.setSeatGrade(parser.getString("seatGrade"));

		invoice.setCheckCode(parser.getString("checkCode"));

		// This call stays last because parseEntry switches the shared parser to each item object
		// and leaves it on the last one. Any header read placed after this call would read from an
		// item instead.
		parseEntry(invoice);

	}

	
	private void parseEntry(PlaneInvoiceInfo invoice) {
		try {
			// An invoice that already has entries is left alone, so parsing a loaded model again
			// does not append duplicate rows.
			if(invoice.getEntry().size() > 0)
				return;
			JSONArray items = parser.getJSONArray("items");
			// A missing or empty "items" array adds nothing and is not an error. An exception
			// inside the loop is logged and swallowed, and the entries added before it remain.
			if (items != null && items.length() > 0) {
				int size = items.length();
				for (int j = 0; j < size; j++) {
					JSONObject entry = items.getJSONObject(j);
					parser.setJsonObject(entry);
					PlaneInvoiceEntryInfo entryModel = new PlaneInvoiceEntryInfo();

					entryModel.setPlaceOfDeparture(parser.getString("placeOfDeparture"));
					entryModel.setDestination(parser.getString("destination"));
					entryModel.setInvoiceDate(parser.getDate("invoiceDate"));
					entryModel.setTakePlaneTime(parser.getString("takePlaneTime"));
					entryModel.setCarrier(parser.getString("carrier"));
					entryModel.setFlightNum(parser.getString("flightNum"));
					entryModel.setSeatGrade(parser.getString("seatGrade"));
					
					invoice.getEntry().add(entryModel);
				}
			}
		} catch (Exception e) {
			logger.error(e);
		}
	}
	@Override
	protected String addnew() {
		// Returns the saved key, or null when the save throws, because the exception is only
		// logged.
		String id = null;
		try {
			IObjectPK pk = PlaneInvoiceFactory.getLocalInstance(ctx).save(model);
			id = pk.toString();
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		}
		return id;
	}

	@Override
	public String getBosType() {
		return "D8100831";
	}

}

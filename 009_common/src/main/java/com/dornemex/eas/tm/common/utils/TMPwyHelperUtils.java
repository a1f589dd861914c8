/*
 * Holds a fixed catalogue of invoice kinds and the static lookups over it. Each InvoiceProperty
 * pairs a bosType, a TMInvoiceType (null for the extended kind), a main table, an entry table and
 * a field-name map. The maps are built from shared templates: copy one with putAll, then overwrite
 * a few keys. The lookup methods scan ALL_INVOICEPROPERTIES or APSUPPORT_INVOICEPROPERTIES in list
 * order and return the first match. All of them are read-only; nothing here changes the lists
 * after class initialisation.
 */
package com.dornemex.eas.tm.common.utils;

import com.dornemex.eas.tm.common.InvoiceProperty;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TMPwyHelperUtils {
	/**
	 * Maps each of the eight shared field keys to the same name; only the five income-invoice
	 * kinds use it.
	 */
	public static final Map<String, String> INCOMEINVOICE_FIELDS = new HashMap<String, String>(){
		{
			put("invoiceNumber","invoiceNumber");
			put("invoiceCode","invoiceCode");
			put("serialNo","serialNo");
			put("invoiceType","invoiceType");
			put("billingCompany","billingCompany");
			put("amount","amount");
			put("tax","tax");
			put("amountTax","amountTax");
		}
	};
	
	/**
	 * Base template for the other kinds, where billingCompany, amount and tax map to empty
	 * strings. The derived maps below copy it and then overwrite some of those keys.
	 */
	public static final Map<String, String> INVOICEBASE_FIELDS = new HashMap<String, String>(){
		{
			put("invoiceNumber","invoiceNo");
			put("invoiceCode","invoiceCode");
			put("serialNo","serialNo");
			put("invoiceType","invoiceType");
			put("billingCompany","");
			put("amount","");
			put("tax","");
			put("amountTax","totalAmount");
		}
	};
	
	/**
	 * putAll must run before put so that the override wins; the result differs from the base only
	 * in billingCompany.
	 */
	public static final Map INVOICEBASE_FIELDS_SALERNAME = new HashMap(){
	{
		putAll(INVOICEBASE_FIELDS);
		put("billingCompany","salerName");
	}
};

	/**
	 * The base template plus a tax name; TRAIN, BUS and SHIP build on it.
	 */
	public static final Map INVOICEBASE_FIELDS_TAX = new HashMap(){
		{
			putAll(INVOICEBASE_FIELDS);
			put("tax","totalTaxAmount");
		}
	};

	/**
	 * Fills amount and tax, and repeats the amountTax value the base already has; PLANE, VEHICLE,
	 * TOLL, the full-electric kinds and EXTEND_INVOICE start from it.
	 */
	public static final Map INVOICEBASE_FIELDS_AMOUNTS = new HashMap(){
		{
			putAll(INVOICEBASE_FIELDS);
			put("amount","invoiceAmount");
			put("tax","totalTaxAmount");
			put("amountTax","totalAmount");
		}
	};

	/**
	 * The five income kinds share one bosType and the same tables and differ only in invoice type,
	 * so a lookup by bosType resolves to COMMON_ELECTRONIC, the first of them in the list.
	 */
	public static final InvoiceProperty COMMON_ELECTRONIC = new InvoiceProperty("1343913D",TMInvoiceType.INVOICETYPE_COMMON_ELECTRONIC,"T_IM_IncomeInvoice","T_IM_IncomeInvoiceEntry",INCOMEINVOICE_FIELDS);
	public static final InvoiceProperty ELECTRONIC_SPECIAL = new InvoiceProperty("1343913D",TMInvoiceType.INVOICETYPE_ELECTRONIC_SPECIAL,"T_IM_IncomeInvoice","T_IM_IncomeInvoiceEntry",INCOMEINVOICE_FIELDS);
	public static final InvoiceProperty COMMON_PAPER = new InvoiceProperty("1343913D",TMInvoiceType.INVOICETYPE_COMMON_PAPER,"T_IM_IncomeInvoice","T_IM_IncomeInvoiceEntry",INCOMEINVOICE_FIELDS);
	public static final InvoiceProperty SPECIAL_PAPER = new InvoiceProperty("1343913D",TMInvoiceType.INVOICETYPE_SPECIAL_PAPER,"T_IM_IncomeInvoice","T_IM_IncomeInvoiceEntry",INCOMEINVOICE_FIELDS);
	public static final InvoiceProperty COMMON_PAPER_ROLL = new InvoiceProperty("1343913D",TMInvoiceType.INVOICETYPE_COMMON_PAPER_ROLL,"T_IM_IncomeInvoice","T_IM_IncomeInvoiceEntry",INCOMEINVOICE_FIELDS);
	/**
	 * MACHINE, ROAD_BRIGE and ELEC_MACHINE share bosType and table, and a lookup by bosType finds
	 * MACHINE first; an empty entry table name means the kind has no entry table here.
	 */
	public static final InvoiceProperty MACHINE = new InvoiceProperty("0BA9EFE6",TMInvoiceType.INVOICETYPE_MACHINE,"T_TM_MachineInvoice","",INVOICEBASE_FIELDS_SALERNAME);
	public static final InvoiceProperty TAXI = new InvoiceProperty("62B7202F",TMInvoiceType.INVOICETYPE_TAXI,"T_TM_TaxiInvoice","",INVOICEBASE_FIELDS);
	/**
	 * Starts from the tax template and renames invoiceCode and invoiceNumber; the later puts
	 * override the copied values.
	 */
	public static final InvoiceProperty TRAIN = new InvoiceProperty("B1D944EA",TMInvoiceType.INVOICETYPE_TRAIN,"T_TM_TrainInvoice","", new HashMap(){
		{
			putAll(INVOICEBASE_FIELDS_TAX);
			put("invoiceCode", "trainNum");
			put("invoiceNumber", "printingSequenceNo");
		}
	});
	/**
	 * invoiceCode is blanked, as in the purchase, refund-voucher and full-electric maps.
	 */
	public static final InvoiceProperty PLANE = new InvoiceProperty("D8100831",TMInvoiceType.INVOICETYPE_PLANE,"T_TM_PlaneInvoice","T_TM_PlaneInvoiceEntry", new HashMap(){
		{
			putAll(INVOICEBASE_FIELDS_AMOUNTS);
			put("invoiceCode", "");
			put("invoiceNumber", "electronicTicketNum");
		}
	});
	public static final InvoiceProperty OTHER = new InvoiceProperty("358D70FD",TMInvoiceType.INVOICETYPE_OTHER,"T_TM_OtherInvoice","", INVOICEBASE_FIELDS);
	public static final InvoiceProperty VEHICLE = new InvoiceProperty("8F9D8961",TMInvoiceType.INVOICETYPE_VEHICLE,"T_TM_VehicleInvoice","",new HashMap(){
		{
			putAll(INVOICEBASE_FIELDS_AMOUNTS);
			put("amount","invoiceMoney");
			put("billingCompany","salerName");
		}
	});
	public static final InvoiceProperty SECONDHANDCAR = new InvoiceProperty("DE311F1C",TMInvoiceType.INVOICETYPE_SECONDHANDCAR,"T_TM_SecondHandCarInvoice","",INVOICEBASE_FIELDS_SALERNAME);
	public static final InvoiceProperty QUOTA = new InvoiceProperty("51E60C95",TMInvoiceType.INVOICETYPE_QUOTA,"T_TM_QuotaInvoice","",INVOICEBASE_FIELDS_SALERNAME);
	public static final InvoiceProperty TOLL = new InvoiceProperty("0329A272",TMInvoiceType.INVOICETYPE_TOLL,"T_TM_TollInvoice","T_TM_TollInvoiceEntry",new HashMap(){
		{
			putAll(INVOICEBASE_FIELDS_AMOUNTS);
			put("billingCompany","salerName");
		}
	});
	/**
	 * BUS and SHIP share bosType and table; BUS comes earlier in the list, so lookups by bosType
	 * return BUS.
	 */
	public static final InvoiceProperty BUS = new InvoiceProperty("6D2C5FCC",TMInvoiceType.INVOICETYPE_BUS,"T_TM_ShipInvoice","",INVOICEBASE_FIELDS_TAX);
	public static final InvoiceProperty ROAD_BRIGE = new InvoiceProperty("0BA9EFE6",TMInvoiceType.INVOICETYPE_ROAD_BRIGE,"T_TM_MachineInvoice","",INVOICEBASE_FIELDS_SALERNAME);
	public static final InvoiceProperty PURCHASE = new InvoiceProperty("F1E5C7E7",TMInvoiceType.INVOICETYPE_PURCHASE,"T_TM_PurchaseInvoice","",new HashMap(){
		{
			putAll(INVOICEBASE_FIELDS);
			put("invoiceCode", "");
		}
	});
	public static final InvoiceProperty SHIP = new InvoiceProperty("6D2C5FCC",TMInvoiceType.INVOICETYPE_SHIP,"T_TM_ShipInvoice","",INVOICEBASE_FIELDS_TAX);
	public static final InvoiceProperty ELEC_MACHINE = new InvoiceProperty("0BA9EFE6",TMInvoiceType.INVOICETYPE_ELEC_MACHINE,"T_TM_MachineInvoice","",INVOICEBASE_FIELDS_SALERNAME);
	public static final InvoiceProperty TRAINREFUNDVOUCHER = new InvoiceProperty("2DD57013",TMInvoiceType.INVOICETYPE_TRAINREFUNDVOUCHER,"T_TM_TrainRefundVoucher","",new HashMap(){
		{
			putAll(INVOICEBASE_FIELDS);
			put("invoiceCode", "");
		}
	});
	public static final InvoiceProperty FINANCIAL = new InvoiceProperty("DD9EBCC9",TMInvoiceType.INVOICETYPE_FINANCIAL,"T_TM_FinancialInvoice","",INVOICEBASE_FIELDS);
	public static final InvoiceProperty FULL_ELEC_COMMON = new InvoiceProperty("AF83503C",TMInvoiceType.INVOICETYPE_FULL_ELEC_COMMON,"T_TM_FullElectricInvoice","",new HashMap(){
		{
			putAll(INVOICEBASE_FIELDS_AMOUNTS);
			put("invoiceCode", "");
			put("billingCompany","salerName");
		}
	});
	public static final InvoiceProperty FULL_ELEC_SPECIAL = new InvoiceProperty("AF83503C",TMInvoiceType.INVOICETYPE_FULL_ELEC_SPECIAL,"T_TM_FullElectricInvoice","",new HashMap(){
		{
			putAll(INVOICEBASE_FIELDS_AMOUNTS);
			put("invoiceCode", "");
			put("billingCompany","salerName");
		}
	});
	/**
	 * Its invoice type is null, so type-based lookups never match it directly and instead return
	 * it as their fallback.
	 */
	public static final InvoiceProperty EXTEND_INVOICE = new InvoiceProperty("3BD7326E",null,"T_TM_ExtendInvoice","",new HashMap(){
		{
			putAll(INVOICEBASE_FIELDS_AMOUNTS);
			put("invoiceType","extendInvoiceType");
			put("billingCompany","salerName");
		}
	});
	
	/**
	 * Order matters: the bosType lookups return the first entry that matches, so moving an entry
	 * can change which property a shared bosType resolves to.
	 */
	public static final List<InvoiceProperty> ALL_INVOICEPROPERTIES = new ArrayList<InvoiceProperty>(){
		{
			add(COMMON_ELECTRONIC);
			add(ELECTRONIC_SPECIAL);
			add(COMMON_PAPER);
			add(SPECIAL_PAPER);
			add(COMMON_PAPER_ROLL);
			add(MACHINE);
			add(TAXI);
			add(TRAIN);
			add(PLANE);
			add(OTHER);
			add(VEHICLE);
			add(SECONDHANDCAR);
			add(QUOTA);
			add(TOLL);
			add(BUS);
			add(ROAD_BRIGE);
			add(PURCHASE);
			add(SHIP);
			add(ELEC_MACHINE);
			add(TRAINREFUNDVOUCHER);
			add(FINANCIAL);
			add(FULL_ELEC_COMMON);
			add(FULL_ELEC_SPECIAL);
			add(EXTEND_INVOICE);
		}
	}; 
	
	/**
	 * The 17 kinds the AP methods expose; TAXI, TOLL, BUS, ROAD_BRIGE, SHIP, TRAINREFUNDVOUCHER
	 * and EXTEND_INVOICE are left out.
	 */
	public static final List<InvoiceProperty> APSUPPORT_INVOICEPROPERTIES = new ArrayList<InvoiceProperty>(){
		{
			add(COMMON_ELECTRONIC);
			add(ELECTRONIC_SPECIAL);
			add(COMMON_PAPER);
			add(SPECIAL_PAPER);
			add(COMMON_PAPER_ROLL);
			add(MACHINE);
			
			add(OTHER);
			add(VEHICLE);
			add(SECONDHANDCAR);
			add(QUOTA);
			
			add(PURCHASE);
			add(ELEC_MACHINE);
			add(FINANCIAL);
			
			add(FULL_ELEC_COMMON);
			add(FULL_ELEC_SPECIAL);
			add(TRAIN);
			add(PLANE);
		}
	}; 
	
	/**
	 * Holds the extended kind and OTHER.
	 */
	public static final List<InvoiceProperty> CODEUNCERTAIN_INVOICEPROPERTIES = new ArrayList<InvoiceProperty>(){
		{
			add(EXTEND_INVOICE);
			add(OTHER);
			
		}
	};
	/**
	 * Compares type with each entry's type value and returns the first matching table; a null or
	 * unknown type falls through to the extended table. For example, a value that matches no kind
	 * yields "T_TM_ExtendInvoice".
	 */
	public static String getTableNameByType(String type) {
		InvoiceProperty invoiceProperty = null;
		for (int i = 0, size = ALL_INVOICEPROPERTIES.size(); i < size; i++) {
			invoiceProperty = ALL_INVOICEPROPERTIES.get(i);
			// The null check skips EXTEND_INVOICE, whose getInvoiceType() is null and would
			// otherwise throw.
			if(invoiceProperty.getInvoiceType()!=null&&invoiceProperty.getInvoiceType().getValue().equals(type)) {
				return invoiceProperty.getTableName();
			}
		}
		return EXTEND_INVOICE.getTableName();
	}

	/**
	 * Removes duplicate bosTypes but keeps the order in which they are first seen, because set.add
	 * returns false for a repeat. The 24 entries yield 16 bosTypes.
	 */
	public static List<String> getInvoiePoolBosType() {
		Set<String> set = new HashSet<String>();
		List<String> bosTypeList = new ArrayList<String>();
		InvoiceProperty invoiceProperty = null;
		for(int i=0, size = ALL_INVOICEPROPERTIES.size(); i < size; i++) {
			invoiceProperty = ALL_INVOICEPROPERTIES.get(i);
			if(set.add(invoiceProperty.getBosType())) {
				bosTypeList.add(invoiceProperty.getBosType());
			}
		}
		return bosTypeList;
	}

	/**
	 * Returns "" for null or empty input and for a bosType that matches no entry; otherwise it
	 * returns the table of the first entry that matches.
	 */
	public static String getTableNameByBosType(String bosType) {
		String tableName = "";
		if(StringUtils.isEmpty(bosType)) return tableName;		
		InvoiceProperty invoiceProperty = null;
		for(int i=0, size=ALL_INVOICEPROPERTIES.size(); i<size; i++) {
			invoiceProperty = ALL_INVOICEPROPERTIES.get(i);
			if(bosType.equals(invoiceProperty.getBosType())) {
				return invoiceProperty.getTableName();
			}
		}
		return tableName;
	}
	
	/**
	 * Many kinds have an empty entry table, so an empty result does not show whether the bosType
	 * was found.
	 */
	public static String getEntryTableNameByBosType(String bosType) {
		String entryTableName = "";
		if(StringUtils.isEmpty(bosType)) return entryTableName;		
		InvoiceProperty invoiceProperty = null;
		for(int i=0, size=ALL_INVOICEPROPERTIES.size(); i<size; i++) {
			invoiceProperty = ALL_INVOICEPROPERTIES.get(i);
			if(bosType.equals(invoiceProperty.getBosType())) {
				return invoiceProperty.getEntryTableName();
			}
		}
		return entryTableName;
		
	}

	/**
	 * Returns null when bosType is null or empty.
	 */
	public static InvoiceProperty getPropertyByBosType(String bosType) {
		InvoiceProperty invoiceProperty = null;
		if(StringUtils.isEmpty(bosType)) return invoiceProperty;		
		for(int i=0, size=ALL_INVOICEPROPERTIES.size(); i<size; i++) {
			invoiceProperty = ALL_INVOICEPROPERTIES.get(i);
			if(bosType.equals(invoiceProperty.getBosType())) {
				return invoiceProperty;
			}
		}
		return invoiceProperty;
	}

	/**
	 * Never returns null: empty input and values that match no kind both yield EXTEND_INVOICE.
	 */
	public static InvoiceProperty getPropertyByInvoiceType(String invoiceType) {
		InvoiceProperty invoiceProperty = null;
		if(StringUtils.isEmpty(invoiceType)) return EXTEND_INVOICE;		
		for(int i=0, size=ALL_INVOICEPROPERTIES.size(); i<size; i++) {
			invoiceProperty = ALL_INVOICEPROPERTIES.get(i);
			if(invoiceProperty.getInvoiceType()!=null&&invoiceType.equals(invoiceProperty.getInvoiceType().getValue())) {
				return invoiceProperty;
			}
		}
		return EXTEND_INVOICE;
	}

	/**
	 * Returns the types in APSUPPORT_INVOICEPROPERTIES order and skips any entry with a null type.
	 */
	public static List<TMInvoiceType> getAPAllowTMInvoiceType() {
		List<TMInvoiceType> tmInvoiceTypes = new ArrayList<TMInvoiceType>();
		InvoiceProperty invoiceProperty = null;
		for(int i=0,size=APSUPPORT_INVOICEPROPERTIES.size(); i<size; i++) {
			invoiceProperty = APSUPPORT_INVOICEPROPERTIES.get(i);
			if(invoiceProperty.getInvoiceType()!=null) tmInvoiceTypes.add(invoiceProperty.getInvoiceType());
		}
		return tmInvoiceTypes;
	}

	/**
	 * Same traversal as getAPAllowTMInvoiceType, but returns each type's string value.
	 */
	public static List<String> getAPDownloadInvoiceTypes() {
		List<String> tmInvoiceTypes = new ArrayList<String>();
		InvoiceProperty invoiceProperty = null;
		for(int i=0,size=APSUPPORT_INVOICEPROPERTIES.size(); i<size; i++) {
			invoiceProperty = APSUPPORT_INVOICEPROPERTIES.get(i);
			if(invoiceProperty.getInvoiceType()!=null) tmInvoiceTypes.add(invoiceProperty.getInvoiceType().getValue());
		}
		return tmInvoiceTypes;
	}

	/**
	 * Collects the bosTypes of the AP kinds into an unordered set, which removes repeats: 17
	 * entries give 11 values, then the extended one makes 12.
	 */
	public static Set<String> getAPInvoiceBosTypeSet() {
		Set<String> bosTypeSet = new HashSet<String>();
		InvoiceProperty invoiceProperty = null;
		for (int i = 0, size = APSUPPORT_INVOICEPROPERTIES.size(); i < size; i++) {
			invoiceProperty = APSUPPORT_INVOICEPROPERTIES.get(i);
			bosTypeSet.add(invoiceProperty.getBosType());
		}
		// EXTEND_INVOICE is not in the AP list, so its bosType is added on its own.
		bosTypeSet.add(EXTEND_INVOICE.getBosType());
		return bosTypeSet;
	}
	
}

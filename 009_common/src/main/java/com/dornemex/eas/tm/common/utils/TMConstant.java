/*
 * Shared constants for the tax module: short type codes for invoice and bill documents, parameter
 * and operation keys, and three lookup maps that static blocks fill when the class loads. The maps
 * chain together. INVOICE_BOSTYPE_MAP turns an invoice category code into a type code, and
 * INVOICE_TABLE_MAP turns that type code into a local table name. UPDATE_POOL_TABLE_MAP holds four
 * of those type codes with the same table names, the subset its own comment ties to invoice pool
 * updates. Map values repeat the literals of the type constants above, so changing a constant does
 * not change the maps.
 */
package com.dornemex.eas.tm.common.utils;

import java.util.HashMap;
import java.util.Map;

public class TMConstant 
{
	public static final String EMPTY_ID = "111111111111111111111111111=";//默认ID
	public static final String NEWLINE = "\n";
	
	/*
	 * 单据类型BosType
	 */
	//收入发票
	public static final String INCOMEINVOICE_BOSTYPE = "1343913D";
	
	//机打发票
	public static final String MACHINEINVOICE_BOSTYPE = "0BA9EFE6";
	
	//其他发票
	public static final String OTHERINVOICE_BOSTYPE = "358D70FD";
	
	//飞机票
	public static final String PLANEINVOICE_BOSTYPE = "D8100831";
	
	//收购发票
	public static final String PURCHASEINVOICE_BOSTYPE = "F1E5C7E7";
	
	//定额发票
	public static final String QUOTAINVOICE_BOSTYPE = "51E60C95";
	
	//二手车发票
	public static final String SECONDHANDCARINVOICE_BOSTYPE = "DE311F1C";
	
	//船票
	public static final String SHIPINVOICE_BOSTYPE = "6D2C5FCC";
	
	//出租车发票
	public static final String TAXIINVOICE_BOSTYPE = "62B7202F";
	
	//通行费发票
	public static final String TOLLINVOICE_BOSTYPE = "0329A272";
	
	//火车票
	public static final String TRAININVOICE_BOSTYPE = "B1D944EA";
	
	//车辆购销统一发票
	public static final String VEHICLEINVOICE_BOSTYPE = "8F9D8961";
	
	//全电发票
	public static final String FULLELECINVOICE_BOSTYPE = "AF83503C";
	//附属发票
	public static final String EXTENDINVOICE_BOSTYPE = "3BD7326E";
	//财政发票
	public static final String FINANCIALINVOICE_BOSTYPE = "DD9EBCC9";
	//火车票退票凭证
	public static final String TRAINREFUNDVOUCHER_BOSTYPE = "2DD57013";
	//开票
	public static final String MAKEINVOICE_BOSTYPE = "412A6F98";
	//车辆开票
	public static final String VEHICLEMAKEINVOICE_BOSTYPE = "DC794E3A";
	//二手车开票
	public static final String USEDCARMAKEINVOICE_BOSTYPE = "03DDCDAF";
	//转移单
	public static final String TAXTRANSFER_BOSTYPE = "573282EF";
	//凭证
	public static final String VOUCHER_BOSTYPE = "2652E01E";
	//开票申请单
	public static final String MAKEINVOICEREQ_BOSTYPE = "AC368D2D";
	public static final String CHARSET_UTF_8 = "UTF-8";		//文件编码
	public static final String DEFAULT_CONTENTTYPE = "application/json";//HTTP POST默认值
	
	//付款单
	public static final String PAYMENTBILL_BOSTYPE = "40284E81";
	//差旅费报销单
	public static final String TRAVELACCOUNTBILL_BOSTYPE = "C57003BC";
	//业务付款单
	public static final String BIZACCOUNTOUTBILL_BOSTYPE = "92F938DD";
	//日常采购付款单
	public static final String DAILYPURCHASEACCOUNTBILL_BOSTYPE = "30BD2798";
	//业务报销单
	public static final String BIZACCOUNTBILL_BOSTYPE = "4A44F49F";
	
  //管理员id
	public static final String USER_ID =  "256c221a-0106-1000-e000-10d7c0a813f413B7DE7F";
	public static final String ADMINISTRATOR_NUMBER = "administrator";     

	/*
	 * 参数编码
	 */
	public static final String PARAM_EMPEY_KEY = "EMPTY_KEY";
	public static final String PARAM_USEHTTPCLIENTOLDAPI = "useHttpClientOldApi";			// 是否启用旧版HttpClient接口
	public static final String PARAM_USESSLSOCKETFACTORY = "useSSLSocketFactory";			// 是否启用SSLSocketFactory

	/*
	 * 发票类别与单据类型映射表
	 */
	public static final Map<String, String> INVOICE_BOSTYPE_MAP = new HashMap<String, String>();
	static{
		// Several category codes share one type: "1" through "5" all map to the same literal as
		// INCOMEINVOICE_BOSTYPE, so the category cannot be recovered from the type. Codes with no
		// entry, such as "6" or "18", make get return null.
		INVOICE_BOSTYPE_MAP.put("1", "1343913D");
		INVOICE_BOSTYPE_MAP.put("2", "1343913D");
		INVOICE_BOSTYPE_MAP.put("3", "1343913D");
		INVOICE_BOSTYPE_MAP.put("4", "1343913D");
		INVOICE_BOSTYPE_MAP.put("5", "1343913D");
		// "7", "17" and "23" all resolve to the MACHINEINVOICE_BOSTYPE literal.
		INVOICE_BOSTYPE_MAP.put("7", "0BA9EFE6");
		INVOICE_BOSTYPE_MAP.put("17", "0BA9EFE6");
		INVOICE_BOSTYPE_MAP.put("23", "0BA9EFE6");
		INVOICE_BOSTYPE_MAP.put("8", "62B7202F");
		INVOICE_BOSTYPE_MAP.put("9", "B1D944EA");
		INVOICE_BOSTYPE_MAP.put("10", "D8100831");
		INVOICE_BOSTYPE_MAP.put("11", "358D70FD");
		INVOICE_BOSTYPE_MAP.put("12", "8F9D8961");
		INVOICE_BOSTYPE_MAP.put("13", "DE311F1C");
		INVOICE_BOSTYPE_MAP.put("14", "51E60C95");
		INVOICE_BOSTYPE_MAP.put("15", "0329A272");
		INVOICE_BOSTYPE_MAP.put("16", "6D2C5FCC");
		// "16" and "20" both resolve to the SHIPINVOICE_BOSTYPE literal; likewise "26" and "27"
		// below share FULLELECINVOICE_BOSTYPE.
		INVOICE_BOSTYPE_MAP.put("20", "6D2C5FCC");
		INVOICE_BOSTYPE_MAP.put("19", "F1E5C7E7");
		INVOICE_BOSTYPE_MAP.put("27", "AF83503C");
		INVOICE_BOSTYPE_MAP.put("26", "AF83503C");
		INVOICE_BOSTYPE_MAP.put("25", "DD9EBCC9");
		INVOICE_BOSTYPE_MAP.put("24", "2DD57013");
	}
	
	/*
	 * 发票本地表与发票单据类型映射表
	 */
	public static final Map<String, String> INVOICE_TABLE_MAP = new HashMap<String, String>();
	static{
		// Keyed by type code, not by category, with 16 entries. Its keys cover the outputs of
		// INVOICE_BOSTYPE_MAP, so a chain such as "8" -> "62B7202F" -> "T_TM_TaxiInvoice"
		// resolves. Income invoices map to a T_IM table while the rest use T_TM.
		INVOICE_TABLE_MAP.put("1343913D", "T_IM_IncomeInvoice");
		INVOICE_TABLE_MAP.put("0BA9EFE6", "T_TM_MachineInvoice");
		INVOICE_TABLE_MAP.put("62B7202F", "T_TM_TaxiInvoice");
		INVOICE_TABLE_MAP.put("B1D944EA", "T_TM_TrainInvoice");
		INVOICE_TABLE_MAP.put("D8100831", "T_TM_PlaneInvoice");
		INVOICE_TABLE_MAP.put("358D70FD", "T_TM_OtherInvoice");
		INVOICE_TABLE_MAP.put("8F9D8961", "T_TM_VehicleInvoice");
		INVOICE_TABLE_MAP.put("DE311F1C", "T_TM_SecondHandCarInvoice");
		INVOICE_TABLE_MAP.put("51E60C95", "T_TM_QuotaInvoice");
		INVOICE_TABLE_MAP.put("0329A272", "T_TM_TollInvoice");
		INVOICE_TABLE_MAP.put("6D2C5FCC", "T_TM_ShipInvoice");
		INVOICE_TABLE_MAP.put("F1E5C7E7", "T_TM_PurchaseInvoice");
		INVOICE_TABLE_MAP.put("AF83503C", "T_TM_FullElectricInvoice");
		INVOICE_TABLE_MAP.put("DD9EBCC9", "T_TM_FinancialInvoice");
		INVOICE_TABLE_MAP.put("2DD57013", "T_TM_TrainRefundVoucher");
		// No category in INVOICE_BOSTYPE_MAP points to this type, so this table is reached only by
		// looking up its type code directly.
		INVOICE_TABLE_MAP.put("3BD7326E", "T_TM_ExtendInvoice");
	}
	
	/**
	 * 需要更新发票池的发票单据类型与本地表映射表
	 */
	public static final Map<String, String> UPDATE_POOL_TABLE_MAP = new HashMap<String, String>();
	static{
		// Each key and table name here equals the matching entry of INVOICE_TABLE_MAP; a type
		// added there is not added here automatically.
		UPDATE_POOL_TABLE_MAP.put("8F9D8961", "T_TM_VehicleInvoice");
		UPDATE_POOL_TABLE_MAP.put("0329A272", "T_TM_TollInvoice");
		UPDATE_POOL_TABLE_MAP.put("AF83503C", "T_TM_FullElectricInvoice");
		UPDATE_POOL_TABLE_MAP.put("3BD7326E", "T_TM_ExtendInvoice");
	}
	
	// 不抵扣
	public static final String OPR_NOTDEDUCTCHECK = "Opr_NotDeductCheck";
	public static final String OPR_UNDONOTDEDUCTCHECK = "Opr_UndoNotDeductCheck";
	
	public static final String TMTHREAD_ENABLE = "TMThreadEnable";
	public static final String TMTHREAD_POOLSIZE = "TMThreadPoolSize";
	public static final String TMTHREAD_MINCOLLSIZE = "TMThreadMinCollSize";
	
	/**
	 * SPEC_STR and INV_STR both hold a single space, so they compare equal to each other.
	 */
	public static final String SPEC_STR = " ";
	public static final String INV_STR = " ";
	public static final String INV_FULL_STR = "FULL";	       
	
	
	public static final String INVOICEPOOL_DELETE = "tm_invoicepool_delete";
}

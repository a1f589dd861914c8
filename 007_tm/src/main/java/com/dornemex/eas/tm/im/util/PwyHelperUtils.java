/*
 * Lists the database tables that hold invoices, either for the invoice types the AP side allows or
 * for every table in TMConstant's table map, next to arrays of invoice type codes. Both table
 * lists keep first-seen order and drop duplicates. The extend-invoice table is always included in
 * the AP list.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.utils.TMConstant;
import com.dornemex.eas.tm.common.utils.TMPwyHelperUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * 发票票种及发票表相关工具
 * 
 */
public class PwyHelperUtils {

	/**
	 * 
	 * 应付允许的的发票类型，暂时可以不用
	 **/
	@Deprecated
	public static TMInvoiceType[] apAllowTMInvoiceType = new TMInvoiceType[] {
			TMInvoiceType.INVOICETYPE_COMMON_ELECTRONIC,
			TMInvoiceType.INVOICETYPE_ELECTRONIC_SPECIAL,
			TMInvoiceType.INVOICETYPE_COMMON_PAPER,
			TMInvoiceType.INVOICETYPE_SPECIAL_PAPER,
			TMInvoiceType.INVOICETYPE_COMMON_PAPER_ROLL,
			TMInvoiceType.INVOICETYPE_MACHINE,
			TMInvoiceType.INVOICETYPE_VEHICLE,
			TMInvoiceType.INVOICETYPE_SECONDHANDCAR,
			TMInvoiceType.INVOICETYPE_ELEC_MACHINE,
			TMInvoiceType.INVOICETYPE_QUOTA,
			TMInvoiceType.INVOICETYPE_FULL_ELEC_SPECIAL,
			TMInvoiceType.INVOICETYPE_FULL_ELEC_COMMON,
			TMInvoiceType.INVOICETYPE_OTHER,
			TMInvoiceType.INVOICETYPE_FINANCIAL };

	@Deprecated
	public static String[] apDownloadInvoiceTypes = new String[] { "1", "2",
			"3", "4", "5", "7", "12", "13", "23", "14", "27", "26", "11", "25" };

	/**
	 * 
	 * getApAllowInvoiceTables:(应付系统发票允许的发票所在表). <br/>
	 */
	public static List<String> getApAllowInvoiceTables() {
		List<String> invoiceTables = new ArrayList<String>();
		TMInvoiceType invoiceType = null;
		String tableName = null;
		// This local takes the allowed types from TMPwyHelperUtils and hides the deprecated field
		// of the same name above.
		List<TMInvoiceType> apAllowTMInvoiceType = TMPwyHelperUtils
				.getAPAllowTMInvoiceType();
		int len = apAllowTMInvoiceType.size();
		for (int i = 0; i < len; i++) {
			invoiceType = apAllowTMInvoiceType.get(i);
			// Two lookups: the type value gives a bostype, and the bostype gives a table name. If
			// either lookup misses, the table name is null, and null is added once because
			// contains also deduplicates null.
			tableName = TMConstant.INVOICE_TABLE_MAP
					.get(TMConstant.INVOICE_BOSTYPE_MAP.get(invoiceType
							.getValue()));
			// Several invoice types can share one table, so each table is listed once. The value
			// added below is the same as tableName.
			if (!invoiceTables.contains(tableName)) {
				invoiceTables
						.add(TMConstant.INVOICE_TABLE_MAP
								.get(TMConstant.INVOICE_BOSTYPE_MAP
										.get(invoiceType.getValue())));
			}
		}
		// Appended after the mapped tables unless the map already produced it.
		String extendTable = "T_TM_ExtendInvoice";
		if (!invoiceTables.contains(extendTable)) {
			invoiceTables.add(extendTable);
		}
		return invoiceTables;
	}

	/**
	 * 
	 * getBizAllowInvoiceTables:(业务允许的发票所在表). <br/>
	 */
	public static List<String> getBizAllowInvoiceTables() {
		List<String> invoiceTables = new ArrayList<String>();
		TMInvoiceType invoiceType = null;
		String tableName = null;
		// Takes every table in the map, not only the AP-allowed ones. The contains check removes
		// tables shared by several types.
		Collection c = TMConstant.INVOICE_TABLE_MAP.values();
		Iterator i = c.iterator();
		while (i.hasNext()) {
			tableName = (String) i.next();
			if (!invoiceTables.contains(tableName)) {
				invoiceTables.add(tableName);
			}
		}
		return invoiceTables;
	}

	/**
	 * 发票可以扫描入账的发票票种类型. <br/>
	 */

	public static String[] allowAcceptTMInvoiceType = new String[] { "1", "2",
			"3", "4", "5", "12", "27", "26", "15" };

	/**
	 * 发票可以扫描收票的发票票种类型. <br/>
	 */

	public static String[] allowReceiveTMInvoiceType = new String[] { "1", "2",
			"3", "4", "5", "12" };
}

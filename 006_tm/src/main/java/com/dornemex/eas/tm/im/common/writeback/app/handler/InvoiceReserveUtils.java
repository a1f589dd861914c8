/*
 * Static helpers for invoice write-back: they join and split semicolon-delimited ID strings, probe
 * the database catalog for optional columns, and build a lookup from a source bill type code to an
 * InvoiceDisposerConfigInfo naming the tables and columns to use for that bill. parseString2Set
 * undoes concatList2String, though order is lost and duplicates merge. The column probes all go
 * through isColumnExists, which queries KSQL_USERCOLUMNS. Nothing is cached, so each call runs
 * fresh.
 */
package com.dornemex.eas.tm.im.common.writeback.app.handler;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.eas.tm.im.common.writeback.InvoiceDisposerConfigInfo;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.db.SQLUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class InvoiceReserveUtils {
	private static Logger logger = Logger
	.getLogger("com.dornemex.eas.tm.im.common.writeback.app.handler.InvoiceReserveUtils");

	public static final String TAXSEPARATION_BOSTYPE = "3D667D4A";

	public static final String MAKEINVOICEREQ_BOSTYPE = "AC368D2D";

	public static final String AROTHERBILL_BOSTYPE = "FC910EF3";
	
	public static final String APOTHERBILL_BOSTYPE = "48DA3A71";
	
	public static final String SALEORDER_BOSTYPE = "C48A423A";

	public static final String WBRESOURCE = "com.dornemex.eas.tm.im.common.writeback.InvoiceWBResource";

	/**
	 * Joins elements with ';' via toString, with no separator before the first; e.g. ["A","B","C"]
	 * gives "A;B;C", and an empty list gives "". A null element throws NullPointerException.
	 */
	public static String concatList2String(List list) {
		String returnStr = "";
		// 汇总源单单号，以分号分隔
		for (int i = 0; i < list.size(); i++) {
			if (i == 0) {
				returnStr += list.get(i).toString();
			} else {
				returnStr += (";" + list.get(i).toString());
			}
		}
		return returnStr;
	}

	/**
	 * The set is copied to a list before joining, so the ID order follows the set's iteration
	 * order, which for a HashSet is not insertion order.
	 */
	public static String concatSet2String(Set idSet) {
		return concatList2String(new ArrayList(idSet));
	}
	
	/**
	 * Splits on ';' into a HashSet, so "A;B;A" yields {A, B} with order lost. String.split drops
	 * trailing empty pieces, so "A;B;" also yields {A, B}. A null argument throws
	 * NullPointerException.
	 */
	public static Set<String> parseString2Set(String billID){
		String[] billIDs = billID.split(";");
		Set<String> idSet = new HashSet<String>();
		for(int i = 0,size = billIDs.length; i < size;i++){
			idSet.add(billIDs[i]);
		}
		return idSet;
	}

	/**
	 * Reports whether T_SD_SaleOrderEntry has FInvoiceReqQty. A SQLException from the probe is
	 * wrapped, but a BOSException inside isColumnExists has already become false.
	 */
	public static boolean isOrderSupport(Context ctx) throws BOSException {
		try {
			if (!isColumnExists(ctx, "T_SD_SaleOrderEntry", "FInvoiceReqQty")) {
				return false;
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return true;
	}

	/**
	 * Same probe as isOrderSupport, for FIsUsedCarInvoiceReq on T_AR_OtherBill.
	 */
	public static boolean isUsedCar2ArSupport(Context ctx) throws BOSException {
		try {
			if (!isColumnExists(ctx, "T_AR_OtherBill",
					"FIsUsedCarInvoiceReq")) {
				return false;
			}
		} catch (SQLException e) {
			throw new BOSException(e);
		}
		return true;
	}

	/**
	 * The EXISTS wrapper returns at most one row, so rs.next() is the answer. A BOSException from
	 * the query is logged and treated as absent, while a SQLException from reading the row
	 * propagates. The row set is released in finally on every path.
	 */
	public static boolean isColumnExists(Context ctx, String tblName,
			String columnName) throws SQLException {
		// 转义单引号，防止拼接SQL被注入
		String safeTblName = tblName == null ? null : tblName.replace("'", "''");
		String safeColumnName = columnName == null ? null : columnName.replace("'", "''");
		String sql = "SELECT 1 WHERE EXISTS(SELECT 1 FROM KSQL_USERCOLUMNS "
				+ "WHERE KSQL_COL_TABNAME = '" + safeTblName
				+ "' AND KSQL_COL_NAME = '" + safeColumnName + "'  )";
		IRowSet rs = null;
		try {
			rs = DbUtil.executeQuery(ctx, sql);
			return rs.next();
		} catch (BOSException e) {
			logger.error(e.getMessage(), e);
			return false;
		} finally {
			SQLUtils.cleanup(rs);
		}
	}

	/**
	 * Builds a new map on each call, keyed by source bill type code, with five configurations.
	 */
	@SuppressWarnings("unchecked")
	public static Map buildInvoiceDisposerMap() {
		Map<String, InvoiceDisposerConfigInfo> invoiceDisposerMap = new HashMap<String, InvoiceDisposerConfigInfo>();
		List disposerList = new ArrayList();

		// This entry's type code is a literal, not a class constant. Its invoice code comes from
		// FInvoiceNumber and its number from FInvoiceNo, and it explicitly sets no is-invoiced
		// column.
		InvoiceDisposerConfigInfo invoice = new InvoiceDisposerConfigInfo();
		invoice.setSrcBosType("412A6F98");
		invoice.setInvoiceNumber("FInvoiceNo");
		invoice.setInvoiceCode("FInvoiceNumber");
		invoice.setInvoiceDate("FInvoiceDate");
		invoice.setIsInvoiced(null);
		invoice.setInvoiceAmount("FPriceTaxTotal");

		invoice.setSrcTable("T_IM_MakeInvoice");
		invoice.setSrcEntryTable("T_IM_MakeInvoiceEntry");
		invoice.setBillAmount("FPriceTaxTotal");
		disposerList.add(invoice);

		InvoiceDisposerConfigInfo invoiceReq = new InvoiceDisposerConfigInfo();
		invoiceReq.setSrcBosType(MAKEINVOICEREQ_BOSTYPE);
		invoiceReq.setInvoiceNumber("FInvoiceNo");
		invoiceReq.setInvoiceCode("FInvoiceCode");
		invoiceReq.setInvoiceDate("FInvoiceDate");
		invoiceReq.setIsInvoiced("FIsInvoiced");
		invoiceReq.setInvoiceAmount("FInvoicedAmt");

		invoiceReq.setSrcTable("T_IM_MakeInvoiceReq");
		invoiceReq.setSrcEntryTable("T_IM_MakeInvoiceReqEntry");
		invoiceReq.setBillAmount("FPriceIncludingTaxLocal");
		invoiceReq.setAuditDate("FAuditTime");
		invoiceReq.setCurrencyID("FCurrencyID");
		invoiceReq.setExchangeRate("FExchangeRate");
		invoiceReq.setCompanyID("FCompanyID");
		invoiceReq.setInvoiceReqAmount("FPriceIncludingTax");
		invoiceReq.setInvoiceReqAmountLocal("FPriceIncludingTaxLocal");
		disposerList.add(invoiceReq);

		InvoiceDisposerConfigInfo arotherbill = new InvoiceDisposerConfigInfo();
		arotherbill.setSrcBosType(AROTHERBILL_BOSTYPE);
		arotherbill.setInvoiceNumber("FInvoiceNo");
		arotherbill.setInvoiceCode("FInvoiceCode");
		arotherbill.setInvoiceDate("FInvoiceDate");
		arotherbill.setIsInvoiced("FIsInvoiced");
		arotherbill.setInvoiceAmount("FInvoicedAmt");

		arotherbill.setSrcTable("T_AR_OtherBill");
		arotherbill.setSrcEntryTable("T_AR_OtherBillentry");
		arotherbill.setBillAmount("FAmountLocal");
		arotherbill.setAuditDate("FAuditDate");
		arotherbill.setCurrencyID("FCurrencyID");
		arotherbill.setExchangeRate("FExchangeRate");
		arotherbill.setCompanyID("FCompanyID");
		arotherbill.setInvoiceReqAmount("FInvoiceReqAmount");
		arotherbill.setInvoiceReqAmountLocal("FInvoiceReqAmountLocal");

		// Only the AR other bill config sets entry-level amount columns, in both original and
		// local currency.
		arotherbill.setEntryAmount("FRecievePayAmount");
		arotherbill.setEntryAmountLocal("FRecievePayAmountLocal");
		disposerList.add(arotherbill);
		
		// The AP other bill config sets no invoice date, is-invoiced or invoiced-amount column.
		InvoiceDisposerConfigInfo apotherbill = new InvoiceDisposerConfigInfo();
		apotherbill.setSrcBosType(APOTHERBILL_BOSTYPE);
		apotherbill.setInvoiceNumber("FInvoiceNumber");
		apotherbill.setInvoiceCode("FInvoiceCode");

		apotherbill.setSrcTable("T_AP_OtherBill");
		apotherbill.setSrcEntryTable("T_AP_OtherBillentry");
		apotherbill.setBillAmount("FAmountLocal");
		apotherbill.setCurrencyID("FCurrencyID");
		apotherbill.setExchangeRate("FExchangeRate");
		apotherbill.setCompanyID("FCompanyID");
		apotherbill.setInvoiceReqAmount("FInvoiceReqAmount");
		apotherbill.setInvoiceReqAmountLocal("FInvoiceReqAmountLocal");
		apotherbill.setAuditDate("FAuditDate");
		disposerList.add(apotherbill);
		
		// The sale order config takes its company from FCompanyOrgUnitID instead of FCompanyID and
		// sets no invoice code, date or is-invoiced column.
		InvoiceDisposerConfigInfo saleorder = new InvoiceDisposerConfigInfo();
		saleorder.setSrcBosType(SALEORDER_BOSTYPE);
		saleorder.setInvoiceNumber("FINVOICENUMBER");
		saleorder.setInvoiceAmount("FINVOICEAMT");

		saleorder.setSrcTable("T_SD_SaleOrder");
		saleorder.setSrcEntryTable("T_SD_SaleOrderEntry");
		saleorder.setBillAmount("FLocalTotalTaxAmount");
		saleorder.setCurrencyID("FCurrencyID");
		saleorder.setExchangeRate("FExchangeRate");
		saleorder.setCompanyID("FCompanyOrgUnitID");
		saleorder.setInvoiceReqAmount("FInvoiceReqAmount");
		saleorder.setInvoiceReqAmountLocal("FInvoiceReqAmountLocal");
		saleorder.setAuditDate("FAuditTime");
		disposerList.add(saleorder);

		// Keys come from each config's srcBosType, so a repeated type would keep only the last
		// config added.
		InvoiceDisposerConfigInfo info =null;
		for(Iterator it = disposerList.iterator();it.hasNext();){
			info = (InvoiceDisposerConfigInfo) it.next();
			invoiceDisposerMap.put(info.getSrcBosType(), info);
		}
		return invoiceDisposerMap;
	}

}

/*
 * Imports full electronic invoices from data-task rows, one invoice line per row, and exports
 * stored invoices back to the same row keys. For each row, transmit gets the invoice from the base
 * class, then fills the header totals and buyer fields. It then builds one line from the FEntry_
 * columns and merges it into the invoice's entry list by seq. Which line object is used depends on
 * the DATATASKMODE context parameter read by getEntryInfo. Before submit, recalculate fills in
 * missing net, tax or gross line amounts from the tax rate and rejects lines whose net plus tax
 * differs from the gross amount.
 */
package com.dornemex.eas.tm.common.invoicePool;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.basedata.master.material.app.DataImportTools;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.util.StringUtils;

import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.Hashtable;
import java.util.Map;

import org.apache.log4j.Logger;

public class FullElecInvoiceDataImport extends CheckInvoiceBaseImport {
	/**
	 * Used only to log controller lookup failures in getController.
	 */
	private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.common.FullElecInvoiceDataImport");
	/**
	 * Supplies the local invoice controller; a BOSException from the factory is logged and
	 * rethrown as a TaskExternalException that keeps it as the cause.
	 */
	@Override
	protected ICoreBase getController(Context ctx)  throws TaskExternalException {
		try {
			return FullElectricInvoiceFactory.getLocalInstance(ctx);
		} catch (BOSException e) {
			logger.error(e);
			throw new TaskExternalException("", e);
		}
	}
	/**
	 * Called per imported row. parseHead runs before parseEntry, so header fields are set first.
	 * In mode 8 the new line's seq is also taken from the entry count before this row's line is
	 * added.
	 */
	@Override
	public CoreBaseInfo transmit(Map hsData, Context ctx) throws TaskExternalException 
	{
		FullElectricInvoiceInfo full = (FullElectricInvoiceInfo)super.transmit(hsData, ctx);
		parseHead(hsData, ctx, full);
		FullElectricInvoiceEntryInfo entryInfo = parseEntry(hsData, ctx, full);
		FullElectricInvoiceEntryCollection coll = full.getEntry();
		// Example: with stored seqs 1 and 2, a row with seq 2 replaces the entry at index 1 and
		// returns early. A row with seq 3 runs through the loop and is added as a third entry.
		int index = coll.size();
		// Entries are merged by seq. A row whose seq matches an existing entry replaces it. A row
		// with no match is appended after the whole scan.
		if (coll.size() > 0) 
		{
			for (int i = 0; i < index; i++) {
				FullElectricInvoiceEntryInfo oldInfo = (FullElectricInvoiceEntryInfo)coll.get(i);
				if (oldInfo.getSeq() == entryInfo.getSeq()) {
					coll.set(i, entryInfo);
					return full;
				}
			}
			coll.add(entryInfo);
		} else {
			coll.add(entryInfo);
		}
		return full;
	}

	/**
	 * Builds one invoice line from the FEntry_ columns. The map must hold a DataToken under
	 * FEntry_seq, since its data is read directly. Tax rate, gross amount and tax classification
	 * code are mandatory, and each missing one throws with a localized message. Net and tax
	 * amounts are copied as given and may be completed later by recalculate.
	 */
	private FullElectricInvoiceEntryInfo parseEntry(Map hsData, Context ctx,FullElectricInvoiceInfo full) 
			throws TaskExternalException {
		// DATATASKMODE must be among the context parameters; its int value decides how
		// getEntryInfo finds the line.
		Integer dataType = (Integer)getContextParameter().get("DATATASKMODE");
		int datataskMode = dataType.intValue();
		String FEntrySeq = ((DataToken)hsData.get("FEntry_seq")).data.toString();
		
		FullElectricInvoiceEntryInfo entry = getEntryInfo(ctx, datataskMode, full, FEntrySeq);
		String goodsName = getString(hsData, "FEntry_goodsName");
		
		entry.setGoodsName(goodsName);
		entry.setSpecModel(getString(hsData, "FEntry_specModel"));
		entry.setTaxAmount(getBigDecimal(ctx, hsData, "FEntry_taxAmount"));
		String taxRate = getString(hsData, "FEntry_taxRate");
		if ((taxRate == null) || (taxRate.length() <= 0)) {
			throw new TaskExternalException(getResource(ctx, "TaxRateNotNull"));
		}
		BigDecimal decimalRate = getBigDecimal(ctx, hsData, "FEntry_taxRate");
		// The rate arrives as a percentage and must lie in [0, 100): 0 and 99.99 pass, while -1
		// and 100 are rejected.
		if ((decimalRate.compareTo(new BigDecimal(0)) <= -1) || 
				(decimalRate.compareTo(new BigDecimal(100)) >= 0)) {
			throw new TaskExternalException(getResource(ctx, "TaxRateNotValid"));
		}
		// Stored as a fraction, so 13 becomes 0.13. Dividing a decimal by 100 always terminates,
		// so no scale or rounding mode is needed.
		entry.setTaxRate(decimalRate.divide(new BigDecimal(100)));
		entry.setDetailAmount(getBigDecimal(ctx, hsData, "FEntry_detailAmount"));
		String amount = getString(hsData, "FEntry_amount");
		if (StringUtils.isEmpty(amount)) {
			throw new TaskExternalException(getResource(ctx, "AmountNotNull"));
		}
		entry.setAmount(getBigDecimal(ctx, hsData, "FEntry_amount"));
		String tccNum = getString(hsData, "FEntry_taxClassificationCode");
		if (StringUtils.isEmpty(tccNum)) {
			throw new TaskExternalException(getResource(ctx, "TccNotNull"));
		}
		// The code must exist in the tax classification table and is stored exactly as entered.
		entry.setTaxClassificationCode( getTaxClassificationCode(ctx, tccNum));
		

		// Every imported line gets the NORMALROW discount type whatever the row holds.
		entry.setDiscountType(TMDiscountType.NORMALROW);

		return entry;
	}
	// Modes 16 and 128 look up an existing entry by seq; mode 8 appends a new entry
	private FullElectricInvoiceEntryInfo getEntryInfo(Context ctx,int dataType, FullElectricInvoiceInfo info, String FSeq) throws TaskExternalException {
		// For any mode other than 8, 16 or 128 this entry is returned as is, without a seq.
		FullElectricInvoiceEntryInfo entryInfo = new FullElectricInvoiceEntryInfo();
		if ((dataType == 16) || 
				(dataType == 128)) {
			String infoId = info.getId() == null ? null : info.getId().toString();
			// Without a seq a fresh entry with no seq is returned. Without a saved parent id
			// there is nothing to look up, so the new entry carries the seq.
			if (StringUtils.isEmpty(FSeq)) {
				return entryInfo;
			}
			try {
				// The seq is trimmed before parsing. A non-numeric value ends in a
				// TaskExternalException carrying the parse error message, as does any failure of
				// the lookup.
				int seq = Integer.parseInt(FSeq.trim());
				IFullElectricInvoiceEntry iFullElectricInvoiceEntry = FullElectricInvoiceEntryFactory.getLocalInstance(ctx);
				// The lookup runs only for a parent with an id. The first stored match is
				// returned, so its unmapped fields stay while parseEntry overwrites the mapped
				// ones.
				FullElectricInvoiceEntryCollection coll = (infoId == null) ? null : iFullElectricInvoiceEntry.getFullElectricInvoiceEntryCollection(
						"where parent.id = '" + infoId + "' and seq = '" + seq + "'");
				if ((coll != null) && 
						(coll.size() > 0)) {
					return (FullElectricInvoiceEntryInfo)coll.get(0);
				}
				entryInfo.setSeq(seq);
			} catch (Exception e) {
				throw new TaskExternalException(e.getMessage());
			}
		} else if (dataType == 8) {
			// Example: an invoice already holding 3 entries gets a line with seq 4, which matches
			// no existing seq in transmit and is appended.
			entryInfo.setSeq(info.getEntry().size() + 1);
		}
		return entryInfo;
	}
	/**
	 * Accepts the code only if at least one non-summary row of T_IM_TaxClassificationCode has it
	 * as FMergeCode. The selected FNumber is not used; the input code is returned unchanged.
	 * Database errors become a TaskExternalException with their message, and no match raises
	 * TccNotExist.
	 */
	private String getTaxClassificationCode(Context ctx, String tccNum)
		    throws TaskExternalException
		  {
		 
		    String realTccNum = null;
		    try
		    {
		      StringBuffer sql = new StringBuffer();
		      sql.append("SELECT FNumber FROM T_IM_TaxClassificationCode ");
		      sql.append(" WHERE FMergeCode = ? ");
		      sql.append(" AND FSumItem='N'");
		      IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { tccNum });
		      while (rs.next()) {
		        realTccNum = tccNum;
		      }
		    } catch (Exception e){
		    	throw new TaskExternalException(e.getMessage());}
		    if (StringUtils.isEmpty(realTccNum)) 
		    	throw new TaskExternalException(getResource(ctx, "TccNotExist"));
		    
		    return tccNum;
		  }
	/**
	 * Maps one query row onto the keys that the import side reads. Enum columns are turned into
	 * enum values with getEnum before being stored, and keys containing $ address fields under
	 * checkAbs. Any exception becomes a TaskExternalException with its message.
	 */
	@SuppressWarnings("unchecked")
	public Map exportTransmit(IRowSet rs, Context ctx) throws TaskExternalException {
		Hashtable result = new Hashtable();
		try {
			DataImportTools.putToHashtable(result, "FCompany_number", rs.getString("company.number"));
			DataImportTools.putToHashtable(result, "FInvoiceNo", rs.getString("invoiceNo"));
			DataImportTools.putToHashtable(result, "FInvoiceDate", rs.getString("invoiceDate"));
			DataImportTools.putToHashtable(result, "FInvoiceAmount", rs.getString("invoiceAmount"));
			DataImportTools.putToHashtable(result, "FTotalTaxAmount", rs.getString("totalTaxAmount"));
			DataImportTools.putToHashtable(result, "FTotalAmount", rs.getString("totalAmount"));
			DataImportTools.putToHashtable(result, "FInvoiceStatus", TMInvoiceStatus.getEnum(rs.getString("invoiceStatus")));
			CurrentAccountType currentAccountType = 
					CurrentAccountType.getEnum(rs.getString("currentAccountType"));
			DataImportTools.putToHashtable(result, "FCurrentAccountType", currentAccountType);
			DataImportTools.putToHashtable(result, "FCurrAcctSupplier_number", rs.getString("currAcctSupplier.number"));
			DataImportTools.putToHashtable(result, "FEntry_seq", rs.getString("entry.seq"));
			DataImportTools.putToHashtable(result, "FEntry_goodsName", rs.getString("entry.goodsName"));
			DataImportTools.putToHashtable(result, "FEntry_specModel", rs.getString("entry.specModel"));
			DataImportTools.putToHashtable(result, "FEntry_unit", rs.getString("entry.unit"));
			DataImportTools.putToHashtable(result, "FEntry_unitPrice", rs.getString("entry.unitPrice"));
			DataImportTools.putToHashtable(result, "FEntry_num", rs.getString("entry.num"));
			// The stored fraction is turned back into the percentage that parseEntry expects, so
			// 0.13 becomes 13.00. A null rate leaves this key unwritten.
			if (rs.getBigDecimal("entry.taxRate") != null) {
				DataImportTools.putToHashtable(result, "FEntry_taxRate", 
						rs.getBigDecimal("entry.taxRate").multiply(new BigDecimal(100)));
			}
			DataImportTools.putToHashtable(result, "FEntry_taxAmount", rs.getString("entry.taxAmount"));
			DataImportTools.putToHashtable(result, "FEntry_detailAmount", rs.getString("entry.detailAmount"));
			DataImportTools.putToHashtable(result, "FEntry_amount", rs.getString("entry.amount"));
			DataImportTools.putToHashtable(result, "FEntry_taxClassificationCode", rs.getString("entry.taxClassificationCode"));
			DataImportTools.putToHashtable(result, "FBuyerName", rs.getString("buyerName"));
			DataImportTools.putToHashtable(result, "FBuyerTaxNo", rs.getString("buyerTaxNo"));
			DataImportTools.putToHashtable(result, "FSalerName", rs.getString("salerName"));
			DataImportTools.putToHashtable(result, "FSalerTaxNo", rs.getString("salerTaxNo"));
			DataImportTools.putToHashtable(result, "FProject_number", rs.getString("project.number"));
			DataImportTools.putToHashtable(result, "FRemark", rs.getString("remark"));
			TMInvoiceType invoiceType = TMInvoiceType.getEnum(rs.getString("invoiceType"));
			DataImportTools.putToHashtable(result, "FInvoiceType", invoiceType);
			DataImportTools.putToHashtable(result, "FCheckAbs_effectiveTaxAmt", rs.getString("checkAbs.effectiveTaxAmt"));
			CheckStateEnum checkState = CheckStateEnum.getEnum(rs.getString("checkAbs.checkState"));
			DataImportTools.putToHashtable(result, "FCheckAbs_checkState", checkState);
			DataImportTools.putToHashtable(result, "FCheckAbs_checkTime", rs.getString("checkAbs.checkTime"));
			DataImportTools.putToHashtable(result, "FCheckAbs$checkUser_number", rs.getString("checkUser.number"));
			CheckPurposeEnum checkPurpose = CheckPurposeEnum.getEnum(rs.getString("checkAbs.checkPurpose"));
			DataImportTools.putToHashtable(result, "FCheckAbs_checkPurpose", checkPurpose);
			CheckWayEnum checkWay = CheckWayEnum.getEnum(rs.getString("checkAbs.checkWay"));
			DataImportTools.putToHashtable(result, "FCheckAbs_checkWay", checkWay);
			DataImportTools.putToHashtable(result, "FCheckAbs$taxPeriod_number", rs.getString("taxPeriod.number"));
			ConfirmStateEnum confirmState = ConfirmStateEnum.getEnum(rs.getString("checkAbs.confirmState"));
			DataImportTools.putToHashtable(result, "FCheckAbs_confirmState", confirmState);
			DataImportTools.putToHashtable(result, "FCheckAbs_confirmTime", rs.getString("checkAbs.confirmTime"));
			DataImportTools.putToHashtable(result, "FCheckAbs$confirmUser_number", rs.getString("confirmUser.number"));
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}
		return result;
	}
	/**
	 * Adds the three invoice totals and the buyer fields to the base header parsing. The buyer tax
	 * number is set only when non-empty, so a blank cell keeps any value already on the invoice.
	 */
	protected FullElectricInvoiceInfo parseHead(Map hsData, Context ctx, FullElectricInvoiceInfo full)
			throws TaskExternalException {
		super.parseHead(hsData, ctx, full);
		full.setInvoiceAmount(getBigDecimal(ctx, hsData, "FInvoiceAmount"));
		full.setTotalTaxAmount(getBigDecimal(ctx, hsData, "FTotalTaxAmount"));
		full.setTotalAmount(getBigDecimal(ctx, hsData, "FTotalAmount"));
		full.setBuyerName(getString(hsData, "FBuyerName"));
		String buyerTaxNo = getString(hsData, "FBuyerTaxNo");
		if ((null != buyerTaxNo) && (buyerTaxNo.length() > 0)) {
			full.setBuyerTaxNo(getString(hsData, "FBuyerTaxNo"));
		}
		return full;
	}
	/**
	 * Loads all invoice and entry fields, plus chosen checkAbs fields and the numbers of the
	 * company, current-account supplier and project.
	 */
	protected SelectorItemCollection getSelector()
	{
	    SelectorItemCollection sic = new SelectorItemCollection();
	    sic.add(new SelectorItemInfo("*"));
	    sic.add(new SelectorItemInfo("entry.*"));
	    
	    sic.add(new SelectorItemInfo("checkAbs.effectiveTaxAmt"));
	    sic.add(new SelectorItemInfo("checkAbs.checkState"));
	    sic.add(new SelectorItemInfo("checkAbs.checkTime"));
	    sic.add(new SelectorItemInfo("checkAbs.checkPurpose"));
	    sic.add(new SelectorItemInfo("checkAbs.checkWay"));
	    sic.add(new SelectorItemInfo("checkAbs.checkUser.number"));
	    sic.add(new SelectorItemInfo("checkAbs.taxPeriod.number"));

	    sic.add(new SelectorItemInfo("checkAbs.confirmState"));
	    sic.add(new SelectorItemInfo("checkAbs.confirmTime"));
	    sic.add(new SelectorItemInfo("checkAbs.confirmUser.number"));

	    sic.add(new SelectorItemInfo("company.number"));
	    sic.add(new SelectorItemInfo("currAcctSupplier.number"));
	    sic.add(new SelectorItemInfo("project.number"));
	    
	    return sic;
	}
	@Override
	protected CheckInvoiceBaseInfo createNewData(Context ctx) {
		FullElectricInvoiceInfo info = new FullElectricInvoiceInfo();
		info.setCreator(ContextUtil.getCurrentUserInfo(ctx));
		info.setCreateTime(new Timestamp(System.currentTimeMillis()));
		info.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
		return info;
	}
	
    /**
     * Hands the invoice to recalculate. A formula mismatch there aborts with a
     * TaskExternalException.
     */
    protected void beforeSubmit(CoreBaseInfo coreBaseInfo, Context ctx)
			throws TaskExternalException {
		FullElectricInvoiceInfo info = (FullElectricInvoiceInfo) coreBaseInfo;
		recalculate(ctx, info);
	}
	/**
	 * Completes and checks each line's net, tax and gross amounts, and does nothing for an invoice
	 * without entries or without a company. Derivation runs only when the rate is set and
	 * non-zero. With a zero or null rate the amounts stay as given, but the final check still
	 * applies.
	 */
	private void recalculate(Context ctx, FullElectricInvoiceInfo info)
			throws TaskExternalException {
		FullElectricInvoiceEntryCollection entries = info.getEntry();
		int size = entries.size();
		if (size == 0)
			return;
		CompanyOrgUnitInfo company = info.getCompany();

		if (company == null)
			return;

		for (int idx = 0; idx < size; idx++) {
			FullElectricInvoiceEntryInfo entry = (FullElectricInvoiceEntryInfo) entries.get(idx);
			BigDecimal taxRate = entry.getTaxRate();

			BigDecimal detailAmount = entry.getDetailAmount();
			BigDecimal taxAmt = entry.getTaxAmount();
			BigDecimal priceTax = entry.getAmount();
			if ((taxRate != null) && (taxRate.compareTo(BigDecimal.ZERO) != 0)) {

				if ((detailAmount == null) && (priceTax != null)) {
					// Net is gross divided by (1 + rate), at 2 decimals with rounding mode 6,
					// which is half-even. Example: 100 at 0.13 gives 88.4955..., rounded to 88.50,
					// and the tax below then becomes 11.50.
					detailAmount = priceTax.divide(
							new BigDecimal(1).add(taxRate), 2, 6);
					entry.setDetailAmount(detailAmount);
					// The tax is then the difference, so the two add up: 113.00 - 100.00 = 13.00.
					if (taxAmt == null) {
						taxAmt = priceTax.subtract(detailAmount);
						entry.setTaxAmount(taxAmt);
					}
				}
				// Otherwise the tax is derived from the net amount. Example: 100.00 * 0.13 = 13.00.
				if ((taxAmt == null) && (detailAmount != null)) {
					taxAmt = detailAmount.multiply(taxRate).setScale(2, 6);
					entry.setTaxAmount(taxAmt);
				}
				// The gross is derived only when it is missing but the net is known. Example:
				// 100.00 * 1.13 = 113.00.
				if ((detailAmount != null) && (priceTax == null)) {
					priceTax = detailAmount.multiply(
							new BigDecimal(1).add(taxRate)).setScale(2, 6);
					entry.setAmount(priceTax);
				}

			}
			// Lines still missing any of the three amounts are skipped, not rejected.
			if ((detailAmount == null) || (taxAmt == null) || (priceTax == null))
				continue;
			// compareTo ignores scale, so 100.00 + 13.00 matches 113.0. A one-cent gap, as in
			// 100.00 + 13.00 against 113.01, throws FORMULA_CHECK.
			if (detailAmount.add(taxAmt).compareTo(priceTax) != 0)
				throw new TaskExternalException(getResource(ctx,
						"FORMULA_CHECK"));
		}
	}
    /**
     * Gives the fully qualified name of the query used for export.
     */
    public String getExportQueryInfo(Context ctx) {
	    return "com.dornemex.eas.tm.common.invoicePool.app.FullElecInvoiceQuery";
  }
}

/*
 * Imports and exports toll invoices through the data task framework, building on
 * CheckInvoiceBaseImport. On import, transmit takes one row map at a time. The base class yields
 * the head, parseHead adds the toll fields, and parseEntry builds one entry line, which is merged
 * into the head's entry collection by seq. Before submit, recalculate fills in missing entry
 * amounts from the rate and checks that detail plus tax equals the amount. On export,
 * exportTransmit maps one query row back to import keys and turns the stored fractional rate back
 * into a percentage.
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

public class TollInvoiceDataImport extends CheckInvoiceBaseImport {
	private static Logger logger = Logger
			.getLogger("com.dornemex.eas.tm.common.TollInvoiceDataImport");

	/**
	 * A BOSException from the factory is logged, then rethrown as a TaskExternalException with an
	 * empty message, so callers only see the task's exception type.
	 */
	protected ICoreBase getController(Context ctx) throws TaskExternalException {
		try {
			return TollInvoiceFactory.getLocalInstance(ctx);
		} catch (BOSException bex) {
			logger.error(bex.getMessage(), bex);
			throw new TaskExternalException("", bex);
		}
	}

	public CoreBaseInfo transmit(Map hsData, Context ctx)
			throws TaskExternalException {
		// The head is built first because parseEntry reads its id and its current entry count to
		// choose the entry's seq.
		TollInvoiceInfo head = (TollInvoiceInfo) super.transmit(hsData, ctx);
		parseHead(hsData, ctx, head);

		TollInvoiceEntryInfo entry = parseEntry(hsData, ctx, head);
		TollInvoiceEntryCollection coll = head.getEntry();
		// The size is read before any add, so the loop only scans entries that existed before this
		// row.
		int collSize = coll.size();
		// Each import row carries one entry, and rows for the same head add to one collection. An
		// entry with the same seq replaces the existing one. A seq with no match is appended after
		// the whole scan. An empty collection takes the entry as is.
		if (coll.size() > 0) {
			for (int i = 0; i < collSize; i++) {
				TollInvoiceEntryInfo entryInfo = coll
						.get(i);
				if (entryInfo.getSeq() == entry.getSeq()) {
					coll.set(i, entry);
					return head;
				}
			}
			coll.add(entry);
		} else {
			coll.add(entry);
		}
		return head;
	}

	private TollInvoiceEntryInfo parseEntry(Map hsData, Context ctx,
			TollInvoiceInfo head) throws TaskExternalException {
		// The task mode decides in getEntryInfo whether a stored line is reused or a new seq is
		// assigned. A missing DATATASKMODE parameter fails here with a NullPointerException.
		Integer datataskMode = (Integer) getContextParameter().get(
				"DATATASKMODE");
		int mode = datataskMode.intValue();
		// FEntry_seq must be in the row map, because its token is dereferenced without a null
		// check.
		String FEntrySeq = ((DataToken) hsData.get("FEntry_seq")).data
				.toString();
		TollInvoiceEntryInfo entry = getEntryInfo(ctx, mode, head, FEntrySeq);

		String goodsName = getString(hsData, "FEntry_goodsName");
		entry.setGoodsName(goodsName);

		entry.setVehPlate(getString(hsData, "FEntry_vehPlate"));

		entry.setSpecModel(getString(hsData, "FEntry_specModel"));

		String startDate = getString(hsData, "FEntry_startDate");
		// Dates are set only when the cell is non-empty, so a blank cell leaves a reused entry's
		// stored date unchanged.
		if (!startDate.isEmpty()) {
			Timestamp timestamp = getTimestamp(startDate);
			entry.setStartDate(timestamp);
		}

		String endDate = getString(hsData, "FEntry_endDate");
		if (!endDate.isEmpty()) {
			Timestamp timestamp = getTimestamp(endDate);
			entry.setEndDate(timestamp);
		}

		entry.setTaxAmount(getBigDecimal(ctx, hsData, "FEntry_taxAmount"));
		String taxRate = getString(hsData, "FEntry_taxRate");
		if (taxRate == null || taxRate.length() <= 0)
			throw new TaskExternalException(getResource(ctx, "TaxRateNotNull"));
		BigDecimal decimalRate = getBigDecimal(ctx, hsData, "FEntry_taxRate");
		// The percentage must lie in [0, 100): 0 and 99.99 pass, while -1 and 100 fail.
		if (decimalRate.compareTo(new BigDecimal(0)) <= -1
				|| decimalRate.compareTo(new BigDecimal(100)) >= 0)
			throw new TaskExternalException(
					getResource(ctx, "TaxRateNotValid"));
		// The rate is stored as a fraction, so 9 becomes 0.09. Dividing by 100 always terminates,
		// so this unscaled divide cannot throw.
		entry.setTaxRate(decimalRate.divide(new BigDecimal(100)));
		entry.setDetailAmount(getBigDecimal(ctx, hsData, "FEntry_detailAmount"));
		String amount = getString(hsData, "FEntry_amount");
		if (StringUtils.isEmpty(amount))
			throw new TaskExternalException(getResource(ctx, "AmountNotNull"));
		entry.setAmount(getBigDecimal(ctx, hsData, "FEntry_amount"));
		String tccNum = getString(hsData, "FEntry_taxClassificationCode");
		if (StringUtils.isEmpty(tccNum))
			throw new TaskExternalException(getResource(ctx, "TccNotNull"));
		// The code is checked against the tax classification table before it is stored.
		entry.setTaxClassificationCode(getTaxClassificationCode(ctx, tccNum));
		entry.setDiscountType(TMDiscountType.NORMALROW);

		return entry;
	}

	private TollInvoiceEntryInfo getEntryInfo(Context ctx, int mode,
			TollInvoiceInfo head, String FSeq) throws TaskExternalException {
		TollInvoiceEntryInfo info = new TollInvoiceEntryInfo();
		// In mode 16 or 128 the stored line with this parent and seq is reused. If there is none,
		// a new line gets that seq, as it does under a head without an id. An empty seq yields a
		// blank line. A non-numeric seq ends in a TaskExternalException.
		if ((mode == 16) || (mode == 128)) {
			String headId = (head.getId() == null) ? null : head.getId()
					.toString();
			if (StringUtils.isEmpty(FSeq)) {
				return info;
			}
			try {
				// parsed first so only a number reaches the filter text
				int seq = Integer.valueOf(FSeq).intValue();
				ITollInvoiceEntry iTollInvoiceEntry = TollInvoiceEntryFactory
						.getLocalInstance(ctx);
				TollInvoiceEntryCollection coll = (headId == null) ? null : iTollInvoiceEntry
						.getTollInvoiceEntryCollection("where parent.id = '"
								+ headId + "' and seq = '" + seq + "'");

				if ((coll == null) || (coll.size() <= 0)) {
					info.setSeq(seq);
					return info;
				}

				return coll.get(0);
			} catch (Exception ex) {
				throw new TaskExternalException(ex.getMessage());
			}
		}
		// Mode 8 numbers the new line one past the head's current entry count, so with two entries
		// already it gets seq 3. transmit then appends it unless an existing entry already has
		// that seq.
		if (mode == 8) {
			info.setSeq(head.getEntry().size() + 1);
			return info;
		}

		// Any other mode gets a blank line with no seq set.
		return new TollInvoiceEntryInfo();
	}

	private String getTaxClassificationCode(Context ctx, String tccNum)
			throws TaskExternalException {
		String realTccNum = null;
		try {
			// The merge code is bound as a parameter, and FSumItem='N' limits the match to
			// non-summary codes.
			StringBuffer sql = new StringBuffer();
			sql.append("SELECT FNumber FROM T_IM_TaxClassificationCode ");
			sql.append(" WHERE FMergeCode = ? ");
			sql.append(" AND FSumItem='N'");
			IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(),
					new Object[] { tccNum });
			// Any matching row only marks the code as found. The FNumber column is never read, so
			// the method returns the input code rather than a looked-up number.
			while (rs.next()) {
				realTccNum = tccNum;
			}
		} catch (Exception e) {
			throw new TaskExternalException(e.getMessage());
		}

		if (StringUtils.isEmpty(realTccNum))
			throw new TaskExternalException(getResource(ctx, "TccNotExist"));
		return tccNum;
	}

	public Map exportTransmit(IRowSet rs, Context ctx)
			throws TaskExternalException {
		// Keys such as FEntry_amount, FTotalAmount and FSalerAccount are the same ones parseEntry
		// and parseHead read, so an exported row can feed the import again.
		Hashtable result = new Hashtable();
		try {
			DataImportTools.putToHashtable(result, "FInvoiceDate",
					rs.getString("invoiceDate"));
			DataImportTools.putToHashtable(result, "FInvoiceCode",
					rs.getString("invoiceCode"));
			DataImportTools.putToHashtable(result, "FInvoiceNo",
					rs.getString("invoiceNo"));
			// Status and check values are read as strings and turned into their enum objects with
			// getEnum.
			DataImportTools.putToHashtable(result, "FInvoiceStatus",
					TMInvoiceStatus.getEnum(rs.getString("invoiceStatus")));

			DataImportTools.putToHashtable(result, "FSalerName",
					rs.getString("salerName"));

			DataImportTools.putToHashtable(result, "FSalerTaxNo",
					rs.getString("salerTaxNo"));

			CurrentAccountType currentAccountType = CurrentAccountType
					.getEnum(rs.getString("currentAccountType"));

			DataImportTools.putToHashtable(result, "FCurrentAccountType",
					currentAccountType);

			DataImportTools.putToHashtable(result,
					"FCurrAcctSupplier_number",
					rs.getString("currAcctSupplier.number"));

			DataImportTools.putToHashtable(result, "FProject_number",
					rs.getString("project.number"));

			DataImportTools.putToHashtable(result, "FInvoiceAmount",
					rs.getString("invoiceAmount"));

			DataImportTools.putToHashtable(result, "FTotalTaxAmount",
					rs.getString("totalTaxAmount"));

			DataImportTools.putToHashtable(result, "FTotalAmount",
					rs.getString("totalAmount"));

			DataImportTools.putToHashtable(result, "FCheckAbs_checkState",
					CheckStateEnum.getEnum(rs.getString("checkAbs.checkState")));

			DataImportTools.putToHashtable(result, "FCheckAbs_checkTime",
					rs.getString("checkAbs.checkTime"));

			DataImportTools.putToHashtable(result, "FCheckAbs$checkUser_number",
					rs.getString("checkUser.number"));

			DataImportTools.putToHashtable(result, "FCheckAbs_checkPurpose",
					CheckPurposeEnum.getEnum(rs
							.getString("checkAbs.checkPurpose")));

			DataImportTools
					.putToHashtable(result, "FCheckAbs_notDeductibleType",
							NotDeductibleTypeEnum.getEnum(rs
									.getString("checkAbs.notDeductibleType")));

			DataImportTools.putToHashtable(result, "FCheckAbs_checkWay",
					CheckWayEnum.getEnum(rs.getString("checkAbs.checkWay")));

			DataImportTools.putToHashtable(result,
					"FCheckAbs$taxPeriod_number",
					rs.getString("taxPeriod.number"));

			DataImportTools.putToHashtable(result, "FCheckAbs_confirmState",
					ConfirmStateEnum.getEnum(rs
							.getString("checkAbs.confirmState")));

			DataImportTools.putToHashtable(result, "FCheckAbs_confirmTime",
					rs.getString("checkAbs.confirmTime"));

			DataImportTools.putToHashtable(result,
					"FCheckAbs$confirmUser_number",
					rs.getString("confirmUser.number"));

			DataImportTools.putToHashtable(result, "FCompany_number",
					rs.getString("company.number"));

			DataImportTools.putToHashtable(result, "FRemark",
					rs.getString("remark"));

			DataImportTools.putToHashtable(result, "FBuyerTaxNo",
					rs.getString("buyerTaxNo"));

			DataImportTools.putToHashtable(result, "FSalerAddressPhone",
					rs.getString("salerAddressPhone"));

			DataImportTools.putToHashtable(result, "FSalerAccount",
					rs.getString("salerAccount"));

			DataImportTools.putToHashtable(result, "FEntry_goodsName",
					rs.getString("entry.goodsName"));

			DataImportTools.putToHashtable(result, "FEntry_vehPlate",
					rs.getString("entry.vehPlate"));

			DataImportTools.putToHashtable(result, "FEntry_specModel",
					rs.getString("entry.specModel"));

			DataImportTools.putToHashtable(result, "FEntry_startDate",
					rs.getString("entry.startDate"));

			DataImportTools.putToHashtable(result, "FEntry_endDate",
					rs.getString("entry.endDate"));

			// The stored fraction is scaled back to a percentage, so 0.09 becomes 9.00, which
			// matches the import's division by 100. A null rate leaves the key out of the map.
			if (rs.getBigDecimal("entry.taxRate") != null) {
				DataImportTools.putToHashtable(result, "FEntry_taxRate", rs
						.getBigDecimal("entry.taxRate")
						.multiply(new BigDecimal(100)));
			}

			DataImportTools.putToHashtable(result, "FEntry_seq",
					rs.getString("entry.seq"));

			DataImportTools.putToHashtable(result, "FEntry_taxAmount",
					rs.getString("entry.taxAmount"));

			DataImportTools.putToHashtable(result, "FEntry_detailAmount",
					rs.getString("entry.detailAmount"));

			DataImportTools.putToHashtable(result, "FEntry_amount",
					rs.getString("entry.amount"));

			DataImportTools.putToHashtable(result,
					"FEntry_taxClassificationCode",
					rs.getString("entry.taxClassificationCode"));

			DataImportTools.putToHashtable(result, "FEntry_seq",
					rs.getString("entry.seq"));
		} catch (Exception e) {
			// Any read failure is rethrown with only its message.
			throw new TaskExternalException(e.getMessage());
		}

		return result;
	}

	private TollInvoiceInfo parseHead(Map hsData, Context ctx,
			TollInvoiceInfo head) throws TaskExternalException {
		// The base class fills the common head fields, and the toll type and amounts below are set
		// on top of them.
		TollInvoiceInfo info = (TollInvoiceInfo) super.parseHead(hsData, ctx,
				head);
		info.setInvoiceType(TMInvoiceType.INVOICETYPE_TOLL);
		head.setInvoiceAmount(getBigDecimal(ctx, hsData, "FInvoiceAmount"));
		head.setTotalTaxAmount(getBigDecimal(ctx, hsData, "FTotalTaxAmount"));
		head.setTotalAmount(getBigDecimal(ctx, hsData, "FTotalAmount"));
		head.setBuyerName(getString(hsData, "FBuyerName"));
		String buyerTaxNo = getString(hsData, "FBuyerTaxNo");
		// An empty buyer tax number leaves the head's existing value in place.
		if (null != buyerTaxNo && buyerTaxNo.length() > 0)
			head.setBuyerTaxNo(buyerTaxNo);
		// FSalerAddressPhone and FSalerAccount must be in the row map, because their tokens are
		// read without a null check.
		head.setSalerAddressPhone(((DataToken) hsData.get("FSalerAddressPhone")).data
				.toString());
		head.setSalerAccount(((DataToken) hsData.get("FSalerAccount")).data
				.toString());
		return head;
	}

	public String getExportQueryInfo(Context ctx) {
		return "com.dornemex.eas.tm.common.invoicePool.app.TollInvoiceQuery";
	}

	protected SelectorItemCollection getSelector() {
		SelectorItemCollection sic = new SelectorItemCollection();
		// The wildcards pick every head field plus all checkAbs and entry fields.
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("checkAbs.*"));
		sic.add(new SelectorItemInfo("entry.*"));
		return sic;
	}

	protected CheckInvoiceBaseInfo createNewData(Context ctx) {
		// A new head is stamped with the current user, the current time and the current control
		// unit.
		TollInvoiceInfo info = new TollInvoiceInfo();
		info.setCreator(ContextUtil.getCurrentUserInfo(ctx));
		info.setCreateTime(new Timestamp(System.currentTimeMillis()));
		info.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
		return info;
	}

	protected void beforeSubmit(CoreBaseInfo coreBaseInfo, Context ctx)
			throws TaskExternalException {
		TollInvoiceInfo info = (TollInvoiceInfo) coreBaseInfo;

		// Filling and the formula check run over the whole head with all its merged entries.
		recalculate(ctx, info);
	}

	private void recalculate(Context ctx, TollInvoiceInfo info)
			throws TaskExternalException {
		TollInvoiceEntryCollection entries = info.getEntry();
		int size = entries.size();
		// A head with no entries or no company is left as is, which skips both the filling and the
		// formula check.
		if (size == 0) {
			return;
		}
		CompanyOrgUnitInfo company = info.getCompany();
		if (company == null) {
			return;
		}
		for (int idx = 0; idx < size; idx++) {
			TollInvoiceEntryInfo entry = entries.get(idx);

			BigDecimal taxRate = entry.getTaxRate();

			BigDecimal detailAmount = entry.getDetailAmount();

			BigDecimal taxAmt = entry.getTaxAmount();

			BigDecimal priceTax = entry.getAmount();
			// A null or zero rate fills nothing, but the formula check below still applies to that
			// entry.
			if ((taxRate != null) && (taxRate.compareTo(BigDecimal.ZERO) != 0)) {
				if ((detailAmount == null) && (priceTax != null)) {
					// Missing values are filled only when the rate is set and nonzero, with two
					// decimals, rounding half-even. For example, amount 109.00 at rate
					// 0.09 gives detail 109.00 / 1.09 = 100.00 and then tax 109.00 - 100.00 = 9.00.
					detailAmount = priceTax.divide(
							new BigDecimal(1).add(taxRate), 2, BigDecimal.ROUND_HALF_EVEN);
					entry.setDetailAmount(detailAmount);
					if (taxAmt == null) {
						taxAmt = priceTax.subtract(detailAmount);
						entry.setTaxAmount(taxAmt);
					}
				}

				// This is reached when detail was given but tax was not. For example, detail
				// 100.00 at rate 0.09 gives tax 9.00.
				if ((taxAmt == null) && (detailAmount != null)) {
					taxAmt = detailAmount.multiply(taxRate).setScale(2, BigDecimal.ROUND_HALF_EVEN);
					entry.setTaxAmount(taxAmt);
				}

				// The amount is derived from detail: 100.00 × 1.09 = 109.00 after rounding to two
				// decimals.
				if ((detailAmount != null) && (priceTax == null)) {
					priceTax = detailAmount.multiply(
							new BigDecimal(1).add(taxRate)).setScale(2, BigDecimal.ROUND_HALF_EVEN);
					entry.setAmount(priceTax);
				}
			}
			// compareTo ignores scale, so 100.00 + 9.00 matches 109. Detail 100.00 and tax 9.00
			// against amount 110.00 throws FORMULA_CHECK.
			if ((detailAmount != null)
					&& (taxAmt != null)
					&& (priceTax != null)
					&& (detailAmount.add(taxAmt).compareTo(priceTax) != 0)) {
				throw new TaskExternalException(getResource(ctx,
						"FORMULA_CHECK"));
			}
		}
	}
}

/*
 * Imports and exports full electronic invoices through the data task framework, one row per
 * invoice entry. In transmit, the base class supplies the head and parseHead fills it. parseEntry
 * then validates and fills one entry, which getEntryInfo finds or creates according to the task
 * mode, and the entry is merged into the head by seq. Before submit, recalculate derives missing
 * amounts for each entry and rejects entries whose parts do not add up. Export maps query rows
 * back to the same field keys the import reads.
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
     * Logs only controller lookup failures, before they are rethrown.
     */
    private static Logger logger = Logger.getLogger("com.dornemex.eas.tm.common.FullElecInvoiceDataImport");

    public FullElecInvoiceDataImport()
    {
    }

    /**
     * Supplies the local FullElectricInvoice business object. A BOSException is logged and
     * rethrown with an empty message, with the original as its cause.
     */
    protected ICoreBase getController(Context ctx)
        throws TaskExternalException
    {
        ICoreBase ico = null;
        try {
            ico = FullElectricInvoiceFactory.getLocalInstance(ctx);
        }
        catch(BOSException bex) {
            logger.error(bex);
            throw new TaskExternalException("", bex);
        }
        return ico;
    }

    /**
     * An entry whose seq matches an existing row replaces that row. If it matches none, it is
     * appended after the whole scan.
     */
    public CoreBaseInfo transmit(Map hsData, Context ctx) throws TaskExternalException {
    	// The head must be resolved before parseEntry runs, because getEntryInfo reads the head's
    	// id and its current entries.
    	FullElectricInvoiceInfo head = (FullElectricInvoiceInfo)super.transmit(hsData, ctx);
        parseHead(hsData, ctx, head);
        FullElectricInvoiceEntryInfo entry = parseEntry(hsData, ctx, head);
        FullElectricInvoiceEntryCollection coll = head.getEntry();
        // The size is read once before the scan, and the loop returns at the first entry with an
        // equal seq, so later entries with that seq are untouched. Example: with stored seqs 1, 2
        // and 3, an incoming seq 2 replaces the second entry, and an incoming seq 4 becomes a
        // fourth entry.
        int collSize = coll.size();
        if(coll.size() > 0) {
            for(int i = 0; i < collSize; i++) {
            	FullElectricInvoiceEntryInfo entryInfo = coll.get(i);
                if(entryInfo.getSeq() == entry.getSeq()){
                    coll.set(i, entry);
                    return head;
                }
            }

            coll.add(entry);
            return head;
        } else {
            coll.add(entry);
            return head;
        }
    }

    /**
     * Checks run in this order, and each throws with a resource message: empty tax rate, rate out
     * of range, empty amount, then an empty or unknown tax classification code. Fields set before
     * a failing check remain on the entry object, but the entry is not returned.
     */
    private FullElectricInvoiceEntryInfo parseEntry(Map hsData, Context ctx, FullElectricInvoiceInfo head)
        throws TaskExternalException
    {
        // DATATASKMODE and a FEntry_seq DataToken must both be present. The seq text is passed on
        // even when it is empty.
        Integer datataskMode = (Integer)getContextParameter().get("DATATASKMODE");
        int mode = datataskMode.intValue();
        String FEntrySeq = ((DataToken)hsData.get("FEntry_seq")).data.toString();
        FullElectricInvoiceEntryInfo entry = getEntryInfo(ctx, mode, head, FEntrySeq);
        String goodsName = getString(hsData, "FEntry_goodsName");
        entry.setGoodsName(goodsName);
        entry.setSpecModel(getString(hsData, "FEntry_specModel"));
        entry.setTaxAmount(getBigDecimal(ctx, hsData, "FEntry_taxAmount"));
        String taxRate = getString(hsData, "FEntry_taxRate");
        if(taxRate != null && taxRate.length() > 0) {
            BigDecimal decimalRate = getBigDecimal(ctx, hsData, "FEntry_taxRate");
            // A compareTo result above -1 means at least 0, so rates from 0 up to, but not
            // including, 100 pass. The percentage is stored as a fraction, so 13 becomes 0.13. A
            // rate of 100 or -1 gives TaxRateNotValid.
            if(decimalRate.compareTo(new BigDecimal(0)) > -1 && decimalRate.compareTo(new BigDecimal(100)) < 0) {
                entry.setTaxRate(decimalRate.divide(new BigDecimal(100)));
                entry.setDetailAmount(getBigDecimal(ctx, hsData, "FEntry_detailAmount"));
                // The amount is mandatory. The detail amount and tax amount may stay null here,
                // and recalculate derives them when the rate is non-zero.
                String amount = getString(hsData, "FEntry_amount");
                if(StringUtils.isEmpty(amount))
                    throw new TaskExternalException(getResource(ctx, "AmountNotNull"));
                entry.setAmount(getBigDecimal(ctx, hsData, "FEntry_amount"));
                String tccNum = getString(hsData, "FEntry_taxClassificationCode");
                if(StringUtils.isEmpty(tccNum))
                    throw new TaskExternalException(getResource(ctx, "TccNotNull"));
                // The stored code is the imported text itself, kept only after the lookup confirms
                // it exists.
                entry.setTaxClassificationCode(getTaxClassificationCode(ctx, tccNum));
                entry.setDiscountType(TMDiscountType.NORMALROW);
                return entry;
            } else {
                throw new TaskExternalException(getResource(ctx, "TaxRateNotValid"));
            }
        } else {
            throw new TaskExternalException(getResource(ctx, "TaxRateNotNull"));
        }
    }

    /**
     * Modes 16 and 128 reuse a stored entry of this head with the same seq, so the import
     * overwrites its fields; when none is found, a new entry takes that seq. Mode 8 always starts
     * a new entry numbered after the head's current entries, so a head with 2 entries gives seq 3.
     * Any other mode returns a new entry with no seq set.
     */
    private FullElectricInvoiceEntryInfo getEntryInfo(Context ctx, int mode, FullElectricInvoiceInfo head, String FSeq)
        throws TaskExternalException
    {
        FullElectricInvoiceEntryInfo info = new FullElectricInvoiceEntryInfo();
        if(mode == 16 || mode == 128) {
            String headId = null;
            headId = head.getId() == null ? null : head.getId().toString();
            // An empty seq gives a blank entry. A head without an id has no stored entries yet, so
            // there is nothing to look up and the new entry carries the given seq.
            if(StringUtils.isEmpty(FSeq))
                return info;
            try {
                IFullElectricInvoiceEntry iFullElectricInvoiceEntry = FullElectricInvoiceEntryFactory.getLocalInstance(ctx);
                // seq is parsed as a number so that no raw import text reaches the filter
                FullElectricInvoiceEntryCollection coll = headId == null ? null : iFullElectricInvoiceEntry.getFullElectricInvoiceEntryCollection((new StringBuilder("where parent.id = '")).append(headId).append("' and seq = '").append(Integer.valueOf(FSeq)).append("'").toString());
                if(coll != null && coll.size() > 0) {
                    return coll.get(0);
                } else {
                    info.setSeq(Integer.valueOf(FSeq).intValue());
                    return info;
                }
            }
            catch(Exception ex) {
                // Any failure, including a seq that is not a whole number (Integer.valueOf throws
                // NumberFormatException), is rethrown as TaskExternalException with its message.
                throw new TaskExternalException(ex.getMessage());
            }
        }
        if(mode == 8) {
            info.setSeq(head.getEntry().size() + 1);
            return info;
        } else {
            return new FullElectricInvoiceEntryInfo();
        }
    }

    /**
     * Checks that the code is the merge code of a non-summary tax classification row, with the
     * code bound as a query parameter. The loop only records whether any row came back. The value
     * returned is the imported code, not the FNumber column. When no row matches, the method
     * throws TccNotExist, and a database error is rethrown with its message.
     */
    private String getTaxClassificationCode(Context ctx, String tccNum)
        throws TaskExternalException
    {
        String realTccNum = null;
        try {
            StringBuffer sql = new StringBuffer();
            sql.append("SELECT FNumber FROM T_IM_TaxClassificationCode ");
            sql.append(" WHERE FMergeCode = ? ");
            sql.append(" AND FSumItem='N'");
            IRowSet rs = DbUtil.executeQuery(ctx, sql.toString(), new Object[] { tccNum });
            while(rs.next()) {
                realTccNum = tccNum;
            }
        }
        catch(Exception e) {
            throw new TaskExternalException(e.getMessage());
        }
        if(StringUtils.isEmpty(realTccNum))
            throw new TaskExternalException(getResource(ctx, "TccNotExist"));
        else
            return tccNum;
    }

    /**
     * Produces one map per query row, keyed with the same field names the import reads. Enum
     * columns are converted with getEnum first. Any error while reading the row is rethrown as
     * TaskExternalException with its message.
     */
    public Map exportTransmit(IRowSet rs, Context ctx)
        throws TaskExternalException
    {
        Hashtable result = new Hashtable();
        try {
            DataImportTools.putToHashtable(result, "FCompany_number", rs.getString("company.number"));
            DataImportTools.putToHashtable(result, "FInvoiceNo", rs.getString("invoiceNo"));
            DataImportTools.putToHashtable(result, "FInvoiceDate", rs.getString("invoiceDate"));
            DataImportTools.putToHashtable(result, "FInvoiceAmount", rs.getString("invoiceAmount"));
            DataImportTools.putToHashtable(result, "FTotalTaxAmount", rs.getString("totalTaxAmount"));
            DataImportTools.putToHashtable(result, "FTotalAmount", rs.getString("totalAmount"));
            DataImportTools.putToHashtable(result, "FInvoiceStatus", TMInvoiceStatus.getEnum(rs.getString("invoiceStatus")));
            CurrentAccountType currentAccountType = CurrentAccountType.getEnum(rs.getString("currentAccountType"));
            DataImportTools.putToHashtable(result, "FCurrentAccountType", currentAccountType);
            DataImportTools.putToHashtable(result, "FCurrAcctSupplier_number", rs.getString("currAcctSupplier.number"));
            DataImportTools.putToHashtable(result, "FEntry_seq", rs.getString("entry.seq"));
            DataImportTools.putToHashtable(result, "FEntry_goodsName", rs.getString("entry.goodsName"));
            DataImportTools.putToHashtable(result, "FEntry_specModel", rs.getString("entry.specModel"));
            DataImportTools.putToHashtable(result, "FEntry_unit", rs.getString("entry.unit"));
            DataImportTools.putToHashtable(result, "FEntry_unitPrice", rs.getString("entry.unitPrice"));
            DataImportTools.putToHashtable(result, "FEntry_num", rs.getString("entry.num"));
            // This is the inverse of the division in parseEntry: 0.13 × 100 gives 13.00, which
            // imports back as 0.13. A null rate adds no key.
            if(rs.getBigDecimal("entry.taxRate") != null)
                DataImportTools.putToHashtable(result, "FEntry_taxRate", rs.getBigDecimal("entry.taxRate").multiply(new BigDecimal(100)));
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
            return result;
        }
        catch(Exception e) {
            throw new TaskExternalException(e.getMessage());
        }
    }

    /**
     * Fills the totals and buyer fields on the head passed in, and returns that same head. The
     * buyer tax number is written only when the cell is non-empty, so a blank cell keeps any
     * existing value.
     */
    protected FullElectricInvoiceInfo parseHead(Map hsData, Context ctx, FullElectricInvoiceInfo head)
        throws TaskExternalException
    {
    	FullElectricInvoiceInfo info = (FullElectricInvoiceInfo)super.parseHead(hsData, ctx, head);
        head.setInvoiceAmount(getBigDecimal(ctx, hsData, "FInvoiceAmount"));
        head.setTotalTaxAmount(getBigDecimal(ctx, hsData, "FTotalTaxAmount"));
        head.setTotalAmount(getBigDecimal(ctx, hsData, "FTotalAmount"));
        head.setBuyerName(getString(hsData, "FBuyerName"));
        String buyerTaxNo = getString(hsData, "FBuyerTaxNo");
        if(null != buyerTaxNo && buyerTaxNo.length() > 0)
            head.setBuyerTaxNo(buyerTaxNo);
        return head;
    }

    /**
     * Fields loaded for each head: all head and entry fields, selected check details, and the
     * numbers of the referenced company, supplier and project.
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

    /**
     * The new head is stamped with the context's current user, the current time and the current
     * control unit. Entries are added later, in transmit.
     */
    protected CheckInvoiceBaseInfo createNewData(Context ctx)
    {
    	FullElectricInvoiceInfo info = new FullElectricInvoiceInfo();
        info.setCreator(ContextUtil.getCurrentUserInfo(ctx));
        info.setCreateTime(new Timestamp(System.currentTimeMillis()));
        info.setCU(ContextUtil.getCurrentCtrlUnit(ctx));
        return info;
    }

    protected void beforeSubmit(CoreBaseInfo coreBaseInfo, Context ctx)
        throws TaskExternalException
    {
    	FullElectricInvoiceInfo info = (FullElectricInvoiceInfo)coreBaseInfo;
        recalculate(ctx, info);
    }

    /**
     * Works entry by entry and stops at the first entry that fails. Nothing happens when the head
     * has no entries or no company. Amounts are derived only for a non-null, non-zero rate, but
     * the sum check runs for any entry that has all three amounts.
     */
    private void recalculate(Context ctx, FullElectricInvoiceInfo info)
        throws TaskExternalException
    {
    	FullElectricInvoiceEntryCollection entries = info.getEntry();
        int size = entries.size();
        if(size == 0)
            return;
        CompanyOrgUnitInfo company = info.getCompany();
        if(company == null)
            return;
        for(int idx = 0; idx < size; idx++) {
        	FullElectricInvoiceEntryInfo entry = entries.get(idx);
            BigDecimal taxRate = entry.getTaxRate();
            BigDecimal detailAmount = entry.getDetailAmount();
            BigDecimal taxAmt = entry.getTaxAmount();
            BigDecimal priceTax = entry.getAmount();
            // A detail amount derived from the amount leaves the tax as the difference, so the two
            // add up, at 2 places. Example: amount 100.00 at
            // rate 0.13 gives detail 88.50 and tax 100.00 - 88.50 = 11.50.
            if(taxRate != null && taxRate.compareTo(BigDecimal.ZERO) != 0) {
                if(detailAmount == null && priceTax != null) {
                    detailAmount = priceTax.divide((new BigDecimal(1)).add(taxRate), 2, BigDecimal.ROUND_HALF_EVEN);
                    entry.setDetailAmount(detailAmount);
                    if(taxAmt == null) {
                        taxAmt = priceTax.subtract(detailAmount);
                        entry.setTaxAmount(taxAmt);
                    }
                }
                // Reached when the detail amount was imported. Tax is detail × rate at 2 places:
                // 88.50 × 0.13 = 11.505, which half-even rounding makes 11.50.
                if(taxAmt == null && detailAmount != null) {
                    taxAmt = detailAmount.multiply(taxRate).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                    entry.setTaxAmount(taxAmt);
                }
                // The missing amount is derived as detail × (1 + rate), not detail + tax. Example:
                // 88.50 × 1.13 = 100.005, which gives 100.00. An imported tax of 11.50 then
                // matches, but a tax of 11.00 sums to 99.50 and fails the check below.
                if(detailAmount != null && priceTax == null) {
                    priceTax = detailAmount.multiply((new BigDecimal(1)).add(taxRate)).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                    entry.setAmount(priceTax);
                }
            }
            // compareTo ignores scale, so 100 equals 100.00. Any difference of a cent still
            // throws, for example detail 88.50 plus tax 11.51 against an amount of 100.00.
            if(detailAmount != null && taxAmt != null && priceTax != null && detailAmount.add(taxAmt).compareTo(priceTax) != 0) {
                String error = getResource(ctx, "FORMULA_CHECK");
                throw new TaskExternalException(error);
            }
        }

    }

    /**
     * Export query; the common and special subclasses each return their own.
     */
    public String getExportQueryInfo(Context ctx)
    {
        return "com.dornemex.eas.tm.common.invoicePool.app.FullElecInvoiceQuery";
    }
}

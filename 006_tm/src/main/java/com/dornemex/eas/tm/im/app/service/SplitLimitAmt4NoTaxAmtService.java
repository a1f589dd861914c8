/*
 * Splits an invoice entry whose actual no-tax amount exceeds the invoice limit into new rows. Each
 * new row holds at most the limit. splitLimitAmtEntry loops: each pass clones the original row and
 * sizes the clone by quantity via getNewEntryQty, or by amount when no quantity is set. It
 * recomputes both rows with calcEntryByQty and splits discount rows, until the original is within
 * the limit. The original then keeps the unsplit totals minus what the new rows took.
 * allocEntryDiffer moves tax remainders onto this entry's new rows through adjustDiff, and the
 * unadjusted row takes the opposite amount.
 */
package com.dornemex.eas.tm.im.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.common.model.SplitLimitAmtParams;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Variant of SplitLimitAmtService that measures an entry against the limit by its no-tax amount;
 * the context and split settings come from the params handed to the parent constructor.
 */
public class SplitLimitAmt4NoTaxAmtService extends SplitLimitAmtService {

    private static Logger logger = Logger.getLogger(SplitLimitAmt4NoTaxAmtService.class);

    public SplitLimitAmt4NoTaxAmtService(SplitLimitAmtParams params) {

        super(params);
    }

    @Override
    public void splitLimitAmtEntry(MakeInvoiceInfo makeInvoice, MakeInvoiceEntryCollection oldEntrys,
            MakeInvoiceEntryCollection newEntrs, MakeInvoiceEntryInfo oldEntry, MakeInvoiceEntryInfo entryClone)
            throws EASBizException, BOSException {

        // The unsplit price-tax total, passed unchanged to every splitDiscountEntry call in the
        // loop.
        BigDecimal beforeAmt = entryClone.getPriceTax();
        BigDecimal limitAmt = makeInvoice.getLimitAmt();

        //拆分得到的多行行的价税合计,金额,扣除额累计金额
        BigDecimal newTotalTaxAmt = BigDecimal.ZERO;
        BigDecimal newTotalNoTaxAmt = BigDecimal.ZERO;
        BigDecimal newTotalDeductAmt = BigDecimal.ZERO;

        //仅记录是否拆分了行,用于后面判断是否要重算
        boolean hasSplit = false;
        //记录本表体行新拆分的行
        MakeInvoiceEntryCollection curNewEntrs = new MakeInvoiceEntryCollection();

        // Taken together with the discount amount map and read again at the end of every pass, so
        // the loop condition always sees the original's current state.
        BigDecimal realNoTaxAmt = oldEntry.getActualNoTaxAmt(getParams().getDiscountAmtMap());

        //记录拆分前不含税金额
        entryClone.setOriginRealNoTaxAmt(realNoTaxAmt);
        //拆分份数超过最大拆分数量时报错
        if (BigDecimal.ZERO.compareTo(limitAmt) != 0
                && realNoTaxAmt.divide(limitAmt, 0, BigDecimal.ROUND_DOWN).intValue() > getParams()
                        .getSplitLimitAmtMaxCount()) {
            // Reached when the number of whole limit-sized parts exceeds the configured maximum,
            // e.g. 2500 against a limit of 1000 rounds down to 2; a zero limit skips this check.
            throw new IMException(IMException.ERRORMSG, new Object[] {
                    IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "Split_OverMaxCount_DataError",
                            this.getParams().getCtx().getLocale(),
                            new Object[] { getParams().getSplitLimitAmtMaxCount() }) });
        }

        //金额拆分算法
        while (realNoTaxAmt.compareTo(limitAmt) > 0) {
            //一旦调整金额就意味着要调整余差
            hasSplit = true;
            // Each pass carves one row off the original, e.g. with no quantity and no discount,
            // 2500 against 1000 gives two new rows of 1000 and leaves 500, ending once the amount
            // is no longer above the limit.
            MakeInvoiceEntryInfo newEntry = (MakeInvoiceEntryInfo) oldEntry.clone();
            newEntry.setId(BOSUuid.create("5A63A7BA"));

            //标记新行为数量非调整行
            newEntry.setBoolean("KEY_IS_CONSTANTQTY", true);
            //原行未填数量
            BigDecimal newEntryQty = BigDecimal.ZERO;
            BigDecimal oldEntryQty = oldEntry.getQuantity() == null ? BigDecimal.ZERO : oldEntry.getQuantity();
            if (oldEntryQty.compareTo(BigDecimal.ZERO) == 0) {
                // Without a quantity the split is by amount: the new row takes exactly the limit,
                // the original keeps the rest, and calcEntryByQty derives tax from these amounts.
                newEntry.setNoTaxAmt(limitAmt);
                //原行不含税金额
                oldEntry.setNoTaxAmt(oldEntry.getNoTaxAmt().subtract(limitAmt));
            } else {
                newEntryQty = getNewEntryQty(makeInvoice, oldEntry, limitAmt, entryClone);
                oldEntry.setQuantity(oldEntry.getQuantity().subtract(newEntryQty));
                // A zero quantity leaves the original's quantity, and so its amount, unchanged, so
                // the loop could not progress; it is rejected as a data error.
                if (BigDecimal.ZERO.compareTo(newEntryQty) == 0) {
                    throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString(
                            "com.dornemex.eas.tm.im.IMCommonResource", "Split_DataError", getParams().getCtx().getLocale()) });
                }
            }

            //原行依据新数量更新价、税、额
            calcEntryByQty(oldEntry, makeInvoice, entryClone);

            //新行依据新数量更新价、税、额
            newEntry.setQuantity(newEntryQty);
            calcEntryByQty(newEntry, makeInvoice, entryClone);
            // newEntrs gathers rows from every split entry, while curNewEntrs holds only this
            // entry's rows for the tax remainder handling at the end.
            newEntrs.add(newEntry);
            curNewEntrs.add(newEntry);

            //累计金额
            newTotalTaxAmt = newTotalTaxAmt.add(newEntry.getPriceTax());
            newTotalNoTaxAmt = newTotalNoTaxAmt.add(newEntry.getNoTaxAmt());
            newTotalDeductAmt = newTotalDeductAmt.add(IMUtils.isNullToZero(newEntry.getDeductAmt()));

            //拆分结算折扣行
            splitDiscountEntry(makeInvoice, oldEntrys, newEntrs, oldEntry, newEntry, beforeAmt, curNewEntrs);

            realNoTaxAmt = oldEntry.getActualNoTaxAmt(getParams().getDiscountAmtMap());
        }

        //更新非调整行的金额
        //1.用总共-每次新增行汇总后,得到的就是非调整行金额
        BigDecimal entryTaxAmt = entryClone.getPriceTax();
        BigDecimal entryNoTaxAmt = entryClone.getNoTaxAmt();
        BigDecimal entryDeductAmt = IMUtils.isNullToZero(entryClone.getDeductAmt());

        //非调整行的价税、金额、扣除额,为原行减去新增行
        BigDecimal priceTaxAmt = entryTaxAmt.subtract(newTotalTaxAmt);
        // Remainder left on the original is the unsplit total minus everything the new rows took,
        // so new rows plus original still add up to the pre-split amounts.
        BigDecimal noTaxAmt = entryNoTaxAmt.subtract(newTotalNoTaxAmt);
        BigDecimal deductAmt = entryDeductAmt.subtract(newTotalDeductAmt);

        //拆分成功,需要检查数据
        if (hasSplit && (BigDecimal.ZERO.compareTo(priceTaxAmt) > 0 || BigDecimal.ZERO.compareTo(noTaxAmt) > 0
                || BigDecimal.ZERO.compareTo(deductAmt) > 0)) {
            // A negative remainder means rounding on the new rows took more than the original had.
            logger.error("拆分失败场景:价税合计、不含税金额、扣除额 不满足换算公式");
            throw new IMException(IMException.ERRORMSG, new Object[] { IMUtils.getString(
                    "com.dornemex.eas.tm.im.IMCommonResource", "Split_DataError", this.getParams().getCtx().getLocale()) });
        }

        //拆分完金额后,需要更新原行价税合计、不含税金额、税额,不修改不含税单价
        BigDecimal noTaxPrice = oldEntry.getNoTaxPrice();
        // Both unit prices are read before the amount setters and written back after them, so the
        // original keeps its unit prices while only totals and tax change.
        BigDecimal price = oldEntry.getPrice();
        oldEntry.setPriceTax(priceTaxAmt);
        oldEntry.setPrice(price);
        oldEntry.setNoTaxAmt(noTaxAmt);
        oldEntry.setNoTaxPrice(noTaxPrice);
        // Deduction is kept only on difference-tax invoices.
        oldEntry.setDeductAmt(makeInvoice.isIsDiffTax() ? deductAmt : null);
        // Tax is taken as the difference so that price-tax equals no-tax amount plus tax exactly.
        oldEntry.setTaxAmt(oldEntry.getPriceTax().subtract(oldEntry.getNoTaxAmt()));

        //拆分时标记原行的KEY_IS_CONSTANTQTY=true
        if (hasSplit) {
            // Only a split row is recalculated and flagged; an entry within the limit goes back
            // with just the amounts set above.
            calInvoiceEntryFields(oldEntry);
            oldEntry.setBoolean("KEY_IS_CONSTANTQTY", true);
        }
        // The original returns to the invoice's entries; the new rows are only in newEntrs and
        // curNewEntrs.
        makeInvoice.getEntries().add(oldEntry);

        // 因拆分场景产生的差额
        doEntryDiffer(makeInvoice, oldEntry, curNewEntrs);

    }

    protected BigDecimal getNewEntryQty(MakeInvoiceInfo makeInvoice, MakeInvoiceEntryInfo oldEntry, BigDecimal limitAmt,
            MakeInvoiceEntryInfo entryClone) {

        BigDecimal newEntyQty = BigDecimal.ZERO;
        // Method 0 scales the original quantity by limit over original amount, e.g. limit 1000,
        // quantity 10, amount 2500 gives 4.0000000000, taken as 4.
        if (makeInvoice.getLimitSplitMethod() == 0) {
            //数量先取整,取整为零时按拆分精度保留小数
            BigDecimal tempQty = limitAmt.multiply(entryClone.getQuantity()).divide(
                    entryClone.getOriginRealNoTaxAmt(), 10, BigDecimal.ROUND_DOWN);
            newEntyQty = new BigDecimal(tempQty.intValue());
            if (BigDecimal.ZERO.compareTo(newEntyQty) == 0) {
                // Fallback when the share is below one, e.g. quantity 1 against 2500 gives 0.4,
                // kept to the quantity split precision rounded down.
                newEntyQty = tempQty.setScale(getQuantitySplitPrecision(), RoundingMode.DOWN);
            }
        } else if (makeInvoice.getLimitSplitMethod() == 1) {
            //金额超出规定限制时,智能拆分会按照限额算数量
            BigDecimal tempQty = limitAmt.divide(oldEntry.getNoTaxPrice(), IMConstant.QTY_PRECISION,
                    BigDecimal.ROUND_DOWN);
            // Method 1 divides the limit by the no-tax unit price, truncated to QTY_PRECISION
            // places; any other method value returns zero and the caller raises a data error.
            newEntyQty = tempQty;
        }

        return newEntyQty;
    }

    //recalculate amounts of the split entry by its quantity
    private void calcEntryByQty(MakeInvoiceEntryInfo entryInfo, MakeInvoiceInfo invoice,
            MakeInvoiceEntryInfo entryClone) {

        // A null quantity is handled as zero, which selects the amount-driven branch.
        BigDecimal qty = entryInfo.getQuantity() == null ? BigDecimal.ZERO : entryInfo.getQuantity();

        //无数量行按不含税金额计算税额与价税合计
        if (qty.compareTo(BigDecimal.ZERO) == 0) {
            BigDecimal noTaxAmt = entryInfo.getNoTaxAmt();
            BigDecimal taxRate = entryInfo.getTaxRate();

            BigDecimal tax;
            if (invoice.isIsDiffTax()) {
                // Deduction is shared by amount, e.g. a 1000 row of a 2500 copy with deduction 500
                // gets 200, and tax is then (1000 - 200) × rate.
                entryInfo.setDeductAmt(noTaxAmt.multiply(entryClone.getDeductAmt()).divide(entryClone.getNoTaxAmt(), 2,
                        BigDecimal.ROUND_HALF_UP));
                tax = noTaxAmt.subtract(entryInfo.getDeductAmt()).multiply(taxRate).setScale(2, RoundingMode.HALF_UP);
            } else {
                entryInfo.setDeductAmt(null);
                tax = noTaxAmt.multiply(taxRate).setScale(2, RoundingMode.HALF_UP);
            }
            BigDecimal entryTaxAmt = noTaxAmt.add(tax);
            entryInfo.setTaxAmt(tax);
            entryInfo.setPriceTax(entryTaxAmt);
        } else {

            if (invoice.isIsDiffTax()) {
                // Amount is rebuilt from quantity times unit price at 2 places, e.g. 4 × 250 =
                // 1000.00; with deduction 200 and rate 0.13 the tax is 104.00 and price-tax
                // 1104.00.
                BigDecimal noTaxPrice = entryInfo.getNoTaxPrice();
                BigDecimal taxRate = entryInfo.getTaxRate();

                //最新的不含税金额
                entryInfo.setNoTaxAmt(qty.multiply(noTaxPrice).setScale(2, BigDecimal.ROUND_HALF_UP));

                entryInfo.setDeductAmt(entryInfo.getNoTaxAmt().multiply(entryClone.getDeductAmt()).divide(
                        entryClone.getNoTaxAmt(), 2, BigDecimal.ROUND_HALF_UP));
                //调整后的税额 = (不含税金额-扣除额) * 税率
                BigDecimal tax = entryInfo.getNoTaxAmt().subtract(entryInfo.getDeductAmt()).multiply(taxRate)
                        .setScale(2, RoundingMode.HALF_UP);

                entryInfo.setTaxAmt(tax);
                //最新的价税合计 = 最新的不含税金额 + 最新的税额
                entryInfo.setPriceTax(entryInfo.getNoTaxAmt().add(entryInfo.getTaxAmt()));
            } else {
                BigDecimal noTaxPrice = entryInfo.getNoTaxPrice();
                // Same amount rule without deduction, e.g. 1000.00 at rate 0.13 gives tax 130.00
                // and price-tax 1130.00.
                entryInfo.setNoTaxAmt(qty.multiply(noTaxPrice).setScale(2, BigDecimal.ROUND_HALF_UP));
                entryInfo.setDeductAmt(null);

                //最新的税额
                entryInfo.setTaxAmt(entryInfo.getNoTaxAmt().multiply(entryInfo.getTaxRate()).setScale(2,
                        BigDecimal.ROUND_HALF_UP));

                //最新的价税合计 = 最新的不含税金额 + 最新的税额
                entryInfo.setPriceTax(entryInfo.getNoTaxAmt().add(entryInfo.getTaxAmt()));
            }
        }
    }

    @Override
    protected void allocEntryDiffer(MakeInvoiceInfo invoice, MakeInvoiceEntryInfo entry,
            MakeInvoiceEntryCollection curNewEntrs,
            Map<String, MakeInvoiceEntryInfo> entryMap, RowType allocRowType) throws EASBizException, BOSException {

        //获取调整行在原行上的影子行
        MakeInvoiceEntryInfo beforeEntry = null;
        if (RowType.DISCOUNT_ROW.equals(allocRowType)) {
            // For discount rows the source map leads from the entry id to its discount row, which
            // is then looked up in entryMap.
            String discountRowId = getParams().getSrcMap().get(entry.getId().toString());
            beforeEntry = entryMap.get(discountRowId);
        } else {
            beforeEntry = entry;
        }
        if (beforeEntry == null) {
            return;
        }

        //满足换算关系时,不用处理余差
        if (!isNotSatisfyRelations(invoice, beforeEntry)) {
            // Nothing to spread when the unadjusted row already meets the amount relations.
            return;
        }

        //总的余差金额
        BigDecimal totalDiffAmount;
        //每行调整的余差单位
        BigDecimal diffFactor;

        //是否差额征税,获取相应余差金额
        if (invoice.isIsDiffTax()) {
            // Both branches use the same diffFactor; only the remainder source differs by
            // difference-tax mode.
            totalDiffAmount = invoice.getDiffTotalDiffAmount(beforeEntry);
            diffFactor = invoice.getDiffFactor();
        } else {
            totalDiffAmount = invoice.getTotalDiffAmount(beforeEntry);
            diffFactor = invoice.getDiffFactor();
        }
        // A zero step would make the row count division fail, so the method logs and stops.
        if (BigDecimal.ZERO.compareTo(IMUtils.isNullToZero(diffFactor)) == 0) {
            logger.error("diffFactor:" + diffFactor);
            return;
        }

        //余差为正时反向调整
        if (totalDiffAmount.compareTo(BigDecimal.ZERO) > 0) {
            // The step gets the opposite sign to the remainder, and the row count is rounded away
            // from zero, e.g. remainder 0.03 with step 0.01 gives step -0.01 and 3 rows.
            diffFactor = diffFactor.negate();
        }
        //总余差行行数
        int totalDiffRow = totalDiffAmount.divide(diffFactor, 0, BigDecimal.ROUND_UP).abs().intValue();
        //目前已处理的余差行行数
        int curDiffRow = 1;
        //目前已处理的余差总合
        BigDecimal curDiffAmount = BigDecimal.ZERO;
        //余差行
        MakeInvoiceEntryInfo diffEntry = null;
        //预测后的余差行
        MakeInvoiceEntryInfo guessEntry = null;
        String discountedRowId = null;
        MakeInvoiceEntryInfo discountedRow = null;
        BigDecimal actualNoTaxAmt = null;
        BigDecimal diffAmt = null;
        // Walks this entry's new rows from the last one back, only those whose bill row type
        // matches the unadjusted row.
        for (int i = curNewEntrs.size() - 1; i >= 0; i--) {
            diffEntry = curNewEntrs.get(i);
            //只处理同类型行的余差
            if (diffEntry.getBillRowType().equals(beforeEntry.getBillRowType())) {
                //预测调整后的余差行
                guessEntry = (MakeInvoiceEntryInfo) diffEntry.clone();

                // The step is tried on a clone first, so a row is changed only if the result stays
                // within the limit and meets the relations.
                adjustDiff(invoice, guessEntry, diffFactor, false);
                calInvoiceEntryFields(guessEntry);
                //折扣行需要看原行加上折扣行是否还会超限额
                actualNoTaxAmt = null;
                if (RowType.DISCOUNT_ROW.equals(allocRowType)) {
                    discountedRowId = getParams().getDestMap().get(guessEntry.getId().toString());
                    discountedRow = entryMap.get(discountedRowId);
                    // A discount row is judged with its discounted row's amount added, since
                    // together they must stay within the limit.
                    actualNoTaxAmt = discountedRow.getNoTaxAmt().add(guessEntry.getNoTaxAmt());
                } else {
                    actualNoTaxAmt = guessEntry.getActualNoTaxAmt(getParams().getDiscountAmtMap());
                }
                //调整后超限额或者不满足换算关系的话,取下一行处理
                if (actualNoTaxAmt.compareTo(invoice.getLimitAmt()) > 0
                        || isNotSatisfyRelations(invoice, guessEntry)) {
                    continue;
                }

                //处理到最后一行，处理完成跳出
                if (curDiffRow > totalDiffRow) {
                    // Checked after the trial, so extra eligible rows are skipped once all
                    // remainder rows are done.
                    break;
                }

                diffAmt = diffFactor;
                //如果是最后一个余差行,则需要把所有余差已分配行补齐
                if (curDiffRow == totalDiffRow) {
                    // The last row takes whatever is left, e.g. remainder 0.03 after two steps of
                    // -0.01 gives -(0.03 - 0.02) = -0.01, truncated to 2 places.
                    diffAmt = totalDiffAmount.add(curDiffAmount).negate();
                    //避免由于调整金额率产生的小数,再次进行精度处理
                    diffAmt = diffAmt.setScale(2, BigDecimal.ROUND_DOWN);
                }

                //真实调整了行调整金额
                adjustDiff(invoice,diffEntry,diffAmt,false);
                calInvoiceEntryFields(diffEntry);

                //累计计数
                curDiffRow += 1;
                //累计已处理余差
                curDiffAmount = curDiffAmount.add(diffAmt);

            }
        }

        //未调整行减去所有放在调整行的余差(最后在调整最后一个余差行时,已考虑所有精度,可以直接减去)
        adjustDiff(invoice,beforeEntry,curDiffAmount,true);
        // The unadjusted row takes the negative of everything moved, so total tax across the rows
        // is unchanged.
        calInvoiceEntryFields(beforeEntry);

    }

    private void adjustDiff(MakeInvoiceInfo invoice, MakeInvoiceEntryInfo entry, BigDecimal diffFactor,
            boolean isLast) {
        //进行对应的调整行还原并重新计价
        //如果是非调整行需要直接减去那么多的余差给自己,否则的话需要把余差分配给调整行
        if (isLast) {
            // Only tax and price-tax move; the no-tax amount is left as is, and the unadjusted row
            // subtracts where new rows add.
            entry.setTaxAmt(entry.getTaxAmt().subtract(diffFactor));
        } else {
            entry.setTaxAmt(entry.getTaxAmt().add(diffFactor));
        }
        entry.setPriceTax(entry.getTaxAmt().add(entry.getNoTaxAmt()));
    }
}

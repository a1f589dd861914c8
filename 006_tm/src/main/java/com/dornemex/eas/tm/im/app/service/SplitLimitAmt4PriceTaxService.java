/*
 * Splits an invoice entry whose actual tax-inclusive total is above the invoice's limit into
 * several entries, working from the price-tax amount. Each loop pass clones the entry and takes a
 * slice of at most the limit off it, by quantity or, when there is no quantity, by amount. Both
 * rows are then recalculated, and the base class splits any linked discount row in the same
 * proportion. The remaining row keeps whatever the slices did not take. Rounding gaps between tax
 * and no-tax amounts are then moved across the new rows by allocEntryDiffer and adjustDiff, which
 * read and update the id and discount-amount maps held in the shared parameters.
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
 * 价税模式下发票金额超限拆行服务
 * 
 */
public class SplitLimitAmt4PriceTaxService extends SplitLimitAmtService {

	private static Logger logger = Logger
			.getLogger(SplitLimitAmt4PriceTaxService.class);

	public SplitLimitAmt4PriceTaxService(SplitLimitAmtParams params) {
		super(params);
	}

	/**
	 * oldEntry is shrunk in place. entryClone keeps the totals from before the split; only its
	 * origin actual price-tax is written here. newEntrs gathers every slice, while curNewEntrs
	 * holds only this call's slices so the difference allocation touches nothing else.
	 */
	@Override
	public void splitLimitAmtEntry(MakeInvoiceInfo makeInvoice,
			MakeInvoiceEntryCollection oldEntrys, MakeInvoiceEntryCollection newEntrs,
			MakeInvoiceEntryInfo oldEntry, MakeInvoiceEntryInfo entryClone)
			throws EASBizException, BOSException {

		// Kept as the denominator for the discount-row ratio in splitDiscountEntry.
		BigDecimal beforeAmt = entryClone.getPriceTax();
		BigDecimal limitAmt = makeInvoice.getLimitAmt();
		BigDecimal newTotalTaxAmt = BigDecimal.ZERO;
		BigDecimal newTotalNoTaxAmt = BigDecimal.ZERO;
		BigDecimal newTotalDeductAmt = BigDecimal.ZERO;

		boolean hasSplit = false;
		MakeInvoiceEntryCollection curNewEntrs = new MakeInvoiceEntryCollection();
		// This is the price-tax net of any discount recorded in the discount-amount map. It is
		// stored on the clone as the base for the quantity-ratio split.
		BigDecimal realPriceTax = oldEntry.getActualPriceTax(getParams().getDiscountAmtMap());
		entryClone.setOriginRealPriceTax(realPriceTax);
		// Rejects the split before anything is changed. Example: actual total 25500, limit 1000
		// gives 25 slices, so a maximum count of 20 throws. A zero limit skips this check.
		if (BigDecimal.ZERO.compareTo(limitAmt) != 0
				&& realPriceTax
						.divide(limitAmt,
								0,RoundingMode.DOWN).intValue() > getParams()
				.getSplitLimitAmtMaxCount()) {
			throw new IMException(IMException.ERRORMSG, 
					new Object[] {IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource",
							"Split_OverMaxCount_DataError", getParams().getCtx().getLocale(),
							new Object[] {Integer.valueOf(getParams().getSplitLimitAmtMaxCount())})});
		}
		// Repeats while the remainder is still above the limit; the remainder is read again at the
		// end of each pass.
		while (realPriceTax.compareTo(limitAmt) > 0) {
			hasSplit = true;
			MakeInvoiceEntryInfo newEntry = (MakeInvoiceEntryInfo) oldEntry.clone();
			newEntry.setId(BOSUuid.create("5A63A7BA"));
			//折扣行和被折扣行新包含金额计算成常量，不再重新计算
			newEntry.setBoolean("KEY_IS_CONSTANTQTY", true);
			BigDecimal newEntryQty = BigDecimal.ZERO;
			// Without a quantity the slice gets exactly the limit as price-tax. newEntryQty stays
			// zero, so calcEntryByQty takes its amount-based path for both rows.
			if (oldEntry.getQuantity() == null || oldEntry.getQuantity().compareTo(BigDecimal.ZERO) == 0) {//无数量；拆金额
				newEntry.setPriceTax(limitAmt);
				oldEntry.setPriceTax(oldEntry.getPriceTax().subtract(limitAmt));
			} else {//有数量；同时拆数量与金额
				// With a quantity, the slice's quantity is chosen first and its amounts follow
				// from quantity times unit price.
				newEntryQty= getNewEntryQty(makeInvoice, oldEntry, limitAmt,
						entryClone);
				oldEntry.setQuantity(oldEntry.getQuantity().subtract(newEntryQty));
				// A zero slice quantity would leave the old row the same size and the loop would
				// never end, so it throws instead.
				if (BigDecimal.ZERO.compareTo(newEntryQty) == 0) {//拆金额失败
					throw new IMException(IMException.ERRORMSG, 
							new Object[] {IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource",
									"Split_DataError", getParams().getCtx().getLocale())});
				}
			}
			//重置单价、金额
			calcEntryByQty(oldEntry, makeInvoice, entryClone);

			// Set only after the old row is recalculated, because the clone still carries the full
			// original quantity.
			newEntry.setQuantity(newEntryQty);
			//重置价格、金额
			calcEntryByQty(newEntry, makeInvoice, entryClone);
			//加入列表
			newEntrs.add(newEntry);
			curNewEntrs.add(newEntry);

			//记录新增分录价税金额
			newTotalTaxAmt = newTotalTaxAmt.add(newEntry.getPriceTax());
			newTotalNoTaxAmt = newTotalNoTaxAmt.add(newEntry.getNoTaxAmt());
			newTotalDeductAmt = newTotalDeductAmt.add(IMUtils.isNullToZero(newEntry.getDeductAmt()));
			
			//折扣行拆分公式的处理
			splitDiscountEntry(makeInvoice, oldEntrys, newEntrs, oldEntry, newEntry,
					beforeAmt, curNewEntrs);
			// Read again because splitDiscountEntry has just updated the discount-amount map for
			// this row.
			realPriceTax=oldEntry.getActualPriceTax(getParams().getDiscountAmtMap());
		}
		//计算原行价税合计、不含税金额、扣除额
		BigDecimal entryTaxAmt = entryClone.getPriceTax();
		BigDecimal entryNoTaxAmt = entryClone.getNoTaxAmt();
		BigDecimal entryDeductAmt = IMUtils.isNullToZero(entryClone.getDeductAmt());
		//修改原行价税金额、不含税金额、扣除额、数量
		BigDecimal priceTaxAmt = entryTaxAmt.subtract(newTotalTaxAmt);
		BigDecimal noTaxAmt = entryNoTaxAmt.subtract(newTotalNoTaxAmt);
		BigDecimal deductAmt = entryDeductAmt.subtract(newTotalDeductAmt);
		// A negative remainder only arises when the slices' rounded amounts exceed the original.
		// It is only checked when at least one slice was made.
		if(hasSplit && (BigDecimal.ZERO.compareTo(priceTaxAmt)>0
				||BigDecimal.ZERO.compareTo(noTaxAmt)>0
				||BigDecimal.ZERO.compareTo(deductAmt)>0)) {
			//价税合计、不含税金额、扣除额，换算不准确，抛异常
			logger.error("拆分失败场景:价税合计、不含税金额、扣除额 不满足换算公式");
			throw new IMException(IMException.ERRORMSG, 
					new Object[] {IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource",
							"Split_DataError", getParams().getCtx().getLocale())});
		}
		// The unit prices from the loop's recalculation are saved and written back after the
		// amounts are replaced.
		BigDecimal noTaxPrice = oldEntry.getNoTaxPrice();
		BigDecimal price = oldEntry.getPrice();
		// 本行最后剩余：价税合计=原行价税合计-新增分录的价税合计之和
		oldEntry.setPriceTax(priceTaxAmt);
		oldEntry.setPrice(price);//价税合计修改后，单价不变
		oldEntry.setNoTaxAmt(noTaxAmt);//先算价税合计，再计算不含税金额,最后计算税额
		oldEntry.setNoTaxPrice(noTaxPrice);//不含税价
		// A deduction amount is kept only on invoices with differential tax.
		oldEntry.setDeductAmt(makeInvoice.isIsDiffTax() ? deductAmt
				: null);//差额
		oldEntry.setTaxAmt(oldEntry.getPriceTax().subtract(
				oldEntry.getNoTaxAmt()));//重置税额
			
		// After a split, unit prices are rebuilt from the remainder's amounts and the amounts are
		// rounded to two places.
		if (hasSplit) {
			calInvoiceEntryFields(oldEntry);
			oldEntry.setBoolean("KEY_IS_CONSTANTQTY", true);
		}

		// The shortened row is appended to the invoice's entries; the slices stay in newEntrs.
		makeInvoice.getEntries().add(oldEntry);

		// Spreads tax/no-tax rounding gaps over this call's slices only.
		doEntryDiffer(makeInvoice, oldEntry, curNewEntrs);
	}

	/**
	 * Method 0 scales the original quantity by limit / original actual total. Method 1 divides the
	 * limit by the tax-inclusive unit price. Any other method returns zero, which the caller
	 * rejects.
	 */
	protected BigDecimal getNewEntryQty(MakeInvoiceInfo makeInvoice,
			MakeInvoiceEntryInfo oldEntry, BigDecimal limitAmt,
			MakeInvoiceEntryInfo entryClone) {
		BigDecimal newEntyQty = BigDecimal.ZERO;
		if (makeInvoice.getLimitSplitMethod() == 0) {// 根据数量比例拆分行
			BigDecimal tempQty = limitAmt.multiply(
					entryClone.getQuantity()).divide(
					entryClone.getOriginRealPriceTax(), 10,
					RoundingMode.DOWN);
			// intValue truncates. Example: 1000 × 30 / 4500 = 6.67, which gives a slice of 6
			// units.
			newEntyQty = new BigDecimal(tempQty.intValue());
			// Example: 1000 × 3 / 4500 = 0.667 truncates to 0, so with the default precision of 1
			// the slice becomes 0.6.
			if (BigDecimal.ZERO.compareTo(newEntyQty) == 0) {
				//当数量不足1时,按照设定位数向下舍入
				newEntyQty = tempQty.setScale(getQuantitySplitPrecision(),RoundingMode.DOWN);
			}
		} else if (makeInvoice.getLimitSplitMethod() == 1) {// 根据含税单价计算
			// 金额除以含税单价，向下舍入计算数量
			BigDecimal tempQty = limitAmt.divide(oldEntry.getPrice(),
					IMConstant.QTY_PRECISION, RoundingMode.DOWN);
			// Example: limit 1000 at unit price 113 gives 8.849…, cut down to
			// IMConstant.QTY_PRECISION places.
			newEntyQty = tempQty;
		}
		return newEntyQty;
	}

	/**
	 * 根据数量计算单价、金额
	 * 
	 * @param entryInfo
	 * @param invoice
	 * @param entryClone 
	 */
	private void calcEntryByQty(MakeInvoiceEntryInfo entryInfo,
			MakeInvoiceInfo invoice, MakeInvoiceEntryInfo entryClone) {
		// A null quantity is treated the same as zero.
		BigDecimal qty = entryInfo.getQuantity() == null ? BigDecimal.ZERO : entryInfo.getQuantity();
		//数量为0
		if(qty.compareTo(BigDecimal.ZERO)==0) {//无数量，根据税额、不含税金额的关系计算，差额支持
			BigDecimal priceTax = entryInfo.getPriceTax();
			BigDecimal taxRate = entryInfo.getTaxRate();
			BigDecimal tax = BigDecimal.ZERO;
			// The deduction is the clone's deduction share applied to this row's total. Example:
			// total 1000, clone deduction 200 of 2000 gives 100.00. Tax is then 900 / 1.06 × 0.06
			// = 50.94, leaving 949.06 no-tax.
			if(invoice.isIsDiffTax()) {
				//含差额
				entryInfo.setDeductAmt(priceTax.multiply(entryClone.getDeductAmt())
						.divide(entryClone.getPriceTax(),2,RoundingMode.HALF_UP));
				//排除差额后，计算税额
				tax = priceTax.subtract(entryInfo.getDeductAmt())
						.divide(BigDecimal.ONE.add(taxRate), 10,RoundingMode.HALF_UP)
					.multiply(taxRate).setScale(2, RoundingMode.HALF_UP);
			}else {//不含差额
				// Without differential tax, tax comes straight off the total. Example: 1130 at
				// 0.13 gives 130.00 tax and 1000.00 no-tax.
				entryInfo.setDeductAmt(null);
				//计算税额
				tax = priceTax
						.divide(BigDecimal.ONE.add(taxRate), 10, RoundingMode.HALF_UP)
					.multiply(taxRate).setScale(2, RoundingMode.HALF_UP);
			}
			// Derived by subtraction so the total, tax and no-tax amounts balance exactly.
			BigDecimal noTaxAmt = priceTax.subtract(tax);
			entryInfo.setTaxAmt(tax);
			entryInfo.setNoTaxAmt(noTaxAmt);
		}else {//有数量，根据单价计算金额
			//主单位单价
			BigDecimal price = entryInfo.getPrice();
			BigDecimal taxRate = entryInfo.getTaxRate();
			//是否含差额
			if(invoice.isIsDiffTax()) {//含差额
				// The total is rebuilt from quantity and unit price, for example 6 × 150.00 =
				// 900.00. The deduction and tax then follow the same proportions as the
				// no-quantity path.
				entryInfo.setPriceTax(qty.multiply(price).setScale(2, RoundingMode.HALF_UP));//全额价税合计
				//计算差额
				entryInfo.setDeductAmt(entryInfo.getPriceTax().multiply(entryClone.getDeductAmt())
					.divide(entryClone.getPriceTax(),2,RoundingMode.HALF_UP));
				//计算税额，排除差额
				BigDecimal tax = entryInfo.getPriceTax().subtract(entryInfo.getDeductAmt())
					.divide(BigDecimal.ONE.add(taxRate), 10, RoundingMode.HALF_UP)
						.multiply(taxRate).setScale(2, RoundingMode.HALF_UP);
				entryInfo.setTaxAmt(tax);
				//计算不含税金额，全额价税合计-税额
				entryInfo.setNoTaxAmt(entryInfo.getPriceTax().subtract(entryInfo.getTaxAmt()));
			}else {//不含差额
				// Same as the branch above but with no deduction, so tax is taken from the full
				// total.
				entryInfo.setPriceTax(qty.multiply(price).setScale(2, RoundingMode.HALF_UP));//全额价税合计
				entryInfo.setDeductAmt(null);//不含差额，差额置空
				//计算税额
				entryInfo.setTaxAmt(entryInfo.getPriceTax()
						.divide(BigDecimal.ONE.add(taxRate), 10, RoundingMode.HALF_UP)
						.multiply(entryInfo.getTaxRate()).setScale(2, RoundingMode.HALF_UP));
				//计算不含税金额，全额价税合计-税额
				entryInfo.setNoTaxAmt(entryInfo.getPriceTax().subtract(entryInfo.getTaxAmt()));
			}
		}
	}

	/**
	 * For discount rows the row that owns the difference is the discount row linked to entry, and
	 * its slices are checked with their discounted row's total added. Otherwise entry itself owns
	 * the difference. Amounts move onto slices one step at a time, and the owning row takes the
	 * opposite of the sum.
	 */
	@Override
	protected void allocEntryDiffer(MakeInvoiceInfo invoice,
			MakeInvoiceEntryInfo entry, MakeInvoiceEntryCollection curNewEntrs,
			Map<String, MakeInvoiceEntryInfo> entryMap, RowType allocRowType)
			throws EASBizException, BOSException {
		MakeInvoiceEntryInfo beforeEntry = null;
		// The source map links a discounted row's id to its discount row's id.
		if (RowType.DISCOUNT_ROW.equals(allocRowType)) {
			String discountRowId = getParams().getSrcMap().get(
					entry.getId().toString());
			beforeEntry = entryMap.get(discountRowId);
		} else {
			beforeEntry = entry;
		}
		if (beforeEntry == null)
			return;

		// Nothing to move when the owning row already satisfies the amount relations.
		if(!isNotSatisfyRelations(invoice, beforeEntry)) {
			return;
		}

		BigDecimal totalDiffAmount;
		BigDecimal diffFactor;
		if (invoice.isIsDiffTax()) {
			totalDiffAmount = invoice.getDiffTotalDiffAmount4PriceTax(beforeEntry);
			diffFactor = invoice.getDiffFactor();
		} else {
			totalDiffAmount = invoice.getTotalDiffAmount4PriceTax(beforeEntry);
			diffFactor = invoice.getDiffFactor();
		}
		// A zero step is logged and skipped; it would also make the step-count division fail.
		if(BigDecimal.ZERO.compareTo(IMUtils.isNullToZero(diffFactor))==0) {
			logger.error("diffFactor:"+diffFactor);
			return;
		}
		// The step is turned against the sign of the total difference. Example: difference 0.03
		// and step 0.01 gives step −0.01 and 0.03 / −0.01 = −3, so 3 steps. A difference of 0.025
		// rounds away from zero to 3 steps as well.
		if (totalDiffAmount.compareTo(BigDecimal.ZERO) > 0) {
			diffFactor = diffFactor.negate();
		}
		//计算总需处理次数
		int totalDiffRow = totalDiffAmount.divide(diffFactor,
				0, RoundingMode.UP)
				.abs().intValue();
		//当前已处理次数
		int curDiffRow = 1;
		//当前总计处理差额
		BigDecimal curDiffAmount = BigDecimal.ZERO;
		MakeInvoiceEntryInfo diffEntry = null;
		MakeInvoiceEntryInfo guessEntry = null;
		String discountedRowId = null;
		MakeInvoiceEntryInfo discountedRow = null;

		// Runs newest slice first and skips slices whose row type differs from the owning row.
		for (int i = curNewEntrs.size() - 1; i >= 0; i--) {
			diffEntry = curNewEntrs.get(i);
			if (!diffEntry.getBillRowType().equals(
					beforeEntry.getBillRowType()))
				continue;
			// The step is tried on a copy so the slice is only changed if the result stays valid.
			guessEntry = (MakeInvoiceEntryInfo) diffEntry.clone();
			adjustDiff(invoice, guessEntry, diffFactor, false);
			calInvoiceEntryFields(guessEntry);
			BigDecimal actualPriceTax=null;
			// A discount slice is measured together with its discounted row, since the limit
			// applies to their combined total.
			if (RowType.DISCOUNT_ROW.equals(allocRowType)) {
				discountedRowId = getParams().getDestMap().get(
						guessEntry.getId().toString());
				discountedRow = entryMap.get(discountedRowId);
				actualPriceTax = discountedRow.getPriceTax().add(
						guessEntry.getPriceTax());
			} else {
				actualPriceTax = guessEntry.getActualPriceTax(getParams()
						.getDiscountAmtMap());
			}

			// Applies the step only if the trial stays within the limit and meets the relations.
			if (actualPriceTax.compareTo(invoice.getLimitAmt()) <= 0
					&& !isNotSatisfyRelations(invoice, guessEntry)) {
				// Stops once all counted steps are used up.
				if(curDiffRow>totalDiffRow) {
					break;
				}
				//默认差额每次加减
				BigDecimal diffAmt = diffFactor;
				// The last step takes whatever remains. Example: difference 0.03 after two steps
				// of −0.01 gives −(0.03 − 0.02) = −0.01.
				if(curDiffRow==totalDiffRow) {
					//最后一次处理差额，直接处理分摊总差额
					diffAmt = totalDiffAmount.add(curDiffAmount).negate();
					//取两位小数
					diffAmt = diffAmt.setScale(2, RoundingMode.DOWN);
				}
				// The real slice gets the amount, which may be the rounded remainder rather than
				// the trial step.
				adjustDiff(invoice, diffEntry, diffAmt, false);
				calInvoiceEntryFields(diffEntry);
				//记录分割次数
				curDiffRow++;
				//记录当前总差额
				curDiffAmount = curDiffAmount.add(diffAmt);
			}

		}
		//调整被拆原始行差额
		adjustDiff(invoice, beforeEntry, curDiffAmount, true);
		// The owning row has just taken the opposite of everything moved, so the rows' combined
		// no-tax amount is unchanged before re-rounding.
		calInvoiceEntryFields(beforeEntry);
	}
	
	/**
	 * 分摊差额处理，只处理不含税金额，税额随之重算
	 * @param invoice
	 * @param entry
	 * @param diffFactor
	 * @param isLast
	 */
	private void adjustDiff(MakeInvoiceInfo invoice,
			MakeInvoiceEntryInfo entry, BigDecimal diffFactor, boolean isLast) {
		// When true, the amount is subtracted; the owning row uses this to offset what the slices
		// received.
		if(isLast) {//最后一次处理差额，累加的差额要减
			entry.setNoTaxAmt(entry.getNoTaxAmt().subtract(diffFactor));
		}else {
			entry.setNoTaxAmt(entry.getNoTaxAmt().add(diffFactor));
		}
		// The total is untouched, so tax moves opposite to no-tax. Example: total 1000.00, no-tax
		// 884.95 + 0.01 = 884.96 makes tax 115.04.
		entry.setTaxAmt(entry.getPriceTax()
				.subtract(entry.getNoTaxAmt()));//税额=价税合计-不含税金额
	}
}

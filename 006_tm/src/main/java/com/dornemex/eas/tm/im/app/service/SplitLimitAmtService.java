/*
 * Holds the shared split context and the steps every limit-splitting strategy reuses, while
 * subclasses supply the row split and the difference allocation. As each discounted row is sliced,
 * splitDiscountEntry cuts its discount row in the same ratio and records the new pairs in the
 * source and destination id maps and the discount-amount map. The subclass reads those maps again
 * while looping. After a row is split, doEntryDiffer chooses which row types get their rounding
 * difference moved through allocEntryDiffer. calInvoiceEntryFields re-derives unit prices and
 * rounds amounts after each change.
 */
package com.dornemex.eas.tm.im.app.service;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.common.model.SplitLimitAmtParams;
import com.dornemex.eas.tm.im.util.IMUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 发票金额超限拆分单据行服务
 * 
 */
public abstract class SplitLimitAmtService {

	private static Logger logger = Logger
			.getLogger(SplitLimitAmtService.class);
	
	/**
	 * 拆分发票分录上下文
	 */
	private SplitLimitAmtParams params = null;
	
	public SplitLimitAmtService(SplitLimitAmtParams params) {
		this.params = params;
	}

	/**
	 * 拆分单据行
	 * 
	 * @param makeInvoice
	 *            拆分后的开票单对象
	 * @param oldEntrys
	 *            拆分前的分录
	 * @param newEntrs
	 *            新增的分录
	 * @param oldEntry
	 *            开票单当前分录对象
	 * @param entryClone
	 *            当前分录拆分前的副本
	 * @throws EASBizException
	 * @throws BOSException
	 */
	public abstract void splitLimitAmtEntry(MakeInvoiceInfo makeInvoice, MakeInvoiceEntryCollection oldEntrys,
			MakeInvoiceEntryCollection newEntrs, MakeInvoiceEntryInfo oldEntry,
			MakeInvoiceEntryInfo entryClone) throws EASBizException, BOSException;
	
	/**
	 * 拆分被折扣行对应的折扣行
	 * 
	 * @param makeInvoice
	 * @param oldEntrys
	 * @param newEntrs
	 * @param oldEntry
	 * @param newEntry
	 * @param beforeAmt
	 * @param curNewEntrs
	 */
	protected void splitDiscountEntry(MakeInvoiceInfo makeInvoice,
			MakeInvoiceEntryCollection oldEntrys, MakeInvoiceEntryCollection newEntrs,
			MakeInvoiceEntryInfo oldEntry, MakeInvoiceEntryInfo newEntry,
			BigDecimal beforeAmt, MakeInvoiceEntryCollection curNewEntrs) {
		// A missing entry in the source map means the row has no discount row, so there is nothing
		// to split.
		String id = oldEntry.getId().toString();
		String discountEntryID = params.getSrcMap().get(id);
		if (discountEntryID == null)
			return;
		// Both the current discount row, which shrinks with each slice, and its state before
		// splitting are needed; if either is missing nothing happens.
		MakeInvoiceEntryCollection entrys = makeInvoice.getEntries();
		MakeInvoiceEntryInfo entry = null;
		for (int i = 0; i < entrys.size(); i++) {
			if (discountEntryID.equals(entrys.get(i).getId().toString())) {
				entry = entrys.get(i);
				break;
			}
		}
		if (entry == null)
			return;
		MakeInvoiceEntryInfo finaEntry = null;
		for (int i = 0; i < oldEntrys.size(); i++) {
			if (discountEntryID.equals(oldEntrys.get(i).getId()
					.toString())) {
				finaEntry = oldEntrys.get(i);
				break;
			}
		}
		if (finaEntry == null)
			return;

		// 拆分当前折扣行
		MakeInvoiceEntryInfo discountEntry = (MakeInvoiceEntryInfo) entry.clone();
		// The ratio uses the pre-split total and the original discount, so every slice is
		// proportional to the original. Example: slice 1000 of 3000 with a discount of −300 gives
		// −100.00.
		BigDecimal ratio = newEntry.getPriceTax().divide(beforeAmt,
				20, BigDecimal.ROUND_HALF_UP);
		discountEntry.setPriceTax(finaEntry.getPriceTax().multiply(ratio)
				.setScale(2, BigDecimal.ROUND_HALF_UP));
		// No-tax is the total divided by 1 + rate, and tax takes the rest so the two add up
		// exactly.
		discountEntry.setNoTaxAmt(discountEntry.getPriceTax().divide(
				discountEntry.getTaxRate().add(BigDecimal.ONE),
				2, BigDecimal.ROUND_HALF_UP));
		discountEntry.setTaxAmt(discountEntry.getPriceTax().subtract(
				discountEntry.getNoTaxAmt()));
		discountEntry.setId(BOSUuid.create("5A63A7BA"));
		// 折扣行来源指向新拆出的被折扣行
		discountEntry.setSourceBillEntryId(newEntry.getId().toString());
		discountEntry.setSpecs(null);
		discountEntry.setMeasureUnit(null);
		discountEntry.setMakeInvoiceUnit(null);

		// The remaining discount row is reduced by the same amounts, so slices plus remainder
		// still equal the original discount.
		entry.setPriceTax(entry.getPriceTax().subtract(
				discountEntry.getPriceTax()));
		entry.setNoTaxAmt(entry.getNoTaxAmt().subtract(
				discountEntry.getNoTaxAmt()));
		entry.setTaxAmt(entry.getTaxAmt().subtract(discountEntry.getTaxAmt()));
		entry.setSpecs(null);
		entry.setMeasureUnit(null);
		entry.setMakeInvoiceUnit(null);

		newEntrs.add(discountEntry);
		curNewEntrs.add(discountEntry);

		// Links the new pair both ways; allocEntryDiffer uses these maps to move between discount
		// and discounted slices.
		params.getSrcMap()
				.put(newEntry.getId().toString(),
						discountEntry.getId().toString());
		params.getDestMap().put(
				discountEntry.getId().toString(),
				newEntry.getId().toString());

		// Both discount amounts are keyed by the discounted row id, which the split loop's
		// actual-total lookup reads next.
		params.getDiscountAmtMap().put(entry.getSourceBillEntryId(),
				entry.getAmtBySplitType(makeInvoice));
		params.getDiscountAmtMap().put(
				discountEntry.getSourceBillEntryId(),
				discountEntry.getAmtBySplitType(makeInvoice));
	}

	/**
	 * 重算开票单据分录的单价、金额精度
	 * 
	 * @param entry
	 */
	protected void calInvoiceEntryFields(MakeInvoiceEntryInfo entry) {
		// Tax is taken from the unrounded amounts, and unit prices use ten decimal places. Unit
		// prices stay zero when there is no quantity.
		BigDecimal notTaxPrice = BigDecimal.ZERO;
		BigDecimal price = BigDecimal.ZERO;

		// 不含税金额 价税合计（含差额）
		BigDecimal noTaxAmt=entry.getNoTaxAmt();
		BigDecimal priceTax = entry.getPriceTax();
		BigDecimal tax = entry.getPriceTax()
				.subtract(noTaxAmt);
		if (entry.getQuantity() != null && entry.getQuantity().compareTo(BigDecimal.ZERO) != 0) {//无数量时，无单价
			notTaxPrice = noTaxAmt.divide(
					entry.getQuantity(), 10, BigDecimal.ROUND_HALF_UP);
			price = priceTax.divide(
					entry.getQuantity(), 10, BigDecimal.ROUND_HALF_UP);
		}
		
		// 数据精度处理
		entry.setNoTaxAmt(noTaxAmt.setScale(
				2, BigDecimal.ROUND_HALF_UP));
		entry.setPriceTax(entry.getPriceTax().setScale(
				2, BigDecimal.ROUND_HALF_UP));
		entry.setTaxAmt(tax.setScale(2, BigDecimal.ROUND_HALF_UP));
		entry.setNoTaxPrice(notTaxPrice);
		entry.setPrice(price);
	}

	/**
	 * 处理拆分后分录的差额
	 * 
	 * @param invoice
	 * @param entry
	 * @param curNewEntrs
	 * @throws BOSException 
	 * @throws EASBizException 
	 */
	protected void doEntryDiffer(MakeInvoiceInfo invoice,
			MakeInvoiceEntryInfo entry, MakeInvoiceEntryCollection curNewEntrs) throws EASBizException, BOSException {
		// Nothing is allocated when no slice was made in this call.
		if (curNewEntrs.size() == 0)
			return;

		// Discount rows get no allocation of their own; they are handled through their discounted
		// row below.
		if (RowType.DISCOUNT_ROW.equals(entry.getBillRowType())) {
			return;
		}

		if (RowType.DISCOUNTED_ROW.equals(entry.getBillRowType())) {
			// Slices are put in after the invoice's entries, so a slice replaces any entry with
			// the same id.
			Map<String, MakeInvoiceEntryInfo> entryMap = new HashMap<String, MakeInvoiceEntryInfo>();
			MakeInvoiceEntryInfo entryInfo = null;
			int size = invoice.getEntries().size();
			for (int i = 0; i < size; i++) {
				entryInfo = invoice.getEntries().get(i);
				entryMap.put(entryInfo.getId().toString(), entryInfo);
			}
			int size1 = curNewEntrs.size();
			for (int i = 0; i < size1; i++) {
				entryInfo = curNewEntrs.get(i);
				entryMap.put(entryInfo.getId().toString(), entryInfo);
			}
			// The discounted row's difference is moved before its discount row's. Other row types
			// get no allocation.
			allocEntryDiffer(invoice, entry, curNewEntrs, entryMap,
					RowType.DISCOUNTED_ROW);
			allocEntryDiffer(invoice, entry, curNewEntrs, entryMap,
					RowType.DISCOUNT_ROW);
		} else if (RowType.NORMAL_ROW.equals(entry.getBillRowType())) {
			// The map is only used for discount rows, so none is built here.
			allocEntryDiffer(invoice, entry, curNewEntrs, null,
					RowType.NORMAL_ROW);
		}
	}

	/**
	 * 分摊差额
	 * 
	 * @param invoice
	 * @param entry
	 * @param curNewEntrs
	 * @param entryMap
	 * @param allocRowType
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected abstract void allocEntryDiffer(MakeInvoiceInfo invoice, MakeInvoiceEntryInfo entry,
			MakeInvoiceEntryCollection curNewEntrs, Map<String, MakeInvoiceEntryInfo> entryMap, RowType allocRowType) 
	throws EASBizException, BOSException;

	/**
	 * 判断是否不满足价税合计、税额、不含税金额之间的关系
	 * 
	 * @param invoice
	 * @param entry
	 * @return
	 */
	protected boolean isNotSatisfyRelations(MakeInvoiceInfo invoice,
			MakeInvoiceEntryInfo entry) {
		if (invoice.isIsDiffTax()) {//含差额处理
			return IMUtils.isDiffNotSatisfyRelations(invoice, entry);
		} else {
			// Under this control setting, a total difference above 0.01 counts as a mismatch
			// before the general check runs.
			if(invoice.getGoldenTaxControl()==1) {//金税控制优先处理
				BigDecimal totalDiffAmount = invoice.getTotalDiffAmount(entry);
				if(totalDiffAmount.abs().compareTo(BigDecimal.valueOf(0.01))>0) {
					return true;
				}
			}
			return IMUtils.isNotSatisfyRelations(invoice, entry);
		}
	}
	
	/***
	 * 获取金额拆分数量精度
	 * 
	 * @return
	 */
	protected int getQuantitySplitPrecision(){
		// Used when no parameter configuration is present.
		int quantitySplitPrecision = 1; // 默认精度1
		if (params.getParamConfigInfo() != null) {
			quantitySplitPrecision = params.getParamConfigInfo()
					.getQuantitySplitPrecision();
		}
		return quantitySplitPrecision;
	}

	public SplitLimitAmtParams getParams() {
		return params;
	}

	public void setParams(SplitLimitAmtParams params) {
		this.params = params;
	}
}

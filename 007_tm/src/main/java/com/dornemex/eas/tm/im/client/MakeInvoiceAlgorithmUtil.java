/*
 * Recalculates the money fields of one invoice detail row after the user edits a cell, reading
 * every numeric cell through getBigDecimal4Cell (an empty cell counts as zero) and writing derived
 * values back into the same row. The editor's contain-tax checkbox picks the direction: when it is
 * ticked, the unit price including tax and the price-tax total drive the rest; otherwise the
 * no-tax price and no-tax amount do. The name of the edited column picks which fields get
 * recomputed, and isRedInvoice switches edits of a total on red invoices to derive the quantity
 * instead of the unit price. entryCaculateWithDeductAmt also subtracts a deduction amount before
 * splitting off the tax, and for a discounted row it keeps the table row at index 1 in step.
 * Amounts are rounded half-up to 2 decimals, prices to 10 and derived quantities to 9.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.math.BigDecimal;

/**
 * Description:开发票行数据计算类
 *
 */
public class MakeInvoiceAlgorithmUtil {
	/**
	 * Column keys used with row.getCell; each must match a column key of the detail table, or the
	 * lookups in this class miss their cells.
	 */
	private final static String TB_TAXCLASSNAME = "taxClassName";

	private final static String TB_PRODUCTNAME = "productName";

	private final static String TB_ENTRYNAME = "entryName";

	private final static String TB_SPECS = "specs";

	private final static String TB_MEASUREUNIT = "measureUnit";

	private final static String TB_MAKEINVOICEUNIT = "makeInvoiceUnit";

	private final static String TB_QUANTITY = "quantity";

	private final static String TB_NOTAXPRICE = "noTaxPrice";

	private final static String TB_PRICE = "price";

	private final static String TB_NOTAXAMT = "noTaxAmt";

	private final static String TB_TAXRATE = "taxRate";

	private final static String TB_TAXAMT = "taxAmt";

	private final static String TB_PRICETAX = "priceTax";

	private final static String TB_DISCOUNTRATE = "discountRate";

	private final static String TB_DISCOUNTAMT = "discountAmt";

	private final static String TB_TAXCLASSIFICATIONCODE = "taxClassificationCode";

	private final static String TB_HASPREFERENTIAL = "hasPreferential";

	private final static String TB_PREFERENTIALPOLICIES = "PreferentialPolicies";

	private final static String TB_BILLROWTYPE = "billRowType";

	private final static String TB_DEDUCTAMT = "deductAmt";

	private final static String TB_UNREDPRICETAX = "unRedPriceTax";

	private final static String TB_UNREDQTY = "unRedQty";

	private final static String TB_REDPRICETAX = "redPriceTax";

	private final static String TB_REDQTY = "redQty";

	/**
	 * Scale for money amounts such as taxAmt, noTaxAmt, priceTax and discountAmt.
	 */
	private final static int AMT_PRECISION = 2;

	/**
	 * Scale for unit prices, and for the intermediate quotients that are later rounded to amount
	 * or rate scale.
	 */
	private final static int PRICE_PRECISION = 10;

	/**
	 * Scale for quantities derived by dividing a total by a unit price on red invoices.
	 */
	private static int QTY_PRECISION = 9;

	/**
	 * Handles edits when no deduction amount applies; fieldName is the key of the edited column
	 * and selects the branch. Fields that no branch touches keep the values read from the row. The
	 * two tax-amount branches put back e.getOldValue() and return early after rejecting an edit,
	 * which also skips the discount step at the end.
	 */
	public static void entryCaculate(final MakeInvoiceEditUI editUI,
			final MakeInvoiceInfo editData, final KDTEditEvent e,
			final IRow row, final String fieldName) {
		// 数量、原币含税单价、原币单价、原币无税金额、原币税额、含税金额、折扣率、折扣额
		BigDecimal quantity = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(row,
				MakeInvoiceAlgorithmUtil.TB_QUANTITY);
		BigDecimal noTaxPrice = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(
				row, MakeInvoiceAlgorithmUtil.TB_NOTAXPRICE);
		BigDecimal price = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(row,
				MakeInvoiceAlgorithmUtil.TB_PRICE);
		BigDecimal noTaxAmt = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(row,
				MakeInvoiceAlgorithmUtil.TB_NOTAXAMT);
		BigDecimal taxRate = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(row,
				MakeInvoiceAlgorithmUtil.TB_TAXRATE);
		BigDecimal taxAmt = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(row,
				MakeInvoiceAlgorithmUtil.TB_TAXAMT);
		BigDecimal priceTax = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(row,
				MakeInvoiceAlgorithmUtil.TB_PRICETAX);
		BigDecimal discountRate = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(
				row, MakeInvoiceAlgorithmUtil.TB_DISCOUNTRATE);
		BigDecimal discountAmt = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(
				row, MakeInvoiceAlgorithmUtil.TB_DISCOUNTAMT);

		// ratePrecision is used only to round the discount rate computed from a discount amount.
		final int amtPrecision = MakeInvoiceAlgorithmUtil.AMT_PRECISION;
		final int ratePrecision = 2;
		// Ticked means the tax-inclusive fields are the master values and the no-tax fields are
		// derived from them.
		if (editUI.chkIsContainTax.isSelected()) {
			// 含税
			if (MakeInvoiceAlgorithmUtil.TB_QUANTITY.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_PRICE.equals(fieldName)) {
				// 依据数量、含税单价计算不含税单价、原币无税金额、税额，含税金额；
				noTaxPrice = price.divide(taxRate.add(BigDecimal.ONE),
						MakeInvoiceAlgorithmUtil.PRICE_PRECISION,
						BigDecimal.ROUND_HALF_UP);
				// Worked example: price 113, quantity 2, tax rate 0.13 gives noTaxPrice
				// 100.0000000000, priceTax 226.00, taxAmt 226/1.13*0.13 = 26.00 and noTaxAmt
				// 200.00.
				priceTax = price.multiply(quantity).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				taxAmt = priceTax
						.divide(taxRate.add(BigDecimal.ONE),
								MakeInvoiceAlgorithmUtil.PRICE_PRECISION,
								BigDecimal.ROUND_HALF_UP).multiply(taxRate)
						.setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);
				// noTaxAmt is taken as the remainder of the total, so noTaxAmt + taxAmt equals
				// priceTax exactly after rounding.
				noTaxAmt = priceTax.subtract(taxAmt).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXPRICE).setValue(
						noTaxPrice);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_PRICETAX).setValue(
						priceTax);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT).setValue(taxAmt);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXAMT).setValue(
						noTaxAmt);
			} else if (MakeInvoiceAlgorithmUtil.TB_TAXRATE.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_ENTRYNAME.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_TAXCLASSIFICATIONCODE
							.equals(fieldName)) {
				// 依据含税单价、含税金额、税率计算不含税单价，原币无税金额、税额；
				noTaxPrice = price.divide(taxRate.add(BigDecimal.ONE),
						MakeInvoiceAlgorithmUtil.PRICE_PRECISION,
						BigDecimal.ROUND_HALF_UP);
				// A new tax rate or item keeps the existing priceTax and only re-splits it into
				// tax and net amounts; the tax-inclusive price stays as it is.
				taxAmt = priceTax
						.divide(taxRate.add(BigDecimal.ONE),
								MakeInvoiceAlgorithmUtil.PRICE_PRECISION,
								BigDecimal.ROUND_HALF_UP).multiply(taxRate)
						.setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);
				noTaxAmt = priceTax.subtract(taxAmt).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXPRICE).setValue(
						noTaxPrice);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT).setValue(taxAmt);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXAMT).setValue(
						noTaxAmt);
			} else if (MakeInvoiceAlgorithmUtil.TB_TAXAMT.equals(fieldName)) {
				// 依据修改的税额计算原币无税金额；
				// 规则：当修改的税额为负数时，含税金额也必须为负数；当修改的税额为正数时，含税金额也必须为正数。
				if ((priceTax.signum() == -1 && taxAmt.signum() == 1)
						|| (priceTax.signum() == 1 && taxAmt.signum() == -1)) {
					// Rejects a tax amount whose sign is opposite to the total, e.g. priceTax -226
					// with taxAmt 26, by putting back the old cell value and showing the
					// ILLEG_TAXAMT message.
					row.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT).setValue(
							e.getOldValue());
					MsgBox
							.showInfo(EASResource
									.getString(
											"com.dornemex.eas.tm.im.MakeInvoiceResource",
											"ILLEG_TAXAMT"));
					return;
				} else {
					// A tax amount larger in magnitude than the total would give a net amount with
					// the opposite sign, so it is rejected the same way.
					if (taxAmt.abs().compareTo(priceTax.abs()) > 0) {// 税额绝对值大于价税合计绝对值
						row.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT)
								.setValue(e.getOldValue());
						MsgBox.showInfo(EASResource.getString(
								"com.dornemex.eas.tm.im.MakeInvoiceResource",
								"LARGER_TAXAMT"));
						return;
					}
					// The user's tax amount is kept as entered, and the net amount absorbs the
					// difference from the unchanged total.
					noTaxAmt = priceTax.subtract(taxAmt).setScale(amtPrecision,
							BigDecimal.ROUND_HALF_UP);
					row.getCell(MakeInvoiceAlgorithmUtil.TB_PRICETAX).setValue(
							priceTax);
					row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXAMT).setValue(
							noTaxAmt);
				}
			} else if (MakeInvoiceAlgorithmUtil.TB_PRICETAX.equals(fieldName)) {
				// 依据含税金额、税率计算税额、原币无税金额，还有含税单价、不含税单价；
				// 规则：当数量不为0时，才更新含税单价和不含税单价（红字发票则更新数量）；发票是一张单据，
				// 单据内并不保证行金额合计是否等于单据汇总金额，所以修改单行含税金额时，相应的单行含税单价也是按此含税金额计算
				if (BigDecimal.ZERO.compareTo(quantity) != 0) {
					// When quantity is zero neither price nor quantity is touched, and only the
					// tax split below runs.
					if (MakeInvoiceAlgorithmUtil.isRedInvoice(editData)) {
						// 红字发票，根据含税金额、含税单价计算行数量
						if (BigDecimal.ZERO.compareTo(price) != 0) {
							// On a red invoice the unit price is kept and the quantity follows the
							// total, e.g. priceTax -226 with price 113 gives quantity
							// -2.000000000.
							quantity = priceTax.divide(price,
									MakeInvoiceAlgorithmUtil.QTY_PRECISION,
									BigDecimal.ROUND_HALF_UP);
							row.getCell(MakeInvoiceAlgorithmUtil.TB_QUANTITY)
									.setValue(quantity);
						}
					} else {
						// 蓝字发票，根据含税金额、数量计算含税单价
						price = priceTax.divide(quantity,
								MakeInvoiceAlgorithmUtil.PRICE_PRECISION,
								BigDecimal.ROUND_HALF_UP);
						// On a blue invoice the quantity is kept and both unit prices are derived
						// from the new total, e.g. 339 over 3 gives price 113 and noTaxPrice 100.
						noTaxPrice = price
								.divide(taxRate.add(BigDecimal.ONE),
										MakeInvoiceAlgorithmUtil.PRICE_PRECISION,
										BigDecimal.ROUND_HALF_UP);
						row.getCell(MakeInvoiceAlgorithmUtil.TB_PRICE)
								.setValue(price);
						row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXPRICE)
								.setValue(noTaxPrice);
					}
				}
				// The tax split runs for every edited total, including red invoices and zero
				// quantities.
				taxAmt = priceTax
						.divide(taxRate.add(BigDecimal.ONE),
								MakeInvoiceAlgorithmUtil.PRICE_PRECISION,
								BigDecimal.ROUND_HALF_UP).multiply(taxRate)
						.setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);
				noTaxAmt = priceTax.subtract(taxAmt).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT).setValue(taxAmt);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXAMT).setValue(
						noTaxAmt);
			}
		} else {
			// 不含税
			if (MakeInvoiceAlgorithmUtil.TB_QUANTITY.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_NOTAXPRICE.equals(fieldName)) {
				// 依据数量、不含税单价计算含税单价、原币无税金额、税额，含税金额；
				price = noTaxPrice.multiply(taxRate.add(BigDecimal.ONE))
						.setScale(MakeInvoiceAlgorithmUtil.PRICE_PRECISION,
								BigDecimal.ROUND_HALF_UP);
				// Worked example: noTaxPrice 100, quantity 3, tax rate 0.13 gives price
				// 113.0000000000, noTaxAmt 300.00, taxAmt 39.00 and priceTax 339.00.
				noTaxAmt = noTaxPrice.multiply(quantity).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				taxAmt = noTaxAmt.multiply(taxRate).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				priceTax = noTaxAmt.add(taxAmt).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_PRICE).setValue(price);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXAMT).setValue(
						noTaxAmt);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT).setValue(taxAmt);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_PRICETAX).setValue(
						priceTax);
			} else if (MakeInvoiceAlgorithmUtil.TB_TAXRATE.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_ENTRYNAME.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_TAXCLASSIFICATIONCODE
							.equals(fieldName)) {
				// 依据不含税单价、原币无税金额、税率计算含税单价，税额，含税金额；
				price = noTaxPrice.multiply(taxRate.add(BigDecimal.ONE))
						.setScale(MakeInvoiceAlgorithmUtil.PRICE_PRECISION,
								BigDecimal.ROUND_HALF_UP);
				// A new tax rate or item keeps the existing noTaxAmt; only the tax and the total
				// are rebuilt from it.
				taxAmt = noTaxAmt.multiply(taxRate).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				priceTax = noTaxAmt.add(taxAmt).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_PRICE).setValue(price);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT).setValue(taxAmt);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_PRICETAX).setValue(
						priceTax);
			} else if (MakeInvoiceAlgorithmUtil.TB_NOTAXAMT.equals(fieldName)) {
				// 依据原币不含税金额计算不含税单价、税额，含税金额；
				if (MakeInvoiceAlgorithmUtil.isRedInvoice(editData)) {
					// On a red invoice the quantity is derived as noTaxAmt / noTaxPrice, and
					// nothing changes there when noTaxPrice is zero.
					if (BigDecimal.ZERO.compareTo(noTaxPrice) != 0) {
						quantity = noTaxAmt.divide(noTaxPrice,
								MakeInvoiceAlgorithmUtil.QTY_PRECISION,
								BigDecimal.ROUND_HALF_UP);
						row.getCell(MakeInvoiceAlgorithmUtil.TB_QUANTITY).setValue(quantity);
					}
				} else {
					// On a blue invoice with a nonzero quantity both unit prices follow the new
					// net amount, e.g. 300 over 3 gives noTaxPrice 100 and price 113 at rate 0.13.
					if (BigDecimal.ZERO.compareTo(quantity) != 0) {
						noTaxPrice = noTaxAmt.divide(quantity,
								MakeInvoiceAlgorithmUtil.PRICE_PRECISION,
								BigDecimal.ROUND_HALF_UP);
						price = noTaxPrice.multiply(taxRate.add(BigDecimal.ONE))
								.setScale(
										MakeInvoiceAlgorithmUtil.PRICE_PRECISION,
										BigDecimal.ROUND_HALF_UP);
						row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXPRICE)
								.setValue(noTaxPrice);
						row.getCell(MakeInvoiceAlgorithmUtil.TB_PRICE)
								.setValue(price);
					}
				}
				// Tax and total are rebuilt from the edited net amount even when neither quantity
				// nor price could be updated.
				taxAmt = noTaxAmt.multiply(taxRate).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				priceTax = noTaxAmt.add(taxAmt).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT).setValue(taxAmt);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_PRICETAX).setValue(
						priceTax);
			} else if (MakeInvoiceAlgorithmUtil.TB_TAXAMT.equals(fieldName)) {
				// 依据修改的税额计算原币含税金额；
				// 规则：当修改的税额为负数时，不含税金额也必须为负数；当修改的税额为正数时，不含税金额也必须为正数。
				if ((noTaxAmt.signum() == -1 && taxAmt.signum() == 1)
						|| (noTaxAmt.signum() == 1 && taxAmt.signum() == -1)) {
					// Same sign rule as the tax-inclusive branch, compared against the net amount
					// instead of the total.
					row.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT).setValue(
							e.getOldValue());
					MsgBox
							.showInfo(EASResource
									.getString(
											"com.dornemex.eas.tm.im.MakeInvoiceResource",
											"ILLEG_TAXAMT"));
					return;
				} else {
					// The total grows or shrinks by the edited tax while the net amount stays
					// fixed.
					priceTax = noTaxAmt.add(taxAmt).setScale(amtPrecision,
							BigDecimal.ROUND_HALF_UP);
					row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXAMT).setValue(
							noTaxAmt);
					row.getCell(MakeInvoiceAlgorithmUtil.TB_PRICETAX).setValue(
							priceTax);
				}
			}
		}

		// 依据折扣率计算折扣额，或依据折扣额、行合计金额（原币不含税金额）计算折扣率
		if (MakeInvoiceAlgorithmUtil.TB_DISCOUNTRATE.equals(fieldName)
				&& row.getCell(MakeInvoiceAlgorithmUtil.TB_DISCOUNTRATE)
						.getValue() != null) {
			// Neither discount column matches any branch above, so noTaxAmt and discountRate here
			// are the values read from the row; e.g. noTaxAmt 200 with rate 0.1 gives discountAmt
			// 20.00.
			discountAmt = noTaxAmt.multiply(discountRate).setScale(amtPrecision,
					BigDecimal.ROUND_HALF_UP);
			row.getCell(MakeInvoiceAlgorithmUtil.TB_DISCOUNTAMT).setValue(
					discountAmt);
		} else if (MakeInvoiceAlgorithmUtil.TB_DISCOUNTAMT.equals(fieldName)
				&& row.getCell(MakeInvoiceAlgorithmUtil.TB_DISCOUNTAMT)
						.getValue() != null) {
			// A zero net amount leaves the rate unchanged, since dividing by it is skipped.
			if (BigDecimal.ZERO.compareTo(noTaxAmt) != 0) {
				// Example: discountAmt 20 over noTaxAmt 200 gives 0.1000000000, then rounded to
				// 0.10.
				discountRate = discountAmt.divide(noTaxAmt,
						MakeInvoiceAlgorithmUtil.PRICE_PRECISION,
						BigDecimal.ROUND_HALF_UP).setScale(ratePrecision,
						BigDecimal.ROUND_HALF_UP);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_DISCOUNTRATE).setValue(
						discountRate);
			}
		}
	}

	/**
	 * Description:发票有抵扣金额时的行数据计算
	 */
	public static void entryCaculateWithDeductAmt(final MakeInvoiceEditUI editUI, final MakeInvoiceInfo editData,
			final KDTEditEvent e, final IRow row, final String fieldName) {
		// 数量、原币含税单价、原币单价、原币无税金额、原币税额、含税金额、抵扣金额
		
		BigDecimal quantity = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(row, MakeInvoiceAlgorithmUtil.TB_QUANTITY);
		// Empty cells read as zero, so a missing deduction amount gives the same tax split as no
		// deduction.
		BigDecimal noTaxPrice = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(row, MakeInvoiceAlgorithmUtil.TB_NOTAXPRICE);
		BigDecimal price = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(row, MakeInvoiceAlgorithmUtil.TB_PRICE);
		BigDecimal noTaxAmt = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(row, MakeInvoiceAlgorithmUtil.TB_NOTAXAMT);
		BigDecimal taxRate = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(row, MakeInvoiceAlgorithmUtil.TB_TAXRATE);
		BigDecimal taxAmt = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(row, MakeInvoiceAlgorithmUtil.TB_TAXAMT);
		BigDecimal priceTax = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(row, MakeInvoiceAlgorithmUtil.TB_PRICETAX);
		BigDecimal deductAmt = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(row, MakeInvoiceAlgorithmUtil.TB_DEDUCTAMT);
		
		// Discount row values stay zero unless the edited row is a discounted row; they are read
		// only under the same condition that later guards the discount row update.
		BigDecimal discountPriceTax = BigDecimal.ZERO;
		BigDecimal discountNoTaxAmt = BigDecimal.ZERO;
		BigDecimal discountTaxRate = BigDecimal.ZERO;
		IRow discountRow = null;
		if(RowType.DISCOUNTED_ROW.equals(row.getCell(MakeInvoiceAlgorithmUtil.TB_BILLROWTYPE).getValue())){
			// The row at index 1 of the detail table is taken as the discount row that belongs to
			// a discounted row.
			discountRow = editUI.getDetailTable().getRow(1);
			discountPriceTax = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(discountRow, MakeInvoiceAlgorithmUtil.TB_PRICETAX);
			discountNoTaxAmt = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(discountRow, MakeInvoiceAlgorithmUtil.TB_NOTAXAMT);
			discountTaxRate = MakeInvoiceAlgorithmUtil.getBigDecimal4Cell(discountRow, MakeInvoiceAlgorithmUtil.TB_TAXRATE);
		}

		// ratePrecision is not used further down in this method.
		final int amtPrecision = MakeInvoiceAlgorithmUtil.AMT_PRECISION;
		final int ratePrecision = 2;
		
		// Only the listed columns trigger a recalculation in each mode; edits to any other column
		// leave the row unchanged.
		if (editUI.chkIsContainTax.isSelected()) {
			// 含税
			if (MakeInvoiceAlgorithmUtil.TB_PRICETAX.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_TAXRATE.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_ENTRYNAME.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_TAXCLASSIFICATIONCODE
							.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_QUANTITY.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_PRICE.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_DEDUCTAMT.equals(fieldName)) {
				// 依据含税金额、抵扣金额、税率计算原币税额、原币不含税金额
				if ((MakeInvoiceAlgorithmUtil.TB_QUANTITY.equals(fieldName) ||
						MakeInvoiceAlgorithmUtil.TB_PRICE.equals(fieldName))
						&& row.getCell(MakeInvoiceAlgorithmUtil.TB_QUANTITY).getValue() != null) {
					// priceTax is recomputed from price and quantity only for those two edits with
					// a quantity present; every other edit keeps the total already in the row.
					priceTax = price.multiply(quantity).setScale(amtPrecision,
							BigDecimal.ROUND_HALF_UP);
				}
				// When the deduction is at least as large in magnitude as the total, the tax is
				// zero and the whole total counts as net amount.
				if (deductAmt.abs().compareTo(priceTax.abs()) >= 0) {
					taxAmt = BigDecimal.ZERO;
				}else{
					// Tax is charged only on the part of the total above the deduction, e.g.
					// priceTax 1130, deductAmt 130, rate 0.13 gives 1000/1.13*0.13 = 115.04 and
					// noTaxAmt 1014.96.
					taxAmt = priceTax
							.subtract(deductAmt)
							.divide(taxRate.add(BigDecimal.ONE),
									MakeInvoiceAlgorithmUtil.PRICE_PRECISION,
									BigDecimal.ROUND_HALF_UP).multiply(taxRate)
							.setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);
				}
				noTaxAmt = priceTax.subtract(taxAmt).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				
				// A red invoice derives its quantity from the total unless quantity itself was
				// edited, e.g. -1130 over price 113 gives -10.000000000.
				if (!MakeInvoiceAlgorithmUtil.TB_QUANTITY.equals(fieldName) &&isRedInvoice(editData)
						&& BigDecimal.ZERO.compareTo(price) != 0) {
					quantity = priceTax.divide(price,MakeInvoiceAlgorithmUtil.QTY_PRECISION,BigDecimal.ROUND_HALF_UP);
					row.getCell(MakeInvoiceAlgorithmUtil.TB_QUANTITY).setValue(quantity);
				}
				
				// The no-tax unit price is net amount over quantity and so takes in the deduction;
				// with a zero quantity the row's noTaxPrice is written back unchanged.
				if(BigDecimal.ZERO.compareTo(quantity) != 0){
					noTaxPrice = noTaxAmt.divide(quantity,MakeInvoiceAlgorithmUtil.PRICE_PRECISION,BigDecimal.ROUND_HALF_UP);
					// The tax-inclusive price is recalculated only on blue invoices and only for
					// edits of the total, tax rate or item, because a price or quantity edit
					// already fixed the total from the price.
					if(!isRedInvoice(editData) && !MakeInvoiceAlgorithmUtil.TB_QUANTITY.equals(fieldName)
							&&!MakeInvoiceAlgorithmUtil.TB_DEDUCTAMT.equals(fieldName)
							&& !MakeInvoiceAlgorithmUtil.TB_PRICE.equals(fieldName)){
						price = priceTax.divide(quantity, MakeInvoiceAlgorithmUtil.PRICE_PRECISION,BigDecimal.ROUND_HALF_UP);
						row.getCell(MakeInvoiceAlgorithmUtil.TB_PRICE).setValue(price);
					}
				}
				// All four fields are written back even when some were not recomputed.
				row.getCell(MakeInvoiceAlgorithmUtil.TB_PRICETAX).setValue(
						priceTax);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT).setValue(taxAmt);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXAMT).setValue(
						noTaxAmt);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXPRICE).setValue(
						noTaxPrice);
				
				
				// 被折扣行：同步更新折扣行的税额、不含税金额
				if (RowType.DISCOUNTED_ROW.equals(row.getCell(MakeInvoiceAlgorithmUtil.TB_BILLROWTYPE).getValue())) {
					BigDecimal discountTaxAmt = BigDecimal.ZERO;
					// The test is priceTax - deductAmt + discountPriceTax <= 0, with
					// discountPriceTax normally negative; when it holds, the discount row takes
					// the negated tax of this row and its net amount becomes discountPriceTax plus
					// this row's tax.
					if(BigDecimal.ZERO.compareTo(priceTax.subtract(deductAmt.add(discountPriceTax.negate()))) >= 0){
						discountRow.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT).setValue(taxAmt.negate());
						discountRow.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXAMT).setValue(discountPriceTax.subtract(taxAmt.negate()));
					}else{
						// Otherwise the discount row's own total is split at its own rate, e.g.
						// -113 at 0.13 gives noTaxAmt -100.00 and taxAmt -13.00.
						discountNoTaxAmt = discountPriceTax.divide(BigDecimal.ONE.add(discountTaxRate), 2, BigDecimal.ROUND_HALF_UP);
						discountTaxAmt = discountPriceTax.subtract(discountNoTaxAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
						discountRow.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT).setValue(discountTaxAmt);
						discountRow.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXAMT).setValue(discountNoTaxAmt);
					}
				}
			}
		} else {
			// 不含税
			if (MakeInvoiceAlgorithmUtil.TB_NOTAXAMT.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_TAXRATE.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_ENTRYNAME.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_TAXCLASSIFICATIONCODE
							.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_QUANTITY.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_NOTAXPRICE.equals(fieldName)
					|| MakeInvoiceAlgorithmUtil.TB_DEDUCTAMT.equals(fieldName)) {
				// 依据不含税金额、抵扣金额、税率计算原币税额、原币含税金额
				if((MakeInvoiceAlgorithmUtil.TB_QUANTITY.equals(fieldName) ||
						MakeInvoiceAlgorithmUtil.TB_NOTAXPRICE.equals(fieldName)
						|| MakeInvoiceAlgorithmUtil.TB_DEDUCTAMT.equals(fieldName))
						&& row.getCell(MakeInvoiceAlgorithmUtil.TB_QUANTITY).getValue() != null){
					// Unlike the tax-inclusive branch, a deduction edit here also recomputes
					// noTaxAmt from price and quantity when a quantity is present.
					noTaxAmt = noTaxPrice.multiply(quantity).setScale(
							amtPrecision, BigDecimal.ROUND_HALF_UP);
				}
				// A deduction at least as large in magnitude as the net amount leaves no taxable
				// part, so the tax is zero.
				if (deductAmt.abs().compareTo(noTaxAmt.abs()) >= 0) {
					taxAmt = BigDecimal.ZERO;
				}else{
					// Example: noTaxAmt 1000, deductAmt 200, rate 0.13 gives taxAmt 800*0.13 =
					// 104.00 and priceTax 1104.00.
					taxAmt = noTaxAmt
							.subtract(deductAmt)
							.multiply(taxRate)
							.setScale(amtPrecision, BigDecimal.ROUND_HALF_UP);
				}
				priceTax = noTaxAmt.add(taxAmt).setScale(amtPrecision,
						BigDecimal.ROUND_HALF_UP);
				// Red invoices derive quantity as noTaxAmt / noTaxPrice unless quantity itself was
				// edited.
				if (!MakeInvoiceAlgorithmUtil.TB_QUANTITY.equals(fieldName) &&isRedInvoice(editData)
						&& BigDecimal.ZERO.compareTo(noTaxPrice) != 0) {
					quantity = noTaxAmt.divide(noTaxPrice,MakeInvoiceAlgorithmUtil.QTY_PRECISION,BigDecimal.ROUND_HALF_UP);
					row.getCell(MakeInvoiceAlgorithmUtil.TB_QUANTITY).setValue(quantity);
				}
				
				if(BigDecimal.ZERO.compareTo(quantity) != 0){
					// The tax-inclusive price is total over quantity and so takes in the
					// deduction; with a zero quantity the row's price is written back unchanged.
					price = priceTax.divide(quantity,MakeInvoiceAlgorithmUtil.PRICE_PRECISION,BigDecimal.ROUND_HALF_UP);
					// The no-tax price is rewritten only on blue invoices and only for edits of
					// the net amount, tax rate or item.
					if(!isRedInvoice(editData) && !MakeInvoiceAlgorithmUtil.TB_QUANTITY.equals(fieldName)
							&& !MakeInvoiceAlgorithmUtil.TB_DEDUCTAMT.equals(fieldName)
							&& !MakeInvoiceAlgorithmUtil.TB_NOTAXPRICE.equals(fieldName)){
						noTaxPrice = noTaxAmt.divide(quantity, MakeInvoiceAlgorithmUtil.PRICE_PRECISION,BigDecimal.ROUND_HALF_UP);
						row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXPRICE).setValue(noTaxPrice);
					}
				}
				row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXAMT).setValue(
						noTaxAmt);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT).setValue(taxAmt);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_PRICETAX).setValue(
						priceTax);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_NOTAXPRICE).setValue(
						noTaxPrice);
				row.getCell(MakeInvoiceAlgorithmUtil.TB_PRICE).setValue(price);
				
				
				// 被折扣行：同步更新折扣行的税额、含税金额
				if (RowType.DISCOUNTED_ROW.equals(row.getCell(MakeInvoiceAlgorithmUtil.TB_BILLROWTYPE).getValue())) {
					BigDecimal discountTaxAmt = BigDecimal.ZERO;
					// The test is noTaxAmt - deductAmt + discountNoTaxAmt <= 0; when it holds, the
					// discount row takes the negated tax of this row and its total becomes
					// discountNoTaxAmt minus this row's tax.
					if(BigDecimal.ZERO.compareTo(noTaxAmt.subtract(deductAmt.add(discountNoTaxAmt.negate()))) >= 0){
						discountRow.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT).setValue(taxAmt.negate());
						discountRow.getCell(MakeInvoiceAlgorithmUtil.TB_PRICETAX).setValue(discountNoTaxAmt.add(taxAmt.negate()));
					}else{
						// Otherwise the discount row's tax and total come from its own net amount
						// and rate, e.g. -100 at 0.13 gives -13.00 and -113.00.
						discountPriceTax = discountNoTaxAmt.multiply(BigDecimal.ONE.add(discountTaxRate)).setScale(2, BigDecimal.ROUND_HALF_UP);
						discountTaxAmt = discountNoTaxAmt.multiply(discountTaxRate).setScale(2, BigDecimal.ROUND_HALF_UP);
						discountRow.getCell(MakeInvoiceAlgorithmUtil.TB_TAXAMT).setValue(discountTaxAmt);
						discountRow.getCell(MakeInvoiceAlgorithmUtil.TB_PRICETAX).setValue(discountPriceTax);
					}
				}
			}
		}
	}


	/**
	 * Reads a numeric cell as BigDecimal and turns an empty cell into zero, so the calculations
	 * need no null checks; the cell value must be a BigDecimal or null for the cast to succeed.
	 */
	private static BigDecimal getBigDecimal4Cell(final IRow row,
			final String column) {
		final BigDecimal value = (BigDecimal) row.getCell(column).getValue();
		return value == null ? BigDecimal.ZERO : value;
	}

	/**
	 * A bill counts as red when it comes from the red-invoice source system, or when it has a copy
	 * bill id and its red flag is set.
	 */
	private static boolean isRedInvoice(final MakeInvoiceInfo editData) {
		if (editData.getSrcSystem().equals(InvoiceSrcSystem.REDINVOICE)
				|| (editData.getCopyBillId() != null
						&& editData.isIsRedVoice())) {
			return true;
		}
		return false;
	}
}

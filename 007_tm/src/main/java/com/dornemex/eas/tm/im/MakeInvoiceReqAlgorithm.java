/*
 * Recomputes the linked money fields of one invoice-request entry row, and sums entry columns into
 * header totals. Each calBy method takes a row, gets that row's PropertyCalculator and runs a
 * fixed sequence of formula strings through evalForEntry, each rounded to a price, amount,
 * local-amount, quantity or rate precision, so later formulas read values written by earlier ones.
 * isInTax decides which side is held: either tax-inclusive prices and totals, with the
 * tax-exclusive ones derived, or the other way round. The discount mode (NULL, PERCENT, PERUNIT)
 * selects the discount formulas, and getConvertMode decides whether the exchange rate multiplies
 * or divides when converting to local currency. Subclasses can change behaviour through init,
 * ignoreBaseAlgorithm, ignoreCalLocalTaxAmount and the precision methods.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.eas.basedata.assistant.ConvertModeEnum;
import com.dornemex.eas.basedata.scm.common.DiscountModeEnum;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.SysConstant;
import com.dornemex.eas.scm.common.util.SCMConstant;
import com.dornemex.eas.tm.im.client.MakeInvoiceReqEditUI;
import com.dornemex.eas.tm.im.common.calculate.AbstractImAlgorithm;
import com.dornemex.eas.tm.im.common.calculate.PropertyCalculator;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.util.client.EASResource;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Abstract: accessors it calls without declaring them, such as getPropertyCalculator, getDiscount,
 * getDiscountType, getExchangeRate, getConvertMode and the precision getters, come from
 * AbstractImAlgorithm or a subclass.
 */
public abstract class MakeInvoiceReqAlgorithm extends AbstractImAlgorithm {
	
	/**
	 * The header-total names hold the same strings as the matching entry names below, so TOTALTAX
	 * and TAX are both "tax" and TOTALAMOUNT and AMOUNT are both "priceExcludingTax".
	 */
	protected static final String TOTALTAX = "tax";

	protected static final String LOCALTOTALTAX = "taxLocal";

	protected static final String TOTALAMOUNT = "priceExcludingTax";

	protected static final String LOCALTOTALAMOUNT = "priceExcludingTaxLocal";

	protected static final String TOTALTAXAMOUNT = "priceIncludingTax";

	protected static final String LOCALTOTALTAXAMOUNT = "priceIncludingTaxLocal";

	protected static final String MATERIAL = "material";

	protected static final String UNIT = "unit";

	protected static final String QTY = "qty";
	
	protected static final String BASEQTY = "baseQty";

	protected static final String PRICE = "noTaxPrice";

	protected static final String TAXPRICE = "price";
	
	/**
	 * Tax-exclusive price after discount; the methods below set it to price when the discount is
	 * zero and to amount/qty otherwise.
	 */
	protected static final String ACTUALPRICE = "actualPrice";

	protected static final String ACTUALTAXPRICE = "actualTaxPrice";

	protected static final String TAXRATE = "taxRate";

	protected static final String TAX = "tax";

	protected static final String LOCALTAX = "taxLocal";

	protected static final String AMOUNT = "priceExcludingTax";

	protected static final String LOCALAMOUNT = "priceExcludingTaxLocal";

	protected static final String TAXAMOUNT = "priceIncludingTax";

	protected static final String LOCALTAXAMOUNT = "priceIncludingTaxLocal";

	/**
	 * Not put into fieldMap by init; the code below reads the discount mode only through
	 * getDiscountType.
	 */
	protected static final String DISCOUNTTYPE = "discountType";

	protected static final String DISCOUNTRATE = "discountRate";

	protected static final String DISCOUNTAMOUNT = "discountAmount";

	protected static final String LOCALDISCOUNTAMOUNT = "discountAmountLocal";

	protected static final String TAXCLASSIFICATIONCODE = "taxClassificationCode";
	
	/**
	 * Keys are the names used inside the formula strings (price, taxPrice, amount, discount and so
	 * on) and values are the entry property names; init fills it while the object is being
	 * constructed.
	 */
	protected Map<String, String> fieldMap = new HashMap<String, String>();
	
	/**
	 * init is called from the constructor, so an override in a subclass runs before that
	 * subclass's own field initializers; fieldMap itself is already created, because it is
	 * initialized in this class.
	 */
	public MakeInvoiceReqAlgorithm(){
		//属性初始化
		init();
	}
	
	/**
	 * An override that does not call super.init() replaces all of these puts, leaving the map with
	 * only the entries it adds.
	 */
	protected void init(){
		fieldMap.put("material", MATERIAL);
		fieldMap.put("unit", UNIT);
		fieldMap.put("qty", QTY);
		fieldMap.put("baseQty", BASEQTY);
		// The names cross over: the formula name price is the tax-exclusive property noTaxPrice,
		// while taxPrice is the property actually named price.
		fieldMap.put("price", PRICE);
		fieldMap.put("taxPrice", TAXPRICE);
		fieldMap.put("actualPrice", ACTUALPRICE);
		fieldMap.put("actualTaxPrice", ACTUALTAXPRICE);
		fieldMap.put("taxRate", TAXRATE);
		fieldMap.put("tax", TAX);
		fieldMap.put("localTax", LOCALTAX);
		fieldMap.put("amount", AMOUNT);
		fieldMap.put("localAmount", LOCALAMOUNT);
		fieldMap.put("taxAmount", TAXAMOUNT);
		fieldMap.put("localTaxAmount", LOCALTAXAMOUNT);
		// The formula name discount reads and writes discountRate in every mode, so the same field
		// holds a percentage in PERCENT mode and a per-unit money amount in PERUNIT mode.
		fieldMap.put("discount", DISCOUNTRATE);
		fieldMap.put("discountAmount", DISCOUNTAMOUNT);
		fieldMap.put("localDiscountAmount", LOCALDISCOUNTAMOUNT);
	}

	
	/**
	 * 增加新单据时自动计算单据总金额等汇总字段
	 */
	public void calTotalFields() {
		// Each total is summed on its own from one entry column, so no total depends on another
		// and the six calls can run in any order.
		calTotalAmount();// 计算总金额
		calTotalTax(); // 计算总税额
		calTotalTaxAmount(); // 计算总价税合计
		calTotalLocalAmount(); // 计算本位币总金额
		calTotalLocalTax(); // 计算本位币总税额
		calTotalLocalTaxAmount(); // 计算本位币总价税合计
	}

	/**
	 * Each of these six helpers sums one entry column by its formula name and passes the result to
	 * the matching inherited setter; a subclass can override a single one to change one total.
	 */
	protected void calTotalAmount() {
		BigDecimal totalAmount = getEntryFieldSum("amount");
		setTotalAmount(totalAmount);
	}

	protected void calTotalTax() {
		BigDecimal totalTax = getEntryFieldSum("tax");
		setTotalTax(totalTax);
	}

	protected void calTotalTaxAmount() {
		BigDecimal totalTaxAmount = getEntryFieldSum("taxAmount");
		setTotalTaxAmount(totalTaxAmount);
	}

	protected void calTotalLocalAmount() {
		BigDecimal totalLocalAmount = getEntryFieldSum("localAmount");
		setTotalLocalAmount(totalLocalAmount);
	}

	protected void calTotalLocalTax() {
		BigDecimal totalLocalTax = getEntryFieldSum("localTax");
		setTotalLocalTax(totalLocalTax);
	}

	protected void calTotalLocalTaxAmount() {
		BigDecimal totalLocalTaxAmount = getEntryFieldSum("localTaxAmount");
		setTotalLocalTaxAmount(totalLocalTaxAmount);
	}

	/**
	 * Starts from BIGZERO, so an entry list with no rows gives zero. Every row's value goes
	 * through BigDecimal.add, which throws NullPointerException on null, so each row must hold a
	 * value for the property. Example: rows of 100.00 and 50.50 give 150.50.
	 */
	protected BigDecimal getEntryFieldSum(String property) {
		BigDecimal totalAmount = SysConstant.BIGZERO;
		PropertyCalculator siCalculator = null;
		for (int row = 0; row < getEntrySize(); row++) {
			siCalculator = this.getPropertyCalculator(row);
			totalAmount = totalAmount.add(siCalculator.getBigDecimal(property));
		}
		return totalAmount;
	}

	/**
	 * PERCENT and NULL discounts are rates and take the default precision of 4 places; a PERUNIT
	 * discount is a money amount per unit, so it takes the row's price precision. Any other mode
	 * falls back to the default.
	 */
	@Override
	public int getDiscountRatePrecision(int row){
		if (DiscountModeEnum.NULL.equals(this.getDiscountType(row)) || DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
			return this.getDefaultDiscountRatePrecision(row);
		} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))){
			return this.getPricePrecision(row);
		}
		return this.getDefaultDiscountRatePrecision(row);
	}
	
	/**
	 * Fixed at 4 decimal places for every row; a subclass can override it per row.
	 */
	public int getDefaultDiscountRatePrecision(int row){
		return 4;
	}

	/**
	 * True only for a PERCENT row whose discount is 100 or more; NULL and PERUNIT rows give false.
	 * calByCurrency uses it so that a zero unit price caused by a full percentage discount does
	 * not also clear that discount.
	 */
	@Override
	protected boolean isRowDiscount100(int row) {
		if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
			if (this.getDiscount(row).compareTo(SCMConstant.BIGDECIMAL_ONEHUNDRED) >= 0) {
				return true;
			}
		}
		return false;
	}

	
	/**
	 * 按单位计算
	 * @param row
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected void calByUnit(int row) throws com.dornemex.eas.common.EASBizException,BOSException {

		// Holds the stored totals and discountAmount and solves the unit prices back from them.
		// calQtyByBaseQty runs before any formula, so every formula after it reads qty as that
		// call leaves it.
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);

		this.calQtyByBaseQty(row);
		// 折扣率
		BigDecimal discountRate = getDiscount(row);
		// This clamped copy only chooses a formula branch below; the formulas themselves read the
		// stored discount. A null or above-100 value counts as 0, so such a row takes the
		// (1-discount/100) branch.
		if (null == discountRate || discountRate.compareTo(IMConstant.BIGDECIMAL_ONEHUNDRED) > 0) {
			discountRate = new BigDecimal("0.0");
		}

		// In PERUNIT mode the per-unit discount is first rebuilt from discountAmount for the
		// current qty. discountAmount is held tax-inclusive, so in tax-exclusive mode it is also
		// divided by (1+taxRate/100): discountAmount 22.6, qty 10, taxRate 13 gives 2.26/1.13 = 2.
		if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
			if (this.isInTax()) {
				siCalculator.evalForEntry("discount=discountAmount/qty",this.getPricePrecision(row));
			} else {
				siCalculator.evalForEntry("discount=discountAmount/(qty*(1+taxRate/100))",this.getPricePrecision(row));
			}
		}
		if (this.isInTax()) {
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row)) || DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				// Only a discount of exactly 100 reaches the first formula, since larger values
				// were clamped to 0. At 100 taxAmount carries no price, so taxPrice comes from
				// discountAmount: 50, qty 5, discount 100 gives 50/5/1 = 10. Below 100, taxAmount
				// 90, qty 10, discount 10 gives 90/10/0.9 = 10.
				if (discountRate.compareTo(IMConstant.BIGDECIMAL_ONEHUNDRED) >= 0) {
					siCalculator.evalForEntry("taxPrice=discountAmount/qty/(discount/100)",this.getPricePrecision(row));
				} else {
					siCalculator.evalForEntry("taxPrice=taxAmount/qty/(1-discount/100)",this.getPricePrecision(row));
				}
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				// A per-unit discount was taken off each unit, so it is added back: taxAmount 80,
				// qty 10, discount 2 gives taxPrice 8 + 2 = 10.
				siCalculator.evalForEntry("taxPrice=taxAmount/qty+discount",this.getPricePrecision(row));
			}
			// A zero taxPrice leaves nothing to discount, so the discount is cleared; it is
			// written at its own current scale.
			if (SysConstant.BIGZERO.compareTo(getTaxPrice(row)) == 0) {
				// 含税单价和折扣重算
				if (isInTax()) {
					siCalculator.evalForEntry("discount=0", getDiscount(row).scale());
				}
			}
			// price follows taxPrice on the tax-inclusive side: taxPrice 11.3 at taxRate 13 gives
			// 11.3/1.13 = 10.
			siCalculator.evalForEntry("price=taxPrice/(1+taxRate/100)",this.getPricePrecision(row));
			if (SysConstant.BIGZERO.compareTo(getPrice(row)) == 0) {
				// 无税单价和折扣重算
				if (!isInTax()) {
					siCalculator.evalForEntry("discount=0", getDiscount(row).scale());
				}
			}
		} else {
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))  || DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				// discountAmount is tax-inclusive, so it is also divided by (1+taxRate/100) to
				// reach a tax-exclusive price: discountAmount 56.5, qty 5, taxRate 13 gives
				// 56.5/5/1.13 = 10.
				if (discountRate.compareTo(IMConstant.BIGDECIMAL_ONEHUNDRED) >= 0) {
					siCalculator.evalForEntry("price=discountAmount/qty/(1+taxRate/100)",this.getPricePrecision(row));
				} else {
					// amount is the discounted total, so the discount factor is divided out:
					// amount 90, qty 10, discount 10 gives 90/10/0.9 = 10.
					siCalculator.evalForEntry("price=amount/qty/(1-discount/100)",this.getPricePrecision(row));
				}
			} else 	if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				// The per-unit discount is added back to the per-unit amount: amount 90, qty 10,
				// discount 1 gives 9 + 1 = 10.
				siCalculator.evalForEntry("price=amount/qty+discount",this.getPricePrecision(row));
			}
			if (SysConstant.BIGZERO.compareTo(getPrice(row)) == 0) {
				// 无税单价和折扣重算
				if (!isInTax()) {
					siCalculator.evalForEntry("discount=0", getDiscount(row).scale());
				}
			}
			// taxPrice follows price on the tax-exclusive side: 10 at taxRate 13 gives 11.3.
			siCalculator.evalForEntry("taxPrice=price*(1+taxRate/100)",this.getPricePrecision(row));
			if (SysConstant.BIGZERO.compareTo(getTaxPrice(row)) == 0) {
				// 含税单价和折扣重算
				if (isInTax()) {
					siCalculator.evalForEntry("discount=0", getDiscount(row).scale());
				}
			}
		}
		// 重新计算实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			// With no discount the actual prices equal the list prices; otherwise they are the
			// discounted per-unit values amount/qty and taxAmount/qty. The test reads the discount
			// after any reset above, so a cleared discount takes this branch.
			siCalculator.evalForEntry("actualPrice=price", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualPrice=amount/qty",  this.getPricePrecision(row));
		}
		// 重新计算含税实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualTaxPrice=taxPrice", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualTaxPrice=taxAmount/qty", this.getPricePrecision(row));
		}
	}

	/**
	 * 按数量计算
	 * 
	 * @param row
	 * @throws EASBizException
	 * @throws BOSException
	 */
	protected void calByQty(int row) throws com.dornemex.eas.common.EASBizException,BOSException {

		// Holds the unit prices and the discount and recomputes every total for the row's qty.
		// calBaseQtyByQty runs first; each formula after it reads qty, not baseQty.
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);	
		this.calBaseQtyByQty(row);

		if (this.isInTax()) {
			// With no discount, discountAmount is zeroed before taxAmount subtracts it, so
			// taxAmount comes out as qty*taxPrice.
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=0", this.getAmountPrecision());
				siCalculator.evalForEntry("taxAmount=qty*taxPrice-discountAmount", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				// Both formulas read only taxPrice, qty and discount, so their order does not
				// matter: qty 10, taxPrice 11.3, discount 10 gives discountAmount 11.3 and
				// taxAmount 101.7.
				siCalculator.evalForEntry("discountAmount=taxPrice*qty*(discount/100)", this.getAmountPrecision());
				siCalculator.evalForEntry("taxAmount=qty*taxPrice*(1-discount/100)", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				// In tax-inclusive mode a per-unit discount is a tax-inclusive amount: qty 10,
				// taxPrice 11.3, discount 1.13 gives discountAmount 11.3 and taxAmount 101.7.
				siCalculator.evalForEntry("discountAmount=discount*qty", this.getAmountPrecision());
				siCalculator.evalForEntry("taxAmount=qty*(taxPrice-discount)", this.getAmountPrecision());
			}
			// DIRECTEXCHANGERATE multiplies the foreign value by the rate and any other mode
			// divides: taxAmount 113 at a direct rate of 7 gives 791, at an indirect rate of 0.5
			// gives 226. The rate is joined into the formula text through its string form.
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTaxAmount=taxAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTaxAmount=taxAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			// Tax is backed out of the inclusive total: 113/1.13*0.13 = 13, and the amount step
			// below then gives 113 - 13 = 100.
			siCalculator.evalForEntry("tax=taxAmount/(1+taxRate/100)*(taxRate/100)", this.getAmountPrecision());

			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			// amount and localAmount are differences of values already rounded, so amount plus tax
			// gives back taxAmount exactly, and likewise for the local values.
			siCalculator.evalForEntry("amount=taxAmount-tax", this.getAmountPrecision());
			siCalculator.evalForEntry("localAmount=localTaxAmount-localTax", this.getLocalAmountPrecision());
			// price follows taxPrice: 11.3 at taxRate 13 gives 10.
			siCalculator.evalForEntry("price=taxPrice/(1+taxRate/100)",this.getPricePrecision(row));
			if (SysConstant.BIGZERO.compareTo(getPrice(row)) == 0) {
				// 无税单价和折扣重算
				if (!isInTax()) {
					siCalculator.evalForEntry("discount=0", getDiscount(row).scale());
				}
			}
		} else {
			// NULL shares the percent formula, which gives plain qty*price only while discount is
			// 0. Example: qty 10, price 10, discount 10 gives amount 90.
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row)) || DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("amount=qty*price*(1-discount/100)",this.getAmountPrecision());
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				// With a zero price a positive per-unit discount would give a negative amount, so
				// the discount is cleared before amount is computed.
				if (SysConstant.BIGZERO.compareTo(getPrice(row)) == 0) {
					// 无税单价和折扣重算
					siCalculator.evalForEntry("discount=0", this.getDiscountRatePrecision(row));
				}
				siCalculator.evalForEntry("amount=qty*(price-discount)",this.getAmountPrecision());
			}
			// discountAmount is kept tax-inclusive in this mode as well: PERCENT takes it from
			// taxPrice as currently stored, which this branch does not recompute, and PERUNIT
			// scales discount*qty by (1+taxRate/100), so discount 1, qty 10, taxRate 13 gives
			// 11.3.
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=0", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=taxPrice*qty*(discount/100)", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=discount*qty*(1+taxRate/100)", this.getAmountPrecision());
			}
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localAmount=amount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localAmount=amount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			// tax is added on top of the exclusive amount: amount 100 at taxRate 13 gives tax 13
			// and taxAmount 113.
			siCalculator.evalForEntry("tax=amount*(taxRate/100)", this.getAmountPrecision());
			siCalculator.evalForEntry("taxAmount=amount+tax", this.getAmountPrecision());

			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			// The local total is the sum of the two local values converted above, so it matches
			// them exactly after rounding.
			siCalculator.evalForEntry("localTaxAmount=localAmount+localTax", this.getLocalAmountPrecision());

		}
		// 重新计算实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualPrice=price", this.getPricePrecision(row));
		} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row)) && getDiscount(row).compareTo(new BigDecimal(100)) == 0) {
			// Only a PERCENT discount of exactly 100 sets the actual price to 0 here; a NULL or
			// PERUNIT row with discount 100 takes amount/qty.
			siCalculator.evalForEntry("actualPrice=0", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualPrice=amount/qty", this.getPricePrecision(row));
		}

		// 重新计算含税实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualTaxPrice=taxPrice", this.getPricePrecision(row));
		} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row)) && getDiscount(row).compareTo(new BigDecimal(100)) == 0) {
			siCalculator.evalForEntry("actualTaxPrice=0", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualTaxPrice=taxAmount/qty", this.getPricePrecision(row));
		}
		// These zeroings run after all derived fields and apply in PERCENT mode when the
		// discount equals 100, so they override the amounts computed above.
		if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row)) && getDiscount(row).compareTo(new BigDecimal(100)) == 0) {
			siCalculator.evalForEntry("localTaxAmount=0", this.getPricePrecision(row));
		}
		if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row)) && getDiscount(row).compareTo(new BigDecimal(100)) == 0) {
			siCalculator.evalForEntry("localAmount=0", this.getPricePrecision(row));
		}
		if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row)) && getDiscount(row).compareTo(new BigDecimal(100)) == 0) {
			siCalculator.evalForEntry("amount=0", this.getPricePrecision(row));
		}
		if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row)) && getDiscount(row).compareTo(new BigDecimal(100)) == 0) {
			siCalculator.evalForEntry("taxAmount=0", this.getPricePrecision(row));
		}
		// localDiscountAmount is converted last, from whatever discountAmount the branches above
		// left, with the same multiply-or-divide rule.
		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}
	}
	
	
	
	
	
	/**
	 * 当税率改变时重新计算列之间的数据关系
	 * @param row
	 */
	protected void calByTaxRate(int row){


		// Only taxRate has changed. The side held by isInTax keeps its unit price and total, so
		// its local total stays valid and is not recomputed; the other side's values are rebuilt
		// at the new rate.
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);
		// In tax-inclusive mode taxPrice and taxAmount are kept and re-split: taxAmount 113 at a
		// new rate of 6 gives tax 113/1.06*0.06 = 6.40 and amount 106.60 at two places.
		if(isInTax()){
			// 无税单价 price
			siCalculator.evalForEntry("price=taxPrice/(1+taxRate/100)",this.getPricePrecision(row));
			if (SysConstant.BIGZERO.compareTo(getPrice(row)) == 0) {
				// 无税单价和折扣重算
				if (!isInTax()) {
					siCalculator.evalForEntry("discount=0", getDiscount(row).scale());
				}
			}
			// 税额 tax
			siCalculator.evalForEntry("tax=taxAmount/(1+taxRate/100)*(taxRate/100)", this.getAmountPrecision());
			
			// 本位币税额 taxLocal
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				// localTax converts the tax just recomputed at the new rate; the local amount
				// below is then taken from the unchanged localTaxAmount.
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			
			// 金额及本位币金额
			siCalculator.evalForEntry("amount=taxAmount-tax", this.getAmountPrecision());
			// localTaxAmount is not recomputed in this method, so localAmount is derived from its
			// stored value.
			siCalculator.evalForEntry("localAmount=localTaxAmount-localTax", this.getLocalAmountPrecision());
			
			
		}else{
			
			// 税额 tax
			siCalculator.evalForEntry("tax=amount*(taxRate/100)", this.getAmountPrecision());
			
			// 含税单价 taxPrice
			siCalculator.evalForEntry("taxPrice=price*(1+taxRate/100)",this.getPricePrecision(row));
			
			if (SysConstant.BIGZERO.compareTo(getTaxPrice(row)) == 0) {
				// 含税单价和折扣重算
				if (isInTax()) {
					siCalculator.evalForEntry("discount=0", getDiscount(row).scale());
				}
			}

			// In tax-exclusive mode price and amount are kept, and tax and taxPrice were rebuilt
			// just above: amount 100 at 6 gives tax 6, price 10 gives taxPrice 10.6.
			// discountAmount comes after taxPrice because PERCENT reads it, and PERUNIT changes
			// with the new rate since it is held tax-inclusive.
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=0", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=taxPrice*qty*(discount/100)", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=discount*qty*(1+taxRate/100)", this.getAmountPrecision());
			}

			// 本位币税额 taxLocal
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				// localTax uses the new tax; localTaxAmount below adds it to the stored
				// localAmount, which the rate change does not affect.
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			
			// 价税合计
			siCalculator.evalForEntry("taxAmount=amount+tax", this.getAmountPrecision());
			// 本位币价税合计 priceIncludingTaxLocal
			siCalculator.evalForEntry("localTaxAmount=localAmount+localTax", this.getLocalAmountPrecision());
				
		}
		
		
		// 重新计算实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			// Actual prices are rebuilt from the values just recomputed, using the same
			// zero-discount test as the other methods.
			siCalculator.evalForEntry("actualPrice=price", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualPrice=amount/qty", this.getPricePrecision(row));
		}

		// 重新计算含税实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualTaxPrice=taxPrice", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualTaxPrice=taxAmount/qty", this.getPricePrecision(row));
		}
		

		// localDiscountAmount is converted again because discountAmount may have changed in the
		// tax-exclusive branch.
		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}		
		
		
		
	}
	

	/**
	 * 按折扣方式
	 * 
	 * @param row
	 */
	protected void calByDiscountType(int row) {

		// Handles a change of discount mode. Moving to NULL clears both discount and
		// discountAmount; PERCENT and PERUNIT keep the stored discount value and read it under the
		// new mode's meaning. All totals are then rebuilt forward from the unit prices.
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);
	
		if (this.isInTax()) {
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {//折扣方式为非
				// No discount mode: both the amount and the rate are zeroed, the rate at the
				// precision the NULL mode uses.
				siCalculator.evalForEntry("discountAmount=0", this.getAmountPrecision());
				siCalculator.evalForEntry("discount=0",  this.getDiscountRatePrecision(row));
				
				
			} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {//折扣方式为按比例
				// The stored discount is now read as a percentage of the inclusive gross: taxPrice
				// 11.3, qty 10, discount 10 gives 11.3.
				siCalculator.evalForEntry("discountAmount=taxPrice*qty*(discount/100)", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {//折扣方式为按单位
				// The stored discount is now read as a tax-inclusive amount per unit: discount
				// 1.13 and qty 10 give 11.3.
				siCalculator.evalForEntry("discountAmount=discount*qty", this.getAmountPrecision());
			}
			
			// 价税合计统一计算
			siCalculator.evalForEntry("taxAmount=qty*taxPrice-discountAmount", this.getAmountPrecision());
			
			// taxAmount, set just above as qty*taxPrice less the discountAmount from whichever
			// mode branch ran (10*11.3 - 11.3 = 101.7), is now split into tax and amount.
			siCalculator.evalForEntry("tax=taxAmount/(1+taxRate/100)*(taxRate/100)", this.getAmountPrecision());

			siCalculator.evalForEntry("amount=taxAmount-tax", this.getAmountPrecision());
			
			
			
			// The local total is converted first so that localAmount at the end can be taken as
			// its difference with localTax.
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTaxAmount=taxAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTaxAmount=taxAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			//本币金额 priceExcludingTaxLocal
			siCalculator.evalForEntry("localAmount=localTaxAmount-localTax", this.getLocalAmountPrecision());
			
			

		} else {
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row)) || DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				// Clearing the discount for NULL mode makes the shared formula give plain
				// qty*price.
				if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {
					// 折扣为空将折扣率设置为0%
					siCalculator.evalForEntry("discount=0", this.getDiscountRatePrecision(row));
				}
				siCalculator.evalForEntry("amount=qty*price*(1-discount/100)",this.getAmountPrecision());
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				// A zero price with a positive per-unit discount would give a negative amount, so
				// the discount is cleared first.
				if (SysConstant.BIGZERO.compareTo(getPrice(row)) == 0
						) {
					// 无税单价和折扣重算
					siCalculator.evalForEntry("discount=0", this.getDiscountRatePrecision(row));
				}
				siCalculator.evalForEntry("amount=qty*(price-discount)",this.getAmountPrecision());
			}

			// 价税合计统一计算
			siCalculator.evalForEntry("tax=amount*(taxRate/100)", this.getAmountPrecision());
			
			// tax was set from amount on the line above, so taxAmount = amount + tax, e.g. 90 +
			// 11.70 = 101.70 at 13 percent.
			siCalculator.evalForEntry("taxAmount=amount+tax", this.getAmountPrecision());
			
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localAmount=amount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localAmount=amount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			
			//本位币价税合计 priceIncludingTaxLocal
			siCalculator.evalForEntry("localTaxAmount=localAmount+localTax", this.getLocalAmountPrecision());

			// Computed last in this branch; nothing above it reads discountAmount here. PERCENT
			// uses taxPrice as stored, since this method does not recompute it.
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=0", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=taxPrice*qty*(discount/100)", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=discount*qty*(1+taxRate/100)", this.getAmountPrecision());
			}

		}
		// 重新计算实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualPrice=price", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualPrice=amount/qty", this.getPricePrecision(row));
		}
		// 重新计算含税实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualTaxPrice=taxPrice", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualTaxPrice=taxAmount/qty", this.getPricePrecision(row));
		}

		// The local discount is converted from the discountAmount set in whichever branch ran.
		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}		


	
	}

	
	
	/**
	 * 按折扣率
	 * 
	 * @param row
	 */
	protected void calByDiscountRate(int row) {

		// Handles a changed discount value: it is screened first, then totals are rebuilt forward
		// from the unit prices in the same way as calByQty.
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);
		// 折扣
		BigDecimal discountValue = getDiscount(row);
		// 分录折扣类型为按比例， 折扣率 > 100 ， 带出折扣率0
		if ((DiscountModeEnum.PERCENT.equals(this.getDiscountType(row)) && discountValue.compareTo(IMConstant.BIGDECIMAL_ONEHUNDRED) > 0)
				// 分录折扣类型为按单位， 折扣率 > 含税单价， 带出折扣率0
				|| (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row)) && discountValue.compareTo(this.getTaxPrice(row)) > 0)) {
			// Reached for a PERCENT value above 100 or a PERUNIT value above taxPrice; exactly 100
			// or exactly taxPrice passes unchanged. Example: taxPrice 11.3 with a per-unit
			// discount of 12 becomes 0. The formulas after this read the stored field, not the
			// local copy.
			siCalculator.evalForEntry("discount=0", this.getDiscountRatePrecision(row));
		}
		// Tax-inclusive mode: discountAmount and taxAmount come from taxPrice, qty and discount,
		// then taxAmount is split into tax and amount and converted.
		if (this.isInTax()) {
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=0", this.getAmountPrecision());
				siCalculator.evalForEntry("taxAmount=qty*taxPrice-discountAmount", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=taxPrice*qty*(discount/100)", this.getAmountPrecision());
				siCalculator.evalForEntry("taxAmount=qty*taxPrice*(1-discount/100)", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=discount*qty", this.getAmountPrecision());
				siCalculator.evalForEntry("taxAmount=qty*(taxPrice-discount)", this.getAmountPrecision());
			}
			// 税额 tax
			siCalculator.evalForEntry("tax=taxAmount/(1+taxRate/100)*(taxRate/100)", this.getAmountPrecision());
			// 本位币价税合计 priceIncludingTaxLocal
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTaxAmount=taxAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTaxAmount=taxAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			// 本位币税额 taxLocal
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			
			//本币金额 priceExcludingTaxLocal
			siCalculator.evalForEntry("amount=taxAmount-tax", this.getAmountPrecision());
			siCalculator.evalForEntry("localAmount=localTaxAmount-localTax", this.getLocalAmountPrecision());

		} else {
			// Tax-exclusive mode: amount comes from price and discount, and tax and taxAmount are
			// added on top of it.
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row)) || DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("amount=qty*price*(1-discount/100)",this.getAmountPrecision());
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))){
				if (SysConstant.BIGZERO.compareTo(getPrice(row)) == 0
						) {
					// 无税单价和折扣重算
					siCalculator.evalForEntry("discount=0", this.getDiscountRatePrecision(row));
				}
				siCalculator.evalForEntry("amount=qty*(price-discount)",this.getAmountPrecision());
			}
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localAmount=amount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localAmount=amount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			
			// discountAmount is held tax-inclusive here too; PERUNIT scales discount*qty by
			// (1+taxRate/100).
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=0", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=taxPrice*qty*(discount/100)", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=discount*qty*(1+taxRate/100)", this.getAmountPrecision());
			}
			
			siCalculator.evalForEntry("tax=amount*(taxRate/100)", this.getAmountPrecision());
			
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			
			siCalculator.evalForEntry("taxAmount=amount+tax", this.getAmountPrecision());
			
			//本位币价税合计 priceIncludingTaxLocal
			siCalculator.evalForEntry("localTaxAmount=localAmount+localTax", this.getLocalAmountPrecision());			

		}
		// 重新计算实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualPrice=price", this.getPricePrecision(row));
		} else if (getDiscount(row).compareTo(new BigDecimal(100)) == 0) {
			// Unlike the PERCENT-only zeroing below, this test for exactly 100 does not check the
			// mode, so a PERUNIT row with discount 100 also gets actual prices of 0.
			siCalculator.evalForEntry("actualPrice=0", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualPrice=amount/qty", this.getPricePrecision(row));
		}
		// 重新计算含税实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualTaxPrice=taxPrice", this.getPricePrecision(row));
		} else if (getDiscount(row).compareTo(new BigDecimal(100)) == 0) {
			siCalculator.evalForEntry("actualTaxPrice=0", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualTaxPrice=taxAmount/qty", this.getPricePrecision(row));
		}
		// As in calByQty, the forced zeroing here applies only to PERCENT mode at exactly 100.
		if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))
				&& getDiscount(row).compareTo(new BigDecimal(100)) == 0) {
			siCalculator.evalForEntry("localTaxAmount=0", this.getPricePrecision(row));
			siCalculator.evalForEntry("localAmount=0", this.getPricePrecision(row));
			siCalculator.evalForEntry("amount=0", this.getPricePrecision(row));
			siCalculator.evalForEntry("taxAmount=0", this.getPricePrecision(row));
		}
		// localDiscountAmount is converted after every change to discountAmount above.
		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}
	}

	/**
	 * 按折扣金额
	 * 
	 * @param row
	 * @throws Exception
	 */
	protected void calByDiscountAmount(int row) throws Exception {

		// Holds discountAmount and solves the rest around it. In tax-inclusive mode the totals
		// come from it and the discount is solved afterwards; in tax-exclusive mode the discount
		// is solved first, because the amount formulas read it.
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);

		// taxAmount is qty*taxPrice less the held discountAmount: qty 10, taxPrice 11.3,
		// discountAmount 11.3 gives 101.7, which is then split into tax and amount and converted.
		if (this.isInTax()) {
			// 价税合计 priceIncludingTax
			siCalculator.evalForEntry("taxAmount=qty*taxPrice-discountAmount", this.getAmountPrecision());

			// 税额 tax
			siCalculator.evalForEntry("tax=taxAmount/(1+taxRate/100)*(taxRate/100)", this.getAmountPrecision());

			// 金额 priceExcludingTax
			siCalculator.evalForEntry("amount=taxAmount-tax", this.getAmountPrecision());

			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTaxAmount=taxAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTaxAmount=taxAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}

			// 本位币税额 taxLocal
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			//本币金额 priceExcludingTaxLocal
			siCalculator.evalForEntry("localAmount=localTaxAmount-localTax", this.getLocalAmountPrecision());

			// NULL mode clears the discount; here it is written at the amount precision rather
			// than the rate precision.
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {// 折扣方式为非
				siCalculator.evalForEntry("discount=0", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {// 折扣方式为按比例
				// The percentage is recovered from the inclusive gross: 11.3/(11.3*10)*100 = 10.
				siCalculator.evalForEntry("discount=discountAmount/(taxPrice*qty)*100", this.getDiscountRatePrecision(row));
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {// 折扣方式为按单位
				// The per-unit discount is tax-inclusive in this mode: 11.3/10 = 1.13.
				siCalculator.evalForEntry("discount=discountAmount/qty", this.getPricePrecision(row));
			}

		} else {

			// Tax-exclusive mode solves the discount before the amount formulas that read it.
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {// 折扣方式为非
				siCalculator.evalForEntry("discount=0", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {// 折扣方式为按比例
				siCalculator.evalForEntry("discount=discountAmount/(taxPrice*qty)*100", this.getDiscountRatePrecision(row));
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {// 折扣方式为按单位
				// discountAmount is tax-inclusive, so the per-unit exclusive discount divides out
				// the tax factor: 11.3/(10*1.13) = 1.
				siCalculator.evalForEntry("discount=discountAmount/(qty*(1+taxRate/100))", this.getPricePrecision(row));
			}

			// The amount uses the discount just solved: price 10, qty 10, discount 10 gives 90; a
			// per-unit discount of 1 gives 10*(10-1) = 90.
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row)) || DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("amount=qty*price*(1-discount/100)",this.getAmountPrecision());
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				// A zero price with a per-unit discount would give a negative amount, so the
				// discount is cleared first.
				if (SysConstant.BIGZERO.compareTo(getPrice(row)) == 0
						) {
					// 无税单价和折扣重算
					siCalculator.evalForEntry("discount=0", this.getDiscountRatePrecision(row));
				}
				siCalculator.evalForEntry("amount=qty*(price-discount)",this.getAmountPrecision());
			}

			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localAmount=amount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localAmount=amount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
		
			
			// tax is added on top of the new amount, then converted, and taxAmount and
			// localTaxAmount are sums.
			siCalculator.evalForEntry("tax=amount*(taxRate/100)", this.getAmountPrecision());
			
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}
			
			siCalculator.evalForEntry("taxAmount=amount+tax", this.getAmountPrecision());
			
			//本位币价税合计 priceIncludingTaxLocal
			siCalculator.evalForEntry("localTaxAmount=localAmount+localTax", this.getLocalAmountPrecision());	
		}


		// 重新计算实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualPrice=price", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualPrice=amount/qty", this.getPricePrecision(row));
		}
		// 重新计算含税实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualTaxPrice=taxPrice", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualTaxPrice=taxAmount/qty", this.getPricePrecision(row));
		}
		// discountAmount is not rewritten anywhere in this method, only converted.
		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}
	}

	/**
	 * 按税额
	 * 
	 * @param row
	 */
	protected void calByTax(int row) {

		// Holds tax and changes only localTax and the total not held by isInTax. Unit prices,
		// discount, discountAmount and actual prices are left as stored.
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);

		// Tax-inclusive mode keeps taxAmount, so amount absorbs the change: taxAmount 113 with tax
		// set to 15 gives amount 98.
		if (this.isInTax()) {
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(),	this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(),this.getLocalAmountPrecision());
			}

			siCalculator.evalForEntry("amount=taxAmount-tax", this.getAmountPrecision());

			// localAmount is derived from the stored localTaxAmount, which this method does not
			// recompute.
			siCalculator.evalForEntry("localAmount=localTaxAmount-localTax", this.getLocalAmountPrecision());
		} else {

			// Tax-exclusive mode keeps amount, so taxAmount grows or shrinks with tax: amount 100
			// with tax 15 gives 115.
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(),this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(),this.getLocalAmountPrecision());
			}
			siCalculator.evalForEntry("taxAmount=amount+tax", this.getAmountPrecision());
			// localTaxAmount adds the new localTax to the stored localAmount.
			siCalculator.evalForEntry("localTaxAmount=localAmount+localTax", this.getLocalAmountPrecision());
		}

	}

	/**
	 * Hook for subclasses: returning true makes calByPrice and calByTaxPrice skip rebuilding
	 * amount or taxAmount from the unit price and run only the follow-up steps on the stored
	 * total.
	 */
	protected boolean ignoreBaseAlgorithm(int row) {
		return false;
	}
	
	
	/**
	 *  默认的单价精度为10
	 */
	@Override
	public int getDefaultPricePrecision(int row){
		return 10;
	}
	
	/**
	 * 按单价
	 * 
	 * @param row
	 */
	public void calByPrice(int row){
		// Holds price and rebuilds amount from it, for example price 10, qty 10, discount 10
		// percent gives 90; calByPriceBase then derives taxPrice and every dependent field.
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);
		if (!ignoreBaseAlgorithm(row)) {
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row)) || DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("amount=qty*price*(1-discount/100)",this.getAmountPrecision());
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				// Same result as the qty*(price-discount) form used elsewhere: (10-1)*10 = 90.
				siCalculator.evalForEntry("amount=(price-discount)*qty",this.getAmountPrecision());
			}
		}
		calByPriceBase(row,siCalculator);
	}

	protected void calByTaxPrice(int row){	
		// Holds taxPrice and rebuilds taxAmount before calByTaxPriceBase derives the rest.
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);
		if (!ignoreBaseAlgorithm(row)) {
			DiscountModeEnum discountMode = getDiscountType(row);
			// Only PERCENT uses the percentage formula; NULL, PERUNIT and a null mode all use
			// qty*(taxPrice-discount), which in NULL mode gives qty*taxPrice only while discount
			// is 0.
			if( null != discountMode && DiscountModeEnum.PERCENT.equals(discountMode)){
				siCalculator.evalForEntry("taxAmount=qty*taxPrice*(1-discount/100)",this.getAmountPrecision());
			} else {
				siCalculator.evalForEntry("taxAmount=qty*(taxPrice-discount)",this.getAmountPrecision());
			}
		}
		this.calByTaxPriceBase(row, siCalculator);
	}
	
	/**
	 * Holds taxPrice and taxAmount and solves qty instead of the total. The event supplies the
	 * previous value used when the input is rejected, and editUI receives the message.
	 */
	protected void calByTaxPriceComputeQty(int row,KDTEditEvent e, MakeInvoiceReqEditUI editUI) throws EASBizException,BOSException{
		
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);
		DiscountModeEnum discountMode = getDiscountType(row);
		
		if (null != discountMode && DiscountModeEnum.PERCENT.equals(discountMode)) {
			// A zero taxPrice or a discount of 100 makes the divisor taxPrice*(1-discount/100)
			// zero, so qty is set to 0 instead. Otherwise taxAmount 101.7, taxPrice 11.3, discount
			// 10 gives qty 101.7/10.17 = 10.
			if (siCalculator.getBigDecimal("taxPrice").compareTo(BigDecimal.ZERO) == 0) {
				siCalculator.evalForEntry("qty=0", this.getQtyPrecision(row));
			} else if (siCalculator.getBigDecimal("discount").compareTo(new BigDecimal(100)) == 0) {
				siCalculator.evalForEntry("qty=0", this.getQtyPrecision(row));
			} else {
				siCalculator.evalForEntry("qty=taxAmount/(taxPrice*(1-discount/100))",this.getQtyPrecision(row));
			}
		} else {
			// compareTo(...) < 1 means taxPrice is at most the per-unit discount, leaving no
			// positive net price per unit to divide by.
			if (siCalculator.getBigDecimal("taxPrice").compareTo(siCalculator.getBigDecimal("discount")) < 1) {
				// A nonzero taxPrice that does not exceed the discount is rejected: the message
				// carries the entered taxPrice, taxPrice is put back from the event's old value,
				// and the method returns before baseQty or any derived field is touched.
				if (siCalculator.getBigDecimal("taxPrice").compareTo(BigDecimal.ZERO) != 0) {
					String invalidMsg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","VALUE_VALID",new Object[] { siCalculator.getBigDecimal("taxPrice") });
					editUI.showInvalidMsg(invalidMsg, null, null);
					siCalculator.evalForEntry("taxPrice=" + e.getOldValue(),this.getPricePrecision(row));
					return;
				} else {
					// A zero taxPrice with a discount of zero or more gives qty 0.
					siCalculator.evalForEntry("qty=0", this.getQtyPrecision(row));
				}
			} else {
				// taxAmount 90, taxPrice 10, per-unit discount 1 gives qty 90/9 = 10.
				siCalculator.evalForEntry("qty=taxAmount/(taxPrice-discount)",this.getQtyPrecision(row));
			}
		}
		
		// calBaseQtyByQty runs on the new qty before calByTaxPriceBase, whose discountAmount and
		// actual price formulas read qty.
		this.calBaseQtyByQty(row);
		
		this.calByTaxPriceBase(row, siCalculator);
		
	}
	
	/**
	 * Shared tail for the tax-inclusive side: taxPrice, taxAmount and qty are taken as already
	 * set, and discountAmount, tax, amount, the local values, price and the actual prices follow
	 * from them.
	 */
	private void calByTaxPriceBase(int row, PropertyCalculator siCalculator) {
		if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {
			siCalculator.evalForEntry("discountAmount=0", this.getAmountPrecision());
		} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
			siCalculator.evalForEntry("discountAmount=taxPrice*qty*(discount/100)", this.getAmountPrecision());
		} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
			siCalculator.evalForEntry("discountAmount=discount*qty", this.getAmountPrecision());
		}

		// taxAmount 113 at taxRate 13 gives tax 13; amount below becomes 100.
		siCalculator.evalForEntry("tax=taxAmount/(1+taxRate/100)*(taxRate/100)", this.getAmountPrecision());

		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localTaxAmount=taxAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else {
			siCalculator.evalForEntry("localTaxAmount=taxAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}

		// localTax is converted only for a direct rate, or for an indirect rate that is not zero;
		// otherwise it keeps its stored value, and localAmount below is computed from that value.
		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else if( this.getConvertMode() == ConvertModeEnum.INDIRECTEXCHANGERATE && SysConstant.BIGZERO.compareTo(this.getExchangeRate()) != 0){
			siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}

		siCalculator.evalForEntry("amount=taxAmount-tax", this.getAmountPrecision());
		siCalculator.evalForEntry("localAmount=localTaxAmount-localTax", this.getLocalAmountPrecision());
		// price follows taxPrice; it is computed after amount, which does not read it.
		siCalculator.evalForEntry("price=taxPrice/(1+taxRate/100)",	this.getPricePrecision(row));

		// 计算实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualPrice=price", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualPrice=amount/qty", this.getPricePrecision(row));
		}

		// 计算含税实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualTaxPrice=taxPrice", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualTaxPrice=taxAmount/qty", this.getPricePrecision(row));
		}
		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}
	}
	
	
	
	/**
	 * Holds price and amount and solves qty, the tax-exclusive counterpart of
	 * calByTaxPriceComputeQty.
	 */
	protected void calByAmountComputeQty(int row,KDTEditEvent e, MakeInvoiceReqEditUI editUI) throws EASBizException,BOSException{
		
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);
		DiscountModeEnum discountMode = getDiscountType(row);
		
		if (null != discountMode && DiscountModeEnum.PERCENT.equals(discountMode)) {
			// A zero price or a discount of 100 would divide by zero, so qty is set to 0.
			// Otherwise amount 90, price 10, discount 10 gives qty 90/10/0.9 = 10.
			if (siCalculator.getBigDecimal("price").compareTo(BigDecimal.ZERO) == 0) {
				siCalculator.evalForEntry("qty=0", this.getQtyPrecision(row));
			} else if (siCalculator.getBigDecimal("discount").compareTo(new BigDecimal(100)) == 0) {
				siCalculator.evalForEntry("qty=0", this.getQtyPrecision(row));
			} else {
				siCalculator.evalForEntry("qty=amount/price/(1-discount/100)",this.getQtyPrecision(row));
			}
		} else {
			if (siCalculator.getBigDecimal("price").compareTo(siCalculator.getBigDecimal("discount")) < 1) {
				// A nonzero price not above the per-unit discount is rejected: the message carries
				// amount, amount is put back from the event's old value at the price precision,
				// and the method returns without touching qty.
				if (siCalculator.getBigDecimal("price").compareTo(BigDecimal.ZERO) != 0) {
					String invalidMsg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","VALUE_VALID",new Object[] { siCalculator.getBigDecimal("amount") });
					editUI.showInvalidMsg(invalidMsg, null, null);
					siCalculator.evalForEntry("amount=" + e.getOldValue(),this.getPricePrecision(row));
					return;
				} else {
					siCalculator.evalForEntry("qty=0", this.getQtyPrecision(row));
				}
			} else {
				// amount 90, price 10, per-unit discount 1 gives qty 10.
				siCalculator.evalForEntry("qty=amount/(price-discount)",this.getQtyPrecision(row));
			}
		}
		
		this.calBaseQtyByQty(row);
		
		// After baseQty follows the new qty, calByAmountBase rebuilds taxPrice, tax and the rest
		// from the held price and amount.
		this.calByAmountBase(row, siCalculator);
	}
	
	/**
	 * Holds taxAmount and taxPrice and solves qty, with the same guards as
	 * calByTaxPriceComputeQty; a rejected input restores taxAmount instead of taxPrice.
	 */
	protected void calByTaxAmountComputeQty(int row,KDTEditEvent e, MakeInvoiceReqEditUI editUI) throws EASBizException,BOSException{
		
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);
		DiscountModeEnum discountMode = getDiscountType(row);
		
		if (null != discountMode && DiscountModeEnum.PERCENT.equals(discountMode)) {
			if (siCalculator.getBigDecimal("taxPrice").compareTo(BigDecimal.ZERO) == 0) {
				siCalculator.evalForEntry("qty=0", this.getQtyPrecision(row));
			} else if (siCalculator.getBigDecimal("discount").compareTo(new BigDecimal(100)) == 0) {
				siCalculator.evalForEntry("qty=0", this.getQtyPrecision(row));
			} else {
				// taxAmount 101.7, taxPrice 11.3, discount 10 gives qty 101.7/11.3/0.9 = 10.
				siCalculator.evalForEntry("qty=taxAmount/taxPrice/(1-discount/100)",this.getQtyPrecision(row));
			}
		} else {
			if (siCalculator.getBigDecimal("taxPrice").compareTo(siCalculator.getBigDecimal("discount")) < 1) {
				if (siCalculator.getBigDecimal("taxPrice").compareTo(BigDecimal.ZERO) != 0) {
					String invalidMsg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","VALUE_VALID",new Object[] { siCalculator.getBigDecimal("taxAmount") });
					editUI.showInvalidMsg(invalidMsg, null, null);
					siCalculator.evalForEntry("taxAmount=" + e.getOldValue(),this.getPricePrecision(row));
					return;
				} else {
					siCalculator.evalForEntry("qty=0", this.getQtyPrecision(row));
				}
			} else {
				siCalculator.evalForEntry("qty=taxAmount/(taxPrice-discount)",this.getQtyPrecision(row));
			}
		}
		
		this.calBaseQtyByQty(row);
		
		this.calByTaxAmountBase(row, siCalculator);
	}
	
	/**
	 * Holds price and amount and solves qty; a rejected input restores price, and calByPriceBase
	 * derives the rest.
	 */
	protected void calByPriceComputeQty(int row,KDTEditEvent e, MakeInvoiceReqEditUI editUI) throws EASBizException,BOSException{
		
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);
		DiscountModeEnum discountMode = getDiscountType(row);

		if (null != discountMode && DiscountModeEnum.PERCENT.equals(discountMode)) {
			if (siCalculator.getBigDecimal("price").compareTo(BigDecimal.ZERO) == 0) {
				siCalculator.evalForEntry("qty=0", this.getQtyPrecision(row));
			} else if (siCalculator.getBigDecimal("discount").compareTo(new BigDecimal(100)) == 0) {
				siCalculator.evalForEntry("qty=0", this.getQtyPrecision(row));
			} else {
				// amount 90, price 10, discount 10 gives qty 10; a zero price or a discount of 100
				// gives qty 0 instead.
				siCalculator.evalForEntry("qty=amount/price/(1-discount/100)",this.getQtyPrecision(row));
			}
		} else {
			if (siCalculator.getBigDecimal("price").compareTo(siCalculator.getBigDecimal("discount")) < 1) {
				if (siCalculator.getBigDecimal("price").compareTo(BigDecimal.ZERO) != 0) {
					String invalidMsg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource","VALUE_VALID",new Object[] { siCalculator.getBigDecimal("price") });
					editUI.showInvalidMsg(invalidMsg, null, null);
					siCalculator.evalForEntry("price=" + e.getOldValue(),this.getPricePrecision(row));
					return;
				} else {
					siCalculator.evalForEntry("qty=0", this.getQtyPrecision(row));
				}
			} else {
				siCalculator.evalForEntry("qty=amount/(price-discount)",this.getQtyPrecision(row));
			}
		}
		
		this.calBaseQtyByQty(row);
		
		this.calByPriceBase(row, siCalculator);
	}

	/**
	 * Shared tail for the tax-exclusive side: price, amount and qty are taken as already set.
	 * taxPrice is computed first because the PERCENT discountAmount formula reads it.
	 */
	private void calByPriceBase(int row, PropertyCalculator siCalculator) {
		siCalculator.evalForEntry("taxPrice=price*(1+taxRate/100)", this.getPricePrecision(row));
		if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {
			siCalculator.evalForEntry("discountAmount=0", this.getAmountPrecision());
		} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
			siCalculator.evalForEntry("discountAmount=taxPrice*qty*(discount/100)", this.getAmountPrecision());
		} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
			siCalculator.evalForEntry("discountAmount=discount*qty*(1+taxRate/100)", this.getAmountPrecision());
		}
		// localAmount is converted only for a direct rate or a nonzero indirect rate; otherwise it
		// keeps its stored value.
		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localAmount=amount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else if( this.getConvertMode() == ConvertModeEnum.INDIRECTEXCHANGERATE && SysConstant.BIGZERO.compareTo(this.getExchangeRate()) != 0){
			siCalculator.evalForEntry("localAmount=amount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}

		// tax is added on top of the held amount: 90 at 13 percent gives 11.70, and taxAmount
		// below becomes 101.70.
		siCalculator.evalForEntry("tax=amount*(taxRate/100)", this.getAmountPrecision());
		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else if( this.getConvertMode() == ConvertModeEnum.INDIRECTEXCHANGERATE && SysConstant.BIGZERO.compareTo(this.getExchangeRate()) != 0 ){
			siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}
		siCalculator.evalForEntry("taxAmount=amount+tax", this.getAmountPrecision());

		// 计算含税实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualTaxPrice=taxPrice", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualTaxPrice=taxAmount/qty", this.getPricePrecision(row));
		}
		// 计算实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualPrice=price", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualPrice=amount/qty", this.getPricePrecision(row));
		}
		// localTaxAmount sums the two local values set above; where a conversion branch did not
		// run, the stored local value is used.
		siCalculator.evalForEntry("localTaxAmount=localAmount+localTax", this.getLocalAmountPrecision());

		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}
	}
	
	/**
	 * 按金额
	 * 
	 * @param row
	 */
	protected void calByAmount(int row) {

		// Holds amount and solves the unit price from it before calByAmountBase derives the rest.
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);

		if (DiscountModeEnum.NULL.equals(this.getDiscountType(row)) || DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
			// A null discount counts as 0. At 100 or more the discount is dropped and price
			// becomes amount/qty, so that amount equals qty*price with no discount; below 100,
			// amount 90, qty 10, discount 10 gives price 10.
			BigDecimal discountRate = null == getDiscount(row) ? new BigDecimal("0.0") : getDiscount(row);
			if (discountRate.compareTo(IMConstant.BIGDECIMAL_ONEHUNDRED) >= 0) {
				siCalculator.evalForEntry("price=amount/qty",this.getPricePrecision(row));
				siCalculator.evalForEntry("discount=0", this.getPricePrecision(row));
			} else {
				siCalculator.evalForEntry("price=amount/qty/(1-discount/100)",this.getPricePrecision(row));
			}
		} 
		else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
			// The per-unit discount is added back: amount 90, qty 10, discount 1 gives price 10.
			siCalculator.evalForEntry("price=amount/qty+discount",this.getPricePrecision(row));
		}
		
        calByAmountBase(row,siCalculator);
	}
	
	/**
	 * Shared tail for calByAmount and calByAmountComputeQty: price, amount and qty are taken as
	 * set, then taxPrice, discountAmount, the local values, tax, taxAmount and the actual prices
	 * follow.
	 */
	private void calByAmountBase(int row, PropertyCalculator siCalculator) {
		// Only the check for the side held by isInTax can clear the discount: a zero price in
		// tax-exclusive mode here, a zero taxPrice in tax-inclusive mode just below.
		if (SysConstant.BIGZERO.compareTo(getPrice(row)) == 0) {
			// 无税单价和折扣重算
			if (!isInTax()) {
				siCalculator.evalForEntry("discount=0", getDiscount(row).scale());
			}
		}
		siCalculator.evalForEntry("taxPrice=price*(1+taxRate/100)", this.getPricePrecision(row));
		if (SysConstant.BIGZERO.compareTo(getTaxPrice(row)) == 0) {
			// 含税单价和折扣重算
			if (isInTax()) {
				siCalculator.evalForEntry("discount=0", getDiscount(row).scale());
			}
		}
		if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {
			siCalculator.evalForEntry("discountAmount=0", this.getAmountPrecision());
		} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
			siCalculator.evalForEntry("discountAmount=taxPrice*qty*(discount/100)", this.getAmountPrecision());
		} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
			siCalculator.evalForEntry("discountAmount=discount*qty*(1+taxRate/100)", this.getAmountPrecision());
		}
		// localAmount is converted only for a direct rate or a nonzero indirect rate; otherwise it
		// keeps its stored value.
		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localAmount=amount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else if( this.getConvertMode() == ConvertModeEnum.INDIRECTEXCHANGERATE && SysConstant.BIGZERO.compareTo(this.getExchangeRate()) != 0 ){
			siCalculator.evalForEntry("localAmount=amount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}

		siCalculator.evalForEntry("tax=amount*(taxRate/100)", this.getAmountPrecision());
		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else if( this.getConvertMode() == ConvertModeEnum.INDIRECTEXCHANGERATE && SysConstant.BIGZERO.compareTo(this.getExchangeRate()) != 0 ){
			siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}
		siCalculator.evalForEntry("taxAmount=amount+tax", this.getAmountPrecision());
		// localTaxAmount sums the local values above, so it stays consistent with them after
		// rounding.
		siCalculator.evalForEntry("localTaxAmount=localAmount+localTax", this.getLocalAmountPrecision());

		// 重新计算实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualPrice=price", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualPrice=amount/qty", this.getPricePrecision(row));
		}
		// 重新计算含税实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualTaxPrice=taxPrice", this.getPricePrecision(row));
		} else {
			siCalculator.evalForEntry("actualTaxPrice=taxAmount/qty", this.getPricePrecision(row));
		}

		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}
	}
	
	/**
	 * 按含税金额
	 * 
	 * @param row
	 */
	protected void calByTaxAmount(int row) {

		// Holds taxAmount and solves taxPrice from it before calByTaxAmountBase derives the rest.
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);
			
		if (DiscountModeEnum.NULL.equals(this.getDiscountType(row)) || DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
			// A null discount counts as 0. At 100 or more the discount is dropped and taxPrice
			// becomes taxAmount/qty; below 100, taxAmount 101.7, qty 10, discount 10 gives
			// taxPrice 11.3.
			BigDecimal discountRate = null == getDiscount(row) ? new BigDecimal("0.0") : getDiscount(row);
			if (discountRate.compareTo(IMConstant.BIGDECIMAL_ONEHUNDRED) >= 0) {
				siCalculator.evalForEntry("taxPrice=taxAmount/qty",this.getPricePrecision(row));
				siCalculator.evalForEntry("discount=0", this.getPricePrecision(row));
			} else {
				siCalculator.evalForEntry("taxPrice=taxAmount/qty/(1-discount/100)",this.getPricePrecision(row));
			}
		} 
		else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
			// The per-unit discount is added back: taxAmount 90, qty 10, discount 1 gives taxPrice
			// 10.
			siCalculator.evalForEntry("taxPrice=taxAmount/qty+discount",this.getPricePrecision(row));
		}
		
		this.calByTaxAmountBase(row, siCalculator);
	}
	
	/**
	 * Shared tail for taxAmount-side edits: taxAmount, taxPrice and qty are taken as set. When
	 * ignoreCalLocalTaxAmount returns true the stored localTaxAmount is kept, and localAmount
	 * below is derived from it.
	 */
	private void calByTaxAmountBase(int row, PropertyCalculator siCalculator) {
		if(!ignoreCalLocalTaxAmount(row)){
		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localTaxAmount=taxAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else {
			siCalculator.evalForEntry("localTaxAmount=taxAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}
		}
		// taxAmount 113 at taxRate 13 gives tax 13 and amount 100.
		siCalculator.evalForEntry("tax=taxAmount/(1+taxRate/100)*(taxRate/100)", this.getAmountPrecision());
		siCalculator.evalForEntry("amount=taxAmount-tax", this.getAmountPrecision());
		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else if( this.getConvertMode() == ConvertModeEnum.INDIRECTEXCHANGERATE && SysConstant.BIGZERO.compareTo(this.getExchangeRate()) != 0 ){
			siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}
		siCalculator.evalForEntry("localAmount=localTaxAmount-localTax",this.getLocalAmountPrecision());
        
        // 考虑折扣带进来后的重新计算
        if (SysConstant.BIGZERO.compareTo(getTaxPrice(row)) == 0) {
            // 含税单价和折扣重算
            if (isInTax()) {
            	siCalculator.evalForEntry("discount=0", getDiscount(row).scale());
            }
        }
        // price follows taxPrice, which the caller set before this method; the discount check
        // before it clears the discount when taxPrice is zero in tax-inclusive mode.
        siCalculator.evalForEntry("price=taxPrice/(1+taxRate/100)", this.getPricePrecision(row));
        
        if (SysConstant.BIGZERO.compareTo(getPrice(row)) == 0) {
            // 无税单价和折扣重算
            if (!isInTax()) {
            	siCalculator.evalForEntry("discount=0", getDiscount(row).scale());
            }
        }
        
        // discountAmount is tax-inclusive here; PERCENT reads the taxPrice taken as set and
        // PERUNIT multiplies the per-unit discount by qty.
        if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {
            siCalculator.evalForEntry("discountAmount=0", this.getAmountPrecision());
        } else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
            siCalculator.evalForEntry("discountAmount=taxPrice*qty*(discount/100)", this.getAmountPrecision());
        } else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
            siCalculator.evalForEntry("discountAmount=discount*qty", this.getAmountPrecision());
        } 
        
        // 重新计算实洋
        if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
            siCalculator.evalForEntry("actualPrice=price", this.getPricePrecision(row));
        } else {
            siCalculator.evalForEntry("actualPrice=amount/qty",  this.getPricePrecision(row));
        }

        // 重新计算含税实洋
        if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
            siCalculator.evalForEntry("actualTaxPrice=taxPrice", this.getPricePrecision(row));
        } else {
            siCalculator.evalForEntry("actualTaxPrice=taxAmount/qty",  this.getPricePrecision(row));
        }

        if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}
	}
	
	/**
	 * Hook for subclasses: returning true leaves localTaxAmount as stored in calByTaxAmountBase.
	 */
	protected boolean ignoreCalLocalTaxAmount(int row){
		return false;
	}
	
	/**
	 * 按本币金额
	 * 
	 * @param row
	 */
	public void calByCurrency(int row) {
		// Runs the conversion backwards: holds the local total on the side chosen by isInTax and
		// solves the foreign totals, unit price and discountAmount from it. A direct rate divides
		// and any other mode multiplies, the reverse of calByExchangeRate: localTaxAmount 791 at a
		// direct rate of 7 gives taxAmount 113.
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);

		// 折扣率
		BigDecimal discountRate = getDiscount(row);
		// A null or above-100 discount counts as 0 for the branch tests below; exactly 100 forces
		// the unit price to 0.
		if (null == discountRate || discountRate.compareTo(SCMConstant.BIGDECIMAL_ONEHUNDRED) > 0) {
			discountRate = new BigDecimal("0.0");
		}
		if (this.isInTax()) {
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("taxAmount=localTaxAmount/" + this.getExchangeRate(),this.getAmountPrecision());
			} else {
				siCalculator.evalForEntry("taxAmount=localTaxAmount*" + this.getExchangeRate(),this.getAmountPrecision());
			}
			// 税额 tax
			siCalculator.evalForEntry("tax=taxAmount/(1+taxRate/100)*(taxRate/100)", this.getAmountPrecision());
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(), this.getLocalAmountPrecision());
			} else if( this.getConvertMode() == ConvertModeEnum.INDIRECTEXCHANGERATE && SysConstant.BIGZERO.compareTo(this.getExchangeRate()) != 0 ){
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}

			siCalculator.evalForEntry("amount=taxAmount-tax", this.getAmountPrecision());
			// localAmount is the difference of the held localTaxAmount and the localTax just
			// converted.
			siCalculator.evalForEntry("localAmount=localTaxAmount-localTax",this.getLocalAmountPrecision());

			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row)) || DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				// At 100 taxPrice is set to 0. Otherwise, when qty is present, taxAmount 101.7,
				// qty 10, discount 10 gives taxPrice 11.3; a null qty leaves taxPrice as stored.
				if (discountRate.compareTo(SCMConstant.BIGDECIMAL_ONEHUNDRED) >= 0) {
					siCalculator.evalForEntry("taxPrice=0", this.getPricePrecision(row));
				} else if (siCalculator.getBigDecimal("qty") != null) {
					siCalculator.evalForEntry("taxPrice=taxAmount/qty/(1-discount/100)",this.getPricePrecision(row));
				}
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("taxPrice=taxAmount/qty+discount",this.getPricePrecision(row));
			}

			// The discount is cleared when taxPrice came out zero, except on a PERCENT row at 100
			// or more, where the zero price comes from the discount itself and the discount must
			// stay.
			if (SysConstant.BIGZERO.compareTo(getTaxPrice(row)) == 0 && isInTax() && !isRowDiscount100(row)) {
				// 含税单价和折扣重算
				siCalculator.evalForEntry("discount=0", getDiscount(row).scale());
			}
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=0", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=taxPrice*qty*(discount/100)", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=discount*qty", this.getAmountPrecision());
			}

			// price follows taxPrice after discountAmount, which reads taxPrice but not price.
			siCalculator.evalForEntry("price=taxPrice/(1+taxRate/100)",this.getPricePrecision(row));

		} else {

			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				// Tax-exclusive mode holds localAmount and converts it back to amount with the
				// reverse rule, then adds tax on top.
				siCalculator.evalForEntry("amount=localAmount/" + this.getExchangeRate(),this.getAmountPrecision());
			} else {
				siCalculator.evalForEntry("amount=localAmount*" + this.getExchangeRate(),this.getAmountPrecision());
			}
			
			siCalculator.evalForEntry("tax=amount*(taxRate/100)", this.getAmountPrecision());
			
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(),this.getLocalAmountPrecision());
			} else if( this.getConvertMode() == ConvertModeEnum.INDIRECTEXCHANGERATE && SysConstant.BIGZERO.compareTo(this.getExchangeRate()) != 0 ){
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(), this.getLocalAmountPrecision());
			}

			siCalculator.evalForEntry("taxAmount=amount+tax", this.getAmountPrecision());
			siCalculator.evalForEntry("localTaxAmount=localAmount+localTax", this.getLocalAmountPrecision());

			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row)) || DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				// At 100 price is set to 0; otherwise qty must be present and positive for the
				// division, or price keeps its stored value.
				if (discountRate.compareTo(SCMConstant.BIGDECIMAL_ONEHUNDRED) >= 0) {
					siCalculator.evalForEntry("price=0", this.getPricePrecision(row));
				} else if (siCalculator.getBigDecimal("qty") != null	&& siCalculator.getBigDecimal("qty").compareTo(SCMConstant.BIGDECIMAL_ZERO) > 0) {
					siCalculator.evalForEntry("price=amount/qty/(1-discount/100)",this.getPricePrecision(row));
				}
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("price=amount/qty+discount",this.getPricePrecision(row));
			}
			// Mirror of the tax-inclusive check: a zero price clears the discount unless the row
			// is a PERCENT row at 100 or more.
			if (SysConstant.BIGZERO.compareTo(getPrice(row)) == 0 && !isInTax() && !isRowDiscount100(row)) {
				// 无税单价和折扣重算
				siCalculator.evalForEntry("discount=0", getDiscount(row).scale());
			}
			// taxPrice is rebuilt from the new price before discountAmount, whose PERCENT formula
			// reads it.
			siCalculator.evalForEntry("taxPrice=price*(1+taxRate/100)",this.getPricePrecision(row));
			if (DiscountModeEnum.NULL.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=0", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERCENT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=taxPrice*qty*(discount/100)", this.getAmountPrecision());
			} else if (DiscountModeEnum.PERUNIT.equals(this.getDiscountType(row))) {
				siCalculator.evalForEntry("discountAmount=discount*qty*(1+taxRate/100)", this.getAmountPrecision());
			}

		}
		// 重新计算实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualPrice=price", this.getPricePrecision(row));
		} else if (siCalculator.getBigDecimal("qty") != null
				&& siCalculator.getBigDecimal("qty").compareTo(SCMConstant.BIGDECIMAL_ZERO) > 0) {
			// Reached only with a nonzero discount and a positive qty; with qty missing or not
			// positive both actual prices keep their stored values.
			siCalculator.evalForEntry("actualPrice=amount/qty", this.getPricePrecision(row));
		}
		// 重新计算含税实洋
		if (getDiscount(row).compareTo(SysConstant.BIGZERO) == 0) {
			siCalculator.evalForEntry("actualTaxPrice=taxPrice", this.getPricePrecision(row));
		} else if (siCalculator.getBigDecimal("qty") != null
				&& siCalculator.getBigDecimal("qty").compareTo(SCMConstant.BIGDECIMAL_ZERO) > 0) {
			siCalculator.evalForEntry("actualTaxPrice=taxAmount/qty", this.getPricePrecision(row));
		}
	}

	/**
	 * 按汇率计算
	 * 
	 * @param row
	 */
	public void calByExchangeRate(int row) {

		// Rebuilds only the local-currency fields from the unchanged foreign ones, with a direct
		// rate multiplying and any other mode dividing.
		PropertyCalculator siCalculator = this.getPropertyCalculator(row);

		// Tax-inclusive mode converts tax and taxAmount and takes localAmount as their difference,
		// so the three local values match after rounding.
		if (this.isInTax()) {
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(),this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(),this.getLocalAmountPrecision());
			}
			
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTaxAmount=taxAmount*" + this.getExchangeRate(),this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTaxAmount=taxAmount/" + this.getExchangeRate(),this.getLocalAmountPrecision());
			}
			
			siCalculator.evalForEntry("localAmount=localTaxAmount-localTax",this.getLocalAmountPrecision());
		} else {
			// Tax-exclusive mode converts amount and tax and takes localTaxAmount as their sum.
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localAmount=amount*" + this.getExchangeRate(),this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localAmount=amount/" + this.getExchangeRate(),this.getLocalAmountPrecision());
			}
			
			if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
				siCalculator.evalForEntry("localTax=tax*" + this.getExchangeRate(),this.getLocalAmountPrecision());
			} else {
				siCalculator.evalForEntry("localTax=tax/" + this.getExchangeRate(),this.getLocalAmountPrecision());
			}
			siCalculator.evalForEntry("localTaxAmount=localAmount+localTax",this.getLocalAmountPrecision());
		}
		
		// The local discount is converted with the same rule; the foreign discountAmount is not
		// changed.
		if (this.getConvertMode() == ConvertModeEnum.DIRECTEXCHANGERATE) {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount*" + this.getExchangeRate(), this.getLocalAmountPrecision());
		} else {
			siCalculator.evalForEntry("localDiscountAmount=discountAmount/" + this.getExchangeRate(), this.getLocalAmountPrecision());
		}
	}
}

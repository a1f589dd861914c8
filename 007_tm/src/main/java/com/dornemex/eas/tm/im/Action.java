/*
 * Splits tax-separation relation amounts into invoices whose no-tax total stays within maxAmount,
 * with the line count checked against maxLine. Both constructors call init, which resets the
 * output lists, opens a working invoice and line, and indexes the relations and their
 * tax-separation entries. action() then walks the relations in list order and slices each amount
 * across as many invoices as it needs. Each slice records a relation, adds to the working line and
 * the invoice totals, and raises the source entry's invoiced amount; closed lines and invoices are
 * cloned into the output lists. hasAmount and hasQuantity carry running sums between slices, so
 * the final slice of an entry takes the remaining quantity.
 */
package com.dornemex.eas.tm.im;

import com.dornemex.bos.util.BOSUuid;

import lombok.SneakyThrows;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Action {
	
	/**
	 * 单张发票最大合计金额
	 */
	private BigDecimal maxAmount = new BigDecimal(100000);
	
	/**
	 * 单张发票单据体最大行数
	 */
	private int maxLine = 7;
	
	/**
	 * Scale used by every arithmetic helper and by the no-tax conversion.
	 */
	private int pricePrecision = 10;

	/**
	 * When true, an invoice that reaches maxLine is flagged as a list invoice and keeps collecting
	 * lines instead of being closed.
	 */
	private boolean isList = false;
	
	/**
	 * True means relation amounts include tax and are divided by (1 + rate) before slicing.
	 */
	private boolean isInTax = true;

	private List<TaxSepInvoiceRelationInfo> actionList;

	private Map<String, List<TaxSepInvoiceRelationInfo>> actionMap;

	private Map<String, TaxSeparationEntryInfo> taxSepEntryMap;

	private List<TaxSeparationEntryInfo> taxSepEntryList = new ArrayList<TaxSeparationEntryInfo>();

	private List<TaxSepInvoiceRelationInfo> invoiceRelationList = new ArrayList<TaxSepInvoiceRelationInfo>();

	private List<MakeInvoiceEntryInfo> invoiceEntryList = new ArrayList<MakeInvoiceEntryInfo>();

	private List<MakeInvoiceInfo> invoiceList = new ArrayList<MakeInvoiceInfo>();

	private MakeInvoiceEntryInfo invoiceEntry;

	private MakeInvoiceInfo invoice;
	
	/**
	 * Wraps a single relation so the rest of the class always works from a list.
	 */
	public Action(TaxSepInvoiceRelationInfo action) {
		actionList = new ArrayList<TaxSepInvoiceRelationInfo>();
		actionList.add(action);
		init();
	}
	
	public Action(List<TaxSepInvoiceRelationInfo> actionList) {
		this.actionList = actionList;
		init();
	}

	/**
	 * Resets all collected output, so calling it again discards earlier results. The invoice is
	 * created before the entry because the entry is bound to it, and both maps are rebuilt from
	 * actionList last.
	 */
	public void init() {
		actionMap = new LinkedHashMap<String, List<TaxSepInvoiceRelationInfo>>();
		taxSepEntryMap = new LinkedHashMap<String, TaxSeparationEntryInfo>();
		taxSepEntryList = new ArrayList<TaxSeparationEntryInfo>();
		invoiceRelationList = new ArrayList<TaxSepInvoiceRelationInfo>();
		invoiceEntryList = new ArrayList<MakeInvoiceEntryInfo>();
		invoiceList = new ArrayList<MakeInvoiceInfo>();
		invoice = initMakeInvoice();
		invoiceEntry = initMakeInvoiceEntry(BigDecimal.ZERO, invoice);
		actionList2Map();
		storeTaxSepEntryMap();
	}
	
	/**
	 * Protected factory hooks, so a subclass can supply its own invoice or line objects.
	 */
	protected MakeInvoiceEntryInfo initMakeInvoiceEntry(BigDecimal noTaxAmt, MakeInvoiceInfo makeInvoice) {
		return MakeInvoiceEntryInfo.createMakeInvoiceEntryInfo(makeInvoice);
	}
	
	protected MakeInvoiceInfo initMakeInvoice() {
		return MakeInvoiceInfo.createMakeInvoiceInfo();
	}
	
	/**
	 * Each relation gets a one-element list keyed by its toString(). Two relations with equal
	 * strings leave only the later one in the map, while LinkedHashMap keeps the first one's
	 * position, so processing follows actionList order.
	 */
	private void actionList2Map() {
		for (TaxSepInvoiceRelationInfo action : getActionList()) {
			List<TaxSepInvoiceRelationInfo> actionNewList = new ArrayList<TaxSepInvoiceRelationInfo>();
			actionNewList.add(action);
			actionMap.put(action.toString(), actionNewList);
		}
	}

	/**
	 * Keyed by entry id, so updateTaxSepEntryAmt adds each slice to these original entry objects.
	 */
	private void storeTaxSepEntryMap() {
		for (TaxSepInvoiceRelationInfo action : getActionList()) {
			taxSepEntryList.add(action.getTaxSepEntry());
			taxSepEntryMap.put(action.getTaxSepEntry().getId().toString(), action.getTaxSepEntry());
		}
	}
	
	/**
	 * Hook run first in action(); afterAction is skipped when there is nothing to process.
	 */
	protected void beforeAction() {
		
	}

	public void action() {
		beforeAction();
		if (actionMap == null || actionMap.size() == 0) {
			return;
		}
		Set<String> keys = actionMap.keySet();
		for (String key : keys) {
			List<TaxSepInvoiceRelationInfo> tempList = actionMap.get(key);

			for (TaxSepInvoiceRelationInfo action : tempList) {
				
				TaxSeparationEntryInfo taxSepEntry = action.getTaxSepEntry();

				BigDecimal taxRate = taxSepEntry.getTaxRate();

				//　分单总金额需要除以(税率 + 1)
				if (isInTax) {
					// Amount 113 at rate 0.13 leaves 100 at pricePrecision scale.
					BigDecimal _noTaxAmount = action.getAmount().divide(taxRate.add(BigDecimal.ONE), pricePrecision, BigDecimal.ROUND_HALF_EVEN);
					action.setLeftAmount(_noTaxAmount);
				} else {
					action.setLeftAmount(action.getAmount());
				}

				BigDecimal quantity = taxSepEntry.getQuantity();
				TaxSeparationInfo sourceBillInfo = taxSepEntry.getBill();
				// Slices off enough to fill the working invoice exactly, then closes it. With cap
				// 100000, total 30000 and 150000 left: a 70000 slice closes the invoice, 80000
				// remains, and the loop ends.
				while (invoice.getNoTaxAmtTotal().add(action.getLeftAmount()).compareTo(maxAmount) > 0) {
					BigDecimal amount = subtractBigDecimal(maxAmount, invoice.getNoTaxAmtTotal());
					putInvoiceRelation(taxSepEntry, amount, quantity, invoiceEntry);
					putTaxSepEntryInfoToInvoiceEntryInfo(invoiceEntry, taxSepEntry, action, amount);
					// The line has to be put before putInvoice so it lands in the invoice being
					// closed.
					putInvoiceEntry(invoiceEntry);
					putTaxSepInfoToInvoiceInfo(invoice, sourceBillInfo, taxSepEntry, amount);
					putInvoice(invoice);
					action.setLeftAmount(subtractBigDecimal(action.getLeftAmount(), amount));
				}

				// Always true once the loop ends; the remainder stays open on the working line and
				// invoice.
				if (invoice.getNoTaxAmtTotal().add(action.getLeftAmount()).compareTo(maxAmount) <= 0) {
					putInvoiceRelation(taxSepEntry, action.getLeftAmount(), quantity, invoiceEntry);
					putTaxSepEntryInfoToInvoiceEntryInfo(invoiceEntry, taxSepEntry, action, action.getLeftAmount());
					putTaxSepInfoToInvoiceInfo(invoice, sourceBillInfo, taxSepEntry, action.getLeftAmount());
					// An invoice filled exactly is closed at once, so the next relation starts a
					// new one.
					if (invoice.getNoTaxAmtTotal().compareTo(maxAmount) == 0) {
						putInvoiceEntry(invoiceEntry);
						putInvoice(invoice);
					}
				}
			}

			// The open line is closed only after its key's list, so each relation's remainder
			// becomes one line.
			if (invoiceEntry.getNoTaxAmt().compareTo(new BigDecimal(0)) > 0) {
				putInvoiceEntry(invoiceEntry);
				// The check uses ==, so with isList set the invoice carries the flag and grows
				// past maxLine.
				if (invoice.getEntries().size() == maxLine) {
					if (!isList) {
						putInvoice(invoice);
					} else {
						invoice.setIsList(true);
					}
				}
			}
		}

		// Flushes the last partly filled invoice.
		if (invoice.getNoTaxAmtTotal().compareTo(new BigDecimal(0)) > 0) {
			putInvoice(invoice);
		}
		afterAction();
	}
	
	protected void afterAction() {
		
	}

	private void putInvoice(MakeInvoiceInfo invoiceSave) {
		// Stores a clone, so resetting the working invoice does not touch what was stored.
		MakeInvoiceInfo makeInvoice = (MakeInvoiceInfo)invoiceSave.clone();
		invoiceList.add(makeInvoice);
		invoice = initMakeInvoice();		
		if (isInTax) {
			invoice.setIsContainTax(true);
		} else {
			invoice.setIsContainTax(false);
		}
		
		// Moves the open line onto the new invoice that continues collecting.
		invoiceEntry.setMakeInvoice(invoice);
		
	}

	/**
	 * @description         自动开票根据分单信息组装发票主信息
	 * @param makeInvoice   自动开票单据
	 * @param taxSepInfo	分单
	 * @param taxSepEntry   分单分录
	 * @param amount        发票分单分录本次对应的分单分录本次的金额；
	 */
	private void putTaxSepInfoToInvoiceInfo(MakeInvoiceInfo makeInvoice, TaxSeparationInfo taxSepInfo, TaxSeparationEntryInfo taxSepEntry, BigDecimal amount) {
		// Without a source bill nothing is added here, not even the totals.
		if(taxSepInfo != null) {
			// Totals go to the invoice field and header values to makeInvoice; callers pass the
			// same object. Tax adds this slice's no-tax amount at this entry's rate:
			// no-tax 100 at 0.13 gives tax 13 and 113 with tax.
			invoice.setNoTaxAmtTotal(addBigDecimal(invoice.getNoTaxAmtTotal(), amount));
			invoice.setTaxAmtTotal(addBigDecimal(invoice.getTaxAmtTotal(), multipyBigDecimal(amount, taxSepEntry.getTaxRate())));
			// Recomputed from the running totals each time rather than accumulated.
			invoice.setPriceTaxTotal(addBigDecimal(invoice.getNoTaxAmtTotal(), invoice.getTaxAmtTotal()));
			//申请日期
			makeInvoice.setApplicateDate(new Date());
			//往来客户
			makeInvoice.setCurrAcctCustomer(taxSepInfo.getCustomer());  //取分单对应的客户
			//往来类型
			makeInvoice.setCurrentAccountType(CurrentAccountType.CUSTOMER);
			//单据是否含税，随 isInTax
			makeInvoice.setIsContainTax(isInTax);
			//开票状态
			makeInvoice.setBizStatus(InvoiceBizStatus.NULL);
			//币种
			makeInvoice.setCurrency(taxSepInfo.getCurrency());
			//单据状态
			makeInvoice.setStatus(InvoiceBillStatus.TEMPSTROE);
			//是否凭证成功
			makeInvoice.setFiVouchered(false);
			//源系统标识
			makeInvoice.setSrcSystem(InvoiceSrcSystem.SYSTEM);
			//是否负单对应红票
			makeInvoice.setIsRedVoice(false);
			//业务日期
			makeInvoice.setBizDate(taxSepInfo.getBizDate()); 
			// 公司
			makeInvoice.setCompany(taxSepInfo.getCompany());
		}
	}

	/**
	 * @description                自动开票根据分单信息组装发票分录
	 * @param invoiceEntryNew      发票分录
	 * @param taxSepEntry          分单分录
	 * @param action               发票单据分录对应分单分录的本次对应的相关信息对象
	 * @param amount               开票分录金额：其值等于调用该方法前对应的前面已经循环完毕的分单分录相关信息对象的金额；
	 */
	private void putTaxSepEntryInfoToInvoiceEntryInfo(MakeInvoiceEntryInfo invoiceEntryNew, TaxSeparationEntryInfo taxSepEntry, TaxSepInvoiceRelationInfo action, BigDecimal amount) {
		// A null entry leaves the line untouched.
		if(taxSepEntry != null) {
			invoiceEntryNew.setEntryName(taxSepEntry.getProductCode());
			if(action.isTakeModel())
				invoiceEntryNew.setSpecs(taxSepEntry.getSpecification());
			invoiceEntryNew.setMeasureUnit(taxSepEntry.getMeasureUnit());
			// The field invoiceEntry and invoiceEntryNew are the same object at every call site.
			invoiceEntry.setNoTaxAmt(addBigDecimal(invoiceEntry.getNoTaxAmt(), amount)); //开票分录的不含税金额等于循环当前的检索出的分单分录相关信息对象的金额；
			BigDecimal quantity = null;
			// isFinalProcess changes hasAmount, so it must run exactly once per slice.
			if(isFinalProcess(amount, action, taxSepEntry.getTaxRate())) {//是该分单分录相关信息对象的最后一次被拆发票进行的合并处理
				BigDecimal leftQuantity = getLeftQuantity(action);
				quantity = addBigDecimal(invoiceEntryNew.getQuantity(), leftQuantity);
			}else {
				BigDecimal addQuantity = getAddQuantity(taxSepEntry, amount, action);
				quantity = addBigDecimal(invoiceEntryNew.getQuantity(), addQuantity);
			}
			invoiceEntryNew.setQuantity(quantity); 
			// Both prices come out null when the quantity is zero or null, since divideBigDecimal
			// returns null then.
			invoiceEntryNew.setNoTaxPrice(divideBigDecimal(invoiceEntryNew.getNoTaxAmt(), invoiceEntryNew.getQuantity()));//不含税金额除以数量
			invoiceEntryNew.setTaxRate(taxSepEntry.getTaxRate());
			invoiceEntryNew.setTaxAmt(multipyBigDecimal(invoiceEntryNew.getNoTaxAmt(), invoiceEntryNew.getTaxRate()));
			invoiceEntryNew.setPriceTax(addBigDecimal(invoiceEntryNew.getNoTaxAmt(), invoiceEntryNew.getTaxAmt()));
			invoiceEntryNew.setPrice(divideBigDecimal(invoiceEntryNew.getPriceTax(), invoiceEntryNew.getQuantity()));
			invoiceEntryNew.setDiscountRate(taxSepEntry.getDiscountRate());
			invoiceEntryNew.setDiscountAmt(taxSepEntry.getDiscountAmount());
		}
	}
	
	/**
	 * Running sum of proportional quantities since the last final slice, shared across relations.
	 */
	private BigDecimal hasQuantity = null;
	private BigDecimal getAddQuantity(TaxSeparationEntryInfo taxSepEntry, BigDecimal amount, TaxSepInvoiceRelationInfo action) {
		// quantityTotal × amount / no-tax amountTotal. With 3 and 100, a slice of 40 gives 1.2 and the
		// final slice gets 3 − 1.2 = 1.8. A zero amountTotal yields null, which counts as zero.
		BigDecimal amountTotal = isInTax ? action.getAmountTotal().divide(new BigDecimal("1").add(taxSepEntry.getTaxRate()), pricePrecision, BigDecimal.ROUND_HALF_EVEN) : action.getAmountTotal();
		BigDecimal addQuantity = divideBigDecimal(multipyBigDecimal(action.getQuantityTotal(), amount), amountTotal);
		if(hasQuantity == null) hasQuantity = BigDecimal.ZERO;
		hasQuantity = addBigDecimal(hasQuantity, addQuantity);
		return addQuantity;
	}

	/**
	 * @title                 getLeftQuantity
	 * @description           返回该发票分录尾差的数量，即该发票分录对应的分单分录剩余最后的数量  = 检索的相关分单分录的本次数量  - 在前面循环创建的开票分录的数量之和；
	 */
	private BigDecimal getLeftQuantity(TaxSepInvoiceRelationInfo action) {
		BigDecimal minuend = (hasQuantity == null ? BigDecimal.ZERO : hasQuantity);
		BigDecimal leftQuantity = subtractBigDecimal(action.getQuantityTotal(), minuend);
		// Cleared so the next series of slices counts from zero.
		hasQuantity = null;//清空
		return leftQuantity;
	}

	/**
	 * @title                    isFinalProcess
	 * @description              调用该方法，判断该发票分录后，该分单分录相关信息是否已经被全额处理（即是否为对应该分单分录剩余时被拆开发票的最后一个）；
	 * @param amount             当前的发票分录金额
	 * @param action             对应的发票分录，检索出的分单分录本次相关信息对象
	 * @param taxRate            检索出的分单分录的税率
	 * @return                   boolean  true:该分单分录相关信息对象最后的发票分录，该分录中的金额为尾差金额
	 *                                    false: 该分录所用该分录相关信息中的金额非尾差金额 
	 */
	private boolean isFinalProcess(BigDecimal amount, TaxSepInvoiceRelationInfo action, BigDecimal taxRate) {
		BigDecimal total = BigDecimal.ZERO;
		if(isInTax) {
			//入账总金额(含税)除以(税率 + 1)
			total = action.getAmountTotal().divide(new BigDecimal("1").add(taxRate), pricePrecision, BigDecimal.ROUND_HALF_EVEN);
		}else {
			total = action.getAmountTotal();
		}
		boolean b = false;
		if(hasAmount == null) hasAmount = BigDecimal.ZERO;
		hasAmount = hasAmount.add(amount);
		// Rounding to pricePrecision drops digits beyond that scale that would block equality.
		// With total 100 and slices 70 then 30, the first call returns false and the second
		// returns true and clears hasAmount.
		BigDecimal _hasAmount = hasAmount.setScale(pricePrecision, BigDecimal.ROUND_HALF_EVEN);
		if(_hasAmount.compareTo(total)==0) {
			b = true;
			hasAmount = null;
		}
		return b;
	}
	
	/**
	 * Running sum of slice amounts since the last final slice, shared across relations.
	 */
	private BigDecimal hasAmount = null;
	
	/**
	 * @description   精确加法
	 * @param b1 ：被加数
	 * @param b2 : 加数
	 * @return       sum  结果相加值
	 */
	private BigDecimal addBigDecimal(BigDecimal b1, BigDecimal b2) {
		// Nulls count as zero here and in subtract and multiply, and every result is rescaled to
		// pricePrecision with half-even rounding.
		if(b1 == null) b1 = BigDecimal.ZERO;
		if(b2 == null) b2 = BigDecimal.ZERO;
		return b1.add(b2).setScale(pricePrecision, BigDecimal.ROUND_HALF_EVEN);
	}
	
	/**
	 * @description   精确减法
	 * @param b1 ：被减数
	 * @param b2 : 减数
	 * @return       结果相减值
	 */
	private BigDecimal subtractBigDecimal(BigDecimal b1, BigDecimal b2) {
		if(b1 == null) b1 = BigDecimal.ZERO;
		if(b2 == null) b2 = BigDecimal.ZERO;
		return b1.subtract(b2).setScale(pricePrecision, BigDecimal.ROUND_HALF_EVEN);
	}
	
	/**
	 * @description   精确乘法
	 * @param b1 : 被乘数
	 * @param b2 : 乘数
	 * @return  multipy :  相乘之积
	 */
	private BigDecimal multipyBigDecimal(BigDecimal b1, BigDecimal b2) {
		if(b1 == null) b1 = BigDecimal.ZERO;
		if(b2 == null) b2 = BigDecimal.ZERO;
		// 100 × 0.13 gives 13.0000000000 at scale 10.
		return b1.multiply(b2).setScale(pricePrecision, BigDecimal.ROUND_HALF_EVEN);
	}
	
	/**
	 * @description   精确除法 保留 pricePrecision 位小数，银行家舍入； 被除数除以除数得商，除数不能为0；
	 * @param b1 : 被除数
	 * @param b2 : 除数(为０就返回空)
	 * @return  商
	 */
	private BigDecimal divideBigDecimal(BigDecimal b1, BigDecimal b2) {
		if(b1 == null) b1 = BigDecimal.ZERO;
		// Returns null instead of throwing ArithmeticException; the other helpers then read that
		// null as zero.
		if(b2 == null || BigDecimal.ZERO.compareTo(b2) == 0) { //除数为０；
			return null;
		}else {
			return b1.divide(b2, pricePrecision, BigDecimal.ROUND_HALF_EVEN);
		}
	}
	
	/**
	 * @param invoiceEntrySave 前一循环中已构造并组装好分单分录的开票分录
	 */
    private void putInvoiceEntry(MakeInvoiceEntryInfo invoiceEntrySave) {
    	MakeInvoiceEntryInfo invoiceEntryNew = (MakeInvoiceEntryInfo)invoiceEntrySave.clone();//构造一个新的开票分录
    	invoiceEntryList.add(invoiceEntryNew);
		// Added to whichever invoice is current, so callers put the line before putInvoice swaps
		// invoices.
		invoice.getEntries().add(invoiceEntryNew);
		MakeInvoiceEntryInfo makeInvoiceEntry = initMakeInvoiceEntry(BigDecimal.ZERO, invoice);
		invoiceEntry = makeInvoiceEntry;
	}

	/**
	 * Lombok lets checked exceptions from these calls propagate without a throws clause.
	 */
	@SneakyThrows
	private void putInvoiceRelation(TaxSeparationEntryInfo taxSepEntry, BigDecimal amount, BigDecimal quantity, MakeInvoiceEntryInfo invoiceEntry) {
		TaxSepInvoiceRelationInfo relationInfo = new TaxSepInvoiceRelationInfo();
		TaxSeparationEntryInfo taxSepEntryClone = (TaxSeparationEntryInfo) taxSepEntry.clone();
		relationInfo.setTaxSepEntry(taxSepEntryClone);
		// Snapshot of the line before this slice is added, because action() calls this before
		// filling the line.
		MakeInvoiceEntryInfo makeInvoiceEntryInfo = (MakeInvoiceEntryInfo) invoiceEntry.clone();
		relationInfo.setInvoiceEntry(makeInvoiceEntryInfo);
		relationInfo.setAmount(amount);
		// The entry's whole quantity, not the slice's share.
		relationInfo.setQuantity(quantity);
		invoiceRelationList.add(relationInfo);
		updateTaxSepEntryAmt(taxSepEntryClone.getId(), amount);
	}

	private void updateTaxSepEntryAmt(BOSUuid taxSepEntryId, BigDecimal amount) {
		// Precondition: the id was registered by storeTaxSepEntryMap; the clone carries the id of
		// an original entry.
		TaxSeparationEntryInfo taxSepEntry = taxSepEntryMap.get(taxSepEntryId.toString());
		taxSepEntry.setInvoiceAmout(addBigDecimal(taxSepEntry.getInvoiceAmout(), amount));
	}
	
	public BigDecimal getMaxAmount() {
		return maxAmount;
	}
	/**
	 * Takes effect on the next action() call.
	 */
	public void setMaxAmount(BigDecimal maxAmount) {
		this.maxAmount = maxAmount;
	}
	public int getMaxLine() {
		return maxLine;
	}
	public void setMaxLine(int maxLine) {
		this.maxLine = maxLine;
	}
	public List<TaxSepInvoiceRelationInfo> getActionList() {
		return actionList;
	}
	/**
	 * Does not rebuild actionMap or taxSepEntryMap, which action() reads; call init() afterwards.
	 */
	public void setActionList(List<TaxSepInvoiceRelationInfo> actionList) {
		this.actionList = actionList;
	}
	public Map<String, List<TaxSepInvoiceRelationInfo>> getActionMap() {
		return actionMap;
	}
	/**
	 * action() iterates this map directly, and taxSepEntryMap is left unchanged.
	 */
	public void setActionMap(Map<String, List<TaxSepInvoiceRelationInfo>> actionMap) {
		this.actionMap = actionMap;
	}
	public Map<String, TaxSeparationEntryInfo> getTaxSepEntryMap() {
		return taxSepEntryMap;
	}
	public void setTaxSepEntryMap(Map<String, TaxSeparationEntryInfo> taxSepEntryMap) {
		this.taxSepEntryMap = taxSepEntryMap;
	}
	public List<TaxSeparationEntryInfo> getTaxSepEntryList() {
		return taxSepEntryList;
	}
	public void setTaxSepEntryList(List<TaxSeparationEntryInfo> taxSepEntryList) {
		this.taxSepEntryList = taxSepEntryList;
	}
	/**
	 * One record per slice, filled by action().
	 */
	public List<TaxSepInvoiceRelationInfo> getInvoiceRelationList() {
		return invoiceRelationList;
	}
	public void setInvoiceRelationList(List<TaxSepInvoiceRelationInfo> invoiceRelationList) {
		this.invoiceRelationList = invoiceRelationList;
	}
	/**
	 * Every closed line across all invoices, in closing order.
	 */
	public List<MakeInvoiceEntryInfo> getInvoiceEntryList() {
		return invoiceEntryList;
	}
	public void setInvoiceEntryList(List<MakeInvoiceEntryInfo> invoiceEntryList) {
		this.invoiceEntryList = invoiceEntryList;
	}
	/**
	 * Clones of closed invoices, in closing order.
	 */
	public List<MakeInvoiceInfo> getInvoiceList() {
		return invoiceList;
	}
	public void setInvoiceList(List<MakeInvoiceInfo> invoiceList) {
		this.invoiceList = invoiceList;
	}

	/**
	 * The open line, not yet in invoiceEntryList.
	 */
	public MakeInvoiceEntryInfo getInvoiceEntry() {
		return invoiceEntry;
	}

	public void setInvoiceEntry(MakeInvoiceEntryInfo invoiceEntry) {
		this.invoiceEntry = invoiceEntry;
	}

	public MakeInvoiceInfo getInvoice() {
		return invoice;
	}

	public void setMakeInvoice(MakeInvoiceInfo invoice) {
		this.invoice = invoice;
	}
	
	public boolean isList() {
		return isList;
	}

	/**
	 * Read during action() and putInvoice. The first invoice made by init gets its
	 * tax-inclusion flag from isInTax only when it is filled.
	 */
	public void setisList(boolean isList) {
		this.isList = isList;
	}

	public int getPricePrecision() {
		return pricePrecision;
	}

	public void setPricePrecision(int pricePrecision) {
		this.pricePrecision = pricePrecision;
	}

	public boolean isInTax() {
		return isInTax;
	}

	/**
	 * Set before action(); it controls both the no-tax conversion and each new invoice's tax flag.
	 */
	public void setisInTax(boolean isInTax) {
		this.isInTax = isInTax;
	}

}

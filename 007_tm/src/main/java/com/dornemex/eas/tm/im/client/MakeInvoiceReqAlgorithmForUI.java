/*
 * Adapts the shared invoice request calculation algorithm to a live edit screen. Row values are
 * read and written through a PropertyCalculator over rows of the screen's detail table. Header
 * settings (tax inclusion, exchange rate, precisions, the BOTP flag) come from the edit UI, and
 * the conversion mode comes from the info object. The batch cal*Change methods recompute every row
 * and then call calTotalFields once. The totals come back through the setTotal* overrides:
 * document-currency totals go to the screen's text fields and local-currency totals go to info.
 * calByTableChange maps an edited column key to the matching single-row calculation.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.eas.basedata.assistant.ConvertModeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqAlgorithm;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.common.calculate.PropertyCalculator;
import com.dornemex.eas.tm.im.common.constant.IMConstant;

import java.math.BigDecimal;

public class MakeInvoiceReqAlgorithmForUI extends MakeInvoiceReqAlgorithm {

	/**
	 * Both references are used on every calculation and must be non-null.
	 */
	private MakeInvoiceReqEditUI editUI;
	private MakeInvoiceReqInfo info;

	public MakeInvoiceReqAlgorithmForUI(MakeInvoiceReqEditUI editUI, MakeInvoiceReqInfo info) {
		this.editUI = editUI;
		this.info = info;
	}
	
	@Override
	protected void init(){
		super.init();
		// Adds a mapping from material to materialNumber on top of the fieldMap entries set up by
		// the base init.
		this.fieldMap.put("material", "materialNumber");
	}

	public void calByCurrencyChange() {
		// Rows are processed in table order, and the totals are computed once after all of them.
		for (int i = 0; i < getEntrySize(); i++) {
			this.calByCurrency(i);
		}
		this.calTotalFields();
	}

	public void calByExchangeRateChange() {
		for (int i = 0; i < getEntrySize(); i++) {
			this.calByExchangeRate(i);
		}
		this.calTotalFields();
	}
	
	public void calByTaxRateChange(){
		for (int i = 0; i < getEntrySize(); i++) {
			this.calByTaxRate(i);
		}
		this.calTotalFields();
	}
	
	public void calByTableChange(KDTEditEvent e) throws Exception {

		// Row and column come from the edit event. A null table, a negative index or a missing row
		// returns before the totals are recomputed.
		int i = e.getRowIndex();
		int colIndex = e.getColIndex();
		//明细为空
		if(editUI.getDetailTable() == null){
			return;
		}
		//行或列索引无效时不处理
		if(i<0  || colIndex<0){
			return ;
		}
		if (editUI.getDetailTable().getRow(i) == null) {
			return;
		}
		String fieldName = editUI.getDetailTable().getColumnKey(colIndex);
		if ("unit".equalsIgnoreCase(fieldName)) {
			this.calByUnit(i);
		}else if ("qty".equalsIgnoreCase(fieldName)) {
			this.calByQty(i);
		} else if ("noTaxPrice".equalsIgnoreCase(fieldName)) {
			// When btnComputeQty is hidden, the ComputeQty variants are used; they also receive
			// the event and the UI.
			if(!editUI.btnComputeQty.isVisible() ){
				this.calByPriceComputeQty(i, e,editUI);
			}else{
				this.calByPrice(i);
			}
		} else if ("taxRate".equalsIgnoreCase(fieldName) 
				|| "taxClassificationCode".equalsIgnoreCase(fieldName)) {
			this.calByTaxRate(i);
		} else if ("price".equalsIgnoreCase(fieldName)) {
			if(!editUI.btnComputeQty.isVisible()){
				this.calByTaxPriceComputeQty(i, e,editUI);
			}else{
				this.calByTaxPrice(i);
			}
		} else if ("discountType".equalsIgnoreCase(fieldName)) {
			this.calByDiscountType(i);
		} else if ("discountRate".equalsIgnoreCase(fieldName)) {
			this.calByDiscountRate(i);
		} else if ("discountAmount".equalsIgnoreCase(fieldName)) {
			this.calByDiscountAmount(i);
		} else if ("priceExcludingTax".equalsIgnoreCase(fieldName)) {
			if(!editUI.btnComputeQty.isVisible()){
				this.calByAmountComputeQty(i, e,editUI);
			}else{
				this.calByAmount(i);
			}
		} else if ("tax".equalsIgnoreCase(fieldName)) {
			this.calByTax(i);
		} else if ("priceIncludingTax".equalsIgnoreCase(fieldName)) {
			if(!editUI.btnComputeQty.isVisible()){
				this.calByTaxAmountComputeQty(i, e,editUI);
			}else{
				this.calByTaxAmount(i);
			}
		}
		// Runs for any column edit that passed the guards, including columns with no row
		// calculation.
		this.calTotalFields();
	}

	@Override
	protected PropertyCalculator getPropertyCalculator(int i) {
		// A new PropertyCalculator is created for each call, wrapping row i with the current
		// fieldMap.
		IRow row = editUI.getDetailTable().getRow(i);
		return new PropertyCalculator(row, this.fieldMap);
	}
	
	@Override
	public int getEntrySize() {
		return editUI.getDetailTable().getRowCount();
	}

	@Override
	public boolean isInTax() {
		return editUI.chkIsInTax.isSelected();
	}
	
	@Override
	public ConvertModeEnum getConvertMode() {
		return info.getConvertMode();
	}

	@Override
	public BigDecimal getExchangeRate() {
		// Converts the field's current text, passing IMConstant.EXCHANGERATE_DEFAULT as the
		// default argument.
		return obj2BigDecimal(editUI.txtExchangeRate.getText(),
				IMConstant.EXCHANGERATE_DEFAULT);
	}

	@Override
	public int getPricePrecision(int i) {
		// 判断当前行物料是否存在，不存在取默认精度
		int pricePrecision = 10;
		return this.getMaterial(i) == null ? pricePrecision : this
				.getMaterial(i).getPricePrecision();
	}

	public int getDefaultPricePrecision() {
		return 10;
	}
	@Override
	public int getDefaultDiscountRatePrecision(int i){
		// A missing parameter gives 4; a non-numeric value makes parseInt throw
		// NumberFormatException.
		Object value = editUI.paramMap.get("DISCOUNTRATEPRECISION");
		int discountRatePrecision = 4;
		if(value!=null){
			discountRatePrecision = Integer.parseInt(value.toString());
		}
		return discountRatePrecision;
	}
	@Override
	public int getAmountPrecision() {
		return editUI.amtPrecision;
	}

	@Override
	public int getLocalAmountPrecision() {
		// Needs baseCurrencyInfo on the edit UI to be set.
		return editUI.baseCurrencyInfo.getPrecision();
	}

	@Override
	protected void setTotalAmount(BigDecimal totalAmount) {
		// Document-currency totals go to screen fields, while the local-currency setters below
		// write to info.
		editUI.txtPriceExcludingTax.setValue(totalAmount);
	}
	
	@Override
	protected void setTotalTax(BigDecimal totalTax) {
		editUI.txtTax.setValue(totalTax);
	}
	@Override
	protected boolean isBotp() {
		return editUI.isBotp;
	}
	/**
	 *设置当前单据 含税金额合计
	 */
	@Override
	protected void setTotalTaxAmount(BigDecimal totalTaxAmount) {
		editUI.txtPriceIncludingTax.setValue(totalTaxAmount);
	}

	@Override
	protected void setTotalLocalAmount(BigDecimal totalLocalAmount) {
		info.setPriceExcludingTaxLocal(totalLocalAmount);
	}
	
	@Override
	protected void setTotalLocalTax(BigDecimal totalLocalTax) {
		info.setTaxLocal(totalLocalTax);
	}

	@Override
	protected void setTotalLocalTaxAmount(BigDecimal totalLocalTaxAmount) {
		info.setPriceIncludingTaxLocal(totalLocalTaxAmount);
	}
}

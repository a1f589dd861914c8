/*
 * Builds a rebate for invoice entry rows in a dialog. It reads the tax flag, active row index,
 * entry table and company id from the UI context. The user picks how many rows, counting up from
 * the active row, the rebate covers, and the rebate rate and amount are kept in step with the
 * summed product amount. onLoad runs initParams, initEditor, initDefaultValue and initListeners in
 * that order, so the default values are set before any listener is attached. A failed check
 * restores the previous field value and sets confirmError. On OK the chosen values go into retMap
 * and isOk is set for the caller to read.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

public class MakeInvoiceRebateUI extends AbstractMakeInvoiceRebateUI 
{
	private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceRebateUI.class);
	
	//金额四舍五入精度
	private static final int AMT_PRECISION = 2;
	//折扣率四舍五入精度
	private static int RATE_PRECISION = 4;
	//精度处理设置为10
	private static final int CAL_PERCISION = 10;
	//单体不含税金额
	private static final String TB_NOTAXAMT = "noTaxAmt";
	//单体含税金额
	private static final String TB_PRICETAX = "priceTax";
	//单据明细类型
	private static final String TB_BILLROWTYPE = "billRowType";
	//产品名称
	private static final String TB_PRODUCTNAME = "productName";
	//税额
	private static final String TB_TAXAMT = "taxAmt";
	//税收分类编码
	private static final String TB_TAXCLASSIFICATIONCODE = "taxClassificationCode";
	//含税单选
    private ChangeListener isContainTaxChange = null;
    //折让条数
	private DataChangeListener txtDiscountRowsChange =null;
	//折让率
	private DataChangeListener  txtDiscountRateChange = null;
	//折让额
	private DataChangeListener txtDiscountAmtChange = null;
	//判断是否点击确定
	private boolean isOk=false;
	//是否含税
	private boolean isContainTax = false;
	//当前单据的分录表
    private KDTable kdtEntries = null;
    //当前选中的分录位置
    private int activeRowIndex = 0;
    
    //标识校验是否出错，出错时确定操作不执行
    private boolean confirmError = false;
    
	public boolean isOk() {
		return isOk;
	}
	public void setOk(boolean isOk) {
		this.isOk = isOk;
	}
	//定义折让数据返回对象（HashMap）
	private  HashMap retMap = new  HashMap();
	
	public HashMap getRetMap() {
		return retMap;
	}
	public void setRetMap(HashMap retMap) {
		this.retMap = retMap;
	}
	public MakeInvoiceRebateUI() throws Exception{
		super();
	}
	
	public void onLoad() throws Exception {
		super.onLoad();
		initUI();
	}
	
	/**
	* 功能描述：初始化折让弹出框
	*/
	private void initUI() {
		// The order matters. initEditor reads RATE_PRECISION and initDefaultValue reads kdtEntries
		// and activeRowIndex, so initParams must run first. Listeners come last, so setting the
		// defaults fires no handlers.
		initParams();
		initEditor();
		initDefaultValue();
		initListeners();
	}

	/**
	* 功能描述：初始化参数
	*/
	private void initParams() {
		Map uiCtx = this.getUIContext();
		// The unboxing casts need the context to hold these keys with non-null values of these
		// types, otherwise a NullPointerException or ClassCastException is thrown.
		isContainTax = ((Boolean)uiCtx.get("isContainTax")).booleanValue();
		activeRowIndex = ((Integer)uiCtx.get("activeRowIndex")).intValue();
		kdtEntries = (KDTable)uiCtx.get("kdtEntries");
		//获取当前公司系统参数的折扣率精度
		String[] paramNumbers = new String[1];
		paramNumbers[0] = "DISCOUNTRATEPRECISION";
		try {
			// A null result keeps the current static value (4, or whatever was loaded earlier).
			// Any exception, including a non-numeric string failing parseInt, goes to
			// handUIException and leaves the precision unchanged.
			String ratePrecision = IMUtils.getParamByNumber(null, ((String)uiCtx.get("companyId")), paramNumbers);
			if(ratePrecision != null) {
				RATE_PRECISION = Integer.parseInt(ratePrecision);
			}
		} catch (Exception e) {
			this.handUIException(e);
		}
	}
	
	/**
	* 功能描述：初始化控件监听
	*/
	private void initListeners() {
		//含税切换监听
		if(isContainTaxChange==null){
			// Each listener is created once, kept in a field, and only delegates to the private
			// handlers below.
			isContainTaxChange = new ChangeListener(){
    			public void stateChanged(ChangeEvent event) {
    				initIsContainTax();
            	}
			}; 
		}
		this.chkIsContainTax.addChangeListener(isContainTaxChange);
		//折让范围监听
		if(txtDiscountRowsChange == null){
			txtDiscountRowsChange = new  DataChangeListener(){
				public void dataChanged(DataChangeEvent eventObj){
					txtDiscountRows_dataChanged(eventObj);
				}
			};
		}
		this.txtDiscountRows.addDataChangeListener(txtDiscountRowsChange);
		//折让率变化监听
		if(txtDiscountRateChange == null){
			txtDiscountRateChange = new  DataChangeListener(){
				public void dataChanged(DataChangeEvent eventObj) {
					txtDiscountRate_dataChanged();
				}
			};
		}
		this.txtDiscountRate.addDataChangeListener(txtDiscountRateChange);
		//折让额变化监听
		if(txtDiscountAmtChange == null){
			txtDiscountAmtChange = new  DataChangeListener(){
				public void dataChanged(DataChangeEvent eventObj) {
					txtDiscountAmt_dataChanged(eventObj);
				}
			};
		}
		this.txtDiscountAmt.addDataChangeListener(txtDiscountAmtChange);
	}
	
	/**
	* 功能描述：含税状态改变监听事件
	*/
	private void initIsContainTax() {
		
		// Toggling the tax flag switches the summed column between priceTax and noTaxAmt, so the
		// product and rebate amounts are recomputed at the current rate.
		this.recalculationAmt();
	}
	/**
	* 功能描述：折让范围改变监听事件
	* 参数：DataChangeEvent
	*/
	private void txtDiscountRows_dataChanged(DataChangeEvent e) {
		// Stays 1 when the new value is neither an Integer nor a BigDecimal, for example null.
		int disRows = 1;
		if(e.getNewValue() instanceof Integer) {
			disRows = ((Integer)e.getNewValue()).intValue();
		} else if(e.getNewValue() instanceof BigDecimal) {
			disRows = ((BigDecimal)e.getNewValue()).intValue();
		}
		//折让条数是否大于当前行
		if(disRows - 1 > activeRowIndex) {
			this.txtDiscountRows.setValue(e.getOldValue(), false);
			confirmError = true;
			MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DiscountRowsTooLarge"));
			return;
		}
		// Rows are checked from the active row upward. The first failure reverts the field and
		// stops, so recalculationAmt runs only when every covered row passes.
		for(int i = 0; i<disRows ;i++) {
			IRow row = kdtEntries.getRow(activeRowIndex - i);
			//判断明细类型是否为一般
			if(!RowType.NORMAL_ROW.equals(row.getCell(TB_BILLROWTYPE).getValue())) {
				this.txtDiscountRows.setValue(e.getOldValue(), false);
				confirmError = true;
				// The message argument i is the offset from the active row (0 is the active row),
				// not the table row number.
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DiscountRows_Error", new Object[]{i}));
				return;
			}
			//判断金额不能为空
			String amtField = TB_NOTAXAMT;
			if(chkIsContainTax.isSelected()) {
				amtField = TB_PRICETAX;
			}
			Object amt = row.getCell(amtField).getValue();
			if(amt == null || IMUtils.isEmpty(amt.toString())) {				
				this.txtDiscountRows.setValue(e.getOldValue(), false);
				confirmError = true;
				MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "REBATE_ERROR_AMTISNULL"));
				return;
			}
			//判断金额必须大于零
			if(new BigDecimal(amt.toString()).compareTo(BigDecimal.ZERO) <= 0) {
				this.txtDiscountRows.setValue(e.getOldValue(), false);
				confirmError = true;
				MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "REBATE_ERROR_AMTNEGATIVE"));
				return;
			}
			// The three required fields are collected into one message instead of stopping at the
			// first gap; the row number passed is 1-based (activeRowIndex - i + 1).
			StringBuffer sb = new StringBuffer();
			//判断productName字段不能为空
			if(row.getCell(TB_PRODUCTNAME).getValue() == null){
				sb.append(getEntryMsg(activeRowIndex - i + 1, "TB_PRODUCTNAME"));
			}
			//判断taxAmt字段不能为空
			if(row.getCell(TB_TAXAMT).getValue() == null){
				sb.append(getEntryMsg(activeRowIndex - i + 1, "TB_TAXAMT"));
			}
			//判断taxClassificationCode字段不能为空
			if(row.getCell(TB_TAXCLASSIFICATIONCODE).getValue() == null){
				sb.append(getEntryMsg(activeRowIndex - i + 1, "TB_TAXCLASSIFICATIONCODE"));
			}
			if(sb.length() > 0) {
				this.txtDiscountRows.setValue(e.getOldValue(), false);
				confirmError = true;
				MsgBox.showError(sb.toString());
				return;
			}
		}
		this.recalculationAmt();
	}
	
	/**
	* 功能描述：重新计算金额
	*/
	private void recalculationAmt() {
		// Sums the chosen amount column over the covered rows, rounds it to 2 places, then sets
		// the rebate amount to sum times rate divided by 100. Example: rows of 100.00 and 50.00 at
		// rate 12.5 give a product amount of 150.00 and 150.00 × 12.5 / 100 = 18.75.
		int disRows = 1;
		if(txtDiscountRows.getValue() instanceof Integer) {
			disRows = ((Integer)this.txtDiscountRows.getValue()).intValue();
		} else if(this.txtDiscountRows.getValue() instanceof BigDecimal) {
			disRows = ((BigDecimal)this.txtDiscountRows.getValue()).intValue();
		}
		String amtFieldString = TB_NOTAXAMT;
		BigDecimal proAmt = BigDecimal.ZERO;
		if(this.chkIsContainTax.isSelected()) {
			amtFieldString = TB_PRICETAX;
		} else {
			amtFieldString = TB_NOTAXAMT;
		}
		for(int i = 0; i<disRows ; i++) {
			IRow row = kdtEntries.getRow(activeRowIndex - i);
			// The cast needs each cell to hold a BigDecimal; a null cell makes add throw
			// NullPointerException.
			proAmt = proAmt.add((BigDecimal)row.getCell(amtFieldString).getValue());
		}
		proAmt = proAmt.setScale(AMT_PRECISION, BigDecimal.ROUND_HALF_UP);
		this.txtProductAmt.setValue(proAmt, false);
		// Never null in practice: initDefaultValue sets it to zero and the ratio editor does not
		// allow empty.
		BigDecimal disRate = (BigDecimal)this.txtDiscountRate.getValue();
		
		this.txtDiscountAmt.setValue(proAmt.multiply(disRate)
				.divide(new BigDecimal("100"), CAL_PERCISION, BigDecimal.ROUND_HALF_UP).setScale(AMT_PRECISION, BigDecimal.ROUND_HALF_UP)
				, false);
	}
	
	/**
	 * Builds the localized empty-entry message from a 1-based row number and the localized label
	 * looked up by the field key.
	 */
	private String getEntryMsg(int i, String field) {
		return EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "ENTRYNULL_MSG", new Object[]{i,
				EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", field)
		});
	}
	/**
	* 功能描述：折让率改变监听事件
	*/
	private void txtDiscountRate_dataChanged() {
		// A rate edit recomputes the amount from the current product amount. Example: 80.00 ×
		// 33.3333 / 100 = 26.66664, rounded to 26.67.
		BigDecimal proAmt = (BigDecimal)this.txtProductAmt.getValue();
		BigDecimal disRate = (BigDecimal)this.txtDiscountRate.getValue();
		this.txtDiscountAmt.setValue(proAmt.multiply(disRate)
				.divide(new BigDecimal("100"), CAL_PERCISION, BigDecimal.ROUND_HALF_UP).setScale(AMT_PRECISION, BigDecimal.ROUND_HALF_UP)
				, false);
		this.setEnabledOk();
	}
	/**
	* 功能描述：折让额变化监听事件
	* 参数：DataChangeEvent
	*/
	private void txtDiscountAmt_dataChanged(DataChangeEvent e) {
		BigDecimal proAmt = (BigDecimal)this.txtProductAmt.getValue();
		BigDecimal disAmt = (BigDecimal)e.getNewValue();
		// The rebate may equal the product amount (rate 100) but not exceed it.
		if(disAmt.compareTo(proAmt) > 0) {
			this.txtDiscountAmt.setValue(e.getOldValue(), false);
			confirmError = true;
			MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DiscountAmt_Error"));
			return;
		}
		// The inverse of the rate formula. Example: 26.67 / 80.00 = 0.333375, × 100 = 33.3375 at 4
		// places. A zero product amount makes divide throw ArithmeticException.
		this.txtDiscountRate.setValue(disAmt.divide(proAmt, CAL_PERCISION, BigDecimal.ROUND_HALF_UP)
				.multiply(new BigDecimal("100")).setScale(RATE_PRECISION, BigDecimal.ROUND_HALF_UP)
				, false);
		this.setEnabledOk();
	}
	/**
	* 功能描述：初始化编辑器格式
	*/
	private void initEditor() {
		// RATE_PRECISION here already holds the value loaded by initParams.
		this.setIntEditor(this.txtDiscountRows);
		this.setBigDecimalEditor(this.txtProductAmt, AMT_PRECISION);
		this.setRatioEditor(this.txtDiscountRate, RATE_PRECISION);
		this.setBigDecimalEditor(this.txtDiscountAmt, AMT_PRECISION);
		this.setEnabledOk();
	}
	/**
	* 功能描述：初始化默认值
	*/
	private void initDefaultValue() {
		this.chkIsContainTax.setSelected(isContainTax);
		this.txtDiscountRows.setValue(1);
		String amtFieldString = TB_NOTAXAMT;
		BigDecimal proAmt = BigDecimal.ZERO;
		if(isContainTax) {
			amtFieldString = TB_PRICETAX;
		} else {
			amtFieldString = TB_NOTAXAMT;
		}
		proAmt = (BigDecimal)kdtEntries.getRow(activeRowIndex).getCell(amtFieldString).getValue();
		proAmt = proAmt.setScale(AMT_PRECISION, BigDecimal.ROUND_HALF_UP);
		this.txtProductAmt.setValue(proAmt);
		this.txtDiscountRate.setValue(BigDecimal.ZERO);
		this.txtDiscountAmt.setValue(BigDecimal.ZERO);
	}
	
	/**
	* 功能描述：设置数值类型的KDFormattedTextField
	*/
	private void setBigDecimalEditor(KDFormattedTextField formattedField, int Precision) {
		// Sets up a non-negative, non-empty decimal field with the given decimal places that keeps
		// trailing zeros both while editing and in display.
		formattedField.setDataType(1);
		formattedField.setPrecision(Precision);
		formattedField.setNegatived(false);
		formattedField.setSupportedEmpty(false);
		formattedField.setRemoveingZeroInEdit(false);
		formattedField.setRemoveingZeroInDispaly(false);
		formattedField.setHorizontalAlignment(KDFormattedTextField.RIGHT);
	}
	
	/**
	* 功能描述：设置取值范围为0到100的比率编辑器
	*/
	private void setRatioEditor(KDFormattedTextField formattedField, int Precision) {
		formattedField.setDataType(1);
		formattedField.setPrecision(Precision);
		formattedField.setNegatived(false);
		formattedField.setSupportedEmpty(false);
		formattedField.setRemoveingZeroInEdit(false);
		formattedField.setRemoveingZeroInDispaly(false);
		formattedField.setHorizontalAlignment(KDFormattedTextField.RIGHT);
		// The 0 to 100 range makes the rate a percentage, matching the division by 100 in the
		// amount formulas.
		formattedField.setMinimumValue(BigDecimal.ZERO);
		formattedField.setMaximumValue(new BigDecimal("100"));
	}
	private void setIntEditor(KDFormattedTextField formattedField) {
		// Integer field with a minimum of 1, so at least one row is always covered.
		formattedField.setDataType(0);
		formattedField.setNegatived(false);
		formattedField.setSupportedEmpty(false);
		formattedField.setHorizontalAlignment(KDFormattedTextField.RIGHT);
		formattedField.setDecimalSeparatorAlwaysShown(false);
		formattedField.setMinimumValue(1);
	}
	/**
	* 功能描述：设置确定按钮状态
	*/
	private void setEnabledOk() {
		try {
			// Commits any typed but uncommitted text first, so the button state reflects what the
			// user sees.
			txtDiscountAmt.commitEdit();
		} catch (Exception e) {
			this.handleException(e);
		}
		BigDecimal disAmt = BigDecimal.ZERO;
		if(this.txtDiscountAmt.getValue() != null) {
			disAmt = (BigDecimal)this.txtDiscountAmt.getValue();
		}
		// kDWorkButton1 is enabled only for a strictly positive rebate amount; zero or null leaves
		// it disabled.
		if(disAmt.compareTo(BigDecimal.ZERO) > 0) {
			this.kDWorkButton1.setEnabled(true);
		} else {
			this.kDWorkButton1.setEnabled(false);
		}
	}
	public void actionOK_actionPerformed(ActionEvent e) throws Exception {
		// Consumes the error flag left by a failed check; the dialog stays open and the next press
		// proceeds.
		if(confirmError) {
			confirmError = false;
			return;
		}
		this.retMap.put("isContainTax", Boolean.valueOf(this.chkIsContainTax.isSelected()));
		int disRows = 1;
		if(this.txtDiscountRows.getValue() instanceof Integer) {
			disRows = ((Integer)this.txtDiscountRows.getValue()).intValue();
		} else if(this.txtDiscountRows.getValue() instanceof BigDecimal) {
			disRows = ((BigDecimal)this.txtDiscountRows.getValue()).intValue();
		}
		// Stored as an autoboxed Integer.
		this.retMap.put("disRows", disRows);
		BigDecimal proAmt = (BigDecimal)this.txtProductAmt.getValue();
		this.retMap.put("proAmt", proAmt);
		BigDecimal disRate = (BigDecimal)this.txtDiscountRate.getValue();
		this.retMap.put("disRate", disRate);
		BigDecimal disAmt = (BigDecimal)this.txtDiscountAmt.getValue();
		this.retMap.put("disAmt", disAmt);
		// isOk is set before the dialog exits, so the caller sees true once it closes.
		this.setOk(true);
		this.actionExitCurrent_actionPerformed(e);
	}
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		// Cancel leaves isOk false and retMap as it was.
		this.actionExitCurrent_actionPerformed(e);
	}
}

package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.scm.common.DiscountModeEnum;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MakeInvoiceReqEditUI extends AbstractMakeInvoiceReqEditUI implements IPermSupport4EditUI, ISpecInfoEditUI
{
	protected EditUIHelper uiHelper = null;
	private ItemListener isVehicleChange = null;
	private static int QTY_PRECISION = IMConstant.QTY_PRECISION;
	private static final String[] AMT_FIELD = { "priceExcludingTax", "tax", "priceIncludingTax", "discountAmount" };
	private static final String[] QTY_FIELD = { "qty" };
	private static final String[] BASEQTY_FIELD = { "baseQty" };
	private static final String[] DISCOUNTRATE_FIELD = { "discountRate" };
	private MakeInvoiceReqAlgorithmForUI algorithmForUI = null;
	
	/* 是否走botp */
	protected boolean isBotp = false;
	protected void kdtEntries_ChangedStopped(KDTEditEvent e) throws Exception {
		int rowIndex, colIndex;
		rowIndex = e.getRowIndex();
		colIndex = e.getColIndex();
		String fieldName = this.kdtEntries.getColumnKey(colIndex);
		IRow row = kdtEntries.getRow(rowIndex);
		
		/** 当【折扣类型为NULL】时，锁定并清空【折扣额和折扣率】的录入权限 */
		if (fieldName.equals("discountType")) {
			DiscountModeEnum discountType = (DiscountModeEnum) this.kdtEntries.getRow(rowIndex).getCell("discountType")
					.getValue();
			boolean isDiscountTypeNull = (discountType == null || DiscountModeEnum.NULL.equals(discountType));
			this.kdtEntries.getCell(rowIndex, "discountRate").getStyleAttributes().setLocked(isDiscountTypeNull);
			this.kdtEntries.getCell(rowIndex, "discountAmount").getStyleAttributes().setLocked(isDiscountTypeNull);
			// Both discount cells are reset to zero on any type change, including a switch between
			// two non-NULL types.
			this.kdtEntries.getCell(rowIndex, "discountRate").setValue(BigDecimal.ZERO);
			this.kdtEntries.getCell(rowIndex, "discountAmount").setValue(BigDecimal.ZERO);
			
			/** 改变折扣率精度 */
			SCMClientUtils.changeCellPrecision(row, DISCOUNTRATE_FIELD, algorithmForUI.getDiscountRatePrecision(rowIndex), false, false);
		}
		
		/** 当【折扣额在录入后】判断折扣额正负号是否和发票金额含税的正负号一致 */
		if (fieldName.equals("discountAmount")) {
			BigDecimal discountAmt = (BigDecimal) row.getCell("discountAmount").getValue();
			if (discountAmt != null) {
				BigDecimal simplePriceIncludingTax = BigDecimal.ZERO;
				simplePriceIncludingTax = this.calcPriceIncludingTax(kdtEntries.getRow(rowIndex));
				int sign = simplePriceIncludingTax.signum();
				// A zero discount is always accepted. Otherwise its sign must match qty times
				// price. If qty or price is missing, the base is zero and any non-zero discount is
				// rejected. Example: qty 2, price -10 gives -20, so -5 is kept and 5 is reverted
				// with a warning.
				if (discountAmt.signum() != 0 && discountAmt.signum() != sign) {
					this.kdtEntries.getRow(rowIndex).getCell("discountAmount").setValue(e.getOldValue());
					MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "DISCOUNTAMT_SIGN_ERROR"));
					return;
				} else {
					// The discount may not exceed qty times price in size. Example: base -20,
					// discount -25 is reverted without a message.
					if (discountAmt.abs().compareTo(simplePriceIncludingTax.abs())>0) {
						this.kdtEntries.getRow(rowIndex).getCell("discountAmount").setValue(e.getOldValue());
						return;
					}
				}
			}
		}
		
		/** 当【折扣率】的值大于不含税单价,则折扣率赋值为BigDecimal.ZERO */
		if (fieldName.equals("discountRate")) {
			boolean isInTax = this.chkIsInTax.isSelected();
			DiscountModeEnum discountType = (DiscountModeEnum) this.kdtEntries.getRow(rowIndex).getCell("discountType")
					.getValue();
			// The rate is capped by noTaxPrice only in tax-exclusive entry and only for the
			// discount mode whose value is 1. A larger rate becomes zero.
			if (!isInTax && 1 == discountType.getValue()) {
				BigDecimal discountRate = this.kdtEntries.getCell(rowIndex, "discountRate").getValue() == null ? BigDecimal.ZERO
						: (BigDecimal) this.kdtEntries.getCell(rowIndex, "discountRate").getValue();
				BigDecimal noTaxPrice = this.kdtEntries.getCell(rowIndex, "noTaxPrice").getValue() == null ? BigDecimal.ZERO
						: (BigDecimal) this.kdtEntries.getCell(rowIndex, "noTaxPrice").getValue();
				if (discountRate.compareTo(noTaxPrice) > 0) {
					this.kdtEntries.getCell(rowIndex, "discountRate").setValue(BigDecimal.ZERO);
				}
			}
		}
		/** 当【税率】的值在录入后超出范围 */
		if ("taxRate".equals(fieldName)) {
			Object value = e.getValue();
			if (value != null) {
				BigDecimal taxRate = (BigDecimal) value;
				/** 限制 0 <= 税率 < 100 */
				if (taxRate.compareTo(BigDecimal.ZERO) < 0 || taxRate.compareTo(new BigDecimal(100)) >= 0) {
					row.getCell("taxRate").setValue(e.getOldValue());
					return;
				}
				/** 税率修改后重新处理该行的商品和服务编码 */
				handleEntryProductCode(rowIndex);
			}
		}
		/** 如果计量单位无效，则清空单位、单位名称（无物料时清空基本单位），数量精度恢复默认 */
		if (fieldName.equals("unit")) {
			// Anything other than a MeasureUnitInfo, null included, clears the unit. The return
			// skips recalculation and totals.
			if (!(e.getValue() instanceof MeasureUnitInfo)) {
				this.kdtEntries.getRow(rowIndex).getCell("unit").setValue(null);
				this.kdtEntries.getRow(rowIndex).getCell("unitName").setValue(null);
				MaterialInfo materialInfo = (MaterialInfo) row.getCell("materialNumber").getValue();
				if (materialInfo == null) {
					this.kdtEntries.getRow(rowIndex).getCell("baseUnit").setValue(null);
				}
				/** 设置数量精度为默认精度 */
				SCMClientUtils.changeCellPrecision(row, QTY_FIELD, QTY_PRECISION, true, false);
				
				return;
			} else {
				this.kdtEntries.getRow(rowIndex).getCell("unitName").setValue(e.getValue());
				SCMClientUtils.changeCellPrecision(row, QTY_FIELD, algorithmForUI.getQtyPrecision(rowIndex), true, false);
				MaterialInfo materialInfo = (MaterialInfo) row.getCell("materialNumber").getValue();
				// Without a material, the base unit follows the unit, and baseQty takes the same
				// precision.
				if (null == materialInfo) {
					this.kdtEntries.getRow(rowIndex).getCell("baseUnit").setValue(e.getValue());
					SCMClientUtils.changeCellPrecision(row, BASEQTY_FIELD, algorithmForUI.getQtyPrecision(rowIndex), true, false);
				}
			}
		}
		/** 改变税收分类编码/简码时，参照弹框的值要保存在userObject中，并按其税率设置行税率 */
		if (fieldName.equals("taxClassificationCode")) {
			TaxClassificationCodeInfo tccInfo = (TaxClassificationCodeInfo) this.kdtEntries.getRow(rowIndex)
					.getCell("taxClassificationCode").getValue();
			// Keep the selected reference in userObject as well as in the value.
			this.kdtEntries.getRow(rowIndex).getCell("taxClassificationCode").setUserObject(tccInfo);
			BigDecimal taxRate = BigDecimal.ZERO;
			if (tccInfo != null) {
				if (tccInfo.getTaxRate() != null) {
					taxRate = tccInfo.getTaxRate();
				}
				// The classification rate is a fraction and the cell holds a percentage, so 0.13
				// becomes 13. A missing rate gives 0. A cleared code leaves the row rate
				// unchanged.
				this.kdtEntries.getRow(rowIndex).getCell("taxRate").setValue(taxRate.multiply(new BigDecimal(100)));
			}
		}
		/** 当【不含税金额/税额】为空时，赋值为0 */
		if (fieldName.equals("priceExcludingTax") || fieldName.equals("tax")) {
			// Null amounts become zero before the sign and recalculation steps read them.
			if (e.getValue() == null) {
				row.getCell(fieldName).setValue(BigDecimal.ZERO);
			}
		}

		/** 走botp时，金额或数量不允许改变正负号 */
		if (isBotp && (Arrays.asList(AMT_FIELD).contains(fieldName) || Arrays.asList(QTY_FIELD).contains(fieldName))) {
			// Null old or new values count as zero here, so clearing a cell never trips the sign
			// check.
			BigDecimal oldVal = (BigDecimal) (BigDecimal) (e.getOldValue() == null ? BigDecimal.ZERO : e.getOldValue());
			BigDecimal val = (BigDecimal) (BigDecimal) (e.getValue() == null ? BigDecimal.ZERO : e.getValue());
			// Old times new is negative only when the signs differ. Zero on either side passes, so
			// moving to or from zero is allowed. Example: old 5, new -3 gives -15 and is rejected;
			// old 0, new -3 gives 0 and is accepted.
			if (oldVal.multiply(val).compareTo(BigDecimal.ZERO) < 0) {
				// 正负号改变时提示并恢复原值
				showInvalidMsg(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "EDIT_ERROR"), null, null);
				this.kdtEntries.getRow(rowIndex).getCell(fieldName).setValue(oldVal);
				return;
			}
		}

		/** isPresent 行的税额改变时，只做合计 */
		if (fieldName.equals("tax") && (Boolean) (this.kdtEntries.getRow(rowIndex).getCell("isPresent").getValue())) {
			calFoot();
			return;
		}

		// Capture the tax-inclusive amount before calByTableChange overwrites it; the sign check
		// below compares it with the recalculated value.
		BigDecimal oldPriceIncludingTax = (BigDecimal) row.getCell("priceIncludingTax").getValue();
		algorithmForUI.calByTableChange(e);

		/** 含税金额正负不能变化 */
		if (fieldName.equals("noTaxPrice") || fieldName.equals("price")) {
			BigDecimal priceIncludingTax = (BigDecimal) row.getCell("priceIncludingTax").getValue();
			if (oldPriceIncludingTax != null && priceIncludingTax != null && !(oldPriceIncludingTax.signum() == 0)
					&& !(priceIncludingTax.signum() == 0)) {
				if (oldPriceIncludingTax.signum() != priceIncludingTax.signum() && e.getOldValue() != null) {
					row.getCell(fieldName).setValue(e.getOldValue());
					// Recalculate again after restoring the old price, so the derived amounts
					// match the restored value rather than the rejected one.
					algorithmForUI.calByTableChange(e);
					String invalidMsg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceReqResource", "PRICEINCLUDINGTAX_INVALID", new Object[] { priceIncludingTax });
					showInvalidMsg(invalidMsg, null, null);
				}
			}
		}

		/** isPresent 为真时，很多单元格不可用 */
		if (fieldName.equals("isPresent")) {
			if ((Boolean) e.getValue()) {
				String[] lockCells = { "discountType", "discountRate", "discountAmount", "price", "noTaxPrice",
						"priceExcludingTax", "priceIncludingTax" };
				int j = lockCells.length;
				for (int i = 0; i < j; i++) {
					kdtEntries.getRow(rowIndex).getCell(lockCells[i]).getStyleAttributes().setLocked(true);
				}
			} else {
				// Unchecking isPresent reapplies the tax-mode locks to all rows. Only discountType
				// is unlocked; the rate and amount stay locked until a type is chosen.
				initIsInTax(chkIsInTax.isSelected());
				String[] unlockCells = { "discountType" };
				int j = unlockCells.length;
				for (int i = 0; i < j; i++) {
					kdtEntries.getRow(rowIndex).getCell(unlockCells[i]).getStyleAttributes().setLocked(false);
				}
			}
		}
		/** 计算合计行 */
		calFoot();
	}
	
	protected void kdtEntries_editValueChanged(KDTEditEvent e) throws Exception {
		int rowIndex = e.getRowIndex();
		int colIndex = e.getColIndex();
		IRow row = kdtEntries.getRow(rowIndex);
		String fieldName = this.kdtEntries.getColumnKey(colIndex);
		if (fieldName.equals("isQtyZero")) {
			operation4QtyZero(rowIndex, (Boolean)e.getValue());
		}
		if (fieldName.equals("isPresent")){
			if ((Boolean)e.getValue()){
				kdtEntries.getRow(rowIndex).getCell("price").getStyleAttributes().setBackground(Color.WHITE);
				kdtEntries.getRow(rowIndex).getCell("noTaxPrice").getStyleAttributes().setBackground(Color.WHITE);
				// Making a row present zeroes its tax-exclusive price, drops its discount, and
				// recalculates the row from price.
				row.getCell("noTaxPrice").setValue(BigDecimal.ZERO);
				row.getCell("discountType").setValue(DiscountModeEnum.NULL);
				
				algorithmForUI.calByPrice(rowIndex);
			}else{
				if (chkIsInTax.isSelected()) {
					kdtEntries.getRow(rowIndex).getCell("price").getStyleAttributes().setBackground(getDetailTable().getRequiredColor());		
				}else{
					kdtEntries.getRow(rowIndex).getCell("noTaxPrice").getStyleAttributes().setBackground(getDetailTable().getRequiredColor());	
				}

			}
		}
	}

	
	/**
	 * 当是否数量等于0为true时，数量、单价、折扣等清零并取消必录底色，否则单元格需要填写
	 */
	protected void operation4QtyZero(int rowIndex, boolean isQtyZero){
		IRow entryRow = getDetailTable().getRow(rowIndex);
		String[] needClearCol = {"qty", "baseQty", "noTaxPrice", "price", "actualPrice", "actualTaxPrice", "discountRate", "discountAmount", "discountAmountLocal"};
		if (isQtyZero){
			uiHelper.setFieldsZero(entryRow, needClearCol);
			entryRow.getCell("discountType").setValue(DiscountModeEnum.NULL);
		}
		boolean isInTax = chkIsInTax.isSelected();
		
		// Qty-zero rows lose the required colour on qty and both prices. Otherwise only the price
		// column for the current tax mode is marked.
		Color cellColor = isQtyZero?Color.WHITE:getDetailTable().getRequiredColor();
		entryRow.getCell("qty").getStyleAttributes().setBackground(cellColor);
		if (isQtyZero){
			entryRow.getCell("price").getStyleAttributes().setBackground(cellColor);
			entryRow.getCell("noTaxPrice").getStyleAttributes().setBackground(cellColor);
		}else if(isInTax) {
			entryRow.getCell("price").getStyleAttributes().setBackground(cellColor);
		}else{
			entryRow.getCell("noTaxPrice").getStyleAttributes().setBackground(cellColor);
		}
		setUI4QtyZero(entryRow, isQtyZero);
	}
	
	
	/**
	 * 根据是否数量等于0设置明细行单元格的锁定状态
	 */
	protected void setUI4QtyZero(IRow entryRow, boolean isQtyZero){
		// Discount cells are locked first. The later call unlocks them only when the row is not
		// qty-zero and has a non-NULL discount type.
		uiHelper.setLockCells(entryRow, new String[]{"discountAmount", "discountRate"}, true);
		List<String> needControlColNameList = new ArrayList<String>();
		needControlColNameList.add("qty");
		// Under BOTP, discountType is left out, so its lock state is not changed here.
		if (!isBotp)
		{
			needControlColNameList.add("discountType");
		}
		if (isQtyZero){
			needControlColNameList.add("noTaxPrice");
			needControlColNameList.add("price");
			needControlColNameList.add("discountAmount");
			needControlColNameList.add("discountRate");
		}else{
			boolean isInTax = chkIsInTax.isSelected();
			if (isInTax){
				needControlColNameList.add("price");
			}else{
				needControlColNameList.add("noTaxPrice");
			}
			DiscountModeEnum discountType = (DiscountModeEnum)entryRow.getCell("discountType").getValue();
			// The NULL default is written to the cell, but the local stays null, so discount cells
			// remain locked for this call.
			if (discountType==null){
				entryRow.getCell("discountType").setValue(DiscountModeEnum.NULL);
			}
			if(discountType!=null && !DiscountModeEnum.NULL.equals(discountType)){
				needControlColNameList.add("discountAmount");
				needControlColNameList.add("discountRate");
			}
		}
		String[] colNameArray = new String[needControlColNameList.size()];
		String[] needControlCol = needControlColNameList.toArray(colNameArray);
		uiHelper.setLockCells(entryRow, needControlCol, isQtyZero);

	}
	
	protected String[] getSumColNames() {
		return new String[] { "qty", "priceExcludingTax", "tax", "priceIncludingTax", "discountAmountLocal",
						"priceExcludingTaxLocal", "priceIncludingTaxLocal", "taxLocal",
						"discountAmount", "baseQty" };
	}
	private void calFoot() {
		String[] sumColNames = getSumColNames();
		if(sumColNames == null || sumColNames.length == 0) {
			return ;
		}
		BigDecimal[] sum = new BigDecimal[sumColNames.length];
		
		// The sums start inside the row loop. With no rows, every footer cell is set to null
		// rather than zero.
		for (int i = 0; i < kdtEntries.getRowCount(); i++) {
			for (int x = 0, y = sum.length; x < y; x++) {
				if (sum[x] == null) {
					sum[x] = BigDecimal.ZERO;
				}
				// Empty cells count as zero in the totals.
				sum[x] = sum[x].add(getBigDecimal4Cell(kdtEntries.getRow(i), sumColNames[x]));
			}
		}
		for (int i = 0, j = sumColNames.length; i < j; i++) {
			kdtEntries.getFootRow(0).getCell(sumColNames[i]).setValue(sum[i]);
		}
	}
	
	private BigDecimal calcPriceIncludingTax(IRow entryRow) {
		BigDecimal priceIncludingTax = BigDecimal.ZERO;
		BigDecimal qty = (BigDecimal) entryRow.getCell("qty").getValue();
		BigDecimal price = (BigDecimal) entryRow.getCell("price").getValue();
		if (qty != null && price != null) {
			priceIncludingTax = qty.multiply(price);
		}
		return priceIncludingTax;
	}
	
	private BigDecimal getBigDecimal4Cell(IRow row,String column) {
		BigDecimal value = (BigDecimal) (BigDecimal)row.getCell(column).getValue();
		return value == null ? BigDecimal.ZERO : value;
	}
	
	/**
	 * Tax-inclusive mode makes price required and keeps priceExcludingTax locked. Tax-exclusive
	 * mode does the reverse. For qty-zero or present rows the price locks are left as they are;
	 * only the background changes.
	 */
	protected void initIsInTax(boolean isSelected) {
		if (isSelected) {
			for (int i = 0; i < kdtEntries.getRowCount3(); i++) {
				boolean isPresent = (Boolean) kdtEntries.getRow(i).getCell("isPresent").getValue();
				kdtEntries.getRow(i).getCell("noTaxPrice").getStyleAttributes().setBackground(Color.WHITE);
				kdtEntries.getRow(i).getCell("price").getStyleAttributes().setBackground(getDetailTable().getRequiredColor());
				if (isPresent){
					kdtEntries.getRow(i).getCell("priceExcludingTax").getStyleAttributes().setLocked(true);
					kdtEntries.getRow(i).getCell("priceIncludingTax").getStyleAttributes().setLocked(true);
				}else{
					kdtEntries.getRow(i).getCell("priceExcludingTax").getStyleAttributes().setLocked(true);
					kdtEntries.getRow(i).getCell("priceIncludingTax").getStyleAttributes().setLocked(false);
				}
				if ((Boolean) kdtEntries.getRow(i).getCell("isQtyZero").getValue() || (Boolean)kdtEntries.getRow(i).getCell("isPresent").getValue()) {
					kdtEntries.getRow(i).getCell("price").getStyleAttributes().setBackground(Color.WHITE);
				} else {
					kdtEntries.getRow(i).getCell("noTaxPrice").getStyleAttributes().setLocked(true);
					kdtEntries.getRow(i).getCell("price").getStyleAttributes().setLocked(false);
				}
			}
		} else {
			for (int i = 0; i < kdtEntries.getRowCount3(); i++) {
				boolean isPresent = (Boolean) kdtEntries.getRow(i).getCell("isPresent").getValue();
				kdtEntries.getRow(i).getCell("priceExcludingTax").getStyleAttributes().setLocked(false);
				kdtEntries.getRow(i).getCell("priceIncludingTax").getStyleAttributes().setLocked(true);
				kdtEntries.getRow(i).getCell("price").getStyleAttributes().setBackground(Color.WHITE);
				kdtEntries.getRow(i).getCell("noTaxPrice").getStyleAttributes().setBackground(getDetailTable().getRequiredColor());
				if (isPresent){
					kdtEntries.getRow(i).getCell("priceExcludingTax").getStyleAttributes().setLocked(true);
					kdtEntries.getRow(i).getCell("priceIncludingTax").getStyleAttributes().setLocked(true);
				}else{
					kdtEntries.getRow(i).getCell("priceExcludingTax").getStyleAttributes().setLocked(false);
					kdtEntries.getRow(i).getCell("priceIncludingTax").getStyleAttributes().setLocked(true);
				}
				if ((Boolean) kdtEntries.getRow(i).getCell("isQtyZero").getValue() || (Boolean)kdtEntries.getRow(i).getCell("isPresent").getValue()) {
					kdtEntries.getRow(i).getCell("noTaxPrice").getStyleAttributes().setBackground(Color.WHITE);
				} else {
					kdtEntries.getRow(i).getCell("noTaxPrice").getStyleAttributes().setLocked(false);
					kdtEntries.getRow(i).getCell("price").getStyleAttributes().setLocked(true);
				}
			}
		}
	}
	
	/**
	 * 在插入行和添加行后，按是否含税重新设置单元格状态
	 */
	@Override
	protected void afterInsertLine(KDTable table, IObjectValue lineData) {
		initIsInTax(chkIsInTax.isSelected());
	}
	
	protected void afterAddLine(KDTable table, IObjectValue lineData) {
		initIsInTax(chkIsInTax.isSelected());
	}
	
	@Override
	protected void loadLineFields(KDTable table, IRow row, IObjectValue obj) {
		super.loadLineFields(table, row, obj);
		// Reapply the qty-zero lock state after the base class fills the row.
		this.setUI4QtyZero(row, (Boolean) row.getCell("isQtyZero").getValue());
	}
	
	protected void chkIsPurchaseInvoice_change(boolean isSelected, boolean isChange) {
		if (isSelected) {
			AsstActTypeInfo asstActTypeInfo = (AsstActTypeInfo) kdComAsstActType.getSelectedItem();
			// A purchase invoice always forces the common invoice type.
			comboInvoiceType.setSelectedItem(PayInvoiceTypeEnum.COMMONINVOICE);
			// If a supplier type is already selected on a user change, return early; customer
			// mailing and tax info are then kept.
			if (isChange && asstActTypeInfo != null && ("T_BD_Supplier".equalsIgnoreCase(asstActTypeInfo.getRealtionDataObject()))) {
				return;
			}
			if (isChange) {
				kdComAsstActType.setSelectedItem(setPrmtAsstActNameByRealtion("T_BD_Supplier"));
			}
		} else {
			// 切换为客户辅助账类型
			if (isChange) {
				kdComAsstActType.setSelectedItem(setPrmtAsstActNameByRealtion("T_BD_Customer"));
			}
		}
		if (isChange) {
			setCustomerMailingInfo(null);
			setCustomerTaxInfo(null);
		}
	}
	
	private void chkIsDiffTax_change(ItemEvent e, boolean isLoad) {
		boolean selected = this.chkIsDiffTax.isSelected();
		this.getDetailTable().getColumn("deductRow").getStyleAttributes().setLocked(!selected);
		// Deduction rows are cleared only when the user unticks the box, not while loading.
		if (!isLoad && !selected) {
			int size = this.kdtEntries.getRowCount();
			Object deductRowObj = null;
			for (int i = 0; i < size; i++) {
				deductRowObj = this.getDetailTable().getRow(i).getCell("deductRow").getValue();
				if (deductRowObj != null) {
					this.getDetailTable().getRow(i).getCell("deductRow").setValue(null);
				}
			}
		}
	}
	  
	protected void chkIsVehicle_change(ItemEvent e) throws BOSException {
	        // Any state change other than ItemEvent.DESELECTED (2) counts as selected.
	        boolean selected = e.getStateChange() != 2;
	        
	        // Detach the listener so the setSelected calls below do not re-enter this handler. It
	        // is attached again at the end.
	        chkIsVehicle.removeItemListener(isVehicleChange);
	        
	        // 表格中已有需清除的税收分类编码信息时，提示确认是否清除
			if (this.needClearTccInfo()) {
				int flag = MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource",
						"Msg_IsVehicle_Change"));
				// A result of 0 keeps the new state and clears the tax classification codes. Any
				// other result puts the checkbox back.
				if (flag == 0) {
					this.chkIsVehicle.setSelected(selected);
					this.clearTccInfo();
				} else {
					this.chkIsVehicle.setSelected(!selected);
				}
			}

			setChkIsPurchaseInvoiceEnabled();
			
			// The vehicle flag affects every row, so the product code is handled again for all
			// rows.
			for(int i=0;i<this.kdtEntries.getRowCount();i++){
				handleEntryProductCode(i);
			}
				
	        chkIsVehicle.addItemListener(isVehicleChange);        
	    }
	    
}

package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.ExchangeRateInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.scm.common.DiscountModeEnum;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqStatusEnum;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.CustomerTaxInfo;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.common.uihelper.SpecificInformationEditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Color;

import javax.swing.SwingConstants;

/**
 * Edit form for a make-invoice request. The header fields are bound to editData, and the lines are
 * shown in kdtEntries, which is also returned as the detail table.
 */
public class MakeInvoiceReqEditUI extends AbstractMakeInvoiceReqEditUI implements IPermSupport4EditUI,
		ISpecInfoEditUI {
	protected SpecificInformationEditUIHelper specInfoHelper = null;
	public static final Color FOOTROWCOLOR = new Color(252, 255, 206);
	protected ExchangeRateInfo erInfo = null;
	protected CurrencyInfo baseCurrencyInfo = null;
	private static final String[] PRICE_FIELD = { "price", "noTaxPrice", "actualPrice", "actualTaxPrice" };
	private static final String[] QTY_FIELD = { "qty" };
	private static final String[] BASEQTY_FIELD = { "baseQty" };
	private static final String[] DISCOUNTRATE_FIELD = { "discountRate" };
	private MakeInvoiceReqAlgorithmForUI algorithmForUI = null;

	protected boolean isBotp = false;

	/**
	 * Copies the form into editData. The sync-old-value flag stays true for the whole store,
	 * including afterStoreFields and reCalateSum, and is switched off only as the last step.
	 */
	@Override
	public void storeFields() {
		super.storeFields();
		editData.setSyncOldValue(true);
		// The bound editor can be a plain text field or a prompt box. A text field stores only the
		// name. A customer or supplier from the prompt stores its id, number and name. Any other
		// prompt value clears the name but leaves the id and number as they were.
		if (contAsstActName.getBoundEditor() instanceof KDTextField) {
			KDTextField asstActNameFiled = (KDTextField) contAsstActName.getBoundEditor();
			editData.setAsstActName(asstActNameFiled.getText());
		} else if(contAsstActName.getBoundEditor() instanceof KDBizPromptBox){
			Object curr = prmtAsstActName.getValue();
			if (curr != null && curr instanceof CustomerInfo) {
				CustomerInfo customerInfo = (CustomerInfo) curr;
				editData.setAsstActID(customerInfo.getId().toString());
				editData.setAsstActNumber(customerInfo.getNumber());
				editData.setAsstActName(customerInfo.getName());
			} else if (curr != null && curr instanceof SupplierInfo) {
				SupplierInfo supplierInfo = (SupplierInfo) curr;
				editData.setAsstActID(supplierInfo.getId().toString());
				editData.setAsstActNumber(supplierInfo.getNumber());
				editData.setAsstActName(supplierInfo.getName());
			} else {
				editData.setAsstActName(null);
			}
		}
		// A text field gives its text. A CustomerTaxInfo gives its receiving company name. Any
		// other value leaves the stored name unchanged.
		if (contRecOrgName.getBoundEditor() instanceof KDTextField) {
			KDTextField recOrgNameField = (KDTextField) contRecOrgName.getBoundEditor();
			editData.setRecOrgName(recOrgNameField.getText());
		} else if (prmtRecOrgName.getValue() instanceof CustomerTaxInfo) {
			CustomerTaxInfo info = (CustomerTaxInfo) prmtRecOrgName.getValue();
			editData.setRecOrgName(info.getRecCompanyName());
		}

		if (contDisInvoicer.getBoundEditor() instanceof KDTextField) {
			KDTextField disInvoicerField = (KDTextField) contDisInvoicer.getBoundEditor();
			editData.setDisInvoicer(disInvoicerField.getText());
		}
		if (contRecBillComName.getBoundEditor() instanceof KDTextField) {
			KDTextField recBillComNameField = (KDTextField) contRecBillComName.getBoundEditor();
			editData.setRecBillComName(recBillComNameField.getText());
		}
		IRow row = null;
		Object value = null;
		int size = kdtEntries.getRowCount();
		// Table row i is written to entry i, so the rows and editData.getEntries() must have the
		// same order and count.
		for (int i = 0; i < size; i++) {
			row = kdtEntries.getRow(i);
			value = row.getCell("taxClassificationCode").getValue();
			// Only a picked code object replaces the entry's code, using its merge code. Other
			// cell values leave the entry's code as already stored.
			if (value instanceof TaxClassificationCodeInfo) {
				TaxClassificationCodeInfo codeInfo = (TaxClassificationCodeInfo) value;
				editData.getEntries().get(i).setTaxClassificationCode(codeInfo.getMergeCode());
			}
			// With the different-tax box unchecked, deductrow is cleared on every entry.
			if (!chkIsDiffTax.isSelected()) {
				editData.getEntries().get(i).put("deductrow", null);
			}
		}
		afterStoreFields();
		reCalateSum();
		editData.setSyncOldValue(false);
	}

	/**
	 * An agent ID type that is empty or FilterCommonStatusEnum.NULL is stored as null rather than
	 * as the enum.
	 */
	protected void afterStoreFields() {
		if (comboAgentIDType.getSelectedItem() == null
				|| comboAgentIDType.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			editData.put("agentIDType", null);
		}
		specInfoHelper.storeFields();
	}

	/**
	 * Restores cell state for loaded lines. Every row gets operation4QtyZero, whether it holds a
	 * material, an expense item or neither.
	 */
	private void initLoadEntries() {

		MakeInvoiceReqEntryCollection entries = editData.getEntries();

		for (int i = 0; i < entries.size(); i++) {
			MakeInvoiceReqEntryInfo element = entries.get(i);
			MaterialInfo materialInfo = element.getMaterial();
			if (materialInfo != null) {
				// isInit is true here, so only the material number and name are refreshed. The
				// saved units, quantities and specs stay as loaded.
				initMaterial(i, materialInfo, true);
			}
			ExpenseTypeInfo expenseItemInfo = element.getExpenseItem();
			if (expenseItemInfo != null) {
				initExpenseItem(i, expenseItemInfo, true);
				// In a BOTP bill, expense-item rows keep the unit locked. The zero-quantity flag
				// stays editable for every expense-item row.
				if (isBotp) {
					kdtEntries.getRow(i).getCell("unit").getStyleAttributes().setLocked(true);
				}
				kdtEntries.getRow(i).getCell("isQtyZero").getStyleAttributes().setLocked(false);
			}
			operation4QtyZero(i, entries.get(i).isIsQtyZero());
			// 商品编码为空的时候该单元格可编辑
			if (element.getProductCode() == null) {
				kdtEntries.getRow(i).getCell("taxClassificationCode").getStyleAttributes().setLocked(false);
			} else {
				kdtEntries.getRow(i).getCell("taxClassificationCode").getStyleAttributes().setLocked(true);
			}

			// 如果是赠品 优惠方式、折扣率、折扣额、含税单价、不含税单价 设置为不可录入
			String[] lockCells = new String[] { "discountType", "discountRate", "discountAmount",
					"priceExcludingTax", "priceIncludingTax" };
			// The isPresent cell must hold a Boolean, because a null would fail on unboxing. New
			// rows get false from createNewDetailData.
			if ((Boolean) kdtEntries.getRow(i).getCell("isPresent").getValue()) {
				int s = lockCells.length;
				for (int a = 0; a < s; a++) {
					kdtEntries.getRow(i).getCell(lockCells[a]).getStyleAttributes().setLocked(true);
				}
			}

		}

	}

	/**
	 * With isInit false, as on a fresh pick, the specs and all three unit cells take the
	 * material's base unit, and precision and product code are redone. The expense item number is
	 * locked in both cases.
	 */
	private void initMaterial(int i, MaterialInfo materialInfo, boolean isInit) {
		IRow row = kdtEntries.getRow(i);
		// 先置空再赋值，使单元格重新取到当前物料
		row.getCell("materialNumber").setValue(null);
		row.getCell("materialNumber").setValue(materialInfo);
		// 物料名称
		row.getCell("materialName").setValue(materialInfo.getName());
		if (!isInit) {
			// 规格型号
			row.getCell("specs").setValue(materialInfo.getModel());
			// 单位

			row.getCell("unit").setValue(materialInfo.getBaseUnit());
			row.getCell("unitName").setValue(materialInfo.getBaseUnit());
			row.getCell("baseUnit").setValue(materialInfo.getBaseUnit());

			// The unit has just been set to the base unit, so the base quantity equals the
			// quantity at a 1:1 ratio.
			row.getCell("baseQty").setValue(row.getCell("qty").getValue());

			// 改变相关单元格精度
			changeCellPrecision(i);

			// 处理商品编码
			handleEntryProductCode(i);

		}

		// 费用项目名称
		row.getCell("expenseItemNumber").getStyleAttributes().setLocked(true);

	}

	/**
	 * Per-row precision from algorithmForUI, with one call for each field group. Quantity fields
	 * pass true as the first flag; price and discount-rate fields pass false.
	 */
	private void changeCellPrecision(int i) {
		IRow row = kdtEntries.getRow(i);
		SCMClientUtils.changeCellPrecision(row, QTY_FIELD, algorithmForUI.getQtyPrecision(i), true, false);
		SCMClientUtils.changeCellPrecision(row, BASEQTY_FIELD, algorithmForUI.getBaseQtyPrecision(i), true, false);
		SCMClientUtils.changeCellPrecision(row, PRICE_FIELD, algorithmForUI.getPricePrecision(i), false, false);
		SCMClientUtils.changeCellPrecision(row, DISCOUNTRATE_FIELD, algorithmForUI.getDiscountRatePrecision(i), false,
				false);
	}

	/**
	 * 添加合计行
	 * 
	 * @param table
	 */
	@Override
	protected void appendFootRow(KDTable table) {
		super.appendFootRow(table);
		if (getDetailTable() != null) {
			KDTFootManager footRowManager = getDetailTable().getFootManager();

			IRow totolRow;

			// The first call builds the foot manager and its single total row at index 0. Later
			// calls reuse row 0 instead of adding another.
			if (footRowManager == null) {
				// 给kdtXXEntries建立一个FootManager，并且露出合并汇总行
				String total = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Total");
				footRowManager = new KDTFootManager(getDetailTable());
				footRowManager.addFootView();
				getDetailTable().setFootManager(footRowManager);
				totolRow = footRowManager.addFootRow(0);

				totolRow.getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.getAlignment("right"));
				totolRow.getStyleAttributes().setBackground(FOOTROWCOLOR);
				getDetailTable().getIndexColumn().setWidthAdjustMode((short) 1);
				getDetailTable().getIndexColumn().setWidth(30);
				footRowManager.addIndexText(0, total);
			} else {
				totolRow = footRowManager.getFootRow(0);
			}
			// Without a total row, calFoot is skipped. When there is no detail table at all,
			// calFoot still runs.
			if (totolRow == null) {
				return;
			}
			String[] colNames = getSumColNames();
			for (int i = 0; i < colNames.length; i++) {
				if (totolRow.getCell(colNames[i]) != null) {
					// Thousands separators, at least one integer digit and up to ten decimals
					// without trailing zeros. For example, 1234567.125 shows as 1,234,567.125 and
					// 5 shows as 5.
					totolRow.getCell(colNames[i]).getStyleAttributes().setNumberFormat("###,##0.##########");
				}
			}
		}
		calFoot();
	}

	/**
	 * 设置按钮状态
	 */
	private void initDataButton() {
		// 设置汇率的可编辑与显示精度
		CurrencyInfo currencyInfo = (CurrencyInfo) prmtCurrency.getValue();
		if (currencyInfo != null) {
			// The rate is editable only for a currency other than the base currency and outside
			// BOTP. baseCurrencyInfo must be set whenever a currency is chosen. With no currency,
			// the enabled state is left unchanged.
			txtExchangeRate.setEnabled(!currencyInfo.getId().equals(baseCurrencyInfo.getId()) && !isBotp);
		}
		// Without an exchange-rate record, the display falls back to 2 decimals.
		if (erInfo != null) {
			txtExchangeRate.setPrecision(erInfo.getPrecision());
		} else {
			txtExchangeRate.setPrecision(2);
		}
		MakeInvoiceReqStatusEnum status = editData.getStatus();

		actionAudit.setEnabled(MakeInvoiceReqStatusEnum.SUBMITED.equals(status));// 已提交
		actionUnAudit.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		// In a new bill the remove action keeps whatever state it already had.
		if (!OprtState.ADDNEW.equals(getOprtState())) {
			actionRemove.setEnabled(!MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		}

		btnPrint.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		btnPrintPreview.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		menuItemPrint.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		menuItemPrintPreview.setEnabled(!OprtState.ADDNEW.equals(getOprtState()));
		btnInvoice.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		btnVolumnInvoice.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		btnInvoiceReq.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		btnInvoicePrint.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		kDMenu1.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		menuOneKeyVolInvoice.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		kDMenu2.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		kDMenu3.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核
		actionDelete.setEnabled(MakeInvoiceReqStatusEnum.AUDITED.equals(status));// 已审核

		// 单据状态为已保存、已提交的情况下，编辑可用
		if (OprtState.VIEW.equals(getOprtState())) {
			actionEdit.setEnabled(MakeInvoiceReqStatusEnum.TEMPSTROE.equals(status) // 已保存
					|| MakeInvoiceReqStatusEnum.SUBMITED.equals(status));// 已提交

			actionCreateFrom.setEnabled(false);
			actionAddLine.setEnabled(false);
			actionInsertLine.setEnabled(false);
			actionRemoveLine.setEnabled(false);
			actionRefresh.setEnabled(true);
			// 扫描上传按钮根据状态处理
			actionInvoiceScan.setEnabled(true);
		} else {
			actionEdit.setEnabled(false);
			actionCreateFrom.setEnabled(true);
			actionRefresh.setEnabled(false);
			// 扫描上传按钮根据状态处理
			actionInvoiceScan.setEnabled(false);
		}
		// 追溯处理
		if ("ADDNEW".equals(getOprtState())) {
			btnTraceUp.setEnabled(false);
			btnTraceDown.setEnabled(false);
			menuItemTraceUp.setEnabled(false);
			menuItemTraceDown.setEnabled(false);
		} else {
			btnTraceUp.setEnabled(true);
			btnTraceDown.setEnabled(true);
			menuItemTraceUp.setEnabled(true);
			menuItemTraceDown.setEnabled(true);
		}

		// 单据状态为已保存时保存按钮可用
		actionSave.setEnabled(MakeInvoiceReqStatusEnum.TEMPSTROE.equals(status)); // 已保存

		// 计量按钮
		actionComputeQty.setEnabled(!"VIEW".equals(getOprtState()));
		// 是否计算按钮默认只显示计算按钮
		btnComputeQty.setVisible(true);
		// Only the compute button shows at first. The cancel variant stays hidden until something
		// else reveals it.
		btnCancelComputeQty.setVisible(false);
		menuItemComputeQty.setVisible(true);
		menuItemCancelComputeQty.setVisible(false);
	}

	/**
	 * 界面初始化
	 */
	private void initBillHeader() {

		EntityViewInfo eview = new EntityViewInfo();
		FilterInfo fi = new FilterInfo();

		// The currency prompt lists only currencies whose deletedStatus is not 2.
		fi.getFilterItems().add(new FilterItemInfo("deletedStatus", new Integer(2), CompareType.NOTEQUALS));
		eview.setFilter(fi);
		prmtCurrency.setEntityViewInfo(eview);

		initDisInvoicerF7();

		txtExchangeRate.setHorizontalAlignment(SwingConstants.RIGHT);

		txtPriceExcludingTax.setHorizontalAlignment(SwingConstants.RIGHT);
		txtTax.setHorizontalAlignment(SwingConstants.RIGHT);
		txtPriceIncludingTax.setHorizontalAlignment(SwingConstants.RIGHT);

		txtExchangeRate.setRemoveingZeroInDispaly(false);
		txtExchangeRate.setNegatived(false);
		txtPriceExcludingTax.setRemoveingZeroInDispaly(false);
		txtTax.setRemoveingZeroInDispaly(false);
		txtPriceIncludingTax.setRemoveingZeroInDispaly(false);

		prmtRecOrgName.setCommitParser(null);
		prmtDisInvoicer.setCommitParser(null);
		prmtRecBillComName.setCommitParser(null);

	}

	@Override
	protected void initWorkButton() {
		super.initWorkButton();

		// 审核作废按钮
		btnAudit.setIcon(EASResource.getIcon("imgTbtn_auditing"));
		menuItemAudit.setIcon(EASResource.getIcon("imgTbtn_auditing"));
		btnUnAudit.setIcon(EASResource.getIcon("imgTbtn_fauditing"));
		menuItemUnAudit.setIcon(EASResource.getIcon("imgTbtn_fauditing"));
		btnDelete.setIcon(EASResource.getIcon("imgTbtn_blankout"));
		menuItemDelete.setIcon(EASResource.getIcon("imgTbtn_blankout"));
		// 开票按钮
		btnInvoice.removeAllAssistButton();
		btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_vat));
		btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_gen));
		btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_EleSpe));
		btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_Electric));
		// 数电普票与数电专票
		btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_DigElec));
		btnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_inv_DigElecSpe));

		btnVolumnInvoice.removeAllAssistButton();
		btnVolumnInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menu_volInv_gen));
		btnInvoiceReq.removeAllAssistButton();
		btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_vat));
		btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_gen));
		btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_EleSpe));
		btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_Electric));
		// 数电普票与数电专票
		btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_DigElec));
		btnInvoiceReq.addAssistMenuItem(IMUtils.cloneMenuItem(menu_req_DigElecSpe));

		btnInvoice.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
		menu_inv_vat.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
		menu_inv_gen.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
		menu_inv_EleSpe.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
		menu_inv_Electric.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
		// 数电普票与数电专票
		menu_inv_DigElec.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
		menu_inv_DigElecSpe.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
		kDMenu1.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));

		btnVolumnInvoice.setIcon(EASResource.getIcon("imgTbtn_dengzsetting"));
		menu_volInv_gen.setIcon(EASResource.getIcon("imgTbtn_dengzsetting"));
		menuOneKeyVolInvoice.setIcon(EASResource.getIcon("imgTbtn_dengzsetting"));

		btnInvoiceReq.setIcon(EASResource.getIcon("imgTbtn_adduction"));
		menu_req_vat.setIcon(EASResource.getIcon("imgTbtn_adduction"));
		menu_req_gen.setIcon(EASResource.getIcon("imgTbtn_adduction"));
		menu_req_EleSpe.setIcon(EASResource.getIcon("imgTbtn_adduction"));
		menu_req_Electric.setIcon(EASResource.getIcon("imgTbtn_adduction"));
		// 数电普票与数电专票
		menu_req_DigElec.setIcon(EASResource.getIcon("imgTbtn_adduction"));
		menu_req_DigElecSpe.setIcon(EASResource.getIcon("imgTbtn_adduction"));
		kDMenu2.setIcon(EASResource.getIcon("imgTbtn_adduction"));

		btnInvoicePrint.setIcon(EASResource.getIcon("imgTbtn_print"));
		btnInvoicePrint.removeAllAssistButton();
		menu_printList.setIcon(EASResource.getIcon("imgTbtn_print"));
		btnInvoicePrint.addAssistMenuItem(IMUtils.cloneMenuItem(menu_printList));
		menu_printInvoice.setIcon(EASResource.getIcon("imgTbtn_print"));
		menuRePrint.setIcon(EASResource.getIcon("imgTbtn_printcontinue"));
		btnInvoicePrint.addAssistMenuItem(IMUtils.cloneMenuItem(menuRePrint));
		kDMenu3.setIcon(EASResource.getIcon("imgTbtn_print"));
		btnRefresh.setIcon(EASResource.getIcon("imgTbtn_refresh"));

	}

	/**
	 * Every new line starts with zero tax, discount rate and discount amount,
	 * DiscountModeEnum.NULL as the discount type, and both flags false. None of these cells starts
	 * out null.
	 */
	protected IObjectValue createNewDetailData(KDTable table) {
		MakeInvoiceReqEntryInfo info = new MakeInvoiceReqEntryInfo();
		info.setTaxRate(IMConstant.BIGDECIMAL_ZERO);
		// 优惠方式的默认值
		info.setDiscountType(DiscountModeEnum.NULL);
		// 折扣率的默认值
		info.setDiscountRate(IMConstant.BIGDECIMAL_ZERO);
		// 折扣额的默认值
		info.setDiscountAmount(IMConstant.BIGDECIMAL_ZERO);
		// 0数量的默认值
		info.setIsQtyZero(false);
		// 是否赠品默认值
		info.setIsPresent(false);
		return info;
	}

	@Override
	public KDTable getDetailTable() {
		return kdtEntries;
	}

}

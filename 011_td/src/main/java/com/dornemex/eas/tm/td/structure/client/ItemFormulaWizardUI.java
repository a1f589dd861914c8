/*
 * Lets the user bind the active spreadsheet cell to a tax item formula by choosing a report sheet,
 * a row item, a column item and a value type. On load it reads the sheet, spread manager and
 * edited object from the UI context. It then parses any formula already stored on the cell under
 * "TAXITEM" to prefill the pickers, and filters the sheet picker by the edited object's tax type
 * and record type. The row and column pickers rebuild their selector from the chosen sheet each
 * time they open, and changing the sheet clears both. OK checks required fields and checks that
 * the sheet/row/column key is not already bound to another cell in the book. It then writes a new
 * formula object onto the cell, and isCanceled records whether Cancel or OK ran last.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.fi.newrpt.client.designer.SpreadManager;
import com.dornemex.eas.fi.rpt.excelformula.ExcelFormulaPaserHelper;
import com.dornemex.eas.fi.rpt.excelformula.expr.Expression;
import com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.StringExpr;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum;
import com.dornemex.eas.tm.td.structure.TaxItemFormulaFacadeFactory;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.TaxValueTypeEnum;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.tm.td.structure.utils.TaxItemFormula;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class ItemFormulaWizardUI extends AbstractItemFormulaWizardUI {
	private static final Logger logger = CoreUIObject.getLogger(ItemFormulaWizardUI.class);

	/**
	 * Sheet that holds the cell being edited; its active cell range at load time becomes the
	 * target cell.
	 */
	private Sheet rptSheet = null;
	/**
	 * Object being designed; only TaxReportTemplateInfo or TaxDraftRecordInfo gets a sheet filter
	 * in setF7Filter.
	 */
	private IObjectValue editData = null;

	private SpreadManager spreadManager = null;
	/**
	 * Captured once in initContext, so later selection changes in the sheet do not change which
	 * cell OK writes to.
	 */
	private Range cellRange = null;

	private DataChangeListener reportSheetChangeListener = null;

	/**
	 * 是否已取消，取消时不执行OK的动作
	 */
	private boolean isCanceled = false;

	public ItemFormulaWizardUI() throws Exception {
		super();
	}

	@Override
	protected void initListener() {
		// Events whose new and old values are equal are skipped, and exceptions go to
		// handleException instead of escaping the event dispatch.
		this.reportSheetChangeListener = new DataChangeListener() {
			public void dataChanged(DataChangeEvent e) {
				if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) {
					return;
				}
				try {
					reportSheet_dataChanged(e);
				} catch (Exception ex) {
					handleException(ex);
				}
			}
		};
		this.prmtReportSheet.addDataChangeListener(reportSheetChangeListener);
	}

	/**
	 * Items belong to a sheet, so both item pickers are cleared here; otherwise items from the
	 * previous sheet would stay selected.
	 */
	protected void reportSheet_dataChanged(final DataChangeEvent e) throws Exception {
		if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) {
			return;
		}
		this.prmtReportRowItem.setValue(null);
		this.prmtReportColumnItem.setValue(null);
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		afterLoad();
	}

	/**
	 * Order matters: initContext must run first because initParamaters reads cellRange and
	 * setF7Filter reads editData.
	 */
	protected void afterLoad() throws Exception {
		initContext();
		initParamaters();
		initControl();
		setF7Filter();
	}

	/**
	 * description 初始化上下文
	 */
	protected void initContext() {
		// The context must contain "rptSheet"; if it is missing, getActiveCellRange below fails
		// with a NullPointerException.
		this.rptSheet = (Sheet) this.getUIContext().get("rptSheet");
		this.spreadManager = (SpreadManager) this.getUIContext().get("spreadManager");
		this.editData = (IObjectValue) this.getUIContext().get("editData");
		this.cellRange = this.rptSheet.getActiveCellRange();
	}

	/**
	 * description 初始化参数
	 * 
	 * @throws Exception
	 */
	protected void initParamaters() throws Exception {
		// A null result means the cell has no item yet, and the pickers stay empty.
		TaxItemFormula itemFormula = (TaxItemFormula) this.cellRange.getUserObject("TAXITEM");
		if (itemFormula != null) {
			String formula = itemFormula.toString();
			FunctionExpr function = null;

			if (!StringUtils.isEmpty(formula)) {
				// Only a function-call expression is used; any other parse result leaves the
				// pickers empty.
				Expression exp = ExcelFormulaPaserHelper.parse(formula);
				if ((exp instanceof FunctionExpr))
					function = (FunctionExpr) exp;
			}
			if (function != null) {
				// A string argument contributes its value field, and any other argument
				// contributes its toString text, in argument order.
				String[] params = new String[function.parameters.size()];
				for (int i = 0; i < function.parameters.size(); i++) {
					Expression e = (Expression) function.parameters.get(i);
					if (((Object) e instanceof StringExpr))
						params[i] = ((StringExpr) (Object) e).value;
					else {
						params[i] = e.toString();
					}
				}
				// The remote call must return sheet, row item, column item and value type at
				// indices 0 to 3; the casts below depend on that order.
				List paramList = TaxItemFormulaFacadeFactory.getRemoteInstance().loadItemParamaters(params);
				TaxReportSheetInfo sheetInfo = (TaxReportSheetInfo) paramList.get(0);
				TaxReportItemInfo rowItemInfo = (TaxReportItemInfo) paramList.get(1);
				TaxReportItemInfo columnItemInfo = (TaxReportItemInfo) paramList.get(2);
				TaxValueTypeEnum valueType = (TaxValueTypeEnum) paramList.get(3);

				// The sheet is set before the row and column items, so if the sheet listener is
				// already registered, its clearing happens before the items are filled.
				this.prmtReportSheet.setValue(sheetInfo);
				this.prmtReportRowItem.setValue(rowItemInfo);
				this.prmtReportColumnItem.setValue(columnItemInfo);
				this.cbDataType.setSelectedItem(valueType);
			}
		}
	}

	/**
	 * Restricts the sheet picker to sheets with the edited object's tax type and record type and
	 * state "2"; both branches build the same filter from different types, and any other editData
	 * leaves the picker unfiltered.
	 */
	protected void setF7Filter() {
		if ((this.editData instanceof TaxReportTemplateInfo)) {
			TaxReportTemplateInfo templateInfo = (TaxReportTemplateInfo) this.editData;
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("taxType.id", templateInfo.getTaxType().getId(), CompareType.EQUALS));
			filter.getFilterItems().add(
					new FilterItemInfo("recordType", Integer.valueOf(templateInfo.getRecordType().getValue()),
							CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("state", "2", CompareType.EQUALS));
			view.setFilter(filter);
			this.prmtReportSheet.setEntityViewInfo(view);
		} else if ((this.editData instanceof TaxDraftRecordInfo)) {
			TaxDraftRecordInfo reportInfo = (TaxDraftRecordInfo) this.editData;
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("taxType.id", reportInfo.getTaxType().getId(), CompareType.EQUALS));
			filter.getFilterItems().add(
					new FilterItemInfo("recordType", Integer.valueOf(reportInfo.getRecordType().getValue()),
							CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("state", "2", CompareType.EQUALS));
			view.setFilter(filter);
			this.prmtReportSheet.setEntityViewInfo(view);
		}
	}

	protected void initControl() {
		this.prmtReportSheet.setHistoryRecordEnabled(false);
		this.prmtReportRowItem.setHistoryRecordEnabled(false);
		this.prmtReportColumnItem.setHistoryRecordEnabled(false);

		initItemF7(this.prmtReportRowItem);
		initItemF7(this.prmtReportColumnItem);
	}

	/**
	 * Item pickers cannot be typed into, and their selector is built anew on every open from the
	 * currently chosen sheet.
	 */
	protected void initItemF7(final KDBizPromptBox box) {
		box.setEditable(false);
		box.setRefresh(false);

		box.addSelectorListener(new SelectorListener() {

			public void willShow(SelectorEvent e) {
				KDPromptBox f7Box = (KDPromptBox) e.getSource();
				TaxReportSheetInfo sheetInfo = (TaxReportSheetInfo) ItemFormulaWizardUI.this.prmtReportSheet
						.getValue();

				// Without a sheet, the user is prompted, focus moves to the sheet picker, and
				// SysUtil.abort is called to stop the open.
				if (sheetInfo == null) {
					MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource",
							"INPUTREPORTSHEET", TDUtils.getLocale()));
					ItemFormulaWizardUI.this.prmtReportSheet.requestFocus();
					SysUtil.abort();
				}
				ReportItemDimensionEnum itemDimension = null;
				ArrayList rptItemSelected = new ArrayList();
				// The current value is passed so the selector can show it as already selected.
				if (f7Box.getValue() != null) {
					rptItemSelected.add(f7Box.getValue());
				}
				// The dimension is chosen by component name; a box with any other name gets a null
				// dimension.
				if (f7Box.getName().equals("prmtReportRowItem")) {
					itemDimension = ReportItemDimensionEnum.ROW;
				} else if (f7Box.getName().equals("prmtReportColumnItem")) {
					itemDimension = ReportItemDimensionEnum.COLUMN;
				}

				TaxReportItemSelector selector = new TaxReportItemSelector(sheetInfo, itemDimension, rptItemSelected);
				selector.setEnabledMultiSelection(false);
				f7Box.setSelector(selector);
			}
		});
		box.addPreChangeListener(new PreChangeListener() {
			public void preChange(PreChangeEvent e) {
				KDPromptBox f7Box = (KDPromptBox) e.getSource();
				// Sets result 1 for every pending change, with no check on the new value.
				e.setResult(1);
			}
		});
	}

	/**
	 * Builds one message naming each missing field, joined by "、" with the NotNull text appended;
	 * for example, a missing sheet and column give the sheet label, "、", the column label, then
	 * NotNull. The uniqueness check runs only when all three values are present, because it
	 * dereferences them.
	 */
	protected void checkRequiredFields() {
		StringBuffer sb = new StringBuffer();
		if (this.prmtReportSheet.getValue() == null) {
			sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ReportSheet",
					TDUtils.getLocale()));
		}
		if (this.prmtReportRowItem.getValue() == null) {
			if (sb.length() > 0)
				sb.append("、");
			sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "RowItem",
					TDUtils.getLocale()));
		}
		if (this.prmtReportColumnItem.getValue() == null) {
			if (sb.length() > 0)
				sb.append("、");
			sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ColumnItem",
					TDUtils.getLocale()));
		}

		if (sb.length() > 0) {
			sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "NotNull",
					TDUtils.getLocale()));
			MsgBox.showInfo(sb.toString());
			SysUtil.abort();
		}
		checkItemFormulaUnique();
	}

	private void checkItemFormulaUnique() {
		TaxReportSheetInfo sheetInfo = (TaxReportSheetInfo) this.prmtReportSheet.getValue();
		TaxReportItemInfo rowItem = (TaxReportItemInfo) this.prmtReportRowItem.getValue();
		TaxReportItemInfo columnItem = (TaxReportItemInfo) this.prmtReportColumnItem.getValue();

		// Existing formulas in the whole book, looked up by a key of sheet, row and column numbers
		// joined by "_"; for example, sheet S1, row R2 and column C3 give "S1_R2_C3".
		Map itemData = StructureUtils.getItemformulaByBook(this.spreadManager.getSpreadContainer().getBook());
		StringBuffer key = new StringBuffer();

		StringBuffer sb = new StringBuffer();

		key.setLength(0);

		key.append(sheetInfo.getNumber()).append("_");
		key.append(rowItem.getNumber()).append("_");
		key.append(columnItem.getNumber());
		TaxItemFormula itemFormula = (TaxItemFormula) itemData.get(key.toString());

		String location = StructureUtils.getCellLocation(this.rptSheet, this.cellRange);
		// A match at this same location is the cell being re-edited and is allowed; only a match
		// at a different cell is reported.
		if ((itemFormula != null) && (!location.equals(itemFormula.getLocation()))) {
			sb.append(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource",
					"ItemFormulaSaveError", TDUtils.getLocale(),
					new Object[] { rowItem.getNumber() + "_" + columnItem.getNumber() }));
		}

		if (sb.length() > 0) {
			String error = TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource",
					"BatchSaveItemFormulaError", TDUtils.getLocale());
			String errorDetail = sb.toString();
			MsgBox.showDetailAndOK(this, error, errorDetail, 8188);
			SysUtil.abort();
		}
	}

	@Override
	public void actionOK_actionPerformed(ActionEvent e) throws Exception {
		// When validation calls SysUtil.abort, the steps below that write the formula are not
		// reached.
		checkRequiredFields();

		TaxReportSheetInfo sheetInfo = (TaxReportSheetInfo) this.prmtReportSheet.getValue();
		TaxReportItemInfo rowItemInfo = (TaxReportItemInfo) this.prmtReportRowItem.getValue();
		TaxReportItemInfo columnItemInfo = (TaxReportItemInfo) this.prmtReportColumnItem.getValue();
		TaxValueTypeEnum valueType = (TaxValueTypeEnum) this.cbDataType.getSelectedItem();

		String itemFormula = StructureUtils.constructFormula(sheetInfo, rowItemInfo, columnItemInfo, valueType);

		// Replaces the cell's formula object, and the repaint makes the spread show the change.
		this.cellRange.setUserObject("TAXITEM", new TaxItemFormula(itemFormula));
		this.spreadManager.getSpreadContainer().repaint();

		// Reset to false so a caller that reads isCanceled after the window closes sees that OK
		// completed.
		this.isCanceled = false;

		destroyWindow();
	}

	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		this.isCanceled = true;

		// Cancel closes the window without touching the cell's formula.
		getUIWindow().close();
	}

	/**
	 * True only after Cancel; it stays false before any action and after OK.
	 */
	public boolean isCanceled() {
		return this.isCanceled;
	}
}

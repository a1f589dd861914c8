/*
 * Edits a ledger formula anchored at one cell of a report sheet and writes it back into that
 * sheet. onLoad reads the sheet, spread manager, edited object and template type from the UI
 * context. It then decides whether the active cell belongs to an existing formula, which means
 * modify mode with stored parameters, or starts a new formula at that cell. It fills the controls
 * and only then attaches the change listeners. The picker handlers share tempAccount, tempTaxType,
 * entryList and the column table, and they clear or revert them when the user switches
 * configuration. On OK the controls are validated and copied into formulaParams, overlap with
 * other formulas is rejected, and the result is either stored in a template cell or calculated
 * into a report.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.excel.impl.facade.rangesel.RangeSelector;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ObjectNotFoundException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.newrpt.client.designer.SpreadManager;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.FormulaFacadeFactory;
import com.dornemex.eas.tm.td.FormulaTypeEnum;
import com.dornemex.eas.tm.td.SortTypeEnum;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.eas.tm.td.account.formula.AccountFormulaCalculateService;
import com.dornemex.eas.tm.td.account.formula.AccountFormulaColumnParams;
import com.dornemex.eas.tm.td.account.formula.AccountFormulaParams;
import com.dornemex.eas.tm.td.account.formula.FormulaHelper;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.client.FormulaWizardUI;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.est.RealEstateGroupFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.structure.TaxOtherReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.utils.Location;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

public class AccountFormulaUI extends AbstractAccountFormulaUI {
	private static final Logger logger = CoreUIObject.getLogger(AccountFormulaUI.class);
	/**
	 * Sheet taken from the UI context under "rptSheet"; base points are read from it, the active
	 * cell is read from it, and the OK action saves or calculates into it.
	 */
	private Sheet rptSheet = null;
	private SpreadManager spreadManager = null;
	/**
	 * Report or template object from the context; its runtime type decides whether preview is
	 * refused and whether OK saves the formula or calculates it.
	 */
	private IObjectValue editData = null;
	/**
	 * When not null, checkRequiredFields requires a tax type; the value "OtherTemplate" also marks
	 * the tax type picker as required.
	 */
	private String templateType = null;
	/**
	 * SQL text and mask produced by the FormulaWizardUI filter; they persist between dialog
	 * openings so FormulaHelper.getFilterInfo can rebuild the previous filter.
	 */
	private String formula = null;
	private String formulaMask = null;
	/**
	 * Anchor cell of the formula, with x as column and y as row; the existing anchor in modify
	 * mode, otherwise the active cell.
	 */
	private Point basePoint = null;
	private boolean isModify = false;
	/**
	 * Modify mode replaces this with the parameters read from the anchor cell; buildFormulaParams
	 * then writes into this same instance, so stored row and column counters survive editing.
	 */
	private AccountFormulaParams formulaParams = new AccountFormulaParams();
	/**
	 * Anchors of the formulas already on the sheet; used to detect modify mode and to test for
	 * overlapping areas.
	 */
	private ArrayList basePointList = new ArrayList();

	/**
	 * Column entries last drawn into tblMain; the mode toggles rebuild it from the table first so
	 * edits made in cells are kept.
	 */
	private List<AccountConfigEntryInfo> entryList = new ArrayList<AccountConfigEntryInfo>();

	/**
	 * The listener instances are kept in fields so removeListener can detach exactly the ones
	 * initListeners attached.
	 */
	private ChangeListener isSumForumlaChange = null;

	private ChangeListener isColumnMatchChange = null;

	private KDTEditAdapter tblMainTableChange = null;

	private DataChangeListener prmtAccountListener = null;

	private DataChangeListener prmtTaxTypeListener = null;

	private ItemListener isGroupListener = null;

	private ItemListener isSumListener = null;

	/**
	 * Created in initSelectedRange; its text is the analysis range, e.g. "Sheet1!A1:C5".
	 */
	private RangeSelector rangeChooser = null;

	/**
	 * Last accepted picker value; a new value with a different id counts as a real switch and may
	 * need confirmation.
	 */
	private AccountConfigInfo tempAccount = null;

	private TaxItemTypeInfo tempTaxType = null;

	public AccountFormulaUI() throws Exception {
		super();
	}

	/**
	 * Listeners are detached around super.loadFields so value changes made there do not run the
	 * confirm-and-clear handlers, then reattached and the account filter is rebuilt from the
	 * current tax type.
	 */
	public void loadFields() {
		removeListener();
		super.loadFields();
		initListeners();
		initFilter();
	}

	private void initFilter() {
		initAccountFilter();
	}

	/**
	 * Each listener field stays null until initListeners first runs, so the first call detaches
	 * nothing.
	 */
	private void removeListener() {
		if (isSumForumlaChange != null)
			cbxIsSumFormula.removeChangeListener(isSumForumlaChange);
		if (isColumnMatchChange != null)
			cbxColumnMatch.removeChangeListener(isColumnMatchChange);
		if (tblMainTableChange != null) {
			tblMain.removeKDTEditListener(tblMainTableChange);
		}
		if (prmtAccountListener != null)
			prmtAccount.removeDataChangeListener(prmtAccountListener);
		if (prmtTaxTypeListener != null)
			prmtTaxType.removeDataChangeListener(prmtTaxTypeListener);
	}

	/**
	 * Listeners are created once and reused; paired with removeListener, each control keeps a
	 * single registration no matter how often loadFields runs.
	 */
	private void initListeners() {
		if (isSumForumlaChange == null) {
			isSumForumlaChange = new ChangeListener() {
				public void stateChanged(ChangeEvent event) {
					sumForumlaChange();
				}
			};
		}
		cbxIsSumFormula.addChangeListener(isSumForumlaChange);

		if (isColumnMatchChange == null) {
			isColumnMatchChange = new ChangeListener() {
				public void stateChanged(ChangeEvent event) {
					columnMatchChange();
				}
			};
		}
		cbxColumnMatch.addChangeListener(isColumnMatchChange);

		if (tblMainTableChange == null) {
			tblMainTableChange = new KDTEditAdapter() {
				public void editStopped(KDTEditEvent e) {
					try {
						// Exceptions from the edit hook go to handUIException instead of escaping
						// the table event.
						tblMain_editStopped(e);
					} catch (Exception ex) {
						handUIException(ex);
					}
				}
			};
		}
		tblMain.addKDTEditListener(tblMainTableChange);

		if (prmtAccountListener == null) {
			prmtAccountListener = new DataChangeListener() {

				public void dataChanged(DataChangeEvent eventObj) {
					account_dataChanged(eventObj);
				}
			};
		}
		prmtAccount.addDataChangeListener(prmtAccountListener);

		if (prmtTaxTypeListener == null) {
			prmtTaxTypeListener = new DataChangeListener() {

				public void dataChanged(DataChangeEvent eventObj) {
					taxType_dataChanged(eventObj);
				}
			};
		}
		prmtTaxType.addDataChangeListener(prmtTaxTypeListener);
	}

	/**
	 * An empty value and an unchanged value are ignored. The user is prompted only when a previous
	 * account was accepted, its id differs from the new one, and there is entry content. Choosing
	 * the first option clears the tax type and the entries; otherwise the old value is restored
	 * and SysUtil.abort stops processing. The very first selection never prompts.
	 */
	private void account_dataChanged(DataChangeEvent e) {
		if (prmtAccount.getValue() == null)
			return;
		if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue()))
			return;
		AccountConfigInfo account = (AccountConfigInfo) prmtAccount.getValue();
		if (tempAccount != null && !tempAccount.getId().equals(account.getId())) {
			if (hasVolidEntry()) {
				int flag = MsgBox.showConfirm2(this, "切换台账配置，配置内容将会被清空，是否确认切换");
				if (flag == 0) {
					prmtTaxType.setValue(null);
					clearEntry();
				} else {
					prmtAccount.setValue(e.getOldValue());
					SysUtil.abort();
				}
			}
		}
		// Recorded only after the change is accepted; the abort path leaves the previous value in
		// place.
		tempAccount = (AccountConfigInfo) prmtAccount.getValue();
	}

	/**
	 * Clearing the tax type only widens the account filter. On a real switch the user is prompted
	 * if there are entries or an account is chosen, because the account filter depends on the tax
	 * type. setDataNoNotify avoids re-running the change handlers while the account is emptied or
	 * the old tax type restored.
	 */
	private void taxType_dataChanged(DataChangeEvent e) {
		if (prmtTaxType.getValue() == null) {
			initAccountFilter();
			return;
		}
		if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue()))
			return;
		TaxItemTypeInfo taxType = (TaxItemTypeInfo) prmtTaxType.getValue();
		if (tempTaxType != null && !tempTaxType.getId().equals(taxType.getId()))
			if ((hasVolidEntry()) || (prmtAccount.getValue() != null)) {
				int flag = MsgBox.showConfirm2(this, "税种改变，配置内容将会被清空，是否确认改变");
				if (flag == 0) {
					clearEntry();
					prmtAccount.setDataNoNotify(null);
					initAccountFilter();
				} else {
					prmtTaxType.setDataNoNotify(e.getOldValue());
					SysUtil.abort();
				}
			}
		// Runs for every accepted change, including the first selection, so the account picker
		// always matches the current tax type.
		initAccountFilter();
		tempTaxType = (TaxItemTypeInfo) prmtTaxType.getValue();
	}

	/**
	 * With a tax type, looks up the AccountType whose taxTypeItem matches its id and limits the
	 * account picker to configurations of that type; without one, an empty filter applies.
	 * Failures go to handUIException before the view is replaced, leaving the previous view.
	 */
	private void initAccountFilter() {
		try {
			TaxItemTypeInfo taxType = (TaxItemTypeInfo) prmtTaxType.getValue();

			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			if (taxType != null) {

				AccountTypeInfo accountType = (AccountTypeInfo) AccountTypeFactory.getRemoteInstance()
						.getValue(" where taxTypeItem = '" + taxType.getId().toString() + "'");
				filter.getFilterItems().add(
						new FilterItemInfo("accountType.id", accountType.getId().toString(), CompareType.EQUALS));
			}
			view.setFilter(filter);
			prmtAccount.setEntityViewInfo(view);
		} catch (Exception e) {
			handUIException(e);
		}
	}

	/**
	 * True when there is search content text or entryList has rows; decides whether switching
	 * account or tax type asks for confirmation.
	 */
	private boolean hasVolidEntry() {
		if (!StringUtils.isEmpty(txtCheckContent.getText()))
			return true;
		if (entryList.size() > 0)
			return true;
		return false;
	}

	/**
	 * Clears the search content text, the entry list and the table rows together, so hasVolidEntry
	 * returns false afterwards.
	 */
	private void clearEntry() {
		txtCheckContent.setText(null);
		entryList.clear();
		tblMain.removeRows();
	}

	protected void tblMain_editStopped(KDTEditEvent e) throws Exception {
	}

	/**
	 * isGroup and isSum columns show only in sum-formula mode. The entries are re-read from the
	 * table and, when the mode is off, both flags are reset on every entry before redrawing, so
	 * hidden columns keep no true flags.
	 */
	public void sumForumlaChange() {
		tblMain.getColumn("isGroup").getStyleAttributes().setHided(!this.cbxIsSumFormula.isSelected());
		tblMain.getColumn("isSum").getStyleAttributes().setHided(!this.cbxIsSumFormula.isSelected());
		entryList = AccountFormulaUIHelper.getEntryListFromTable(tblMain);
		if (!cbxIsSumFormula.isSelected()) {
			AccountConfigEntryInfo entryInfo = null;
			int size = entryList.size();
			for (int i = 0; i < size; i++) {
				entryInfo = entryList.get(i);
				entryInfo.setIsGroup(false);
				entryInfo.setIsSum(false);
			}
		}
		loadEntryData(entryList);
	}

	/**
	 * matchField and sortType are exclusive. Column match mode shows matchField, hides sortType
	 * and resets every sort to NORMAL; otherwise every matchField is cleared. Review is disabled
	 * in match mode, which actionReview also rejects.
	 */
	public void columnMatchChange() {
		tblMain.getColumn("matchField").getStyleAttributes().setHided(!this.cbxColumnMatch.isSelected());
		tblMain.getColumn("sortType").getStyleAttributes().setHided(this.cbxColumnMatch.isSelected());
		entryList = AccountFormulaUIHelper.getEntryListFromTable(tblMain);
		if (cbxColumnMatch.isSelected()) {
			AccountConfigEntryInfo entryInfo = null;
			int size = entryList.size();
			for (int i = 0; i < size; i++) {
				entryInfo = entryList.get(i);
				entryInfo.setSortType(SortTypeEnum.NORMAL);
			}
		} else {
			AccountConfigEntryInfo entryInfo = null;
			int size = entryList.size();
			for (int i = 0; i < size; i++) {
				entryInfo = entryList.get(i);
				entryInfo.setMatchField(null);
			}
		}
		btnReview.setEnabled(!cbxColumnMatch.isSelected());
		loadEntryData(entryList);
	}

	/**
	 * Order matters: the context must be read before base points and parameters, because both use
	 * rptSheet. initControl needs formulaParams and isModify. loadFields comes last, so the loaded
	 * values are in place before the change handlers are attached.
	 */
	public void onLoad() throws Exception {
		tblMain.checkParsed();
		super.onLoad();
		initContext();
		initBasePointList();
		initParameters();
		initControl();
		loadFields();
	}

	private void initContext() {
		// A missing key gives null here; spreadManager in particular is dereferenced in
		// initSelectedRange and initControl.
		this.rptSheet = ((Sheet) getUIContext().get("rptSheet"));
		this.spreadManager = ((SpreadManager) getUIContext().get("spreadManager"));
		this.editData = ((IObjectValue) getUIContext().get("editData"));
		this.templateType = ((String) getUIContext().get("templateType"));
	}

	private void initBasePointList() {
		this.basePointList = FormulaHelper.getBasePointList(rptSheet);
	}

	/**
	 * initSelectedRange must run before rangeChooser is used below, because the field is null
	 * until then.
	 */
	private void initControl() throws EASBizException, BOSException {
		this.prmtCompany.setHistoryRecordEnabled(false);
		this.prmtAccount.setHistoryRecordEnabled(false);
		this.prmtTaxType.setHistoryRecordEnabled(false);

		// Restricts sort type cells to the three SortTypeEnum values.
		KDComboBox enumEditor = new KDComboBox();
		enumEditor.addItem(SortTypeEnum.NORMAL);
		enumEditor.addItem(SortTypeEnum.ASC);
		enumEditor.addItem(SortTypeEnum.DESC);
		tblMain.getColumn("sortType").setEditor(new KDTDefaultCellEditor(enumEditor));

		initSelectedRange();

		initIsGroupControl();
		initIsSumControl();
		// Defaults the analysis range to the sheet's active cell range; loadData overrides it in
		// modify mode when a saved range exists.
		rangeChooser.setText(spreadManager.getSpreadContainer().getRangeManager().getActiveCellRange().getName());

		if (isModify()) {
			loadData(formulaParams);
		}
		// Called directly because the listeners are not attached yet; this applies column
		// visibility and entry flags for the loaded checkbox states.
		sumForumlaChange();
		columnMatchChange();
		txtPeriodOffset.setNegatived(false);
		if (isModify)
			setUITitle("台账罗列取数公式编辑");
		else
			setUITitle("台账罗列取数公式新增");
		if ((templateType != null) && ("OtherTemplate".equals(templateType)))
			this.prmtTaxType.setRequired(true);
		// An existing formula on a ReportBaseInfo keeps its insert mode.
		if ((this.isModify()) && ((this.editData instanceof ReportBaseInfo)))
			this.cbxInsertMode.setEnabled(false);
	}

	/**
	 * One checkbox editor serves every row; its listener looks up the row currently being edited,
	 * so a toggle applies to that row only.
	 */
	private void initIsGroupControl() {
		KDCheckBox check = new KDCheckBox();
		this.isGroupListener = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				isGroupChanged(e.getStateChange() == ItemEvent.SELECTED);
			}
		};
		check.addItemListener(this.isGroupListener);
		tblMain.getColumn("isGroup").setEditor(new KDTDefaultCellEditor(check));
	}

	private void initIsSumControl() {
		KDCheckBox check = new KDCheckBox();
		this.isSumListener = new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				isSumChanged(e.getStateChange() == ItemEvent.SELECTED);
			}
		};
		check.addItemListener(this.isSumListener);
		tblMain.getColumn("isSum").setEditor(new KDTDefaultCellEditor(check));
	}

	private void isGroupChanged(boolean selected) {
		int rowIndex = tblMain.getEditManager().getEditRowIndex();
		IRow row = tblMain.getRow(rowIndex);
		// The helper also receives the sum-formula flag, so the cell change is applied under the
		// current mode.
		AccountFormulaUIHelper.tableCheckBoxValueChange(row, "isGroup", selected, cbxIsSumFormula.isSelected());
	}

	private void isSumChanged(boolean selected) {
		int rowIndex = tblMain.getEditManager().getEditRowIndex();
		IRow row = tblMain.getRow(rowIndex);
		AccountFormulaUIHelper.tableCheckBoxValueChange(row, "isSum", selected, cbxIsSumFormula.isSelected());
	}

	/**
	 * Restores each picker from its stored id with a remote lookup, skipping empty ids. A missing
	 * account configuration is only logged and leaves the picker unset; lookup errors for the
	 * other pickers propagate to onLoad.
	 */
	private void loadData(AccountFormulaParams formulaParams) throws EASBizException, BOSException {
		if (!(StringUtils.isEmpty(formulaParams.getCompanyID()))) {
			CompanyOrgUnitInfo company = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo(
					new ObjectUuidPK(formulaParams.getCompanyID()));
			prmtCompany.setValue(company);
		}
		if (!(StringUtils.isEmpty(formulaParams.getTaxTypeID()))) {
			TaxItemTypeInfo taxType = TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(
					new ObjectUuidPK(formulaParams.getTaxTypeID()));
			prmtTaxType.setValue(taxType);
			// Seeded so later changes are compared against the loaded tax type and can trigger the
			// confirmation.
			this.tempTaxType = taxType;
		}
		if (!(StringUtils.isEmpty(formulaParams.getAccountID())))
			try {
				AccountConfigInfo configInfo = AccountConfigFactory.getRemoteInstance().getAccountConfigInfo(
						new ObjectUuidPK(formulaParams.getAccountID()));
				prmtAccount.setValue(configInfo);
				this.tempAccount = configInfo;
			} catch (ObjectNotFoundException e) {
				logger.error(e);
			}
		if (!(StringUtils.isEmpty(formulaParams.getGroupID()))) {
			RealEstateGroupInfo groupInfo = RealEstateGroupFactory.getRemoteInstance().getRealEstateGroupInfo(
					new ObjectUuidPK(formulaParams.getGroupID()));
			prmtGroup.setValue(groupInfo);
		}

		txtPeriodOffset.setValue(formulaParams.getPeriodOffset());
		formula = formulaParams.getFormula();
		formulaMask = formulaParams.getFormulaMask();
		if (!(StringUtils.isEmpty(formulaParams.getFormulaAlias())))
			txtCheckContent.setText(formulaParams.getFormulaAlias());
		if (!(StringUtils.isEmpty(formulaParams.getAnalysisRange())))
			rangeChooser.setText(formulaParams.getAnalysisRange());
		cbxSheetName.setSelectedItem(formulaParams.getSheetName());
		// These checkboxes are set while listeners are detached; initControl applies their effect
		// on the columns afterwards.
		cbxIsSumFormula.setSelected(formulaParams.isSumFormula());
		cbxColumnMatch.setSelected(formulaParams.isColumnMatch());
		cbxIsInsertSeq.setSelected(formulaParams.isInsertSeq());
		cbxInsertMode.setSelectedIndex(formulaParams.getInsertMode());
		entryList = new ArrayList();

		List<AccountFormulaColumnParams> columnParams = formulaParams.getColumnParams();

		AccountFormulaColumnParams columnParam = null;
		AccountConfigEntryInfo entryInfo = null;
		// Converts stored column parameters back to entries; data type and sort type integers go
		// through getEnum, and ids are read back as BOSUuid.
		for (Iterator<AccountFormulaColumnParams> localIterator = columnParams.iterator(); localIterator.hasNext();) {
			columnParam = localIterator.next();
			entryInfo = new AccountConfigEntryInfo();
			entryInfo.setName(columnParam.getName());
			entryInfo.setSeq(columnParam.getSeq());
			entryInfo.setAlias(columnParam.getAlias());
			entryInfo.setDataType(DataTypeEnum.getEnum(columnParam.getDataType()));
			entryInfo.setIsGroup(columnParam.isGroup());
			entryInfo.setIsSum(columnParam.isSum());
			entryInfo.setId(BOSUuid.read(columnParam.getId()));
			entryInfo.setMatchField(columnParam.getMatchField());
			entryInfo.setSortType(SortTypeEnum.getEnum(columnParam.getSortType()));
			entryInfo.setIsVisible(columnParam.getIsVisible());
			entryList.add(entryInfo);
		}
		loadEntryData(entryList);
	}

	/**
	 * Looks up the active cell (column as x, row as y) against known anchors. A hit means modify
	 * mode with parameters read from the anchor cell; no hit makes the active cell the anchor of a
	 * new, empty formula.
	 */
	private void initParameters() {
		Point point = new Point(0, 0);
		point.y = rptSheet.getActiveRow();
		point.x = rptSheet.getActiveCol();
		this.basePoint = FormulaHelper.getBasePoint(this.rptSheet, point, this.basePointList);
		if (this.basePoint != null) {
			this.isModify = true;
			this.formulaParams = FormulaHelper.getParametersFromCell(this.rptSheet, this.basePoint.y, this.basePoint.x);
		} else {
			this.formulaParams = new AccountFormulaParams();
			this.isModify = false;
			this.basePoint = point;
		}
	}

	private void initSelectedRange() {
		// The selector is labelled from a resource entry and placed in selectAreaContainer.
		this.rangeChooser = this.spreadManager.createRangeSelector(EASResource.getString(
				"com.dornemex.eas.fi.gr.cslrpt.CSLRPTAutoGenerateResource", "79_RptDynaItemAnalysisFilterUI"));
		selectAreaContainer.setBoundEditor(rangeChooser);
	}

	public void storeFields() {
		super.storeFields();
	}

	protected void checkAccountIsNull() {
		if (prmtAccount.getValue() == null || (!(prmtAccount.getValue() instanceof AccountConfigInfo))) {
			prmtAccount.requestFocus(true);
			MsgBox.showInfo("请先录入台账配置");
			SysUtil.abort();
		}
	}

	/**
	 * Needs an account first. Opens FormulaWizardUI with the account and the filter rebuilt from
	 * the current formula and mask, and reads the result after show returns. On confirm the
	 * description, SQL and mask are replaced together; cancelling changes nothing.
	 */
	public void actionCheckContent_actionPerformed(ActionEvent e) throws Exception {
		checkAccountIsNull();
		Map uiContext = new UIContext();
		uiContext.put("panelName", "查找内容编辑");
		uiContext.put("configInfo", prmtAccount.getValue());
		uiContext.put("filterInfo", FormulaHelper.getFilterInfo(formula, formulaMask));
		IUIWindow uiWindow = null;
		FormulaWizardUI formulaUI = null;
		uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
				FormulaWizardUI.class.getName(), uiContext);
		formulaUI = (FormulaWizardUI) uiWindow.getUIObject();
		uiWindow.show();
		if (!formulaUI.isCanceled()) {
			Map ret = (Map) formulaUI.getData();
			FilterInfo filterInfo = (FilterInfo) ret.get("filterInfo");
			String filterInfoDesc = (String) ret.get("filterInfoDesc");
			txtCheckContent.setText(filterInfoDesc);
			formula = filterInfo.toSql();
			formulaMask = filterInfo.getMaskString();
		}
	}

	/**
	 * Passes the current table entries and both mode flags to the field selection dialog; on
	 * confirm its selection replaces entryList and redraws the whole table.
	 */
	public void actionCheckReturn_actionPerformed(ActionEvent e) throws Exception {
		checkAccountIsNull();
		Map uiContext = new UIContext();
		uiContext.put("configInfo", prmtAccount.getValue());
		uiContext.put("entryList", AccountFormulaUIHelper.getEntryListFromTable(tblMain));
		uiContext.put("isSumFormula", cbxIsSumFormula.isSelected());
		uiContext.put("isColumnMatch", cbxColumnMatch.isSelected());
		IUIWindow uiWindow = null;
		AccountFieldSelectUI selectUI = null;
		uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
				AccountFieldSelectUI.class.getName(), uiContext);
		selectUI = (AccountFieldSelectUI) uiWindow.getUIObject();
		uiWindow.show();
		if (!selectUI.isCanceled()) {
			entryList = selectUI.getRptArrSelected();
			loadEntryData(entryList);
		}
	}

	/**
	 * Rebuilds the table from scratch, one row per entry in list order, and locks the table style;
	 * rows are rendered with the current mode flags.
	 */
	protected void loadEntryData(List entryList) {
		tblMain.checkParsed();
		tblMain.removeRows();
		tblMain.getStyleAttributes().setLocked(true);
		AccountConfigEntryInfo entryInfo = null;
		for (int i = 0; i < entryList.size(); i++) {
			entryInfo = (AccountConfigEntryInfo) entryList.get(i);
			appendNewLine(entryInfo);
		}
	}

	private void appendNewLine(AccountConfigEntryInfo entryInfo) {
		if (entryInfo == null)
			return;
		IRow row = tblMain.addRow();
		AccountFormulaUIHelper.updateLineData(row, entryInfo, cbxIsSumFormula.isSelected(),
				cbxColumnMatch.isSelected());
	}

	/**
	 * Templates are refused, and so is column match mode; that check comes after
	 * buildFormulaParams, which has already copied the UI into the shared formulaParams.
	 * Validation with false skips the analysis-range and match-column checks. The facade executes
	 * the formula remotely against editData, and the returned map is shown in the preview dialog.
	 */
	public void actionReview_actionPerformed(ActionEvent e) throws Exception {
		if ((editData instanceof TaxReportTemplateInfo) || (editData instanceof TaxOtherReportTemplateInfo)) {
			MsgBox.showInfo("报表模版不支持预览");
			SysUtil.abort();
		}
		AccountFormulaParams formulaParams = buildFormulaParams();
		if (formulaParams.isColumnMatch()) {
			MsgBox.showInfo("逐行匹配不支持预览");
			SysUtil.abort();
		}
		checkRequiredFields(false);

		Map params = new HashMap();
		params.put("formulaType", FormulaTypeEnum.AccountFormula);
		params.put("formulaParams", formulaParams);
		params.put("reportInfo", this.editData);
		Map ret = FormulaFacadeFactory.getRemoteInstance().execute(params);

		Map uiContext = new UIContext();
		uiContext.put("ret", ret);
		IUIWindow uiWindow = null;
		AccountFormulaDataPreviewUI dataPreviewUI = null;
		uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
				AccountFormulaDataPreviewUI.class.getName(), uiContext);
		dataPreviewUI = (AccountFormulaDataPreviewUI) uiWindow.getUIObject();
		uiWindow.show();
	}

	/**
	 * Copies every control into the shared formulaParams. An empty period offset becomes 0. Only a
	 * new formula gets seeded counters: rowCounter equals the range's row count and colCounter the
	 * head size. For example, "Sheet1!B2:D6" gives a default counter of 5, so rowCounter is 5. In
	 * modify mode the stored counters are kept.
	 */
	protected AccountFormulaParams buildFormulaParams() {
		this.formulaParams.setCompanyID(getValueObjectID(this.prmtCompany.getValue()));
		this.formulaParams.setTaxTypeID(getValueObjectID(this.prmtTaxType.getValue()));
		this.formulaParams.setAccountID(getValueObjectID(this.prmtAccount.getValue()));
		this.formulaParams.setPeriodOffset(this.txtPeriodOffset.getNumberValue() == null ? 0 : this.txtPeriodOffset
				.getNumberValue().intValue());
		this.formulaParams.setSheetName(this.cbxSheetName.getSelectedItem().toString());
		this.formulaParams.setFormula(this.formula);
		this.formulaParams.setFormulaMask(this.formulaMask);
		this.formulaParams.setFormulaAlias(this.txtCheckContent.getText());
		this.formulaParams.setSumFormula(this.cbxIsSumFormula.isSelected());
		this.formulaParams.setAnalysisRange(this.rangeChooser.getText());
		this.formulaParams.setDefaultCounter(getDefaultCounter(this.formulaParams.getAnalysisRange()));
		this.formulaParams.setColumnMatch(this.cbxColumnMatch.isSelected());
		this.formulaParams.setInsertSeq(this.cbxIsInsertSeq.isSelected());
		this.formulaParams.setColumnParams(buildFormulaColumnParamsList());
		this.formulaParams.setInsertMode(this.cbxInsertMode.getSelectedIndex());
		this.formulaParams.setGroupID(getValueObjectID(this.prmtGroup.getValue()));
		if (!isModify()) {
			this.formulaParams.setRowCounter(this.formulaParams.getDefaultCounter());
			this.formulaParams.setColCounter(FormulaHelper.getHeadSize(this.formulaParams));
		}
		return this.formulaParams;
	}

	// Number of rows covered by a range such as "Sheet!A1:C5"; 1 for a single cell, 0 without a sheet part
	private int getDefaultCounter(String analysisRange) {
		if (!(StringUtils.isEmpty(analysisRange))) {
			String[] parts = analysisRange.split("!");
			String[] cells = (String[]) null;
			int[] point1 = (int[]) null;
			int[] point2 = (int[]) null;
			if (parts.length > 1) {
				cells = parts[1].split(":");
				if (cells.length > 1) {
					point1 = Location.getCellRowAndColumn(cells[0]);
					point2 = Location.getCellRowAndColumn(cells[1]);
					// For "S!B3:D7" the rows are 3 and 7, giving 7 - 3 + 1 = 5 rows.
					return point2[0] - point1[0] + 1;
				}
				return 1;
			}
		}
		return 0;
	}

	/**
	 * Values that are not IObjectValue, including null, give null; otherwise the "id" field is
	 * returned as a string.
	 */
	private String getValueObjectID(Object obj) {
		if ((obj == null) || (!(obj instanceof IObjectValue))) {
			return null;
		}
		IObjectValue value = (IObjectValue) obj;
		if (value != null) {
			return value.get("id").toString();
		}
		return null;
	}

	/**
	 * Reads the table rows rather than entryList, so edits made in cells are included; one column
	 * parameter per row, in table order.
	 */
	protected List<AccountFormulaColumnParams> buildFormulaColumnParamsList() {
		List<AccountFormulaColumnParams> columnParamsList = new ArrayList();
		IRow row = null;
		AccountConfigEntryInfo entryInfo = null;
		for (int i = 0; i < tblMain.getRowCount(); i++) {
			row = tblMain.getRow(i);
			entryInfo = AccountFormulaUIHelper.buildEntryInfo(row);
			columnParamsList.add(buildFormulaColumnParams(entryInfo));
		}
		return columnParamsList;
	}

	/**
	 * Each entry needs a data type and an id, both dereferenced; a missing sort type is stored as
	 * 0.
	 */
	protected AccountFormulaColumnParams buildFormulaColumnParams(AccountConfigEntryInfo entryInfo) {
		AccountFormulaColumnParams columnParams = new AccountFormulaColumnParams();
		columnParams.setSeq(entryInfo.getSeq());
		columnParams.setName(entryInfo.getName());
		columnParams.setAlias(entryInfo.getAlias());
		columnParams.setDataType(entryInfo.getDataType().getValue());
		columnParams.setId(entryInfo.getId().toString());
		columnParams.setGroup(entryInfo.isIsGroup());
		columnParams.setSum(entryInfo.isIsSum());
		columnParams.setMatchField(entryInfo.getMatchField());
		columnParams.setSortType(entryInfo.getSortType() != null ? entryInfo.getSortType().getValue() : 0);
		columnParams.setIsVisible(entryInfo.getIsVisible());
		return columnParams;
	}

	/**
	 * Missing field names are collected, each with a leading separator that substring(1) later
	 * drops, and shown in one warning. OK passes true, which also requires an analysis range and,
	 * in column match mode, at least one match column. A visible column is always required. Each
	 * failure ends with SysUtil.abort.
	 */
	private void checkRequiredFields(boolean isOk) {
		StringBuffer sb = new StringBuffer();
		if ((this.templateType != null) && (this.prmtTaxType.getValue() == null)) {
			sb.append("、税种");
		}
		if ((this.prmtAccount.getValue() == null) || (!(this.prmtAccount.getValue() instanceof AccountConfigInfo)))
			sb.append("、台账配置");
		if ((isOk) && (StringUtils.isEmpty(this.rangeChooser.getText()))) {
			sb.append("、分析区域");
		}
		if (sb.length() > 0) {
			sb.append("不能为空");
		}
		if (this.tblMain.getRowCount() == 0) {
			sb.append("、分录至少有一行");
		}
		if (sb.length() > 0) {
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}

		if (!hasVisibleFields()) {
			MsgBox.showInfo("显示列不能为空!");
			SysUtil.abort();
		}

		if ((isOk) && (this.cbxColumnMatch.isSelected()) && (!hasColumnMatchFields())) {
			MsgBox.showInfo("逐行匹配模式，匹配列不能为空!");
			SysUtil.abort();
		}
	}

	/**
	 * True as soon as one row has a matchField that is not blank after trimming.
	 */
	private boolean hasColumnMatchFields() {
		IRow row = null;
		Object value = null;
		for (int i = 0; i < tblMain.getRowCount(); i++) {
			row = tblMain.getRow(i);
			value = row.getCell("matchField").getValue();
			if ((value != null) && (!(StringUtils.isEmpty(value.toString().trim())))) {
				return true;
			}
		}

		return false;
	}

	/**
	 * The formula area starts at basePoint, is headWidth columns wide and is the larger of
	 * defaultCounter and rowCounter rows high. For example, anchor (2,3), head size 4, default 5
	 * and rowCounter 8 give Rectangle(2,3,4,8), covering columns 2–5 and rows 3–10. The formula's
	 * own anchor is skipped so editing in place never conflicts with itself.
	 */
	private boolean hasBasePointIntersects() {
		int headWidth = FormulaHelper.getHeadSize(this.formulaParams);
		int bodyHeight = (this.formulaParams.getDefaultCounter() > this.formulaParams.getRowCounter()) ? this.formulaParams
				.getDefaultCounter() : this.formulaParams.getRowCounter();

		Rectangle r = new Rectangle(this.basePoint.x, this.basePoint.y, headWidth, bodyHeight);
		for (int i = this.basePointList.size() - 1; i >= 0; --i) {
			Point element = (Point) this.basePointList.get(i);

			if (!(element.equals(this.basePoint)))
				if (FormulaHelper.getRectangle(this.rptSheet, element).intersects(r))
					return true;
		}
		return false;
	}

	/**
	 * True when any row's isVisible cell converts to true through
	 * AccountFormulaUIHelper.getBooleanValue.
	 */
	private boolean hasVisibleFields() {
		IRow row = null;
		Boolean value = null;
		for (int i = 0; i < tblMain.getRowCount(); i++) {
			row = tblMain.getRow(i);
			value = AccountFormulaUIHelper.getBooleanValue(row.getCell("isVisible").getValue());

			if (value.booleanValue()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * Full validation runs first, then the params are built and the area is checked against other
	 * formulas. Templates get the parameters saved into the anchor cell. Draft records and other
	 * reports are calculated into the sheet immediately. Other editData types do neither, but the
	 * window still closes.
	 */
	public void actionOk_actionPerformed(ActionEvent e) throws Exception {
		checkRequiredFields(true);
		this.formulaParams = buildFormulaParams();
		if (hasBasePointIntersects()) {
			MsgBox.showInfo("校验公式区域与其他公式区域有重合部分,请重新配置");
			SysUtil.abort();
		}
		if (((this.editData instanceof TaxReportTemplateInfo)) || ((this.editData instanceof TaxOtherReportTemplateInfo)))
			FormulaHelper.saveBasePointCell(this.rptSheet, this.basePoint, this.formulaParams);
		else if (((this.editData instanceof TaxDraftRecordInfo)) || ((this.editData instanceof TaxOtherReportInfo))) {
			AccountFormulaCalculateService calculateService = new AccountFormulaCalculateService(null);
			calculateService.calculateCell((ReportBaseInfo) this.editData, this.rptSheet, this.basePoint,
					this.formulaParams);
		}
		destroyWindow();
	}

	public boolean isModify() {
		return this.isModify;
	}

	public void setModify(boolean isModify) {
		this.isModify = isModify;
	}

	private ArrayList getBasePointList() {
		return this.basePointList;
	}

	/**
	 * Runs the inherited cancel handling, then closes the dialog without touching the sheet.
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		super.actionCancel_actionPerformed(e);
		destroyWindow();
	}
}

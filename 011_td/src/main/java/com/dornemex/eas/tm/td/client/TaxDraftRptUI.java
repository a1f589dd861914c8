/*
 * Provides the abstract spreadsheet editor for a tax draft record, built on the report designer's
 * spread, book and toolbar framework. The constructor installs the menu, book, variable and
 * property strategies; onLoad then reads the record into editData. For a new record, onLoad
 * optionally fills account-data sheets, adds one header-only sheet per configured bill type, and
 * saves or submits the record at once. Other actions read those sheets back into bill objects and
 * save or delete them by report id, submit or save the record, recalculate account formulas, and
 * open formula dialogs. editData is shared by nearly every action and is replaced with the server
 * copy after each successful save or submit.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.BOSObjectFactory;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.core.ICellDisplayProvider;
import com.dornemex.bos.ctrl.excel.core.KDSpread;
import com.dornemex.bos.ctrl.excel.impl.ActionManager;
import com.dornemex.bos.ctrl.excel.impl.ToolBarManager;
import com.dornemex.bos.ctrl.excel.impl.action.SpreadAction;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.Cell;
import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.excel.model.struct.event.BookChangeEvent;
import com.dornemex.bos.ctrl.excel.model.struct.validate.ValidationList;
import com.dornemex.bos.ctrl.kdf.util.style.StyleAttributes;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.kscript.ParserException;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.uiframe.client.UIFactoryHelper;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.newrpt.DesignerResource;
import com.dornemex.eas.fi.newrpt.client.designer.IBookProvider;
import com.dornemex.eas.fi.newrpt.client.designer.IMenuStrategy;
import com.dornemex.eas.fi.newrpt.client.designer.SpreadManager;
import com.dornemex.eas.fi.newrpt.client.designer.TimeMark;
import com.dornemex.eas.fi.newrpt.client.designer.render.SumRangeRender;
import com.dornemex.eas.fi.newrpt.client.progress.IProgressMonitor;
import com.dornemex.eas.fi.newrpt.client.progress.IRunnableWithProgress;
import com.dornemex.eas.fi.newrpt.client.progress.ProgressDialogHelper;
import com.dornemex.eas.fi.newrpt.client.progress.ProgressDialogNew;
import com.dornemex.eas.fi.newrpt.designer.IReportVariableProvider;
import com.dornemex.eas.fi.newrpt.formula.IReportPropertyAdapter;
import com.dornemex.eas.fi.newrpt.report.VariablesHelper;
import com.dornemex.eas.fi.rpt.RptSheetParamInfo;
import com.dornemex.eas.fi.rpt.TableToolkit;
import com.dornemex.eas.fi.rpt.excelformula.ExcelFormulaPaserHelper;
import com.dornemex.eas.fi.rpt.excelformula.expr.BinaryOperationExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.BoolExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.Expression;
import com.dornemex.eas.fi.rpt.excelformula.expr.FunctionExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.IntExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.NumberExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.StringExpr;
import com.dornemex.eas.fi.rpt.excelformula.expr.UnaryOperationExpr;
import com.dornemex.eas.fi.rpt.util.RptUtil;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBillBase;
import com.dornemex.eas.tm.td.DraftBillBuildCenter;
import com.dornemex.eas.tm.td.DraftStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxBaseBillInfo;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorParams;
import com.dornemex.eas.tm.td.account.engine.model.AccountCalculatorResult;
import com.dornemex.eas.tm.td.account.formula.AccountFormulaCalculateService;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryCollection;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.check.ReportCheck;
import com.dornemex.eas.tm.td.cloud.datamodel.client.ItemFormulaFillEditUI;
import com.dornemex.eas.tm.td.cloud.datamodel.utils.CheckUtils;
import com.dornemex.eas.tm.td.common.TaxMsgBox;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.formula.relate.client.TaxFindLedger;
import com.dornemex.eas.tm.td.structure.client.ItemFormulaWizardUI;
import com.dornemex.eas.tm.td.structure.client.TaxReportItemFormulaEditUI;
import com.dornemex.eas.tm.td.structure.utils.RptTaxItemFormulaProvider;
import com.dornemex.eas.tm.td.utils.AccountTakeDataUtil;
import com.dornemex.eas.tm.td.utils.LogUtils;
import com.dornemex.eas.tm.td.utils.TaxDraftProvider;
import com.dornemex.eas.tm.td.utils.TaxDraftRptPropertyAdapter;
import com.dornemex.eas.tm.td.utils.TaxDraftVariableProvider;
import com.dornemex.eas.tm.td.utils.render.DefaultRenderProvider;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.sql.Date;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

/**
 * Subclasses supply getPermissionItem, which turns an operation key such as "edit", "submit",
 * "confirmsave" or "confirmdelete" into the permission checked against the record's company before
 * those actions run.
 */
public abstract class TaxDraftRptUI extends AbstractTaxDraftRptUI {
	private static final Logger logger = CoreUIObject
			.getLogger(TaxDraftRptUI.class);

	/**
	 * Resource bundle name passed to TDUtils.getString for this class's prompts, titles and error
	 * texts.
	 */
	private static final String rsClass = "com.dornemex.eas.tm.td.TDResource";

	/**
	 * The record being edited. It is null until onLoad reads the "editData" report property, which
	 * is why getUITitle has a fallback. Save and submit replace it with the record re-queried from
	 * the server, so later actions see the stored state.
	 */
	private TaxDraftRecordInfo editData = null;

	/**
	 * The four strategies are set here, before onLoad runs, so the book, variables and properties
	 * the superclass loads come from the tax draft implementations returned by the getDraft*
	 * factory methods.
	 */
	public TaxDraftRptUI() throws Exception {
		super();

		// 右键菜单处理
		setMenuStrategy(getDraftMenuStrategy());
		// Book数据处理
		setBookProvider(getDraftBookProvider());
		// 变量替换处理
		setVariableProvider(getDraftVariableProvider());
		// 报表属性处理
		setPropertyAdapter(getDraftPropertyAdapter());

		// Batch fill and the G3 import and export items are hidden for every draft report built on
		// this class.
		menuItemBatchFill.setVisible(false);

		menuItemImportG3.setVisible(false);
		menuItemExportG3.setVisible(false);
	}

	/**
	 * 初始化工具栏按钮
	 */
	protected void initToolbar() {
		// The spread container's toolbar manager owns the "common" group. Submit, save and edit
		// are put at the head of that group, and the UI's own toolbar buttons are appended after
		// them further down.
		ToolBarManager toolBarManager = getSpreadManager()
				.getSpreadContainer().getToolBarManager();

		// 提交单据
		actionSubmit.putValue("SmallIcon",
				EASResource.getIcon("imgTbtn_submit"));
		toolBarManager.addFirstGroupItem(actionSubmit, "common");
		// 保存单据
		actionSave.putValue("SmallIcon", EASResource.getIcon("imgTbtn_save"));
		toolBarManager.addFirstGroupItem(actionSave, "common");
		// 编辑单据
		actionEdit.putValue("SmallIcon", EASResource.getIcon("imgTbtn_edit"));
		toolBarManager.addFirstGroupItem(actionEdit, "common");
		// 新会计账表取数公式
		actionAddAccountFormula.putValue("AcceleratorKey", KeyStroke.getKeyStroke("F6"));
		// 当前表计算
		actionCalculateSelectedSheet.putValue("SmallIcon",
				EASResource.getIcon("imgTbtn_compute"));
		// 自动计算
		actionCalculate.putValue("SmallIcon",
				EASResource.getIcon("imgTbtn_autocount"));

		actionReportCheck.putValue("SmallIcon",EASResource.getIcon("imgTbtn_check"));

		// The built-in display-mode action is fetched by name from the spread's action manager.
		// Only its icon is changed here.
		ActionManager actions = getSpreadManager().getSpreadContainer()
				.getActionManager();
		SpreadAction action = (SpreadAction) actions
				.getAction("SetCellDisplayMode");
		action.putValue("SmallIcon", EASResource.getIcon("imgTbtn_showformula"));

		// 差额提示
		actionReportRound.putValue("SmallIcon", EASResource.getIcon("imgTbtn_balancecheck"));

		// 账表参数
		actionSheetManager.putValue("SmallIcon",EASResource.getIcon("imgTbtn_reportparameter"));

		// Each component of this UI's own toolbar is moved to the end of the spread's "common"
		// group. The field is then pointed at that merged toolbar, so later uses of toolBar refer
		// to the combined one.
		Component[] comps = toolBar.getToolBarComponents();
		for (int i = 0; i < comps.length; i++) {
			toolBarManager.addLastGroupItem(comps[i], "common");
		}
		toolBar = toolBarManager.getToolBar("common");
		toolBar.setIsControlByParent(false);
		toolBar.setTextIconDisStyle((short) 0x2);
		toolBar.setPopupMenuShowable(true);

		// Installs the shared SumRangeRender instance as the spread's extra cell renderer.
		getSpreadManager().setUserExtRender(SumRangeRender.getInstance());
	}

	public void onLoad() throws Exception {
		// UIClassParam, when present, is a '$'-separated string whose first segment becomes the
		// context "ID" before the superclass loads. For example "abc$x" yields ID "abc".
		Object uiClassParam = getUIContext().get("UIClassParam");
		// isSubmit is optional in the context. When it is absent, a new record is saved rather
		// than submitted.
		Object isSubmitObject = this.getUIContext().get("isSubmit");
		boolean isSubmit = false;
		if(isSubmitObject != null){
			isSubmit = (Boolean)this.getUIContext().get("isSubmit");
		}
		if (uiClassParam != null) {
			Object[] params = uiClassParam.toString().split("\\$");
			String ID = (String) params[0];
			this.getUIContext().put("ID", ID);
		}
		// editData is read only after super.onLoad, from the report adapter's "editData" property.
		// The checks and sheet building below all depend on it.
		super.onLoad();
		SpreadManager.registerRenderProvider(new DefaultRenderProvider());
		editData = (TaxDraftRecordInfo) this.getReportAdapter()
				.getReportProperty("editData");
		// A record that has an id but no longer exists on the server stops loading with CHECKEXIST
		// before any sheet is built or saved.
		if (editData.getId() != null && !TaxDraftRecordFactory.getRemoteInstance().exists(new ObjectUuidPK(editData.getId().toString()))) {
            throw new EASBizException(EASBizException.CHECKEXIST);
        }
		// 初始化单据对象
		initDraftConfirmData();
		// 如果是新增态则按规则设置单据信息
		if (OprtState.ADDNEW.equals(getOprtState())) {
			// In add-new state an Account record first pulls account data into sheets. Bill sheets
			// are then added as inactive sheets; isAddNew suppresses the no-bills message. Finally
			// the record is persisted at once, either by submit or by save.
			RecordTypeEnum recordType = editData.getRecordType();
			if (recordType.equals(RecordTypeEnum.Account)) {
				accountTakeData();
			}
			addDraftConfirmSheet(false, true);
			if(isSubmit){
				// 同一记录已提交过则不再重复提交
				if(getBookProvider().getEditValue() != null && getBookProvider().getEditValue().get("id")!=null && this.getUIContext().get("submitRecordID")!=null){
					String submitRecordID = (String) this.getUIContext().get("submitRecordID");
					String onloadRecordID = getBookProvider().getEditValue().get("id").toString() ;
					if(!submitRecordID.equals(onloadRecordID)){
						actionSubmit_actionPerformed(null);
					}
				}else{
					
					actionSubmit_actionPerformed(null);
				}
			}else{
				// Without isSubmit the new record is saved immediately, so it exists on the server
				// as soon as the editor opens.
				actionSave_actionPerformed(null);
			}
		}
		// After any sheets were added, only the active sheet is left selected.
		this.initSheetSelected();

		// Edit and submit buttons are hidden on every load. The account menu is shown only for
		// Account record types.
		this.btnEdit.setVisible(false);
		this.btnSubmit.setVisible(false);
		if (editData.getRecordType().equals(RecordTypeEnum.Account)) {
			this.menuAccount.setVisible(true);
		} else {
			this.menuAccount.setVisible(false);
		}

		// Both account formula actions are enabled regardless of record type or operation state.
		actionAddAccountFormula.setEnabled(true);
		actionModifyAccountFormula.setEnabled(true);

		initActions();
	}

	protected void initActions() {
		// The clear-item-formula action calls clear on the active selection with all four flags
		// false and only the "TAXITEM" key. The right-click item reuses the same action, and the
		// tax-item-formula item reuses the menu item's action under a fixed label.
		this.menuItemClearItemFormula.setCustomAction(new AbstractAction() {

			public void actionPerformed(ActionEvent e) {
				TaxDraftRptUI.this.getBook().getActiveSelectionRange().clear(
						false, false, false, false,
						new String[] { "TAXITEM" });
			}

		});
		this.menuItemRightClearItemFormula
				.setCustomAction(this.menuItemClearItemFormula.getAction());
		this.itemTaxItemFormula.setCustomAction(this.menuItemTaxItemFormula
				.getAction());
		this.itemTaxItemFormula.setText("项目公式...");
	}

	protected void initWorkButton() {

		// In VIEW state only edit is enabled. Any other state enables submit, save and import and
		// disables edit. actionEdit calls this after switching to EDIT.
		if (getOprtState().equals(OprtState.VIEW)) {
			actionSubmit.setEnabled(false);
			actionSave.setEnabled(false);
			actionEdit.setEnabled(true);
			this.actionImport.setEnabled(false);
		} else {
			actionSubmit.setEnabled(true);
			actionSave.setEnabled(true);
			actionEdit.setEnabled(false);
			this.actionImport.setEnabled(true);
		}

	}

	private void initSheetSelected() {

		// Every sheet is deselected, then the active one is reselected. With no active sheet, all
		// sheets stay unselected.
		for (int i = 0; i < getBook().getSheetCount(); i++) {
			getBook().getSheet(i).setSelected(false);
		}
		if (getBook().getActiveSheet() != null)
			getBook().getActiveSheet().setSelected(true);
	}

	/**
	 * Prepares field information for each bill type in the record's bill range, passing null as
	 * the first argument. A null range leaves everything untouched.
	 */
	private void initDraftConfirmData() {
		// 初始化单据契约信息
		// 根据所挂单据结构来续位契约信息
		RptBillRangeEntryCollection entrys = DraftBillBuildCenter
				.getBillRangeEntry(editData);
		if (entrys == null) {
			return;
		}
		for (int i = 0; i < entrys.size(); i++) {
			String bosType = entrys.get(i).getBillBosType();
			DraftBillBuildCenter.initDraftBillInfos(null, bosType);
		}
	}

	/**
	 * Opens the AccountSQLView dialog in VIEW state with the record and its related account id. A
	 * record with no related account does nothing.
	 */
	public void actionAccountGetSQL_actionPerformed(ActionEvent e)
			throws Exception {
		AccountConfigInfo accountConfigInfo = editData.getRelateAccount();
		if (accountConfigInfo == null) {
			return;
		}
		Map uiContext = new UIContext();
		uiContext.put("recordInfo", editData);
		uiContext.put("accountId", accountConfigInfo.getId().toString());
		IUIWindow uiWindow = UIFactory
				.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
				.create(
						"com.dornemex.eas.tm.td.client.AccountSQLView",
						uiContext, null, OprtState.VIEW);
		uiWindow.show();
	}

	/**
	 * Returns the permission item for an operation key. The keys used here are "confirmsave",
	 * "confirmdelete", "edit" and "submit".
	 */
	protected abstract String getPermissionItem(String oprt);

	public void actionAccountTakeData_actionPerformed(ActionEvent e)
			throws Exception {
		// The progress dialog is created with its background-run button disabled, so the fetch
		// runs in the foreground.
		final ProgressDialogNew processDialog = ProgressDialogHelper
				.createProgressDialogNew(this, true);
		processDialog.setBackgroundRunButtonEnabled(false);

		IRunnableWithProgress runnable = new IRunnableWithProgress() {

			public void run(IProgressMonitor monitor) {
				// The time mark is optional. It is stopped in the finally block, so the timing
				// also ends when the fetch fails.
				TimeMark mark = getTimeMark();
				if (mark != null) {
					mark.Start();
				}
				try {
					monitor.beginTask(
							TDUtils.getString(TaxDraftRptUI.rsClass,
									"GetData_Start", TDUtils.getLocale()), -1);
					monitor.setTaskName(TDUtils.getString(
							TaxDraftRptUI.rsClass, "GetData_Doing", TDUtils
									.getLocale()));
					monitor.subTaskBegin(DesignerResource
							.getString("prepareData"));
					try {
						// A failure in accountTakeData is passed to handleException, so the
						// validation reset and queue clearing below still run.
						accountTakeData();
					} catch (Exception e) {
						handleException(e);
					}
					initSheetSelectedWithValidate();
					getSpreadManager().getSpreadContainer().clearQueue();
				} finally {
					monitor.subTaskBegin(TDUtils.getString(
							TaxDraftRptUI.rsClass, "GetData_Finish", TDUtils
									.getLocale()));
					monitor.done();

					// 数据处理完时打点
					if (mark != null) {
						mark.Stop();
					}
				}
			}
		};
		try {
			// Exceptions from the progress dialog itself are only logged and never reach the
			// caller.
			processDialog.run(false, true, runnable, processDialog);
		} catch (Exception e1) {
			logger.error("Report GetData Progress Error", e1);
		}
	}

	/**
	 * Deselects every sheet and calls setCellRangeList(true) on the messaged validate of each of
	 * its validations, then reselects the active sheet.
	 */
	protected void initSheetSelectedWithValidate() {
		for (int i = 0; i < getBook().getSheetCount(); i++) {
			getBook().getSheet(i).setSelected(false);
			ValidationList list = getBook().getSheet(i).getValidations();
			int len = list.size();
			for (int j = 0; j < len; j++) {
				list.getValidation(j).getMessagedValidate().setCellRangeList(
						true);
			}
		}
		getBook().getActiveSheet().setSelected(true);
	}

	/**
	 * Fills the book from the related account. A clean result adds the data sheet, adds a total
	 * sheet when the account has totals enabled, and adds a sum sheet when getSumRs is non-null. A
	 * result carrying an exception message instead saves the record with one blank sheet, shows
	 * the message, and aborts. A null result or a missing account adds nothing.
	 */
	private void accountTakeData() throws Exception {
		for (int i = 0; i < getBook().getSheetCount(); i++) {
			getBook().getSheet(i).setSelected(false);
		}

		AccountConfigInfo accountConfigInfo = editData.getRelateAccount();
		if (accountConfigInfo == null) {
			return;
		}
		AccountCalculatorResult result = getAccountData(accountConfigInfo
				.getId().toString());
		if (result != null && StringUtils.isEmpty(result.getExceptionMessage())) {
			AccountTakeDataUtil.addAccountDataSheet(null, editData, getBook(),
					result);

			if (accountConfigInfo.isIsTotal()) {
				// 如果启用了合计则添加一个合计表
				AccountTakeDataUtil.addAccountDataTotalSheet(null, editData,
						getBook(), result);
			}
			if (result.getSumRs() != null) {
				AccountTakeDataUtil.addAccountDataSumSheet(null, editData,
						getBook(), result);
			}
		} else if (result != null
				&& !StringUtils.isEmpty(result.getExceptionMessage())) {
			// In the failure branch a blank "Sheet1" is added and made active before the save, so
			// the record is still stored with a sheet.
			Sheet rptSheet = new Sheet(getBook(), "Sheet1");
			getBook().addSheet(rptSheet);
			rptSheet.setSelected(false);
			getBook().setActiveSheet(rptSheet);
			this.actionSave_actionPerformed(null);
			MsgBox.showDetailAndOK(this, result.getExceptionMessage(), result
					.getExceptionMessageDeatil(), 0);
			SysUtil.abort();
		}
	}

	/**
	 * After showing, the item formula display mode is set to 0, the tax item formula provider is
	 * installed, and item formula editing is disabled.
	 */
	public void onShow() {
		super.onShow();
		getSpreadManager().setItemFormulaShowModel(0);
		getSpreadManager().setItemFormulaProvider(
				new RptTaxItemFormulaProvider());
		getSpreadManager().setItemFormulaEnable(false);
	}

	/**
	 * Unlike onLoad, this passes isActive true so each new bill sheet becomes active. It passes
	 * isAddNew false, so a record without a bill range gets an info message.
	 */
	public void actionInsertDraft_actionPerformed(ActionEvent e)
			throws Exception {
		this.addDraftConfirmSheet(true, false);
		this.initSheetSelected();
	}

	/**
	 * Before onLoad sets editData, the plain TAX_DRAFT string is the title. Afterwards the
	 * ReportTitle pattern is filled with four values: tax name plus record type alias, record
	 * name, company name plus the real estate group text, and period number.
	 */
	public String getUITitle() {
		if (editData == null) {
			return TDUtils
					.getString(TaxDraftRptUI.rsClass, "TAX_DRAFT", TDUtils
							.getLocale());
		}
		RecordTypeEnum recordType = editData.getRecordType();

		RealEstateGroupInfo realEstateGroupInfo = editData
				.getBuildingTaxesGroup();
		String realEstateGroupName = "";
		// When a building taxes group is set, the group text is the group label, a full-width
		// colon and the group name. It follows the company name after two spaces.
		if (realEstateGroupInfo != null) {
			realEstateGroupName = TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
					"RealEstateGroupLabel", TDUtils.getLocale()) + "：";
			realEstateGroupName += realEstateGroupInfo.getName();
		}

		String reportTitle = "";
		// When the tax type's id equals this fixed id, the RealEstateLand resource string is used
		// in place of the tax type's name. Every other tax type uses its own name.
		if (editData.getTaxType() != null && "ZCyrvv6oAnPgU0ETqMCc49uK96Y=".equals(editData.getTaxType().getId().toString())) {
			// 取土地增值税显示名称
			String title = TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
					"RealEstateLand", TDUtils.getLocale());
			reportTitle = TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource",
					"ReportTitle", TDUtils.getLocale(), new Object[] {
							title + recordType.getAlias(), editData.getName(),
							editData.getCompanyOrgUnit().getName() + "  " + realEstateGroupName,
							editData.getRptPeriod().getNumber() + "" });
		} else {
			reportTitle = TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource",
					"ReportTitle", TDUtils.getLocale(), new Object[] {
							editData.getTaxType().getName() + recordType.getAlias(), editData.getName(),
							editData.getCompanyOrgUnit().getName() + "  " + realEstateGroupName,
							editData.getRptPeriod().getNumber() + "" });
		}

		return reportTitle;
	}

	/**
	 * 取账表数据
	 * 
	 * @param accountId
	 */
	private AccountCalculatorResult getAccountData(String accountId) {

		AccountCalculatorResult calculatorResult = null;

		AccountCalculatorParams params = new AccountCalculatorParams();
		params.setAccountID(accountId);
		params.setCompanyID(editData.getCompanyOrgUnit().getId().toString());
		params.setStartDate(editData.getStartDate());
		params.setEndDate(editData.getEndDate());
		if (editData.getRptPeriod() != null) {
			params.setPeriodID(editData.getRptPeriod().getId().toString());
		}
		params.setYear(editData.getYear());
		params.setPeriod(editData.getPeriod());

		if (editData.getRptPeriodFrom() != null) {
			params.put("periodFromID", editData.getRptPeriodFrom().getId()
					.toString());
		}
		if (editData.getRptPeriodTo() != null) {
			params.put("periodToID", editData.getRptPeriodTo().getId()
					.toString());
		}

		if (editData.getOrgTree() != null) {
			params.put("orgTreeID", editData.getOrgTree().getId()
					.toString());
		}

		if (editData.getBuildingTaxesGroup() != null) {
			params.setGroupID(editData.getBuildingTaxesGroup().getId()
					.toString());
		}

		// getRelateAccount is not null-checked here. Both callers return early when it is null.
		AccountConfigEntryCollection accountConfigEntry = editData
				.getRelateAccount().getEntry();
		List groupFields = new ArrayList();
		List sumFields = new ArrayList();
		for (int i = 0; i < accountConfigEntry.size(); i++) {
			AccountConfigEntryInfo entryInfo = accountConfigEntry.get(i);
			if (entryInfo.isIsGroup()) {
				groupFields.add(entryInfo.getName());
			}
			if (entryInfo.isIsSum()) {
				sumFields.add(entryInfo.getName());
			}
		}
		params.put("groupFields", groupFields);
		params.put("sumFields", sumFields);

		try {
			calculatorResult = TDFacadeFactory.getRemoteInstance()
					.getAccountData(params);
		} catch (Exception e) {
			// The failure detail is the resource text, a newline, and the exception's message.
			calculatorResult = new AccountCalculatorResult();
			String exceptionMessage = EASResource.getString(
					"com.dornemex.eas.tm.td.TaxDraftResource",
					"AccountTakeDataFailure");
			String exceptionMessageDetail = EASResource.getString(
					"com.dornemex.eas.tm.td.TaxDraftResource",
					"AccountTakeDataFailureDetail")
					+ "\n" + e.getMessage();
			calculatorResult.setExceptionMessage(exceptionMessage);
			calculatorResult.setExceptionMessageDeatil(exceptionMessageDetail);
		}
		return calculatorResult;
	}

	/**
	 * For each bill range entry whose bill name is not yet a sheet, a sheet named after the bill
	 * is created and tagged with its bos type. A header row of field display names is written at
	 * the sheet's active cell. Each header cell stores its field name as "fieldKey", and the
	 * top-left header cell stores "fieldsCount"; actionSaveDraftBill relies on these tags.
	 * Existing sheets are left alone, so repeated inserts add no duplicates.
	 */
	private void addDraftConfirmSheet(boolean isActive, boolean isAddNew) {
		// 根据所挂单据结构来续位
		// 取单据集合
		RptBillRangeEntryCollection billRangeEntrys = DraftBillBuildCenter
				.getBillRangeEntry(editData);
		if (billRangeEntrys == null) {
			if (!isAddNew) {
				MsgBox.showInfo(TDUtils.getString(TaxDraftRptUI.rsClass,
						"INSERT_ERROR_NOBILLS", TDUtils.getLocale()));
			}
			return;
		}

		SpreadManager spreadManager = getSpreadManager();
		for (int k = 0; k < billRangeEntrys.size(); k++) {
			RptBillRangeEntryInfo entry = billRangeEntrys.get(k);
			String bosType = entry.getBillBosType();
			String billName = entry.getBillName();

			Sheet exists = getBook().getSheet(billName);
			if (exists == null) {
				Sheet rptSheet = new Sheet(getBook(), billName);
				rptSheet.setUserObject("bosType", bosType);
				getBook().addSheet(rptSheet);
				rptSheet.setSelected(false);
				if (isActive)
					getBook().setActiveSheet(rptSheet);

				// 清空单据区域
				rptSheet.getRange(0, 0, rptSheet.getMaxRowIndex(),
						rptSheet.getMaxColIndex()).clear(true, true, false,
						true, new String[] {});

				// The header starts at the new sheet's active row and column. Those same
				// coordinates receive the fieldsCount tag below.
				int top = rptSheet.getActiveRow();
				int left = rptSheet.getActiveCol();

				DraftBillBuildCenter.initDraftBillInfos(null, bosType);
				List<DraftBillBuildCenter> fieldList = DraftBillBuildCenter
						.getFieldsList(bosType);
				// index advances only for fields actually written, so a skipped field leaves no
				// gap. fieldsCount still counts every field, and the save loop skips header cells
				// that have no fieldKey.
				int index = 0;
				for (int i = 0; i < fieldList.size(); i++) {
					DraftBillBuildCenter info = fieldList.get(i);
					int valueRangeTop = top;
					// 该单据类型不生成组织列
					if (info.getFieldName().equals("companyOrgUnit")&& bosType.equals("ED4D060A")) {
						continue;
					}
					rptSheet.getRange(valueRangeTop, left + index).setValue(
							new Variant(info.getFieldDisplayName()));
					rptSheet.getRange(valueRangeTop, left + index)
							.setUserObject("fieldKey", info.getFieldName());
					// Columns for link properties get the "@" text number format, so entered codes
					// stay text.
					if (info.getProperty() instanceof LinkPropertyInfo) {
						StyleAttributes sa = Styles.getEmptySA();
						sa.setNumberFormat("@");
						rptSheet.getColRange(left + index, left + index)
								.setStyle(sa, sa);
					}

					// 自适应列宽
					autoSetColWidth(spreadManager, rptSheet, valueRangeTop, left
							+ index);
					index++;
				}
				// The stored count is the full field list size, including any field skipped above.
				Range range = rptSheet.getRange(top, left);
				range.setUserObject("fieldsCount", fieldList.size());
			}
		}
	}

	/**
	 * Reads every bill sheet back into bill objects and saves them per bill type. The report must
	 * not have draft status value 3. Each sheet is found by bill name and its fieldsCount-tagged
	 * header is located. Every row below the header becomes one bill carrying the report id, tax
	 * type and record. Errors from all sheets are collected and shown together, and the closing
	 * log entry is written only when there are none.
	 */
	public void actionSaveDraftBill_actionPerformed(ActionEvent e)
			throws Exception {
		checkPermission(editData.getCompanyOrgUnit().getId().toString(),
				getPermissionItem("confirmsave"));
		Object rptID = this.getReportAdapter().getReportProperty("Report.ID");
		String logDetailStr = editData.getTaxType().getName() + " "
				+ editData.getRecordType().getAlias() + " "
				+ editData.getNumber();

		IObjectPK logPk = LogUtils
				.beginLog(
						null,
						"saveConfirmBill",
						BOSObjectType.create("2A607F02"),
						new ObjectUuidPK(editData.getId().toString()),
						logDetailStr, "taxdraftitem_comfire_save", "");

		// 已审核单据不允许重复保存
		DraftStatusEnum draftStatus = (DraftStatusEnum) this
				.getReportAdapter().getReportProperty("draftStatus");
		if (draftStatus.getValue() == 3) {
			MsgBox.showInfo(TDUtils.getString(TaxDraftRptUI.rsClass,
					"NOT_AUDIT", TDUtils.getLocale()));
			return;
		}

		// 单据契约
		RptBillRangeEntryCollection entrys = DraftBillBuildCenter
				.getBillRangeEntry(editData);
		if (entrys == null) {
			MsgBox.showInfo(TDUtils.getString(TaxDraftRptUI.rsClass,
					"SAVE_ERROR_NOBILLS", TDUtils.getLocale()));
			return;
		}

		boolean isError = false;
		StringBuffer errorDetail = new StringBuffer();

		for (int k = 0; k < entrys.size(); k++) {
			RptBillRangeEntryInfo entry = entrys.get(k);

			String billName = entry.getBillName();
			String billBosType = entry.getBillBosType();
			Sheet activeSheet = getBook().getSheet(billName);
			if (activeSheet == null) {

				// 不存在已移除的表单
				errorDetail.append(
						TDUtils.getString(TaxDraftRptUI.rsClass,
								"NOT_EXISTS_SHEET", TDUtils.getLocale(),
								new Object[] { billName })).append("\r\n");
				isError = true;
				continue;

			}
			// 首先遍历查找到标识的fieldsCount

			int rowCount = activeSheet.getRows().getMaxIntMark() + 1;
			int colCount = activeSheet.getCols().getMaxIntMark() + 1;
			Point point = new Point(0, 0);
			int fieldsCount = 0;
			Object userObject = null;
			// The labeled break leaves both loops at the first fieldsCount tag found in row-major
			// order. With no tag, point stays at (0,0) and fieldsCount at 0, so the field loop
			// below reads nothing.
			l: for (int i = 0; i < rowCount; i++) {
				for (int j = 0; j < colCount; j++) {
					userObject = activeSheet.getRange(i, j).getUserObject(
							"fieldsCount");
					if (userObject != null) {
						// Point takes x as the column and y as the row, so point.y is the header
						// row and point.x its first column.
						point = new Point(j, i);
						fieldsCount = ((Integer) userObject).intValue();
						break l;
					}
				}
			}

			CoreBaseCollection taxBills = new CoreBaseCollection();

			// 根据field映射填充单据对象
			int rowIndex = point.y + 1;
			int colIndex = point.x;// 第一列开始数据

			String fieldKey = null;
			Object fieldValue = null;

			DraftBillBuildCenter fieldsInfo = null;

			EntityObjectInfo entityInfo = DraftBillBuildCenter
					.getDrafteBillEntity(null, billBosType);

			for (int i = rowIndex; i < rowCount; i++) {
				// The flag is reset for each row, so one bad row drops only that row from
				// taxBills.
				isError = false;
				TaxBaseBillInfo info = DraftBillBuildCenter
						.getTaxBillInfo(entityInfo);

				info.setRptId(rptID.toString());
				info.setTaxItemType(editData.getTaxType());
				info.setReport(editData);
				// Field keys come from the header row at point.y. Data values come from the same
				// column in row i.
				for (int j = colIndex; j < colIndex + fieldsCount; j++) {
					if (activeSheet.getRange(point.y, j).getUserObject(
							"fieldKey") == null)
						continue;

					fieldKey = activeSheet.getRange(point.y, j).getUserObject(
							"fieldKey").toString();
					fieldValue = null;
					Object value = activeSheet.getRange(i, j).getValue()
							.getValue();

					fieldsInfo = (DraftBillBuildCenter) DraftBillBuildCenter
							.getFieldsMap(billBosType).get(fieldKey);
					if (fieldsInfo == null)
						continue;

					// String values stay strings, GregorianCalendar becomes a java.util.Date,
					// java.sql.Date passes through, and BigDecimal is rebuilt from its text, so
					// 12.50 becomes new BigDecimal("12.50"). Any other type, including an empty
					// cell, leaves fieldValue null.
					try {
						if (value instanceof String) {
							fieldValue = value.toString();
						} else if (value instanceof GregorianCalendar) {
							GregorianCalendar time = (GregorianCalendar) value;
							fieldValue = time.getTime();
						} else if (value instanceof Date) {
							Date date = (Date) value;
							fieldValue = date;
						} else if (value instanceof BigDecimal) {
							fieldValue = new BigDecimal(value.toString());
						}

						// 判断核算组织是否为空
						if ("companyOrgUnit".equals(fieldKey)
								&& (fieldValue == null || fieldValue.toString()
										.isEmpty())) {
							isError = true;
							break;
						}

						DraftBillBuildCenter.buildDraftBillInfo(fieldKey,
								fieldValue, info, fieldsInfo);
					} catch (Exception ex) {
						isError = true;
						errorDetail.append(
								DraftBillBuildCenter.buildErrorResult(i,
										fieldKey, fieldValue, fieldsInfo))
								.append("\r\n");
					}
				}
				if (!isError) {
					taxBills.add(info);
				}
			}

			// 调用保存方法，生成新单据
			if (taxBills.size() > 0) {
				saveTaxBills(billBosType, entityInfo, taxBills,
						errorDetail);
			}
		}
		// Any collected error from a missing sheet, a bad row or a failed save shows the combined
		// detail and aborts. The success message and the closing log entry run only when nothing
		// failed.
		if (errorDetail.length() > 0) {
			String error = TDUtils.getString(TaxDraftRptUI.rsClass,
					"draftSaveError", TDUtils.getLocale());
			MsgBox.showDetailAndOK(this, error, errorDetail.toString(),
					0);
			abort();
		} else {
			MsgBox.showInfo(TDUtils.getString(TaxDraftRptUI.rsClass,
					"SAVE_SUCESS", TDUtils.getLocale()));
			LogUtils.afterLog(null, logPk);
		}

	}

	/**
	 * 调用保存接口保存单据
	 * 
	 * @param bosType
	 * @param entityInfo
	 * @param taxBills
	 * @param errorDetail
	 */
	private boolean saveTaxBills(String bosType, EntityObjectInfo entityInfo,
			CoreBaseCollection taxBills, StringBuffer errorDetail) {
		try {
			String bizInterface = entityInfo.getBusinessInterface();

			ICoreBillBase iBillBase = (ICoreBillBase) BOSObjectFactory
					.createRemoteBOSObject(new BOSObjectType(bosType), Class
							.forName(bizInterface));
			iBillBase.save(taxBills);
		} catch (Exception e) {
			errorDetail.append(e.getMessage()).append("\r\n");
		}
		return true;
	}

	/**
	 * Delegates to the remote facade's function permission check for the given company. Its
	 * exceptions propagate out of the calling action.
	 */
	private void checkPermission(String companyID, String oprt)
			throws EASBizException, BOSException {
		TDFacadeFactory.getRemoteInstance().checkFunctionPermission(companyID,
				oprt);
	}

	/**
	 * Deletes, for every bill type in the record's bill range, all bills whose rptId equals the
	 * report id. A missing report id returns before logging or permission checks.
	 */
	public void actionDelDraftBill_actionPerformed(ActionEvent e)
			throws Exception {
		Object rptID = this.getReportAdapter().getReportProperty("Report.ID");
		if(rptID == null)
			   return;
		String logDetailStr = editData.getTaxType().getName() + " "
				+ editData.getRecordType().getAlias() + " "
				+ editData.getNumber();

		IObjectPK logPk = LogUtils
				.beginLog(
						null,
						"deleteConfirmBill",
						BOSObjectType.create("2A607F02"),
						new ObjectUuidPK(editData.getId().toString()),
						logDetailStr, "taxdraftitem_comfire_delete", "");

		checkPermission(editData.getCompanyOrgUnit().getId().toString(),
				getPermissionItem("confirmdelete"));
		
		IObjectPK pk = new ObjectUuidPK(rptID.toString());
    	// The audit check uses the record freshly read from the server, not editData, so a record
    	// audited since loading is caught.
    	TaxDraftRecordInfo info = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordInfo(pk);
    	if(info.getDraftStatus().equals(DraftStatusEnum.AUDIT)){
    		MsgBox.showInfo(TDUtils.getString(TaxDraftRptUI.rsClass,
					"DEL_ERROR_ISAUDIT", TDUtils.getLocale()));
			SysUtil.abort();
    	}

		// 过滤标识
		FilterInfo filter = new FilterInfo();
		// One filter on rptId is reused for every bill type's delete call.
		filter.appendFilterItem("rptId", rptID.toString());

		// 单据契约
		RptBillRangeEntryCollection entrys = DraftBillBuildCenter
				.getBillRangeEntry(editData);
		if (entrys == null) {
			MsgBox.showInfo(TDUtils.getString(TaxDraftRptUI.rsClass,
					"DEL_ERROR_NOBILLS", TDUtils.getLocale()));
			return;
		}

		for (int i = 0; i < entrys.size(); i++) {
			RptBillRangeEntryInfo entry = entrys.get(i);
			String billBosType = entry.getBillBosType();
			EntityObjectInfo entityInfo = DraftBillBuildCenter
					.getDrafteBillEntity(null, billBosType);

			String bizInterface = entityInfo.getBusinessInterface();

			ICoreBillBase iBillBase = (ICoreBillBase) BOSObjectFactory
					.createRemoteBOSObject(new BOSObjectType(billBosType),
							Class.forName(bizInterface));
			iBillBase.delete(filter);
		}
		MsgBox.showInfo(TDUtils.getString(TaxDraftRptUI.rsClass, "DEL_SUCESS",
				TDUtils.getLocale()));
		LogUtils.afterLog(null, logPk);
	}

	/**
	 * Switches to EDIT and reloads the data object. If setDataObject fails, the previous operation
	 * state is restored before the exception is rethrown. An audited record is refused with a
	 * warning. A submitted record keeps save disabled after initWorkButton re-enables it.
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		checkPermission(editData.getCompanyOrgUnit().getId().toString(),
				getPermissionItem("edit"));
		DraftStatusEnum billStatus = editData.getDraftStatus();
		if (billStatus.equals(DraftStatusEnum.AUDIT)) {
			MsgBox.showWarning(EASResource.getString(
					"com.dornemex.eas.tm.td.TaxDraftResource", "NOT_EDIT"));
			return;
		}
		String tempOprState = getOprtState();
		this.setOprtState("EDIT");
		try {
			setDataObject(editData);
		} catch (Exception ex) {
			setOprtState(tempOprState);
			throw ex;
		}
		initWorkButton();

		if (editData.getDraftStatus() == DraftStatusEnum.SUBMIT) {
			actionSave.setEnabled(false);
		}
	}

	/**
	 * Submits the record after the permission check, verify, beforeSave and book restore. The
	 * server's beforeSubmit returns a response map with promptMap, checkIds, enableSubmitMap,
	 * isNeedAsk, askMsg, askDetailMsg and optionally checkResultMap. On success editData, the book
	 * and the edit value's primary key are replaced from the server copy.
	 */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		checkPermission(editData.getCompanyOrgUnit().getId().toString(),
				getPermissionItem("submit"));
		this.verify(e);
		this.beforeSave();
		this.getBookProvider().restoreBook(getBook());

		Map promptMap = new HashMap();
		Map enableSubmitMap = new HashMap();
		Set checkIds = new HashSet();
		boolean isNeedAsk = false;
		String askMsg = null;
		String askDetailMsg = null;
		Map values = new HashMap();
		values.put(editData.getId().toString(),
				(CoreBaseInfo) this.getBookProvider().getEditValue());
		Map params = new HashMap();
		List ids = new ArrayList();
		ids.add(editData.getId().toString());
		params.put("ids", ids);
		params.put("values", values);
		params.put("recordType", editData.getRecordType());

		Map ret = TaxDraftRecordFactory.getRemoteInstance().beforeSubmit(
				params);
		promptMap = (Map) ret.get("promptMap");
		checkIds = (Set) ret.get("checkIds");
		enableSubmitMap = (Map) ret.get("enableSubmitMap");
		promptMap = (Map) ret.get("promptMap");

		isNeedAsk = ((Boolean) ret.get("isNeedAsk")).booleanValue();
		askMsg = (String) ret.get("askMsg");
		askDetailMsg = (String) ret.get("askDetailMsg");

		// When the server asks for confirmation, 0 continues. 99 shows the check results as HTML
		// and aborts, and any other answer aborts.
		if (isNeedAsk) {
			int result = TaxMsgBox.showReportConfirm4a(askMsg, askDetailMsg,
					null);
			if (result == 99) {
				String[] htmls = null;
				if (ret != null && ret.get("checkResultMap") != null) {
					ReportCheck reportCheck = new ReportCheck();
					htmls = reportCheck.exportCheckResult(ret);
				}
				params = new HashMap();
				params.put("htmls", htmls);
				CheckUtils.showEditorPanel(params);
				SysUtil.abort();
			} else if (result != 0) {
				SysUtil.abort();
			}
		}
		try {
			// A record id missing from enableSubmitMap is refused with the prompt text the server
			// returned for that id.
			if (!enableSubmitMap.containsKey(editData.getId().toString())) {
				throw new TDException(TDException.ERROR_MSG,
						new Object[] { promptMap.get(editData.getId()
								.toString()) });
			}

			// 此控制参数表示提交时是否先计算
			boolean isSubmit2Cacl = TDUtils.getBooleanParam(null, editData
					.getCompanyOrgUnit().getId().toString(), "VATD004");
			if (isSubmit2Cacl) {
				actionCalculate_actionPerformed(e);
			}

			// Failures from stopAll are swallowed so the submit still proceeds.
			try {
				this.getSpreadManager().getSpreadContainer().getStateManager()
						.stopAll();
			} catch (Exception e1) {
				System.out.println();
			}

			IObjectPK pk = this
					.getBookProvider()
					.getBizInterface()
					.submit(
							(CoreBaseInfo) this.getBookProvider()
									.getEditValue());

			// The edit value is replaced with the server copy for the returned key. The book is
			// taken from that copy, and the key is written back into the primary key field.
			this.getBookProvider().setEditValue(
					this.getBookProvider().queryEditData(pk));
			editData = (TaxDraftRecordInfo) this.getBookProvider()
					.getEditValue();
			this.setBook(editData.getBook());
			this.getBookProvider().getEditValue()
					.setBOSUuid(this.getBookProvider().getEditValue()
							.getPKField(), BOSUuid.read(pk.toString()));
			// The context key "SumRptProcessUI_isSumGrade" suppresses both the success message and
			// the repaint.
			if (!this.getUIContext().containsKey("SumRptProcessUI_isSumGrade")) {
				showSuccessMsg(EASResource.getString(
						"com.dornemex.eas.tm.td.TaxDraftResource",
						"submitSuccess"));
				if (isSubmit2Cacl) {
					this.getSpreadManager().getSpreadContainer().repaint();
					this.getSpreadManager().getSpreadContainer().getSpread()
							.repaint();
				}
			}

			// Recorded edits are discarded, and a Sheet_Hide change event makes the toolbar
			// manager refresh button states. Save stays disabled after a submit.
			getSpreadManager().getModifyManager().discardAllEdits();
			// 按钮状态
			this.getSpreadManager().getSpreadContainer().getToolBarManager()
					.changed(
							new BookChangeEvent(getBook().getActiveSheet(),
									"Sheet_Hide"));
			actionSave.setEnabled(false);

		} catch (EASBizException e1) {

			// If checkResultMap is present, the failure dialog offers the check results, where 99
			// opens them as HTML. Without them a plain detail dialog is shown. Every path ends in
			// an abort.
			String[] htmls = null;
			if (ret != null && ret.get("checkResultMap") != null) {
				ReportCheck reportCheck = new ReportCheck();
				htmls = reportCheck.exportCheckResult(ret);
			}
			if (htmls == null) {
				MsgBox.showDetailAndOK(this, EASResource.getString(
						"com.dornemex.eas.tm.td.TaxDraftResource",
						"submitFailure"), e1.getMessage(),
						1);
				SysUtil.abort();
			} else {
				int result = TaxMsgBox.showReportDetailAndOK(this,
						EASResource.getString(
								"com.dornemex.eas.tm.td.TaxDraftResource",
								"submitFailure"), e1.getMessage(),
						8188, null);
				if (result == 99) {
					params = new HashMap();
					params.put("htmls", htmls);
					CheckUtils.showEditorPanel(params);
					SysUtil.abort();
				} else if (result != 0) {
					SysUtil.abort();
				}
			}
			SysUtil.abort();
		}
	}
	
	/**
	 * Follows the same steps as submit but calls save, with no permission check, no pre-submit
	 * server checks and no recalculation. Unlike submit it does not replace the book from the
	 * returned record. onLoad calls it with a null event for new records.
	 */
	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		this.verify(e);
		this.beforeSave();
		this.getBookProvider().restoreBook(getBook());

		try {
			try {
				this.getSpreadManager().getSpreadContainer().getStateManager()
						.stopAll();
			} catch (Exception e1) {

				System.out.println();
			}
			
			IObjectPK pk = this
					.getBookProvider()
					.getBizInterface()
					.save(
							(CoreBaseInfo) this.getBookProvider()
									.getEditValue());

			this.getBookProvider().setEditValue(
					this.getBookProvider().queryEditData(pk));
			
			editData = (TaxDraftRecordInfo) this.getBookProvider()
					.getEditValue();
			
			this.getBookProvider().getEditValue()
					.setBOSUuid(this.getBookProvider().getEditValue()
							.getPKField(), BOSUuid.read(pk.toString()));
			if (!this.getUIContext().containsKey("SumRptProcessUI_isSumGrade")) {
				showSuccessMsg(DesignerResource.getString("saveOK"));
			}

			getSpreadManager().getModifyManager().discardAllEdits();

			// 按钮状态
			this.getSpreadManager().getSpreadContainer().getToolBarManager()
					.changed(
							new BookChangeEvent(getBook().getActiveSheet(),
									"Sheet_Hide"));
		} catch (EASBizException e1) {
			// The full-width comma is removed from the saveFail text before it is shown.
			MsgBox.showDetailAndOK(this, DesignerResource
					.getString("saveFail").replaceAll("，", ""), e1.getMessage(),
					0);
			SysUtil.abort();
		}
	}

	/**
	 * Fits a column to the header text in the given cell. If the text width w exceeds the column
	 * or leaves less than 12 spare, width becomes w + 12; every call then sets width + 8. For
	 * example, width 80 and w 75 gives 87 and sets 95, while width 80 and w 40 sets 88.
	 */
	private void autoSetColWidth(SpreadManager spreadManager, Sheet sheet,
			int row, int col) {
		if (spreadManager == null)
			return;

		KDSpread spread = spreadManager.getSpreadContainer().getSpread();
		Graphics2D g2d = (Graphics2D) spread.getGraphics();
		// Without a graphics context the spread cannot measure text, so the column keeps its
		// width.
		if (g2d == null)
			return;
		Cell cell = sheet.getCell(row, col, false);
		int width = sheet.getColRange(col, col).getColumnWidth();

		FontMetrics fm = g2d.getFontMetrics(cell.getStyle().getKDFont());

		// The display value is taken in the active sheet's cell display mode, and only String
		// values drive the width.
		ICellDisplayProvider cvp = spread.getCellDisplayProvider();
		Object value = cvp.getBaseValue(cell, spread.getBook()
				.getActiveSheet().getSheetOption().getCellDisplayMode());

		if (value instanceof String) {
			int w = fm.stringWidth((String) value);
			if (w > width || (width - w) < 12) {
				width = w + 12;
			}
		}

		if (width > 0) {
			sheet.getColRange(col, col).setColumnWidth(width + 8);
		}
	}

	/**
	 * 获得右键菜单管理器
	 * 
	 * @return 默认右键菜单管理器
	 */
	public IMenuStrategy getDraftMenuStrategy() {
		// Returns the right-click menu strategy that the constructor installs.
		return new TaxDraftReportMenu();
	}

	/**
	 * 获得BOOK提供器
	 * 
	 * @return 默认提供器
	 */
	public IBookProvider getDraftBookProvider() {
		// Returns the book provider the constructor installs. Save and submit go through its
		// business interface and edit value.
		return new TaxDraftProvider();
	}

	/**
	 * 获得报表变量提供器
	 * 
	 * @return 默认变量提供器
	 */
	public IReportVariableProvider getDraftVariableProvider() {
		// Returns the variable provider used for report variable substitution, including the sheet
		// parameters built for related-cell lookup.
		return new TaxDraftVariableProvider();
	}

	/**
	 * 获得报表属性配置器
	 * 
	 * @return 默认属性配置器
	 */
	private IReportPropertyAdapter getDraftPropertyAdapter() {
		// Private, unlike the other factories, so subclasses cannot replace the property adapter
		// that supplies "editData" and "draftStatus".
		return new TaxDraftRptPropertyAdapter();
	}

	public void actionFormulaFill_actionPerformed(ActionEvent e)
			throws Exception {
	}

	/**
	 * Opens the batch fill dialog for the active sheet in the current operation state and repaints
	 * afterwards.
	 */
	public void actionItemBatchFill_actionPerformed(ActionEvent e)
			throws Exception {
		UIContext uiContext = new UIContext(this);
		uiContext.put("rptTable", getBook().getActiveSheet());
		IUIFactory uiFactory = UIFactory
				.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
		IUIWindow window = uiFactory.create(ItemFormulaFillEditUI.class
				.getName(), uiContext, null, getOprtState());
		window.show();
		repaint();
	}

	/**
	 * Book auto-calculation is turned off while the account formula service recalculates each
	 * sheet that has calculation enabled. A failure on one sheet is handled and the remaining
	 * sheets still run. The previous auto-calculation flag is restored at the end.
	 */
	protected void beforeCalculate() {
		boolean oldstate = getBook().isAutoCalculate();
		getBook().setCalculate(false);

		AccountFormulaCalculateService calculateService = new AccountFormulaCalculateService(
				null);
		Book book = this.getBook();
		TaxDraftRecordInfo reportInfo = editData;
		for (int i = 0; i < getBook().getSheetCount(); i++) {
			if (book.getSheet(i).isEnableCalculation()) {
				try {
					calculateService.calculateSheet(reportInfo, book.getSheet(i));
				} catch (Exception e) {
					this.handleException(e);
				}
			}
		}

		getSpreadManager().getSpreadContainer().repaint();

		getBook().setCalculate(oldstate);
	}
	
	/**
	 * This and the two item-formula actions below pass the active sheet, spread manager and
	 * provider edit value under the keys rptSheet, spreadManager and editData. Each opens its
	 * dialog in the current operation state.
	 */
	public void actionAddAccountFormula_actionPerformed(ActionEvent e)
			throws Exception {
		UIContext uiContext = new UIContext(this);
		uiContext.put("rptSheet", getBook().getActiveSheet());
		uiContext.put("spreadManager", getSpreadManager());
		uiContext.put("editData", getBookProvider().getEditValue());
		IUIFactory uiFactory = UIFactory
				.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
		IUIWindow window = uiFactory.create(AccountFormulaUI.class.getName(),
				uiContext, null, getOprtState());
		window.show();
	}

	/**
	 * Opens the tax item formula wizard on the active sheet.
	 */
	public void actionTaxItemFormula_actionPerformed(ActionEvent e)
			throws Exception {
		UIContext uiContext = new UIContext(this);
		uiContext.put("rptSheet", getBook().getActiveSheet());
		uiContext.put("spreadManager", getSpreadManager());
		uiContext.put("editData", getBookProvider().getEditValue());
		IUIFactory uiFactory = UIFactory
				.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
		IUIWindow window = uiFactory.create(ItemFormulaWizardUI.class.getName(),
				uiContext, null, getOprtState());
		window.show();
	}

	/**
	 * Opens the tax report item formula editor on the active sheet.
	 */
	public void actionTaxReportItemFormulaFill_actionPerformed(ActionEvent e)
			throws Exception {
		UIContext uiContext = new UIContext(this);
		uiContext.put("rptSheet", getBook().getActiveSheet());
		uiContext.put("spreadManager", getSpreadManager());
		uiContext.put("editData", getBookProvider().getEditValue());
		IUIFactory uiFactory = UIFactory
				.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
		IUIWindow window = uiFactory.create(
				TaxReportItemFormulaEditUI.class.getName(), uiContext, null,
				getOprtState());
		window.show();
	}

	/**
	 * Collects the formulas of the active cell and opens the ledger lookup with the report, sheet
	 * parameters, parent reference and, when available, the main frame as owner. The window is
	 * created in every case but shown only when more than one expression was found.
	 */
	public void actionRelateCell_actionPerformed(ActionEvent e)
			throws Exception {
		List expresions = getCurrCellexpresion();
		UIContext uiContext = new UIContext(this);
		uiContext.put("expressions", expresions);
		uiContext.put("report", getBookProvider().getEditValue());
		uiContext.put("superParent", this.getUIContext().get("superParent"));
		uiContext.put("rptSheetParam", getSheetParamInfo());
		uiContext.put("type", "3");
		Object ownerWindow = UIFactoryHelper.getMainFrame(this.getUIContext());
		if (ownerWindow != null) {
			uiContext.put("OwnerWindow", UIFactoryHelper
					.getMainFrame(this.getUIContext()));
		}
		IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
				.create(TaxFindLedger.class.getName(), uiContext, null,
						OprtState.VIEW);
		if (expresions != null && expresions.size() > 1) {
			uiWindow.show();
		}
	}

	/**
	 * Converts the current variables into sheet parameters for the active sheet's name.
	 */
	private RptSheetParamInfo getSheetParamInfo() {
		return VariablesHelper.variables2SheetParams(this.getVariables(),
				this.getBook().getActiveSheet().getSheetName(), true, null);
	}

	/**
	 * Returns the parsed formula list of the active cell. It aborts with a message when the cell
	 * has no formula, the text fails to parse, or parsing yields nothing. Before parsing, function
	 * parameters are evaluated against the active sheet and the formula is rebuilt, keeping the
	 * leading "=" if the original had one. If that step fails, the original text is used.
	 */
	protected List getCurrCellexpresion() {

		Range cell = getBook().getActiveCellRange();

		this.getBook().getActiveSheet();
		this.getVariables();
		String expression = cell.getFormula();
		if (expression == null || expression.trim().length() == 0) {
			MsgBox.showInfo(RptUtil.getResourceSince51("CellNotExistsFormula"));
			SysUtil.abort();
		}

		// 每一次获取取数公式将函数参数的公式都计算一遍，以支持函数套用的情形：如DATEVALUE("#YEAR#")这种情形需要将#YEAR#
		// 计算出来
		try {
			Expression expr = ExcelFormulaPaserHelper.parse(expression);

			calculateFunctionParameter(expr, this.getBook()
					.getActiveSheet());
			StringBuffer buffer = new StringBuffer();
			expr.output(buffer);
			if (expression.trim().startsWith("=")) {
				expression = "=" + buffer.toString();
			} else {
				expression = buffer.toString();
			}
		} catch (Exception e) {
			// ignore
		}
		List formulaList = null;
		try {
			formulaList = TableToolkit.parseExcelFormula(expression, true);
		} catch (ParserException e) {
			MsgBox.showInfo(RptUtil.getResourceSince51("FormulaError"));
			SysUtil.abort();
		}
		if (formulaList == null || formulaList.size() == 0) {
			MsgBox
					.showInfo(RptUtil.getResourceSince51("PleaseChooseFormula2"));
			SysUtil.abort();
		}
		return formulaList;
	}

	/**
	 * Replaces each non-literal parameter of a function expression with its value, computed by
	 * evaluating "=" plus the parameter text on the sheet. For example, in SUM(A1,2) with A1
	 * holding 5, A1 becomes NumberExpr 5 and 2 is kept. Numbers, including numeric values, become
	 * NumberExpr, and strings become StringExpr. Null or empty results become an empty string, and
	 * anything else becomes its text. Binary and unary expressions recurse into their operands,
	 * and other expression kinds are left unchanged.
	 */
	private static void calculateFunctionParameter(Expression expr, Sheet sheet)
			throws Exception {
		if (expr instanceof FunctionExpr) {
			List ps = ((FunctionExpr) expr).parameters;
			List ps2 = new ArrayList(ps.size());
			for (int i = 0; i < ps.size(); i++) {
				Expression pa = (Expression) ps.get(i);
				if (pa instanceof StringExpr || pa instanceof NumberExpr
						|| pa instanceof BoolExpr || pa instanceof IntExpr) {
					ps2.add(pa);
					continue;
				}
				String param = pa.toString();
				// resumeUnknownMethod is called on the book before each parameter is evaluated.
				sheet.getBook().resumeUnknownMethod();
				Variant variant = sheet.calcFormula("=" + param);
				if (variant.isNumber())
					ps2.add(new NumberExpr(variant.toBigDecimal()));
				else if (variant.isString())
					ps2.add(new StringExpr(variant.toString()));
				else if (variant.isNumeric())
					ps2.add(new NumberExpr(variant.toBigDecimal()));
				else {
					if (variant.isNull() || variant.isEmpty()) {
						ps2.add(new StringExpr(""));
						continue;
					}
					ps2.add(new StringExpr(variant.toString()));
				}
			}

			((FunctionExpr) expr).parameters = ps2;
		} else if (expr instanceof BinaryOperationExpr) {
			BinaryOperationExpr bin = (BinaryOperationExpr) expr;
			calculateFunctionParameter(bin.left, sheet);
			calculateFunctionParameter(bin.right, sheet);
		} else if (expr instanceof UnaryOperationExpr) {
			UnaryOperationExpr uexpr = (UnaryOperationExpr) expr;
			calculateFunctionParameter(uexpr.operand, sheet);
		}
	}

	/**
	 * Always returns true for this editor.
	 */
	public boolean isRefreshParent() {
		return true;
	}

}

/*
 * Spreadsheet designer screen for tax report templates, with subclasses choosing the template type
 * through getTemplateType. The constructor installs the menu, book, variable and property
 * providers; onLoad reads the template under edit into editData and, for a new template, builds
 * sheets from its bill range or account configuration and saves at once. Saving copies the book
 * back into the edit value through the book provider, persists it and reloads the stored copy,
 * which replaces editData. Editing re-checks permission and the template's stored state before
 * switching to EDIT. The item-formula and account-formula actions each open a modal dialog that
 * shares the active sheet, spread manager and edit value through a UIContext.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.common.variant.Variant;
import com.dornemex.bos.ctrl.excel.impl.ActionManager;
import com.dornemex.bos.ctrl.excel.impl.ToolBarManager;
import com.dornemex.bos.ctrl.excel.impl.action.SpreadAction;
import com.dornemex.bos.ctrl.excel.model.struct.Book;
import com.dornemex.bos.ctrl.excel.model.struct.CellBlock;
import com.dornemex.bos.ctrl.excel.model.struct.FillType;
import com.dornemex.bos.ctrl.excel.model.struct.Range;
import com.dornemex.bos.ctrl.excel.model.struct.Sheet;
import com.dornemex.bos.ctrl.excel.model.struct.event.BookChangeEvent;
import com.dornemex.bos.ctrl.excel.model.struct.validate.ValidationList;
import com.dornemex.bos.ctrl.excel.model.struct.validate.util.MessagedValidate;
import com.dornemex.bos.ctrl.excel.model.struct.validate.util.Validate;
import com.dornemex.bos.ctrl.excel.model.util.SortedCellBlockArray;
import com.dornemex.bos.ctrl.kdf.util.style.StyleAttributes;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.newrpt.DesignerResource;
import com.dornemex.eas.fi.newrpt.client.designer.SpreadManager;
import com.dornemex.eas.fi.newrpt.client.designer.render.SumRangeRender;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.tm.td.DraftBillBuildCenter;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryCollection;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryFactory;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryInfo;
import com.dornemex.eas.tm.td.client.AccountFormulaUI;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateFactory;
import com.dornemex.eas.tm.td.structure.TaxReportTemplateInfo;
import com.dornemex.eas.tm.td.structure.TaxTemplateTypeEnum;
import com.dornemex.eas.tm.td.structure.utils.RptTaxItemFormulaProvider;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.tm.td.structure.utils.TaxReportTemplateBookProvider;
import com.dornemex.eas.tm.td.structure.utils.TaxReportTemplateMenuStrategy;
import com.dornemex.eas.tm.td.structure.utils.TaxReportTemplatePropertyAdapter;
import com.dornemex.eas.tm.td.structure.utils.TaxReportTemplateVariableProvider;
import com.dornemex.eas.tm.td.structure.utils.TaxTableBeforeAction;
import com.dornemex.eas.tm.td.utils.Location;
import com.dornemex.eas.tm.td.utils.render.DefaultRenderProvider;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.KeyStroke;

import org.apache.log4j.Logger;

/**
 * 申报/税金表模板页面
 */
public abstract class TaxReportTemplateRptUI extends AbstractTaxReportTemplateRptUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxReportTemplateRptUI.class);
	/**
	 * Template being designed: first read from the report property in onLoad, then replaced with
	 * the reloaded copy after each save; addDraftConfirmSheet, addAccountSheet and actionEdit
	 * dereference it, so onLoad must have set it first.
	 */
	private TaxReportTemplateInfo editData = null;
    
    //继承的子类处理模板类型所用
    protected abstract TaxTemplateTypeEnum getTemplateType();
    
    /** 权限处理 **/
    protected String getPermissionItem() {
    	// Maps the enum's integer value to a permission key: 0 account template, 1 draft-item
    	// template, 2 tax declaration template; any other value yields the empty string.
    	int templateType = this.getTemplateType().getValue();
    	String permissionName = "";
    	if (0 == templateType) {
    		//账户数据模板
    		permissionName = "td_accounttemplate_update";
    	} else if (1 == templateType) {
    		//暂估单模板
    		permissionName = "td_draftitemtemplate_update";
    	} else if (2 == templateType) {
    		//税金表申报模板
    		permissionName = "td_taxdeclaretemplate_update";
    	} 
    	return permissionName;
    }
    
    public abstract String getTitle();
    
    protected void checkPermission(String orgId, String permissionItem) throws EASBizException, BOSException {
    	// Delegates to the remote facade; whatever it throws propagates, so actionEdit stops
    	// before it fetches the template.
    	TDFacadeFactory.getRemoteInstance().checkFunctionPermission(orgId, permissionItem);
    }
    
	public TaxReportTemplateRptUI() throws Exception{
        // The four providers are set right after the superclass constructor, so they are in place
        // before onLoad and initActions call getBookProvider and the other accessors.
        super();
        this.setMenuStrategy(new TaxReportTemplateMenuStrategy());
        this.setBookProvider(new TaxReportTemplateBookProvider());
        this.setVariableProvider(new TaxReportTemplateVariableProvider());
        this.setPropertyAdapter(new TaxReportTemplatePropertyAdapter());
    }

    protected void initToolbar(){
        // Save and Edit both go into the first "common" group; F6 becomes the shortcut for the
        // account-formula dialog.
        ToolBarManager tbm = this.getSpreadManager().getSpreadContainer().getToolBarManager();
        // 添加保存按钮
        this.actionSave.putValue(Action.SMALL_ICON, EASResource.getIcon("imgTbtn_save"));
        tbm.addFirstGroupItem(this.actionSave, "common");

        //添加编辑按钮
        this.actionEdit.putValue(Action.SMALL_ICON, EASResource.getIcon("imgTbtn_edit"));
        tbm.addFirstGroupItem(this.actionEdit, "common");
        
		this.actionAddAccountFormula.putValue(Action.ACCELERATOR_KEY,KeyStroke.getKeyStroke("F6"));
        
        ActionManager actionManager = this.getSpreadManager().getSpreadContainer().getActionManager();
        SpreadAction action = actionManager.getAction("SetCellDisplayMode");
        action.putValue(Action.SMALL_ICON, EASResource.getIcon("imgTbtn_showformula"));
        
        actionSheetManager.putValue(Action.SMALL_ICON, EASResource.getIcon("imgTbtn_reportparameter"));
        actionFormulaValueSwitch.putValue(Action.SMALL_ICON, EASResource.getIcon("imgTbtn_showformula"));
        // 公式/数值切换按钮添加到工具条右侧
        tbm.addLastGroupItem(this.actionFormulaValueSwitch, "common");

        
        toolBar = tbm.getToolBar("common");
        toolBar.setIsControlByParent(false);
        // Display style 2 is handed to the toolbar as is; the popup menu lets items that do not
        // fit still be reached.
        toolBar.setTextIconDisStyle((short) 2);
        toolBar.setPopupMenuShowable(true);
        // Registers the sum-range renderer as the spread manager's extra renderer for this
        // designer.
        this.getSpreadManager().setUserExtRender(SumRangeRender.getInstance());
    }
    
    @Override
    public String getUITitle()
    {
        return this.getTitle();
    }

    public void onLoad() throws Exception
    {
        super.onLoad();
        // Renderers are registered and the formula view selected before anything else reads the
        // book.
        SpreadManager.registerRenderProvider(new DefaultRenderProvider());
	    this.menuItemViewFormula.doClick();
		// Automatic calculation is switched off, so formulas placed while designing stay as text
		// and are not evaluated.
		this.getBook().setCalculate(false);
		editData = (TaxReportTemplateInfo)this.getReportAdapter().getReportProperty("editData");
		//默认显示公式
		for (int i = 0; i < this.getBook().getSheetCount(); i++) {
			// Mode 1 per sheet matches the default-show-formula intent of the loop; it runs only
			// over sheets present at load time.
			this.getBook().getSheet(i).getSheetOption().setCellDisplayMode(1);
		}
		
        initActions();   

        // Only for a new template: bill-range sheets are always added first; a DRAFTITEM template
        // is then saved at once, an ACCOUNT template gets its account sheets and is then saved,
        // and any other type gets the bill sheets but no automatic save. Passing null as the event
        // reaches verify(e) unchanged.
        if (OprtState.ADDNEW.equals(this.getOprtState()) && editData != null) {
        	TaxTemplateTypeEnum templateType = editData.getTemplateType();
			this.addDraftConfirmSheet();
			if (TaxTemplateTypeEnum.DRAFTITEM.equals(templateType)) {
        		//暂估单模板
				this.actionSave_actionPerformed(null);
			}else if (TaxTemplateTypeEnum.ACCOUNT.equals(templateType)) {
				this.addAccountSheet();
				this.actionSave_actionPerformed(null);
			}
		}
    }

    protected void initActions() {
    	//清除分项公式
    	menuItemClearItemFormula.setCustomAction(
    			new AbstractAction() {
    				public void actionPerformed(ActionEvent e) {
    					// The right-click entry below reuses this same action object, so both menu
    					// entries clear the selection the same way, naming only the TAXITEM key.
    					getBook().getActiveSelectionRange().clear(false, 
    							false, false, false, new String[] { "TAXITEM" });
    				}
    			});
    	//清除分项公式
    	menuItemRightClearItemFormula.setCustomAction(menuItemClearItemFormula.getAction());
    	//分项公式编辑
    	itemTaxItemFormula.setCustomAction(menuItemTaxItemFormula.getAction());
    	// The dialog item reuses the menu's formula action but takes a localized "ItemFormula"
    	// label.
    	itemTaxItemFormula.setText(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ItemFormula", TDUtils.getLocale()));

    	/*模板编辑操作前的控制*/
    	ActionManager actionManager = this.getSpreadManager().getSpreadContainer().getActionManager();
    	//增行增列功能
    	actionManager.getAction("Show_InsertPaste_Wizzard").setBeforeAction(new TaxTableBeforeAction("Show_InsertPaste_Wizzard", getBookProvider()));
    	//删除单元格
    	actionManager.getAction("Delete_Cell").setBeforeAction(new TaxTableBeforeAction("Delete_Cell", getBookProvider()));
    	//删除行
    	actionManager.getAction("Delete_Row").setBeforeAction(new TaxTableBeforeAction("Delete_Row", getBookProvider()));
    	//删除列
    	actionManager.getAction("Delete_Col").setBeforeAction(new TaxTableBeforeAction("Delete_Col", getBookProvider()));
    	//插入列
    	actionManager.getAction("Insert_Col").setBeforeAction(new TaxTableBeforeAction("Insert_Col", getBookProvider()));
    	//插入行
    	actionManager.getAction("Insert_Row").setBeforeAction(new TaxTableBeforeAction("Insert_Row", getBookProvider()));
    	//插入多行
    	actionManager.getAction("Insert_MultiRow").setBeforeAction(new TaxTableBeforeAction("Insert_MultiRow", getBookProvider()));
    	//插入单元格
    	actionManager.getAction("Insert_Cell").setBeforeAction(new TaxTableBeforeAction("Insert_Cell", getBookProvider()));
    	//删除页签
    	actionManager.getAction("Sheet_Delete").setBeforeAction(new TaxTableBeforeAction("Sheet_Delete", getBookProvider()));
    	//合并单元格
    	actionManager.getAction("Merge").setBeforeAction(new TaxTableBeforeAction("Merge", getBookProvider()));
    	//清除文字及格式
    	actionManager.getAction("CLEAR_CELL_ALL").setBeforeAction(new TaxTableBeforeAction("CLEAR_CELL_ALL", getBookProvider()));
    	//清除公式及数据
    	actionManager.getAction("Clear_CellFormulaAndValue").setBeforeAction(new TaxTableBeforeAction("CLEAR_CELL_ALL", getBookProvider()));
    }

    /**
     * The order matters: verification and beforeSave prepare the book, restoreBook writes the book
     * into the edit value, and only then is the edit value sent to the server.
     */
    public void actionSave_actionPerformed(ActionEvent e) throws Exception                                  
    {
    	/*保存操作*/
    	verify(e);
        //在保存前，需要对Book进行初始化操作
    	beforeSave();	

		//将客户端Book的改变内容持久化到模型中
        getBookProvider().restoreBook(getBook());
        try {
        	//获取SpreadContainer的监听类，调用StateManager，使其各动作监听器停止监听。
            this.getSpreadManager().getSpreadContainer().getStateManager().stopAll();
            //拿到后台服务接口，保存将数据模型内容同步到平台数据库。保存完成后返回持久中的单据
            IObjectPK pk = getBookProvider().getBizInterface().save((CoreBaseInfo)getBookProvider().getEditValue());
			// The saved template is re-queried by the returned key, so the edit value and editData
			// reflect what was stored rather than the client copy.
			getBookProvider().setEditValue(getBookProvider().queryEditData(pk));
			editData = (TaxReportTemplateInfo)getBookProvider().getEditValue();
            //将持久化后的IObjectPK生成的id赋值给当前单据id
            this.getBookProvider().getEditValue().setBOSUuid(
					this.getBookProvider().getEditValue().getPKField(),
					BOSUuid.read(pk.toString()));
            
            // The success message is suppressed when the opening context carries
            // SumRptProcessUI_isSumGrade.
            if(!this.getUIContext().containsKey("SumRptProcessUI_isSumGrade")){
                this.showSuccessMsg(DesignerResource.getString("saveOK"));
            }
            //将改变状态及模型数据保存，清空标识
            this.getSpreadManager().getModifyManager().discardAllEdits();
            //通知工具条模型已改变
            this.getSpreadManager().getSpreadContainer().getToolBarManager().changed(new BookChangeEvent(this.getBook().getActiveSheet(), "Sheet_Hide"));
        } catch (EASBizException e1) {
        	// Full-width commas are removed from the failure title before it is shown with the
        	// exception text; SysUtil.abort then stops the calling action. Exceptions other than
        	// EASBizException propagate unchanged.
        	MsgBox.showDetailAndOK(this, DesignerResource.getString("saveFail").replaceAll("，", ""), e1.getMessage(), 0);
        	SysUtil.abort();
        } 
    }

	/**
	 * Returns early when the bill range or its entry list is missing. The entries used are
	 * re-queried from the server by parent id, selecting all fields, rather than taken from the
	 * loaded bill range; if the range has no id nothing is queried, no sheets are added, and sheet
	 * selection is still reset.
	 */
	protected void addDraftConfirmSheet() throws BOSException {
		/**
		 * 根据当前模板选择的单据范围生成单据页签
		 */
		if (editData.getBillRange() == null
				|| editData.getBillRange().getEntrys() == null)
			return;
		RptBillRangeEntryCollection billRangeEntrys = null;
		if (editData.getBillRange().getId() != null) {
			String billRangeID = editData.getBillRange().getId().toString();
			
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(new FilterItemInfo("parent", billRangeID, CompareType.EQUALS));
			view.setFilter(filter);
			SelectorItemCollection sic = new SelectorItemCollection();
			sic.add(new SelectorItemInfo("*"));
			view.setSelector(sic);
			billRangeEntrys = RptBillRangeEntryFactory.getRemoteInstance().getRptBillRangeEntryCollection(view);
		}
		if (billRangeEntrys != null) {
			Book book = getBook();
			SpreadManager spreadManager = getSpreadManager();
			for (int k = 0; k < billRangeEntrys.size(); k++) {
				RptBillRangeEntryInfo entry = billRangeEntrys.get(k);
				String bosType = entry.getBillBosType();
				String billName = entry.getBillName();
				// 判断sheet页面中是否包含此sheet页
				Sheet exists = book.getSheet(billName);
				if (exists == null) {
					Sheet rptSheet = new Sheet(book, billName);
					rptSheet.setUserObject("bosType", bosType);
					book.addSheet(rptSheet);
					rptSheet.setSelected(false);
					// The new sheet is cleared over its whole extent, and its active cell gives
					// the top-left corner where the header row is written.
					rptSheet.getRange(0, 0, rptSheet.getMaxRowIndex(), rptSheet.getMaxColIndex()).clear(true, true, false, true, new String[] {});
					int top = rptSheet.getActiveRow();
					int left = rptSheet.getActiveCol();
					// Field metadata for the bill type is initialised before getFieldsList reads
					// it.
					DraftBillBuildCenter.initDraftBillInfos(null, bosType);
					List<DraftBillBuildCenter> fieldList = DraftBillBuildCenter.getFieldsList(bosType);
					// index counts only columns actually written, so a skipped field leaves no
					// gap: with fields [a, companyOrgUnit, b] and the excluded bill type, a goes
					// to column left and b to left+1.
					int index = 0;
					for (int i = 0; i < fieldList.size(); i++) {
						DraftBillBuildCenter info = fieldList.get(i);
						int valueRangeTop = top;
						if (info.getFieldName().equals("companyOrgUnit") && bosType.equals("ED4D060A")) {
							// 该单据类型不生成公司字段列
							continue;
						}
						// Each header cell shows the field's display name and carries its field
						// name under "fieldKey".
						rptSheet.getRange(valueRangeTop, left + index).setValue(new Variant(info.getFieldDisplayName()));
						rptSheet.getRange(valueRangeTop, left + index).setUserObject("fieldKey", info.getFieldName());
						// 关联属性所在列设置为文本格式
						Object property = info.getProperty();
						// Whole columns holding link properties get the "@" text number format, so
						// their values are kept as text.
						if (property instanceof LinkPropertyInfo) {
							StyleAttributes sa = Styles.getEmptySA();
							sa.setNumberFormat("@");
							rptSheet.getColRange(left + index, left + index).setStyle(sa, sa);

						}
						StructureUtils.autoSetColWidth(spreadManager, rptSheet, valueRangeTop, left + index) ;
						index++;
					}
					// 设置隐藏参数
					Range range = rptSheet.getRange(top, left);
					// The count stored here is fieldList.size(), which includes any field skipped
					// above; in the example it is 3 though two columns were written.
					range.setUserObject("fieldsCount", fieldList.size());
				}
			}
		}
		initSheetSelected();
	}

	/**
	 * Loads the account configuration with its entries from the server, orders the entries by seq,
	 * then builds the detail, total and summary sheets in that order. A template without an
	 * account configuration is left unchanged.
	 */
	protected void addAccountSheet() throws Exception {
		Book book = getBook();
		AccountConfigInfo accountConfigInfo = editData.getAccountConfig();
		if (accountConfigInfo == null) {
			return;
		}
		String accountID = accountConfigInfo.getId().toString();

		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("entry.*"));
		AccountConfigInfo config = AccountConfigFactory.getRemoteInstance().getAccountConfigInfo(new ObjectUuidPK(accountID), sic);
		AccountConfigEntryCollection coll = config.getEntry();

		// Sorting happens before any sheet is built, because the insert methods place entry i at
		// column left + i.
		coll.sort("seq");
		insertAccountSheet(book, config);
		insertAccountTotalSheet(book, config);
		insertAccountSumSheet(book, config);

		initSheetSelected();
	}

	/**
	 * Builds the period detail sheet: one header cell per entry, showing the alias with the entry
	 * name as "fieldKey", plus the data-row setup from insertCellAttribute. An existing sheet with
	 * the same localized name is left alone.
	 */
	protected void insertAccountSheet(Book book, AccountConfigInfo config) {
		if (config == null)
			return;
		Sheet sheet = null;
		// 判断sheet页面中是否包含此sheet页
		sheet = book.getSheet(TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "AccountPeriod", TDUtils.getLocale()));
		if (sheet != null) {
			return;
		}
		sheet = new Sheet(book, TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "AccountPeriod", TDUtils.getLocale()));
		book.addSheet(sheet);

		int top = 0;
		int left = 0;
		AccountConfigEntryCollection coll = config.getEntry();
		AccountConfigEntryInfo entryInfo = null;

		// The configured fill row and column are treated as 1-based and turned into 0-based
		// indexes: fill row 3 gives top 2, and values of zero or below pass through unchanged.
		top = config.getFillRow() > 0 ? config.getFillRow() - 1 : config.getFillRow();
		left = config.getFillColumn() > 0 ? config.getFillColumn() - 1 : config.getFillColumn();

		// 设置别名和名称为标题
		int size = coll.size();
		for (int i = 0; i < size; i++) {
			entryInfo = coll.get(i);
			sheet.getRange(top, left + i).setValue(new Variant(entryInfo.getAlias()));
			sheet.getRange(top, left + i).setUserObject("fieldKey", entryInfo.getName());

			insertCellAttribute(sheet, top, left, i, coll);
		}
	}

	/**
	 * Sets up the data-row cell under header column i (row top + 1): a list validation when the
	 * entry defines a validation scope, and a formula when it defines a formula value.
	 */
	private void insertCellAttribute(Sheet sheet, int top, int left, int i, AccountConfigEntryCollection coll) {
		/**
		 * 如果设置下拉选项，这里设置相应的选项
		 */
		AccountConfigEntryInfo entryInfo = coll.get(i);
		if (!StringUtils.isEmpty(entryInfo.getTxtVolidScope())) {
			sheet.getRange(top + 1, left + i).setValue(new Variant());
			CellBlock cellBlock = CellBlock.getNewCellBlock(top + 1, left + i);
			// The cell is emptied, then a single-cell block is filled and wrapped in a sorted,
			// merged block array, which is the form insertValidation takes.
			sheet.getRange(top + 1, left + i).fill(cellBlock, FillType.DEFAULT_EXCEPT_FORMAT, new FillType(0));
			SortedCellBlockArray sa = new SortedCellBlockArray();
			sa.insert(cellBlock);
			sa.mergeSelf();

			ValidationList vl = sheet.getValidations();
			MessagedValidate retMV = new MessagedValidate();
			retMV.setType(Validate.Type_List);
			// The list options are stored through setMin as the raw validation-scope text.
			retMV.setMin(entryInfo.getTxtVolidScope());
			retMV.setCellRangeList(true);
			vl.insertValidation(retMV, sa);
		}
		if (!StringUtils.isEmpty(entryInfo.getFormulaValue())) {
			AccountConfigEntryInfo entry = null;
			String formula = entryInfo.getFormulaValue();
			// 将公式中的'序号#'替换为对应列的单元格名称
			for (int j = 0; j < coll.size(); j++) {
				entry = coll.get(j);
				formula = formula.replace("'" + (j + 1) + "#'", Location.getCellName(top + 1, left + j));
			}
			// The "=" prefix makes the text a formula; with calculation off it is kept, not
			// evaluated.
			sheet.getRange(top + 1, left + i).setFormula("=" + formula);
		}
	}

	/**
	 * Builds the period total sheet with the same header and data-row layout as the detail sheet,
	 * only when the configuration's isTotal flag is set and no sheet with that localized name
	 * exists.
	 */
	protected void insertAccountTotalSheet(Book book, AccountConfigInfo config) {
		if (config == null || !config.isIsTotal()) {
			return;
		}
		Sheet sheet = null;
		// 判断sheet页面中是否包含此sheet页
		sheet = book.getSheet(TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "AccountPeriodTotal", TDUtils.getLocale()));
		if (sheet != null) {
			return;
		}
		sheet = new Sheet(book, TDUtils.getString("com.dornemex.eas.tm.td.TDResource", "AccountPeriodTotal", TDUtils.getLocale()));
		book.addSheet(sheet);

		int top = 0;
		int left = 0;
		AccountConfigEntryCollection coll = config.getEntry();
		AccountConfigEntryInfo entryInfo = null;

		top = config.getFillRow() > 0 ? config.getFillRow() - 1 : config.getFillRow();
		left = config.getFillColumn() > 0 ? config.getFillColumn() - 1 : config.getFillColumn();

		// 设置别名和名称为标题
		int size = coll.size();
		for (int i = 0; i < size; i++) {
			entryInfo = coll.get(i);
			sheet.getRange(top, left + i).setValue(new Variant(entryInfo.getAlias()));
			sheet.getRange(top, left + i).setUserObject("fieldKey", entryInfo.getName());

			insertCellAttribute(sheet, top, left, i, coll);
		}
	}

	protected void insertAccountSumSheet(Book book, AccountConfigInfo config) {
		/**
		 * 同时存在分组字段和合计字段时才生成合计页
		 */
		if (config == null)
			return;
		AccountConfigEntryCollection entries = config.getEntry();

		// Collects entry names flagged as group fields and as sum fields; the summary sheet needs
		// at least one of each.
		List groupFields = new ArrayList();
		List sumFields = new ArrayList();
		for (int i = 0; i < entries.size(); i++) {
			AccountConfigEntryInfo entryInfo = entries.get(i);
			if (entryInfo.isIsGroup()) {
				groupFields.add(entryInfo.getName());
			}
			if (entryInfo.isIsSum()) {
				sumFields.add(entryInfo.getName());
			}
		}
		// 是否显示合计页
		boolean isShowTotal = false;
		if (groupFields.size() > 0 && sumFields.size() > 0) {
			isShowTotal = true;
		}

		if (!isShowTotal) {
			return;
		}

		Sheet sheet = null;
		// 判断sheet页面中是否包含此sheet页
		sheet = book.getSheet(TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "TotalSheet", TDUtils.getLocale()));
		if (sheet != null) {
			return;
		}
		sheet = new Sheet(book, TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "TotalSheet", TDUtils.getLocale()));
		book.addSheet(sheet);

		int top = 0;
		int left = 0;
		AccountConfigEntryCollection coll = config.getEntry();
		AccountConfigEntryInfo entryInfo = null;

		top = config.getFillRow() > 0 ? config.getFillRow() - 1 : config.getFillRow();
		left = config.getFillColumn() > 0 ? config.getFillColumn() - 1 : config.getFillColumn();

		// 设置别名和名称为标题
		int size = coll.size();
		// The summary sheet uses the same header and data-row layout as the detail and total
		// sheets, with one column per entry whether or not it is a group or sum field.
		for (int i = 0; i < size; i++) {
			entryInfo = coll.get(i);
			sheet.getRange(top, left + i).setValue(new Variant(entryInfo.getAlias()));
			sheet.getRange(top, left + i).setUserObject("fieldKey", entryInfo.getName());

			insertCellAttribute(sheet, top, left, i, coll);
		}
	}

	public void actionTaxReportItemFormulaFill_actionPerformed(ActionEvent e) throws Exception {
		// Opens the tax report item-formula fill dialog modally, passing the active sheet, spread
		// manager and current edit value, with the screen's own operation state.
		UIContext uiContext = new UIContext(this);
		uiContext.put("rptSheet", getBook().getActiveSheet());
		uiContext.put("spreadManager", getSpreadManager());
		uiContext.put("editData", getBookProvider()
				.getEditValue());
		IUIFactory uiFactory = UIFactory
				.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
		IUIWindow window = uiFactory.create(TaxReportItemFormulaEditUI.class
				.getName(), uiContext, null, this.getOprtState());
		window.show();
	}

	public void actionInsertDraftBill_actionPerformed(ActionEvent e)
			throws Exception {
		// Safe to invoke repeatedly in the sense that sheets already present by bill name are
		// skipped.
		this.addDraftConfirmSheet();
	}

	public void actionInsertAccountSheet_actionPerformed(ActionEvent e)
			throws Exception {
		// Requires editData set by onLoad; existing account sheets are skipped by name.
		this.addAccountSheet();
	}

	public void onShow() {
		super.onShow();
        //设置分项公式显示模式
        this.getSpreadManager().setItemFormulaShowModel(0);
		this.getSpreadManager().setItemFormulaProvider(new RptTaxItemFormulaProvider());
		this.getSpreadManager().setItemFormulaEnable(false);
	}
    public void actionAddAccountFormula_actionPerformed(ActionEvent e)
            throws Exception {
        // Same dialog wiring as the other formula actions, but opens the account formula editor;
        // F6 triggers it.
        UIContext uiContext = new UIContext(this);
        uiContext.put("rptSheet", getBook().getActiveSheet());
        uiContext.put("spreadManager", getSpreadManager());
        uiContext.put("editData", getBookProvider()
                .getEditValue());
        IUIFactory uiFactory = UIFactory
                .createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        IUIWindow window = uiFactory.create(AccountFormulaUI.class
                .getName(), uiContext, null, this.getOprtState());
        window.show();
    }
    /**
     * 将页签改成默认都不选中状态，仅选中当前页签
     *
     */
    private void initSheetSelected() {
        // Every sheet is deselected before the active one is reselected, so exactly one tab
        // appears selected after sheets are added.
        for (int i = 0; i < this.getBook().getSheetCount(); i++) {
            this.getBook().getSheet(i).setSelected(false);
        }
        this.getBook().getActiveSheet().setSelected(true);
    }
    protected void initWorkButton() {
        // VIEW disables save and import and enables edit; every other state does the reverse.
        if (this.getOprtState().equals(OprtState.VIEW)){
            this.actionSave.setEnabled(false);
            this.actionEdit.setEnabled(true);
            this.actionImport.setEnabled(false);
        } else {
            this.actionSave.setEnabled(true);
            this.actionEdit.setEnabled(false);
            this.actionImport.setEnabled(true);
        }
    }

    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
    	// Permission is checked against the template's control unit using the key chosen by
    	// template type.
    	checkPermission(editData.getCU().getId().toString(), getPermissionItem());
    	String id = editData.getId().toString();
    	// The template is fetched fresh from the server so the enabled check uses the stored
    	// state, not the possibly stale editData.
    	TaxReportTemplateInfo info = TaxReportTemplateFactory.getRemoteInstance().getTaxReportTemplateInfo(
				new ObjectUuidPK(id));
    	//已启用的模板不允许编辑
    	if(StatusEnum.Enable.equals(info.getState())){
    		MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ENABLENOEDIT", SysContext.getSysContext().getLocale())); 
    		return;
		}
        // The state is switched to EDIT before setDataObject so the data is bound in edit mode; if
        // binding throws, the previous state is restored and the exception rethrown, leaving
        // buttons unchanged.
        String tempOprState = this.getOprtState();
        this.setOprtState("EDIT");
        try {
        	this.setDataObject(editData);
        }catch(Exception ex){
        	//报错就把状态改回来
        	this.setOprtState(tempOprState);
        	throw ex;
        }
		// Button states are refreshed only after a successful switch to EDIT.
		this.initWorkButton(); 
    }

	@Override
	public void actionTaxItemFormula_actionPerformed(ActionEvent e)
			throws Exception {
		// Opens the item-formula wizard modally with the same three context entries; the edit
		// value supplies the template context to the wizard.
		UIContext uiContext = new UIContext(this);
		uiContext.put("rptSheet", getBook().getActiveSheet());
		uiContext.put("spreadManager", getSpreadManager());
		//单据上下文通过editData传入		
		uiContext.put("editData",
				getBookProvider().getEditValue());
		IUIFactory uiFactory = UIFactory
				.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
		IUIWindow window = uiFactory.create(
				ItemFormulaWizardUI.class.getName(), uiContext, null, this
						.getOprtState());
		window.show();
	}

	public void actionReportItemBatchAdd_actionPerformed(ActionEvent e)
			throws Exception {
		// Opens the batch report-item editor modally on the active sheet, sharing the spread
		// manager and edit value.
		UIContext uiContext = new UIContext(this);
		uiContext.put("rptSheet", getBook().getActiveSheet());
		uiContext.put("spreadManager", getSpreadManager());
		uiContext.put("editData",
				getBookProvider().getEditValue());
		IUIFactory uiFactory = UIFactory
				.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
		IUIWindow window = uiFactory.create(TaxReportItemBatchEditUI.class
				.getName(), uiContext, null, this.getOprtState());
		window.show();
	}

	public void actionItemFormulaAnalysis_actionPerformed(ActionEvent e)
			throws Exception {
		// Opens the item-formula analysis dialog modally over the active sheet with the same
		// context keys.
		UIContext uiContext = new UIContext(this);
		//单据上下文\电子表格\编辑数据\
		uiContext.put("rptSheet", getBook().getActiveSheet());
		uiContext.put("spreadManager", getSpreadManager());
		uiContext.put("editData",
				getBookProvider().getEditValue());
		IUIFactory uiFactory = UIFactory
				.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
		IUIWindow window = uiFactory.create(
				ItemFormulaAnalysisUI.class.getName(), uiContext, null, this
						.getOprtState());
		window.show();
	}

	public void actionTaxItemFormulaLayoutFill_actionPerformed(ActionEvent e)
			throws Exception {
            // Opens the item-formula layout editor modally with the active sheet, spread manager
            // and edit value in its context.
            UIContext uiContext = new UIContext(this);
            //设置上下文参数
            uiContext.put("rptSheet",this.getBook().getActiveSheet());
            uiContext.put("spreadManager",this.getSpreadManager());
            uiContext.put("editData",this.getBookProvider().getEditValue());
            //创建UI
            IUIFactory uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
            IUIWindow window = uiFactory.create(ItemFormulaLayoutEditUI.class.getName(),uiContext,null,this.getOprtState());
            //显示UI界面
            window.show();
	
	}
}

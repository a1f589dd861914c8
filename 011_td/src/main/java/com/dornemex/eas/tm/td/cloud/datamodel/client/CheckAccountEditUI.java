/*
 * Provides the edit screen for a check-account record: header fields (number, name, tax type,
 * account configuration) plus an entry table where each row holds a check formula, a result type,
 * a risk level and a prompt text. onLoad narrows the check-item-type picker, installs the row
 * editors and hides unused buttons. Every loadFields call detaches the change listeners, fills the
 * fields, then reattaches them and re-filters the account picker by tax type. Changing the tax
 * type or the account configuration can clear the entry rows after a confirmation. Saving
 * validates required fields and byte lengths, checks the number for duplicates on the server,
 * saves, then reloads the screen in a state chosen from the record's enable state.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.ParserException;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckAccountViewFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.RiskLevelEnum;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class CheckAccountEditUI extends AbstractCheckAccountEditUI
{
    /**
     * Used only by checkRequiredFields, to log an exception thrown while measuring UTF-8 byte
     * lengths.
     */
    private static final Logger logger = CoreUIObject.getLogger(CheckAccountEditUI.class);

    //TD云资源文件
    private static final String		TDRESOURCE 				= "com.dornemex.eas.tm.td.cloud.TDCloudResource";
    //分录检查内容字段
    private static final String		COL_CHECKFORMULA 				= "checkFormula";	
    //分录结果类型字段
    private static final String		COL_CHECKRESULT 				= "checkResult";
    //分录风险级别字段
    private static final String		COL_RISKLEVEL 				= "riskLevel";	
    //分录提示内容字段
    private static final String		COL_PROMPT 				= "prompt";	
    //字段条件掩码
    private static final String		COL_CHECKFORMULAMASK 				= "checkFormulaMask";
    //字段条件描述
    private static final String		COL_CHECKFORMULADESC 				= "checkFormulaDesc";

    /**
     * True only while removeLine runs, so confirmRemove can tell a row deletion apart from
     * deleting the whole record and skip the server lookup for rows.
     */
    protected boolean isRemoveLine = false;
    /**
     * Created lazily and kept, so removeListener can detach the same instance that initListeners
     * attached on the previous load.
     */
    private KDTEditAdapter entryTableChange = null;
    private DataChangeListener prmtAccountListener = null;
    private DataChangeListener prmtTaxTypeListener = null;
    //分录必录列
    private static final String[] ENTRY_REQUIRE_COLUMNS = new String[]{COL_CHECKFORMULADESC};
    //临时变量-台账配置
    private AccountConfigInfo tempAccount = null;
    
    /**
     * Maps action names to actions for uiHelper.initBtnStatus; note that the key "actionSave"
     * holds actionSubmit, not actionSave.
     */
    private Map btnMap;
    private EditUIHelper uiHelper = new EditUIHelper(this);
    /**
     * output class constructor
     */
    public CheckAccountEditUI() throws Exception
    {
        super();
        btnMap = new HashMap();
		btnMap.put("actionRemove", actionRemove);
		btnMap.put("actionCancel", actionCancel);
		btnMap.put("actionCancelCancel", actionCancelCancel);
		btnMap.put("actionEdit", actionEdit);
		btnMap.put("actionSave", actionSubmit);
		btnMap.put("actionCopy", actionCopy);
		btnMap.put("actionAddLine", actionAddLine);
		btnMap.put("actionInsertLine", actionInsertLine);
		btnMap.put("actionRemoveLine", actionRemoveLine);
    }
    
    /**
     * 界面载入事件
     */
    public void onLoad() throws Exception{
    	kdtEntry.checkParsed();
    	super.onLoad();
    	//检查类型过滤
    	EntityViewInfo view = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	// Only check item types whose state field equals 1 can be chosen in the check-item-type
    	// picker.
    	filter.getFilterItems().add(new FilterItemInfo("state", Integer.valueOf(1), CompareType.EQUALS));	
    	view.setFilter(filter);
    	prmtCheckItemType.setEntityViewInfo(view);
    	//分录控件changeUI初始化
    	initEntry();
    	//按钮初始化
    	initBtnStatus();
    }
    
    /**
     * Replaces the default cell editors: the checkFormulaDesc column opens the formula wizard, the
     * result and risk columns become fixed combo boxes, and the prompt column opens a multi-line
     * text popup.
     */
    protected void initEntry(){
    	// 检查内容
    	getDetailTable().getColumn(COL_CHECKFORMULADESC).setEditor(new KDTDefaultCellEditor(getFormulaWizardUIF7(getDetailTable())));
		// Offers only these two result types; createNewDetailData gives each new row UNCONFIRM, so
		// the default is always one of the listed items.
		KDComboBox enumEditor = new KDComboBox();
		enumEditor.addItem(CheckResultTypeEnum.SHOWERROR);
		enumEditor.addItem(CheckResultTypeEnum.UNCONFIRM);
		getDetailTable().getColumn(COL_CHECKRESULT).setEditor(new KDTDefaultCellEditor(enumEditor));
		
		// Three risk levels are offered; new rows default to Level3.
		enumEditor = new KDComboBox();
		enumEditor.addItem(RiskLevelEnum.Level1);
		enumEditor.addItem(RiskLevelEnum.Level2);
		enumEditor.addItem(RiskLevelEnum.Level3);
		getDetailTable().getColumn(COL_RISKLEVEL).setEditor(new KDTDefaultCellEditor(enumEditor));
		
		getDetailTable().getColumn(COL_PROMPT).setEditor(new KDTDefaultCellEditor(getTextAreaWizardUIF7(getDetailTable())));
		// Marks only checkFormulaDesc as required in the table; the hidden checkFormula value
		// behind it is checked separately by checkRequiredFields.
		for(int i=0; i<ENTRY_REQUIRE_COLUMNS.length; i++){
			getDetailTable().getColumn(ENTRY_REQUIRE_COLUMNS[i]).setRequired(true);
		}
    }
    
    /**
     * Stops editing of a record whose state is ENABLE by showing a message and aborting the
     * current action.
     */
    protected void checkStateEnableEdit() throws Exception {
    	if(editData.getState().equals(EnableStateEnum.ENABLE)){
    		MsgBox.showInfo("启用状态不能编辑");
    		SysUtil.abort();
    	}
    }
    
	/*
	 * 添加删除提示信息
	 * 
	 */
    protected void removeLine(KDTable table)
    {
        // The flag is raised only around the superclass row removal, so the confirmRemove call
        // made inside it uses the plain message.
        isRemoveLine = true;
        super.removeLine(table);
        isRemoveLine = false;
    }
    /**
     * For a whole-record delete it asks CheckAccountView whether any row references this record
     * through checkAcct.id, and if so prefixes the standard confirmation with a warning; it aborts
     * when there is no saved id. A lookup exception is handled and leaves isExists false, so only
     * the plain message appears. Returns true only when the user answers Yes.
     */
    protected boolean confirmRemove() {
    	boolean isExists = false;
    	if (!isRemoveLine) {

    		if(editData == null || editData.getId() == null){
    			SysUtil.abort();
    		}

    		FilterInfo filter = new FilterInfo();
    		filter.getFilterItems().add(new FilterItemInfo("checkAcct.id",editData.getId().toString(),CompareType.EQUALS));
    		try {
    			isExists =  CheckAccountViewFactory.getRemoteInstance().exists(filter);
    		} catch (EASBizException e) {
    			handleException(e);
    		} catch (BOSException e) {
    			handleException(e);
    		}
    	}

    	String confirmMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Delete");
    	if(isExists){
    		confirmMsg = "存在已分配的关系，" + confirmMsg;
    	}

    	if (MsgBox.isYes(MsgBox.showConfirm2(this, confirmMsg))) {
    		return true;
    	} else {
    		return false;
    	}
    }
    
    /**
     * Refuses records in ENABLE state before switching to edit, then re-runs initBtnStatus because
     * the button states depend on the new operation state.
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
    	checkStateEnableEdit();
        super.actionEdit_actionPerformed(e);
        initBtnStatus();
    }
    
    /**
	 * 公式编辑的窗口
	 * 
	 * @return
	 */
	private KDBizPromptBox getFormulaWizardUIF7(final KDTable table) {
		// Builds the read-only prompt box for the check content column. willShow opens a
		// FormulaWizardSelector seeded with the selected account configuration and the row's
		// stored filter; preChange takes the wizard's result map, stores the mask and SQL in the
		// hidden checkFormulaMask and checkFormula cells, and shows only the readable description
		// in the visible cell.
		KDBizPromptBox box = new KDBizPromptBox();
		box.setEditable(false);
		box.setRefresh(false);
		box.addSelectorListener(new SelectorListener() {
			public void willShow(SelectorEvent e) {
				KDPromptBox f7Box = (KDPromptBox) e.getSource();
				String panelName = "检查内容编辑";
				//检查内容编辑窗口的，台账字段获取过滤后的
				AccountConfigInfo configInfo = (AccountConfigInfo) prmtAccount.getValue();
				// The row index comes from the table's edit manager, so the cells read and written
				// belong to the row currently being edited.
				int rowIndex = table.getEditManager().getEditRowIndex();
				IRow row = table.getRow(rowIndex);
				String filterStr = (String) row.getCell(COL_CHECKFORMULA).getValue();
				String filterMaskStr = (String) row.getCell(COL_CHECKFORMULAMASK).getValue();
				FilterInfo filterInfo = new FilterInfo();
				// An empty stored formula, or one that fails to parse, leaves an empty FilterInfo,
				// so the wizard opens with no condition; a parse error is also reported to the
				// user.
				if (!StringUtils.isEmpty(filterStr)) {
					try {
						filterInfo = new FilterInfo(filterStr);
						if (!StringUtils.isEmpty(filterMaskStr)) {
							// The mask is applied only on top of a filter that parsed
							// successfully, and only when one was stored.
							filterInfo.setMaskString(filterMaskStr);
						}
					} catch (ParserException e1) {
						handUIException(e1);
					}
				}
				FormulaWizardSelector selector = new FormulaWizardSelector(panelName, configInfo, filterInfo);
				f7Box.setSelector(selector);
			}
		});
		box.addPreChangeListener(new PreChangeListener() {
			public void preChange(PreChangeEvent e) {
				KDPromptBox f7Box = (KDPromptBox) e.getSource();
				@SuppressWarnings("rawtypes")
				Map ret = (Map) e.getData();
				// The wizard result is read from the map by the keys "filterInfo" and
				// "filterInfoDesc".
				FilterInfo filterInfo = (FilterInfo) ret.get("filterInfo");
				String filterInfoDesc = (String) ret.get("filterInfoDesc");
				int rowIndex = table.getEditManager().getEditRowIndex();
				IRow row = table.getRow(rowIndex);
				// A null filter from the wizard clears both hidden cells and the displayed text,
				// so hasVolidEntry no longer counts the row.
				if (filterInfo != null) {
					// 保存掩码
					row.getCell(COL_CHECKFORMULAMASK).setValue(filterInfo.getMaskString());
					// 保存表达式
					row.getCell(COL_CHECKFORMULA).setValue(filterInfo.toSql());
					e.setData(filterInfoDesc);// 转化后文本，在界面展示。
				} else {
					row.getCell(COL_CHECKFORMULAMASK).setValue(null);
					row.getCell(COL_CHECKFORMULA).setValue(null);
					e.setData(null);
				}
				e.setResult(1);// 阻止程序再转化
			}
		});
		return box;
	}
	
	/**
	 * 多行文本f7控件
	 */
	private KDBizPromptBox getTextAreaWizardUIF7(final KDTable table) {
		// Builds the read-only prompt box for the prompt column: the popup is seeded with the
		// box's current text, and preChange passes the returned text through unchanged with result
		// 1.
		KDBizPromptBox box = new KDBizPromptBox();
		box.setEditable(false);
		box.setRefresh(false);
		box.addSelectorListener(new SelectorListener() {
			public void willShow(SelectorEvent e) {
				KDPromptBox f7Box = (KDPromptBox) e.getSource();
				TextAreaWizardSelector selector = new TextAreaWizardSelector((String) f7Box.getData());
				f7Box.setSelector(selector);
			}
		});
		box.addPreChangeListener(new PreChangeListener() {
			public void preChange(PreChangeEvent e) {
				KDPromptBox f7Box = (KDPromptBox) e.getSource();
				int rowIndex = table.getEditManager().getEditRowIndex();
				IRow row = table.getRow(rowIndex);
				e.setData(e.getData());
				e.setResult(1);
			}
		});
		return box;
	}
    
	/**
	 * Listeners are removed before super.loadFields so that putting loaded values into the
	 * tax-type and account pickers does not fire the handlers that prompt the user and clear rows;
	 * they are reattached afterwards.
	 */
	public void loadFields() {
		removeListener();
		super.loadFields();
		initBtnStatus();
		initListeners();
		// Run after loading so that the account picker is limited to the account type of the tax
		// type just loaded.
		initAccountFilter();
	}
	
	/**
	 * 载入初始化监听器
	 */
	private void initListeners() {

		// Because loadFields calls removeListener first, reusing this single adapter keeps it
		// attached only once per load.
		if(null == entryTableChange){
			entryTableChange = new KDTEditAdapter(){
				// Blocks editing any cell until an account configuration is chosen, since the
				// formula wizard is built from prmtAccount's value.
				public void editStarting(KDTEditEvent e) {
					if(prmtAccount.getValue() == null){
						prmtAccount.requestFocus(true);
						MsgBox.showInfo("请先录入台账配置");
						SysUtil.abort();
					}
				}
				// Errors raised by the post-edit hook are shown to the user instead of propagating
				// out of the table event.
				public void editStopped(KDTEditEvent e) {
					try {
						kdtEntry_ChangedStopped(e);
					} catch (Exception exc) {
						handUIException(exc);
					}
				}
			};
		}

		kdtEntry.addKDTEditListener(entryTableChange);
		
		//台账F7
		if(null == prmtAccountListener){
			prmtAccountListener = new DataChangeListener(){
				public void dataChanged(DataChangeEvent eventObj) {
					account_dataChanged(eventObj);
				}
			};
		}	
		prmtAccount.addDataChangeListener(prmtAccountListener);
		
		//税种F7
		if(null == prmtTaxTypeListener){
			prmtTaxTypeListener = new DataChangeListener(){
				public void dataChanged(DataChangeEvent eventObj) {
					taxType_dataChanged(eventObj);
				}
			};
		}	
		prmtTaxType.addDataChangeListener(prmtTaxTypeListener);
	}
	
	/**
	 * Called after each cell edit through entryTableChange; it looks up the edited row and the
	 * column key of the edited cell.
	 */
	protected void kdtEntry_ChangedStopped(KDTEditEvent e) throws Exception
    {
        int rowIndex = e.getRowIndex();
        int colIndex = e.getColIndex();  //colIndex 列序号
        IRow row = kdtEntry.getRow(rowIndex);
        String colKey = kdtEntry.getColumnKey(colIndex);  //colkey 列PROPERTY
    }

	/**
	 * 税种F7框数据变化
	 * @param e
	 */
	private void taxType_dataChanged(DataChangeEvent e) {
		// Clearing the tax type only widens the account picker back to an unfiltered view; rows
		// and the account are kept.
		if(prmtTaxType.getValue() == null){
			initAccountFilter();
			return;
		}
		
		// Reselecting the same tax type does nothing.
		if(TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) return;
		TaxItemTypeInfo taxType = (TaxItemTypeInfo)prmtTaxType.getValue();
		// Example: with an account chosen, switching the tax type prompts; on confirmation the
		// rows are removed, one blank row is added and the account is cleared; otherwise the old
		// tax type is put back and the action is aborted.
		if(hasVolidEntry() || prmtAccount.getValue() != null){//有效分录或者台账配置不为空，提示数据状态变化。
			int flag = MsgBox.showConfirm2(this,"税种改变，配置内容将会被清空，是否确认改变");
			// A return value of 0 is taken as confirmation.
			if (flag == 0){//清空数据
				clearEntry();
				kdtEntry.addRow();
				// setDataNoNotify clears the account without firing account_dataChanged, which
				// would otherwise raise its own prompt.
				prmtAccount.setDataNoNotify(null);
				initAccountFilter();
			}else{
				prmtTaxType.setDataNoNotify(e.getOldValue());
				SysUtil.abort();
			}
		}
		initAccountFilter();
	}
	
	/**
	 * Looks up the AccountType whose taxTypeItem is the selected tax type's id and limits the
	 * account picker to that accountType.id; with no tax type the filter is empty. Any exception
	 * is reported through handUIException, and the picker then keeps its previous view.
	 */
	private void initAccountFilter(){
		try {
			TaxItemTypeInfo taxType = (TaxItemTypeInfo)prmtTaxType.getValue();
			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			if(taxType != null){
				AccountTypeInfo accountType = (AccountTypeInfo) AccountTypeFactory.getRemoteInstance().
						getValue(" where taxTypeItem = '" + taxType.getId().toString() + "'");
				filter.getFilterItems().add(new FilterItemInfo("accountType.id", accountType.getId().toString(), CompareType.EQUALS));
			}
			view.setFilter(filter);
			prmtAccount.setEntityViewInfo(view);
		} catch (Exception e) {
			handUIException(e);
		}
	}
	
	/**
	 * 台账F7框数据变化
	 * @param e
	 */
	private void account_dataChanged(DataChangeEvent e) {
		
		// Clearing the account prompts even when there are no rows: on confirmation all rows are
		// replaced by one blank row and tempAccount is reset; otherwise the old value is restored
		// without notification and the action is aborted.
		if(prmtAccount.getValue() == null){
			int flag = MsgBox.showConfirm2(this,"切换台账配置，分录行将会被清空，是否确认切换");
			if (flag == 0){//清空分录
				kdtEntry.removeRows(false);
				kdtEntry.addRow();
				tempAccount = null;
				return;
			}else{
				prmtAccount.setDataNoNotify(e.getOldValue());
				SysUtil.abort();
			}
		}
		
		// An unchanged selection exits before any row check.
		if(TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) return;
		AccountConfigInfo account = (AccountConfigInfo)prmtAccount.getValue();
		// tempAccount is the last account accepted by this handler. Example: tempAccount is A, a
		// row has a formula, and the user picks B, so a prompt appears; answering No restores A
		// and aborts.
		if (tempAccount != null && !tempAccount.getId().equals(account.getId()) 
				&& hasVolidEntry()){//选择不同的台账
			//有效分录提示
			int flag = MsgBox.showConfirm2(this,"切换台账配置，分录行将会被清空，是否确认切换");
			if (flag == 0){//清空分录
				kdtEntry.removeRows(false);
				kdtEntry.addRow();
			}else{
				prmtAccount.setDataNoNotify(e.getOldValue());
				SysUtil.abort();
			}
		}else if (tempAccount == null && account.getId() != null && hasVolidEntry()){
			//有效分录提示
			int flag = MsgBox.showConfirm2(this,"切换台账配置，分录行将会被清空，是否确认切换");
			if (flag == 0){//清空分录
				kdtEntry.removeRows(false);
				kdtEntry.addRow();
			}else{
				prmtAccount.setDataNoNotify(e.getOldValue());
				SysUtil.abort();
			}
		}
		// Records the accepted choice so the next change compares against it.
		tempAccount = (AccountConfigInfo)prmtAccount.getValue();
	}
	
	/**
	 * Returns true as soon as any row has a non-empty checkFormula; an empty table or rows whose
	 * formula was only cleared count as no valid entries.
	 */
	private boolean hasVolidEntry(){
		Object value = null;
		for (int i = 0; i < kdtEntry.getRowCount(); i++) {
			value = kdtEntry.getRow(i).getCell(COL_CHECKFORMULA).getValue();
			if(!StringUtils.isEmpty((String)value)){
				return true;
			}
		}
		return false;
	}
    
    /**
     * The filter button stays enabled in every state, and submit-and-add-new starts unchecked.
     */
    protected void initDataStatus() {
        super.initDataStatus();
        btnFilter.setEnabled(true);
        chkMenuItemSubmitAndAddNew.setSelected(false);
    }
    
    /**
     * Each listener is removed only if it was created, so the first loadFields, which runs before
     * initListeners, skips all three.
     */
    private void removeListener(){
    	if(null != entryTableChange){
    		kdtEntry.removeKDTEditListener(entryTableChange);
    	}
    	
    	if(null != prmtAccountListener){
    		prmtAccount.removeDataChangeListener(prmtAccountListener);
    	}
    	
    	if(null != prmtTaxTypeListener){
    		prmtTaxType.removeDataChangeListener(prmtTaxTypeListener);
    	}
    }
    
    /**
     * Hides workflow, submit, create-from and toolbar row buttons, shows the cancel and
     * cancel-cancel controls, then lets uiHelper enable the mapped actions; isLight is true only
     * when the record's state is DISABLE.
     */
    protected void initBtnStatus(){
    	//隐藏不需要的按钮
    	chkMenuItemSubmitAndAddNew.setSelected(false);//默认不保存时新建
    	this.btnAuditResult.setVisible(false);
        this.btnSubmit.setVisible(false);
    	this.btnTraceDown.setVisible(false);
    	this.btnTraceUp.setVisible(false);
    	this.btnCreateFrom.setVisible(false);
    	this.btnAddLine.setVisible(false);
        this.btnRemoveLine.setVisible(false);
        this.btnInsertLine.setVisible(false);
        this.btnAuditResult.setVisible(false);
    	this.btnMultiapprove.setVisible(false);
    	this.btnNextPerson.setVisible(false);
    	this.btnWorkFlowG.setVisible(false);
    	this.btnWFViewSubmitProccess.setVisible(false);
    	this.menuWorkflow.setVisible(false);
    	this.menuTable1.setVisible(false);
    	this.menuItemCreateFrom.setVisible(false);
    	this.menuItemCreateTo.setVisible(false);
    	this.menuItemSubmit.setVisible(false);
    	this.menuItemCopyFrom.setVisible(false);
    	this.menuSubmitOption.setVisible(false);
    	
    	this.btnCancel.setVisible(true);// 单据状态按钮设置为true
    	this.btnCancelCancel.setVisible(true);
    	this.menuItemCancel.setVisible(true);
    	this.menuItemCancelCancel.setVisible(true);
    	EnableStateEnum status = editData.getState();
    	boolean isLight = false;
    	if( EnableStateEnum.DISABLE.equals(status)){
    		isLight = true;
    	}
    	uiHelper.initBtnStatus(btnMap,isLight);
    }
    
    public void storeFields() {
		super.storeFields();
	}
    
    /**
     * Used when copying: the copy keeps its data but gets "Copy" appended to number and name, for
     * example "CA01" becomes "CA01Copy".
     */
    protected void setFieldsNull(AbstractObjectValue newData) {
    	CheckAccountInfo editData = (CheckAccountInfo) newData;
    	editData.setNumber(editData.getNumber() + "Copy");
    	editData.setName(editData.getName() + "Copy");
    }
    
    /**
     * Puts icon-only add, insert and remove row buttons of 22 by 19 pixels into the entry
     * container; the matching toolbar buttons are hidden by initBtnStatus.
     */
    public void initUIContentLayout() {
    	super.initUIContentLayout();
    	actionAddLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_addline"));
    	actionInsertLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_insert"));
    	actionRemoveLine.putValue("SmallIcon", EASResource.getIcon("imgTbtn_deleteline"));
    	List btnList =  new ArrayList();
    	btnList.add(this.entryContainer.add(actionAddLine));
    	btnList.add(this.entryContainer.add(actionInsertLine));
    	btnList.add(this.entryContainer.add(actionRemoveLine));
		for (int i = 0; i < btnList.size(); i++) {
			KDWorkButton btn = (KDWorkButton) btnList.get(i);
			btn.setText(null);
			btn.setSize(new Dimension(22, 19));
			btn.setEnabled(true);
		}
    }
    /**
	 * 检查下必填信息
	 */
	private void checkRequiredFields(){
		StringBuffer sb = new StringBuffer();
		if(txtNumber.getText().isEmpty()){
			sb.append(EASResource.getString(TDRESOURCE, "NUMBER"));
		}
		if(txtName.getText().isEmpty()){
			sb.append(EASResource.getString(TDRESOURCE, "NAME"));
		}
		if(prmtTaxType.getValue() == null){
			sb.append(EASResource.getString(TDRESOURCE, "TAXTYPE"));
		}
		if(prmtAccount.getValue() == null){
			sb.append("、台账配置");
		}
		
		Object value = null;
		for (int i = 0; i < kdtEntry.getRowCount(); i++) {
			value = kdtEntry.getRow(i).getCell(COL_CHECKFORMULA).getValue();
			if(StringUtils.isEmpty((String)value)){
				sb.append("、"+"第"+(i+1)+"行，检查内容列");
			}
		}
		if(sb.length() > 0){
			sb.append("不能为空");
		}
		
		// A table with no rows is reported even when every header field is filled.
		if(kdtEntry.getRowCount() == 0){
			sb.append("、"+"分录至少有一行");
		}
		
		if(sb.length() > 0){
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
		
		
		// Reaching this point means the first pass found nothing, so sb is empty. Limits count
		// UTF-8 bytes, not characters: a typical Chinese character takes 3 bytes, so about 341 of
		// them fit in 1024.
		try {
			if(txtDescription.getText().getBytes("utf8").length > 1024){
				sb.append("、"+"业务描述");
			}
			
			for (int i = 0; i < kdtEntry.getRowCount(); i++) {
				//检查内容
				value = kdtEntry.getRow(i).getCell(COL_CHECKFORMULA).getValue();
				if(!StringUtils.isEmpty((String)value)){
					if(value.toString().getBytes("utf8").length > 1024){
						sb.append("、"+"\n"+"第"+(i+1)+"行，检查内容列");
					}
				}
				//提示内容
				value = kdtEntry.getRow(i).getCell(COL_PROMPT).getValue();
				if(!StringUtils.isEmpty((String)value)){
					if(value.toString().getBytes("utf8").length > 1024){
						sb.append("、"+"\n"+"第"+(i+1)+"行，提示内容列");
					}
				}
	            
	        }
		} catch (Exception e) {
			// An encoding exception is only logged, and any overlength items found before it are
			// still reported below.
			logger.error(e);
		}
		
		if(sb.length() > 0){
			sb.append(EASResource.getString(TDRESOURCE, "OVER_LENGTH"));
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
	}
    
    /**
     * After the superclass cancel, the record is reloaded from the server by its id and shown in
     * view mode, so the screen reflects the stored state.
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
    	super.actionCancel_actionPerformed(e);
    	setOprtState("VIEW");
    	IObjectPK pk = new ObjectUuidPK(editData.getId());
    	setDataObject(getValue(pk));
    	loadFields();
    }
    
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
    	
    	// Returns without cancelling when the helper returns false; it receives the submit and
    	// save actions and whether the data was modified.
    	if(!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave, btnSave, isModifySave())){
    		return;
    	}
    	super.actionCancelCancel_actionPerformed(e);    	
    	// Enabled records reopen read-only; any other state, including null, reopens for editing.
    	if(editData.getState() != null && EnableStateEnum.ENABLE.equals(editData.getState())){
    		setOprtState("VIEW");
    	}else{
    		setOprtState("EDIT");
    	}
    	
    	setDataObject(editData);
    	loadFields();				
    }
    
    public void actionSave_actionPerformed(ActionEvent e) throws Exception {
    	// Order matters: validation runs on the UI controls, storeFields then copies them into
    	// editData, and the duplicate-number check runs on the server before the superclass save.
    	checkRequiredFields();
    	storeFields();//执行数据封装到VO
    	CheckAccountFactory.getRemoteInstance().checkNumberDup(null,editData);
		super.actionSave_actionPerformed(e);
		// While adding a new record the operation state is left to the superclass; otherwise
		// enabled records switch to view and others stay in edit.
		if(!getOprtState().equals(OprtState.ADDNEW)){
			if(editData.getState() != null && EnableStateEnum.ENABLE.equals(editData.getState())){
				setOprtState("VIEW");
			}else{
				setOprtState("EDIT");
			}
		}
		setDataObject(editData);
		loadFields();
    }
    
    /**
     * 创建数据对象
     */
	@Override
	protected IObjectValue createNewData() {
		// New records get the current control unit and one default row, so the table starts with
		// one blank row.
		CheckAccountInfo info = new CheckAccountInfo();
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		info.getEntry().add((CheckAccountEntryInfo)createNewDetailData(kdtEntry));
		return info;
	}
    
    
	/**
	 * 创建分录
	 */
	@Override
	protected IObjectValue createNewDetailData(KDTable table) {
		// Default values for every new row: result type UNCONFIRM and risk Level3.
		CheckAccountEntryInfo entryInfo = new CheckAccountEntryInfo();
		entryInfo.setCheckResult(CheckResultTypeEnum.UNCONFIRM);
		entryInfo.setRiskLevel(RiskLevelEnum.Level3);
		return entryInfo;
	}
    
	/**
	 * 分录表
	 */
	@Override
	protected KDTable getDetailTable() {
		return kdtEntry;
	}
	
	/**
	* 设置检查条件
	*/
	public void actionSetFilter_actionPerformed(ActionEvent e) throws Exception {
		// Opens CheckItemFilterUI as a modal dialog seeded with the record's ifClause parsed into
		// a FilterInfo, or an empty one; a parse failure propagates to the caller.
		Map uiContext = new UIContext();
		FilterInfo filterInfo = new FilterInfo();
		if(editData != null && editData.getIfClause() != null){
			filterInfo =  new FilterInfo(editData.getIfClause());
		}
		uiContext.put("filterInfo", filterInfo);
		IUIWindow uiWindow = null;
		uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create("com.dornemex.eas.tm.td.cloud.datamodel.client.CheckItemFilterUI",uiContext);
		CheckItemFilterUI filterPanel = (CheckItemFilterUI) uiWindow.getUIObject();
		uiWindow.show();
		// ifClause is only overwritten when the dialog was confirmed.
		if (!filterPanel.isCancel())// 以防弹出过滤条件而不点击保存
			editData.setIfClause(filterPanel.getFilterInfo().toString());
	}

	/**
	 * Adds ifClause and checkResult to the fields loaded with the record, so actionSetFilter can
	 * read the stored condition.
	 */
	public SelectorItemCollection getSelectors() {	
		SelectorItemCollection sic = super.getSelectors();
		sic.add(new SelectorItemInfo("ifClause"));
		sic.add(new SelectorItemInfo("checkResult"));
		return sic;
	}

    protected ICoreBase getBizInterface() throws Exception
    {
        return CheckAccountFactory.getRemoteInstance();
    }
    
	/**
	 * Removes every row without adding one; taxType_dataChanged adds the blank row itself
	 * afterwards.
	 */
	private void clearEntry() {
		this.kdtEntry.removeRows(false);
	}
}

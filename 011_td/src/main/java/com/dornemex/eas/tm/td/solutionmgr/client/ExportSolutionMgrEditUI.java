/*
 * Provides the edit screen for an export solution record: a main table name, a grid of sub-table
 * rows that each join a sub-table to the main table or to an earlier row's sub-table, and a filter
 * panel holding the default condition. onLoad registers focus and grid-edit listeners, and
 * loadFields rebuilds the grid editors and recreates the filter panel from the stored condition.
 * The subTableInfoMap is shared state: editStarting fills it with the current row before the
 * relation F7 opens. verifyInput and beforeStoreFields block saving, and storeFields writes the
 * filter back as the default condition.
 */
package com.dornemex.eas.tm.td.solutionmgr.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.basedata.master.cssp.client.CSClientUtils;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrFactory;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabCollection;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabInfo;
import com.dornemex.eas.tm.td.solutionmgr.JoinTypeEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Also implements IPermSupport: permission checks use CU as the organisation property and the same
 * remote interface as the business calls.
 */
public class ExportSolutionMgrEditUI extends AbstractExportSolutionMgrEditUI implements IPermSupport{
	private static final long serialVersionUID = 1L;
	/**
	 * Created once in initWorkButton; the null checks there keep repeated calls from adding
	 * duplicate buttons to the sub-table container.
	 */
	private KDWorkButton btnAddSubTableRow = null;
	private KDWorkButton btnDelSubTableRow = null;
	
	/**
	 * 临时主表名称
	 */
	private String tempMainTable = null;
	/**
	 * 关联字段F7选择事件监听器,
	 */
	private SelectorListener relationF7SelectListener = null;
	/**
	 * 当关联字段F7选择器值有改变之后的事件监听器。
	 */
	private DataChangeListener relationF7DataChangeListener = null;
	/**
	 * 缓存分录选择后的数据。
	 */
	private Map<String,String> subTableInfoMap = new HashMap<String,String>(4);
	/**
	 * Filter编辑面板
	 */
	SolutionMgrFilterPanel filterPanel = null;
	
	
	/**
	 * Runs the permission checks by base CU for the edit, remove and row add/delete actions.
	 */
	private EditUIHelper uiHelper = new EditUIHelper(this);

	/**
	 * Returns the same map instance the screen writes to, not a copy, so callers see later updates
	 * from editStarting and the data-change listener.
	 */
	public Map<String, String> getSubTableInfoMap() {
		return subTableInfoMap;
	}
	/**
	 * output class constructor
	 */
	public ExportSolutionMgrEditUI() throws Exception
	{
		super();
	}

	/**
	 * 重写增加分录按钮，删除分录按钮。
	 */
	public void initWorkButton() {
		super.initWorkButton();
		if (btnAddSubTableRow == null) {
			btnAddSubTableRow = new KDWorkButton();
			actionAddSubTable.putValue("SmallIcon", EASResource.getIcon("imgTbtn_addline"));
			// The button built on the line above is replaced by the one the container creates from
			// the action, so the icon set on the action just before is what it shows.
			btnAddSubTableRow = (KDWorkButton) kDContSubTab.add(actionAddSubTable);
			// Text is cleared so only the icon shows at the small 22 by 19 size.
			btnAddSubTableRow.setText(null);
			btnAddSubTableRow.setSize(new Dimension(22, 19));
			btnAddSubTableRow.setEnabled(true);
		}

		if (btnDelSubTableRow == null) {
			btnDelSubTableRow = new KDWorkButton();
			actionDeleteSubTable.putValue("SmallIcon", EASResource.getIcon("imgTbtn_deleteline"));
			btnDelSubTableRow = (KDWorkButton) kDContSubTab.add(actionDeleteSubTable);
			btnDelSubTableRow.setText(null);
			btnDelSubTableRow.setSize(new Dimension(22, 19));
			btnDelSubTableRow.setEnabled(true);
		}
		/**
		 * 取消勾选提交后新增。
		 */
		chkMenuItemSubmitAndAddNew.setSelected(false);
	}
	
	/**
	 * Besides the base fields, clears the scheduled flag; the cast assumes the data is an
	 * ExportSolutionMgrInfo.
	 */
	protected void setFieldsNull(AbstractObjectValue newData) {
		super.setFieldsNull(newData);
		ExportSolutionMgrInfo mgrInfo = (ExportSolutionMgrInfo) newData;
		mgrInfo.setIsScheduled(false);
	}

	public void actionAddSubTable_actionPerformed(ActionEvent e) throws Exception {
		// Only a saved record, one with an id, is checked for update permission; a new record
		// skips the check, and a failed check returns without adding a row.
		if (null != editData && null != editData.getId()
				&& !uiHelper.checkPermissionByBaseCU(editData.getId().toString(), "td_exportsolutionmgr_update")) {
			return;
		}
		// Rows are never added in view state.
		if (!(getOprtState().equals(OprtState.VIEW))) {
			kdtSolutionSubTab.addRow();
			// Editors are set per cell, so the new row gets its combo editors only when the whole
			// grid is rebuilt here.
			initComBoxForSubTable();
		}
	}

	public void actionDeleteSubTable_actionPerformed(ActionEvent e) throws Exception {
		if (null != editData && null != editData.getId()
				&& !uiHelper.checkPermissionByBaseCU(editData.getId().toString(), "td_exportsolutionmgr_update")) {
			return;
		}
		if (!(getOprtState().equals(OprtState.VIEW))) {
			// After removal, seq values are renumbered from the first selected row onward; with no
			// selection left, no renumbering happens.
			CSClientUtils.removeLine(this, kdtSolutionSubTab);
			if (this.kdtSolutionSubTab.getSelectManager().get() != null) {
				int top = this.kdtSolutionSubTab.getSelectManager().get()
						.getBeginRow();
				adjustEntrySeq(top);
			}
		}
	}
	/**
	 * output onLoad method
	 */
	public void onLoad() throws Exception {
		kdtSolutionSubTab.checkParsed();
		// A missing state defaults to add-new, so the later equals calls on the state never see
		// null.
		if(this.getOprtState() == null){
			this.setOprtState("ADDNEW");
		}
		super.onLoad();
		// Each call adds another focus and edit listener, so this runs once, on load.
		registListener();
		txtNumber.setMaxLength(80);
		txtName.setMaxLength(80);
		txtMainTable.setMaxLength(80);
		txtRemark.setMaxLength(255);
	}
	/**
	 * 初始化界面
	 */
	private  void initUI(){
		// Only non-view states get the number tooltip and rebuilt grid editors; in view state the
		// grid keeps the editors it already has.
		if(!(this.getOprtState().equals(OprtState.VIEW))){
			this.txtNumber.setToolTipText(EASResource.getString(
					"com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource",
					"0_ExportSolutionMgrEditUI"));
			if(getOprtState().equals(OprtState.ADDNEW)){
				// A new record's number starts with the prefix EXP_.
				this.txtNumber.setText("EXP_");
			}
			initSubTable();
		}
	}
	
	/**
	 * output loadFields method
	 */
	public void loadFields() {		
		// The base load runs first so the main table text and editData hold the record's values
		// before initUI and the filter panel read them.
		super.loadFields();
		initUI();
		//初始化面板
		initConditionPannel();
		// In view state the filter panel is locked so the condition can't be changed.
		if(this.getOprtState().equals(OprtState.VIEW)){
		    lockContainer(filterPanel);
		}
	}
	/**
	 * 初始化问条件面板
	 */
	private void initConditionPannel(){
		// The old panel is removed first so rebuilding does not add a second filter tab.
		if(filterPanel != null){
			kDTabbedPane1.remove(filterPanel);
		}
		FilterInfo filterInfo = null;
		String mainTable = null;
		try {
			mainTable = txtMainTable.getText();
			String defualtCont = editData.getDefaultCondition();
			if(!StringUtil.isEmpty(mainTable) && !StringUtil.isEmpty(defualtCont)){
				 // The stored condition qualifies fields with the main table name, so that prefix
				 // is stripped before parsing; for main table T, "T.amount > 0" becomes "amount >
				 // 0".
				 defualtCont = defualtCont.replace(mainTable+".", "");
				 filterInfo = new FilterInfo(defualtCont);
			}		
			// With an empty main table or no stored condition, the panel starts with a null
			// filter.
			filterPanel = new SolutionMgrFilterPanel(filterInfo, mainTable, 700, 345, 10);
			kDTabbedPane1.add(filterPanel, EASResource.getString(
					"com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource",
					"1_ExportSolutionMgrEditUI"));
		} catch (Exception e) {
			// If parsing or building fails, a panel with no filter is added instead so the tab
			// still exists; only a failure of this second attempt reaches handleException.
			try{
				filterPanel = new SolutionMgrFilterPanel(null, mainTable, 700, 345, 10);
				kDTabbedPane1.add(filterPanel, EASResource.getString(
						"com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource",
						"1_ExportSolutionMgrEditUI"));
			}catch(Exception ex){
				handleException(ex);
			}
		}
		
	}
	/**
	 * 初始化分录.
	 */
	private void initSubTable(){
		// Marks the four columns as required in the grid; verifyInput checks the same four columns
		// for null before saving.
		kdtSolutionSubTab.getColumn("subTable").setRequired(true);
		kdtSolutionSubTab.getColumn("associalTable").setRequired(true);
		kdtSolutionSubTab.getColumn("joinType").setRequired(true);
		kdtSolutionSubTab.getColumn("relationStr").setRequired(true);
		//初始化下拉列表
		initComBoxForSubTable();
		//初始化关联字段
		initRelationStrCellF7();		
	}
	/**
	 * 关联字段F7选择.
	 */
	private void initRelationStrCellF7(){
		// A new prompt box, editor and pair of listeners replace the column's relation editor on
		// each call.
		KDBizPromptBox relationStrCellF7Box = new KDBizPromptBox();
		
		// Not editable, so the relation text can come only from the selector.
		relationStrCellF7Box.setEditable(false);
	    registF7SelectListener();
	    registF7DataChangeListener();
	    relationStrCellF7Box.addSelectorListener(relationF7SelectListener);
	    relationStrCellF7Box.addDataChangeListener(relationF7DataChangeListener);
	    KDTDefaultCellEditor relationStr_CellEditor = new KDTDefaultCellEditor(relationStrCellF7Box);
		
	    // Set on the whole column, so rows added later share this editor.
	    kdtSolutionSubTab.getColumn("relationStr").setEditor(relationStr_CellEditor);
		
	}
	/**
	 * 注册F7选择监听器
	 */
	private void registF7SelectListener(){
		relationF7SelectListener = new SelectorListener(){
			public void willShow(SelectorEvent e){
				initF7Selector(e);
			}
		};
	}
	/**
	 * 初始化关联选择器
	 */
	private void initF7Selector(SelectorEvent e){
		KDPromptBox f7box = ((KDPromptBox)e.getSource());
		// The selector is created only the first time the box shows or when a different selector
		// type is set; later shows reuse it, and it holds the shared subTableInfoMap instance that
		// editStarting refreshes before each relation edit.
		if((f7box.getSelector() == null) || !(f7box.getSelector() instanceof JoinRelationSelector)){
			KDPromptSelector selector = new JoinRelationSelector(getUIWindow(),subTableInfoMap, EASResource.getString(
					"com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource",
					"2_ExportSolutionMgrEditUI"));
			f7box.setSelector(selector);
		}		
	}

	/**
	 * 注册F7Box数据改变监听事件
	 */
	private void registF7DataChangeListener(){
		relationF7DataChangeListener = new DataChangeListener(){
			public void dataChanged(DataChangeEvent eventObj) {
				// The && binds first, so the map is updated when the old value is null, or when
				// the new value is non-null and its text differs from the old value.
				if((eventObj.getOldValue() == null) || (eventObj.getNewValue() != null) && (!eventObj.getNewValue().toString().equals(eventObj.getOldValue()))){
					subTableInfoMap.put("relationStr", eventObj.getNewValue().toString());
				}				
			}
		};		
	}
	/**
	 * 初始化下拉列表
	 */
	private void initComBoxForSubTable(){
		// Rebuilds the associated-table and join-type editors for every row, and gives rows
		// without a join type the default Inner_JOIN. Each row's list is copied from tableList before that
		// row's subTable is appended, so a row can only join to the main table or to a sub-table
		// of an earlier row. For example, row 0 offers only the main table, and row 2 offers the
		// main table plus the non-null sub-tables of rows 0 and 1.
		String mainTable = txtMainTable.getText();
		List<String> tableList = new ArrayList<String>();
		tableList.add(mainTable);
		KDTDefaultCellEditor associalTableCellEditor = null;
		KDTDefaultCellEditor joinTypeCellEditor = null;
		String subTableName = null;
		for(int i = 0; i < kdtSolutionSubTab.getRowCount(); i++){
			associalTableCellEditor = getAssociateComBoxCellEditor(tableList);
			kdtSolutionSubTab.getCell(i, "associalTable").setEditor(associalTableCellEditor);
			// Join types come from the enum's list, giving every row the same choices.
			joinTypeCellEditor = getAssociateComBoxCellEditor(JoinTypeEnum.getEnumList());
			kdtSolutionSubTab.getCell(i, "joinType").setEditor(joinTypeCellEditor);
			// Rows without a join type default to Inner_JOIN, so later code that reads this cell
			// normally finds a value.
			if(kdtSolutionSubTab.getCell(i, "joinType").getValue() == null){
				kdtSolutionSubTab.getCell(i, "joinType").setValue(JoinTypeEnum.Inner_JOIN);  //默认值
			}
			//如果subtable有数据则追加到mainTable到后面去
			if(kdtSolutionSubTab.getCell(i,"subTable").getValue() != null){
			subTableName = kdtSolutionSubTab.getCell(i,"subTable").getValue().toString();
			tableList.add(subTableName);
			}
		}
	}
	/**
	 * 返回下拉列表编辑器
	 * 
	 * @param tableList
	 *            下拉项
	 */
	private KDTDefaultCellEditor getAssociateComBoxCellEditor(List tableList) {
		// A new combo is built for each call, so every cell gets its own editor.
		KDComboBox cbox = new KDComboBox();
		// toArray copies the items at call time, which is why sub-tables appended to tableList
		// later never reach earlier rows.
		cbox.addItems(tableList.toArray());
		return new KDTDefaultCellEditor(cbox);
	}
	/**
	 * 注册事件监听器.
	 */
	private void registListener(){
		txtMainTable.addFocusListener(new FocusListener(){

			@Override
			public void focusGained(FocusEvent e) {
				// Captures the text on focus so focusLost can tell whether the user changed it.
				tempMainTable = txtMainTable.getText();				
			}

			@Override
			public void focusLost(FocusEvent e) {
				//表名称为NULL,不作任何操作
				if(null == txtMainTable.getText()){ 
					return;
				}
				//如果发生改变则提示。
				if(!(txtMainTable.getText().equalsIgnoreCase(tempMainTable))){
					// resetKdtEntryInfo may restore the old name if the user declines; the filter
					// panel is then rebuilt for the restored name and tempMainTable set from it.
					// The comparison ignores case, so "orders" to "ORDERS" counts as no change.
					resetKdtEntryInfo();
					//重置编辑条件面板
					initConditionPannel();
					tempMainTable = txtMainTable.getText();
				}
			}			
		});
		
		kdtSolutionSubTab.addKDTEditListener(new KDTEditAdapter(){
			public void editStarting(KDTEditEvent e)
			{
				kdtSubTableEntrys_editStarting(e);
			}
			
			public void editStopped(KDTEditEvent e) {
				try {
					 // Only real changes pass on: a first value in an empty cell, or a value not
					 // equal to the old one; picking the same value again does nothing.
					 if(e.getOldValue() == null || !(e.getOldValue().equals(e.getValue()))){
						 kdtSubTableEntrys_editStopped(e.getRowIndex(),e.getColIndex());
					 }				
				} catch (Exception exc) {
					handUIException(exc);
				}
			}
		});
	}
	/**
	 * 重写获取SelectorItemCollection的方法
	 */
	public SelectorItemCollection getSelectors() {
		// Adds these two properties to the loaded fields; initConditionPannel reads the default
		// condition and actionRemove reads the scheduled flag.
		SelectorItemCollection sic = super.getSelectors();
		sic.add(new SelectorItemInfo("defaultCondition"));
		sic.add(new SelectorItemInfo("isScheduled"));
		return sic;
	}
	
	/**
	 * 重置分录信息。
	 */
	private void resetKdtEntryInfo(){
		boolean flag = true;
		int sunTableRow = kdtSolutionSubTab.getRowCount();
		// An empty grid accepts the new main table without asking.
		if(sunTableRow > 0){			
			flag =  confirmMainTableChanged();
			if(flag){
				kdtSolutionSubTab.removeRows();
			}else{
				// On refusal the main table text is put back, so the rows stay consistent with the
				// table they were built for.
				txtMainTable.setText(tempMainTable);
			}
		}
	}
	/**
	 * 提示用户修改主表名称，单据分录信息将被清除，是否继续 
	 */
	private boolean confirmMainTableChanged(){
		boolean flag = true; 
		String tipInfo = EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.ExpSolutionMgrResource", "main_table_changed_tip");
		// Any answer other than yes counts as refusal.
		int tempFlag = MsgBox.showConfirm2(tipInfo);
		if(!(MsgBox.isYes(tempFlag))){
			flag = false;
		}
		return flag;
	}
	
	/**
	 * 当单击从表F7进行选择的时候,提示用户必须选择主表以及关联表之后,才能填写所需的关联字段值。
	 * @param e
	 */
	protected void kdtSubTableEntrys_editStarting(KDTEditEvent e) {
		int rowIndex = e.getRowIndex();
    	int colIndex = e.getColIndex();
    	String fieldName = kdtSolutionSubTab.getColumnKey(colIndex);
    	Object subTableObj = null;
    	Object associalMainTab = null;
    	Object joinType = null;
    	Object relationStrObj = null;
    	// Only the relation column is handled; other columns start editing with no checks.
    	if("relationStr".equalsIgnoreCase(fieldName)){
    		subTableObj = kdtSolutionSubTab.getCell(rowIndex, "subTable").getValue(); //从表
    	    associalMainTab = kdtSolutionSubTab.getCell(rowIndex, "associalTable").getValue(); //关联表
    	    joinType = kdtSolutionSubTab.getCell(rowIndex, "joinType").getValue(); //连接类型
    	    relationStrObj = kdtSolutionSubTab.getCell(rowIndex, "relationStr").getValue(); //关联表达式。
    		if(subTableObj == null || associalMainTab == null){ //从表或者关联表为空，不允许选择关联表达式，提出提示，同时阻止关联表达式单元格被编辑。
    			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource",
    					"3_ExportSolutionMgrEditUI"));
				e.setCancel(true);
    			return;
    		 }
    		// The map is overwritten with this row's values before the F7 opens, so the selector
    		// works on the row being edited.
    		subTableInfoMap.put("subTable", subTableObj.toString());
    		subTableInfoMap.put("associalTable", associalMainTab.toString());
    		// The join type is stored by its enum name rather than the enum itself.
    		subTableInfoMap.put("joinType", ((JoinTypeEnum)joinType).getName());
    		// An empty relation is stored as an empty string, not null.
    		if(relationStrObj == null){
    			subTableInfoMap.put("relationStr", "");
    		}else{
    			subTableInfoMap.put("relationStr", relationStrObj.toString());
    		}
    	}
	}
	/**
	 * 单元格编辑之后触发的事件监听器。
	 * @param rowIndex
	 * @param colIndex
	 */
	protected void kdtSubTableEntrys_editStopped(int rowIndex, int colIndex) {
		String fieldName = kdtSolutionSubTab.getColumnKey(colIndex);
		// Changing the associated table clears the relation expression, since that expression was
		// built for the earlier table pair.
		if("associalTable".equalsIgnoreCase(fieldName) && null != kdtSolutionSubTab.getCell(rowIndex, "associalTable").getValue()
				&& null != kdtSolutionSubTab.getCell(rowIndex, "relationStr").getValue()){
			kdtSolutionSubTab.getCell(rowIndex, "relationStr").setValue(null); 
		}
		// Setting a sub-table empties the row's associated table and relation; for example,
		// changing row 1 from A to B clears both, and the user picks them again.
		if("subTable".equalsIgnoreCase(fieldName) && kdtSolutionSubTab.getCell(rowIndex, "subTable").getValue() != null){
			if(kdtSolutionSubTab.getCell(rowIndex, "associalTable").getValue() != null){
				kdtSolutionSubTab.getCell(rowIndex, "associalTable").setValue(null);
			}
			if(kdtSolutionSubTab.getCell(rowIndex, "relationStr").getValue() != null){
				kdtSolutionSubTab.getCell(rowIndex, "relationStr").setValue(null);
			}
		}
		
	}
	/**
	 * 验证
	 */
	protected void verifyInput(ActionEvent e) throws Exception {
		// The base checks run first; each header check below shows one message and stops the
		// action at the first empty field.
		super.verifyInput(e);
		String tipInfo = null;
		if(StringUtil.isEmpty(txtNumber.getText())){
			tipInfo = getErrInfo("number_is_not_empty");
			MsgBox.showInfo(tipInfo);
			SysUtil.abort();
		}
		if(StringUtil.isEmpty(txtName.getText())){
			tipInfo = getErrInfo("name_is_not_empty");
			MsgBox.showInfo(tipInfo);
			SysUtil.abort();
		}
		if(StringUtil.isEmpty(txtMainTable.getText())){
			tipInfo = getErrInfo("main_table_is_not_empty");
			MsgBox.showInfo(tipInfo);
			SysUtil.abort();
		}
		
		//分录上的从表，关联表，连接类型，关联表达式不能为空。
		int kdtSubTableRowSize = kdtSolutionSubTab.getRowCount();
		if( kdtSubTableRowSize > 0){
			// Keyed by the 1-based row number as a string, one buffer per row; for example, row 2
			// missing its sub-table and relation gets the head text, "2", the sub-table text, a
			// comma and the relation text.
			Map<String,StringBuffer> errMapInfo = new HashMap<String,StringBuffer>();
			StringBuffer subTableEntyTip = null;
			for(int i = 0; i < kdtSubTableRowSize; i++){
				if(kdtSolutionSubTab.getCell(i, "subTable").getValue() == null){
					subTableEntyTip = new StringBuffer();
					subTableEntyTip.append(getErrInfo("subTable_tip_head"));
					subTableEntyTip.append(i+1);
					subTableEntyTip.append(getErrInfo("solution_subtable"));
					errMapInfo.put(String.valueOf(i+1), subTableEntyTip);
				}
				if(kdtSolutionSubTab.getCell(i, "associalTable").getValue() == null){
					if(errMapInfo.containsKey(String.valueOf(i+1))){
						errMapInfo.get(String.valueOf(i+1)).append(",").append(getErrInfo("associal_main_table"));
					}else{
						subTableEntyTip = new StringBuffer();
						subTableEntyTip.append(getErrInfo("subTable_tip_head"));
						subTableEntyTip.append(i+1);
						subTableEntyTip.append(getErrInfo("associal_main_table"));
						errMapInfo.put(String.valueOf(i+1), subTableEntyTip);
					}
				}
				if(kdtSolutionSubTab.getCell(i, "joinType").getValue() == null){
					if(errMapInfo.containsKey(String.valueOf(i+1))){
						errMapInfo.get(String.valueOf(i+1)).append(",").append(getErrInfo("joinType_field_err"));
					}else{
						subTableEntyTip = new StringBuffer();
						subTableEntyTip.append(getErrInfo("subTable_tip_head"));
						subTableEntyTip.append(i+1);
						subTableEntyTip.append(getErrInfo("joinType_field_err"));
						errMapInfo.put(String.valueOf(i+1), subTableEntyTip);
					}
				}
				if(kdtSolutionSubTab.getCell(i, "relationStr").getValue() == null){
					if(errMapInfo.containsKey(String.valueOf(i+1))){
						errMapInfo.get(String.valueOf(i+1)).append(",").append(getErrInfo("relationStr_field"));
					}else{
						subTableEntyTip = new StringBuffer();
						subTableEntyTip.append(getErrInfo("subTable_tip_head"));
						subTableEntyTip.append(i+1);
						subTableEntyTip.append(getErrInfo("relationStr_field"));
						errMapInfo.put(String.valueOf(i+1), subTableEntyTip);
					}
				}				
			}
			if(errMapInfo.size() > 0){
				// Each row with missing values becomes one line ending with the closing text, in
				// the map's iteration order.
				Set<Map.Entry<String, StringBuffer>> errSet = errMapInfo.entrySet();
				StringBuffer errBuff = new StringBuffer();
				String tempBuffer = null;
				Iterator<Map.Entry<String, StringBuffer>> it = errSet.iterator();
				while(it.hasNext()){
					tempBuffer = it.next().getValue().append(getErrInfo("cont_entry_tip_end")).append("\n").toString();
					errBuff.append(tempBuffer);
				}
				//显示错误信息。
				MsgBox.showInfo(errBuff.toString());
				// All row errors are shown in one message before the action stops.
				SysUtil.abort();
			}
		}
	}
	/**
	 * 取异常提示信息。
	 */
	private String getErrInfo(String errKey){
		// All keys are read from the ExpSolutionMgrResource bundle.
		return EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.ExpSolutionMgrResource", errKey);
	}
	/**
	 * 重写编辑方法
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// Saved records need update permission before switching to edit; a failed check leaves the
		// screen unchanged.
		if(null != editData && null != editData.getId() && !uiHelper.checkPermissionByBaseCU(editData.getId().toString(),"td_exportsolutionmgr_update")){
			return;
		}
		super.actionEdit_actionPerformed(e);
		// Rebuilds the number tooltip and grid editors now that the state has left view.
		initUI();
		
	}
	
	/**
	 * output actionRemove_actionPerformed
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		// Saved records need delete permission.
		if(null != editData && null != editData.getId() && !uiHelper.checkPermissionByBaseCU(editData.getId().toString(),"td_exportsolutionmgr_delete")){
			return;
		}
		// Scheduled records are refused even when permission is granted.
		if(editData.isIsScheduled()){
			MsgBox.showInfo(getErrInfo("NotDelScheduledData"));
			SysUtil.abort();
		}
		super.actionRemove_actionPerformed(e);
	}
	
	/**
	 * output createNewData method
	 */
	protected IObjectValue createNewData() {
		return new ExportSolutionMgrInfo();
	}

	protected ICoreBase getBizInterface() throws Exception {
		return ExportSolutionMgrFactory.getRemoteInstance();
	}

	protected void beforeStoreFields(ActionEvent e) throws Exception {
		// An invalid filter stops the save before any fields are stored.
		if(this.filterPanel!=null){
			if(!this.filterPanel.verify()) SysUtil.abort();
		}
	}
	/**
	 * Renumbers seq from beginIndex to the end of editData's collection, 1-based, and rebinds each
	 * grid row to its entry; collection index i and grid row i are treated as the same entry. For
	 * beginIndex 2 in a five-entry collection, entries 2 to 4 get seq 3 to 5.
	 */
	private void adjustEntrySeq(int beginIndex){	
		ExportSolutionSubTabInfo fieldInfo = null;
		ExportSolutionSubTabCollection coll = this.editData.getSolutionSubTab();
		for(int i = beginIndex; i <  coll.size(); i++){
			fieldInfo = coll.get(i);
			fieldInfo.setSeq(i + 1);
			this.kdtSolutionSubTab.getRow(i).setUserObject(fieldInfo);
			this.kdtSolutionSubTab.getRow(i).getCell("seq").setValue(i + 1);
		}
	}
	@Override
	public void storeFields() {
		// The base fields are stored first, then the default condition is set on the same
		// editData.
		super.storeFields();
		// The condition is written for new and existing records. An empty filter
		// string is stored as null.
		if(null != this.editData){
			if(!StringUtil.isEmpty(this.filterPanel.getFilterInfo().toString())){
					editData.setDefaultCondition(this.filterPanel.getFilterInfo().toString());
			}else{
				editData.setDefaultCondition(null);
			}
		}
	}
	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException,EASBizException {
		// Returns CU whatever orgType is passed, so permission checks always resolve through the
		// control unit property.
		return "CU";
	}
	@Override
	public ICoreBase getPermInterface() throws Exception {
		// Permission checks use the same remote interface as the business calls.
		return this.getBizInterface();
	}
}

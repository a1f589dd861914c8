/*
 * Edit form for an income type record whose detail table lists either expense types or row types,
 * depending on the type chosen in the combo box. Loading detaches the table edit listener, lets
 * the base form fill the fields, sets button states, rebuilds the number-column prompt editor for
 * the current type, and re-reads the saved record to fill each row's number and name cells. It
 * then fetches the ids returned by getTypeId into a static set and reattaches the listener. When a
 * number cell starts editing, setTypeFilter hides those ids and every id already in the table.
 * Choosing several entries in the prompt spreads them over the selected row and rows inserted
 * below it. Submit, disable and enable call the remote service, then reload the form through
 * setDataObject and loadFields.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.basedata.scm.common.RowTypeCollection;
import com.dornemex.eas.basedata.scm.common.RowTypeFactory;
import com.dornemex.eas.basedata.scm.common.RowTypeInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.cp.bc.ExpenseTypeCollection;
import com.dornemex.eas.cp.bc.ExpenseTypeFactory;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.basedata.IncomeTypeEntryCollection;
import com.dornemex.eas.tm.im.basedata.IncomeTypeEntryInfo;
import com.dornemex.eas.tm.im.basedata.IncomeTypeFactory;
import com.dornemex.eas.tm.im.basedata.IncomeTypeInfo;
import com.dornemex.eas.tm.im.basedata.IncomeTypeStatusEnum;
import com.dornemex.eas.tm.im.basedata.TypeEnum;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;

import org.apache.log4j.Logger;

public class IncomeTypeEditUI extends AbstractIncomeTypeEditUI implements IPermSupport4EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(IncomeTypeEditUI.class);
    /**
     * Query names handed to the number-column prompt box; which one applies follows the record's
     * TypeEnum value, ExpenseType or RowType.
     */
    private static final String F7ExpenseType = "com.dornemex.eas.tm.im.app.F7IncomeTypeExpenseTypeQuery";
    private static final String F7RowType = "com.dornemex.eas.basedata.scm.common.app.RowTypeQuery";
    /**
     * Column keys of the detail table: TB_ID holds the chosen object's id, TB_NUMBER the object
     * itself (rendered by its number), TB_NAME its name.
     */
    public static final String TB_ID="typeId";
	public static final String TB_NUMBER="number";
	public static final String TB_NAME="name";
    private KDTEditAdapter entryTableChange = null;
    private DataChangeListener numberListener = null;
    /**
     * Static, so it is shared by every open instance of this form; loadFields reassigns it and
     * setTypeFilter reads it.
     */
    private static Set<String> typeIDs;
    private EditUIHelper uiHelper = null;
    private String currentCUID;
    /**
     * Action name to action map passed to uiHelper.initBtnStatus so the helper can set each button
     * by status.
     */
    private Map btnMap;
    
    /**
     * output class constructor
     */
    public IncomeTypeEditUI() throws Exception
    {
        super();
        this.uiHelper = new EditUIHelper(this);
        this.btnMap = new HashMap();
        btnMap.put("actionRemove", actionRemove);
        btnMap.put("actionCancel", actionCancel);
        btnMap.put("actionCancelCancel", actionCancelCancel);
        btnMap.put("actionEdit", actionEdit);
        // The "actionSave" key is bound to actionSubmit, so the helper's save handling applies to
        // submit.
        btnMap.put("actionSave", actionSubmit);
        btnMap.put("actionCopy", actionCopy);
        btnMap.put("actionAddLine", actionAddLine);
        btnMap.put("actionInsertLine", actionInsertLine);
        btnMap.put("actionRemoveLine", actionRemoveLine);
    }
    
    /**
     * Order matters: the edit listener is detached before the base class and innerLoadFields write
     * rows, and reattached afterwards. typeIDs is reset to an empty set first, so if
     * innerLoadFields throws, getTypeId is skipped and setTypeFilter sees no ids from a previous
     * load.
     */
    public void loadFields() {
    	removeEventLisener();
    	super.loadFields();
    	initBtnStatus();
    	initEntryTypeF7();
    	typeIDs =new HashSet<String>();
    	try {
			innerLoadFields();
			typeIDs = IncomeTypeFactory.getRemoteInstance().getTypeId(null);
		} catch (Exception e1) {
			handUIException(e1);
		}
    	addEventLisener();
        // Stored for the permission checks in add-new, edit, remove, disable and enable.
        this.currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
	}
    
    /**
	 * 
	 * 更改按钮的状态
	 */
	private void initBtnStatus() {
		actionCancelCancel.setVisible(true);
		actionCancel.setVisible(true);
		actionCopyLine.setVisible(false);
		actionCopy.setVisible(true);		
		// Line actions are enabled only when the record's type is ExpenseType or RowType; the
		// query string is used here only as that flag.
		if (editData != null) {
			String type = "";
			if (TypeEnum.ExpenseType.equals(editData.getType())) {
				type = F7ExpenseType;
			} else if (TypeEnum.RowType.equals(editData.getType())) {
				type = F7RowType;
			}
			if ("".equalsIgnoreCase(type)) {
				actionAddLine.setEnabled(false);
				actionInsertLine.setEnabled(false);
				actionRemoveLine.setEnabled(false);
			} else {
				actionAddLine.setEnabled(true);
				actionInsertLine.setEnabled(true);
				actionRemoveLine.setEnabled(true);
			}
			// 根据单据状态初始化按钮状态
			IncomeTypeStatusEnum status = editData.getStatus();
			// isLight is true only for the UnActive status; the helper gets it with btnMap to
			// decide button states.
			boolean isLight = false;
			if (IncomeTypeStatusEnum.UnActive.equals(status)) {
				isLight = true;
			}
			uiHelper.initBtnStatus(btnMap, isLight);
		}		
		// 设置分录表快捷键
		Action actionTable = new AbstractAction() {
			// Shortcut action: drops the last row and appends a fresh one through addLine.
			public void actionPerformed(ActionEvent e) {
				if (getDetailTable() != null) {
					getDetailTable().removeRow(getDetailTable().getRowCount() - 1);
					addLine(getDetailTable());
				}
			}
		};
		// The table shortcut is off in VIEW state and whenever the enable action is disabled.
		boolean tableKeyEnabled = true;
		if (!actionCancelCancel.isEnabled() || OprtState.VIEW.equals(getOprtState())) {
			tableKeyEnabled = false;
		}
		uiHelper.initTableKeyStroke(getDetailTable(), tableKeyEnabled, actionTable);
	}
	
    /**
     * Re-reads the record with getRealValue, collects the typeId of each entry, fetches the
     * matching row types or expense types in one filtered query, and writes each fetched object
     * into the row whose TB_ID cell holds that id. Returns quietly when the record is not found.
     */
    private void innerLoadFields() throws EASBizException, BOSException {
		IncomeTypeInfo info = (IncomeTypeInfo) IncomeTypeFactory
				.getRemoteInstance().getRealValue(editData);
		if (info == null) {
			return;
		}
		IncomeTypeEntryCollection coll = info.getEntries();
		Map entryMap = new HashMap();		
		
		Set entryIds = new HashSet();
		int size = coll.size();
		for (int i = 0; i < size; i++) {
			IncomeTypeEntryInfo entryInfo = coll.get(i);
			if (entryInfo.getTypeId() != null) {
				entryMap.put(entryInfo.getTypeId().toString(), entryInfo);
				entryIds.add(entryInfo.getTypeId().toString());
			}
		}
		Map rowColl = new HashMap();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		// INCLUDE over the id set limits the query to the ids referenced by this record's entries.
		filter.getFilterItems().add(new FilterItemInfo("id", entryIds,CompareType.INCLUDE));
		view.setFilter(filter);
		// No remote query when no entry has a typeId; rowColl then stays empty.
		if(entryIds.size()>0){
			if (info.getType().equals(TypeEnum.RowType)) {
				RowTypeCollection rowTypeCollection = RowTypeFactory.getRemoteInstance().getRowTypeCollection(view);
				RowTypeInfo rowTypeInfo = null;
				size = rowTypeCollection.size();
				for (int i = 0; i < size; i++) {
					rowTypeInfo = rowTypeCollection.get(i);
					if (rowTypeInfo.getId() != null) {
						rowColl.put(rowTypeInfo.getId().toString(), rowTypeInfo);
					}
				}
			} else if (info.getType().equals(TypeEnum.ExpenseType)) {
				ExpenseTypeCollection expenseTypeCollection = ExpenseTypeFactory
						.getRemoteInstance().getExpenseTypeCollection(view);
				ExpenseTypeInfo expenseTypeInfo = null;
				size = expenseTypeCollection.size();
				for (int i = 0; i < size; i++) {
					expenseTypeInfo = expenseTypeCollection.get(i);
					if (expenseTypeInfo.getId() != null) {
						rowColl.put(expenseTypeInfo.getId().toString(),
								expenseTypeInfo);
					}
				}
			}			
		}
		// Rows are matched by the string in their TB_ID cell; an id missing from rowColl yields
		// null, which setEntryTypeValue ignores, leaving that row as it was.
		int rowCount = this.getDetailTable().getRowCount();
		String rowId = null;
		IObjectValue typeInfo = null;
		for (int i = 0; i < rowCount; i++) {
			rowId = (String) this.getDetailTable().getRow(i).getCell(TB_ID).getValue();
			if (rowId != null) {
				IncomeTypeEntryInfo entryInfo = (IncomeTypeEntryInfo) entryMap.get(rowId);
				typeInfo = (IObjectValue) rowColl.get(rowId);
				setEntryTypeValue(i,typeInfo);
			}
		}
	}
    
	/**
	 * Puts the whole object in the number cell, shown through the "$number$" renderer set in
	 * initEntryTypeF7, and its name in the name cell; null or any other type leaves the row
	 * untouched.
	 */
	private void setEntryTypeValue(int rowIndex ,IObjectValue value) {
		if (value instanceof ExpenseTypeInfo) {
			ExpenseTypeInfo typeInfo = (ExpenseTypeInfo) value;
			if (typeInfo != null) {
				this.kdtEntries.getRow(rowIndex).getCell(TB_NUMBER).setValue(value);
				this.kdtEntries.getRow(rowIndex).getCell(TB_NAME).setValue(typeInfo.getName());
			}
		} else if (value instanceof RowTypeInfo) {
			RowTypeInfo typeInfo = (RowTypeInfo) value;
			if (typeInfo != null) {
				this.kdtEntries.getRow(rowIndex).getCell(TB_NUMBER).setValue(value);
				this.kdtEntries.getRow(rowIndex).getCell(TB_NAME).setValue(typeInfo.getName());
			}
		}
    }

	
	private void addEventLisener() {
		if (entryTableChange == null) {// 编辑开始事件
			// The adapter is built once and reused, so removeEventLisener detaches the same
			// instance that was added.
			entryTableChange = new KDTEditAdapter() {
				public void editStarting(KDTEditEvent e) {
					kdtEntries_editStarting(e);
				}
			};
		}
		getDetailTable().addKDTEditListener(entryTableChange);
    }
	
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
		// Permission check against the current control unit before the base class creates the new
		// record.
		uiHelper.checkCanAddnew(currentCUID);
        super.actionAddNew_actionPerformed(e);
    }
    
    protected void registerDealMultiProductInfo(KDBizPromptBox promptBox)
    {
        // Kept in numberListener so doNumberChanged can detach and reattach it; each call replaces
        // the previously stored listener.
        numberListener = new DataChangeListener()
        {
            public void dataChanged(DataChangeEvent e)
            {
                numberChanged(e);
            }
        };

        promptBox.addDataChangeListener(numberListener);
    }
    
    /**
     * Exits when old and new values are equal, no cell is selected, or the value is not an array
     * (multi-selection yields Object[]). A null value clears the id, number and name cells of the
     * first selected row.
     */
    protected void numberChanged(DataChangeEvent e) {
		try {

			if (IMUtils.isEqual(e.getNewValue(), e.getOldValue())) {
				return;
			}
			KDBizPromptBox bizExpenseItemBox = (KDBizPromptBox) e.getSource();
			KDTable tb = getDetailTable();

			KDTSelectBlock selected = tb.getSelectManager().get();
			if (selected == null) { // 没有选择单元格，直接返回
				return;
			}
			int selectedRow = selected.getBeginRow();
			if (bizExpenseItemBox.getValue() == null) {// 清空当前选中行
				this.getDetailTable().getRow(selectedRow).getCell(TB_ID).setValue(null);
				this.getDetailTable().getRow(selectedRow).getCell(TB_NUMBER).setValue(null);
				this.getDetailTable().getRow(selectedRow).getCell(TB_NAME).setValue(null);
				return;
			}
			Object[] typeObj = null;
			if (!(bizExpenseItemBox.getValue() instanceof Object[])) {
				return;
			}
			Object[] objects = (Object[]) bizExpenseItemBox.getValue();
			if (objects.length == 0) {
				return;
			}
			typeObj = new Object[objects.length];
			// A copy of the selection array is handed on rather than the prompt's own array.
			System.arraycopy(objects, 0, typeObj, 0, objects.length);
			doNumberChanged(bizExpenseItemBox, typeObj, selectedRow);

		} catch (Exception exc) {
			handUIException(exc);
		}
	}

	/**
	 * Writes each selected object into consecutive rows starting at the selected row, inserting a
	 * new row before every object after a successful one. Example with begin row 2 and three
	 * objects: row 2 is filled, then row 3 and row 4 are inserted and filled, insertedRowCount
	 * ending at 3.
	 */
	protected void doNumberChanged(KDBizPromptBox bizItemBox, Object[] typeObj,
			int selectedRow) throws Exception {
		if ((typeObj == null) || (typeObj.length == 0)) {
			bizItemBox.setValue(null);
			return;
		}
		KDTable table = getDetailTable();
		HashMap beforeExceptionMap = new HashMap();
		HashMap afterExceptionMap = new HashMap();

		KDTSelectBlock ksb = table.getSelectManager().get();
		int beginRow = ksb.getBeginRow();
		IRow curRow = table.getRow(beginRow);
		int curCol = table.getColumnIndex(TB_NUMBER);

		// The prompt's data-change listener is off while rows are written and added back at the
		// end.
		bizItemBox.removeDataChangeListener(numberListener);

		Object etInfo = null;
		int length = typeObj.length;

		if (length > 0) {
			boolean needInsert;
			IRow curRow2 = null;
			needInsert = false;
			int insertedRowCount;
			insertedRowCount = 0;
			for (int i = 0; i < length; i++) {
				if (needInsert) {
					insertLine(beginRow + insertedRowCount);
					needInsert = false;
				}
				etInfo = typeObj[i];
				curRow2 = table.getRow(beginRow + insertedRowCount);

				// A null element clears the number cell and stops processing the remaining
				// objects.
				if (typeObj[i] == null) {
					curRow2.getCell(curCol).setValue(null);
					return;
				}

				// The number cell is cleared before the new object is written into it.
				curRow2.getCell(curCol).setValue(null);
				try {
					if (etInfo instanceof ExpenseTypeInfo) {
						ExpenseTypeInfo exInfo = ((ExpenseTypeInfo) etInfo);
						curRow2.getCell(curCol).setValue(exInfo);

						curRow2.getCell(TB_ID).setValue(exInfo.getId());
						curRow2.getCell(TB_NAME).setValue(exInfo.getName());
					}else if (etInfo instanceof RowTypeInfo) {
						RowTypeInfo rowInfo = (RowTypeInfo) etInfo;
						curRow2.getCell(curCol).setValue(rowInfo);

						curRow2.getCell(TB_ID).setValue(rowInfo.getId());
						curRow2.getCell(TB_NAME).setValue(rowInfo.getName());
					}

				} catch (Exception ex) {
					// On failure the cell ends null and the exception is kept by object;
					// needInsert stays false, so the next object reuses the same row.
					curRow2.getCell(curCol).setValue(etInfo);
					curRow2.getCell(curCol).setValue(null);
					beforeExceptionMap.put(etInfo, ex);
					continue;
				}
				needInsert = true;
				insertedRowCount++;
			}
			// Removes a trailing row inserted for an object that then failed. Example: two
			// objects, the first succeeds (count 1), row 3 is inserted for the second, which
			// fails; needInsert is false, so row 2 + 1 = 3 is removed.
			if (!(needInsert) && (insertedRowCount > 0)) {
				removeLine(table, beginRow + insertedRowCount);
			}
		}else {
			curRow.getCell(curCol).setValue(new MaterialInfo());
			curRow.getCell(curCol).setValue(null);
		}
		bizItemBox.addDataChangeListener(numberListener);
	}

	/**
	 * 
	 * @param row
	 *            新插入行的行索引
	 */
	protected void insertLine(int row) {
		// addRow at an index shifts the existing rows from that index down by one.
		this.getDetailTable().addRow(row);
	}

	/**
	 * 
	 * 根据指定的行索引 删除table的一行
	 * 
	 * @param table
	 * @param rowIndex
	 *            要删除的行
	 */
	protected void removeLine(KDTable table, int rowIndex) {

		// Selects the row, removes it, and removes its user object from the collection bound to
		// the table so the bound entries stay in step with the rows; logs an error when no
		// collection is bound.
		if (table == null)
			return;
		if (table.getRow(rowIndex) != null) {
			table.getSelectManager().select(rowIndex, 0, rowIndex, 0, 2);
			IObjectValue detailData = (IObjectValue) table.getRow(rowIndex)
					.getUserObject();
			table.removeRow(rowIndex);
			IObjectCollection collection = (IObjectCollection) table
					.getUserObject();
			if (collection == null) {
				logger.error("collection not be binded to table");
			} else {
				if (detailData != null)
					collection.removeObject(detailData);
			}
		}

	}
    
    private void removeEventLisener() {
    	getDetailTable().removeKDTEditListener(entryTableChange);
    }
    
    /**
     * Only the number column refreshes the prompt filter, so each edit of that column lists
     * choices that exclude the ids already used.
     */
    private void kdtEntries_editStarting(KDTEditEvent e) {
		int rowIndex = e.getRowIndex();
		int colIndex = e.getColIndex();
		String fieldName = kdtEntries.getColumnKey(colIndex);
		
		if (TB_NUMBER.equalsIgnoreCase(fieldName) ){
			try {
				setTypeFilter();
			} catch (Exception ex) {
				handUIException(ex);
			}
				
		}
    }
    
    
    protected com.dornemex.bos.ctrl.kdf.table.KDTable getDetailTable() {
        return kdtEntries;
    }
    
    protected OrgType getMainBizOrgType() {
		// Used by getOrgPK to look up the main business organisation in the org context.
		return OrgType.ControlUnit;
	}



    public void onLoad() throws Exception {
    	// The table is parsed before super.onLoad so its columns exist when the base form binds
    	// data.
    	kdtEntries.checkParsed();// 将kdtable初始化为明细表格式
    	super.onLoad();
		// 隐藏附件和审批结果按钮
		MenuItemAttachment.setVisible(false);
		btnAttachment.setVisible(false);
		btnAuditResult.setVisible(false);
		
		// 设置按钮状态
		initBtnStatus();
		initEntry();
    }
    
    /**
     * Removes the table's built-in AddRow, RemoveRow, Delete and Paste actions, so rows change
     * only through the line actions and this form's own code.
     */
    protected void initEntry() {
		if (getDetailTable() != null) {
			getDetailTable().getActionMap().remove("AddRow");
			getDetailTable().getActionMap().remove("RemoveRow");
			getDetailTable().getActionMap().remove("Delete");
			getDetailTable().getActionMap().remove("Paste");
		}
		initEntryTypeF7();
	}

    
	/**
	 * Resets the header for a new record: type NULL, status UnActive, control unit and creator
	 * from the system context, creation time now.
	 */
	protected void setFieldsNull(AbstractObjectValue newData) {
		IncomeTypeInfo editData = (IncomeTypeInfo) newData;
		editData.setNumber(null);
		editData.setName(null);
		editData.setType(TypeEnum.NULL);
		editData.setStatus(IncomeTypeStatusEnum.UnActive); // 默认禁用
		
		editData.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		editData.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		Date date = new Date();
		editData.setCreateTime(new Timestamp(date.getTime())); // 当前时间
		editData.setCreator(SysContext.getSysContext().getCurrentUserInfo());
	}

	private void initEntryTypeF7() {
		String type = "";
		// Line actions are enabled outside VIEW state and disabled again below when no concrete
		// type is selected.
		if (!getOprtState().equals(OprtState.VIEW)) {
			actionAddLine.setEnabled(true);
			actionInsertLine.setEnabled(true);
			actionRemoveLine.setEnabled(true);
		}
		if (TypeEnum.ExpenseType.equals(comboType.getSelectedItem())) {
			type = F7ExpenseType;
		} else if (TypeEnum.RowType.equals(comboType.getSelectedItem())) {
			type = F7RowType;
		} else {
			actionAddLine.setEnabled(false);
			actionInsertLine.setEnabled(false);
			actionRemoveLine.setEnabled(false);
		}
		// With no concrete type, rows whose number cell is null are dropped.
		if ("".equalsIgnoreCase(type)) {
			removeNullRow(this.kdtEntries, new String[] { TB_NUMBER });
		}else{
			IncomeTypeInfo info = new IncomeTypeInfo();
			info.getEntries().add((IncomeTypeEntryInfo) createNewDetailData(kdtEntries));
		}

		// A new multi-select prompt box is built on every call with the query for the selected
		// type and installed as the number-column editor, which also registers a new
		// numberListener.
		KDBizPromptBox kdBizPromptBox = new KDBizPromptBox();
		kdBizPromptBox.setEditFormat("$number$");
		kdBizPromptBox.setDisplayFormat("$number$");
		kdBizPromptBox.setCommitFormat("$number$");
		kdBizPromptBox.setEditable(true);
		kdBizPromptBox.setQueryInfo(type);
		kdBizPromptBox.setEnabledMultiSelection(true);
		this.registerDealMultiProductInfo(kdBizPromptBox);
		getDetailTable().getColumn(TB_NUMBER).setEditor(new KDTDefaultCellEditor(kdBizPromptBox));
		ObjectValueRender avr = new ObjectValueRender();
		avr.setFormat(new BizDataFormat("$number$"));
		this.kdtEntries.getColumn(TB_NUMBER).setRenderer(avr);
	}

	/**
	 * Replaces the prompt's filter entirely each time with NOTINCLUDE over the ids to hide.
	 * Example: typeIDs {a, b} and a table row holding c give a filter excluding a, b and c; with
	 * no ids the filter stays empty and everything is listed.
	 */
	protected void setTypeFilter() throws EASBizException, BOSException {
		KDBizPromptBox component = (KDBizPromptBox) getDetailTable().getColumn(TB_NUMBER).getEditor().getComponent();
		if (component == null) {
			return;
		}
		EntityViewInfo view = component.getEntityViewInfo();
		if (view == null) {
			view = new EntityViewInfo();
		}
		FilterInfo filter = new FilterInfo();
		Set<String> typeIds = new HashSet ();
		// typeIds is a copy of the static typeIDs, so ids added below do not stay in it.
		if (typeIDs != null) {
			typeIds.addAll(typeIDs);
		}
		Object id = null;
		int size = this.kdtEntries.getRowCount();
		for (int i = 0; i < size; i++) {
			id = this.kdtEntries.getRow(i).getCell(TB_ID).getValue();
			if (id != null) {
				typeIds.add(id.toString());
			}
		}
		// 不能重复选
		if (typeIds.size() > 0) {
			filter.getFilterItems().add(new FilterItemInfo("id", typeIds,CompareType.NOTINCLUDE));
		}
		view.setFilter(filter);
		component.setEntityViewInfo(view);
		// The runtime view is reset so the prompt uses the new filter on its next query.
		component.getQueryAgent().resetRuntimeEntityView();
	}
   
	public void comboType_itemStateChanged(ItemEvent e) {
		// Changing the type rebuilds the editor for the new query, clears every row, and adds one
		// blank row unless NULL was chosen.
		initEntryTypeF7();
		this.kdtEntries.removeRows();
		if( getDetailTable()!=null && !TypeEnum.NULL.equals(comboType.getSelectedItem())){
			addLine(getDetailTable());
		}
	}
	
	/**
	 * 重写方法，修正分录按钮
	 */
	public void initUIContentLayout() {
		super.initUIContentLayout();
		actionAddLine.putValue(Action.SMALL_ICON,
				EASResource.getIcon("imgTbtn_addline"));
		actionInsertLine.putValue(Action.SMALL_ICON,
				EASResource.getIcon("imgTbtn_insert"));
		actionRemoveLine.putValue(Action.SMALL_ICON,
				EASResource.getIcon("imgTbtn_deleteline"));
		// Line actions start disabled; initBtnStatus and initEntryTypeF7 enable them once a type
		// is known.
		actionAddLine.setEnabled(false);
		actionInsertLine.setEnabled(false);
		actionRemoveLine.setEnabled(false);
		List btnList = new ArrayList();
		// The line actions are placed on the table container as icon-only 22 by 19 buttons,
		// disabled at first.
		btnList.add(tableContainer.add(actionAddLine));
		btnList.add(tableContainer.add(actionInsertLine));
		btnList.add(tableContainer.add(actionRemoveLine));
		for (int i = 0; i < btnList.size(); i++) {
			KDWorkButton btn = (KDWorkButton) btnList.get(i);
			btn.setText(null);
			btn.setSize(new Dimension(22, 19));
			btn.setEnabled(false);
		}
	}
	
	/**
	 * New records start with type NULL and status Active, with control unit, creator and creation
	 * time taken from the system context.
	 */
	protected IObjectValue createNewData() {
		IncomeTypeInfo info = new IncomeTypeInfo();
		info.setType(TypeEnum.NULL);
		info.setStatus(IncomeTypeStatusEnum.Active);
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		Date date = new Date();
		info.setCreateTime(new Timestamp(date.getTime())); 
		info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		return info;
	}
	/**
	 * @discription 说明：新增明细的值
	 
	 * @param table 分录表
	 
	 * @return
	 */
	protected IObjectValue createNewDetailData(KDTable table) {
		return new IncomeTypeEntryInfo();
	}
	
	protected ICoreBase getBizInterface() throws Exception {
		// Also returned by getPermInterface for permission checks.
		return IncomeTypeFactory.getRemoteInstance();
		
	}
	
	/**
     * output actionSubmit_actionPerformed method
     */
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {
    	// checkRequired stops the submit on empty fields; rows without a number are dropped, and
    	// if none remain the type is reset to NULL before saving.
    	checkRequired();
    	removeNullRow(this.kdtEntries, new String[] { TB_NUMBER });
    	if(kdtEntries.getRowCount()==0){
    		comboType.setSelectedItem(TypeEnum.NULL);
    	}
    	// The number is trimmed before it is written to the record.
    	editData.setNumber(txtNumber.getText().trim());
    	super.actionSubmit_actionPerformed(e);
    	// After saving an existing record, the form goes to VIEW when the record is Active and
    	// EDIT otherwise, then reloads.
    	if (!getOprtState().equals(OprtState.ADDNEW)) {
			if (editData.getStatus() != null
					&& IncomeTypeStatusEnum.Active.equals(editData.getStatus())) {
				this.setOprtState("VIEW");
			} else {
				this.setOprtState("EDIT");
			}
		}
		this.setDataObject(editData);
		this.loadFields();
    }

	/**
	 * 
	 * 描述：非空判断
	 */
	private void checkRequired() {
		// Collects the missing field labels and appends the NOTNULL text, then warns and calls
		// SysUtil.abort.
		StringBuffer sb = new StringBuffer();
		if (txtNumber.getText().trim().isEmpty()) {
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.basedata.IncomeTypeResource", "NUMBER"));
		}
		// The name is checked only when the untrimmed number is not empty. Example: number "  "
		// adds the NUMBER label, and because its raw text is not empty the name is checked as
		// well.
		if (txtName.getText().trim().isEmpty() && !txtNumber.getText().isEmpty()) {
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.basedata.IncomeTypeResource", "NAME"));
		}		
		if (sb.length() > 0) {
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.basedata.IncomeTypeResource", "NOTNULL"));
			MsgBox.showWarning(sb.substring(0));
			SysUtil.abort();
		}
	}   

	/**
	 * 描述：删除空行
	 * 
	 * @param table
	 *            分录表
	 * @param colNames
	 *            判断某行所有字段是否为空的字段集合(可忽略某些字段)
	 */
	private void removeNullRow(KDTable table, String[] colNames) {
		int rowCount = table.getRowCount();
		int colCount = table.getColumnCount();
		// With no column names a row is removed only when every cell is null; with names, when any
		// named cell is null.
		if (colNames == null) {
			for (int i = 0; i < rowCount; i++) {
				int colIndex = 0;
				boolean isNullRow = true;
				IRow row = table.getRow(i);
				while (isNullRow && colIndex < colCount) {
					isNullRow = (row.getCell(colIndex).getValue() == null);
					colIndex++;
				}
				if (isNullRow) {
					table.removeRow(i);
					// After a removal, i and rowCount are decremented so the row that moved up
					// into index i is checked next. Example: three rows with row 1 empty; row 1 is
					// removed, i returns to 1, rowCount becomes 2, and the former row 2 is
					// checked.
					--i;
					--rowCount;
				}
			}
		} else {
			int colCounts = colNames.length;
			for (int i = 0; i < rowCount; i++) {
				int colIndex = 0;
				boolean isNullRow = false;
				IRow row = table.getRow(i);
				while (!isNullRow && colIndex < colCounts) {
					isNullRow = (row.getCell(colNames[colIndex]).getValue() == null);
					colIndex++;
				}
				if (isNullRow) {
					table.removeRow(i);
					--i;
					--rowCount;
				}
			}
		}
    }
    
    /**
     * output actionCancel_actionPerformed method
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
    	// Disables this record: permission check on its id, then setUnActive; an empty result list
    	// means success, otherwise its first entry is shown.
    	verify(e);
        ArrayList ids = new ArrayList();
		ids.add(editData.getId());
		uiHelper.checkBaseDataPermission(currentCUID, ids);
		//停用

			IObjectPK pk = new ObjectUuidPK(editData.getId());
			ArrayList pks = new ArrayList();
			pks.add(pk);
			ArrayList result = IncomeTypeFactory.getRemoteInstance()
					.setUnActive(pks);
			if (result.isEmpty()) {
	            MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
			} else {
				MsgBox.showInfo(result.get(0).toString());
			}
			// Reloads the record from the server and resets the old-data snapshot to the reloaded
			// record.
			this.setDataObject(getValue(pk));
			this.loadFields();
			this.initOldData(editData);
		
                
    }
    
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
    	verify(e);
    	ArrayList ids = new ArrayList();
    	ids.add(editData.getId());
    	uiHelper.checkBaseDataPermission(currentCUID, ids);
    	// 处理修改保存退出
		if (!uiHelper.modifySaveOrExit(actionSubmit,btnSubmit,actionSave,btnSave, isModifySave())) {
			return;
		}
		//启用
		IObjectPK pk = new ObjectUuidPK(editData.getId());
		ArrayList pks = new ArrayList();
		pks.add(pk);
		// Same result convention as disable: an empty list means success, otherwise the first
		// entry is shown.
		ArrayList result = IncomeTypeFactory.getRemoteInstance().setActive(pks);
		if (result.isEmpty()) {
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
		} else {
			MsgBox.showInfo(result.get(0).toString());
		}
		this.setDataObject(getValue(pk));
		// Active records open in VIEW, others in EDIT, as after submit.
		if (editData.getStatus() != null
				&& IncomeTypeStatusEnum.Active.equals(editData.getStatus())) {
			this.setOprtState("VIEW");
		} else {
			this.setOprtState("EDIT");
		}
		this.setDataObject(editData);
		this.loadFields();
		this.initOldData(editData);
    }
    
    /**
     * output actionEdit_actionPerformed method
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
    	// 通过对应组织分配权限进行判断
    	uiHelper.checkCanEdit(currentCUID, editData.getId().toString());
    	// 对于启用状态禁用修改操作
		if (IncomeTypeStatusEnum.Active.equals(editData.getStatus())){
			MsgBox.showInfo(EASResource.getString(
					"com.dornemex.eas.tm.im.basedata.IncomeTypeResource", "CANNOTEDIT"));
			return;
		}
        // Only records that are not Active reach the base edit; initBtnStatus then refreshes the
        // line actions and the table shortcut for the new state.
        super.actionEdit_actionPerformed(e);
        initBtnStatus();
    }
    
    /**
     * output actionRemove_actionPerformed method
     */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
    	// Permission is checked on the id string first; Active records are then refused before the
    	// base remove runs.
    	List ids = new ArrayList();
    	ids.add(editData.getId().toString());
		uiHelper.checkCanRemove(currentCUID, ids);
		// 启用状态不允许删除
		if (IncomeTypeStatusEnum.Active.equals(editData.getStatus())) {
			MsgBox.showInfo(EASResource.getString(
					"com.dornemex.eas.tm.im.basedata.IncomeTypeResource", "CANNOTREMOVE"));
			return;
		}
		super.actionRemove_actionPerformed(e);
	  }
    
    protected IObjectPK getOrgPK(ItemAction act) {
		// Prefers the helper's organisation unless the action is add-new; otherwise takes the
		// control unit from the main org context, falling back to the base class when the context
		// lacks it.
		IObjectPK pk = null;
		try {
			pk = uiHelper.getOrgPK();
		} catch (Exception e) {
			handUIException(e);
		}
		// 非新增且已取到组织时直接返回
		if (pk != null && !uiHelper.isAddNew(act)) {
			return pk;
		}
		// 否则从上下文的主业务组织取
		if (this.getMainOrgContext() == null || this.getMainOrgContext().get(this.getMainBizOrgType()) == null) {
			return super.getOrgPK(act);
		} else {
			pk = new ObjectUuidPK(((OrgUnitInfo) this.getMainOrgContext().get(this.getMainBizOrgType())).getId().toString());
	    	return pk;
		}
	}

    @Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException,
			EASBizException {
		// Returns "CU" for every orgType, the property that setCU fills on this record.
		return "CU";
	}

    /**
     * Permission support methods: the permission interface is the business interface; item and
     * main business org are null.
     */
    public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}

	public String getPermItem(String id) {
		return null;
	}

	public KDBizPromptBox getPermMainBizOrg() {
		return null;
	}

	public IObjectValue getValueObject() {
		return editData;
	}
}

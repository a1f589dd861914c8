/*
 * Edits a data-fetch definition and its field entries, shown one entry per row in a read-only
 * table. Entries live in editData's entry collection, and each row keeps its entry as the user
 * object. After the entry dialog is confirmed, or after a row that is not last is removed,
 * innerLoadFields rebuilds the table from that collection. The up, down, top and bottom moves
 * renumber only the table's seq cells. initDataStatus sets button states from the operation state
 * and the model state, and copy keeps the source id so the first submit can copy its data source
 * and fetch conditions on the server.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.BizDataTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataModelStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.FetchTypeEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Map;

import lombok.SneakyThrows;

import org.apache.log4j.Logger;

/**
 * Subclasses supply only the fetch type, which createNewData puts on each new record.
 */
public abstract class DataFetchEditUI extends AbstractDataFetchEditUI {
	private static final Logger logger = CoreUIObject
			.getLogger(DataFetchEditUI.class);

	/**
	 * Cell keys used by updateLineData; setSeq uses the literal "seq" for the same column.
	 */
	private static final String COL_ID = "id";
	private static final String COL_SEQ = "seq";
	private static final String COL_NAME = "name";
	private static final String COL_ALIAS = "alias";
	private static final String COL_DATATYPE = "dataType";
	private static final String COL_BIZDATATYPE = "bizDataType";
	private static final String COL_LENGHT = "length";
	private static final String COL_DEFAULTVALUE = "defaultValue";
	private static final String COL_BASEDATABOSTYPE = "baseDataBOSType";
	private static final String COL_BASEDATAALIAS = "baseDataAlias";
	private static final String COL_CALEXPRESSION = "calExpression";
	private static final String COL_CALEXPRESSIONALIAS = "calExpressionAlias";
	private static final String COL_ISVISIBLE = "isVisible";
	private static final String COL_ISSCHEDULED = "isScheduled";
	private static final String COL_WIDTH = "width";

	/**
	 * Set by actionCopy to the source record's id, then read and cleared by doAfterSubmit; null
	 * means no copy is pending.
	 */
	private String copyDataFetchID = null;

	/**
	 * The table is not editable, so field changes go through the entry dialog, which a
	 * double-click opens only in ADDNEW or EDIT state.
	 */
	public DataFetchEditUI() throws Exception {
		super();
		getDetailTable().checkParsed();
		getDetailTable().setEditable(false);
		// 选择模式 10
		getDetailTable().getSelectManager().setSelectMode(10);

		getDetailTable().addKDTMouseListener(new KDTMouseListener() {
			public void tableClicked(KDTMouseEvent e) {
				if ((OprtState.ADDNEW.equals(getOprtState()) || OprtState.EDIT.equals(getOprtState())) && e.getClickCount()==2 ) {
					doEditField();
				}
			}
		});
		 
	}

	@SneakyThrows
	private void doEditField() {
		// The dialog gets a clone rather than the row's entry. On confirm the rows are rebuilt
		// from editData's entry collection, so the table shows what ends up in that collection,
		// not the clone itself.
		checkSelected();
		IRow row = KDTableUtil.getSelectedRow(getDetailTable());
		DataFetchEntryInfo oldField = (DataFetchEntryInfo) row.getUserObject();
		// A double-click on a preset (scheduled) entry does nothing and shows no message.
		if (oldField.isIsScheduled()) {
			return;
		}

		DataFetchEntryInfo newField = (DataFetchEntryInfo) oldField.clone();

		Map uiContext = new UIContext();
		uiContext.put("fetch", editData);
		uiContext.put("fetchEntry", newField);

		IUIWindow uiWindow = null;
		try {
			uiWindow = (IUIWindow) UIFactory.createUIFactory(
					"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
					DataFetchEntryEditUI.class.getName(), uiContext, null,
					OprtState.EDIT);
			uiWindow.show();
		} catch (Exception e) {
			this.handleException(e);
		}
		DataFetchEntryEditUI entryEditUI = null;
		entryEditUI = (DataFetchEntryEditUI) uiWindow.getUIObject();
		if (entryEditUI.isConfirm()) {
			// 重新加载全部行
			innerLoadFields();
		}
	}

	@Override
	protected void initWorkButton() {
		super.initWorkButton();
		// 将“提交”作为主保存按钮，隐藏“保存按钮”
		this.btnSave.setVisible(false);
	}

	/**
	 * With no state passed in, the form opens as new. The state is set before super.onLoad runs.
	 */
	public void onLoad() throws Exception {
		if (getOprtState() == null) {
			// 默认新增态
			setOprtState(OprtState.ADDNEW);
		}
		super.onLoad();
		afterLoad();
	}

	/**
	 * Button states are refreshed whenever fields are loaded, so they follow the record now shown.
	 */
	public void loadFields() {
		super.loadFields();
		initDataStatus();
	}

	private void afterLoad() {
		this.chkMenuItemSubmitAndAddNew.setSelected(false);
		initDataStatus();
	}

	@Override
	protected void setFieldsNull(AbstractObjectValue newData) {
		super.setFieldsNull(newData);
		DataFetchInfo info = (DataFetchInfo) newData;
		info.setNumber(info.getNumber() + "_Copy");
		info.setName(info.getName() + "_Copy");
		info.setState(DataModelStateEnum.SAVE);
	}

	/**
	 * 重载全部行
	 */
	protected void innerLoadFields() {
		// Sorting by seq is done in place on the collection, so after a rebuild the collection
		// order matches the row order, which the renumbering in removeLineAction relies on.
		this.kdtEntry.removeRows();
		DataFetchEntryInfo fieldInfo = null;
		DataFetchEntryCollection coll = editData.getEntry();
		coll.sort(COL_SEQ);
		for (int i = 0; i < coll.size(); i++) {
			fieldInfo = coll.get(i);
			appendNewLine(fieldInfo);
		}

	}

	private void appendNewLine(DataFetchEntryInfo fieldInfo) {
		if (fieldInfo == null) {
			return;
		}
		IRow row = this.kdtEntry.addRow();
		updateLineData(fieldInfo, row);
	}

	private void updateLineData(DataFetchEntryInfo fieldInfo, IRow row) {
		if (fieldInfo == null || row == null) {
			return;
		}
		row.getCell(COL_ID).setValue(fieldInfo.getId());
		row.getCell(COL_SEQ).setValue(fieldInfo.getSeq());
		row.getCell(COL_NAME).setValue(fieldInfo.getName());
		row.getCell(COL_ALIAS).setValue(fieldInfo.getAlias());
		row.getCell(COL_DATATYPE).setValue(fieldInfo.getDataType());
		row.getCell(COL_BIZDATATYPE).setValue(fieldInfo.getBizDataType());
		// A length of 0 is shown as an empty cell instead of 0.
		row.getCell(COL_LENGHT).setValue(
				fieldInfo.getLength() == 0 ? null : fieldInfo.getLength());
		row.getCell(COL_DEFAULTVALUE).setValue(fieldInfo.getDefaultValue());
		row.getCell(COL_BASEDATABOSTYPE).setValue(
				fieldInfo.getBaseDataBOSType());
		row.getCell(COL_BASEDATAALIAS).setValue(fieldInfo.getBaseDataAlias());
		row.getCell(COL_CALEXPRESSION).setValue(fieldInfo.getCalExpression());
		row.getCell(COL_CALEXPRESSIONALIAS).setValue(
				fieldInfo.getCalExpressionAlias());
		row.getCell(COL_ISSCHEDULED).setValue(fieldInfo.isIsScheduled());
		row.getCell(COL_ISVISIBLE).setValue(fieldInfo.isIsVisible());
		row.getCell(COL_WIDTH).setValue(fieldInfo.getWidth());
		// The user object links the row back to its entry; doEditField and removeLineAction read
		// it.
		row.setUserObject(fieldInfo);
		// Preset rows are shaded grey.
		if (fieldInfo.isIsScheduled()) {
			row.getStyleAttributes().setBackground(new Color(192, 192, 192));
		}
	}

	// The tool bar's AddLine opens the entry dialog below; its RemoveLine removes the selected entries.
	public void actionAddLine_actionPerformed(ActionEvent e) throws Exception { addLineAction_actionPerformed(e); }
	public void actionRemoveLine_actionPerformed(ActionEvent e) throws Exception { removeLineAction_actionPerformed(e); }

	public void addLineAction_actionPerformed(ActionEvent e)
			throws Exception {
		// The new entry is passed to the dialog in ADDNEW state, and rows are rebuilt only if the
		// dialog is confirmed.
		DataFetchEntryInfo entryInfo= (DataFetchEntryInfo) createNewDetailData();
		
		Map uiContext = new UIContext();
		uiContext.put("fetch", editData);
		uiContext.put("fetchEntry", entryInfo);
		
		IUIWindow uiWindow = (IUIWindow) UIFactory.createUIFactory(
				"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(DataFetchEntryEditUI.class.getName(),
				uiContext, null, OprtState.ADDNEW);
		uiWindow.show();
		
		DataFetchEntryEditUI entryEditUI = null;
		entryEditUI = (DataFetchEntryEditUI) uiWindow.getUIObject();
		if (entryEditUI.isConfirm()) {
			// 重新加载全部行
			innerLoadFields();			
		}
	}

	protected IObjectValue createNewData() {
		DataFetchInfo dataFetchInfo = new DataFetchInfo();
		dataFetchInfo.setFetchType(getFetchType());
		return dataFetchInfo;
	}

	/**
	 * With 3 entries the new one gets seq 4 and the name and alias "Field4". Without editData,
	 * seq, name and alias stay unset. Every new entry starts as a nullable, visible String entry
	 * of type AssistInfo with its own new id.
	 */
	protected IObjectValue createNewDetailData() {
		DataFetchEntryInfo info = new DataFetchEntryInfo();
		info.setId(BOSUuid.create(info.getBOSType()));
		if (editData != null) {
			info.setSeq(editData.getEntry().size() + 1);
			info.setName("Field" + info.getSeq());
			info.setAlias(info.getName());
		}
		info.setDataType(DataTypeEnum.String);
		info.setBizDataType(BizDataTypeEnum.AssistInfo);
		info.setIsNullable(true);
		info.setIsVisible(true);
		info.setParent(editData);
		return info;
	}

	private String getEntryEditUI() {
		return "com.dornemex.eas.tm.td.cloud.datamodel.client.DataFetchEntryEditUI";
	}

	public void removeLineAction_actionPerformed(ActionEvent e)
			throws Exception {
		checkSelected();
		// Indexes are read once, before any removal. Going from the last index down keeps the
		// indexes still to be visited valid, because only rows after them shift.
		int[] rows = KDTableUtil.getSelectedRows(getDetailTable());
		if (confirmRemove()) {
			// 重排列序号和删除多选行的要求，需要从大到小处理。
			for (int i = rows.length-1; i >=0; i--) {
				int rowIndex = rows[i];
				IRow row = this.kdtEntry.getRow(rowIndex);
				DataFetchEntryInfo entryInfo = (DataFetchEntryInfo) row
						.getUserObject();
				// 预设数据不能删除
				if (entryInfo.isIsScheduled()) {
					// Because the loop runs from the end, rows with higher indexes were already
					// removed before a preset row is reached.
					MsgBox.showWarning(this, "预设数据不能删除！");
					SysUtil.abort();
				}
				// Seq is set to the zero-based row index so that, once removed, adjustEntrySeq
				// renumbers from the entry that moves into its slot. For example, removing row 2
				// (seq 3) leaves the next entry at position 2, which becomes seq 3. This relies on
				// the entry collection being in table row order, which innerLoadFields sets up by
				// sorting on seq. A refused preset row keeps its seq.
				entryInfo.setSeq(rowIndex);
				// Removing the last row shifts nothing, so row and entry are dropped without
				// renumbering. Otherwise later entries move up, are renumbered from the freed
				// position, and the table is rebuilt.
				if (row.getRowIndex() == getDetailTable().getRowCount()-1) {
					//如果是选中行在末尾，则删除
					getDetailTable().removeRow(row.getRowIndex());
					editData.getEntry().remove(entryInfo);
				} else {
					// 不是选中行是在末尾，需要重排seq
					editData.getEntry().remove(entryInfo);
					adjustEntrySeq(entryInfo.getSeq());
					this.innerLoadFields();
				}		
			}
		}
	}
	// 数据行移动的功能 上移，下移，置顶，置底
	public void upLineAction_actionPerformed(ActionEvent e) throws Exception {
		// 规则：只按第一个选中行进行上移，下移，置顶和置底
		checkSelected();
		// Only the top row of the first selection block is moved.
		int rowIndex = getDetailTable().getSelectManager().get(0).getTop();
		if(rowIndex==0) return;
		int toRowIndex = rowIndex-1;
		getDetailTable().moveRow(rowIndex, toRowIndex);
		// The selection follows the moved row, so repeated clicks keep moving the same row.
		getDetailTable().getSelectManager().set(toRowIndex, toRowIndex);
		setSeq();	
	}
	public void downLineAction_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		int rowIndex = getDetailTable().getSelectManager().get(0).getTop();
		if(rowIndex==getDetailTable().getRowCount()-1) return;
		int toRowIndex = rowIndex+1;
		getDetailTable().moveRow(rowIndex, toRowIndex);
		getDetailTable().getSelectManager().set(toRowIndex, toRowIndex);
		setSeq();
	}
	public void topLineAction_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		int rowIndex = getDetailTable().getSelectManager().get(0).getTop();
		if(rowIndex==0) return;
		int toRowIndex = 0;
		getDetailTable().moveRow(rowIndex, toRowIndex);
		getDetailTable().getSelectManager().set(toRowIndex, toRowIndex);
		setSeq();
	}
	public void bottomLineAction_actionPerformed(ActionEvent e) throws Exception{
		checkSelected();
		int rowIndex = getDetailTable().getSelectManager().get(0).getTop();
		if(rowIndex==getDetailTable().getRowCount()-1) return;
		int toRowIndex = getDetailTable().getRowCount()-1;
		getDetailTable().moveRow(rowIndex, toRowIndex);
		getDetailTable().getSelectManager().set(toRowIndex, toRowIndex);
		setSeq();
	}
	/**
	 * Writes 1..n into the seq cells in current row order. The entries' own seq fields are not
	 * changed here.
	 */
	private void setSeq() {
		for (int i=0 ;i<kdtEntry.getRowCount() ;i++){
			kdtEntry.getCell(i, "seq").setValue(i+1);
		}
		
	}
	public void checkSelected(){
		// Fires on an empty table or when nothing is selected.
		if (getDetailTable().getRowCount() == 0 || getDetailTable().getSelectManager().size() == 0) {
			MsgBox.showWarning(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected"));
			SysUtil.abort();
		}
	}
	/**
	 * Sets seq to position plus one from beginIndex on. For entries with seq 1, 2 and 4 and
	 * beginIndex 2, the third becomes 3. Entries before beginIndex keep their seq.
	 */
	private void adjustEntrySeq(int beginIndex) {
		DataFetchEntryInfo fieldInfo = null;
		DataFetchEntryCollection coll = editData.getEntry();
		for (int i = beginIndex; i < coll.size(); i++) {
			fieldInfo = coll.get(i);
			fieldInfo.setSeq(i + 1);
		}
	}

	/**
	 * Each missing header field is added with a leading separator, and substring(1) drops the
	 * first one. If only the name and table name are empty, the message reads "名称、表名不能为空". The
	 * entry count is checked only after the header fields.
	 */
	protected void checkRequiredFields() {
		// 非空的字段。
		StringBuffer sb = new StringBuffer();
		if (txtNumber.getText().isEmpty()) {
			sb.append("、编码");
		}
		if (txtName.getText().isEmpty()) {
			sb.append("、名称");
		}
		if (txtTblName.getText().isEmpty()) {
			sb.append("、表名");
		}
		if (sb.length() > 0) {
			sb.append("不能为空");
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
		
		if(getDetailTable().getRowCount()<1){
			MsgBox.showInfo(this, "分录不能为空");
			SysUtil.abort();
			return;
		}
	}

	@Override
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		// Required fields are checked before the inherited submit runs.
		checkRequiredFields();
		super.actionSubmit_actionPerformed(e);
	}

	// 设置按钮可用状态。
	protected void initDataStatus() {
		// In ADDNEW or EDIT, the row buttons are on, edit is off, and submit is on only for
		// DISABLE or SAVE. In other states the row buttons and save are off, and edit is on only
		// for DISABLE or SAVE. For a record that has an id, cancel-cancel and remove follow
		// DISABLE or SAVE, and cancel follows ENABLE.
		super.initDataStatus();
		if (OprtState.ADDNEW.equals(getOprtState())
				|| OprtState.EDIT.equals(getOprtState())) {
			this.btnAddLine.setEnabled(true);
			this.btnRemoveLine.setEnabled(true);
			this.btnUpLine.setEnabled(true);
			this.btnDownLine.setEnabled(true);
			this.btnTopLine.setEnabled(true);
			this.btnBottomLine.setEnabled(true);
			if (editData != null) {
				this.actionSubmit.setEnabled(DataModelStateEnum.DISABLE.equals(editData.getState())
						|| DataModelStateEnum.SAVE.equals(editData.getState()) );
			}
			this.actionEdit.setEnabled(false);
		} else {
			this.btnAddLine.setEnabled(false);
			this.btnRemoveLine.setEnabled(false);
			this.btnUpLine.setEnabled(false);
			this.btnDownLine.setEnabled(false);
			this.btnTopLine.setEnabled(false);
			this.btnBottomLine.setEnabled(false);
			this.actionSave.setEnabled(false);
			if (editData != null) {
				this.actionEdit.setEnabled(DataModelStateEnum.DISABLE
						.equals(editData.getState())
						|| DataModelStateEnum.SAVE.equals(editData.getState()));
			}
		}
		if(editData!=null && editData.getId()!=null){
			this.actionCancelCancel.setEnabled(DataModelStateEnum.DISABLE
					.equals(editData.getState())
					|| DataModelStateEnum.SAVE.equals(editData.getState()));
			this.actionCancel.setEnabled(DataModelStateEnum.ENABLE.equals(editData.getState()));
			this.actionRemove.setEnabled(DataModelStateEnum.DISABLE
					.equals(editData.getState())
					|| DataModelStateEnum.SAVE.equals(editData.getState()));
		}
	}

	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// The state is checked before the form enters edit mode, and buttons are reset after it
		// does.
		checkStateEnableEdit();
		super.actionEdit_actionPerformed(e);
		initDataStatus();
	}

	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		// The same state check as for edit runs before the inherited remove.
		checkStateEnableRemove();
		super.actionRemove_actionPerformed(e);
	}

	protected void checkStateEnableEdit() throws Exception {
		// 状态值 1 为启用
		if (this.editData.getState().getValue() == 1) {
			MsgBox.showInfo("启用状态不能编辑！");
			SysUtil.abort();
		}
	}

	protected void checkStateEnableRemove() throws Exception {
		// 状态值 1 为启用
		if (this.editData.getState().getValue() == 1) {
			MsgBox.showInfo("启用状态不能删除！");
			SysUtil.abort();
		}
	}

	@Override
	public void actionCopy_actionPerformed(ActionEvent e) throws Exception {
		if (this.editData != null) {
			// The id is taken before the inherited copy runs.
			copyDataFetchID = this.editData.getId().toString();
		}
		super.actionCopy_actionPerformed(e);
	}

	@Override
	protected void doAfterSubmit(IObjectPK pk) throws Exception {
		// 新增的拷贝取数定义带出同步数据源
		if (this.editData != null && this.getOprtState().equals(OprtState.ADDNEW)
				&& !StringUtils.isEmpty(copyDataFetchID)) {
			// Runs only on a submit in ADDNEW state with a pending copy id, and passes the source
			// id and the new record's key. Clearing the id keeps later submits from copying again.
			DataFetchFactory.getRemoteInstance().copyDataSourceAndTakeDataCondition(copyDataFetchID,
					pk.toString());
			copyDataFetchID = null;
		}
		// The inherited step runs after the server copy.
		super.doAfterSubmit(pk);
	}

	/**
	 * Row moves, the selection checks and removal use this accessor, while the loading code uses
	 * kdtEntry directly. Both refer to the same table.
	 */
	protected KDTable getDetailTable() {
		return kdtEntry;
	}

	protected ICoreBase getBizInterface() throws Exception {
		return DataFetchFactory.getRemoteInstance();
	}

	protected abstract FetchTypeEnum getFetchType();

}

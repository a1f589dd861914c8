/*
 * Dialog that edits the join between a sub-table and its associated main table as rows of
 * sub-table field, "=", main-table field and a logic sign. onLoad reads the sub-table map from the
 * context, fills the table names and join type, and loads both tables' columns from the remote
 * facade into combo editors. It then rebuilds rows from any existing relation string and pads the
 * grid to ten rows. OK validates the rows, joins the filled ones into an expression such as
 * "SUB.A=MAIN.X AND SUB.B=MAIN.Y", sets the confirm flag and closes; cancel only clears the flag
 * and closes.
 */
package com.dornemex.eas.tm.td.solutionmgr.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.eas.tm.td.basedata.util.JoinCondition;
import com.dornemex.eas.tm.td.basedata.util.JoinConditionCollection;
import com.dornemex.eas.tm.td.solutionmgr.JoinTypeEnum;
import com.dornemex.eas.tm.td.solutionmgr.SolutionMgrFacadeFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.Map;

import org.apache.log4j.Logger;

/***
 * 方案管理器解决方案子表关联关系描述编辑界面类,弹出一个表格编辑界面, 由子表选择的实体与表单进行比较,在表单选择相同的关联字段,然后自动拼接出关联表达式
 * 
 * 
 */
public class RelationEditUI extends AbstractRelationEditUI {
	private static final long serialVersionUID = 1L;

	private static final Logger logger = CoreUIObject
			.getLogger(RelationEditUI.class);
	//弹出界面显示关联关系入口
	public static String RELATION_INFO = "relationInfo";
	//关联表达式
	private String relationStr = null;
	//子表关联关系存放
	private Map<String,String> subTableInfo = null;
	/**
	 * Column positions in tblJoinCondition; storeJoinCondition, isRelationTableEmpty and
	 * editedCellAfter use the literals 0 to 3 for the same columns.
	 */
	private static final int COL_SUBTABLE_IDX = 0;
	private static final int COL_COMPARESIGN_IDX = 1;
	private static final int COL_MAINTABLE_IDX = 2;
	private static final int COL_LOGIC_IDX = 3;
	private static final String DOT = ".";
	private static final String COMPARE_SIGN = "=";
	//默认串联编辑的行数
	private int defaultRows = 10;
	//子表列值
	private KDComboBox cmbsubTableField;
	//主物理表列值
	private KDComboBox cmbMainTableField;
	//逻辑连接字段
	private static final String[] LOGIC_SIGN = new String[] { "AND", "OR" };
	//关联关系类型
	private String join_type = null;
	//关联条件集合
	private JoinConditionCollection conditionColl = null;

	/**
	 * Set true only by the OK action, after storeFields has returned.
	 */
	private boolean isConfirm = false;

	
	/**
	 * 解决方案子表关联关系表达式
	 */
	public String getRelationStr() {
		return relationStr;
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		// Unchecked cast; loadFields dereferences this map directly, so the caller must supply it.
		subTableInfo = (Map<String,String>) getUIContext().get(RELATION_INFO);
		this.loadFields();
	}
	
	@Override
	public void loadFields() {
		// The main-table name comes from the associalTable key and the sub-table name from
		// subTable; both drive the column lookups and prefix every field in the built expression.
		this.txtMainTable.setText(this.subTableInfo.get("associalTable"));
		this.txtSubTable.setText(this.subTableInfo.get("subTable"));
		//加载关联关系显示及修改编辑界面中的关联关系类型
		this.initJoinType();
		//初始化并显示编辑关联表
		try {
			this.initJoinCoditionTable();
		} catch (EASBizException e) {
			this.handleException(e);
		}
	}

	/**
	 * 初始化并显示关联表类型
	 */
	private void initJoinType() {
		//从表单中得到关联主从表的关联关系类型
		this.join_type = subTableInfo.get("joinType");
		//方案业务主表选择字段到解决方案方案业务子表中有左连接类型(Left Join)
		if (this.join_type.equals(JoinTypeEnum.LEFT_JOIN.getName())) {
			// joinType is compared with the enum names; any value other than the left or right
			// join name selects inner join.
			this.cmbRelationType.setSelectedItem(JoinTypeEnum.LEFT_JOIN);
		}else if (this.join_type.equals(JoinTypeEnum.RIGHT_JOIN.getName())){
			this.cmbRelationType.setSelectedItem(JoinTypeEnum.RIGHT_JOIN);
		}else {
			this.cmbRelationType.setSelectedItem(JoinTypeEnum.Inner_JOIN);
		}
	}
	
	/**
	 * 初始化并显示关联关系表
	 * @throws EASBizException 
	 */
	private void initJoinCoditionTable() throws EASBizException {
		this.tblJoinCondition.checkParsed();
		//子表实物化字段
		Object[] subTablefields = null;
		//方案业务主表实体里的字段集合
		Object[] mainTablefields = null;
		//子表字段下拉框
		this.cmbsubTableField = new KDComboBox();
		// 空行
		this.cmbsubTableField.addItem("");
		//从子表中取字段
		if (!StringUtil.isEmpty(txtSubTable.getText())) {
			//得到所有方案业务子表实体字段集合
			try {
				// Column names come from the remote facade for the sub-table name; a BOSException
				// is logged at info level and not rethrown.
				subTablefields = SolutionMgrFacadeFactory.getRemoteInstance().getColunmsByTable(txtSubTable.getText());
			} catch (BOSException e) {
				logger.info(e.getMessage());
			}
			
			this.cmbsubTableField.addItems(subTablefields);
		}
		//在子表列中编辑或填充每行的数据
		tblJoinCondition.getColumn("subTableField").setEditor(new KDTDefaultCellEditor(this.cmbsubTableField));
		//主表字段到主表实体中去找
		cmbMainTableField = new KDComboBox();
		//方案业务主表的物理化表中的数据
		if (!StringUtil.isEmpty(txtMainTable.getText())) {
			//找到所有主表实体中所有的字段
			try {
				// Same lookup for the main table; unlike the sub-table combo, this one gets no
				// blank first item.
				mainTablefields = SolutionMgrFacadeFactory.getRemoteInstance().getColunmsByTable(txtMainTable.getText());
			} catch (BOSException e) {
				logger.info(e.getMessage());
			}
			cmbMainTableField.addItems(mainTablefields);
			
		}
		//主表实体COMB编辑器在主表列中编辑或填充每行的数据
		tblJoinCondition.getColumn("mainTableField").setEditor(
				new KDTDefaultCellEditor(this.cmbMainTableField));
		//逻辑符介于各个条件之间,若有,则为AND或OR
		KDComboBox cmbLogicSign = this.getFieldComboBoxField(LOGIC_SIGN);
		//逻辑符COMB编辑器在逻辑符列中编辑或填充每行的数据
		tblJoinCondition.getColumn("logicSign").setEditor(new KDTDefaultCellEditor(cmbLogicSign));
		//子表实物理字段,主表实体字段,逻辑表达式应与编辑表格的列对应
		this.initJoinCondition(cmbsubTableField, cmbMainTableField, cmbLogicSign);
		//填充空行
		this.fillLeftRows();
		//为填充的行的表格加监听事件
		tblJoinCondition.addKDTEditListener(new KDTEditAdapter() {
			// Every finished cell edit goes to editedCellAfter, which keeps the sign column in
			// step with the sub-table field.
			public void editStopped(KDTEditEvent e) {
				editedCellAfter(e);
			}
		});
	}

	//加载关联关系
	/**
	 * 填充关联表的每一行数据
	 * @param subTablecomboBox 子表字段实体界面编辑列
	 * @param mainTabComboBox 主表在实物化表字段中查找的界面编辑列
	 * @param logicSignComboBox
	 */
	private void initJoinCondition(KDComboBox subTablecomboBox, KDComboBox mainTabComboBox, KDComboBox logicSignComboBox){
		// The stored expression is parsed by JoinConditionCollection; when it is empty,
		// conditionColl keeps its current value, null on first load, and no rows are added.
		String tempStr = this.subTableInfo.get("relationStr");
		if (!StringUtil.isEmpty(tempStr)) {
		   	conditionColl = new JoinConditionCollection(tempStr);
		}
		if (conditionColl != null) {
			JoinCondition condition = null;
			for (int i = 0; i < conditionColl.getConditionCount(); i++) {
				condition = conditionColl.getJoinConditionAt(i);
				// One row per parsed condition, appended after any existing rows.
				IRow row = this.addRow();
				this.setFieldComboBoxField(tblJoinCondition, subTablecomboBox, row.getRowIndex(), COL_SUBTABLE_IDX, condition.getChildField().getFieldName());
				// The comparison column is always written as "="; the condition's own operator is
				// not read.
				row.getCell(1).setValue(COMPARE_SIGN);
				this.setFieldComboBoxField(tblJoinCondition, mainTabComboBox, row.getRowIndex(), COL_MAINTABLE_IDX, condition.getParentField().getFieldName());
				this.setFieldComboBoxField(tblJoinCondition, logicSignComboBox, row.getRowIndex(), COL_LOGIC_IDX, condition.getLogicSign());
				// The parsed condition is kept as the row's user object; storeJoinCondition
				// rebuilds from cell values and does not read it.
				row.setUserObject(condition);
			}
		}
	}

	/**
	 * 数据绑定
	 * @param table
	 * @param comboBox
	 * @param rowIndex
	 * @param colIndex
	 * @param fieldValue
	 */
	private void setFieldComboBoxField(KDTable table, KDComboBox comboBox, int rowIndex, int colIndex, String fieldValue) {
		// Items are matched case-insensitively by toString. With no match the index stays 0, which
		// is the blank item in the sub-table and logic combos but the first real column in the
		// main-table combo. Example: fieldValue "fid" with item "FID" selects index of "FID".
		int count = comboBox.getItemCount();
		int selectedIndex = 0;
		for (int i = 0; i < count; i++) {
			Object obj = comboBox.getItemAt(i);
			if (obj.toString().equalsIgnoreCase(fieldValue)) {
				selectedIndex = i;
				break;
			}
		}
		comboBox.setSelectedIndex(selectedIndex);
		comboBox.setSelectedItem(fieldValue);
		// The cell receives the combo's item rather than fieldValue, so its spelling follows the
		// column list.
		table.getRow(rowIndex).getCell(colIndex).setValue(comboBox.getItemAt(selectedIndex));
	}

	private void editedCellAfter(KDTEditEvent e) {
		int rowIndex = e.getRowIndex();
		int colIndex = e.getColIndex();
		Object object = this.tblJoinCondition.getRow(rowIndex).getCell(colIndex).getValue();
		// Clearing the sub-table field blanks the sign, main field and logic sign of that row, so
		// storeJoinCondition skips it. Choosing a sub-table field puts "=" back into the sign
		// column. Edits in other columns change nothing here.
		if (object == null || StringUtil.isEmpty(object.toString())) {
			if (colIndex == 0) {
				this.tblJoinCondition.getRow(rowIndex).getCell(1).setValue(null);
				this.tblJoinCondition.getRow(rowIndex).getCell(2).setValue(null);
				this.tblJoinCondition.getRow(rowIndex).getCell(3).setValue(null);
			}
		} else {
			if (colIndex == 0) {
				this.tblJoinCondition.getRow(rowIndex).getCell(1).setValue(COMPARE_SIGN);
			}
		}
	}

	/**
	 * 取关联关系字段Combox
	 * 
	 * @param valueArray
	 * @return
	 */
	private KDComboBox getFieldComboBoxField(Object[] valueArray) {
		// The blank entry at index 0 lets a row carry no logic sign.
		KDComboBox kdComboBox = new KDComboBox(valueArray);
		kdComboBox.insertItemAt("", 0);
		return kdComboBox;
	}
	
	/**
	 * 用空行填充界面编辑表格
	 */
	private void fillLeftRows(){
		int rowCount = this.tblJoinCondition.getRowCount();
		if (rowCount < this.defaultRows) {
			// Pads the grid to defaultRows: with 3 loaded conditions 7 blank rows are added; with
			// 10 or more, none are.
			for (int i = 0; i < (this.defaultRows - rowCount); i++) {
				this.addRow();
			}
		} 
	}
	
	//增加关联关系表行
	private IRow addRow(){
		int currentRowSize = this.tblJoinCondition.getRowCount();
		// Inserting at index getRowCount appends the row at the end.
		return this.tblJoinCondition.addRow(currentRowSize);
	}
	
	
	public RelationEditUI() throws Exception {
		super();
	}
	
	/**
	 * Validation runs first and calls SysUtil.abort on bad rows, so the expression is rebuilt only
	 * from a grid that passed the checks.
	 */
	@Override
	public void storeFields() {
		// 1.存储之前校验数据，例如：内容是否符合规则
		this.beforeStorFields();
		//存储用户在relationStr输入的所有关联字段需条件
		this.storeJoinCondition();
	}

	/**
	 * 在关联表界面编辑JoinConditions之前校验数据，例如：内容是否符合规则
	 */
	private void beforeStorFields(){
		//存储之前验证数据,当第一列有此字段的信息时,第三列必须有此字段的描述
		if (this.isRelationTableEmpty()) {
			// Reached when no row has a sub-table or main-table field, so an all-blank grid cannot
			// be stored.
			MsgBox.showInfo(
					EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource", "13_RelationEditUI")
			);
			SysUtil.abort();
			
		}
	}
	
	/**
	 * 根据选择的方案业务主表字段及子表字段关系组装条件表达式
	 */
	private void storeJoinCondition(){
		IRow row = null;
		// logicSign carries the previous filled row's sign, so each row's logic column decides how
		// it joins to the next filled row. The last row's sign is never used, and a blank sign
		// becomes AND. Example: rows (A,=,X,OR) and (B,=,Y,blank) with sub-table S and main-table
		// M give "S.A=M.X OR S.B=M.Y".
		boolean isFirst = true;
		String logicSign = "";
		StringBuffer joinString = new StringBuffer();
		for (int i = 0; i < this.tblJoinCondition.getRowCount(); i++) {
			row = this.tblJoinCondition.getRow(i);
			// Rows without a sub-table field are skipped, including the padding rows.
			if (row.getCell(0).getValue() == null || StringUtil.isEmpty(row.getCell(0).getValue().toString())) {
				continue;
			}
			if (!isFirst) {
				joinString.append(" ").append(StringUtil.isEmpty(logicSign) ? LOGIC_SIGN[0] : logicSign).append(" ");
			}
			//子表字段1
			joinString.append(txtSubTable.getText()).append(DOT).append(row.getCell(0).getValue());
			//等号=
			joinString.append(row.getCell(1).getValue());
			//主表字段2
			joinString.append(txtMainTable.getText()).append(DOT).append(row.getCell(2).getValue());
			logicSign = (String) row.getCell(3).getValue();
			isFirst = false;
		}
		this.relationStr = joinString.toString();
	}

	/**
	 * 判断在关联关系表界面是否有子表的关联字段,若有,则主表实体中的字段也应有相应的关联字段的描述
	 * @return
	 */
	private boolean isRelationTableEmpty(){
		IRow row = null;
		// Returns true only when no row has either field. A row with just one side filled shows a
		// message and calls SysUtil.abort, before the result is returned.
		boolean result = true;
		for (int i = 0; i < this.tblJoinCondition.getRowCount(); i++) {
			row = this.tblJoinCondition.getRow(i);
			//若左边有字段,则右边必须有相对应字段描述
			if (row.getCell(0).getValue() != null && !StringUtil.isEmpty(row.getCell(0).getValue().toString())) {
				if (row.getCell(2).getValue() == null || StringUtil.isEmpty(row.getCell(2).getValue().toString())) {
					MsgBox.showInfo(
							EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource", "14_RelationEditUI")
					);
					SysUtil.abort();
				}
				result = false;
			}
			//若右边有字段,则左边必须有相对应字段描述
			if (row.getCell(2).getValue() != null && !StringUtil.isEmpty(row.getCell(2).getValue().toString())) {
				if (row.getCell(0).getValue() == null || StringUtil.isEmpty(row.getCell(0).getValue().toString())) {
					MsgBox.showInfo(
							EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource", "14_RelationEditUI")
					);
					SysUtil.abort();
				}
				result = false;
			}
		}
		return result;
	}
	
	//确定
	public void actionOK_actionPerformed(ActionEvent e) throws Exception {
		super.actionOK_actionPerformed(e);
		this.storeFields();
		// Set only after storeFields, so the selector sees a confirmed result only together with a
		// freshly built relationStr.
		this.isConfirm = true;
		getUIWindow().close();
	}

	//取消
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		super.actionCancel_actionPerformed(e);
		// Cancel leaves relationStr unchanged; the selector reports the prompt as canceled.
		this.isConfirm = false;
		getUIWindow().close();
	}

	public boolean isConfirm() {
		return isConfirm;
	}
}

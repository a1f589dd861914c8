/*
 * Builds a filter condition table for one solution-management main table and turns it into a
 * FilterInfo. Each row holds six columns: left bracket, table column, compare sign, compare value,
 * right bracket and logic word. The list of selectable table columns comes from the remote facade
 * in the constructor, and the column combo editors are built from that list. Edit callbacks lock
 * or unlock the sign and value cells and pick a date or text editor from the chosen column's data
 * type. setCurrentFilterInfo gives each non-blank row one filter item and writes a mask string
 * that joins "#index" tokens with the row's brackets and logic words.
 */
package com.dornemex.eas.tm.td.solutionmgr.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.util.CtrlFormatUtilities;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.base.commonquery.CompareSignEnum;
import com.dornemex.eas.base.commonquery.RowObject;
import com.dornemex.eas.base.commonquery.client.CommonFilterUtil;
import com.dornemex.eas.base.commonquery.client.Util;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.eas.tm.td.basedata.client.BaseCommonFilterPanel;
import com.dornemex.eas.tm.td.basedata.util.CommonFilterPanelUtil;
import com.dornemex.eas.tm.td.solutionmgr.SolutionMgrFacadeFactory;
import com.dornemex.eas.tm.td.solutionmgr.tools.SolutionMgrConditionInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SolutionMgrFilterPanel extends BaseCommonFilterPanel
{
	
	private static final long serialVersionUID = 1L;
	/** 解决方案主表名*/
	private String main_table=null;
	/** 解决方案主表条件属性信息*/
	Object[] conditionInfoArray=null;

    /**
     * 构造方法
     * @param filterInfo
     * @param mainTable
     * @param width
     * @param height
     * @param defaultRows
     * @throws Exception
     */
	public SolutionMgrFilterPanel(FilterInfo filterInfo,String mainTable,int width, int height,int defaultRows) throws Exception
	{
		super(filterInfo,width,height,defaultRows);
		this.main_table=mainTable;
		// Fetches the column list inside the constructor, so the array is filled before any later
		// row editor is built from it.
		initConditionFields();
		jbInit();		
	}
	
	
	public String getMain_table() {
		return main_table;
	}

	public void setMain_table(String main_table) {
		this.main_table = main_table;
	}
	
	/**
	 * 
	 * 描述：初始化条件字段
	 */
	private void initConditionFields() throws BOSException, EASBizException{
		// A remote call; BOSException or EASBizException thrown here propagates out of the
		// constructor.
		conditionInfoArray=SolutionMgrFacadeFactory.getRemoteInstance().getColunmsByTable(main_table);
	}

	/**
	 * Rebuilds filterInfo from scratch on each call, reading cell 0 as the left bracket, 2 as the
	 * sign, 4 as the right bracket and 5 as the logic word.
	 */
	protected void setCurrentFilterInfo() throws Exception {

		int rowCount = this.kdtTable.getRowCount();

		FilterInfo newFilterInfo = new FilterInfo();
		StringBuffer sbFormula = new StringBuffer();
		for (int i=0; i<rowCount; i++) {
			 // Blank rows are skipped without using an index, so if rows 0 and 2 are filled and
			 // row 1 is blank, their tokens are #0 and #1.
			 if (!isBlankRow(i)) {
				IRow iRow = kdtTable.getRow(i);

				String leftBracket = Util.getValue(iRow.getCell(0).getValue()).toString();

				String conditionStr = this.getConditionString(iRow);

				String rightBracket = Util.getValue(iRow.getCell(4).getValue()).toString();

				String logic = Util.getValue(iRow.getCell(5).getValue()).toString();

				// An empty logic word becomes AND, so every token is followed by a joiner; the
				// trailing one is cut after the loop.
				if (logic == null || "".equals(logic)) {
					logic = "AND";
				}
				// The sign text is lowercased before matching. Left and right like collapse to
				// plain like, because getCompareValue passes the value and sign to
				// CommonFilterUtil.getLikeCompareValue.
				String compare = Util.getValue(iRow.getCell(2).getValue()).toString()
						.toLowerCase();

				if ("left like".equals(compare) || "right like".equals(compare)) {
					compare = "like";
				} else if ("not left like".equals(compare)) {
					compare = "not like";
				}

				// IS and IS NOT rows never read the value cell; they become EQUALS or NOTEQUALS
				// items with a null value.
				if (compare.equalsIgnoreCase("IS")
						|| compare.equalsIgnoreCase("IS")) {

					FilterItemInfo filterItemInfo = new FilterItemInfo(conditionStr,
							null, CompareType.EQUALS);
					newFilterInfo.getFilterItems().add(filterItemInfo);
					// The token number is size minus one after the add, so #n always refers to the
					// item at position n.
					sbFormula.append(leftBracket).append(" ").append("#").append(
							String.valueOf(newFilterInfo.getFilterItems().size() - 1))
							.append(" ").append(rightBracket).append(" ").append(logic).append(
							" ");
				} else if (compare.equalsIgnoreCase("IS NOT")
						|| compare.equalsIgnoreCase("IS NOT")) {
					FilterItemInfo filterItemInfo = new FilterItemInfo(conditionStr,
							null, CompareType.NOTEQUALS);
					newFilterInfo.getFilterItems().add(filterItemInfo);
					sbFormula.append(leftBracket).append(" ").append("#").append(
							String.valueOf(newFilterInfo.getFilterItems().size() - 1))
							.append(" ").append(rightBracket).append(" ").append(logic).append(
							" ");

				} else {
					Object compareValue = this.getCompareValue(iRow);
					// IN and NOT IN values are handed over as their string form.
					if (compare.equalsIgnoreCase("IN")
							|| compare.equalsIgnoreCase("NOT IN")) {
						compareValue = compareValue.toString();
					}
					// The format-then-parse round trip drops the time part. A value at 14:30 on
					// some day becomes midnight of that same day.
					if(compareValue instanceof Date) {
						SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
						compareValue = dateFormat.parse(dateFormat.format(compareValue));
					}
	
					FilterItemInfo filterItemInfo = new FilterItemInfo(conditionStr,
							compareValue, CompareType.getEnum(compare));
					newFilterInfo.getFilterItems().add(filterItemInfo);
					sbFormula.append(leftBracket).append(" ").append("#").append(
							String.valueOf(newFilterInfo.getFilterItems().size() - 1))
							.append(" ").append(rightBracket).append(" ").append(logic).append(
							" ");
				}

			}

		}
		String strFormula = sbFormula.toString();
		// When every row is blank, no mask is set and the new FilterInfo has no items.
		if (strFormula != null && !strFormula.trim().equalsIgnoreCase("")) {
			strFormula = strFormula.trim();
			if (strFormula.endsWith("AND")){
				strFormula = strFormula.substring(0, strFormula.length() - "AND".length());
			} else if (strFormula.endsWith("OR")){
				strFormula = strFormula.substring(0, strFormula.length() - "OR".length());
			}
				
			// After the trailing "AND" or "OR" is cut, the last character (the space before it) is also
			// dropped. With two rows and no brackets, "#0  AND  #1  AND" becomes "#0  AND  #1 ".
			newFilterInfo.setMaskString(strFormula.substring(0, strFormula
					.length() - 1));
		}
		
		// Replaces the panel's filter with the one just built.
		this.filterInfo = newFilterInfo;
	}
	
	@Override
	protected void loadCondition(int rowIndex, RowObject rowObject) throws Exception {
		Object conditon = rowObject.getCondition();
		if(null!=conditon){
			String strCondition = conditon.toString();
			KDTDefaultCellEditor kdtConditionCellEditor = getKDComBoBoxCellEditor();
			kdtTable.getRow(rowIndex).getCell(1).setEditor(kdtConditionCellEditor);
			KDComboBox comboBox = (KDComboBox)kdtConditionCellEditor.getComponent();
			setFieldComboBoxField(kdtTable,comboBox,rowIndex,1,strCondition);
			
			setCompareValueCellEditor(kdtTable.getRow(rowIndex),((SolutionMgrConditionInfo)kdtTable.getRow(rowIndex).getCell(1).getValue()).getFieldDataType());
		}
	}
	
	/**
	 * Matches items by toString, ignoring case, and falls back to index 0 if nothing matches. The
	 * cell receives the combo item object rather than the text, so later casts see the column
	 * description.
	 */
	private void setFieldComboBoxField(KDTable table, KDComboBox comboBox, int rowIndex, 
			int colIndex,String fieldValue) {

		int count = comboBox.getItemCount();
		Object obj = null;
		int selectedIndex = 0;
		for(int i = 0; i < count; i++) {
			obj = comboBox.getItemAt(i);

			if(obj.toString().equalsIgnoreCase(fieldValue)) {
				selectedIndex = i;
				break;
			}
		}
		comboBox.setSelectedIndex(selectedIndex);
		comboBox.setSelectedItem(fieldValue);
		table.getRow(rowIndex).getCell(colIndex).setValue(
				comboBox.getItemAt(selectedIndex));
	}
	
	protected void loadCompareValue(int rowIndex, RowObject rowObject) throws Exception{		
		Object compareValue = rowObject.getCompareValue();
		Object sign = kdtTable.getRow(rowIndex).getCell(2).getValue();
		// For a like sign, surrounding percent signs are removed before display, so "%abc%" shows
		// as "abc"; all other signs keep the value unchanged.
		if (CompareSignEnum.LIKESIGN.equals(sign)){
			if (compareValue.toString().startsWith("%") && compareValue.toString().endsWith("%")) {
				compareValue = compareValue.toString().substring(1,compareValue.toString().length()-1);
			}
		}
		kdtTable.getRow(rowIndex).getCell(3).setValue(compareValue);		
	}
	
	protected void setConditionCell(int rowIndex) throws Exception {
		// Each row gets its own new combo editor holding the current column list.
		KDTDefaultCellEditor kdtDefaultCellEditor= getKDComBoBoxCellEditor();
		kdtTable.getRow(rowIndex).getCell(1).setEditor(kdtDefaultCellEditor);
	}
	
	/**
	 * Runs after the column cell is edited and keeps cells 2 and 3 consistent with cell 1.
	 */
	protected void editedCondtionCellAfter(KDTEditEvent e) throws Exception{
		int rowIndex = e.getRowIndex();
		IRow row = this.kdtTable.getRow(rowIndex);
		SolutionMgrConditionInfo conditionObj=null;
		Object contionRow=row.getCell(1).getValue();
		// With no column chosen, the sign and value cells are locked and emptied, and the value
		// cell's number format is cleared.
		if (contionRow == null || StringUtil.isEmpty(contionRow.toString())) {
			row.getCell(2).getStyleAttributes().setLocked(true);
			row.getCell(3).getStyleAttributes().setLocked(true);
			if(row.getCell(2).getValue()!=null){
				row.getCell(2).setValue(null);
			}			
			if(row.getCell(3).getValue()!=null){
				row.getCell(3).setValue(null);
			}
			if(row.getCell(3).getStyleAttributes()!=null){
				row.getCell(3).getStyleAttributes().setNumberFormat("");
			}	
		} else {
			conditionObj = (SolutionMgrConditionInfo)contionRow;
			String fieldType=conditionObj.getFieldDataType();
			row.getCell(2).getStyleAttributes().setLocked(false);
			row.getCell(3).getStyleAttributes().setLocked(false);
			// Picking a column fills an empty sign with the equals sign and leaves an existing
			// sign as it is.
			if(row.getCell(2).getValue()==null){
				row.getCell(2).setValue(CompareSignEnum.EQUALSSIGN);
			}
			this.setCompareValueCellEditor(row, fieldType);
		}
	}

	
	/**
	 * Locks or unlocks the sign and value cells from cell 1. It installs the sign combo, with a
	 * null entry added, only when cell 2 has no editor yet.
	 */
	protected void setCompareSignCell(int rowIndex) {
		final int columnIndex = 2;
		IRow row = this.kdtTable.getRow(rowIndex);
		Object contionRow=row.getCell(1).getValue();
		if (contionRow == null || StringUtil.isEmpty(contionRow.toString())) {			
			this.kdtTable.getRow(rowIndex).getCell(2).getStyleAttributes().setLocked(true);
			this.kdtTable.getRow(rowIndex).getCell(3).getStyleAttributes().setLocked(true);
		} else {
			this.kdtTable.getRow(rowIndex).getCell(2).getStyleAttributes().setLocked(false);
			this.kdtTable.getRow(rowIndex).getCell(3).getStyleAttributes().setLocked(false);
			if (this.kdtTable.getRow(rowIndex).getCell(columnIndex).getEditor() == null) {
				CommonFilterPanelUtil.setComboBoxField(row.getCell(columnIndex),
						CommonFilterPanelUtil.addObjectToArray(getCompareSignEnumArray().toArray(),null));
			}
		}
			
	}
	
	/**
	 * Each call builds a new combo and editor, so rows never share an editor instance.
	 */
	private KDTDefaultCellEditor getKDComBoBoxCellEditor() {
		Object[] temp=CommonFilterPanelUtil.addObjectToArray(conditionInfoArray,"");
        KDComboBox cbox = new KDComboBox(temp);
        return new KDTDefaultCellEditor(cbox);
	}
	
	/**
	 * Datetime columns get a date picker with time enabled and a date-time display format; every
	 * other type gets a plain text field.
	 */
	private void setCompareValueCellEditor(IRow row, String fieldType){
		if("datetime".equalsIgnoreCase(fieldType)){
			KDDatePicker datePicker = new KDDatePicker();	
			datePicker.setTimeEnabled(true);		
			KDTDefaultCellEditor kdtDefaultCellEditor = new KDTDefaultCellEditor(datePicker);
			row.getCell(3).setEditor(kdtDefaultCellEditor);		
			row.getCell(3).getStyleAttributes().setNumberFormat("yyyy-MM-dd HH:mm:ss");
		}else {
			KDTextField field = new KDTextField();
			KDTDefaultCellEditor kdtDefaultCellEditor = new KDTDefaultCellEditor(field);
			row.getCell(3).setEditor(kdtDefaultCellEditor);		
		}
	}

	/**
	 * Returns "table.column" for a chosen column, or null when cell 1 is empty.
	 */
	protected String getConditionString(IRow iRow) throws Exception {
		String fieldStr=null;
		if(iRow.getCell(1).getValue()!=null){
			fieldStr=iRow.getCell(1).getValue().toString();
			fieldStr=main_table+"."+fieldStr;
		}
		return fieldStr;
	}

	/**
	 * Converts cell 3 by the column's data type and returns null when the cell is empty. "int" is
	 * parsed with Integer, numeric and decimal use the control's decimal format (which yields a
	 * Number), and other types go through Util.getValue.
	 */
	protected Object getCompareValue(IRow iRow) throws Exception {
		SolutionMgrConditionInfo conditionObj=(SolutionMgrConditionInfo)iRow.getCell(1).getValue();
		Object compareValue = iRow.getCell(3).getValue();
		Object compareSign = iRow.getCell(2).getValue();
		String fieldType="";
		if (compareValue != null) {
			//对于不同的数据类型进行不同的处理
			if(conditionObj!=null){
				fieldType=conditionObj.getFieldDataType();
			}	

			if ("datetime".equalsIgnoreCase(fieldType)){
				compareValue = Util.getValue(compareValue);
			}else if ("int".equalsIgnoreCase(fieldType)){
				compareValue = new Integer(compareValue.toString());
			}else if ("numeric".equalsIgnoreCase(fieldType) || "decimal".equalsIgnoreCase(fieldType)){
				NumberFormat nf = CtrlFormatUtilities.getDecimalFormat();
				compareValue = nf.parse(compareValue.toString());
			}
			else{
				compareValue = Util.getValue(compareValue);
			}
			// Like handling applies only to string values, so an int or decimal column under a
			// like sign keeps its numeric value.
			if (CommonFilterUtil.isLikeSign(compareSign) && (compareValue instanceof String)) {
				compareValue =  CommonFilterUtil.getLikeCompareValue(compareValue,compareSign);
			}
		}
		return compareValue;
	}
	
	/**
	 * Stops at the first problem: blank cells first, then unmatched brackets. The warning is
	 * prefixed with the panel name when one is set, as "Name:message", and the method returns
	 * false.
	 */
	public boolean verify(){
		boolean flag=true;
        String existBlankColumnWarning = getExistBlankColumnWarning();        
        if (existBlankColumnWarning != null) {   
        	String tipStr=existBlankColumnWarning;
        	if(!StringUtil.isEmpty(this.getPanelName())){
        		tipStr=this.getPanelName()+":"+existBlankColumnWarning;
        	}
           MsgBox.showWarning(this, tipStr);
           return false;
        }       
        String bracketNotMatchingWarning = getBracketNotMatchingWarning();
        if (bracketNotMatchingWarning != null) {
        	String tipStr=bracketNotMatchingWarning;
        	if(!StringUtil.isEmpty(this.getPanelName())){
        		tipStr=this.getPanelName()+":"+bracketNotMatchingWarning;
        	}
            MsgBox.showWarning(this, tipStr);
            return false;
        }
		return flag;
	}
	
	/**
	 * Validates the entered value against the chosen column. A value entered with no column chosen
	 * is cleared with a warning.
	 */
	protected void editedCompareValueCellAfter(KDTEditEvent e) throws Exception {
		int rowIndex = e.getRowIndex();
		IRow row = this.kdtTable.getRow(rowIndex);
		Object compareValue = row.getCell(3).getValue();
		SolutionMgrConditionInfo conditionInfo=null;
		Object conditionObj=row.getCell(1).getValue();
		if (compareValue != null && (conditionObj == null
				|| StringUtil.isEmpty(conditionObj.toString()))) {
			MsgBox.showWarning(this,EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource", "15_SolutionMgrFilterPanel"));//"请选择解决方案主表中可比较的列！
			row.getCell(3).setValue(null);
			return;
		}else{
			conditionInfo=(SolutionMgrConditionInfo)conditionObj;
		}	
		

		if (compareValue != null) {
			String fieldName=conditionInfo.getFieldName();
			String fieldType=conditionInfo.getFieldDataType();
			// Date text is checked with the Date(String) constructor, which throws on text it
			// cannot parse; the value is then cleared and a warning names the column.
			if ("datetime".equalsIgnoreCase(fieldType)){
				compareValue = Util.getValue(compareValue);
				try {
					new Date(compareValue.toString());
					
				}catch (Exception dateEx) {
					//"时间类型不符合规定的时间格式！\r\n请重新输入！"				
					MsgBox.showWarning(this, fieldName+EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource", "16_SolutionMgrFilterPanel"));
					row.getCell(3).setValue(null);
					return;
				} 
			}else if ("int".equalsIgnoreCase(fieldType)){
				try {
					compareValue = new Integer(compareValue.toString());
				} catch (Exception intEx) {
					row.getCell(3).setValue(null);
					MsgBox.showWarning(this,fieldName+EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource", "17_SolutionMgrFilterPanel"));//"该类型不是整型！\r\n，请输入整型数字！！"
					return;
				}
			}
		}
			
	}


    /**
     * Splits the width left after subtracting 16 into fifths, one width per column in the order
     * described above. A width of 516 gives unit 100 and widths 50, 115, 70, 120, 50 and 65.
     */
    protected int[] calculateWidths() {
        final int unit = (this.getWidth() - 8 - 8) / 5;
        return new int[]{unit / 2, unit + 15, unit - 30, unit + 20, unit / 2, unit - 35};
    }



}

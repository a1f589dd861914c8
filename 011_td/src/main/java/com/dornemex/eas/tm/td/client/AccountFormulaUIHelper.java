/*
 * Static helpers that keep rows of the account formula configuration table in step with
 * AccountConfigEntryInfo objects, addressing cells by the COL_ constants. updateLineData fills a
 * row from an entry and locks or unlocks cells according to whether the formula is a summary
 * formula. tableCheckBoxValueChange and setFieldSumCell apply the same lock rules again when a
 * check box changes. buildEntryInfo and getEntryListFromTable write the edited cell values back
 * into the entry object held in the OBJECT cell. lockCell does the locking and greys out locked
 * sort-type and match-field cells.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.eas.tm.td.SortTypeEnum;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;

import java.awt.Color;
import java.util.ArrayList;

public class AccountFormulaUIHelper {
	public static final String COL_NAME = "name";
	public static final String COL_DATATYPE = "dataType";
	public static final String COL_ISGROUP = "isGroup";
	public static final String COL_ISSUM = "isSum";
	public static final String COL_MATCHFIELD = "matchField";
	public static final String COL_SORTTYPE = "sortType";
	public static final String COL_ISVISIBLE = "isVisible";
	public static final String COL_ID = "ID";
	public static final String COL_OBJECT = "OBJECT";

	/**
	 * Does nothing when either argument is null. In a summary formula: the sum cell is editable
	 * only for Amount, Price or Qty data types; the match field only when the row is grouped;
	 * visibility and sort type only when it is grouped or summed. In a normal formula, group and
	 * sum are cleared and locked, and the other three cells stay editable.
	 */
	public static void updateLineData(IRow row, AccountConfigEntryInfo entryInfo, boolean isSumFormula, boolean isColumnMatch) {
		if (entryInfo == null || row == null) {
			return;
		}

		row.getCell(COL_ID).getStyleAttributes().setLocked(true);
		row.getCell(COL_OBJECT).getStyleAttributes().setLocked(true);
		// The entry must have a non-null id.
		row.getCell(COL_ID).setValue(entryInfo.getId().toString());
		// The entry object itself is kept in the OBJECT cell; buildEntryInfo later writes the
		// edited values into this same object.
		row.getCell(COL_OBJECT).setValue(entryInfo);
		row.getCell(COL_NAME).setValue(entryInfo.getAlias());
		row.getCell(COL_DATATYPE).setValue(entryInfo.getDataType().getAlias());
		if (isSumFormula) {
			// 只有汇总计算公式会涉及到以下字段设置

			// 汇总分组
			row.getCell(COL_ISGROUP).setValue(new Boolean(entryInfo.isIsGroup()));
			lockCell(row, COL_ISGROUP, false);
			// 如果数据类型不为金额、单价和数量，汇总求和不允许录入
			if (DataTypeEnum.Amount.equals(entryInfo.getDataType()) ||
					DataTypeEnum.Price.equals(entryInfo.getDataType()) ||
					DataTypeEnum.Qty.equals(entryInfo.getDataType())) {
				lockCell(row, COL_ISSUM, false);
				row.getCell(COL_ISSUM).setValue(new Boolean(entryInfo.isIsSum()));
			} else {
				// For any other data type the sum cell holds null, which getBooleanValue later
				// reads as false.
				lockCell(row, COL_ISSUM, true);
				row.getCell(COL_ISSUM).setValue(null);
			}
			// 匹配字段-汇总分组不选中时不能选择
			if (entryInfo.isIsGroup()) {
				row.getCell(COL_MATCHFIELD).setValue(entryInfo.getMatchField());
				lockCell(row, COL_MATCHFIELD, false);
			} else {
				row.getCell(COL_MATCHFIELD).setValue(null);
				lockCell(row, COL_MATCHFIELD, true);
			}
			
			// 是否显示和排序方式
			if (entryInfo.isIsGroup() || entryInfo.isIsSum()) {
				row.getCell(COL_ISVISIBLE).setValue(new Boolean(entryInfo.getIsVisible()));
				lockCell(row, COL_ISVISIBLE, false);
				row.getCell(COL_SORTTYPE).setValue(entryInfo.getSortType());
				lockCell(row, COL_SORTTYPE, false);
			}else{
				//汇总分组和汇总求和都未勾选的时候,不可选择并设置为空
				row.getCell(COL_ISVISIBLE).setValue(null);
				lockCell(row, COL_ISVISIBLE, true);
				// Sort type is reset to NORMAL rather than null, so buildEntryInfo reads NORMAL
				// back for such rows.
				row.getCell(COL_SORTTYPE).setValue(SortTypeEnum.NORMAL);
				lockCell(row, COL_SORTTYPE, true);
			}
		} else {
			/**
			 * 普通计算公式的处理
			 */
			row.getCell(COL_ISGROUP).setValue(null);
			lockCell(row, COL_ISGROUP, true);
			row.getCell(COL_ISSUM).setValue(null);
			lockCell(row, COL_ISSUM, true);

			row.getCell(COL_MATCHFIELD).setValue(entryInfo.getMatchField());
			lockCell(row, COL_MATCHFIELD, false);
			row.getCell(COL_SORTTYPE).setValue(entryInfo.getSortType());
			lockCell(row, COL_SORTTYPE, false);
			row.getCell(COL_ISVISIBLE).setValue(new Boolean(entryInfo.getIsVisible()));
			lockCell(row, COL_ISVISIBLE, false);
		}
		row.setUserObject(entryInfo);
	}

	/**
	 * Locks or unlocks one cell. Only the sort-type and match-field cells get a background: white
	 * (0xff) when unlocked and grey (0xc0) when locked. Other cells keep their background.
	 */
	public static void lockCell(IRow row, String cellName, boolean isLock) {
		ICell cell = row.getCell(cellName);
		Color color = new Color(0xff, 0xff, 0xff);
		if (isLock) {
			color = new Color(0xc0, 0xc0, 0xc0);
		}
		cell.getStyleAttributes().setLocked(isLock);
		if (cellName.equals(COL_SORTTYPE) || cellName.equals(COL_MATCHFIELD)) {
			cell.getStyleAttributes().setBackground(color);
		}
	}

	/**
	 * Handles a change to the group or sum check box; field names are compared ignoring case. The
	 * new value is unboxed, so it must not be null. Changing the group box unlocks the match field
	 * when checked and clears and locks it when unchecked.
	 */
	public static void tableCheckBoxValueChange(IRow row, String fieldName, Boolean value, boolean isSumFormula) {
		if (COL_ISGROUP.equalsIgnoreCase(fieldName)) {
			Boolean isGroup = value;
			Boolean isSum = getBooleanValue(row.getCell(COL_ISSUM).getValue());
			// 汇总分组
			if (isGroup) {
				lockCell(row, COL_MATCHFIELD, false);
			} else {
				row.getCell(COL_MATCHFIELD).setValue(null);
				lockCell(row, COL_MATCHFIELD, true);
			}
			// 汇总求和
			if (isSumFormula) {
				setFieldSumCell(row, isGroup, isSum);
			}
		} else if (COL_ISSUM.equalsIgnoreCase(fieldName)) {
			Boolean isSum = value;
			Boolean isGroup = getBooleanValue(row.getCell(COL_ISGROUP).getValue());
			// 汇总求和
			if (isSumFormula) {
				setFieldSumCell(row, isGroup, isSum);
			} else {
				// 普通计算也允许录入数量汇总的字段是否显示的状态
				lockCell(row, COL_ISVISIBLE, false);
			}
		}
	}

	/**
	 * Both flags are unboxed and must be non-null. If either is checked, an empty visibility cell
	 * becomes isSum: for example, group checked, sum unchecked and an empty cell gives false,
	 * while an existing value is kept. Both branches reset sort type to NORMAL, so any check-box
	 * change discards the chosen sort type.
	 */
	public static void setFieldSumCell(IRow row, Boolean isGroup, Boolean isSum) {
		if(isSum || isGroup) {
			Object value = row.getCell(COL_ISVISIBLE).getValue();
			if(value == null) {
				row.getCell(COL_ISVISIBLE).setValue(new Boolean(isSum));
			}
			lockCell(row, COL_ISVISIBLE, false);
			row.getCell(COL_SORTTYPE).setValue(SortTypeEnum.NORMAL);
			lockCell(row, COL_SORTTYPE, false);
		} else {
			row.getCell(COL_ISVISIBLE).setValue(null);
			lockCell(row, COL_ISVISIBLE, true);
			row.getCell(COL_SORTTYPE).setValue(SortTypeEnum.NORMAL);
			lockCell(row, COL_SORTTYPE, true);
		}
	}

	/**
	 * Modifies and returns the entry stored in the OBJECT cell rather than a new object. Null
	 * check-box values become false. The match-field cell must hold a String and the sort-type
	 * cell a SortTypeEnum.
	 */
	public static AccountConfigEntryInfo buildEntryInfo (IRow row) {
		AccountConfigEntryInfo entryInfo = (AccountConfigEntryInfo) row.getCell(AccountFormulaUIHelper.COL_OBJECT).getValue();
		entryInfo.setIsGroup(getBooleanValue(row.getCell(AccountFormulaUIHelper.COL_ISGROUP).getValue()));
		entryInfo.setIsSum(getBooleanValue(row.getCell(AccountFormulaUIHelper.COL_ISSUM).getValue()));
		entryInfo.setMatchField((String) row.getCell(AccountFormulaUIHelper.COL_MATCHFIELD).getValue());
		entryInfo.setSortType((SortTypeEnum) row.getCell(AccountFormulaUIHelper.COL_SORTTYPE).getValue());
		entryInfo.setIsVisible(getBooleanValue(row.getCell(AccountFormulaUIHelper.COL_ISVISIBLE).getValue()));
		return entryInfo;
	}

	/**
	 * Resets the entry to defaults (not grouped, not summed, no match field, NORMAL sort, visible)
	 * and returns the same object.
	 */
	public static AccountConfigEntryInfo entrySetFieldNull(AccountConfigEntryInfo entryInfo) {
		entryInfo.setIsGroup(false);
		entryInfo.setIsSum(false);
		entryInfo.setMatchField(null);
		entryInfo.setSortType(SortTypeEnum.NORMAL);
		entryInfo.setIsVisible(true);
		return entryInfo;
	}

	/**
	 * Treats null as false; a non-null value must be a Boolean, or the cast throws
	 * ClassCastException.
	 */
	public static boolean getBooleanValue(Object value) {
		if(value != null) {
			return ((Boolean) value).booleanValue();
		} else {
			return false;
		}
	}

	/**
	 * Builds one entry per table row, in row order.
	 */
	public static ArrayList<AccountConfigEntryInfo> getEntryListFromTable(KDTable table) {
		ArrayList<AccountConfigEntryInfo> entryList = new ArrayList<AccountConfigEntryInfo>();
		for(int i = 0; i < table.getRowCount(); i++) {
			entryList.add(AccountFormulaUIHelper.buildEntryInfo(table.getRow(i)));
		}
		return entryList;
	}
}

/*
 * Static helpers for a KDTable with a Boolean checkbox column. They collect the IDs of checked
 * rows, and they provide a select listener that flips checkboxes when a multi-row selection covers
 * only that column. They also keep a foot row that sums chosen numeric columns over the checked
 * rows. appendSelectFootRow creates or reuses foot row 0 and zeros its summed cells. doSelectSum
 * and cleanSum write into that same row, and the listener calls doSelectSum after any flip.
 * doSelectSum reads foot row 0 without checking for it, so the foot row has to exist before sums
 * are taken.
 */
package com.dornemex.eas.tm.im.ps.client.util;

import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectListener;
import com.dornemex.bos.ctrl.kdf.table.foot.KDTFootManager;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.eas.common.SysConstant;
import com.dornemex.eas.util.client.EASResource;

import java.awt.Color;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PSClientUtils {
	/**
	 * 获取选择ID
	 *
	 * @param table
	 * @param fieldName
	 * @param idField
	 * @return
	 */
	public static List getSelectIDs(KDTable table, String fieldName, String idField) {
		List ids = new ArrayList();
		for (int i = 0, count = table.getRowCount3(); i < count; i++) {
			IRow row = table.getRow(i);
			// Rows with no such cell or a null value are skipped; a non-null value must be a
			// Boolean or the cast throws.
			if (row.getCell(fieldName) != null && row.getCell(fieldName).getValue() != null &&
					(Boolean) row.getCell(fieldName).getValue()) {
				// The ID column must exist in every checked row; null IDs and duplicates are added
				// as they are, in row order.
				ids.add(row.getCell(idField).getValue());
			}
		}
		return ids;
	}


	/**
	 * 获取单据选择控件选择行触发器
	 *
	 * @param fieldName 选择列字段名
	 * @param fieldSumList 总计列字段Key
	 */
	public static KDTSelectListener getSelectListener(final String fieldName, final String[] fieldSumList) {
		// Each time the selection changes, this flips the checkbox of every row covered by a
		// qualifying block, then recomputes the foot sums.
		KDTSelectListener tableSelectChanged = new KDTSelectListener() {
			public void tableSelectChanged(KDTSelectEvent e) {
				KDTSelectBlock selectBlock = e.getSelectBlock();
				KDTable table = (KDTable) e.getSource();
				int selectCol = table.getColumnIndex(fieldName);
				IRow iRow = null;
				boolean isSelectedChange = false;
				// Walks every block held by the select manager, replacing the event's own block,
				// so earlier blocks of a multi-block selection are flipped again.
				for (int i = 0, size = table.getSelectManager().size(); i < size; i++) {
					selectBlock = table.getSelectManager().get(i);
					for (int j = selectBlock.getTop(), length = selectBlock.getBottom(); j <= length; j++) {
						iRow = table.getRow(j);
						if (iRow != null) {
							// A null or non-Boolean value counts as unchecked, so it becomes TRUE
							// when flipped.
							boolean isSelected = Boolean.TRUE.equals(iRow.getCell(fieldName).getValue());
							int selectBeginCol = selectBlock.getBeginCol();
							int selectEndCol = selectBlock.getEndCol();
							int selectBiginRow = selectBlock.getBeginRow();
							int selectEndRow = selectBlock.getEndRow();
							// Flips only when the block is a single column, that column is the
							// checkbox column, and it spans more than one row. For example, rows
							// 2..5 in the checkbox column flip all four rows, while a one-cell
							// block changes nothing here.
							if (selectCol == selectBeginCol &&
									selectBeginCol == selectEndCol &&
									selectBeginCol != -1 &&
									selectBiginRow != selectEndRow) {
								iRow.getCell(fieldName).setValue(!isSelected);
								// For a row whose FLevel text is "4", the FSelect cell is also
								// cleared to null, if that cell exists.
								if((iRow.getCell("FLevel")!=null)&&(iRow.getCell("FLevel").getValue()!=null)&&("4".equals(iRow.getCell("FLevel").getValue().toString()))&&(iRow.getCell("FSelect")!=null)){
									iRow.getCell("FSelect").setValue(null);
								}
								isSelectedChange = true;
							}
						}
					}
				}
				// Sums are rebuilt once, after all rows are flipped, and only if at least one row
				// changed.
				if (isSelectedChange) {
					PSClientUtils.doSelectSum(fieldName, fieldSumList, table);
				}
			}
		};
		return tableSelectChanged;
	}


	/**
	 * 执行选择时金额汇总,仅根据选择项合计
	 *
	 * @param fieldName
	 * @param fieldSumList
	 * @param table
	 */
	public static void doSelectSum(String fieldName, String[] fieldSumList, KDTable table) {
		if (fieldName == null || fieldSumList == null || table == null) {
			return;
		}
		// Each entry stays null until a checked row is met, so with no checked rows every foot
		// cell is set to zero further down.
		BigDecimal[] result = new BigDecimal[fieldSumList.length];
		for (int i = 0, count = table.getRowCount3(); i < count; i++) {
			// Every row's selection cell must hold a non-null Boolean, because the value is
			// unboxed directly.
			if ((Boolean) table.getCell(i, fieldName).getValue()) {//是否选择
				for (int j = 0, len = fieldSumList.length; j < len; j++) {
					if (result[j] == null) {
						result[j] = SysConstant.BIGZERO;
					}
					if (table.getCell(i, fieldSumList[j]) != null && table.getCell(i, fieldSumList[j]).getValue() != null) {
						// Values are parsed from their text, so numbers and numeric strings both
						// add in. For example, checked rows holding 10.5 and "2" give 12.5; text
						// that is not numeric throws NumberFormatException.
						result[j] = result[j].add(new BigDecimal(table.getCell(i, fieldSumList[j]).getValue().toString()));
					}
				}
			}
		}
		IRow footRow = table.getFootRow(0);
		for (int i = 0, len = fieldSumList.length; i < len; i++) {
			if (result[i] != null) {
				footRow.getCell(fieldSumList[i]).setValue(result[i]);
			} else {
				footRow.getCell(fieldSumList[i]).setValue(SysConstant.BIGZERO);
			}
		}
	}

	/**
	 * 清除合计值
	 *
	 * @param fieldName
	 * @param fieldSumList
	 * @param table
	 */
	public static void cleanSum(String fieldName, String[] fieldSumList, KDTable table) {
		if (fieldName == null || fieldSumList == null || table == null) {
			return;
		}
		// Unlike doSelectSum, this returns quietly when there is no foot row yet.
		IRow footRow = table.getFootRow(0);
		if (footRow == null) {
			return;
		}
		for (int i = 0, len = fieldSumList.length; i < len; i++) {
			footRow.getCell(fieldSumList[i]).setValue(SysConstant.BIGZERO);
		}
	}


	/**
	 * A null value passes through as null, whereas the row-and-column overload below turns null
	 * into zero.
	 */
	public static BigDecimal getBigDecimal(Object o) {
		if (o == null) {
			return null;
		} else {
			return new BigDecimal(o.toString());
		}
	}

	/**
	 * 添加选择合计行
	 *
	 * @param table
	 */
	public static void appendSelectFootRow(KDTable table, String[] fieldSumList) {
		// With no foot manager, this builds one with foot row 0 and puts the resource label in the
		// index column; otherwise it reuses the existing row 0.
		KDTFootManager footRowManager = table.getFootManager();
		IRow footRow = null;
		if (footRowManager == null) {
			String total = EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_SelectTotal");
			footRowManager = new KDTFootManager(table);
			footRowManager.addFootView();
			table.setFootManager(footRowManager);
			footRow = footRowManager.addFootRow(0);
			footRow.getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
			table.getIndexColumn().setWidthAdjustMode((short) 1);
			table.getIndexColumn().setWidth(30);
			footRowManager.addIndexText(0, total);
		} else {
			footRow = footRowManager.getFootRow(0);
		}
		int columnCount = table.getColumnCount();
		for (int c = 0; c < columnCount; c++) {
			String fieldName = table.getColumn(c).getKey();
			for (int i = 0; i < fieldSumList.length; i++) {
				String name = fieldSumList[i];
				// Column keys match case-insensitively, and each matching foot cell is styled with
				// two decimals and reset to zero.
				if (name.equalsIgnoreCase(fieldName)) {
					ICell cell = footRow.getCell(c);
					cell.getStyleAttributes().setNumberFormat("#,##0.00");
					cell.getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
					cell.getStyleAttributes().setFontColor(Color.BLACK);
					cell.setValue(SysConstant.BIGZERO);
				}
			}
		}
		footRow.getStyleAttributes().setBackground(new Color(246, 246, 191));
	}


	/**
	 * 全选|取消选择
	 *
	 * @param table
	 * @param field 全选|取消选择 字段名称
	 * @param flag  true全选 false取消选择
	 */
	public static void selectRows(KDTable table, String field, boolean flag) {
		// Sets the value in every row; foot sums are not recomputed here.
		Boolean select = Boolean.valueOf(flag);
		int count = table.getRowCount3();
		for (int i = 0; i < count; i++) {
			table.getCell(i, field).setValue(select);
		}
	}

	/**
	 * 根据表格 列名 获取数值
	 */
	public static BigDecimal getBigDecimal(IRow row,String col){
		// The column must exist in the row; a null value yields zero, and any other value is
		// parsed from its text.
		Object value = row.getCell(col).getValue();
		if(value==null){
			return BigDecimal.ZERO;
		}
		return new BigDecimal(value.toString());
	}
}

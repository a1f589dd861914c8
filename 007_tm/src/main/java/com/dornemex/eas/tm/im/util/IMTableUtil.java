/*
 * Client-side helpers for KDTable grids: one reads an organization key from the selected row as a
 * primary key, the other caps text length in a column's editor.
 */
package com.dornemex.eas.tm.im.util;

import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectStringPK;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

public class IMTableUtil
{
	/**
	 * 根据表格tblMain的选择行上面的单据头组织单元列colName的键值，返回对应的组织的PK
	 * 
	 * @param tblMain
	 *            - 表格
	 * @param colName
	 *            - 单据头组织单元列
	 * @return
	 */
	public static IObjectPK getOrgPK(KDTable tblMain, String colName)
	{
		if (tblMain == null)
			return null;
		// When several rows are selected only the first is used; with no selection the method
		// returns null.
		int selectRows[] = KDTableUtil.getSelectedRows(tblMain);
		IRow row = null;
		ICell cell = null;

		if (selectRows.length > 0)
		{
			row = tblMain.getRow(selectRows[0]);
			if (row == null)
				return null;

			cell = row.getCell(colName);
			// A wrong column name shows an error box and then calls SysUtil.abort instead of
			// returning a value.
			if (cell == null)
			{
				MsgBox.showError("IMTableUtil: the main orgunit column name is not right.");
				SysUtil.abort();
			}

			Object keyValue = cell.getValue();
			if (keyValue != null)
			{
				// The string form of the cell value becomes an ObjectStringPK; a null value falls
				// through to return null.
				return new ObjectStringPK(keyValue.toString());
			}

		}
		return null;
	}
	
	
	/**
	 * 设置string类型列的最大长度  
	 * @param kdtEntries 需设置的表格
	 * @param colName 需设置的列的名称
	 * @param length 列的最大长度
	 */
	public static void setStrColMaxLength(KDTable kdtEntries,String colName, int length)
	{
		// Each call installs a new text-field editor with the given maximum length, replacing
		// whatever editor the column had.
		KDTextField txtField = new KDTextField();
		txtField.setMaxLength(length);
		KDTDefaultCellEditor kdtCellEditor = new KDTDefaultCellEditor(txtField);
		kdtEntries.getColumn(colName).setEditor(kdtCellEditor);
	}
}

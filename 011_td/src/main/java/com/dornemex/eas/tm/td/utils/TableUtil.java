/*
 * Reads an organisation key out of a list table. getOrgPK takes the first selected row, looks up
 * the named cell and wraps the cell's value in a string PK for the calling list.
 */
package com.dornemex.eas.tm.td.utils;

import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectStringPK;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

/**
 * Table helpers of the tax declaration lists.
 */
public class TableUtil
{
    /**
     * The PK of the organisation in column colName of the first selected row of the table, or null
     * when nothing is selected or the cell is empty. A missing column is reported and aborts.
     */
    public static IObjectPK getOrgPK(KDTable table, String colName)
    {
        if (table == null)
            return null;
        // Only selectRows[0] is read: if the selection comes back as {4, 7}, the key is taken from
        // row 4 alone.
        int[] selectRows = KDTableUtil.getSelectedRows(table);
        if (selectRows.length == 0)
            return null;
        IRow row = table.getRow(selectRows[0]);
        if (row == null)
            return null;
        ICell cell = row.getCell(colName);
        if (cell == null)
        {
            MsgBox.showError("TableUtil: the main orgunit column name is not right.");
            SysUtil.abort();
        }
        Object keyValue = cell.getValue();
        // The value is turned into a key with toString, so whatever type the cell holds ends up as
        // a string key.
        return keyValue == null ? null : new ObjectStringPK(keyValue.toString());
    }
}

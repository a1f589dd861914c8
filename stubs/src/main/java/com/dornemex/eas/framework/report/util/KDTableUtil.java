// Stand-in for the platform's com.dornemex.eas.framework.report.util.KDTableUtil.
package com.dornemex.eas.framework.report.util;

public class KDTableUtil
{
    /** Lays out the table from a report header: one column per header column (key = name), then the label rows. */
    public static void setHeader(RptTableHeader header, com.dornemex.bos.ctrl.kdf.table.KDTable table)
    {
        table.removeRows();
        table.removeHeadRows();
        table.removeColumns();
        if (header == null) return;
        for (int i = 0; i < header.getColumnCount(); i++) {
            RptTableColumn rc = header.getColumn(i);
            com.dornemex.bos.ctrl.kdf.table.IColumn c = table.addColumn();
            c.setKey(rc.getName());
            c.setWidth(rc.getWidth());
            c.getStyleAttributes().setHided(rc.isHided());
            if (rc.getFormatPattern() != null) c.getStyleAttributes().setNumberFormat(rc.getFormatPattern());
        }
        Object[][] labels = header.getLabels();
        if (labels == null) return;
        for (int r = 0; r < labels.length; r++) {
            com.dornemex.bos.ctrl.kdf.table.IRow hr = table.addHeadRow();
            for (int c = 0; c < labels[r].length && c < table.getColumnCount(); c++) hr.getCell(c).setValue(labels[r][c]);
            if (!header.isMergeLabels()) continue;
            for (int c = 0; c < labels[r].length; ) {
                int e = c;
                while (e + 1 < labels[r].length && labels[r][c] != null && labels[r][c].equals(labels[r][e + 1])) e++;
                if (e > c) table.getHeadMergeManager().mergeBlock(r, c, r, e);
                c = e + 1;
            }
        }
    }
    /** Puts the rows of the row set into the table from row index from on (the columns by the row set's order). */
    public static void insertRows(RptRowSet rs, int from, com.dornemex.bos.ctrl.kdf.table.KDTable table)
    {
        if (rs == null) return;
        rs.reset();
        int r = from;
        while (rs.next()) {
            com.dornemex.bos.ctrl.kdf.table.IRow row = r < table.getRowCount() ? table.getRow(r) : table.addRow();
            for (int c = 0; c < table.getColumnCount() && c < rs.getColumnCount(); c++) row.getCell(c).setValue(rs.getObject(c + 1));
            r++;
        }
    }
    /** Puts data[row][column] into the table from row index from on; the second argument (row user objects) may be null. */
    public static void insertRows(Object[][] data, Object[] userObjects, int from, com.dornemex.bos.ctrl.kdf.table.KDTable table)
    {
        if (data == null) return;
        for (int i = 0; i < data.length; i++) {
            int r = from + i;
            com.dornemex.bos.ctrl.kdf.table.IRow row = r < table.getRowCount() ? table.getRow(r) : table.addRow();
            for (int c = 0; c < table.getColumnCount() && c < data[i].length; c++) row.getCell(c).setValue(data[i][c]);
            if (userObjects != null && i < userObjects.length) row.setUserObject(userObjects[i]);
        }
    }
    /** The selected rows, ascending. */
    public static int[] getSelectedRows(com.dornemex.bos.ctrl.kdf.table.KDTable table)
    {
        int[] rows = table.getSelectedRows();
        java.util.Arrays.sort(rows);
        return rows;
    }
}

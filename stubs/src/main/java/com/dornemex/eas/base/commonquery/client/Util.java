// Stand-in for the platform's com.dornemex.eas.base.commonquery.client.Util.
package com.dornemex.eas.base.commonquery.client;

public class Util
{
    /** A filter cell's value: a DataObject gives its value, null gives "". */
    public static Object getValue(Object v)
    {
        if (v == null) return "";
        if (v instanceof DataObject) return ((DataObject) v).getValue() == null ? "" : ((DataObject) v).getValue();
        return v;
    }
    /** One row (condition, compare sign, value, "and") per item of the filter. */
    public static java.util.ArrayList getRowInfos(com.dornemex.bos.metadata.entity.FilterInfo filter)
    {
        java.util.ArrayList rows = new java.util.ArrayList();
        if (filter == null || filter.getFilterItems() == null) return rows;
        for (int i = 0; i < filter.getFilterItems().size(); i++) {
            com.dornemex.bos.metadata.entity.FilterItemInfo item = filter.getFilterItems().get(i);
            RowObject r = new RowObject();
            r.setCondition(item.getPropertyName());
            r.setCompare(item.getCompareType() == null ? "=" : item.getCompareType().getValue());
            r.setCompareValue(item.getCompareValue());
            r.setLogic("and");
            rows.add(r);
        }
        return rows;
    }
    public static java.awt.Window getWindow(java.awt.Component c) { return c == null ? null : javax.swing.SwingUtilities.getWindowAncestor(c); }
    public static com.dornemex.bos.metadata.query.QueryInfo getQueryInfo(String queryName) { return new com.dornemex.bos.metadata.query.QueryInfo(queryName); }
    /** Whether the filter row's compare value (column 3) is edited with an F7 prompt box. */
    public static boolean isF7CompareValue(com.dornemex.bos.ctrl.kdf.table.IRow row)
    {
        com.dornemex.bos.ctrl.kdf.table.ICell c = row == null ? null : row.getCell(3);
        return c != null && c.getEditor() != null && c.getEditor().getComponent() instanceof com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
    }
    /** The first component in the container's tree (the container itself included) whose class has that name. */
    public static java.awt.Component getComponent(java.awt.Component root, String className)
    {
        if (root == null) return null;
        if (root.getClass().getName().equals(className)) return root;
        if (root instanceof java.awt.Container)
            for (java.awt.Component k : ((java.awt.Container) root).getComponents()) { java.awt.Component f = getComponent(k, className); if (f != null) return f; }
        return null;
    }
}

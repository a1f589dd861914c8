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
}

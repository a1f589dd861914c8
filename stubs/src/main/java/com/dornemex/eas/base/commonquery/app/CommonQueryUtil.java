// Stand-in for the platform's com.dornemex.eas.base.commonquery.app.CommonQueryUtil.
package com.dornemex.eas.base.commonquery.app;

public class CommonQueryUtil
{
    /** One row per filter item, in the mask's order: its brackets and the logic word ("AND"/"OR", "" for the last) after it, read from the mask. */
    public static java.util.ArrayList getRowInfos(com.dornemex.bos.metadata.entity.FilterInfo filterInfo)
    {
        java.util.ArrayList rows = new java.util.ArrayList();
        if (filterInfo == null || filterInfo.getFilterItems().size() == 0) return rows;
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\(|\\)|#\\d+|(?i)\\band\\b|(?i)\\bor\\b").matcher(filterInfo.getEffectiveMask());
        StringBuilder left = new StringBuilder();
        com.dornemex.eas.base.commonquery.RowObject row = null;
        while (m.find()) {
            String t = m.group();
            if (t.equals("(")) left.append(t);
            else if (t.equals(")")) { if (row != null) row.setRightBracket(row.getRightBracket() + t); }
            else if (t.startsWith("#")) {
                row = new com.dornemex.eas.base.commonquery.RowObject();
                row.setLeftBracket(left.toString());
                left.setLength(0);
                rows.add(row);
            } else if (row != null) row.setLogic(t.toUpperCase());
        }
        return rows;
    }
}

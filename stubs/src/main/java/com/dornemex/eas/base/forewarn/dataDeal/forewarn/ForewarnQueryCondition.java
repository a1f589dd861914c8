// Stand-in for the platform's com.dornemex.eas.base.forewarn.dataDeal.forewarn.ForewarnQueryCondition.
package com.dornemex.eas.base.forewarn.dataDeal.forewarn;

public class ForewarnQueryCondition
{
    /** The parts of the forewarn items fids ('a','b'): read from T_FW_ForewarnItem's reference columns. */
    public static ForewarnItemInfo getInfo(String fids, java.sql.Connection con)
    {
        ForewarnItemInfo info = new ForewarnItemInfo();
        if (fids == null || fids.trim().length() == 0 || con == null) return info;
        String[][] cols = {{"FScheduleID", "s"}, {"FConditionID", "c"}, {"FMsgID", "m"}};
        for (String[] c : cols) {
            try (java.sql.Statement st = con.createStatement(); java.sql.ResultSet rs = st.executeQuery("select " + c[0] + " from T_FW_ForewarnItem where FID in (" + fids + ")")) {
                while (rs.next()) {
                    String v = rs.getString(1);
                    if (v == null) continue;
                    if ("s".equals(c[1])) info.getScheduleMap().put(v, v);
                    else if ("c".equals(c[1])) { info.getConditionMap().put(v, v); info.getThresholdMap().put(v, v); }
                    else info.getMsgMap().put(v, v);
                }
            } catch (java.sql.SQLException e) {
                // no forewarn tables in this database: nothing to remove
            }
        }
        return info;
    }
}

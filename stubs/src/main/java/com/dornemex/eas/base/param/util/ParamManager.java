// Stand-in for the platform's com.dornemex.eas.base.param.util.ParamManager.
package com.dornemex.eas.base.param.util;

public class ParamManager
{
    // System parameters per organisation: read from T_BAS_SysParam (FNumber, FOrgUnitID, FValue) when the table
    // holds them; a parameter not set there has no value (null), which the callers take as "off".
    public static java.util.HashMap getParamHashMap(com.dornemex.bos.Context ctx, String[] numbers, String orgId)
    {
        java.util.HashMap m = new java.util.HashMap();
        if (numbers == null) return m;
        for (String n : numbers) {
            String v = getParamValue(ctx, orgId, n);
            if (v != null) m.put(n, v);
        }
        return m;
    }
    public static String getParamValue(com.dornemex.bos.Context ctx, String number) { return getParamValue(ctx, null, number); }
    public static String getParamValue(com.dornemex.bos.Context ctx, String orgId, String number)
    {
        try (java.sql.Connection c = com.dornemex.launcher.ServerBoot.getConnection();
             java.sql.PreparedStatement ps = c.prepareStatement("select FValue from T_BAS_SysParam where FNumber = ? and (FOrgUnitID = ? or FOrgUnitID is null) order by FOrgUnitID nulls last")) {
            ps.setString(1, number);
            ps.setString(2, orgId);
            try (java.sql.ResultSet rs = ps.executeQuery()) { return rs.next() ? rs.getString(1) : null; }
        } catch (java.sql.SQLException e) {
            return null;
        }
    }
}

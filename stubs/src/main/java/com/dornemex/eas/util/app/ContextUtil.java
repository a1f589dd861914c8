// Stand-in for the platform's com.dornemex.eas.util.app.ContextUtil.
package com.dornemex.eas.util.app;

public class ContextUtil
{
    /** The context's user: id = the caller, number = the user name. */
    public static com.dornemex.eas.base.permission.UserInfo getCurrentUserInfo(com.dornemex.bos.Context ctx)
    {
        com.dornemex.eas.base.permission.UserInfo u = new com.dornemex.eas.base.permission.UserInfo();
        if (ctx.getCaller() != null) u.put("id", com.dornemex.bos.util.BOSUuid.read(ctx.getCaller().toString()));
        u.setNumber(ctx.getUserName());
        u.setName(ctx.getUserName());
        return u;
    }
    /** The session's control unit: the context attribute "CurCU", else the first stored one, else a new default one that is stored. */
    public static com.dornemex.eas.basedata.org.CtrlUnitInfo getCurrentCtrlUnit(com.dornemex.bos.Context ctx)
    {
        return (com.dornemex.eas.basedata.org.CtrlUnitInfo) current(ctx, "CurCU", com.dornemex.eas.basedata.org.CtrlUnitInfo.class);
    }
    /** The session's financial unit (company): the context attribute "CurCompany", else the first stored one, else a new default one that is stored. */
    public static com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCurrentFIUnit(com.dornemex.bos.Context ctx)
    {
        return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo) current(ctx, "CurCompany", com.dornemex.eas.basedata.org.CompanyOrgUnitInfo.class);
    }
    private static synchronized com.dornemex.bos.dao.IObjectValue current(com.dornemex.bos.Context ctx, String key, Class infoClass)
    {
        Object o = ctx == null ? null : ctx.get(key);
        if (infoClass.isInstance(o)) return (com.dornemex.bos.dao.IObjectValue) o;
        try {
            java.util.List<com.dornemex.bos.dao.IObjectValue> r = com.dornemex.bos.dao.ormapping.ObjectStore.find(infoClass, (com.dornemex.bos.metadata.entity.EntityViewInfo) null);
            com.dornemex.bos.dao.IObjectValue v;
            if (!r.isEmpty()) v = r.get(0);
            else {
                v = (com.dornemex.bos.dao.IObjectValue) infoClass.getDeclaredConstructor().newInstance();
                v.put("number", "01");
                v.put("name", com.dornemex.launcher.ServerBoot.setting("eas.org.default.name", "Default organisation"));
                v.put("id", com.dornemex.bos.util.BOSUuid.create(((com.dornemex.eas.framework.CoreBaseInfo) v).getBOSType()));
                if (v instanceof com.dornemex.eas.basedata.org.CompanyOrgUnitInfo) v.put("baseCurrency", com.dornemex.launcher.ServerBoot.defaultCurrency());
                com.dornemex.bos.dao.ormapping.ObjectStore.save(v);
            }
            // a control unit is its own control unit
            if (v instanceof com.dornemex.eas.basedata.org.CtrlUnitInfo && v.get("CU") == null) {
                com.dornemex.eas.basedata.org.CtrlUnitInfo cu = new com.dornemex.eas.basedata.org.CtrlUnitInfo();
                cu.put("id", v.get("id"));
                v.put("CU", cu);
            }
            if (ctx != null) ctx.put(key, v);
            return v;
        } catch (Exception e) {
            throw new IllegalStateException("no current organisation unit: " + e.getMessage(), e);
        }
    }
    /** The session's administrative unit: the context attribute "CurAdminUnit", else the first stored one, else a new default one that is stored. */
    public static com.dornemex.eas.basedata.org.AdminOrgUnitInfo getCurrentAdminUnit(com.dornemex.bos.Context ctx)
    {
        return (com.dornemex.eas.basedata.org.AdminOrgUnitInfo) current(ctx, "CurAdminUnit", com.dornemex.eas.basedata.org.AdminOrgUnitInfo.class);
    }
    /** Sets the company (finance unit) the context works in. */
    public static void setCurrentFIUnit(com.dornemex.bos.Context ctx, com.dornemex.eas.basedata.org.CompanyOrgUnitInfo company) { if (company != null) ctx.put("CurCompany", company); }
    /** The session's current organisation unit (its company). */
    public static com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCurrentOrgUnit(com.dornemex.bos.Context ctx) { return getCurrentFIUnit(ctx); }
    /** The session's current unit of the given organisation type; the stand-in's session has one unit for every type. */
    public static com.dornemex.eas.basedata.org.OrgUnitInfo getCurrentOrgUnit(com.dornemex.bos.Context ctx, com.dornemex.eas.basedata.org.OrgType type)
    {
        return com.dornemex.eas.basedata.org.OrgType.ControlUnit.equals(type) ? getCurrentCtrlUnit(ctx) : getCurrentFIUnit(ctx);
    }
}

// Stand-in for the platform's com.dornemex.eas.common.client.SysContext.
package com.dornemex.eas.common.client;

import com.dornemex.bos.Context;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import java.util.Locale;

/** The client's session: user, organisation units and locale, set at login (by the launcher). */
public class SysContext
{
    private static final SysContext INSTANCE = new SysContext();
    private UserInfo currentUserInfo;
    private CtrlUnitInfo currentCtrlUnit;
    private CompanyOrgUnitInfo currentFIUnit;
    private OrgUnitInfo currentOrgUnit;
    private final java.util.Map<String, Object> properties = new java.util.HashMap<String, Object>();

    public static SysContext getSysContext() { return INSTANCE; }
    public Context getContext() { return com.dornemex.launcher.ServerBoot.getClientContext(); }
    /** The logged-in user (default: settings eas.client.user.id / the session's user name). */
    public UserInfo getCurrentUserInfo()
    {
        if (currentUserInfo == null) {
            currentUserInfo = new UserInfo();
            // the same user as the session's caller, so client and server agree on who is logged on
            Object caller = getContext().getCaller();
            currentUserInfo.setId(com.dornemex.bos.util.BOSUuid.read(com.dornemex.launcher.ServerBoot.setting("eas.client.user.id", caller != null ? caller.toString() : "AAAAAAAAAAAAAAAAAAAAARO33n8=")));
            currentUserInfo.setNumber(getUserName());
            currentUserInfo.setName(getUserName());
        }
        return currentUserInfo;
    }

    /** A unit of the default organisation (settings eas.client.org.id, eas.client.org.number, eas.client.org.name). */
    private static <T extends OrgUnitInfo> T org(T o)
    {
        o.setId(com.dornemex.bos.util.BOSUuid.read(com.dornemex.launcher.ServerBoot.setting("eas.client.org.id", "AAAAAAAAAAAAAAAAAAAAAMznrtQ=")));
        o.setNumber(com.dornemex.launcher.ServerBoot.setting("eas.client.org.number", "01"));
        o.setName(com.dornemex.launcher.ServerBoot.setting("eas.client.org.name", "Head Office"));
        return o;
    }
    public void setCurrentUserInfo(UserInfo u) { currentUserInfo = u; }
    /** The session's control unit, the one the server side has (ContextUtil.getCurrentCtrlUnit), so both give its id in one form. */
    public CtrlUnitInfo getCurrentCtrlUnit()
    {
        if (currentCtrlUnit == null) currentCtrlUnit = com.dornemex.eas.util.app.ContextUtil.getCurrentCtrlUnit(getContext());
        return currentCtrlUnit;
    }
    public void setCurrentCtrlUnit(CtrlUnitInfo cu) { currentCtrlUnit = cu; }
    /** The current company: the default organisation, with its account period type (setting eas.client.org.periodType.id)
     *  and its base currency (the preset currency of db/schema.sql, setting eas.client.org.currency.id). */
    public CompanyOrgUnitInfo getCurrentFIUnit()
    {
        if (currentFIUnit == null) {
            currentFIUnit = org(new CompanyOrgUnitInfo());
            com.dornemex.eas.basedata.assistant.PeriodTypeInfo pt = new com.dornemex.eas.basedata.assistant.PeriodTypeInfo();
            pt.setId(com.dornemex.bos.util.BOSUuid.read(com.dornemex.launcher.ServerBoot.setting("eas.client.org.periodType.id", "AAAAAAAAAAAAAAAAAAAAAG6Pr4w=")));
            currentFIUnit.setAccountPeriodType(pt);
            currentFIUnit.setBaseCurrency(com.dornemex.launcher.ServerBoot.defaultCurrency());
        }
        return currentFIUnit;
    }
    public void setCurrentFIUnit(CompanyOrgUnitInfo fi) { currentFIUnit = fi; }
    public OrgUnitInfo getCurrentOrgUnit() { if (currentOrgUnit == null) currentOrgUnit = org(new OrgUnitInfo()); return currentOrgUnit; }
    public void setCurrentOrgUnit(OrgUnitInfo o) { currentOrgUnit = o; }
    /** The current unit of that organisation type: the company, the control unit, else the current unit. */
    public OrgUnitInfo getCurrentOrgUnit(com.dornemex.eas.basedata.org.OrgType type)
    {
        if (type == com.dornemex.eas.basedata.org.OrgType.Company) return getCurrentFIUnit();
        if (type == com.dornemex.eas.basedata.org.OrgType.ControlUnit) return getCurrentCtrlUnit();
        return getCurrentOrgUnit();
    }
    /** The logged-in user's value object (callers cast it to UserInfo). */
    public UserInfo getCurrentUser() { return getCurrentUserInfo(); }
    public Locale getLocale() { return getContext().getLocale(); }
    public Locale getOriginLocale() { return getContext().getOriginLocale(); }
    public String getUserName() { return getContext().getUserName(); }
    public String getDcName() { return getContext().getAIS(); }
    public String getDCNumber() { return getContext().getAIS(); }
    public String getSlnName() { return "eas"; }
    public Object getProperty(String key) { return properties.get(key); }
    public void setProperty(String key, Object value) { properties.put(key, value); }
}

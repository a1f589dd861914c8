// Stand-in for the platform's com.dornemex.eas.fi.newrpt.RptNewUIUtil.
package com.dornemex.eas.fi.newrpt;

public class RptNewUIUtil
{
    /**
     * The organisations the user may use for the permission items, by id, as tree nodes (long number
     * of levels joined by "!"): the session's company (the stand-in grants it).
     */
    public static java.util.Map<String, com.dornemex.eas.fi.newrpt.client.rptnewui.rptprop.OrgNodeUserDefineInfo> getAuthorizedOrg(com.dornemex.bos.dao.IObjectPK userPK, String[] permItems, com.dornemex.eas.basedata.org.OrgType type)
    {
        java.util.Map<String, com.dornemex.eas.fi.newrpt.client.rptnewui.rptprop.OrgNodeUserDefineInfo> m = new java.util.LinkedHashMap<String, com.dornemex.eas.fi.newrpt.client.rptnewui.rptprop.OrgNodeUserDefineInfo>();
        com.dornemex.eas.basedata.org.CompanyOrgUnitInfo c = com.dornemex.eas.common.client.SysContext.getSysContext().getCurrentFIUnit();
        if (c == null || c.getId() == null) return m;
        String longNum = c.getLongNumber() != null ? c.getLongNumber() : c.getNumber() != null ? c.getNumber() : c.getId().toString();
        com.dornemex.eas.fi.newrpt.client.rptnewui.rptprop.OrgNodeUserDefineInfo n = new com.dornemex.eas.fi.newrpt.client.rptnewui.rptprop.OrgNodeUserDefineInfo(c.getId().toString(), longNum);
        n.setName(c.getName());
        m.put(c.getId().toString(), n);
        return m;
    }
}

// Stand-in for the platform's com.dornemex.eas.framework.BillBaseInfo.
package com.dornemex.eas.framework;

/** A bill of a company: the core bill fields plus the company the bill belongs to. */
public class BillBaseInfo extends CoreBillBaseInfo
{
    public BillBaseInfo() { this("id"); }
    protected BillBaseInfo(String pkField) { super(pkField); }
    /** The bill's company; an organisation unit stored under "company" is read as a company. */
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getCompany()
    {
        Object o = get("company");
        if (o == null || o instanceof com.dornemex.eas.basedata.org.CompanyOrgUnitInfo)
            return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo) o;
        com.dornemex.eas.basedata.org.OrgUnitInfo org = (com.dornemex.eas.basedata.org.OrgUnitInfo) o;
        com.dornemex.eas.basedata.org.CompanyOrgUnitInfo company = new com.dornemex.eas.basedata.org.CompanyOrgUnitInfo();
        company.setId(org.getId());
        company.setNumber(org.getNumber());
        company.setName(org.getName());
        return company;
    }
    public void setCompany(com.dornemex.eas.basedata.org.OrgUnitInfo item) { put("company", item); }
}

// Stand-in for the platform's com.dornemex.eas.cp.bc.BizCollBillBaseInfo.
package com.dornemex.eas.cp.bc;

public class BizCollBillBaseInfo extends com.dornemex.eas.framework.CoreBillBaseInfo
{
    public com.dornemex.eas.basedata.org.CompanyOrgUnitInfo getApplierCompany() { return (com.dornemex.eas.basedata.org.CompanyOrgUnitInfo) get("applierCompany"); }
    public void setApplierCompany(com.dornemex.eas.basedata.org.CompanyOrgUnitInfo item) { put("applierCompany", item); }
}

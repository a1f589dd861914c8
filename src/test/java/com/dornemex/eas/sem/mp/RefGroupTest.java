/*
 * Checks reference groups against a single KPI. group builds an unsaved group for a company, and
 * admin links the same id as the administrative organisation. The test stores a KPI and a group,
 * then checks the per-company number rule and the group's deleted status. It also checks that
 * insertNewDataToKPI creates one zero standard value row for the company's KPI and that
 * deleteDataFromKPI removes it.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.AdminOrgUnitInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** A reference group's number is unique in its company; the group gives each KPI of the company a standard value row. */
class RefGroupTest
{
    private static RefGroupInfo group(String number, String name, CompanyOrgUnitInfo company)
    {
        RefGroupInfo g = new RefGroupInfo();
        g.setNumber(number);
        g.setName(name);
        g.setPartFI(company);
        g.setCompany(admin(company));
        return g;
    }

    /** The company's unit as the group's and KPI's administrative organisation. */
    private static AdminOrgUnitInfo admin(CompanyOrgUnitInfo company)
    {
        AdminOrgUnitInfo admin = new AdminOrgUnitInfo();
        // Only the id is copied, so the administrative organisation and the company share one id,
        // and the group and the KPI meet on the same organisation.
        admin.setId(company.getId());
        return admin;
    }

    @Test
    void groupIsUniquePerCompanyAndReachesItsKpis() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType()));
        CompanyOrgUnitInfo other = new CompanyOrgUnitInfo();
        other.setId(BOSUuid.create(other.getBOSType()));
        KPIInfo kpi = new KPIInfo();
        kpi.setNumber("MP8-K");
        kpi.setName("MP8 kpi");
        kpi.setPartFI(company);
        kpi.setCompany(admin(company));
        kpi.setTimeType(KPITimeTypeEnum.month);
        CSFInfo csf = new CSFInfo();
        csf.setId(BOSUuid.create(csf.getBOSType()));
        kpi.setCsf(csf);
        KPIFactory.getLocalInstance(ctx).addnew(kpi);
        IRefGroup groups = RefGroupFactory.getLocalInstance(ctx);
        // The group is read back so that g carries the stored id and status used below.
        RefGroupInfo g = groups.getRefGroupInfo(groups.addnew(group("MP8-1", "MP8 peers", company)));

        // Reusing MP8-1 in the same company throws EASBizException. The same number under the
        // other company is then accepted without an exception.
        assertThrows(EASBizException.class, () -> groups.addnew(group("MP8-1", "MP8 other", company)));
        groups.addnew(group("MP8-1", "MP8 peers", other));
        // The stored group reads back with deleted status "1".
        assertEquals("1", g.getDeletedStatus());

        // Only the MP8-K KPI exists for the company, so inserting for the group gives exactly one
        // row, valued zero.
        groups.insertNewDataToKPI(g);
        KPIRefValueCollection rows = KPIRefValueFactory.getLocalInstance(ctx).getKPIRefValueCollection("where refGroup.id = '" + g.getId() + "'");
        assertEquals(1, rows.size());
        assertEquals(0, BigDecimal.ZERO.compareTo(rows.get(0).getRefValue()));
        // After deleteDataFromKPI, the query by group id finds no rows.
        groups.deleteDataFromKPI(g);
        assertEquals(0, KPIRefValueFactory.getLocalInstance(ctx).getKPIRefValueCollection("where refGroup.id = '" + g.getId() + "'").size());
    }
}

/*
 * Tests copying KPIs from a parent company into child companies. KPIs hang on a CSF, which the csf
 * helper creates together with its scorecard. importDataFromParent takes KPI ids and a map naming
 * the child and the parent, and the results are checked by querying KPIs and reference groups by
 * partFI id. assignKPI returns a list naming the companies it could not assign to.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A KPI of the parent company is copied into a child company, its reference group brought along. */
class KPIAssignTest
{
    @Test
    void parentKpiIsCopiedIntoTheChildCompany() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo parent = new CompanyOrgUnitInfo();
        parent.setId(BOSUuid.create(parent.getBOSType()));
        CompanyOrgUnitInfo child = new CompanyOrgUnitInfo();
        child.setId(BOSUuid.create(child.getBOSType()));
        // Both import tests flag the child company as a business unit.
        child.setIsBizUnit(true);
        RefGroupInfo group = new RefGroupInfo();
        group.setNumber("MP5-R");
        group.setName("MP5 industry");
        group.setPartFI(parent);
        IRefGroup groups = RefGroupFactory.getLocalInstance(ctx);
        group = groups.getRefGroupInfo(groups.addnew(group));
        CSFInfo csf = csf(ctx, parent, "MP5-B", "MP5 finance", "MP5-C", "MP5 cost control");
        KPIInfo kpi = new KPIInfo();
        kpi.setCsf(csf);
        kpi.setNumber("MP5-1");
        kpi.setName("MP5 cost");
        kpi.setPartFI(parent);
        kpi.setFormula("1+1");
        kpi.setTimeType(KPITimeTypeEnum.month);
        // The KPI carries one reference value, "10", tied to the parent's reference group.
        KPIRefStandardValueNewInfo ref = new KPIRefStandardValueNewInfo();
        ref.setRefGroup(group);
        ref.setRefValue("10");
        kpi.getRefValue().add(ref);
        IKPI kpis = KPIFactory.getLocalInstance(ctx);
        String kpiId = kpis.addnew(kpi).toString();

        HashMap orgs = new HashMap();
        orgs.put("currentAdminOrg", child);
        orgs.put("parentAdminOrg", parent);
        kpis.importDataFromParent(new String[]{kpiId}, orgs);

        // Copies are found by putting the child's id into the where clause, so only KPIs owned by
        // the child are counted.
        KPICollection copies = kpis.getKPICollection("where partFI.id = '" + child.getId() + "'");
        assertEquals(1, copies.size());
        KPIInfo copy = kpis.getKPIInfo(new ObjectUuidPK(copies.get(0).getId()));
        assertEquals("MP5-1", copy.getNumber());
        assertEquals(kpiId, copy.getParent().getId().toString());
        // The reference group is copied into the child under the same number, and the copied KPI's
        // reference value points to that child copy, not to the parent's group.
        RefGroupInfo childGroup = groups.getRefGroupInfo("where partFI.id = '" + child.getId() + "'");
        assertEquals("MP5-R", childGroup.getNumber());
        assertEquals(1, copy.getRefValue().size());
        assertEquals(childGroup.getId(), copy.getRefValue().get(0).getRefGroup().getId());
    }

    /** Without overwrite, a KPI the child already holds under the same number is kept and the other KPIs still come over. */
    @Test
    void keptKpiDoesNotStopTheOthers() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo parent = new CompanyOrgUnitInfo();
        parent.setId(BOSUuid.create(parent.getBOSType()));
        CompanyOrgUnitInfo child = new CompanyOrgUnitInfo();
        child.setId(BOSUuid.create(child.getBOSType()));
        child.setIsBizUnit(true);
        CSFInfo csf = csf(ctx, parent, "MP5-B3", "MP5 service", "MP5-C3", "MP5 response");
        IKPI kpis = KPIFactory.getLocalInstance(ctx);
        String[] ids = new String[2];
        // For i 0, MP5-30 is first added in the child. Its id is then cleared and it is added
        // again in the parent, so ids[0] is the parent's. For i 1, MP5-31 is added only in the
        // parent.
        for (int i = 0; i < 2; i++) {
            KPIInfo kpi = new KPIInfo();
            kpi.setCsf(csf);
            kpi.setNumber("MP5-3" + i);
            kpi.setName("MP5 item " + i);
            kpi.setPartFI(i == 0 ? child : parent);
            kpi.setFormula("1+1");
            kpi.setTimeType(KPITimeTypeEnum.month);
            ids[i] = kpis.addnew(kpi).toString();
            if (i == 0) {
                // Clearing the id makes addnew store a second record instead of reusing the first
                // record's id.
                kpi.setId(null);
                kpi.setPartFI(parent);
                ids[i] = kpis.addnew(kpi).toString();
            }
        }

        HashMap orgs = new HashMap();
        orgs.put("currentAdminOrg", child);
        orgs.put("parentAdminOrg", parent);
        // The map has no overwrite entry, so the child's existing MP5-30 is expected to be kept.
        kpis.importDataFromParent(ids, orgs);

        // Two in the child: its own MP5-30 and the copied MP5-31, with MP5-30 not duplicated.
        assertEquals(2, kpis.getKPICollection("where partFI.id = '" + child.getId() + "'").size());
        assertEquals(1, kpis.getKPICollection("where partFI.id = '" + child.getId() + "' and number = 'MP5-31'").size());
    }

    /** A company the KPIs could not be assigned to is named in the returned list. */
    @Test
    void failedCompanyIsReported() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        // The parent here is the context's current FI unit rather than a new id.
        CompanyOrgUnitInfo parent = ContextUtil.getCurrentFIUnit(ctx);
        CompanyOrgUnitInfo child = new CompanyOrgUnitInfo();
        child.setId(BOSUuid.create(child.getBOSType()));
        child.setName("MP5 branch");
        KPIInfo kpi = new KPIInfo();
        kpi.setCsf(csf(ctx, parent, "MP5-B4", "MP5 quality", "MP5-C4", "MP5 defects"));
        kpi.setNumber("MP5-41");
        kpi.setName("MP5 defect rate");
        kpi.setPartFI(parent);
        kpi.setFormula("1+1");
        kpi.setTimeType(KPITimeTypeEnum.month);
        IKPI kpis = KPIFactory.getLocalInstance(ctx);
        IObjectPK pk = kpis.addnew(kpi);
        // The KPI is deleted right after it is added, so its key no longer names a stored KPI when
        // assigned.
        kpis.delete(pk);

        // The list holds one entry per company that failed; here its text contains the child's
        // name.
        List result = kpis.assignKPI(parent, List.of(pk.toString()), List.of(child), new HashMap());

        assertEquals(1, result.size());
        assertTrue(result.get(0).toString().contains("MP5 branch"));
    }

    /**
     * Saves a scorecard for the parent, then a CSF on it, and returns the CSF as read back from
     * the store.
     */
    private static CSFInfo csf(Context ctx, CompanyOrgUnitInfo parent, String bscNumber, String bscName, String number,
            String name) throws Exception
    {
        BSCInfo bsc = new BSCInfo();
        bsc.setNumber(bscNumber);
        bsc.setName(bscName);
        bsc.setPartFI(parent);
        bsc = BSCFactory.getLocalInstance(ctx).getBSCInfo(BSCFactory.getLocalInstance(ctx).addnew(bsc));
        CSFInfo csf = new CSFInfo();
        csf.setNumber(number);
        csf.setName(name);
        csf.setPartFi(parent);
        csf.setBSC(bsc);
        return CSFFactory.getLocalInstance(ctx).getCSFInfo(CSFFactory.getLocalInstance(ctx).addnew(csf));
    }
}

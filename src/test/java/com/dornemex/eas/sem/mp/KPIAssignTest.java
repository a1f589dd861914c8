package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.launcher.ServerBoot;

import java.util.HashMap;

import org.junit.jupiter.api.Test;

/** MP5: a KPI of the parent company is copied into a child company, its reference group brought along. */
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
        child.setIsBizUnit(true);
        RefGroupInfo group = new RefGroupInfo();
        group.setNumber("MP5-R");
        group.setName("MP5 industry");
        group.setPartFI(parent);
        IRefGroup groups = RefGroupFactory.getLocalInstance(ctx);
        group = groups.getRefGroupInfo(groups.addnew(group));
        BSCInfo bsc = new BSCInfo();
        bsc.setNumber("MP5-B");
        bsc.setName("MP5 finance");
        bsc.setPartFI(parent);
        bsc = BSCFactory.getLocalInstance(ctx).getBSCInfo(BSCFactory.getLocalInstance(ctx).addnew(bsc));
        CSFInfo csf = new CSFInfo();
        csf.setNumber("MP5-C");
        csf.setName("MP5 cost control");
        csf.setPartFi(parent);
        csf.setBSC(bsc);
        csf = CSFFactory.getLocalInstance(ctx).getCSFInfo(CSFFactory.getLocalInstance(ctx).addnew(csf));
        KPIInfo kpi = new KPIInfo();
        kpi.setCsf(csf);
        kpi.setNumber("MP5-1");
        kpi.setName("MP5 cost");
        kpi.setPartFI(parent);
        kpi.setFormula("1+1");
        kpi.setTimeType(KPITimeTypeEnum.month);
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

        KPICollection copies = kpis.getKPICollection("where partFI.id = '" + child.getId() + "'");
        assertEquals(1, copies.size());
        KPIInfo copy = kpis.getKPIInfo(new ObjectUuidPK(copies.get(0).getId()));
        assertEquals("MP5-1", copy.getNumber());
        assertEquals(kpiId, copy.getParent().getId().toString());
        RefGroupInfo childGroup = groups.getRefGroupInfo("where partFI.id = '" + child.getId() + "'");
        assertEquals("MP5-R", childGroup.getNumber());
        assertEquals(1, copy.getRefValue().size());
        assertEquals(childGroup.getId(), copy.getRefValue().get(0).getRefGroup().getId());
    }
}

/*
 * Stores a KPI without a formula that holds one value with formula "3*3", then runs the facade's
 * updateKpi. It checks that the KPI's own formula was empty before the run and is "3*3" after it.
 * The company and the CSF exist only as objects with fresh ids.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** The data migration moves the formula of a KPI's first value up onto the KPI. */
class KPIUpdateKpiTest
{
    @Test
    void valueFormulaMovesOntoTheKpi() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType()));
        CSFInfo csf = new CSFInfo();
        csf.setId(BOSUuid.create(csf.getBOSType()));
        KPIInfo kpi = new KPIInfo();
        kpi.setNumber("MP18-1");
        kpi.setName("MP18 legacy");
        kpi.setPartFI(company);
        kpi.setCsf(csf);
        kpi.setTimeType(KPITimeTypeEnum.month);
        KPIValueInfo value = new KPIValueInfo();
        value.setNumber("MP18-1-V");
        value.setName("MP18 legacy value");
        value.setFormula("3*3");
        // The value is added to the KPI's value collection before addnew, so it is stored with the
        // KPI and its formula is there to be moved up.
        kpi.getKpiValue().add(value);
        IKPI kpis = KPIFactory.getLocalInstance(ctx);
        IObjectPK pk = kpis.addnew(kpi);
        // No formula was set on the KPI itself, so it is null before the migration.
        assertNull(kpis.getKPIInfo(pk).getFormula());

        // updateKpi runs over stored KPIs and takes no argument, so this KPI is reached along with
        // any others.
        KPIFacadeFactory.getLocalInstance(ctx).updateKpi();

        assertEquals("3*3", kpis.getKPIInfo(pk).getFormula());
    }
}

package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/** MP4: a manual run of an update schema computes one value per month for each company's KPI; a second run updates them. */
class UpdateSchemaTest
{
    @Test
    void schemaRunComputesAValuePerPeriod() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.read("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        CSFInfo csf = new CSFInfo();
        csf.setId(BOSUuid.create(csf.getBOSType()));
        KPIInfo kpi = new KPIInfo();
        kpi.setNumber("MP4-1");
        kpi.setName("MP4 sales");
        kpi.setPartFI(company);
        kpi.setCsf(csf);
        kpi.setFormula("20+1");
        kpi.setTimeType(KPITimeTypeEnum.month);
        IKPI kpis = KPIFactory.getLocalInstance(ctx);
        kpi = kpis.getKPIInfo(kpis.addnew(kpi));

        UpdateSchemaInfo schema = new UpdateSchemaInfo();
        schema.setNumber("MP4-S");
        schema.setName("MP4 schema");
        schema.setActionType("MenuCreateKpi");
        schema.setBeginPeriod(new GregorianCalendar(2026, 0, 15).getTime());
        schema.setEndPeriod(new GregorianCalendar(2026, 2, 15).getTime());
        UpdateSchemaKPIRelaInfo kpiRela = new UpdateSchemaKPIRelaInfo();
        kpiRela.setKPI(kpi);
        schema.getSolutionRela().add(kpiRela);
        UpdateSchemaCompanyRelaInfo companyRela = new UpdateSchemaCompanyRelaInfo();
        companyRela.setPartFI(company);
        schema.getCompanyRela().add(companyRela);
        IUpdateSchema schemas = UpdateSchemaFactory.getLocalInstance(ctx);
        schemas.addnew(schema);

        schemas.createOrUpdateKPI(schema);
        schemas.createOrUpdateKPI(schema);

        KPIValueCollection values = KPIValueFactory.getLocalInstance(ctx)
                .getKPIValueCollection("where kpi.id = '" + kpi.getId() + "' order by timeText");
        assertEquals(3, values.size());
        assertEquals("2026-01", values.get(0).getTimeText());
        assertEquals("2026-03", values.get(2).getTimeText());
        assertEquals(0, new BigDecimal("21").compareTo(values.get(1).getKpiValue()));
    }
}

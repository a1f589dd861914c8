/*
 * Checks a manual update schema run. monthlyKpi stores a monthly KPI with a constant formula for a
 * fixed company id. schema builds an unsaved schema with action type MenuCreateKpi, a period
 * range, one KPI relation and one company relation. createOrUpdateKPI then computes a value for
 * every month in the range. The first test runs it twice and still expects one value per month;
 * the second begins on a later day of its first month than its end day and must still include the
 * end month.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/** A manual run of an update schema computes one value per month for each company's KPI; a second run updates them. */
class UpdateSchemaTest
{
    @Test
    void schemaRunComputesAValuePerPeriod() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.read("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        KPIInfo kpi = monthlyKpi(ctx, company, "MP4-1", "MP4 sales", "20+1");

        // GregorianCalendar months count from zero, so 0 and 2 are the first and third months, and
        // both ends fall on the same day. That spans three months, hence three values.
        UpdateSchemaInfo schema = schema("MP4-S", "MP4 schema", new GregorianCalendar(2026, 0, 15).getTime(),
                new GregorianCalendar(2026, 2, 15).getTime(), kpi, company);
        IUpdateSchema schemas = UpdateSchemaFactory.getLocalInstance(ctx);
        schemas.addnew(schema);

        // The second run must update the existing values instead of adding another set, so the
        // count below is still 3.
        schemas.createOrUpdateKPI(schema);
        schemas.createOrUpdateKPI(schema);

        KPIValueCollection values = KPIValueFactory.getLocalInstance(ctx)
                .getKPIValueCollection("where kpi.id = '" + kpi.getId() + "' order by timeText");
        assertEquals(3, values.size());
        assertEquals("2026-01", values.get(0).getTimeText());
        assertEquals("2026-03", values.get(2).getTimeText());
        // Every month's value comes from the formula 20+1, so the middle month holds 21.
        assertEquals(0, new BigDecimal("21").compareTo(values.get(1).getKpiValue()));
    }

    /** A range ending on an earlier day of the month than it begins still computes the end month. */
    @Test
    void endMonthIsComputedWhenItsDayIsBeforeTheBeginDay() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.read("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        KPIInfo kpi = monthlyKpi(ctx, company, "MP4-2", "MP4 costs", "2+3");

        // This range runs from day 20 of the first month to day 15 of the third, fewer than two
        // whole months apart. The run must still produce three values, the last one for the third
        // month.
        UpdateSchemaInfo schema = schema("MP4-S2", "MP4 schema 2", new GregorianCalendar(2026, 0, 20).getTime(),
                new GregorianCalendar(2026, 2, 15).getTime(), kpi, company);
        IUpdateSchema schemas = UpdateSchemaFactory.getLocalInstance(ctx);
        schemas.addnew(schema);
        schemas.createOrUpdateKPI(schema);

        KPIValueCollection values = KPIValueFactory.getLocalInstance(ctx)
                .getKPIValueCollection("where kpi.id = '" + kpi.getId() + "' order by timeText");
        assertEquals(3, values.size());
        assertEquals("2026-03", values.get(2).getTimeText());
    }

    /**
     * Stores the KPI and returns it re-read by its key, so the schema relation and the value query
     * both use the stored id.
     */
    private static KPIInfo monthlyKpi(Context ctx, CompanyOrgUnitInfo company, String number, String name, String formula)
            throws Exception
    {
        CSFInfo csf = new CSFInfo();
        csf.setId(BOSUuid.create(csf.getBOSType()));
        KPIInfo kpi = new KPIInfo();
        kpi.setNumber(number);
        kpi.setName(name);
        kpi.setPartFI(company);
        kpi.setCsf(csf);
        kpi.setFormula(formula);
        kpi.setTimeType(KPITimeTypeEnum.month);
        IKPI kpis = KPIFactory.getLocalInstance(ctx);
        return kpis.getKPIInfo(kpis.addnew(kpi));
    }

    private static UpdateSchemaInfo schema(String number, String name, Date begin, Date end, KPIInfo kpi,
            CompanyOrgUnitInfo company)
    {
        UpdateSchemaInfo schema = new UpdateSchemaInfo();
        schema.setNumber(number);
        schema.setName(name);
        schema.setActionType("MenuCreateKpi");
        schema.setBeginPeriod(begin);
        schema.setEndPeriod(end);
        // With one KPI relation and one company relation, the run covers that single KPI for that
        // single company, giving one value per month.
        UpdateSchemaKPIRelaInfo kpiRela = new UpdateSchemaKPIRelaInfo();
        kpiRela.setKPI(kpi);
        schema.getSolutionRela().add(kpiRela);
        UpdateSchemaCompanyRelaInfo companyRela = new UpdateSchemaCompanyRelaInfo();
        companyRela.setPartFI(company);
        schema.getCompanyRela().add(companyRela);
        return schema;
    }
}

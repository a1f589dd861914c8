/*
 * Integration tests of the data-warehouse KPI facade's fact calculation. Helpers save a KPI with
 * formula 6*7 for one company and an analysis item holding it. They also build a calculation
 * schema over a date range for that item and company. The tests run calculateFactKpi and read the
 * fact rows back by item id. The monthly test runs twice and still expects two rows, while the
 * quarterly test expects one row dated to its quarter's start.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/** A data-warehouse calculation schema computes one fact row per month for each analysis item KPI of its companies; a rerun updates them. */
class DWFactKpiTest
{
    @Test
    void schemaComputesFactRowsPerMonth() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.read("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        KPIInfo kpi = kpi(ctx, company, "MP13-1", "MP13 turnover", "6*7", KPITimeTypeEnum.month);
        AnalysisItemInfo item = item(ctx, "MP13-I", "MP13 item", kpi, company);
        // GregorianCalendar months count from zero, so 3 and 4 here are April and May: the range
        // spans two months and should yield two rows.
        DWCalculateSchemaInfo schema = schema("MP13-S", "MP13 schema", new GregorianCalendar(2026, 3, 10).getTime(),
                new GregorianCalendar(2026, 4, 10).getTime(), item, company);
        // Only this schema sets the current-month flag; the quarterly schema leaves it unset.
        schema.setIsCurMonth(true);
        String schemaId = DWCalculateSchemaFactory.getLocalInstance(ctx).addnew(schema).toString();

        IDWKPIFacade facade = DWKPIFacadeFactory.getLocalInstance(ctx);
        facade.calculateFactKpi(schemaId);
        // The second run must update the first run's rows rather than add more, or the count below
        // would be 4.
        facade.calculateFactKpi(schemaId);

        DWFactKpiCollection facts = DWFactKpiFactory.getLocalInstance(ctx)
                .getDWFactKpiCollection(new EntityViewInfo("where biItem.id = '" + item.getId() + "' order by timeText"));
        assertEquals(2, facts.size());
        assertEquals("2026-04", facts.get(0).getTimeText());
        // The second row, for May, is dated on day 1 of that month.
        assertEquals(new GregorianCalendar(2026, 4, 1).getTime(), facts.get(1).getBizDate());
        // compareTo is used because BigDecimal equals also compares scale, so a stored 42.00 would
        // fail equals against 42.
        assertEquals(0, new BigDecimal("42").compareTo(facts.get(1).getKpiValue()));
    }

    /** A quarterly KPI's fact row is dated on the first day of its quarter. */
    @Test
    void seasonFactIsDatedOnItsQuartersFirstDay() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.read("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        KPIInfo kpi = kpi(ctx, company, "MP13-2", "MP13 quarterly turnover", "6*7", KPITimeTypeEnum.season);
        AnalysisItemInfo item = item(ctx, "MP13-I2", "MP13 quarterly item", kpi, company);
        // Both dates fall in May (month 4), whose quarter starts in April (month 3).
        DWCalculateSchemaInfo schema = schema("MP13-S2", "MP13 quarterly schema", new GregorianCalendar(2026, 4, 10).getTime(),
                new GregorianCalendar(2026, 4, 20).getTime(), item, company);
        String schemaId = DWCalculateSchemaFactory.getLocalInstance(ctx).addnew(schema).toString();

        DWKPIFacadeFactory.getLocalInstance(ctx).calculateFactKpi(schemaId);

        DWFactKpiCollection facts = DWFactKpiFactory.getLocalInstance(ctx)
                .getDWFactKpiCollection(new EntityViewInfo("where biItem.id = '" + item.getId() + "'"));
        assertEquals(1, facts.size());
        assertEquals(new GregorianCalendar(2026, 3, 1).getTime(), facts.get(0).getBizDate());
    }

    private static KPIInfo kpi(Context ctx, CompanyOrgUnitInfo company, String number, String name, String formula,
            KPITimeTypeEnum timeType) throws Exception
    {
        CSFInfo csf = new CSFInfo();
        // The CSF gets only a generated id and is never saved; the KPI refers to it by that id
        // alone.
        csf.setId(BOSUuid.create(csf.getBOSType()));
        KPIInfo kpi = new KPIInfo();
        kpi.setNumber(number);
        kpi.setName(name);
        kpi.setPartFI(company);
        kpi.setCsf(csf);
        kpi.setFormula(formula);
        kpi.setTimeType(timeType);
        KPIFactory.getLocalInstance(ctx).addnew(kpi);
        return kpi;
    }

    private static AnalysisItemInfo item(Context ctx, String number, String name, KPIInfo kpi, CompanyOrgUnitInfo company)
            throws Exception
    {
        AnalysisItemInfo item = new AnalysisItemInfo();
        item.setNumber(number);
        item.setName(name);
        AnalysisItemEntryInfo entry = new AnalysisItemEntryInfo();
        entry.setKpi(kpi);
        entry.setKpiCompany(company);
        item.getEntries().add(entry);
        AnalysisItemFactory.getLocalInstance(ctx).addnew(item);
        // Returns the object given to addnew; the tests read its id from it, as the queries do
        // with item.getId().
        return item;
    }

    private static DWCalculateSchemaInfo schema(String number, String name, Date begin, Date end, AnalysisItemInfo item,
            CompanyOrgUnitInfo company)
    {
        DWCalculateSchemaInfo schema = new DWCalculateSchemaInfo();
        schema.setNumber(number);
        schema.setName(name);
        schema.setBeginTime(begin);
        schema.setEndTime(end);
        DWCalculateSchemaItemInfo schemaItem = new DWCalculateSchemaItemInfo();
        schemaItem.setItem(item);
        // The item and company entries are only added to the schema's collections here; the caller
        // saves them together with the schema.
        schema.getItem().add(schemaItem);
        DWCalculateSchemaOrgInfo schemaOrg = new DWCalculateSchemaOrgInfo();
        schemaOrg.setCompany(company);
        schema.getCompany().add(schemaOrg);
        return schema;
    }
}

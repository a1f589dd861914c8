package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.GregorianCalendar;

import org.junit.jupiter.api.Test;

/** MP13: a data-warehouse calculation schema computes one fact row per month for each analysis item KPI of its companies; a rerun updates them. */
class DWFactKpiTest
{
    @Test
    void schemaComputesFactRowsPerMonth() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.read("AAAAAAAAAAAAAAAAAAAAAMznrtQ="));
        CSFInfo csf = new CSFInfo();
        csf.setId(BOSUuid.create(csf.getBOSType()));
        KPIInfo kpi = new KPIInfo();
        kpi.setNumber("MP13-1");
        kpi.setName("MP13 turnover");
        kpi.setPartFI(company);
        kpi.setCsf(csf);
        kpi.setFormula("6*7");
        kpi.setTimeType(KPITimeTypeEnum.month);
        KPIFactory.getLocalInstance(ctx).addnew(kpi);
        AnalysisItemInfo item = new AnalysisItemInfo();
        item.setNumber("MP13-I");
        item.setName("MP13 item");
        AnalysisItemEntryInfo entry = new AnalysisItemEntryInfo();
        entry.setKpi(kpi);
        entry.setKpiCompany(company);
        item.getEntries().add(entry);
        AnalysisItemFactory.getLocalInstance(ctx).addnew(item);
        DWCalculateSchemaInfo schema = new DWCalculateSchemaInfo();
        schema.setNumber("MP13-S");
        schema.setName("MP13 schema");
        schema.setIsCurMonth(true);
        schema.setBeginTime(new GregorianCalendar(2026, 3, 10).getTime());
        schema.setEndTime(new GregorianCalendar(2026, 4, 10).getTime());
        DWCalculateSchemaItemInfo schemaItem = new DWCalculateSchemaItemInfo();
        schemaItem.setItem(item);
        schema.getItem().add(schemaItem);
        DWCalculateSchemaOrgInfo schemaOrg = new DWCalculateSchemaOrgInfo();
        schemaOrg.setCompany(company);
        schema.getCompany().add(schemaOrg);
        String schemaId = DWCalculateSchemaFactory.getLocalInstance(ctx).addnew(schema).toString();

        IDWKPIFacade facade = DWKPIFacadeFactory.getLocalInstance(ctx);
        facade.calculateFactKpi(schemaId);
        facade.calculateFactKpi(schemaId);

        DWFactKpiCollection facts = DWFactKpiFactory.getLocalInstance(ctx)
                .getDWFactKpiCollection(new EntityViewInfo("where biItem.id = '" + item.getId() + "' order by timeText"));
        assertEquals(2, facts.size());
        assertEquals("2026-04", facts.get(0).getTimeText());
        assertEquals(new GregorianCalendar(2026, 4, 1).getTime(), facts.get(1).getBizDate());
        assertEquals(0, new BigDecimal("42").compareTo(facts.get(1).getKpiValue()));
    }
}

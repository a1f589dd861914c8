package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.jupiter.api.Test;

/** MP3: a KPI value is recorded for a period and its formula calculated into it. */
class KPIValueTest
{
    @Test
    void valueIsCalculatedFromItsFormulaAndStored() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType()));
        CSFInfo csf = new CSFInfo();
        csf.setId(BOSUuid.create(csf.getBOSType()));
        KPIInfo kpi = new KPIInfo();
        kpi.setNumber("MP3-1");
        kpi.setName("MP3 margin");
        kpi.setPartFI(company);
        kpi.setCsf(csf);
        kpi.setTimeType(KPITimeTypeEnum.month);
        IKPI kpis = KPIFactory.getLocalInstance(ctx);
        kpi = kpis.getKPIInfo(kpis.addnew(kpi));
        IKPIValue values = KPIValueFactory.getLocalInstance(ctx);
        KPIValueInfo value = new KPIValueInfo();
        value.setKpi(kpi);
        value.setNumber("MP3-1-V");
        value.setName("MP3 margin, this month");
        value.setBizDate(new Date());
        value.setFormula("(40+2)*1");
        IObjectPK pk = values.addnew(value);

        assertEquals(0, new BigDecimal("42").compareTo(values.calculateFormula(pk.toString()).getKpiValue()));
        assertEquals(0, new BigDecimal("42").compareTo(values.getKPIValueInfo(pk).getKpiValue()));
    }
}

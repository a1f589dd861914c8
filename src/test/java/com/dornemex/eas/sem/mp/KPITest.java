/*
 * Stores a monthly KPI for a company and a CSF that exist only as objects with fresh ids. It
 * checks that the stored long number equals the number and that the time type is kept. It then
 * checks that a second KPI with the same number in the same company is refused. The kpi helper
 * builds the unsaved KPI that both adds use.
 */
package com.dornemex.eas.sem.mp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** A KPI is defined for a company (its long number starts as its number); its number is unique there. */
class KPITest
{
    private static KPIInfo kpi(String number, String name, CompanyOrgUnitInfo company, CSFInfo csf)
    {
        KPIInfo k = new KPIInfo();
        k.setNumber(number);
        k.setName(name);
        k.setPartFI(company);
        k.setCsf(csf);
        // Every KPI this helper builds has the formula "=100*2" and the month time type, so the
        // two adds differ only in name.
        k.setFormula("=100*2");
        k.setTimeType(KPITimeTypeEnum.month);
        return k;
    }

    @Test
    void kpiIsDefinedAndItsNumberIsUniquePerCompany() throws Exception
    {
        IKPI kpis = KPIFactory.getLocalInstance(ServerBoot.getClientContext());
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        // Fresh ids are enough for the company and the CSF; neither is stored.
        company.setId(BOSUuid.create(company.getBOSType()));
        CSFInfo csf = new CSFInfo();
        csf.setId(BOSUuid.create(csf.getBOSType()));

        IObjectPK pk = kpis.addnew(kpi("MP1-1", "MP1 revenue", company, csf));

        KPIInfo stored = kpis.getKPIInfo(pk);
        // A KPI without a parent gets a long number equal to its own number.
        assertEquals("MP1-1", stored.getLongNumber());
        assertEquals(KPITimeTypeEnum.month, stored.getTimeType());
        // Same number "MP1-1" and same company with a different name: the add must fail with a
        // business exception.
        assertThrows(EASBizException.class, () -> kpis.addnew(kpi("MP1-1", "MP1 other", company, csf)));
    }
}

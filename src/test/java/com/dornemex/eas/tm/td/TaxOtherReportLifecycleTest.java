/*
 * The steps must run in this order, because each check depends on the state the previous call
 * left. The duplicate check needs the first report already saved, and the refused delete needs it
 * audited. Each state is read back by primary key rather than taken from the info object that was
 * passed in.
 */
package com.dornemex.eas.tm.td;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.tm.PeriodTestSupport;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/**
 * Another tax report is saved, submitted, audited and unaudited through ITaxOtherReport; a
 * second report for the same company, period and type is refused, and an audited one can't be
 * deleted.
 */
class TaxOtherReportLifecycleTest
{
    @Test
    void otherReportRunsThroughItsStates() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C07");
        company.setName("Other report company");
        company.setIsBizUnit(false);
        // The id is made from the company's own BOS type before addnew, so the same object can be
        // linked from both reports.
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        PeriodInfo period = PeriodTestSupport.period(2026, 7);
        TaxReportTypeInfo type = new TaxReportTypeInfo();
        type.setNumber("RT07");
        type.setName("Stamp duty list");
        TaxReportTypeFactory.getRemoteInstance().addnew(type);

        ITaxOtherReport reports = TaxOtherReportFactory.getRemoteInstance();
        TaxOtherReportInfo report = new TaxOtherReportInfo();
        report.setNumber("OR-2026-07-001");
        report.setCompanyOrgUnit(company);
        report.setRptPeriod(period);
        report.setReportType(type);
        report.setState(TaxReportStatusEnum.SAVE);
        // save returns the key that every later call uses to find this report.
        IObjectPK pk = reports.save(report);

        TaxOtherReportInfo second = new TaxOtherReportInfo();
        second.setNumber("OR-2026-07-002");
        second.setCompanyOrgUnit(company);
        second.setRptPeriod(period);
        second.setReportType(type);
        second.setState(TaxReportStatusEnum.SAVE);
        // The second report differs from the first only in its number. The refusal, a TDException,
        // therefore comes from repeating the company, period and report type.
        assertThrows(TDException.class, () -> reports.save(second));

        TaxOtherReportInfo saved = reports.getTaxOtherReportInfo(pk);
        // The company, period and report type objects are set back on the report read by key
        // before it is passed to submit.
        saved.setCompanyOrgUnit(company);
        saved.setRptPeriod(period);
        saved.setReportType(type);
        reports.submit(saved);
        assertEquals(TaxReportStatusEnum.SUBMIT, reports.getTaxOtherReportInfo(pk).getState());

        reports.audit(pk);
        TaxOtherReportInfo audited = reports.getTaxOtherReportInfo(pk);
        assertEquals(TaxReportStatusEnum.AUDIT, audited.getState());
        assertNotNull(audited.getAuditor());
        // While the report is audited, delete must throw TDException. The report stays in place,
        // so unAudit below still finds it.
        assertThrows(TDException.class, () -> reports.delete(pk));

        // unAudit takes the key and returns the state to SAVE rather than SUBMIT; it also clears
        // the auditor.
        reports.unAudit(pk);
        TaxOtherReportInfo back = reports.getTaxOtherReportInfo(pk);
        assertEquals(TaxReportStatusEnum.SAVE, back.getState());
        assertNull(back.getAuditor());
    }
}

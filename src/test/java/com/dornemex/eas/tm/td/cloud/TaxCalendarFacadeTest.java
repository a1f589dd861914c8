/*
 * Builds each test's data through remote factories and raw SQL: a province row, a company, an
 * enabled tax base tying the company to that province, a tax matter, and time-table entries for
 * the province. The calendar test reads per-day counts from getCalenderTotalData and one day's
 * rows from getCalenderDetailData. The preview test fills a temporary table with createTempTable
 * and pages through it with query. The private helpers save one time-table entry or one lead time,
 * so each test states only the period, date, state and day counts that matter.
 */
package com.dornemex.eas.tm.td.cloud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.ProvinceInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.basedata.TaxBaseFactory;
import com.dornemex.eas.tm.td.basedata.TaxBaseInfo;
import com.dornemex.eas.tm.td.basedata.TaxInfoState;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.launcher.ServerBoot;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * The tax calendar puts each enabled time-table entry of a company's registered province on
 * its tax date, with report and audit dates counted back by the lead time (a company's own lead
 * time before the general one); disabled entries stay out. The preview report lists a company's
 * enabled time-table entries of the months asked for by the year and month of their period (a
 * quarter's by its last month).
 */
class TaxCalendarFacadeTest
{
    @Test
    void calendarCountsTaxReportAndAuditDates() throws Exception
    {
        ServerBoot.getClientContext();
        ProvinceInfo province = new ProvinceInfo();
        province.setId(BOSUuid.create("7EA4ED54"));
        // The province goes in by SQL with its name column filled; the detail row later shows that
        // name as provinceName.
        DbUtil.execute(null, "insert into T_BD_Province (FID, FNumber, FName_L2) values (?, ?, ?)",
                new Object[] { province.getId().toString(), "P29", "Province 29" });
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C29");
        company.setName("Calendar company");
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        TaxBaseInfo base = new TaxBaseInfo();
        base.setNumber("TB29");
        base.setCompany(company);
        base.setTaxpayerIdetifyNO("91110000TB29");
        base.setState(TaxInfoState.ABLE);
        base.setRegistProvince(province);
        TaxBaseFactory.getRemoteInstance().save(base);

        TaxNotesInfo notes = new TaxNotesInfo();
        notes.setNumber("N29");
        notes.setName("VAT filing");
        notes.setRecordType(RecordTypeEnum.TaxDeclare);
        notes.setState(EnableStateEnum.ENABLE);
        TaxNotesFactory.getRemoteInstance().addnew(notes);
        timeTable("T29-1", notes, province, "2026-05", "2026-05-15", EnableStateEnum.ENABLE);
        // This disabled entry falls on 2026-05-20, inside the month asked for. Its absence from
        // the totals therefore shows that disabled entries are skipped, not merely out of range.
        timeTable("T29-2", notes, province, "2026-06", "2026-05-20", EnableStateEnum.DISABLE);
        leadTime(notes, null, 5, 3);
        // Two lead times exist for the same matter: a general one with 5 report and 3 audit days,
        // and the company's with 10 and 7. From the tax date 2026-05-15 the company's give a
        // report date of 2026-05-05 and an audit date of 2026-05-08. The general ones would give
        // 2026-05-10 and 2026-05-12, which must not appear.
        leadTime(notes, company, 10, 7);

        Map query = new HashMap();
        query.put("companyID", Collections.singleton(company.getId().toString()));
        query.put("year", 2026);
        query.put("month", 5);
        ITaxCalendarFacade calendar = TaxCalendarFacadeFactory.getRemoteInstance();
        Map total = (Map) calendar.getCalenderTotalData(query).get("calenderTotal");
        // Three keyed days, each counted once: the tax date and the two dates counted back from
        // it.
        assertEquals(3, total.size(), String.valueOf(total));
        assertEquals(1, ((Map) total.get("2026-05-15")).get("count"));
        assertEquals(1, ((Map) total.get("2026-05-05")).get("count"));
        assertEquals(1, ((Map) total.get("2026-05-08")).get("count"));
        assertNull(total.get("2026-05-20"));

        // The detail query gets the month and a day as two-digit strings, unlike the integer month
        // above. Its one row carries the company's 10 report days as a string and the tax date
        // 2026-05-15.
        query.put("month", "05");
        query.put("taxDate", "05");
        List detail = (List) calendar.getCalenderDetailData(query).get("calenderDetail");
        assertEquals(1, detail.size());
        Map row = (Map) detail.get(0);
        assertEquals("VAT filing", row.get("taxNotesName"));
        assertEquals("Province 29", row.get("provinceName"));
        assertEquals("10", row.get("reportDays"));
        assertEquals(Timestamp.valueOf("2026-05-15 00:00:00").getTime(), ((java.util.Date) row.get("taxDate")).getTime());
    }

    @Test
    void previewReportListsTheEntriesOfTheMonths() throws Exception
    {
        ServerBoot.getClientContext();
        ProvinceInfo province = new ProvinceInfo();
        province.setId(BOSUuid.create("7EA4ED54"));
        DbUtil.execute(null, "insert into T_BD_Province (FID, FNumber, FName_L2) values (?, ?, ?)",
                new Object[] { province.getId().toString(), "P29P", "Province 29P" });
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C29P");
        company.setName("Preview company");
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        TaxBaseInfo base = new TaxBaseInfo();
        base.setNumber("TB29P");
        base.setCompany(company);
        base.setTaxpayerIdetifyNO("91110000TB29P");
        base.setState(TaxInfoState.ABLE);
        base.setRegistProvince(province);
        TaxBaseFactory.getRemoteInstance().save(base);
        // the same enabled entries as the calendar's; a quarter's entry is its last month's
        TaxNotesInfo notes = new TaxNotesInfo();
        notes.setNumber("N29P");
        notes.setName("VAT preview");
        notes.setRecordType(RecordTypeEnum.TaxDeclare);
        notes.setState(EnableStateEnum.ENABLE);
        TaxNotesFactory.getRemoteInstance().addnew(notes);
        // The period is written as 202605 with no dash and the entry is taxed in June. It still
        // lands in May, so the month comes from the period, not the tax date.
        timeTable("T29P-1", notes, province, "202605", "2026-06-15", EnableStateEnum.ENABLE);
        timeTable("T29P-2", notes, province, "2026-04", "2026-05-15", EnableStateEnum.ENABLE);
        timeTable("T29P-3", notes, province, "202607", "2026-08-15", EnableStateEnum.ENABLE);
        timeTable("T29P-4", notes, province, "2026-Q1", "2026-04-15", EnableStateEnum.ENABLE);
        // The disabled March entry stays out, so the single March row comes from the 2026-Q1
        // entry, counted as its last month; the 202607 entry lies past the range end and is also
        // left out.
        timeTable("T29P-5", notes, province, "2026-03", "2026-04-15", EnableStateEnum.DISABLE);

        RptParams params = new RptParams();
        params.setObject("companyIds", new HashSet(Collections.singleton(company.getId().toString())));
        params.setString("dateFrom", "2026-03");
        params.setString("dateTo", "2026-05");
        ITaxPreviewReportFacade preview = TaxPreviewReportFacadeFactory.getRemoteInstance();
        // query is given 0 and 100 as its paging arguments. A totalCount of 3 is T29P-4 as March,
        // T29P-2 as April and T29P-1 as May.
        RptParams result = preview.query(preview.createTempTable(params), 0, 100);
        assertEquals(3, result.getInt("totalCount"));
        RptRowSet rows = (RptRowSet) result.getObject("rowset");
        List<String> months = new ArrayList<String>();
        while (rows.next()) {
            assertEquals("Preview company", rows.getString("FCompanyName"));
            assertEquals("VAT preview", rows.getString("FTaxNotesName"));
            // Year and month are joined without zero padding, hence 2026-3 rather than 2026-03 in
            // the expected list, which also fixes the row order.
            months.add(rows.getInt("FYear") + "-" + rows.getInt("FMonth"));
        }
        assertEquals(Arrays.asList("2026-3", "2026-4", "2026-5"), months);
    }

    /**
     * Saves one time-table entry. The date must be in yyyy-mm-dd form, or java.sql.Date.valueOf
     * throws IllegalArgumentException. The period is stored as given, so callers can mix period
     * formats.
     */
    private static void timeTable(String number, TaxNotesInfo notes, ProvinceInfo province, String period, String date, EnableStateEnum state) throws Exception
    {
        TaxTimeTableInfo t = new TaxTimeTableInfo();
        t.setNumber(number);
        t.setTaxNotes(notes);
        t.setProvince(province);
        t.setRptPeriod(period);
        t.setTaxDate(java.sql.Date.valueOf(date));
        t.setState(state);
        TaxTimeTableFactory.getRemoteInstance().save(t);
    }

    /**
     * Adds one enabled lead time; a null company makes it the general one. The number is built
     * from reportDays, so two lead times in one test need different report days to get distinct
     * numbers.
     */
    private static void leadTime(TaxNotesInfo notes, CompanyOrgUnitInfo company, int reportDays, int auditDays) throws Exception
    {
        TaxLeadTimeInfo lead = new TaxLeadTimeInfo();
        lead.setNumber("L29-" + reportDays);
        lead.setTaxNotes(notes);
        lead.setCompany(company);
        lead.setReportDays(reportDays);
        lead.setAuditDays(auditDays);
        lead.setState(EnableStateEnum.ENABLE);
        TaxLeadTimeFactory.getRemoteInstance().addnew(lead);
    }
}

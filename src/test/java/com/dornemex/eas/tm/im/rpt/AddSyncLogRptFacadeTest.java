/*
 * Checks the sync-log report facade against a platform stub running on this machine. Each report
 * test registers a company and the sync-log JSON it should receive with PlatformOnThisMachine. It
 * then builds first-page parameters whose temp table name comes from createTempTable, calls query,
 * and walks the returned rowset. The stub data must be put before query runs, and the temp table
 * must be created before the parameters reach query. The last test gives a saved condition to the
 * condition dialog and reads its private combo box by reflection.
 */
package com.dornemex.eas.tm.im.rpt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.rpt.client.AbstractAddSyncLogRptConditionUI;
import com.dornemex.eas.tm.im.rpt.client.AddSyncLogRptConditionUI;
import com.dornemex.eas.tm.im.stubserver.PlatformOnThisMachine;

import org.junit.jupiter.api.Test;

/** The sync-log report (AddSyncLogRptUI) asks the invoice platform (the shipped replacement) for the company's
 *  sync log page through IAddSyncLogRptFacade and lists it from its temp table: the platform's batches of the company's
 *  tax number within the dates. */
class AddSyncLogRptFacadeTest
{
    /**
     * Builds one batch as a JSON object in which every value, counts included, is a string.
     * Invoice type, description and sync time are empty, and the batch period is fixed to November
     * 2026.
     */
    private static String batch(String taxNo, String number, String status, String total, String success, String synced, String created)
    {
        return "{\"taxNo\":\"" + taxNo + "\",\"batchNo\":\"" + number + "\",\"jxxInvoiceType\":\"\",\"jxxStartDate\":\"2026-11-01 00:00:00\","
            + "\"jxxEndDate\":\"2026-11-30 00:00:00\",\"syncStatus\":\"" + status + "\",\"totalNum\":\"" + total + "\",\"successTotalNum\":\"" + success + "\","
            + "\"syncTotalNum\":\"" + synced + "\",\"description\":\"\",\"createTime\":\"" + created + "\",\"syncTime\":\"\"}";
    }

    /** The report's parameters for the company's first page of 50 (all statuses, 2026-11-01 to 2026-12-31), its temp table created. */
    private static RptParams firstPage(IAddSyncLogRptFacade report, CompanyOrgUnitInfo company) throws Exception
    {
        RptParams para = new RptParams();
        para.setObject("companyId", company.getId().toString());
        para.setObject("startDate", "2026-11-01");
        para.setObject("endDate", "2026-12-31");
        para.setObject("syncStatus", "");
        para.setObject("currentPage", 1);
        para.setObject("pageSize", 50);
        // query reads the temp table named here, so the name returned by createTempTable is stored
        // in the same parameters that are later passed to query.
        para.setString("tempTable", report.createTempTable(para).getString("tempTable"));
        return para;
    }

    @Test
    void syncLogPageIsFetchedAndListed() throws Exception
    {
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM35", "91440300MA5IM3501", OPTypeEnum.RecInvoice);
        // Of the four batches, only B-1 and B-2 carry this company's tax number with a create time
        // inside 2026-11-01..2026-12-31. B-0 was created 2026-10-01, before the start date, and
        // B-9 belongs to another tax number, so totalCount is expected to be 2.
        PlatformOnThisMachine.put("synclog", "IM35", "[" + batch("91440300MA5IM3501", "B-1", "1", "120", "120", "100", "2026-12-01 08:00:00") + ","
            + batch("91440300MA5IM3501", "B-2", "2", "7", "7", "", "2026-12-11 08:00:00") + ","
            + batch("91440300MA5IM3501", "B-0", "1", "5", "5", "5", "2026-10-01 08:00:00") + ","
            + batch("91440300MA5OTHER01", "B-9", "1", "9", "9", "9", "2026-12-02 08:00:00") + "]");

        IAddSyncLogRptFacade report = AddSyncLogRptFacadeFactory.getRemoteInstance();
        RptParams para = firstPage(report, company);
        // Asks for the rows from position 0, up to 50 of them, over the temp table filled for
        // these parameters.
        RptParams page = report.query(para, 0, 50);

        assertEquals(2, page.getInt("totalCount"));
        RptRowSet rows = (RptRowSet) page.getObject("rowset");
        assertTrue(rows.next());
        assertEquals("B-1", rows.getString("FBatchNo"));
        assertEquals("91440300MA5IM3501", rows.getString("FTaxNo"));
        // B-1 has total 120 and synced 100, so the expected difference is 120 - 100 = 20. B-2 has
        // an empty synced count and is expected to show 7, its full total.
        assertEquals(20, rows.getInt("FDiffNum"));
        assertTrue(rows.next());
        assertEquals("B-2", rows.getString("FBatchNo"));
        assertEquals(7, rows.getInt("FDiffNum"));
    }

    @Test
    void revisitedPageListsEachBatchOnce() throws Exception
    {
        // Uses its own company code and tax number so its batches do not mix with those of the
        // other test.
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM35B", "91440300MA5IM3502", OPTypeEnum.RecInvoice);
        PlatformOnThisMachine.put("synclog", "IM35B", "[" + batch("91440300MA5IM3502", "C-1", "1", "3", "3", "3", "2026-12-01 08:00:00") + "]");

        IAddSyncLogRptFacade report = AddSyncLogRptFacadeFactory.getRemoteInstance();
        RptParams para = firstPage(report, company);
        // The first result is thrown away. Querying the same parameters and temp table again must
        // still list C-1 once, and then the rowset must end.
        report.query(para, 0, 50);
        RptRowSet rows = (RptRowSet) report.query(para, 0, 50).getObject("rowset");

        assertTrue(rows.next());
        assertEquals("C-1", rows.getString("FBatchNo"));
        assertFalse(rows.next());
    }

    /** A saved condition of data type ALL is loaded back into the condition dialog as ALL, not MKV. */
    @Test
    void savedDataTypeAllReadsBackAsAll() throws Exception
    {
        RptParams saved = new RptParams();
        saved.setObject("dataType", AddSyncLogDataTypeEnum.ALL.getValue());
        AddSyncLogRptConditionUI dialog = new AddSyncLogRptConditionUI();
        dialog.setCustomCondition(saved);

        // comboDataType is private to the abstract base class, so it is read by reflection.
        // assertSame demands the enum constant itself, not an equal value.
        java.lang.reflect.Field combo = AbstractAddSyncLogRptConditionUI.class.getDeclaredField("comboDataType");
        combo.setAccessible(true);
        assertSame(AddSyncLogDataTypeEnum.ALL, ((javax.swing.JComboBox) combo.get(dialog)).getSelectedItem());
    }
}

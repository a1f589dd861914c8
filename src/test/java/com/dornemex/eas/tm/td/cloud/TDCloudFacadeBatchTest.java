/*
 * Drives ITDCloudFacade.batchOperation with three arguments: the BOS type string of a record type,
 * an action name and an array of ids. The outcome is read from the returned map, where ERROR_COUNT
 * is the string "0" when every record succeeded. Deleting two freshly added groups and submitting
 * one saved other report show the action reaching each listed record. A third test writes two
 * assignment rows straight into the database and expects getWfrAssignList to return only the
 * current user's.
 */
package com.dornemex.eas.tm.td.cloud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.bos.workflow.metas.AssignInfo;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.td.TaxOtherReportFactory;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.eas.tm.td.TaxReportStatusEnum;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.launcher.ServerBoot;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * ITDCloudFacade.batchOperation runs an action (here delete) on the listed records of a
 * business object type, each under its update lock; a batch submit of other reports reaches their
 * bean's submit, which stores the report as submitted; getWfrAssignList lists the workflow assignments
 * of the logged-on user.
 */
class TDCloudFacadeBatchTest
{
    @Test
    void batchDeleteRemovesTheListedRecords() throws Exception
    {
        ServerBoot.getClientContext();
        IGroup groups = GroupFactory.getRemoteInstance();
        String[] ids = new String[2];
        for (int i = 0; i < ids.length; i++) {
            GroupInfo group = new GroupInfo();
            group.setNumber("G30-" + i);
            group.setName("Batch " + i);
            ids[i] = groups.addnew(group).toString();
        }
        // The type string comes from a blank GroupInfo, since only its BOS type is needed. Passing
        // the whole result map as the failure message shows every record's error if the count is
        // not "0".
        Map result = TDCloudFacadeFactory.getRemoteInstance().batchOperation(new GroupInfo().getBOSType().toString(), "delete", ids);
        assertEquals("0", result.get("ERROR_COUNT"), String.valueOf(result));
        assertFalse(groups.exists("where id = '" + ids[0] + "'"));
        assertFalse(groups.exists("where id = '" + ids[1] + "'"));
    }

    @Test
    void assignListShowsTheUsersAssignments() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        String user = ContextUtil.getCurrentUserInfo(ctx).getId().toString();
        String mine = BOSUuid.create("B3D0C1E2").toString();
        // Rows go in by plain SQL, and the second belongs to another user id. A list of exactly
        // one entry, carrying the id mine and its subject, therefore shows that the list is
        // filtered to the logged-on user.
        String sql = "insert into t_wfr_assign (FASSIGNID, FPERSONUSERID, FSUBJECT_L2, FCREATEDTIME) values (?, ?, ?, ?)";
        DbUtil.execute(ctx, sql, new Object[] { mine, user, "Approve draft TD30", Timestamp.valueOf("2026-06-01 09:00:00") });
        DbUtil.execute(ctx, sql, new Object[] { BOSUuid.create("B3D0C1E2").toString(), "someone-else", "Not mine", Timestamp.valueOf("2026-06-02 09:00:00") });

        List assigns = TDCloudFacadeFactory.getRemoteInstance().getWfrAssignList();
        assertEquals(1, assigns.size());
        assertEquals(mine, ((AssignInfo) assigns.get(0)).getAssignID().toString());
        assertEquals("Approve draft TD30", ((AssignInfo) assigns.get(0)).getSubject());
    }

    @Test
    void batchSubmitSubmitsTheOtherReports() throws Exception
    {
        ServerBoot.getClientContext();
        TaxOtherReportInfo report = new TaxOtherReportInfo();
        report.setNumber("OR-30");
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        // The company, period and report type get new ids of their own BOS types but are never
        // added, so the report holds only references to them by id.
        company.setId(BOSUuid.create(company.getBOSType()));
        report.setCompanyOrgUnit(company);
        PeriodInfo period = new PeriodInfo();
        period.setId(BOSUuid.create(period.getBOSType()));
        report.setRptPeriod(period);
        TaxReportTypeInfo type = new TaxReportTypeInfo();
        type.setId(BOSUuid.create(type.getBOSType()));
        report.setReportType(type);
        // The report starts in SAVE so the submit action has a state to move it out of; the last
        // assertion reloads it by id and expects SUBMIT.
        report.setState(TaxReportStatusEnum.SAVE);
        String id = TaxOtherReportFactory.getRemoteInstance().addnew(report).toString();

        Map result = TDCloudFacadeFactory.getRemoteInstance().batchOperation(report.getBOSType().toString(), "submit", new String[] { id });
        assertEquals("0", result.get("ERROR_COUNT"), String.valueOf(result));
        assertEquals(TaxReportStatusEnum.SUBMIT, TaxOtherReportFactory.getRemoteInstance().getTaxOtherReportInfo(new ObjectUuidPK(id)).getState());
    }
}

/*
 * Calls the employee upgrade and connection handlers through mock POST requests, as the web host
 * does, against the application's database reached by DbUtil. employeeUpgrade takes three seeded
 * people through verify, init, run, progress and recover. A second test covers a former employee
 * whose latest primary work record has no position. The last test tries a reachable and an
 * unreachable H2 database and reads the number of a new connection model. tables removes earlier
 * rows before seeding, and the jdbcUrl property is cleared after each test.
 */
package com.dornemex.shr.easupgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.shr.base.syssetting.context.SHRContext;
import com.dornemex.shr.easupgrade.compensation.UpGradeConnectionInfo;
import com.dornemex.shr.easupgrade.compensation.web.handler.UpGradeConnectionEditUIHandler;
import com.dornemex.shr.easupgrade.emp.web.handler.UpGradePersonListHandler;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.ui.ModelMap;

/** Employee upgrade (verify, run, progress, recover) and source-database connection: handler actions called the way the web host calls them. */
class UpGradeHandlersTest
{
    /**
     * Sets only the method parameter; the other overload takes a prepared request. Both parse the
     * body as JSON without checking the HTTP status, so an error body is parsed too.
     */
    private static JSONObject call(Object handler, String method) throws Exception
    {
        MockHttpServletRequest req = new MockHttpServletRequest("POST", "/dynamic.do");
        req.setParameter("method", method);
        return call(handler, req);
    }

    private static JSONObject call(Object handler, MockHttpServletRequest req) throws Exception
    {
        MockHttpServletResponse resp = new MockHttpServletResponse();
        ((com.dornemex.shr.base.syssetting.web.handler.ShrBaseHandler) handler).handle(req, resp);
        return JSON.parseObject(resp.getContentAsString());
    }

    private static void sql(String s) throws Exception
    {
        DbUtil.execute(SHRContext.getInstance().getContext(), s);
    }

    @AfterEach
    void clear()
    {
        // Tests set shr.easupgrade.jdbcUrl; clearing it after each keeps one test's URL from
        // reaching the next.
        System.clearProperty("shr.easupgrade.jdbcUrl");
    }

    /** Clears the rows of the EAS HR tables (db/schema.sql) that the upgrade reads and writes. */
    private static void tables() throws Exception
    {
        // These tables are emptied completely. From the second group only rows with the ids these
        // tests insert are deleted, and other rows stay.
        for (String table : new String[] { "T_HR_HRInit", "T_HR_EmpOrgRelation", "T_HR_EmpFlowInOut", "T_HR_EmpLaborRelation", "T_HR_EmpLaborRelationHis",
                "T_HR_EmpPostExperienceHis", "T_HR_UpGradePerson", "T_HR_PersonWorkExpCur", "T_HR_PersonPosition", "T_BD_PersonHis" })
            sql("delete from " + table);
        for (String table : new String[] { "T_BD_Person", "T_ORG_PositionMember", "T_ORG_Admin", "T_ORG_Position", "T_HR_SHRAdminActivated" })
            sql("delete from " + table + " where FID in ('p1', 'p2', 'p3', 'pm1', 'pm2', 'a1', 'pos1', 'x1')");
    }

    /**
     * Gives -1 when the person has no row in T_HR_UpGradePerson; the recovery check below relies
     * on that.
     */
    private static int state(String person) throws Exception
    {
        com.dornemex.jdbc.rowset.IRowSet rs = DbUtil.executeQuery(SHRContext.getInstance().getContext(),
                "select FUpGradeState from T_HR_UpGradePerson where FPersonID = ?", new Object[] { person });
        return rs.next() ? rs.getInt(1) : -1;
    }

    @Test
    void employeeUpgrade() throws Exception
    {
        tables();
        UpGradePersonListHandler h = new UpGradePersonListHandler();
        // With the tables emptied and nothing seeded, verification fails.
        JSONObject r = call(h, "verifyUpGrade");
        assertEquals(false, r.getBoolean("verifyPass"));
        assertTrue(r.getString("verifyPassMsg").contains("EAS HR"), r.toString());

        sql("insert into T_HR_HRInit (FID, FHRORGUNITID, FISFINISH) values ('i1', 'a1', 1)");
        // p1 has an ID card, a primary position and a position member row. p2 has a position
        // member row but neither ID card nor passport. p3 has an ID card and a position row
        // without a primary position, and is placed only by a closed primary work record at
        // a1/pos1.
        for (String row : new String[] {
                "insert into T_ORG_Admin (FID, FName_L2, FDisplayName_L2, FISSTARTSHR, FSortCode, FEffdt) values ('a1','HQ','HQ',1,'01',TIMESTAMP '2020-01-01 00:00:00')",
                "insert into T_ORG_Position (FID, FNumber, FName_L2, FIndex, FAdminOrgUnitID) values ('pos1','P01','Clerk',1,'a1')",
                "insert into T_HR_SHRAdminActivated (FID, FAdminOrgUnitID, FEffectDate) values ('x1','a1',TIMESTAMP '2020-01-01 00:00:00')",
                "insert into T_BD_Person (FID, FNumber, FIDCardNo, FPassportNo, FEmployeeTypeID, FIndex, FEffdt, FLeffdt) values ('p1','E01','110101199001011234',null,'et1',1,null,null)",
                "insert into T_BD_Person (FID, FNumber, FIDCardNo, FPassportNo, FEmployeeTypeID, FIndex, FEffdt, FLeffdt) values ('p2','E02',null,null,'et1',2,null,null)",
                "insert into T_BD_Person (FID, FNumber, FIDCardNo, FPassportNo, FEmployeeTypeID, FIndex, FEffdt, FLeffdt) values ('p3','E03','110101199001015678',null,'et1',3,null,null)",
                "insert into T_BD_PersonHis (FID, FHistoryRelateID, FEffdt, FLeffdt) values ('h1','p1',null,null)",
                "insert into T_HR_PersonPosition (FID, FPersonID, FPersonDep, FPrimaryPositionID, FEffdt, FLeffdt) values ('pp1','p1',null,'pos1',null,null)",
                "insert into T_HR_PersonPosition (FID, FPersonID, FPersonDep, FPrimaryPositionID, FEffdt, FLeffdt) values ('pp3','p3',null,null,null,null)",
                "insert into T_ORG_PositionMember (FID, FPersonID, FPositionID, FBeginDate, FEndDate, FIsPrimary) values ('pm1','p1','pos1',TIMESTAMP '2021-01-01 00:00:00',null,1)",
                "insert into T_ORG_PositionMember (FID, FPersonID, FPositionID, FBeginDate, FEndDate, FIsPrimary) values ('pm2','p2','pos1',TIMESTAMP '2021-01-01 00:00:00',null,1)",
                "insert into T_HR_PersonWorkExpCur (FID, FPersonID, FIsPrimary, FBeginDate, FEndDate, FPastDept, FPastPositon, FDeptID, FPositionID) values ('w3','p3',1,TIMESTAMP '2020-06-01 00:00:00',TIMESTAMP '2021-06-30 00:00:00',null,null,'a1','pos1')" })
            sql(row);
        assertEquals(true, call(h, "verifyUpGrade").getBoolean("verifyPass"));
        r = call(h, "initUpGrade").getJSONObject("upGradeResult");
        // Lower bounds only, since persons other than the test's ids stay in T_BD_Person.
        assertTrue(r.getIntValue("inTotal") >= 2 && r.getIntValue("notInTotal") >= 1, r.toString());
        assertEquals(0, r.getIntValue("per"));

        // Progress is asked right after upGrade and must already show 100 and upGradeOver, so the
        // run has finished by the time upGrade answers.
        call(h, "upGrade");
        r = call(h, "getFinishPer").getJSONObject("upGradeResult");
        assertEquals(100, r.getIntValue("per"), r.toString());
        assertTrue(r.getBooleanValue("upGradeOver"));
        assertEquals(1, state("p1"));
        assertEquals(2, state("p2")); // neither ID card nor passport
        assertEquals(1, state("p3")); // not in position: from the work experience
        assertTrue(call(h, "verifyUpGrade").getString("verifyPassMsg").contains("已经执行过"));

        // Recovery removes the upgrade rows, so p1 reads -1 and verification passes again.
        call(h, "recoverUpGrade");
        assertEquals(-1, state("p1"));
        assertEquals(true, call(h, "verifyUpGrade").getBoolean("verifyPass"));
    }

    @Test
    void formerEmployeeWhoseLatestPrimaryRecordHasNoPositionIsUpgraded() throws Exception
    {
        tables();
        // p3 has two primary work records. The later one has past department and position text but
        // no position id, and the run must still give p3 state 1.
        for (String row : new String[] {
                "insert into T_HR_HRInit (FID, FHRORGUNITID, FISFINISH) values ('i1', 'a1', 1)",
                "insert into T_ORG_Admin (FID, FName_L2, FDisplayName_L2, FISSTARTSHR, FSortCode, FEffdt) values ('a1','HQ','HQ',1,'01',TIMESTAMP '2020-01-01 00:00:00')",
                "insert into T_ORG_Position (FID, FNumber, FName_L2, FIndex, FAdminOrgUnitID) values ('pos1','P01','Clerk',1,'a1')",
                "insert into T_BD_Person (FID, FNumber, FIDCardNo, FPassportNo, FEmployeeTypeID, FIndex, FEffdt, FLeffdt) values ('p3','E03','110101199001015678',null,'et1',3,null,null)",
                "insert into T_HR_PersonPosition (FID, FPersonID, FPersonDep, FPrimaryPositionID, FEffdt, FLeffdt) values ('pp3','p3',null,null,null,null)",
                "insert into T_HR_PersonWorkExpCur (FID, FPersonID, FIsPrimary, FBeginDate, FEndDate, FPastDept, FPastPositon, FDeptID, FPositionID) values ('w3','p3',1,TIMESTAMP '2020-06-01 00:00:00',TIMESTAMP '2021-06-30 00:00:00',null,null,'a1','pos1')",
                "insert into T_HR_PersonWorkExpCur (FID, FPersonID, FIsPrimary, FBeginDate, FEndDate, FPastDept, FPastPositon, FDeptID, FPositionID) values ('w4','p3',1,TIMESTAMP '2021-07-01 00:00:00',TIMESTAMP '2022-06-30 00:00:00','Sales','Agent','a1',null)" })
            sql(row);
        UpGradePersonListHandler h = new UpGradePersonListHandler();
        call(h, "initUpGrade");
        call(h, "upGrade");
        assertEquals(1, state("p3"));
    }

    @Test
    void connectionTestAndNewModel() throws Exception
    {
        // testConnection reads ip, DBType, Port, instance, _username and _password. With the
        // property set to an in-memory H2 URL the connection succeeds.
        MockHttpServletRequest req = new MockHttpServletRequest("POST", "/dynamic.do");
        req.setParameter("method", "testConnection");
        req.setParameter("ip", "127.0.0.1");
        req.setParameter("DBType", "Oracle");
        req.setParameter("Port", "1521");
        req.setParameter("instance", "eashr");
        req.setParameter("_username", "sa");
        req.setParameter("_password", "");
        System.setProperty("shr.easupgrade.jdbcUrl", "jdbc:h2:mem:eashr");
        UpGradeConnectionEditUIHandler h = new UpGradeConnectionEditUIHandler();
        JSONObject r = call(h, req);
        assertEquals("success", r.getString("result"), r.toString());

        // A failed test answers HTTP 500 with a JSON summary. This branch calls handle directly so
        // it can read the status, which call ignores.
        System.setProperty("shr.easupgrade.jdbcUrl", "jdbc:h2:file:/nonexistent/dir/x;IFEXISTS=TRUE");
        MockHttpServletResponse resp = new MockHttpServletResponse();
        h.handle(req, resp);
        assertEquals(500, resp.getStatus());
        assertTrue(JSON.parseObject(resp.getContentAsString()).getString("summary").startsWith("连接测试失败"));

        // With no EasSysDB record stored, a new model gets that number. The anonymous subclass is
        // what lets the test call createNewModel from this package.
        com.dornemex.shr.easupgrade.compensation.UpGradeConnectionFactory.getRemoteInstance().delete("where number = 'EasSysDB'");
        UpGradeConnectionInfo model = new UpGradeConnectionEditUIHandler()
        {
            UpGradeConnectionInfo create() throws Exception { return (UpGradeConnectionInfo) createNewModel(new MockHttpServletRequest(), new MockHttpServletResponse(), new ModelMap()); }
        }.create();
        assertEquals("EasSysDB", model.getNumber());
    }
}

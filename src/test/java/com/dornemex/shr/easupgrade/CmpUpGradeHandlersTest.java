/*
 * Drives the compensation upgrade handlers end to end through mock HTTP POSTs. A named in-memory
 * H2 database is the source, the system property shr.easupgrade.jdbcUrl points the upgrade code at
 * it, and target rows go in through DbUtil in the application context. The setup stores the source
 * connection through its edit handler. mappingAndMigration maps schemes and items, migrates
 * calculation rows and fixed adjustments, deletes them again and runs against a source that cannot
 * be opened. The other tests cover auto match after a target rename and the served description
 * PDF. Every handler action goes through call.
 */
package com.dornemex.shr.easupgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.shr.base.syssetting.context.SHRContext;
import com.dornemex.shr.base.syssetting.web.handler.ShrBaseHandler;
import com.dornemex.shr.compensation.CmpCalTableFactory;
import com.dornemex.shr.compensation.FixAdjustSalaryFactory;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingCollection;
import com.dornemex.shr.easupgrade.compensation.CalSchemeMappingFactory;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingCollection;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingFactory;
import com.dornemex.shr.easupgrade.compensation.CmpItemMappingHisFactory;
import com.dornemex.shr.easupgrade.compensation.ICalSchemeMapping;
import com.dornemex.shr.easupgrade.compensation.UpGradeConnectionFactory;
import com.dornemex.shr.easupgrade.compensation.UpGradeConnectionInfo;
import com.dornemex.shr.easupgrade.compensation.UpGradeDBType;
import com.dornemex.shr.easupgrade.compensation.web.handler.CalSchemeMappingListHandler;
import com.dornemex.shr.easupgrade.compensation.web.handler.CmpItemMappingListHandler;
import com.dornemex.shr.easupgrade.compensation.web.handler.CmpUpGradeProjectHandler;
import com.dornemex.shr.easupgrade.compensation.web.handler.UpGradeConnectionEditUIHandler;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/** Stored connection, scheme mapping, item mapping with auto match, migration run: EAS HR source is an H2 database on this machine. */
class CmpUpGradeHandlersTest
{
    /**
     * DB_CLOSE_DELAY=-1 keeps the named in-memory database for the life of the JVM rather than
     * only while a connection is open, so the upgrade code opening the same URL sees these tables.
     */
    private static final String SOURCE = "jdbc:h2:mem:eashrsource;DB_CLOSE_DELAY=-1";
    /**
     * Opened in the setup and kept open until the AfterAll method closes it.
     */
    private static Connection source;

    @BeforeAll
    static void databases() throws Exception
    {
        source = DriverManager.getConnection(SOURCE, "sa", "");
        try (Statement st = source.createStatement())
        {
            // The source keeps item values of a calculation row in columns such as S7 and S8,
            // named by each item's FFieldSn; the migration has to move them into the target item's
            // own field.
            st.execute("create table t_org_baseunit (FID varchar(44), FName_L2 varchar(80), FIsHROrgUnit int)");
            st.execute("create table t_hr_cmpScheme (FID varchar(44), FNumber varchar(80), FName_L2 varchar(80), FHROrgUnitID varchar(44))");
            st.execute("create table t_hr_cmpItem (FID varchar(44), FNumber varchar(80), FName_L2 varchar(80), FHROrgUnitID varchar(44), FDataType int, FIsAssigned int, FFieldSn varchar(20))");
            st.execute("create table T_HR_CmpCalTable (FID varchar(44), FCalSchemeID varchar(44), FPersonID varchar(44), FPeriodYear int, FPeriodMonth int, S7 decimal(18,2), S8 decimal(18,2))");
            st.execute("create table T_HR_FixAdjustSalary (FID varchar(44), FPersonID varchar(44), FCmpItemID varchar(44), FMoney decimal(18,2), FEffectDay timestamp, FLeffectDay timestamp)");
            st.execute("insert into t_org_baseunit values ('o1', 'HQ', 1)");
            st.execute("insert into t_hr_cmpScheme values ('s1', 'S01', 'Monthly', 'o1')");
            st.execute("insert into t_hr_cmpItem values ('i1', 'I01', 'Base', 'o1', 1, 0, 'S7')");
            st.execute("insert into t_hr_cmpItem values ('i2', 'I02', 'Bonus', 'o1', 1, 0, 'S8')");
            // c1 and c2 belong to scheme s1 and are expected after migration. c3 points at scheme
            // sX, which no mapping covers, so the count of exactly two migrated rows shows it is
            // left out.
            st.execute("insert into T_HR_CmpCalTable values ('c1', 's1', 'pA', 2023, 5, 5000, 300), ('c2', 's1', 'pA', 2023, 6, 5100, 0), ('c3', 'sX', 'pA', 2023, 6, 1, 1)");
            // f1 adjusts i1, which auto match pairs with si1; f2 adjusts i2, which has no target
            // item, so only f1 is expected to arrive.
            st.execute("insert into T_HR_FixAdjustSalary values ('f1', 'pA', 'i1', 5000, TIMESTAMP '2023-01-01 00:00:00', null), ('f2', 'pB', 'i2', 800, TIMESTAMP '2023-01-01 00:00:00', null)");
        }
        // The upgrade code reaches the H2 source through this property; the Oracle address saved
        // below is only compared as stored fields.
        System.setProperty("shr.easupgrade.jdbcUrl", SOURCE);
        // Target rows: one HR org, the scheme ss1 (SS01, sMonthly) and the item si1, whose number
        // and name (I01, Base) equal those of source item i1 and whose values live in field S1.
        for (String s : new String[] { "insert into t_org_baseunit (FID, FName_L2, FIsHROrgUnit) values ('o1', 'HQ', 1)",
                "insert into t_hr_scalScheme (FID, FNumber, FName_L2, FHROrgUnitID) values ('ss1', 'SS01', 'sMonthly', 'o1')",
                "insert into t_hr_scmpItem (FID, FNumber, FName_L2, FHROrgUnitID, FFieldSn, FDataType) values ('si1', 'I01', 'Base', 'o1', 'S1', 1)" })
            DbUtil.execute(SHRContext.getInstance().getContext(), s);
        // The connection is stored through its edit page's save
        UpGradeConnectionFactory.getRemoteInstance().delete("where number = 'EasSysDB'");
        // The save returns the new record's id in data, which is compared with the stored record's
        // id.
        String id = call(new UpGradeConnectionEditUIHandler(), "method", "save", "model",
                "{\"IP\":\"127.0.0.1\",\"port\":1521,\"DBType\":\"Oracle\",\"instance\":\"eashr\",\"username\":\"sa\",\"password\":\"\"}").getString("data");
        UpGradeConnectionInfo conn = UpGradeConnectionFactory.getRemoteInstance().getUpGradeConnectionCollection("where number = 'EasSysDB'").get(0);
        assertEquals(id, conn.getId().toString());
        assertEquals(UpGradeDBType.ORACLE, conn.getDBType());
        assertEquals(1521, conn.getPort());
        assertEquals("sa", conn.getUsername());
        // A second save that carries the id and only the instance must succeed and leave the
        // record under EasSysDB with instance eashr2.
        assertEquals("success", call(new UpGradeConnectionEditUIHandler(), "method", "save", "model", "{\"id\":\"" + id + "\",\"instance\":\"eashr2\"}").getString("result"));
        assertEquals("eashr2", UpGradeConnectionFactory.getRemoteInstance().getUpGradeConnectionCollection("where number = 'EasSysDB'").get(0).getInstance());
    }

    @AfterAll
    static void close() throws Exception
    {
        // Clearing the property keeps later test classes in the same JVM from inheriting this URL.
        System.clearProperty("shr.easupgrade.jdbcUrl");
        source.close();
    }

    /**
     * Takes params as name/value pairs, so an odd count throws ArrayIndexOutOfBoundsException on
     * the last name. The response must be HTTP 200, and the body is used as the failure message. A
     * body is parsed as JSON; an empty body gives null, so chaining a getter on the result then
     * throws NullPointerException.
     */
    private static JSONObject call(ShrBaseHandler h, String... params) throws Exception
    {
        MockHttpServletRequest req = new MockHttpServletRequest("POST", "/dynamic.do");
        for (int i = 0; i < params.length; i += 2)
            req.setParameter(params[i], params[i + 1]);
        MockHttpServletResponse resp = new MockHttpServletResponse();
        h.handle(req, resp);
        String body = resp.getContentAsString();
        assertEquals(200, resp.getStatus(), body);
        return body.length() == 0 ? null : JSON.parseObject(body);
    }

    @Test
    void mappingAndMigration() throws Exception
    {
        CalSchemeMappingListHandler schemes = new CalSchemeMappingListHandler();
        // Loads the source schemes into the mapping: one row, S01, still without a target, so
        // checkHasMatch answers N.
        call(schemes, "method", "getOutCalScheme", "isBack", "false");
        ICalSchemeMapping scheme = CalSchemeMappingFactory.getRemoteInstance();
        CalSchemeMappingCollection col = scheme.getCalSchemeMappingCollection();
        assertEquals(1, col.size());
        assertEquals("S01", col.get(0).getOuterSchemeNum());
        assertEquals("N", call(schemes, "method", "checkHasMatch").getJSONObject("data").getString("hasMatch"));

        // what an import of the row "HQ, S01, Monthly -> SS01, sMonthly" hands to the mapping
        String[] s = scheme.getCalSchemeMap().get("SS01||sMonthly").toString().split("\\|\\|");
        // s holds the parts of the getCalSchemeMap value for the target key SS01||sMonthly, split
        // on the literal ||. They go into the add row as s[2], then s[0] and s[1].
        Map<String, Object> sync = new HashMap<String, Object>();
        List<Object[]> add = new ArrayList<Object[]>();
        // The add row gives the source side (org id, org name, the source scheme value from
        // getOutSchemeMap, number, name) and then the target side. The org id is o1 only while
        // exactly one source scheme is known.
        add.add(new Object[] { scheme.getOutSchemeMap().size() == 1 ? "o1" : null, "HQ", scheme.getOutSchemeMap().get("HQ||S01||Monthly"), "S01", "Monthly",
                s[2], "SS01", "sMonthly", s[0], s[1] });
        List<Object[]> del = new ArrayList<Object[]>();
        // delList names the S01 row under HQ; after synchMappingData, checkHasMatch turns to Y and
        // the first mapping carries ss1.
        del.add(new Object[] { "S01", "Monthly", "HQ" });
        sync.put("addList", add);
        sync.put("delList", del);
        scheme.synchMappingData(sync);
        assertEquals("Y", call(schemes, "method", "checkHasMatch").getJSONObject("data").getString("hasMatch"));
        assertEquals("ss1", scheme.getCalSchemeMappingCollection().get(0).getCalScheme());

        CmpItemMappingListHandler items = new CmpItemMappingListHandler();
        // Loads the source items i1 and i2 into the item mapping.
        call(items, "method", "getOutCmpItem", "isBack", "false");
        // reading the source again backs the mapping up first: both rows under the one backup's name
        call(items, "method", "getOutCmpItem");
        String backup = call(items, "method", "getHisMappingName").getJSONArray("data").getString(0);
        // The backup holds two history rows, one for each source item.
        assertEquals(2, CmpItemMappingHisFactory.getRemoteInstance().getCmpItemMappingHisCollection("where name = '" + backup + "'").size());
        // I01/Base finds si1, but I02/Bonus has no target item, so not all items match (N). The
        // row for I01 is left with match state 0 and target si1.
        assertEquals("N", call(items, "method", "autoMatch").getJSONObject("data").getString("isAllMatch"));
        CmpItemMappingCollection ic = CmpItemMappingFactory.getRemoteInstance().getCmpItemMappingCollection("where outerCmpItemNumber = 'I01'");
        assertEquals(0, ic.get(0).getMatchState());
        assertEquals("si1", ic.get(0).getCmpItemId());

        CmpUpGradeProjectHandler project = new CmpUpGradeProjectHandler();
        // Before any run the answer is N. The scheme flag selects calculation rows and the adj
        // flag selects fixed adjustments, as the checks below show.
        assertEquals("N", call(project, "method", "checkHasUpGraded", "scheme", "true", "adj", "true").getString("data"));
        // The run follows the page's order: init, then the run, then progress, which reports
        // status 1 after a successful run.
        call(project, "method", "initUpGrade", "scheme", "true", "adj", "true");
        assertTrue(call(project, "method", "upGrade", "scheme", "true", "adj", "true").getJSONObject("data").getBooleanValue("flag"));
        assertEquals(1, call(project, "method", "getFinishedPer", "scheme", "true", "adj", "true").getJSONObject("data").getIntValue("status"));
        // Asking for the scheme part alone already gives Y.
        assertEquals("Y", call(project, "method", "checkHasUpGraded", "scheme", "true", "adj", "false").getString("data"));
        // the source's calculation rows of the mapped scheme, the mapped item's value under its s-HR field
        CoreBaseCollection cal = CmpCalTableFactory.getRemoteInstance().getCollection("where description like '%EAS HR历史薪酬数据迁移%' order by periodMonth");
        // c1 and c2 of s1 arrive, sorted by month, and c3 does not. c1's S7 value 5000 ends up in
        // s1 because i1 (field S7) maps to si1 (field S1).
        assertEquals(2, cal.size());
        assertEquals("pA", cal.get(0).getString("personid"));
        assertEquals("ss1", cal.get(0).getString("calschemeid"));
        assertEquals(5, cal.get(0).getInt("periodmonth"));
        assertEquals(0, new BigDecimal("5000").compareTo(cal.get(0).getBigDecimal("s1")));
        // the fixed salary adjustments of the mapped item only
        CoreBaseCollection adj = FixAdjustSalaryFactory.getRemoteInstance().getCollection("where description like '%EASHR定调薪数据迁移%'");
        // Only f1 (pA, i1, 5000) arrives, now under si1; f2 is not migrated because its item i2
        // has no target.
        assertEquals(1, adj.size());
        assertEquals("pA", adj.get(0).getString("personid"));
        assertEquals("si1", adj.get(0).getString("cmpitemid"));
        assertEquals(0, new BigDecimal("5000").compareTo(adj.get(0).getBigDecimal("money")));
        // Deleting the migrated data for both parts brings checkHasUpGraded back to N, so the
        // failing run below starts with nothing migrated.
        call(project, "method", "delUpGradeData", "scheme", "true", "adj", "true");
        assertEquals("N", call(project, "method", "checkHasUpGraded", "scheme", "true", "adj", "true").getString("data"));

        // an unreachable source fails the run and moves nothing
        System.setProperty("shr.easupgrade.jdbcUrl", "jdbc:h2:file:/nonexistent/dir/x;IFEXISTS=TRUE");
        try
        {
            call(project, "method", "initUpGrade", "scheme", "true", "adj", "true");
            JSONObject r = call(project, "method", "upGrade", "scheme", "true", "adj", "true").getJSONObject("data");
            assertFalse(r.getBooleanValue("flag"), r.toString());
            // The failed run reports status 0 and leaves checkHasUpGraded at N.
            assertEquals(0, call(project, "method", "getFinishedPer", "scheme", "true", "adj", "true").getJSONObject("data").getIntValue("status"));
            assertEquals("N", call(project, "method", "checkHasUpGraded", "scheme", "true", "adj", "true").getString("data"));
        }
        finally
        {
            // Restored in finally, so the remaining calls and tests reach the H2 source even when
            // an assertion above fails.
            System.setProperty("shr.easupgrade.jdbcUrl", SOURCE);
        }
        // nothing says the failed run ran: the scheme mapping is not refused as migrated
        call(schemes, "method", "getOutCalScheme", "isBack", "false");
    }

    @Test
    void autoMatchDropsAnItemRenamedInSHR() throws Exception
    {
        CmpItemMappingListHandler items = new CmpItemMappingListHandler();
        // Loads the items and matches them first, so the row for I01 holds si1 before the rename.
        call(items, "method", "getOutCmpItem", "isBack", "false");
        call(items, "method", "autoMatch");
        // After this rename the target's name no longer equals the source item's name, Base,
        // although the numbers still agree.
        DbUtil.execute(SHRContext.getInstance().getContext(), "update t_hr_scmpItem set FName_L2 = 'Basic' where FID = 'si1'");
        try
        {
            call(items, "method", "autoMatch");
            // an unmatched row keeps no s-HR item, so the migration moves nothing into the renamed one
            assertNull(CmpItemMappingFactory.getRemoteInstance().getCmpItemMappingCollection("where outerCmpItemNumber = 'I01'").get(0).getCmpItemNumber());
        }
        finally
        {
            // Restores the name and matches again, so other tests that expect I01 to pair with si1
            // find it that way whichever runs first.
            DbUtil.execute(SHRContext.getInstance().getContext(), "update t_hr_scmpItem set FName_L2 = 'Base' where FID = 'si1'");
            call(items, "method", "autoMatch");
        }
    }

    /**
     * The PDF is recognised by its content type and by the %PDF signature at the start of every
     * PDF file.
     */
    @Test
    void migrationDescriptionIsServed() throws Exception
    {
        MockHttpServletRequest req = new MockHttpServletRequest("POST", "/dynamic.do");
        req.setParameter("method", "getDescPath");
        MockHttpServletResponse resp = new MockHttpServletResponse();
        new CmpUpGradeProjectHandler().handle(req, resp);
        assertEquals("application/pdf", resp.getContentType());
        assertTrue(resp.getContentAsString().startsWith("%PDF"));
    }
}

/*
 * Checks that exportSqlData turns the rows of the listed tables into a script, returned as UTF-8
 * bytes in the result's sql field. Both tests insert a row, ask for the OTHER data type with KSQL
 * scripts, and narrow the rows with the exportByWhere marker followed by a where clause.
 */
package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The DE tool exports a table's rows as an SQL script (type "other, by script"). */
class DEToolExportTest
{
    @Test
    void exportsRowsAsSql() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        DbUtil.execute(ctx, "insert into " + DatataskTestSupport.TABLE + " (FNUMBER, FNAME) values (?, ?)", new Object[] {"DE-1", "exported"});
        DEBaseInfo info = new DEBaseInfo();
        info.ExportDataType = DEDataTypeEnum.OTHER;
        info.CUR_SCTYPE = DEScriptTypeEnum.KSQL;
        // numberStr starts with the exportByWhere marker, which makes the text after it a where
        // clause, so only the DE-1 row is exported.
        info.numberStr = DEDataExportImplHelper.exportByWhere + "where FNUMBER = 'DE-1'";
        List tables = new ArrayList();
        tables.add(DatataskTestSupport.TABLE);

        DEBaseInfo out = DEtoolSolutionFactory.getRemoteInstance().exportSqlData(tables, info);

        assertNotNull(out);
        String sql = new String(out.sql, "utf-8");
        // Both sides are lower-cased so the check does not depend on keyword case; the script has
        // to clear the table before its inserts.
        assertTrue(sql.toLowerCase().contains("delete from " + DatataskTestSupport.TABLE.toLowerCase()), sql);
        assertTrue(sql.contains("DE-1") && sql.contains("exported"), sql);
    }

    @Test
    void exportsDecimalAndTimeValuesWhole() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        // The test makes its own table so that a numeric(18,2) and a time column are present.
        DbUtil.execute(ctx, "create table if not exists T_TEST_DEAMOUNT (FNUMBER varchar(80), FAMOUNT numeric(18,2), FAT time)");
        DbUtil.execute(ctx, "insert into T_TEST_DEAMOUNT (FNUMBER, FAMOUNT, FAT) values (?, ?, ?)", new Object[] {"DE-2", new java.math.BigDecimal("1234.56"), java.sql.Time.valueOf("10:15:30")});
        DEBaseInfo info = new DEBaseInfo();
        info.ExportDataType = DEDataTypeEnum.OTHER;
        info.CUR_SCTYPE = DEScriptTypeEnum.KSQL;
        info.numberStr = DEDataExportImplHelper.exportByWhere + "where FNUMBER = 'DE-2'";
        List tables = new ArrayList();
        tables.add("T_TEST_DEAMOUNT");

        DEBaseInfo out = DEtoolSolutionFactory.getRemoteInstance().exportSqlData(tables, info);

        String sql = new String(out.sql, "utf-8");
        // The decimal must keep both of its fraction digits, and the time must keep its seconds.
        assertTrue(sql.contains("1234.56"), sql);
        assertTrue(sql.contains("10:15:30"), sql);
    }
}

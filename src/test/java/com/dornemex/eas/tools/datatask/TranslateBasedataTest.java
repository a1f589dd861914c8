/*
 * Seeds one row in each of three basedata tables with only the second-language name filled, then
 * asks the remote data-task run server to translate those tables. Afterwards it reads each row
 * back and expects the first and third language name columns to hold the same text as the second.
 */
package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** Basedata translation fills the empty language columns of the platform's basedata tables (currencies, customers, suppliers). */
class TranslateBasedataTest
{
    @Test
    void fillsEmptyLanguages() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        String[] tables = {"T_BD_CURRENCY", "T_BD_CUSTOMER", "T_BD_SUPPLIER"};
        // Each row id carries its table name as a suffix, so the query below can find every seeded
        // row by id alone.
        for (String t : tables)
            DbUtil.execute(ctx, "insert into " + t + " (FID, FNumber, FName_L2) values (?, ?, ?)", new Object[] {"DT11-" + t, "DT11", "name two"});
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();
        List list = new ArrayList();
        for (String t : tables) {
            // The table must be a key of the server's basedata entity map before it is added, so
            // only tables the server knows reach translateBasedata.
            assertTrue(drs.getBDEntityInfoMap().containsKey(t), t);
            list.add(t);
        }

        drs.translateBasedata(list);

        for (String t : tables) {
            IRowSet rs = DbUtil.executeQuery(ctx, "select FNAME_L1, FNAME_L3 from " + t + " where FID = ?", new Object[] {"DT11-" + t});
            assertTrue(rs.next());
            // The table name is the assertion message, so a failure shows which table was left
            // untranslated.
            assertEquals("name two", rs.getString(1), t);
            assertEquals("name two", rs.getString(2), t);
        }
    }
}

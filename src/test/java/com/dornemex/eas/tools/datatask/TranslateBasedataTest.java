package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** DT11: basedata translation fills the empty language columns of a basedata table. */
class TranslateBasedataTest
{
    @Test
    void fillsEmptyLanguages() throws Exception
    {
        Context ctx = DatataskTestSupport.boot();
        DbUtil.execute(ctx, "create table if not exists T_BD_DTTEST (FID varchar(44), FNAME_L1 varchar(80), FNAME_L2 varchar(80), FNAME_L3 varchar(80))");
        DbUtil.execute(ctx, "insert into T_BD_DTTEST (FID, FNAME_L2) values (?, ?)", new Object[] {"1", "name two"});
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();
        assertTrue(drs.getBDEntityInfoMap().containsKey("T_BD_DTTEST"));
        List tables = new ArrayList();
        tables.add("T_BD_DTTEST");

        drs.translateBasedata(tables);

        IRowSet rs = DbUtil.executeQuery(ctx, "select FNAME_L1, FNAME_L3 from T_BD_DTTEST where FID = '1'");
        assertTrue(rs.next());
        assertEquals("name two", rs.getString(1));
        assertEquals("name two", rs.getString(2));
    }
}

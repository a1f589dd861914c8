/*
 * Walks one time-table entry through the ITaxTimeTable rules in order: save, a refused duplicate
 * save, a refused single delete, then batchDelete, cancel and cancelCancel on a one-id set. The
 * batch calls' results are read by size only: one element where the entry was skipped, empty where
 * it was acted on.
 */
package com.dornemex.eas.tm.td.cloud;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.ProvinceInfo;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.launcher.ServerBoot;

import java.util.Collections;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * One time-table entry per report period, tax matter and province; an enabled entry is not
 * deleted, and the batch disable and enable only move entries in the opposite state.
 */
class TaxTimeTableRulesTest
{
    @Test
    void timeTableEntriesFollowTheirRules() throws Exception
    {
        ServerBoot.getClientContext();
        ProvinceInfo province = new ProvinceInfo();
        province.setId(BOSUuid.create("7EA4ED54"));
        TaxNotesInfo notes = new TaxNotesInfo();
        notes.setNumber("N29R");
        notes.setName("CIT filing");
        notes.setState(EnableStateEnum.ENABLE);
        TaxNotesFactory.getRemoteInstance().addnew(notes);

        ITaxTimeTable table = TaxTimeTableFactory.getRemoteInstance();
        IObjectPK pk = table.save(entry("T29R-1", notes, province));
        // This entry has the same period 2026-Q1, matter and province as the first, with only the
        // number differing, so the save fails with TDException.
        assertThrows(TDException.class, () -> table.save(entry("T29R-2", notes, province)));
        assertThrows(TDCloudException.class, () -> table.delete(pk));

        Set ids = Collections.singleton(pk.toString());
        // The entry is still enabled, so batchDelete keeps it and reports one.
        assertEquals(1, table.batchDelete(ids).size());
        assertTrue(table.cancel(ids).isEmpty());
        assertEquals(EnableStateEnum.DISABLE, table.getTaxTimeTableInfo(pk).getState());
        // Cancelling an already disabled entry is skipped and reported.
        assertEquals(1, table.cancel(ids).size());
        assertTrue(table.cancelCancel(ids).isEmpty());
        assertEquals(EnableStateEnum.ENABLE, table.getTaxTimeTableInfo(pk).getState());
        // Once disabled again, the entry can be removed by batchDelete.
        table.cancel(ids);
        assertTrue(table.batchDelete(ids).isEmpty());
        assertFalse(table.exists(pk));
    }

    /**
     * Every entry built here has the same period, date and state, so any two with the same matter
     * and province collide.
     */
    private static TaxTimeTableInfo entry(String number, TaxNotesInfo notes, ProvinceInfo province)
    {
        TaxTimeTableInfo t = new TaxTimeTableInfo();
        t.setNumber(number);
        t.setTaxNotes(notes);
        t.setProvince(province);
        t.setRptPeriod("2026-Q1");
        t.setTaxDate(java.sql.Date.valueOf("2026-04-15"));
        t.setState(EnableStateEnum.ENABLE);
        return t;
    }
}

package com.dornemex.eas.tm.td.basedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.launcher.ServerBoot;

import java.util.Collections;

import org.junit.jupiter.api.Test;

/**
 * TD21: a data source bound to a ledger for a company gets a take-data condition; changing the
 * source's bill type sends the condition back to inactive with its fields cleared (and it cannot be
 * enabled again while incomplete); deleting the source removes its condition and binding.
 */
class DataSourceConditionTest
{
    @Test
    void dataSourceChangesResetAndRemoveItsCondition() throws Exception
    {
        ServerBoot.getClientContext();
        String accountId = BOSUuid.create("1C64123D").toString();
        String companyId = BOSUuid.create("956C2EA5").toString();
        IDataSource sources = DataSourceFactory.getRemoteInstance();
        DataSourceInfo source = new DataSourceInfo();
        source.setNumber("DS21");
        source.setName("Sales invoices");
        source.setBillBosType("FA44FD5B");
        source.setState(DataSourceStastusEnum.SAVE);
        String dsId = sources.addnew(source).toString();
        IDataSourceToAccount links = DataSourceToAccountFactory.getRemoteInstance();
        links.addAccountDataSource(accountId, dsId, null, companyId);
        links.addAccountDataSource(accountId, dsId, null, companyId);
        assertEquals(Collections.singleton(dsId), links.getDataSourceByAccount(accountId, null, companyId));

        ITakeDataContdition conditions = TakeDataContditionFactory.getRemoteInstance();
        assertFalse(conditions.hasMaintenance(Collections.singleton(dsId)));
        TakeDataContditionInfo condition = new TakeDataContditionInfo();
        condition.setNumber("TC21");
        condition.setName("By company");
        condition.setDataSource(sources.getDataSourceInfo(new ObjectUuidPK(dsId)));
        condition.setOrgField("company.id");
        condition.setBizDateField("bizDate");
        condition.setStatus(TakeDataStatusEnum.ACTIVE);
        String tcId = conditions.addnew(condition).toString();
        assertTrue(conditions.hasMaintenance(Collections.singleton(dsId)));
        assertEquals(tcId, conditions.getIdBySourceId(dsId));

        DataSourceInfo changed = sources.getDataSourceInfo(new ObjectUuidPK(dsId));
        changed.setBillBosType("0A8BB6C8");
        sources.update(new ObjectUuidPK(dsId), changed);
        TakeDataContditionInfo reset = conditions.getTakeDataContditionInfo(new ObjectUuidPK(tcId));
        assertEquals(TakeDataStatusEnum.INACTIVE, reset.getStatus());
        assertNull(reset.getOrgField());
        assertNull(reset.getBizDateField());
        assertThrows(TDException.class, () -> conditions.cancelCancel(new ObjectUuidPK(tcId), reset));

        sources.delete(new ObjectUuidPK(dsId));
        assertEquals("", conditions.getIdBySourceId(dsId));
        assertTrue(links.getDataSourceByAccount(accountId, null, companyId).isEmpty());
    }
}

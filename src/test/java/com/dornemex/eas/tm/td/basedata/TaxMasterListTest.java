/*
 * Adds a tax item type and an account type and reads each back by the returned key. It then saves
 * a tax report type whose number and name carry surrounding spaces. The return values of
 * batchDelete, cancel and cancelCancel show the rules: an empty result means every id was handled,
 * and one item means the id was refused.
 */
package com.dornemex.eas.tm.td.basedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.launcher.ServerBoot;

import java.util.Collections;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * Tax master lists are saved with their rules: a tax item type and an account type are
 * stored and read; a tax report type is saved trimmed, refuses a duplicate number, is disabled and
 * enabled again, and can be deleted only once disabled.
 */
class TaxMasterListTest
{
    @Test
    void masterListsAreSavedWithTheirRules() throws Exception
    {
        ServerBoot.getClientContext();
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z118");
        vat.setName("VAT");
        IObjectPK vatPk = TaxItemTypeFactory.getRemoteInstance().addnew(vat);
        assertEquals("VAT", TaxItemTypeFactory.getRemoteInstance().getTaxItemTypeInfo(vatPk).getName());
        AccountTypeInfo ledger = new AccountTypeInfo();
        ledger.setNumber("AT18");
        ledger.setName("Revenue ledger");
        IObjectPK ledgerPk = AccountTypeFactory.getRemoteInstance().addnew(ledger);
        assertEquals("AT18", AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(ledgerPk).getNumber());

        ITaxReportType types = TaxReportTypeFactory.getRemoteInstance();
        TaxReportTypeInfo monthly = new TaxReportTypeInfo();
        // The spaces are kept here so the saved number can be checked as trimmed.
        monthly.setNumber(" RT18 ");
        monthly.setName(" Monthly return ");
        monthly.setStatus(EnableStateEnum.ENABLE);
        IObjectPK pk = types.save(monthly);
        assertEquals("RT18", types.getTaxReportTypeInfo(pk).getNumber());
        TaxReportTypeInfo duplicate = new TaxReportTypeInfo();
        duplicate.setNumber("RT18");
        duplicate.setName("Other");
        // The duplicate is given "RT18" without spaces, so it clashes with the trimmed number
        // stored above.
        assertThrows(EASBizException.class, () -> types.save(duplicate));

        Set ids = Collections.singleton(pk.toString());
        // Deleting is refused while the type is enabled, giving one item.
        assertEquals(1, types.batchDelete(ids).size());
        assertTrue(types.cancel(ids).isEmpty());
        assertEquals(EnableStateEnum.DISABLE, types.getTaxReportTypeInfo(pk).getStatus());
        // Disabling an already disabled type is refused too, giving one item.
        assertEquals(1, types.cancel(ids).size());
        assertTrue(types.cancelCancel(ids).isEmpty());
        assertEquals(EnableStateEnum.ENABLE, types.getTaxReportTypeInfo(pk).getStatus());
        // The type is disabled again so the following batchDelete may remove it.
        types.cancel(ids);
        assertTrue(types.batchDelete(ids).isEmpty());
        assertTrue(!types.exists(pk));
    }
}

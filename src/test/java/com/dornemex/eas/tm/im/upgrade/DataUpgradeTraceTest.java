/*
 * Stores one toll invoice, blanks its check-summary link straight in the table, then registers two
 * upgrade traces that both name the same implementation class. One trace is pending and the other
 * is already processed. Both run in a single executeUpgrade call. The result map is expected to
 * count one done item and to hold one error line for the processed trace. The pending trace
 * becomes processed, and the invoice gains a check summary written by the implementation.
 */
package com.dornemex.eas.tm.im.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.tm.common.invoicePool.ITollInvoice;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.TMSourceType;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;
import com.dornemex.eas.tm.im.upgrade.impl.TollInvoiceCheckAbsDataUpgrade;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Chosen upgrade items run through IDataUpgradeTrace.executeUpgrade → doDataUpgrade → their upgrade/impl class;
 *  an item done already and not repeatable is refused. */
class DataUpgradeTraceTest
{
    @Test
    void upgradeRunsItsImplementationOnceUnlessRepeatable() throws Exception
    {
        TollInvoiceInfo toll = new TollInvoiceInfo();
        toll.setNumber("TOLL-UPG-1");
        toll.setInvoiceNo("36001");
        toll.setInvoiceType(TMInvoiceType.INVOICETYPE_TOLL);
        toll.setTotalAmount(new BigDecimal("12.00"));
        toll.setSourceType(TMSourceType.PWYDOWNLOAD);
        toll.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        ITollInvoice tolls = TollInvoiceFactory.getRemoteInstance();
        // The key returned by addnew is reused for the raw SQL update and for every later read, so
        // all of them refer to the same row.
        IObjectPK tollPk = tolls.addnew(toll);
        // a toll invoice stored before check summaries existed
        DbUtil.execute(ServerBoot.getClientContext(), "update T_TM_TollInvoice set FCheckAbsID = null where FID = ?", new Object[]{tollPk.toString()});
        // This precondition gives the final assertNotNull its meaning: if a summary were already
        // present after addnew, the last check would pass without the upgrade doing anything.
        assertNull(tolls.getTollInvoiceInfo(tollPk).getCheckAbs());

        IDataUpgradeTrace traces = DataUpgradeTraceFactory.getRemoteInstance();
        String pending = traces.addnew(trace("Toll invoice check summaries", false)).toString();
        String done = traces.addnew(trace("Toll invoice check summaries (done)", true)).toString();
        // Both ids go into one call, so refusing the processed trace must not stop the pending one
        // from running.
        Map result = traces.executeUpgrade(new ArrayList(Arrays.asList(pending, done)));

        assertEquals(1, result.get("doneCount"));
        List errors = (List) result.get("errList");
        assertEquals(1, errors.size());
        // Only the prefix is pinned (the processed trace's operation name and a colon), so the
        // reason text after it may change.
        assertTrue(errors.get(0).toString().startsWith("Toll invoice check summaries (done):"), errors.toString());
        assertTrue(traces.getDataUpgradeTraceInfo(new ObjectUuidPK(pending)).isIsProcessed());
        assertNotNull(tolls.getTollInvoiceInfo(tollPk).getCheckAbs());
    }

    private static DataUpgradeTraceInfo trace(String operation, boolean processed)
    {
        DataUpgradeTraceInfo t = new DataUpgradeTraceInfo();
        t.setOperation(operation);
        t.setImplClass(TollInvoiceCheckAbsDataUpgrade.class.getName());
        t.setIsProcessed(processed);
        // isRepeat is false for both traces, so the processed flag alone decides which one is
        // refused, giving doneCount 1 and an errList of size 1.
        t.setIsRepeat(false);
        t.setSubsystem(DataUpgradeSubsystemEnum.INCOMEINVOICE);
        return t;
    }
}

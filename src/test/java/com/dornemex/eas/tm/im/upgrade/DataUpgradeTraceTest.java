/*
 * Checks that data upgrade traces run their implementation class through executeUpgrade. The first
 * test stores a toll invoice and clears its check summary with raw SQL. It then submits two traces
 * of the same toll upgrade, one pending and one already processed, and expects one success, one
 * error for the processed trace, and a filled check summary. The second test runs the invoice
 * period upgrade, through run, over a query narrowed by a define config. run and trace build the
 * trace records: every trace is made not repeatable and belongs to the INCOMEINVOICE subsystem.
 */
package com.dornemex.eas.tm.im.upgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.common.invoicePool.ITollInvoice;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.TMSourceType;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.MakeInvoiceTypeEnum;
import com.dornemex.eas.tm.im.upgrade.impl.MakeInvoiceBizYearMonthDataUpgrade;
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
        // addnew stores the invoice and returns its key, which the raw update below and both
        // getTollInvoiceInfo reads depend on.
        IObjectPK tollPk = tolls.addnew(toll);
        // a toll invoice stored before check summaries existed
        DbUtil.execute(ServerBoot.getClientContext(), "update T_TM_TollInvoice set FCheckAbsID = null where FID = ?", new Object[]{tollPk.toString()});
        // Confirms the precondition, so the closing assertNotNull can only pass if the upgrade
        // filled the summary.
        assertNull(tolls.getTollInvoiceInfo(tollPk).getCheckAbs());

        IDataUpgradeTrace traces = DataUpgradeTraceFactory.getRemoteInstance();
        String pending = traces.addnew(trace("Toll invoice check summaries", false)).toString();
        String done = traces.addnew(trace("Toll invoice check summaries (done)", true)).toString();
        // The ids are passed in the order pending then done. The result map is read under the keys
        // doneCount and errList.
        Map result = traces.executeUpgrade(new ArrayList(Arrays.asList(pending, done)));

        assertEquals(1, result.get("doneCount"));
        List errors = (List) result.get("errList");
        assertEquals(1, errors.size());
        // Each error message begins with the refused trace's operation name and a colon. The whole
        // list is shown if the assertion fails.
        assertTrue(errors.get(0).toString().startsWith("Toll invoice check summaries (done):"), errors.toString());
        // The pending trace must be marked processed after a successful run.
        assertTrue(traces.getDataUpgradeTraceInfo(new ObjectUuidPK(pending)).isIsProcessed());
        assertNotNull(tolls.getTollInvoiceInfo(tollPk).getCheckAbs());
    }

    /** An invoice made from an invoice request of 2026/3 and from a vehicle invoice request takes the request's period. */
    @Test
    void invoicePeriodComesFromTheSourceThatHasOne() throws Exception
    {
        MakeInvoiceReqInfo req = new MakeInvoiceReqInfo();
        req.setNumber("REQ-UPG-27");
        req.setBizYear(2026);
        req.setBizMonth(3);
        String reqId = MakeInvoiceReqFactory.getRemoteInstance().addnew(req).toString();
        MakeInvoiceInfo invoice = new MakeInvoiceInfo();
        invoice.setNumber("MI-UPG-27");
        invoice.setInvoiceDate(java.sql.Date.valueOf("2026-03-20"));
        String invoiceId = MakeInvoiceFactory.getRemoteInstance().addnew(invoice).toString();
        // Inserts two relation rows in one multi-row VALUES statement, both pointing at the same
        // invoice. The first links the stored request with source type 'AC368D2D'. The second
        // links a freshly created id of type 'B4E229F6' that has no stored record, so only the
        // request can supply a period.
        DbUtil.execute(ServerBoot.getClientContext(), "insert into T_IM_MakeInvoiceRelation (FID, FSrcBosType, FBizBillID, FInvoiceBillID) values"
            + " ('UPG27-1', 'AC368D2D', ?, ?), ('UPG27-2', 'B4E229F6', ?, ?)", new Object[]{reqId, invoiceId, BOSUuid.create("B4E229F6").toString(), invoiceId});

        // The define config narrows the MakeInvoiceQuery rows to this invoice, so exactly one row
        // is expected to be upgraded.
        assertEquals(1, run(MakeInvoiceBizYearMonthDataUpgrade.class, "com.dornemex.eas.tm.im.app.MakeInvoiceQuery", "number = 'MI-UPG-27'").get("doneCount"));
        MakeInvoiceInfo upgraded = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new ObjectUuidPK(invoiceId));
        assertEquals(2026, upgraded.getBizYear());
        assertEquals(3, upgraded.getBizMonth());
        // Besides year 2026 and month 3, the invoice dated 2026-03-20 is expected to get the
        // CurrentPeriodSale type.
        assertEquals(MakeInvoiceTypeEnum.CurrentPeriodSale, upgraded.getMakeInvoiceType());
    }

    /** Runs a new, not yet processed trace of the upgrade over the query's rows that the define config picks. */
    private static Map run(Class upgrade, String query, String defineConfig) throws Exception
    {
        // Starts from the common trace, then replaces its toll implementation class with the given
        // upgrade class. The operation name becomes the class's simple name.
        DataUpgradeTraceInfo t = trace(upgrade.getSimpleName(), false);
        t.setImplClass(upgrade.getName());
        t.setQuery(query);
        t.setDefineConfig(defineConfig);
        IDataUpgradeTrace traces = DataUpgradeTraceFactory.getRemoteInstance();
        // addnew returns the new trace's key, and its string form is the id that executeUpgrade
        // takes.
        return traces.executeUpgrade(new ArrayList(Arrays.asList(traces.addnew(t).toString())));
    }

    /**
     * The processed flag decides whether executeUpgrade runs this trace or refuses it, because
     * repeat is always switched off here.
     */
    private static DataUpgradeTraceInfo trace(String operation, boolean processed)
    {
        DataUpgradeTraceInfo t = new DataUpgradeTraceInfo();
        t.setOperation(operation);
        t.setImplClass(TollInvoiceCheckAbsDataUpgrade.class.getName());
        t.setIsProcessed(processed);
        t.setIsRepeat(false);
        t.setSubsystem(DataUpgradeSubsystemEnum.INCOMEINVOICE);
        return t;
    }
}

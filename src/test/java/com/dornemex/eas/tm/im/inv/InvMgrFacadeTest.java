/*
 * Covers the invoice stock services. It batch-audits paper-invoice receipts through
 * operationDispatch, refuses a receipt whose number range falls inside an allocated one, checks
 * which stock records may be updated, and recounts a stock alarm. Helpers build a receipt, a
 * receipt entry holding a code and a first and last number, and a stock record that has an unsaved
 * tax plate. Each test saves its own rows, so they share nothing but the client context's company
 * and control unit.
 */
package com.dornemex.eas.tm.im.inv;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.im.InvoiceReceiveException;
import com.dornemex.eas.tm.im.basedata.TaxPlateFactory;
import com.dornemex.eas.tm.im.basedata.TaxPlateInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Paper-invoice receipts are audited in a batch through IInvMgrFacade.operationDispatch (only submitted ones pass),
 *  only stock records in use may be updated, and a stock alarm is recounted from its stock record. */
class InvMgrFacadeTest
{
    @Test
    void batchAuditPassesOnlySubmittedReceipts() throws Exception
    {
        IInvoiceReceive receipts = InvoiceReceiveFactory.getRemoteInstance();
        // submit and save give one submitted receipt and one saved receipt to send to the batch
        // audit.
        String submitted = receipts.submit(receipt("IR-1")).toString();
        String saved = receipts.save(receipt("IR-2")).toString();

        // The map names the id list, the bill's BOS type, the method to run and that method's
        // parameter types; the result reports counts under "sucCount" and "errCount".
        Map params = new HashMap();
        params.put("idList", new java.util.ArrayList(Arrays.asList(submitted, saved)));
        params.put("bosType", new InvoiceReceiveInfo().getBOSType().toString());
        params.put("methodName", "audit");
        params.put("paramsTypes", new Class[]{IObjectPK.class});
        Map result = InvMgrFacadeFactory.getRemoteInstance().operationDispatch(params);

        // Only the submitted receipt passes the audit; the saved one counts as an error and keeps
        // status SAVE.
        assertEquals(1, result.get("sucCount"));
        assertEquals(1, result.get("errCount"));
        assertEquals(InvoiceReceiveStatusEnum.AUDITED, receipts.getInvoiceReceiveInfo(new ObjectUuidPK(submitted)).getStatus());
        assertEquals(InvoiceReceiveStatusEnum.SAVE, receipts.getInvoiceReceiveInfo(new ObjectUuidPK(saved)).getStatus());
    }

    @Test
    void allocatingARangeInsideAnotherReceiptsRangeIsRefused() throws Exception
    {
        IInvoiceReceive receipts = InvoiceReceiveFactory.getRemoteInstance();
        InvoiceReceiveInfo wide = receipt("IR-3");
        wide.setIsReturn(false);
        // The first receipt covers numbers 101 to 200 of one code and is allocated before the
        // second one is tried.
        wide.getEntry().add(receiptEntry("3300IR3", "00000101", "00000200"));
        IObjectPK widePk = receipts.save(wide);
        receipts.receiveAllocate(widePk, receipts.getInvoiceReceiveInfo(widePk));

        InvoiceReceiveInfo inner = receipt("IR-4");
        // Numbers 120 to 150 of the same code lie inside the allocated range, so allocating them
        // must throw InvoiceReceiveException.
        inner.getEntry().add(receiptEntry("3300IR3", "00000120", "00000150"));
        IObjectPK innerPk = receipts.save(inner);
        assertThrows(InvoiceReceiveException.class, () -> receipts.receiveAllocate(innerPk, receipts.getInvoiceReceiveInfo(innerPk)));
    }

    @Test
    void onlyStockInUseMayBeUpdated() throws Exception
    {
        IInvoiceInvMgr stock = InvoiceInvMgrFactory.getRemoteInstance();
        String using = stock.addnew(stockRecord("INV-1", InvoiceInvMgrStatus.USING)).toString();
        String forbidden = stock.addnew(stockRecord("INV-2", InvoiceInvMgrStatus.FORBIDDEN)).toString();

        // The result lists updatable ids under "ids" and messages under "errMsg"; each message
        // starts with the record number and a colon.
        Map result = InvMgrFacadeFactory.getRemoteInstance().checkUpdateInvMgr(new HashSet(Arrays.asList(using, forbidden)));
        assertEquals(Arrays.asList(using), result.get("ids"));
        List errors = (List) result.get("errMsg");
        assertEquals(1, errors.size());
        assertEquals(true, errors.get(0).toString().startsWith("INV-2:"), errors.toString());
    }

    @Test
    void alarmIsRecountedPerInvoiceTypeFromItsStock() throws Exception
    {
        InvoiceInvMgrInfo record = stockRecord("INV-3", InvoiceInvMgrStatus.USING);
        // The tax plate is saved before the stock record that points at it.
        TaxPlateFactory.getRemoteInstance().addnew(record.getTaxPlate());
        // Trace: two special entries sum to 150 quantity, 110 remaining and 40 used, and the
        // single common entry stays 20/5/15.
        record.getEntry().add(stockEntry(OutputInvoiceType.OUTPUT_SPECIAL, 100, 60, 40));
        record.getEntry().add(stockEntry(OutputInvoiceType.OUTPUT_SPECIAL, 50, 50, 0));
        record.getEntry().add(stockEntry(OutputInvoiceType.OUTPUT_COMMON, 20, 5, 15));
        InvoiceInvMgrFactory.getRemoteInstance().addnew(record);

        InvoiceAlarmInfo alarm = new InvoiceAlarmInfo();
        alarm.setInvoiceInvMgr(record);
        alarm.setTaxPlate(record.getTaxPlate());
        alarm.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        IInvoiceAlarm alarms = InvoiceAlarmFactory.getRemoteInstance();
        // reCalculate works on the saved alarm, so it runs after save, with the key that save
        // returned.
        IObjectPK pk = alarms.save(alarm);
        alarms.reCalculate(pk);

        // A TreeMap sorts the keys by type name, so the order of toString matches the expected
        // text.
        Map<String, String> counts = new java.util.TreeMap<String, String>();
        for (Object o : alarms.getInvoiceAlarmInfo(pk).getEntry()) {
            InvoiceAlarmEntryInfo e = (InvoiceAlarmEntryInfo) o;
            counts.put(e.getInvoiceType().getName(), e.getQuantity() + "/" + e.getRemainderQty() + "/" + e.getUsedQty());
        }
        assertEquals("{OUTPUT_COMMON=20/5/15, OUTPUT_SPECIAL=150/110/40}", counts.toString());
    }

    private static InvoiceInvMgrEntryInfo stockEntry(OutputInvoiceType type, int quantity, int remainder, int used)
    {
        InvoiceInvMgrEntryInfo e = new InvoiceInvMgrEntryInfo();
        e.setInvoiceType(type);
        e.setQuantity(quantity);
        e.setRemainderQty(remainder);
        e.setUsedQty(used);
        return e;
    }

    /**
     * Builds a receipt with its id made in advance from its own BOS type, status SAVE and a
     * receive quantity of 10.
     */
    private static InvoiceReceiveInfo receipt(String number)
    {
        InvoiceReceiveInfo r = new InvoiceReceiveInfo();
        r.setId(BOSUuid.create(r.getBOSType()));
        r.setNumber(number);
        r.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        r.setServiceType(InvoiceReceiveEunm.RECEIVE);
        r.setStatus(InvoiceReceiveStatusEnum.SAVE);
        r.setReceiveQty(10);
        return r;
    }

    private static InvoiceReceiveEntryInfo receiptEntry(String code, String first, String last)
    {
        InvoiceReceiveEntryInfo e = new InvoiceReceiveEntryInfo();
        e.setInvoiceCode(code);
        e.setFirstNumber(first);
        e.setLastNumber(last);
        return e;
    }

    /**
     * Builds a stock record with a fixed tax number and a new tax plate that has an id; only the
     * alarm test saves that plate.
     */
    private static InvoiceInvMgrInfo stockRecord(String number, InvoiceInvMgrStatus status)
    {
        InvoiceInvMgrInfo s = new InvoiceInvMgrInfo();
        s.setNumber(number);
        s.setTaxNumber("91330100MA2TEST01X");
        s.setStatus(status);
        TaxPlateInfo plate = new TaxPlateInfo();
        plate.setId(BOSUuid.create(plate.getBOSType()));
        s.setTaxPlate(plate);
        return s;
    }
}

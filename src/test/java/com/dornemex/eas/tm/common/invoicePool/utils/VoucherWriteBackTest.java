/*
 * Checks how voucher data reaches pool invoices. InvoicePoolService.updateVoucherInfo writes a
 * voucher's number and id onto a machine invoice related to the same business bill.
 * batchReverseSave on a toll invoice records, as that invoice's own voucher, the voucher it is
 * related to. billWithVoucher sets up the shared state: a machine invoice with blank voucher
 * fields, a saved voucher, and two T_BOT_Relation rows inserted by SQL from one bill id to each of
 * them. voucher builds both the saved voucher and the changed copy passed in the replacement test.
 */
package com.dornemex.eas.tm.common.invoicePool.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.metadata.bot.BOTRelationCollection;
import com.dornemex.bos.metadata.bot.BOTRelationInfo;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.botp.BOTBillOperStateEnum;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.assistant.VoucherTypeInfo;
import com.dornemex.eas.fi.gl.VoucherCollection;
import com.dornemex.eas.fi.gl.VoucherFactory;
import com.dornemex.eas.fi.gl.VoucherInfo;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** The voucher of a business bill is written back to the pool invoices the bill is related to; a voucher made from a toll invoice is written back to it. */
class VoucherWriteBackTest
{
    @Test
    void billVoucherIsWrittenToItsInvoices() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        String bill = "bizbill-vw-1";
        // Key "1" keeps this test's relation ids apart from the other tests that use the same
        // helper.
        IObjectPK[] pks = billWithVoucher(ctx, bill, "1", "00044444", "V-0007");
        IObjectPK invoicePK = pks[0];
        IObjectPK voucherPK = pks[1];

        // An empty collection is passed, so the number and id asserted below can only come from
        // the voucher related to the bill.
        InvoicePoolService.updateVoucherInfo(ctx, bill, new VoucherCollection(), "update");

        MachineInvoiceInfo updated = MachineInvoiceFactory.getRemoteInstance().getMachineInvoiceInfo(invoicePK);
        assertEquals("V-0007", updated.getVoucherNumber());
        assertEquals(voucherPK.toString(), updated.getVoucherID());
    }

    @Test
    void tollInvoiceKeepsTheVoucherMadeFromIt() throws Exception
    {
        // Only the client session is needed; every call below goes through remote factories.
        ServerBoot.getClientContext();
        TollInvoiceInfo invoice = new TollInvoiceInfo();
        invoice.setNumber("VW-TOLL-1");
        invoice.setInvoiceNo("00055555");
        invoice.setInvoiceType(TMInvoiceType.INVOICETYPE_TOLL);
        IObjectPK invoicePK = TollInvoiceFactory.getRemoteInstance().addnew(invoice);
        VoucherInfo voucher = new VoucherInfo();
        voucher.setNumber("V-0008");
        VoucherTypeInfo type = new VoucherTypeInfo();
        // The toll test's voucher has a type but no period or booked date, unlike the helper's
        // voucher.
        type.setId(BOSUuid.create("F1A0C305"));
        voucher.setVoucherType(type);
        IObjectPK voucherPK = VoucherFactory.getRemoteInstance().addnew(voucher);
        // The relation from the toll invoice to the voucher is built in memory and handed to
        // batchReverseSave rather than inserted by SQL.
        BOTRelationInfo relation = new BOTRelationInfo();
        relation.setSrcEntityID("0329A272");
        relation.setSrcObjectID(invoicePK.toString());
        relation.setDestEntityID("2652E01E");
        relation.setDestObjectID(voucherPK.toString());
        BOTRelationCollection relations = new BOTRelationCollection();
        relations.add(relation);

        // The save is called for the one invoice key, with ADDNEW as the operation state and the
        // relation collection.
        TollInvoiceFactory.getRemoteInstance().batchReverseSave(new IObjectPK[] {invoicePK}, null, BOTBillOperStateEnum.ADDNEW, relations);

        TollInvoiceInfo updated = TollInvoiceFactory.getRemoteInstance().getTollInvoiceInfo(invoicePK);
        // The flag, number, id and type all come from the one related voucher.
        assertTrue(updated.isFiVouchered());
        assertEquals("V-0008", updated.getOwnVoucherNumber());
        assertEquals(voucherPK.toString(), updated.getOwnVoucher().getId().toString());
        assertEquals(type.getId(), updated.getOwnVoucherType().getId());
    }

    @Test
    void changedBillVoucherReplacesTheStoredOne() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        String bill = "bizbill-vw-3";
        // Key "3" and its own invoice number keep this bill's rows apart from the first test's
        // rows.
        IObjectPK[] pks = billWithVoucher(ctx, bill, "3", "00044446", "V-0009");
        VoucherInfo changed = voucher("V-0009-R");
        // The changed voucher keeps the stored voucher's id but has a new number, so the passed
        // collection decides which number is written.
        changed.setId(BOSUuid.read(pks[1].toString()));
        VoucherCollection vouchers = new VoucherCollection();
        vouchers.add(changed);

        InvoicePoolService.updateVoucherInfo(ctx, bill, vouchers, "update");

        // The invoice shows the number from the passed voucher, V-0009-R, not the V-0009 that was
        // saved.
        assertEquals("V-0009-R", MachineInvoiceFactory.getRemoteInstance().getMachineInvoiceInfo(pks[0]).getVoucherNumber());
    }

    /** A machine invoice and a voucher, both related to the business bill; gives their keys. */
    private static IObjectPK[] billWithVoucher(Context ctx, String bill, String key, String invoiceNo, String voucherNumber) throws Exception
    {
        MachineInvoiceInfo invoice = new MachineInvoiceInfo();
        invoice.setNumber("VW-" + key);
        invoice.setInvoiceNo(invoiceNo);
        invoice.setInvoiceType(TMInvoiceType.INVOICETYPE_MACHINE);
        invoice.setCompany(ContextUtil.getCurrentFIUnit(ctx));
        // Blank voucher fields mean the assertions see only what the write-back put there.
        invoice.setVoucherNumber("");
        invoice.setVoucherID("");
        IObjectPK invoicePK = MachineInvoiceFactory.getRemoteInstance().addnew(invoice);

        IObjectPK voucherPK = VoucherFactory.getRemoteInstance().addnew(voucher(voucherNumber));

        // Both relation rows use the same source entity and bill id; they differ in destination
        // entity and object, and each relation id is built from key.
        DbUtil.execute(ctx, "insert into T_BOT_Relation (FID, FSrcEntityID, FSrcObjectID, FDestEntityID, FDestObjectID, FisEffected, FType) values (?, ?, ?, ?, ?, 1, 0)",
                new Object[] { "rel-vw-" + key + "-invoice", "11223344", bill, "0BA9EFE6", invoicePK.toString() });
        DbUtil.execute(ctx, "insert into T_BOT_Relation (FID, FSrcEntityID, FSrcObjectID, FDestEntityID, FDestObjectID, FisEffected, FType) values (?, ?, ?, ?, ?, 1, 0)",
                new Object[] { "rel-vw-" + key + "-voucher", "11223344", bill, "2652E01E", voucherPK.toString() });
        return new IObjectPK[] { invoicePK, voucherPK };
    }

    /** A booked voucher with its period and type. */
    private static VoucherInfo voucher(String number)
    {
        VoucherInfo voucher = new VoucherInfo();
        voucher.setNumber(number);
        // Booked with the current time.
        voucher.setBookedDate(new java.util.Date());
        PeriodInfo period = new PeriodInfo();
        // The period gets a fresh id of its own type; no period record is saved here.
        period.setId(BOSUuid.create(period.getBOSType()));
        voucher.setPeriod(period);
        VoucherTypeInfo type = new VoucherTypeInfo();
        type.setId(BOSUuid.create("F1A0C305"));
        voucher.setVoucherType(type);
        return voucher;
    }
}

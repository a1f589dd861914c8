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

/** TC9: the voucher of a business bill is written back to the pool invoices the bill is related to; a voucher made from a toll invoice is written back to it. */
class VoucherWriteBackTest
{
    @Test
    void billVoucherIsWrittenToItsInvoices() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        MachineInvoiceInfo invoice = new MachineInvoiceInfo();
        invoice.setNumber("VW-1");
        invoice.setInvoiceNo("00044444");
        invoice.setInvoiceType(TMInvoiceType.INVOICETYPE_MACHINE);
        invoice.setCompany(ContextUtil.getCurrentFIUnit(ctx));
        invoice.setVoucherNumber("");
        invoice.setVoucherID("");
        IObjectPK invoicePK = MachineInvoiceFactory.getRemoteInstance().addnew(invoice);

        VoucherInfo voucher = new VoucherInfo();
        voucher.setNumber("V-0007");
        voucher.setBookedDate(new java.util.Date());
        PeriodInfo period = new PeriodInfo();
        period.setId(BOSUuid.create(period.getBOSType()));
        voucher.setPeriod(period);
        VoucherTypeInfo type = new VoucherTypeInfo();
        type.setId(BOSUuid.create("F1A0C305"));
        voucher.setVoucherType(type);
        IObjectPK voucherPK = VoucherFactory.getRemoteInstance().addnew(voucher);

        String bill = "bizbill-vw-1";
        DbUtil.execute(ctx, "insert into T_BOT_Relation (FID, FSrcEntityID, FSrcObjectID, FDestEntityID, FDestObjectID, FisEffected, FType) values (?, ?, ?, ?, ?, 1, 0)",
                new Object[] { "rel-vw-1", "11223344", bill, "0BA9EFE6", invoicePK.toString() });
        DbUtil.execute(ctx, "insert into T_BOT_Relation (FID, FSrcEntityID, FSrcObjectID, FDestEntityID, FDestObjectID, FisEffected, FType) values (?, ?, ?, ?, ?, 1, 0)",
                new Object[] { "rel-vw-2", "11223344", bill, "2652E01E", voucherPK.toString() });

        InvoicePoolService.updateVoucherInfo(ctx, bill, new VoucherCollection(), "update");

        MachineInvoiceInfo updated = MachineInvoiceFactory.getRemoteInstance().getMachineInvoiceInfo(invoicePK);
        assertEquals("V-0007", updated.getVoucherNumber());
        assertEquals(voucherPK.toString(), updated.getVoucherID());
    }

    @Test
    void tollInvoiceKeepsTheVoucherMadeFromIt() throws Exception
    {
        ServerBoot.getClientContext();
        TollInvoiceInfo invoice = new TollInvoiceInfo();
        invoice.setNumber("VW-TOLL-1");
        invoice.setInvoiceNo("00055555");
        invoice.setInvoiceType(TMInvoiceType.INVOICETYPE_TOLL);
        IObjectPK invoicePK = TollInvoiceFactory.getRemoteInstance().addnew(invoice);
        VoucherInfo voucher = new VoucherInfo();
        voucher.setNumber("V-0008");
        VoucherTypeInfo type = new VoucherTypeInfo();
        type.setId(BOSUuid.create("F1A0C305"));
        voucher.setVoucherType(type);
        IObjectPK voucherPK = VoucherFactory.getRemoteInstance().addnew(voucher);
        BOTRelationInfo relation = new BOTRelationInfo();
        relation.setSrcEntityID("0329A272");
        relation.setSrcObjectID(invoicePK.toString());
        relation.setDestEntityID("2652E01E");
        relation.setDestObjectID(voucherPK.toString());
        BOTRelationCollection relations = new BOTRelationCollection();
        relations.add(relation);

        TollInvoiceFactory.getRemoteInstance().batchReverseSave(new IObjectPK[] {invoicePK}, null, BOTBillOperStateEnum.ADDNEW, relations);

        TollInvoiceInfo updated = TollInvoiceFactory.getRemoteInstance().getTollInvoiceInfo(invoicePK);
        assertTrue(updated.isFiVouchered());
        assertEquals("V-0008", updated.getOwnVoucherNumber());
        assertEquals(voucherPK.toString(), updated.getOwnVoucher().getId().toString());
        assertEquals(type.getId(), updated.getOwnVoucherType().getId());
    }
}

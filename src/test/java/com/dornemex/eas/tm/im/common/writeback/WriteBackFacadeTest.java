package com.dornemex.eas.tm.im.common.writeback;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;

import org.junit.jupiter.api.Test;

/** IM23: an issued invoice writes its number and amount back to its invoice request through IWriteBackFacade and the handler
 *  of the shipped write-back definition (invoice to request); cancelling takes them out again. */
class WriteBackFacadeTest
{
    @Test
    void invoiceIsWrittenBackToItsRequest() throws Exception
    {
        IWriteBackFacade writeBack = WriteBackFacadeFactory.getRemoteInstance();
        MakeInvoiceReqInfo req = new MakeInvoiceReqInfo();
        req.setNumber("WB-REQ-1");
        req.setPriceIncludingTaxLocal(new BigDecimal("113"));
        MakeInvoiceReqEntryInfo line = new MakeInvoiceReqEntryInfo();
        line.setPriceIncludingTaxLocal(new BigDecimal("113"));
        req.getEntries().add(line);
        String reqId = MakeInvoiceReqFactory.getRemoteInstance().addnew(req).toString();

        MakeInvoiceInfo invoice = new MakeInvoiceInfo();
        invoice.setNumber("WB-INV-1");
        invoice.setInvoiceNumber("3100000001");
        invoice.setInvoiceNo("00000001");
        invoice.setInvoiceDate(new Date());
        invoice.setPriceTaxTotal(new BigDecimal("113"));
        MakeInvoiceEntryInfo item = new MakeInvoiceEntryInfo();
        item.setTaxClassificationCode("3040203000000000000");
        item.setTaxClassName("Service");
        invoice.getEntries().add(item);
        String invoiceId = MakeInvoiceFactory.getRemoteInstance().addnew(invoice).toString();
        invoice = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new ObjectUuidPK(invoiceId));

        try (Connection c = ServerBoot.getConnection();
             PreparedStatement ps = c.prepareStatement("insert into T_IM_MakeInvoiceRelation (FID, FBizBillID, FInvoiceBillID) values ('WB-R1', ?, ?)")) {
            ps.setString(1, reqId);
            ps.setString(2, invoiceId);
            ps.executeUpdate();
            c.createStatement().executeUpdate("update T_IM_MakeInvoiceReq set FAuditTime = CURRENT_TIMESTAMP");
        }

        writeBack.dispose("make", invoice);
        assertEquals("3100000001|113.00|1", requestState(reqId));
        writeBack.dispose("cancel", invoice);
        assertEquals("|0.00|0", requestState(reqId));
    }

    /** An invoice made from an AR other bill writes its number, amount, date and flag back to that bill (Invoice2ArDisposer); cancelling clears them. */
    @Test
    void invoiceIsWrittenBackToItsArBill() throws Exception
    {
        String arId = com.dornemex.bos.util.BOSUuid.create("FC910EF3").toString();
        MakeInvoiceInfo invoice = new MakeInvoiceInfo();
        invoice.setNumber("WB-INV-2");
        invoice.setInvoiceNumber("3100000002");
        invoice.setInvoiceNo("00000002");
        invoice.setInvoiceDate(new Date());
        invoice.setPriceTaxTotal(new BigDecimal("50"));
        String invoiceId = MakeInvoiceFactory.getRemoteInstance().addnew(invoice).toString();
        invoice = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new ObjectUuidPK(invoiceId));
        try (Connection c = ServerBoot.getConnection();
             PreparedStatement ar = c.prepareStatement("insert into T_AR_OtherBill (FID, FNumber, FAmountLocal, FAuditDate) values (?, 'WB-AR-1', 50, CURRENT_TIMESTAMP)");
             PreparedStatement rel = c.prepareStatement("insert into T_IM_MakeInvoiceRelation (FID, FBizBillID, FInvoiceBillID) values ('WB-R2', ?, ?)")) {
            ar.setString(1, arId);
            ar.executeUpdate();
            rel.setString(1, arId);
            rel.setString(2, invoiceId);
            rel.executeUpdate();
        }

        IWriteBackFacade writeBack = WriteBackFacadeFactory.getRemoteInstance();
        writeBack.dispose("make", invoice);
        assertEquals("00000002|50.00|1|true", arState(arId));
        writeBack.dispose("cancel", invoice);
        assertEquals("|0.00|0|false", arState(arId));
    }

    private static String arState(String arId) throws Exception
    {
        try (Connection c = ServerBoot.getConnection();
             PreparedStatement ps = c.prepareStatement("select FInvoiceNo, FInvoicedAmt, FIsInvoiced, FInvoiceDate from T_AR_OtherBill where FID = ?")) {
            ps.setString(1, arId);
            ResultSet rs = ps.executeQuery();
            rs.next();
            return (rs.getString(1) == null ? "" : rs.getString(1)) + "|" + rs.getBigDecimal(2).setScale(2) + "|" + rs.getInt(3) + "|" + (rs.getTimestamp(4) != null);
        }
    }

    private static String requestState(String reqId) throws Exception
    {
        try (Connection c = ServerBoot.getConnection();
             PreparedStatement ps = c.prepareStatement("select FInvoiceCode, FInvoicedAmt, FIsInvoiced from T_IM_MakeInvoiceReq where FID = ?")) {
            ps.setString(1, reqId);
            ResultSet rs = ps.executeQuery();
            rs.next();
            return (rs.getString(1) == null ? "" : rs.getString(1)) + "|" + rs.getBigDecimal(2).setScale(2) + "|" + rs.getInt(3);
        }
    }
}

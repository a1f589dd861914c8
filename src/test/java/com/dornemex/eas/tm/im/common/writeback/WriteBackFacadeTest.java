/*
 * Checks the write-back of issued invoices to their source bills on a running server. Each test
 * stores the source bill and the invoice, inserts the link rows into T_IM_MakeInvoiceRelation (and
 * for the used-car case its entry table) by JDBC, calls dispose with make or cancel, and reads the
 * source bill's invoiced columns back by SQL. The helpers arState and requestState join those
 * columns into one pipe-separated string, so each assertion compares the whole written state at
 * once. The last test calls the handler factory directly to see that a request without a runnable
 * handler throws.
 */
package com.dornemex.eas.tm.im.common.writeback;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.eas.tm.im.IUsedCarInvoiceReq;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqFactory;
import com.dornemex.eas.tm.im.UsedCarInvoiceReqInfo;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFactory;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceInfo;
import com.dornemex.eas.tm.im.basedata.SalerEnterpriseType;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;

import org.junit.jupiter.api.Test;

/** An issued invoice writes its number and amount back to its invoice request through IWriteBackFacade and the handler
 *  of the shipped write-back definition (invoice to request); cancelling takes them out again. */
class WriteBackFacadeTest
{
    @Test
    void invoiceIsWrittenBackToItsRequest() throws Exception
    {
        IWriteBackFacade writeBack = WriteBackFacadeFactory.getRemoteInstance();
        MakeInvoiceReqInfo req = new MakeInvoiceReqInfo();
        req.setNumber("WB-REQ-1");
        // The request and its single line carry 113, the same figure as the invoice's price-tax
        // total, so the written-back amount reads as 113.00.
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
        // The invoice is read back after addnew, so dispose gets the stored record with its id and
        // entries.
        invoice = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new ObjectUuidPK(invoiceId));

        // The relation row is the only link between request and invoice in this test, so it must
        // be in place before dispose runs.
        try (Connection c = ServerBoot.getConnection();
             PreparedStatement ps = c.prepareStatement("insert into T_IM_MakeInvoiceRelation (FID, FBizBillID, FInvoiceBillID) values ('WB-R1', ?, ?)")) {
            ps.setString(1, reqId);
            ps.setString(2, invoiceId);
            ps.executeUpdate();
            // Sets an audit time on every row of the request table, this request's included,
            // before the write-back runs.
            c.createStatement().executeUpdate("update T_IM_MakeInvoiceReq set FAuditTime = CURRENT_TIMESTAMP");
        }

        writeBack.dispose("make", invoice);
        // After make the request holds invoice code 3100000001, 113.00 invoiced and flag 1; after
        // cancel the code is null (read as an empty string), the amount is 0.00 and the flag is 0.
        assertEquals("3100000001|113.00|1", requestState(reqId));
        writeBack.dispose("cancel", invoice);
        assertEquals("|0.00|0", requestState(reqId));
    }

    /** An invoice made from an AR other bill writes its number, amount, date and flag back to that bill (Invoice2ArDisposer); cancelling clears them. */
    @Test
    void invoiceIsWrittenBackToItsArBill() throws Exception
    {
        // Only an id is made here; the AR bill row is inserted by SQL below under that id with
        // number WB-AR-1, local amount 50 and an audit date.
        String arId = com.dornemex.bos.util.BOSUuid.create("FC910EF3").toString();
        MakeInvoiceInfo invoice = new MakeInvoiceInfo();
        invoice.setNumber("WB-INV-2");
        invoice.setInvoiceNumber("3100000002");
        invoice.setInvoiceNo("00000002");
        invoice.setInvoiceDate(new Date());
        invoice.setPriceTaxTotal(new BigDecimal("50"));
        String invoiceId = MakeInvoiceFactory.getRemoteInstance().addnew(invoice).toString();
        invoice = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new ObjectUuidPK(invoiceId));
        // The AR bill and the relation linking it to the invoice are both inserted on one
        // connection before dispose.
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
        // For the AR bill the helper reads the invoice No rather than the code: 00000002, 50.00
        // invoiced, flag 1 and a date set after make, then no number, 0.00, flag 0 and no date
        // after cancel.
        assertEquals("00000002|50.00|1|true", arState(arId));
        writeBack.dispose("cancel", invoice);
        assertEquals("|0.00|0|false", arState(arId));
    }

    /** A used-car invoice made from a used-car request whose line comes from an AR other bill writes its code, number, amount, date
     *  and flag to that bill's used-car columns (UsedCarInvoice2InvoiceReqDisposer, the AR bill found in the column catalogue). */
    @Test
    void usedCarInvoiceIsWrittenBackToTheArBillOfItsRequest() throws Exception
    {
        String arId = com.dornemex.bos.util.BOSUuid.create("FC910EF3").toString();
        String arEntryId = com.dornemex.bos.util.BOSUuid.create("8FB1BE2E").toString();
        // The AR bill and one entry row under it are inserted, so the request line below can name
        // that entry as its source through setSourceBillEntryId.
        try (Connection c = ServerBoot.getConnection();
             PreparedStatement ar = c.prepareStatement("insert into T_AR_OtherBill (FID, FNumber, FAmountLocal, FAuditDate) values (?, 'WB-AR-3', 50250, CURRENT_TIMESTAMP)");
             PreparedStatement entry = c.prepareStatement("insert into T_AR_OtherBillEntry (FID, FParentID) values (?, ?)")) {
            ar.setString(1, arId);
            ar.executeUpdate();
            entry.setString(1, arEntryId);
            entry.setString(2, arId);
            entry.executeUpdate();
        }
        IUsedCarInvoiceReq reqs = UsedCarInvoiceReqFactory.getRemoteInstance();
        UsedCarInvoiceReqInfo req = new UsedCarInvoiceReqInfo();
        req.setNumber("WB-UREQ-1");
        req.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        req.setBizDate(new Date());
        req.setSalerEnterpriseType(SalerEnterpriseType.SecondHandCarMarket);
        req.setBuyerName("Li Si");
        req.setBuyerCardNo("440301198802021234");
        req.setBuyerAddress("Futian, Shenzhen");
        req.setBuyerPhoneNumber("0755-1234567");
        UsedCarInvoiceReqEntryInfo line = new UsedCarInvoiceReqEntryInfo();
        line.setLicensePlateNumber("B-54322");
        line.setRegistrationNumber("REG-779");
        line.setVehicleType("Sedan");
        line.setVehicleIdentificationCode("LVIN0000000000023");
        line.setFacPlateModel("Acme X2");
        line.setTransferInVehilceManager("Shenzhen VMO");
        line.setPriceExcludingTax(new BigDecimal("50000"));
        // Read as a percentage, the rate gives 50000 × 0.5 / 100 = 250 tax, and 50000 + 250 =
        // 50250 matches the AR bill amount and the invoice total.
        line.setTaxRate(new BigDecimal("0.5"));
        line.setTax(new BigDecimal("250"));
        line.setPriceIncludingTax(new BigDecimal("50250"));
        line.setTaxClassificationCode("1090305010000000000");
        line.setSourceBillEntryId(arEntryId);
        req.getEntries().add(line);
        // The request is saved, submitted and audited in that order, each step reading the stored
        // record again, so it is audited before the invoice is linked to it.
        IObjectPK reqPk = reqs.save(req);
        reqs.submit(reqs.getUsedCarInvoiceReqInfo(reqPk));
        reqs.audit(reqPk, reqs.getUsedCarInvoiceReqInfo(reqPk));
        // The request line's id exists only after saving; the relation entry row names it as the
        // source entry.
        String reqEntryId = reqs.getUsedCarInvoiceReqInfo(reqPk).getEntries().get(0).getId().toString();

        UsedCarMakeInvoiceInfo invoice = new UsedCarMakeInvoiceInfo();
        invoice.setNumber("WB-UINV-1");
        invoice.setInvoiceNumber("244031900111");
        invoice.setInvoiceNo("00023456");
        invoice.setInvoiceDate(new Date());
        invoice.setPriceTaxTotal(new BigDecimal("50250"));
        String invoiceId = UsedCarMakeInvoiceFactory.getRemoteInstance().addnew(invoice).toString();
        invoice = UsedCarMakeInvoiceFactory.getRemoteInstance().getUsedCarMakeInvoiceInfo(new ObjectUuidPK(invoiceId));
        // The relation row links request to invoice and its entry row links the request line to
        // the invoice; together with the line's source entry this leads from the invoice to the AR
        // bill's entry.
        try (Connection c = ServerBoot.getConnection();
             PreparedStatement rel = c.prepareStatement("insert into T_IM_MakeInvoiceRelation (FID, FBizBillID, FInvoiceBillID) values ('WB-R3', ?, ?)");
             PreparedStatement relEntry = c.prepareStatement("insert into T_IM_MakeInvoiceRelationEntry (FID, FParentID, FSrcEntryID, FDestObjectID) values ('WB-RE3', 'WB-R3', ?, ?)")) {
            rel.setString(1, reqPk.toString());
            rel.setString(2, invoiceId);
            rel.executeUpdate();
            relEntry.setString(1, reqEntryId);
            relEntry.setString(2, invoiceId);
            relEntry.executeUpdate();
        }

        // Only make is checked here; no cancel follows.
        WriteBackFacadeFactory.getRemoteInstance().dispose("make", invoice);
        try (Connection c = ServerBoot.getConnection();
             PreparedStatement ps = c.prepareStatement("select FUsedCarInvoiceCode, FUsedCarNumber, FUsedCarIssuedInvoiceAmount, FIsUsedCarInvoiceIssued, FUsedCarInvoiceDate from T_AR_OtherBill where FID = ?")) {
            ps.setString(1, arId);
            ResultSet rs = ps.executeQuery();
            rs.next();
            // Expects code 244031900111, number 00023456, amount 50250 read as an int, the issued
            // flag 1 and a non-null invoice date in the AR bill's used-car columns.
            assertEquals("244031900111|00023456|50250|1|true", rs.getString(1) + "|" + rs.getString(2) + "|" + rs.getInt(3) + "|" + rs.getInt(4) + "|" + (rs.getTimestamp(5) != null));
        }
    }

    /** A request whose write-back handler cannot be run reports the failure instead of returning as if written back. */
    @Test
    void requestWriteBackWithoutItsHandlerFails() throws Exception
    {
        // No AR bill row is inserted for this id, though the request and its line name it as
        // source and core bill.
        String arId = com.dornemex.bos.util.BOSUuid.create("FC910EF3").toString();
        MakeInvoiceReqInfo req = new MakeInvoiceReqInfo();
        req.setNumber("WB-REQ-46");
        req.setSourceBillId(arId);
        MakeInvoiceReqEntryInfo line = new MakeInvoiceReqEntryInfo();
        line.setSourceBillId(arId);
        line.setCoreBillId(arId);
        req.getEntries().add(line);
        MakeInvoiceReqFactory.getRemoteInstance().addnew(req);

        // The handler factory is called directly with the request, without the facade, and must
        // throw BOSException rather than return normally.
        assertThrows(BOSException.class,
                () -> new IMWriteBackHandlerFactory().handle(ServerBoot.getClientContext(), "make", req));
    }

    /**
     * Reads one AR other bill's invoiced columns as number|amount|flag|dateSet; a null number
     * becomes an empty string, and the amount is scaled to two places, so 50 reads as 50.00.
     */
    private static String arState(String arId) throws Exception
    {
        try (Connection c = ServerBoot.getConnection();
             PreparedStatement ps = c.prepareStatement("select FInvoiceNo, FInvoicedAmt, FIsInvoiced, FInvoiceDate from T_AR_OtherBill where FID = ?")) {
            ps.setString(1, arId);
            ResultSet rs = ps.executeQuery();
            rs.next();
            // setScale(2) with no rounding mode needs the stored amount to have at most two
            // decimals, which holds for the whole amounts written here.
            return (rs.getString(1) == null ? "" : rs.getString(1)) + "|" + rs.getBigDecimal(2).setScale(2) + "|" + rs.getInt(3) + "|" + (rs.getTimestamp(4) != null);
        }
    }

    /**
     * Reads one invoice request's code|amount|flag the same way, giving for example
     * 3100000001|113.00|1 after make.
     */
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

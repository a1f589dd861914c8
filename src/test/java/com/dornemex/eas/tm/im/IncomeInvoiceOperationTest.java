/*
 * Takes income invoices through their lifecycle on a booted server. It covers accepting, receiving
 * and returning through the facade's doOperation, plus editing, screen display, authentication
 * import, parsing of check and web-download replies, deletion, and generating AP other bills. Most
 * tests create invoices through invoice, which saves what invoiceInfo builds for the current
 * financial unit. Operations go through run, which returns the operation's result map. Results are
 * read back through the remote interface or straight from tables over JDBC.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.tm.im.common.comm.msg.parser.CheckInvoiceParser;
import com.dornemex.eas.tm.im.common.comm.msg.parser.IncomeInvoiceDownloadWebParser;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tools.datatask.core.TaskExternalException;
import com.dornemex.eas.tools.datatask.runtime.DataToken;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Income invoices are accepted, received and returned through IIncomeInvoiceFacade.doOperation and its actions, with the rules between them;
 *  an accepted one generates its AP other bill through the integration platform. */
class IncomeInvoiceOperationTest
{
    @Test
    void invoiceIsAcceptedOnceAndCancelled() throws Exception
    {
        IObjectPK pk = invoice("IN-ACC-1", "00012345");
        IIncomeInvoice invoices = IncomeInvoiceFactory.getRemoteInstance();
        // assertEquals compares objects here, so the map must hold the count as the Integer 1; a
        // Long would not be equal.
        assertEquals(1, run(IncomeInvoiceActionEnum.ACCEPTINVOICE, IncomeInvoiceActionTypeEnum.SAME, pk).get("successNum"));
        assertTrue(invoices.getIncomeInvoiceInfo(pk).isIsAccept());
        // Accepting an invoice that is already accepted counts as a failure, not as a repeated
        // success.
        assertEquals(1, run(IncomeInvoiceActionEnum.ACCEPTINVOICE, IncomeInvoiceActionTypeEnum.SAME, pk).get("failNum"));

        // The REVERSE type of the same action undoes the acceptance.
        assertEquals(1, run(IncomeInvoiceActionEnum.ACCEPTINVOICE, IncomeInvoiceActionTypeEnum.REVERSE, pk).get("successNum"));
        assertFalse(invoices.getIncomeInvoiceInfo(pk).isIsAccept());
    }

    /** An authentication import row naming a returned invoice is refused, not handed on to the wizard. */
    @Test
    void certificateImportRefusesAnInvoiceThatIsNotNormal() throws Exception
    {
        IncomeInvoiceInfo inv = invoiceInfo("IN-CERT-1", "00012349");
        // The status is set before saving, so the invoice is stored as returned from the start.
        inv.setStatus(IncomeStatusEnum.RETURN);
        IncomeInvoiceFactory.getRemoteInstance().addnew(inv);
        Hashtable row = new Hashtable();
        // Each column value is wrapped in a DataToken under its column name, and the code and
        // number match the stored invoice.
        row.put("FInvoiceCode", new DataToken("FInvoiceCode", "044031900111"));
        row.put("FInvoiceNumber", new DataToken("FInvoiceNumber", "00012349"));
        // transmit is expected to refuse the row by throwing TaskExternalException.
        assertThrows(TaskExternalException.class, () -> new CertificateInvoiceImport().transmit(row, ServerBoot.getClientContext()));
    }

    /** A stored income invoice opened on its edit screen shows its description, date, company and entry lines. */
    @Test
    void storedInvoiceIsShownOnItsScreen() throws Exception
    {
        ServerBoot.boot();
        IncomeInvoiceInfo inv = invoiceInfo("IN-SCR-1", "00012399");
        inv.setDescription("Office paper");
        IncomeInvoiceEntryInfo line = new IncomeInvoiceEntryInfo();
        line.setProductName("Paper");
        inv.getEntries().add(line);
        IObjectPK pk = IncomeInvoiceFactory.getRemoteInstance().addnew(inv);

        // The edit screen is given the invoice to open through the ID entry, which holds the key's
        // text.
        com.dornemex.eas.common.client.UIContext ctx = new com.dornemex.eas.common.client.UIContext(null);
        ctx.put("ID", pk.toString());
        // The screen is created in EDIT state through the model-dialog UI factory.
        com.dornemex.bos.ui.face.IUIObject ui = com.dornemex.bos.ui.face.UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
            .create("com.dornemex.eas.tm.im.client.IncomeInvoiceEditUI", ctx, null, com.dornemex.eas.common.client.OprtState.EDIT).getUIObject();
        assertEquals("Office paper", ((javax.swing.text.JTextComponent) MakeInvoiceLifecycleTest.field(ui, "txtDescription")).getText());
        // bizDate comes from invoiceInfo's new Date(), so the test only checks that it is not
        // null.
        assertTrue(((com.dornemex.bos.ctrl.swing.KDDatePicker) MakeInvoiceLifecycleTest.field(ui, "pkBizDate")).getValue() != null);
        // The company is the current financial unit that invoiceInfo set.
        assertTrue(((com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox) MakeInvoiceLifecycleTest.field(ui, "prmtCompany")).getValue() != null);
        com.dornemex.bos.ctrl.kdf.table.KDTable lines = (com.dornemex.bos.ctrl.kdf.table.KDTable) MakeInvoiceLifecycleTest.field(ui, "kdtEntries");
        assertEquals(1, lines.getRowCount());
        // The entry's productName must appear in the table column of the same name.
        assertEquals("Paper", lines.getRow(0).getCell("productName").getValue());
    }

    @Test
    void receivingAcceptsButAReturnedInvoiceIsNotReceived() throws Exception
    {
        IIncomeInvoice invoices = IncomeInvoiceFactory.getRemoteInstance();
        IObjectPK received = invoice("IN-REC-1", "00012346");
        // Receiving a fresh invoice succeeds, and the next two asserts show it also marks the
        // invoice as accepted.
        assertEquals(1, run(IncomeInvoiceActionEnum.RECEIVEINVOICE, IncomeInvoiceActionTypeEnum.SAME, received).get("successNum"));
        assertTrue(invoices.getIncomeInvoiceInfo(received).isIsReceive());
        assertTrue(invoices.getIncomeInvoiceInfo(received).isIsAccept());

        IObjectPK returned = invoice("IN-RET-1", "00012347");
        // Returning an invoice fails while it has not been accepted.
        assertEquals(1, run(IncomeInvoiceActionEnum.RETRUNINVOICE, IncomeInvoiceActionTypeEnum.SAME, returned).get("failNum"));
        run(IncomeInvoiceActionEnum.ACCEPTINVOICE, IncomeInvoiceActionTypeEnum.SAME, returned);
        // After acceptance, the same return succeeds.
        assertEquals(1, run(IncomeInvoiceActionEnum.RETRUNINVOICE, IncomeInvoiceActionTypeEnum.SAME, returned).get("successNum"));
        // A returned invoice can no longer be received, and isReceive stays false.
        assertEquals(1, run(IncomeInvoiceActionEnum.RECEIVEINVOICE, IncomeInvoiceActionTypeEnum.SAME, returned).get("failNum"));
        assertFalse(invoices.getIncomeInvoiceInfo(returned).isIsReceive());
    }

    @Test
    void acceptedInvoiceGeneratesAnApOtherBill() throws Exception
    {
        SupplierInfo supplier = new SupplierInfo();
        supplier.setNumber("S-IM15");
        supplier.setName("Harbour Supplies");
        SupplierFactory.getRemoteInstance().addnew(supplier);
        IIncomeInvoice invoices = IncomeInvoiceFactory.getRemoteInstance();
        // The invoice is saved first and then updated, so the sync flag, the supplier and the
        // tax-inclusive amount are all stored through update.
        IObjectPK pk = invoices.addnew(invoiceInfo("IN-AP-1", "00012348"));
        IncomeInvoiceInfo info = invoices.getIncomeInvoiceInfo(pk);
        info.setIsPurchaseSyn(true);
        info.setCurrAcctSupplier(supplier);
        info.setAmountTax(new BigDecimal("113"));
        invoices.update(pk, info);
        // The invoice is accepted before the check runs; the result of this run is not checked.
        run(IncomeInvoiceActionEnum.ACCEPTINVOICE, IncomeInvoiceActionTypeEnum.SAME, pk);

        Map param = new HashMap();
        // ids must be a list of key texts.
        param.put("ids", new ArrayList(Collections.singleton(pk.toString())));
        Map checked = invoices.checkBeforeGenApOtherBill(param);
        // Only this invoice may pass the check; if it does not, the errorMsg entry becomes the
        // assertion message.
        assertEquals(Collections.singletonList(pk.toString()), checked.get("passedIDList"), checked.get("errorMsg").toString());
        // The generation call receives the check's passedList and passedIDList back in the same
        // map.
        param.put("passedList", checked.get("passedList"));
        param.put("passedIDList", checked.get("passedIDList"));
        Map generated = invoices.genApOtherBill(param);
        // successCount and failCount are compared as Integer values.
        assertEquals(1, generated.get("successCount"), generated.toString());
        assertEquals(0, generated.get("failCount"));
        // The bill is read straight from the AP table by invoice number; try-with-resources closes
        // the result set, the statement and the connection.
        try (java.sql.Connection c = ServerBoot.getConnection();
             java.sql.PreparedStatement ps = c.prepareStatement("select FNumber, FAsstActID, FAmount from T_AP_OtherBill where FInvoiceNumber = ?")) {
            ps.setString(1, "00012348");
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                assertTrue(rs.next());
                // The message must name the generated bill's number.
                assertTrue(generated.get("msg").toString().contains(rs.getString(1)), generated.toString());
                // The supplier becomes the bill's FAsstActID, and the tax-inclusive 113 becomes
                // its FAmount.
                assertEquals(supplier.getId().toString(), rs.getString(2));
                assertEquals(0, new BigDecimal("113").compareTo(rs.getBigDecimal(3)));
            }
        }
    }

    @Test
    void updatedInvoiceNumberAndCreditNoteAreSaved() throws Exception
    {
        IIncomeInvoice invoices = IncomeInvoiceFactory.getRemoteInstance();
        IObjectPK pk = invoice("IN-UPD-1", "00012349");
        IncomeInvoiceInfo info = invoices.getIncomeInvoiceInfo(pk);
        info.setInvoiceNumber("00012350");
        // The negative amount is expected to mark the invoice as a credit note.
        info.setAmount(new BigDecimal("-100"));
        invoices.update(pk, info);

        IncomeInvoiceInfo saved = invoices.getIncomeInvoiceInfo(pk);
        // The saved number is rebuilt from the code, an underscore and the new invoice number:
        // 044031900111 + _ + 00012350.
        assertEquals("044031900111_00012350", saved.getNumber());
        assertTrue(saved.isIsCreditNote());
    }

    /** A checked invoice's line gets its tax-inclusive unit price to 10 places: 113.00 for 3 units is 37.6666666667. */
    @Test
    void checkedInvoiceLineGetsThePreciseUnitPrice() throws Exception
    {
        IObjectPK pk = invoice("IN-CHK-1", "00012349");
        Map params = new HashMap();
        params.put("billid", pk.toString());
        // The item's 100.00 amount plus 13.00 tax, over a num of 3, gives the asserted price; the
        // reply's own unitPrice of 33.33 is not the value expected.
        params.put("retInfo", "{\"data\":{\"invoiceDate\":\"20260105\",\"invoiceStatus\":\"0\",\"invoiceType\":\"4\",\"items\":[{\"unitPrice\":\"33.33\","
                + "\"taxRate\":\"13%\",\"num\":\"3\",\"detailAmount\":\"100.00\",\"taxAmount\":\"13.00\",\"unit\":\"box\",\"specModel\":\"A4\","
                + "\"goodsName\":\"Paper\",\"goodsCode\":\"\"}]}}");
        IncomeInvoiceCollection checked = new CheckInvoiceParser().parse(ServerBoot.getClientContext(), params);
        // assertEquals uses BigDecimal.equals, so the scale must be exactly 10 as well as the
        // value matching.
        assertEquals(new BigDecimal("37.6666666667"), checked.get(0).getEntries().get(0).getTaxPrice());
    }

    /** An invoice the platform's web query sends again is taken up under the stored invoice's id, not made anew. */
    @Test
    void downloadedInvoiceIsTheStoredOne() throws Exception
    {
        IObjectPK pk = invoice("IN-WEB-1", "00012371");
        Map params = new HashMap();
        // orgid is the current financial unit, the same company that invoiceInfo stores on the
        // invoice.
        params.put("orgid", ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()).getId().toString());
        // The code and number match the invoice saved above.
        params.put("retInfo", "{\"errcode\":\"0000\",\"data\":[{\"checkStatus\":\"0\",\"invoiceType\":\"4\",\"invoiceCode\":\"044031900111\","
                + "\"invoiceNo\":\"00012371\",\"invoiceStatus\":\"0\",\"type\":\"0\"}]}");
        IncomeInvoiceCollection got = new IncomeInvoiceDownloadWebParser().parse(ServerBoot.getClientContext(), params);
        // The parsed invoice must carry the stored key rather than a new id.
        assertEquals(pk.toString(), got.get(0).getId().toString());
    }

    /** An invoice issued in exchange for another one is not deleted. */
    @Test
    void exchangedInvoiceIsNotDeleted() throws Exception
    {
        IObjectPK source = invoice("IN-EXC-1", "00012372");
        IObjectPK exchanged = invoice("IN-EXC-2", "00012373");
        // The exchange relation is inserted directly: its source is the first invoice, its
        // destination the second, and its operator is exchangeInvoice.
        try (java.sql.Connection c = ServerBoot.getConnection();
             java.sql.PreparedStatement ps = c.prepareStatement("insert into T_BOT_Relation (FID, FSrcEntityID, FSrcObjectID, FDestEntityID, FDestObjectID, FOperatorID)"
                 + " values ('EXC-REL-1', '1343913D', ?, '1343913D', ?, 'exchangeInvoice')")) {
            ps.setString(1, source.toString());
            ps.setString(2, exchanged.toString());
            ps.executeUpdate();
        }
        IIncomeInvoice invoices = IncomeInvoiceFactory.getRemoteInstance();
        // Deleting the destination of that relation must throw IncomeInvoiceException, and the
        // invoice must still exist afterwards.
        assertThrows(IncomeInvoiceException.class, () -> invoices.delete(exchanged));
        assertTrue(invoices.exists(exchanged));
    }

    /**
     * Saves a new invoice built by invoiceInfo and returns its key.
     */
    private static IObjectPK invoice(String number, String invoiceNumber) throws Exception
    {
        return IncomeInvoiceFactory.getRemoteInstance().addnew(invoiceInfo(number, invoiceNumber));
    }

    /**
     * Builds an unsaved invoice with the fixed code 044031900111, amount 100, the INV_ADDNEW
     * resource type, the current financial unit and today's date; callers may change it before
     * saving.
     */
    private static IncomeInvoiceInfo invoiceInfo(String number, String invoiceNumber)
    {
        IncomeInvoiceInfo inv = new IncomeInvoiceInfo();
        inv.setNumber(number);
        inv.setInvoiceCode("044031900111");
        inv.setInvoiceNumber(invoiceNumber);
        inv.setAmount(new BigDecimal("100"));
        inv.setResourceType(InvResourceType.INV_ADDNEW);
        inv.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        inv.setBizDate(new Date());
        return inv;
    }

    /**
     * Runs one action on a set that holds only this key; the tests read successNum and failNum
     * from the returned map as counts.
     */
    private static Map run(IncomeInvoiceActionEnum action, IncomeInvoiceActionTypeEnum type, IObjectPK pk) throws Exception
    {
        ActionParam param = new ActionParam();
        param.setAction(action);
        param.setActiontype(type);
        param.setIds(new HashSet(Collections.singleton(pk.toString())));
        return IncomeInvoiceFacadeFactory.getRemoteInstance().doOperation(param).getRetMap();
    }
}

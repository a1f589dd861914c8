/*
 * Drives invoice bills through their lifecycle on the remote facade and through their list and
 * edit screens. Screens are opened from the launcher or the dialog factory, and their private
 * widgets are reached through the reflective field helper, which IncomeInvoiceOperationTest uses
 * too; the row helper finds a bill on the list table by its id. Screen errors are collected by the
 * errors extension, cleared before a cell edit and checked after it. Several tests change shared
 * state directly before the facade call that reads it: the session's caller, a bill's status
 * column and a company parameter.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

/** An invoice bill is saved, submitted and audited through IMakeInvoice and MakeInvoiceControllerBean (the company's line limit
 *  and parameters are the shipped ones); a saved bill cannot be audited; a new bill is saved from its edit screen.
 *  Bills are combined by the user's combine rule; a source bill is added to a bill. */
class MakeInvoiceLifecycleTest
{
    /**
     * Registered per test instance, it records errors the screens raise so a test can assert that
     * none came from a given screen.
     */
    @org.junit.jupiter.api.extension.RegisterExtension
    final com.dornemex.launcher.ScreenErrors errors = new com.dornemex.launcher.ScreenErrors();
    @Test
    void invoiceBillIsSavedSubmittedAndAudited() throws Exception
    {
        MakeInvoiceInfo bill = new MakeInvoiceInfo();
        bill.setNumber("MI-2026-0001");
        bill.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        bill.setApplicateDate(new Date());
        bill.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICINVOICE);
        bill.setCurrentAccountType(CurrentAccountType.CUSTOMER);
        bill.setReceiveCompany("Harbour Trading Co.");
        bill.setTaxNumber("91310000MA1FL0XX1X");
        MakeInvoiceEntryInfo line = new MakeInvoiceEntryInfo();
        line.setProduceName("Consulting service");
        line.setTaxClassificationCode("3040203000000000000");
        // The line's figures agree: 2 units at 100 net is 200, 6 percent tax on that is 12, 212 in
        // all and 106 per unit.
        line.setQuantity(new BigDecimal("2"));
        line.setPrice(new BigDecimal("106"));
        line.setNoTaxPrice(new BigDecimal("100"));
        line.setNoTaxAmt(new BigDecimal("200"));
        line.setTaxRate(new BigDecimal("0.06"));
        line.setTaxAmt(new BigDecimal("12"));
        line.setPriceTax(new BigDecimal("212"));
        line.setBillRowType(RowType.NORMAL_ROW);
        bill.getEntries().add(line);

        IMakeInvoice bills = MakeInvoiceFactory.getRemoteInstance();
        IObjectPK pk = bills.save(bill);
        // A saved bill stays in TEMPSTROE, and auditing it is refused until it has been submitted.
        assertEquals(InvoiceBillStatus.TEMPSTROE, bills.getMakeInvoiceInfo(pk).getStatus());
        assertThrows(IMException.class, () -> bills.audit(pk, bills.getMakeInvoiceInfo(pk)));

        bills.submit(bills.getMakeInvoiceInfo(pk));
        assertEquals(InvoiceBillStatus.SUBMITED, bills.getMakeInvoiceInfo(pk).getStatus());
        // Audit is reached only after submit, and each status is read back from storage.
        bills.audit(pk, bills.getMakeInvoiceInfo(pk));
        assertEquals(InvoiceBillStatus.AUDITED, bills.getMakeInvoiceInfo(pk).getStatus());
    }

    /** A new invoice bill opened from the launcher is saved by its screen's Save: its company, number and entry lines are bound. */
    @Test
    void newBillIsSavedFromItsScreen() throws Exception
    {
        com.dornemex.eas.tm.im.client.MakeInvoiceEditUI ui = (com.dornemex.eas.tm.im.client.MakeInvoiceEditUI) com.dornemex.launcher.Launcher
            .open("com.dornemex.eas.tm.im.client.MakeInvoiceEditUI", null).getUIObject();
        // kdtEntries is declared on AbstractMakeInvoiceEditUI, so it is looked up on that class
        // rather than on the runtime class.
        java.lang.reflect.Field entries = com.dornemex.eas.tm.im.client.AbstractMakeInvoiceEditUI.class.getDeclaredField("kdtEntries");
        entries.setAccessible(true);
        // A new bill's screen already holds row 0, which the test fills.
        com.dornemex.bos.ctrl.kdf.table.IRow row = ((com.dornemex.bos.ctrl.kdf.table.KDTable) entries.get(ui)).getRow(0);
        row.getCell("productName").setValue("Screen service");
        row.getCell("taxClassificationCode").setValue("3040203000000000000");
        row.getCell("quantity").setValue(BigDecimal.ONE);
        row.getCell("price").setValue(new BigDecimal("106"));
        row.getCell("taxRate").setValue(new BigDecimal("6"));
        row.getCell("priceTax").setValue(new BigDecimal("106"));

        // Save writes the bill; its id is then taken from the screen's data object to read the
        // stored bill back.
        ui.actionSave_actionPerformed(null);

        MakeInvoiceInfo saved = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new ObjectUuidPK(ui.getDataObject().get("id").toString()));
        assertEquals(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()).getId(), saved.getCompany().getId());
        assertEquals(1, saved.getEntries().size());
        assertEquals("Screen service", saved.getEntries().get(0).getProduceName());
    }

    /** Voucher on the bill list makes the selected issued bill's voucher through the voucher rule, shown in the list
     *  (fiVouchered, the voucher's number); a saved bill among the selected is refused; delete-voucher takes it away again. */
    @Test
    void voucherIsMadeAndDeletedOnTheList() throws Exception
    {
        IMakeInvoice bills = MakeInvoiceFactory.getRemoteInstance();
        IObjectPK issued = bills.save(bill("MI-V-0001"));
        IObjectPK saved = bills.save(bill("MI-V-0002"));
        // The issued bill's status is written to MAKED directly in its table, without running the
        // lifecycle, so it counts as issued while the other stays saved.
        try (java.sql.Connection c = ServerBoot.getConnection();
             java.sql.PreparedStatement ps = c.prepareStatement("update T_IM_MakeInvoice set FStatus = ? where FID = ?")) {
            ps.setString(1, InvoiceBillStatus.MAKED.getValue());
            ps.setString(2, issued.toString());
            ps.executeUpdate();
        }
        com.dornemex.eas.tm.im.client.MakeInvoiceListUI list = (com.dornemex.eas.tm.im.client.MakeInvoiceListUI) com.dornemex.launcher.Launcher
            .open("com.dornemex.eas.tm.im.client.MakeInvoiceListUI", null).getUIObject();
        com.dornemex.bos.ctrl.kdf.table.KDTable table = list.getMainTable();
        // set makes the issued bill the only selected row; select adds the saved bill to the
        // selection.
        table.getSelectManager().set(row(table, issued), 0);
        table.getSelectManager().select(row(table, saved), 0);
        // The mixed selection is refused as a whole, so the issued bill is not vouchered either.
        assertThrows(MakeInvoiceException.class, () -> list.actionVoucher_actionPerformed(null));
        assertEquals(false, bills.getMakeInvoiceInfo(issued).isFiVouchered());

        // Rows are found by id each time rather than by an index remembered from before the
        // action.
        table.getSelectManager().set(row(table, issued), 0);
        list.actionVoucher_actionPerformed(null);
        MakeInvoiceInfo vouchered = bills.getMakeInvoiceInfo(issued);
        assertEquals(true, vouchered.isFiVouchered());
        // The voucher's own number is read from the voucher facade to compare with the list's
        // voucher.number cell.
        String number = com.dornemex.eas.fi.gl.VoucherFactory.getRemoteInstance().getVoucherInfo(new ObjectUuidPK(vouchered.getVoucher().getId())).getNumber();
        com.dornemex.bos.ctrl.kdf.table.IRow shown = table.getRow(row(table, issued));
        assertEquals(Boolean.TRUE, shown.getCell("fiVouchered").getValue());
        assertEquals(number, shown.getCell("voucher.number").getValue());

        table.getSelectManager().set(row(table, issued), 0);
        // The issued bill is selected alone again before delete-voucher.
        list.actionDelVoucher_actionPerformed(null);
        assertEquals(false, bills.getMakeInvoiceInfo(issued).isFiVouchered());
        shown = table.getRow(row(table, issued));
        assertEquals(Boolean.FALSE, shown.getCell("fiVouchered").getValue());
        // After deletion the flag reads false both stored and shown, and the voucher number cell
        // is empty.
        assertEquals(null, shown.getCell("voucher.number").getValue());
    }

    /**
     * Builds an unsaved bill with no lines for tests that only need a stored bill of a given
     * number.
     */
    private static MakeInvoiceInfo bill(String number)
    {
        MakeInvoiceInfo bill = new MakeInvoiceInfo();
        bill.setNumber(number);
        bill.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        bill.setApplicateDate(new Date());
        bill.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICINVOICE);
        bill.setCurrentAccountType(CurrentAccountType.CUSTOMER);
        bill.setReceiveCompany("Harbour Trading Co.");
        bill.setPriceTaxTotal(new BigDecimal("106"));
        return bill;
    }

    /**
     * Searches the table row by row and returns the index of the bill's row.
     */
    private static int row(com.dornemex.bos.ctrl.kdf.table.KDTable table, IObjectPK pk)
    {
        // The id cell is compared as text; String.valueOf turns an empty cell into "null", which
        // matches no key.
        for (int i = 0; i < table.getRowCount(); i++) if (pk.toString().equals(String.valueOf(table.getRow(i).getCell("id").getValue()))) return i;
        throw new AssertionError("not listed: " + pk);
    }

    /** A new invoice bill is submitted by its screen's Submit once the user picks its invoice type from the type box. */
    @Test
    void newBillIsSubmittedWithThePickedType() throws Exception
    {
        com.dornemex.eas.tm.im.client.MakeInvoiceEditUI ui = (com.dornemex.eas.tm.im.client.MakeInvoiceEditUI) com.dornemex.launcher.Launcher
            .open("com.dornemex.eas.tm.im.client.MakeInvoiceEditUI", null).getUIObject();
        com.dornemex.bos.ctrl.kdf.table.IRow row = ((com.dornemex.bos.ctrl.kdf.table.KDTable) field(ui, "kdtEntries")).getRow(0);
        row.getCell("productName").setValue("Screen service");
        row.getCell("taxClassificationCode").setValue("3040203000000000000");
        row.getCell("quantity").setValue(BigDecimal.ONE);
        row.getCell("price").setValue(new BigDecimal("106"));
        // Net 100 with 0.06 tax gives the 6 of tax and the 106 in all set on the next lines.
        row.getCell("noTaxAmt").setValue(new BigDecimal("100"));
        row.getCell("taxRate").setValue(new BigDecimal("0.06"));
        row.getCell("taxAmt").setValue(new BigDecimal("6"));
        row.getCell("priceTax").setValue(new BigDecimal("106"));
        ((javax.swing.JComboBox) field(ui, "comboInvoiceType")).setSelectedItem(PayInvoiceTypeEnum.ELECTRONICINVOICE);
        ((javax.swing.JTextField) field(ui, "prmtReceiveCompany")).setText("Harbour Trading Co.");

        ((javax.swing.AbstractButton) field(ui, "btnSubmit")).doClick();

        // The type was picked only in the combo box and Submit pressed by doClick, so the saved
        // type and SUBMITED status show the screen carried both through.
        MakeInvoiceInfo saved = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new ObjectUuidPK(ui.getDataObject().get("id").toString()));
        assertEquals(PayInvoiceTypeEnum.ELECTRONICINVOICE, saved.getInvoiceType());
        assertEquals(InvoiceBillStatus.SUBMITED, saved.getStatus());
    }

    /** A rate typed into a new bill's line is taken (the line's unset preferential flag reads as not set). */
    @Test
    void rateIsTypedIntoANewLine() throws Exception
    {
        com.dornemex.eas.tm.im.client.MakeInvoiceEditUI ui = (com.dornemex.eas.tm.im.client.MakeInvoiceEditUI) com.dornemex.launcher.Launcher
            .open("com.dornemex.eas.tm.im.client.MakeInvoiceEditUI", null).getUIObject();
        com.dornemex.bos.ctrl.kdf.table.KDTable lines = (com.dornemex.bos.ctrl.kdf.table.KDTable) field(ui, "kdtEntries");
        // Errors raised while the screen was opened are cleared, so the check below sees only
        // those of the edit.
        errors.clear();
        lines.editCellAt(0, lines.getColumnIndex("taxRate"));
        ((javax.swing.text.JTextComponent) lines.getEditorComponent()).setText("0.13");
        // stopCellEditing commits the typed text to the cell, where the new value is read.
        lines.getCellEditor().stopCellEditing();
        // compareTo ignores scale, so 0.13 and 0.130 both pass.
        assertEquals(0, new BigDecimal("0.13").compareTo((BigDecimal) lines.getRow(0).getCell("taxRate").getValue()));
        errors.assertNone("MakeInvoiceEditUI");
    }

    /** A discount rate typed into a line gives the line's discount amount, rounded to cents (333.33 x 0.15 = 50.00). */
    @Test
    void discountRateIsTypedIntoALine() throws Exception
    {
        com.dornemex.eas.tm.im.client.MakeInvoiceEditUI ui = (com.dornemex.eas.tm.im.client.MakeInvoiceEditUI) com.dornemex.launcher.Launcher
            .open("com.dornemex.eas.tm.im.client.MakeInvoiceEditUI", null).getUIObject();
        com.dornemex.bos.ctrl.kdf.table.KDTable lines = (com.dornemex.bos.ctrl.kdf.table.KDTable) field(ui, "kdtEntries");
        // The net amount is set first, since the discount amount is computed from it.
        lines.getRow(0).getCell("noTaxAmt").setValue(new BigDecimal("333.33"));
        errors.clear();
        lines.editCellAt(0, lines.getColumnIndex("discountRate"));
        ((javax.swing.text.JTextComponent) lines.getEditorComponent()).setText("0.15");
        lines.getCellEditor().stopCellEditing();
        // 333.33 times 0.15 is 49.9995, which rounds to 50.00 at two places; compareTo ignores
        // scale.
        assertEquals(0, new BigDecimal("50.00").compareTo((BigDecimal) lines.getRow(0).getCell("discountAmt").getValue()));
        errors.assertNone("MakeInvoiceEditUI");
    }

    /** A saved bill opened in its edit screen shows its own drawer, not its payee. */
    @Test
    void savedBillShowsItsDrawer() throws Exception
    {
        com.dornemex.eas.base.permission.UserInfo drawer = new com.dornemex.eas.base.permission.UserInfo();
        drawer.setNumber("mi-drawer");
        drawer.setName("Drawer");
        com.dornemex.eas.base.permission.UserFactory.getRemoteInstance().addnew(drawer);
        com.dornemex.eas.base.permission.UserInfo payee = new com.dornemex.eas.base.permission.UserInfo();
        payee.setNumber("mi-payee");
        payee.setName("Payee");
        com.dornemex.eas.base.permission.UserFactory.getRemoteInstance().addnew(payee);
        MakeInvoiceInfo bill = bill("MI-D-0001");
        // Drawer and payee are different users, so a screen showing the payee's name would fail
        // the check.
        bill.setDrawer(drawer);
        bill.setPayee(payee);
        IObjectPK pk = MakeInvoiceFactory.getRemoteInstance().save(bill);

        com.dornemex.eas.common.client.UIContext ctx = new com.dornemex.eas.common.client.UIContext(null);
        // The stored bill is opened by putting its id under ID and using EDIT state.
        ctx.put("ID", pk.toString());
        com.dornemex.eas.tm.im.client.MakeInvoiceEditUI ui = (com.dornemex.eas.tm.im.client.MakeInvoiceEditUI) com.dornemex.bos.ui.face.UIFactory
            .createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
            .create("com.dornemex.eas.tm.im.client.MakeInvoiceEditUI", ctx, null, com.dornemex.eas.common.client.OprtState.EDIT).getUIObject();
        assertEquals("Drawer", ((javax.swing.text.JTextComponent) field(ui, "txtDrawertxt")).getText());
    }

    /**
     * Walks from the runtime class up through its superclasses, so a field declared on an abstract
     * screen base is found; the first class declaring the name wins.
     */
    static Object field(Object ui, String name) throws Exception
    {
        for (Class<?> k = ui.getClass(); k != null; k = k.getSuperclass()) {
            try {
                java.lang.reflect.Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                // setAccessible lets private widget fields be read.
                return f.get(ui);
            } catch (NoSuchFieldException e) { }
        }
        // Reached only when no class in the chain declares the name.
        throw new NoSuchFieldException(name);
    }

    /** Lines of the same product, specification, unit and price (rule NSMP) become one line of the combined bill, its
     *  unit prices taken again from the summed amounts at the company's price precision (VATM001). */
    @Test
    void billsAreCombinedByTheUsersRule() throws Exception
    {
        // the rule belongs to its creator, the session's user (stored, whatever other tests left in the session)
        com.dornemex.eas.base.permission.UserInfo user = new com.dornemex.eas.base.permission.UserInfo();
        user.setNumber("combiner");
        // The new user's key becomes the caller, so the rule saved next belongs to that user.
        ServerBoot.getClientContext().setCaller(com.dornemex.eas.base.permission.UserFactory.getRemoteInstance().addnew(user));
        InvoiceCombinRuleInfo rule = new InvoiceCombinRuleInfo();
        rule.setType(InvoiceCombinRuleType.NSMP);
        InvoiceCombinRuleFactory.getRemoteInstance().save(rule);
        // The product code is only given an id, not stored; both lines share this object, so they
        // name the same product.
        ProductCodeInfo pump = new ProductCodeInfo();
        pump.setId(BOSUuid.create(pump.getBOSType()));
        IMakeInvoice bills = MakeInvoiceFactory.getRemoteInstance();
        String[] ids = new String[2];
        for (int i = 0; i < 2; i++) {
            MakeInvoiceInfo bill = new MakeInvoiceInfo();
            bill.setNumber("MI-CMB-" + i);
            bill.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
            bill.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICINVOICE);
            MakeInvoiceEntryInfo line = new MakeInvoiceEntryInfo();
            line.setEntryName(pump);
            line.setProduceName("Pump");
            // Bill 0 has 1 unit and bill 1 has 2, each at 100 net and 13 tax per unit.
            BigDecimal qty = new BigDecimal(i + 1);
            line.setQuantity(qty);
            line.setPrice(new BigDecimal("113"));
            line.setNoTaxPrice(new BigDecimal("100"));
            line.setNoTaxAmt(new BigDecimal("100").multiply(qty));
            line.setTaxRate(new BigDecimal("0.13"));
            line.setTaxAmt(new BigDecimal("13").multiply(qty));
            line.setPriceTax(new BigDecimal("113").multiply(qty));
            line.setBillRowType(RowType.NORMAL_ROW);
            bill.getEntries().add(line);
            ids[i] = bills.save(bill).toString();
        }
        // VATM001 set to 2 for the current company is the price precision the combine reads.
        try (java.sql.Connection c = ServerBoot.getConnection();
             java.sql.PreparedStatement ps = c.prepareStatement("insert into T_BAS_SysParam (FNumber, FOrgUnitID, FValue) values ('VATM001', ?, '2')")) {
            ps.setString(1, ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()).getId().toString());
            ps.executeUpdate();
        }

        // The check runs on the same ids before combin.
        bills.checkBeforeCombin(ids);
        MakeInvoiceInfo combined = (MakeInvoiceInfo) bills.combin(ids);
        assertEquals(InvoiceBizStatus.AFTER_COMBIN, combined.getBizStatus());
        assertEquals(1, combined.getEntries().size());
        MakeInvoiceEntryInfo line = combined.getEntries().get(0);
        // Quantities 1 and 2 give 3; tax-inclusive 113 and 226 give 339.
        assertEquals(0, new BigDecimal("3").compareTo(line.getQuantity()));
        assertEquals(0, new BigDecimal("339").compareTo(line.getPriceTax()));
        // Net 100 plus 200 is 300, over 3 units 100, kept at 2 places; equals on BigDecimal needs
        // that scale, so 100 would fail. 339 over 3 likewise gives 113.00.
        assertEquals(new BigDecimal("100.00"), line.getNoTaxPrice());
        assertEquals(new BigDecimal("113.00"), line.getPrice());
    }

    /** A request added as a source bill is linked to the invoice bill, marked invoiced, and lends the bill its business period. */
    @Test
    void requestIsAddedAsSourceBill() throws Exception
    {
        IMakeInvoice bills = MakeInvoiceFactory.getRemoteInstance();
        MakeInvoiceInfo bill = new MakeInvoiceInfo();
        bill.setNumber("MI-SRC-1");
        bill.setCompany(ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()));
        bill.setInvoiceType(PayInvoiceTypeEnum.ELECTRONICINVOICE);
        String billId = bills.save(bill).toString();
        MakeInvoiceReqInfo req = new MakeInvoiceReqInfo();
        req.setNumber("REQ-SRC-1");
        // The year and month set on the request are what the bill must take over.
        req.setBizYear(2026);
        req.setBizMonth(3);
        req.setAuditTime(java.sql.Timestamp.valueOf("2026-03-05 10:00:00"));
        String reqId = MakeInvoiceReqFactory.getRemoteInstance().addnew(req).toString();

        // addSrcBill takes the bill's id and then the request's id, both as strings.
        bills.addSrcBill(billId, reqId);

        // The request is read back to see it marked invoiced.
        assertEquals(true, MakeInvoiceReqFactory.getRemoteInstance().getMakeInvoiceReqInfo(new ObjectUuidPK(reqId)).isIsMakeInoviced());
        MakeInvoiceInfo linked = bills.getMakeInvoiceInfo(new ObjectUuidPK(billId));
        assertEquals(2026, linked.getBizYear());
        assertEquals(3, linked.getBizMonth());
    }
}

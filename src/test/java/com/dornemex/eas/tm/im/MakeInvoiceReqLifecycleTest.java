/*
 * Takes an invoice request through save, submit, audit, withdraw and close against the database,
 * checking its status after each step. It also drives MakeInvoiceReqEditUI with no display:
 * buttons are clicked through fields read by reflection, and cells are typed into through their
 * editors. Every screen test first calls newRequestScreen, which boots the server, clears the
 * collected screen errors and opens the screen in ADDNEW state. The errors extension then reports
 * any error the screen logged. One test calls MakeInvoiceReqAlgorithmForInfo directly to check
 * line pricing without a screen.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.scm.common.DiscountModeEnum;
import com.dornemex.eas.tm.im.app.MakeInvoiceReqAlgorithmForInfo;
import com.dornemex.eas.tm.im.basedata.client.NewCustomF7PromptDialog;
import com.dornemex.eas.tm.im.basedata.client.NewCustomF7UI;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.im.client.MakeInvoiceReqEditUI;
import com.dornemex.launcher.ScreenErrors;

import java.math.BigDecimal;
import java.util.Date;

import javax.swing.AbstractButton;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * An invoice request of the session's company is saved, submitted, audited, withdrawn and closed through IMakeInvoiceReq
 * and MakeInvoiceReqControllerBean into the shipped database (the company's base currency and parameters are preset rows).
 * On the request's edit screen (opened as its list's AddNew opens it) a line is added, a product name and a price typed
 * into its cells are kept and price the line, and the line's tax-class picker opens.
 */
class MakeInvoiceReqLifecycleTest
{
    /**
     * Registered per instance, so each test gets its own collector of screen errors; tests read it
     * through assertNone.
     */
    @RegisterExtension
    final ScreenErrors errors = new ScreenErrors();
    @Test
    void requestIsSavedSubmittedAuditedWithdrawnAndClosed() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        // Sets a fixed caller on the shared client context, so later remote calls in this test run
        // as that user.
        ctx.setCaller(new ObjectUuidPK(BOSUuid.create("FF1A0C0B").toString()));

        // the session's company as shipped (db/schema.sql), with its preset base currency
        CompanyOrgUnitInfo company = ContextUtil.getCurrentFIUnit(ctx);
        CurrencyInfo cny = company.getBaseCurrency();

        MakeInvoiceReqInfo req = new MakeInvoiceReqInfo();
        req.setCurrency(cny);
        req.setExchangeRate(BigDecimal.ONE);
        req.setAsstActName("Test customer Ltd.");
        req.setNumber("REQ-2026-0001");
        req.setCompany(company);
        req.setBizDate(new Date());
        req.setStatus(MakeInvoiceReqStatusEnum.TEMPSTROE);
        // The line amounts agree: 2 × 100 = 200 before tax, 6 percent gives 12 tax, 212 with tax,
        // and 106 = 100 × 1.06.
        MakeInvoiceReqEntryInfo line = new MakeInvoiceReqEntryInfo();
        line.setProductName("Consulting service");
        line.setTaxClassificationCode("3040203000000000000");
        line.setQty(new BigDecimal("2"));
        line.setPrice(new BigDecimal("106"));
        line.setTaxRate(new BigDecimal("6"));
        line.setNoTaxPrice(new BigDecimal("100"));
        line.setPriceExcludingTax(new BigDecimal("200"));
        line.setTax(new BigDecimal("12"));
        line.setPriceIncludingTax(new BigDecimal("212"));
        req.getEntries().add(line);

        IMakeInvoiceReq reqs = MakeInvoiceReqFactory.getRemoteInstance();
        IObjectPK pk = reqs.save(req);
        MakeInvoiceReqInfo saved = reqs.getMakeInvoiceReqInfo(pk);
        assertEquals(MakeInvoiceReqStatusEnum.TEMPSTROE, saved.getStatus());
        assertEquals("REQ-2026-0001", saved.getNumber());

        reqs.submit(saved);
        assertEquals(MakeInvoiceReqStatusEnum.SUBMITED, reqs.getMakeInvoiceReqInfo(pk).getStatus());

        // passAudit needs both the key and a freshly read copy; auditing also stamps the audit
        // time checked below.
        reqs.passAudit(pk, reqs.getMakeInvoiceReqInfo(pk));
        MakeInvoiceReqInfo audited = reqs.getMakeInvoiceReqInfo(pk);
        assertEquals(MakeInvoiceReqStatusEnum.AUDITED, audited.getStatus());
        assertNotNull(audited.getAuditTime());

        // Withdrawing an audited request returns it to TEMPSTROE, so it must be submitted and
        // audited again before close4IERP can move it to DELETED.
        reqs.billWithdraw4IERP(pk);
        assertEquals(MakeInvoiceReqStatusEnum.TEMPSTROE, reqs.getMakeInvoiceReqInfo(pk).getStatus());

        reqs.submit(reqs.getMakeInvoiceReqInfo(pk));
        reqs.passAudit(pk, reqs.getMakeInvoiceReqInfo(pk));
        reqs.close4IERP(pk);
        assertEquals(MakeInvoiceReqStatusEnum.DELETED, reqs.getMakeInvoiceReqInfo(pk).getStatus());
    }

    @Test
    void linesAreAddedAndPricedOnTheRequestScreen() throws Exception
    {
        MakeInvoiceReqEditUI ui = newRequestScreen();
        KDTable lines = ui.getDetailTable();
        ((AbstractButton) field(ui, "btnAddLine")).doClick();
        // A new screen starts with one line, so one click of the add button gives two rows.
        assertEquals(2, lines.getRowCount());
        type(lines, 1, "qty", "2");
        // Once an edit ends, the line is recalculated: quantity 2 × untaxed price 100 gives
        // priceExcludingTax 200.
        type(lines, 1, "noTaxPrice", "100");
        assertEquals(0, new BigDecimal("200").compareTo((BigDecimal) lines.getRow(1).getCell("priceExcludingTax").getValue()));
        // The remove button acts on the selected row, so row 0 is selected first and one row is
        // left.
        lines.getSelectManager().set(0, 0);
        ((AbstractButton) field(ui, "btnRemoveLine")).doClick();
        assertEquals(1, lines.getRowCount());
        errors.assertNone("MakeInvoiceReqEditUI");
    }

    /** A tax-exclusive line with a per-unit discount of 100 on a price of 150 keeps its net amount when its quantity changes. */
    @Test
    void perUnitDiscountOfAHundredKeepsTheLineAmount() throws Exception
    {
        MakeInvoiceReqInfo req = new MakeInvoiceReqInfo();
        // With isInTax false, the untaxed price drives the calculation.
        req.setIsInTax(false);
        req.setExchangeRate(BigDecimal.ONE);
        MakeInvoiceReqEntryInfo line = new MakeInvoiceReqEntryInfo();
        line.setDiscountType(DiscountModeEnum.PERUNIT);
        line.setDiscountRate(new BigDecimal("100"));
        line.setNoTaxPrice(new BigDecimal("150"));
        line.setTaxRate(new BigDecimal("13"));
        line.setQty(new BigDecimal("2"));
        req.getEntries().add(line);
        // calByQty recalculates the line at index 0: 150 less a per-unit discount of 100 leaves a
        // net price of 50, and 50 × 2 = 100 before tax.
        new MakeInvoiceReqAlgorithmForInfo(req, ServerBoot.getClientContext()).calByQty(0);
        assertEquals(0, new BigDecimal("100").compareTo(line.getPriceExcludingTax()));
    }

    @Test
    void productNameTypedIntoALineIsSaved() throws Exception
    {
        MakeInvoiceReqEditUI ui = newRequestScreen();
        type(ui.getDetailTable(), 0, "productName", "Consulting service");
        ((AbstractButton) field(ui, "btnSave")).doClick();
        // The screen's data object holds the id given at save, so the request can be read back by
        // key.
        MakeInvoiceReqInfo saved = MakeInvoiceReqFactory.getRemoteInstance().getMakeInvoiceReqInfo(new ObjectUuidPK(ui.getDataObject().get("id").toString()));
        assertEquals("Consulting service", saved.getEntries().get(0).getProductName());
    }

    @Test
    void taxClassPickerOfALineOpens() throws Exception
    {
        MakeInvoiceReqEditUI ui = newRequestScreen();
        KDBizPromptBox taxClass = (KDBizPromptBox) ui.getDetailTable().getColumn("taxClassificationCode").getEditor().getComponent();
        // Opening the picker without choosing leaves the box empty; assertNone then shows the
        // picker screen logged no error.
        taxClass.showSelector();
        assertEquals(null, taxClass.getValue());
        errors.assertNone("TreeTaxClassificationCodeF7UI");
    }

    /** A line's tax class is picked in its picker (a top code's node, its leaf code, OK): the line shows the code and its rate in percent. */
    @Test
    void taxClassIsPickedForALine() throws Exception
    {
        MakeInvoiceReqEditUI ui = newRequestScreen();
        ITaxClassificationCode codes = TaxClassificationCodeFactory.getRemoteInstance();
        // One top code without a rate, a leaf under it at 0.06, and a second top code at 0.13, so
        // the full list has more than one row and the search and tree selection each narrow it to
        // one.
        TaxClassificationCodeInfo top = code("3999", null, null), leaf = code("3999010000000000000", "0.06", top);
        codes.addnew(top);
        codes.addnew(leaf);
        codes.addnew(code("3998", "0.13", null));
        KDTable lines = ui.getDetailTable();
        lines.editCellAt(0, lines.getColumnIndex("taxClassificationCode"));
        KDBizPromptBox taxClass = (KDBizPromptBox) lines.getEditorComponent();
        taxClass.showSelector();
        NewCustomF7PromptDialog picker = (NewCustomF7PromptDialog) taxClass.getSelector();
        NewCustomF7UI pickerUI = (NewCustomF7UI) field(picker, "f7ui");
        pickerUI.onShow(); // as its window does when it shows (headless it is not shown)
        // the quick search (Enter in its box) finds the code by its name among all codes
        assertTrue(((KDTable) field(pickerUI, "tblMain")).getRowCount() > 1);
        JTextComponent search = (JTextComponent) field(pickerUI, "txtFieldValue");
        search.setText("code 3999010");
        // Without a display, Enter is delivered by calling the box's key listeners directly with a
        // KEY_PRESSED event for VK_ENTER.
        for (java.awt.event.KeyListener l : search.getKeyListeners())
            l.keyPressed(new java.awt.event.KeyEvent(search, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, java.awt.event.KeyEvent.VK_ENTER, '\n'));
        assertEquals(1, ((KDTable) field(pickerUI, "tblMain")).getRowCount());
        search.setText("");
        KDTree tree = (KDTree) field(pickerUI, "leftTree");
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        DefaultMutableTreeNode topNode = null;
        // Finds the tree node for the top code by comparing ids; if none matches, topNode stays
        // null and the next line throws.
        for (int i = 0; i < root.getChildCount(); i++)
            if (top.getId().equals(((TaxClassificationCodeInfo) ((DefaultMutableTreeNode) root.getChildAt(i)).getUserObject()).getId()))
                topNode = (DefaultMutableTreeNode) root.getChildAt(i);
        assertTrue(tree.getModel().isLeaf(topNode.getChildAt(0))); // its code, a leaf (the loaded flag read as the tree reads it)
        // Selecting the top code's node lists only its one child in the table.
        tree.setSelectionPath(new TreePath(topNode.getPath()));
        KDTable found = (KDTable) field(pickerUI, "tblMain");
        assertEquals(1, found.getRowCount());
        found.getSelectManager().select(0, 0);
        ((AbstractButton) field(pickerUI, "btnOk")).doClick();
        taxClass.setValue(picker.getData()); // the box takes the pick when the modal picker returns
        lines.getCellEditor().stopCellEditing();
        assertEquals(leaf.getId(), ((TaxClassificationCodeInfo) lines.getRow(0).getCell("taxClassificationCode").getValue()).getId());
        // The leaf's rate of 0.06 shows in the line as 6, a percent.
        assertEquals(0, new BigDecimal("6").compareTo((BigDecimal) lines.getRow(0).getCell("taxRate").getValue()));
    }

    private static TaxClassificationCodeInfo code(String number, String rate, TaxClassificationCodeInfo parent)
    {
        TaxClassificationCodeInfo c = new TaxClassificationCodeInfo();
        c.setNumber(number);
        c.setName("Code " + number);
        // Pads the number with zeros and cuts it to 19 characters: "3999" becomes 3999 followed by
        // 15 zeros, and a 19-character number stays as it is.
        c.setMergeCode((number + "0000000000000000000").substring(0, 19));
        c.setTaxRate(rate == null ? null : new BigDecimal(rate));
        c.setParent(parent);
        return c;
    }

    /** The request's invoice-type box lists PayInvoiceTypeEnum: the type picked is saved with the request. */
    @Test
    void invoiceTypeIsPickedAndSaved() throws Exception
    {
        MakeInvoiceReqEditUI ui = newRequestScreen();
        ((javax.swing.JComboBox) field(ui, "comboInvoiceType")).setSelectedItem(PayInvoiceTypeEnum.ELECTRONICINVOICE);
        type(ui.getDetailTable(), 0, "productName", "Consulting service");
        ((AbstractButton) field(ui, "btnSave")).doClick();
        MakeInvoiceReqInfo saved = MakeInvoiceReqFactory.getRemoteInstance().getMakeInvoiceReqInfo(new ObjectUuidPK(ui.getDataObject().get("id").toString()));
        assertEquals(PayInvoiceTypeEnum.ELECTRONICINVOICE, saved.getInvoiceType());
    }

    private MakeInvoiceReqEditUI newRequestScreen() throws Exception
    {
        // Boots the server before every screen and clears earlier errors, so assertNone only sees
        // errors from this screen.
        ServerBoot.boot();
        errors.clear();
        return (MakeInvoiceReqEditUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
            .create("com.dornemex.eas.tm.im.client.MakeInvoiceReqEditUI", new UIContext(null), null, OprtState.ADDNEW).getUIObject();
    }

    /** Types the text into the cell's editor and ends the edit, as a user does. */
    private static void type(KDTable table, int row, String column, String text)
    {
        // Assumes the column's editor is a text component; the cast fails for any other kind of
        // editor.
        table.editCellAt(row, table.getColumnIndex(column));
        ((JTextComponent) table.getEditorComponent()).setText(text);
        table.getCellEditor().stopCellEditing();
    }

    private static Object field(Object ui, String name) throws Exception
    {
        // Walks from the object's class up through its superclasses, so the first class declaring
        // the name wins, including private fields declared in superclasses.
        for (Class<?> k = ui.getClass(); k != null; k = k.getSuperclass()) {
            try {
                java.lang.reflect.Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(ui);
            } catch (NoSuchFieldException e) { }
        }
        // Reached only when no class in the chain declares the field.
        throw new NoSuchFieldException(name);
    }
}

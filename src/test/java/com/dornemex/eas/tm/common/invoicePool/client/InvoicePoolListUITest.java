/*
 * Stores invoices through the remote factories, then fills list screens and scans their main
 * tables for the stored rows by the invoiceNo cell. The machine-invoice test builds its list
 * screen directly and calls onLoad to fill it. The full-electric test opens each list by class
 * name through the launcher. Its listed helper then reports which of the two stored invoice
 * numbers that screen shows.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.launcher.Launcher;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** An invoice-pool list screen lists the pool's invoices from the database (headless: the screen is not shown); the full-electric lists each show their own invoice type. */
class InvoicePoolListUITest
{
    @Test
    void machineInvoiceListShowsStoredInvoices() throws Exception
    {
        MachineInvoiceInfo invoice = new MachineInvoiceInfo();
        invoice.setNumber("044031900111_00099999");
        invoice.setInvoiceCode("044031900111");
        invoice.setInvoiceNo("00099999");
        invoice.setTotalAmount(new BigDecimal("88.00"));
        invoice.setSalerName("List Test Seller");
        MachineInvoiceFactory.getRemoteInstance().addnew(invoice);

        MachineInvoiceListUI ui = new MachineInvoiceListUI();
        // onLoad fills the main table, which is scanned row by row below.
        ui.onLoad();

        KDTable table = ui.getMainTable();
        int found = 0;
        for (int i = 0; i < table.getRowCount(); i++) {
            if ("00099999".equals(table.getRow(i).getCell("invoiceNo").getValue())) {
                found++;
                assertEquals("List Test Seller", table.getRow(i).getCell("salerName").getValue());
            }
        }
        // Exactly one row must match, so both a missing row and a duplicated row fail.
        assertEquals(1, found);
    }

    @Test
    void fullElectricListsShowTheirOwnInvoiceType() throws Exception
    {
        // The server is booted before anything is stored or any screen is opened through the
        // launcher.
        ServerBoot.boot();
        // The two numbers share every digit but the last, and listed filters on that shared
        // prefix.
        store("24440000000000000801", TMInvoiceType.INVOICETYPE_FULL_ELEC_SPECIAL);
        store("24440000000000000802", TMInvoiceType.INVOICETYPE_FULL_ELEC_COMMON);

        assertEquals("24440000000000000801", listed("com.dornemex.eas.tm.common.invoicePool.client.FullElecSpecInvoiceListUI"));
        assertEquals("24440000000000000802", listed("com.dornemex.eas.tm.common.invoicePool.client.FullElecComInvoiceListUI"));
    }

    /**
     * Both invoices go through the full-electric factory; only the type set here tells them apart.
     */
    private static void store(String invoiceNo, TMInvoiceType type) throws Exception
    {
        FullElectricInvoiceInfo invoice = new FullElectricInvoiceInfo();
        invoice.setNumber(invoiceNo);
        invoice.setInvoiceNo(invoiceNo);
        invoice.setInvoiceType(type);
        FullElectricInvoiceFactory.getRemoteInstance().addnew(invoice);
    }

    /** Opens the list through the launcher; the one of this test's invoices it lists. */
    private static String listed(String screen) throws Exception
    {
        // The launcher returns a holder; its UI object is cast to ListUI to reach the table.
        KDTable table = ((ListUI) Launcher.open(screen, null).getUIObject()).getMainTable();
        String found = null;
        for (int i = 0; i < table.getRowCount(); i++) {
            Object no = table.getRow(i).getCell("invoiceNo").getValue();
            // The 18-character prefix matches both stored numbers (…0801 and …0802), so a row of
            // either type is caught; a null cell is skipped.
            if (no != null && no.toString().startsWith("244400000000000008")) {
                // found is still null on the first match, so a second match on the same screen
                // fails with the screen name in the message.
                assertEquals(null, found, screen + " lists both invoice types");
                found = no.toString();
            }
        }
        // Returns null when the screen lists neither invoice, which then fails the caller's
        // comparison.
        return found;
    }
}

package com.dornemex.eas.tm.common.invoicePool.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceInfo;

import java.math.BigDecimal;

import org.junit.jupiter.api.Test;

/** TC2: an invoice-pool list screen lists the pool's invoices from the database (headless: the screen is not shown). */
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
        ui.onLoad();

        KDTable table = ui.getMainTable();
        int found = 0;
        for (int i = 0; i < table.getRowCount(); i++) {
            if ("00099999".equals(table.getRow(i).getCell("invoiceNo").getValue())) {
                found++;
                assertEquals("List Test Seller", table.getRow(i).getCell("salerName").getValue());
            }
        }
        assertEquals(1, found);
    }
}

/*
 * Points InvoicePoolService at a platform stub on this machine by rewriting the platform URL
 * parameter row. It then seeds the stub with clients and an invoice pool and calls downLoadInvoice
 * with a bill's client credentials and number. The first test expects only the pool invoice
 * carrying the requested bill number to be stored, as a taxi invoice. The second test ties a local
 * machine invoice to a bill, downloads with credentials the stub does not know, and expects that
 * invoice to keep its bill number. usePlatform must run before each download so the service reads
 * the stub's address.
 */
package com.dornemex.eas.tm.common.invoicePool.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.Context;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;
import com.dornemex.eas.tm.common.invoicePool.TaxiInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.TaxiInvoiceFactory;
import com.dornemex.eas.tm.im.stubserver.PlatformOnThisMachine;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/**
 * A bill's invoices are downloaded from the invoice platform (the shipped replacement; its address is the setting
 * the client reads, the piaozoneUrl parameter row): the platform answers the invoices the bill holds in its pool.
 */
class InvoicePoolServiceDownloadTest
{
    @Test
    void downloadsBillInvoicesFromPlatform() throws Exception
    {
        Context ctx = usePlatform();
        // Registers the client so the id and secret passed below match an entry in the stub.
        PlatformOnThisMachine.put("clients", "client-tc4", "{\"clientId\":\"client-tc4\",\"secret\":\"secret-tc4\"}");
        // Two invoices of the same type sit under pool key TC4 with different bill numbers; only
        // BX-TC4-1 matches the request.
        PlatformOnThisMachine.put("pool", "TC4", "[{\"invoiceType\":\"8\",\"serialNo\":\"T-DL-1\",\"invoiceCode\":\"144031800110\",\"invoiceNo\":\"00077777\","
                + "\"totalAmount\":\"18.00\",\"invoiceDate\":\"2024-06-01\",\"billNumber\":\"BX-TC4-1\"},"
                + "{\"invoiceType\":\"8\",\"serialNo\":\"T-DL-2\",\"invoiceCode\":\"144031800110\",\"invoiceNo\":\"00077778\","
                + "\"totalAmount\":\"25.00\",\"invoiceDate\":\"2024-06-01\",\"billNumber\":\"BX-TC4-2\"}]");

        CreateInvoiceParams params = new CreateInvoiceParams();
        params.setClientId("client-tc4");
        params.setClientSecret("secret-tc4");
        params.setBizBillID("bizbill-dl-1");
        params.setBillNumber("BX-TC4-1");
        // The request carries the business bill id and number with the registered credentials.
        InvoicePoolService.downLoadInvoice(ctx, params);

        // Looked up by serial number, the matching invoice is stored once, with the bill number
        // set as its business bill number.
        TaxiInvoiceCollection taxis = TaxiInvoiceFactory.getLocalInstance(ctx).getTaxiInvoiceCollection("where serialNo = 'T-DL-1'");
        assertEquals(1, taxis.size());
        assertEquals("BX-TC4-1", taxis.get(0).getBizBillNumber());
        // The other pool invoice belongs to a different bill and must not be stored.
        assertEquals(0, TaxiInvoiceFactory.getLocalInstance(ctx).getTaxiInvoiceCollection("where serialNo = 'T-DL-2'").size());
    }

    @Test
    void refusedTokenKeepsTheBillsInvoices() throws Exception
    {
        Context ctx = usePlatform();
        MachineInvoiceInfo invoice = new MachineInvoiceInfo();
        invoice.setNumber("DL-KEEP-1");
        invoice.setInvoiceNo("00066666");
        invoice.setInvoiceType(TMInvoiceType.INVOICETYPE_MACHINE);
        invoice.setCompany(ContextUtil.getCurrentFIUnit(ctx));
        invoice.setBizBillNumber("BX-KEEP-1");
        IObjectPK invoicePK = MachineInvoiceFactory.getRemoteInstance().addnew(invoice);
        // A T_BOT_Relation row from business bill bizbill-dl-keep to the invoice, the same bill id
        // the request below names, inserted directly by SQL.
        DbUtil.execute(ctx, "insert into T_BOT_Relation (FID, FSrcEntityID, FSrcObjectID, FDestEntityID, FDestObjectID, FisEffected, FType) values (?, ?, ?, ?, ?, 1, 0)",
                new Object[] { "rel-dl-keep-1", "11223344", "bizbill-dl-keep", "0BA9EFE6", invoicePK.toString() });

        CreateInvoiceParams params = new CreateInvoiceParams();
        // This client id was never put into the stub's clients, so the platform refuses the token.
        params.setClientId("client-not-registered");
        params.setClientSecret("secret-not-registered");
        params.setBizBillID("bizbill-dl-keep");
        params.setBillNumber("BX-KEEP-1");
        InvoicePoolService.downLoadInvoice(ctx, params);

        // The invoice read back still carries the bill number set before the refused download.
        assertEquals("BX-KEEP-1", MachineInvoiceFactory.getRemoteInstance().getMachineInvoiceInfo(invoicePK).getBizBillNumber());
    }

    /**
     * Returns a client session whose platform URL parameter row holds the stub's address.
     */
    private static Context usePlatform() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        String url = PlatformOnThisMachine.platform().getURL();
        // The delete comes first so exactly one row for the key exists, whatever an earlier run
        // left.
        DbUtil.execute(ctx, "delete from T_DT_DTTempParam where FKey = 'piaozoneUrl'");
        // The URL goes into both the value and the description columns.
        DbUtil.execute(ctx, "insert into T_DT_DTTempParam (FKey, FValue, FDescription) values ('piaozoneUrl', ?, ?)", new Object[] { url, url });
        return ctx;
    }
}

package com.dornemex.eas.tm.common.invoicePool.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.common.invoicePool.TaxiInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.TaxiInvoiceFactory;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.launcher.ServerBoot;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.jupiter.api.Test;

/**
 * TC4: a bill's invoices are downloaded from the invoice platform. The platform is a tiny HTTP server on this
 * machine; its address is the setting the client reads (the piaozoneUrl parameter row).
 */
class InvoicePoolServiceDownloadTest
{
    @Test
    void downloadsBillInvoicesFromPlatform() throws Exception
    {
        List<String> calls = new CopyOnWriteArrayList<String>();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            calls.add(path);
            String body = path.endsWith("/base/oauth/token") ? "{\"errcode\":\"0000\",\"access_token\":\"tok-1\"}"
                    : "{\"errcode\":\"0000\",\"data\":[{\"invoiceType\":\"8\",\"serialNo\":\"T-DL-1\",\"invoiceCode\":\"144031800110\","
                    + "\"invoiceNo\":\"00077777\",\"totalAmount\":\"18.00\",\"invoiceDate\":\"2024-06-01\"}]}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json;charset=UTF-8");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) { out.write(bytes); }
        });
        server.start();
        try {
            Context ctx = ServerBoot.getClientContext();
            String url = "http://localhost:" + server.getAddress().getPort();
            DbUtil.execute(ctx, "delete from T_DT_DTTempParam where FKey = 'piaozoneUrl'");
            DbUtil.execute(ctx, "insert into T_DT_DTTempParam (FKey, FValue, FDescription) values ('piaozoneUrl', ?, ?)", new Object[] { url, url });

            CreateInvoiceParams params = new CreateInvoiceParams();
            params.setClientId("client-1");
            params.setClientSecret("secret-1");
            params.setBizBillID("bizbill-dl-1");
            params.setBillNumber("BX-0001");
            InvoicePoolService.downLoadInvoice(ctx, params);

            assertTrue(calls.contains("/base/oauth/token"), calls.toString());
            assertTrue(calls.contains("/m4/bill/fpzs/expense/invoices/query/standard"), calls.toString());
            TaxiInvoiceCollection taxis = TaxiInvoiceFactory.getLocalInstance(ctx).getTaxiInvoiceCollection("where serialNo = 'T-DL-1'");
            assertEquals(1, taxis.size());
            assertEquals("BX-0001", taxis.get(0).getBizBillNumber());
        } finally {
            server.stop(0);
        }
    }
}

/*
 * Feeds hand-written cloud replies to the remote common facade's parseDownLoadInvoice with web
 * download parameters, then checks the per-type pool tables by serialNo. Each reply has errcode,
 * description and a data array. Every data record carries an invoiceType, serialNo, code and
 * number, plus fields that belong to its kind. The returned list is taken to hold the invoices
 * that were saved.
 */
package com.dornemex.eas.tm.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TaxiInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.TaxiInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TaxiInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceParams;
import com.dornemex.eas.tm.common.invoicePool.utils.DownloadInvoiceType;

import java.math.BigDecimal;
import java.util.List;

import org.junit.jupiter.api.Test;

/** A cloud reply parsed through ITMCommonFacade lands in the pool tables of its invoice types. */
class PoolInvoiceParseTest
{
    @Test
    void parsedReplySavesPoolInvoices() throws Exception
    {
        // The reply holds two records of different types; T-PARSE-1 is expected in the taxi table
        // and M-PARSE-1 in the machine table.
        String reply = "{\"errcode\":\"0000\",\"description\":\"ok\",\"data\":["
                + "{\"invoiceType\":\"8\",\"serialNo\":\"T-PARSE-1\",\"invoiceCode\":\"144031800110\",\"invoiceNo\":\"00012345\","
                + "\"totalAmount\":\"36.50\",\"invoiceDate\":\"2024-05-06\",\"licenseNumber\":\"B-12345\",\"mileage\":\"12.3\",\"city\":\"Shenzhen\"},"
                + "{\"invoiceType\":\"7\",\"serialNo\":\"M-PARSE-1\",\"invoiceCode\":\"044031900111\",\"invoiceNo\":\"00054321\","
                + "\"totalAmount\":\"120.00\",\"invoiceDate\":\"2024-05-07\",\"salerName\":\"Acme Parking\",\"buyerName\":\"Demo Co\"}]}";

        List saved = TMCommonFacadeFactory.getRemoteInstance().parseDownLoadInvoice(reply, new DownloadInvoiceParams(DownloadInvoiceType.WEB));

        // The list holds one entry per saved invoice, so two here.
        assertEquals(2, saved.size());
        TaxiInvoiceCollection taxis = TaxiInvoiceFactory.getRemoteInstance().getTaxiInvoiceCollection("where serialNo = 'T-PARSE-1'");
        assertEquals(1, taxis.size());
        TaxiInvoiceInfo taxi = taxis.get(0);
        assertEquals("00012345", taxi.getInvoiceNo());
        // Amounts arrive as strings and are compared with compareTo, so 36.50 matches whatever
        // scale the column stores.
        assertEquals(0, new BigDecimal("36.50").compareTo(taxi.getTotalAmount()));
        assertEquals("B-12345", taxi.getLicenseNumber());
        MachineInvoiceCollection machines = MachineInvoiceFactory.getRemoteInstance().getMachineInvoiceCollection("where serialNo = 'M-PARSE-1'");
        assertEquals(1, machines.size());
        assertEquals("Acme Parking", machines.get(0).getSalerName());
    }

    @Test
    void reparsedTollInvoiceWithoutStatusIsSaved() throws Exception
    {
        // Both replies share this prefix, so the two records differ only in salerName and in
        // whether invoiceStatus is present.
        String head = "{\"errcode\":\"0000\",\"description\":\"ok\",\"data\":["
                + "{\"invoiceType\":\"15\",\"serialNo\":\"TOLL-PARSE-1\",\"invoiceCode\":\"044031900222\",\"invoiceNo\":\"00033333\","
                + "\"invoiceDate\":\"2024-05-08\",";
        ITMCommonFacade facade = TMCommonFacadeFactory.getRemoteInstance();
        facade.parseDownLoadInvoice(head + "\"salerName\":\"Toll Road Co\",\"invoiceStatus\":\"0\"}]}", new DownloadInvoiceParams(DownloadInvoiceType.WEB));
        // The second reply leaves out invoiceStatus, yet it must still be saved over the row from
        // the first parse.
        facade.parseDownLoadInvoice(head + "\"salerName\":\"Toll Road Co Ltd\"}]}", new DownloadInvoiceParams(DownloadInvoiceType.WEB));

        TollInvoiceCollection tolls = TollInvoiceFactory.getRemoteInstance().getTollInvoiceCollection("where serialNo = 'TOLL-PARSE-1'");
        // One row for the serial shows the re-parse updated the stored toll invoice instead of
        // adding another.
        assertEquals(1, tolls.size());
        assertEquals("Toll Road Co Ltd", tolls.get(0).getSalerName());
    }

    @Test
    void incomeInvoiceWhoseSaveFailsIsNotReturned() throws Exception
    {
        // This record carries no amount or date, and its save is expected to fail.
        String reply = "{\"errcode\":\"0000\",\"description\":\"ok\",\"data\":["
                + "{\"invoiceType\":\"1\",\"invoiceStatus\":\"0\",\"serialNo\":\"I-PARSE-3\",\"invoiceCode\":\"044031900444\",\"invoiceNo\":\"00077779\"}]}";

        List saved = TMCommonFacadeFactory.getRemoteInstance().parseDownLoadInvoice(reply, new DownloadInvoiceParams(DownloadInvoiceType.WEB));

        // A failed save keeps the record out of the returned list without making the parse throw.
        assertEquals(0, saved.size());
    }
}

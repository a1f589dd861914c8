/*
 * Drives the remote web-service facade with JSON strings and checks both its reply and the rows it
 * writes, reading the database through DbUtil with the client context. A "200" in the reply text
 * marks success. A failure is recognised by a Gson-decoded map with status and Exception keys. The
 * last test round-trips a collection through JSONUtils without calling the service.
 */
package com.dornemex.eas.tm.common.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.Context;
import com.dornemex.eas.tm.common.help.msgHelp.TMMsgURLCollection;
import com.dornemex.eas.tm.common.help.msgHelp.TMMsgURLInfo;
import com.dornemex.eas.tm.common.invoicePool.ShipInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.ShipInvoiceFactory;
import com.dornemex.eas.tm.common.ws.app.json.JSONUtils;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.launcher.ServerBoot;
import com.google.gson.Gson;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** Invoices pushed to ITMWebServiceFacade.importInvoice land in the pool, related to the pushing bill; a failed push answers 500 with the exception; the service's JSON reads back the collections it writes. */
class TMWebServiceFacadeTest
{
    @Test
    void importInvoiceStoresPushedInvoices() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        // The row is deleted first so that the insert cannot collide with a row an earlier run
        // left under the same FID.
        DbUtil.execute(ctx, "delete from T_TM_BizBillType where FID = 'bbt-ws-1'");
        DbUtil.execute(ctx, "insert into T_TM_BizBillType (FID, FNumber, FBillBosType) values ('bbt-ws-1', 'EXP', '11223344')");
        // bizBillTypeID points at the row just inserted, and companyID is left empty.
        String json = "{\"sourceType\":\"1\",\"companyID\":\"\",\"billNumber\":\"EXP-9\",\"bizBillID\":\"bill-ws-1\",\"bizBillTypeID\":\"bbt-ws-1\","
                + "\"data\":[{\"invoiceType\":\"16\",\"serialNo\":\"S-WS-1\",\"invoiceCode\":\"\",\"invoiceNo\":\"88001\",\"totalAmount\":\"55.00\"}]}";

        String reply = TMWebServiceFacadeFactory.getRemoteInstance().importInvoice(json);

        // The reply itself is the assertion message, so a failed push shows what the server
        // answered.
        assertTrue(reply.contains("\"200\""), reply);
        ShipInvoiceCollection ships = ShipInvoiceFactory.getRemoteInstance().getShipInvoiceCollection("where serialNo = 'S-WS-1'");
        assertEquals(1, ships.size());
        // The push must relate the pushing bill, given by bizBillID, to the new ship invoice in
        // the relation table.
        IRowSet rs = DbUtil.executeQuery(ctx, "select FDestObjectID from T_BOT_Relation where FSrcObjectID = 'bill-ws-1'");
        assertTrue(rs.next());
        assertEquals(ships.get(0).getId().toString(), rs.getString("FDestObjectID"));
    }

    @Test
    void failedImportAnswers500WithTheException() throws Exception
    {
        ServerBoot.getClientContext();
        // sourceType is missing and data is empty, so the import is expected to fail.
        String json = "{\"companyID\":\"\",\"billNumber\":\"EXP-10\",\"bizBillID\":\"bill-ws-2\",\"bizBillTypeID\":\"bbt-ws-1\",\"data\":[]}";

        Map reply = new Gson().fromJson(TMWebServiceFacadeFactory.getRemoteInstance().importInvoice(json), Map.class);

        assertEquals("500", reply.get("status"));
        String e = (String) reply.get("Exception");
        // The text must be a dotted class name ending in JSONException, then a colon and a message
        // that names the sourceType key.
        assertTrue(e.matches("[\\w.]+JSONException: .*sourceType.*"), e);
    }

    @Test
    void collectionWrittenAsJsonReadsBackWhole() throws Exception
    {
        Context ctx = ServerBoot.getClientContext();
        TMMsgURLCollection urls = new TMMsgURLCollection();
        TMMsgURLInfo url = new TMMsgURLInfo();
        url.setNumber("MSG-1");
        urls.add(url);

        // The collection is written to JSON and read back into a new TMMsgURLCollection, and the
        // number must survive both directions.
        TMMsgURLCollection back = (TMMsgURLCollection) JSONUtils.convertJsonToObject(ctx, JSONUtils.convertObjectToJson(ctx, urls), TMMsgURLCollection.class);

        assertEquals(1, back.size());
        assertEquals("MSG-1", back.get(0).getNumber());
    }
}

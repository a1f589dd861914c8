/*
 * Drives the web-service facade with JSON text, as an outside system would, and reads back only
 * the status or success field of each JSON reply. The first test creates a currency and a company,
 * then imports a make-invoice request three times: an unknown bill type, an incomplete bill and a
 * full one, giving statuses 1, 2 and 0. A QR record naming the stored request then lets a
 * buyer-title message write the buyer name and tax number into that request. The second test sends
 * an income-invoice bill without head amounts and expects status 2.
 */
package com.dornemex.eas.tm.im.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.assistant.CurrencyFactory;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqInfo;
import com.dornemex.eas.tm.im.basedata.QrGenerateRecordFactory;
import com.dornemex.eas.tm.im.basedata.QrGenerateRecordInfo;
import com.google.gson.Gson;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** External systems send bills and messages through IIMWebServiceFacade; every outcome comes back as result JSON. */
class IMWebServiceFacadeTest
{
    @Test
    void importedRequestTakesBuyerTitleFromMessage() throws Exception
    {
        IIMWebServiceFacade ws = IMWebServiceFacadeFactory.getRemoteInstance();
        CurrencyInfo cny = new CurrencyInfo();
        cny.setNumber("IM24CUR");
        cny.setPrecision(2);
        CurrencyFactory.getRemoteInstance().addnew(cny);
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType()));
        company.setNumber("IM24CO");
        company.setBaseCurrency(cny);
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        // Head and entry share these amount fields, so the head totals equal the single entry: 100
        // net plus 13 tax gives 113.
        String amounts = "\"tax\":13,\"taxLocal\":13,\"priceIncludingTax\":113,\"priceIncludingTaxLocal\":113,\"priceExcludingTax\":100,\"priceExcludingTaxLocal\":100";
        // The baseUnit id is freshly created from a MeasureUnitInfo type, and this test never
        // stores that unit.
        String entry = "{\"productName\":\"P\",\"unitName\":\"pc\",\"qty\":1,\"baseQty\":1,\"noTaxPrice\":100,\"price\":113,\"taxRate\":13,"
            + "\"baseUnit\":{\"id\":\"" + BOSUuid.create(new MeasureUnitInfo().getBOSType()) + "\"}," + amounts + "}";
        String bill = "{\"number\":\"IM24-REQ-1\",\"bizDate\":\"2026-12-01\",\"company\":{\"number\":\"IM24CO\"},\"exchangeRate\":1,"
            + "\"currency\":{\"number\":\"IM24CUR\"}," + amounts + ",\"entries\":[" + entry + "]}";

        // Gson reads JSON numbers into a raw Map as Double, hence 1.0, 2.0 and 0.0. Bill type 998
        // gives status 1.
        assertEquals(1.0, status(ws.importBill("998", "[" + bill + "]", 1)));
        // The bill type is right, but the bill has only a number and one empty entry, which gives
        // status 2.
        assertEquals(2.0, status(ws.importBill(BillTypeEnum.MAKEINVOICEREQ.getNumber(), "[{\"number\":\"IM24-REQ-0\",\"entries\":[{}]}]", 1)));
        assertEquals(0.0, status(ws.importBill(BillTypeEnum.MAKEINVOICEREQ.getNumber(), "[" + bill + "]", 1)));
        // The request is looked up by number, because only the status of importBill's reply is
        // read.
        MakeInvoiceReqInfo req = MakeInvoiceReqFactory.getRemoteInstance().getMakeInvoiceReqCollection("where number = 'IM24-REQ-1'").get(0);

        QrGenerateRecordInfo qr = new QrGenerateRecordInfo();
        qr.setBillNo("IM24-QR-1");
        qr.setBillType(MakeInvoiceReqBillTypeEnum.MakeInvoiceReq);
        // The record links to the request by its id string, and the message reaches it through
        // billNo IM24-QR-1.
        qr.setBillIDs(req.getId().toString());
        QrGenerateRecordFactory.getRemoteInstance().addnew(qr);
        String title = "{\"interfaceCode\":\"BUYER.TITLE\",\"data\":{\"billNo\":\"IM24-QR-1\",\"buyerProperty\":\"1\",\"buyerName\":\"Buyer Co\",\"buyerTaxpayerId\":\"91310000X\","
            + "\"buyerBankAndAccount\":\"\",\"buyerAddressAndTel\":\"\",\"buyerRecipientPhone\":\"13800000000\",\"buyerRecipientMail\":\"\"}}";
        // success arrives as a JSON boolean, which Gson returns as Boolean.TRUE.
        assertEquals(Boolean.TRUE, new Gson().fromJson(ws.messageReceived(MessageTypeEnum.PURCHASE_TITLE_MESSAGEHANDLER.getNumber(), title), Map.class).get("success"));
        // The request is re-read from the store so the checks see what the message handler saved,
        // not the earlier in-memory copy.
        req = MakeInvoiceReqFactory.getRemoteInstance().getMakeInvoiceReqInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(req.getId()));
        assertEquals("Buyer Co", req.getRecOrgName());
        assertEquals("91310000X", req.getTaxNumber());
    }

    @Test
    void importedIncomeInvoiceWithoutHeadFieldsIsRefused() throws Exception
    {
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType()));
        company.setNumber("IM24CO2");
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        String entry = "{\"productName\":\"P\",\"money\":100,\"taxAmt\":13,\"taxTotal\":113}";
        // The company is referenced by id rather than by number, and the head has no amount
        // fields, only number, code, date, company and entries.
        String bill = "{\"number\":\"IM24-INC-1\",\"invoiceCode\":\"3100IM24\",\"bizDate\":\"2026-12-01\",\"company\":{\"id\":\"" + company.getId() + "\"},\"entries\":[" + entry + "]}";

        assertEquals(2.0, status(IMWebServiceFacadeFactory.getRemoteInstance().importBill(BillTypeEnum.INCOMEINVOICE.getNumber(), "[" + bill + "]", 1)));
    }

    private static Object status(String resultJson)
    {
        // The reply is parsed into a raw Map, so a numeric status comes back as Double.
        return new Gson().fromJson(resultJson, Map.class).get("status");
    }
}

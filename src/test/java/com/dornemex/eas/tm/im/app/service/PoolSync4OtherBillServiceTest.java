package com.dornemex.eas.tm.im.app.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.stubserver.PlatformOnThisMachine;
import com.dornemex.launcher.ServerBoot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * IM19: invoices of other systems' bills on the invoice platform (the shipped replacement). When an other bill (expense
 * claim) takes in pool invoices, PoolSync4OtherBillService tells the pool which invoices the bill holds and, on submit,
 * the bill's state; with integration on, a refused sync stops the submit.
 */
class PoolSync4OtherBillServiceTest
{
    private static String invoice(String fid, String number, String buyerTaxNo, String billNumber)
    {
        return "{\"fid\":\"" + fid + "\",\"invoiceType\":\"4\",\"invoiceCode\":\"4403191130\",\"invoiceNo\":\"" + number + "\",\"invoiceStatus\":\"0\","
            + "\"invoiceDate\":\"2026-12-01\",\"salerName\":\"Pearl River Supplies\",\"salerTaxNo\":\"91440300MA5SUPP01\",\"buyerTaxNo\":\"" + buyerTaxNo + "\","
            + "\"amount\":\"100.00\",\"taxAmount\":\"13.00\",\"billNumber\":\"" + billNumber + "\",\"items\":[{\"goodsName\":\"*Steel*Plate\","
            + "\"taxRate\":\"0.13\",\"taxAmount\":\"13.00\",\"detailAmount\":\"100.00\",\"num\":\"1\",\"unitPrice\":\"100\"}]}";
    }

    @Test
    void billInvoicesAreSyncedToThePool() throws Exception
    {
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM19PS", "91440300MA5IM1901", OPTypeEnum.RecInvoice);
        PlatformOnThisMachine.put("pool", "IM19PS", "[" + invoice("FID-191", "19190101", company.getTaxNumber(), "") + ","
            + invoice("FID-192", "19190102", company.getTaxNumber(), "") + "]");

        Map params = new HashMap();
        params.put("ctx", ServerBoot.getClientContext());
        params.put("companyId", company.getId().toString());
        params.put("billId", BOSUuid.create("4A44F49F").toString());
        params.put("bizBillNumber", "BX-IM19PS-1");
        params.put("bizBillType", "4A44F49F");
        params.put("isSubmit", Boolean.TRUE);
        params.put("isIntegratedByPWY", Boolean.TRUE);
        new PoolSync4OtherBillService().saveAndUpdateInvoiceStatus(params, new ArrayList(Arrays.asList("FID-191", "FID-192")));
        JSONObject held = new JSONArray(PlatformOnThisMachine.read("pool", "IM19PS")).getJSONObject(1);
        assertEquals("BX-IM19PS-1", held.getString("billNumber"));
        assertEquals("30", held.getString("expenseStatus"));

        // an invoice the pool does not hold is refused, and the submit with it
        assertThrows(Exception.class, () -> new PoolSync4OtherBillService().saveAndUpdateInvoiceStatus(params, new ArrayList(Arrays.asList("FID-193"))));
    }
}

/*
 * Checks two paths between expense claims and the platform's invoice pool, using a pool held on
 * this machine by PlatformOnThisMachine. The first test hands pool invoice ids to
 * PoolSync4OtherBillService and reads the pool back to see the claim's number and state on the
 * invoices. The second has IIMFacade.downloadInvoiceByBXD pull a claim's invoices into income
 * invoices, then counts the claim-to-invoice rows in T_BOT_Relation. Pool contents are keyed by
 * company number, so each test uses its own company.
 */
package com.dornemex.eas.tm.im.app.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.cp.bc.BizAccountBillInfo;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.stubserver.PlatformOnThisMachine;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.launcher.ServerBoot;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.jupiter.api.Test;

/**
 * Invoices of other systems' bills on the invoice platform (the shipped replacement). When an other bill (expense
 * claim) takes in pool invoices, PoolSync4OtherBillService tells the pool which invoices the bill holds and, on submit,
 * the bill's state; with integration on, a refused sync stops the submit. An expense claim's invoices are received
 * through IIMFacade.downloadInvoiceByBXD: the expense module hands the claim to RevInv4BizExpenseAccount, which asks the
 * platform for the invoices of the claim's number and keeps them as income invoices tied to the claim.
 */
class PoolSync4OtherBillServiceTest
{
    /**
     * Builds the JSON text of one pool invoice. Only fid, invoice number, buyer tax number and
     * bill number vary. Amount 100.00 plus tax 13.00 gives the 113 checked after download, and an
     * empty billNumber leaves the invoice free of any bill.
     */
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
        // The company's tax number is used as buyerTaxNo below, so the pooled invoices belong to
        // this company.
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM19PS", "91440300MA5IM1901", OPTypeEnum.RecInvoice);
        PlatformOnThisMachine.put("pool", "IM19PS", "[" + invoice("FID-191", "19190101", company.getTaxNumber(), "") + ","
            + invoice("FID-192", "19190102", company.getTaxNumber(), "") + "]");

        // Both flags are true: the call counts as a submit with integration on, so a refused sync
        // must surface as an exception.
        Map params = new HashMap();
        params.put("ctx", ServerBoot.getClientContext());
        params.put("companyId", company.getId().toString());
        params.put("billId", BOSUuid.create("4A44F49F").toString());
        params.put("bizBillNumber", "BX-IM19PS-1");
        params.put("bizBillType", "4A44F49F");
        params.put("isSubmit", Boolean.TRUE);
        params.put("isIntegratedByPWY", Boolean.TRUE);
        // The ids are the pool fids. Passing both should tie both invoices to BX-IM19PS-1.
        new PoolSync4OtherBillService().saveAndUpdateInvoiceStatus(params, new ArrayList(Arrays.asList("FID-191", "FID-192")));
        // Index 1 is FID-192, the second invoice of the list, so the check also covers an entry
        // past the first.
        JSONObject held = new JSONArray(PlatformOnThisMachine.read("pool", "IM19PS")).getJSONObject(1);
        assertEquals("BX-IM19PS-1", held.getString("billNumber"));
        // "30" is the state value the submit is expected to write into the pool.
        assertEquals("30", held.getString("expenseStatus"));

        // an invoice the pool does not hold is refused, and the submit with it
        assertThrows(Exception.class, () -> new PoolSync4OtherBillService().saveAndUpdateInvoiceStatus(params, new ArrayList(Arrays.asList("FID-193"))));
    }

    @Test
    void claimInvoicesAreReceivedAsIncomeInvoices() throws Exception
    {
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM19BX", "91440300MA5IM1902", OPTypeEnum.RecInvoice);
        // FID-195 carries a different bill number, so a download for BX-IM19-1 must leave it out.
        PlatformOnThisMachine.put("pool", "IM19BX", "[" + invoice("FID-194", "19190201", company.getTaxNumber(), "BX-IM19-1") + ","
            + invoice("FID-195", "19190202", company.getTaxNumber(), "BX-IM19-2") + "]");
        // The claim exists only in memory. Its number is what the platform is asked for, and its
        // applier company is what the received invoices are kept under.
        BizAccountBillInfo claim = new BizAccountBillInfo();
        claim.setId(BOSUuid.create("4A44F49F"));
        claim.setNumber("BX-IM19-1");
        claim.setApplierCompany(company);

        IMFacadeFactory.getRemoteInstance().downloadInvoiceByBXD(claim);
        IncomeInvoiceCollection got = IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceCollection("where invoiceNumber = '19190201'");
        assertEquals(1, got.size());
        assertEquals(company.getId(), got.get(0).getCompany().getId());
        // compareTo ignores scale, so the stored 113.00 (100.00 + 13.00) equals 113.
        assertEquals(0, new BigDecimal("113").compareTo(got.get(0).getAmountTax()));
        assertEquals(0, IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceCollection("where invoiceNumber = '19190202'").size());
        // Exactly one relation row must run from the claim to the received invoice.
        assertEquals(1, relations(claim.getId().toString(), got.get(0).getId().toString()));

        // received again: the same invoice, tied once
        IMFacadeFactory.getRemoteInstance().downloadInvoiceByBXD(claim);
        // The second download must neither add a second income invoice nor a second relation row.
        assertEquals(1, IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceCollection("where invoiceNumber = '19190201'").size());
        assertEquals(1, relations(claim.getId().toString(), got.get(0).getId().toString()));
    }

    /**
     * Counts T_BOT_Relation rows from source id to destination id. A count(*) query always yields
     * one row, so a single next() is enough.
     */
    private static int relations(String claimId, String invoiceId) throws Exception
    {
        IRowSet rs = DbUtil.executeQuery(ServerBoot.getClientContext(), "select count(*) from T_BOT_Relation where FSrcObjectID = ? and FDestObjectID = ?",
                new Object[] { claimId, invoiceId });
        rs.next();
        return rs.getInt(1);
    }
}

/*
 * Downloads pool invoices bought under a company's tax number in three ways, and opens the
 * download screen. Each test makes a receiving company and puts the pool records under the key
 * passed to PlatformOnThisMachine.company. It builds calls through the facades and runs each
 * through the shared invoke helper, which fails the test if the service is unsuccessful. Income
 * invoices are then looked up by invoiceNumber and full-electric invoices by invoiceNo. The item
 * test downloads the same invoice twice, with its second item incomplete the first time, and the
 * screen test goes only as far as the headless dialog.
 */
package com.dornemex.eas.tm.im.common.comm.service.pool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceFactory;
import com.dornemex.eas.tm.im.FullElecInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.client.DownLoadIncomeInvoiceUI;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.stubserver.PlatformOnThisMachine;

import java.awt.HeadlessException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Invoices are downloaded from the invoice platform's pool as DownLoadIncomeInvoiceUI and
 * DownLoadFullElecInvoiceUI do it: the calls are built for the company's tax number (by IPwyServiceFacade, or by
 * IFullElecInvoiceFacade.buildDownloadPwyParam), WebDownloadPwyService asks the platform (the shipped replacement, its
 * address in the communication settings) for the invoices bought under that tax number, and the answer is stored as
 * income invoices or full-electric pool invoices.
 */
class PoolWebDownloadTest
{
    @Test
    void poolInvoicesAreDownloadedAsIncomeInvoices() throws Exception
    {
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM16", "91440300MA5IM1601", OPTypeEnum.RecInvoice);
        // The pool holds one invoice bought under the company's tax number and one under another;
        // only the first is expected to be stored.
        PlatformOnThisMachine.put("pool", "IM16", "[" + invoice("4", "4403191130", "16160001", company.getTaxNumber()) + ","
                + invoice("4", "4403191130", "16160009", "91440300MA5OTHER01") + "]");

        downloadIncomeInvoices(company);

        IncomeInvoiceCollection got = IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceCollection("where invoiceNumber = '16160001'");
        assertEquals(1, got.size());
        assertEquals(company.getId(), got.get(0).getCompany().getId());
        // compareTo ignores scale, so the stored total matches 113, the record's 100 + 13,
        // whatever decimals it holds.
        assertEquals(0, new BigDecimal("113").compareTo(got.get(0).getAmountTax()));
        assertEquals(0, IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceCollection("where invoiceNumber = '16160009'").size());
    }

    @Test
    void fullElectricInvoicesAreDownloadedIntoThePool() throws Exception
    {
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM16E", "91440300MA5IM1602", OPTypeEnum.RecInvoice);
        // A single record, not a list, is put for this company.
        PlatformOnThisMachine.put("pool", "IM16E", invoice("26", "", "24442000000016160002", company.getTaxNumber()));

        // as DownLoadFullElecInvoiceUI.buildPwyParam (detail download from the web)
        Map formData = new HashMap();
        // Mirrors the screen's form data: types 27 and 26, the one company id, status and check
        // status 0, and no supplier tax numbers.
        formData.put("invoiceType", "27,26");
        formData.put("companyIDs", new ArrayList(Collections.singleton(company.getId().toString())));
        formData.put("invoiceStatus", "0");
        formData.put("invoiceCode", "");
        formData.put("invoiceNumber", "");
        formData.put("beginDate", "2026-12-01");
        formData.put("endDate", "2026-12-15");
        formData.put("checkStatus", "0");
        formData.put("supplierTaxNos", new ArrayList());
        Map params = new HashMap();
        params.put("type", "1");
        params.put("srcSystem", "2");
        params.put("formData", formData);
        // buildDownloadPwyParam returns a map of call lists; its Web entry must hold exactly one
        // call for the one company.
        List calls = (List) FullElecInvoiceFacadeFactory.getRemoteInstance().buildDownloadPwyParam(params).get("Web");
        assertEquals(1, calls.size());
        invoke((PwyInvokeParam) calls.get(0));

        FullElectricInvoiceCollection got = FullElectricInvoiceFactory.getRemoteInstance().getFullElectricInvoiceCollection("where invoiceNo = '24442000000016160002'");
        assertEquals(1, got.size());
        assertEquals(company.getId(), got.get(0).getCompany().getId());
    }

    /**
     * An item the platform first sends without its tax amount leaves none of the invoice's items stored, so the next
     * download, with the item whole, stores them all.
     */
    @Test
    void itemsAreStoredWholeOnTheNextDownload() throws Exception
    {
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM16I", "91440300MA5IM1604", OPTypeEnum.RecInvoice);
        String invoice = invoice("4", "4403191130", "16160004", company.getTaxNumber());
        // A second item with no taxAmount and no closing brace; the replace below adds the closing
        // brace.
        String second = ",{\"goodsName\":\"*Steel*Bar\",\"taxRate\":\"0.13\",\"detailAmount\":\"50.00\",\"num\":\"1\",\"unitPrice\":\"50\"";
        // The invoice template contains }]} only at the end of its item list. The replacement
        // therefore closes the first item, appends the second, and closes the list and the
        // invoice.
        PlatformOnThisMachine.put("pool", "IM16I", "[" + invoice.replace("}]}", "}" + second + "}]}") + "]");
        downloadIncomeInvoices(company);
        // The second download adds taxAmount 6.50, which is 13% of the second item's 50.00.
        PlatformOnThisMachine.put("pool", "IM16I", "[" + invoice.replace("}]}", "}" + second + ",\"taxAmount\":\"6.50\"}]}") + "]");
        downloadIncomeInvoices(company);

        IncomeInvoiceCollection got = IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceCollection("where invoiceNumber = '16160004'");
        assertEquals(1, got.size());
        // The same invoice is stored once, now with both entries.
        assertEquals(2, IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceInfo(new ObjectUuidPK(got.get(0).getId())).getEntries().size());
    }

    /**
     * The income-invoice download screen, in the window the invoice list opens it in: Download passes its checks and makes
     * its progress dialog, owned by the CoreUI three levels above the screen (headless, the dialog itself cannot open).
     */
    @Test
    void downloadScreenMakesItsProgressDialogInItsWindow() throws Exception
    {
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM16W", "91440300MA5IM1603", OPTypeEnum.RecInvoice);
        // The company is saved as a business unit before the screen opens.
        company.setIsBizUnit(true);
        CompanyOrgUnitFactory.getRemoteInstance().update(new ObjectUuidPK(company.getId()), company);
        // Built in EDIT state through the model-dialog factory with an empty context, and its UI
        // object is taken from the window.
        DownLoadIncomeInvoiceUI ui = (DownLoadIncomeInvoiceUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
            .create(DownLoadIncomeInvoiceUI.class.getName(), new UIContext(null), null, OprtState.EDIT).getUIObject();
        // The action gets no event, and a HeadlessException rather than a check message shows the
        // download got past its checks.
        assertThrows(HeadlessException.class, () -> ui.actionDownLoad_actionPerformed(null));
    }

    /** As DownLoadIncomeInvoiceUI.buildPwyParam: one call per tax number of the chosen companies, then the download. */
    private static void downloadIncomeInvoices(CompanyOrgUnitInfo company) throws Exception
    {
        // getTaxNoSumResult returns a map keyed by tax number for the chosen company ids. Each key
        // gives one action, with its value as sumRet and the first page of 50 for that buyer tax
        // number.
        Map sums = PwySettingFactory.getRemoteInstance().getTaxNoSumResult(new HashSet(Collections.singleton(company.getId().toString())));
        List actions = new ArrayList();
        for (Object taxNo : sums.keySet()) {
            Map pwyData = new HashMap();
            pwyData.put("buyerTaxNo", taxNo);
            pwyData.put("pageNo", 1);
            pwyData.put("pageSize", 50);
            Map params = new HashMap();
            params.put("sumRet", sums.get(taxNo));
            params.put("pwyData", pwyData);
            actions.add(new PwyActionParam(PwyServiceType.OPR_POOL_WEB_DOWNLOAD, TransSrcSystemEnum.easgui, company.getId().toString(), params));
        }
        List calls = PwyServiceFacadeFactory.getRemoteInstance().buildPwyParam(actions);
        // One company with one tax number gives one call.
        assertEquals(1, calls.size());
        invoke((PwyInvokeParam) calls.get(0));
    }

    private static void invoke(PwyInvokeParam call) throws Exception
    {
        // The helper picks the service for the call and runs it; an unsuccessful run fails with
        // the call's description.
        IPwyService service = PwyServiceHelper.getPwyService(null, call);
        service.invoke();
        assertTrue(service.isSuccess(), service.getInvokeParam().getDescription());
    }

    /** A pool invoice bought under the tax number, as the platform keeps it. */
    private static String invoice(String type, String code, String number, String buyerTaxNo)
    {
        // The figures agree: one item of 100 at 13% gives 13 tax and 113 in all, and invoiceStatus
        // is 0 for every record built here.
        return "{\"invoiceType\":\"" + type + "\",\"invoiceCode\":\"" + code + "\",\"invoiceNo\":\"" + number + "\",\"invoiceStatus\":\"0\",\"invoiceDate\":\"2026-12-01\","
                + "\"salerName\":\"Pearl River Supplies\",\"salerTaxNo\":\"91440300MA5SUPP01\",\"buyerName\":\"Buyer\",\"buyerTaxNo\":\"" + buyerTaxNo + "\","
                + "\"invoiceAmount\":\"100.00\",\"totalTaxAmount\":\"13.00\",\"totalAmount\":\"113.00\",\"items\":[{\"goodsName\":\"*Steel*Plate\","
                + "\"taxRate\":\"0.13\",\"taxAmount\":\"13.00\",\"detailAmount\":\"100.00\",\"num\":\"1\",\"unitPrice\":\"100\"}]}";
    }
}

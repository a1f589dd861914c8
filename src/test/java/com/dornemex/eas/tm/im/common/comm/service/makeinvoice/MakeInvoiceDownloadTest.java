/*
 * Downloads a company's issued invoices twice from the platform and checks the bill written from
 * them. The helper builds one download action from the company's tax number and a date range, and
 * lets the facade build the call. It then runs the query service and takes the first
 * MakeInvoiceDownloadResult from its result list. The test first downloads an issued invoice
 * alongside another seller's and reads the bill back by invoice number. It then replaces the
 * platform record with status 2 and downloads again, to see the same bill change status.
 */
package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.msg.result.MakeInvoiceDownloadResult;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.stubserver.PlatformOnThisMachine;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** Issued invoices are downloaded as DownLoadMakeInvoiceUI does it: IPwyServiceFacade builds the call, the
 *  MakeInvoiceBillQueryPwyService asks the invoice platform (the shipped replacement) for the company's invoices and
 *  MakeInvoiceReWriteFacade writes the answer back as issued bills; a later download with the invoice voided on the
 *  platform marks the bill deleted. */
class MakeInvoiceDownloadTest
{
    private static final String TAX_NO = "91310000MA1IM0701";

    /**
     * Builds the platform's JSON for one invoice of the given seller, number and status. The
     * figures agree: 2 × 100 = 200 without tax, 200 × 0.13 = 26 tax, 226 in all.
     */
    private static String invoice(String seller, String number, int status)
    {
        return "{\"invoiceType\":\"26\",\"invoiceCode\":\"\",\"invoiceNo\":\"" + number + "\",\"invoiceStatus\":\"" + status + "\","
            + "\"invalidDate\":\"2026-12-14\",\"salerTaxNo\":\"" + seller + "\",\"buyerName\":\"Harbour Trading Co.\",\"buyerTaxNo\":\"91310000MA1FL0XX1X\","
            + "\"invoiceAmount\":\"200.00\",\"totalTaxAmount\":\"26.00\",\"totalAmount\":\"226.00\",\"taxFlag\":\"0\",\"invoiceDate\":\"2026-12-14\",\"type\":\"0\","
            + "\"items\":[{\"goodsName\":\"*Machinery*Pump\",\"taxRate\":\"0.13\",\"taxAmount\":\"26.00\",\"unitPrice\":\"100\",\"num\":\"2\","
            + "\"detailAmount\":\"200.00\",\"discountType\":\"0\"}]}";
    }

    private static MakeInvoiceDownloadResult download(CompanyOrgUnitInfo company) throws Exception
    {
        // as DownLoadMakeInvoiceUI.buildParam, all invoice types of December
        Map params = new HashMap();
        params.put("taxNo", company.getTaxNumber());
        params.put("startTime", "2026-12-01");
        params.put("endTime", "2026-12-31");
        // Every type in the list is asked for in one call, with code and number left empty.
        params.put("invoiceType", "1,2,3,4,5,26,27");
        params.put("invoiceCode", "");
        params.put("invoiceNo", "");
        // Only the first page of up to 50 invoices is read; the test data stays well below that.
        params.put("pageNo", 1);
        params.put("pageSize", 50);
        PwyActionParam action = new PwyActionParam();
        action.setMsgType(PwyServiceType.OPR_WEB_DOWNLOAD_MAKEINV);
        action.setOwnerSystem(TransSrcSystemEnum.easgui);
        action.setOrgId(company.getId().toString());
        action.setParams(params);
        List list = PwyServiceFacadeFactory.getRemoteInstance().buildPwyParam(Arrays.asList(action));
        MakeInvoiceBillQueryBaseService service = (MakeInvoiceBillQueryBaseService) PwyServiceHelper.getPwyService(null, (PwyInvokeParam) list.get(0));
        service.invoke();
        // On failure, the service's error list becomes the assertion message.
        assertTrue(service.isSuccess(), String.valueOf(service.getErrorList()));
        // The result list sits under the result key of the service's action map, and only its
        // first entry is checked.
        return (MakeInvoiceDownloadResult) ((List) service.getInvokeActionMap().get("result")).get(0);
    }

    @Test
    void issuedInvoiceIsDownloadedAndItsVoidingFollowed() throws Exception
    {
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM07", TAX_NO, OPTypeEnum.MakeInvoice);
        PlatformOnThisMachine.put("issued", "IM07-7001", invoice(TAX_NO, "24310000000000007001", 0));
        // A record of another seller under a second key; a success count of 1 shows only the
        // company's own invoice was written.
        PlatformOnThisMachine.put("issued", "IM07-other", invoice("91310000MA1OTHER01", "24310000000000007002", 0));
        MakeInvoiceDownloadResult first = download(company);
        assertEquals(1, first.getSuccessCount());
        // compareTo ignores scale, so 226 matches a value such as 226.00, which equals would
        // reject.
        assertEquals(0, new BigDecimal("226").compareTo(first.getPriceTax()));

        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("invoiceNo", "24310000000000007001"));
        view.setFilter(filter);
        MakeInvoiceCollection bills = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceCollection(view);
        assertEquals(1, bills.size());
        // The bill is read again by id to get the full info with its entries.
        MakeInvoiceInfo bill = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(bills.get(0).getId()));
        assertEquals(InvoiceBillStatus.MAKED, bill.getStatus());
        assertEquals(InvoiceSrcSystem.PWYDOWNLOAD, bill.getSrcSystem());
        assertEquals(company.getId(), bill.getCompany().getId());
        // The expected product name is the goods name without its starred prefix.
        assertEquals("Pump", bill.getEntries().get(0).getProduceName());

        // the invoice is voided on the platform
        PlatformOnThisMachine.put("issued", "IM07-7001", invoice(TAX_NO, "24310000000000007001", 2));
        // The replaced record has status 2. The download still counts one, and the bill found
        // before, read by the same id, is now DELETED.
        assertEquals(1, download(company).getSuccessCount());
        assertEquals(InvoiceBillStatus.DELETED, MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(bill.getId())).getStatus());
    }
}

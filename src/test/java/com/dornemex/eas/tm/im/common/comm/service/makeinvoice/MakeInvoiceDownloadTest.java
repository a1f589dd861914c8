package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.msg.result.MakeInvoiceDownloadResult;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** IM7: issued invoices are downloaded as DownLoadMakeInvoiceUI does it: IPwyServiceFacade builds the call, the
 *  MakeInvoiceBillQueryPwyService asks the platform (a small server on this machine) and MakeInvoiceReWriteFacade
 *  writes the answer back as issued bills; a later download with the invoice voided marks the bill deleted. */
class MakeInvoiceDownloadTest
{
    private static String answer(int status)
    {
        return "{\"errcode\":\"0000\",\"description\":\"ok\",\"totalPage\":1,\"currentPage\":1,\"data\":[{\"invoiceType\":\"26\","
            + "\"invoiceCode\":\"\",\"invoiceNo\":\"24310000000000007001\",\"invoiceStatus\":\"" + status + "\",\"invalidDate\":\"2026-12-14\","
            + "\"buyerName\":\"Harbour Trading Co.\",\"buyerTaxNo\":\"91310000MA1FL0XX1X\",\"invoiceAmount\":\"200.00\",\"totalTaxAmount\":\"26.00\","
            + "\"totalAmount\":\"226.00\",\"taxFlag\":\"0\",\"invoiceDate\":\"2026-12-14\",\"type\":\"0\",\"items\":[{\"goodsName\":\"*Machinery*Pump\","
            + "\"taxRate\":\"0.13\",\"taxAmount\":\"26.00\",\"unitPrice\":\"100\",\"num\":\"2\",\"detailAmount\":\"200.00\",\"discountType\":\"0\"}]}]}";
    }

    private static MakeInvoiceDownloadResult download(InvoicePlatformStub platform) throws Exception
    {
        Map params = new HashMap();
        params.put("pageNo", 1);
        PwyActionParam action = new PwyActionParam();
        action.setMsgType(PwyServiceType.OPR_WEB_DOWNLOAD_MAKEINV);
        action.setOwnerSystem(TransSrcSystemEnum.easgui);
        action.setOrgId(platform.company.getId().toString());
        action.setParams(params);
        List list = PwyServiceFacadeFactory.getRemoteInstance().buildPwyParam(Arrays.asList(action));
        MakeInvoiceBillQueryBaseService service = (MakeInvoiceBillQueryBaseService) PwyServiceHelper.getPwyService(null, (PwyInvokeParam) list.get(0));
        service.invoke();
        assertTrue(service.isSuccess(), String.valueOf(service.getErrorList()));
        return (MakeInvoiceDownloadResult) ((List) service.getInvokeActionMap().get("result")).get(0);
    }

    @Test
    void issuedInvoiceIsDownloadedAndItsVoidingFollowed() throws Exception
    {
        try (InvoicePlatformStub platform = new InvoicePlatformStub("IM07")) {
            platform.msgType(PwyServiceType.OPR_WEB_DOWNLOAD_MAKEINV, "/m7/bill/invoice/items/query", MakeInvoiceBillQueryPwyService.class);
            platform.answers.put("/m7/bill/invoice/items/query", answer(0));
            MakeInvoiceDownloadResult first = download(platform);
            assertEquals(1, first.getSuccessCount());
            assertEquals(0, new BigDecimal("226").compareTo(first.getPriceTax()));

            EntityViewInfo view = new EntityViewInfo();
            FilterInfo filter = new FilterInfo();
            filter.getFilterItems().add(new FilterItemInfo("invoiceNo", "24310000000000007001"));
            view.setFilter(filter);
            MakeInvoiceCollection bills = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceCollection(view);
            assertEquals(1, bills.size());
            MakeInvoiceInfo bill = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(bills.get(0).getId()));
            assertEquals(InvoiceBillStatus.MAKED, bill.getStatus());
            assertEquals(InvoiceSrcSystem.PWYDOWNLOAD, bill.getSrcSystem());
            assertEquals(platform.company.getId(), bill.getCompany().getId());
            assertEquals("Pump", bill.getEntries().get(0).getProduceName());

            platform.answers.put("/m7/bill/invoice/items/query", answer(2));
            assertEquals(1, download(platform).getSuccessCount());
            assertEquals(InvoiceBillStatus.DELETED, MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(bill.getId())).getStatus());
            assertEquals("[/base/oauth/token, /m7/bill/invoice/items/query, /base/oauth/token, /m7/bill/invoice/items/query]", platform.paths.toString());
        }
    }
}

package com.dornemex.eas.tm.im.app.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.PwySettingStatusEnum;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetCollection;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetFactory;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingFactory;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;
import com.dornemex.eas.tm.im.common.comm.service.poolsync.ExpenseInvoiceSaveService;
import com.dornemex.eas.tm.im.common.comm.service.poolsync.ExpenseInvoiceUpdateService;
import com.dornemex.launcher.ServerBoot;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * IM19: when an other bill (expense claim) takes in pool invoices, PoolSync4OtherBillService tells the invoice pool
 * (a small platform server on this machine) which invoices the bill holds and, on submit, the bill's state; with
 * integration on, a refused sync stops the submit.
 */
class PoolSync4OtherBillServiceTest
{
    @Test
    void billInvoicesAreSyncedToThePool() throws Exception
    {
        List<String> requests = new ArrayList<String>();
        String[] answer = { "{\"errcode\":\"0000\",\"description\":\"ok\"}" };
        HttpServer platform = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        platform.createContext("/", ex -> {
            requests.add(ex.getRequestURI().getPath() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = answer[0].getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        platform.start();
        String base = "http://127.0.0.1:" + platform.getAddress().getPort();
        CommunicationSetCollection all = CommunicationSetFactory.getRemoteInstance().getCommunicationSetCollection();
        CommunicationSetInfo comm = all.size() > 0 ? all.get(0) : new CommunicationSetInfo();
        String oldUrl = comm.getPwyURL(), oldDevUrl = comm.getPwyDevURL();
        comm.setNumber(all.size() > 0 ? comm.getNumber() : "COMM-POOLSYNC");
        comm.setPwyURL(base);
        comm.setPwyDevURL(base);
        if (all.size() > 0) CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
        else comm.setId(BOSUuid.read(CommunicationSetFactory.getRemoteInstance().addnew(comm).toString()));
        String save = msgSetting(PwyServiceType.OPR_INV_FPZS_SAVE_INVOICE_STATUS, "/fpzs/invoice/save", ExpenseInvoiceSaveService.class);
        String update = msgSetting(PwyServiceType.OPR_INV_FPZS_UPATE_INVOICE_STATUS, "/fpzs/invoice/update", ExpenseInvoiceUpdateService.class);
        try {
            CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
            company.setId(BOSUuid.create(company.getBOSType()));
            company.setNumber("IM19PS");
            company.setName("Pool sync company");
            CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
            FullOrgUnitInfo org = new FullOrgUnitInfo();
            org.setId(company.getId());
            PwySettingInfo setting = new PwySettingInfo();
            setting.setCompany(org);
            setting.setOpType(OPTypeEnum.RecInvoice);
            setting.setStatus(PwySettingStatusEnum.USING);
            setting.setClientId("cid-IM19PS");
            setting.setClientSecret("secret");
            PwySettingFactory.getRemoteInstance().addnew(setting);

            Map params = new HashMap();
            params.put("ctx", ServerBoot.getClientContext());
            params.put("companyId", company.getId().toString());
            params.put("billId", BOSUuid.create("4A44F49F").toString());
            params.put("bizBillNumber", "BX-0001");
            params.put("bizBillType", "4A44F49F");
            params.put("isSubmit", Boolean.TRUE);
            params.put("isIntegratedByPWY", Boolean.TRUE);
            new PoolSync4OtherBillService().saveAndUpdateInvoiceStatus(params, new ArrayList(Arrays.asList("FID-1", "FID-2")));
            assertEquals(2, requests.size());
            assertTrue(requests.get(0).startsWith("/fpzs/invoice/save ") && requests.get(0).contains("FID-2") && requests.get(0).contains("BX-0001"), requests.get(0));
            assertTrue(requests.get(1).startsWith("/fpzs/invoice/update ") && requests.get(1).contains("\"expenseStatus\":\"30\""), requests.get(1));

            answer[0] = "{\"errcode\":\"9001\",\"description\":\"bill unknown\"}";
            assertThrows(Exception.class, () -> new PoolSync4OtherBillService().saveAndUpdateInvoiceStatus(params, new ArrayList(Arrays.asList("FID-3"))));
        } finally {
            platform.stop(0);
            TaxMsgSettingFactory.getRemoteInstance().delete(new ObjectUuidPK(save));
            TaxMsgSettingFactory.getRemoteInstance().delete(new ObjectUuidPK(update));
            comm.setPwyURL(oldUrl);
            comm.setPwyDevURL(oldDevUrl);
            CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
        }
    }

    private static String msgSetting(PwyServiceType type, String path, Class impl) throws Exception
    {
        TaxMsgSettingInfo msg = new TaxMsgSettingInfo();
        msg.setNumber("IM19-" + type.getValue());
        msg.setMsgType(type);
        msg.setInterfacePath(path);
        msg.setInterfaceImpClass(impl.getName());
        msg.setIsWriterLog(true);
        msg.setConnectionTimeout(5000);
        msg.setSoTimeout(5000);
        return TaxMsgSettingFactory.getRemoteInstance().addnew(msg).toString();
    }
}

package com.dornemex.eas.tm.im.common.comm.service.pool;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceCollection;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceFactory;
import com.dornemex.eas.tm.im.FullElecInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceCollection;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.PwySettingStatusEnum;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetCollection;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetFactory;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingFactory;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.incomeinvoice.IncomeInvoiceGetTokenPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.sun.net.httpserver.HttpServer;

import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * IM16: invoices are downloaded from the invoice platform's pool as DownLoadIncomeInvoiceUI and
 * DownLoadFullElecInvoiceUI do it: the calls are built for the company's tax number (by IPwyServiceFacade, or by
 * IFullElecInvoiceFacade.buildDownloadPwyParam), WebDownloadPwyService asks the platform (a small server on this machine,
 * its address in the communication settings) and the answer is stored as income invoices or full-electric pool invoices.
 */
class PoolWebDownloadTest
{
    private final List<String> paths = Collections.synchronizedList(new ArrayList<String>());
    private final List<String> msgSettings = new ArrayList<String>();
    private String answer;
    private HttpServer platform;
    private CommunicationSetInfo comm;
    private String[] oldUrls;

    @BeforeEach
    void platformOnThisMachine() throws Exception
    {
        platform = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        platform.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            paths.add(path);
            String json = path.contains("token") ? "{\"errcode\":\"0000\",\"description\":\"ok\",\"access_token\":\"TK-16\"}" : answer;
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        platform.start();
        // the communication settings point at the platform on this machine until the test ends
        String base = "http://127.0.0.1:" + platform.getAddress().getPort();
        CommunicationSetCollection all = CommunicationSetFactory.getRemoteInstance().getCommunicationSetCollection();
        comm = all.size() > 0 ? all.get(0) : new CommunicationSetInfo();
        oldUrls = new String[] { comm.getPwyURL(), comm.getPwyDevURL() };
        if (all.size() == 0) comm.setNumber("COMM-IM16");
        comm.setPwyURL(base);
        comm.setPwyDevURL(base);
        comm.setPwySocketURL("ws://127.0.0.1:1/");
        if (all.size() > 0) CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
        else CommunicationSetFactory.getRemoteInstance().addnew(comm);
        msgType(PwyServiceType.OPR_WEB_GETTOKEN_INCOMEINV, "/base/oauth/token", IncomeInvoiceGetTokenPwyService.class);
        msgType(PwyServiceType.OPR_POOL_WEB_DOWNLOAD, "/m6/bill/invoice/query", WebDownloadPwyService.class);
    }

    @AfterEach
    void restore() throws Exception
    {
        platform.stop(0);
        for (String id : msgSettings) TaxMsgSettingFactory.getRemoteInstance().delete(new ObjectUuidPK(id));
        comm.setPwyURL(oldUrls[0]);
        comm.setPwyDevURL(oldUrls[1]);
        if (oldUrls[0] == null) CommunicationSetFactory.getRemoteInstance().delete(new ObjectUuidPK(comm.getId()));
        else CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
    }

    @Test
    void poolInvoicesAreDownloadedAsIncomeInvoices() throws Exception
    {
        answer = answer("4", "4403191130", "16160001");
        CompanyOrgUnitInfo company = company("IM16", "91440300MA5IM1601");

        // as DownLoadIncomeInvoiceUI.buildPwyParam: one call per tax number of the chosen companies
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
        assertEquals(1, calls.size());
        invoke((PwyInvokeParam) calls.get(0));

        IncomeInvoiceCollection got = IncomeInvoiceFactory.getRemoteInstance().getIncomeInvoiceCollection("where invoiceNumber = '16160001'");
        assertEquals(1, got.size());
        assertEquals(company.getId(), got.get(0).getCompany().getId());
        assertEquals(0, new BigDecimal("113").compareTo(got.get(0).getAmountTax()));
    }

    @Test
    void fullElectricInvoicesAreDownloadedIntoThePool() throws Exception
    {
        answer = answer("26", "", "24442000000016160002");
        CompanyOrgUnitInfo company = company("IM16E", "91440300MA5IM1602");

        // as DownLoadFullElecInvoiceUI.buildPwyParam (detail download from the web)
        Map formData = new HashMap();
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
        List calls = (List) FullElecInvoiceFacadeFactory.getRemoteInstance().buildDownloadPwyParam(params).get("Web");
        assertEquals(1, calls.size());
        invoke((PwyInvokeParam) calls.get(0));

        FullElectricInvoiceCollection got = FullElectricInvoiceFactory.getRemoteInstance().getFullElectricInvoiceCollection("where invoiceNo = '24442000000016160002'");
        assertEquals(1, got.size());
        assertEquals(company.getId(), got.get(0).getCompany().getId());
    }

    private void invoke(PwyInvokeParam call) throws Exception
    {
        IPwyService service = PwyServiceHelper.getPwyService(null, call);
        service.invoke();
        assertTrue(service.isSuccess(), service.getInvokeParam().getDescription());
        assertTrue(paths.contains("/m6/bill/invoice/query"), paths.toString());
    }

    private static String answer(String type, String code, String number)
    {
        return "{\"errcode\":\"0000\",\"description\":\"ok\",\"totalPage\":1,\"currentPage\":1,\"data\":[{"
                + "\"invoiceType\":\"" + type + "\",\"invoiceCode\":\"" + code + "\",\"invoiceNo\":\"" + number + "\",\"invoiceStatus\":\"0\",\"invoiceDate\":\"2026-12-01\","
                + "\"salerName\":\"Pearl River Supplies\",\"salerTaxNo\":\"91440300MA5SUPP01\",\"buyerName\":\"Buyer\",\"buyerTaxNo\":\"\","
                + "\"invoiceAmount\":\"100.00\",\"totalTaxAmount\":\"13.00\",\"totalAmount\":\"113.00\",\"items\":[{\"goodsName\":\"*Steel*Plate\","
                + "\"taxRate\":\"0.13\",\"taxAmount\":\"13.00\",\"detailAmount\":\"100.00\",\"num\":\"1\",\"unitPrice\":\"100\"}]}]}";
    }

    private static CompanyOrgUnitInfo company(String number, String taxNumber) throws Exception
    {
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        company.setNumber(number);
        company.setName("Company " + number);
        company.setTaxNumber(taxNumber);
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        FullOrgUnitInfo org = new FullOrgUnitInfo();
        org.setId(company.getId());
        org.setNumber(number);
        org.setName(company.getName());
        org.setIsCompanyOrgUnit(true);
        FullOrgUnitFactory.getRemoteInstance().addnew(org);
        PwySettingInfo setting = new PwySettingInfo();
        setting.setNumber("PWY-" + number);
        setting.setCompany(org);
        setting.setOpType(OPTypeEnum.RecInvoice);
        setting.setStatus(PwySettingStatusEnum.USING);
        setting.setClientId("cid-" + number);
        setting.setClientSecret("secret");
        setting.setSecretKey("0123456789abcdef");
        PwySettingFactory.getRemoteInstance().addnew(setting);
        return company;
    }

    private void msgType(PwyServiceType type, String path, Class impl) throws Exception
    {
        if (PwyServiceHelper.getMsgSetting(null, type.getValue()) != null) return;
        TaxMsgSettingInfo msg = new TaxMsgSettingInfo();
        msg.setNumber("M" + type.getValue());
        msg.setMsgType(type);
        msg.setInterfacePath(path);
        msg.setInterfaceImpClass(impl.getName());
        msg.setIsWriterLog(true);
        msg.setConnectionTimeout(5000);
        msg.setSoTimeout(5000);
        msgSettings.add(TaxMsgSettingFactory.getRemoteInstance().addnew(msg).toString());
    }
}

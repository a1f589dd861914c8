package com.dornemex.eas.tm.im.client.comp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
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
import com.dornemex.eas.tm.im.common.comm.msg.parser.TaxCardParser;
import com.dornemex.eas.tm.im.common.comm.msg.result.TaxCardInfo;
import com.dornemex.eas.tm.im.common.comm.msg.result.TaxCardVolumnInfo;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoiceGetTokenPwyService;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.TaxCardSetVolumnPwyService;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.TaxCardSocketPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * IM11: the invoice rolls on a company's tax disk are read and the roll in use is set, as MakeVolumnInvoiceClientService
 * does before issuing roll invoices: the calls are built by IPwyServiceFacade and sent to the tax disk's address of the
 * platform setting (a small server on this machine); TaxCardParser picks the roll holding the next number.
 */
class TaxCardVolumeTest
{
    private static final String CARD = "{\"errcode\":\"0\",\"description\":\"ok\",\"sjd\":{\"jsph\":\"05-661234567890\",\"jspjh\":\"0\","
            + "\"ptfpdm\":\"044031900111\",\"ptfphm\":\"00001030\",\"jsfpdm\":\"\",\"jsfphm\":\"\",\"normal_papery_volumn\":[],"
            + "\"roll_volumn\":[{\"invoice_code\":\"044031900111\",\"invoice_num\":\"1001\",\"remainder\":20,\"amount\":50,"
            + "\"purchase_person\":\"Wang\",\"vol_no\":\"1\"}],\"special_papery_volumn\":[],\"elec_volumn\":[],\"elec_special_volumn\":[]}}";

    private final List<String> msgSettings = new ArrayList<String>();

    @Test
    void rollIsReadFromTaxDiskAndSet() throws Exception
    {
        List<String> paths = Collections.synchronizedList(new ArrayList<String>());
        HttpServer disk = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        disk.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            paths.add(path);
            String json = path.contains("token") ? "{\"errcode\":\"0000\",\"description\":\"ok\",\"access_token\":\"TK-11\"}"
                    : path.equals("/taxcard") ? CARD : "{\"errcode\":\"0\",\"description\":\"ok\"}";
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        disk.start();
        CommunicationSetInfo comm = null;
        String[] oldUrls = null;
        try {
            String base = "http://127.0.0.1:" + disk.getAddress().getPort();
            CommunicationSetCollection all = CommunicationSetFactory.getRemoteInstance().getCommunicationSetCollection();
            comm = all.size() > 0 ? all.get(0) : new CommunicationSetInfo();
            oldUrls = new String[] { comm.getPwyURL(), comm.getPwyDevURL() };
            if (all.size() == 0) comm.setNumber("COMM-IM11");
            comm.setPwyURL(base);
            comm.setPwyDevURL(base);
            comm.setPwySocketURL("ws://127.0.0.1:1/");
            if (all.size() > 0) CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
            else CommunicationSetFactory.getRemoteInstance().addnew(comm);
            msgType(PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV, "/base/oauth/token", MakeInvoiceGetTokenPwyService.class);
            msgType(PwyServiceType.OPR_INV_PAPER_TAXCARD, "/taxcard", TaxCardSocketPwyService.class);
            msgType(PwyServiceType.OPR_INV_PAPER_SETVOLUMN, "/setvolumn", TaxCardSetVolumnPwyService.class);
            PwySettingInfo setting = setting(base);
            String orgId = setting.getCompany().getId().toString();

            Map params = new HashMap();
            params.put("isUpdateInvoiceInvMgr", false);
            params.put("pwyId", setting.getId().toString());
            List calls = PwyServiceFacadeFactory.getRemoteInstance().buildPwyParam(
                    Arrays.asList(new PwyActionParam(PwyServiceType.OPR_INV_PAPER_TAXCARD, TransSrcSystemEnum.easgui, orgId, null, params)));
            IPwyService query = PwyServiceHelper.getPwyService(null, (PwyInvokeParam) calls.get(0));
            query.invoke();
            assertTrue(query.isSuccess(), query.getInvokeParam().getDescription());
            Map answer = new HashMap();
            answer.put("retInfo", query.getInvokeParam().getRevMsg());
            TaxCardInfo card = (TaxCardInfo) new TaxCardParser().parse(null, answer);
            TaxCardVolumnInfo roll = card.getSelectedTaxCardVolumnInfo();
            assertEquals("661234567890", card.getJsph());
            assertEquals("00001031", roll.getNext_invoice_num());
            assertEquals("00001050", roll.getLast_invoice_num());

            params = new HashMap();
            params.put("taxCardVolumnInfo", roll);
            params.put("pwyId", setting.getId().toString());
            PwyInvokeParam call = PwyServiceFacadeFactory.getRemoteInstance().invoke(
                    new PwyActionParam(PwyServiceType.OPR_INV_PAPER_SETVOLUMN, TransSrcSystemEnum.easgui, orgId, null, params));
            IPwyService set = PwyServiceHelper.getPwyService(null, call);
            set.invoke();
            assertTrue(set.isSuccess(), set.getInvokeParam().getDescription());
            assertEquals(Arrays.asList("/taxcard", "/setvolumn"), paths.subList(paths.size() - 2, paths.size()));
        } finally {
            disk.stop(0);
            for (String id : msgSettings) TaxMsgSettingFactory.getRemoteInstance().delete(new ObjectUuidPK(id));
            if (comm != null && comm.getId() != null) {
                comm.setPwyURL(oldUrls[0]);
                comm.setPwyDevURL(oldUrls[1]);
                if (oldUrls[0] == null) CommunicationSetFactory.getRemoteInstance().delete(new ObjectUuidPK(comm.getId()));
                else CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
            }
        }
    }

    private static PwySettingInfo setting(String diskAddress) throws Exception
    {
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        company.setNumber("IM11");
        company.setName("Company IM11");
        company.setTaxNumber("91440300MA5IM1101");
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        FullOrgUnitInfo org = new FullOrgUnitInfo();
        org.setId(company.getId());
        org.setNumber("IM11");
        org.setName(company.getName());
        org.setIsCompanyOrgUnit(true);
        FullOrgUnitFactory.getRemoteInstance().addnew(org);
        PwySettingInfo setting = new PwySettingInfo();
        setting.setNumber("PWY-IM11");
        setting.setCompany(org);
        setting.setOpType(OPTypeEnum.MakeInvoice);
        setting.setStatus(PwySettingStatusEnum.USING);
        setting.setClientId("cid-11");
        setting.setClientSecret("secret");
        setting.setSecretKey("0123456789abcdef");
        setting.setHttpAddress(diskAddress);
        setting.setId(BOSUuid.read(PwySettingFactory.getRemoteInstance().addnew(setting).toString()));
        return setting;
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

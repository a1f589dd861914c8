package com.dornemex.eas.tm.im.common.comm.service.makeinvoice;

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
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingFactory;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The invoice platform on this machine for the tests: answers each interface path with the JSON set for it
 *  (token paths with a token); the communication settings point at it and a company of its own (tax number
 *  9131000000000 + its number) is configured for it, its tax disk tool too. Everything it set up is taken away again on close. */
final class InvoicePlatformStub implements AutoCloseable
{
    final Map<String, String> answers = new LinkedHashMap<String, String>();
    final List<String> paths = new ArrayList<String>();
    final Map<String, String> requests = new LinkedHashMap<String, String>();
    final CompanyOrgUnitInfo company;
    private final HttpServer server;
    private final List<String> msgSettings = new ArrayList<String>();
    private CommunicationSetInfo comm;
    private String oldUrl, oldDevUrl;

    InvoicePlatformStub(String companyNumber) throws Exception
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            paths.add(path);
            requests.put(path, new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String json = path.contains("token") ? "{\"errcode\":\"0000\",\"description\":\"ok\",\"access_token\":\"TK-1\"}" : answers.get(path);
            byte[] body = (json == null ? "{\"errcode\":\"4040\",\"description\":\"no such interface\"}" : json).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        CommunicationSetCollection all = CommunicationSetFactory.getRemoteInstance().getCommunicationSetCollection();
        if (all.size() > 0) {
            comm = all.get(0);
            oldUrl = comm.getPwyURL();
            oldDevUrl = comm.getPwyDevURL();
            comm.setPwyURL(base);
            comm.setPwyDevURL(base);
            CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
        } else {
            CommunicationSetInfo c = new CommunicationSetInfo();
            c.setNumber("COMM-" + companyNumber);
            c.setPwyURL(base);
            c.setPwyDevURL(base);
            c.setIsPwyDev(true);
            CommunicationSetFactory.getRemoteInstance().addnew(c);
        }
        msgType(PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV, "/base/oauth/token", MakeInvoiceGetTokenPwyService.class);

        company = new CompanyOrgUnitInfo();
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        company.setNumber(companyNumber);
        company.setName("Company " + companyNumber);
        company.setTaxNumber("9131000000000" + companyNumber);
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        FullOrgUnitInfo org = new FullOrgUnitInfo();
        org.setId(company.getId());
        org.setNumber(companyNumber);
        org.setName(company.getName());
        org.setIsCompanyOrgUnit(true);
        FullOrgUnitFactory.getRemoteInstance().addnew(org);
        PwySettingInfo setting = new PwySettingInfo();
        setting.setNumber("PWY-" + companyNumber);
        setting.setCompany(org);
        setting.setOpType(OPTypeEnum.MakeInvoice);
        setting.setStatus(PwySettingStatusEnum.USING);
        setting.setClientId("cid-" + companyNumber);
        setting.setClientSecret("secret");
        setting.setSecretKey("0123456789abcdef");
        setting.setHttpAddress(base);
        PwySettingFactory.getRemoteInstance().addnew(setting);
    }

    /** The interface of a message type: its path on the platform and the class that calls it (unless one is set already). */
    void msgType(PwyServiceType type, String path, Class impl) throws Exception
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

    public void close() throws Exception
    {
        server.stop(0);
        for (String id : msgSettings) TaxMsgSettingFactory.getRemoteInstance().delete(new ObjectUuidPK(id));
        if (comm != null) {
            comm.setPwyURL(oldUrl);
            comm.setPwyDevURL(oldDevUrl);
            CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
        } else {
            for (int i = CommunicationSetFactory.getRemoteInstance().getCommunicationSetCollection().size() - 1; i >= 0; i--)
                CommunicationSetFactory.getRemoteInstance().delete(new ObjectUuidPK(CommunicationSetFactory.getRemoteInstance().getCommunicationSetCollection().get(i).getId()));
        }
    }
}

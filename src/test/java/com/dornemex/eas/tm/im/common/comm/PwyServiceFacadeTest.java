package com.dornemex.eas.tm.im.common.comm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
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
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoiceGetTokenPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.jupiter.api.Test;

/** IM32: a platform call is built and logged through IPwyServiceFacade, sent by HttpSender to the platform address of the
 *  communication settings (a small server on this machine), and its answer is parsed into the call and its log;
 *  old logs are moved to the archive through ITaxTransLogFacade. */
class PwyServiceFacadeTest
{
    @Test
    void tokenCallReachesPlatformAndIsLogged() throws Exception
    {
        List<String> paths = new ArrayList<String>();
        HttpServer platform = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        platform.createContext("/", ex -> {
            paths.add(ex.getRequestURI().getPath());
            byte[] body = "{\"errcode\":\"0000\",\"description\":\"ok\",\"access_token\":\"TK-42\"}".getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        platform.start();
        CommunicationSetCollection all = CommunicationSetFactory.getRemoteInstance().getCommunicationSetCollection();
        CommunicationSetInfo comm = all.size() > 0 ? all.get(0) : new CommunicationSetInfo();
        String[] oldUrls = {comm.getPwyURL(), comm.getPwyDevURL()};
        String msgId = null;
        try {
            // the communication settings point at the platform on this machine (until the end of the test)
            String base = "http://127.0.0.1:" + platform.getAddress().getPort();
            comm.setNumber(all.size() > 0 ? comm.getNumber() : "COMM-PWY");
            comm.setPwyURL(base);
            comm.setPwyDevURL(base);
            comm.setPwySocketURL("ws://127.0.0.1:1/");
            if (all.size() > 0) CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
            else CommunicationSetFactory.getRemoteInstance().addnew(comm);
            if (PwyServiceHelper.getMsgSetting(null, PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV_VALUE) == null) {
                TaxMsgSettingInfo msg = new TaxMsgSettingInfo();
                msg.setNumber("9003");
                msg.setMsgType(PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV);
                msg.setInterfacePath("/base/oauth/token");
                msg.setInterfaceImpClass(MakeInvoiceGetTokenPwyService.class.getName());
                msg.setIsWriterLog(true);
                msg.setConnectionTimeout(5000);
                msg.setSoTimeout(5000);
                msgId = TaxMsgSettingFactory.getRemoteInstance().addnew(msg).toString();
            }
            // the session's own company stays the current one (the first stored company becomes it otherwise)
            ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext());
            CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
            company.setId(BOSUuid.create(company.getBOSType().toString()));
            company.setNumber("IM32");
            company.setName("Company IM32");
            CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
            FullOrgUnitInfo org = new FullOrgUnitInfo();
            org.setId(company.getId());
            org.setNumber("IM32");
            org.setIsCompanyOrgUnit(true);
            FullOrgUnitFactory.getRemoteInstance().addnew(org);
            PwySettingInfo setting = new PwySettingInfo();
            setting.setNumber("PWY-IM32");
            setting.setCompany(org);
            setting.setOpType(OPTypeEnum.MakeInvoice);
            setting.setStatus(PwySettingStatusEnum.USING);
            setting.setClientId("cid");
            setting.setClientSecret("secret");
            PwySettingFactory.getRemoteInstance().addnew(setting);

            PwyActionParam action = new PwyActionParam(PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV, TransSrcSystemEnum.easgui,
                    company.getId().toString(), new HashMap());
            PwyInvokeParam call = PwyServiceFacadeFactory.getRemoteInstance().invoke(action);
            assertEquals(base + "/base/oauth/token", call.getUrl());
            assertNotNull(call.getPwyLog().getId());

            call = PwyServiceHelper.invoke(ServerBoot.getClientContext(), call);
            assertEquals("TK-42", call.getToken());
            assertEquals("[/base/oauth/token]", paths.toString());
            // the log is written by the log queue's own thread
            ObjectUuidPK logPk = new ObjectUuidPK(call.getPwyLog().getId());
            LogStatusEnum status = null;
            for (int i = 0; i < 100 && !LogStatusEnum.FINISH.equals(status); i++, Thread.sleep(100))
                if (TaxTransLogFactory.getRemoteInstance().exists(logPk)) status = TaxTransLogFactory.getRemoteInstance().getTaxTransLogInfo(logPk).getLogStatus();
            assertEquals(LogStatusEnum.FINISH, status);
        } finally {
            platform.stop(0);
            if (msgId != null) TaxMsgSettingFactory.getRemoteInstance().delete(new ObjectUuidPK(msgId));
            if (comm.getId() != null) {
                comm.setPwyURL(oldUrls[0]);
                comm.setPwyDevURL(oldUrls[1]);
                if (oldUrls[0] == null) CommunicationSetFactory.getRemoteInstance().delete(new ObjectUuidPK(comm.getId()));
                else CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
            }
        }
    }

    @Test
    void logsOlderThanTheKeptDaysAreArchived() throws Exception
    {
        ITaxTransLog logs = TaxTransLogFactory.getRemoteInstance();
        TaxTransLogInfo old = logs.createNewData();
        old.setLogType(PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV);
        old.setCreateTime(new Timestamp(System.currentTimeMillis() - 10L * 24 * 3600 * 1000));
        String oldId = logs.save(old).toString();
        TaxTransLogInfo recent = logs.createNewData();
        recent.setLogType(PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV);
        String recentId = logs.save(recent).toString();

        TaxTransLogFacadeFactory.getRemoteInstance().dump(7);

        assertFalse(logs.exists(new ObjectUuidPK(oldId)));
        assertTrue(logs.exists(new ObjectUuidPK(recentId)));
        assertEquals(PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV,
                TaxTransLogHisFactory.getRemoteInstance().getTaxTransLogHisInfo(new ObjectUuidPK(oldId)).getLogType());
    }
}

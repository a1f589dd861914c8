package com.dornemex.eas.tm.im.rpt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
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
import com.dornemex.eas.tm.im.common.comm.service.incomeinvoice.IncomeInvoiceGetTokenPwyService;
import com.dornemex.eas.tm.im.common.comm.service.incomeinvoice.InvoiceAddLogsPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/** IM35: the sync-log report (AddSyncLogRptUI) asks the invoice platform (a small server on this machine) for the
 *  company's sync log page through IAddSyncLogRptFacade and lists it from its temp table. */
class AddSyncLogRptFacadeTest
{
    private static final String PAGE = "{\"errcode\":\"0000\",\"description\":\"ok\",\"totalElement\":2,\"data\":["
            + "{\"batchNo\":\"B-1\",\"jxxInvoiceType\":\"\",\"jxxStartDate\":\"2026-11-01 00:00:00\",\"jxxEndDate\":\"2026-11-30 00:00:00\",\"syncStatus\":\"1\","
            + "\"totalNum\":\"120\",\"successTotalNum\":\"120\",\"syncTotalNum\":\"100\",\"description\":\"done\",\"createTime\":\"2026-12-01 08:00:00\",\"syncTime\":\"2026-12-01 09:00:00\"},"
            + "{\"batchNo\":\"B-2\",\"jxxInvoiceType\":\"\",\"jxxStartDate\":\"2026-12-01 00:00:00\",\"jxxEndDate\":\"2026-12-10 00:00:00\",\"syncStatus\":\"2\","
            + "\"totalNum\":\"7\",\"successTotalNum\":\"7\",\"syncTotalNum\":\"\",\"description\":\"\",\"createTime\":\"2026-12-11 08:00:00\",\"syncTime\":\"\"}]}";

    private final List<String> msgSettings = new ArrayList<String>();

    @Test
    void syncLogPageIsFetchedAndListed() throws Exception
    {
        List<String> paths = Collections.synchronizedList(new ArrayList<String>());
        HttpServer platform = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        platform.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            paths.add(path);
            String json = path.contains("token") ? "{\"errcode\":\"0000\",\"description\":\"ok\",\"access_token\":\"TK-35\"}" : PAGE;
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().add("Content-Type", "application/json");
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        platform.start();
        CommunicationSetCollection all = CommunicationSetFactory.getRemoteInstance().getCommunicationSetCollection();
        CommunicationSetInfo comm = all.size() > 0 ? all.get(0) : new CommunicationSetInfo();
        String[] oldUrls = {comm.getPwyURL(), comm.getPwyDevURL()};
        try {
            // the communication settings point at the platform on this machine (until the end of the test)
            String base = "http://127.0.0.1:" + platform.getAddress().getPort();
            comm.setNumber(all.size() > 0 ? comm.getNumber() : "COMM-IM35");
            comm.setPwyURL(base);
            comm.setPwyDevURL(base);
            comm.setPwySocketURL("ws://127.0.0.1:1/");
            if (all.size() > 0) CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
            else CommunicationSetFactory.getRemoteInstance().addnew(comm);
            msgType(PwyServiceType.OPR_WEB_GETTOKEN_INCOMEINV, "/base/oauth/token", IncomeInvoiceGetTokenPwyService.class);
            msgType(PwyServiceType.OPR_INV_ADD_SYNC_LOG, "/m4/sync/log/query", InvoiceAddLogsPwyService.class);

            // the session's own company stays the current one (the first stored company becomes it otherwise)
            ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext());
            CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
            company.setId(BOSUuid.create(company.getBOSType().toString()));
            company.setNumber("IM35");
            company.setName("Company IM35");
            company.setTaxNumber("91440300MA5IM3501");
            CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
            FullOrgUnitInfo org = new FullOrgUnitInfo();
            org.setId(company.getId());
            org.setNumber("IM35");
            org.setIsCompanyOrgUnit(true);
            FullOrgUnitFactory.getRemoteInstance().addnew(org);
            PwySettingInfo setting = new PwySettingInfo();
            setting.setNumber("PWY-IM35");
            setting.setCompany(org);
            setting.setOpType(OPTypeEnum.RecInvoice);
            setting.setStatus(PwySettingStatusEnum.USING);
            setting.setClientId("cid-35");
            setting.setClientSecret("secret");
            setting.setSecretKey("0123456789abcdef");
            PwySettingFactory.getRemoteInstance().addnew(setting);

            IAddSyncLogRptFacade report = AddSyncLogRptFacadeFactory.getRemoteInstance();
            RptParams para = new RptParams();
            para.setObject("companyId", company.getId().toString());
            para.setObject("startDate", "2026-11-01");
            para.setObject("endDate", "2026-12-31");
            para.setObject("syncStatus", "");
            para.setObject("currentPage", 1);
            para.setObject("pageSize", 50);
            para.setString("tempTable", report.createTempTable(para).getString("tempTable"));
            RptParams page = report.query(para, 0, 50);

            assertTrue(paths.contains("/m4/sync/log/query"), paths.toString());
            assertEquals(2, page.getInt("totalCount"));
            RptRowSet rows = (RptRowSet) page.getObject("rowset");
            assertTrue(rows.next());
            assertEquals("B-1", rows.getString("FBatchNo"));
            assertEquals("91440300MA5IM3501", rows.getString("FTaxNo"));
            assertEquals(20, rows.getInt("FDiffNum"));
            assertTrue(rows.next());
            assertEquals("B-2", rows.getString("FBatchNo"));
            assertEquals(7, rows.getInt("FDiffNum"));
        } finally {
            platform.stop(0);
            for (String id : msgSettings) TaxMsgSettingFactory.getRemoteInstance().delete(new ObjectUuidPK(id));
            if (comm.getId() != null) {
                comm.setPwyURL(oldUrls[0]);
                comm.setPwyDevURL(oldUrls[1]);
                if (oldUrls[0] == null) CommunicationSetFactory.getRemoteInstance().delete(new ObjectUuidPK(comm.getId()));
                else CommunicationSetFactory.getRemoteInstance().update(new ObjectUuidPK(comm.getId()), comm);
            }
        }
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

package com.dornemex.eas.tm.im.common.comm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.ui.face.UIWindow;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.stubserver.PlatformOnThisMachine;
import com.dornemex.launcher.ServerBoot;

import java.sql.Timestamp;
import java.util.HashMap;

import org.junit.jupiter.api.Test;

/** A platform call is built and logged through IPwyServiceFacade (its service class from the shipped bundle, no
 *  message setting stored), sent by HttpSender to the platform address of the communication settings (the shipped
 *  replacement), and its answer is parsed into the call and its log; old logs are moved to the archive through
 *  ITaxTransLogFacade. */
class PwyServiceFacadeTest
{
    @Test
    void tokenCallReachesPlatformAndIsLogged() throws Exception
    {
        CompanyOrgUnitInfo company = PlatformOnThisMachine.company("IM32", "91440300MA5IM3201", OPTypeEnum.MakeInvoice);

        PwyActionParam action = new PwyActionParam(PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV, TransSrcSystemEnum.easgui,
                company.getId().toString(), new HashMap());
        PwyInvokeParam call = PwyServiceFacadeFactory.getRemoteInstance().invoke(action);
        assertEquals(PlatformOnThisMachine.platform().getURL() + "/base/oauth/token", call.getUrl());
        assertNotNull(call.getPwyLog().getId());

        call = PwyServiceHelper.invoke(ServerBoot.getClientContext(), call);
        assertTrue(call.isSuccess(), call.getDescription());
        assertNotNull(call.getToken());
        // the log is written by the log queue's own thread
        ObjectUuidPK logPk = new ObjectUuidPK(call.getPwyLog().getId());
        LogStatusEnum status = null;
        for (int i = 0; i < 100 && !LogStatusEnum.FINISH.equals(status); i++, Thread.sleep(100))
            if (TaxTransLogFactory.getRemoteInstance().exists(logPk)) status = TaxTransLogFactory.getRemoteInstance().getTaxTransLogInfo(logPk).getLogStatus();
        assertEquals(LogStatusEnum.FINISH, status);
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

    /** The detail of an archived log opens from the archive (flag 2), as the log list passes it. */
    @Test
    void archivedLogDetailOpens() throws Exception
    {
        ITaxTransLog logs = TaxTransLogFactory.getRemoteInstance();
        TaxTransLogInfo old = logs.createNewData();
        old.setLogType(PwyServiceType.OPR_WEB_GETTOKEN_MAKEINV);
        old.setCreateTime(new Timestamp(System.currentTimeMillis() - 10L * 24 * 3600 * 1000));
        String oldId = logs.save(old).toString();
        TaxTransLogFacadeFactory.getRemoteInstance().dump(7);

        UIContext ctx = new UIContext(null);
        ctx.put("logId", oldId);
        ctx.put("flag", new Integer(2));
        IUIWindow w = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                .create("com.dornemex.eas.tm.im.common.comm.client.TaxTransLogDetailUI", ctx);
        w.show();
        assertTrue(((UIWindow) w).isLoaded());
    }

    /** A logged call rebuilt for a retry whose log names no source system gives a failed call, not a crash. */
    @Test
    void loggedCallWithoutSourceSystemIsRebuiltAsFailed() throws Exception
    {
        ITaxTransLog logs = TaxTransLogFactory.getRemoteInstance();
        TaxTransLogInfo log = logs.createNewData();
        log.setLogType(PwyServiceType.OPR_INV_INVOICE_SCAN_INITCLOUD);
        logs.save(log);

        IPwyService service = PwyServiceHelper.getPwyService(ServerBoot.getClientContext(), log);

        assertFalse(service.getInvokeParam().isSuccess());
        assertEquals("60000", service.getInvokeParam().getErrcode());
    }
}

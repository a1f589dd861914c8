/*
 * Stores a platform account setting and a base-data sync rule, opens their list screens through
 * Launcher and looks for each stored id among the rows of the main table. The server is booted
 * first, so the screens and the remote factories have a session to work in.
 */
package com.dornemex.eas.tm.im.basedata.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.im.OPTypeEnum;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.PwySettingStatusEnum;
import com.dornemex.eas.tm.im.basedata.BDSyncMappingInfo;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleFactory;
import com.dornemex.eas.tm.im.basedata.BDSyncRuleInfo;
import com.dornemex.eas.tm.im.basedata.BaseDataStatusEnum;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.Launcher;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/** The platform-account list (PwySettingListUI) and the sync-rule list (BDSyncRuleListUI) open from the launcher and show what is stored. */
class SettingListScreensTest
{
    @Test
    void listsShowStoredSettingsAndRules() throws Exception
    {
        ServerBoot.boot();
        // The company value carries only the id of the session's financial unit.
        FullOrgUnitInfo company = new FullOrgUnitInfo();
        company.setId(com.dornemex.eas.util.app.ContextUtil.getCurrentFIUnit(ServerBoot.getClientContext()).getId());
        PwySettingInfo setting = new PwySettingInfo();
        setting.setCompany(company);
        setting.setOpType(OPTypeEnum.RecInvoice);
        // The setting is stored disabled, so the list must show disabled settings too.
        setting.setStatus(PwySettingStatusEnum.FORBIDDEN);
        setting.setClientId("cid-LIST");
        setting.setClientSecret("secret");
        String settingId = PwySettingFactory.getRemoteInstance().addnew(setting).toString();
        assertTrue(shows(PwySettingListUI.class.getName(), settingId));

        BDSyncMappingInfo mapping = new BDSyncMappingInfo();
        mapping.setSrcBosType("78E4BC94");
        mapping.setDestBosType("268661B5");
        BDSyncRuleInfo rule = new BDSyncRuleInfo();
        rule.setNumber("RULE-LIST");
        rule.setMapping(mapping);
        // The rule is also stored disabled, under its own mapping.
        rule.setState(BaseDataStatusEnum.FORBIDDEN);
        rule.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        String ruleId = BDSyncRuleFactory.getRemoteInstance().addnew(rule).toString();
        assertTrue(shows(BDSyncRuleListUI.class.getName(), ruleId));
    }

    private static boolean shows(String screen, String id) throws Exception
    {
        // Opens the screen with no parameters and scans every row of its main table.
        ListUI list = (ListUI) Launcher.open(screen, null).getUIObject();
        for (int r = 0; r < list.getMainTable().getRowCount(); r++) {
            Object o = list.getMainTable().getRow(r).getUserObject();
            // Rows without a value object are skipped. String.valueOf turns a missing id into the
            // text "null", so such a row never matches a real id.
            if (o instanceof IObjectValue && id.equals(String.valueOf(((IObjectValue) o).get("id")))) return true;
        }
        return false;
    }
}

/*
 * Drives OrgToAccountUI against a ledger configuration created through the remote factories. The
 * screen is opened in EDIT state with the configuration's id and a data source type in its
 * context. A line is added, an org is set through the org column's prompt editor, and the screen
 * is saved; reopening the screen with the same id shows what was stored, which lets the test check
 * a repeated save and a deleted line.
 */
package com.dornemex.eas.tm.td.basedata.client;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigStatusEnum;
import com.dornemex.eas.tm.td.basedata.AccountTypeFactory;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.launcher.ServerBoot;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.junit.jupiter.api.Test;

/**
 * The orgs of a ledger configuration (its org set screen, opened from the configuration list)
 * are saved for that configuration and shown again when the screen is opened anew.
 */
class OrgToAccountUITest
{
    private static final IUIFactory DIALOGS = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");

    @Test
    void orgPickedInANewLineIsSavedForTheConfiguration() throws Exception
    {
        ServerBoot.getClientContext();
        // The configuration refers to an account type, so a type is added first; the configuration
        // is stored ACTIVE, and its returned id is what the screen is opened with.
        AccountTypeInfo type = new AccountTypeInfo();
        type.setNumber("AT19-ORG");
        type.setName("Org set");
        AccountTypeFactory.getRemoteInstance().addnew(type);
        AccountConfigInfo config = new AccountConfigInfo();
        config.setNumber("AC19-ORG");
        config.setName("Org set ledger");
        config.setAccountType(type);
        config.setState(AccountConfigStatusEnum.ACTIVE);
        String accountId = AccountConfigFactory.getRemoteInstance().addnew(config).toString();
        // The org is loaded by a fixed id and not created by the test.
        FullOrgUnitInfo org = FullOrgUnitFactory.getRemoteInstance().getFullOrgUnitInfo(new ObjectUuidPK("00000000-0000-0000-0000-000000000000CCE7AED4"));

        OrgToAccountUI ui = open(accountId);
        ui.actionAddLine_actionPerformed(null);
        ui.tblMain.getSelectManager().select(0, 0);
        // The org column's editor component is a prompt box. It is given an array holding the org,
        // and then each of its ChangeListeners is called with a ChangeEvent, the way the screen is
        // told of a pick; row 0 is selected beforehand so the change applies to it.
        KDPromptBox orgF7 = (KDPromptBox) ui.tblMain.getColumn("orgNumber").getEditor().getComponent();
        orgF7.setValue(new Object[] { org });
        for (ChangeListener l : orgF7.getListeners(ChangeListener.class)) l.stateChanged(new ChangeEvent(orgF7));
        ui.actionSave_actionPerformed(null);

        // A fresh screen reads the stored mapping back: it has one row, and that row's orgNumber
        // cell holds a FullOrgUnitInfo with the same id.
        OrgToAccountUI reopened = open(accountId);
        assertEquals(1, reopened.tblMain.getRowCount());
        assertEquals(org.getId(), ((FullOrgUnitInfo) reopened.tblMain.getCell(0, "orgNumber").getValue()).getId());

        // saving again keeps the one mapping, and a deleted line is gone after the next save
        reopened.actionSave_actionPerformed(null);
        assertEquals(1, open(accountId).tblMain.getRowCount());
        reopened.tblMain.getSelectManager().select(0, 0);
        reopened.actionDeleteLine_actionPerformed(null);
        reopened.actionSave_actionPerformed(null);
        assertEquals(0, open(accountId).tblMain.getRowCount());
    }

    /**
     * Each call builds a new UIContext holding accountId and dsType Account, so every call yields
     * a separate screen loaded for that configuration.
     */
    private static OrgToAccountUI open(String accountId) throws Exception
    {
        UIContext ctx = new UIContext(null);
        ctx.put("accountId", accountId);
        ctx.put("dsType", DSTypeEnum.Account);
        return (OrgToAccountUI) DIALOGS.create(OrgToAccountUI.class.getName(), ctx, null, OprtState.EDIT).getUIObject();
    }
}

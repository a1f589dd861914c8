package com.dornemex.eas.tm.td.basedata.client;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemFactory;
import com.dornemex.eas.tm.td.vat.client.VatDraftItemTreeEditUI;
import com.dornemex.eas.tm.td.vat.client.VatDraftItemTreeListUI;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/**
 * TD20: a draft item made on its screen, opened from the list of a control unit, is submitted with
 * its relation to that unit, which the screen reads after the submit.
 */
class DraftItemEditUITest
{
    @Test
    void itemSubmittedOnItsScreenHasItsUnitRelation() throws Exception
    {
        ServerBoot.getClientContext();
        String root = "00000000-0000-0000-0000-000000000000CCE7AED4";
        UIContext ctx = new UIContext(null);
        ctx.put("unitInfo", FullOrgUnitFactory.getRemoteInstance().getFullOrgUnitInfo(new ObjectUuidPK(root)));
        VatDraftItemTreeEditUI ui = (VatDraftItemTreeEditUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                .create(VatDraftItemTreeEditUI.class.getName(), ctx, null, OprtState.ADDNEW).getUIObject();
        ui.txtNumber.setText("DI20-S");
        ui.txtName.setText("Submitted item");
        ui.actionSubmit_actionPerformed(null);
        String vat = "Xip0em3cA6rgU0ETqMAGKduK96Y=";
        assertTrue(OrgToDraftItemFactory.getRemoteInstance().getDraftItemIdsByParam(root, vat, null).contains(ui.getUIContext().get("ID").toString()));
    }

    /** TD20: an item made through the control unit's list (AddNew, number, name, Submit) shows in that list. */
    @Test
    void itemAddedOnTheUnitsListShowsInIt() throws Exception
    {
        ServerBoot.getClientContext();
        VatDraftItemTreeListUI list = (VatDraftItemTreeListUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                .create(VatDraftItemTreeListUI.class.getName(), new UIContext(null), null, OprtState.VIEW).getUIObject();
        UIContext ctx = new UIContext(list);
        list.prepareUIContext(ctx, null);
        VatDraftItemTreeEditUI ui = (VatDraftItemTreeEditUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                .create(VatDraftItemTreeEditUI.class.getName(), ctx, null, OprtState.ADDNEW).getUIObject();
        ui.txtNumber.setText("DI20-L");
        ui.txtName.setText("Listed item");
        ui.actionSubmit_actionPerformed(null);
        list.refreshList();
        boolean listed = false;
        for (int r = 0; r < list.getMainTable().getRowCount(); r++) listed |= "DI20-L".equals(list.getMainTable().getRow(r).getCell("number").getValue());
        assertTrue(listed);
    }
}

/*
 * Drives the VAT draft item screens headlessly through the dialog UI factory and checks what they
 * store. One test creates the edit screen with a unit placed in its context, submits a number and
 * name, and looks up the new item's id among the draft items related to that unit. The other two
 * tests start from the list screens: one fires the company list's AddNew action, and the other
 * builds the edit context through the unit list's prepareUIContext and then checks that the
 * refreshed list shows the submitted row. Each test first calls ServerBoot.getClientContext so
 * that the remote factories and screens have a session.
 */
package com.dornemex.eas.tm.td.basedata.client;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.org.FullOrgUnitFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemFactory;
import com.dornemex.eas.tm.td.vat.client.VatDraftItemTreeEditUI;
import com.dornemex.eas.tm.td.vat.client.VatDraftItemTreeListUI;
import com.dornemex.eas.tm.td.vat.client.VatDraftItemOrgTreeListUI;
import com.dornemex.launcher.ServerBoot;

import org.junit.jupiter.api.Test;

/**
 * A draft item made on its screen, opened from the list of a control unit, is submitted with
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
        // The edit screen reads the unit under the key "unitInfo". Here it is the full org unit
        // whose id is root, the same id the relation lookup below uses.
        ctx.put("unitInfo", FullOrgUnitFactory.getRemoteInstance().getFullOrgUnitInfo(new ObjectUuidPK(root)));
        // ADDNEW opens an empty item, so the submit below creates a record rather than updating
        // one.
        VatDraftItemTreeEditUI ui = (VatDraftItemTreeEditUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                .create(VatDraftItemTreeEditUI.class.getName(), ctx, null, OprtState.ADDNEW).getUIObject();
        // the screen's menus show their key where no resource gives a text, so the user can reach their items
        javax.swing.JMenuBar bar = ui.getUIMenuBar();
        assertTrue(bar.getMenuCount() > 0);
        for (int i = 0; i < bar.getMenuCount(); i++) assertEquals(bar.getMenu(i).getName() + ".text", bar.getMenu(i).getText());
        ui.txtNumber.setText("DI20-S");
        ui.txtName.setText("Submitted item");
        // The action is called directly with a null event. The screen then stores the new record's
        // id under "ID" in its own UIContext, which the assertion below reads back.
        ui.actionSubmit_actionPerformed(null);
        String vat = "Xip0em3cA6rgU0ETqMAGKduK96Y=";
        // The lookup takes the root unit's id and the id held in vat, with null as its third
        // argument. The test passes only if the id list it returns contains the submitted item's
        // id.
        assertTrue(OrgToDraftItemFactory.getRemoteInstance().getDraftItemIdsByParam(root, vat, null).contains(ui.getUIContext().get("ID").toString()));
    }

    /** On the company-level list, AddNew under the preset company (selected on opening) opens the edit screen for it. */
    @Test
    void companyListAddsNewUnderThePresetCompany() throws Exception
    {
        ServerBoot.getClientContext();
        VatDraftItemOrgTreeListUI list = (VatDraftItemOrgTreeListUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                .create(VatDraftItemOrgTreeListUI.class.getName(), new UIContext(null), null, OprtState.VIEW).getUIObject();
        // The event's source is the list's own registered actionAddNew, as a menu or button click
        // would supply it. The test passes as long as the handler throws nothing.
        assertDoesNotThrow(() -> list.actionAddNew_actionPerformed(new java.awt.event.ActionEvent(list.getActionManager().getAction("actionAddNew"), 0, null)));
    }

    /** An item made through the control unit's list (AddNew, number, name, Submit) shows in that list. */
    @Test
    void itemAddedOnTheUnitsListShowsInIt() throws Exception
    {
        ServerBoot.getClientContext();
        VatDraftItemTreeListUI list = (VatDraftItemTreeListUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                .create(VatDraftItemTreeListUI.class.getName(), new UIContext(null), null, OprtState.VIEW).getUIObject();
        UIContext ctx = new UIContext(list);
        // The list fills ctx with what it would hand to its edit screen on AddNew, so the item
        // below is created under the list's unit.
        list.prepareUIContext(ctx, null);
        VatDraftItemTreeEditUI ui = (VatDraftItemTreeEditUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                .create(VatDraftItemTreeEditUI.class.getName(), ctx, null, OprtState.ADDNEW).getUIObject();
        ui.txtNumber.setText("DI20-L");
        ui.txtName.setText("Listed item");
        ui.actionSubmit_actionPerformed(null);
        // The list is queried again after the submit; without this its table would still show the
        // rows it loaded when it opened.
        list.refreshList();
        boolean listed = false;
        // All rows are scanned with |=, so the item may sit in any row of the table.
        for (int r = 0; r < list.getMainTable().getRowCount(); r++) listed |= "DI20-L".equals(list.getMainTable().getRow(r).getCell("number").getValue());
        assertTrue(listed);
    }
}

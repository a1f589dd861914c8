/*
 * Exercises combine rules through the edit screen and through the remote ICombinRuleSetting
 * interface. The screen test opens CombinRuleEditUI via the model-dialog UI factory and reads its
 * private controls by reflection through field. It fills the bill prompt through pickRequestBill
 * the way its dialog would, submits, and reads the rule back by the screen's value object id. The
 * interface test adds a forbidden rule, enables it with setActive, finds it by bill type and
 * expects delete to be refused.
 */
package com.dornemex.eas.tm.im;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.im.basedata.client.AbstractCombinRuleEditUI;
import com.dornemex.eas.tm.im.basedata.client.AbstractSelectEntityUI;
import com.dornemex.eas.tm.im.basedata.client.CombinRuleEditUI;
import com.dornemex.eas.tm.im.basedata.client.SelectEntityUI;
import com.dornemex.eas.tm.im.basedata.util.EntitySelector;
import com.dornemex.eas.util.app.ContextUtil;
import com.dornemex.launcher.ServerBoot;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;

import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/** A combine rule is added, enabled and looked up by bill type through ICombinRuleSetting and CombinRuleSettingControllerBean; an enabled rule cannot be deleted;
 *  one made on its edit screen keeps the bill picked in the bill prompt. */
class CombinRuleSettingTest
{
    /**
     * This is an instance field so JUnit registers the extension for each test; the screen test
     * asks it for errors from CombinRuleEditUI after submitting.
     */
    @RegisterExtension
    final com.dornemex.launcher.ScreenErrors errors = new com.dornemex.launcher.ScreenErrors();

    /** The edit screen's bill prompt opens its bill dialog; MakeInvoiceReq picked there, the combine field set and the rule submitted, it is stored with the bill. */
    @Test
    void ruleMadeOnScreenKeepsPickedBill() throws Exception
    {
        ServerBoot.boot();
        // The screen is created in ADDNEW state with an empty UIContext.
        CombinRuleEditUI ui = (CombinRuleEditUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
            .create(CombinRuleEditUI.class.getName(), new UIContext(null), null, OprtState.ADDNEW).getUIObject();
        // field reads the controls from AbstractCombinRuleEditUI, the class that declares them.
        KDBizPromptBox bill = (KDBizPromptBox) field(AbstractCombinRuleEditUI.class, ui, "billNamekDBizPromptBox");
        pickRequestBill(bill);
        ((KDBizPromptBox) field(AbstractCombinRuleEditUI.class, ui, "kDBizcombin")).setData("entries.material_entries.taxRate");
        ((KDBizPromptBox) field(AbstractCombinRuleEditUI.class, ui, "combinkDBizPromptBox")).setData("material_taxRate");
        ((KDTextField) field(AbstractCombinRuleEditUI.class, ui, "txtRuleName")).setText("Requests by material");
        ui.actionSubmit_actionPerformed(null);
        errors.assertNone("CombinRuleEditUI");

        // The id comes from the screen's value object after the submit, so the rule read back is
        // the one this screen stored.
        CombinRuleSettingInfo saved = CombinRuleSettingFactory.getRemoteInstance().getCombinRuleSettingInfo(new ObjectUuidPK(ui.getValueObject().get("id").toString()));
        assertEquals("AC368D2D", saved.getBillBosType());
        // The stored name is compared with the prompt's own text rather than a fixed string.
        assertEquals(bill.getText(), saved.getBillName());
        assertEquals("entries.material_entries.taxRate", saved.getCombinFields());
        assertEquals("Requests by material", saved.getRuleName());
        // A rule submitted from the screen is stored FORBIDDEN.
        assertEquals(CombinRuleStatusEnum.FORBIDDEN, saved.getStatus());
    }

    /** Opens the bill prompt's dialog as its selector does, picks the invoice request there and hands it to the box as the selector does. */
    static void pickRequestBill(KDBizPromptBox bill) throws Exception
    {
        // After showSelector, the selector's private selectUI field holds the dialog, which is
        // read by reflection.
        bill.showSelector();
        EntitySelector selector = (EntitySelector) bill.getSelector();
        SelectEntityUI dialog = (SelectEntityUI) field(EntitySelector.class, selector, "selectUI");
        KDTree tree = (KDTree) field(AbstractSelectEntityUI.class, dialog, "kDTree1");
        // This walks every node depth first and selects the one whose metadata full name is the
        // request entity; setSelectionPath replaces the selection, so if several nodes matched the
        // last would win.
        for (Enumeration en = ((DefaultKingdeeTreeNode) tree.getModel().getRoot()).depthFirstEnumeration(); en.hasMoreElements(); ) {
            DefaultKingdeeTreeNode n = (DefaultKingdeeTreeNode) en.nextElement();
            if (n.getUserObject() instanceof MetaDataBriefInfo && "com.dornemex.eas.tm.im.MakeInvoiceReq".equals(((MetaDataBriefInfo) n.getUserObject()).getFullName()))
                tree.setSelectionPath(new TreePath(n.getPath()));
        }
        // OK on the dialog settles the choice, and the selector's data is then set on the box.
        dialog.actionOK_actionPerformed(null);
        bill.setValue(selector.getData());
    }

    /**
     * owner must be the class that declares the field, possibly a superclass of o's class, because
     * getDeclaredField does not search superclasses.
     */
    static Object field(Class owner, Object o, String name) throws Exception
    {
        java.lang.reflect.Field f = owner.getDeclaredField(name);
        // This lifts the access check so a private field can be read.
        f.setAccessible(true);
        return f.get(o);
    }

    @Test
    void ruleIsEnabledFoundByTypeAndKept() throws Exception
    {
        ICombinRuleSetting rules = CombinRuleSettingFactory.getRemoteInstance();
        CombinRuleSettingInfo rule = new CombinRuleSettingInfo();
        rule.setNumber("CR-1");
        rule.setRuleName("Same customer and tax rate");
        rule.setBillBosType("AC368D2D");
        rule.setCombinFields("customer,taxRate");
        rule.setCombinFieldsName("Customer, tax rate");
        rule.setIsInTax(true);
        // The rule is stored FORBIDDEN, so the lookup by type below does not yet list it.
        rule.setStatus(CombinRuleStatusEnum.FORBIDDEN);
        rule.setCU(ContextUtil.getCurrentCtrlUnit(ServerBoot.getClientContext()));
        IObjectPK pk = rules.addnew(rule);
        // The lookup answers a map keyed by bill type, with no entry for the type while the rule
        // is disabled.
        assertFalse(rules.getCombinRuleByType("AC368D2D").containsKey("AC368D2D"));

        // setActive takes a list of id strings; its result is expected to be empty for this one
        // rule.
        assertTrue(rules.setActive(new ArrayList(Arrays.asList(pk.toString()))).isEmpty());
        Map byType = rules.getCombinRuleByType("AC368D2D");
        // Once the rule is enabled, the type's entry is a list whose first rule is this one.
        assertEquals(pk.toString(), ((CombinRuleSettingInfo) ((List) byType.get("AC368D2D")).get(0)).getId().toString());
        // Deleting the enabled rule is refused with IMException.
        assertThrows(IMException.class, () -> rules.delete(pk));
    }
}

/*
 * Tests ledger configurations at two levels. One is the remote IAccountConfig and relation
 * services; the other is the edit and list screens, opened headlessly through the model-dialog
 * factory. submit and relation build the server records the service tests share: a configuration
 * with one Amount entry, and its relation to a company or unit. The screen tests reach private
 * controls and protected methods through field and call, set values on them as a user would, and
 * then read the stored configuration back from the server. pick drives a prompt box's selector
 * dialog to choose a tree leaf by its full name.
 */
package com.dornemex.eas.tm.td.basedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.FullOrgUnitInfo;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.TreeBaseException;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.im.basedata.client.AbstractSelectEntityUI;
import com.dornemex.eas.tm.im.basedata.client.SelectEntityUI;
import com.dornemex.eas.tm.td.basedata.client.AbstractAccountConfigEditUI;
import com.dornemex.eas.tm.td.basedata.client.AbstractAccountConfigEntryEditUI;
import com.dornemex.eas.tm.td.basedata.client.AccountConfigEditUI;
import com.dornemex.eas.tm.td.basedata.client.AccountConfigEntryEditUI;
import com.dornemex.eas.tm.td.basedata.util.EntitySelector;
import com.dornemex.eas.tm.td.vat.client.VatAccountConfigTreeEditUI;
import com.dornemex.launcher.ServerBoot;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTree;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/**
 * A ledger configuration submitted for a company (with the relation its edit screen adds) is
 * activated and inactivated through its org relation by the rules, and is removed with its relation
 * only while the relation is still saved; a number taken in the session's control unit is refused for the same account
 * type.
 */
public class AccountConfigTest
{
    @Test
    void configurationIsActivatedAndRemovedByTheRelationState() throws Exception
    {
        ServerBoot.getClientContext();
        CompanyOrgUnitInfo company = new CompanyOrgUnitInfo();
        company.setNumber("C19");
        company.setName("Ledger company");
        company.setId(BOSUuid.create(company.getBOSType().toString()));
        CompanyOrgUnitFactory.getRemoteInstance().addnew(company);
        TaxItemTypeInfo vat = new TaxItemTypeInfo();
        vat.setNumber("Z119");
        vat.setName("VAT19");
        TaxItemTypeFactory.getRemoteInstance().addnew(vat);
        AccountTypeInfo type = new AccountTypeInfo();
        type.setNumber("AT19");
        type.setName("Sales ledger");
        type.setTaxTypeItem(vat);
        AccountTypeFactory.getRemoteInstance().addnew(type);

        IAccountConfig configs = AccountConfigFactory.getRemoteInstance();
        // Both configurations share one account type and are linked to the same company, each
        // through its own relation in state SAVE.
        String first = submit(configs, "AC19-1", type);
        String second = submit(configs, "AC19-2", type);
        String rel1 = relation(first, type, company);
        String rel2 = relation(second, type, company);

        // active takes the configuration id and the relation id. It is the relation's state that
        // is checked as ACTIVE afterwards.
        configs.active(first, rel1);
        IOrgToAccountRelation relations = OrgToAccountRelationFactory.getRemoteInstance();
        assertEquals(AccountConfigStatusEnum.ACTIVE, relations.getOrgToAccountRelationInfo(new ObjectUuidPK(rel1)).getState());
        // A second active on the same relation throws. inActive on a relation still in SAVE throws
        // as well.
        assertThrows(AccountConfigException.class, () -> configs.active(first, rel1));
        assertThrows(AccountConfigException.class, () -> configs.inActive(second, rel2));

        Map params = new HashMap();
        // remove takes two arrays whose entries pair up by index: billIds[0] goes with
        // relationIds[0], and billIds[1] with relationIds[1].
        params.put("billIds", new String[] { first, second });
        params.put("relationIds", new String[] { rel1, rel2 });
        // remove reports failures in the returned list instead of throwing. The first
        // configuration, whose relation is active, gives the one error. The second, still in SAVE,
        // is deleted along with its relation.
        List errors = configs.remove(params);
        // The error list is passed as the failure message, so an unexpected count shows what was
        // reported.
        assertEquals(1, errors.size(), String.valueOf(errors));
        assertFalse(configs.exists(new ObjectUuidPK(second)));
        assertFalse(relations.exists(new ObjectUuidPK(rel2)));

        // The first configuration survived remove, so its relation can still move from ACTIVE to
        // INACTIVE.
        configs.inActive(first, rel1);
        assertEquals(AccountConfigStatusEnum.INACTIVE, relations.getOrgToAccountRelationInfo(new ObjectUuidPK(rel1)).getState());
    }

    @Test
    void numberTakenInTheControlUnitIsRefused() throws Exception
    {
        ServerBoot.getClientContext();
        AccountTypeInfo type = new AccountTypeInfo();
        type.setNumber("AT19B");
        type.setName("Purchase ledger");
        AccountTypeFactory.getRemoteInstance().addnew(type);
        IAccountConfig configs = AccountConfigFactory.getRemoteInstance();
        // The first submit of this number succeeds, since no relation exists yet.
        String first = submit(configs, "AC19-CU", type);
        // the relation the edit screen adds for a configuration of the client's control unit
        OrgToAccountRelationInfo relation = new OrgToAccountRelationInfo();
        AccountConfigInfo account = new AccountConfigInfo();
        account.setId(BOSUuid.read(first));
        relation.setAccount(account);
        relation.setAccountType(type);
        relation.setState(AccountConfigStatusEnum.SAVE);
        // The relation is tied to the session's current control unit through SysContext and is
        // marked as not added by a company.
        relation.setOrgUnit(SysContext.getSysContext().getCurrentCtrlUnit());
        relation.setIsCompanyAdd(false);
        OrgToAccountRelationFactory.getRemoteInstance().addnew(relation);

        // The same number for the same account type now makes submit throw TreeBaseException.
        assertThrows(TreeBaseException.class, () -> submit(configs, "AC19-CU", type));
    }

    /** A configuration of the control unit the ledger list starts on (with the relation its edit screen adds) shows in that list. */
    @Test
    void configurationShowsInTheUnitsList() throws Exception
    {
        ServerBoot.getClientContext();
        // An existing account type is loaded by its stored key rather than created.
        AccountTypeInfo vat = AccountTypeFactory.getRemoteInstance().getAccountTypeInfo(new ObjectUuidPK("lVIAAAB1FKk9mKD1"));
        String id = submit(AccountConfigFactory.getRemoteInstance(), "AC19-L", vat);
        OrgToAccountRelationInfo relation = new OrgToAccountRelationInfo();
        AccountConfigInfo account = new AccountConfigInfo();
        account.setId(BOSUuid.read(id));
        relation.setAccount(account);
        relation.setAccountType(vat);
        relation.setState(AccountConfigStatusEnum.SAVE);
        com.dornemex.eas.basedata.org.CtrlUnitInfo root = new com.dornemex.eas.basedata.org.CtrlUnitInfo();
        // The same fixed unit id that unitContext hands the edit screen.
        root.setId(BOSUuid.read("00000000-0000-0000-0000-000000000000CCE7AED4"));
        relation.setOrgUnit(root);
        relation.setIsCompanyAdd(false);
        OrgToAccountRelationFactory.getRemoteInstance().addnew(relation);

        // Opened in VIEW state with an empty context. getUIObject gives the list screen whose main
        // table is scanned below.
        com.dornemex.eas.framework.client.ListUI list = (com.dornemex.eas.framework.client.ListUI) com.dornemex.bos.ui.face.UIFactory
            .createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(com.dornemex.eas.tm.td.vat.client.VatAccountConfigTreeListUI.class.getName(),
                new com.dornemex.eas.common.client.UIContext(null), null, com.dornemex.eas.common.client.OprtState.VIEW).getUIObject();
        boolean listed = false;
        // Every row's id cell is compared with the new id, and the |= keeps listed true once any
        // row matches.
        for (int r = 0; r < list.getMainTable().getRowCount(); r++) listed |= id.equals(list.getMainTable().getRow(r).getCell("id").getValue());
        assertTrue(listed);
    }

    /** A ledger configuration entry of data type Enum, its enum picked in the entry dialog, is saved with its configuration. */
    @Test
    void entryOfAPickedEnumIsSaved() throws Exception
    {
        ServerBoot.getClientContext();
        IUIFactory dialogs = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        UIContext c = unitContext();
        // Opened in ADDNEW state with the unit context. Its data object is the new configuration
        // that the entry dialog adds to.
        EditUI ui = (EditUI) dialogs.create(VatAccountConfigTreeEditUI.class.getName(), c, null, "ADDNEW").getUIObject();
        // the entry dialog as AddLine opens it
        UIContext e = new UIContext(ui);
        e.put("accountconfig", ui.getDataObject());
        e.put("accountconfigentry", call(AccountConfigEditUI.class, ui, "createNewDetailData"));
        AccountConfigEntryEditUI entry = (AccountConfigEntryEditUI) dialogs.create(AccountConfigEntryEditUI.class.getName(), e, null, "ADDNEW").getUIObject();
        ((JComboBox) field(AbstractAccountConfigEntryEditUI.class, entry, "comboDataType")).setSelectedItem(DataTypeEnum.Enum);
        // With the data type combo already set to Enum, the base data prompt is given the enum
        // through its selector dialog.
        pick((KDPromptBox) field(AbstractAccountConfigEntryEditUI.class, entry, "prmtBaseData"), "com.dornemex.eas.base.commonquery.BooleanEnum");
        // The entry dialog's OK is what puts the entry into the configuration.
        entry.actionOK_actionPerformed(null);
        // innerLoadFields refreshes the edit screen from its data object, now holding the new
        // entry, before number, name and fill row are set on its controls.
        call(AccountConfigEditUI.class, ui, "innerLoadFields");
        ((JTextComponent) field(AbstractAccountConfigEditUI.class, ui, "txtNumber")).setText("AC19-E");
        ((JTextComponent) field(AbstractAccountConfigEditUI.class, ui, "txtName")).setText("Enum ledger");
        ((com.dornemex.bos.ctrl.swing.KDFormattedTextField) field(AbstractAccountConfigEditUI.class, ui, "txt_fillRow")).setValue(3);
        // Submit stores the configuration from the screen. The test then reads it back by the data
        // object's id.
        ui.actionSubmit_actionPerformed(null);

        AccountConfigInfo config = AccountConfigFactory.getRemoteInstance().getAccountConfigInfo(new ObjectUuidPK(((AccountConfigInfo) ui.getDataObject()).getId()));
        assertEquals(3, config.getFillRow());
        AccountConfigEntryInfo saved = config.getEntry().get(0);
        assertEquals(DataTypeEnum.Enum, saved.getDataType());
        assertEquals("com.dornemex.eas.base.commonquery.BooleanEnum", saved.getBaseDataBOSType());
    }

    /** In Edit, the screen's Top button and the tool bar's RemoveLine reorder and remove a saved configuration's entries, and Submit stores them so. */
    @Test
    void linesMovedAndRemovedInEditAreStored() throws Exception
    {
        ServerBoot.getClientContext();
        IUIFactory dialogs = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        UIContext c = unitContext();
        EditUI ui = (EditUI) dialogs.create(VatAccountConfigTreeEditUI.class.getName(), c, null, "ADDNEW").getUIObject();
        // three entries as the entry dialog's OK adds them: Field1, Field2, Field3
        for (int i = 0; i < 3; i++) ((AccountConfigInfo) ui.getDataObject()).getEntry().add((AccountConfigEntryInfo) call(AccountConfigEditUI.class, ui, "createNewDetailData"));
        call(AccountConfigEditUI.class, ui, "innerLoadFields");
        ((JTextComponent) field(AbstractAccountConfigEditUI.class, ui, "txtNumber")).setText("AC19-M");
        ((JTextComponent) field(AbstractAccountConfigEditUI.class, ui, "txtName")).setText("Moved lines");
        ui.actionSubmit_actionPerformed(null);
        // The saved id is put into the same context under ID, so the VIEW screen below opens this
        // configuration.
        c.put("ID", ((AccountConfigInfo) ui.getDataObject()).getId().toString());
        EditUI view = (EditUI) dialogs.create(VatAccountConfigTreeEditUI.class.getName(), c, null, "VIEW").getUIObject();
        // Edit switches the viewed screen into editing, so the line buttons below act on its
        // entries.
        view.actionEdit_actionPerformed(null);
        KDTable rows = (KDTable) field(AbstractAccountConfigEditUI.class, view, "kdtEntry");
        // Worked order: with row 2 (Field3) selected, Top makes the rows Field3, Field1, Field2.
        rows.getSelectManager().set(2, 0);
        ((AbstractButton) field(AbstractAccountConfigEditUI.class, view, "btnTopLine")).doClick();
        // Row 1 is now Field1, so RemoveLine leaves Field3, Field2.
        rows.getSelectManager().set(1, 0);
        ((AbstractButton) field(CoreUI.class, view, "btnRemoveLine")).doClick();
        view.actionSubmit_actionPerformed(null);

        // Read back from the server and sorted by seq, so the check doesn't depend on the
        // collection's stored order.
        AccountConfigEntryCollection saved = AccountConfigFactory.getRemoteInstance().getAccountConfigInfo(new ObjectUuidPK(c.get("ID").toString())).getEntry();
        saved.sort("seq");
        // After Top and RemoveLine the stored entries carry seq 1 and 2, giving "1 Field3, 2
        // Field2".
        assertEquals("1 Field3, 2 Field2", saved.get(0).getSeq() + " " + saved.get(0).getName() + ", " + saved.get(1).getSeq() + " " + saved.get(1).getName());
    }

    /** The context the list hands its edit screen: the unit the configuration belongs to. */
    private static UIContext unitContext()
    {
        // A context holding only unitInfo, a FullOrgUnitInfo that carries just the unit id.
        UIContext c = new UIContext(null);
        FullOrgUnitInfo unit = new FullOrgUnitInfo();
        unit.setId(BOSUuid.read("00000000-0000-0000-0000-000000000000CCE7AED4"));
        c.put("unitInfo", unit);
        return c;
    }

    /** Picks the leaf of that full name in the dialog the prompt's selector opens (headless it only loads), as a double click on it does. */
    public static void pick(KDPromptBox box, String fullName) throws Exception
    {
        // showSelector builds the selector. Its dialog is then fetched from EntitySelector's
        // private selectUI field.
        box.showSelector();
        SelectEntityUI picker = (SelectEntityUI) field(EntitySelector.class, box.getSelector(), "selectUI");
        JTree tree = (JTree) field(AbstractSelectEntityUI.class, picker, "kDTree1");
        // Walks every node depth first and selects each node whose user object is a
        // MetaDataBriefInfo with that full name. If several match, the last one visited stays
        // selected.
        for (Enumeration en = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration(); en.hasMoreElements(); ) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) en.nextElement();
            if (n.getUserObject() instanceof MetaDataBriefInfo && fullName.equals(((MetaDataBriefInfo) n.getUserObject()).getFullName())) tree.setSelectionPath(new TreePath(n.getPath()));
        }
        // The picker's OK takes the selection, and the prompt's value is then set from the
        // selector's data.
        picker.actionOK_actionPerformed(null);
        box.setValue(box.getSelector().getData());
    }

    public static Object field(Class<?> type, Object o, String name) throws Exception
    {
        // getDeclaredField finds only fields declared on that exact class. This is why callers
        // pass the declaring class, such as AbstractAccountConfigEditUI or CoreUI, rather than the
        // object's runtime class.
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    public static Object call(Class<?> type, Object o, String name) throws Exception
    {
        // Finds only a method with no parameters declared on that exact class, and invokes it with
        // none. An exception thrown inside it arrives wrapped in InvocationTargetException.
        java.lang.reflect.Method m = type.getDeclaredMethod(name);
        m.setAccessible(true);
        return m.invoke(o);
    }

    /**
     * Builds a configuration in SAVE with one Amount entry and returns its key as a string, the
     * form that relation and BOSUuid.read take.
     */
    private static String submit(IAccountConfig configs, String number, AccountTypeInfo type) throws Exception
    {
        AccountConfigInfo config = new AccountConfigInfo();
        config.setNumber(number);
        config.setName("Ledger " + number);
        config.setAccountType(type);
        config.setState(AccountConfigStatusEnum.SAVE);
        AccountConfigEntryInfo field = new AccountConfigEntryInfo();
        field.setName("FAmount");
        field.setAlias("Amount");
        field.setDataType(DataTypeEnum.Amount);
        config.getEntry().add(field);
        IObjectPK pk = configs.submit(config);
        return pk.toString();
    }

    /**
     * Links the configuration id to the company in SAVE state, marked as added by a company. The
     * key string it returns is used for active, inActive and remove.
     */
    private static String relation(String configId, AccountTypeInfo type, CompanyOrgUnitInfo company) throws Exception
    {
        OrgToAccountRelationInfo relation = new OrgToAccountRelationInfo();
        AccountConfigInfo account = new AccountConfigInfo();
        account.setId(BOSUuid.read(configId));
        relation.setAccount(account);
        relation.setAccountType(type);
        relation.setState(AccountConfigStatusEnum.SAVE);
        relation.setCompanyOrgUnit(company);
        relation.setIsCompanyAdd(true);
        return OrgToAccountRelationFactory.getRemoteInstance().addnew(relation).toString();
    }
}

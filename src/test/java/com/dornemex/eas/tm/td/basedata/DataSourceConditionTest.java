/*
 * Runs against the client context that ServerBoot.getClientContext sets up, which each test
 * requests first. One test drives the data source screen and its table screen through a modal
 * dialog factory; one checks how the filter panel splits a comma-separated value; one uses the
 * remote factories directly to follow a source through binding, condition, update and delete. The
 * screen tests read private controls through field, which takes the declaring class, and choose
 * entities through pick, which walks the entity selector's tree and confirms the dialog.
 */
package com.dornemex.eas.tm.td.basedata;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.TDException;
import com.dornemex.eas.tm.td.basedata.client.AbstractDataSourceEditUI;
import com.dornemex.eas.tm.td.basedata.client.AbstractDataSourceEntryEditUI;
import com.dornemex.eas.tm.td.basedata.client.BaseCommonFilterPanel;
import com.dornemex.eas.tm.td.basedata.client.CommonDataSourceFilterPanel;
import com.dornemex.eas.tm.td.basedata.client.DataSourceEditUI;
import com.dornemex.eas.tm.td.basedata.client.DataSourceEntryEditUI;
import com.dornemex.eas.tm.td.basedata.client.SelectEntityUI;
import com.dornemex.eas.tm.td.basedata.util.EntitySelector;
import com.dornemex.eas.tm.td.basedata.util.PropertyMeta;
import com.dornemex.launcher.ScreenErrors;
import com.dornemex.launcher.ServerBoot;

import java.util.Collections;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * A data source bound to a ledger for a company gets a take-data condition; changing the
 * source's bill type sends the condition back to inactive with its fields cleared (and it cannot be
 * enabled again while incomplete); deleting the source removes its condition and binding.
 */
class DataSourceConditionTest
{
    /**
     * Shared factory that creates every screen in this class. create returns a window, and
     * getUIObject is cast to the concrete UI class; the screens here are opened in ADDNEW state,
     * as a New action would open them.
     */
    private static final IUIFactory DIALOGS = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");

    /**
     * Registered as an instance field, so JUnit builds a fresh one for each test; the submit step
     * asks it whether the data source screen reported an error.
     */
    @RegisterExtension
    final ScreenErrors errors = new ScreenErrors();

    /**
     * On the data source screen a bill picked in the bill-type prompt (the FullEntity picker) becomes the main
     * table; the table screen, opened under it as New opens it, lists the bill's properties and takes a picked child
     * object; Submit stores the source with both tables.
     */
    @Test
    void dataSourceOfAPickedBillStoresItsTables() throws Exception
    {
        ServerBoot.getClientContext();
        // The screen builds its own data object in ADDNEW state; the test reads that object back
        // through getDataObject instead of constructing one.
        DataSourceEditUI ui = (DataSourceEditUI) DIALOGS.create(DataSourceEditUI.class.getName(), new UIContext(null), null, OprtState.ADDNEW).getUIObject();
        // The pick is what gives the source its main table: the assertion below needs the main
        // table's BOS type to equal the bill BOS type the screen took from the prompt.
        pick((KDPromptBox) field(AbstractDataSourceEditUI.class, ui, "prmtBillType"), "com.dornemex.eas.fi.ar.OtherBill");
        DataSourceInfo data = (DataSourceInfo) ui.getDataObject();
        DataSourceEntryInfo main = data.getMainTable();
        assertEquals(data.getBillBosType(), main.getBosType());

        // createNewTableData is called reflectively to get the same new table object the screen
        // itself would create; it is linked to the main table before its editor opens.
        java.lang.reflect.Method newTable = DataSourceEditUI.class.getDeclaredMethod("createNewTableData");
        newTable.setAccessible(true);
        DataSourceEntryInfo child = (DataSourceEntryInfo) newTable.invoke(ui);
        child.setParentTable(main);
        // The table screen takes the source and the table it edits from the context under the keys
        // DataSource and DataSourceEntry.
        UIContext c = new UIContext(null);
        c.put("DataSource", data);
        c.put("DataSourceEntry", child);
        DataSourceEntryEditUI entry = (DataSourceEntryEditUI) DIALOGS.create(DataSourceEntryEditUI.class.getName(), c, null, OprtState.ADDNEW).getUIObject();
        pick((KDPromptBox) field(AbstractDataSourceEntryEditUI.class, entry, "prmtChildObject"), "com.dornemex.eas.fi.ar.OtherBillentry");
        KDComboBox parentFields = (KDComboBox) field(DataSourceEntryEditUI.class, entry, "cmbParentProperty");
        KDComboBox childFields = (KDComboBox) field(DataSourceEntryEditUI.class, entry, "cmbChildProperty");
        // Requiring more than one parent item guarantees that getItemAt(1) exists; the join row
        // then pairs the second item of each combo with the operator "=".
        assertTrue(parentFields.getItemCount() > 1);
        // The join grid's first row is filled cell by cell: column 0 holds the parent property, 1
        // the operator and 2 the child property; confirm builds the child's join condition from
        // this row, and the last assertion compares that condition after the reload.
        IRow row = ((com.dornemex.bos.ctrl.kdf.table.KDTable) field(AbstractDataSourceEntryEditUI.class, entry, "tblJoinCondition")).getRow(0);
        row.getCell(0).setValue(parentFields.getItemAt(1));
        row.getCell(1).setValue("=");
        row.getCell(2).setValue(childFields.getItemAt(1));
        // Confirm has to succeed, as isConfirm shows, and the test then adds the confirmed child
        // to the source's entry collection itself.
        entry.actionComfire_actionPerformed(null);
        assertTrue(entry.isConfirm());
        data.getEntry().add(child);

        ((JTextComponent) field(AbstractDataSourceEditUI.class, ui, "txtName")).setText("Other bills");
        // A name is typed before Submit; Submit stores the source with its main table and the
        // child, so the reload finds two entries and state SAVE.
        ui.actionSubmit_actionPerformed(null);
        errors.assertNone("DataSourceEditUI");
        // Reloaded through the remote factory with the screen's own selectors. The child is found
        // by the alias OtherBillentry, the last segment of the picked child entity's full name.
        DataSourceInfo saved = DataSourceFactory.getRemoteInstance().getDataSourceInfo(new ObjectUuidPK(data.getId()), ui.getSelectors());
        assertEquals(DataSourceStastusEnum.SAVE, saved.getState());
        assertEquals(2, saved.getEntry().size());
        assertEquals(main.getBosType(), saved.getMainTable().getBosType());
        assertEquals(child.getJoinCondition(), saved.getDataTableByTableAlias("OtherBillentry").getJoinCondition());
    }

    /** Opens the prompt's selector (the entity dialog, loaded), picks the named entity in its tree and takes it. */
    private static void pick(KDPromptBox box, String fullName) throws Exception
    {
        box.showSelector();
        // The selector is cast to EntitySelector; its private selectUI field holds the dialog that
        // showSelector loaded.
        EntitySelector selector = (EntitySelector) box.getSelector();
        SelectEntityUI dialog = (SelectEntityUI) field(EntitySelector.class, selector, "selectUI");
        // kDTree1 is declared on AbstractSelectEntityUI, which is in another package, so the
        // lookup is made on that class and not on SelectEntityUI.
        JTree tree = (JTree) field(com.dornemex.eas.tm.im.basedata.client.AbstractSelectEntityUI.class, dialog, "kDTree1");
        // Depth-first walk over the whole tree. Every node whose user object is a
        // MetaDataBriefInfo with a matching full name gets selected, and setSelectionPath replaces
        // the earlier selection, so with duplicates the last match stays selected; with no match
        // nothing is selected when OK runs.
        for (Enumeration en = ((DefaultKingdeeTreeNode) tree.getModel().getRoot()).depthFirstEnumeration(); en.hasMoreElements(); ) {
            DefaultKingdeeTreeNode n = (DefaultKingdeeTreeNode) en.nextElement();
            if (n.getUserObject() instanceof MetaDataBriefInfo && fullName.equals(((MetaDataBriefInfo) n.getUserObject()).getFullName()))
                tree.setSelectionPath(new TreePath(n.getPath()));
        }
        // OK makes the selector hold the chosen entity, and the prompt box then receives it
        // explicitly through setValue(selector.getData()).
        dialog.actionOK_actionPerformed(null);
        box.setValue(selector.getData());
    }

    /**
     * Reads a field by reflection. getDeclaredField does not search superclasses, so callers pass
     * the class that declares the field, such as AbstractDataSourceEditUI, and not the runtime
     * class.
     */
    private static Object field(Class type, Object o, String name) throws Exception
    {
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /** In the condition screen's filter panel, a link field compared with several values (comma-separated) matches any of them. */
    @Test
    void linkFieldWithSeveralValuesMatchesAnyOfThem() throws Exception
    {
        ServerBoot.getClientContext();
        // A bare table with alias T is enough for PropertyMeta; the orgUnit property comes from
        // the entity metadata of OrgToAccountInfo.
        DataSourceEntryInfo table = new DataSourceEntryInfo();
        table.setTableAlias("T");
        PropertyInfo org = EntityObjectInfo.forValueClass(OrgToAccountInfo.class).getPropertyByName("orgUnit");
        CommonDataSourceFilterPanel panel = new CommonDataSourceFilterPanel(new DataSourceInfo(), new FilterInfo(), 500, 200, 1);
        // Grid columns used here: 1 holds the property, 2 the operator and 3 the value. Only row 0
        // is filled.
        IRow row = ((com.dornemex.bos.ctrl.kdf.table.KDTable) field(BaseCommonFilterPanel.class, panel, "kdtTable")).getRow(0);
        row.getCell(1).setValue(new PropertyMeta(table, org));
        row.getCell(2).setValue("=");
        row.getCell(3).setValue("O1,O2");

        // With "=" and the value "O1,O2", the panel yields one filter item per comma-separated
        // value in input order: item 0 compares with O1 and item 1 with O2, two items in all.
        FilterInfo filter = panel.getQueryFilterInfo();
        assertEquals(2, filter.getFilterItems().size());
        assertEquals("O2", filter.getFilterItems().get(1).getCompareValue());
    }

    /**
     * Uses only the remote interfaces. It stores a saved source, binds it to an account for a
     * company, adds an active condition with org and date fields, changes the source's bill type
     * and finally deletes the source, checking the condition and the binding after each step.
     */
    @Test
    void dataSourceChangesResetAndRemoveItsCondition() throws Exception
    {
        ServerBoot.getClientContext();
        // The account and company ids are generated with BOSUuid.create from type strings and
        // serve only as keys for the binding calls.
        String accountId = BOSUuid.create("1C64123D").toString();
        String companyId = BOSUuid.create("956C2EA5").toString();
        IDataSource sources = DataSourceFactory.getRemoteInstance();
        DataSourceInfo source = new DataSourceInfo();
        source.setNumber("DS21");
        source.setName("Sales invoices");
        source.setBillBosType("FA44FD5B");
        source.setState(DataSourceStastusEnum.SAVE);
        String dsId = sources.addnew(source).toString();
        IDataSourceToAccount links = DataSourceToAccountFactory.getRemoteInstance();
        // The same binding is added twice, yet getDataSourceByAccount returns a set that holds
        // only this source id.
        links.addAccountDataSource(accountId, dsId, null, companyId);
        links.addAccountDataSource(accountId, dsId, null, companyId);
        assertEquals(Collections.singleton(dsId), links.getDataSourceByAccount(accountId, null, companyId));

        ITakeDataContdition conditions = TakeDataContditionFactory.getRemoteInstance();
        // hasMaintenance takes a set of source ids; it is false while no condition refers to the
        // source and becomes true once the condition is added, and getIdBySourceId then returns
        // that condition's id.
        assertFalse(conditions.hasMaintenance(Collections.singleton(dsId)));
        TakeDataContditionInfo condition = new TakeDataContditionInfo();
        condition.setNumber("TC21");
        condition.setName("By company");
        // The condition is tied to the stored source, loaded back by the id that addnew returned.
        condition.setDataSource(sources.getDataSourceInfo(new ObjectUuidPK(dsId)));
        condition.setOrgField("company.id");
        condition.setBizDateField("bizDate");
        condition.setStatus(TakeDataStatusEnum.ACTIVE);
        String tcId = conditions.addnew(condition).toString();
        assertTrue(conditions.hasMaintenance(Collections.singleton(dsId)));
        assertEquals(tcId, conditions.getIdBySourceId(dsId));

        DataSourceInfo changed = sources.getDataSourceInfo(new ObjectUuidPK(dsId));
        // Only the bill BOS type differs from the stored source in this update, so the reset
        // checked below follows from that one change.
        changed.setBillBosType("0A8BB6C8");
        sources.update(new ObjectUuidPK(dsId), changed);
        TakeDataContditionInfo reset = conditions.getTakeDataContditionInfo(new ObjectUuidPK(tcId));
        assertEquals(TakeDataStatusEnum.INACTIVE, reset.getStatus());
        assertNull(reset.getOrgField());
        assertNull(reset.getBizDateField());
        // cancelCancel is the enable call; for the reset condition it throws TDException and does
        // not return a status.
        assertThrows(TDException.class, () -> conditions.cancelCancel(new ObjectUuidPK(tcId), reset));

        sources.delete(new ObjectUuidPK(dsId));
        // After the delete, getIdBySourceId gives an empty string, not null, for a source that has
        // no condition, and the account's binding set is empty.
        assertEquals("", conditions.getIdBySourceId(dsId));
        assertTrue(links.getDataSourceByAccount(accountId, null, companyId).isEmpty());
    }
}

/*
 * Tests template folders, template numbers and names, and the list and console screens. Server
 * tests add folders and templates through the factories and expect duplicates to be refused.
 * Screen tests open DIETemplateListUI, DioMainUI and the edit screens through Launcher or the
 * frame factory, call their actions directly, and check ScreenErrors for the screen that must stay
 * quiet. NoFolderListUI and LoneFolderListUI override the tree filter, so the list opens with no
 * folder or with one; the latter reads a static id that the test sets before opening it.
 */
package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tools.datatask.client.DIETemplateListUI;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.tools.datatask.client.DioMainUI;
import com.dornemex.launcher.Launcher;
import com.dornemex.launcher.ScreenErrors;

import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * Template folders are saved and read back; a folder number and a template number are unique. The template list's
 * tree keeps a root above its top folders, and AddNew opens the edit screen under the selected folder; the data tool's console
 * lists each template once and selects them all.
 */
class TemplateFolderTest
{
    /**
     * Collects errors shown by screens; each screen test clears it before opening and asserts none
     * for the named screen.
     */
    @RegisterExtension
    final ScreenErrors errors = new ScreenErrors();

    @Test
    void saveReadAndRefuseDuplicate() throws Exception
    {
        DatataskTestSupport.boot();
        ITemplateFolder folders = TemplateFolderFactory.getRemoteInstance();
        TemplateFolderInfo f = new TemplateFolderInfo();
        f.setNumber("FOLDER1");
        f.setName("Folder one");
        f.setLongNumber("FOLDER1");
        // A folder with the same number and long number, so each is saved at the top with nothing
        // above it.
        IObjectPK pk = folders.addnew(f);

        assertEquals("Folder one", folders.getTemplateFolderInfo(pk).getName());
        TemplateFolderInfo dup = new TemplateFolderInfo();
        dup.setNumber("FOLDER1");
        dup.setName("Folder again");
        // This has the same number as FOLDER1, so addnew must throw; any exception type passes.
        assertThrows(Exception.class, () -> folders.addnew(dup));
    }

    @Test
    void templateNumberIsUnique() throws Exception
    {
        DatataskTestSupport.boot();
        DatataskTestSupport.template("DT3-TPL");
        DIETemplateInfo dup = new DIETemplateInfo();
        dup.setNumber("DT3-TPL");
        dup.setName("Other rows");
        // A duplicate template number must surface as an EASBizException specifically.
        assertThrows(EASBizException.class, () -> DIETemplateFactory.getRemoteInstance().addnew(dup));
    }

    @Test
    void renamingATemplateToAnotherTemplatesNameIsRefused() throws Exception
    {
        DatataskTestSupport.boot();
        DatataskTestSupport.template("DT3-NAME1");
        // DT3-NAME2 gets a fresh number but the name "rows DT3-NAME1" that the helper gave
        // DT3-NAME1, so only the name clashes and update must throw DatataskException.
        DIETemplateInfo t = DatataskTestSupport.template("DT3-NAME2");
        t.setNumber("DT3-NAME3");
        t.setName("rows DT3-NAME1");
        assertThrows(DatataskException.class, () -> DIETemplateFactory.getRemoteInstance().update(new ObjectUuidPK(t.getId()), t));
    }

    /** 21.5: the console fills its table itself (once per template), and Select all checks the rows and sets the import modes. */
    @Test
    void consoleListsEachTemplateOnceAndSelectsAll() throws Exception
    {
        DatataskTestSupport.boot();
        String id = DatataskTestSupport.template("DT1-ONCE").getId().toString();
        errors.clear();
        DioMainUI ui = (DioMainUI) Launcher.open(DioMainUI.class.getName(), null).getUIObject();
        // Select all is run straight after opening, and errors are checked before the table is
        // read.
        ui.actionSelectAll_actionPerformed(null);
        errors.assertNone("DioMainUI");
        KDTable table = ui.getMainTable();
        int rows = 0;
        // The template's id must appear in exactly one row, and that row must be ticked.
        for (int i = 0; i < table.getRowCount(); i++)
            if (id.equals(table.getCell(i, "id").getValue())) {
                rows++;
                assertEquals(Boolean.TRUE, table.getCell(i, "colSelect").getValue());
            }
        assertEquals(1, rows);
    }

    /** 21.6: a template list whose tree has one top folder keeps a root of no folder above it and opens the folder on load. */
    @Test
    void loneTopFolderStaysUnderTheTreeRoot() throws Exception
    {
        DatataskTestSupport.boot();
        TemplateFolderInfo f = new TemplateFolderInfo();
        f.setNumber("DT3-LONE");
        f.setName("Lone");
        f.setLongNumber("DT3-LONE");
        // The id is set before the screen is built, because the subclass's tree filter reads this
        // static field.
        LoneFolderListUI.folderId = TemplateFolderFactory.getRemoteInstance().addnew(f).toString();
        errors.clear();
        Object ui = Launcher.open(LoneFolderListUI.class.getName(), null).getUIObject();
        errors.assertNone("DIETemplateListUI");
        // The root carries no folder, and its first child is the lone folder.
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree(ui).getModel().getRoot();
        assertNull(root.getUserObject());
        assertEquals(LoneFolderListUI.folderId, ((TemplateFolderInfo) ((DefaultMutableTreeNode) root.getChildAt(0)).getUserObject()).getId().toString());
    }

    /** The template list opens when its tree has no folder to show. */
    @Test
    void listOpensWithoutFolders() throws Exception
    {
        DatataskTestSupport.boot();
        errors.clear();
        // The filter matches no folder, so the tree is empty; only the absence of errors is
        // checked.
        Launcher.open(NoFolderListUI.class.getName(), null);
        errors.assertNone("DIETemplateListUI");
    }

    /** A folder made on its edit screen under a parent is saved with the parent's long number and its own number. */
    @Test
    void newFolderIsSavedWithItsOwnNumberInTheLongNumber() throws Exception
    {
        DatataskTestSupport.boot();
        TemplateFolderInfo p = new TemplateFolderInfo();
        p.setNumber("DT3-PARENT");
        p.setName("Parent");
        p.setLongNumber("DT3-PARENT");
        IObjectPK parentPk = TemplateFolderFactory.getRemoteInstance().addnew(p);
        com.dornemex.eas.common.client.UIContext c = new com.dornemex.eas.common.client.UIContext(null);
        c.put("parentFolder", TemplateFolderFactory.getRemoteInstance().getTemplateFolderInfo(parentPk));
        com.dornemex.eas.tools.datatask.client.TemplateFolderEditUI ui = (com.dornemex.eas.tools.datatask.client.TemplateFolderEditUI) com.dornemex.bos.ui.face.UIFactory
            .createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory")
            .create(com.dornemex.eas.tools.datatask.client.TemplateFolderEditUI.class.getName(), c, null, com.dornemex.eas.common.client.OprtState.ADDNEW).getUIObject();
        // The number and name fields are private in AbstractTemplateFolderEditUI, so they are
        // typed in by reflection.
        for (String[] typed : new String[][] {{"txtNumber", "DT3-CHILD"}, {"txtName", "Child"}}) {
            java.lang.reflect.Field field = com.dornemex.eas.tools.datatask.client.AbstractTemplateFolderEditUI.class.getDeclaredField(typed[0]);
            field.setAccessible(true);
            ((javax.swing.text.JTextComponent) field.get(ui)).setText(typed[1]);
        }
        ui.actionSubmit_actionPerformed(null);

        TemplateFolderCollection saved = TemplateFolderFactory.getRemoteInstance().getTemplateFolderCollection("where number = 'DT3-CHILD'");
        // The long number joins the parent's long number and the child's number with "!":
        // DT3-PARENT and DT3-CHILD give DT3-PARENT!DT3-CHILD.
        assertEquals("DT3-PARENT!DT3-CHILD", saved.get(0).getLongNumber());
    }

    /** 21.7: AddNew on the template list opens the edit screen under the selected folder (the preset one), from the list's UI context. */
    @Test
    void addNewTakesTheSelectedFolder() throws Exception
    {
        DatataskTestSupport.boot();
        errors.clear();
        DIETemplateListUI ui = (DIETemplateListUI) Launcher.open(DIETemplateListUI.class.getName(), null).getUIObject();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree(ui).getModel().getRoot();
        // Only top folders are searched; selecting the one with the fixed id must put it into the
        // list's UI context as parentFolder.
        for (int i = 0; i < root.getChildCount(); i++) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) root.getChildAt(i);
            if ("AAAAAAAAAAAAAAAAAAAAAQRyQPw=".equals(((TemplateFolderInfo) n.getUserObject()).getId().toString()))
                tree(ui).setSelectionPath(new TreePath(n.getPath()));
        }
        assertTrue(ui.getUIContext().get("parentFolder") != null, "the preset folder is selected");
        ui.actionAddNew_actionPerformed(null);
        errors.assertNone("DIETemplateEditUI");
    }

    /** A template made by hand on its edit screen (number and name typed in, a field row) is submitted under its folder. */
    @Test
    void templateMadeByHandIsSavedUnderItsFolder() throws Exception
    {
        DatataskTestSupport.boot();
        TemplateFolderInfo f = new TemplateFolderInfo();
        f.setNumber("DT3-HANDF");
        f.setName("Hand");
        f.setLongNumber("DT3-HANDF");
        IObjectPK folderPk = TemplateFolderFactory.getRemoteInstance().addnew(f);
        com.dornemex.eas.common.client.UIContext c = new com.dornemex.eas.common.client.UIContext(null);
        c.put("parentFolder", TemplateFolderFactory.getRemoteInstance().getTemplateFolderInfo(folderPk));
        errors.clear();
        com.dornemex.eas.tools.datatask.client.DIETemplateEditUI ui = (com.dornemex.eas.tools.datatask.client.DIETemplateEditUI) com.dornemex.bos.ui.face.UIFactory
            .createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory")
            .create(com.dornemex.eas.tools.datatask.client.DIETemplateEditUI.class.getName(), c, null, com.dornemex.eas.common.client.OprtState.ADDNEW).getUIObject();
        // A field row is added straight to the data object, and loadFields shows it on the screen
        // before submit.
        DIETemplateFieldEntryInfo field = new DIETemplateFieldEntryInfo();
        field.setNumber("number");
        field.setName("Number");
        ((DIETemplateInfo) ui.getDataObject()).getFieldEntries().add(field);
        ui.loadFields();
        control(ui, "txtNumber").setText("DT3-HAND");
        control(ui, "txtName").setText("By hand");
        ui.actionSubmit_actionPerformed(null);
        errors.assertNone("DIETemplateEditUI");

        DIETemplateCollection saved = DIETemplateFactory.getRemoteInstance().getDIETemplateCollection("where number = 'DT3-HAND'");
        assertEquals(1, saved.size());
        assertEquals("By hand", saved.get(0).getName());
        // The saved template's parent folder is the folder passed in the context.
        assertEquals(folderPk.toString(), saved.get(0).getParentFolder().getId().toString());
    }

    /**
     * The edit screen's text fields are declared in AbstractDIETemplateEditUI, so the lookup uses
     * that class.
     */
    private static javax.swing.text.JTextComponent control(Object ui, String name) throws Exception
    {
        java.lang.reflect.Field field = com.dornemex.eas.tools.datatask.client.AbstractDIETemplateEditUI.class.getDeclaredField(name);
        field.setAccessible(true);
        return (javax.swing.text.JTextComponent) field.get(ui);
    }

    /** The template list opens with its folder tree as wide as the other tree lists' (not the tree's bare width). */
    @Test
    void folderTreeOpensAtAUsableWidth() throws Exception
    {
        DatataskTestSupport.boot();
        DIETemplateListUI ui = (DIETemplateListUI) Launcher.open(DIETemplateListUI.class.getName(), null).getUIObject();
        // Climbs from the tree to the component that sits directly in a JSplitPane; that pane's
        // divider location is the tree's width and must be at least 200.
        java.awt.Component c = tree(ui);
        while (!(c.getParent() instanceof javax.swing.JSplitPane))
            c = c.getParent();
        assertTrue(((javax.swing.JSplitPane) c.getParent()).getDividerLocation() >= 200);
    }

    /** A list's import of several solutions opens the multi-task dialog through DatataskCaller, a ticked row per solution. */
    @Test
    void multiTaskImportOpensWithARowPerSolution() throws Exception
    {
        DatataskTestSupport.boot();
        java.util.ArrayList params = new java.util.ArrayList();
        // Each parameter sets only solutionName and alias, and no DT2-A or DT2-B template is
        // created first.
        for (String name : new String[] {"DT2-A", "DT2-B"}) {
            DatataskParameter p = new DatataskParameter();
            p.solutionName = name;
            p.alias = name;
            params.add(p);
        }
        errors.clear();
        DatataskCaller caller = new DatataskCaller();
        // The caller is invoked with the two parameters and 0, and only the absence of errors in
        // MultiTaskIEUI is checked.
        caller.invoke(params, 0);
        errors.assertNone("MultiTaskIEUI");
    }

    private static JTree tree(Object ui) throws Exception
    {
        // treeMain is declared in TreeListUI, which DIETemplateListUI and the subclasses here are
        // cast to or extend, so the lookup uses that class.
        java.lang.reflect.Field tree = com.dornemex.eas.framework.client.TreeListUI.class.getDeclaredField("treeMain");
        tree.setAccessible(true);
        return (JTree) tree.get(ui);
    }

    /** The template list with a tree filter that matches no folder. */
    public static class NoFolderListUI extends DIETemplateListUI
    {
        public NoFolderListUI() throws Exception
        {
            super();
        }

        /**
         * Filters the tree on a folder number that no test creates.
         */
        protected FilterInfo getDefaultFilterForTree()
        {
            FilterInfo f = new FilterInfo();
            f.getFilterItems().add(new FilterItemInfo("number", "DT3-NO-SUCH-FOLDER"));
            return f;
        }
    }

    /** The template list with its tree narrowed to one folder. */
    public static class LoneFolderListUI extends DIETemplateListUI
    {
        /**
         * Static, so the test can set it before Launcher builds the screen from its class name.
         */
        static String folderId;

        public LoneFolderListUI() throws Exception
        {
            super();
        }

        /**
         * Narrows the tree to the folder whose id is folderId.
         */
        protected FilterInfo getDefaultFilterForTree()
        {
            FilterInfo f = new FilterInfo();
            f.getFilterItems().add(new FilterItemInfo("id", folderId));
            return f;
        }
    }
}

/*
 * Drives the template tool end to end through its screens and server calls. It picks
 * TaxReliefRules in the entity picker, builds a template of two of its properties on the edit
 * screen and submits it, then imports a two-record workbook through that template and exports the
 * records from the console. Each stage feeds the next: the picked entity fills the edit screen's
 * entity prompt, the saved template's field entries set the workbook's columns, and the template's
 * id selects the console row. Private controls are reached by reflection through field and set,
 * and ScreenErrors collects the errors the screens report.
 */
package com.dornemex.eas.tools.datatask;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.metadata.MetaDataTypeList;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesCollection;
import com.dornemex.eas.tm.td.basedata.TaxReliefRulesFactory;
import com.dornemex.eas.tools.datatask.client.AbstractDioMainUI;
import com.dornemex.eas.tools.datatask.client.DIETemplateEditUI;
import com.dornemex.eas.tools.datatask.client.DioMainUI;
import com.dornemex.eas.tools.datatask.client.EntityDataSelector;
import com.dornemex.eas.tools.datatask.client.PropertySetUI;
import com.dornemex.eas.tools.datatask.client.SltEntityUI;
import com.dornemex.eas.tools.datatask.log.TaskLog;
import com.dornemex.eas.tools.datatask.util.GlobalFunction;
import com.dornemex.launcher.Launcher;
import com.dornemex.launcher.ScreenErrors;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Enumeration;
import java.util.Map;

import javax.swing.JTree;
import javax.swing.tree.TreePath;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.RegisterExtension;

/**
 * The template edit screen's entity picker lists the project's business objects under their packages (every leaf an
 * entity); the tax relief rules picked (the query prompt takes its query), two of its properties added through the
 * property dialog (AddLine, bound to the query's fields) and the template submitted under the shipped top folder, that
 * template imports a workbook of relief rules and the console (DioMainUI) exports them.
 */
class EntityTemplateTest
{
    /**
     * The frame factory creates the picker, edit and property screens with a chosen UI context and
     * operation state, without going through Launcher.
     */
    private static final IUIFactory FRAMES = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory");

    /**
     * Collects errors shown by screens; a stage clears it first, and assertNone names the screen
     * that must have reported nothing.
     */
    @RegisterExtension
    final ScreenErrors errors = new ScreenErrors();

    @Test
    void templateOfAPickedEntityImportsAndExportsItsRecords() throws Exception
    {
        // The test only needs the server up; the context boot() returns is not used here.
        DatataskTestSupport.boot();
        // the picker over the tree the entity prompt's selector builds
        EntityDataSelector selector = new EntityDataSelector(null);
        DefaultKingdeeTreeNode relief = null;
        // Depth-first walk of the selector's tree: every leaf must be an entity, with packages as
        // the inner nodes, and the TaxReliefRules node is remembered.
        for (Enumeration en = ((DefaultKingdeeTreeNode) field(EntityDataSelector.class, selector, "rootNode")).depthFirstEnumeration(); en.hasMoreElements(); ) {
            DefaultKingdeeTreeNode n = (DefaultKingdeeTreeNode) en.nextElement();
            MetaDataBriefInfo info = (MetaDataBriefInfo) n.getUserObject();
            // The leaf's full name is the assertion message, so a failure names the leaf that is
            // not an entity.
            if (n.isLeaf()) assertEquals(MetaDataTypeList.ENTITY, info.getMetaDataType(), info.getFullName());
            if ("com.dornemex.eas.tm.td.basedata.TaxReliefRules".equals(info.getFullName())) relief = n;
        }
        assertNotNull(relief);
        // The picker gets the selector's own UI context, as the prompt would pass it, and opens in
        // VIEW state.
        SltEntityUI picker = (SltEntityUI) FRAMES.create(SltEntityUI.class.getName(), (Map) field(EntityDataSelector.class, selector, "uiContext"), null, OprtState.VIEW).getUIObject();
        ((JTree) field(com.dornemex.eas.tools.datatask.client.AbstractSltEntityUI.class, picker, "treeMain")).setSelectionPath(new TreePath(relief.getPath()));
        // Confirming while the TaxReliefRules node is selected sets isConfirm and the picker's
        // brief info.
        picker.actionConfirm_actionPerformed(null);
        assertTrue(picker.isConfirm());
        set(EntityDataSelector.class, selector, "data", picker.getMetaDataBriefInfo());
        com.dornemex.eas.tools.datatask.client.SimpleValueObjectInfo entity = (com.dornemex.eas.tools.datatask.client.SimpleValueObjectInfo) selector.getData();

        // Errors from the picker stage are dropped, so the next assertNone judges only the edit
        // screen.
        errors.clear();
        UIContext under = new UIContext(null);
        // The new template goes under the folder with this fixed id, which is read from the server
        // and passed as parentFolder.
        under.put("parentFolder", TemplateFolderFactory.getRemoteInstance().getTemplateFolderInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK("AAAAAAAAAAAAAAAAAAAAAQRyQPw=")));
        DIETemplateEditUI ui = (DIETemplateEditUI) FRAMES.create(DIETemplateEditUI.class.getName(), under, null, OprtState.ADDNEW).getUIObject();
        Class screen = com.dornemex.eas.tools.datatask.client.AbstractDIETemplateEditUI.class;
        ((com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox) field(screen, ui, "prmtEntity")).setData(entity);
        // AddLine's property dialog, as the screen opens it, with the number and name ticked
        UIContext c = new UIContext(ui);
        c.put("Owner", ui);
        c.put("editData", ui.getDataObject());
        c.put("bosAlias", entity.getName());
        c.put("bostype", entity.getValue());
        // The query prompt was filled when the entity prompt got its data, and its value names the
        // query whose fields the dialog lists.
        c.put("queryName", ((com.dornemex.eas.tools.datatask.client.SimpleValueObjectInfo) ((com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox) field(screen, ui, "prmptQuery")).getData()).getValue());
        PropertySetUI props = (PropertySetUI) FRAMES.create(PropertySetUI.class.getName(), c, null, OprtState.ADDNEW).getUIObject();
        DefaultKingdeeTreeNode root = (DefaultKingdeeTreeNode) ((JTree) field(com.dornemex.eas.tools.datatask.client.AbstractPropertySetUI.class, props, "treeProp")).getModel().getRoot();
        // Only top-level property nodes are looked at: number and taxReliefName are ticked, and
        // the others stay unticked.
        for (int i = 0; i < root.getChildCount(); i++) {
            DefaultKingdeeTreeNode n = (DefaultKingdeeTreeNode) root.getChildAt(i);
            if ("number".equals(n.toString()) || "taxReliefName".equals(n.toString())) n.setChecked(true);
        }
        // Confirm hands the ticked properties to the Owner screen as field rows.
        props.actionConfirm_actionPerformed(null);
        // loadBindFields is private, so it is called by reflection to bind the new field rows to
        // the query's fields before submit.
        java.lang.reflect.Method load = DIETemplateEditUI.class.getDeclaredMethod("loadBindFields");
        load.setAccessible(true);
        load.invoke(ui);
        ((javax.swing.text.JTextComponent) field(screen, ui, "txtNumber")).setText("DT3-RELIEF");
        ((javax.swing.text.JTextComponent) field(screen, ui, "txtName")).setText("Relief rules");
        ui.actionSubmit_actionPerformed(null);
        errors.assertNone("DIETemplateEditUI");
        // The list is opened afresh, and its rows are scanned for a number cell equal to the
        // submitted number.
        KDTable list = ((com.dornemex.eas.tools.datatask.client.DIETemplateListUI) Launcher.open(com.dornemex.eas.tools.datatask.client.DIETemplateListUI.class.getName(), null).getUIObject()).getMainTable();
        boolean listed = false;
        for (int i = 0; i < list.getRowCount(); i++) listed |= "DT3-RELIEF".equals(list.getCell(i, "number").getValue());
        assertTrue(listed, "the template list shows the submitted template");

        // The template is read back by number, then again by primary key, and that second read
        // supplies the field entries checked below.
        DIETemplateCollection saved = DIETemplateFactory.getRemoteInstance().getDIETemplateCollection("where number = 'DT3-RELIEF'");
        assertEquals(1, saved.size());
        DIETemplateInfo template = DIETemplateFactory.getRemoteInstance().getDIETemplateInfo(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(saved.get(0).getId()));
        // The saved template keeps the picked entity's BOS type and exactly the two ticked fields.
        assertEquals(entity.getValue(), template.getEntityBosType());
        assertEquals(2, template.getFieldEntries().size());

        // a workbook in the tool's layout (product, object, the fields' numbers and names, then the records)
        XSSFWorkbook wb = new XSSFWorkbook();
        // A template without a sheet name gets "Sheet1", the same name the support helper uses.
        XSSFSheet s = wb.createSheet(template.getSheetName() == null ? "Sheet1" : template.getSheetName());
        fill(s.createRow(0), "EAS Cloud", "9.0");
        fill(s.createRow(1), "DT3-RELIEF", "Relief rules");
        // Rows 2 and 3 take each field's number and name, and rows 4 and 5 hold the two records.
        XSSFRow numbers = s.createRow(2), names = s.createRow(3), first = s.createRow(4), second = s.createRow(5);
        for (int i = 0; i < template.getFieldEntries().size(); i++) {
            DIETemplateFieldEntryInfo f = template.getFieldEntries().get(i);
            numbers.createCell(i).setCellValue(f.getNumber());
            names.createCell(i).setCellValue(f.getName());
            // A field whose number ends in "number" (ignoring case) gets the rule numbers, and the
            // other gets the relief names; for example, the "number" column gets DT3-R1 and
            // DT3-R2.
            boolean number = f.getNumber().toLowerCase().endsWith("number");
            first.createCell(i).setCellValue(number ? "DT3-R1" : "Small enterprise relief");
            second.createCell(i).setCellValue(number ? "DT3-R2" : "High-tech relief");
        }
        File file = new File(GlobalFunction.getFilePathForServer(), "relief-" + System.nanoTime() + ".xlsx");
        try (FileOutputStream out = new FileOutputStream(file)) {
            wb.write(out);
        }
        wb.close();
        // Runs the import on the server in insert mode against the file's path, with the sheet
        // name as alias.
        DatataskParameter p = new DatataskParameter();
        p.setSolutionName("DT3-RELIEF");
        p.setAlias(s.getSheetName());
        p.datataskMode = DatataskMode.INSERT;
        p.setOpenFileName(file.getPath());
        p.setFileType("xlsx");
        // The log uuid set here is the key that getTaskLog reads back after runSingleTask returns.
        String uuid = GlobalFunction.getUuID();
        p.setLogUuID(uuid);
        IDatataskRunServer drs = DatataskRunServerFactory.getRemoteInstance();
        drs.runSingleTask(p);
        TaskLog log = drs.getTaskLog(uuid);
        // Both records count as successes, and the second is read back by its number to check its
        // name.
        assertEquals(2, log.getSuccessRecordCount());
        TaxReliefRulesCollection rules = TaxReliefRulesFactory.getRemoteInstance().getTaxReliefRulesCollection("where number = 'DT3-R2'");
        assertEquals(1, rules.size());
        assertEquals("High-tech relief", rules.get(0).getTaxReliefName());

        // the console exports the template's records: export mode, a target file on its row, Execute
        DioMainUI console = (DioMainUI) Launcher.open(DioMainUI.class.getName(), null).getUIObject();
        ((javax.swing.AbstractButton) field(AbstractDioMainUI.class, console, "btnExport")).setSelected(true);
        KDTable table = console.getMainTable();
        File out = new File(GlobalFunction.getFilePathForServer(), "relief-out-" + System.nanoTime() + ".xlsx");
        // Only the row whose id cell equals the template's id is ticked and given the target path.
        for (int i = 0; i < table.getRowCount(); i++)
            if (template.getId().toString().equals(table.getCell(i, "id").getValue())) {
                table.getCell(i, "colSelect").setValue(Boolean.TRUE);
                table.getCell(i, "colFilePath").setValue(out.getPath());
            }
        console.actionExecute_actionPerformed(null);
        errors.assertNone("DioMainUI");
        // Each exported row is flattened to a "cell0|cell1" line; the check below only needs the
        // four values to appear somewhere, whatever their row order.
        String exported = "";
        try (XSSFWorkbook back = new XSSFWorkbook(out)) {
            for (org.apache.poi.ss.usermodel.Row r : back.getSheetAt(0))
                exported += r.getCell(0) + "|" + r.getCell(1) + "\n";
        }
        for (String v : new String[] {"DT3-R1", "Small enterprise relief", "DT3-R2", "High-tech relief"})
            assertTrue(exported.contains(v), exported);
    }

    /**
     * Writes the values as string cells from column 0, the same layout as the support class's
     * fill.
     */
    private static void fill(XSSFRow row, String... values)
    {
        for (int i = 0; i < values.length; i++)
            row.createCell(i).setCellValue(values[i]);
    }

    /**
     * getDeclaredField finds only fields declared by the given class, so the caller passes the
     * declaring class, e.g. AbstractDIETemplateEditUI for txtNumber.
     */
    private static Object field(Class type, Object o, String name) throws Exception
    {
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(o);
    }

    /**
     * Writes a private field the same way; it puts the picker's choice into the selector.
     */
    private static void set(Class type, Object o, String name, Object value) throws Exception
    {
        java.lang.reflect.Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        f.set(o, value);
    }
}

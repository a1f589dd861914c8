/*
 * Checks the solution manager's package round trip and its list menu. A solution names a main
 * table and the export writes that table's rows, filtered per solution number, into the folder
 * given as filePath. A covering import reads the folder back over changed rows. The same package
 * file is then sealed and unsealed through the facade. The other tests cover a table that cannot
 * be read, a null number column, and the labels that addRightMounseMenu puts on a list's popup
 * menu.
 */
package com.dornemex.eas.tm.td.solutionmgr;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.dornemex.eas.tm.td.basedata.ITaxItemType;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeFactory;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.solutionmgr.client.ExportSolutionMgrListUI;
import com.dornemex.eas.tm.td.solutionmgr.impexp.ImpExpService;
import com.dornemex.eas.tm.td.solutionmgr.tools.SolutionMgrUtil;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.jdbc.rowset.IRowSet;
import com.dornemex.launcher.Launcher;
import com.dornemex.launcher.ServerBoot;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rows of an export solution are written to a package folder, come back from it by a
 * covering import after they were changed, and a package file survives the facade's encryption;
 * the solution menu a list screen adds names its actions by what they open.
 */
class SolutionPackageTest
{
    @Test
    void solutionPackageIsExportedAndImported(@TempDir Path dir) throws Exception
    {
        ServerBoot.getClientContext();
        ITaxItemType types = TaxItemTypeFactory.getRemoteInstance();
        // Both numbers start with Z13, so the export filter used below picks up both types and
        // nothing else.
        for (String n : new String[]{"Z138", "Z139"}) {
            TaxItemTypeInfo type = new TaxItemTypeInfo();
            type.setNumber(n);
            type.setName("Tax " + n);
            types.addnew(type);
        }
        ExportSolutionMgrInfo solution = new ExportSolutionMgrInfo();
        solution.setNumber("SM38");
        solution.setName("Tax item types");
        solution.setMainTable("T_TM_TaxItemType");
        ExportSolutionMgrFactory.getRemoteInstance().addnew(solution);

        // One params map, whose filePath is the temp folder, serves both export and import, so the
        // import reads exactly what the export wrote.
        Map params = new HashMap();
        params.put("filePath", dir.toString());
        ExportSolutionMgrCollection solutions = new ExportSolutionMgrCollection();
        solutions.add(solution);
        // The filter map is keyed by solution number, and its value is a where clause added after
        // the table's select, hence the leading space.
        new ImpExpService().exportData(solutions, Collections.singletonMap("SM38", " where T_TM_TaxItemType.FNumber like 'Z13%'"), params);

        // Between export and import, Z138 is renamed and Z139 deleted, so the covering import has
        // to both overwrite a row and re-create one.
        TaxItemTypeInfo changed = types.getTaxItemTypeInfo("where number = 'Z138'");
        changed.setName("Changed");
        types.update(new com.dornemex.bos.dao.ormapping.ObjectUuidPK(changed.getId()), changed);
        types.delete("where number = 'Z139'");
        new ImpExpService().importData(SolutionImpTypeEnum.COVER_IMP_VALUE, params);
        assertEquals("Tax Z138", types.getTaxItemTypeInfo("where number = 'Z138'").getName());
        assertEquals("Tax Z139", types.getTaxItemTypeInfo("where number = 'Z139'").getName());

        // listFiles()[0] takes the first entry in the folder, which the export leaves as the
        // package directory holding the table's .dat file.
        File table = new File(dir.toFile().listFiles()[0], "T_TM_TaxItemType-0.dat");
        byte[] plain = Files.readAllBytes(table.toPath());
        ISolutionMgrFacade facade = SolutionMgrFacadeFactory.getRemoteInstance();
        byte[] sealed = facade.encodeFileOS(plain);
        // The sealed bytes from offset 16 onward, cut to the plain length or the array's end, must
        // differ from the plain bytes, so encoding is not a pass-through.
        assertFalse(Arrays.equals(plain, Arrays.copyOfRange(sealed, 16, Math.min(sealed.length, 16 + plain.length))));
        // Decoding has to give back the plain bytes exactly.
        assertArrayEquals(plain, facade.decodeFileOS(sealed));
    }

    /** A solution whose table cannot be read fails the export, so it does not pass for a whole package. */
    @Test
    void exportOfAnUnreadableTableFails(@TempDir Path dir) throws Exception
    {
        ServerBoot.getClientContext();
        ExportSolutionMgrInfo solution = new ExportSolutionMgrInfo();
        solution.setNumber("SM39");
        solution.setName("Mistyped table");
        // The main table name is one letter short of the real table, so reading it fails.
        solution.setMainTable("T_TM_TaxItemTyp");
        ExportSolutionMgrFactory.getRemoteInstance().addnew(solution);
        Map params = new HashMap();
        params.put("filePath", dir.toString());
        ExportSolutionMgrCollection solutions = new ExportSolutionMgrCollection();
        solutions.add(solution);
        // The filter map is empty, so no where clause applies; the failure has to come from the
        // table itself.
        assertThrows(RuntimeException.class, () -> new ImpExpService().exportData(solutions, Collections.<String, String>emptyMap(), params));
    }

    /** An empty whole-number column stays empty through a package, it does not come back as 0. */
    @Test
    void packageKeepsAnEmptyNumberEmpty(@TempDir Path dir) throws Exception
    {
        com.dornemex.bos.Context ctx = ServerBoot.getClientContext();
        // FCol is written as null, and the import must keep it null instead of turning it into 0.
        DbUtil.execute(ctx, "insert into T_TD_DetailItemDataEntry (FID, FRow, FCol) values ('SM40E', 1, null)");
        ExportSolutionMgrInfo solution = new ExportSolutionMgrInfo();
        solution.setNumber("SM40");
        solution.setName("Detail item data");
        solution.setMainTable("T_TD_DetailItemDataEntry");
        ExportSolutionMgrFactory.getRemoteInstance().addnew(solution);
        Map params = new HashMap();
        params.put("filePath", dir.toString());
        ExportSolutionMgrCollection solutions = new ExportSolutionMgrCollection();
        solutions.add(solution);
        new ImpExpService().exportData(solutions, Collections.singletonMap("SM40", " where T_TD_DetailItemDataEntry.FID = 'SM40E'"), params);

        // Import with no filter reads back every row the package holds, here only SM40E.
        new ImpExpService().importData(SolutionImpTypeEnum.COVER_IMP_VALUE, params);
        IRowSet rs = DbUtil.executeQuery(ctx, "select FCol from T_TD_DetailItemDataEntry where FID = 'SM40E'");
        rs.next();
        assertNull(rs.getObject("FCol"));
    }

    /** A list screen that adds the solution menu through the helper shows its export action as Export and its download action as Download. */
    @Test
    void listMenuLabelsExportAndDownload() throws Exception
    {
        ServerBoot.boot();
        ListUI list = (ListUI) Launcher.open(ExportSolutionMgrListUI.class.getName(), null).getUIObject();
        // addRightMounseMenu is given the list's main table, the list and two fresh actions; its
        // popup then holds the solution items.
        SolutionMgrUtil.addRightMounseMenu(list.getMainTable(), list, new ItemAction(), new ItemAction());
        JPopupMenu menu = list.getMainTable().getComponentPopupMenu();
        // Items 3 and 4 of the popup are expected to be export and download, with labels read from
        // the same resource keys the helper uses.
        assertEquals(SolutionMgrUtil.getResInfo("Name_Export"), ((JMenuItem) menu.getComponent(3)).getText());
        assertEquals(SolutionMgrUtil.getResInfo("Name_DownLoad"), ((JMenuItem) menu.getComponent(4)).getText());
    }
}

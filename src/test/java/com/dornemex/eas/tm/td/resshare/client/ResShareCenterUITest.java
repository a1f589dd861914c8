/*
 * Runs the resource-share centre and its publishing screen against a ResShareServerStub started
 * once for the class. It seeds a root type and two child types, and publishes the stub's address
 * through the eas.resshare.url property that the screens read. One test browses the types, checks
 * the newest-first order and the enabled buttons, then searches with Enter. Another publishes
 * through ResShareNewUI and downloads the document back. A third opens the centre through the
 * headless launcher. Resources added by one test stay in the shared site, which is stopped after
 * all tests.
 */
package com.dornemex.eas.tm.td.resshare.client;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.resshare.stubserver.ResShareServerStub;
import com.dornemex.launcher.Launcher;
import com.dornemex.launcher.ServerBoot;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.tree.TreePath;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The resource-share centre (against the share site's local stand-in, set by
 * eas.resshare.url) shows the type tree, lists a chosen type's resources newest first with their
 * files, and searches them on Enter in its search box; a resource published from the centre's new-resource screen is created
 * on the site with its document.
 */
class ResShareCenterUITest
{
    /**
     * The directory is static because the site that uses it as its content store is started once,
     * in the BeforeAll method, for all tests.
     */
    @TempDir
    static Path content;
    /**
     * All tests share this one site, so resources added by one test stay visible to the tests that
     * run after it.
     */
    private static ResShareServerStub site;

    @BeforeAll
    static void startSite() throws Exception
    {
        ServerBoot.getClientContext();
        site = new ResShareServerStub(content.toFile()).start(0);
        // Type 203 is the root, and 204 and 205 are its children, so child index 0 in the tree is
        // VAT and index 1 is Stamp tax.
        site.addType("203", "Tax templates", "");
        site.addType("204", "VAT", "203");
        site.addType("205", "Stamp tax", "203");
        System.setProperty("eas.resshare.url", site.getURL());
    }

    @AfterAll
    static void stopSite()
    {
        site.stop();
    }

    /**
     * The screen is never shown, so layout is forced down the whole container tree by hand;
     * without it, the visible-rectangle checks below would see empty bounds.
     */
    private static void layOut(java.awt.Container c)
    {
        c.doLayout();
        for (java.awt.Component k : c.getComponents()) if (k instanceof java.awt.Container) layOut((java.awt.Container) k);
    }

    /**
     * Selecting the root first guarantees that selecting the child is a change in selection, so
     * the tree fires its selection event and the type's resources are listed again, even when that
     * type was already selected.
     */
    private static DefaultKingdeeTreeNode openType(ResShareCenterUI ui, int child)
    {
        DefaultKingdeeTreeNode root = (DefaultKingdeeTreeNode) ui.kDTreeClass.getModel().getRoot();
        ui.kDTreeClass.setSelectionPath(new TreePath(root));
        DefaultKingdeeTreeNode type = (DefaultKingdeeTreeNode) root.getChildAt(child);
        ui.kDTreeClass.setSelectionPath(new TreePath(type.getPath()));
        return type;
    }

    @Test
    void centreBrowsesAndSearchesTheSharedResources() throws Exception
    {
        // R1 and R2 differ in publish date, and only R2 carries the tag new, a document name and a
        // stored file, which the order check and the search below rely on.
        site.addResource("204", "R1", "VAT return 2025", "Old layout", "1.0", "2025-01-10", 4, "vat", "");
        site.addResource("204", "R2", "VAT return 2026", "New layout", "2.0", "2026-01-10", 3, "vat,new", "guide.pdf");
        site.addFile("R2", "vat2026.xml", "2.0", "<template/>".getBytes(StandardCharsets.UTF_8));

        ResShareCenterUI ui = new ResShareCenterUI();
        ui.initUIContentLayout();
        ui.onLoad();
        // loaded, it lists the resources of its type, and lays out the type tree and the table
        assertEquals(2, ui.tblRes.getRowCount());
        ui.setSize(1013, 629);
        layOut(ui);
        assertTrue(!ui.kDTreeClass.getVisibleRect().isEmpty() && !ui.tblRes.getVisibleRect().isEmpty());
        DefaultKingdeeTreeNode root = (DefaultKingdeeTreeNode) ui.kDTreeClass.getModel().getRoot();
        assertEquals("Tax templates", root.getText());
        assertEquals("VAT", openType(ui, 0).getText());
        assertEquals(2, ui.tblRes.getRowCount());
        // R2 has the later publish date, so newest first puts it in row 0.
        assertEquals("VAT return 2026", ui.tblRes.getRow(0).getCell("name").getValue());
        assertTrue(ui.kDWorkButtonZipDownload.isEnabled());
        assertTrue(ui.kDWorkButtonDownLoad.isEnabled());

        ui.kDTextFieldQuickSearch.setText("new");
        // postActionEvent fires the field's action listeners as Enter would, and the text new
        // matches only R2, through its tag and its profile.
        ui.kDTextFieldQuickSearch.postActionEvent();
        assertEquals(1, ui.tblRes.getRowCount());
        assertEquals("R2", ui.tblRes.getRow(0).getCell("id").getValue());
    }

    @Test
    void resourcePublishedFromTheCentreIsCreatedWithItsDocument(@TempDir Path dir) throws Exception
    {
        File doc = dir.resolve("stamp-guide.txt").toFile();
        Files.write(doc.toPath(), "Stamp tax guide".getBytes(StandardCharsets.UTF_8));

        // the centre's "new resource" on the stamp-tax type opens the publishing screen with that type
        UIContext context = new UIContext(null);
        // The type key makes the publishing screen file the new resource under Stamp tax.
        context.put("type", "205");
        ResShareNewUI form = (ResShareNewUI) UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                .create(ResShareNewUI.class.getName(), context).getUIObject();
        form.tf_name.setText("Stamp tax return 2027");
        form.tf_profile.setText("Contracts and ledgers");
        form.tf_tags.setText("stamp");
        form.tf_doc.setText(doc.getPath());
        // Submitting publishes the resource, with the file named in tf_doc, to the site the
        // property points at.
        form.actionSubmit_actionPerformed(null);

        ResShareCenterUI centre = new ResShareCenterUI();
        centre.onLoad();
        // Child 1 is Stamp tax, which has no resources apart from the one just published, so
        // exactly one row is expected.
        openType(centre, 1);
        assertEquals(1, centre.tblRes.getRowCount());
        assertEquals("Stamp tax return 2027", centre.tblRes.getRow(0).getCell("name").getValue());
        String id = (String) centre.tblRes.getRow(0).getCell("id").getValue();
        // The document is read back straight from the site under the new resource's id, so the
        // check covers what was actually uploaded.
        try (InputStream in = new URL(site.getURL() + "/dnload?id=" + id + "&version=-1&name=").openStream()) {
            assertArrayEquals("Stamp tax guide".getBytes(StandardCharsets.UTF_8), in.readAllBytes());
        }
    }

    /** 21 (headless launcher): the named screen's lifecycle runs through onShow, which selects the centre's top type. */
    @Test
    void headlessLauncherRunsTheScreensOnShow() throws Exception
    {
        // Launcher.open runs the whole lifecycle including onShow, so the top type is selected
        // without the test touching the tree.
        ResShareCenterUI ui = (ResShareCenterUI) Launcher.open(ResShareCenterUI.class.getName(), null).getUIObject();
        assertArrayEquals(new int[] {0}, ui.kDTreeClass.getSelectionRows());
    }
}

package com.dornemex.eas.tm.td.resshare.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.eas.tm.td.resshare.stubserver.ResShareServerStub;
import com.dornemex.launcher.ServerBoot;

import java.nio.charset.StandardCharsets;

import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/**
 * TD39: the resource-share centre (against the share site's local stand-in, set by
 * eas.resshare.url) shows the type tree, lists a chosen type's resources newest first with their
 * files, and searches them.
 */
class ResShareCenterUITest
{
    @Test
    void centreBrowsesAndSearchesTheSharedResources() throws Exception
    {
        ServerBoot.getClientContext();
        ResShareServerStub site = new ResShareServerStub().start(0);
        try {
            site.addType("203", "Tax templates", "");
            site.addType("204", "VAT", "203");
            site.addResource("204", "R1", "VAT return 2025", "Old layout", "1.0", "2025-01-10", 4, "vat", "");
            site.addResource("204", "R2", "VAT return 2026", "New layout", "2.0", "2026-01-10", 3, "vat,new", "guide.pdf");
            site.addFile("R2", "vat2026.xml", "2.0", "<template/>".getBytes(StandardCharsets.UTF_8));
            System.setProperty("eas.resshare.url", site.getURL());

            ResShareCenterUI ui = new ResShareCenterUI();
            ui.onLoad();
            DefaultKingdeeTreeNode root = (DefaultKingdeeTreeNode) ui.kDTreeClass.getModel().getRoot();
            assertEquals("Tax templates", root.getText());

            ui.kDTreeClass.setSelectionPath(new TreePath(root));
            DefaultKingdeeTreeNode vat = (DefaultKingdeeTreeNode) root.getChildAt(0);
            assertEquals("VAT", vat.getText());
            ui.kDTreeClass.setSelectionPath(new TreePath(vat.getPath()));
            assertEquals(2, ui.tblRes.getRowCount());
            assertEquals("VAT return 2026", ui.tblRes.getRow(0).getCell("name").getValue());
            assertTrue(ui.kDWorkButtonZipDownload.isEnabled());
            assertTrue(ui.kDWorkButtonDownLoad.isEnabled());

            ui.kDTextFieldQuickSearch.setText("new");
            ui.kDWorkButtonQuickSearch_actionPerformed(null);
            assertEquals(1, ui.tblRes.getRowCount());
            assertEquals("R2", ui.tblRes.getRow(0).getCell("id").getValue());
        } finally {
            site.stop();
        }
    }
}

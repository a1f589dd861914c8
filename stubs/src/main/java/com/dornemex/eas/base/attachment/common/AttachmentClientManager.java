// Stand-in for the platform's com.dornemex.eas.base.attachment.common.AttachmentClientManager.
package com.dornemex.eas.base.attachment.common;

public class AttachmentClientManager
{
/**
 * Shows the attachments of a business object: the files in the attachment folder of the object
 * (setting "eas.attachment.dir", default ~/eas-attachments/&lt;id&gt;); with edit rights files may be added.
 */
    public static java.io.File folderOf(String boID)
    {
        return new java.io.File(System.getProperty("eas.attachment.dir", System.getProperty("user.home") + java.io.File.separator + "eas-attachments"), boID == null ? "none" : boID.replaceAll("[^\\w.-]", "_"));
    }
    public void showAttachmentListUIByBoID(String boID, Object owner, boolean canView, boolean canAdd, boolean canDelete) throws Exception
    {
        java.io.File dir = folderOf(boID);
        String[] files = dir.list();
        String list = files == null || files.length == 0 ? "(no attachments)" : String.join("\n", files);
        if (java.awt.GraphicsEnvironment.isHeadless()) { org.apache.log4j.Logger.getLogger(AttachmentClientManager.class).info(boID + ": " + list); return; }
        java.awt.Component parent = owner instanceof java.awt.Component ? (java.awt.Component) owner : null;
        if (!canAdd) { javax.swing.JOptionPane.showMessageDialog(parent, list, "Attachments", javax.swing.JOptionPane.INFORMATION_MESSAGE); return; }
        if (javax.swing.JOptionPane.showConfirmDialog(parent, list + "\n\nAdd a file?", "Attachments", javax.swing.JOptionPane.YES_NO_OPTION) != javax.swing.JOptionPane.YES_OPTION) return;
        javax.swing.JFileChooser fc = new javax.swing.JFileChooser();
        if (fc.showOpenDialog(parent) != javax.swing.JFileChooser.APPROVE_OPTION) return;
        dir.mkdirs();
        java.nio.file.Files.copy(fc.getSelectedFile().toPath(), new java.io.File(dir, fc.getSelectedFile().getName()).toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
    }
    public void showAttachmentListUIByBoID(Object owner, com.dornemex.eas.base.attachment.client.AttachmentUIContextInfo info) throws Exception
    {
        showAttachmentListUIByBoID(info.getBoID(), owner, true, info.isEdit(), info.isEdit());
    }
}

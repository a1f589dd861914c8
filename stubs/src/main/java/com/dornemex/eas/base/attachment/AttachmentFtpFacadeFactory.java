// Stand-in for the platform's com.dornemex.eas.base.attachment.AttachmentFtpFacadeFactory.
package com.dornemex.eas.base.attachment;

public class AttachmentFtpFacadeFactory
{
    /** Uploads go to the server's temporary folder (setting "eas.upload.dir", default java.io.tmpdir). */
    public static IAttachmentFtpFacade getRemoteInstance()
    {
        return new IAttachmentFtpFacade() {
            public com.dornemex.eas.base.attachment.ftp.AttachmentFtpInfo uploadFile(String tempFileName, byte[] content) throws com.dornemex.bos.BOSException
            {
                try {
                    java.io.File f;
                    if (tempFileName == null) {
                        java.io.File dir = new java.io.File(com.dornemex.launcher.ServerBoot.setting("eas.upload.dir", System.getProperty("java.io.tmpdir")));
                        dir.mkdirs();
                        f = java.io.File.createTempFile("upload", ".tmp", dir);
                    } else {
                        f = new java.io.File(tempFileName);
                    }
                    try (java.io.FileOutputStream out = new java.io.FileOutputStream(f, tempFileName != null)) {
                        if (content != null) out.write(content);
                    }
                    return new com.dornemex.eas.base.attachment.ftp.AttachmentFtpInfo(f.getPath());
                } catch (java.io.IOException e) {
                    throw new com.dornemex.bos.BOSException(e);
                }
            }
        };
    }
    public static IAttachmentFtpFacade getLocalInstance(com.dornemex.bos.Context ctx) { return getRemoteInstance(); }
}

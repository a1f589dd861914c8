// Stand-in for the platform's com.dornemex.eas.base.attachment.ftp.AttachmentFtpInfo.
package com.dornemex.eas.base.attachment.ftp;

public class AttachmentFtpInfo
{
    private final String tempFileName;
    public AttachmentFtpInfo(String tempFileName) { this.tempFileName = tempFileName; }
    /** The server-side temporary file (full path) holding the uploaded bytes. */
    public String getTempFileName() { return tempFileName; }
}

// Stand-in for the platform's com.dornemex.eas.base.attachment.client.AttachmentUIContextInfo.
package com.dornemex.eas.base.attachment.client;

public class AttachmentUIContextInfo
{
    /** Which object's attachments the attachment screen shows, under what code, and whether it may edit them. */
    private String boID, code;
    private boolean edit;
    public String getBoID() { return boID; }
    public void setBoID(String id) { boID = id; }
    public String getCode() { return code; }
    public void setCode(String c) { code = c; }
    public boolean isEdit() { return edit; }
    public void setEdit(boolean b) { edit = b; }
}

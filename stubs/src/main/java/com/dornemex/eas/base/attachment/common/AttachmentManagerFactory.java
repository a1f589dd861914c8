// Stand-in for the platform's com.dornemex.eas.base.attachment.common.AttachmentManagerFactory.
package com.dornemex.eas.base.attachment.common;

public class AttachmentManagerFactory
{
    public static AttachmentClientManager getClientManager() { return new AttachmentClientManager(); }
}

// Stand-in for the platform's com.dornemex.eas.base.attachment.common.AttachmentClientManager.
package com.dornemex.eas.base.attachment.common;

public class AttachmentClientManager
{
}

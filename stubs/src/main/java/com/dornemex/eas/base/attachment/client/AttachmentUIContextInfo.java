// Stand-in for the platform's com.dornemex.eas.base.attachment.client.AttachmentUIContextInfo.
package com.dornemex.eas.base.attachment.client;

public class AttachmentUIContextInfo
{
}

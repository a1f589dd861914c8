// Stand-in for the platform's com.dornemex.eas.base.attachment.util.Resrcs.
package com.dornemex.eas.base.attachment.util;

public class Resrcs
{
    public static String getString(String key) { return com.dornemex.eas.util.ResourceBase.getString("com.dornemex.eas.base.attachment.AttachmentResource", key, null); }
}

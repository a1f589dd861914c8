// Stand-in for the platform's com.dornemex.bos.maintain.res.share.ShareEventListener.
package com.dornemex.bos.maintain.res.share;

public interface ShareEventListener extends java.io.Serializable
{
    /** Imports downloaded resource files; returns a message for the user, or null. */
    String dnload(java.util.ArrayList<ShareEvent> events);
    void upload(ShareEvent event);
}

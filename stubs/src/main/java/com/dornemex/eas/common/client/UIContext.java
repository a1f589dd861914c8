// Stand-in for the platform's com.dornemex.eas.common.client.UIContext.
package com.dornemex.eas.common.client;

/** Parameters passed to a screen, with the owner that opens it. */
public class UIContext extends java.util.HashMap
{
    public UIContext() { }
    public UIContext(Object owner) { if (owner != null) put("Owner", owner); }
    public Object getOwner() { return get("Owner"); }
}

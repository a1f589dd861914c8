// Stand-in for the platform's com.dornemex.bos.ctrl.common.ResourceManager.
package com.dornemex.bos.ctrl.common;

public class ResourceManager
{
/** Images of the controls (from the class path next to the given class, else /images). */
    public static javax.swing.ImageIcon getIcon(Class<?> owner, String name)
    {
        java.net.URL u = owner == null ? null : owner.getResource(name);
        if (u == null) u = ResourceManager.class.getResource("/images/" + name);
        return u == null ? new javax.swing.ImageIcon() : new javax.swing.ImageIcon(u);
    }
}

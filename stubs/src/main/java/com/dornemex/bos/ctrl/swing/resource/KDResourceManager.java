// Stand-in for the platform's com.dornemex.bos.ctrl.swing.resource.KDResourceManager.
package com.dornemex.bos.ctrl.swing.resource;

public class KDResourceManager
{
/** Images of the controls (from /images on the class path; an empty image when missing). */
    public static java.awt.Image getImageOfRapid(String name)
    {
        java.net.URL u = KDResourceManager.class.getResource("/images/" + name);
        return u == null ? new java.awt.image.BufferedImage(1, 1, java.awt.image.BufferedImage.TYPE_INT_ARGB) : java.awt.Toolkit.getDefaultToolkit().getImage(u);
    }
}

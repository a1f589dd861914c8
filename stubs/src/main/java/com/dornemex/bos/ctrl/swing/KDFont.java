// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDFont.
package com.dornemex.bos.ctrl.swing;

public class KDFont extends java.awt.Font
{
    public KDFont(String name, int style, int size) { super(name, style, size); }
    public KDFont(java.awt.Font f) { super(f); }
}

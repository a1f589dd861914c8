// Stand-in for the platform's com.dornemex.bos.ctrl.swing.plaf.KingdeeBorders.
package com.dornemex.bos.ctrl.swing.plaf;

public class KingdeeBorders
{
/** Borders of the controls. */
    public static javax.swing.border.Border createEditorBorder() { return javax.swing.BorderFactory.createLineBorder(java.awt.Color.GRAY); }
    public static javax.swing.border.Border createBevelBorder(boolean raised, java.awt.Color highlight, java.awt.Color shadow)
    {
        return javax.swing.BorderFactory.createBevelBorder(raised ? javax.swing.border.BevelBorder.RAISED : javax.swing.border.BevelBorder.LOWERED, highlight, shadow);
    }
}

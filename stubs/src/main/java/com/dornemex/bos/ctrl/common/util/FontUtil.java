// Stand-in for the platform's com.dornemex.bos.ctrl.common.util.FontUtil.
package com.dornemex.bos.ctrl.common.util;

public class FontUtil
{
/** Fonts of the controls. */
    public static java.awt.Font getDefaultFont() { return new java.awt.Font("Dialog", java.awt.Font.PLAIN, 12); }
    /** The font, or the default one when it cannot show the text. */
    public static java.awt.Font validateFont(String text, java.awt.Font font)
    {
        if (font != null && (text == null || font.canDisplayUpTo(text) < 0)) return font;
        return getDefaultFont();
    }
}

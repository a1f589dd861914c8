// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.style.Style.
package com.dornemex.bos.ctrl.kdf.util.style;

import java.awt.Color;

public class Style
{
/** A cell's look (read side of StyleAttributes). */
    private final StyleAttributes sa;
    public Style() { this(new StyleAttributes()); }
    public Style(StyleAttributes sa) { this.sa = sa; }
    public boolean isLocked() { return sa.isLocked(); }
    public Color getFontColor() { return sa.getFontColor(); }
    public java.awt.Font getKDFont() { return sa.getFont(); }
    public Styles.HorizontalAlignment getHorizontalAlign() { return sa.getHorizontalAlign(); }
    public Styles.VerticalAlignment getVerticalAlign() { return sa.getVerticalAlign(); }
    public StyleAttributes getStyleAttributes() { return sa; }
}

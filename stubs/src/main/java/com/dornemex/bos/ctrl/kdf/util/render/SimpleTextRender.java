// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.render.SimpleTextRender.
package com.dornemex.bos.ctrl.kdf.util.render;

import java.awt.Graphics;
import java.awt.Shape;
import com.dornemex.bos.ctrl.kdf.util.style.Style;

public class SimpleTextRender
{
/** Draws a cell's text in its area with the style's colour and alignment. */
    public SimpleTextRender() { }
    public void draw(Graphics g, Shape area, String text, Style style)
    {
        if (text == null) return;
        java.awt.Rectangle r = area.getBounds();
        if (style != null && style.getFontColor() != null) g.setColor(style.getFontColor());
        java.awt.FontMetrics fm = g.getFontMetrics();
        int x = r.x + 2;
        if (style != null && style.getHorizontalAlign() == com.dornemex.bos.ctrl.kdf.util.style.Styles.HorizontalAlignment.RIGHT) x = r.x + r.width - fm.stringWidth(text) - 2;
        else if (style != null && style.getHorizontalAlign() == com.dornemex.bos.ctrl.kdf.util.style.Styles.HorizontalAlignment.CENTER) x = r.x + (r.width - fm.stringWidth(text)) / 2;
        g.drawString(text, x, r.y + (r.height + fm.getAscent() - fm.getDescent()) / 2);
    }
}

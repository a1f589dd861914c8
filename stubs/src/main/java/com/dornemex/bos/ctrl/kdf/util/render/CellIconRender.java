// Stand-in for the platform's com.dornemex.bos.ctrl.kdf.util.render.CellIconRender.
package com.dornemex.bos.ctrl.kdf.util.render;

import java.awt.Graphics;
import java.awt.Rectangle;

public class CellIconRender
{
/** Draws an icon centred in a cell's area. */
    public CellIconRender() { }
    public void draw(Graphics g, Rectangle area, javax.swing.ImageIcon icon, com.dornemex.bos.ctrl.kdf.util.style.Style style)
    {
        if (icon == null) return;
        g.drawImage(icon.getImage(), area.x + (area.width - icon.getIconWidth()) / 2, area.y + (area.height - icon.getIconHeight()) / 2, null);
    }
}

/*
 * Records where each member's box was last painted so that a later click can be tested with
 * inRect. A member that has not yet been drawn never tests as hit.
 */
package com.dornemex.eas.tm.td.rpt.utils;

import com.dornemex.bos.ctrl.kdf.util.render.IBasicRender;
import com.dornemex.bos.ctrl.kdf.util.render.SimpleTextRender;
import com.dornemex.bos.ctrl.kdf.util.style.Style;

import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Shape;
import java.util.HashMap;
import java.util.Map;

/**
 * Draws a tree column of dimension members: an expand (+) / collapse (-) box indented by the
 * member's level, then its number (showType 1) or its name (any other showType). inRect tells
 * whether a click hit the box last drawn for that member.
 */
public class NumberExpendRender implements IBasicRender
{
    private static final int TABSIZE = 8;
    private static final int ICONSIZE = 10;
    private static final int MARGIN = 2;
    private final int showType;
    private final SimpleTextRender simpleRender = new SimpleTextRender();
    /**
     * Keyed by info id. Each draw overwrites that member's entry, and nothing here ever removes
     * one.
     */
    private final Map<String, Rectangle> idToPos = new HashMap<String, Rectangle>();

    public NumberExpendRender(int showType)
    {
        this.showType = showType;
    }

    /** Only the x range of the box is checked, so a click anywhere in the row's height at that x counts. */
    public boolean inRect(NumberExpandInfo info, int x, int y)
    {
        // A null info, or an id never drawn, gives false. Both x bounds are exclusive, so a click
        // exactly on the box edge misses.
        Rectangle rec = info == null ? null : idToPos.get(info.getId());
        return rec != null && rec.getX() < x && rec.getX() + rec.getWidth() > x;
    }

    public void draw(Graphics g, Shape clip, Object obj, Style style)
    {
        if (!(obj instanceof NumberExpandInfo))
        {
            // A value that is not a NumberExpandInfo is drawn as plain text, and null draws
            // nothing.
            if (obj != null)
                simpleRender.draw(g, clip, obj.toString(), style);
            return;
        }
        NumberExpandInfo info = (NumberExpandInfo) obj;
        Rectangle rect = clip.getBounds();
        // Example: clip (0, 0, 100, 20) at level 2 gives x = 16 and y = (20 - 10) / 2 = 5. The
        // text then starts at 16 + 10 + 8 = 34 with width 100 - 16 - 18 = 66.
        int x = rect.x + info.getLevel() * TABSIZE;
        int y = rect.y + (rect.height - ICONSIZE) / 2;
        Rectangle icon = new Rectangle(x, y, ICONSIZE, ICONSIZE);
        // The position is stored before the leaf check, so a leaf's empty box area still counts as
        // a hit in inRect.
        idToPos.put(info.getId(), icon);
        String text = showType == 1 ? info.getNumber() : info.getName();
        simpleRender.draw(g, new Rectangle(x + ICONSIZE + TABSIZE, rect.y, rect.width - x - ICONSIZE - TABSIZE, rect.height), text, style);
        if (info.isLeaf())
            return;
        // line is 10 - 4 = 6, so the minus runs from x+2 to x+8 at mid-height. When collapsed, a
        // vertical stroke of the same length crosses it to form a plus.
        int line = ICONSIZE - 2 * MARGIN;
        g.drawRect(x, y, ICONSIZE, ICONSIZE);
        g.drawLine(x + MARGIN, y + ICONSIZE / 2, x + MARGIN + line, y + ICONSIZE / 2);
        if (!info.isExpandStatus())
            g.drawLine(x + ICONSIZE / 2, y + MARGIN, x + ICONSIZE / 2, y + MARGIN + line);
    }
}

// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDLayout.
package com.dornemex.bos.ctrl.swing;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.HashMap;
import java.util.Map;

public class KDLayout implements java.awt.LayoutManager2
{
/** Places each component at the rectangle of its Constraints (like a null layout that knows its preferred size). */
    private final Map<Component, Constraints> constraints = new HashMap<Component, Constraints>();

    public static class Constraints
    {
        public static final int ANCHOR_TOP = 1, ANCHOR_BOTTOM = 2, ANCHOR_LEFT = 4, ANCHOR_RIGHT = 8,
            ANCHOR_TOP_SCALE = 16, ANCHOR_BOTTOM_SCALE = 32, ANCHOR_LEFT_SCALE = 64, ANCHOR_RIGHT_SCALE = 128;
        private final Rectangle bounds;
        private final int anchor;
        public Constraints(int x, int y, int w, int h) { this(x, y, w, h, ANCHOR_TOP | ANCHOR_LEFT); }
        public Constraints(int x, int y, int w, int h, int anchor) { bounds = new Rectangle(x, y, w, h); this.anchor = anchor; }
        public Constraints(Rectangle r, int anchor) { this(r.x, r.y, r.width, r.height, anchor); }
        public Rectangle getBounds() { return new Rectangle(bounds); }
        public int getAnchor() { return anchor; }
    }

    public KDLayout() { }

    public void addLayoutComponent(Component comp, Object c)
    {
        if (c instanceof Constraints) constraints.put(comp, (Constraints) c);
        else if (c instanceof Rectangle) constraints.put(comp, new Constraints((Rectangle) c, 0));
    }
    public void addLayoutComponent(String name, Component comp) { }
    public void removeLayoutComponent(Component comp) { constraints.remove(comp); }
    public Dimension maximumLayoutSize(Container target) { return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE); }
    public float getLayoutAlignmentX(Container target) { return 0f; }
    public float getLayoutAlignmentY(Container target) { return 0f; }
    public void invalidateLayout(Container target) { }
    public Dimension minimumLayoutSize(Container parent) { return preferredLayoutSize(parent); }
    public Dimension preferredLayoutSize(Container parent)
    {
        int w = 0, h = 0;
        for (Component c : parent.getComponents()) {
            Rectangle r = constraints.containsKey(c) ? constraints.get(c).bounds : c.getBounds();
            w = Math.max(w, r.x + r.width);
            h = Math.max(h, r.y + r.height);
        }
        return new Dimension(w + 5, h + 5);
    }
    public void layoutContainer(Container parent)
    {
        for (Component c : parent.getComponents()) {
            Constraints k = constraints.get(c);
            if (k != null) c.setBounds(k.bounds);
        }
    }
}

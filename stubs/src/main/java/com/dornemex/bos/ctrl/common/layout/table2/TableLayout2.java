// Stand-in for the platform's com.dornemex.bos.ctrl.common.layout.table2.TableLayout2.
package com.dornemex.bos.ctrl.common.layout.table2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.util.HashMap;
import java.util.Map;

public class TableLayout2 implements java.awt.LayoutManager2
{
/**
 * A grid of rows and columns: each has a fixed size (pixels) or a ratable one (a share of the space
 * left); a component takes the cells param(row, col) or param(row1, col1, row2, col2).
 */
    private final int[] rowSize, colSize;
    private final boolean[] rowRatable, colRatable;
    private int rowSpacing, colSpacing;
    private final Map<Component, int[]> places = new HashMap<Component, int[]>();

    public TableLayout2(int rows, int cols)
    {
        rowSize = new int[rows]; colSize = new int[cols];
        rowRatable = new boolean[rows]; colRatable = new boolean[cols];
        java.util.Arrays.fill(rowSize, 21); java.util.Arrays.fill(colSize, 80);
    }

    public static int[] param(int row, int col) { return new int[] { row, col, row, col }; }
    public static int[] param(int row1, int col1, int row2, int col2) { return new int[] { row1, col1, row2, col2 }; }

    public void setFixedHeight(int row, int h) { rowSize[row] = h; rowRatable[row] = false; }
    public void setFixedHeight(int[] rows, int h) { for (int r : rows) setFixedHeight(r, h); }
    public void setRatableHeight(int row, int ratio) { rowSize[row] = ratio; rowRatable[row] = true; }
    public void setFixedWidth(int col, int w) { colSize[col] = w; colRatable[col] = false; }
    public void setFixedWidth(int[] cols, int w) { for (int c : cols) setFixedWidth(c, w); }
    public void setRatableWidth(int col, int ratio) { colSize[col] = ratio; colRatable[col] = true; }
    public void setColsSpacing(int[] cols, int spacing) { colSpacing = spacing; }
    public void setRowsSpacing(int[] rows, int spacing) { rowSpacing = spacing; }

    public void addLayoutComponent(Component comp, Object c) { if (c instanceof int[]) places.put(comp, (int[]) c); }
    public void addLayoutComponent(String name, Component comp) { }
    public void removeLayoutComponent(Component comp) { places.remove(comp); }
    public Dimension maximumLayoutSize(Container t) { return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE); }
    public float getLayoutAlignmentX(Container t) { return 0f; }
    public float getLayoutAlignmentY(Container t) { return 0f; }
    public void invalidateLayout(Container t) { }
    public Dimension minimumLayoutSize(Container p) { return preferredLayoutSize(p); }

    private static int fixedTotal(int[] size, boolean[] ratable, int gap)
    {
        int s = gap * Math.max(0, size.length - 1);
        for (int i = 0; i < size.length; i++) if (!ratable[i]) s += size[i];
        return s;
    }

    public Dimension preferredLayoutSize(Container p)
    {
        Insets in = p.getInsets();
        return new Dimension(fixedTotal(colSize, colRatable, colSpacing) + 100 + in.left + in.right, fixedTotal(rowSize, rowRatable, rowSpacing) + 100 + in.top + in.bottom);
    }

    /** Start offsets of each row (or column) for the available length, plus the end. */
    private static int[] offsets(int[] size, boolean[] ratable, int gap, int start, int length)
    {
        int free = Math.max(0, length - fixedTotal(size, ratable, gap)), ratio = 0;
        for (int i = 0; i < size.length; i++) if (ratable[i]) ratio += size[i];
        int[] o = new int[size.length + 1];
        o[0] = start;
        for (int i = 0; i < size.length; i++) {
            int s = ratable[i] ? (ratio == 0 ? 0 : free * size[i] / ratio) : size[i];
            o[i + 1] = o[i] + s + (i < size.length - 1 ? gap : 0);
        }
        return o;
    }

    public void layoutContainer(Container p)
    {
        Insets in = p.getInsets();
        int[] ys = offsets(rowSize, rowRatable, rowSpacing, in.top, p.getHeight() - in.top - in.bottom);
        int[] xs = offsets(colSize, colRatable, colSpacing, in.left, p.getWidth() - in.left - in.right);
        for (Component c : p.getComponents()) {
            int[] k = places.get(c);
            if (k == null) continue;
            int r1 = Math.min(k[0], rowSize.length - 1), c1 = Math.min(k[1], colSize.length - 1);
            int r2 = Math.min(k[2], rowSize.length - 1), c2 = Math.min(k[3], colSize.length - 1);
            int gapY = r2 < rowSize.length - 1 ? rowSpacing : 0, gapX = c2 < colSize.length - 1 ? colSpacing : 0;
            c.setBounds(xs[c1], ys[r1], xs[c2 + 1] - xs[c1] - gapX, ys[r2 + 1] - ys[r1] - gapY);
        }
    }
}

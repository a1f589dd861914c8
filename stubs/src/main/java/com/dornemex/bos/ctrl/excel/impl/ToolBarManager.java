// Stand-in for the platform's com.dornemex.bos.ctrl.excel.impl.ToolBarManager.
package com.dornemex.bos.ctrl.excel.impl;

import java.util.LinkedHashMap;
import java.util.Map;
import javax.swing.Action;
import com.dornemex.bos.ctrl.swing.KDToolBar;

public class ToolBarManager
{
/** The spreadsheet's tool bars by group name; items go first or last in a group. */
    private final Map<String, KDToolBar> bars = new LinkedHashMap<String, KDToolBar>();

    public KDToolBar getToolBar(String group) { return bars.computeIfAbsent(group, k -> new KDToolBar(k)); }
    public Map<String, KDToolBar> getToolBars() { return bars; }
    public void addFirstGroupItem(Object item, String group) { getToolBar(group).add(component(item), 0); }
    public void addLastGroupItem(Object item, String group) { getToolBar(group).add(component(item)); }
    private static java.awt.Component component(Object item)
    {
        if (item instanceof java.awt.Component) return (java.awt.Component) item;
        return new com.dornemex.bos.ctrl.swing.KDWorkButton((Action) item);
    }
    /** A change of the book or sheet: the bars repaint. */
    public void changed(Object event) { for (KDToolBar b : bars.values()) b.repaint(); }
}

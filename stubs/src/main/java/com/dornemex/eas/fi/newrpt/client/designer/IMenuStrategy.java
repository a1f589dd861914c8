// Stand-in for the platform's com.dornemex.eas.fi.newrpt.client.designer.IMenuStrategy.
package com.dornemex.eas.fi.newrpt.client.designer;

/** Decides which designer menu items (by path, e.g. "menuFile/menuItemSave") are visible and enabled in a state. */
public abstract class IMenuStrategy
{
    private final java.util.Map<String, boolean[]> menus = new java.util.LinkedHashMap<String, boolean[]>();
    protected abstract void applyMenuState(ReportMenuState state);
    /** Applies the strategy for a state and answers the menu settings it made. */
    public java.util.Map<String, boolean[]> apply(ReportMenuState state) { menus.clear(); applyMenuState(state); return menus; }
    public void enableVisibleMenu(String path, boolean visible, boolean enabled) { menus.put(path, new boolean[]{visible, enabled}); }
    public void enableVisibleMenu(String path, boolean visible, boolean enabled, boolean separator) { enableVisibleMenu(path, visible, enabled); }
    public boolean isVisible(String path) { boolean[] m = menus.get(path); return m == null || m[0]; }
    public boolean isEnabled(String path) { boolean[] m = menus.get(path); return m == null || m[1]; }
}

// Stand-in for the platform's com.dornemex.bos.ui.face.UIActionManager.
package com.dornemex.bos.ui.face;

import java.util.LinkedHashMap;
import java.util.Map;

public class UIActionManager
{
/** The actions of one screen, by name. */
    private final Map<String, ItemAction> actions = new LinkedHashMap<String, ItemAction>();

    public void registerAction(String name, ItemAction action) { actions.put(name, action); }
    public ItemAction getAction(String name) { return actions.get(name); }
    public Map<String, ItemAction> getActions() { return actions; }
}

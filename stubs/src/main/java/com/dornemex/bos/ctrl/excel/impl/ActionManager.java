// Stand-in for the platform's com.dornemex.bos.ctrl.excel.impl.ActionManager.
package com.dornemex.bos.ctrl.excel.impl;

import java.util.HashMap;
import java.util.Map;
import javax.swing.Action;

public class ActionManager
{
/** The spreadsheet's actions by name. */
    private final Map<String, Action> actions = new HashMap<String, Action>();
    public Action getAction(String name) { return actions.get(name); }
    public void putAction(String name, Action a) { actions.put(name, a); }
}

// Stand-in for the platform's com.dornemex.bos.ctrl.excel.impl.ActionManager.
package com.dornemex.bos.ctrl.excel.impl;

import java.util.HashMap;
import java.util.Map;
import com.dornemex.bos.ctrl.excel.impl.action.SpreadAction;

public class ActionManager
{
/** The spreadsheet's actions by name. */
    private final Map<String, SpreadAction> actions = new HashMap<String, SpreadAction>();
    /** The action of that name (created on first use). */
    public SpreadAction getAction(String name) { return actions.computeIfAbsent(name, SpreadAction::new); }
    public void putAction(String name, SpreadAction a) { actions.put(name, a); }
}

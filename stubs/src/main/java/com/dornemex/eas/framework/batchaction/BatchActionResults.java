// Stand-in for the platform's com.dornemex.eas.framework.batchaction.BatchActionResults.
package com.dornemex.eas.framework.batchaction;

public class BatchActionResults implements java.io.Serializable
{
    // The outcomes of a batch action, per bill id.
    private final java.util.Map<Object, ActionResult> results = new java.util.LinkedHashMap<Object, ActionResult>();
    public ActionResult getActionResult(Object id) { ActionResult r = results.get(id); return r != null ? r : results.get(String.valueOf(id)); }
    public void setActionResult(Object id, ActionResult result) { results.put(id, result); }
    public java.util.Set getIds() { return results.keySet(); }
}

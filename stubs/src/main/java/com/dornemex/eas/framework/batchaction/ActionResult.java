// Stand-in for the platform's com.dornemex.eas.framework.batchaction.ActionResult.
package com.dornemex.eas.framework.batchaction;

public class ActionResult implements java.io.Serializable
{
    // The outcome of one bill in a batch action.
    private ActionResultEnum result = ActionResultEnum.SUCCESS;
    private String message;
    private java.util.Map retMap;
    public ActionResult() { }
    public ActionResult(ActionResultEnum result, String message) { this.result = result; this.message = message; }
    public ActionResultEnum getResult() { return result; }
    public void setResult(ActionResultEnum result) { this.result = result; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
    public java.util.Map getRetMap() { return retMap; }
    public void setRetMap(java.util.Map retMap) { this.retMap = retMap; }
}

// Stand-in for the platform's com.dornemex.eas.fi.cas.BillDisposerAction.
package com.dornemex.eas.fi.cas;

/** A bill action handed to the registered disposers: the bill acted on and the action. */
public class BillDisposerAction implements java.io.Serializable
{
    private com.dornemex.bos.dao.IObjectValue destBill;
    private DisposerActionEnum actionType;
    public BillDisposerAction() { }
    public BillDisposerAction(com.dornemex.bos.dao.IObjectValue destBill, DisposerActionEnum actionType) { this.destBill = destBill; this.actionType = actionType; }
    public com.dornemex.bos.dao.IObjectValue getDestBill() { return destBill; }
    public void setDestBill(com.dornemex.bos.dao.IObjectValue destBill) { this.destBill = destBill; }
    public DisposerActionEnum getActionType() { return actionType; }
    public void setActionType(DisposerActionEnum actionType) { this.actionType = actionType; }
}

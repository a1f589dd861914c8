// Stand-in for the platform's com.dornemex.bos.ui.face.UIDialog.
package com.dornemex.bos.ui.face;

public class UIDialog extends com.dornemex.bos.ctrl.swing.KDDialog implements IUIWindow
{
/** A dialog showing one screen (its UI object). */
    private IUIObject uiObject;
    public UIDialog() { super(); }
    public UIDialog(java.awt.Window owner) { super(owner); }
    public UIDialog(IUIObject uiObject) { super(); setModal(true); this.uiObject = uiObject; }
    public IUIObject getUIObject() { return uiObject; }
    public void setUIObject(IUIObject ui) { uiObject = ui; }
    public void close() { dispose(); }
    public void destoryWindow() { dispose(); }
    protected void initPosition() { setLocationRelativeTo(getOwner()); }
}

// Stand-in for the platform's com.dornemex.eas.base.uiframe.client.UIModelDialog.
package com.dornemex.eas.base.uiframe.client;

public class UIModelDialog extends com.dornemex.bos.ui.face.UIDialog
{
/** The modal dialog a screen opened by the model dialog factory is shown in: the screen's window, made with it. */
    private final com.dornemex.bos.ui.face.UIWindow window;
    public UIModelDialog(java.awt.Window owner, com.dornemex.bos.ui.face.UIWindow window)
    {
        super(owner);
        setModalityType(java.awt.Dialog.ModalityType.APPLICATION_MODAL);
        this.window = window;
        setUIObject(window.getUIObject());
    }
    /** The first show lays the screen out in the dialog (its window does it), later ones show the dialog again. */
    @SuppressWarnings("deprecation")
    public void show() { if (window.getWindow() == this) super.show(); else window.show(); }
}

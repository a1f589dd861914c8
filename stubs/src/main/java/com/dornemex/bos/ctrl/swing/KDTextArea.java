// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDTextArea.
package com.dornemex.bos.ctrl.swing;

public class KDTextArea extends javax.swing.JTextArea
{
/** A text area with a maximum length and a required flag. */
    private boolean required;
    public KDTextArea() { super(); }
    public KDTextArea(String text) { super(text); }
    public void setMaxLength(int n)
    {
        if (getDocument() instanceof javax.swing.text.AbstractDocument)
            ((javax.swing.text.AbstractDocument) getDocument()).setDocumentFilter(n <= 0 ? null : new CtrlPlainDocument.MaxLengthFilter(n));
    }
    public boolean isRequired() { return required; }
    public void setRequired(boolean b) { required = b; }
    public void setCustomForegroundColor(java.awt.Color c) { setForeground(c); }
    public void setSelectAllOnFocus(boolean b) { }
    public void addDataChangeListener(com.dornemex.bos.ctrl.swing.event.DataChangeListener l) { CtrlPlainDocument.relay(this, l); }
    /** Sets the text; fireEvent false sets it without telling the listeners (the text is set either way). */
    public void setText(String text, boolean fireEvent) { setText(text); }
}

// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDTextField.
package com.dornemex.bos.ctrl.swing;

public class KDTextField extends javax.swing.JTextField
{
/** A text field with a maximum length, a required flag and data change events. */
    private int maxLength;
    private boolean required;

    public KDTextField() { super(); setDocument(new CtrlPlainDocument()); }
    public KDTextField(String text) { super(text); }
    public KDTextField(int columns) { super(columns); }

    public int getMaxLength() { return maxLength; }
    public void setMaxLength(int n)
    {
        maxLength = n;
        if (getDocument() instanceof javax.swing.text.AbstractDocument)
            ((javax.swing.text.AbstractDocument) getDocument()).setDocumentFilter(n <= 0 ? null : new CtrlPlainDocument.MaxLengthFilter(n));
    }
    public boolean isRequired() { return required; }
    public void setRequired(boolean b) { required = b; }
    public void setCustomForegroundColor(java.awt.Color c) { setForeground(c); }
    public Object getValue() { return getText(); }
    public void setValue(Object v) { setText(v == null ? "" : v.toString()); }
    public void addDataChangeListener(com.dornemex.bos.ctrl.swing.event.DataChangeListener l) { CtrlPlainDocument.relay(this, l); }
    /** The label text of the container this editor is bound in (its name when unbound). */
    public String getBoundLabelText() { return getParent() instanceof KDLabelContainer ? ((KDLabelContainer) getParent()).getBoundLabelText() : getName(); }
    private Object userObject;
    /** Any object kept with the field (e.g. the value behind the shown text). */
    public Object getUserObject() { return userObject; }
    public void setUserObject(Object userObject) { this.userObject = userObject; }
    private int accessAuthority;
    /** 1 = read only (shown, not editable), 0 = editable. */
    public void setAccessAuthority(int authority) { this.accessAuthority = authority; setEditable(authority == 0); }
    public int getAccessAuthority() { return accessAuthority; }
    /** Takes the typed text as the field's value (a text field's value is its text). */
    public void commitEdit() { }
    /** Sets the value; fireEvent false sets it without telling the listeners (the text is set either way). */
    public void setValue(Object v, boolean fireEvent) { setValue(v); }
    /** Sets the text; fireEvent false sets it without telling the listeners (the text is set either way). */
    public void setText(String text, boolean fireEvent) { setText(text); }
}

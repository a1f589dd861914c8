// Stand-in for the platform's com.dornemex.bos.ctrl.swing.BasicNumberTextField.
package com.dornemex.bos.ctrl.swing;

public class BasicNumberTextField extends KDFormattedTextField
{
    public BasicNumberTextField() { super(); }

    /** A document filter accepting only texts that isValidateStr approves (by default: a number or empty). */
    public static class DefaultCtrlTextDocumentFilter extends javax.swing.text.DocumentFilter
    {
        public boolean isValidateStr(String s) { return s == null || s.length() == 0 || s.matches("-?\\d*(\\.\\d*)?"); }
        public void insertString(FilterBypass fb, int off, String s, javax.swing.text.AttributeSet a) throws javax.swing.text.BadLocationException { replace(fb, off, 0, s, a); }
        public void replace(FilterBypass fb, int off, int len, String s, javax.swing.text.AttributeSet a) throws javax.swing.text.BadLocationException
        {
            String cur = fb.getDocument().getText(0, fb.getDocument().getLength());
            String next = cur.substring(0, off) + (s == null ? "" : s) + cur.substring(off + len);
            if (isValidateStr(next)) super.replace(fb, off, len, s, a);
        }
        public void remove(FilterBypass fb, int off, int len) throws javax.swing.text.BadLocationException { replace(fb, off, len, "", null); }
    }
}

// Stand-in for the platform's com.dornemex.bos.ctrl.swing.CtrlPlainDocument.
package com.dornemex.bos.ctrl.swing;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;
import javax.swing.text.JTextComponent;

public class CtrlPlainDocument extends javax.swing.text.PlainDocument
{
/** A plain document; also the helpers for the text controls (length limit, change events). */
    public void setCtrTextDocumentFilter(DocumentFilter f) { setDocumentFilter(f); }

    /** Keeps a document at most n characters long. */
    public static class MaxLengthFilter extends DocumentFilter
    {
        private final int max;
        public MaxLengthFilter(int max) { this.max = max; }
        public void insertString(FilterBypass fb, int off, String s, AttributeSet a) throws BadLocationException { replace(fb, off, 0, s, a); }
        public void replace(FilterBypass fb, int off, int len, String s, AttributeSet a) throws BadLocationException
        {
            int room = max - (fb.getDocument().getLength() - len);
            if (s != null && s.length() > room) s = s.substring(0, Math.max(0, room));
            super.replace(fb, off, len, s, a);
        }
    }

    /** Tells l of each edit of the text, as a DataChangeEvent (new text, previous text). */
    public static void relay(final JTextComponent c, final com.dornemex.bos.ctrl.swing.event.DataChangeListener l)
    {
        final String[] last = { c.getText() };
        c.getDocument().addDocumentListener(new javax.swing.event.DocumentListener() {
            private void fire()
            {
                String now = c.getText();
                if (now.equals(last[0])) return;
                com.dornemex.bos.ctrl.swing.event.DataChangeEvent e = new com.dornemex.bos.ctrl.swing.event.DataChangeEvent(c, now, last[0]);
                last[0] = now;
                l.dataChanged(e);
            }
            public void insertUpdate(javax.swing.event.DocumentEvent e) { fire(); }
            public void removeUpdate(javax.swing.event.DocumentEvent e) { fire(); }
            public void changedUpdate(javax.swing.event.DocumentEvent e) { }
        });
    }
}

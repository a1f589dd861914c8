// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.KDBizMultiLangBox.
package com.dornemex.bos.ctrl.extendcontrols;

import java.util.ArrayList;
import java.util.List;
import com.dornemex.bos.ctrl.swing.LanguageInfo;

public class KDBizMultiLangBox extends com.dornemex.bos.ctrl.swing.KDTextField
{
/** A text field for a multi-language text; here one text, shown in the selected language. */
    private LanguageInfo selectedLanguage;
    public KDBizMultiLangBox() { super(); }
    public static List getLanguageList() { return new ArrayList(); }
    public void setSelectedLanguage(LanguageInfo l) { selectedLanguage = l; }
    public LanguageInfo getSelectedLanguage() { return selectedLanguage; }
    /** The box's editor: its item is the text typed. */
    public javax.swing.ComboBoxEditor getEditor()
    {
        return new javax.swing.ComboBoxEditor() {
            public java.awt.Component getEditorComponent() { return KDBizMultiLangBox.this; }
            public void setItem(Object o) { setText(o == null ? "" : o.toString()); }
            public Object getItem() { return getText(); }
            public void selectAll() { KDBizMultiLangBox.this.selectAll(); }
            public void addActionListener(java.awt.event.ActionListener l) { KDBizMultiLangBox.this.addActionListener(l); }
            public void removeActionListener(java.awt.event.ActionListener l) { KDBizMultiLangBox.this.removeActionListener(l); }
        };
    }
    public Object getDefaultLangItemData() { return getText(); }
    public Object getSelectedItem() { return getText(); }
    public void setMinLength(int n) { }
    /** The text of the selected language (the stand-in keeps one text for all languages). */
    public void setSelectedItemData(Object data) { setText(data == null ? "" : data.toString()); }
    public Object getSelectedItemData() { String t = getText(); return t == null || t.length() == 0 ? null : t; }
}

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
    public javax.swing.JTextField getEditor() { return this; }
    public Object getDefaultLangItemData() { return getText(); }
    public Object getSelectedItem() { return getText(); }
    public void setMinLength(int n) { }
    /** The text of the selected language (the stand-in keeps one text for all languages). */
    public void setSelectedItemData(Object data) { setText(data == null ? "" : data.toString()); }
    public Object getSelectedItemData() { String t = getText(); return t == null || t.length() == 0 ? null : t; }
}

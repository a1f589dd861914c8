// Stand-in for the platform's com.dornemex.bos.ui.util.UIHelper.
package com.dornemex.bos.ui.util;

import com.dornemex.bos.dao.IObjectValue;

public class UIHelper
{
/** Screen helpers: multi-language fields copied between a box and a value object. */
    public static void loadMultiLangFields(javax.swing.text.JTextComponent box, IObjectValue value, String property)
    {
        Object v = value == null ? null : value.get(property);
        box.setText(v == null ? "" : v.toString());
    }
    public static void storeMultiLangFields(javax.swing.text.JTextComponent box, IObjectValue value, String property)
    {
        if (value != null) value.put(property, box.getText());
    }
}

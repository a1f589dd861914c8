// Stand-in for the platform's com.dornemex.bos.service.formula.builder.FormulaBuilderUtil.
package com.dornemex.bos.service.formula.builder;

/** Messages of the formula builder. */
public class FormulaBuilderUtil
{
    /** Shows the message as a warning over the component. */
    public static void showMessageDialog(java.awt.Component parent, String msg)
    {
        com.dornemex.eas.util.client.MsgBox.showWarning(parent, msg);
    }
}

// Stand-in for the platform's com.dornemex.eas.fi.rpt.client.IFormulaPickerListener.
package com.dornemex.eas.fi.rpt.client;

public interface IFormulaPickerListener
{
    /** The picker is about to open. */
    void pickerSetout(FormulaPickerUI picker);
    /** The picker closed: the formula line chosen, and whether it was confirmed. */
    void pickerReturnee(FormulaPickerUI picker, String formulaLine, boolean isOk);
}

// Stand-in for the platform's com.dornemex.eas.fi.rpt.client.FormulaPickerUI.
package com.dornemex.eas.fi.rpt.client;

public class FormulaPickerUI
{
}

// Stand-in for the platform's com.dornemex.eas.fi.rpt.client.IFormulaPickerListener.
package com.dornemex.eas.fi.rpt.client;

public interface IFormulaPickerListener
{
}

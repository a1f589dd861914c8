// Stand-in for the platform's com.dornemex.eas.fi.rpt.FormulaHint.
package com.dornemex.eas.fi.rpt;

public class FormulaHint
{
}

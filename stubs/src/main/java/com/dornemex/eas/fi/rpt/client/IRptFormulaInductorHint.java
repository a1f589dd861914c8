// Stand-in for the platform's com.dornemex.eas.fi.rpt.client.IRptFormulaInductorHint.
package com.dornemex.eas.fi.rpt.client;

public interface IRptFormulaInductorHint
{
}

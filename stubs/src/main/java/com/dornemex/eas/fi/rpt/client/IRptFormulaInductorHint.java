// Stand-in for the platform's com.dornemex.eas.fi.rpt.client.IRptFormulaInductorHint.
package com.dornemex.eas.fi.rpt.client;

/** Configures the prompt box a report-formula wizard shows for one kind of parameter. */
public interface IRptFormulaInductorHint
{
    void setCustomConfig(com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox prmtBox);
}

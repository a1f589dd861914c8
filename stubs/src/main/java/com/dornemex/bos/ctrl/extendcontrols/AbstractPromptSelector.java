// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.AbstractPromptSelector.
package com.dornemex.bos.ctrl.extendcontrols;

public abstract class AbstractPromptSelector implements com.dornemex.bos.ctrl.swing.KDPromptSelector
{
}

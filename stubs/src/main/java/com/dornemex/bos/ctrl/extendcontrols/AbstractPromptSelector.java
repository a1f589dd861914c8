// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.AbstractPromptSelector.
package com.dornemex.bos.ctrl.extendcontrols;

public abstract class AbstractPromptSelector implements com.dornemex.bos.ctrl.swing.KDPromptSelector
{
    /** The prompt box the selector serves (set when it becomes the box's selector). */
    private KDBizPromptBox bizPromptBox;
    public KDBizPromptBox getBizPromptBox() { return bizPromptBox; }
    public void setBizPromptBox(KDBizPromptBox box) { bizPromptBox = box; }
}

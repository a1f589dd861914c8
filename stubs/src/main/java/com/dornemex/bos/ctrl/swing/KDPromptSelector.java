// Stand-in for the platform's com.dornemex.bos.ctrl.swing.KDPromptSelector.
package com.dornemex.bos.ctrl.swing;

public interface KDPromptSelector
{
    void show();
    boolean isCanceled();
    Object getData();
}

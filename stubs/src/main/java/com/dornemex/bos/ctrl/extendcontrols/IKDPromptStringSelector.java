// Stand-in for the platform's com.dornemex.bos.ctrl.extendcontrols.IKDPromptStringSelector.
package com.dornemex.bos.ctrl.extendcontrols;

public interface IKDPromptStringSelector
{
    void setInputStringData(String params) throws Exception;
}

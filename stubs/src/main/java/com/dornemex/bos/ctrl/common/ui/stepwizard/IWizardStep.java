// Stand-in for the platform's com.dornemex.bos.ctrl.common.ui.stepwizard.IWizardStep.
package com.dornemex.bos.ctrl.common.ui.stepwizard;

public interface IWizardStep
{
    /** One page of a WizardDialog. */
    boolean isReturnable();
    void initStep(WizardDialog.StepsManager manager);
    /** Entered from prevStep; isOppose is true when coming back from a later step. */
    void intoThisStep(IWizardStep prevStep, boolean isOppose);
    /** Left forwards (isOppose false) or backwards; returns the next step, or null to stay. */
    IWizardStep outThisStep(boolean isOppose);
    javax.swing.JComponent getContent();
    void destroy(boolean isFinish);
}

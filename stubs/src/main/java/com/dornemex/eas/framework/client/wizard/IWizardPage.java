// Stand-in for the platform's com.dornemex.eas.framework.client.wizard.IWizardPage.
package com.dornemex.eas.framework.client.wizard;

public interface IWizardPage
{
    /** The page's name (the pages of a wizard are found by it). */
    String getName();
    void setWizard(IWizard wizard);
    IWizard getWizard();
    boolean isPageComplete();
    boolean canFlipToNextPage();
    IWizardPage getNextPage();
    IWizardPage getPreviousPage();
    /** Called when the page is shown. */
    void loadPage();
}

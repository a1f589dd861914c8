// Stand-in for the platform's com.dornemex.eas.framework.client.wizard.IWizard.
package com.dornemex.eas.framework.client.wizard;

public interface IWizard
{
    void setContainer(com.dornemex.bos.ctrl.swing.KDPanel container);
    com.dornemex.bos.ctrl.swing.KDPanel getContainer();
    void addPage(IWizardPage page);
    void addPages();
    boolean canFinish();
    IWizardPage getNextPage(IWizardPage page);
    IWizardPage getPreviousPage(IWizardPage page);
    IWizardPage getPage(String name);
    int getPageCount();
    IWizardPage[] getPages();
    int indexOfPage(IWizardPage page);
    IWizardPage getStartingPage();
    boolean performCancel();
    boolean performFinish();
}

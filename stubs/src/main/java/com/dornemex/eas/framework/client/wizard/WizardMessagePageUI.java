// Stand-in for the platform's com.dornemex.eas.framework.client.wizard.WizardMessagePageUI.
package com.dornemex.eas.framework.client.wizard;

public class WizardMessagePageUI extends com.dornemex.eas.framework.client.CoreUI implements IWizardPage
{
    /** A wizard page: an image on the left, a message area and the page content on the right. */
    protected com.dornemex.bos.ctrl.swing.KDPanel imgPanel = new com.dornemex.bos.ctrl.swing.KDPanel();
    protected com.dornemex.bos.ctrl.swing.KDPanel pageContentPanel = new com.dornemex.bos.ctrl.swing.KDPanel();
    protected com.dornemex.bos.ctrl.swing.KDPanel msgPanel = new com.dornemex.bos.ctrl.swing.KDPanel();
    protected com.dornemex.bos.ctrl.swing.KDLabel labMsg = new com.dornemex.bos.ctrl.swing.KDLabel();
    protected com.dornemex.bos.ctrl.swing.KDLabel labWizardImg = new com.dornemex.bos.ctrl.swing.KDLabel();
    private IWizard wizard;
    private boolean pageComplete = true;
    public WizardMessagePageUI() throws Exception { super(); }
    public String getName() { return getClass().getName(); }
    public void setWizard(IWizard wizard) { this.wizard = wizard; }
    public IWizard getWizard() { return wizard; }
    public boolean isPageComplete() { return pageComplete; }
    public void setPageComplete(boolean complete) { this.pageComplete = complete; }
    public boolean canFlipToNextPage() { return isPageComplete() && getNextPage() != null; }
    public IWizardPage getNextPage() { return wizard == null ? null : wizard.getNextPage(this); }
    public IWizardPage getPreviousPage() { return wizard == null ? null : wizard.getPreviousPage(this); }
    public void loadPage() { }
    public void setMessage(String message) { labMsg.setText(message); }
}

// Stand-in for the platform's com.dornemex.eas.framework.client.wizard.WizardUI.
package com.dornemex.eas.framework.client.wizard;

public class WizardUI extends com.dornemex.eas.framework.client.CoreUI
{
/** A wizard screen. */
    public WizardUI() throws Exception { super(); }
    protected com.dornemex.bos.ctrl.swing.KDPanel wizardContentPanel = new com.dornemex.bos.ctrl.swing.KDPanel();
    protected com.dornemex.bos.ctrl.swing.KDSeparator wizardSeparator = new com.dornemex.bos.ctrl.swing.KDSeparator();
    protected com.dornemex.bos.ctrl.swing.KDButton btnBack = new com.dornemex.bos.ctrl.swing.KDButton();
    protected com.dornemex.bos.ctrl.swing.KDButton btnNext = new com.dornemex.bos.ctrl.swing.KDButton();
    protected com.dornemex.bos.ctrl.swing.KDButton btnFinish = new com.dornemex.bos.ctrl.swing.KDButton();
    protected com.dornemex.bos.ctrl.swing.KDButton btnCancel = new com.dornemex.bos.ctrl.swing.KDButton();
    private IWizard wizard;
    private IWizardPage currentPage;
    {
        btnBack.setText("< Back");
        btnNext.setText("Next >");
        btnFinish.setText("Finish");
        btnCancel.setText("Cancel");
        btnBack.addActionListener(e -> { try { btnBack_actionPerformed(e); } catch (Exception x) { handUIException(x); } });
        btnNext.addActionListener(e -> { try { btnNext_actionPerformed(e); } catch (Exception x) { handUIException(x); } });
        btnFinish.addActionListener(e -> { try { btnFinish_actionPerformed(e); } catch (Exception x) { handUIException(x); } });
        btnCancel.addActionListener(e -> { try { btnCancel_actionPerformed(e); } catch (Exception x) { handUIException(x); } });
        wizardContentPanel.setLayout(new java.awt.BorderLayout());
    }
    /** Sets the wizard and shows its starting page. */
    public void setWizard(IWizard wizard)
    {
        this.wizard = wizard;
        wizard.setContainer(wizardContentPanel);
        for (IWizardPage p : wizard.getPages()) p.setWizard(wizard);
        if (wizard.getStartingPage() != null) showPage(wizard.getStartingPage());
    }
    public IWizard getWizard() { return wizard; }
    public IWizardPage getCurrentPage() { return currentPage; }
    /** Puts the page in the content area and updates the buttons and the title. */
    public void showPage(IWizardPage page)
    {
        if (page == null) return;
        currentPage = page;
        page.loadPage();
        wizardContentPanel.removeAll();
        if (page instanceof java.awt.Component) wizardContentPanel.add((java.awt.Component) page, java.awt.BorderLayout.CENTER);
        wizardContentPanel.revalidate();
        String title = getWizardTitle(page);
        if (title != null) setUITitle(title);
        updateButtons();
    }
    protected void updateButtons()
    {
        btnBack.setEnabled(currentPage != null && currentPage.getPreviousPage() != null);
        btnNext.setEnabled(currentPage != null && currentPage.canFlipToNextPage());
        btnFinish.setEnabled(wizard != null && wizard.canFinish());
    }
    protected String getWizardTitle(IWizardPage page) { return null; }
    protected void btnBack_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        if (currentPage != null) showPage(currentPage.getPreviousPage());
    }
    protected void btnNext_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        if (currentPage != null && currentPage.canFlipToNextPage()) showPage(currentPage.getNextPage());
    }
    protected void btnFinish_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        if (wizard != null && wizard.performFinish() && getUIWindow() != null) getUIWindow().close();
    }
    protected void btnCancel_actionPerformed(java.awt.event.ActionEvent e) throws Exception
    {
        if ((wizard == null || wizard.performCancel()) && getUIWindow() != null) getUIWindow().close();
    }
    protected com.dornemex.bos.ctrl.swing.KDButton btnHelp = new com.dornemex.bos.ctrl.swing.KDButton("Help");
}

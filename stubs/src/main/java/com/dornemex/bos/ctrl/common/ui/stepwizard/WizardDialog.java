// Stand-in for the platform's com.dornemex.bos.ctrl.common.ui.stepwizard.WizardDialog.
package com.dornemex.bos.ctrl.common.ui.stepwizard;

public class WizardDialog extends com.dornemex.bos.ctrl.swing.KDDialog
{
    /** A modal dialog that shows its steps one after the other with Previous / Next / Finish / Cancel. */
    protected javax.swing.JPanel panContent = new javax.swing.JPanel(new java.awt.BorderLayout());
    protected com.dornemex.bos.ctrl.swing.KDButton btnPrev = new com.dornemex.bos.ctrl.swing.KDButton("< Previous");
    protected com.dornemex.bos.ctrl.swing.KDButton btnNext = new com.dornemex.bos.ctrl.swing.KDButton("Next >");
    protected com.dornemex.bos.ctrl.swing.KDButton btnFinish = new com.dornemex.bos.ctrl.swing.KDButton("Finish");
    protected com.dornemex.bos.ctrl.swing.KDButton btnCancel = new com.dornemex.bos.ctrl.swing.KDButton("Cancel");
    private java.util.List<IWizardStep> steps = new java.util.ArrayList<IWizardStep>();
    private final java.util.LinkedList<IWizardStep> path = new java.util.LinkedList<IWizardStep>();
    private final StepsManager manager = new StepsManager();

    /** What a step may switch on the dialog. */
    public class StepsManager
    {
        public void setFinishEnabled(boolean b) { btnFinish.setEnabled(b); }
        public void setNextStepEnabled(boolean b) { btnNext.setEnabled(b); }
        public void setPrevStepEnabled(boolean b) { btnPrev.setEnabled(b); }
        public WizardDialog getDialog() { return WizardDialog.this; }
    }

    public WizardDialog(java.awt.Frame owner)
    {
        super(owner, true);
        initComponent();
        btnNext.addActionListener(e -> go(true));
        btnPrev.addActionListener(e -> go(false));
        btnFinish.addActionListener(e -> close(true));
        btnCancel.addActionListener(e -> close(false));
        setSize(640, 480);
    }

    /** Lays out the content over the button row; subclasses may build their own layout. */
    protected void initComponent()
    {
        getContentPane().setLayout(new java.awt.BorderLayout());
        getContentPane().add(panContent, java.awt.BorderLayout.CENTER);
        javax.swing.JPanel buttons = new javax.swing.JPanel(new java.awt.FlowLayout(java.awt.FlowLayout.RIGHT));
        buttons.add(btnCancel); buttons.add(btnPrev); buttons.add(btnNext); buttons.add(btnFinish);
        getContentPane().add(buttons, java.awt.BorderLayout.SOUTH);
    }

    public StepsManager getStepsManager() { return manager; }
    public java.util.List getStepsList() { return steps; }

    /** Sets the steps and shows the first one. */
    public void setStepsList(java.util.List stepList)
    {
        steps = new java.util.ArrayList<IWizardStep>(stepList);
        path.clear();
        for (IWizardStep s : steps) s.initStep(manager);
        if (!steps.isEmpty()) show(steps.get(0), null, false);
    }

    private void show(IWizardStep step, IWizardStep prev, boolean back)
    {
        if (!back) path.addLast(step);
        btnFinish.setEnabled(false);
        btnNext.setEnabled(true);
        step.intoThisStep(prev, back);
        panContent.removeAll();
        if (step.getContent() != null) panContent.add(step.getContent(), java.awt.BorderLayout.CENTER);
        btnPrev.setEnabled(path.size() > 1 && path.get(path.size() - 2).isReturnable());
        panContent.revalidate();
        panContent.repaint();
    }

    private void go(boolean forward)
    {
        if (path.isEmpty()) return;
        IWizardStep cur = path.getLast();
        IWizardStep next = cur.outThisStep(!forward);
        if (forward) {
            if (next == null) return;
            if (!steps.contains(next)) { next.initStep(manager); steps.add(next); }
            show(next, cur, false);
        } else if (path.size() > 1) {
            path.removeLast();
            show(path.getLast(), cur, true);
        }
    }

    private void close(boolean finish)
    {
        for (IWizardStep s : steps) s.destroy(finish);
        dispose();
    }
    /** Sets the title; the flag (showing the step in the title) is not used by the stand-in. */
    public void setTitle(String title, boolean withStep) { setTitle(title); }
}

/*
 * Default IWizardStep: it can be returned to, has no content and no next step, and keeps the
 * manager given to initStep so later calls can toggle the dialog buttons.
 */
package com.dornemex.eas.tm.td.basedata.client.wizard;

import com.dornemex.bos.ctrl.common.ui.stepwizard.IWizardStep;
import com.dornemex.bos.ctrl.common.ui.stepwizard.WizardDialog;

import javax.swing.JComponent;

public class AbstractWizardStep implements IWizardStep {
	protected WizardDialog.StepsManager manager;

	/**
	 * 默認是可以返回的
	 */
	public boolean isReturnable(){
		return true;
	}

	public void initStep(WizardDialog.StepsManager _manager) {
		this.manager = _manager;
		manager.setFinishEnabled(false);
	}

	public void intoThisStep(IWizardStep prevStep, boolean isOppose) {
		// Needs initStep to have run first, because manager is null until then.
		manager.setNextStepEnabled(true);
	}

	public IWizardStep outThisStep(boolean isOppose) {
		return null;
	}

	public JComponent getContent() {
		return null;
	}

	public void destroy(boolean isFinish) {
	}
}

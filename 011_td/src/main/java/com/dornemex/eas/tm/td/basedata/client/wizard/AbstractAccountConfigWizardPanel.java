/*
 * Ties wizard panels to account-configuration steps: getStep casts the stored step so panels can
 * reach the shared AccountConfigWizardModel.
 */
package com.dornemex.eas.tm.td.basedata.client.wizard;

import com.dornemex.bos.ctrl.common.ui.stepwizard.IWizardStep;

import javax.swing.JComponent;

public abstract class AbstractAccountConfigWizardPanel extends AbstractWizardPanel {
	public AbstractAccountConfigWizardPanel(IWizardStep step) {
		super(step);
	}

	protected String getLabPicText() {
		return null;
	}

	protected JComponent getContentPanel() {
		return null;
	}

	public AbstractAccountConfigWizardStep getStep() {
		// Throws ClassCastException if the panel was built with a step of another type.
		return (AbstractAccountConfigWizardStep) super.getStep();
	}
}

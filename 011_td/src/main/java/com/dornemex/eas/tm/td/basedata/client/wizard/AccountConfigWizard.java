/*
 * Opens the account-configuration wizard from a caller UI: it builds a modal 800 by 720 dialog
 * centred on that UI, seeds it with only the first step, and shows it.
 */
package com.dornemex.eas.tm.td.basedata.client.wizard;

import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.td.TDUtils;

import java.util.ArrayList;
import java.util.List;

import javax.swing.WindowConstants;

public class AccountConfigWizard {
	private AccountConfigWizardDialog wizardDialog = new AccountConfigWizardDialog(null);

	private List	steps;

	public AccountConfigWizard(CoreUI ui,AccountConfigWizardModel model){
		wizardDialog.setModal(true);
		wizardDialog.setTitle(
				TDUtils.getString("com.dornemex.eas.tm.td.basedata.TDBaseDataResource", "AccountConfigWizard", null),false);
		wizardDialog.setSize(800, 720);
		wizardDialog.setLocationRelativeTo(ui);
		steps = new ArrayList();
		// Only step one is listed; each later step is created by the outThisStep of the step
		// before it, and all of them share this model.
		AccountConfigWizardStep1 step = new AccountConfigWizardStep1(model);
		steps.add(step);
		
		wizardDialog.setStepsList(steps);
		wizardDialog.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		wizardDialog.show();
	}
}

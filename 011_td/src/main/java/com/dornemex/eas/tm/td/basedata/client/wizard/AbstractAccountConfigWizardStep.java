/*
 * Base for account-configuration steps, holding the AccountConfigWizardModel that each step passes
 * to the next, so all steps share one model.
 */
package com.dornemex.eas.tm.td.basedata.client.wizard;

public abstract class AbstractAccountConfigWizardStep extends AbstractWizardStep{
	private AccountConfigWizardModel model = null;
	
	public AbstractAccountConfigWizardStep(AccountConfigWizardModel model){
		super();
		this.model =  model;
	}

	public AccountConfigWizardModel getModel() {
		return model;
	}

	public void setModel(AccountConfigWizardModel model) {
		this.model = model;
	}
}

/*
 * Final wizard step: it shows one panel, disables Next on entry, enables Finish at setup, and runs
 * the panel's verify on forward exit, printing any exception.
 */
package com.dornemex.eas.tm.td.basedata.client.wizard;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.common.ui.stepwizard.IWizardStep;
import com.dornemex.bos.ctrl.common.ui.stepwizard.WizardDialog;
import com.dornemex.eas.common.EASBizException;

import javax.swing.JComponent;

public class AccountConfigWizardStep3 extends AbstractAccountConfigWizardStep{

	private AccountConfigWizardPanel3 panel = null;
	
	public AccountConfigWizardStep3(AccountConfigWizardModel model) {
		super(model);
		init();
	}

	public void init(){
		try {
			// If construction throws, the error is only printed and panel stays null, so
			// getContent then returns null.
			panel = new AccountConfigWizardPanel3(this);
		} catch (Exception e) {
			e.printStackTrace();
		} 
	}

	public IWizardStep outThisStep(boolean isOppose) {
		// Going back skips verification; both paths return null.
		if(isOppose){
			return null;
		}
		try {
			panel.verify();
		} catch (EASBizException e) {
			e.printStackTrace();
		} catch (BOSException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public void intoThisStep(IWizardStep prevStep, boolean isOppose) {
		manager.setNextStepEnabled(false);
	}

	public void initStep(WizardDialog.StepsManager manager) {
		super.initStep(manager);
		manager.setFinishEnabled(true);
	}
	
	public JComponent getContent() {
		return panel;
	}

}

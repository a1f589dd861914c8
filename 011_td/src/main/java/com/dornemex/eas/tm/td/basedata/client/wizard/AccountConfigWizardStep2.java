/*
 * Second wizard step: it owns one AccountConfigWizardPanel2 and, when moving forward, checks that
 * data sources are linked before handing the model to a new AccountConfigWizardStep3.
 */
package com.dornemex.eas.tm.td.basedata.client.wizard;

import com.dornemex.bos.ctrl.common.ui.stepwizard.IWizardStep;
import com.dornemex.bos.ctrl.common.ui.stepwizard.WizardDialog;

import javax.swing.JComponent;

public class AccountConfigWizardStep2 extends AbstractAccountConfigWizardStep {

	private AccountConfigWizardPanel2 panel = null;

	// 每个步骤只需要一个面板就可以了
	public AccountConfigWizardStep2(AccountConfigWizardModel model) {
		// The model must be set before init builds the panel, whose content lookup reads the
		// account id from it.
		super(model);
		init();
	}

	public void init() {
		try {
			panel = new AccountConfigWizardPanel2(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 在这返回下一步需要的IWizardStep (non-Javadoc)
	 * 
	 * @see com.dornemex.bos.ctrl.common.ui.stepwizard.IWizardStep#outThisStep(boolean)
	 */
	public IWizardStep outThisStep(boolean isOppose) {
		// Only the forward direction calls verify; a backward move returns null.
		if (isOppose) {
			// 如果是返回的话，执行返回操作
			return null;
		}
		// 否则是下一步，先验证是否可以进行下一步，再执行下一步。
		panel.verify();
		return new AccountConfigWizardStep3(this.getModel());
	}

	/**
	 * 触发事件 (non-Javadoc)
	 * 
	 * @see com.dornemex.eas.tm.td.basedata.client.wizard.AbstractWizardStep#intoThisStep(com.dornemex.bos.ctrl.common.ui.stepwizard.IWizardStep,
	 *      boolean)
	 */
	public void intoThisStep(IWizardStep prevStep, boolean isOppose) {
		super.intoThisStep(prevStep, isOppose);
		// Finish stays disabled on entry, including when the user comes back here from a later
		// step.
		this.manager.setFinishEnabled(false);
	}

	public void initStep(WizardDialog.StepsManager _manager) {
		super.initStep(_manager);
		_manager.setFinishEnabled(false);
	}

	/**
	 * 每一步的展现内容
	 * 
	 * @see com.dornemex.bos.ctrl.common.ui.stepwizard.IWizardStep#getContent()
	 */
	public JComponent getContent() {
		return panel;
	}
}

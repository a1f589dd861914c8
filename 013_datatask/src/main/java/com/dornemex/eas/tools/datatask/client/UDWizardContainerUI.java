/*
 * A wizard container for maintaining user-defined templates. It hosts a DIETemplateWizard built
 * from the UI context and checks each page before moving forward. The canceled flag starts true,
 * and only a completed Finish sets it to false, so callers can read isCanceled to learn the
 * outcome. getWizardTitle tracks the step number from the class of the page being shown and
 * formats it with the step total.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.client.wizard.IWizardPage;
import com.dornemex.eas.util.client.EASResource;

import java.awt.event.ActionEvent;
import java.text.MessageFormat;
import java.util.Map;

import org.apache.log4j.Logger;

public class UDWizardContainerUI extends AbstractUDWizardContainerUI {
	private static final Logger logger = CoreUIObject
			.getLogger(UDWizardContainerUI.class);
	/**
	 * Stays true unless btnFinish completes; cancelUI resets it to true.
	 */
	private boolean canceled = true;
	private static final String RESOURCE = "com.dornemex.eas.tools.datatask.DatataskResource";
	/**
	 * 步骤位置
	 */
	private int po = 1;
	/**
	 * 步骤总数
	 */
	private int count = 3;
	public UDWizardContainerUI() throws Exception {
		super();

		// Called from the constructor and again from loadFields, so button state is restored after
		// fields are reloaded.
		initBtnStatus();
	}

	public void onLoad() throws Exception {
		super.onLoad();
		initWizard(this.getUIContext());
	}

	public void storeFields() {
		super.storeFields();
	}

	public void loadFields() {
		super.loadFields();
		initBtnStatus();
	}

	protected void initWizard(Map ctx) throws Exception {
		setWizard(new DIETemplateWizard(ctx));
	}

	protected void initBtnStatus() {
		this.btnCancel.setEnabled(true);
		this.btnHelp.setVisible(false);
	}

	protected void btnCancel_actionPerformed(ActionEvent e) throws Exception {
		super.btnCancel_actionPerformed(e);
		cancelUI();
	}

	protected void btnBack_actionPerformed(ActionEvent e) throws Exception {
		super.btnBack_actionPerformed(e);
	}

	protected void btnNext_actionPerformed(ActionEvent e) throws Exception {
		// Assumes every page is a UserDefineTemplateWizardUI. Moving forward stops if input fails
		// verification, the page refuses to flip, or there is no next page.
		UserDefineTemplateWizardUI udUI = (UserDefineTemplateWizardUI) getCurrentPage();
		if (!udUI.verifyInput()) {
			return;
		}
		if (!getCurrentPage().canFlipToNextPage()) {
			return;
		}
		IWizardPage page = getCurrentPage().getNextPage();
		if (page == null) {
			return;
		}
		showPage(page);
	}

	protected void btnFinish_actionPerformed(ActionEvent e) throws Exception {
		// The current page's fields are stored before the superclass finishes, so the final page's
		// edits are kept.
		if (this.getCurrentPage() instanceof UserDefineTemplateWizardUI) {
			((UserDefineTemplateWizardUI) getCurrentPage()).storeFields();
		}
		super.btnFinish_actionPerformed(e);
		canceled = false;
	}

	protected void cancelUI() {
		this.getUIWindow().close();
		canceled = true;
	}

	public boolean isCanceled() {
		return canceled;
	}

	public void showPage(IWizardPage page) {
		super.showPage(page);
		this.wizardContentPanel.repaint();
	}

	protected String getWizardTitle(IWizardPage page) {
		String msg = EASResource.getString(RESOURCE, "maintainudtemplate");
		String name = page.getClass().getName();
		if (name.equals(UserDefineTemplateSltUI.class.getName())) {
			po = 1;
		} else if (name.equals(UserDefineTemplateBasicMessageUI.class.getName())) {
			po = 2;
		}else if (name.equals(UserDefineTemplateFieldUI.class.getName())) {
			po = 3;
		}
		// The title is built from the step number and the step total. For example, on the
		// basic-message page the arguments are (2, 3).
		Object[] objs = { new Integer(po), new Integer(count) };
		return MessageFormat.format(msg, objs);
	}
}

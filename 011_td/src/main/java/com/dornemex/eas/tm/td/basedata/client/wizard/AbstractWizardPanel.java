/*
 * Lays out a wizard page as an HTML instruction strip across the top and a business content area
 * below it. The constructor stores the step and then builds the layout by calling the subclass
 * hooks getLabPicText and getContentPanel, so subclasses supply both and can already use the step.
 */
package com.dornemex.eas.tm.td.basedata.client.wizard;

import com.dornemex.bos.ctrl.common.layout.table2.TableLayout2;
import com.dornemex.bos.ctrl.common.ui.stepwizard.IWizardStep;
import com.dornemex.bos.ctrl.swing.KDEditorPane;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.eas.framework.client.CoreUI;

import javax.swing.JComponent;

public abstract class AbstractWizardPanel extends KDPanel {

	/**
	 * 显示在上内容区的说明文档
	 */
	private KDEditorPane labPic = new KDEditorPane();
	
	/**
	 * 具体业务的内容
	 */
	protected KDPanel contentPanel = null;
	
	
	/**
	 * Embedded business UI; AccountConfigWizardPanel1 assigns it while building its content and
	 * reads it again in verify.
	 */
	protected CoreUI uiObject = null;

	public AbstractWizardPanel(IWizardStep step) {
		super();
		this.step = step;
		// The step must be set first, because subclass getContentPanel calls getStep() to read the
		// model; these overrides run before any subclass field initializers.
		initComponent();
	}
	
	
	/**
	 * 初始化参数，方便在具体的Panel中使用。
	 */
	protected void initParamater() {
	}

	/**
	 * 初始化界面
	 */
	protected void initComponent() {
		
		// 初始化说明文档
		labPic.setContentType("text/html");
		labPic.setText(getLabPicText());
		labPic.setEditable(false);
		labPic.setBackground(this.getBackground());
		
		// 设置布局
		TableLayout2 layout = new TableLayout2(2, 3);
		// Two rows by three columns: a 25-pixel row for the instructions, a stretching content
		// row, and 10-pixel side margins around a stretching middle column.
		layout.setFixedHeight(0, 25);
		layout.setRatableHeight(1, 100);
		layout.setFixedWidth(new int[]{0,2}, 10);

		layout.setRatableWidth(1, 100);
		this.setLayout(layout);
		this.add(labPic, TableLayout2.param(0, 0, 0, 2));
		this.add(getContentPanel(), TableLayout2.param(1, 1));
	}
	
	/**
	 * 获取说明文档的内容
	 * @return
	 */
	protected abstract String getLabPicText();
	
	/**
	 * 获取具体业务的业务内容
	 * @return
	 */
	protected abstract JComponent getContentPanel();
	

	/**
	 * 向导每一步的骨架类。 在这个骨架类中，可以获取整个向导所需要的参数。
	 */
	private IWizardStep step = null;

	protected static final String STEP1 = "step1";
	protected static final String STEP2 = "step2";
	protected static final String STEP3 = "step3";
	protected static final String STEP4 = "step4";
	protected static final String STEP5 = "step5";

	public IWizardStep getStep() {
		return step;
	}

	public void setStep(IWizardStep step) {
		this.step = step;
	}


	public CoreUI getUiObject() {
		return uiObject;
	}


	public void setUiObject(CoreUI uiObject) {
		this.uiObject = uiObject;
	}

	
}

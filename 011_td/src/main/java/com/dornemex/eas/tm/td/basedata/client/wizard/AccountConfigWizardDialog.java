/*
 * Replaces the default wizard dialog layout with a content area, a separator line and a
 * right-aligned row of Cancel, Previous, Next and Finish buttons.
 */
package com.dornemex.eas.tm.td.basedata.client.wizard;

import com.dornemex.bos.ctrl.common.layout.table2.TableLayout2;
import com.dornemex.bos.ctrl.common.ui.stepwizard.WizardDialog;
import com.dornemex.bos.ctrl.swing.KDSeparator;

import java.awt.Frame;

public class AccountConfigWizardDialog extends WizardDialog {

	public AccountConfigWizardDialog(Frame owner) {
		super(owner);
	}

	protected void initComponent() {
		super.initComponent();
		// The inherited components are kept and added again below; removeAll only drops their
		// earlier placement.
		this.getContentPane().removeAll();

		TableLayout2 layout = new TableLayout2(6, 7);
		layout.setRatableHeight(0, 100);
		layout.setFixedHeight(1, 2);
		layout.setFixedHeight(new int[]{2,4} , 10);
		layout.setFixedHeight(3, 21);
		layout.setFixedWidth(0, 8);
		// The stretching column 1 pushes the four 73-pixel button columns (2 to 5, 3 pixels apart)
		// to the right, before a 10-pixel margin.
		layout.setRatableWidth(1, 100);
		layout.setFixedWidth(new int[]{2,3,4,5}, 73);
		layout.setColsSpacing(new int[]{2,3,4}, 3);
		layout.setFixedWidth(6, 10);

		this.getContentPane().setLayout(layout);
		this.getContentPane().add(panContent, TableLayout2.param(0, 0, 0, 6));
		this.getContentPane().add(new KDSeparator(),
				TableLayout2.param(1, 0, 1, 6));
		this.getContentPane().add(btnCancel, TableLayout2.param(3, 2));
		this.getContentPane().add(btnPrev, TableLayout2.param(3, 3));
		this.getContentPane().add(btnNext, TableLayout2.param(3, 4));
		this.getContentPane().add(btnFinish, TableLayout2.param(3, 5));
	}
}

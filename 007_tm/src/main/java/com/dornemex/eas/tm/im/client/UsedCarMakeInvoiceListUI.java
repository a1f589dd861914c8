/*
 * Lists used-car make-invoice bills through UsedCarMakeInvoiceFactory. The view action is
 * overridden with an empty body, so choosing view on a row opens nothing and shows no message.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.UsedCarMakeInvoiceFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class UsedCarMakeInvoiceListUI extends AbstractUsedCarMakeInvoiceListUI {
	private static final Logger logger = CoreUIObject
			.getLogger(UsedCarMakeInvoiceListUI.class);

	public UsedCarMakeInvoiceListUI() throws Exception {
		super();
	}

	// 查看操作不执行任何处理
	public void actionView_actionPerformed(ActionEvent e) throws Exception {

	}

	@Override
	protected ICoreBase getBizInterface() throws Exception {
		
		return UsedCarMakeInvoiceFactory.getRemoteInstance();
	}

	/**
	 * Only defers to the base storeFields and adds no field handling.
	 */
	public void storeFields() {
		super.storeFields();
	}
}

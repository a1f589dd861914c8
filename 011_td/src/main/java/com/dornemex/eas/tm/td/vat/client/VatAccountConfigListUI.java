/*
 * List screen for VAT account configuration. Its only addition names VatAccountConfigEditUI as the
 * edit UI the parent list opens.
 */
package com.dornemex.eas.tm.td.vat.client;

import com.dornemex.bos.ui.face.CoreUIObject;

import org.apache.log4j.Logger;

/**
 * 增值税台账配置
 */
public class VatAccountConfigListUI extends AbstractVatAccountConfigListUI {
	private static final Logger logger = CoreUIObject
			.getLogger(VatAccountConfigListUI.class);

	public VatAccountConfigListUI() throws Exception {
		super();
	}

	public void storeFields() {
		super.storeFields();
	}

	@Override
	protected String getEditUIName() {
		return VatAccountConfigEditUI.class.getName();
	}
}

/*
 * Client designer UI for tax base templates that only calls the generated superclass constructor
 * and declares a logger.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ui.face.CoreUIObject;

import org.apache.log4j.Logger;

public class TaxBaseTemplateDesignerUI extends AbstractTaxBaseTemplateDesignerUI {
	private static final Logger logger = CoreUIObject.getLogger(TaxBaseTemplateDesignerUI.class);

	public TaxBaseTemplateDesignerUI() throws Exception {
		super();
	}
}

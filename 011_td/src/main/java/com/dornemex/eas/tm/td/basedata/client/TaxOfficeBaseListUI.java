/*
 * List form for tax office base data; the edit form name and business interface are both returned
 * as null, and the view action is overridden with an empty handler.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class TaxOfficeBaseListUI extends AbstractTaxOfficeBaseListUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxOfficeBaseListUI.class);
    
    public TaxOfficeBaseListUI() throws Exception
    {
        super();
    }

	protected String getEditUIName() {

		return null;
	}

	protected ICoreBase getBizInterface() throws Exception {

		return null;
	}

	public void actionView_actionPerformed(ActionEvent e) throws Exception {

		
	}

}

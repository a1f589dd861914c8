/*
 * Shows the list of TeArea records, opening TeAreaEditUI for editing and reaching data through
 * TeAreaFactory's remote instance, with ID as the key field.
 */
package com.dornemex.eas.tm.td.directdeclare.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.directdeclare.TeAreaFactory;

import org.apache.log4j.Logger;

public class TeAreaListUI extends AbstractTeAreaListUI
{
	private static final Logger logger = CoreUIObject.getLogger(TeAreaListUI.class);
    
    public TeAreaListUI() throws Exception
    {
        super();    
    }
    
	protected String getEditUIName() {
		return TeAreaEditUI.class.getName();
	}
	
	/**
	 * Returning true makes the list skip the control-unit filter.
	 */
	protected boolean isIgnoreCUFilter() {
		return true;
	}
	protected ICoreBase getBizInterface() throws Exception {
		return TeAreaFactory.getRemoteInstance();
	}
	protected String getKeyFieldName() {
		return "ID";
	}
}

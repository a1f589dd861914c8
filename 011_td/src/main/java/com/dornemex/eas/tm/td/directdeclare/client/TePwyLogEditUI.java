/*
 * Shows one TePwyLog record read-only: after the base load, onLoad strips the menu bar, toolbar
 * and main status bar, then hides the add, save, submit, copy, remove, cancel and edit controls in
 * both toolbar and menu. It also makes the URL, sent-message and received-message fields
 * uneditable. Records come through TePwyLogFactory's remote instance.
 */
package com.dornemex.eas.tm.td.directdeclare.client;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogFactory;

import org.apache.log4j.Logger;

public class TePwyLogEditUI extends AbstractTePwyLogEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(TePwyLogEditUI.class);
    
    public TePwyLogEditUI() throws Exception
    {
        super();
    }

	public void onLoad() throws Exception {
		super.onLoad();
		super.setUIMenuBar(null);
    	super.setUIToolBar(null);
    	super.removeMainStatusBar();
    	initBtnStatus();
	}
	
	private void initBtnStatus(){
		btnAddNew.setVisible(false);
		menuItemAddNew.setVisible(false);
		
		btnSave.setVisible(false);
		btnSubmit.setVisible(false);
		menuItemSave.setVisible(false);
		menuItemSubmit.setVisible(false);
		
		btnCopy.setVisible(false);
		menuItemCopy.setVisible(false);
		
		btnRemove.setVisible(false);
		menuItemRemove.setVisible(false);
		
		btnCancel.setVisible(false);
		btnCancelCancel.setVisible(false);
		
		menuItemCancel.setVisible(false);
		menuItemCancelCancel.setVisible(false);
		
		btnEdit.setVisible(false);
		menuItemEdit.setVisible(false);
		
		txtUrl.setEditable(false);
		txtSendMsg.setEditable(false);
		txtRevMsg.setEditable(false);
	}

    /**
     * Returns null because add-new is hidden, so this form only opens logs that already exist.
     */
    protected IObjectValue createNewData() {
        return null;
    }

    protected ICoreBase getBizInterface() throws Exception {
        return TePwyLogFactory.getRemoteInstance();
    }
}

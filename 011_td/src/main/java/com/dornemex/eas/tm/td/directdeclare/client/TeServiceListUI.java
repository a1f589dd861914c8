/*
 * Lists TeService records through TeServiceFactory's remote instance and opens TeServiceEditUI for
 * a selected row. After the base load it hides the add, remove, print, print preview, cancel,
 * cancel-cancel and locate buttons. It also answers true to isIgnoreCUFilter.
 */
package com.dornemex.eas.tm.td.directdeclare.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.directdeclare.TeServiceFactory;

import org.apache.log4j.Logger;

public class TeServiceListUI extends AbstractTeServiceListUI
{
    private static final Logger logger = CoreUIObject.getLogger(TeServiceListUI.class);
    
    public TeServiceListUI() throws Exception
    {
        super();
    }

	public void onLoad() throws Exception {
		super.onLoad();
		initButtonStatus();
	}
	
	private void initButtonStatus(){
		btnAddNew.setVisible(false);
		btnRemove.setVisible(false);
		btnPrint.setVisible(false);
		btnPrintPreview.setVisible(false);
		btnCancel.setVisible(false);
		btnCancelCancel.setVisible(false);
		btnLocate.setVisible(false);
	}

    protected String getEditUIName() {
        return com.dornemex.eas.tm.td.directdeclare.client.TeServiceEditUI.class.getName();
    }

    protected boolean isIgnoreCUFilter() {
		return true;
	}

    protected ICoreBase getBizInterface() throws Exception {
        return TeServiceFactory.getRemoteInstance();
    }

}

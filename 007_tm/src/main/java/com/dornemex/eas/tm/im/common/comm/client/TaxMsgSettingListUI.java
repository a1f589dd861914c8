/*
 * List screen for tax message settings that opens TaxMsgSettingEditUI for add and edit through
 * TaxMsgSettingFactory. It enables add, remove and edit buttons and turns off pivot support. It
 * also skips the CU filter and the ordering by id.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingFactory;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;

import org.apache.log4j.Logger;

public class TaxMsgSettingListUI extends AbstractTaxMsgSettingListUI
{
	private static final Logger logger = CoreUIObject.getLogger(TaxMsgSettingListUI.class);
	private ListUIHelper uiHelper=null;
    public TaxMsgSettingListUI() throws Exception
    {
        super();
        uiHelper=new ListUIHelper(this);
    }
    protected String getEditUIName(){
		return "com.dornemex.eas.tm.im.common.comm.client.TaxMsgSettingEditUI";
	}
	
	protected ICoreBase getBizInterface() throws Exception {
		return TaxMsgSettingFactory.getRemoteInstance();
	}

	
	/**
	 * 初始化
	 */
	protected void initWorkButton() {
		super.initWorkButton();
		this.btnAddNew.setEnabled(true);
		this.btnRemove.setEnabled(true);
		this.btnEdit.setEnabled(true);
		
	}
	
	
	protected boolean isSupportEASPivot(){
		return false;
	}

	protected boolean isIgnoreCUFilter(){
		return true;
	}
	/**
	 * Sets msgType as the field that the list's locate search uses.
	 */
	protected String[] getLocateNames() {
        String[] locateNames = new String[2];
        locateNames[0] = "msgType";
        
        return locateNames;
    }
	
	protected boolean isOrderByIDForBill() {
		return false;
	}

}

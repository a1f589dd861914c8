/*
 * Edit form for a single log record, reduced to a view. onLoad removes the menu bar, tool bar and
 * main status bar, then hides every add, save, submit, copy, remove, cancel, cancel-cancel and
 * edit button and menu item. New data is an empty TaxTransLogInfo, and the backing service is the
 * current log service, never the history one.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogFactory;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogInfo;

import org.apache.log4j.Logger;

public class TaxTransLogEditUI extends AbstractTaxTransLogEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxTransLogEditUI.class);
    
    /**
     * output class constructor
     */
    public TaxTransLogEditUI() throws Exception
    {
        super();
    }

    /**
     * output onLoad method
     */
    public void onLoad() throws Exception {
    	super.onLoad();
    	// The bars are removed here, and the individual actions are hidden in initBtnStatus.
    	super.setUIMenuBar(null);
    	super.setUIToolBar(null);
    	super.removeMainStatusBar();
    	
    	initBtnStatus();

    }
    
    private void initBtnStatus(){
    	this.btnAddNew.setVisible(false);
		this.menuItemAddNew.setVisible(false);
		this.btnSave.setVisible(false);
		this.btnSubmit.setVisible(false);
		this.menuItemSave.setVisible(false);
		this.menuItemSubmit.setVisible(false);
		this.btnCopy.setVisible(false);
		this.menuItemCopy.setVisible(false);
		this.btnRemove.setVisible(false);
		this.menuItemRemove.setVisible(false);
		this.btnCancel.setVisible(false);
		this.btnCancelCancel.setVisible(false);
		this.menuItemCancel.setVisible(false);
		this.menuItemCancelCancel.setVisible(false);
		this.btnEdit.setVisible(false);
		this.menuItemEdit.setVisible(false);
    }
    
	/**
     * 新建界面调用该方法获得新增的数据对象
     */
    protected IObjectValue createNewData() {
        return new TaxTransLogInfo();
    }

    /**
     * 获取UI对应的远程接口实例对象
     */
    protected ICoreBase getBizInterface() throws Exception {
        return TaxTransLogFactory.getRemoteInstance();
    }
}

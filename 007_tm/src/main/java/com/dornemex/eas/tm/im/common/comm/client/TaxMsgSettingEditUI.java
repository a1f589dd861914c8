/*
 * Edit screen for tax message setting records, stored through TaxMsgSettingFactory. A new record
 * starts with log writing and manual sending switched on. Submit is blocked until the interface
 * implementation class field has text. The screen hides save, print, cancel and cancel-cancel, and
 * keeps remove enabled.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingFactory;
import com.dornemex.eas.tm.im.common.comm.TaxMsgSettingInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class TaxMsgSettingEditUI extends AbstractTaxMsgSettingEditUI
{
	private static final Logger logger = CoreUIObject.getLogger(TaxMsgSettingEditUI.class);

    public TaxMsgSettingEditUI() throws Exception
    {
        super();
    }

	/**
	 * checkRequired runs first so that its abort prevents the framework submit.
	 */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		checkRequired();
		super.actionSubmit_actionPerformed(e);
	}
	
	
	@Override
	protected IObjectValue createNewData() {
		TaxMsgSettingInfo taxMsgSettingInfo=new TaxMsgSettingInfo();
		taxMsgSettingInfo.setIsWriterLog(true);
		taxMsgSettingInfo.setIsManualSend(true);
		return taxMsgSettingInfo;
	}
	protected ICoreBase getBizInterface() throws Exception {
        return TaxMsgSettingFactory.getRemoteInstance();
    }
	
	/**
	 * Only emptiness is checked; the text is not tested as a class name.
	 */
	private void checkRequired(){
		if(txtInterfaceImpClass.getText().isEmpty())
		{
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "InterfaceImpClass_NOT_NULL"));
			SysUtil.abort();
		}
	}
	
	protected void initWorkButton() {
		super.initWorkButton();
		this.btnSave.setVisible(false);
		this.btnPrint.setVisible(false);
		this.btnPrintPreview.setVisible(false);
		this.btnCancelCancel.setVisible(false);
		this.btnCancel.setVisible(false);
		this.btnRemove.setEnabled(true);
	}
	
}

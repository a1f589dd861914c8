/*
 * Edit screen for one communication setting: the pwy URLs, a dev-mode flag and a default tax
 * number. loadFields queries all communication sets with no filter, shows the first one returned,
 * and copies its id into editData, so the form always reflects that stored record and not whatever
 * was passed in. getSelectors limits that query to the six fields shown. Submit first runs
 * checkRequired, which stops at the first empty or malformed URL. Most toolbar buttons are hidden,
 * which leaves no add, edit, copy, remove or record navigation on this screen.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetCollection;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetFactory;
import com.dornemex.eas.tm.im.common.comm.CommunicationSetInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class TaxCommunicationSetEditUI extends AbstractTaxCommunicationSetEditUI
{
	private static final Logger logger = CoreUIObject.getLogger(TaxCommunicationSetEditUI.class);

    public TaxCommunicationSetEditUI() throws Exception
    {
        super();
    }
    
	/**
	 * The loadFields query fetches only these six fields, so a field shown on the form must also
	 * be listed here or it stays empty.
	 */
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("isPwyDev"));
    	sic.add(new SelectorItemInfo("pwyURL"));
    	sic.add(new SelectorItemInfo("pwyDevURL"));
    	sic.add(new SelectorItemInfo("pwySocketURL"));
    	sic.add(new SelectorItemInfo("defaultTaxNumber"));
    	sic.add(new SelectorItemInfo("id"));
    	return sic;
    }
	
	protected IObjectValue createNewData() {
        return new CommunicationSetInfo();
    }
	
	protected ICoreBase getBizInterface() throws Exception {
        return CommunicationSetFactory.getRemoteInstance();
    }
	
	/**
	 * Validation runs before the framework submit, so an abort in checkRequired stops it before
	 * any data is sent.
	 */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		checkRequired();
		super.actionSubmit_actionPerformed(e);
	}
	
	
	/**
	 * All three URL fields are checked for emptiness first, then each is checked with
	 * IMUtils.IsUrl. Each failure shows its own warning and calls SysUtil.abort, so only the first
	 * problem is reported; for example, an empty pwyURL stops the check before the dev URL is
	 * looked at.
	 */
	private void checkRequired(){
		StringBuffer sb=new StringBuffer();
		if(txtPwyURL.getText().isEmpty())
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "PwyURL_NOT_NULL"));
			MsgBox.showWarning(sb.toString());
			SysUtil.abort();
		}
		if(txtPwyDevURL.getText().isEmpty())
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "PwyDevURL_NOT_NULL"));
			MsgBox.showWarning(sb.toString());
			SysUtil.abort();
		}
		if(txtPwySocketURL.getText().isEmpty())
		{
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "PwySocketURL_NOT_NULL"));
			MsgBox.showWarning(sb.toString());
			SysUtil.abort();
		}
		if(!IMUtils.IsUrl(txtPwyURL.getText()))
		{
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "HttpPwyURL_ERROR"));
			SysUtil.abort();
		}
		if(!IMUtils.IsUrl(txtPwyDevURL.getText()))
		{
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "HttpPwyDevURL_ERROR"));
			SysUtil.abort();
		}
		if(!IMUtils.IsUrl(txtPwySocketURL.getText()))
		{
			MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "HttpPwySocketURL_ERROR"));
			SysUtil.abort();
		}
	}
	
	/**
	 * An empty FilterInfo matches every record, and only the first one returned is used. If the
	 * query throws, handleException reports it, coll stays null, and the fields keep the values
	 * from super.loadFields.
	 */
	public void loadFields() {
		super.loadFields();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		view.setFilter(filter);
		CommunicationSetCollection coll = null;
		CommunicationSetInfo communicationInfo =null;
		view.setSelector(getSelectors());
		try {
			coll = CommunicationSetFactory.getRemoteInstance().getCommunicationSetCollection(view);
		} catch (Exception e) {
			handleException(e);
		}
		if(coll!=null&&coll.size()>0)
		{
			communicationInfo = coll.get(0);
		}
		if(communicationInfo!=null)
		{
			txtPwyURL.setText(communicationInfo.getPwyURL());
			txtPwyDevURL.setText(communicationInfo.getPwyDevURL());
			txtPwySocketURL.setText(communicationInfo.getPwySocketURL());
			txtDefaultTaxNumber.setText(communicationInfo.getDefaultTaxNumber());
			// The checkbox is set explicitly both ways, so it never keeps an earlier selection.
			if(communicationInfo.isIsPwyDev()){
				chkIsPwyDev.setSelected(true);
			}
			else{
				chkIsPwyDev.setSelected(false);
			}
			// Giving editData the stored record's id ties later submits to that existing record.
			this.editData.setId(communicationInfo.getId());
		}
	}
	
	/**
	 * Only submit and the remaining framework buttons stay visible, because a single stored record
	 * is edited in place.
	 */
	protected void initWorkButton() {
		super.initWorkButton();
		this.btnSave.setVisible(false);
		this.btnPrint.setVisible(false);
		this.btnPrintPreview.setVisible(false);
		this.btnCancelCancel.setVisible(false);
		this.btnCancel.setVisible(false);
		this.btnAddNew.setVisible(false);
		this.btnEdit.setVisible(false);
		this.btnCopy.setVisible(false);
		this.btnRemove.setVisible(false);
		this.btnFirst.setVisible(false);
		this.btnPre.setVisible(false);
		this.btnNext.setVisible(false);
		this.btnLast.setVisible(false);
		
	}
	
}

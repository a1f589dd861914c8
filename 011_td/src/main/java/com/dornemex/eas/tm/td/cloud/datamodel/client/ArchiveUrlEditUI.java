/*
 * An edit form for ArchiveUrlInfo records. The selected archive type decides which material-type
 * and company-type choices the two combos offer, and the record's enable state decides which of
 * remove, edit, disable and re-enable are enabled. Submit validates the inputs, saves, submits,
 * switches to VIEW and reloads the record from the server. Disable and re-enable send the single
 * record id to the remote ArchiveUrl service and reload on success. New records start enabled,
 * with type BASEINFO, the current control unit, the current user and the current time.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.MaterialType;
import com.dornemex.eas.tm.td.cloud.TaxArchiveType;
import com.dornemex.eas.tm.td.cloud.companyType;
import com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ArchiveUrlInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class ArchiveUrlEditUI extends AbstractArchiveUrlEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(ArchiveUrlEditUI.class);
    /**
     * Bundle for the remark-too-long messages in inputCheck.
     */
    private static final String TDRESOURCE="com.dornemex.eas.tm.td.cloud.TDCloudResource";
    
    /**
     * output class constructor
     */
    public ArchiveUrlEditUI() throws Exception
    {
        super();
    }


    public void storeFields()
    {
        super.storeFields();
    }


    
    @Override
    public void onLoad() throws Exception {
    	super.onLoad();
    	// The combos are filled only after super.onLoad, so the archive type selected by the
    	// loaded data drives which items they get.
    	initEnumItem();
    }
    
    public void loadFields() {
        super.loadFields();
        // Button states are recomputed after every load, and refresh depends on this to update
        // them after disable, re-enable or submit.
        initBtnStatus();
    }

    
    /**
     * 档案类别变更
     */
    @Override
    public void comboArchiveType_itemStateChanged(ItemEvent e) {
    	// Returns when the event's item is the current selection, so the reset runs on the event
    	// that carries the previously selected item rather than on the one for the new item.
    	if(e.getItem().equals(comboArchiveType.getSelectedItem())){
    		return;
    	}
    	// Blanks both selections before rebuilding, so initEnumItem saves and restores "" instead
    	// of a value that belonged to the old archive type.
    	comboCompanyType.setSelectedItem("");
    	comboMaterialType.setSelectedItem("");
    	initEnumItem();
    }



	private void initEnumItem() {
		// Current selections are captured before removeAllItems and set again at the end, so a
		// value still offered for the new type survives the rebuild.
		Object companytype=comboCompanyType.getSelectedItem();
		Object materialtype=comboMaterialType.getSelectedItem();
		if(comboCompanyType.getSelectedItem()==null&&comboMaterialType.getSelectedItem()!=null){
		}
		
    	comboCompanyType.removeAllItems();
    	comboMaterialType.removeAllItems();
    	// Each branch starts with a blank entry. BASEINFO offers five material types, BANKACCOUNT
    	// offers one, and only QUALIFICATION fills the company-type combo, with three types.
    	if(TaxArchiveType.BASEINFO.equals(comboArchiveType.getSelectedItem())){
    		comboMaterialType.addItem("");
    		comboMaterialType.addItem(MaterialType.buslicense);
    		comboMaterialType.addItem(MaterialType.taxgrade);
    		comboMaterialType.addItem(MaterialType.orgcode);
    		comboMaterialType.addItem(MaterialType.registration);
    		comboMaterialType.addItem(MaterialType.socialinsurance);
    	}else if(TaxArchiveType.BANKACCOUNT.equals(comboArchiveType.getSelectedItem())){
    		comboMaterialType.addItem("");
    		comboMaterialType.addItem(MaterialType.accprintscreenprove);
    	}else if(TaxArchiveType.QUALIFICATION.equals(comboArchiveType.getSelectedItem())){
    		comboMaterialType.addItem("");
    		comboMaterialType.addItem(MaterialType.certificate);
    		comboMaterialType.addItem(MaterialType.applicatematerial);
    		comboMaterialType.addItem(MaterialType.qualificateupdatematerial);
    		comboCompanyType.addItem("");
    		comboCompanyType.addItem(companyType.JS);
    		comboCompanyType.addItem(companyType.KJ);
    		comboCompanyType.addItem(companyType.GX);
    	}
    	comboCompanyType.setSelectedItem(companytype);
    	comboMaterialType.setSelectedItem(materialtype);
	}
	
	private void initBtnStatus() {
		// An unsaved record has no id, so neither disable nor re-enable applies; the early return
		// also skips getState.
		if(editData.getId()==null){
			btnCancel.setEnabled(false);
			btnCancelCancel.setEnabled(false);
			menuItemCancelCancel.setEnabled(false);
			menuItemCancel.setEnabled(false);
			return;
		}
		// An enabled record can only be disabled. A disabled record can be removed, edited or
		// re-enabled.
		if (editData.getState().equals(EnableStateEnum.ENABLE)) {
    		btnRemove.setEnabled(false);
    		btnCancel.setEnabled(true);
    		btnCancelCancel.setEnabled(false);
    		menuItemCancel.setEnabled(true);
    		menuItemCancelCancel.setEnabled(false);
    		btnEdit.setEnabled(false);
    	} else {
    		btnRemove.setEnabled(true);
    		btnCancel.setEnabled(false);
    		btnCancelCancel.setEnabled(true);
    		menuItemCancel.setEnabled(false);
    		menuItemCancelCancel.setEnabled(true);
    		btnEdit.setEnabled(true);
    	}
	}

	/* 重新加载数据 */
	private void refresh(IObjectPK pk) throws Exception {
		// Fetches the record by PK, reloads the fields, which resets the buttons, and then
		// snapshots the result with initOldData.
		setDataObject(getValue(pk));
		loadFields();
		initOldData(editData);
	}
	
	/* 新增 */
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		super.actionAddNew_actionPerformed(e);

	}
    
    /* 删除 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		super.actionRemove_actionPerformed(e);

	}
    
    /* 修改 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		super.actionEdit_actionPerformed(e);
		// Buttons are recomputed because editing changes which actions apply.
		initBtnStatus();
	}
    
    /* 提交 */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
    	// inputCheck calls SysUtil.abort when a check fails, before save and submit run.
    	inputCheck();
    	super.actionSave_actionPerformed(e);
    	super.actionSubmit_actionPerformed(e);
    	setOprtState("VIEW");
    	// Reloads from the server only when the record has an id, and in VIEW state.
    	if ((editData != null) && (editData.getId() != null)) {
    		String billId = editData.getId().toString(); 
    		IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
        	refresh(pk);
    	}
	}
	
	private void inputCheck() {
		// Each missing field adds "、" plus its label, and substring(1) drops the first separator.
		// For example, empty number and name give "、Number、Name" plus the not-null text, which is
		// shown as "Number、Name…".
		StringBuffer sb = new StringBuffer();
		if (txtNumber.getText().isEmpty()) {
			sb.append("、" + txtNumber.getBoundLabelText());
		}
		if (txtName.getText().isEmpty()) {
			sb.append("、" + contName.getBoundLabelText());
		}
		if (comboArchiveType.getSelectedItem() == null) {
			sb.append("、" + comboArchiveType.getBoundLabelText());
		}
		if (sb.length() > 0) {
			sb.append(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Data_NotNull", TDUtils.getLocale())).append("\r\n");
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
		// remark length check
		try {
			// The remark may hold at most 1024 characters; an exception while reading it is only
			// logged, and the check goes on.
			if(remark.getText().length()>1024){
		    	sb.append(EASResource.getString(TDRESOURCE, "REMARK"));
		    }
		} catch (Exception e) {
		logger.error(e);
		}
		if (sb.length() > 0) {
			sb.append(EASResource.getString(TDRESOURCE, "OVER_LENGTH"));
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
	}

	/* 反禁用 */
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
    	String billId = editData.getId().toString(); 
    	ArrayList<String> ids = new ArrayList<>();
    	ids.add(billId);
    	// The single id is wrapped in a set for the remote call. Only the first returned error is
    	// shown, and an empty list means success.
    	ArrayList<String> errors = ArchiveUrlFactory.getRemoteInstance().cancelCancel(new HashSet(ids));
	    if (errors.size() > 0) {
	    	MsgBox.showWarning(this,errors.get(0));	  
	    } else {
	    	MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
	    	setOprtState("VIEW");
	    	IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
	    	refresh(pk);
	    }
	}
    
	/* 禁用 */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
    	String billId = editData.getId().toString(); 
    	ArrayList<String> ids = new ArrayList<>();
    	ids.add(billId);
    	// Same pattern as re-enable, except that the operation state is not set to VIEW before the
    	// refresh.
    	ArrayList<String> errors = ArchiveUrlFactory.getRemoteInstance().cancel(new HashSet(ids));
	    if (errors.size() > 0) {
	    	MsgBox.showWarning(this,errors.get(0));	  
	    } else {
	    	MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
	    	IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
	    	refresh(pk);
	    }
	}
	
	@Override
	protected void setFieldsNull(AbstractObjectValue newData) {
		// On the given new data, the number is cleared and the state is reset to ENABLE.
		ArchiveUrlInfo editData=(ArchiveUrlInfo)newData;
		editData.setNumber(null);
		editData.setState(EnableStateEnum.ENABLE);
	}

	protected ICoreBase getBizInterface() throws Exception {
		return ArchiveUrlFactory.getRemoteInstance();
	}

	protected IObjectValue createNewData() {
		// Defaults for a new record: enabled, created now by the current user in the current
		// control unit, with archive type BASEINFO, which also decides the initial combo items.
		ArchiveUrlInfo info=new ArchiveUrlInfo();
		info.setState(EnableStateEnum.ENABLE);
		Date date=new Date();
		info.setCreateTime(new Timestamp(date.getTime()));
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		info.setArchiveType(TaxArchiveType.BASEINFO);
		info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		return info;
	}

	protected OrgType getMainBizOrgType() {
		// Records are organised by control unit.
		return OrgType.ControlUnit;
	}
	

}

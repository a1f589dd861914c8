/*
 * Edit form for ItemTypeInfo records. loadFields locks the preinstall checkbox and records the
 * current control unit id, which EditUIHelper needs for its add, edit and remove permission
 * checks. Edit and remove also refuse records flagged as preinstalled. Save and submit first copy
 * the typed number into editData and ask the remote ItemTypeFactory whether that number is
 * allowed, and only continue if it is. Copying a record appends "Copy" to its number and clears
 * the preinstall flag.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemTypeFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemTypeInfo;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class ItemTypeEditUI extends AbstractItemTypeEditUI implements IPermSupport4EditUI {
    private static final Logger logger = CoreUIObject.getLogger(ItemTypeEditUI.class);
    
    private EditUIHelper uiHelper = null;
    
    private String currentCUID;
    
    public ItemTypeEditUI() throws Exception
    {
        super();
    	uiHelper = new EditUIHelper(this);
    }

    /**
     * currentCUID is set on every field load, so the permission checks in the action handlers only
     * have an id once this has run.
     */
    public void loadFields() {
    	super.loadFields();
    	chkIsPreinstall.setEnabled(false);
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }
	protected void initDataStatus() {
		super.initDataStatus();
		btnSave.setVisible(false);
	}

	/**
	 * The copy is prepared from the record being copied. For example, number "T01" becomes
	 * "T01Copy". The preinstall flag is cleared so that the copy can be edited and removed.
	 */
	protected void setFieldsNull(AbstractObjectValue newData) {
		ItemTypeInfo editData = (ItemTypeInfo)newData;
		editData.setNumber(editData.getNumber()+"Copy");
		editData.setIsPreinstall(false);
	}

    public void storeFields()
    {
        super.storeFields();
    }

	protected IObjectValue createNewData() {
		return new ItemTypeInfo();
	}

	protected ICoreBase getBizInterface() throws Exception {
		return ItemTypeFactory.getRemoteInstance();
	}

	/**
	 * Checks the permission for the id of the record on screen before the preinstall check, so a
	 * refusal of either kind aborts before the superclass edit.
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanEdit(currentCUID, editData.getId().toString());
		if(editData.isIsPreinstall()) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Preinstall_Not_Edit", new String[]{editData.getNumber()}));
			SysUtil.abort();
		}
		super.actionEdit_actionPerformed(e);
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}
	
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		// The record's single id is wrapped in a list because the helper's remove check takes a
		// list of ids.
		List ids = new ArrayList();
		ids.add(editData.getId().toString());
		uiHelper.checkCanRemove(currentCUID, ids);
		if(editData.isIsPreinstall()) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Preinstall_Not_Remove", new String[]{editData.getNumber()}));
			SysUtil.abort();
		}
		super.actionRemove_actionPerformed(e);
	}

	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		// The text field is copied into editData before the check, so the server compares the
		// number the user has typed, not the one that was last stored.
		editData.setNumber(txtNumber.getText());
        boolean checkNumber = ItemTypeFactory.getRemoteInstance().checkNumber(editData);
        if (!checkNumber) {
        	MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","Number_Not_Repeat",new String[]{editData.getNumber()}));
			SysUtil.abort();
        } 
		super.actionSave_actionPerformed(e);
	}

	/**
	 * Repeats the number check from save, so a duplicate number is stopped whichever path the user
	 * takes.
	 */
	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		editData.setNumber(txtNumber.getText());
        boolean checkNumber = ItemTypeFactory.getRemoteInstance().checkNumber(editData);
        if (!checkNumber) {
        	MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","Number_Not_Repeat",new String[]{editData.getNumber()}));
			SysUtil.abort();
        } 
        super.actionSubmit_actionPerformed(e);
	}
	
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		return "CU";
	}

	/**
	 * No permission item is given for any status.
	 */
	public String getPermItem(String status) {
		return null;
	}

	public KDBizPromptBox getPermMainBizOrg() {
		return null;
	}

	/**
	 * Returns the live editData object, not a copy, so permission code sees any unsaved changes.
	 */
	public IObjectValue getValueObject() {
		return editData;
	}
	
	public ICoreBase getPermInterface() throws Exception {		
		return getBizInterface();
	}
}

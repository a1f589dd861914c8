/*
 * List screen for ItemType records, built like the Item list but without the reference check,
 * cancel or import. The current control unit id is captured on load and passed to ListUIHelper,
 * which checks permission for add, edit and remove and supplies the default org filter for the
 * query. Edit and remove also read the number and isPreinstall columns of the selected rows and
 * abort with a message for preinstalled types.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemTypeFactory;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class ItemTypeListUI extends AbstractItemTypeListUI implements IPermSupport4ListUI {
    private static final Logger logger = CoreUIObject.getLogger(ItemTypeListUI.class);
    
    private ListUIHelper uiHelper = null;
    
    /**
     * Null until onLoad runs. Every uiHelper permission check uses this value.
     */
    private String currentCUID;
    
    public ItemTypeListUI() throws Exception
    {
        super();
    	uiHelper = new ListUIHelper(this);
    }
    
    public void onLoad() throws Exception {
        super.onLoad();
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    public void storeFields()
    {
        super.storeFields();
    }

	protected String getEditUIName() {
		return ItemTypeEditUI.class.getName();
	}

	protected ICoreBase getBizInterface() throws Exception {
		return ItemTypeFactory.getRemoteInstance();
	}

	/**
	 * Always true. The org restriction comes from uiHelper's permission filter in
	 * getDefaultFilterForQuery instead.
	 */
	protected boolean isIgnoreCUFilter() {
		return true;
	}


	/**
	 * Looks only at the first selected row. If that row is preinstalled, the action aborts with
	 * its number in the message, and an empty selection returns without editing.
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
		String[] number = KDTableUtil.getSelectRowFieldValue(tblMain, "number");
		String[] isPreinstall = KDTableUtil.getSelectRowFieldValue(tblMain, "isPreinstall");
		if(number.length==0)
			return;
		if("true".equals(isPreinstall[0])) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Preinstall_Not_Edit", new String[]{number[0]}));
			SysUtil.abort();
		}
		super.actionEdit_actionPerformed(e);
	}


	/**
	 * Checks every selected row and puts one line in the message for each preinstalled type. Any
	 * such line cancels the whole removal, so no rows are removed.
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanRemove(currentCUID, getSelectedIdValues());
		String[] number = KDTableUtil.getSelectRowFieldValue(tblMain, "number");
		String[] isPreinstall = KDTableUtil.getSelectRowFieldValue(tblMain, "isPreinstall");
		if(number.length==0)
			return;
		StringBuffer msg = new StringBuffer();
		for (int i = 0; i < number.length; i++) {
			if("true".equals(isPreinstall[i])) {
				msg.append(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Preinstall_Not_Remove", new String[]{number[i]})).append("\r\n");
			}
		}
		if(msg.length()>0) {
			MsgBox.showInfo(msg.toString());
			SysUtil.abort();
		}
		super.actionRemove_actionPerformed(e);
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}
	
	/**
	 * The control unit type here and the "CU" property below tell the permission support which org
	 * the checks are made against.
	 */
	protected OrgType getMainBizOrgType() {
		return OrgType.ControlUnit;
	}

    protected FilterInfo getDefaultFilterForQuery()
    {
    	return uiHelper.getHasPermissionOrgFilterForQuery();
    }

	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		return "CU";
	}

	public ICoreBase getPermInterface() throws Exception {		
		return getBizInterface();
	}

	/**
	 * Empty hooks from IPermSupport4ListUI. This list adds no permission actions and no org
	 * context setup of its own.
	 */
	public void initPermActions() throws BOSException, EASBizException {
							
	}

	public void initPermMainOrgContext(String orgID) throws Exception {
						
	}

}

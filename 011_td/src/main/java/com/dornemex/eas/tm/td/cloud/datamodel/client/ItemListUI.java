/*
 * List screen for Item records that guards the base list actions with permission and data checks.
 * On load it records the current control unit id, which the ListUIHelper uses to decide whether
 * add, edit and remove are allowed. Edit and remove then read the number, isPreinstall and
 * isReference columns of the selected table rows and abort with a message when a row may not be
 * changed. Cancel and cancel-cancel send the selected ids to the remote ItemFactory service, list
 * any error strings it returns and then refresh. Import opens ItemImportUI as a modal dialog.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemFactory;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class ItemListUI extends AbstractItemListUI implements IPermSupport4ListUI{
    private static final Logger logger = CoreUIObject.getLogger(ItemListUI.class);
    
    /**
     * Created in the constructor with this screen. It does the permission checks and builds the
     * default query filter.
     */
    private ListUIHelper uiHelper = null;
    
    /**
     * Id of the control unit that is current when onLoad runs. It stays null until then, and every
     * permission check passes it to uiHelper.
     */
    private String currentCUID;
    
    public ItemListUI() throws Exception
    {
        super();
    	uiHelper = new ListUIHelper(this);
    }

    public void onLoad() throws Exception {
        super.onLoad();
        // The id is read once for each load of the screen, after the superclass has finished
        // loading.
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    public void storeFields()
    {
        super.storeFields();
    }

	protected String getEditUIName() {
		return ItemEditUI.class.getName();
	}

	/**
	 * Returns true in every case. The org restriction for the query comes from
	 * getDefaultFilterForQuery through uiHelper.
	 */
	protected boolean isIgnoreCUFilter() {
		return true;
	}

	protected ICoreBase getBizInterface() throws Exception {
		return ItemFactory.getRemoteInstance();
	}


	/**
	 * Only the first selected row is checked. For example, if that row has number "A01" and
	 * isPreinstall "true", the Preinstall_Not_Edit message names A01 and the action aborts before
	 * the superclass edit. An empty selection returns quietly.
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
		String[] number = KDTableUtil.getSelectRowFieldValue(tblMain, "number");
		String[] isPreinstall = KDTableUtil.getSelectRowFieldValue(tblMain, "isPreinstall");
		if(number.length==0)
			return;
		// The cell value is compared with the string "true". Written this way round, a null value
		// counts as not preinstalled.
		if("true".equals(isPreinstall[0])) {
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Preinstall_Not_Edit", new String[]{number[0]}));
			SysUtil.abort();
		}
		super.actionEdit_actionPerformed(e);
	}


	/**
	 * Every selected row is checked, and each failing rule adds one line to the message. A row
	 * that is both preinstalled and referenced adds two lines. If any line is produced, nothing is
	 * removed. For example, with three rows selected where only the second is preinstalled, the
	 * user sees one line and all three rows stay.
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		uiHelper.checkCanRemove(currentCUID, getSelectedIdValues());
		String[] number = KDTableUtil.getSelectRowFieldValue(tblMain, "number");
		String[] isPreinstall = KDTableUtil.getSelectRowFieldValue(tblMain, "isPreinstall");
		String[] isReference = KDTableUtil.getSelectRowFieldValue(tblMain, "isReference");
		if(number.length==0)
			return;
		StringBuffer msg = new StringBuffer();
		// The three column arrays are indexed in parallel, so each one must hold one entry per
		// selected row, in the same order.
		for (int i = 0; i < number.length; i++) {
			if("true".equals(isPreinstall[i])) {
				msg.append(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Preinstall_Not_Remove", new String[]{number[i]})).append("\r\n");
			}
			if("true".equals(isReference[i])) {
				msg.append(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource", "Reference_Not_Remove", new String[]{number[i]})).append("\r\n");
			}
		}
		if(msg.length()>0) {
			MsgBox.showInfo(msg.toString());
			SysUtil.abort();
		}
		super.actionRemove_actionPerformed(e);
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
        String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
        String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");
        if (confirmDialog(cancelMsg)) {
            // The HashSet removes duplicate ids before the remote call. The call returns one error
            // string per problem, and an empty list means no errors.
            ArrayList<String> errorList = ItemFactory.getRemoteInstance().cancel(new HashSet<String>(getSelectedIdValues()));
            if(errorList.size()>0){
                StringBuffer errorDetailMSG = new StringBuffer();
                for(int i=0;i<errorList.size();i++){
                    errorDetailMSG.append(errorList.get(i)).append("\n");
                }
                MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG.toString(), 8188);
            }
            // Runs after any confirmed cancel, even one with errors, so the list shows the states
            // the server now holds. If the user declines the confirmation, nothing is sent and
            // there is no refresh.
            actionRefresh_actionPerformed(e);// 刷新
        }
	}

	/**
	 * Unlike cancel, this asks for no confirmation: the ids go straight to the server and the list
	 * always refreshes afterwards.
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e)
			throws Exception {
		checkSelected();
		ArrayList<String> errorList = ItemFactory.getRemoteInstance().cancelCancel(new HashSet<String>(getSelectedIdValues()));
		String cancelCancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");
		if(errorList.size()>0)
        {
            StringBuffer errorDetailMSG = new StringBuffer();
            for(int i=0;i<errorList.size();i++){
                errorDetailMSG.append(errorList.get(i)).append("\n");
            }
            MsgBox.showDetailAndOK(this, cancelCancelError, errorDetailMSG.toString(), 8188);
        }        
		actionRefresh_actionPerformed(e);
	}

	/**
	 * The dialog is built with the modal dialog factory and an empty context map. Nothing runs
	 * after show, so the list is not refreshed here.
	 */
	public void actionImport_actionPerformed(ActionEvent e) throws Exception {
		HashMap uiCtx = new HashMap();
	    
	    IUIFactory uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
	    IUIWindow assignDlg =
	        uiFactory.create(ItemImportUI.class.getName(), uiCtx);
	    assignDlg.show();
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}

	/**
	 * Makes the control unit the main business org type. getBizOrgProperty matches this with the
	 * "CU" property for permission handling.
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

	/**
	 * Permission support uses the same remote ItemFactory interface that the list uses for its
	 * data.
	 */
	public ICoreBase getPermInterface() throws Exception {		
		return getBizInterface();
	}

	/**
	 * Left empty, so no extra permission actions are set up for this list.
	 */
	public void initPermActions() throws BOSException, EASBizException {
							
	}

	public void initPermMainOrgContext(String orgID) throws Exception {
						
	}
}

/*
 * Backs the list view of backup items. onLoad turns on grouping and merging for the listed header
 * columns before the superclass loads. Edit is guarded by a state check that reads the selected
 * record from the server. Remove, enable and disable send all selected ids to the remote service's
 * batch methods, show every returned error message together, and then refresh the list so that the
 * ids which succeeded appear updated.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.BackupItemFactory;
import com.dornemex.eas.tm.td.cloud.BackupItemInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class BackupItemListUI extends AbstractBackupItemListUI
{
    private static final Logger logger = CoreUIObject.getLogger(BackupItemListUI.class);
    
    private static final String COL_STATE = "state";
    
    public BackupItemListUI() throws Exception
    {
        super();
    }
    
    public void storeFields()
    {
        super.storeFields();
    }

    protected boolean isIgnoreCUFilter() {
		return true;
	}

    @Override
	protected String getEditUIName() {
		return BackupItemEditUI.class.getName();
	}
    
    protected ICoreBase getBizInterface() throws Exception
    {
        return BackupItemFactory.getRemoteInstance();
    }

    public void onLoad() throws Exception {
		setMergeColumn();
		super.onLoad();
	}
    
    /**
     * Turns on table grouping, then marks each listed column as groupable and mergeable. A key
     * that has no matching column is logged and skipped instead of failing the load.
     */
    private void setMergeColumn() {
		String[] mergeColumnKeys = getMergeColumnKeys();
		if (mergeColumnKeys != null && mergeColumnKeys.length > 0) {
			tblMain.checkParsed();
			tblMain.getGroupManager().setGroup(true);
			IColumn col = null;
			for (int i = 0; i < mergeColumnKeys.length; i++) {
				col = tblMain.getColumn(mergeColumnKeys[i]);
				if (col != null) {
					col.setGroup(true);
					col.setMergeable(true);
				} else {
					logger.info("mergeColumn no found:" + mergeColumnKeys[i]);
				}
			}
		}
	}
	public String[] getMergeColumnKeys() {
		// Query column keys taken part in merging; the record id is included along with the
		// displayed header fields.
		String[] columns = { 
				"id",
				"number",
				"taxItemType.name",
				"backupDataType.name",
				"name",
				"desc",
				"policySummarize",
				"policyGist",
				"hasPreferentialTime",
				"applyCondition",
				"state",
				"remark",
				"creator.name",
				"createTime",
				"lastUpdateUser.name",
				"lastUpdateTime",
				"CU.name" 
		};
		return columns;
	}
    
    public String getKeyFieldName() {
        return "id";
    }

	/**
	 * Makes enable and disable both visible and enabled, whatever the superclass set, because the
	 * state of each selected row is only checked on the server.
	 */
	protected void initWorkButton() {

		super.initWorkButton();
		btnCancel.setEnabled(true);
		btnCancelCancel.setEnabled(true);
		btnCancel.setVisible(true);
		btnCancelCancel.setVisible(true);
	}

    /**
	 * @Description: 启用状态不允许编辑
	 */
	protected void checkStateEnableEdit() throws Exception {
		// Only the single key from getSelectedKeyValue is checked. Its state is read fresh from
		// the server instead of from the list cell.
		checkSelected();
		String id = getSelectedKeyValue();
		BackupItemInfo info = BackupItemFactory.getRemoteInstance()
				.getBackupItemInfo(new ObjectUuidPK(id));
		if (EnableStateEnum.ENABLE.equals(info.getState())) {
			MsgBox.showWarning("启用状态不允许编辑");
			SysUtil.abort();
			return;
		}
	}

	protected void checkStateEnableRemove() throws Exception {
		checkSelected();
		String id = getSelectedKeyValue();
		BackupItemInfo info = BackupItemFactory.getRemoteInstance()
				.getBackupItemInfo(new ObjectUuidPK(id));
		if (EnableStateEnum.ENABLE.equals(info.getState())) {
			MsgBox.showWarning("启用状态不允许删除");
			SysUtil.abort();
			return;
		}
	}

	
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
  		
  		super.actionAddNew_actionPerformed(e);
  	}
  	
  	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
  		
  		//如果是启用，不允许编辑
  		checkStateEnableEdit();
  		
  		super.actionEdit_actionPerformed(e);
  	}
  	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		// All selected ids go to batchDelete. Any returned messages are shown together under the
		// REMOVE_ERROR heading, and the list is refreshed either way, so rows that were deleted
		// disappear.
		checkSelected();
		
		ArrayList result = BackupItemFactory.getRemoteInstance()
		.batchDelete(new HashSet<String>(getSelectedIdValues()));
		String error="";
		String errorDetail="";
		if(result!=null && !result.isEmpty()){
			error = EASResource.getString(
					"com.dornemex.eas.tm.td.basedata.TaxBaseResource", "REMOVE_ERROR");
			errorDetail = buildErrorMsg(result);
			MsgBox.showDetailAndOK(null, error, errorDetail, 1);
			
		}
		
		refreshList();
	}
    
    /**
     * Joins messages one per line with CRLF; an empty list yields an empty string.
     */
    public String buildErrorMsg(ArrayList msg){
		
		StringBuffer retMsg=new StringBuffer("");
		
		for(int i=0;i<msg.size();i++){
			
			retMsg.append(msg.get(i)).append("\r\n");
		}
		
		return retMsg.toString();
		
	}

    //禁用
  	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
  		
  		checkSelected();
  		
  		String cancel = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
  		String cancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");
  		// If the user declines confirmation, nothing runs, not even a refresh. Otherwise errors
  		// are joined by newlines, and the refresh runs whether or not errors came back, because
  		// some ids may have been disabled.
  		if (confirmDialog(cancel)) {
  			ArrayList<String> errorList = BackupItemFactory
  					.getRemoteInstance().cancel(new HashSet(getSelectedIdValues()));
  			if (errorList.size() > 0) {
				StringBuffer errorDetailMSG = new StringBuffer();
				for (int i = 0; i < errorList.size(); i++) {
					errorDetailMSG.append(errorList.get(i)).append("\n");
				}
				MsgBox.showDetailAndOK(this, cancelError, errorDetailMSG
						.toString(), 8188);
			}
  	
  				actionRefresh_actionPerformed(e);
  		}
  	}
    
  	//启用
  	public void actionCancelCancel_actionPerformed(ActionEvent e)
			throws Exception {
		checkSelected();
  		
  		
  		// Enabling asks for no confirmation; apart from that, errors and refresh are handled as
  		// for disabling.
  		ArrayList<String> errorList = BackupItemFactory.getRemoteInstance().cancelCancel(new HashSet(getSelectedIdValues()));
  		 String cancelCancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");
          if (errorList.size() > 0) {
        	  StringBuffer errorDetailMSG = new StringBuffer();
              for(int i = 0; i < errorList.size(); i++) {
            	  errorDetailMSG.append(errorList.get(i)).append("\n");
              }
              //启用时，如果有错误，弹出详细信息
              MsgBox.showDetailAndOK(this,cancelCancelError, errorDetailMSG.toString(),8188);
          }
          actionRefresh_actionPerformed(e);
       
	}
    

}

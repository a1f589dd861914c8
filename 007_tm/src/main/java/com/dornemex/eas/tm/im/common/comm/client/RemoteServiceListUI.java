/*
 * List screen for remote services that opens RemoteServiceEditUI for the chosen row. Edit first
 * needs a selected row and refuses when that record's stored state is INITED. Cancel,
 * cancel-cancel and delete are passed to ListUIHelper.batchOperation with the operation name, the
 * main table, its key field and the number column, and the list is refreshed after cancel and
 * cancel-cancel.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceFactory;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;
import com.dornemex.eas.tm.im.common.comm.ServiceException;
import com.dornemex.eas.tm.im.common.comm.ServiceStateEnum;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.client.EASResource;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class RemoteServiceListUI extends AbstractRemoteServiceListUI
{
	private static final Logger logger = CoreUIObject.getLogger(RemoteServiceListUI.class);

	private ListUIHelper uiHelper=null;
	
    public RemoteServiceListUI() throws Exception
    {
        super();
        uiHelper=new ListUIHelper(this);
    }
    
	protected String getEditUIName(){
		return "com.dornemex.eas.tm.im.common.comm.client.RemoteServiceEditUI";
	}
	
	protected ICoreBase getBizInterface() throws Exception {
		return RemoteServiceFactory.getRemoteInstance();
	}
	
	
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		checkBeforeEdit();
		super.actionEdit_actionPerformed(e);

	}

	/**
	 * checkSelected must run first, so getSelectedKeyValue has a row to read.
	 */
	protected void checkBeforeEdit() throws Exception {
		checkSelected();
		String id=getSelectedKeyValue();
		RemoteServiceInfo info=RemoteServiceFactory.getRemoteInstance().getRemoteServiceInfo(new ObjectUuidPK(id));
		if(ServiceStateEnum.INITED.equals(info.getState())){
			throw new ServiceException(ServiceException.EPX_REMOTESERVICE_INITED);
		}
	}
	
	
	

	/**
	 * Nothing happens unless the user confirms. The prepare handler is called only when
	 * UtilRequest.isPrepare asks for it, and then the rows are processed and the table reloaded.
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e)
			throws Exception {
		checkSelected();
		String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
		if (confirmDialog(cancelMsg)) {
			// 提交前准备（通用）
			if (UtilRequest.isPrepare("ActionCancelCancel", this)) {
				prepareCancelCancel(null).callHandler();
			}
			//do action
			cancelCancel();
			refreshList();
		}
	}
	
	
	
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		super.actionCancel_actionPerformed(e);
		refreshList();
	}

	/**
	 * Returns true, so the list skips the framework's CU filter.
	 */
	protected boolean isIgnoreCUFilter(){
		return true;
	}
	
	/**
	 * The three batch methods pass the same arguments and differ only in the operation name.
	 */
	protected void cancel() throws Exception {
		uiHelper.batchOperation("cancel",tblMain,getKeyFieldName(),"number","30038789");
    }
	
	protected void cancelCancel() throws Exception {
		uiHelper.batchOperation("cancelCancel",tblMain,getKeyFieldName(),"number","30038789");
    }
    
    protected void Remove() throws Exception {
    	uiHelper.batchOperation("delete",tblMain,getKeyFieldName(),"number","30038789");
    }

	
	
	/**
	 * Returning false turns off the framework's ordering by id for this list.
	 */
	protected boolean isOrderByIDForBill() {
		return false;
	}

}

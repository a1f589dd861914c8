/*
 * Edit screen for one remote service record, read and written through RemoteServiceFactory.
 * createNewData fills a new record with default token and login paths, a Mobile user type, the
 * UNINIT state and no scheduling. Each loadFields call first lets the framework fill the form from
 * editData, then sets the grouped action buttons from the record's state and locks the number,
 * plugin and URL fields while the record is scheduled. Edit reloads the record from the server and
 * refuses when its stored state is INITED. Cancel and cancel-cancel run the framework action,
 * choose the view or edit mode, and then call loadFields again so buttons and fields follow the
 * new state.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceFactory;
import com.dornemex.eas.tm.im.common.comm.RemoteServiceInfo;
import com.dornemex.eas.tm.im.common.comm.ServiceException;
import com.dornemex.eas.tm.im.common.comm.ServiceStateEnum;
import com.dornemex.eas.tm.im.common.comm.UserTypeEnum;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class RemoteServiceEditUI extends AbstractRemoteServiceEditUI
{
	private static final Logger logger = CoreUIObject.getLogger(RemoteServiceEditUI.class);

	private EditUIHelper uiHelper=null;
	
	/**
	 * Maps each action name to its action object so EditUIHelper.initBtnStatus can set them as a
	 * group. It is filled in the constructor, before any loadFields call reads it.
	 */
	private Map btnMap;
	
    public RemoteServiceEditUI() throws Exception
    {
        super();
        uiHelper = new EditUIHelper(this);
        btnMap=new HashMap();
		btnMap.put("actionRemove",this.actionRemove);
		btnMap.put("actionCancel",this.actionCancel);
		btnMap.put("actionCancelCancel",this.actionCancelCancel);
		btnMap.put("actionEdit",this.actionEdit);
		btnMap.put("actionSave",this.actionSave);
		btnMap.put("actionCopy",this.actionCopy);
    }
    
	/**
	 * The super call must come first, because both follow-up steps read editData as just loaded.
	 */
	public void loadFields() {
		super.loadFields();
		initBtnStatus();
		initComponents();
	}
	
	/**
	 * Only the scheduling flag decides editability, so a scheduled record keeps these four fields
	 * read-only in any operation state.
	 */
	protected void initComponents(){
    	if(editData.isIsScheduled()){
    		this.txtNumber.setEditable(false);
       		this.txtServicePlugin.setEditable(false);
    		this.txtTokenUrl.setEditable(false);
    		this.txtLoginUrl.setEditable(false);
    	}else{
    		this.txtNumber.setEditable(true);
       		this.txtServicePlugin.setEditable(true);
    		this.txtTokenUrl.setEditable(true);
    		this.txtLoginUrl.setEditable(true);
    	}
    }
	
	/**
	 * A null state also counts as not INITED, since equals returns false for null, so isLight is
	 * true for it.
	 */
	private void initBtnStatus(){
		boolean isLight=false;
		if(!ServiceStateEnum.INITED.equals(editData.getState())){
			isLight=true;
		}
		uiHelper.initBtnStatus(btnMap,isLight);
	}
	
	/**
	 * The check runs before the framework switches to edit mode, so its exception leaves the
	 * screen unchanged. loadFields afterwards reapplies button and field rules in the new mode.
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		checkBeforeEdit();
		super.actionEdit_actionPerformed(e);
		loadFields();
	}
	/**
	 * The state is read from the stored record by editData's id rather than from editData, which
	 * may hold an older copy.
	 */
	protected void checkBeforeEdit() throws BOSException, EASBizException {
		RemoteServiceInfo info=RemoteServiceFactory.getRemoteInstance().getRemoteServiceInfo(new ObjectUuidPK(editData.getId().toString()));
		if(ServiceStateEnum.INITED.equals(info.getState())){
			throw new ServiceException(ServiceException.EPX_REMOTESERVICE_INITED);
		}
	}
	
	
	/**
	 * 初始化
	 */
	protected void initWorkButton() {
		super.initWorkButton();
		this.btnSave.setVisible(false);
		this.btnPrint.setVisible(false);
		this.btnPrintPreview.setVisible(false);
		this.chkMenuItemSubmitAndAddNew.setSelected(false);
	}
	
	/**
	 * These defaults match the state and flag that setFieldsNull restores on a copied record.
	 */
	protected IObjectValue createNewData() {
		RemoteServiceInfo editData = new RemoteServiceInfo();
		editData.setTokenUrl("/api/getAppToken.do");
		editData.setLoginUrl("/api/login.do");
		editData.setUserType(UserTypeEnum.Mobile);
		editData.setState(ServiceStateEnum.UNINIT);
		editData.setIsScheduled(false);
        return editData;
    }
    
	/**
	 * If modifySaveOrExit returns false, the method returns before any state change. Afterwards an
	 * INITED record reopens read-only, e.g. state INITED gives VIEW, while UNINIT or null gives
	 * EDIT.
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		if(!uiHelper.modifySaveOrExit(actionSubmit,btnSubmit,actionSave,btnSave,isModifySave())){
			return;
		}
		super.actionCancelCancel_actionPerformed(e);
		if(editData.getState()!=null && ServiceStateEnum.INITED.equals(editData.getState())){
			this.setOprtState("VIEW");
		}else{
			this.setOprtState("EDIT");
		}
		this.setDataObject(editData);
		loadFields();
	}
	
	/**
	 * After a cancel the screen always returns to VIEW, whatever the record's state.
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		super.actionCancel_actionPerformed(e);
		this.setOprtState("VIEW");
		loadFields();
	}
	
	/**
	 * Clears the number and puts the flag and state back to the createNewData values, while the
	 * token and login URLs stay as copied.
	 */
	protected void setFieldsNull(AbstractObjectValue newData) {
		RemoteServiceInfo editData=(RemoteServiceInfo)newData;
		editData.setNumber(null);
		editData.setIsScheduled(false);
		editData.setState(ServiceStateEnum.UNINIT);
	}

    protected ICoreBase getBizInterface() throws Exception {
        return RemoteServiceFactory.getRemoteInstance();
    }

}

/*
 * Edit form for a local service record whose editing depends on its state. Each load refreshes the
 * action buttons from the state through EditUIHelper and locks the number and both URL fields
 * while the record is scheduled. Editing is refused when the server copy is INITED, and new or
 * copied records start UNINIT and unscheduled with default URLs.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.common.comm.IMLanguageEnum;
import com.dornemex.eas.tm.im.common.comm.LocalServiceFactory;
import com.dornemex.eas.tm.im.common.comm.LocalServiceInfo;
import com.dornemex.eas.tm.im.common.comm.ServiceException;
import com.dornemex.eas.tm.im.common.comm.ServiceStateEnum;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class LocalServiceEditUI extends AbstractLocalServiceEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(LocalServiceEditUI.class);
    
    private EditUIHelper uiHelper = null;
    
    /**
     * Maps action names to this form's actions so EditUIHelper can switch them together.
     */
    private Map btnMap;
    
    /**
     * output class constructor
     */
    public LocalServiceEditUI() throws Exception
    {
        super();
        uiHelper = new EditUIHelper(this);
        
        btnMap = new HashMap();
        btnMap.put("actionRemove",actionRemove);
        btnMap.put("actionCancel",actionCancel);
        btnMap.put("actionCancelCancel",actionCancelCancel);
        btnMap.put("actionEdit",actionEdit);
        btnMap.put("actionSave",actionSave);
        btnMap.put("actionCopy",actionCopy);
    }
    
    public void loadFields() {
        super.loadFields();
        // Buttons are refreshed before field editability on every load, including the reloads
        // after edit, cancel and cancel-cancel.
        initBtnStatus();
        initComponents();
    }
    
    protected void initComponents() {

        
        if (editData.isIsScheduled()) {
            txtNumber.setEditable(false);
            txtApiUrl.setEditable(false);
            txtLoginUrl.setEditable(false);
        } else {
            txtNumber.setEditable(true);
            txtApiUrl.setEditable(true);
            txtLoginUrl.setEditable(true);
        }
    }
    
    private void initBtnStatus() {
        
        boolean isLight = false;
        // isLight is true for any state other than INITED, including a null state; the helper
        // decides what that means for each mapped action.
        if (!ServiceStateEnum.INITED.equals(editData.getState())) {
            isLight = true;
        }
        uiHelper.initBtnStatus(btnMap,isLight);
        
    }
    
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        // The check runs before the parent's edit action, so an INITED record never enters edit
        // mode; loadFields then reapplies button and field rules.
        checkBeforeEdit();
        super.actionEdit_actionPerformed(e);
        loadFields();
    }
    
    protected void checkBeforeEdit() throws BOSException, EASBizException {
        // Reads the state from the server rather than from editData, so a state changed elsewhere
        // is still caught.
        LocalServiceInfo info = LocalServiceFactory.getRemoteInstance().getLocalServiceInfo(new ObjectUuidPK(editData.getId().toString()));
        if (ServiceStateEnum.INITED.equals(info.getState())) {
            throw new ServiceException(ServiceException.EPX_LOCALSERVICE_INITED);
        }
    }
    
    protected void initWorkButton() {
        super.initWorkButton();
        btnSave.setVisible(false);
        btnPrint.setVisible(false);
        btnPrintPreview.setVisible(false);
        chkMenuItemSubmitAndAddNew.setSelected(false);
    }
    
    protected IObjectValue createNewData() {
        LocalServiceInfo editData = new LocalServiceInfo();
        // Defaults for a new service: the login and API paths are relative to the service URL, the
        // language is zh_CN and the state is UNINIT.
        editData.setServiceURL("http://ip:port/easportal");
        editData.setLoginUrl("/openapi/login");
        editData.setApiUrl("/openapi/api");
        editData.setLanguage(IMLanguageEnum.zh_CN);
        editData.setState(ServiceStateEnum.UNINIT);
        editData.setIsScheduled(false);
        return editData;
    }
    
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
        List Ids = new ArrayList();
        Ids.add(editData.getId().toString());
        // Stops when the helper reports that pending changes were not saved or the user chose not
        // to go on.
        if (!uiHelper.modifySaveOrExit
                (actionSubmit,btnSubmit,actionSave,btnSave,isModifySave())) {
            return;
        }
        super.actionCancelCancel_actionPerformed(e);
        // After the parent action, an INITED record opens read-only in VIEW, while any other
        // state, including null, opens in EDIT.
        if (!(editData.getState()==null) && ServiceStateEnum.INITED.equals(editData.getState())) {
            setOprtState("VIEW");
        } else {
            setOprtState("EDIT");
        }
        setDataObject(editData);
        loadFields();
    }
    
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        List Ids = new ArrayList();
        Ids.add(editData.getId().toString());
        super.actionCancel_actionPerformed(e);
        // After the parent cancel, the form always returns to VIEW and reloads.
        setOprtState("VIEW");
        loadFields();
    }
    
    protected void setFieldsNull(AbstractObjectValue newData) {
        LocalServiceInfo editData = (LocalServiceInfo)newData;
        // A copy drops its number and account and returns to an unscheduled UNINIT state.
        editData.setNumber(null);
        editData.setIsScheduled(false);
        editData.setState(ServiceStateEnum.UNINIT);
        editData.setAccountId(null);
    }
    
    protected ICoreBase getBizInterface() throws Exception {
        return LocalServiceFactory.getRemoteInstance();
    }

}

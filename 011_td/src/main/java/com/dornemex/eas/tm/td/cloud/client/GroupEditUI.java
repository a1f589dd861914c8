/*
 * Edit form for a group record. On load it reads the parent group passed in the UI context under
 * "ParentNode" and presets the parent picker with it when the form is opened for a new record. It
 * also hides the save, copy, print, preview and cancel buttons. Before submit reaches the
 * inherited handler, the number and name fields are checked, and the call is aborted with a
 * warning if either is empty. New records are created as GroupInfo and handled through the remote
 * group service.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.GroupFactory;
import com.dornemex.eas.tm.td.cloud.GroupInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class GroupEditUI extends AbstractGroupEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(GroupEditUI.class);
    private GroupInfo parent = null;
    public GroupEditUI() throws Exception
    {
        super();
    }
    
    // 加载数据
    public void onLoad() throws Exception {
        // initContext must run before initControl, because initControl reads the parent field that
        // initContext fills.
        super.onLoad();
        initContext();
        initControl();
        initBtnStatus();
    }
    
    private void initBtnStatus() {
        btnSave.setVisible(false);
        btnCopy.setVisible(false);
        btnPrint.setVisible(false);
        btnPrintPreview.setVisible(false);
        btnCancel.setVisible(false);
        btnCancelCancel.setVisible(false);
    }

    // 初始化上下文
    private void initContext() {
       // This is null when the opener put no ParentNode in the context; a new record then gets a
       // null parent in the picker.
       parent = (GroupInfo) getUIContext().get("ParentNode"); 
      
    }

    private void initControl() 
    {
        // Only a new record gets the parent preset; in any other state prmtParent is left as it
        // is.
        if (OprtState.ADDNEW.equals(this.getOprtState())) {
            prmtParent.setValue(parent);
        }
    }
    
    protected void checkRequireFields()
    {
        StringBuffer sb = new StringBuffer();
        if (txtNumber.getText().isEmpty()) {
            sb.append(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "NUMBER"));
        }
        if (txtName.getText().isEmpty()) {
            sb.append(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "NAME"));
        }

        // If either check failed, the message is the failed labels in order followed by the
        // not-null text, and substring(1) then drops its first character.
        if (sb.length() > 0) {
            sb.append(EASResource.getString("com.dornemex.eas.tm.td.TDResource", "NOTNULL"));
            MsgBox.showWarning(sb.substring(1));
            // The abort stops the submit here, so the inherited submit in
            // actionSubmit_actionPerformed never runs while a required field is empty.
            SysUtil.abort();
        }

    }
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {
        checkRequireFields();
        super.actionSubmit_actionPerformed(e);
    }
    
    protected IObjectValue createNewData() {
        return new GroupInfo();
    }
    
    protected ICoreBase getBizInterface() throws Exception {
        return GroupFactory.getRemoteInstance();
    }

  
}

/*
 * Edit form for a free-marker record that keeps the number field read-only once the record is
 * scheduled and hides the save, print, print-preview, cancel and cancel-cancel buttons. New and
 * copied records both start unscheduled, so their number stays editable.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.common.comm.IMFreeMarkerFactory;
import com.dornemex.eas.tm.im.common.comm.IMFreeMarkerInfo;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class IMFreeMarkerEditUI extends AbstractIMFreeMarkerEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(IMFreeMarkerEditUI.class);
    
    /**
     * output class constructor
     */
    public IMFreeMarkerEditUI() throws Exception
    {
        super();
    }
    public void onLoad() throws Exception {
        super.onLoad();


    }
    
    public void loadFields() {
        super.loadFields();
        initComponents();
    }
    
    protected void initComponents() {
        // Number is editable only while the record is unscheduled; this runs after loadFields and
        // after the edit action, so the rule is applied on top of what those calls set.
        txtNumber.setEditable(!this.editData.isIsScheduled());
    }
    
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        super.actionEdit_actionPerformed(e);
        initComponents();
    }
    
    protected void initWorkButton() {
        super.initWorkButton();
        btnSave.setVisible(false);
        btnPrint.setVisible(false);
        btnPrintPreview.setVisible(false);
        btnCancelCancel.setVisible(false);
        btnCancel.setVisible(false);
        chkMenuItemSubmitAndAddNew.setSelected(false);
    }
    

    protected IObjectValue createNewData() {
        IMFreeMarkerInfo editData = new IMFreeMarkerInfo();
        // Starting unscheduled keeps the number editable on a new record.
        editData.setIsScheduled(false);
        return editData;
    }
    
    protected void setFieldsNull(AbstractObjectValue newData) {
        IMFreeMarkerInfo editData = (IMFreeMarkerInfo)newData;
        // For a copy, clears the number and resets the scheduled flag so the copy starts fresh.
        editData.setNumber(null);
        editData.setIsScheduled(false);
    }
    
    protected ICoreBase getBizInterface() throws Exception {
        return IMFreeMarkerFactory.getRemoteInstance();
    }

}

/*
 * List of local service records that opens LocalServiceEditUI and refuses to edit a record whose
 * server state is INITED. Cancel and cancel-cancel first require a selection and then refresh the
 * list; cancel-cancel also asks for confirmation and calls the prepared handler when one is
 * registered. The cancel, cancel-cancel and delete hooks each hand the selected rows of tblMain to
 * ListUIHelper.batchOperation, identified by key field and number.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.tm.im.common.comm.LocalServiceFactory;
import com.dornemex.eas.tm.im.common.comm.LocalServiceInfo;
import com.dornemex.eas.tm.im.common.comm.ServiceException;
import com.dornemex.eas.tm.im.common.comm.ServiceStateEnum;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.util.client.EASResource;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class LocalServiceListUI extends AbstractLocalServiceListUI
{
    private static final Logger logger = CoreUIObject.getLogger(LocalServiceListUI.class);
    
    private ListUIHelper uiHelper = null;


    /**
     * output class constructor
     */
    public LocalServiceListUI() throws Exception
    {
        super();
        uiHelper = new ListUIHelper(this);
    }

    protected String getEditUIName() {
        return LocalServiceEditUI.class.getName();
    }

    protected ICoreBase getBizInterface() throws Exception {
        return LocalServiceFactory.getRemoteInstance();
    }
    
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        checkBeforeEdit();
        super.actionEdit_actionPerformed(e);
    }
    
    protected void checkBeforeEdit() throws Exception {
        // A row must be selected before its key is read; the state check then uses the server copy
        // of that record.
        checkSelected();
        String id = getSelectedKeyValue();
        LocalServiceInfo info = LocalServiceFactory.getRemoteInstance().getLocalServiceInfo(new ObjectUuidPK(id));
        if (ServiceStateEnum.INITED.equals(info.getState())) {
            throw new ServiceException(ServiceException.EPX_LOCALSERVICE_INITED);
        }
    }

 
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        String cancelMsg ;
        cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
        // Nothing happens unless the user confirms; the handler call runs only when the action is
        // prepared, and cancelCancel and the refresh follow either way.
        if (confirmDialog(cancelMsg)) {
            if (UtilRequest.isPrepare("ActionCancelCancel", this)) {
                prepareCancelCancel(null).callHandler();
            }
            cancelCancel();
            refreshList();
        }
    }
    
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        super.actionCancel_actionPerformed(e);
        refreshList();
    }
    
    protected void cancel() throws Exception {
        // Each batch hook passes the operation name, the table, the key field name, the number
        // field and the same fixed code to the helper.
        uiHelper.batchOperation("cancel",tblMain,getKeyFieldName(),"number","67FC1D90");
    }
    
    protected void cancelCancel() throws Exception {
        uiHelper.batchOperation("cancelCancel",tblMain,getKeyFieldName(),"number","67FC1D90");
    }
    
    protected void Remove() throws Exception {
        uiHelper.batchOperation("delete",tblMain,getKeyFieldName(),"number","67FC1D90");
    }
    
    /**
     * List skips control-unit filtering and does not force ordering by ID.
     */
    protected boolean isIgnoreCUFilter() {
        return true;
    }
    
    protected boolean isOrderByIDForBill() {
        return false;
    }

}

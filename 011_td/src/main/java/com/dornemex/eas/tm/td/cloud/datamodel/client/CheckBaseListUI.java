/*
 * Shared list screen for check definitions, where each subclass picks the check type through
 * getCheckType and that type drives the delete check, the assign dialog and the view screens.
 * Editing stops for a selected row whose state cell holds 0. Deleting asks the remote check view
 * service whether the selected ids are already assigned and, if so, puts a warning in front of the
 * confirmation. The view actions open a check view list for the selected record in a frame or a
 * tab, matching the current window.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.base.uiframe.client.UINewFrame;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckViewFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import org.apache.log4j.Logger;

public abstract class CheckBaseListUI extends AbstractCheckBaseListUI
{
    private static final Logger logger =
        CoreUIObject.getLogger(CheckBaseListUI.class);
    /**
     * Column key of the state cell that checkStateEnableEdit reads from the row selected in
     * getDetailTable.
     */
    public static final String TBL_STATE = "state";
    
    public CheckBaseListUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception
    {
        super.onLoad();
    }
    
	/**
	 * Enables the cancel, un-cancel and assign actions and the business menu, and adds the company
	 * and item views as drop-down entries of the multidimensional view button, with their icons.
	 */
	protected void afterLoad() {
		this.btnAuditResult.setVisible(false);
		this.actionCancel.setEnabled(true);
		this.actionCancelCancel.setEnabled(true);

		this.actionCancel.setVisible(true);
		this.actionCancelCancel.setVisible(true);

		this.actionAssign.setEnabled(true);

		this.menuBiz.setEnabled(true);
		this.menuBiz.setVisible(true);

		this.btnMultidimensionalView.setIcon(EASResource.getIcon("imgTbtn_find"));
		
		this.btnMultidimensionalView.addAssistMenuItem(this.actionViewCompany).setIcon(EASResource.getIcon("imgTbtn_fromorganize"));
		this.btnMultidimensionalView.addAssistMenuItem(this.actionViewItem).setIcon(EASResource.getIcon("imgTbtn_seeorganize"));
		this.menuMultidimensionalView.setIcon(EASResource.getIcon("imgTbtn_find"));
		this.menuItemViewCompany.setIcon(EASResource.getIcon("imgTbtn_fromorganize"));
		this.menuItemViewItem.setIcon(EASResource.getIcon("imgTbtn_seeorganize"));
	}
	
    /**
     * Hides the trace up/down, audit result, multi-approve, next-person, workflow, copy-to and
     * create-to controls on the toolbar and in the menus.
     */
    protected void initBtnStatus(){
        btnTraceDown.setVisible(false);
        btnTraceUp.setVisible(false);
        btnAuditResult.setVisible(false);
        btnMultiapprove.setVisible(false);
		btnNextPerson.setVisible(false);
        btnWorkFlowG.setVisible(false);
        menuItemCreateTo.setVisible(false);
        menuWorkFlow.setVisible(false);
        menuItemTraceUp.setVisible(false);
    	menuItemTraceDown.setVisible(false);
    	menuItemCopyTo.setVisible(false); 
    	menuItemCreateTo.setVisible(false); 
    	btnCreateTo.setVisible(false);
    }
    
    /**
     * Requires a selected row; when its state value is 0 it shows the message that enabled items
     * cannot be edited, and SysUtil.abort stops the action before the edit screen opens.
     */
    protected void checkStateEnableEdit() throws Exception {
        checkSelected();
        IRow row =  KDTableUtil.getSelectedRow(getDetailTable());
        
        // The cell value is cast directly, so the state column must hold a BizEnumValueDTO.
        BizEnumValueDTO state = (BizEnumValueDTO) row.getCell(TBL_STATE).getValue();
        if(state.getInt() == 0) {
            MsgBox.showInfo("启用状态不能编辑");
            SysUtil.abort();
        }
    }
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        checkStateEnableEdit();
        super.actionEdit_actionPerformed(e);
    }
    
    /**
     * Returns true only if the user answers yes. Selected ids are matched on item.id for tax
     * declarations or on index.id for tax indexes. A match puts a note that assigned relations
     * exist in front of the standard delete confirmation. If the remote lookup fails, the error is
     * handled and the prompt falls back to the plain message.
     */
    protected boolean confirmRemove() {
        ArrayList ids = this.getSelectedIdValues();
        FilterInfo filter = new FilterInfo();
        
        if(getCheckType().equals(CheckTypeEnum.TAXDECLARE)){
            filter.getFilterItems().add(new FilterItemInfo("item.id", new HashSet(ids), CompareType.INCLUDE));
        } else if(getCheckType().equals(CheckTypeEnum.TAXINDEX)){
            filter.getFilterItems().add(new FilterItemInfo("index.id", new HashSet(ids), CompareType.INCLUDE));
        }
        boolean isExists = false;
        try {
            isExists = CheckViewFactory.getRemoteInstance().exists(filter);
        } catch (EASBizException e) {
            handleException(e);
        } catch (BOSException e) {
            handleException(e);
        }
        String confirmMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Delete");
        if(isExists){
            confirmMsg = "存在已分配的关系，" + confirmMsg;
        }        
        if (MsgBox.isYes(MsgBox.showConfirm2(this, confirmMsg))) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Opens the assignment screen as a modal dialog whose context holds only the check type.
     */
    public void actionAssign_actionPerformed(ActionEvent e) throws Exception {
        HashMap uiCtx = new HashMap();
        uiCtx.put("checkType", getCheckType());
        IUIFactory uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        IUIWindow assignDlg = uiFactory.create("com.dornemex.eas.tm.td.cloud.datamodel.client.CheckAssignUI", uiCtx);
        assignDlg.show();
    }
    
    protected abstract CheckTypeEnum getCheckType();
    
    /**
     * Table read by checkStateEnableEdit; a subclass can return another table if its selection
     * lives elsewhere.
     */
    protected KDTable getDetailTable(){
        return this.tblMain;
    }

    public void actionViewCompany_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        openCheckViewListUI(0);
    }

    public void actionViewItem_actionPerformed(ActionEvent e) throws Exception {
        openCheckViewListUI(1);
    }

    /**
     * viewType is 0 for the company view and 1 for the item view. The context carries the current
     * financial unit, the selected key and the check type. The screen opens as a frame when this
     * list sits in a UINewFrame and as a tab otherwise. Once it is shown, its afterLoad receives
     * the same context.
     */
    protected void openCheckViewListUI(int viewType) throws Exception {
        UIContext uiContext = new UIContext(this);
        uiContext.put("company", SysContext.getSysContext().getCurrentFIUnit());
        uiContext.put("billId", this.getSelectedKeyValue());
        uiContext.put("checkType", this.getCheckType());
        uiContext.put("viewType", viewType);
        String mode = this.getUIWindow() instanceof UINewFrame ? "com.dornemex.eas.base.uiframe.client.UINewFrameFactory": "com.dornemex.eas.base.uiframe.client.UINewTabFactory";
        IUIWindow uiWindow = UIFactory.createUIFactory(mode).create("com.dornemex.eas.tm.td.cloud.datamodel.client.CheckViewListUI", uiContext, null);
        uiWindow.show();
        
        CheckViewListUI view = (CheckViewListUI) uiWindow.getUIObject();
        view.afterLoad(uiContext);
    }
}

/*
 * Manages the list screen for combined-product rule settings: it gates add, edit, remove, cancel
 * and cancel-cancel behind permission checks and then hands the work to the remote
 * CombinRuleSettingFactory service or to the base list UI. ListUIHelper, built in the constructor,
 * does the permission checks, the batch delete and the default query filter. onLoad records the
 * current control unit id in currentCUID, and every action check reads it, so onLoad must run
 * before any action. getOrgPK picks the organization for an action: first the selected record's
 * CU, then the main org context, then the base class.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.CombinRuleStatusEnum;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import org.apache.log4j.Logger;

/**
 * 组合品规则执行ListUI
 *
 */
public class CombinRuleListUI extends AbstractCombinRuleListUI implements  IPermSupport4ListUI
{
    private static final Logger logger = CoreUIObject
            .getLogger(CombinRuleListUI.class);

    /**
     * Built from this UI in the constructor. It does the permission checks, the permitted-org
     * query filter and the batch delete.
     */
    private ListUIHelper uiHelper = null;

    /** 主CU */
    private String currentCUID;

    /**
     * output class constructor
     */
    public CombinRuleListUI() throws Exception
    {
        super();
        uiHelper = new ListUIHelper(this);
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.framework.client.ListUI#onload()
     */
    public void onLoad() throws Exception
    {
        // The base onLoad runs first, so the buttons exist before setButVisible hides them.
        // currentCUID is set last, and it is null until this line runs.
        super.onLoad();

        // 设置按钮是否可见
        setButVisible();
        //主CU
        currentCUID =SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    /**
     * 描述：设置按钮是否可见
     */
    private void setButVisible()
    {
        // Hides the framework buttons this screen does not use. Cancel and cancel-cancel are
        // explicitly made visible because they are this screen's status actions.
        btnLocate.setVisible(false);
        btnAttachment.setVisible(false);
        btnPrint.setVisible(false);
        btnPrintPreview.setVisible(false);
        btnCreateTo.setVisible(false);
        btnQueryScheme.setVisible(false);
        btnTraceUp.setVisible(false);
        btnTraceDown.setVisible(false);
        btnWorkFlowG.setVisible(false);
        btnWorkFlowList.setVisible(false);
        btnAuditResult.setVisible(false);
        btnCancelCancel.setVisible(true);
        btnCancel.setVisible(true);
        MenuItemAttachment.setVisible(false);
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCombinRuleListUI#storeFields()
     */
    public void storeFields()
    {
        super.storeFields();
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCombinRuleListUI#actionCancel_actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        // Selection is checked before the ids are read. The permission check runs before the
        // confirmation dialog, so the dialog only appears after it.
        checkSelected();
        ArrayList ids = this.getSelectedIdValues();
        int billCount = ids.size();
        //权限控制
        uiHelper.checkBaseDataPermission(currentCUID, ids);
        String ConfirmCancel = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
        String Msg_CancelError_all = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelError");
        if(confirmDialog(ConfirmCancel)){
            // setUnActive returns a list of entries. Each entry is treated as one error message
            // and goes on its own line in the detail text.
            ArrayList errorList =CombinRuleSettingFactory.getRemoteInstance().setUnActive(ids);

            if(errorList.size()>0){
                StringBuffer errorDetailMSG = new StringBuffer();
                for (int i=0;i<errorList.size();i++){
                    errorDetailMSG.append(errorList.get(i)).append("\n");
                }
                // The message gets the success and failure counts. For example, 5 selected with 2
                // errors passes "3" and "2".
                int errorCount = errorList.size();
                String Msg_CancelError = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource",
                        "Msg_CancelError", IMUtils.getLocale(), new Object[] {String.valueOf(billCount -errorCount),String.valueOf(errorCount)});
                MsgBox.showDetailAndOK(null,Msg_CancelError, errorDetailMSG.toString(),1);
            }else{
                String Msg_CancelSuccess = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource",
                        "Msg_CancelSuccess", IMUtils.getLocale());
                MsgBox.showInfo(Msg_CancelSuccess);
            }
            // The refresh happens only inside the confirmed branch, after either outcome, so the
            // table shows the new statuses. Declining the dialog leaves the table untouched.
            actionRefresh_actionPerformed(e);
        }
    }

    /* （非 Javadoc）
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCombinRuleListUI#actionCancelCancel_actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
        // Unlike cancel, this path asks for no confirmation: after the permission check, setActive
        // is called directly.
        checkSelected();
        ArrayList ids = this.getSelectedIdValues();
        int billCount = ids.size();
        //权限控制
        uiHelper.checkBaseDataPermission(currentCUID, ids);
        ArrayList errorList =CombinRuleSettingFactory.getRemoteInstance().setActive(ids);

        String Msg_CancelCancelError = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_CancelCancelError");


        if(errorList.size()>0){
            StringBuffer errorDetailMSG = new StringBuffer();
            for (int i=0;i<errorList.size();i++){
                errorDetailMSG.append(errorList.get(i)).append("\n");
            }
            // Uses the same arithmetic as cancel: selected count minus error count gives the
            // number that succeeded.
            int errorCount = errorList.size();
            String Msg_CancelError = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource",
                    "Msg_CancelCancelError", IMUtils.getLocale(), new Object[] {String.valueOf(billCount -errorCount),String.valueOf(errorCount)});
            MsgBox.showDetailAndOK(null,Msg_CancelError, errorDetailMSG.toString(),1);
        }else{
            String Msg_CancelSuccess = IMUtils.getString("com.dornemex.eas.tm.im.IMBizResource",
                    "Msg_CancelCancelSuccess", IMUtils.getLocale());
            MsgBox.showInfo(Msg_CancelSuccess);
        }
        actionRefresh_actionPerformed(e);
    }



    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCombinRuleListUI#actionAddNew_actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
        // The add permission for the current CU is checked before the base class opens the edit
        // UI.
        uiHelper.checkCanAddnew(currentCUID);
        super.actionAddNew_actionPerformed(e);
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCombinRuleListUI#actionEdit_actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        // The selected key is used twice: once for the permission check and once to fetch the
        // record's current status from the server.
        checkSelected();
        //权限控制
        uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
        //组合品状态必须为非执行中, 才可以编辑
        String id = getSelectedKeyValue();
        CombinRuleSettingInfo info = CombinRuleSettingFactory.getRemoteInstance().getCombinRuleSettingInfo(new ObjectUuidPK(id));
        // A USING status shows COMBIN_EDITERR and returns without calling super, so the editor
        // never opens for that record.
        if(CombinRuleStatusEnum.USING.equals(info.getStatus())){
            MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "COMBIN_EDITERR"));
            return;
        }
        super.actionEdit_actionPerformed(e);
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCombinRuleListUI#actionView_actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionView_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionView_actionPerformed(e);
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCombinRuleListUI#actionRemove_actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        // The delete permission is checked for all selected ids before the base remove runs.
        checkSelected();
        //权限控制
        uiHelper.checkCanRemove(currentCUID, getSelectedIdValues());
        super.actionRemove_actionPerformed(e);
    }


    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCombinRuleListUI#Remove()
     */
    protected void Remove() throws Exception
    {
        // Delegates deletion to the helper over tblMain, identifying rows by the key field and
        // reporting them by the "number" column.
        uiHelper.batchOperation("delete", tblMain, getKeyFieldName(), "number",
                "D4C58B67");
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCombinRuleListUI#tblMain_tableClicked(com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent)
     */
    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception
    {
        super.tblMain_tableClicked(e);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dornemex.eas.tm.im.common.uihelper.IListUI#getDetailTable()
     */
    protected KDTable getDetailTable()
    {
        return this.tblMain;
    }


    /*
     * (non-Javadoc)
     *
     * @see com.dornemex.eas.framework.client.ListUI#getEditUIModal()
     */
    protected String getEditUIModal()
    {
        return "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory";
    }


    /*
     * (non-Javadoc)
     *
     * @see com.dornemex.eas.framework.client.ListUI#getEditUIName()
     */
    protected String getEditUIName()
    {
        // The base list UI opens this editor for add, edit and view, using the dialog factory
        // returned by getEditUIModal.
        return CombinRuleEditUI.class.getName();
    }


    /*
     * (non-Javadoc)
     *
     * @see com.dornemex.eas.framework.client.ListUI#getBizInterface()
     */
    protected ICoreBase getBizInterface() throws Exception
    {
        return CombinRuleSettingFactory.getRemoteInstance();
    }

    /*
     * (non-Javadoc)
     *
     * @see com.dornemex.eas.tm.im.common.uihelper.IListUI#isIgnoreCUFilter()
     */
    protected boolean isIgnoreCUFilter()
    {
        return true;
    }

    /**
     * The control unit is the org type that getOrgPK looks up in the main org context.
     */
    protected OrgType getMainBizOrgType()
    {
      return OrgType.ControlUnit;
    }

    /**
     * 这个方法默认会返回当前登录组织，如果有选中行，将返回选中行所属的CU
     */
    protected IObjectPK getOrgPK(ItemAction itemAction)
    {
      // Resolution order: the selected record's CU, then the control unit in the main org context,
      // then the base class result.
      IObjectPK orgPK = null;

      // isSupportedBatchActions always returns true here, so only add-new actions skip the
      // selected-row lookup.
      if ((isSupportedBatchActions()) && (!(uiHelper.isAddNew(itemAction)))) {
        CombinRuleSettingInfo coreInfo = null;
        try {
          // An empty selection key, or a key that no longer exists on the server, skips the fetch
          // and falls through to the org context.
          if ((!(StringUtils.isEmpty(getSelectedKeyValue()))) && (getBizInterface().exists(new ObjectUuidPK(getSelectedKeyValue())))) {
            coreInfo = CombinRuleSettingFactory.getRemoteInstance().getCombinRuleSettingInfo(new ObjectUuidPK(getSelectedKeyValue()));
            if ((coreInfo != null) && (coreInfo.getCU() != null)) {
              orgPK = new ObjectUuidPK(coreInfo.getCU().getId().toString());
            }
          }
        }
        catch (Exception e) {
          // A failed lookup is reported through handUIException. orgPK stays null, so resolution
          // continues with the context.
          handUIException(e);
        }
        if (orgPK != null) {
          return orgPK;
        }
      }

      if ((getMainOrgContext() != null) && (getMainOrgContext().get(getMainBizOrgType()) != null)) {
        orgPK = new ObjectUuidPK(((OrgUnitInfo)getMainOrgContext().get(getMainBizOrgType())).getId().toString());
        return orgPK;
      }

      return super.getOrgPK(itemAction);
    }

    public boolean isSupportedBatchActions()
    {
      return true;
    }

    //没权限的业务数据不展示
    protected FilterInfo getDefaultFilterForQuery()
    {
      return uiHelper.getHasPermissionOrgFilterForQuery();
    }

    //屏蔽掉业务上不需要的菜单
    protected void initWorkButton()
    {
      // Runs the base setup and then initPermActions. initPermActions is empty here, and any
      // exception goes to handleException instead of propagating.
      super.initWorkButton();
      try
      {
        this.initPermActions();
      }
      catch (Exception e)
      {
        handleException(e);
      }
    }

    //注册组织属性
    public String getBizOrgProperty(OrgType orgType) throws BOSException,
      EASBizException
    {
      // Every org type maps to the "CU" property, matching getMainBizOrgType.
      return "CU";
    }

    //屏蔽业务上不需要的菜单
    public void initPermActions() throws BOSException, EASBizException
    {

    }

    public ICoreBase getPermInterface() throws Exception
    {
      return getBizInterface();
    }

    public void initPermMainOrgContext(String orgID) throws Exception
    {
      // Org-context initialization for permission support goes to the base UI's
      // initUIMainOrgContext.
      this.initUIMainOrgContext(orgID);
    }

}

/*
 * Manages the list screen for customer mailing records: it runs permission checks before add,
 * edit, remove, cancel and cancel-cancel, and handles template-based import and export. Status
 * changes and deletes go through ListUIHelper.batchOperation, and each is followed by a list
 * refresh. onLoad stores the current control unit id that every permission check reads, so it must
 * run before the actions. Export builds a filter from the selected ids, or from the main query
 * when nothing is selected, and passes it to DatataskCaller. getOrgPK resolves the organization
 * from the selected record's CU, then from the main org context, then from the base class.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.batchHandler.UtilRequest;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.tm.im.basedata.CustomerMailingFactory;
import com.dornemex.eas.tm.im.basedata.CustomerMailingInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 客户邮递方式ListUI
 *
 */
public class CustomerMailingListUI extends AbstractCustomerMailingListUI implements  IPermSupport4ListUI
{
    private static final Logger logger = CoreUIObject
            .getLogger(CustomerMailingListUI.class);
    /**
     * The column key whose cell value checkStateEnableEdit reads to decide whether a row may be
     * edited.
     */
    public static final String COL_STATUS = "status";
    private ListUIHelper uiHelper = null;

    /** 主CU */
    private String currentCUID;

    /**
     * output class constructor
     */
    public CustomerMailingListUI() throws Exception
    {
        super();
        uiHelper = new ListUIHelper(this);
    }

    // 支持快速过滤
    private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);

    /**
     * Each call sets mustQueryAtFirst on the single shared qfsi instance before returning it.
     */
    protected QuickFilteringSupportItems getQuickFilteringSupport()
    {
        qfsi.setMustQueryAtFirst(true);
        return qfsi;
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.framework.client.ListUI#onload()
     */
    public void onLoad() throws Exception
    {
        // The base onLoad runs first, so btnAuditResult exists before it is hidden. currentCUID is
        // null until the last line of this method.
        super.onLoad();
        btnAuditResult.setVisible(false);
        //屏蔽不需要的菜单
        initPermActions();

        //主CU
        currentCUID =SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCustomerMailingListUI#storeFields()
     */
    public void storeFields()
    {
        super.storeFields();
    }

    //汇总
    public String[] getMergeColumnKeys()
    {
        // A new array is returned on each call. The keys name the query columns that the list
        // merges.
        String[] ms = { "id", "number", "mailType", "currentNumber", "currentName", "status", "cu.name", "createTime"};
        return ms;
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCustomerMailingListUI#actionCancelCancel_actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception
    {
        // Permission is checked before the confirmation dialog. Declining the dialog changes
        // nothing and skips the refresh.
        checkSelected();
      //权限控制
        uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
        String confirmCancelCancel = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_CancelCancel");
        if (confirmDialog(confirmCancelCancel))
        {
            // When the framework reports the action as prepared, the prepared handler runs before
            // the helper's batch cancelCancel.
            if (UtilRequest.isPrepare("ActionCancelCancel",this))
            {
                prepareCancelCancel(null).callHandler();
            }
            cancelCancel();
            refreshList();
        }
    }
    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCustomerMailingListUI#actionCancel_actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();
      //权限控制
        uiHelper.checkBaseDataPermission(currentCUID, getSelectedIdValues());
        // The base cancel path ends in the overridden cancel(). The list is then refreshed so the
        // changed statuses show.
        super.actionCancel_actionPerformed(e);
        refreshList();
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCustomerMailingListUI#cancel()
     */
    protected void cancel() throws Exception
    {
        // Cancel, cancelCancel and Remove share one helper call and differ only in the operation
        // name. Rows are identified by the key field and reported by "number".
        uiHelper.batchOperation("cancel", tblMain, getKeyFieldName(), "number",
                "2BC97DC7");
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCustomerMailingListUI#cancelCancel()
     */
    protected void cancelCancel() throws Exception
    {
        uiHelper.batchOperation("cancelCancel", tblMain, getKeyFieldName(), "number",
                "2BC97DC7");
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCustomerMailingListUI#Remove()
     */
    protected void Remove() throws Exception
    {
        uiHelper.batchOperation("delete", tblMain, getKeyFieldName(), "number",
                "2BC97DC7");
    }

    /**
     * output actionImportData_actionPerformed method
     */
    public void actionImportData_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionImportData_actionPerformed(e);
    }

    protected ArrayList getImportParam()
    {
        DatataskParameter datataskParameter = new DatataskParameter();
        // The solution name selects the import template. It matches the name used by export.
        String solutionName = "customerMailing";// 在集成开发环境添加的模板的名字

        datataskParameter.solutionName = solutionName;

        ArrayList paramList = new ArrayList();
        paramList.add(datataskParameter);

        return paramList;
    }

    /**
     * output actionExportData_actionPerformed method
     */
    public void actionExportData_actionPerformed(ActionEvent e) throws Exception
    {
        ArrayList para = getExportParam();
        // An empty or null parameter list stops the export with a FrameWorkException before the
        // caller is built.
        if (para == null || para.size() <= 0) {
            throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
        }
        DatataskCaller task = new DatataskCaller();
        task.setParentComponent(this);
        task.setMainOrgContext(getMainOrgContext());
        task.invoke(para, 1);
    }

    protected ArrayList getExportParam()
    {
        DatataskParameter param = new DatataskParameter();
        param.solutionName = "customerMailing";// 在集成开发环境添加的模板的名字
        param.datataskMode = 1;
        param.alias = getResource("ExportExcelName"); // 设置导出文件名
        param.varList = new ArrayList();// 其它业务参数
        Hashtable hashtable = new Hashtable();
        // The HashSet drops duplicate selected ids before the INCLUDE filter is built.
        Set selectIds = new HashSet(this.getSelectedIdValues());
        try {
            // Selected rows limit the export to those ids. With no selection, the main query's
            // filter is used. With neither, no filter is put into the context.
            if (selectIds.size() > 0) {
                FilterInfo filter = new FilterInfo();
                filter.getFilterItems().add(
                        new FilterItemInfo("id", selectIds, CompareType.INCLUDE));
                hashtable.put("filter", filter);
            } else if (this.mainQuery != null) {
                hashtable.put("filter", this.mainQuery.getFilter());
            }
        } catch (Exception e) {

        }
        // The filter, if any, reaches the export task only through this context table, under the
        // key "filter".
        param.setContextParam(hashtable);
        ArrayList paramList = new ArrayList();
        paramList.add(param);
        return paramList;
    }

    protected String getEditUIName()
    {
        return "com.dornemex.eas.tm.im.basedata.client.CustomerMailingEditUI";
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return CustomerMailingFactory.getRemoteInstance();
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCustomerMailingListUI#actionEdit_actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        // Order: selection, then the edit permission for the selected key, then the status check.
        // Any of these can stop the action before the base edit runs.
        checkSelected();
        //权限控制
        uiHelper.checkCanEdit(currentCUID, getSelectedKeyValue());
        //状态为启用的，不允许修改
        checkStateEnableEdit();
        super.actionEdit_actionPerformed(e);
    }
    /**
     * 检查选中行状态，如果为启用不允许修改
     * @throws Exception
     */
    protected void checkStateEnableEdit() throws Exception {
        // Reads the status from the selected table row rather than from the server, so it reflects
        // the values last loaded into the list.
        checkSelected();
        IRow row = KDTableUtil.getSelectedRow(this.getDetailTable());
        BizEnumValueDTO state = (BizEnumValueDTO) row.getCell(COL_STATUS).getValue();
        // A status whose string value is "2" shows the ActiveNotEdit message and aborts.
        if(state.getString().equals("2")) {
            MsgBox.showInfo(getResource("ActiveNotEdit"));
            // SysUtil.abort ends the calling action, so super.actionEdit_actionPerformed is never
            // reached.
            SysUtil.abort();
        }
    }

    protected KDTable getDetailTable()
    {
        return tblMain;
    }

    /**
     * Every screen text lookup here uses the CustomerMailingResource bundle.
     */
    private String getResource(String key)
    {
        return EASResource.getString("com.dornemex.eas.tm.im.basedata.CustomerMailingResource", key);
    }

    protected OrgType getMainBizOrgType()
    {
      return OrgType.ControlUnit;
    }

    protected IObjectPK getOrgPK(ItemAction itemAction)
    {
      // Tries the selected record's CU first, then the control unit in the main org context, then
      // the base class result.
      IObjectPK orgPK = null;

      if ((isSupportedBatchActions()) && (!(uiHelper.isAddNew(itemAction)))) {
        CustomerMailingInfo coreInfo = null;
        try {
          // An empty key, or a record that no longer exists, skips the fetch.
          if ((!(StringUtils.isEmpty(getSelectedKeyValue()))) && (getBizInterface().exists(new ObjectUuidPK(getSelectedKeyValue())))) {
            coreInfo = CustomerMailingFactory.getRemoteInstance().getCustomerMailingInfo(new ObjectUuidPK(getSelectedKeyValue()));
            if ((coreInfo != null) && (coreInfo.getCU() != null)) {
              orgPK = new ObjectUuidPK(coreInfo.getCU().getId().toString());
            }
          }
        }
        catch (Exception e) {
          // A failed lookup is reported through handUIException and leaves orgPK null, so
          // resolution falls through to the org context.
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
      // Runs the base setup, then initPermActions, which is empty here. Exceptions from it are
      // routed to handleException.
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

    /* （非 Javadoc）
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCustomerMailingListUI#actionAddNew_actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
        // The add permission for the current CU is checked before the base class opens the editor.
        uiHelper.checkCanAddnew(currentCUID);
        super.actionAddNew_actionPerformed(e);
    }

    /* (non-Javadoc)
     * @see com.dornemex.eas.tm.im.basedata.client.AbstractCustomerMailingListUI#actionRemove_actionPerformed(java.awt.event.ActionEvent)
     */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        // The delete permission is checked for all selected ids before the base remove, which ends
        // in the overridden Remove().
        checkSelected();
        //权限控制
        uiHelper.checkCanRemove(currentCUID, getSelectedIdValues());
        super.actionRemove_actionPerformed(e);
    }

    //注册组织属性
    public String getBizOrgProperty(OrgType orgType) throws BOSException,
      EASBizException
    {
      // Every org type maps to the "CU" property, consistent with getMainBizOrgType.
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
      this.initUIMainOrgContext(orgID);
    }

    protected String getOnloadPermItemName() {
        // The permission item name the framework checks when the screen is loaded.
        return "bd_customerMailing_view";
    }


}

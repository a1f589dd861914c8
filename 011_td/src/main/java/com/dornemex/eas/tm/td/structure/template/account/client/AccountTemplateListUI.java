/*
 * Account-type tax template list screen. It gives its abstract parent the edit screen class, the
 * process (report) screen class and the ACCOUNT template type, and it checks toolbar actions
 * before they run. beforeActionPerformed takes the action name from the command, and for each
 * known action it checks in this order: a row is selected, the ListUIHelper allows the current
 * control unit to touch the selected rows, and the user holds the matching td_accounttemplate_
 * function permission. The helper and the control unit id are only set in onLoad, so these checks
 * depend on onLoad having run first. The remaining methods supply the organisation and service
 * context for IPermSupport4ListUI.
 */
package com.dornemex.eas.tm.td.structure.template.account.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.framework.DataBaseDException;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.td.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.td.structure.TaxTemplateTypeEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

/**
 * @description 台账模板列表界面
 *
 */
public class AccountTemplateListUI extends AbstractAccountTemplateListUI implements IPermSupport4ListUI{
    private static final Logger logger = CoreUIObject.getLogger(AccountTemplateListUI.class);
    public AccountTemplateListUI() throws Exception
    {
        super();
    }

    /**
     * Created in onLoad and null before that, so the edit, remove, cancel and un-cancel checks
     * need onLoad to have run.
     */
    private ListUIHelper uiHelper = null;
    /**
    * 当前控制单元ID
    */
    private String currentCUID;

    public void onLoad() throws Exception
    {
        super.onLoad();
        uiHelper = new ListUIHelper(this);
        // Stored as a string for the ListUIHelper checks, and only assigned here in onLoad.
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    @Override
    protected String getEditUIName() {
        return AccountTemplateEditUI.class.getName();
    }
    @Override
    protected String getProcessUIName() throws Exception{
    	return AccountTemplateRptUI.class.getName();
    }
    @Override
    protected TaxTemplateTypeEnum getTemplateType() {
        return TaxTemplateTypeEnum.ACCOUNT;
    }

    public void beforeActionPerformed(ActionEvent e) {
        try {
            // Commands without a '$' skip every check below and go straight to the parent handler.
            if (e.getActionCommand().contains("$")) {
                // Keeps the text after the first '$'. For example, "x$actionEdit" gives
                // "actionEdit", which the branches below match without regard to case.
                String actionName = e.getActionCommand().split("\\$")[1];
                if (actionName.equalsIgnoreCase("actionaddnew")) {
                	// Adding a new template needs no selection and no control-unit check, only the
                	// function permission.
                	this.checkPermission("td_accounttemplate_new");
                } else if (actionName.equalsIgnoreCase("actionedit") || actionName.equalsIgnoreCase("actionedithead")) {
                    this.checkSelected();
                    // Editing checks only the single selected key, while remove and the cancel
                    // actions below pass every selected id.
                    this.uiHelper.checkCanEdit(this.currentCUID, this.getSelectedKeyValue());
                    this.checkPermission("td_accounttemplate_update");
                } else if (actionName.equalsIgnoreCase("actionremove")) {
                    this.checkSelected();
                    this.uiHelper.checkCanRemove(this.currentCUID, this.getSelectedIdValues());
                    this.checkPermission("td_accounttemplate_delete");
                } else if (actionName.equalsIgnoreCase("actioncancel")) {
                    this.checkSelected();
                    this.uiHelper.checkBaseDataPermission(this.currentCUID, this.getSelectedIdValues());
                    this.checkPermission("td_accounttemplate_cancel");
                } else if (actionName.equalsIgnoreCase("actioncancelcancel")) {
                    this.checkSelected();
                    this.uiHelper.checkBaseDataPermission(this.currentCUID, this.getSelectedIdValues());
                    this.checkPermission("td_accounttemplate_cancelcancel");
                } else if (actionName.equalsIgnoreCase("actionsynch")) {
                	// Sync checks that a row is selected and checks the permission, but does no
                	// control-unit check.
                	this.checkSelected();
                    this.checkPermission("td_accounttemplate_sync");
                }
            }
        } catch (Exception exc) {
            // Any failure in the checks above lands here. Only a DataBaseDException gets an info
            // box at this point, while checkPermission shows its own warning before it aborts.
            if (exc instanceof DataBaseDException) {
            	MsgBox.showInfo(this, exc.getMessage());
            }
            SysUtil.abort();
        }
        // Reached after the branch above has finished, and also for commands that match no branch.
        super.beforeActionPerformed(e);
    }
    
	//检查操作权限
	private void checkPermission(String permItemName){
		// The permission is checked against the organisation unit and user of this screen. A
		// failed check shows the exception message as a warning and then calls abort().
		BOSUuid orgId = getOrgUnitInfo().getId();
		BOSUuid userId = getUserInfo().getId();
		try {
			PermissionFactory.getRemoteInstance().checkFunctionPermission(new ObjectUuidPK(userId),
				new ObjectUuidPK(orgId),permItemName);
		} catch (Exception e) { 
			MsgBox.showWarning(e.getMessage());
			abort();
		}
    }

    /**
     * 指定当前菜单所设定的关联BOS组织信息
     */
    @Override
    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        // Returns the same property name, "CU", for every organisation type.
        return "CU";
    }
    /**
     * 添加需要处理的权限控制按钮。<table border="0" width="90%"> <thead><tr><td>权限动作ID</td><td>权限动作名称</td>
     * <tr><td>Common.New</td><td>新增</td></tr> <tr><td>Common.Edit</td><td>编辑</td></tr> <tr><td>
     * Common.Remove</td><td>删除</td></tr> <tr><td>...</td><td>...</td></tr> </table>
     * @throws EASBizException
     * @throws BOSException
     */
    @Override
    public void initPermActions() throws BOSException, EASBizException {
    }
    /**
     * 获取上下文关联的权限服务类实例。
     *
     * @return
     * @throws Exception
     */
    @Override
    public ICoreBase getPermInterface() throws Exception {
        // Permission checks use the same business interface the list uses for its data.
        return getBizInterface();
    }
    /**
     * 初始化当前对象的关联组织上下文（权限上下文）
     */
    @Override
    public void initPermMainOrgContext(String orgID) throws Exception {
    	// Reuses the UI's own main-organisation setup as the permission context.
    	initUIMainOrgContext(orgID);
    }

    @Override
    public String getTemplateTypeName() {
        // Lower-case key for account templates, matching the suffix of the td_accounttemplate_
        // permission item names checked above.
        return "accounttemplate";
    }
}

/*
 * Base helper holding a form and giving it org-based permission checks that the edit and list
 * helpers inherit. The collection and edit checks load the affected records through the form's
 * permission interface, read each record's main business org through the property the form names
 * for its main type, and compare it with the caller's org. They then either show a message and
 * abort or hand the comparison to EntityControlTypeUtil or the permission service.
 * checkBaseDataPermission, checkCanEdit and checkCanRemove return at once for forms that are not
 * IPermSupport, while checkPermissionByBaseCU casts directly, so a failed cast lands in its catch
 * and yields false.
 */
package com.dornemex.eas.tm.td.common.uihelper;

import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.framework.util.EntityControlTypeUtil;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class UIHelper implements IUIHelper {

    /**
     * Private here; subclasses keep their own typed reference to the same form.
     */
    private CoreUI ui = null;

    public UIHelper(CoreUI ui) {
        this.ui = ui;
    }

    @Override
    public CoreUI getUi() {
        return null;
    }

    /**
     * 检查维度权限
     * 
     * @param currentCUID
     *            当前CU ID
     * @param ids
     *            ID集合
     * @throws Exception
     */
    public void checkBaseDataPermission(String currentCUID, ArrayList ids) throws Exception {
        if (!(ui instanceof IPermSupport)) {
            return;
        }
        boolean isNotCUEnable = false;
        IPermSupport uiSupport = ((IPermSupport) ui);
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // All given ids are loaded in one query; duplicates collapse in the HashSet, and ids with
        // no record are not checked.
        filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
        ev.setFilter(filter);
        ICoreBase iCoreBase = uiSupport.getPermInterface();
        CoreBaseCollection coll = iCoreBase.getCollection(ev);
        CoreBaseInfo coreInfo = null;
        String bizOrgId = null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < coll.size(); i++) {
            coreInfo = coll.get(i);
            // Each loaded record must have its org property set, since its id is read without a
            // null check.
            IObjectValue value = (IObjectValue) coreInfo.get(uiSupport.getBizOrgProperty(ui
                    .getMainType()));
            bizOrgId = value.get("id").toString();
            // Records owned by any org other than currentCUID are collected by number, each
            // prefixed with a comma.
            if (!currentCUID.equals(bizOrgId)) {
                sb.append(",").append((Object) coreInfo.get("number"));
                isNotCUEnable = true;
            }
        }
        if (isNotCUEnable == true) {
            String abortMessage = EASResource.getString("com.dornemex.eas.tm.td.TDResource",
                    "OPRFAIL");
            // substring(1) drops the leading comma, e.g. ",B001,B002" becomes "B001,B002" in the
            // message.
            String abortMessageLong = EASResource.getString(
                    "com.dornemex.eas.tm.td.TDResource",
                    "LocalOrgNotOpr",
                    new Object[] {
                        sb.toString()
                                .substring(1)
                    });
            MsgBox.showDetailAndOK(ui, abortMessage, abortMessageLong, 0);
            // Aborts after the dialog when even one record belongs to another org, so the calling
            // operation does not continue.
            SysUtil.abort();
        }
    }

    /**
     * 能否新增检查
     * 
     * @param currentCUID
     *            组织
     * @throws Exception
     */
    public void checkCanAddnew(String currentCUID) throws Exception {
        // Runs for any form, as it does not consult IPermSupport; the control type code is passed
        // through unchanged.
        EntityControlTypeUtil.checkCanAddnew("S3", currentCUID);
    }

    /**
     * 能否编辑检查
     * 
     * @param currentCUID
     *            组织
     * @param id
     *            ID
     * @throws Exception
     */
    public void checkCanEdit(String currentCUID, String id) throws Exception {
        if (!(ui instanceof IPermSupport)) {
            return;
        }
        IPermSupport uiSupport = ((IPermSupport) ui);

        ICoreBase iCoreBase = uiSupport.getPermInterface();
        // The record is loaded by id to find its owning org, which EntityControlTypeUtil then
        // compares with currentCUID.
        CoreBaseInfo info = iCoreBase.getValue(new ObjectUuidPK(id));
        IObjectValue value = (IObjectValue) info.get(uiSupport.getBizOrgProperty(ui.getMainType()));
        String cuid = value.get("id").toString();
        if (cuid != null) {
            EntityControlTypeUtil.checkCanEdit("S3", currentCUID, cuid);
        }
    }

    /**
     * 删除检查
     * 
     * @param orgId
     *            组织
     * @param ids
     *            ID集合
     * @throws Exception
     */
    public void checkCanRemove(String orgId, List ids) throws Exception {
        if (!(ui instanceof IPermSupport)) {
            return;
        }
        boolean isNotCUEnable = false;
        IPermSupport uiSupport = ((IPermSupport) ui);
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
        ev.setFilter(filter);
        ICoreBase iCoreBase = uiSupport.getPermInterface();
        CoreBaseCollection coll = iCoreBase.getCollection(ev);
        CoreBaseInfo coreInfo = null;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < coll.size(); i++) {
            coreInfo = coll.get(i);
            IObjectValue value = (IObjectValue) coreInfo.get(uiSupport.getBizOrgProperty(ui
                    .getMainType()));
            String cuid = value.get("id").toString();
            // Same flow as checkBaseDataPermission, comparing each record's org id with orgId.
            if (cuid != null && !orgId.equals(cuid)) {
                sb.append(",").append((Object) coreInfo.get("number"));
                isNotCUEnable = true;
            }
        }
        if (isNotCUEnable == true) {
            String abortMessage = EASResource.getString("com.dornemex.eas.tm.td.TDResource",
                    "OPRFAIL");
            String abortMessageLong = EASResource.getString(
                    "com.dornemex.eas.tm.td.TDResource",
                    "LocalOrgNotOpr",
                    new Object[] {
                        sb.toString()
                                .substring(1)
                    });
            MsgBox.showDetailAndOK(ui, abortMessage, abortMessageLong, 0);
            SysUtil.abort();
        }
    }

    /**
     * 编辑界面调用权限检查
     * 
     * @param currentCUID
     *            组织
     * @param billId
     *            单据ID
     * @throws Exception
     */
    public void checkPermissionByEditUI(String currentCUID, String billId) throws Exception {
        ArrayList<String> ids = new ArrayList<String>();
        // Wraps the single bill id so the edit form reuses the collection check.
        ids.add(billId);
        checkBaseDataPermission(currentCUID, ids);
    }

    /**
     * 普通界面注册权限校验
     * 
     * @param selectedIds
     *            选中ID
     * @param permissionItem
     *            权限项
     * @return
     * @throws Exception
     */
    public boolean checkPermissionByBaseCU(String selectedIds, String permissionItem)
            throws Exception {
        boolean hasPer = true;
        try {
            // Loads only id, name, number and the CU fields of the selected record.
            SelectorItemCollection sic = new SelectorItemCollection();
            sic.add(new SelectorItemInfo("id"));
            sic.add(new SelectorItemInfo("name"));
            sic.add(new SelectorItemInfo("number"));
            sic.add(new SelectorItemInfo("CU.id"));
            sic.add(new SelectorItemInfo("CU.name"));
            sic.add(new SelectorItemInfo("CU.number"));

            IPermSupport uiSupport = ((IPermSupport) ui);

            ICoreBase iCoreBase = uiSupport.getPermInterface();
            CoreBaseInfo info = iCoreBase.getValue(new ObjectUuidPK(selectedIds), sic);
            IObjectValue value = (IObjectValue) info
                    .get(uiSupport.getBizOrgProperty(ui.getMainType()));
            String cuid = value.get("id").toString();
            if (cuid != null) {
                UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
                // The current user's id and the record's org id become PKs for the
                // function-permission check on permissionItem; any exception it throws is caught
                // below.
                IObjectPK userPk = new ObjectUuidPK(BOSUuid.read(userInfo.getId().toString()));
                IObjectPK orgPk = new ObjectUuidPK(cuid);
                PermissionFactory.getRemoteInstance().checkFunctionPermission(userPk, orgPk,
                        permissionItem);
            }
        } catch (Exception e) {
            // Any exception here, from the cast, the load or the permission check, is shown by the
            // form and turns into false.
            hasPer = false;
            ui.handUIException(e);
        }
        return hasPer;
    }

    public boolean isAddNew(ItemAction action) {
        // True only when the action's recorded event has a non-empty command ending in AddNew,
        // e.g. "actionAddNew"; a null action or event gives false.
        if (action != null && action.getActionEvent() != null) {
            String actionCommand = action.getActionEvent().getActionCommand();
            if (!StringUtils.isEmpty(actionCommand) && actionCommand.endsWith("AddNew")) {
                return true;
            }
        }
        return false;
    }
}

/*
 * Gives list forms permission-aware behavior. bindPermission rewires a toolbar button to a
 * TDActionProxy while keeping its look. getHasPermissionOrgFilterForQuery builds the query filter
 * limiting rows to orgs the user is authorized for and caches that org list in authorizedMainOrgs,
 * which the getter and setter expose. The status checks stop an action on the selected row when
 * its enum column holds a blocked value, and batchOperation runs a remote batch operation on the
 * selected ids and reports results by bill number or row number, stopping through SysUtil.abort
 * after showing a message where needed.
 */
package com.dornemex.eas.tm.td.common.uihelper;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.IItemAction;
import com.dornemex.bos.util.EASResource;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitCollection;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.common.actionproxy.TDActionProxy;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractButton;
import javax.swing.Icon;

public class ListUIHelper extends UIHelper {

    /**
     * Typed copy of the superclass's form, needed for ListUI calls such as getMainQueryPK and
     * getSelectedIdValuesArrayList.
     */
    private ListUI ui = null;

    /**
     * 当前维度主业务组织有权限的业务组织Collection
     */
    private OrgUnitCollection authorizedMainOrgs = null;

    public ListUIHelper(ListUI ui) {

        super(ui);
        this.ui = ui;
    }

    /**
     * 验证按钮权限
     * 
     *  方法功能描述：验证按钮权限
     *   参数含义说明：
     *     @param button 需要验证的按钮对象
     *     @param target 控制类型
     *     @param serviceContext 标准调用上下文参数
     */
    public void bindPermission(AbstractButton button, IItemAction target, Map serviceContext) {
        // The proxy wraps target with the service context; text, icon, tooltip, mnemonic and
        // visibility are captured first because Swing's setAction reconfigures the button from the
        // action's properties.
        TDActionProxy actionProxy = new TDActionProxy(serviceContext, null, target);
        String text = button.getText();
        Icon icon = button.getIcon();
        String toolTip = button.getToolTipText();
        int mnemonic = button.getMnemonic();
        boolean isVisible = button.isVisible();
        ActionListener[] listeners = button.getActionListeners();
        // Existing listeners are removed so a click runs only the proxy and not the original
        // handlers as well.
        if (listeners != null && listeners.length > 0) {
            for (int i = 0; i < listeners.length; i++) {
                button.removeActionListener(listeners[i]);
            }
        }
        button.setAction(actionProxy);
        button.setText(text);
        button.setMnemonic(mnemonic);
        button.setVisible(isVisible);
        button.setIcon(icon);
        // KDWorkButton gets auto tooltip enabled before the saved tooltip is put back.
        if (button instanceof KDWorkButton) {
            ((KDWorkButton) button).setAutoToolTipText(true);
        }
        button.setToolTipText(toolTip);
    }

    /**
     * 得到当前维度主业务组织对象的过滤条件
     * 
     * @return
     */
    public FilterInfo getHasPermissionOrgFilterForQuery() {
        // Returns an empty filter, adding no restriction, when the UI lacks IPermSupport4ListUI.
        // Aborts the query when any step throws.
        FilterInfo filterInfo = new FilterInfo();
        if (!(ui instanceof IPermSupport4ListUI)) {
            return filterInfo;
        }
        try {
            IPermSupport4ListUI uiSupport = ((IPermSupport4ListUI) ui);

            // The authorized list is fetched once per helper and reused; setAuthorizedMainOrgs can
            // replace it, and setting it to null forces a new fetch on the next call.
            if (this.authorizedMainOrgs == null) {

                // Authorization is looked up against the list's main query PK.
                this.authorizedMainOrgs = this.getAuthOrgsByType(ui.getMainType(),
                        ui.getMainQueryPK());
            }

            Set keys = new HashSet();
            // Name of the property on each row that holds the main business org; the filter is
            // built on its id sub-field.
            String key = uiSupport.getBizOrgProperty(ui.getMainType());
            // With no authorized orgs, the query is aborted.
            if (this.authorizedMainOrgs != null && authorizedMainOrgs.size() > 0) {
                // index stays 0 unless the form's main org is found, e.g. with authorized orgs A,
                // B, C and main org B it becomes 1, while with main org D it stays 0 and A becomes
                // the default company.
                int index = 0;
                if (key != null) {                         

                    for (int i = 0; i < authorizedMainOrgs.size(); i++) {
                        // 默认选中当前组织为当前主组织
                        if (ui.getMainOrgInfo() != null
                                && authorizedMainOrgs.get(i).getId().toString().equals(
                                        ui.getMainOrgInfo().getId().toString())) {
                            index = i;
                        }

                        keys.add(authorizedMainOrgs.get(i).getId().toString());
                    }
                    filterInfo.getFilterItems().add(
                            new FilterItemInfo(key + ".id", keys, CompareType.INCLUDE));

                    // 当主维度为公司时，取当前组织为默认选中的公司
                    if (ui.getMainType().equals(OrgType.Company)) {
                        // Only when the main type is Company is the permission org context set,
                        // using the matched org or the first one.
                        uiSupport.initPermMainOrgContext(authorizedMainOrgs.get(index).getId()
                                .toString());
                    }
                } else {
                    // A null property name ends up in the catch below, which shows it through the
                    // form and aborts.
                    throw new IllegalArgumentException(
                            "getMainBizOrgType() should return a correct value.");
                }

            } else {
                SysUtil.abort();
            }
        } catch (Exception e) {
            // Exceptions thrown in the try block, such as the IllegalArgumentException above or a
            // remote failure, are shown by the form and then the query is aborted.
            ui.handUIException(e);
            SysUtil.abort();
        }
        return filterInfo;
    }

    /**
     * 检查状态字段能否进行编辑
     * 
     * @param table
     * @param colName
     * @param enable
     */
    public void checkStatusCanEdit(KDTable table, String colName, int enable) {
        // Blocks editing when the selected row's status column holds the value passed as enable.
        checkStatusOperation(table, colName, enable, "EnableNotAllowEdit");
    }

    /**
     * 检查状态字段能否进行删除
     * 
     * @param table
     * @param colName
     * @param disable
     */
    public void checkStatusCanRemove(KDTable table, String colName, int disable) {
        // Blocks removal when the selected row's status column holds the value passed as disable.
        checkStatusOperation(table, colName, disable, "EnableNotAllowRemove");
    }

    /**
     * 检查状态字段不满足条件时，抛错误提示信息
     * 
     * @param table
     * @param colName
     * @param status
     * @param msg
     */
    private void checkStatusOperation(KDTable table, String colName, int status, String msg) {
        // Only the selected row is checked, and the calls chain onto it without a null check, so a
        // row must be selected.
        IRow row = KDTableUtil.getSelectedRow(table);

        Object o = row.getCell(colName).getValue();
        // Non-enum or empty cells pass; an enum whose int equals status shows the resource message
        // named by msg and aborts.
        if (o != null && o instanceof BizEnumValueDTO) {

            BizEnumValueDTO dto = (BizEnumValueDTO) o;
            if (dto.getInt() == status) {
                String str = EASResource.getString("com.dornemex.eas.tm.td.TDResource", msg);
                MsgBox.showInfo(str);
                SysUtil.abort();
            }
        }
    }

    /**
     * 返回当前用户在给定查询公式上有权限的业务组织类型组织
     * 
     * @param orgType
     *            com.dornemex.eas.basedata.org.OrgType中定义的组织类型
     * @param queryPK
     *            查询公式
     * @return OrgUnitCollection 有权限的业务组织Collection
     * @throws EASBizException
     * @throws BOSException
     */
    protected OrgUnitCollection getAuthOrgsByType(OrgType orgType, IMetaDataPK queryPK)
            throws EASBizException, BOSException {
        // Protected so a subclass can supply the org list another way; here it delegates to the
        // remote TD facade with the query PK.
        return TDFacadeFactory.getRemoteInstance().getAuthOrgsByType(orgType, queryPK);
    }

    /**
     * @return the authorizedMainOrgs
     */
    public OrgUnitCollection getAuthorizedMainOrgs() {
        return authorizedMainOrgs;
    }

    /**
     * @param authorizedMainOrgs
     *            the authorizedMainOrgs to set
     */
    public void setAuthorizedMainOrgs(OrgUnitCollection authorizedMainOrgs) {
        this.authorizedMainOrgs = authorizedMainOrgs;
    }

    /**
     * 描述：批量删除，作废，反作废后，提示用户哪些编码的单据操作成功，哪些编码的单据操作失败
     * 
     */
    public void batchOperation(String opName, KDTable table, String pkColumnName,
            String numberColumnName, String billBosType) throws Exception {
        // 1：是否选择单据
        ui.checkSelected();

        // Resolved first so the localized operation name is ready for both the success and the
        // failure messages.
        String opNameStr = getBizMethodName(opName);
        // 2：取得要操作的记录信息
        ArrayList<String> idsAl = ui.getSelectedIdValuesArrayList();
        // The selection size is later used to compute how many bills succeeded.
        int numberbills = idsAl.size();

        // 3：获取页面选中单据的编码
        ListUiHelper listUiHelper = new ListUiHelper();
        // Maps each selected pk to its number column value; when that map is empty, row numbers
        // keyed by pk label the failures instead.
        Map hmCodes = listUiHelper.getSelectColumnValue(table, pkColumnName, numberColumnName);
        Map rowNumberMap = new HashMap();
        if (hmCodes.isEmpty()) {
            rowNumberMap = listUiHelper.getSelectRowNumberMap(table, pkColumnName);
        }
        // 4：批量操作后记录操作失败的单据的编码或行号及失败原因
        Map map = TDFacadeFactory.getRemoteInstance().batchOperation(billBosType, opName,
                idsAl.toArray(new String[idsAl.size()]));
        String codeMsg = TDUtils.getString("com.dornemex.eas.tm.td.TDBizResource", "Msg_ByNumber");
        String rowMsg = TDUtils.getString("com.dornemex.eas.tm.td.TDBizResource", "Msg_ByRowIndex");

        int errorNumbers = 0;
        StringBuffer errorString = new StringBuffer();
        // The result map holds ERROR_COUNT, and every other key is taken as a failed id whose
        // value is the reason; the loop is skipped when the count is the string "0".
        if (!"0".equals(map.get("ERROR_COUNT"))) {
            String id = null;
            for (Object key : map.keySet()) {
                if ("ERROR_COUNT".equals(key.toString())) {
                    // errorNumbers comes only from ERROR_COUNT, not from counting the failure
                    // entries.
                    errorNumbers = Integer.parseInt(map.get(key).toString());
                } else {
                    id = key.toString();
                    if (hmCodes.isEmpty()) {
                        errorString.append(MessageFormat.format(rowMsg, rowNumberMap.get(id)));
                    } else {
                        errorString.append(MessageFormat.format(codeMsg, hmCodes.get(id)));
                    }
                    // Each failure yields one line: the number or row label, a comma, the reason
                    // and a newline.
                    errorString.append("," + map.get(key).toString() + "\n");
                }
            }
        }

        // 5：有操作失败的单据时，提示成功和失败的笔数及失败明细
        if (errorNumbers > 0) {
            // Example: 10 selected with ERROR_COUNT 3 gives a message of 7 successes and 3
            // failures, with the per-bill lines as detail.
            String message = TDUtils.getString("com.dornemex.eas.tm.td.TDBizResource", "Msg_Error",
                    new Object[] { opNameStr, String.valueOf(numberbills - errorNumbers),
                            String.valueOf(errorNumbers) }, null);
            MsgBox.showDetailAndOK(null, message, errorString.toString(), 1);
        } else {// 6：全部操作成功时，提示操作成功
            String message = TDUtils.getString("com.dornemex.eas.tm.td.TDBizResource", "Msg_Success",
                    new Object[] { opNameStr }, null);
            MsgBox.showInfo(message);
        }
    }

    /**
     * Maps delete, cancel and cancelCancel to their resource keys; any other name, including null,
     * falls back to OPER_Default.
     */
    protected String getBizMethodName(String actionName) {
        String methodName = null;

        // 如果没有定义对应的资源，则使用默认名称
        Map tempMap = new HashMap();
        tempMap.put("delete", "OPER_Delete");
        tempMap.put("cancel", "OPER_Cancel");
        tempMap.put("cancelCancel", "OPER_CancelCancel");

        Object value = tempMap.get(actionName);
        if (value != null) {
            methodName = TDUtils.getString("com.dornemex.eas.tm.td.TDBizResource", (String) value);
        } else {
            methodName = TDUtils.getString("com.dornemex.eas.tm.td.TDBizResource", "OPER_Default");
        }
        return methodName;
    }
}

/*
 * Backs the edit form for a tax report item, wiring its report sheet, item dimension and parent
 * item pickers together. On load it creates the permission helper, records the current control
 * unit id and sets the picker filters. Each loadFields detaches the listeners, lets the base class
 * fill the controls, then reattaches the listeners and refreshes the filters and button states.
 * The listeners keep the parent item consistent: changing the sheet or the dimension clears the
 * parent and narrows its picker, and opening the parent picker with no sheet is refused. The edit,
 * cancel, remove and cancel-cancel actions check permission before delegating, and submit
 * validates the fields first.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.StatusEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum;
import com.dornemex.eas.tm.td.structure.TaxReportItemFactory;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.sql.Timestamp;

import org.apache.log4j.Logger;

public class TaxReportItemEditUI extends AbstractTaxReportItemEditUI implements IPermSupport4EditUI
{
    /**
     * Used only to log an encoding failure in checkRequiredFields.
     */
    private static final Logger logger = CoreUIObject.getLogger(TaxReportItemEditUI.class);
    /**
     * Resource bundle that supplies the field labels and suffixes for the warnings built in
     * checkRequiredFields.
     */
    private final static String TDRESOURCE = "com.dornemex.eas.tm.td.cloud.TDCloudResource";
    
    /**
     * Created in afterLoad; every permission check in the action handlers depends on onLoad having
     * run first.
     */
    private EditUIHelper uiHelper=null;
    /**
     * Read once at load time and passed with the item id to every permission check, so a later
     * change of the current control unit is not picked up here.
     */
    private String currentCUID;
    /**
     * The listener instances are kept so removeEventLisener can detach exactly the ones attached
     * earlier; they stay null until the first loadFields.
     */
    private DataChangeListener reportSheetChangeListener = null;
    private ItemListener itemDimensionChangeListener = null;
    private SelectorListener parentItemSelectorListener = null;

    public TaxReportItemEditUI() throws Exception
    {
        super();
    }
    
    public void onLoad() throws Exception {
        super.onLoad();
        // Runs after super.onLoad so the controls already exist when the filters are applied.
        afterLoad();
    }

    private void afterLoad() throws EASBizException, BOSException {
        uiHelper=new EditUIHelper(this);
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
        setF7Filter();
    }
    
    /**
     * Button states change only for a saved item (non-null id). In SAVE state all four actions are
     * enabled. Otherwise cancel is enabled only for Enable, and cancel-cancel, edit and remove
     * only for DisEnable. For a new item the buttons keep whatever state the base class gave them.
     */
    protected void initBtnStatus() {
        // Submit-and-add-new is unchecked on every refresh.
        chkMenuItemSubmitAndAddNew.setSelected(false);
        if (editData != null && editData.getId() != null) {
            if (StatusEnum.SAVE.equals(editData.getState())) {
                this.actionCancelCancel.setEnabled(true);
                this.actionCancel.setEnabled(true);
                this.actionEdit.setEnabled(true);
                this.actionRemove.setEnabled(true);
            } else {
                this.actionCancelCancel.setEnabled(StatusEnum.DisEnable.equals(editData.getState()));
                this.actionCancel.setEnabled(StatusEnum.Enable.equals(editData.getState()));
                this.actionEdit.setEnabled(StatusEnum.DisEnable.equals(editData.getState()));
                this.actionRemove.setEnabled(StatusEnum.DisEnable.equals(editData.getState()));
            }
        }
        //编辑状态下不能修改的属性
        if(OprtState.EDIT.equals(getOprtState())){
        	// The sheet and the dimension both feed the parent item filter, so locking them in
        	// EDIT state keeps the offered parents stable.
        	prmtReportSheet.setEnabled(false);
            comboItemDimension.setEnabled(false);
        }else{
        	prmtReportSheet.setEnabled(true);
            comboItemDimension.setEnabled(true);
        }
    }

    @Override
    public void loadFields() {
        // The listeners are detached while the base class sets the values; otherwise the sheet
        // handler would fire and clear the parent item just loaded.
        removeEventLisener();
        super.loadFields();
        addEventLisener();
        // The filters are rebuilt after loading because the parent filter reads the loaded sheet,
        // dimension and id.
        setF7Filter();
        initBtnStatus();
    }

    // 对事件重新初始化
    private void removeEventLisener() {
        // The null checks cover the first loadFields, when nothing has been attached yet.
        if (this.reportSheetChangeListener != null) {
            this.prmtReportSheet.removeDataChangeListener(this.reportSheetChangeListener);
        }
        if (this.itemDimensionChangeListener != null) {
            this.comboItemDimension.removeItemListener(this.itemDimensionChangeListener);
        }
        if (this.parentItemSelectorListener != null) {
            this.prmtParent.removeSelectorListener(this.parentItemSelectorListener);
        }
    }

    // 对事件重新初始化
    private void addEventLisener() {
        // A new instance is created on each call and stored, so the next removeEventLisener
        // detaches this one.
        reportSheetChangeListener = new DataChangeListener() {
            @Override
            public void dataChanged(DataChangeEvent e) {
                // Events whose old and new values TDCloudUtil.isEqual treats as equal are ignored,
                // so picking the same sheet again keeps the parent.
                if (TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())) {
                    return;
                }
                try {
                    reportSheet_dataChanged(e);
                } catch (Exception e1) {
                    // Exceptions are handed to handUIException instead of escaping from the
                    // listener callback.
                    handUIException(e1);
                }
            }
        };
        this.prmtReportSheet.addDataChangeListener(reportSheetChangeListener);
        itemDimensionChangeListener = new ItemListener() {

            @Override
            public void itemStateChanged(ItemEvent e) {
                // A Swing combo box fires DESELECTED for the old item and SELECTED for the new
                // one; the handler acts only on DESELECTED, so the parent is cleared once per
                // change.
                itemDimension_dataChanged(e);
            }
        };
        this.comboItemDimension.addItemListener(itemDimensionChangeListener);
        parentItemSelectorListener = new SelectorListener() {
            @Override
            public void willShow(SelectorEvent e) {
                // willShow runs before the parent picker opens, which lets parentItem_selector
                // refuse it.
                parentItem_selector(e);
            }
        };
        this.prmtParent.addSelectorListener(parentItemSelectorListener);
    }

    protected void reportSheet_dataChanged(DataChangeEvent e) throws EASBizException, BOSException {
        // The chosen parent may belong to the previous sheet, so it is cleared before the filter
        // is rebuilt for the new one.
        this.prmtParent.setValue(null);
        setParentReportItemF7Filter();
    }

    protected void itemDimension_dataChanged(ItemEvent e) {
        // 项目维度变更时,清空父项目
        if (e.getStateChange() == ItemEvent.DESELECTED) {
            this.prmtParent.setValue(null);
            setParentReportItemF7Filter();
        }
    }

    protected void parentItem_selector(SelectorEvent e) {
        //判断 报表是否空
        if (this.prmtReportSheet.getValue() == null) {
            // Focus moves to the missing sheet field before the message, and SysUtil.abort then
            // ends the handling, so no parent can be picked before a sheet.
            this.prmtReportSheet.requestFocus();
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "INPUTREPORTSHEET", SysContext.getSysContext().getLocale()));
            SysUtil.abort();
        }
    }

    /**
     * 报表 F7
     */
    protected void setReportSheetF7Filter() {
        // 报表
        EntityViewInfo view = new EntityViewInfo();
        // The only condition is state "2"; the sheet picker does not depend on any other field.
        FilterInfo filter = new FilterInfo();
        // 已启用的
        filter.getFilterItems().add(new FilterItemInfo("state", "2", CompareType.EQUALS));
        view.setFilter(filter);
        this.prmtReportSheet.setEntityViewInfo(view);
    }

    /**
     * 父项目 F7 过滤
     */
    protected void setParentReportItemF7Filter() {
        // 父项目
        EntityViewInfo view = new EntityViewInfo();
        // A condition is added only for the values that are present. With no sheet chosen the list
        // is not narrowed by sheet, only by dimension, the item's own id and state "2".
        FilterInfo filter = new FilterInfo();
        // 报表已经选
        TaxReportSheetInfo reportSheet = (TaxReportSheetInfo) this.prmtReportSheet.getValue();
        if (reportSheet != null) {
            filter.getFilterItems().add(new FilterItemInfo("reportSheet.id", reportSheet.getId().toString(), CompareType.EQUALS));
        }
        // 项目维度
        ReportItemDimensionEnum itemDimension = (ReportItemDimensionEnum) this.comboItemDimension.getSelectedItem();
        if (itemDimension != null) {
            filter.getFilterItems().add(new FilterItemInfo("itemDimension", itemDimension.getValue(), CompareType.EQUALS));
        }
        // 排除当前数据(可选)
        if (editData.getId() != null) {
            // Removes the item being edited from the candidates so it cannot be its own parent; a
            // new item has no id yet, so nothing is excluded.
            filter.getFilterItems().add(new FilterItemInfo("id", editData.getId().toString(), com.dornemex.bos.metadata.query.util.CompareType.NOTEQUALS));
        }
        // 状态:生效
        filter.getFilterItems().add(new FilterItemInfo("state", "2", CompareType.EQUALS));
        view.setFilter(filter);
        this.prmtParent.setEntityViewInfo(view);
    }

    /**
     * Editing is refused when the state is Enable or when the item is scheduled; the state check
     * runs first, and each case shows its own message and then calls SysUtil.abort.
     */
    protected void checkStateEnableEdit() throws Exception {
        // 已生效
        if (editData.getState().equals(StatusEnum.Enable)) {
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "ENABLENOEDIT", SysContext.getSysContext().getLocale()));
            SysUtil.abort();
        }
        //已立项
        if (editData.isIsScheduled()) {
            MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.structure.TaxStructureResource", "BASEDATA_EIDT_SCHEDULEDERROR", SysContext.getSysContext().getLocale()));
            SysUtil.abort();
        }
    }

    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        // The state check runs before the permission check, and both run before the base class
        // switches the form to editing.
        checkStateEnableEdit();
        // This needs editData to have an id, that is, a saved item.
        uiHelper.checkPermissionByEditUI(currentCUID,this.editData.getId().toString());
        super.actionEdit_actionPerformed(e);
        
    }
    
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        uiHelper.checkPermissionByEditUI(currentCUID,this.editData.getId().toString());
        super.actionCancel_actionPerformed(e);
        
    }
    
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
        uiHelper.checkPermissionByEditUI(currentCUID,this.editData.getId().toString());
        super.actionRemove_actionPerformed(e);
        
    }
    
    /**
     * Labels for the empty number, name and sheet fields are joined into one warning with the
     * NOTNULL suffix, shown from its second character. The description is measured in UTF-8 bytes,
     * not characters: 400 CJK characters take 1200 bytes and exceed the 1024 limit. If encoding
     * fails, the error is only logged and the length check is skipped.
     */
    private void checkRequiredFields() {
        StringBuffer sb = new StringBuffer();
        if (this.txtNumber.getText().isEmpty()) {
            sb.append(EASResource.getString(TDRESOURCE, "NUMBER"));
        }
        if (this.txtName.getText().isEmpty()) {
            sb.append(EASResource.getString(TDRESOURCE, "NAME"));
        }
        if (this.prmtReportSheet.getValue()==null) {
            sb.append(EASResource.getString(TDRESOURCE, "REPORTSHEET"));
        }
        if (sb.length()>0) {
            sb.append(EASResource.getString(TDRESOURCE, "NOTNULL"));
            MsgBox.showWarning(sb.substring(1));
            SysUtil.abort();
        }
        try {
            if(this.txtDescription.getText().getBytes("utf8").length>1024){
                sb.append(EASResource.getString(TDRESOURCE, "DESCRIPTION"));
            }
        } catch (Exception e) {
            logger.error(e);
        }
        if (sb.length()>0) {
            sb.append(EASResource.getString(TDRESOURCE, "OVER_LENGTH"));
            MsgBox.showWarning(sb.substring(1));
            SysUtil.abort();
        }
    }
    
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
        // Validation runs before the base submit, so an aborted check never reaches the server.
        checkRequiredFields();
        super.actionSubmit_actionPerformed(e);
    }

    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
        uiHelper.checkPermissionByEditUI(currentCUID,this.editData.getId().toString());
        super.actionCancelCancel_actionPerformed(e);
        
    }

    // F7 Filter
    private void setF7Filter() {
        // The sheet filter is set first, then the parent filter, which reads the current sheet
        // value.
        setReportSheetF7Filter();
        setParentReportItemF7Filter();
    }
    
    /**
     * UI设置，隐藏保存按钮
     */    
    @Override
    protected void initWorkButton() {
    	super.initWorkButton();
        // Save is hidden in both the toolbar and the menu, which leaves submit as the visible way
        // to store an item.
        this.btnSave.setVisible(false);
        this.menuItemSave.setVisible(false);
    }
    
    @Override
    protected void setFieldsNull(AbstractObjectValue newData) {
        TaxReportItemInfo editData = (TaxReportItemInfo) newData;
        editData.setNumber(editData.getNumber() + "Copy");
        editData.setName(editData.getName() + "Copy");
        editData.setState(StatusEnum.SAVE);
        // 控制单元等于当前登录人的控制单元
        editData.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
        editData.setCreator(SysContext.getSysContext().getCurrentUserInfo());
        editData.setCreateTime(new Timestamp(System.currentTimeMillis()));
        editData.setLastUpdateUser(null);
        editData.setLastUpdateTime(null);
    }

    protected IObjectValue createNewData() {
        // New items start in SAVE state, which is the state where initBtnStatus enables every
        // action once the item is saved.
        TaxReportItemInfo editData = new TaxReportItemInfo();
        // 设置默认状态-新增
        editData.setState(StatusEnum.SAVE);
        return editData;
    }
    
    protected ICoreBase getBizInterface() throws Exception {
        return TaxReportItemFactory.getRemoteInstance();
    }
    
 // 设置权限操作主体
    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        // Permission is judged by the item's CU property, the same field setFieldsNull fills with
        // the current control unit.
        return "CU";
    }
    
    public ICoreBase getPermInterface() throws Exception {
        // Permission checks use the same remote interface as the business actions.
        return this.getBizInterface();
    }
    
    public String getPermItem(String status) {
        return null;
    }
    
    public KDBizPromptBox getPermMainBizOrg() {
        return null;
    }
    
    public IObjectValue getValueObject() {
        // Hands the form's current item to the permission support.
        return this.editData;
    }

}

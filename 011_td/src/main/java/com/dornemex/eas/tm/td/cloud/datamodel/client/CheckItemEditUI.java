/*
 * Backs the edit form for a check item: it fills the controls from the record, validates them,
 * rejects duplicate numbers through the remote CheckItemFactory service, saves or submits, then
 * reloads the form. loadFields detaches the operate-symbol listener, loads the controls, maps the
 * stored check result onto one of two buttons, and recomputes button state from the enable state
 * and operation state before reattaching the listener. The range field can be edited only while
 * the operator is EQUAL or UNEQUAL. Permission checks go through EditUIHelper with the control
 * unit id that loadFields records. A modal filter dialog edits the stored if-clause.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.rpt.client.FormulaPickerUI;
import com.dornemex.eas.fi.rpt.client.IFormulaPickerListener;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.DiffTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.OperateSymbolEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.RiskLevelEnum;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class CheckItemEditUI extends AbstractCheckItemEditUI implements IFormulaPickerListener, IPermSupport4EditUI{
	private static final Logger logger = CoreUIObject.getLogger(CheckItemEditUI.class);
    private static final String TDRESOURCE = "com.dornemex.eas.tm.td.cloud.TDCloudResource";
    /**
     * Bound to this form in the constructor; it runs the permission checks and supplies the first
     * candidate in getOrgPK.
     */
    private EditUIHelper uiHelper=null;
    /**
     * Set on every loadFields call and null before the first one, so the permission checks in the
     * action handlers depend on the form having loaded.
     */
    private String currentCUID;
    /**
     * Created once and then reused, so removeEventLisener can detach the same instance that
     * addEventLisener attached.
     */
    private ItemListener operateSymbolListener = null;
    public CheckItemEditUI() throws Exception
    {
        super();
        uiHelper = new EditUIHelper(this);
    }
    
    public void onLoad() throws Exception {
		// afterLoad configures the range and item-type controls first; reInitBtnStatus then runs
		// after initBtnStatus so its settings win.
		super.onLoad();
		afterLoad();
		initBtnStatus();
		reInitBtnStatus();
    }
    
    /** 初始化按钮状态 */
    private void reInitBtnStatus() {
        btnFilter.setEnabled(true);
        chkMenuItemSubmitAndAddNew.setSelected(false);

        btnCancel.setVisible(true);
        btnCancelCancel.setVisible(true);

        // isLight is true only for DISABLE; a null state counts as not disabled. Remove and
        // cancel-cancel follow isLight, and cancel takes the opposite value.
        EnableStateEnum status = this.editData.getState();
        boolean isLight = false;
        if (EnableStateEnum.DISABLE.equals(status))
        {
            isLight = true;
        }

        actionRemove.setEnabled(isLight);

        actionCancel.setEnabled(!isLight);
        actionCancelCancel.setEnabled(isLight);

        // The operation state then overrides these settings. ADDNEW allows only save. VIEW allows
        // edit only for disabled items, so an enabled item in VIEW has edit and save off and only
        // cancel on.
        if (getOprtState().equals(OprtState.ADDNEW))
        {
            actionCancel.setEnabled(false);
            actionCancelCancel.setEnabled(false);
            actionEdit.setEnabled(false);
            actionSave.setEnabled(true);
            actionRemove.setEnabled(false);
            actionCopy.setEnabled(false);
        }
        else
        {
            if (getOprtState().equals(OprtState.EDIT))
            {
                actionEdit.setEnabled(false);
                actionSave.setEnabled(true);
                actionCopy.setEnabled(true);
            }
            else
            {
                if (getOprtState().equals(OprtState.VIEW))
                {
                    actionEdit.setEnabled(isLight);
                    actionSave.setEnabled(false);
                }
            }
        }
    }
    @Override
    protected void afterLoad() {
    	super.afterLoad();
    	// The range accepts up to 8 decimal places and no negative values.
    	txtRange.setPrecision(8);
    	txtRange.setNegatived(false);
    	EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Limits the item-type prompt to rows whose state equals 1.
        filter.getFilterItems().add(new FilterItemInfo("state",1,CompareType.EQUALS));
        view.setFilter(filter);
    	prmtItemType.setEntityViewInfo(view);
    }
    
    protected void setFieldsNull(AbstractObjectValue newData)
    {
        CheckItemInfo editData = (CheckItemInfo) newData;

        // Appends "Copy" to the number and the name, for example "C001" becomes "C001Copy". A null
        // value becomes "nullCopy" through string concatenation.
        editData.setNumber(editData.getNumber() + "Copy");
        editData.setName(editData.getName() + "Copy");
    }
    
    public void loadFields() {
    	// Detached so that super.loadFields can set the operator combo without firing
    	// operateSymbol_dataChanged, which would reset the range to zero.
    	removeEventLisener();
    	super.loadFields();
    	currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    	txtRange.setValue(editData.getRange());
    	if(this.editData.getCheckResult()!=null){
    			// Value 1 selects the forbid-submit button and 2 selects show-error; any other
    			// value leaves both buttons as they were.
    			int b = this.editData.getCheckResult().getValue();
    			switch (b) {
				case 1:
					this.btnForbidSub.setSelected(true);
					break;
				case 2:
					this.btnShowError.setSelected(true);
					break;
				default:
					break;
    			}
    		
    	}else{
    		// A record without a check result defaults to forbid-submit with UNCONFIRM, the same
    		// pairing that createNewData and the save handlers use.
    		this.btnForbidSub.setSelected(true);
    		editData.setCheckResult(CheckResultTypeEnum.UNCONFIRM);
    	}
    	// storeFields writes the control values back into editData before initOldData receives it.
    	storeFields();
    	initOldData(editData);
    	reInitBtnStatus();
    	initComponents();
    	addEventLisener();
    }
    
    
    private void addEventLisener(){
    	// Created lazily here; later calls reuse the instance so the same object can be removed
    	// again.
    	if(operateSymbolListener == null){
    		operateSymbolListener = new ItemListener() {
    			
				@Override
				public void itemStateChanged(ItemEvent e) {
					operateSymbol_dataChanged(e);
				}
			};
    	}
    	this.comboOperateSymbol.addItemListener(operateSymbolListener);
    }
    private void removeEventLisener(){
    	if(operateSymbolListener != null){
    		this.comboOperateSymbol.removeItemListener(operateSymbolListener);
    	}
    }
    
    protected void operateSymbol_dataChanged(ItemEvent e){
    	// The value 2 is ItemEvent.DESELECTED, so the handler runs once per selection change
    	// instead of also on the SELECTED event.
    	if(e.getStateChange() == 2 ){
    		if(!OperateSymbolEnum.EQUAL.equals((OperateSymbolEnum)this.comboOperateSymbol.getSelectedItem()) && !OperateSymbolEnum.UNEQUAL.equals((OperateSymbolEnum)this.comboOperateSymbol.getSelectedItem())){
    			// Switching to any operator other than EQUAL or UNEQUAL clears the range to zero,
    			// because the range is then disabled.
    			this.txtRange.setValue(BigDecimal.ZERO);
    		}
    		initComponents();
    	}
    }
    
    protected void initComponents(){
		// A null selection also disables the range, because neither equals check matches null.
		this.txtRange.setEnabled(OperateSymbolEnum.EQUAL.equals((OperateSymbolEnum)this.comboOperateSymbol.getSelectedItem()) || OperateSymbolEnum.UNEQUAL.equals((OperateSymbolEnum)this.comboOperateSymbol.getSelectedItem()));
    }
    
    @Override
    protected IObjectValue createNewData() {
    	// These defaults match loadFields: UNCONFIRM pairs with the forbid-submit button, and a
    	// zero range is valid for the default EQUAL operator.
    	CheckItemInfo checkItemInfo = new CheckItemInfo();
    	checkItemInfo.setOperateSymbol(OperateSymbolEnum.EQUAL);
    	checkItemInfo.setRangeType(DiffTypeEnum.STANDARDVALUE);
    	checkItemInfo.setRange(BigDecimal.ZERO);
    	checkItemInfo.setRiskLevel(RiskLevelEnum.Level3);
    	checkItemInfo.setCheckResult(CheckResultTypeEnum.UNCONFIRM);
        return checkItemInfo;
    }
    @Override
    protected ICoreBase getBizInterface() throws Exception {
		return CheckItemFactory.getRemoteInstance();
	}
    /**
     * 检查必填字段及字段长度
     */
    private void checkRequiredFields()
    {
        // Each missing field adds a label that starts with a separator, and substring(1) drops the
        // first one. For example, when only the item type is missing, the buffer holds "、事项类型" and
        // the warning shows "事项类型" followed by the not-null text.
        StringBuffer sb = new StringBuffer();
        if (this.txtNumber.getText().isEmpty())
        {
            sb.append(EASResource.getString(TDRESOURCE, "NUMBER"));
        }
        if (this.txtName.getText().isEmpty())
        {
            sb.append(EASResource.getString(TDRESOURCE, "NAME"));
        }
        if (this.prmtTaxType.getValue() == null)
        {
        	sb.append(EASResource.getString(TDRESOURCE, "TAXTYPE"));
        }

        if (this.txtLFormula.getText().isEmpty()){
        	sb.append(EASResource.getString(TDRESOURCE, "LFORMULA"));
        }
        
        if (this.txtRFormula.getText().isEmpty()){
        	sb.append(EASResource.getString(TDRESOURCE, "RFORMULA"));
        }
        
        if (this.prmtItemType.getValue() == null)
        {
            sb.append("、事项类型");
        }
        
        if (sb.length() > 0)
        {
            sb.append(EASResource.getString(TDRESOURCE, "NOTNULL"));
            MsgBox.showWarning(sb.substring(1));
            // abort ends the action here, so the length checks below always start with an empty
            // buffer.
            SysUtil.abort();
        }
        try
        {
            // The limits count UTF-8 bytes, not characters: 1024 for the description, 500 for the
            // prompt and 255 for each formula. A formula of 86 CJK characters takes 258 bytes at 3
            // bytes each and fails the check.
            if (this.txtDescription.getText().getBytes("utf8").length > 1024){
            	sb.append(EASResource.getString(TDRESOURCE, "DESCRIPTION"));
            }
            
            if(this.txtPrompt.getText().getBytes("utf8").length > 500){
            	sb.append(EASResource.getString(TDRESOURCE, "PROMPT"));
            }
            
            if(this.txtLFormula.getText().getBytes("utf8").length > 255){
        		sb.append(EASResource.getString(TDRESOURCE, "LFORMULA"));
        	}
            if(this.txtRFormula.getText().getBytes("utf8").length > 255){
        		sb.append(EASResource.getString(TDRESOURCE, "RFORMULA"));
        	}
            
        }
        catch (Exception e)
        {
            // A failure here is only logged; the check below still reports any labels appended
            // before it.
            logger.error(e);
        }
        if (sb.length() > 0)
        {
            sb.append(EASResource.getString(TDRESOURCE, "OVER_LENGTH"));
            MsgBox.showWarning(sb.substring(1));
            SysUtil.abort();
        }
    }

    /**
     * This form has no detail table, so both detail hooks return null.
     */
    protected IObjectValue createNewDetailData(KDTable table) {
		return null;
	}
	protected KDTable getDetailTable() {
		return null;
	}
    public void actionSave_actionPerformed(ActionEvent e) throws Exception {
        checkRequiredFields();
        // The record takes its check result from whichever button is selected; if neither is
        // selected, the existing value stays.
        if(this.btnForbidSub.isSelected()){
        	editData.setCheckResult(CheckResultTypeEnum.UNCONFIRM);
        }
        if(this.btnShowError.isSelected()){
        	editData.setCheckResult(CheckResultTypeEnum.SHOWERROR);
        }
        editData.setNumber(this.txtNumber.getText());
        // The duplicate check uses the typed number; a false result means the number is taken, and
        // the save is aborted before the record is written.
        boolean checkNumber = CheckItemFactory.getRemoteInstance().checkNumberDup(null, editData);
        if(!checkNumber){
        	MsgBox.showInfo(EASResource.getString(TDRESOURCE, "Number_Not_Repeat", new String[]{editData.getNumber()}));
        	SysUtil.abort();
        }
        super.actionSave_actionPerformed(e);
        // After saving an existing record, the form goes to VIEW if the item is enabled and to
        // EDIT otherwise. setDataObject and loadFields then refresh the controls and buttons.
        if (!getOprtState().equals(OprtState.ADDNEW))
        {
        	if(editData.getState()!=null && EnableStateEnum.ENABLE.equals(editData.getState())){
        		setOprtState(OprtState.VIEW);
        	}else{
        		setOprtState(OprtState.EDIT);
        	}
        }
        setDataObject(editData);
		loadFields();
    }
	
	public void actionLFormula_actionPerformed(ActionEvent e) throws Exception {
		openFormula(true,false);
	}
	public void actionRFormula_actionPerformed(ActionEvent e) throws Exception {
		openFormula(false,false);
	}
	@Override
	public void actionSetFilter_actionPerformed(ActionEvent e) throws Exception {
		// The permission check runs only for records that have been saved; new records skip it.
		if (editData.getId() != null) {
			String billId = editData.getId().toString();
			ArrayList<String> ids = new ArrayList<String>();
			ids.add(billId);
			uiHelper.checkBaseDataPermission(currentCUID, ids);
		}
		
        Map uiContext = new UIContext();
        FilterInfo filterInfo = new FilterInfo();
        if ((editData != null) && (editData.getIfClause() != null))
        {
            // The stored if-clause string is parsed back into a FilterInfo to seed the dialog;
            // without one, the dialog starts from an empty filter.
            filterInfo = new FilterInfo(editData.getIfClause());
        }

        uiContext.put("filterInfo", filterInfo);
        IUIWindow uiWindow = null;

        uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create("com.dornemex.eas.tm.td.cloud.datamodel.client.CheckItemFilterUI", uiContext);

        // The dialog is created through the model-dialog factory, and its result is read right
        // after show returns.
        CheckItemFilterUI filterPanel = (CheckItemFilterUI) uiWindow.getUIObject();
        uiWindow.show();
        
        if (!filterPanel.isCancel())
        {
            // The clause is stored only when the user confirms, serialized with toString;
            // cancelling leaves the existing clause unchanged.
            editData.setIfClause(filterPanel.getFilterInfo().toString());
        }
	} 
 
	@Override
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = super.getSelectors();
		// These two properties are added so that the if-clause used by the filter dialog and the
		// check result read in loadFields are loaded with the record.
		sic.add(new SelectorItemInfo("ifClause"));
		sic.add(new SelectorItemInfo("checkResult"));
		return sic;
	}
	public void pickerReturnee(FormulaPickerUI picker, String formulaLine,boolean isOk) {
		// The isLeft flag picks the target field, and the returned text is appended to the
		// existing formula, not swapped in. A result with isOk false changes nothing.
		if(isOk && isLeft){
			txtLFormula.setText(txtLFormula.getText()+formulaLine);
		}else if(isOk && !isLeft){
			txtRFormula.setText(txtRFormula.getText()+formulaLine);
		}
	}
	protected CheckTypeEnum getCheckType() {
		return CheckTypeEnum.TAXDECLARE;
	}
	
	 public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		if(this.btnForbidSub.isSelected()){
			editData.setCheckResult(CheckResultTypeEnum.UNCONFIRM);
		}
		if(this.btnShowError.isSelected()){
			editData.setCheckResult(CheckResultTypeEnum.SHOWERROR);
		}
		editData.setNumber(this.txtNumber.getText());
        boolean checkNumber = CheckItemFactory.getRemoteInstance().checkNumberDup(null, editData);
        if(!checkNumber){
        	MsgBox.showInfo(EASResource.getString(TDRESOURCE, "Number_Not_Repeat", new String[]{editData.getNumber()}));
        	SysUtil.abort();
        }
		super.actionSubmit_actionPerformed(e);
		// After a submit the form always returns to EDIT, whatever the enable state.
		setOprtState(OprtState.EDIT);
		setDataObject(editData);
		loadFields();
	 }	
	 public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        // Needs a saved record, since the id is dereferenced; the permission check runs before the
        // form switches to edit mode.
        uiHelper.checkCanEdit(currentCUID, editData.getId().toString());
		super.actionEdit_actionPerformed(e);
		loadFields();
	}
	 @Override
	 public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(currentCUID);	    
		super.actionAddNew_actionPerformed(e);
	 }
	 @Override
	 public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		List ids = new ArrayList();
		ids.add(editData.getId().toString());
		uiHelper.checkCanRemove(currentCUID, ids);

		super.actionRemove_actionPerformed(e);
	 }
	 @Override
	 public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
        String billId = editData.getId().toString();
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(billId);
        uiHelper.checkBaseDataPermission(currentCUID, ids);
		// When modifySaveOrExit returns false, the handler stops before the state changes.
		if(!uiHelper.modifySaveOrExit(actionSubmit,btnSubmit,actionSave,btnSave,isModifySave())){
    		return;
    	}	
		super.actionCancelCancel_actionPerformed(e);
		// As after a save, an enabled item is shown in VIEW and any other item in EDIT.
		if(editData.getState()!=null && EnableStateEnum.ENABLE.equals(editData.getState())){
    		setOprtState(OprtState.VIEW);
    	}else{
    		setOprtState(OprtState.EDIT);
    	}
		setDataObject(editData);
		loadFields();
	 }	
	 @Override
	 public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        String billId = editData.getId().toString();
        ArrayList<String> ids = new ArrayList<String>();
        ids.add(billId);
        uiHelper.checkBaseDataPermission(currentCUID, ids);
		super.actionCancel_actionPerformed(e);
		// Only the buttons are recomputed here; the fields are not reloaded.
		reInitBtnStatus();
	 }
    @Override
    public String getBizOrgProperty(OrgType orgType) throws BOSException,EASBizException {
	    return "CU";
    }
    
    protected IObjectPK getOrgPK(ItemAction action)
    {
        // The org key is resolved in order: from the helper, then from the main org context for
        // the main business org type, then from the superclass. An exception from the helper is
        // logged and shown, and resolution falls through to the next source.
        IObjectPK pk = null;
        try
        {
            pk = uiHelper.getOrgPK();
        }
        catch (Exception e)
        {
            logger.error(e);
            handUIException(e);
        }
        if (pk != null)
        {
            return pk;
        }
        else if ((this.getMainOrgContext() != null) && (this.getMainOrgContext().get(getMainBizOrgType()) != null))
        {
            pk = new ObjectUuidPK(((OrgUnitInfo)this.getMainOrgContext().get(getMainBizOrgType())).getId().toString());
            return pk;
        }
        else
        {
            return super.getOrgPK(action);
        }
    }

	@Override
	public String getPermItem(String status) {
		// The permission hooks return null for the permission item and the main business org box;
		// the permission interface is the same remote service used for saving.
		return null;
	}

	@Override
	public KDBizPromptBox getPermMainBizOrg() {
		return null;
	}

	@Override
	public IObjectValue getValueObject() {
		return editData;
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
	}
}

/*
 * Edit form for a single item record: it loads and stores an ItemInfo and switches between a plain
 * formula mode and a sum-item mode through the sum-item checkbox. Before the inherited edit,
 * remove, save, submit, disable and re-enable actions run, it checks permissions, the preinstalled
 * and referenced flags, the required report fields and number uniqueness. Each loadFields call
 * detaches the checkbox and report-sheet listeners, lets the base class fill the controls, then
 * attaches them again and reapplies enabled and required states and picker filters. The row and
 * column item pickers build their selector each time they open, based on the chosen report sheet.
 * Sub-items picked in the sum-item dialog are held in subItems until storeFields turns them into
 * mappings on editData.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.fi.rpt.client.FormulaPickerUI;
import com.dornemex.eas.fi.rpt.client.IFormulaPickerListener;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.ItemResourceType;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.ItemMappingInfo;
import com.dornemex.eas.tm.td.cloud.utils.TDCloudUtil;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.structure.ReportItemDimensionEnum;
import com.dornemex.eas.tm.td.structure.TaxReportItemInfo;
import com.dornemex.eas.tm.td.structure.TaxReportSheetInfo;
import com.dornemex.eas.tm.td.structure.client.TaxReportItemSelector;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.log4j.Logger;
import org.springframework.util.StringUtils;

public class ItemEditUI extends AbstractItemEditUI implements IFormulaPickerListener,IPermSupport4EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(ItemEditUI.class);
    /**
     * Context key under which the current sum-item formula text is handed to the sum-item picker
     * dialog.
     */
    public static final String UICTX_KEY_SUMITEMFORMULA = "SUMITEMFORMULA";
    private EditUIHelper uiHelper = null;
    /**
     * Id of the current control unit, set in loadFields and passed to the edit, remove and add-new
     * permission checks, so those checks depend on loadFields having run first.
     */
    private String currentCUID;
    /**
     * Sub-items last chosen in the sum-item dialog; while this is null or empty and the formula
     * text is not empty, storeFields leaves the existing mappings untouched.
     */
    private ItemCollection subItems = null;
    /**
     * Kept so that removeEventLisener detaches exactly the instance that initLisener attached.
     */
    private DataChangeListener reportSheetChangeListener = null;

    public ItemEditUI() throws Exception
    {
        super();
        uiHelper = new EditUIHelper(this);
    }

    /**
     * 1.取消勾选提交并新增
     * 2.初始化控件事件
     */
    public void onLoad() throws Exception
    {
        super.onLoad();
        this.chkMenuItemSubmitAndAddNew.setSelected(false);
        initControl();
    }


    protected void initControl() {
        this.initItemF7(prmtRowItem);
        this.initItemF7(prmtColumnItem);
        // Sets enabled and required states for the checkbox's initial value before any data has
        // been loaded.
        isSumItemChange();
    }


    /**
     * Makes an item picker non-editable as text and, each time it opens, gives it a
     * single-selection selector limited to the chosen report sheet and to the row or column
     * dimension, with the current value passed as the preselected item.
     */
    protected void initItemF7(final KDBizPromptBox box) {
        box.setEditable(false);
        box.setRefresh(false);
        box.addSelectorListener(new SelectorListener() {
			@Override
			public void willShow(SelectorEvent e) {
				KDPromptBox f7Box = (KDPromptBox) e.getSource();
				// The sheet value may be an info object or plain text; text is treated as a sheet
				// number and looked up, while empty text leaves sheetInfo null.
				Object value  = prmtReportSheet.getValue();
				TaxReportSheetInfo sheetInfo = null;
				if(value != null){
					if(value instanceof TaxReportSheetInfo){
						sheetInfo = (TaxReportSheetInfo)prmtReportSheet.getValue();
					}else{
						if(!(StringUtils.isEmpty(value.toString()))){
							try {
								sheetInfo = StructureUtils.getTaxReportSheetByNumber(null, value.toString());
							} catch (BOSException e1) {
								handUIException(e1);
							}
						}
					}
				}
				// The selector cannot be built without a sheet, so the user is told, focus moves
				// to the sheet box and opening the picker is aborted.
				if(sheetInfo == null){
					MsgBox.showInfo("\u8bf7\u9009\u62e9\u8868\u9875\u7c7b\u578b!");
					prmtReportSheet.requestFocus();
					SysUtil.abort();
				}
				ReportItemDimensionEnum itemDimension = null;
				ArrayList rptItemSelected = new ArrayList();
				value  = f7Box.getValue();
				TaxReportItemInfo itemInfo = null;
				if(value != null){
					if(value instanceof TaxReportItemInfo){
						itemInfo = (TaxReportItemInfo)value;
						rptItemSelected.add(itemInfo);
					}else{
						if(!(StringUtils.isEmpty(value.toString()))){
							try {
								itemInfo = StructureUtils.getTaxReportItemByNumber(null, value.toString());
								rptItemSelected.add(itemInfo);
							} catch (BOSException e1) {
								handUIException(e1);
							}
						}
					}
				}

				// The dimension is taken from the component name; a box with any other name passes
				// a null dimension to the selector.
				if(f7Box.getName().equals("prmtRowItem")){
					itemDimension = ReportItemDimensionEnum.ROW;
				}else if(f7Box.getName().equals("prmtColumnItem")){
					itemDimension = ReportItemDimensionEnum.COLUMN;
				}
				final TaxReportItemSelector selector = new TaxReportItemSelector(sheetInfo, itemDimension, rptItemSelected);
				selector.setEnabledMultiSelection(false);
				f7Box.setSelector(selector);
			}
		});
        // Every value change on the box gets result 1; what that result means is decided by the
        // prompt box.
        box.addPreChangeListener(new PreChangeListener() {

    		@Override
    		public void preChange(PreChangeEvent e) {
    			KDPromptBox f7Box = (KDPromptBox) e.getSource();
    			e.setResult(1);
    		}
    	});
    }

    @Override
    protected void initDataStatus() {
    	super.initDataStatus();
    	// Hides the save button so the toolbar offers submit, though actionSave still runs its
    	// checks if it is triggered.
    	btnSave.setVisible(false);
    }

    public void loadFields()
    {
    	// Listeners are detached while the base class fills the controls so that setting the
    	// report sheet does not fire reportSheet_dataChanged and clear the loaded row and column
    	// items.
    	removeEventLisener();
        super.loadFields();
        this.chkIsPreinstall.setEnabled(false);
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
        initLisener();
        // Reapplied here because the checkbox now shows the loaded record's value.
        isSumItemChange();
        initBtnStatus();
        setFilter();
    }

    private void setFilter() {
    	setReportSheetF7Filter();
    	setBuildingTaxesGroupFilter();
	}
    protected void setReportSheetF7Filter() {
    	EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Only report sheets whose state equals "2" are offered.
        filter.getFilterItems().add(new FilterItemInfo("state","2",CompareType.EQUALS));
        view.setFilter(filter);
        this.prmtReportSheet.setEntityViewInfo(view);
	}
    protected void setBuildingTaxesGroupFilter(){
    	EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Only groups whose state equals "1" are offered.
        filter.getFilterItems().add(new FilterItemInfo("state","1",CompareType.EQUALS));
        view.setFilter(filter);
        this.prmtBuildingTaxesGroup.setEntityViewInfo(view);
    }

	/**
	 * A record without an id gets no disable or re-enable actions; an enabled record can only be
	 * disabled, with edit and remove turned off; a record in any other state can be edited,
	 * removed from the toolbar and re-enabled.
	 */
	private void initBtnStatus() {
    	btnCancel.setVisible(true);
    	btnCancelCancel.setVisible(true);
    	menuItemCancelCancel.setVisible(true);
    	menuItemCancel.setVisible(true);
    	if(editData == null || editData.getId() == null){
    		this.btnCancel.setEnabled(false);
    		this.btnCancelCancel.setEnabled(false);
    		this.menuItemCancelCancel.setEnabled(false);
    		this.menuItemCancel.setEnabled(false);
    	}else{
    		if(editData.getState().equals(EnableStateEnum.ENABLE)){
    			btnRemove.setEnabled(false);
        		this.btnCancel.setEnabled(true);
        		this.btnCancelCancel.setEnabled(false);
        		this.menuItemCancel.setEnabled(true);
        		this.menuItemCancelCancel.setEnabled(false);
        		this.menuItemEdit.setEnabled(false);
        		this.menuItemRemove.setEnabled(false);
        		btnEdit.setEnabled(false);
    		}else{
    			btnRemove.setEnabled(true);
        		this.btnCancel.setEnabled(false);
        		this.btnCancelCancel.setEnabled(true);
        		this.menuItemCancel.setEnabled(false);
        		this.menuItemCancelCancel.setEnabled(true);
        		this.menuItemEdit.setEnabled(true);
        		this.menuItemRemove.setEnabled(false);
        		btnEdit.setEnabled(true);
    		}
    	}
    	
    }

	/**
	 * After the base class stores fields, rebuilds the sum-item mappings: empty formula text
	 * clears them all, and a missing selection keeps the current ones; otherwise each chosen
	 * sub-item becomes one mapping. Example: with sub-items A and B, the earlier mappings are
	 * replaced by A→this item and B→this item.
	 */
	public void storeFields()
    {
        super.storeFields();
        if(this.txtSumItemFormula.getText().trim().length() == 0) {
        	if(editData.getSumItems() != null){
        		editData.getSumItems().clear();
        	}
        	return;
        }
        if(subItems == null || subItems.size() == 0)
        	return;
        ItemMappingInfo itemMapping = null;
        if(editData.getSumItems() != null)
        	editData.getSumItems().clear();
        // The target is a new object holding only this record's id, so each mapping points to the
        // record by id.
        ItemInfo it = new ItemInfo();
        it.setId(editData.getId());
        for (int i = 0; i < subItems.size(); i++) {
			itemMapping = new ItemMappingInfo();
			itemMapping.setTargetItem(it);
			// A sub-item with this record's own number would make the item sum itself, so storing
			// is aborted with a warning.
			if(subItems.get(i).getNumber().equals(editData.getNumber())){
				MsgBox.showWarning(this, "总计项公式中的子项不能是自身！");
				SysUtil.abort();
			}
			itemMapping.setSourceItem(subItems.get(i));
			editData.getSumItems().add(itemMapping);
		}
        
    }
    
    private void removeEventLisener() {
    	//清理监听
    	if(isSumItemListener != null){
    		chkIsSumItem.removeActionListener(isSumItemListener);
    	}
    	if(reportSheetChangeListener != null){
    		prmtReportSheet.removeDataChangeListener(reportSheetChangeListener);
    	}
	}
    
    /**
     * Created once and reused, so repeated loadFields calls remove and add the same instance
     * instead of stacking copies.
     */
    private ActionListener isSumItemListener = null;
	/**
     * 初始化监听器
     */
    private void initLisener(){
    	if(isSumItemListener == null){
	    	isSumItemListener = new ActionListener(){
	    		@Override
				public void actionPerformed(ActionEvent e) {
	    			// Switching mode also empties the sum-item formula; storeFields then clears
	    			// the stored mappings for that empty text.
	    			isSumItemChange();
	    			//清空总计项公式
	    			txtSumItemFormula.setText("");
				}
	    	};
    	}
    	chkIsSumItem.addActionListener(isSumItemListener);
    	
    	// A new instance is made on every call; the previous one has already been removed in
    	// removeEventLisener.
    	reportSheetChangeListener = new DataChangeListener(){
    		@Override
    		public void dataChanged(DataChangeEvent e){
    			// Events whose old and new values compare equal are ignored, so picking the same
    			// sheet again keeps the chosen row and column items.
    			if(TDCloudUtil.isEqual(e.getNewValue(), e.getOldValue())){
    				return;
    			}
    			reportSheet_dataChanged(e);
    		}
    	};
    	prmtReportSheet.addDataChangeListener(reportSheetChangeListener);
    	
    }

	/**
     * 是否总计项变化
     */
    private void isSumItemChange(){
    	// Sum-item mode turns off the free formula and the sheet, row, column, account and group
    	// fields, clears their values and drops the required marks; plain mode turns them back on
    	// but does not restore the cleared values.
    	if(chkIsSumItem.isSelected()){
			txtFormula.setEnabled(false);//公式

			btnEditFormula.setEnabled(false);
			txtSumItemFormula.setEnabled(true);//总计项子项集合
			btnEditSumItem.setEnabled(true);
			prmtReportSheet.setEnabled(false);//表类型、行项目、列项目和核算主体
			prmtRowItem.setEnabled(false);
			prmtColumnItem.setEnabled(false);
			prmtAccount.setEnabled(false);
			//楼宇税合并组
			prmtBuildingTaxesGroup.setEnabled(false);
			prmtReportSheet.setValue(null);
			prmtRowItem.setValue(null);
			prmtColumnItem.setValue(null);
			prmtAccount.setValue(null);
			prmtBuildingTaxesGroup.setValue(null);
			prmtReportSheet.setRequired(false);
			prmtRowItem.setRequired(false);
			prmtColumnItem.setRequired(false);
		}else{
			txtFormula.setEnabled(true);//公式

			btnEditFormula.setEnabled(true);
			txtSumItemFormula.setEnabled(false);//总计项子项集合
			btnEditSumItem.setEnabled(false);
			prmtReportSheet.setEnabled(true);//表类型、行项目、列项目和核算主体
			prmtRowItem.setEnabled(true);
			prmtColumnItem.setEnabled(true);
			prmtAccount.setEnabled(true);
			prmtBuildingTaxesGroup.setEnabled(true);
			prmtReportSheet.setRequired(true);
			prmtRowItem.setRequired(true);
			prmtColumnItem.setRequired(true);
		}
    }
    /**
     * Row and column items are chosen within a sheet, so changing the sheet clears both.
     */
    protected void reportSheet_dataChanged(DataChangeEvent e) {
		prmtRowItem.setValue(null);
		prmtColumnItem.setValue(null);
	}
    /*
     * 编辑修改公式
     */
    public void actionEditFormula_actionPerformed(ActionEvent e) throws Exception
    {
    	// The action has no effect in view state.
    	if(this.getOprtState().equals(OprtState.VIEW)){
    		return;
    	}
		// The chosen formula comes back through pickerReturnee, which this form implements.
		FormulaPickerUI picker = FormulaPickerUI.creatFormulaPicker(this);
		picker.addFormulaPickerListener(this);
		picker.open();
    }
    
    /*
     * 编辑修改总计项子项集合公式
     */
    public void actionEditSumItems_actionPerformed(ActionEvent e) throws Exception
    {
    	if(this.getOprtState().equals(OprtState.VIEW)){
    		return;
    	}
		IUIWindow window = null;
		UIContext uiCtx = new UIContext(this);
		// The dialog receives the current formula text, trimmed.
		uiCtx.put(UICTX_KEY_SUMITEMFORMULA, this.txtSumItemFormula.getText().toString().trim());
		window = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(SumItemFormulaPickerUI.class.getName(), uiCtx, null);
		window.show();
		// The picker's fields are read right after show returns, so this relies on show blocking
		// until the dialog closes.
		SumItemFormulaPickerUI pickerUI = (SumItemFormulaPickerUI)window.getUIObject();
		this.txtSumItemFormula.setText(pickerUI.sumItemFormula.toString());
		//subItems为最后选中集合
		subItems = pickerUI.subItems;
    }

 	/**
 	 * New items default to the amount data type and the manual resource type.
 	 */
 	protected IObjectValue createNewData() {
		ItemInfo itemInfo = new ItemInfo();
		itemInfo.setDataType(DataTypeEnum.Amount);
		itemInfo.setResourceType(ItemResourceType.MANUAL);
		return itemInfo;
	}

	protected ICoreBase getBizInterface() throws Exception {
		return ItemFactory.getRemoteInstance();
	}


	public void pickerSetout(FormulaPickerUI picker) {
	}
	public void pickerReturnee(FormulaPickerUI picker, String formulaLine,
			boolean isOk) {
		// The returned fragment is appended to the existing formula only on OK, so a formula "A+"
		// followed by a picked "B" becomes "A+B".
		if(isOk)
			this.txtFormula.setText(txtFormula.getText()+formulaLine);
	}
	protected void setFieldsNull(AbstractObjectValue newData) {
		// The local name hides the editData field; only the copied object changes, e.g. number
		// "T01" becomes "T01Copy", and the copy is not marked preinstalled.
		ItemInfo editData = ((ItemInfo)newData);
		editData.setNumber(editData.getNumber()+"Copy");
		editData.setIsPreinstall(false);
	}
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// The permission check runs first; preinstalled items are then blocked with a message
		// naming their number.
		uiHelper.checkCanEdit(currentCUID,editData.getId().toString());
		if(editData.isIsPreinstall()){
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","Preinstall_Not_Edit",new String[]{editData.getNumber()}));
			SysUtil.abort();
		}
		super.actionEdit_actionPerformed(e);
	}

	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		List ids = new ArrayList();
		ids.add(editData.getId().toString());
		// Checks run in this order: permission, then preinstalled, then referenced, so an item
		// that is both preinstalled and referenced gets the preinstalled message.
		uiHelper.checkCanRemove(currentCUID,ids);
		if(editData.isIsPreinstall()){
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","Preinstall_Not_Remove",new String[]{editData.getNumber()}));
			SysUtil.abort();
		}else if(editData.isIsReference()){
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","Reference_Not_Remove",new String[]{editData.getNumber()}));
			SysUtil.abort();
		}
		super.actionRemove_actionPerformed(e);
	}

	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}
	
	private void beforeSaveCheck(){
		// Skipped in sum-item mode, where these fields are cleared and not required.
		if(chkIsSumItem.isSelected()){
			return;
		}
		StringBuffer sb = new StringBuffer();
		if(prmtReportSheet.getValue() == null){
			// Each missing field adds its label prefixed with the separator; substring(1) later
			// drops the leading one, so missing sheet and column give "Sheet、Column" followed by
			// the not-null message.
			sb.append("、"+this.kDLabelContainer5.getBoundLabelText());
		}
		if(prmtRowItem.getValue() == null){
			sb.append("、"+this.kDLabelContainer6.getBoundLabelText());
		}
		if(prmtColumnItem.getValue() == null){
			sb.append("、"+this.kDLabelContainer7.getBoundLabelText());
		}
		if(sb.length() > 0){
			sb.append(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Data_NotNull", TDUtils.getLocale())).append("\r\n");
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
	}

	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		// The typed number is copied in first so that checkNumber tests the number now in the text
		// box, not the one stored earlier.
		editData.setNumber(txtNumber.getText());
		beforeSaveCheck();
		boolean checkNumber = ItemFactory.getRemoteInstance().checkNumber(editData);
		// A false result means the number is already in use, so saving is aborted with a message
		// naming it.
		if(!checkNumber){
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","Number_Not_Repeat",new String[]{editData.getNumber()}));
			SysUtil.abort();
		}
		super.actionSave_actionPerformed(e);
	}

	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		// The same checks as actionSave, done before the inherited submit.
		editData.setNumber(txtNumber.getText());
		beforeSaveCheck();
		boolean checkNumber = ItemFactory.getRemoteInstance().checkNumber(editData);
		if(!checkNumber){
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","Number_Not_Repeat",new String[]{editData.getNumber()}));
			SysUtil.abort();
		}
		super.actionSubmit_actionPerformed(e);
	}

	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		String billId = editData.getId().toString();
		ArrayList<String> ids = new ArrayList<String>();
		ids.add(billId);
		// Re-enables this one record through a one-element id set; if errors come back, only the
		// first is shown and the form is left unchanged.
		ArrayList<String> errors = ItemFactory.getRemoteInstance().cancelCancel(new HashSet<String>(ids));
		if(errors.size() > 0){
			MsgBox.showWarning(this, errors.get(0));
		}else{
			MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
			// On success the form switches to view state and reloads the record, which also resets
			// the button states.
			this.setOprtState("VIEW");
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
			refresh(pk);
		}
	}

	/**
	 * Fetches the record again, refills the controls (reattaching listeners and recomputing
	 * buttons), and only then passes the reloaded record to initOldData so it becomes the base
	 * form's new baseline.
	 */
	private void refresh(IObjectPK pk) throws Exception {
		setDataObject(getValue(pk));
		loadFields();
		initOldData(editData);
	}

	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		String billId = editData.getId().toString();
		ArrayList<String> ids = new ArrayList<String>();
		ids.add(billId);
		// Disables the record with the same flow as re-enabling, except that the operation state
		// is not changed before the reload.
		ArrayList<String> errors = ItemFactory.getRemoteInstance().cancel(new HashSet<String>(ids));
		if(errors.size() > 0){
			MsgBox.showWarning(this, errors.get(0));
		}else{
			MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
			refresh(pk);
		}

	}

	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		// The organisation property is "CU" for every org type.
		return "CU";
	}

	public String getPermItem(String status) {
		// No permission item is supplied for any status.
		return null;
	}

	public KDBizPromptBox getPermMainBizOrg() {
		return null;
	}

	@Override
	public IObjectValue getValueObject() {
		return editData;
	}

	public ICoreBase getPermInterface() throws Exception {
		// Permission checks use the same remote interface as data access.
		return this.getBizInterface();
	}

}

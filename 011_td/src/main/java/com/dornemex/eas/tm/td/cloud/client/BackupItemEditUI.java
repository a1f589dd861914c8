/*
 * Backs the edit form for one backup item record, which has header fields and an entries table.
 * loadFields detaches the two picker listeners while stored values are written into the controls,
 * then reattaches them and sets button states through initDataStatus. Choosing a tax item type
 * narrows and clears the backup data type picker, and the chosen backup data type decides whether
 * the preferential time field can be edited. Save and submit first strip blank entry rows, then
 * run inputCheck, which aborts on missing or over-long fields. Enable and disable send this
 * record's id to the remote service and then reload it through refresh.
 */
package com.dornemex.eas.tm.td.cloud.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.cloud.BackupDataTypeInfo;
import com.dornemex.eas.tm.td.cloud.BackupItemEntryCollection;
import com.dornemex.eas.tm.td.cloud.BackupItemEntryInfo;
import com.dornemex.eas.tm.td.cloud.BackupItemFactory;
import com.dornemex.eas.tm.td.cloud.BackupItemInfo;
import com.dornemex.eas.tm.td.cloud.EnableStateEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashSet;

import org.apache.log4j.Logger;

public class BackupItemEditUI extends AbstractBackupItemEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(BackupItemEditUI.class);
    
	private final static String TDRESOURCE = "com.dornemex.eas.tm.td.cloud.TDCloudResource";
	/**
	 * Entries-table column key that save and submit use to find and drop blank rows.
	 */
	private static final String TB_Name = "name";
	
	// 税目改变
	private DataChangeListener prmtTaxItemTypeListener=null;
	// 优惠类型改变
	private DataChangeListener prmtBackupDataTypeListener=null;
    
    public BackupItemEditUI() throws Exception
    {
        super();
    }

    /**
     * Defaults the operation state to ADDNEW before the superclass load runs, because
     * initDataStatus and the row buttons branch on that state.
     */
    public void onLoad() throws Exception {
		kdtEntrys.checkParsed();
		if (getOprtState() == null)
			setOprtState("ADDNEW");
		super.onLoad();
	}

    /**
     * Each listener is created once and reused, so deleteControlListener can remove the same
     * instances this method registers.
     */
    protected void addControlListener() {
		if (prmtTaxItemTypeListener == null) {
			prmtTaxItemTypeListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent e) {

					try {
						prmtTaxItemType_dataChanged(e);

					} catch (Exception exc) {
						// A failing handler is routed to handUIException instead of propagating
						// out of the change event.
						handUIException(exc);
					}
				}
			};
		}
		prmtTaxItemType.addDataChangeListener(prmtTaxItemTypeListener);
		
		if (prmtBackupDataTypeListener == null) {
			prmtBackupDataTypeListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent e) {

					try {
						prmtBackupDataType_dataChanged(e);

					} catch (Exception exc) {
						handUIException(exc);
					}
				}
			};
		}
		prmtBackupDataType.addDataChangeListener(prmtBackupDataTypeListener);
	}
	
	protected void deleteControlListener() {
		if (prmtTaxItemTypeListener != null) {
			prmtTaxItemType.removeDataChangeListener(prmtTaxItemTypeListener);
		}
		if(prmtBackupDataTypeListener != null)
		{
		    prmtBackupDataType.removeDataChangeListener(prmtBackupDataTypeListener);
		}
	}
    
    /**
     * Rebuilds the backup data type picker's filter for the new tax item type, then clears the
     * current choice, which may not match the new filter.
     */
    protected void prmtTaxItemType_dataChanged(DataChangeEvent e) throws Exception {
		initBackupItemF7();
		//税目类型变化后清空优惠类型
		prmtBackupDataType.setValue(null);
	}
    
    /**
     * A type whose number equals "tax_check002" locks the preferential time field and empties it.
     * Any other type, no selection, or a value that is not a BackupDataTypeInfo unlocks it, so the
     * field becomes editable again once the type changes away from that number.
     */
    protected void prmtBackupDataType_dataChanged(DataChangeEvent e) throws Exception {
		Object backupDataType=prmtBackupDataType.getValue();
		if(backupDataType!=null&&backupDataType instanceof BackupDataTypeInfo){
			BackupDataTypeInfo backupDataTypeInfo=(BackupDataTypeInfo) backupDataType;
			String preRegStatus="tax_check002";
			if(preRegStatus.equals(backupDataTypeInfo.getNumber())){
				txtHasPreferentialTime.setEditable(false);
				txtHasPreferentialTime.setText(null);
			}else{
				txtHasPreferentialTime.setEditable(true);
			}
		}else{
			txtHasPreferentialTime.setEditable(true);
		}
	}
    
    /**
     * Reuses the picker's existing view, or creates one, and replaces only its filter. With a tax
     * item type X chosen, the two items are joined by the mask "#0 or #1" (the items referred to
     * by index), so types bound to X and types with no tax item type are both offered. With no tax
     * item type chosen, an empty filter is set, which lifts the earlier restriction.
     */
    private void initBackupItemF7() {
		
		Object taxItemType = this.prmtTaxItemType.getValue();//税目类型
		EntityViewInfo entityViewInfo = this.prmtBackupDataType.getEntityViewInfo();
		if (entityViewInfo == null) {
			entityViewInfo = new EntityViewInfo();
		}
		FilterInfo filter = new FilterInfo();
		
		if(taxItemType != null && taxItemType instanceof TaxItemTypeInfo){
			TaxItemTypeInfo taxItemTypeInfo = (TaxItemTypeInfo) taxItemType;
			//taxItemType.id=taxItemTypeInfo.id or taxItemType.id is null
			filter.getFilterItems().add(new FilterItemInfo("taxItemType.id",taxItemTypeInfo.getId().toString(),CompareType.EQUALS));
			filter.getFilterItems().add(new FilterItemInfo("taxItemType.id",null,CompareType.IS));
			filter.setMaskString("#0 or #1");
		}else{
			filter.clone();
		}
		entityViewInfo.setFilter(filter);
		this.prmtBackupDataType.setEntityViewInfo(entityViewInfo);

	}
    
    protected ICoreBase getBizInterface() throws Exception {
        return BackupItemFactory.getRemoteInstance();
    }
    /**
     * Listeners are detached while super.loadFields fills the controls; otherwise loading a tax
     * item type would fire prmtTaxItemType_dataChanged and wipe the backup data type just loaded.
     * initDataStatus runs last, so it sees the loaded state.
     */
    public void loadFields() {
		deleteControlListener();
		super.loadFields();
		addControlListener();
		initDataStatus();
    }
    
    /**
     * Clears the number and assigns the current control unit, so the prepared record needs a new
     * number and belongs to the current unit.
     */
    protected void setFieldsNull(AbstractObjectValue newData)
    {
    	BackupItemInfo editData = (BackupItemInfo) newData;
		editData.setNumber(null);
		editData.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		
	}
    
/**
 * Runs two passes. Each pass collects field labels prefixed with "、" and drops the leading
 * separator with substring(1); for example, an empty number and name give "Number、Name" followed
 * by the not-null message. The first pass aborts before any length is checked.
 */
private void inputCheck() {
		
		StringBuffer sb = new StringBuffer();
		
		if (txtNumber.getText().isEmpty())
			sb.append("、").append(txtNumber.getBoundLabelText());
		if (txtName.getText().isEmpty())
			sb.append("、").append(txtName.getBoundLabelText());
		if (prmtBackupDataType.getValue() == null)
			sb.append("、").append(contBackupDataType.getBoundLabelText());
		
		if(sb.length() > 0){
			sb.append(
					TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource",
							"Data_NotNull", TDUtils.getLocale())).append("\r\n");
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}	
		
		// 超长验证
        try {
        	 // Limits are counted in UTF-8 bytes, not characters: 342 CJK characters take 3 bytes
        	 // each, 1026 in total, which exceeds 1024. Preferential time and apply condition
        	 // allow only 512 bytes.
        	 if(txtDescription.getText().getBytes("utf8").length>1024){
            	 sb.append("、").append(txtDescription.getBoundLabelText());
             }
            if(txtPolicySummarize.getText().getBytes("utf8").length>1024){
            	sb.append("、").append(txtPolicySummarize.getBoundLabelText());
             }
             if(txtPolicyGist.getText().getBytes("utf8").length>1024){
            	 sb.append("、").append(txtPolicyGist.getBoundLabelText());
             }
             if(txtHasPreferentialTime.getText().getBytes("utf8").length>512){
            	 sb.append("、").append(txtHasPreferentialTime.getBoundLabelText());
             }
             if(txtApplyCondition.getText().getBytes("utf8").length>512){
            	 sb.append("、").append(txtApplyCondition.getBoundLabelText()); 
             }
             if(txtRemark.getText().getBytes("utf8").length>1024){
            	 sb.append("、").append(txtRemark.getBoundLabelText()); 
             }
             
		} catch (Exception e) {
			// An encoding failure is only logged; any labels already collected still trigger the
			// warning below.
			logger.error(e);
		}
        if (sb.length() > 0) {
        	sb.append(EASResource.getString(TDRESOURCE,"OVER_LENGTH"));
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
	}
		
	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		// Blank rows are stripped before validation and before the superclass saves, so they are
		// never stored.
		TDUtils.removeNullRow(this.kdtEntrys, new String[]{TB_Name}, false);
		inputCheck();
		super.actionSave_actionPerformed(e);
	}

	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		TDUtils.removeNullRow(this.kdtEntrys, new String[]{TB_Name}, false);
		inputCheck();
		super.actionSubmit_actionPerformed(e);
	}
	
	/**
	 * Sets control states in three cases: a new record, an enabled record, and any other stored
	 * record. An existing enabled record is first forced into VIEW, which blocks editing even if
	 * the form was opened for edit.
	 */
	protected void initDataStatus() {
		super.initDataStatus();

		if(OprtState.VIEW.equals(getOprtState())){
			txtNumber.setEditable(false);
		}
		if (null == editData)
			return;

		if (editData.getId() != null
				&& (EnableStateEnum.ENABLE.equals(editData.getState()))){
			setOprtState("VIEW");
		}
		
		// New record: enable and disable are meaningless before the first save, so only row
		// editing is offered.
		if (editData.getId() == null) {

			btnCancel.setEnabled(false);
			btnCancelCancel.setEnabled(false);
			menuItemCancelCancel.setEnabled(false);
			menuItemCancel.setEnabled(false);
			btnAddRow.setEnabled(true);
			btnInsertRow.setEnabled(true);
			btnDelRow.setEnabled(true);
			
		} else if (editData.getState().equals(EnableStateEnum.ENABLE)) {

			btnRemove.setEnabled(false);
			btnCancel.setEnabled(true);
			btnCancelCancel.setEnabled(false);
			menuItemCancel.setEnabled(true);
			menuItemCancelCancel.setEnabled(false);
			btnEdit.setEnabled(false);
			btnAddRow.setEnabled(false);
			btnInsertRow.setEnabled(false);
			btnDelRow.setEnabled(false);
		} else {
			// Stored record that is not enabled: it can be removed, edited or enabled, and row
			// editing follows whether the form is in EDIT or VIEW.
			btnRemove.setEnabled(true);
			btnCancel.setEnabled(false);
			btnCancelCancel.setEnabled(true);
			menuItemCancel.setEnabled(false);
			menuItemCancelCancel.setEnabled(true);
			btnEdit.setEnabled(true);
			if("EDIT".equals(this.getOprtState())){
				btnAddRow.setEnabled(true);
				btnInsertRow.setEnabled(true);
				btnDelRow.setEnabled(true);
			}else if("VIEW".equals(getOprtState())){
				btnAddRow.setEnabled(false);
				btnInsertRow.setEnabled(false);
				btnDelRow.setEnabled(false);
			}
			
		}
		
	}
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
  		
  		super.actionAddNew_actionPerformed(e);
  	}
  	
  	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
  		
  		//如果是启用，不允许编辑
  		checkStateEnableEdit();
  		
  		super.actionEdit_actionPerformed(e);
  	}
  	
  	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
  		
  		//如果是启用，不允许删除
  		checkStateEnableRemove();
  		
  		
  		super.actionRemove_actionPerformed(e);
  	}
  	
  	/**
  	 * @Description: 如果是启用，不允许编辑
  	 * @throws Exception
  	 */
  	protected void checkStateEnableEdit() throws Exception{
  		if (editData.getState().getValue() == 0) {
  			MsgBox.showInfo("启用状态不能编辑！");
	  		SysUtil.abort();
		} 
  	}
  	
  	/**
  	 * @Description: 如果是启用，不允许删除
  	 * @throws Exception
  	 */
  	protected void checkStateEnableRemove() throws Exception{
  		if (editData.getState().getValue() == 0) {
	  		MsgBox.showInfo("启用状态不能删除！");
	  		SysUtil.abort();
		} 
  	}
  
	// 启用
    public void actionCancelCancel_actionPerformed(ActionEvent e)
			throws Exception {

		// Sends this one id to cancelCancel and shows only the first returned error. On success
		// the form switches to VIEW and reloads from the server, so initDataStatus sees the new
		// enabled state and locks the form.
		String billId = editData.getId().toString();
		ArrayList<String> ids = new ArrayList<String>();
		ids.add(billId);
		
		ArrayList<String> errors = BackupItemFactory.getRemoteInstance().cancelCancel(new HashSet(ids));
		
		if(errors.size()>0){
			MsgBox.showWarning(this, errors.get(0));
		}else{
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
			
			setOprtState("VIEW");
			
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
			
			refresh(pk);
		}

	}
    
	// 禁用
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {

		// Same flow as enabling, but through cancel, and the operation state is left as it is
		// before reloading.
		String billId = editData.getId().toString();
		ArrayList<String> ids = new ArrayList<String>();
		ids.add(billId);
		
		ArrayList<String> errors = BackupItemFactory.getRemoteInstance().cancel(new HashSet(ids));
		
		if(errors.size()>0){
			MsgBox.showWarning(this, errors.get(0));
		}else{
			MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
			
			IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));

			refresh(pk);
		}
		
	}
    
    /**
     * Fetches the record again, runs loadFields, which re-applies button states, and records the
     * loaded values through initOldData.
     */
    private void refresh(IObjectPK pk) throws Exception {
		setDataObject(getValue(pk));
		loadFields();
		initOldData(editData);

	}
    
    /**
     * A new record starts with one empty entry row, the current user as creator and the current
     * control unit.
     */
    protected IObjectValue createNewData() {
		BackupItemInfo info = new BackupItemInfo();
		info.getEntrys().addCollection(this.createNewDetailData(this.kdtEntrys));
		info
				.setCreator(SysContext.getSysContext()
						.getCurrentUserInfo());
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		return info;
	}
    
	protected BackupItemEntryCollection createNewDetailData(
			KDTable table) {
		BackupItemEntryCollection coll = new BackupItemEntryCollection();
		BackupItemEntryInfo info = new BackupItemEntryInfo();
		coll.add(info);
		
		return coll;
	}  
	
	public void actionAddRow_actionPerformed(ActionEvent e) throws Exception {

		this.kdtEntrys.addRow();
		
		if (this.kdtEntrys.getRowCount() > 0) {
			btnDelRow.setEnabled(true);
		}
	}

	public void actionInsertRow_actionPerformed(ActionEvent e) throws Exception {
		if (this.kdtEntrys.getSelectManager().size() > 0) {
			// Inserts above the top row of the first selection block; with nothing selected, the
			// row is appended.
			int top = this.kdtEntrys.getSelectManager().get().getTop();
			this.kdtEntrys.addRow(top);
		} else {
			this.kdtEntrys.addRow();
		}
		
		
		if (this.kdtEntrys.getRowCount() > 0) {
			btnDelRow.setEnabled(true);
		}
	}

	public void actionDelRow_actionPerformed(ActionEvent e) throws Exception {
		int[] selectRows = KDTableUtil.getSelectedRows(this.kdtEntrys);

		if (null == selectRows || selectRows.length == 0) {
			return;
		} else {
			// 从后往前删除，避免删除后行号前移
			for (int i = selectRows.length - 1; i >= 0; i--) {
				
				this.kdtEntrys.removeRow(selectRows[i]);
				
			}
		}
		
		// Delete is disabled once the table is empty; adding or inserting a row enables it again.
		if (this.kdtEntrys.getRowCount() == 0) {
			btnDelRow.setEnabled(false);
		}
	}

	protected KDTable getDetailTable(){
		return this.kdtEntrys;
	}
    
}

/*
 * Edit form for a record with a number, name, tax type, record type and a table of entries, where
 * each entry row holds a bill name picked from entity metadata plus that entity's BOS type.
 * loadFields rebuilds the record-type combo, loads the data, resets the buttons, reattaches the
 * cell listener, records the current control unit and then fills a number from the coding rule for
 * new records. Edits to the billName column go through tableValueChanged, which rejects duplicate
 * aliases. Save runs inputCheck first, and remove, edit, cancel and cancel-cancel check
 * control-unit permission through EditUIHelper before calling the remote RptBillRange service and
 * reloading the record.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditListener;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.dao.AbstractObjectValue;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.FilterCommonStatusEnum;
import com.dornemex.eas.tm.td.RecordTypeEnum;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.DraftItemStatus;
import com.dornemex.eas.tm.td.basedata.RptBillRangeEntryInfo;
import com.dornemex.eas.tm.td.basedata.RptBillRangeFactory;
import com.dornemex.eas.tm.td.basedata.RptBillRangeInfo;
import com.dornemex.eas.tm.td.basedata.util.EntitySelector;
import com.dornemex.eas.tm.td.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.structure.utils.StructureUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class RptBillRangeEditUI extends AbstractRptBillRangeEditUI implements IPermSupport4EditUI {
    private static final Logger logger = CoreUIObject.getLogger(RptBillRangeEditUI.class);
    /**
     * Created once in addListener and kept, so removeListener can detach the same instance that
     * was added.
     */
    private KDTEditListener tblListener = null;
    private EditUIHelper uiHelper = null;
    /**
     * Set in loadFields on every load; initNumber and all permission checks read it, so they rely
     * on loadFields having run first.
     */
    private String currentCUID;
    /**
     * 单据状态<->单据按钮映射
     */
    private Map btnMap;

    public RptBillRangeEditUI() throws Exception
    {
        super();
        uiHelper = new EditUIHelper(this);
        // Maps action names to actions for uiHelper.initBtnStatus; note that the "actionSave" key
        // holds actionSubmit, not actionSave.
        btnMap = new HashMap();
		btnMap.put("actionRemove", this.actionRemove);
		btnMap.put("actionCancel", this.actionCancel);
		btnMap.put("actionCancelCancel", this.actionCancelCancel);
		btnMap.put("actionEdit", this.actionEdit);
		btnMap.put("actionSave", this.actionSubmit);
		btnMap.put("actionCopy", this.actionCopy);
		btnMap.put("actionAddLine", this.actionAddLine);
		btnMap.put("actionInsertLine", this.actionInsertLine);
		btnMap.put("actionRemoveLine", this.actionRemoveLine);
    }
    
	public void onLoad() throws Exception {
		super.onLoad();
    	initBtnStatus();
    	initQueryBillF7();
    	//初始化税种
    	initTaxTypeF7();
	}
	
    /**
     * 编号为空时，添加编号
     */
    private void initNumber(){
    	// Runs only for a new record whose number is still empty; the org comes from
    	// getMainBizOrgType, which is the control unit here.
    	if (oprtState.equals("ADDNEW") && StringUtils.isEmpty(this.editData.getNumber())){
        	OrgUnitInfo currentMainOrg = SysContext.getSysContext().getCurrentOrgUnit(getMainBizOrgType());
        	BOSUuid orgId = currentMainOrg.getId();
        	try {
				ICodingRuleManager rule = CodingRuleManagerFactory.getRemoteInstance();
				// The rule is looked up with currentCUID, which loadFields assigns just before
				// calling this method.
				CodingRuleInfo codingRule = rule.getCodingRule(this.editData,currentCUID);
				String number="";
				//如果存在编码规则,并且可以将编码规则设置为编辑状态  
				if(codingRule!=null && codingRule.isIsAddView()){
					number = rule.getNumber(this.editData,orgId.toString());
					this.txtNumber.setText(number);
				}
			} catch (Exception e) {
				// Failures are reported through the UI handler and not rethrown, so loading
				// continues without a number.
				this.handUIException(e);
			}   
        	return;
        }
    }
    
    /**
     * 初始化按钮状态
     */
    protected void initBtnStatus(){
    	//隐藏不需要的按钮
    	this.btnSubmit.setVisible(false);
    	this.btnFirst.setVisible(false);
    	this.btnPre.setVisible(false);
    	this.btnNext.setVisible(false);
    	this.btnLast.setVisible(false);
    	this.btnTraceUp.setVisible(false);
    	this.btnCreateFrom.setVisible(false);
    	this.btnTraceDown.setVisible(false);
    	this.btnWorkFlowG.setVisible(false);
    	this.btnAuditResult.setVisible(false);
    	this.btnMultiapprove.setVisible(false);
    	this.btnNextPerson.setVisible(false);
    	this.actionCopyFrom.setVisible(false);
		this.btnAttachment.setVisible(false);
		this.MenuItemAttachment.setVisible(false);
    	//显示作废按钮
    	this.btnCancel.setVisible(true);
    	this.btnCancelCancel.setVisible(true);
    	this.menuItemCancelCancel.setVisible(true);
    	this.menuItemCancel.setVisible(true);
    	
    	// Records in NOAWAKEN or SAVING status count as "light", and that flag decides which
    	// mapped buttons the helper enables.
    	DraftItemStatus status = this.editData.getStatus();
    	boolean isLight = false;
    	if (DraftItemStatus.NOAWAKEN.equals(status) || DraftItemStatus.SAVING.equals(status))
    	{
    		isLight = true;
    	}
    	
    	uiHelper.initBtnStatus(btnMap, isLight);
    	// Runs after the helper on purpose, so an existing SAVING record keeps Cancel enabled
    	// whatever the helper set.
    	if (DraftItemStatus.SAVING.equals(status) && !this.getOprtState().equals(OprtState.ADDNEW))
    	{
    		this.actionCancel.setEnabled(true);
    	}
    }
    
    /**
     * 显示数据到界面
     */
    public void loadFields() {
    	// The listener is detached while fields load so that values written into the table do not
    	// run the duplicate check, and it is re-added afterwards.
    	removeListener();
        // The combo must hold its items before super.loadFields selects the stored record type.
        loadStatus();
        super.loadFields();
        initBtnStatus();
        addListener(); 
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();        
        initNumber();
    }
    
	@Override
	public void storeFields() {
		super.storeFields();
		// When the NULL placeholder is selected, recordType is overwritten with -1 after the
		// superclass has stored the fields.
		if(FilterCommonStatusEnum.NULL.equals(this.comboRecordType.getSelectedItem())){
			this.editData.put("recordType", -1);
		}
	}    
	
	private void tableValueChanged(KDTEditEvent e)
	{
		// Only non-null edits in the billName column are handled; other columns pass through
		// untouched.
		if (e.getColIndex() == this.kdtEntrys.getColumnIndex("billName") && e.getValue() != null)
		{
			if (isBillNameChanged(e))
			{
				//表体的数据校验
				Set<String> billNameSet = new HashSet<String>();
				Object billName = null;
				int size = this.kdtEntrys.getRowCount();
				for(int i=0;i<size;i++){
					billName = this.kdtEntrys.getRow(i).getCell("billName").getValue();
					if (billName != null)
					{
						billNameSet.add(billName.toString());
					}
				}
				
				int colIndex = e.getColIndex();
				int rowIndex = e.getRowIndex();
				EntityObjectInfo metaData = (EntityObjectInfo) e.getValue();
				
				// Example: rows already show "Invoice" and "Receipt", and choosing an entity whose
				// alias is "Receipt" clears the cell and warns. A new alias is stored as plain
				// text, and the entity type goes into billBosType.
				if (billNameSet.contains(metaData.getAlias()))
				{
					kdtEntrys.getCell(rowIndex, colIndex).setValue(null);
					MsgBox.showWarning(TDUtils.getString("com.dornemex.eas.tm.td.basedata.TaxBaseResource", "Data_NotRepeat", TDUtils.getLocale()));
				} else {
					kdtEntrys.getCell(rowIndex, colIndex).setValue(metaData.getAlias());
					kdtEntrys.getCell(rowIndex, "billBosType").setValue(metaData.getType().toString()); 
				}
			}			
		}
	}
	
	private boolean isBillNameChanged(KDTEditEvent e)
	{
		// A picked entity is compared by alias with the previous cell text.
		if (e.getValue() instanceof EntityObjectInfo)
		{
			EntityObjectInfo newData = (EntityObjectInfo) e.getValue();
			// On an unchanged alias, the cell gets the alias string back in place of the entity
			// object, and the duplicate check is skipped.
			if (newData.getAlias().equals(e.getOldValue()))
			{
				kdtEntrys.getCell(e.getRowIndex(), e.getColIndex()).setValue(newData.getAlias());
				return false;
			} else {
				return true;
			}
		} else {
			// Non-entity values count as changed unless equal to the old value.
			if (e.getValue().equals(e.getOldValue()))
			{
				return false;
			} else {
				return true;
			}
		}
	}
	
	/**
	 * 初始化涉税单据名称查询框
	 */
	private void initQueryBillF7()
	{
		KDBizPromptBox f7Box = new KDBizPromptBox();
		// The editor uses an EntitySelector in FullEntity mode, shows "$name$" and is not
		// typeable, so values arrive only through the selector as EntityObjectInfo.
		if ((f7Box.getSelector() == null || !(f7Box.getSelector() instanceof EntitySelector)))
		{
			KDPromptSelector selector = new EntitySelector(this.getUIWindow(), EASResource.getString("com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource",
			"120_DataQueryEditUI"), EntitySelectorType.FullEntity);
			f7Box.setDisplayFormat("$name$");
			f7Box.setSelector(selector);
			f7Box.setEditable(false);
		}
		
		this.kdtEntrys.getColumn(this.kdtEntrys.getColumnIndex("billName")).setEditor(new KDTDefaultCellEditor(f7Box));
	}

	/**
	 * 初始化税种F7
	 */
	private void initTaxTypeF7() {
		//查询明细，显示项
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("description"));
		// A selector collection configured elsewhere is kept. The tax-type filter is applied in
		// either case.
		if (prmtTaxType.getSelectorCollection() == null) {
			prmtTaxType.setSelectorCollection(sic);
		}
		StructureUtils.setTaxTypeFilter(prmtTaxType);
	}
	
	/**
	 * 描述：加载备案类型
	 */
	private void loadStatus() {
		// The combo is cleared first so repeated loads do not duplicate items. The NULL
		// placeholder always sits before the enum values.
		this.comboRecordType.removeAllItems();
		this.comboRecordType.addItem(FilterCommonStatusEnum.NULL);
		this.comboRecordType.addItems(RecordTypeEnum.getEnumList().toArray());
	}	
    
    /**
     * 描述：将税种编码的字符串数组转换成集合
     * @param taxTypeNum
     * @return
     */
    private Set<String> transferTaxTypeNumToSet(String [] taxTypeNum) {
    	// Duplicate numbers collapse into one set element.
    	return new HashSet<String>(Arrays.asList(taxTypeNum));
    }
    
    //监听表体的单元格值变化
    private void addListener()
    {
    	if (tblListener == null)
    	{
    		// editStopped fires once a cell edit is committed, which is when tableValueChanged
    		// sees both the new and the old value.
    		tblListener = new KDTEditAdapter()
            {
                public void editStopped(KDTEditEvent e)
                {
                	tableValueChanged(e);
                }
            };
    	}
    	this.kdtEntrys.addKDTEditListener(tblListener);
    }
    
    //取消监听
    private void removeListener()
    {
    	this.kdtEntrys.removeKDTEditListener(tblListener);
    }
    
    protected IObjectValue createNewData()
	{
		// A new record starts in SAVING status under the current control unit, not preset, and
		// with one blank entry row.
		RptBillRangeInfo info = new RptBillRangeInfo();
		info.setStatus(DraftItemStatus.SAVING);
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		info.setIsPreseted(false);
		info.getEntrys().add((RptBillRangeEntryInfo) this.createNewDetailData(this.getDetailTable()));
		return info;
	}
    
    protected IObjectValue createNewDetailData(KDTable table)
	{
		RptBillRangeEntryInfo entryInfo = new RptBillRangeEntryInfo();
		// New entry rows start as not exported.
		entryInfo.setIsExported(false);
		return entryInfo;
	}

	protected KDTable getDetailTable()
	{
		return this.kdtEntrys;
	}

	protected ICoreBase getBizInterface() throws Exception {
		return RptBillRangeFactory.getRemoteInstance();
	}
	
    /**
     * 重新加载数据
     * 
     * @param pk
     * @throws Exception 
     */
    private void refresh(IObjectPK pk) throws Exception
    {
    	// Reloads from the server and resets the old-data baseline, so later unsaved-change checks
    	// compare against the reloaded values.
    	this.setDataObject(getValue(pk));
    	this.loadFields();
    	initOldData(this.editData);
    }
    
	protected void setFieldsNull(AbstractObjectValue newData)
	{
		// Clears the number and puts the record back into SAVING status under the current control
		// unit.
		RptBillRangeInfo editData = (RptBillRangeInfo) newData;
		editData.setNumber(null);
		editData.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		editData.setStatus(DraftItemStatus.SAVING);
	}

	public void actionSave_actionPerformed(ActionEvent e) throws Exception
	{
		// inputCheck aborts through SysUtil.abort on bad input, so the superclass save never runs
		// in that case.
		inputCheck();
		super.actionSave_actionPerformed(e);
		// A new record keeps its ADDNEW state. Otherwise an AWAKEN record turns read-only (VIEW)
		// and any other status stays editable (EDIT).
		if (!this.getOprtState().equals(OprtState.ADDNEW))
		{
			if (this.editData.getStatus() != null && DraftItemStatus.AWAKEN.equals(this.editData.getStatus()))
			{
				this.setOprtState("VIEW");
			} else {
				this.setOprtState("EDIT");
			}
		}
		this.setDataObject(this.editData);
		this.loadFields();
	}
	
	/**
	 * 描述：设置界面校验
	 */
	private void inputCheck()
	{
		// Each missing label is appended with a leading comma, and substring(1) later drops the
		// first one. Example: a blank name and an empty bill cell give ",Name,BillName" plus the
		// NOTNULL text, which is shown as "Name,BillName...".
		StringBuffer sb = new StringBuffer();
		this.txtNumber.setText(this.txtNumber.getText().trim());
		this.txtName.setText(this.txtName.getText().trim());
		if (this.txtName.getText().isEmpty())
		{
			sb.append(",").append(TDUtils.getString("com.dornemex.eas.tm.td.basedata.RptBillRangeResource", "RptBillRangeName", TDUtils.getLocale()));
		}
		
		//表体非空校验
		int rowCount = this.kdtEntrys.getRowCount();
		// Stops at the first empty bill name so that label is added only once, however many rows
		// are empty.
		for (int i = 0; i < rowCount; i++) {
			if (this.kdtEntrys.getCell(i, "billName").getValue() == null)
			{
				sb.append(",").append(TDUtils.getString("com.dornemex.eas.tm.td.basedata.RptBillRangeResource", "BillNameInEntry", TDUtils.getLocale()));
				break;
			}
		}
		
		if (sb.length() > 0) {
			sb.append(TDUtils.getString("com.dornemex.eas.tm.td.basedata.RptBillRangeResource","NOTNULL", TDUtils.getLocale())).append("\r\n");
			MsgBox.showWarning(sb.substring(1));
			SysUtil.abort();
		}
		
		// Drops rows whose billName is empty; a table with no rows at all reaches the next check
		// and is rejected.
		TDUtils.removeNullRow(this.kdtEntrys, new String[] {"billName"}, false);
		if (this.kdtEntrys.getRowCount() == 0) {
			 sb.setLength(0);
			 sb.append(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource", "Error_EmptyEntry", TDUtils.getLocale())).append("\r\n");
			 MsgBox.showWarning(sb.toString());
			 SysUtil.abort();
		}
	}
	

	@Override
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		// The control-unit check runs before the superclass creates the new record.
		uiHelper.checkCanAddnew(this.currentCUID);
		super.actionAddNew_actionPerformed(e);
	}
	
	  /**
     *删除
     *CU权限，预置数据 
     */
	@Override
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
    	if (confirmRemove())
		{
			// Preset records can never be removed; abort stops before any permission check or
			// deletion.
			if (this.editData.isIsPreseted() == true)
			{
				MsgBox.showWarning(TDUtils.getString("com.dornemex.eas.tm.td.basedata.RptBillRangeResource", "ISPRESETED_CANNOT_REMOVE", TDUtils.getLocale()));
				SysUtil.abort();
			}
			List ids = new ArrayList();
			ids.add(this.editData.getId().toString());
			// 控制单元权限
			uiHelper.checkCanRemove(this.currentCUID, ids);
			super.actionRemove_actionPerformed(e);
		}
    }
	
	@Override
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// 控制单元权限
		uiHelper.checkCanEdit(this.currentCUID, this.editData.getId().toString());
		super.actionEdit_actionPerformed(e);
		// Buttons are recomputed after the superclass switches the form to edit mode.
		initBtnStatus();
	}
	
	
	@Override
	public void actionCancelCancel_actionPerformed(ActionEvent e)
			throws Exception {
		String billId = editData.getId().toString();
        ArrayList<String> ids = new  ArrayList<String> ();
        ids.add(billId);
        //cu权限控制
        uiHelper.checkBaseDataPermission(currentCUID,ids);
        // 有未保存的修改时先提示保存，用户取消则不继续
        if(!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave, btnSave, isModifySave())){
        	return ;
        }
        // The server returns a list of error messages, and only the first one is shown.
        ArrayList<String> errors = RptBillRangeFactory.getRemoteInstance().cancelCancel(new HashSet(ids));
        if(errors.size()>0){
        	MsgBox.showWarning(this,errors.get(0));
        }else{
        	MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
        	IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
        	setDataObject(getValue(pk));
    		// Same VIEW/EDIT rule as after save, applied to the freshly read record before the
    		// form reloads.
    		if (this.editData.getStatus() != null && DraftItemStatus.AWAKEN.equals(this.editData.getStatus()))
    		{
    			this.setOprtState("VIEW");
    		} else {
    			this.setOprtState("EDIT");
    		}
			this.setDataObject(this.editData);
			this.loadFields();
        }
	}

	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		String billId = editData.getId().toString();
        ArrayList<String> ids = new  ArrayList<String> ();
        ids.add(billId);
        //cu权限控制
        uiHelper.checkBaseDataPermission(currentCUID,ids);
        // Unlike cancel-cancel, this does not prompt to save pending edits first, and on success
        // it reloads through refresh, which also resets the old-data baseline.
        ArrayList<String> errors = RptBillRangeFactory.getRemoteInstance().cancel(new HashSet(ids));
        if(errors.size()>0){
        	MsgBox.showWarning(this,errors.get(0));
        }else{
        	MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
        	IObjectPK pk = new ObjectUuidPK(BOSUuid.read(billId));
        	refresh(pk);
        }
	}
	
	protected OrgType getMainBizOrgType()
    {
    	// The control unit is the main org, which initNumber uses when asking for a number.
    	return OrgType.ControlUnit;
    }
	
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		return "CU";
	}

	@Override
	public String getPermItem(String status) {
		return null;
	}

	@Override
	public KDBizPromptBox getPermMainBizOrg() {
		return null;
	}

	@Override
	public IObjectValue getValueObject() {
		return this.editData;
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		// Permission checks use the same remote RptBillRange interface as the business calls.
		return getBizInterface();
	}

}

/*
 * Edits an account configuration whose entries (fields) appear in a read-only table and are
 * changed one at a time in a modal entry dialog. Before loading, the screen reads the company and
 * unit from the UI context. Each load of fields rebuilds the table from editData's entries sorted
 * by seq, then looks up the relation between this account, the current company or unit and the
 * subclass's account type. The state of that relation decides which buttons are enabled and
 * whether the screen goes back to view or edit mode after a save, restore or submit. Remote calls
 * for cancel, restore and remove are keyed by the account id and the relation id. A newly
 * submitted account gets a relation in SAVE state, and a copied one also gets the source account's
 * data source settings.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener;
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
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryCollection;
import com.dornemex.eas.tm.td.basedata.AccountConfigEntryInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigFactory;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.tm.td.basedata.AccountConfigStatusEnum;
import com.dornemex.eas.tm.td.basedata.AccountTypeInfo;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.IAccountConfig;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationCollection;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationFactory;
import com.dornemex.eas.tm.td.basedata.OrgToAccountRelationInfo;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Abstract so that each subclass supplies the account type it manages and the permission item for
 * each action; everything else here is shared.
 */
public abstract class AccountConfigEditUI extends AbstractAccountConfigEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AccountConfigEditUI.class);
    /**
     * Cell keys of the detail table; updateLineData fills one cell per key from the matching entry
     * property, using the literal strings for length, isSort, isGroup and isSum.
     */
    public static final String COL_ID = "id";
    public static final String COL_SEQ = "seq";
    public static final String COL_NAME = "name";
    public static final String COL_ALIAS = "alias";
    public static final String COL_DATATYPE = "dataType";
    public static final String COL_ISSCHEDULED = "isScheduled";
    public static final String COL_ISNULLABLE = "isNullable";
    public static final String COL_BASEDATABOSTYPE = "baseDataBOSType";
    public static final String COL_BASEDATAALIAS = "baseDataAlias";
    public static final String COL_DEFAULTVALUE = "defaultValue";
    public static final String COL_DEFAULTVALUEALIAS = "defaultValueAlias";
    public static final String COL_FORMULA = "formula";
    public static final String COL_TXTVOLIDSCOPE = "txtVolidScope";
    public static final String COL_ISREFRESHDATA= "isRefreshData";
    public static final String COL_LENGTH= "length";
    public static final String COL_ISSORT= "isSort";
    public static final String COL_ISGROUP= "isGroup";
    public static final String COL_ISSUM= "isSum";
    
    // 表达(业务)单元
    private CtrlUnitInfo baseCtrlUnit = null;
    // 公司(组织)
    private CompanyOrgUnitInfo companyInfo = null;
    /**
     * Relation of this account to the current company or unit for the subclass's account type;
     * while it is null, cancel, restore and remove return without doing anything and the edit
     * checks are skipped.
     */
    private OrgToAccountRelationInfo relationInfo = null;
    /**
     * Id of the account a copy was made from; doAfterSubmit uses it once to copy data source
     * settings to the new account and then clears it.
     */
    private String selectedAccountConfigId =null;
    private EditUIHelper uiHelper = new EditUIHelper(this);
    /**
     * Maps action names to the actions uiHelper enables or disables as a group; the "actionSave"
     * key holds actionSubmit.
     */
    private Map btnMap = new HashMap(); 

    public AccountConfigEditUI() throws Exception
    {
        super();
        btnMap.put("actionRemove",actionRemove);
        btnMap.put("actionCancel",actionCancel);
        btnMap.put("actionCancelCancel",actionCancelCancel);
        btnMap.put("actionEdit",actionEdit);
        btnMap.put("actionSave",actionSubmit);
        btnMap.put("actionCopy",actionCopy);
        // The table must be parsed before its editable flag, select mode and listeners are set.
        getDetailTable().checkParsed();
        // Cells are never edited in place; a field changes only through the entry dialog opened by
        // a double click or by AddLine.
        this.getDetailTable().setEditable(false);
        this.getDetailTable().getSelectManager().setSelectMode(10);        
        /*
         * 设置双击事件
         */
        this.getDetailTable().addKDTMouseListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTMouseListener() {
            public void tableClicked(KDTMouseEvent e) {
                // A double click opens the field editor only in add-new or edit mode, so a viewed
                // configuration cannot be changed this way.
                if(((OprtState.ADDNEW.equals(getOprtState()))||
                		(OprtState.EDIT.equals(getOprtState()))) && e.getClickCount()==2)
                	doEditField();
            }
        });
    }
    
    public void actionCopy_actionPerformed(ActionEvent e) throws Exception {
    	// The source id is taken before super copies, because afterwards editData is the new,
    	// unsaved copy; the company is filled from the context so doAfterSubmit can pass its id.
    	if(this.editData!=null){
    		selectedAccountConfigId = this.editData.getId().toString();
    		if(companyInfo ==null)
    			this.companyInfo = (CompanyOrgUnitInfo) getUIContext().get("companyInfo");
    	}
    	checkPermission("add");
    	super.actionCopy_actionPerformed(e);
    }
    
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		checkPermission("add");
		super.actionAddNew_actionPerformed(e);
	}
    
    /**
     * Passes the company and unit on to windows opened from this screen, whose beforeLoad reads
     * them back under the same keys.
     */
    protected void prepareUIContext(UIContext uiContext, ActionEvent e)
    {
    	uiContext.put("companyInfo", this.companyInfo);
    	uiContext.put("unitInfo", this.baseCtrlUnit);
    }
    /**
     * Used for new accounts, for the relation lookup filter and for new relations.
     */
    protected abstract AccountTypeInfo getAccountTypeInfo();
    /**
     * 界面加载
     */
    public void onLoad() throws Exception {
        // beforeLoad must run first: super.onLoad creates or loads data, and createNewData and
        // loadRelationInfo both need the company or unit read there.
        beforeLoad();
        super.onLoad();
        txtName.setMaxLength(80);
        txtNumber.setMaxLength(80);
        // 会计类型不可手动设置
        prmtAccountType.setEnabled(false);
        chkMenuItemSubmitAndAddNew.setSelected(false);
        this.initDataStatus();
        
        // 填充行、列不允许为0，输入0时恢复原值
        txt_fillRow.addDataChangeListener(new DataChangeListener() {
            public void dataChanged(DataChangeEvent eventObj) {
                if (new BigDecimal(eventObj.getNewValue().toString()).compareTo(new BigDecimal(0)) == 0) {
                    txt_fillRow.setValue(eventObj.getOldValue() == new BigDecimal(0) ? new BigDecimal(1) : eventObj.getOldValue());
                }
            }
        });
        // Same rule for the fill column field.
        txt_fillColumn.addDataChangeListener(new DataChangeListener() {
            public void dataChanged(DataChangeEvent eventObj) {
                if (new BigDecimal(eventObj.getNewValue().toString()).compareTo(new BigDecimal(0)) == 0) {
                    txt_fillColumn.setValue(eventObj.getOldValue() == new BigDecimal(0) ? new BigDecimal(1) : eventObj.getOldValue());
                }
            }
        });
        // A new configuration starts with a fill of one row and one column.
        if (getOprtState().endsWith(OprtState.ADDNEW)) {
            txt_fillRow.setValue(1);
            txt_fillColumn.setValue(1);
        }
    }
    
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
    	// Aborts before anything is stored when the entry table is empty.
    	this.checkBeforeSubmit();
    	// The current relation travels with editData under the "relation" key during the save.
    	editData.put("relation", relationInfo);
    	initOldData(editData);
    	super.actionSubmit_actionPerformed(e);
    	OrgToAccountRelationInfo relation = null;
    	// The relation is read again from the server because the save may have changed its state.
    	if(relationInfo !=null){
    		relation = OrgToAccountRelationFactory.getRemoteInstance().getOrgToAccountRelationInfo(new ObjectUuidPK(relationInfo.getId()));
    	}
    	// After saving an existing account, an ACTIVE relation puts the screen into view mode and
    	// any other state, or a missing relation, puts it into edit mode; a new account keeps the
    	// state super left it in.
    	if(!this.getOprtState().equals(OprtState.ADDNEW)){
    		if(relation!=null&&AccountConfigStatusEnum.ACTIVE.equals(relation.getState())){
    			this.setOprtState(OprtState.VIEW);
    		}else{
    			this.setOprtState(OprtState.EDIT);
    		}
    	}
    	this.setDataObject(editData);
		// Reloading the fields also reloads the relation and refreshes button states.
		loadFields();
	}
    
    /**
     * Requires at least one entry row; otherwise it shows a warning and SysUtil.abort stops the
     * calling action.
     */
    private void checkBeforeSubmit(){
    	if(kdtEntry.getRowCount()==0){
    		MsgBox.showWarning(TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource", "Entries_NOTNULL",TDUtils.getLocale()));
    		SysUtil.abort();
    	}
    }
    
    /**
     * 检查是否有权限执行该方法
     * @param actionType：add,edit,cancelcancel,cancel,remove
     * @throws BOSException
     * @throws EASBizException 
     */
    private void checkPermission(String actionType) throws BOSException, EASBizException{
    	String orgId = null;
    	if(companyInfo!=null&&companyInfo.getId()!=null)
    		orgId = companyInfo.getId().toString();
    	else
    		orgId = baseCtrlUnit.getId().toString();
    	String permissionItem = getPermissionItem(actionType);
    	TDFacadeFactory.getRemoteInstance().checkFunctionPermission(orgId, permissionItem);
    }
    /**
     * Maps an action type (add, edit, cancelcancel, cancel, remove) to the permission item that
     * the remote check uses.
     */
    protected abstract String getPermissionItem(String actionType);
    
    /**
     * Hook for subclasses to show or hide fields; loadFields calls it after the table is filled.
     */
    protected void initFieldsVisible(){}
    /**
     * 查找关联信息
     * @throws EASBizException
     * @throws BOSException 
     */
    protected void loadRelationInfo() throws EASBizException, BOSException{
    	// An unsaved account has no relation yet, so the lookup is skipped.
    	if(this.editData==null||this.editData.getId()==null)
    		return ;
    	EntityViewInfo ev = new EntityViewInfo();
    	FilterInfo filter = new FilterInfo();
    	filter.getFilterItems().add(new FilterItemInfo("account.id",editData.getId().toString(),CompareType.EQUALS));
    	// Company and unit are exclusive here: the company filter is used when the company has an
    	// id, otherwise the unit filter.
    	if(companyInfo !=null&&companyInfo.getId()!=null)
    		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id",companyInfo.getId().toString(),CompareType.EQUALS));
		else
			filter.getFilterItems().add(new FilterItemInfo("orgUnit.id",baseCtrlUnit.getId().toString(),CompareType.EQUALS));
    	filter.getFilterItems().add(new FilterItemInfo("accountType.id",getAccountTypeInfo().getId().toString(),CompareType.EQUALS));
    	ev.setFilter(filter);
    	OrgToAccountRelationCollection coll = OrgToAccountRelationFactory.getRemoteInstance().getOrgToAccountRelationCollection(ev);
    	// Only the first match is used; when nothing matches, relationInfo keeps whatever value it
    	// had before.
    	if(coll !=null &&coll.size()>0){
    		 relationInfo = coll.get(0);
    		 this.comboState.setSelectedItem(relationInfo.getState());
    	}
    	initDataStatus();
    	initBtnStatus(relationInfo);
    }
    /**
	 * 描述：获取SelectorItemCollection
	 * 
	 * @return
	 */
	public SelectorItemCollection getSelectors() {
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("*"));
		sic.add(new SelectorItemInfo("accountType.*"));
		sic.add(new SelectorItemInfo("accountType.taxTypeItem.*"));
		sic.add(new SelectorItemInfo("entry.*"));
		return sic;
	}
    
    private void beforeLoad(){
    	// A screen opened without a state is treated as add-new.
    	if (getOprtState() == null)
			setOprtState(OprtState.ADDNEW);
    	this.companyInfo = (CompanyOrgUnitInfo) getUIContext().get("companyInfo");
    	OrgUnitInfo unitInfo = (OrgUnitInfo) getUIContext().get("unitInfo");
    	if(unitInfo!=null){
    		// Only the id of the context unit is copied into a new control unit object, which
    		// createNewData, the relation filter and new relations use.
    		baseCtrlUnit = new CtrlUnitInfo();
    		baseCtrlUnit.setId(BOSUuid.read(unitInfo.getId().toString()));
    	}
    }
    /**
	 * 作废后恢复
     * @param e
     * @throws Exception
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e)
			throws Exception {
    	checkPermission("cancelcancel");
		if(relationInfo==null)
			return ;
		// When modifySaveOrExit returns false, the restore stops before any remote call.
		if(!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave, btnSave, isModifySave())){
			return ;
		}
		AccountConfigFactory.getRemoteInstance().active(editData.getId().toString(),relationInfo.getId().toString());
		// Reloads the account from the server so the screen shows the state the remote active call
		// wrote.
		setDataObject(getValue(new ObjectUuidPK(this.editData.getId().toString())));
		OrgToAccountRelationInfo relation = OrgToAccountRelationFactory.getRemoteInstance().getOrgToAccountRelationInfo(new ObjectUuidPK(relationInfo.getId()));
		if(relation!=null&&AccountConfigStatusEnum.ACTIVE.equals(relation.getState())){
			this.setOprtState(OprtState.VIEW);
		}else{
			this.setOprtState(OprtState.EDIT);
		}
    	this.setDataObject(editData);
		loadFields();
	}
    
    /**
	 * 作废
     * @param e
     * @throws Exception
     */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		checkPermission("cancel");
		if(relationInfo==null)
			return ;
		AccountConfigFactory.getRemoteInstance().inActive(editData.getId().toString(), relationInfo.getId().toString());
		setDataObject(getValue(new ObjectUuidPK(this.editData.getId().toString())));
		loadFields();
    	initOldData(editData);
	}
	/**
	 * 删除
	 * @param e
	 * @throws Exception
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		checkPermission("remove");
		//检查状态是否能删除
		checkStateEnableRemove();
		if (editData == null || relationInfo==null)
			return;
		String accountID = editData.getId().toString();
		String tempState = getOprtState();
		if (!confirmRemove())
			return;
		try {
			// The REMOVE state and the listener notification come before the remote call; if the
			// remote call fails, the earlier state is restored and the action aborts.
			setOprtState("REMOVE");
			this.pubFireVOChangeListener(accountID);
			AccountConfigFactory.getRemoteInstance().remove(editData.getId().toString(), relationInfo.getId().toString());
			destroyWindow();
			setSave(true);
			setSaved(true);
		} catch (Throwable ex) {
			setOprtState(tempState);
			handUIException(ex);
			this.abort();
		} finally {
			// RELEASEALL is always announced afterwards, and any error from that notification is
			// ignored so it cannot hide the result of the remove.
			try {
				setOprtState("RELEASEALL");
				this.pubFireVOChangeListener(accountID);
			} catch (Throwable ex) {
			}
		}
	}
	
	/**
	 * 初始化数据状态<br>
	 */
	protected void initDataStatus()
    {
		super.initDataStatus();
		if((OprtState.ADDNEW.equals(getOprtState()))||(relationInfo!=null&&OprtState.EDIT.equals(getOprtState())&&!AccountConfigStatusEnum.ACTIVE.equals(relationInfo.getState()))){
			btnAddLine.setEnabled(true);
			btnRemoveLine.setEnabled(true);
			btnUpLine.setEnabled(true);
			btnDownLine.setEnabled(true);
			btnTopLine.setEnabled(true);
			btnBottomLine.setEnabled(true);
		}else{
			btnAddLine.setEnabled(false);
			btnRemoveLine.setEnabled(false);
			btnUpLine.setEnabled(false);
			btnDownLine.setEnabled(false);
			btnTopLine.setEnabled(false);
			btnBottomLine.setEnabled(false);
		}
		
		try {
			// When the server reports the saved account as in use, the fill row and column can no
			// longer be changed.
			if(this.editData!=null&&this.editData.getId()!=null){
				boolean isUsing = AccountConfigFactory.getRemoteInstance().isUsing(editData.getId().toString());
				if(isUsing){
					txt_fillRow.setEnabled(false);
					txt_fillColumn.setEnabled(false);
				}
			}
			initBtnStatus(relationInfo);
		} catch (Exception e) {
			this.handleException(e);
		}
	}
	
    /**
	 * 在保存前执行
     * <p>
     * 校验编码、名称在表中是否重复
	 * @param e
	 * @throws Exception
	 */
	protected void beforeStoreFields(ActionEvent e) throws Exception {
		super.beforeStoreFields(e);
		// 检验重复性
		String message = null;
		IAccountConfig iFactory = (IAccountConfig) getBizInterface();
		// 判断是否为公司组织
		boolean isCompany = false;
		// 表达单元信息与公司信息为互斥字段
		if(companyInfo !=null&&companyInfo.getId()!=null){
			isCompany = true;
		    editData.setString("companyId", companyInfo.getId().toString());
		}
		editData.setBoolean("isCompany", isCompany);
		// 编码
		if (txtNumber.getText() == null || txtNumber.getText().trim().length() == 0) {
			message = getResource("NumberBlank");// 编码不能为空
			txtNumber.requestFocus();
			MsgBox.showInfo(this, message);
			SysUtil.abort();
		} else {
			editData.setNumber(txtNumber.getText().trim());
			txtNumber.requestFocus();
			iFactory.checkNumberDup(editData);
		}
		// 名称
		if (txtName.getText() == null||txtName.getText().trim().length() == 0) {
			message = getResource("NameNotNull");// 名称不能为空
			txtName.requestFocus();
			MsgBox.showInfo(this, message);
			SysUtil.abort();
		}else{
			editData.setName(txtName.getText().toString().trim());
			txtName.requestFocus();
			iFactory.checkNameDup(editData);
		}
		/* 会计科目类型 */
		if (prmtAccountType.getValue() == null) {
			message = getResource("AccountTypeNotNull");// 会计类型不能为空
			MsgBox.showInfo(message);
			prmtAccountType.requestFocus();
			SysUtil.abort();
		}
	}
	
	/**
	 * The table is rebuilt before the visibility hook runs; a failed relation lookup is shown to
	 * the user, and the loaded fields stay on screen.
	 */
	public void loadFields() {
		super.loadFields();
		innerLoadFields();
		initFieldsVisible();
		try {
			loadRelationInfo();
		} catch (Exception e) {
			handUIException(e);
		}
	}
	/**
	 * 根据关联状态设置按钮可用性
	 * @param relation
	 * @throws BOSException
	 */
	private void initBtnStatus(OrgToAccountRelationInfo relation) throws BOSException{
		boolean isLight = false;
		if(relation!=null&&(AccountConfigStatusEnum.INACTIVE.equals(relation.getState())||AccountConfigStatusEnum.SAVE.equals(relation.getState())))
			isLight = true;
		uiHelper.initBtnStatus(btnMap, isLight);
		// A saved, not new, account in SAVE state gets both cancel and restore enabled, whatever
		// uiHelper decided.
		if(relation!=null&&AccountConfigStatusEnum.SAVE.equals(relation.getState())&&!this.getOprtState().equals(OprtState.ADDNEW)){
			this.actionCancelCancel.setEnabled(true);
	    	this.actionCancel.setEnabled(true);
		}
	}
	/**
	 * 后续操作
	 */
	protected void doAfterSubmit(IObjectPK pk) throws Exception {
		// The relation is added first, so a new account has its SAVE relation before any data
		// source copy.
		addOrgToAccountRelation(pk);
		// Runs only for a new account made by copying; it passes the source id, the new id and the
		// company and unit ids, either of which may be null.
		if(this.getOprtState().equals(OprtState.ADDNEW)&&!StringUtils.isEmpty(selectedAccountConfigId)){
			OrgUnitInfo unitInfo = null;
			if(this.editData!=null){
		    	if(companyInfo ==null)
		    		this.companyInfo = (CompanyOrgUnitInfo) getUIContext().get("companyInfo");
		    	unitInfo = (OrgUnitInfo) getUIContext().get("unitInfo");
		    	if(unitInfo!=null){
		    		baseCtrlUnit = new CtrlUnitInfo();
		    		baseCtrlUnit.setId(BOSUuid.read(unitInfo.getId().toString()));
		    	}
		    }
			String companyId = companyInfo==null?null:companyInfo.getId().toString();
	    	String unitId = unitInfo==null?null:unitInfo.getId().toString();
			AccountConfigFactory.getRemoteInstance().copyDataSourceAndTakeDataCondition(selectedAccountConfigId,pk.toString() ,companyId ,unitId);
			// Clearing the id keeps a later submit from copying again.
			selectedAccountConfigId = null;
		}
		super.doAfterSubmit(pk);
	}
	/**
	 * 添加关联
	 * @param pk
	 */
	private void addOrgToAccountRelation(IObjectPK pk){
		try {
			// Only a new account gets a relation; for a saved one the relation already exists.
			if(!getOprtState().equals(OprtState.ADDNEW))
				return ;
			OrgToAccountRelationInfo relationInfo = new OrgToAccountRelationInfo();
			AccountConfigInfo  account = new AccountConfigInfo();
			account.setId(BOSUuid.read(pk.toString()));
			relationInfo.setAccount(account);
			relationInfo.setAccountType(getAccountTypeInfo());
			relationInfo.setState(AccountConfigStatusEnum.SAVE);
			// isCompanyAdd records whether the relation was made for a company (true) or for the
			// unit (false); checkStateEnableEdit reads it.
			if(this.companyInfo!=null&&companyInfo.getId()!=null){
				relationInfo.setCompanyOrgUnit(companyInfo);
				relationInfo.setIsCompanyAdd(true);
			}else{
				relationInfo.setOrgUnit(baseCtrlUnit);
				relationInfo.setIsCompanyAdd(false);
			}
			OrgToAccountRelationFactory.getRemoteInstance().addnew(relationInfo);
		} catch (Exception e) {
			handUIException(e);
		}
	}
	/**
	 * 编辑
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
		// Permission and state are checked before super switches to edit mode; afterwards line and
		// action buttons are recalculated for the new mode.
		checkPermission("edit");
		checkStateEnableEdit();
		super.actionEdit_actionPerformed(e);
		initDataStatus();
		initBtnStatus(relationInfo);
	}
	/**
	 * 编辑时的状态处理
	 * @throws Exception
	 */
	protected void checkStateEnableEdit() throws Exception{
		//检查状态是否可编辑
		if(relationInfo !=null&&relationInfo.getState().equals(AccountConfigStatusEnum.ACTIVE)){
			MsgBox.showInfo(getResource("ActiveNotEdit"));
			SysUtil.abort();
		}
		if(relationInfo !=null&&relationInfo.getCompanyOrgUnit()!=null&&!relationInfo.isIsCompanyAdd()){
			MsgBox.showInfo(getResource("MSG_EDIT_ERROR"));
			SysUtil.abort();
		}
	}
	/**
	 * 删除时的状态处理
	 * @throws Exception
	 */
	protected void checkStateEnableRemove() throws Exception{
		if(getOprtState().equals(OprtState.ADDNEW))
			return ;
	}
	/**
	 * 编辑字段
	 */
	private void doEditField() {
		kdtEntry.checkParsed();
		checkSelected();
		IRow row = KDTableUtil.getSelectedRow(getDetailTable());
		AccountConfigEntryInfo oldField = (AccountConfigEntryInfo) row.getUserObject();
		if (!AccountConfigStatusEnum.SAVE.equals(editData.getState())&&oldField.isIsScheduled()) {
	
			MsgBox
			.showInfo(EASResource
					.getString(
							"com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource", "103_BalanceModelEditUI"));
			return;
		}
		// The dialog gets the same entry object as the row, not a copy, so changes confirmed there
		// already sit in editData.
		AccountConfigEntryInfo newField = oldField;
		// 初始化界面上下文
		Map uiContext = new UIContext();
		uiContext.put("accountconfig", editData);
	    uiContext.put("accountconfigentry", newField);
		// 初始化界面
		IUIWindow uiWindow = null;
		try {
			uiWindow = UIFactory.createUIFactory(
					"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(
							this.getAccountConifgEntryEditUI(), uiContext, null, OprtState.EDIT);
			uiWindow.show();
		} catch (Exception e) {
			this.handleException(e);
		}

		// 确认修改后，更新界面上的数据
		AccountConfigEntryEditUI entryEditUI = (AccountConfigEntryEditUI) uiWindow.getUIObject();
		// Only a confirmed dialog causes the table to be rebuilt from editData.
		if (entryEditUI.isConfirm()) {
			innerLoadFields();
		}
	
	}
	
	/**
	 * 装载表格数据
	 */
	protected void innerLoadFields() {
		// Rebuilds every row from editData's entries; sorting the collection by seq in place also
		// keeps the collection's order equal to seq order, which adjustEntrySeq relies on.
		getDetailTable().removeRows();
		AccountConfigEntryInfo entryInfo = null;
		AccountConfigEntryCollection coll = editData.getEntry();
		coll.sort("seq");
		for (int i = 0; i < coll.size(); i++) {
			entryInfo = coll.get(i);
			appendNewLine(entryInfo);
		}
	}
	
	private void appendNewLine(AccountConfigEntryInfo entryInfo) {
		// Null entries are skipped, so they never get a row.
		if(entryInfo == null) {
			return;
		}
		
		IRow row = getDetailTable().addRow();
		updateLineData(entryInfo, row);
	}
	
	/**
	 * Copies one entry into the row's cells and keeps the entry as the row's user object, which
	 * the edit and remove actions read back.
	 */
	private void updateLineData(AccountConfigEntryInfo entryInfo, IRow row) {
		if(entryInfo == null || row == null) {
			return;
		}
		row.getCell(COL_ID).setValue(entryInfo.getId());
		row.getCell(COL_SEQ).setValue(entryInfo.getSeq());
		row.getCell(COL_NAME).setValue(entryInfo.getName());
		row.getCell(COL_ALIAS).setValue(entryInfo.getAlias());
		row.getCell(COL_DATATYPE).setValue(entryInfo.getDataType());
		row.getCell(COL_ISSCHEDULED).setValue(entryInfo.isIsScheduled());
		row.getCell(COL_ISNULLABLE).setValue(entryInfo.isIsNullable());
		row.getCell(COL_BASEDATABOSTYPE).setValue(entryInfo.getBaseDataBOSType());
		row.getCell(COL_BASEDATAALIAS).setValue(entryInfo.getBaseDataAlias());
		row.getCell(COL_DEFAULTVALUE).setValue(entryInfo.getDefaultValue());
		row.getCell(COL_DEFAULTVALUEALIAS).setValue(entryInfo.getDefaultValueAlias());
		row.getCell(COL_FORMULA).setValue(entryInfo.getFormulaValue());
		row.getCell(COL_TXTVOLIDSCOPE).setValue(entryInfo.getTxtVolidScope());
		row.getCell(COL_ISREFRESHDATA).setValue(entryInfo.isIsRefreshData());
		row.getCell("length").setValue(entryInfo.getLength());
		row.getCell("isSort").setValue(entryInfo.isIsSort());
		row.getCell("isGroup").setValue(entryInfo.isIsGroup());
		row.getCell("isSum").setValue(entryInfo.isIsSum());
		row.setUserObject(entryInfo);
		if(entryInfo.isIsScheduled()) {
			// Scheduled fields get a grey background (RGB 192,192,192) to mark them.
			row.getStyleAttributes().setBackground(new Color(192, 192, 192));
		}
	}
	// The tool bar's AddLine opens the entry dialog below; its RemoveLine removes the selected entries.
	public void actionAddLine_actionPerformed(ActionEvent e) throws Exception { addLineAction_actionPerformed(e); }
	/**
	 * Delegates to the remove handler below.
	 */
	public void actionRemoveLine_actionPerformed(ActionEvent e) throws Exception { removeLineAction_actionPerformed(e); }

	/**
	 * 增行
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void addLineAction_actionPerformed(ActionEvent e) throws Exception {
		// 创建加载下一个界面[新增]的参数
		AccountConfigEntryInfo entryInfo = (AccountConfigEntryInfo) this.createNewDetailData();
		Map uiContext = new UIContext();
		uiContext.put("accountconfig", editData);
	    uiContext.put("accountconfigentry", entryInfo);
		IUIWindow uiWindow = UIFactory.createUIFactory(
				"com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(this.getAccountConifgEntryEditUI(), uiContext, null,OprtState.ADDNEW);
		uiWindow.show();
		// 根据下一个界面的处理情况执行后续的数据装载与变更<确认(true)、取消(false)>
		AccountConfigEntryEditUI entryEditUI = (AccountConfigEntryEditUI) uiWindow.getUIObject();
		//返回加载数据
		if (entryEditUI.isConfirm()) {
			innerLoadFields();
		}
	}

	/**
	 * 删行
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void removeLineAction_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
        int[] rows = KDTableUtil.getSelectedRows(getDetailTable());
		if(confirmRemove()){
		for (int i = rows.length-1; i >=0; i--) {
            int rowIndex = rows[i];
			IRow row = kdtEntry.getRow(rowIndex);
			AccountConfigEntryInfo entryInfo = (AccountConfigEntryInfo) row.getUserObject();
			if (entryInfo.isIsScheduled()) {
				MsgBox.showInfo(getResource("IsScheduledNotDelete"));
				return;
			}
			
			// Removing a row other than the last renumbers the entries after it and rebuilds the
			// table; the last row can simply be dropped because no seq follows it.
			if(row.getRowIndex()!=getDetailTable().getRowCount() - 1){
				editData.getEntry().remove(entryInfo);
				// Example: with five entries, removing seq 2 makes adjustEntrySeq(2) renumber the
				// remaining items at indexes 1 to 3 as 2, 3 and 4.
				adjustEntrySeq(entryInfo.getSeq());
				innerLoadFields();
			}else{
				getDetailTable().removeRow(row.getRowIndex());
				editData.getEntry().remove(entryInfo);
			}
		  }
		}
	}
	
	/**
	 * 上移
	 * <p>
	 * 交换实体中对应行的内容
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void upLineAction_actionPerformed(ActionEvent e) throws Exception {
		checkSelected();
		int rowIndex = getDetailTable().getSelectManager().get(0).getTop();
		if(rowIndex == 0) {
			return;
		}
		int toRowIndex = rowIndex - 1;
		getDetailTable().moveRow(rowIndex, toRowIndex);
		getDetailTable().getSelectManager().set(toRowIndex, toRowIndex);
		// Cell seq values are renumbered after the move, and storeFields then writes the table
		// order back into editData.
		setSeq();
		storeFields();
	}

	/**
	 * 下移
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void downLineAction_actionPerformed(ActionEvent e) throws Exception {
		// Moves the first row of the first selection down by one; the last row stays put.
		checkSelected();
		int rowIndex = getDetailTable().getSelectManager().get(0).getTop();
		if(rowIndex == getDetailTable().getRowCount() - 1) {
			return;
		}
		int toRowIndex = rowIndex + 1;
		getDetailTable().moveRow(rowIndex, toRowIndex);
		getDetailTable().getSelectManager().set(toRowIndex, toRowIndex);
		setSeq();
		storeFields();
	}
	
	/**
	 * 置顶
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void topLineAction_actionPerformed(ActionEvent e) throws Exception {
		// Moves the selected row to index 0, for example row 3 becomes row 0 and rows 0 to 2 shift
		// down.
		checkSelected();
		int rowIndex = getDetailTable().getSelectManager().get(0).getTop();
		if(rowIndex == 0) {
			return;
		}
		int toRowIndex = 0;
		getDetailTable().moveRow(rowIndex, toRowIndex);
		getDetailTable().getSelectManager().set(toRowIndex, toRowIndex);
		setSeq();
		storeFields();
	}
	
	/**
	 * 置底
	 * 
	 * @param e
	 * @throws Exception
	 */
	public void bottomLineAction_actionPerformed(ActionEvent e) throws Exception {
		// Moves the selected row to the last index and selects it there.
		checkSelected();
		int rowIndex = getDetailTable().getSelectManager().get(0).getTop();
		if(rowIndex == getDetailTable().getRowCount() - 1) {
			return;
		}
		int toRowIndex = getDetailTable().getRowCount() - 1;
		getDetailTable().moveRow(rowIndex, toRowIndex);
		getDetailTable().getSelectManager().set(toRowIndex, toRowIndex);
		setSeq();
		storeFields();
	}

	/**
	 * Sets each row's seq cell to its position plus one, so three rows get 1, 2 and 3.
	 */
	private void setSeq() {
		for(int i = 0; i < kdtEntry.getRowCount(); i++) {
			kdtEntry.getCell(i, COL_SEQ).setValue(i + 1);
		}
	}
	
	/*
	 * 调整顺序号
	 * @param beginIndex 增加或删除之后,开始调整序号的Index
	 */
	private void adjustEntrySeq(int beginIndex) {
		AccountConfigEntryInfo fieldInfo = null;
		AccountConfigEntryCollection coll = editData.getEntry();
		for (int i = beginIndex - 1; i < coll.size(); i++) {
			fieldInfo = coll.get(i);
			fieldInfo.setSeq(i + 1);
		}
	}
	/**
	 * 获取分录编辑界面
	 * @return
	 */
	protected String getAccountConifgEntryEditUI() {
    	return "com.dornemex.eas.tm.td.basedata.client.AccountConfigEntryEditUI";
	}
	/**
	 * 检查是否选中了一行
	 */
	public void checkSelected() {
		if (getDetailTable().getRowCount() == 0 || getDetailTable().getSelectManager().size() == 0)
		{
			MsgBox.showWarning(
					this,
					EASResource
							.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected"));
			SysUtil.abort();
		}
	}

	protected KDTable getDetailTable() {
		return kdtEntry;
	}
/**
 * 创建实体实例
 */
	protected IObjectValue createNewData() {
		AccountConfigInfo accountConfigInfo = new AccountConfigInfo();
		accountConfigInfo.setState(AccountConfigStatusEnum.SAVE);
		accountConfigInfo.setAccountType(getAccountTypeInfo());
		accountConfigInfo.setCU(baseCtrlUnit);
		accountConfigInfo.setIsTotal(false);
		return accountConfigInfo;
	}
	/**
	 * 创建实体明细
	 */
	protected IObjectValue createNewDetailData() {
		AccountConfigEntryInfo info = new AccountConfigEntryInfo();
		info.setId(BOSUuid.create(info.getBOSType()));
		int seq = editData.getEntry().size() + 1;
		info.setSeq(seq);
		info.setName(getFieldName(seq));
		info.setAlias("Field" + info.getSeq());
		info.setDataType(DataTypeEnum.String);
		info.setIsScheduled(false);
		info.setIsNullable(true);
		info.setParent(editData);
        info.setIsRefreshData(true);
		return info;
	}
	/**
	 * 生成FieldName
	 * 
	 * @param seq
	 * @return
	 */
	private String getFieldName(int seq) {
		AccountConfigEntryCollection entry = editData.getEntry();
		String name = "Field" + seq;
		for(int i = 0; i < entry.size(); i++) {
			if(name.equals(entry.get(i).getName())) {
				seq++;
				return getFieldName(seq);
			}
		}
		return name;
	}
	/**
	 * getBizInterface
	 */
	protected ICoreBase getBizInterface() throws Exception {
		return AccountConfigFactory.getRemoteInstance();
	}
	/**
	 * 获取资源文件
	 * 
	 * @param key
	 * @return
	 */
	private String getResource(String key) {
		return EASResource.getString("com.dornemex.eas.tm.td.basedata.AccountConfigResource", key);
	}
	/**
	 * Clears number and name and resets the state to SAVE; entries that have no id get a new one,
	 * and entries that already have an id keep it.
	 */
	protected void setFieldsNull(AbstractObjectValue newData)
    {
        AccountConfigInfo info = (AccountConfigInfo)newData; 
        info.setNumber(null);
        info.setName(null);
        info.setState(AccountConfigStatusEnum.SAVE);
        AccountConfigEntryInfo entryInfo = null;
        for(int i = 0,size = info.getEntry().size();i < size;i++)
        {
        	entryInfo = info.getEntry().get(i);
        	if(entryInfo.getId() == null) {
        		entryInfo.setId(BOSUuid.create(entryInfo.getBOSType()));
        	}
        }
    }
	/**
	 * A viewed account never counts as modified, and a saved one counts as unmodified when
	 * compareNewToOld reports its data matches the old data; a new account uses super's check.
	 */
	public boolean isModify() {
		if(OprtState.VIEW.equals(getOprtState()))
			return false;
		if(!OprtState.ADDNEW.equals(getOprtState())&&editData.compareNewToOld())
			return false;
        return super.isModify();
    }
	/**
	 * 是否确认删除
	 * 
	 * @return
	 */
	protected boolean confirmRemove() {
		if (MsgBox.isYes(MsgBox.showConfirm2(this,
				EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Delete"))))
			return true;
		return false;
	}
}

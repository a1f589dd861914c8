/*
 * An edit form for draft item records that belong to an organization. The organization is the
 * company passed in the UI context, or else a control unit. A relation record links that
 * organization, the draft item and the subclass's tax item type. loadRelationInfo re-reads this
 * relation after every field load, and its state drives the state combo and which action buttons
 * are enabled. Submit creates the relation in doAfterSubmit, and a copy carries the source item id
 * into that step. Cancel, cancel-cancel and remove pass both the item id and the relation id to
 * the draft item service and then reload. onLoad must run first, because checkPermission and
 * loadRelationInfo fall back to baseCtrlUnit, which is set there.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.sql.util.StringUtil;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDFacadeFactory;
import com.dornemex.eas.tm.td.basedata.DraftItemFactory;
import com.dornemex.eas.tm.td.basedata.DraftItemInfo;
import com.dornemex.eas.tm.td.basedata.DraftItemStatus;
import com.dornemex.eas.tm.td.basedata.IDraftItem;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemCollection;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemFactory;
import com.dornemex.eas.tm.td.basedata.OrgToDraftItemInfo;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * Subclasses supply getPermissionItem and getTaxItemTypeInfo, which decide the permission items
 * checked and the tax item type that the relation is keyed on.
 */
public abstract class DraftItemEditUI extends AbstractDraftItemEditUI
{
    private static final Logger logger = CoreUIObject.getLogger(DraftItemEditUI.class);
    
    /**
     * Used as the organization whenever companyInfo is null or has no id, and stamped as CU on new
     * records; onLoad sets it before calling super.onLoad.
     */
    private CtrlUnitInfo baseCtrlUnit = null;
    
    //进入编辑界面的组织
    private CompanyOrgUnitInfo companyInfo;

    //进行关联的进入编辑界面的组织与档案
    private OrgToDraftItemInfo relationInfo = null;
    
    /**
     * Holds the id of the record being copied, from actionCopy until the next doAfterSubmit in
     * ADDNEW state, which uses it and then clears it.
     */
    private String selectedDraftItemId = null;
    
    //界面辅助工具
    private EditUIHelper uiHelper = new EditUIHelper(this);
    
    //相关操作按钮(避免做事件处理后，该留的显示，不想留的不显示)
    private Map btnMap = new HashMap();
    
    public DraftItemEditUI() throws Exception
    {
        super();
        
        // uiHelper.initBtnStatus receives this map; the "actionSave" key holds actionSubmit, so
        // the helper treats submit as the save button.
        btnMap.put("actionRemove", actionRemove);
        btnMap.put("actionCancel", actionCancel);
        btnMap.put("actionCancelCancel", actionCancelCancel);
        btnMap.put("actionEdit", actionEdit);
        btnMap.put("actionSave", actionSubmit);
        btnMap.put("actionCopy", actionCopy);
    }

    /**
     * 新增，上下文中的基本信息 需要带到 编辑界面
     */
    @Override
    protected IObjectValue createNewData()
    {
        // A new record starts in SAVING state with the subclass's tax item type and the base
        // control unit as CU.
        DraftItemInfo draftItemGroupInfo = new DraftItemInfo();
        draftItemGroupInfo.setTaxItemType(getTaxItemTypeInfo());
        draftItemGroupInfo.setIsAwaken(DraftItemStatus.SAVING);
        draftItemGroupInfo.setCU(baseCtrlUnit);
        return draftItemGroupInfo;
    }
    
    /**
     * The current record's id is stored before the permission check; if the check throws,
     * selectedDraftItemId stays set until a later submit or copy.
     */
    @Override
    public void actionCopy_actionPerformed(ActionEvent e) throws Exception 
    {
    	//判断权限等
    	if(this.editData != null ){
    		this.selectedDraftItemId = this.editData.getId().toString();
    		if(companyInfo == null){
    			this.companyInfo = (CompanyOrgUnitInfo)this.getUIContext().get("companyInfo");
    		}
    	}
    	
    	checkPermission("add");
    	
        super.actionCopy_actionPerformed(e);
    }
    
    public void loadFields()
    {
        // Every field load is followed by a relation reload, so each refresh also updates the
        // state combo and the buttons; errors go to handleException rather than up to the caller.
        super.loadFields();
        try
        {
            loadRelationInfo();
        }
        catch (Exception e)
        {
            handleException(e);
        }
    }

    /**
     * 按钮状态基于关联关系
     * @param relation OrgToDraftItemInfo
     * @throws BOSException 
     */
    private void initBtnStatus(OrgToDraftItemInfo relation) throws BOSException
    {
        // Buttons are lit only for an existing relation in NOAWAKEN or SAVING state; a null
        // relation (unsaved data) leaves them unlit.
        boolean isLight = false;
        if (relation != null
            && (DraftItemStatus.NOAWAKEN.equals(relation.getState()) 
                || DraftItemStatus.SAVING.equals(relation.getState())))
        {
            isLight = true;
        }
        // 加载按钮状态
        uiHelper.initBtnStatus(btnMap, isLight);
        
        // 留出，可以激活
        if(relation != null && DraftItemStatus.SAVING.equals(relation.getState()) 
            && !(this.getOprtState().equals(OprtState.ADDNEW)))
        {
            // These two are enabled after the helper runs, so in SAVING state outside ADDNEW both
            // cancel actions are available whatever the helper decided.
            actionCancelCancel.setEnabled(true);
            actionCancel.setEnabled(true);
        }
    }
    
    @Override
    public void actionSave_actionPerformed(ActionEvent e) throws Exception
    {
        // Only delegates; unlike submit, a save does not re-read the relation or change the
        // operation state.
        super.actionSave_actionPerformed(e);
    }

    @Override
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception
    {
        super.actionSubmit_actionPerformed(e);
        
        //如果状态为启用，则将界面置为只读 other设为编辑态
        OrgToDraftItemInfo relation = OrgToDraftItemFactory.getRemoteInstance()
            .getOrgToDraftItemInfo(new ObjectUuidPK(relationInfo.getId()));
        
		// ADDNEW keeps its state. Otherwise a relation in AWAKEN state switches the form to VIEW,
		// and any other state, or no relation, gives EDIT.
		if (!this.getOprtState().equals(OprtState.ADDNEW)) {
			if (relation != null && DraftItemStatus.AWAKEN.equals(relation.getState())) {
				setOprtState("VIEW");
			} else {
				setOprtState("EDIT");
			}
		}
        // Re-binding and reloading after the state change makes loadFields refresh the relation
        // and the buttons under the new state.
        this.setDataObject(editData);
        this.loadFields();
    }

    @Override
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception
    {
    	//判断权限等
    	checkPermission("add");
        super.actionAddNew_actionPerformed(e);
    }
    
    /**
     * 判断是否具有编辑、关闭、打开、新增功能权限
     * @param actionType
     * @throws BOSException,EASBizException
     */
    private void checkPermission(String actionType) throws BOSException,
        EASBizException
    {
    	// The organization id is the company's when companyInfo carries an id, otherwise the base
    	// control unit's.
    	String orgId =null;
    	boolean isOu = false;
    	if(companyInfo != null && companyInfo.getId() != null){
    		orgId = companyInfo.getId().toString();
    		isOu = true;
    	}
    	else{
    		orgId = baseCtrlUnit.getId().toString();
    	}
        String permissionItem = getPermissionItem(actionType);
        // The result is not read, so a denied permission can only stop the action by throwing;
        // getPermissionItem maps "add", "edit", "cancel", "cancelcancel" or "remove" to the item.
        TDFacadeFactory.getRemoteInstance().checkFunctionPermission(orgId, permissionItem);
    }

    /**
     * 获取权限类型item
     * @param actionType
     * @return
     */
    protected abstract String getPermissionItem(String actionType);

    /**
     * 加载关联关系
     * @throws EASBizException
     * @throws BOSException
     */
    protected void loadRelationInfo() throws EASBizException, BOSException
    {
        // Unsaved data has no relation yet. The earlier relation is cleared and the buttons are
        // set as for no relation.
        if (editData == null || editData.getId() == null)
        {
            this.cbState.setSelectedItem(DraftItemStatus.SAVING);
            relationInfo = null;
            initBtnStatus(null);
            return;
        }
        // For example, with a company the filter holds draftItem.id, companyOrgUnit.id and
        // taxTypeItem.id; without one it holds orgUnit.id in place of companyOrgUnit.id.
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        //档案id
        filter.getFilterItems().add(new FilterItemInfo("draftItem.id", editData.getId().toString(),CompareType.EQUALS));
        //组织id
        if(companyInfo != null && companyInfo.getId() != null){
        	 filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", companyInfo.getId().toString(),CompareType.EQUALS));
        }
        else{
        	filter.getFilterItems().add(new FilterItemInfo("orgUnit.id", baseCtrlUnit.getId().toString(),CompareType.EQUALS));
        }
        //税务类型条目id
        filter.getFilterItems().add(new FilterItemInfo("taxTypeItem.id", getTaxItemTypeInfo().getId().toString(),CompareType.EQUALS));
        ev.setFilter(filter);
        OrgToDraftItemCollection coll = OrgToDraftItemFactory.getRemoteInstance().getOrgToDraftItemCollection(ev);
        // Only the first match is used; when nothing matches, relationInfo and the combo keep
        // their earlier values.
        if (coll != null && coll.size() > 0)
        {
            relationInfo = coll.get(0);
            this.cbState.setSelectedItem(relationInfo.getState());
        }
        initBtnStatus(relationInfo);
    }
    
    @Override
    public void actionCancelCancel_actionPerformed(ActionEvent e)
        throws Exception
    {
        // 判断用户是否可以操作
        checkPermission("cancelcancel");
        
        // Without a relation there is nothing to activate, so the action ends silently after the
        // permission check.
        if (relationInfo == null)
        {
            return;
        }
        
        // 修改未保存，是否希望在此取消后保存数据？
        if (!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave, btnSave, isModifySave()))
        {
            return;
        }
        
        // 执行active数据
        DraftItemFactory.getRemoteInstance().active(editData.getId().toString(), relationInfo.getId().toString());
        
        // 刷新界面数据
        setDataObject(getValue(new ObjectUuidPK(editData.getId().toString())));
        // The relation is read again from the server so the operation state follows the state the
        // service has just set.
        OrgToDraftItemInfo relation = OrgToDraftItemFactory.getRemoteInstance()
            .getOrgToDraftItemInfo(new ObjectUuidPK(relationInfo.getId()));
        // 根据关联状态设置界面操作状态
		if (relation != null && DraftItemStatus.AWAKEN.equals(relation.getState())) {
			setOprtState("VIEW");
		} else {
			setOprtState("EDIT");
		}
        setDataObject(this.editData);
        this.loadFields();
        // initOldData and the two flags mark the reloaded values as the saved baseline.
        this.initOldData(this.editData);
        this.setSave(true);
        this.setSaved(true);
    }

    /**
     * 留出，执行关闭操作
     */
    @Override
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        // 判断用户是否可以操作
        checkPermission("cancel");
        
        if (relationInfo == null)
        {
            return;
        }
        
        // 执行inactive数据
        DraftItemFactory.getRemoteInstance().inActive(editData.getId().toString(), relationInfo.getId().toString());
        
        // 刷新界面数据
        setDataObject(getValue(new ObjectUuidPK(editData.getId().toString())));
        this.loadFields();
        this.initOldData(this.editData);
        
        this.setSave(true);
        this.setSaved(true);
    }

    protected void prepareUIContext(UIContext uiContext, ActionEvent e)
    {
        // Forms opened from here receive the same company and unit under the keys that onLoad
        // reads.
        uiContext.put("companyInfo", this.companyInfo);
        uiContext.put("unitInfo", this.baseCtrlUnit);
    }

    public void onLoad() throws Exception
    {
    	// Both context values are read before super.onLoad. With no "unitInfo", the session's
    	// current control unit is used; otherwise a new CtrlUnitInfo carries only that unit's id.
    	this.companyInfo = (CompanyOrgUnitInfo)getUIContext().get("companyInfo");
    	 OrgUnitInfo unitInfo = (OrgUnitInfo)getUIContext().get("unitInfo");
    	if(unitInfo == null){
    		this.baseCtrlUnit = SysContext.getSysContext().getCurrentCtrlUnit();
    	}else{
    		this.baseCtrlUnit = new CtrlUnitInfo();
    		this.baseCtrlUnit.setId(BOSUuid.read(unitInfo.getId().toString()));
    	}
        super.onLoad();
        this.chkMenuItemSubmitAndAddNew.setSelected(false);
        // The combo only displays the state; it changes only through the cancel actions, which
        // reload it from the relation.
        this.cbState.setEnabled(false);
        actionCancel.setVisible(true);
        actionCancelCancel.setVisible(true);
        // The cancel actions are made visible, and this call then sets their enabled state from
        // relationInfo.
        initBtnStatus(relationInfo);
    }

    /** 获取税务类型条目信息 */
    protected abstract TaxItemTypeInfo getTaxItemTypeInfo();

    /** 获取档案ICoreBase */
    protected ICoreBase getBizInterface() throws Exception
    {
        // beforeStoreFields casts this to IDraftItem for the duplicate-number check.
        return DraftItemFactory.getRemoteInstance();
    }

    protected void beforeStoreFields(ActionEvent e) throws Exception
    {
        String message = null;

        IDraftItem iFactory = (IDraftItem) getBizInterface();

        // A blank number shows a message and aborts before any server call. Otherwise the trimmed
        // number, for example "A01" from " A01 ", goes into editData and is checked for duplicates
        // on the server. This means a duplicate number is reported before a blank name.
        if (StringUtil.isEmpty(txtNumber.getText()))
        {
            message = EASResource.getString("com.dornemex.eas.basedata.scm.common.SCMResource.NumberBlank");
            this.txtNumber.requestFocus();
            MsgBox.showInfo(this, message);
            SysUtil.abort();
        }
        else
        {
            this.editData.setNumber(this.txtNumber.getText().trim());
            this.txtNumber.requestFocus();
            iFactory.checkNumberDup(this.editData);
        }

        if (StringUtil.isEmpty(txtName.getText()))
        {
            message = EASResource.getString("com.dornemex.eas.basedata.scm.im.inv.BDScmImInvResource.NameNotNull");
            this.txtName.requestFocus();
            MsgBox.showInfo(this, message);
            SysUtil.abort();
        }
    }
    
    @Override
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception
    {
        // 判断用户是否可以操作
        checkPermission("edit");
        
        // The state check runs before super, so a refused edit never enters edit mode; the buttons
        // are set afterwards to match the new state.
        checkStateEnableEdit();
        
        super.actionEdit_actionPerformed(e);
        
        // 处理按钮状态
        initBtnStatus(relationInfo);
    }
    
    protected void checkStateEnableEdit() throws Exception{
    	// A relation in AWAKEN state refuses editing. A relation tied to a company whose
    	// isCompanyAdd flag is false refuses it as well. With no relation, both checks pass.
    	if (relationInfo != null && DraftItemStatus.AWAKEN.equals(relationInfo.getState())) {
    		MsgBox.showWarning(EASResource.getString(
    				"com.dornemex.eas.tm.td.basedata.DraftItemResource", "state_saveBanEdit"));
    		SysUtil.abort();
    	}
    	//非本公司新增的档案不可编辑
    	if(relationInfo != null && relationInfo.getCompanyOrgUnit() != null
    			&& relationInfo.isIsCompanyAdd() == false){
    		MsgBox.showWarning(EASResource.getString(
    				"com.dornemex.eas.tm.td.basedata.AccountConfigResource", "MSG_EDIT_ERROR"));
    		SysUtil.abort();
    	}
    }
    
    @Override
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception
    {
        // New, empty or unrelated records return silently, before any permission check.
        if( this.getOprtState().equals( OprtState.ADDNEW ) || editData == null || relationInfo == null){
            return;
        }
        
        checkPermission("remove");
        
        String accountID = this.editData.getId().toString();
        String tempState = getOprtState();
        if( confirmRemove() )
        {
            try
            {
                // Listeners are notified in REMOVE state before the server delete and the window
                // close. On failure the earlier state is restored and the action aborts.
                setOprtState( "REMOVE" );
                pubFireVOChangeListener( accountID );
                
                DraftItemFactory.getRemoteInstance().remove(editData.getId().toString(),relationInfo.getId().toString());
                
                destroyWindow();
                
                this.setSave(true);
                this.setSaved(true);
                
            }
            catch (Throwable ex)
            {
                setOprtState( tempState );
                handUIException( ex );
                abort();
            }
            finally
            {
                try
                {
                    // 删除按钮置灰
                    setOprtState( "RELEASEALL");
                    pubFireVOChangeListener( accountID );
                    initBtnStatus(relationInfo);                    
                }
                catch( Throwable e1 )
                {
                }
            }
        }
    }
    
    protected void doAfterSubmit(IObjectPK pk) throws Exception
    {
        //组织与档案建立关系;
        addOrgToDraftItemRelation( pk );
        // the relation just made is the one the submit then reads
        loadRelationInfo();
        
        if (this.getOprtState().equals(OprtState.ADDNEW)
                && !StringUtils.isEmpty(this.selectedDraftItemId))
        { // 复制过来，在中间表新增数据
		    // The copy service receives the source id, the new pk, and the company and unit ids,
		    // either of which may be null.
		    if(this.editData != null){
		    	if(this.companyInfo == null){
		    		this.companyInfo = (CompanyOrgUnitInfo)this.getUIContext().get("companyInfo");
		    	}
		    	OrgUnitInfo unitInfo = (OrgUnitInfo)getUIContext().get("unitInfo");
		    	String companyId = this.companyInfo == null ?  null:this.companyInfo.getId().toString();
		    	String unitId = unitInfo == null ? null : unitInfo.getId().toString();
		    	DraftItemFactory.getRemoteInstance().copyDataSourceAndTakeDataCondition(selectedDraftItemId, pk.toString(), companyId, unitId);
	    	}
        	//处理完置空
        	selectedDraftItemId = null;
        }
        
        super.doAfterSubmit( pk );
    }
    
    private void addOrgToDraftItemRelation(IObjectPK pk)
    {
        // Errors are shown and swallowed, so doAfterSubmit carries on, and loadRelationInfo may
        // then find no relation.
        try
        {
        	//企业进入单位
        	if(this.companyInfo != null && this.companyInfo.getId() != null){
        		// With a company id the relation is created for the company; otherwise it is
        		// created for the base control unit, each keyed by the subclass's tax item type.
        		OrgToDraftItemFactory.getRemoteInstance().addOUDraftItem(
                        pk.toString(), this.companyInfo.getId().toString(),getTaxItemTypeInfo().getId().toString());
        	}else{//实体节点进入公司
        		OrgToDraftItemFactory.getRemoteInstance().addCUDraftItem(pk.toString(),
                      this.baseCtrlUnit.getId().toString(), getTaxItemTypeInfo().getId().toString());
        	}
        }
        catch (Exception e)
        {
            this.handUIException(e);
        }
    }
    
    /** 
     * 界面加载的字段 */
    public SelectorItemCollection getSelectors(){
		// The form loads name, number, description, longNumber and every field of parent.
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("description"));
		sic.add(new SelectorItemInfo("longNumber"));
		sic.add(new SelectorItemInfo("parent.*"));
		return sic;
    }
}

/*
 * Edit form for a rule that merges or splits records of one business bill type. The user first
 * picks a bill type in the bill prompt box, then picks fields of that bill for the combine box and
 * the split box. The bill box has two hooks: an EntitySelector, and a pre-change hook that keeps
 * the chosen metadata as its user object. Each field box opens a modal SelectEntityUI dialog built
 * from that bill's entity, writing full field names into a hidden box and aliases into the visible
 * one. loadFields removes and then re-adds every hook and refreshes the current control unit id,
 * which the permission checks in the actions use; the enable and disable actions call the remote
 * rule service and then reload the record.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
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
import com.dornemex.bos.metadata.IMetaDataLoader;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.view.MetaDataBriefInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.botp.client.util.MetaDataUtil;
import com.dornemex.eas.base.uict.client.util.UictUtils;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import com.dornemex.eas.tm.im.CombinRuleStatusEnum;
import com.dornemex.eas.tm.im.basedata.util.EntitySelector;
import com.dornemex.eas.tm.im.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class CombinRuleEditUI extends AbstractCombinRuleEditUI implements IPermSupport4EditUI
{
    private static final long serialVersionUID = 1L;
	private static final Logger logger = CoreUIObject
			.getLogger(CombinRuleEditUI.class);
    //事前监听器
    private SelectorListener billSelectorListener = null; 
	/**
	 * Listener fields are created only once in addListener and reused, so deleteListener can
	 * remove the exact instances that were registered.
	 */
	private PreChangeListener billPreChangeListener = null;
	//单据监听器
	private DataChangeListener BillChangeListener = null; 
	private DataChangeListener combinPropertyListener = null; 
    private DataChangeListener splitFeildListener = null; 
    //合并值
    private SelectorListener combinSelectorListener = null; //监听器
    private DataChangeListener combinChangeListener = null; //监听器
    
    private SelectorListener splitSelectorListener = null;//监听器
    
	/**
	 * Set in onLoad; getCombinProper uses it to load the bill entity from the saved BOS type when
	 * no metadata object is attached to the bill box.
	 */
	private IMetaDataLoader loader = null;
	private EditUIHelper uiHelper = null;
	private String currentCUID = null; //记录当前用户组织，为了判断核心基础资料权限用


	/**
	 * Keys are the action names that uiHelper.initBtnStatus receives together with the enabled or
	 * forbidden flag.
	 */
	private Map btnMap;//用来存储按钮的HashMap

    public CombinRuleEditUI() throws Exception
    {
        super();
        // The helper and the button map are built after super(), so the inherited action objects
        // already exist when they are put into the map.
        uiHelper = new EditUIHelper(this);

        btnMap = new HashMap();

        //放入按钮与按钮名称
        btnMap.put("actionRemove", this.actionRemove);
        btnMap.put("actionCancel", this.actionCancel);
		btnMap.put("actionCancelCancel", this.actionCancelCancel);
		btnMap.put("actionEdit", this.actionEdit);
		btnMap.put("actionSave", this.actionSave);
		btnMap.put("actionCopy", this.actionCopy);
		
    }

    public void onLoad() throws Exception {
		super.onLoad();
		loader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
		// The three prompt boxes are read-only, so their values can only come from the selectors
		// and the pre-change hook.
		billNamekDBizPromptBox.setEditable(false);
		combinkDBizPromptBox.setEditable(false);
		splitkDBizPromptBox.setEditable(false);
		this.btnPrint.setVisible(false);
    	this.btnPrintPreview.setVisible(false);
    	this.btnFirst.setVisible(true);
    	this.btnLast.setVisible(true);
    	this.btnPageSetup.setVisible(false);
    	this.btnSave.setVisible(false);
    	
    	addCustomerToolTip();

	}
    
    /**
     * add customer toolTip
     */
    protected void addCustomerToolTip(){
       	// Each tooltip takes its title from the shared field-title map; the combine-field tooltip
       	// also gets the generic field-title text and a help reference, joined with ";".
       	TMToolTipUtil.setToolTipInfo(this.contBillName,new TMToolTipInfo("contBillName",TMToolTipResourceUtil.FIELDTITLE_MAP.get("COMBINRULE_BillName"),""));
      	TMToolTipUtil.setToolTipInfo(this.contCombinFieldsName,new TMToolTipInfo("contCombinFieldsName",TMToolTipResourceUtil.FIELDTITLE_MAP.get("COMBINRULE_CombinFieldsName"),(new StringBuilder()).append(TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE")).append(";").append("https://learning.example/school/131471155370140928?productLineId=8").toString()));    	
      	TMToolTipUtil.setToolTipInfo(this.contSplitFieldsName,new TMToolTipInfo("contSplitFieldsName",TMToolTipResourceUtil.FIELDTITLE_MAP.get("COMBINRULE_SplitFieldsName"),""));    	

    }
    
    public void loadFields() {
    	//为了编辑时候不重复添加
    	deleteListener();
		super.loadFields();
		initBtnStatus();
		//监听事件
		addListener();
		// Refreshed on every load; the add, edit, remove, enable and disable actions pass it to
		// the permission checks.
		currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();

	}
    /**
	 * 描述：设置按钮状态
	 */
	private void initBtnStatus() {
		btnCancel.setVisible(true);
		btnCancelCancel.setVisible(true);	

		// Only the FORBIDDEN status sets the flag; any other status, including null, leaves it
		// false.
		CombinRuleStatusEnum status = editData.getStatus();
		boolean isLight = false;
		if(CombinRuleStatusEnum.FORBIDDEN.equals(status))  isLight = true;
		
		uiHelper.initBtnStatus(btnMap,isLight);
		
	}
    
    /**
     * On the first load the listener fields are still null, so these calls are given null; later
     * loads remove the instances that addListener registered.
     */
    private void deleteListener() {
		billNamekDBizPromptBox.removeSelectorListener(billSelectorListener);
		billNamekDBizPromptBox.removePreChangeListener(billPreChangeListener);
		billNamekDBizPromptBox.removeDataChangeListener(BillChangeListener);
		combinkDBizPromptBox.removeSelectorListener(combinSelectorListener);
		combinkDBizPromptBox.removeDataChangeListener(combinChangeListener);
		splitkDBizPromptBox.removeSelectorListener(splitSelectorListener);
		splitkDBizPromptBox.removeDataChangeListener(splitFeildListener);


	}
    
    private void addListener() {
		if (billSelectorListener == null) {
			// Opening the bill selector goes through initQueryBillF7, which installs the bill-type
			// EntitySelector when needed.
			billSelectorListener = new SelectorListener() {
				public void willShow(SelectorEvent e) {
					initQueryBillF7(e);
				}

			};
		}
		billNamekDBizPromptBox.addSelectorListener(billSelectorListener);	
		
		if (billPreChangeListener == null) {
			billPreChangeListener = new PreChangeListener() {
				public void preChange(PreChangeEvent e) {
					// Errors from the bill-change handling go to ExceptionHandler, so the prompt
					// box event does not fail silently.
					try {
						transBillTypeResult(e);
					} catch (Exception err) {
						ExceptionHandler.handle(err);
					}
				}
			};
		}
		billNamekDBizPromptBox.addPreChangeListener(billPreChangeListener);
		
		if(combinSelectorListener==null){
			combinSelectorListener = new SelectorListener(){
				public void willShow(SelectorEvent e) {
					initQueryCombinF7(e);
				}
			};
		}
		combinkDBizPromptBox.addSelectorListener(combinSelectorListener);
		if (combinPropertyListener == null) {
			combinPropertyListener = new DataChangeListener() {

				public void dataChanged(DataChangeEvent eventObj) {
					initCombinValue();
				}

			};
		}
		combinkDBizPromptBox.addDataChangeListener(combinChangeListener);

		if(splitSelectorListener==null){
			splitSelectorListener = new SelectorListener(){
				public void willShow(SelectorEvent e) {
					initQuerySplitF7(e);
				}
			};
		}
		splitkDBizPromptBox.addSelectorListener(splitSelectorListener);
		
		if (splitFeildListener == null) {
			splitFeildListener = new DataChangeListener() {

				public void dataChanged(DataChangeEvent eventObj) {
					detailNullData();
				}

			};
		}
		splitkDBizPromptBox.addDataChangeListener(splitFeildListener);
	}

	protected void detailNullData() {
		// When the visible split box is emptied, the hidden split box that holds the full field
		// names is cleared as well, keeping the pair in step.
		if(splitkDBizPromptBox.getValue() == null || splitkDBizPromptBox.getValue() == ""){
			kDBizPromptSpit.setValue(null);
		}
		
	}

	protected void initCombinValue() {
		// The box value is replaced with the string form of its data, so a null data value would
		// fail at toString.
		Object obj=combinkDBizPromptBox.getData();
		String propertyName="";
		propertyName=obj.toString();	
		combinkDBizPromptBox.setValue(propertyName);	
	}

	protected void initQuerySplitF7(SelectorEvent e) {
		// Multi-selection is switched on before the dialog opens. Passing the hidden split box
		// makes getCombinProper offer only entry fields.
		splitkDBizPromptBox.setEnabledMultiSelection(true);// 设置成可多选
		try {
			getCombinProper(kDBizPromptSpit, e);
		} catch (Exception e1) {
			this.handleException(e1);
		}
		
	}

	/**
	 * Pre-change hook that builds the displayed text from the PropertyInfo list in the box's user
	 * object. Each display name is cut after its first dot and the parts are joined with "_"; for
	 * example "Entry.Amount" and "Entry.Qty" become "Amount_Qty". A null or empty list, or null
	 * event data, clears both the data and the user object.
	 */
	protected void transCombinPropResult(PreChangeEvent e) {
		KDPromptBox f7Box =(KDPromptBox)e.getSource();
		
		if(e.getData()!= null){
			List<PropertyInfo> entitys = (List<PropertyInfo>)f7Box.getUserObject();  
			String  propaliStr = "";
			if(entitys != null && entitys.size() > 0 ){
				for(int i=0; i < entitys.size(); i++ ){
					PropertyInfo entity = entitys.get(i);
					if(i == entitys.size()-1){
						propaliStr=propaliStr + getProper(MetaDataUtil.getDisplayName(entity));
					}else{
						propaliStr=propaliStr + getProper(MetaDataUtil.getDisplayName(entity)) + "_";
					}
				}
				e.setData(propaliStr);
				f7Box.setUserObject(entitys);
			}else{
				e.setData(null);
				f7Box.setUserObject(null);
			}
		}else{
			e.setData(null);
			f7Box.setUserObject(null);
		}
		
		
		
		
	}

	/**
	 * @Description: 返回第一个“.”之后的部分
	 * @return
	 */
	private String getProper(String displayName) {
		String str = null;
		// With no dot, indexOf returns -1, so first+1 is 0 and the whole name is kept; "a.b.c"
		// gives "b.c".
		int first=displayName.indexOf(".");
		str=displayName.substring(first+1, displayName.length());
		return str;
	}

	protected void initQueryCombinF7(SelectorEvent e) {
		combinkDBizPromptBox.setEnabledMultiSelection(true);// 设置成可多选
		try {
			getCombinProper(kDBizcombin, e);
		} catch (Exception e1) {
			// The error is logged with its stack trace before the standard UI handling shows it.
			logger.error(e1.getMessage(), e1);
			this.handleException(e1);
		}
	}

	/**
	 * @description 获取合并或拆分字段
	 * @param f7Box
	 * @param e
	 */
	private void getCombinProper(KDBizPromptBox f7Box, SelectorEvent e )  throws UIException {
		EntityObjectInfo entryInfo = null;
		MetaDataBriefInfo ObjectInfo = null;
		// The hidden box's value is taken before the dialog opens, so it can be put back if the
		// user cancels.
		Object comObj=f7Box.getValue();
		// With no bill chosen, the user sees the bill label text followed by the not-null message,
		// and the selection is aborted.
		if(billNamekDBizPromptBox.getUserObject()==null && billNamekDBizPromptBox.getValue()==null){
			MsgBox.showInfo(((KDLabelContainer) billNamekDBizPromptBox.getParent()).getBoundLabelText()
                    + EASResource.getString("com.dornemex.eas.scm.framework.writeoff.client.Common", "CM_NOT_NULL"));
            SysUtil.abort();
		}
		Map uiContext = new UIContext(this);
		uiContext.put("Owner",this);
		// The entity is resolved from the metadata object that the bill pre-change hook attached.
		// If there is only a displayed value, as for a rule loaded from the server, it is resolved
		// from editData's stored bill BOS type instead.
		if(billNamekDBizPromptBox.getUserObject()!= null){
			ObjectInfo=(MetaDataBriefInfo)billNamekDBizPromptBox.getUserObject();
			entryInfo = UictUtils.loadEntity(ObjectInfo.getMetaDataPK());
			
		}
		if(billNamekDBizPromptBox.getValue()!= null && entryInfo == null){
			entryInfo = (EntityObjectInfo) loader.getEntity(BOSObjectType.create(editData.getBillBosType()));
		}
				
		uiContext.put("ENTITY", entryInfo);
		
		// Only entry fields are offered for the hidden split box, or when the bill metadata is
		// named "MakeInvoice" in any letter case. In every other case both header and entry fields
		// are offered.
		if(kDBizPromptSpit.getName().equals(f7Box.getName()) || (ObjectInfo != null && "MakeInvoice".equalsIgnoreCase(ObjectInfo.getName()))){
			uiContext.put("headOrEntry", "entry");//只取分录的字段
		}else{
			uiContext.put("headOrEntry", "entryandhead");//表头和表体的都可以取
		}
	
		uiContext.put("selectBizType", com.dornemex.eas.tm.im.basedata.util.EntitySelectorType.Property);
		IUIWindow uiWindow = null;
		uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
				.create(SelectEntityUI.class.getName(), uiContext);
		SelectEntityUI ui = (SelectEntityUI) uiWindow.getUIObject();
		// The dialog is modal, so isCanceled and the return object are read only after the user
		// closes it.
		uiWindow.show();
		
		
		// The event source is the visible box. Its previous data is a String for a single value,
		// or an array after a multi-selection; the array is kept so it can be put back on cancel.
		KDBizPromptBox source = (KDBizPromptBox) e.getSource();//获得源对象
		Object obj=source.getData();
		Object[] comObjname = null; 
		if(!(obj instanceof String)){
			comObjname = (Object[]) source.getData();//多选本身存的值(多个)
		}
		
		
		// Full names and aliases are joined in selection order with "_". For example, aliases
		// "Entry.Amount" and "Entry.Qty" give "Amount_Qty", and the full names are joined the same
		// way without cutting.
		if(!ui.isCanceled()) {   							//选中后			
			String proStr = "";
			String aliaStr = "";//别名
			List<PropertyInfo> propertys = (List<PropertyInfo>) ui.getReturnObject();
			// A null result shows a warning and leaves both boxes as they were.
			if(propertys ==null){
				MsgBox.showWarning(IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource","HasVoucher_NotUnAudit", IMUtils.getLocale()));//返回失败
				return;
			}
			for(int i=0; i< propertys.size(); i++ ){
	        	PropertyInfo property = propertys.get(i);
	        	if(i== 0){
	        		proStr = proStr + String.valueOf(property.get("fullName"));      
	        		aliaStr= aliaStr + getProper(String.valueOf(property.get("fullAlias")));
	        	}else{
	        		proStr = proStr + "_" + String.valueOf(property.get("fullName"));
	        		aliaStr= aliaStr + "_" + getProper(String.valueOf(property.get("fullAlias")));
	        	}
	        }
			//保存			
			source.setUserObject(propertys);	
			source.setData(aliaStr);
			f7Box.setUserData(propertys);	
			f7Box.setData(proStr);						
		}else{                                
			// On cancel after a multi-selection, the first element of the old array goes back into
			// the visible box. The hidden box gets its earlier value back, or null when that
			// element is null.
			if(!(obj instanceof String)){
				if(comObjname!=null){
				source.setData(comObjname[0]);
				if(comObjname[0]==null){
					f7Box.setValue(null);
				}else{
					f7Box.setValue(comObj);					
				}
			}
		}
		}	
	}
	/**
	 * @description 禁用
	 * @param e
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		// The single current rule id is passed as a list because the permission check and the
		// remote service take lists.
		ArrayList ids = new ArrayList();
    	ids.add(editData.getId().toString());
		//检查是否禁用核心基础资料权限
		uiHelper.checkBaseDataPermission(this.currentCUID, ids);
		//禁用之前先确认
		String cancelMsg = EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Confirm_Cancel");
		if(confirmDialog(cancelMsg)){
			// The service returns error messages; only the first is shown, and the action is
			// aborted.
			ArrayList  errorList = CombinRuleSettingFactory.getRemoteInstance().setUnActive(ids);
			if(errorList.size()>0){
	    		MsgBox.showInfo(errorList.get(0).toString());
	    		SysUtil.abort();
	    	}else{
				MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
		    }
			// The record is read again from the server and the form is marked saved, so the new
			// status shows without leaving unsaved changes.
			setDataObject(getValue(new ObjectUuidPK(editData.getId().toString())));
		    loadFields();
		    initOldData(this.editData);
		    setSave(true);
		    setSaved(true);
		}
		// The form switches to view mode and the buttons are refreshed even when the user declines
		// the confirmation.
		setOprtState("VIEW");
		
		initBtnStatus();
	}

	/**
	 * @description 启用之前判断
	 */

	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		ArrayList ids = new ArrayList();
    	ids.add(editData.getId().toString());
		//检查是否禁用核心基础资料权限
		uiHelper.checkBaseDataPermission(this.currentCUID, ids);

		// Stops here when uiHelper.modifySaveOrExit returns false for the form's pending edits,
		// before the remote enable call.
		if (!uiHelper.modifySaveOrExit(actionSubmit,btnSubmit,actionSave,btnSave, isModifySave()))	return;
 		//启用后跟随规则
    	ArrayList  errorList = CombinRuleSettingFactory.getRemoteInstance().setActive(ids); 
    	if(errorList.size()>0){
    		MsgBox.showInfo(errorList.get(0).toString());
    		SysUtil.abort();
    	}else{
    		MsgBox.showInfo(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
    	}
 
		// View mode is set before the reload, so loadFields and the button refresh run in view
		// state.
		setOprtState("VIEW");
		this.setDataObject(getValue(new ObjectUuidPK(editData.getId().toString())));
	    this.loadFields();
	    initOldData(this.editData);
	    setSave(true);
	    setSaved(true);
	}
	protected final boolean confirmDialog(String msg) {
		// Returns true only when the user answers Yes.
		if (MsgBox.isYes(MsgBox.showConfirm2(this, msg))) {
			return true;
		} else  
			return false;
	}
	
	private void initQueryBillF7(SelectorEvent e) {
		

		KDPromptBox f7Box = (KDPromptBox) e.getSource();
		// A new EntitySelector is installed only when the box has none or has a different kind, so
		// later openings reuse it.
		if (f7Box.getSelector() == null
				|| !(f7Box.getSelector() instanceof EntitySelector)) {
			KDPromptSelector selector = new EntitySelector(this.getUIWindow(),EASResource.getString("com.dornemex.eas.scm.framework.balance.BALANCEAutoGenerateResource","120_DataQueryEditUI"),
					EntitySelectorType.BizBill);
			f7Box.setSelector(selector);
		}
		
	}
	
	private void transBillTypeResult(PreChangeEvent e) {
		KDPromptBox f7Box = (KDPromptBox) e.getSource();
		if (e.getData() != null) { // 选中并确定后，处理控件显示逻辑
			// The event carries bill metadata. When its alias is null or differs from the previous
			// value, the chosen fields no longer belong to this bill and all four field boxes are
			// cleared.
			MetaDataBriefInfo entity = (MetaDataBriefInfo) e.getData();
			//单据改变时清空合并和拆分字段
			if ( entity.getAlias() == null || !entity.getAlias().equals(e.getOldData())) {
			combinkDBizPromptBox.setValue(null);
			kDBizcombin.setValue(null);
			splitkDBizPromptBox.setValue(null);
			kDBizPromptSpit.setValue(null);
			}
			// The event data is swapped for the alias, so the box shows the alias while the
			// metadata stays as the user object that getCombinProper reads.
			e.setData(entity.getAlias());
			
			f7Box.setUserObject(entity);
			// The metadata's "boType" state value is copied into the BOS type text field.
			kDTextbillBosType.setText(entity.getStateManager().getStateValue("boType").toString());

		} else { 						  // 不选中则置空
			// Clearing the bill also clears its BOS type and every combine and split field.
			e.setData(null);
			f7Box.setUserObject(null);
			kDTextbillBosType.setText(null);
			combinkDBizPromptBox.setValue(null);
			kDBizcombin.setValue(null);
			splitkDBizPromptBox.setValue(null);
			kDBizPromptSpit.setValue(null);
		}
		
		
	}






    protected void setFieldsNull(AbstractObjectValue newData)
    {
        CombinRuleSettingInfo info = (CombinRuleSettingInfo) newData;
        // The new data is given the current control unit as its CU.
        info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
    }
    
    public void storeFields(){
    	super.storeFields();
    	

    }

	public void actionSave_actionPerformed(ActionEvent e) throws Exception {
		
    	super.actionSave_actionPerformed(e);
    }    


	public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
		
		// Validation runs first and aborts before anything is submitted.
		checkBeforeSubmit();

    	super.actionSubmit_actionPerformed(e);
    	// After submitting an existing rule, a USING rule opens in view mode and any other status
    	// opens in edit mode; new rules keep their state.
    	if(!getOprtState().equals(OprtState.ADDNEW)){
			if(editData.getStatus()!=null && CombinRuleStatusEnum.USING.equals(editData.getStatus())){
				setOprtState("VIEW");
			}else{
				setOprtState("EDIT");
			}
    	}
    	setDataObject(editData);
    	// Rebinding and reloading re-register the hooks and refresh the buttons for the new state.
    	loadFields();
    }
	
	private void checkBeforeSubmit() {
		// All missing-field messages are collected into one warning. A rule needs a name, a bill,
		// and at least one of the combine or split fields.
		StringBuffer sb = new StringBuffer();
		if(txtRuleName.getText().isEmpty()){
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "RULENAME_NULL"));
		}
		if(billNamekDBizPromptBox.getValue()==null){
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "BILLNAME_NULL"));
		}
		if(combinkDBizPromptBox.getValue()==null && splitkDBizPromptBox.getValue()==null){
			sb.append(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "COMBINORSPLIT"));
		}
		if(sb.length()>0){
			MsgBox.showWarning(sb.toString());
			SysUtil.abort();
		}
	}

	public void actionCopy_actionPerformed(ActionEvent e) throws Exception {
	
		super.actionCopy_actionPerformed(e);
    	
    }
    public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
    	// Checks that records may be added in the current control unit before the inherited
    	// add-new runs.
    	uiHelper.checkCanAddnew(this.currentCUID);
    	
		super.actionAddNew_actionPerformed(e);

    }
    
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
    	//check permission
    	uiHelper.checkCanEdit(this.currentCUID, editData.getId().toString());
    	    	
    	if(CombinRuleStatusEnum.USING.equals(editData.getStatus())){
    		//当前单据已启用不允许编辑
    		MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.IMResource", "COMBIN_EDITERR"));
    		return;
		}
    	
    	
    	super.actionEdit_actionPerformed(e);
    	
    	// The buttons are refreshed after the inherited edit changes the operation state.
    	initBtnStatus();
	}

	
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
    	List ids = new ArrayList();
    	ids.add(editData.getId().toString());
		//检查是否禁用核心基础资料权限
		uiHelper.checkCanRemove(this.currentCUID, ids);
    	
    	super.actionRemove_actionPerformed(e);
    }
    
    
    protected IObjectValue createNewData() {
		CombinRuleSettingInfo combinRuleSettingInfo = new CombinRuleSettingInfo();
		// The new rule belongs to the current control unit.
		combinRuleSettingInfo.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		// a new rule starts disabled (an unset status reads as USING)
		combinRuleSettingInfo.setStatus(CombinRuleStatusEnum.FORBIDDEN);
		return combinRuleSettingInfo;

    }
	protected ICoreBase getBizInterface() throws Exception {
		return CombinRuleSettingFactory.getRemoteInstance();
	}
	
	protected IObjectPK getOrgPK(ItemAction oprtType) {
		IObjectPK pk = null;
		try {
			// A failure here is handled and leaves pk null, so the method falls through to the
			// other sources.
			pk = uiHelper.getOrgPK();
		} catch (Exception e) {
			this.handUIException(e);
		}
		
		// The helper's org is used unless this is an add-new operation. After that comes the main
		// org context entry for the control-unit type, then the inherited lookup.
		if (pk != null && !uiHelper.isAddNew(oprtType))
			return pk;
			
		if (getMainOrgContext() != null && getMainOrgContext().get(getMainBizOrgType()) != null) {
			pk = new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId().toString());
			return pk;
		}
		return super.getOrgPK(oprtType);
	}
	protected OrgType getMainBizOrgType(){
		// getOrgPK looks up the main org context with this control-unit type.
		return OrgType.ControlUnit;
	}

	public String getBizOrgProperty(OrgType companyOrgType) throws BOSException, EASBizException {
		// The rule's organization is held in its "CU" property whatever org type is asked for.
		return "CU";
	}

	public String getPermItem(String status) {
		return null;
	}

	public KDBizPromptBox getPermMainBizOrg() {
		return null;
	}

	public IObjectValue getValueObject() {
		return editData;
	}

	public ICoreBase getPermInterface() throws Exception {
		// Permission checks use the same remote rule service as the business operations.
		return getBizInterface();
	}



}

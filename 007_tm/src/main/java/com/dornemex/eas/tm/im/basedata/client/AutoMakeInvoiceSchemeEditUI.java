/*
 * Edit form for an automatic invoice-making scheme. It ties a data source bill to a date field,
 * source and destination combination rules, a destination invoice type and a custom filter, and
 * wraps the inherited submit, edit, enable, disable and remove actions with permission checks and
 * state refreshes. loadFields detaches the prompt-box listeners, lets the base class fill the
 * controls, sets button state from the scheme status and then reattaches the listeners, so filling
 * the controls in code does not run the change handlers. A change of data source bill is confirmed
 * in a pre-change handler. The data-change handler then clears dependent fields and enables or
 * locks the combination-rule controls according to the bill's BOS type, and the rule and
 * date-field selectors all read that bill first.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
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
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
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
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceBillInfo;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeFactory;
import com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeInfo;
import com.dornemex.eas.tm.im.basedata.AutoSchemeStatusEnum;
import com.dornemex.eas.tm.im.basedata.DestMakeInvoiceTypeEnum;
import com.dornemex.eas.tm.im.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class AutoMakeInvoiceSchemeEditUI extends AbstractAutoMakeInvoiceSchemeEditUI implements IPermSupport4EditUI
{
    private static final long serialVersionUID = 8512493532956485147L;
    private static final Logger logger = CoreUIObject.getLogger(AutoMakeInvoiceSchemeEditUI.class);

    /**
     * Id of the current control unit, set in onLoad before the base load runs; coding-rule
     * numbering and every permission check below pass it.
     */
    private String currentCUID;
    /**
     * Listener instances are created once and kept in fields so removeListener can detach exactly
     * the instances that initListeners attached; without this each loadFields would stack another
     * copy of every handler.
     */
    private SelectorListener dateFieldSelector = null;

    private SelectorListener sourceRuleSelector = null;

    private SelectorListener destRuleSelector = null;
    private DataChangeListener dateFieldChange = null;

    private DataChangeListener dataSourcebillChange = null;
    private PreChangeListener dataSourcebillPreChange = null;

    /**
     * Set in onLoad; getMatchFidleProper uses it to resolve entity metadata from the selected
     * bill's BOS type.
     */
    private IMetaDataLoader metaDataLoader = null;
    private EditUIHelper uiHelper = null;
    /**
     * Maps action names to the actions handed to EditUIHelper.initBtnStatus; note that the key
     * "actionSave" holds actionSubmit.
     */
    private Map btnMap;

    public AutoMakeInvoiceSchemeEditUI() throws Exception
    {
        super();
        // The helper and the action map are built once per form and reused by every action handler
        // below.
        this.uiHelper = new EditUIHelper(this);
        this.btnMap = new HashMap();
        this.btnMap.put("actionRemove", this.actionRemove);
        this.btnMap.put("actionCancel", this.actionCancel);
        this.btnMap.put("actionCancelCancel", this.actionCancelCancel);
        this.btnMap.put("actionEdit", this.actionEdit);
        this.btnMap.put("actionSave", this.actionSubmit);
        this.btnMap.put("actionCopy", this.actionCopy);
    }
    
    public void storeFields(){
    	super.storeFields();
    }
    
    public void loadFields(){
    	// Listeners come off first so that the values the base class writes into the prompt boxes
    	// do not trigger the confirm dialog or the field clearing; they are reattached only after
    	// the button state is set.
    	removeListener(); 
    	super.loadFields();
    	initBtnStatus();
    	initListeners();
    }
    private void initBtnStatus(){
    	// Only a FORBIDDEN status sets the flag; a null or any other status leaves it false, and
    	// the helper decides what the flag does to the mapped buttons.
    	AutoSchemeStatusEnum status = editData.getStatus();
    	boolean isLight = false;
    	if(status!=null && AutoSchemeStatusEnum.FORBIDDEN.equals(status))
    		isLight = true;
    	uiHelper.initBtnStatus(btnMap, isLight);
    }

	protected void initDataStatus() {
		super.initDataStatus();
		try {
			// When the coding rule for this control unit marks numbers as not modifiable, the
			// number field is made read-only; any failure in the lookup is only logged, so the
			// form still opens with an editable number.
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();

			CodingRuleInfo cr =iCodingRuleManager.getCodingRule(new AutoMakeInvoiceSchemeInfo(), currentCUID);
			if (cr != null) {
				if (!cr.isIsModifiable()) {
					txtNumber.setEditable(false);
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} 
		
		// With no data source bill nothing below changes except the date field; for BOS type
		// 412A6F98 both rules and the destination type are cleared and locked, and any other type
		// enables them and makes both rules required.
		AutoMakeInvoiceBillInfo billInfo =(AutoMakeInvoiceBillInfo)prmtDataSourceBill.getValue();
		if(billInfo!=null){
			if("412A6F98".equals(billInfo.getBillBosType())){
				prmtSrcCombinRule.setValue(null);
				prmtDestCombinRule.setValue(null);
				comboDestInvoiceType.setSelectedItem(DestMakeInvoiceTypeEnum.NULL);
				prmtSrcCombinRule.setEnabled(false);
				prmtDestCombinRule.setEnabled(false);
				comboDestInvoiceType.setEnabled(false);
			}else{
				prmtSrcCombinRule.setEnabled(true);
				prmtDestCombinRule.setEnabled(true);
				comboDestInvoiceType.setEnabled(true);
				prmtSrcCombinRule.setRequired(true);
				prmtDestCombinRule.setRequired(true);
			}
		}
		// The date field is never typed into; it is filled only through its selector dialog.
		prmtBizDateField.setEditable(false);
	
	}

	public void onLoad() throws Exception {
		// Both values are set before super.onLoad so they are already available to anything the
		// base load calls.
		this.currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
		this.metaDataLoader = MetaDataLoaderFactory.getRemoteMetaDataLoader();
		super.onLoad();
		btnDefineConfig.setIcon(EASResource.getIcon("imgTbtn_filter"));
		addCustomerToolTip();
	}

	protected void addCustomerToolTip() {
		// Each field container gets a tooltip whose title comes from FIELDTITLE_MAP; only the
		// destination invoice type tip carries extra help text, the others pass an empty string.
		TMToolTipUtil.setToolTipInfo(contDataSourceBill,new TMToolTipInfo("contDataSourceBill", TMToolTipResourceUtil.FIELDTITLE_MAP.get("AUTOMAKE_DataSourceBill"), ""));

		TMToolTipUtil.setToolTipInfo(contDestInvoiceType,new TMToolTipInfo("contDestInvoiceType",TMToolTipResourceUtil.FIELDTITLE_MAP.get("AUTOMAKE_DestInvoiceType"),
		TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE")+ ";" + "https://docs.example/school/131353652966332672?productLineId=8"));

		TMToolTipUtil.setToolTipInfo(contDateFiled,new TMToolTipInfo("contDateFiled",TMToolTipResourceUtil.FIELDTITLE_MAP.get("AUTOMAKE_DateFiled"), ""));

		TMToolTipUtil.setToolTipInfo(contSrcCombinRule,new TMToolTipInfo("contSrcCombinRule",TMToolTipResourceUtil.FIELDTITLE_MAP.get("AUTOMAKE_SrcCombinRule"), ""));

		TMToolTipUtil.setToolTipInfo(contDestCombinRule,new TMToolTipInfo("contDestCombinRule",TMToolTipResourceUtil.FIELDTITLE_MAP.get("AUTOMAKE_DestCombinRule"), ""));
	}

    private void removeListener(){
    	// Each listener is removed only if it was created, so the first loadFields, before
    	// initListeners has run, removes nothing.
    	if(this.dateFieldSelector!=null){
    		this.prmtBizDateField.removeSelectorListener(this.dateFieldSelector);
    	}
    	if(this.dateFieldChange!=null){
    		this.prmtBizDateField.removeDataChangeListener(this.dateFieldChange);
    	}
    	if(this.sourceRuleSelector!=null){
    		this.prmtSrcCombinRule.removeSelectorListener(this.sourceRuleSelector);
    	}
    	if(this.destRuleSelector!=null){
    		this.prmtDestCombinRule.removeSelectorListener(this.destRuleSelector);
    	}
    	if(this.dataSourcebillChange!=null){
    		this.prmtDataSourceBill.removeDataChangeListener(this.dataSourcebillChange);
    	}
        if(this.dataSourcebillPreChange!=null){
        	this.prmtDataSourceBill.removePreChangeListener(this.dataSourcebillPreChange);
    	}
    	
    }
    
    private void initListeners(){
    	// Each listener is created lazily on the first call and the same instance is re-added
    	// afterwards, matching what removeListener takes off.
    	if(this.dateFieldSelector==null){
    		this.dateFieldSelector = new SelectorListener() {
				public void willShow(SelectorEvent e) {
					dateField_willshow(e);
				}
    		};
    	}
    	this.prmtBizDateField.addSelectorListener(this.dateFieldSelector);
    	
    	if(this.dateFieldChange==null){
    		this.dateFieldChange = 	new DataChangeListener(){
				public void dataChanged(DataChangeEvent e) {
					dateField_dataChanged(e);
				}
    		};
    	}
    	this.prmtBizDateField.addDataChangeListener(this.dateFieldChange);
    	
    	if(this.sourceRuleSelector==null){
        	this.sourceRuleSelector=new SelectorListener(){
				public void willShow(SelectorEvent e) {
					initSourceRuleF7(e);
				}
        	};
        }
    	this.prmtSrcCombinRule.addSelectorListener(this.sourceRuleSelector);
    	
    	if(this.destRuleSelector==null){
    		this.destRuleSelector=new SelectorListener(){
				public void willShow(SelectorEvent e) {
					initDestRuleF7(e);
				}
    		};
    	}
    	this.prmtDestCombinRule.addSelectorListener(this.destRuleSelector);

        if(this.dataSourcebillPreChange==null){
        	this.dataSourcebillPreChange = new PreChangeListener() {
				public void preChange(PreChangeEvent e) {
					// Exceptions from the pre-change handler are routed to ExceptionHandler here
					// instead of propagating out of the prompt box event.
					try {
						dataSourcebill_preChange(e);
					} catch (Exception err) {
						ExceptionHandler.handle(err);
					}
				}
        	};
        }
    	this.prmtDataSourceBill.addPreChangeListener(this.dataSourcebillPreChange);
    	
    	if(this.dataSourcebillChange==null){
    		this.dataSourcebillChange = new DataChangeListener(){
				public void dataChanged(DataChangeEvent e) {
					dataSourcebill_dataChanged(e);
				}
    		};
    	}
    	this.prmtDataSourceBill.addDataChangeListener(this.dataSourcebillChange);
    }
    
    private void dateField_dataChanged(DataChangeEvent e){
    	// Clearing the date prompt also clears the stored property path; a non-null value leaves
    	// the text, since the selector dialog writes it.
    	if(e.getNewValue()==null)
    		this.kDDateFiled.setText(null);
    }

    protected void dataSourcebill_preChange(PreChangeEvent e) {
		AutoMakeInvoiceBillInfo billInfo = (AutoMakeInvoiceBillInfo)e.getData();
		AutoMakeInvoiceBillInfo oldBillInfo = (AutoMakeInvoiceBillInfo)e.getOldData();
		// The user is asked only when the bill is cleared or switched to a different BOS type; a
		// first selection (old value null) or a bill of the same type passes without a prompt and
		// leaves the result untouched. Example: old type A, new type B, user declines, so the old
		// bill is put back and the result is 0.
		if(billInfo==null || (oldBillInfo != null && !oldBillInfo.getBillBosType().equals(billInfo.getBillBosType()))){
			if(!confirmRemoveDataSourceBill()){
				this.prmtDataSourceBill.setValue(oldBillInfo);
				e.setResult(0);
				return;
			}
			e.setResult(1);
		}
	}
    
    protected void dataSourcebill_dataChanged(DataChangeEvent e) {
    	AutoMakeInvoiceBillInfo billInfo = (AutoMakeInvoiceBillInfo)e.getNewValue();
    	AutoMakeInvoiceBillInfo oldBillInfo = (AutoMakeInvoiceBillInfo)e.getOldValue();
    	// Same condition as the pre-change check: clearing the bill or changing its BOS type drops
    	// the date field, its property text, the source rule and the custom filter, because all of
    	// them depend on the bill's entity. The destination rule is cleared only in the 412A6F98
    	// branch.
    	if(billInfo==null || (oldBillInfo != null && !oldBillInfo.getBillBosType().equals(billInfo.getBillBosType()))){
    		this.prmtBizDateField.setValue(null);
    		this.kDDateFiled.setText(null);
    		this.prmtSrcCombinRule.setValue(null);
    		this.txtDefineConfig.setText(null);
	    }
    	// A null bill falls into the else branch, so clearing the bill re-enables both rules and
    	// marks them required.
    	if(billInfo!=null && "412A6F98".equals(billInfo.getBillBosType())){
				prmtSrcCombinRule.setValue(null);
				prmtDestCombinRule.setValue(null);
				comboDestInvoiceType.setSelectedItem(DestMakeInvoiceTypeEnum.NULL);
				prmtSrcCombinRule.setEnabled(false);
				prmtDestCombinRule.setEnabled(false);
				comboDestInvoiceType.setEnabled(false);
		}else{
				prmtSrcCombinRule.setEnabled(true);
				prmtDestCombinRule.setEnabled(true);
				comboDestInvoiceType.setEnabled(true);
				prmtSrcCombinRule.setRequired(true);
				prmtDestCombinRule.setRequired(true);
		}

    
    }

    /**
     * 目标方案
     * @param e
     */
    protected void initDestRuleF7(SelectorEvent e) {
    	// Without a data source bill the selector is abandoned after the message.
    	if(this.prmtDataSourceBill.getValue() ==null){
    		MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource","CHECK_DATASOURCEBILL"));
    		SysUtil.abort();
    	}
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filterInfo = new FilterInfo();
        // The destination list is limited to schemes with status 0 whose bill BOS type is the
        // fixed 412A6F98, whatever source bill is selected.
        filterInfo.getFilterItems().add(new FilterItemInfo("status", 0, CompareType.EQUALS));
        filterInfo.getFilterItems().add(new FilterItemInfo("billBosType", "412A6F98", CompareType.EQUALS));
        ev.setFilter(filterInfo);
        // The previous runtime view is reset before the new filter is set, so every opening
        // rebuilds the list from this filter.
        this.prmtDestCombinRule.getQueryAgent().resetRuntimeEntityView();
        this.prmtDestCombinRule.setEntityViewInfo(ev);
    }

    /**
     * 源方案
     * @param e
     */
    protected void initSourceRuleF7(SelectorEvent e) {
    	// The bill is read before the null check, but it is dereferenced only after the check has
    	// aborted the empty case.
    	AutoMakeInvoiceBillInfo billInfo= (AutoMakeInvoiceBillInfo)this.prmtDataSourceBill.getValue();
    	if(this.prmtDataSourceBill.getValue() ==null){
    		MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource","CHECK_DATASOURCEBILL"));
    		SysUtil.abort();
    	}
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filterInfo = new FilterInfo();
       
        filterInfo.getFilterItems().add(new FilterItemInfo("status", 0, CompareType.EQUALS));
        filterInfo.getFilterItems().add(new FilterItemInfo("billBosType", billInfo.getBillBosType(), CompareType.EQUALS));//弹出方案为启用的，源单据一致的单据类型    
        ev.setFilter(filterInfo);
        
        this.prmtSrcCombinRule.getQueryAgent().resetRuntimeEntityView();
        this.prmtSrcCombinRule.setEntityViewInfo(ev);
    }

    /**
     * 实现F7点击事件
     * @param e
     */
    protected void dateField_willshow(SelectorEvent e) {
    	// Multi-selection is switched off each time the selector opens; the date field takes its
    	// value from the dialog below, and errors there go to handleException.
    	this.prmtBizDateField.setEnabledMultiSelection(false);
        try {
        	getMatchFidleProper(this.prmtBizDateField,e);
        } catch (Exception e1) {
        	handleException(e1);
        }
    }

    /**
     * 获得时间字段的属性
     * @param f7Box
     */
	private void getMatchFidleProper(KDBizPromptBox f7Box, SelectorEvent e) throws UIException {
		// Without a bill this shows the message and returns without opening the dialog. Otherwise
		// it saves the current value, opens a modal property picker on the head of the bill's
		// entity, and on confirm writes the joined property names and aliases back; on cancel it
		// restores the saved value.
		AutoMakeInvoiceBillInfo billInfo =  (AutoMakeInvoiceBillInfo)this.prmtDataSourceBill.getValue();
		if(billInfo==null){
			MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource","CHECK_DATASOURCEBILL"));
			return ;
		}
    	SelectEntityUI ui = null;
    	// Kept so a cancelled dialog can put the previous value back.
    	Object comObj=f7Box.getValue();
    	Map uiContext =   new UIContext(this);
    	uiContext.put("Owner", this);
    	EntityObjectInfo entryInfo = this.metaDataLoader.getEntity(BOSObjectType.create(billInfo.getBillBosType()));
    	uiContext.put("ENTITY", entryInfo);
    	uiContext.put("headOrEntry","head");
    	uiContext.put("selectBizType",EntitySelectorType.Property);
    	uiContext.put("autoDataType", "true");

    	IUIWindow uiWindow = null;
        // The dialog is modal, so show returns only after it is closed and the cancel flag and
        // return object can then be read.
        uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(SelectEntityUI.class.getName(), uiContext);
        ui = (SelectEntityUI) uiWindow.getUIObject();
       
 
        uiWindow.show();
       
        KDBizPromptBox source=(KDBizPromptBox)(e.getSource());
        Object obj = source.getData();
        Object[] comObjname=null;
        // Prompt data is the alias string after an earlier selection, otherwise an array; only the
        // array form is saved for restoring, and null also takes this branch and leaves comObjname
        // null.
        if(!(obj instanceof String)){
        	comObjname =(Object[])source.getData();
        }
        if(!ui.isCanceled()){
        	String proStr="";
            String aliaStr="";
        	List<PropertyInfo> propertys=(List<PropertyInfo>)ui.getReturnObject();
        	// Names and aliases are joined with underscores in selection order. Example: fullName
        	// "a.b" and "c" with fullAlias "Head.Date" and "Head.Time" give proStr "a.b_c" and
        	// aliaStr "Date_Time"; an empty selection leaves both empty.
        	for(int i=0;i<propertys.size();i++){
        		PropertyInfo property=propertys.get(i);
        		if(i==0){
        			proStr+=String.valueOf(property.get("fullName"));
        			aliaStr+=getProper(String.valueOf( property.get("fullAlias")));
        		}else{
        			proStr+="_"+String.valueOf(property.get("fullName"));
        			aliaStr+="_"+getProper(String.valueOf( property.get("fullAlias")));
        		}
        	}
        	source.setUserObject(propertys);
        	source.setData(aliaStr);//设置aliaStr的对象值
        	this.kDDateFiled.setText(proStr);
        	// A new date field resets the date range choice to its first item.
        	this.comboDateRange.setSelectedIndex(0);
        }else{
        	// On cancel the previous value is restored and, when the data was an array, its first
        	// element becomes the data again.
        	f7Box.setValue(comObj);
        	if(!(obj instanceof String)){
        		if(comObjname!=null)
        		{
        			source.setData(comObjname[0]);
        		}
        	}
        }
	}
	
	/**
	 * Returns the text after the first dot: "Bill.bizDate" gives "bizDate" and "a.b.c" gives
	 * "b.c"; without a dot indexOf returns -1, so substring(0) returns the whole string.
	 */
	private String getProper(String displayName){
		String str = null;
	    int first = displayName.indexOf(".");
	    str = displayName.substring(first+1,displayName.length());
	    return str;
	
	}
	
	protected IObjectValue createNewData() {
		// A new scheme gets a number only when the coding rule exists and shows numbers on add; a
		// failing lookup is logged and the scheme is still returned with status USING and no
		// number.
		AutoMakeInvoiceSchemeInfo info = new AutoMakeInvoiceSchemeInfo();
		try {
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();

			CodingRuleInfo cr =iCodingRuleManager.getCodingRule(info, currentCUID);
			if (cr != null) {
				if (cr.isIsAddView()) {
					info.setNumber(iCodingRuleManager.getNumber(info, currentCUID));
				}
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} 
		info.setStatus(AutoSchemeStatusEnum.USING);
		return info;
	}

	protected ICoreBase getBizInterface() throws Exception {
		return AutoMakeInvoiceSchemeFactory.getRemoteInstance();
	}

    /**
     * 定制方案数据过滤
     */
    public void actionDefineConfig_actionPerformed(ActionEvent e) throws Exception {
			// The bill is required because the filter dialog is built on the bill's query.
			AutoMakeInvoiceBillInfo billInfo =  (AutoMakeInvoiceBillInfo)this.prmtDataSourceBill.getValue();
			if(billInfo==null){
				MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource","CHECK_DATASOURCEBILL"));
				return ;
			}
	        Map uiContext = new UIContext();
	        FilterInfo filterInfo = new FilterInfo();
	        // Existing filter text is parsed back into a FilterInfo so the dialog opens with the
	        // saved conditions; empty text gives an empty filter.
	        if (!StringUtils.isEmpty(this.txtDefineConfig.getText()))
	        filterInfo = new FilterInfo(this.txtDefineConfig.getText());
	        uiContext.put("query", billInfo.getQuery());
	        uiContext.put("filterInfo", filterInfo);

	        IUIWindow uiWindow = null;
	        uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create("com.dornemex.eas.tm.im.basedata.client.AutoMakeInvoiceSchemeFilterUI", uiContext);
	        AutoMakeInvoiceSchemeFilterUI filterPanel = (AutoMakeInvoiceSchemeFilterUI) uiWindow.getUIObject();
	        uiWindow.show();

	        // Only a confirmed dialog replaces the text, with the filter's string form; cancelling
	        // keeps the old filter.
	        if (!filterPanel.isCancel())
	            this.txtDefineConfig.setText(filterPanel.getFilterInfo().toString());
    }
    
    /**
     * 提交方法
     */
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
        // After the base submit, a scheme that is not being added switches to VIEW when it is
        // USING and to EDIT otherwise; in ADDNEW the state is kept. Rebinding and loadFields then
        // refresh controls, buttons and listeners.
        super.actionSubmit_actionPerformed(e);
        if (!getOprtState().equals(OprtState.ADDNEW)) {
            if (this.editData != null && AutoSchemeStatusEnum.USING.equals(this.editData.getStatus())) {
                setOprtState("VIEW");
            } else {
                setOprtState("EDIT");
            }
        }
        setDataObject(this.editData);
        loadFields();
    }
    
    /**
     * 更改方法
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
    	// A USING scheme cannot be edited; the message is shown and the action stops before the
    	// permission check.
    	if(this.editData.getStatus()==AutoSchemeStatusEnum.USING){
    		MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource","CHECK_EDIT"));
    		SysUtil.abort();
    	}
    	// The helper checks, for the current control unit and this scheme id, whether editing is
    	// allowed before the base edit runs; the buttons are then refreshed for the new state.
    	this.uiHelper.checkCanEdit(this.currentCUID, this.editData.getId().toString());
    	super.actionEdit_actionPerformed(e);
    	initBtnStatus();
    }
    
    /**
     * 禁用方法
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
    	// The scheme id is checked against base-data permission for the current control unit
    	// before the base disable action runs.
    	ArrayList ids = new ArrayList();
    	IObjectPK pk = new ObjectUuidPK(this.editData.getId());
    	ids.add(this.editData.getId());
    	this.uiHelper.checkBaseDataPermission(this.currentCUID, ids);
    	super.actionCancel_actionPerformed(e);
    }
    
    /**
     * 启用方法
     */
    public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
    	// Same permission check as disable; modifySaveOrExit can stop the enable, in which case
    	// nothing changes.
    	ArrayList ids = new ArrayList();
    	IObjectPK pk = new ObjectUuidPK(this.editData.getId());
    	ids.add(this.editData.getId());
    	this.uiHelper.checkBaseDataPermission(this.currentCUID, ids);
    	if (!this.uiHelper.modifySaveOrExit(this.actionSubmit, this.btnSubmit, this.actionSave, this.btnSave, isModifySave()))
    		return;
    	super.actionCancelCancel_actionPerformed(e);
    	// After enabling, the state and reload follow the same rule as after submit: USING gives
    	// VIEW, anything else EDIT.
    	if (this.editData != null && AutoSchemeStatusEnum.USING.equals(this.editData.getStatus())) {
            setOprtState("VIEW");
        } else {
            setOprtState("EDIT");
        }
        setDataObject(this.editData);
        loadFields();
    }
    
    /**
     * 删除方法
     */
    public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
    	// The removal check takes the id as a string, unlike the permission checks above, which
    	// pass the id object.
    	List ids = new ArrayList();
    	ids.add(this.editData.getId().toString());
    	this.uiHelper.checkCanRemove(this.currentCUID, ids);
        super.actionRemove_actionPerformed(e);
    }

	protected OrgType getMainBizOrgType() {
		// The form's main business organisation is the control unit, matching the CU property
		// returned by getBizOrgProperty.
		return OrgType.ControlUnit;
	}

	protected void setFieldsNull(AbstractObjectValue newData) {
		// Resets the status to USING and the control unit to the current one, then renumbers from
		// the coding rule or sets the number to null. If the lookup throws, the error is logged
		// and the number keeps whatever value newData already held.
		AutoMakeInvoiceSchemeInfo info = (AutoMakeInvoiceSchemeInfo)newData;
        info.setStatus(AutoSchemeStatusEnum.USING);
        info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		try {
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
			CodingRuleInfo cr =iCodingRuleManager.getCodingRule(info, currentCUID);
			if (cr != null && cr.isIsAddView()) {
				info.setNumber(iCodingRuleManager.getNumber(info, currentCUID));
			}else{
				info.setNumber(null);
			}
		} catch (Exception e) {
			logger.error(e.getMessage(), e);
		} 
	}
	
	protected boolean confirmRemoveDataSourceBill(){
		// Returns true only when the user answers yes; any other answer keeps the old bill.
		if(MsgBox.isYes(MsgBox.showConfirm2(this,EASResource.getString("com.dornemex.eas.tm.im.basedata.AutoMakeInvoiceSchemeResource","Confirm_RemoveDataSourceBill")))){
			return true;
		}
		return false;
	}

	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		// The organisation property is "CU" for every organisation type passed in.
		return "CU";
	}

	public String getPermItem(String status) {
		return null;
	}

	public KDBizPromptBox getPermMainBizOrg() {
		return null;
	}

	public IObjectValue getValueObject() {
		// Permission support reads the scheme currently being edited.
		return editData;
	}

	public ICoreBase getPermInterface() throws Exception {
		// Permission checks use the same remote scheme interface as the form itself.
		return getBizInterface();
	}
	
    protected IObjectPK getOrgPK(ItemAction action)
    {
        IObjectPK pk = null;
        try
        {
            // A failure here is handled and leaves pk null, which falls through to the fallbacks
            // below.
            pk = uiHelper.getOrgPK();
        } catch (Exception e) {  this.handUIException(e);   } 
       
        // The helper's organisation is used unless it is null or the action is an add; then the
        // control unit from the main org context is used if present, and the base class decides
        // otherwise.
        if ((pk == null) || (uiHelper.isAddNew(action)))
        {
            if ((getMainOrgContext() != null) && (getMainOrgContext().get(getMainBizOrgType()) != null)) 
            	return new ObjectUuidPK(((OrgUnitInfo)getMainOrgContext().get(getMainBizOrgType())).getId().toString());
            
            return super.getOrgPK(action);
        }
        return pk;
    }
}

/*
 * Drives the edit form for a land data record: it loads and stores the record, fills its number
 * from a coding rule, checks required and numeric fields before submit, and keeps dependent
 * controls in step. Each loadFields call first detaches the real estate group and land level
 * listeners, loads values through the superclass, sets up the number, region filters, formula
 * filter and button states, and only then reattaches the listeners. Choosing a real estate group
 * rebuilds the land level combo and a map from level to tax standard, and fills tax cycle and
 * first payment month. Choosing a level then writes its mapped tax standard into the tax standard
 * field. The forbid and unforbid actions lock the record id around a remote call and reload the
 * form on success.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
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
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.base.permission.IPermission;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.est.CalcFormulaFactory;
import com.dornemex.eas.tm.td.est.CalcFormulaInfo;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.est.LandDataFactory;
import com.dornemex.eas.tm.td.est.LandDataInfo;
import com.dornemex.eas.tm.td.est.LandLevelEnum;
import com.dornemex.eas.tm.td.est.LandTaxStandardEntryCollection;
import com.dornemex.eas.tm.td.est.LandTaxStandardEntryInfo;
import com.dornemex.eas.tm.td.est.MonthEnum;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryCollection;
import com.dornemex.eas.tm.td.est.RealEstateGroupEntryInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.est.TaxCycleEnum;
import com.dornemex.eas.tm.td.est.client.util.EstClientUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import com.dornemex.util.enums.EnumUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.swing.SwingConstants;

import org.apache.log4j.Logger;

public class LandDataEditUI extends AbstractLandDataEditUI implements IPermSupport4EditUI {
    private static final Logger logger = CoreUIObject.getLogger(LandDataEditUI.class);
    /**
     * Starts false and is only ever set to true by initNumber, when no coding rule exists or the
     * rule allows changes; initActionEnableByState copies it onto txtNumber, so once true it stays
     * true for this form.
     */
    protected boolean isNumberEditable = false;
    /**
     * Static, so one map is shared by every instance of this form; it is passed to each
     * EstClientUtils region listener setup, keyed by prompt box.
     */
    private static Map<KDBizPromptBox, DataChangeListener> listenerCache = new HashMap<KDBizPromptBox, DataChangeListener>();
    /**
     * Kept in a field so removeListeners can detach exactly the instance that initListeners
     * attached.
     */
    private DataChangeListener realEstateGroupListener;
    private ItemListener landLevelListener;
    /**
     * Maps each land level of the chosen group to its tax standard; null before any group is
     * chosen and after choosing a group that has no land tax entries.
     */
    private Map landLevelMap;

    /**
     * Evaluated as an instance field initialiser, after the superclass constructor has returned;
     * initControls right-aligns each field in the list.
     */
    private List<KDFormattedTextField> numberText = Arrays.asList(txtArea, txtLandPrice, txtUsageAmount, txtLandCost, txtTaxStandard);
    
    /**
     * Prepares a copied record: it clears the company when the user lacks the new-item permission
     * on it, adds a "copy" suffix to number and name, resets state, control unit, creator and
     * audit times, then asks TDUtils for a fresh number. For example, number "L001" becomes
     * "L001copy" and is kept only if getNewNumber returns an empty string.
     */
    @Override
    protected void setFieldsNull(AbstractObjectValue newData) {
        LandDataInfo info = (LandDataInfo) newData;
        CompanyOrgUnitInfo company = info.getCompany();
        if (company != null) {
            try {
                IPermission permission = PermissionFactory.getRemoteInstance();
                IObjectPK orgId = new ObjectUuidPK(company.getId());
                try {
                    // getPermItem ignores its argument, so this checks the same item that every
                    // other status uses.
                    if (!permission.hasFunctionPermission(getUserPk(), orgId, getPermItem(""))) {
                        info.setCompany(null);
                    }
                } catch (EASBizException e) {
                    this.handleException(e);
                }
            } catch (BOSException e) {
                this.handleException(e);
            }
        }
        info.setNumber(info.getNumber() + "copy");
        info.setName(info.getName() + "copy");
        info.setState(EstStateEnum.USING);
        info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
        info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
        info.setLastUpdateUser(null);
        Timestamp tt = new Timestamp(System.currentTimeMillis());
        info.setCreateTime(tt);
        info.setLastUpdateTime(null);
        // The number is generated for the control unit just set from the system context, not for
        // the record's company.
        String companyID = info.getCU().getId().toString();
        try {
            String number = TDUtils.getNewNumber(info, companyID);
            if (!StringUtils.isEmpty(number)) {
                info.setNumber(number);
            }
        } catch (Exception e) {
            // If numbering fails, the error is shown and the "copy" suffixed number stays in
            // place.
            this.handUIException(e);
        }
    }

    
    @Override
    protected void beforeStoreFields(ActionEvent e) throws Exception {
    	// Runs EstClientUtils.textFieldTrim over all the form's components before the superclass
    	// stores field values.
    	EstClientUtils.textFieldTrim(getComponents());
	    
    }
    
    /**
     * Collects the labels of missing required fields and the messages for out-of-range numbers
     * into one warning; if there is anything to report it is shown and SysUtil.abort is called,
     * and since actionSubmit_actionPerformed calls this first, the superclass submit comes after
     * it.
     */
    private  void checkBefore(){
    	StringBuffer msgSB = new StringBuffer(); 
    	StringBuffer notNullSB = new StringBuffer();
    	if (prmtCompany.getValue()==null) {
    		notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","Company"));
        }
    	if (txtNumber.getText().trim().isEmpty()) {
    		notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","Calc_Number"));
        }
    	if (prmtRealEstateGroup.getValue()==null) {
    		notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","RealEstateGroup"));
        }
        if (txtName.getText().trim().isEmpty()) {
        	notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","LandName"));
        }
        if (pkLandTime.getValue()==null) {
        	notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","LandTime"));
        }
        if (comboState.getSelectedItem()==null) {
        	notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","State"));
        }
        if (comboTaxCycle.getSelectedItem()==null) {
        	notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","StatePeriod"));
        }
        // MonthEnum.Null counts as missing, which is the value set by
        // dataChange_handleRealEstateGroup when the group has no matching entry.
        if (comboFirstPaymentMonth.getSelectedItem()==null || (MonthEnum.Null.equals(comboFirstPaymentMonth.getSelectedItem()))) {
        	notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","FirstPaymentMonth"));
        }
        if (prmtCalcFormula.getValue()==null) {
        	notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","CalcFormula"));
        }
        if (comboTaxPayerType.getSelectedItem()==null) {
        	notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","TaxPayerType_Asset"));
        }
          // The NOTNULL text is appended once, after all missing labels.
          if(notNullSB.length()>0){
          	notNullSB.append(EASResource.getString("com.dornemex.eas.tm.td.est.ESTResource","NOTNULL"));
          }
          // The flag is false for area and tax standard and true for price, usage amount and cost;
          // the last three also have a minimum of zero from initNumMinValue.
          String largerZeroSB = EstClientUtils.largerZero(new Object[]{contArea,contTaxStandard},false);
          String notSmallerZero = EstClientUtils.largerZero(new Object[]{contLandPrice,contUsageAmount,contLandCost},true);
      	        
          
        if(notNullSB.length()>0){
        	// substring(1) drops the first character of the joined labels before the line break is
        	// added.
        	msgSB.append(notNullSB.toString().substring(1)).append("\n");
        }
        if(largerZeroSB.length()>0){
        	msgSB.append(largerZeroSB);
        }
        if(notSmallerZero.length()>0){
        	msgSB.append(notSmallerZero);
        }
        
        
        if(msgSB.length()>0){
        	MsgBox.showWarning(msgSB.toString());
    		SysUtil.abort();
        	
        }
    }
    
    

    /**
     * Strips grouping commas from a formatted number, for example "1,234.50" becomes "1234.50";
     * null or empty input gives "".
     */
    protected String transmitNumber(String number) {
        if (number == null || number.length() == 0) {
            return "";
        }
        return number.replace(",", "");
    }

    /**
     * output class constructor
     */
    public LandDataEditUI() throws Exception {
        super();
        logger.info(this.getName());
        // The null initialiser on the uiHelper field runs before this constructor body, so this
        // assignment is the value later used by loadFields and the actions.
        this.uiHelper = new EditUIHelper(this);
        
        // Maps action keys to the actions whose enabled state uiHelper.initBtnStatus sets; the
        // "actionSave" key points at actionSubmit.
        btnMap = new HashMap();
        btnMap.put("actionRemove", this.actionRemove);
        btnMap.put("actionCancel", this.actionCancel);
        btnMap.put("actionCancelCancel", this.actionCancelCancel);
        btnMap.put("actionEdit", this.actionEdit);
        btnMap.put("actionSave", this.actionSubmit);
        btnMap.put("actionCopy", this.actionCopy);
    }

    /**
     * @description onLoad方法
     */
    public void onLoad() throws Exception {
        super.onLoad();
        initControls();
        // Price, usage amount and cost get a lower bound of zero; area and tax standard get none
        // here and are checked only in checkBefore.
        initNumMinValue();
       
    }

    private void initNumMinValue() {
        txtLandPrice.setMinimumValue(BigDecimal.ZERO);
        txtUsageAmount.setMinimumValue(BigDecimal.ZERO);
        txtLandCost.setMinimumValue(BigDecimal.ZERO);
    }

    /**
     * @description 
     * 新增状态时默认带入计算公式，取到就放进土地信息中，获取不到就不管。
     */
    private void initCalcFormula(LandDataInfo landInfo) throws BOSException{
    	Map params = new HashMap();
    	// The same fixed tax item type id is used by initFilter and by the group entry search in
    	// dataChange_handleRealEstateGroup.
    	params.put("taxItemType", "d8umkg7qNn3gU0ETqMCsX9uK96Y=");
    	CalcFormulaInfo calcInfo = CalcFormulaFactory.getRemoteInstance().getDefaultCalcFormula(params);
    	// When no default formula is found, the record keeps no formula and checkBefore will
    	// report it as missing on submit.
    	if(calcInfo != null){
			landInfo.setCalcFormula(calcInfo);
		}
    }
    
    
	/**
	 * @Description removeListeners
	 */
	private void removeListeners() {
		// Both listeners are still null on the first load, because initListeners creates them only
		// at the end of loadFields.
		if(realEstateGroupListener != null){
			prmtRealEstateGroup.removeDataChangeListener(realEstateGroupListener);
		}
		if(landLevelListener != null){
			comboLandLevel.removeItemListener(landLevelListener);
		}
	}
    
	public void loadFields() {
		// Detaching first means values set while loading do not run the handlers, which would
		// rebuild the level combo and overwrite the loaded tax standard, tax cycle and first
		// payment month.
		removeListeners();
		super.loadFields();
	    // Runs after super.loadFields so it sees the loaded number text and does not replace an
	    // existing number.
	    initNumber();
	    // Filters are chained country to province to city to region, each depending on the one
	    // before it.
	    EstClientUtils.initProvinceFilter(prmtProvince, prmtCountry);
	    EstClientUtils.initCityFilter(prmtCity, prmtProvince);
	    EstClientUtils.initRegionFilter(prmtRegion, prmtCity);
	    initFilter();
	    initActionEnableByState();
		// Reattached last, so only later user changes reach the handlers.
		initListeners();
	
	}
    

	private void initControls() {
    	for (int i = 0; i < numberText.size(); i++) {
			numberText.get(i).setHorizontalAlignment(SwingConstants.RIGHT); //右对齐
		}
    }
    
    
    private void initFilter() {
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // The formula prompt lists only formulas of the fixed tax item type with state "1".
        filter.getFilterItems().add(new FilterItemInfo("taxItemType.id","d8umkg7qNn3gU0ETqMCsX9uK96Y=",CompareType.EQUALS));
        filter.getFilterItems().add(new FilterItemInfo("state","1",CompareType.EQUALS));
        view.setFilter(filter);
        prmtCalcFormula.setEntityViewInfo(view);
        
        try {
			// Exceptions from the org filter are shown and loading continues.
			uiHelper.setMainBizOrgFilter();
		} catch (EASBizException e) {
			 this.handUIException(e);
		} catch (BOSException e) {
			 this.handUIException(e);
		}
    }

    private void initActionEnableByState() {
    	EstStateEnum state = editData.getState();
    	boolean isLight = false; 	//是否置灰按钮，默认false，即不置灰
    	if(EstStateEnum.FORBIDDEN.equals(state)){
    		isLight = true;
    	}
		// Only FORBIDDEN greys out the mapped buttons; every other state, including null, leaves
		// them active.
		uiHelper.initBtnStatus(btnMap, isLight);
		// Uses the flag as computed by the last initNumber call; actionEdit_actionPerformed
		// reaches this without running initNumber again.
		txtNumber.setEditable(isNumberEditable);
	}
    


	/**
     * @Description initListeners
     */
    private void initListeners() {
        // The region listeners are registered through the shared static listenerCache.
        EstClientUtils.initCountryListener(listenerCache, prmtCountry, prmtProvince);
        EstClientUtils.initProvinceListener(listenerCache, prmtCountry, prmtProvince, prmtCity);
        EstClientUtils.initCityListener(listenerCache, prmtProvince, prmtCountry, prmtCity, prmtRegion);
        EstClientUtils.initRegionListener(listenerCache, prmtProvince, prmtCountry, prmtCity, prmtRegion);
	
	// Each listener is created once per form and reused on later loads.
	if(realEstateGroupListener == null){
			realEstateGroupListener = new DataChangeListener() {
				public void dataChanged(DataChangeEvent eventObj) {
					dataChange_handleRealEstateGroup(eventObj);
				}
			};
		}
	// Paired with the removal at the start of loadFields, so repeated loads keep a single
	// registration.
	prmtRealEstateGroup.addDataChangeListener(realEstateGroupListener);
	
	if(landLevelListener == null){
			landLevelListener = new ItemListener() {
	
				public void itemStateChanged(ItemEvent e) {
					itemChange_handleLandLevel(e);
				    
				}
			};
		}
	comboLandLevel.addItemListener(landLevelListener);
    }

    /**
     * @description <p>itemChange_handleLandLevel</p>
     * @param e void
     */
    protected void itemChange_handleLandLevel(ItemEvent e) {
	// With no level map (the group has no land tax entries) or no group chosen, the tax standard
	// is left as it is.
	if (landLevelMap == null || landLevelMap.isEmpty()
		|| prmtRealEstateGroup.getValue() == null) {
	    return;
	}
	LandLevelEnum landLevelEnum = (LandLevelEnum) comboLandLevel.getSelectedItem();
	// Converts the mapped standard through its text form; for example a level mapped to 1.5 puts
	// 1.5 into the tax standard field.
	txtTaxStandard.setValue(new BigDecimal(landLevelMap.get(landLevelEnum).toString()));
    }

    /**
     * @description <p>dataChange_handleRealEstateGroup</p>
     * @param eventObj void
     */
    protected void dataChange_handleRealEstateGroup(DataChangeEvent eventObj) {
	// Clearing the group restores every land level; landLevelMap keeps its old content, but
	// itemChange_handleLandLevel returns early while the group is empty.
	if (eventObj.getNewValue() == null) {
	    comboLandLevel.removeAllItems();
	    comboLandLevel.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.est.LandLevelEnum").toArray());
	    return;
	}
	RealEstateGroupInfo info = (RealEstateGroupInfo) eventObj.getNewValue();
	LandTaxStandardEntryCollection coll = info.getLandTaxEntry();
	List landItemList = new ArrayList();
	// The combo then lists only the group's levels, in entry order; a level that appears twice is
	// listed twice and the later standard wins in the map.
	if (coll != null && coll.size() > 0) {
	    landLevelMap = new HashMap();
	    comboLandLevel.removeAllItems();
	    int size = coll.size();
	    for(int i=0;i<size;i++){
	        LandTaxStandardEntryInfo landTaxInfo = coll.get(i);
	        landItemList.add(landTaxInfo.getLandLevel());
	        landLevelMap.put(landTaxInfo.getLandLevel(), landTaxInfo.getTaxStandard());
	    }
	    
	    comboLandLevel.addItems(landItemList.toArray());
	    comboLandLevel.setSelectedItem(0);

	} else {
	    // Setting the map to null stops level changes from touching the tax standard for this
	    // group.
	    landLevelMap = null;
	    comboLandLevel.removeAllItems();
	    comboLandLevel.addItems(EnumUtils.getEnumList("com.dornemex.eas.tm.td.est.LandLevelEnum").toArray());
	    comboLandLevel.setSelectedItem(null);
	}
	
	// Takes the first group entry with the fixed tax item type; if none matches, only the first
	// payment month is set to MonthEnum.Null and the tax cycle is left as it was, and an empty
	// entry list changes neither.
	RealEstateGroupEntryCollection coll1 = info.getEntry();
    RealEstateGroupEntryInfo realEstateGroupEntryInfo = null;
    if (coll1 != null && coll1.size() > 0) {
        int size1 = coll1.size();
        for(int i=0; i<size1; i++){
            if("d8umkg7qNn3gU0ETqMCsX9uK96Y=".equals(coll1.get(i).getTaxItemType().getId().toString())){
                realEstateGroupEntryInfo = coll1.get(i);
                break;
            }
        }
        if(realEstateGroupEntryInfo == null){
            comboFirstPaymentMonth.setSelectedItem(MonthEnum.Null);
        }else {
            // The entry's tax cycle is converted to TaxCycleEnum by its value before selection.
            comboTaxCycle.setSelectedItem(TaxCycleEnum.getEnum(realEstateGroupEntryInfo.getTaxCycle().getValue()));
            comboFirstPaymentMonth.setSelectedItem(realEstateGroupEntryInfo.getFirstPaymentMonth());
        }
        
    }
	
    }

    /**
     * Reads the coding rule for editData under the current control unit; no rule or a modifiable
     * rule makes the number editable, and an add-view rule fills the number only when the field is
     * blank. Errors are shown and leave the flag unchanged.
     */
    private void initNumber() {
        try {
            String companyID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
            ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory.getRemoteInstance();
            CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(editData, companyID);
            if (codingRule == null) {
                isNumberEditable = true;
                return;
            }
            if (codingRule.isIsModifiable()) {
                isNumberEditable = true;
            }
            if (codingRule.isIsAddView()) {
                if (txtNumber.getText().trim().isEmpty()) {
                    txtNumber.setText(iCodingRuleManager.getNumber(editData, companyID));
                }
            }
        } catch (Exception e) {
            this.handleException(e);
        }
    }

    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
    	// Validation runs before the superclass submit.
    	checkBefore();
        super.actionSubmit_actionPerformed(e);
        // After submitting an existing record, a USING record switches to view mode and any other
        // state to edit mode; a new record keeps the ADDNEW state.
        if(!getOprtState().equals(OprtState.ADDNEW)){
            if(editData.getState() != null&& EstStateEnum.USING.equals(editData.getState())){
                setOprtState(OprtState.VIEW);
            }else 
                setOprtState(OprtState.EDIT);
        }
        setDataObject(editData);
        // Reloading refreshes fields, number, filters and buttons and puts the listeners back.
        loadFields();
    }
    
   public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
	super.actionEdit_actionPerformed(e);
	
	// Button enabling depends on the record state, so it is applied again after entering edit
	// mode.
	initActionEnableByState();
   }
   
   public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
	super.actionRemove_actionPerformed(e);
   }
   
   /**
	 * 根据主键加载
	 */
	private void refresh(IObjectPK pk) throws Exception{ 
	    // Loads the record from the server by key, refills the form and makes the loaded record
	    // the new baseline through initOldData.
	    setDataObject(getValue(pk));
	    loadFields();
	    initOldData(editData);
	}
	//禁用
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		// The single id goes into a set for the remote cancel call and into a list for the lock
		// helpers.
		String id = editData.getId().toString();
		HashSet ids = new HashSet();
		ArrayList idsList = new ArrayList();
		idsList.add(id);
		ids.add(id);
		try {
			// The lock is released in the finally block, even when the cancel call throws.
			TDUtils.tryLock(idsList);
	        ArrayList error = LandDataFactory.getRemoteInstance().cancel(ids);
	        // Only the first error message is shown; on success the record is reloaded from the
	        // server so the new state and buttons appear.
	        if(error!=null && error.size()>0){
	        	MsgBox.showWarning((String)error.get(0));
	        }else{
	        	MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Forbid _OK"));
	    		IObjectPK pk = new ObjectUuidPK(BOSUuid.read(id));
	    		refresh(pk);
	        }
		} finally {
			TDUtils.releaseLock(idsList);
		}
        
	}
	
	//解禁
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
			String id = editData.getId().toString();
			HashSet ids = new HashSet();
			ArrayList idsList = new ArrayList();
			idsList.add(id);
			ids.add(id);
			// Pending edits are settled through uiHelper.modifySaveOrExit before locking; if it
			// returns false the action stops without calling the server.
			if(!uiHelper.modifySaveOrExit(this.actionSubmit, this.btnSubmit, this.actionSave,this.btnSave, isModifySave()))return;
			try {
				TDUtils.tryLock(idsList);
		        ArrayList error = LandDataFactory.getRemoteInstance().cancelCancel(ids);
		        if(error.size()>0){
		        	MsgBox.showWarning((String)error.get(0));
		        }else{
		        	// The record is reloaded from the server first, so the mode chosen below
		        	// follows the state after unforbidding.
		        	setDataObject(getValue(new ObjectUuidPK(id)));
		        	MsgBox.showInfo(this,EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_Startup_OK"));
		        	if(editData.getState() != null&& EstStateEnum.USING.equals(editData.getState())){
		                setOprtState(OprtState.VIEW);
		            }else 
		                setOprtState(OprtState.EDIT);
		        	 setDataObject(editData);
		        	 loadFields();
		        	
				}
			} finally {
				TDUtils.releaseLock(idsList);
			}
			
			
		}
	
	/**
	 * A new record starts in USING state with the current control unit and user, plus the default
	 * formula when one is found; a lookup error is shown and the record is still returned.
	 */
	protected IObjectValue createNewData() {
        LandDataInfo info = new LandDataInfo();
        info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
        info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		info.setState(EstStateEnum.USING);
        try {
			initCalcFormula(info);
		} catch (BOSException e) {
			  this.handUIException(e);
		}
		
        return info;
    }

    /**
     * Returning null tells the superclass that this form has no detail table.
     */
    protected KDTable getDetailTable() {
        return null;
    }

    protected OrgType getMainBizOrgType() {
    	return OrgType.Company;
    }

    protected ICoreBase getBizInterface() throws Exception {
        // The remote service is bound to the form's main org context.
        return LandDataFactory.getRemoteInstanceWithObjectContext(this.getMainOrgContext());
    }

    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        // Names the record property that holds the business org, the same company field cleared in
        // setFieldsNull.
        return "company";
    }

    public ICoreBase getPermInterface() throws Exception {
        return getBizInterface();
    }

    public String getPermItem(String status) {
        return "land_landData_new";
    }

    /**
     * The company prompt supplies the org used for permission checks.
     */
    public KDBizPromptBox getPermMainBizOrg() {
        return prmtCompany;
    }

    public IObjectValue getValueObject() {
        return editData;
    }

    /**
     * Tries three sources in turn: the org key from uiHelper, then the company in the main org
     * context, then the superclass; an error from uiHelper is shown and the search continues.
     */
    protected IObjectPK getOrgPK(ItemAction action) {
		IObjectPK pk = null;

		try {
			pk = uiHelper.getOrgPK();
		} catch (Exception e) {
			this.handUIException(e);
		}

		if (pk != null) {
			return pk;
		}

		if ((getMainOrgContext() != null)
				&& ((OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())) != null) {
			pk = new ObjectUuidPK(((OrgUnitInfo) getMainOrgContext().get(getMainBizOrgType())).getId().toString());
			return pk;
		}
		
		return super.getOrgPK(action);
	}

	/**
	 * Filled in the constructor and passed to uiHelper.initBtnStatus.
	 */
	private Map btnMap;

	private EditUIHelper uiHelper = null;

}

/*
 * Drives a formula wizard dialog in which the user picks a base-data type, a company, an object of
 * that type, one of its fields and, for entry fields, a single entry record. onOpen detaches old
 * listeners, binds the controls, rebuilds the field selector and the query filters, and only then
 * attaches listeners, so this setup fires no change handlers. After that, changes cascade
 * downward: a new type resets object and field, a new company resets the object, a new object
 * resets field and entry, and a new field resets the entry. A pre-change hook on the field box
 * swaps the chosen property for its dotted full name. Finishing with "okey" is blocked while a
 * required object is left empty.
 */
package com.dornemex.eas.tm.td.formula.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.LinkPropertyInfo;
import com.dornemex.bos.metadata.entity.OwnPropertyInfo;
import com.dornemex.bos.metadata.entity.PropertyInfo;
import com.dornemex.bos.metadata.entity.RelationshipInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.client.FormulaWizardUI;
import com.dornemex.eas.fi.rpt.client.RptFormulaEnumEntry;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.basedata.util.EntitySelector;
import com.dornemex.eas.tm.td.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.td.basedata.util.SCMMDUtil;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.est.RentalEstateInfo;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

public class EstBaseDataFormulaWizardUI extends FormulaWizardUI
{   

	private static final long serialVersionUID = -7128520536697619325L;
	
	/**
	 * Metadata of the type chosen in the combo, set by initFilter; isEntry and
	 * setEntryObjectValueQuery read its properties.
	 */
	private EntityObjectInfo entity = null;
	
	/**
	 * Each listener is kept in a field so removeListener can detach the same instance on a later
	 * open rather than stacking duplicates.
	 */
	private ItemListener baseDataTypeListener = null;
	private DataChangeListener companyOrgUnitListener = null;
	private DataChangeListener objectValueListener = null;
	private DataChangeListener fieldNameListener = null;
	private PreChangeListener billPreChangeListener = null;
	
	private KDComboBox baseDataTypeCombo = null;
	private KDBizPromptBox companyOrgUnitF7 = null;
	private KDBizPromptBox objectValueF7 = null;
	private KDBizPromptBox fieldNameF7 = null;
	private KDBizPromptBox entryObjectValueF7 = null;
	
	private KDTextField companyOrgUnit = null;
	private KDTextField objectValue = null;
	private KDTextField fieldName = null;
	private KDTextField entryObjectValue = null;
	
    public EstBaseDataFormulaWizardUI() throws Exception
    {
        super();
    }

	protected void onOpen() {
		
		// Runs before initControls; on the first open every listener field is still null, so the
		// null checks skip the control fields that are not bound yet.
		this.removeListener();
		
		this.initControls();
		
		// A null event makes initFilter and setCompanyOrgUnitF7Enabled read the combo's current
		// selection instead of an event item.
		this.initFilter(null);
		
		this.initObjectValueFilter();
		
		this.setEntryObjectValueEnabled();
		
		// Runs before initListeners so the entry box's query and formats match the restored field
		// value without firing any change handler.
		this.setEntryObjectValueQuery();
		
		this.initListeners();
		
	}
	
	private void initControls() {
		
		baseDataTypeCombo = (KDComboBox) this.getParamComponent("baseDataType");
		companyOrgUnitF7 = (KDBizPromptBox) this.getParamComponent("companyOrgUnit");	
		objectValueF7 = (KDBizPromptBox) this.getParamComponent("objectValue");	
		fieldNameF7 = (KDBizPromptBox) this.getParamComponent("fieldName");	
		entryObjectValueF7 = (KDBizPromptBox) this.getParamComponent("entryObjectValue");

		companyOrgUnit = (KDTextField) this.getBaseParamComponent("companyOrgUnit");
		objectValue = (KDTextField) this.getBaseParamComponent("objectValue");
		fieldName = (KDTextField) this.getBaseParamComponent("fieldName");
		entryObjectValue = (KDTextField) this.getBaseParamComponent("entryObjectValue");
		
		//恢复已选的公司组织（编号或对象）&&设置companyOrgUnitF7、companyOrgUnit
		CompanyOrgUnitInfo companyOrgUnitInfo = null;
		if(companyOrgUnitF7.getValue() instanceof String){
			if("".equals(companyOrgUnitF7.getValue())) companyOrgUnitF7.setValue(null);
			else {
				try {
					// Single quotes are doubled so a number such as O'1 becomes O''1 and stays
					// inside the quoted literal of the where clause.
					String companyNumber = String.valueOf(companyOrgUnitF7.getValue()).replace("'", "''");
					companyOrgUnitInfo = CompanyOrgUnitFactory.getRemoteInstance().getCompanyOrgUnitInfo("where Number ='"+companyNumber+"'");
				} catch (EASBizException e) {
					this.handUIException(e);
				} catch (BOSException e) {
					this.handUIException(e);
				}
			}
		}else{
			companyOrgUnitInfo = (CompanyOrgUnitInfo)companyOrgUnitF7.getValue();
		}
		// The box is cleared and set up again without manual edits or multi-select, then receives
		// the resolved object, or stays empty if the lookup failed or found nothing.
		companyOrgUnitF7.setValue(null);
		companyOrgUnitF7.setEditable(false);
		companyOrgUnitF7.setEnabledMultiSelection(false);
		companyOrgUnitF7.setHistoryRecordEnabled(false);
		if(companyOrgUnitInfo!=null) {
			companyOrgUnitF7.setValue(companyOrgUnitInfo);
			if(!"".equals(companyOrgUnitInfo.getName())) companyOrgUnit.setText(companyOrgUnitInfo.getName());
		}
		entryObjectValueF7.setEditable(false);
		
		// The object becomes mandatory only when the report's editData property is a
		// TaxDraftRecordInfo; checkRequired then enforces it through the text field's flag.
		IObjectValue info = null;
		if(this.getRptContext()!=null) {
			info = (IObjectValue)this.getRptContext().getPropertyAdapter().getReportProperty("editData");
		}		
		if(info instanceof TaxDraftRecordInfo){
			objectValueF7.setRequired(true);
			objectValue.setRequired(true);
		}else{
			objectValueF7.setRequired(false);
			objectValue.setRequired(false);
		}
		
		this.setCompanyOrgUnitF7Enabled(null);
	}
	
	private void removeListener() {
		
		if(baseDataTypeListener != null) baseDataTypeCombo.removeItemListener(baseDataTypeListener);
		if(companyOrgUnitListener != null) companyOrgUnitF7.removeDataChangeListener(companyOrgUnitListener);
		if(objectValueListener != null) objectValueF7.removeDataChangeListener(objectValueListener);	
		if(fieldNameListener != null) fieldNameF7.removeDataChangeListener(fieldNameListener);	

		if(billPreChangeListener != null) fieldNameF7.removePreChangeListener(billPreChangeListener);
	}
	
	private void initListeners() {
		
		// Instances are created once and re-added on every open, which works because
		// removeListener has detached them first.
		if(baseDataTypeListener == null){
			baseDataTypeListener =  new ItemListener(){
				public void itemStateChanged(ItemEvent eventObj) {
					baseDataType_dataChanged(eventObj);
				}
			};
		}
		baseDataTypeCombo.addItemListener(baseDataTypeListener);
		
		if(companyOrgUnitListener == null){
			companyOrgUnitListener = new DataChangeListener() {  
				   public void dataChanged(DataChangeEvent eventObj) {  
					   companyOrgUnit_dataChanged(eventObj);
				   }  
			};
		}
		companyOrgUnitF7.addDataChangeListener(companyOrgUnitListener);
		
		if(objectValueListener == null){
			objectValueListener = new DataChangeListener() {  
				   public void dataChanged(DataChangeEvent eventObj) {  
					   objectValue_dataChanged(eventObj);
				   }  
			};
		}
		objectValueF7.addDataChangeListener(objectValueListener);
		
		if(fieldNameListener == null){
			fieldNameListener = new DataChangeListener() {  
				   public void dataChanged(DataChangeEvent eventObj) {  
					   fieldName_dataChanged(eventObj);
				   }  
			};
		}
		fieldNameF7.addDataChangeListener(fieldNameListener);
		
		if(billPreChangeListener==null){
			billPreChangeListener = new PreChangeListener(){
				// Runs before fieldNameF7 accepts a value; the result is set only if the
				// conversion finishes, and otherwise the exception is reported and the result is
				// left untouched.
				public void preChange(PreChangeEvent e)
	            {
					try {
						transBillTypeResult(e);
		                e.setResult(1);
		            } catch (Exception err) {
		                ExceptionHandler.handle(err);
		            }
	            }
			};
		}
		fieldNameF7.addPreChangeListener(billPreChangeListener);
		
	}
	
	protected void baseDataType_dataChanged(ItemEvent eventObj) {
		// A combo switch also sends a DESELECTED event for the old item; only SELECTED does the
		// work, so it runs once per switch.
		if(eventObj.getStateChange() == ItemEvent.SELECTED){
			// The order matters: the company state is settled first, initFilter then loads the new
			// entity and resets the object query, and initObjectValueFilter adds the company
			// filter on top of that query.
			setCompanyOrgUnitF7Enabled(eventObj);
			initFilter(eventObj);
			initObjectValueFilter();
			cleanObjectValue();
			cleanFieldName();
		}
	}
	
	/**
	 * 主体改变后加载对象的过滤条件
	 * @param eventObj
	 */
	protected void companyOrgUnit_dataChanged(DataChangeEvent eventObj) {
		
		// An object picked under the old company may not belong to the new one, so the filter is
		// rebuilt and the selection dropped.
		initObjectValueFilter();
		
		cleanObjectValue();
	}
	
	/**
	 * 改变对象、字段后条件过滤
	 * @param eventObj
	 */
	protected void objectValue_dataChanged(DataChangeEvent eventObj) {
		
		// Fields and entries depend on the chosen object, so both are cleared; with the field now
		// empty the entry box ends up disabled.
		setEntryObjectValueEnabled();
		cleanFieldName();
		cleanEntryObjectValue();
	}
	
	/**
	 * 改变字段后设置条件过滤
	 * @param eventObj
	 */
	protected void fieldName_dataChanged(DataChangeEvent eventObj) {	
		// The entry query is rebuilt from the new field before the enabled state is decided, and
		// any previously chosen entry id is dropped.
		setEntryObjectValueQuery();
		setEntryObjectValueEnabled();
		cleanEntryObjectValue();
	}
	
	/**
	 * 加载对象的过滤条件
	 */
	private void initObjectValueFilter(){
		// For the D5C621B2 type no company filter is applied; the object box keeps the view that
		// initFilter left, which is null.
		String bosType = ((RptFormulaEnumEntry) baseDataTypeCombo.getSelectedItem()).getName();
		if(bosType!=null){
			if("D5C621B2".equals(bosType)){
				return;
			}
		}

		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		
		CompanyOrgUnitInfo companyOrgUnitInfo = null;
		// With no company chosen, the company of the report's editData is used; if that is missing
		// too, the filter falls back to a fixed literal id.
		if("".equals(companyOrgUnitF7.getValue())||companyOrgUnitF7.getValue()==null){
			//未选组织时取报表编辑数据的公司组织
			IObjectValue info = null;
			if(this.getRptContext()!=null) {
				info = (IObjectValue)this.getRptContext().getPropertyAdapter().getReportProperty("editData");
				if(info!=null) companyOrgUnitInfo = (CompanyOrgUnitInfo) info.get("companyOrgUnit");	
			}
		}else{
			companyOrgUnitInfo = (CompanyOrgUnitInfo)companyOrgUnitF7.getValue();
		}
		// For example, a company with id X yields the filter company.id = X on the object F7 view.
		if(companyOrgUnitInfo!=null) filter.getFilterItems().add(new FilterItemInfo("company.id", companyOrgUnitInfo.getId().toString()));
		else filter.getFilterItems().add(new FilterItemInfo("company.id", "111111111111111111111111111="));
		
		view.setFilter(filter);

		objectValueF7.setEntityViewInfo(view);

	}
	
	/**
	 * 加载分录的过滤条件
	 */
	private void setEntryObjectValueQuery(){
		// String.valueOf on a null value gives "null", a single segment that isEntry rejects, so
		// an empty field leaves the entry box unchanged here.
		if(fieldNameF7.getUserObject() instanceof PropertyInfo||EstBaseDataFormulaWizardUI.this.isEntry(String.valueOf(fieldNameF7.getValue()))){
			String queryInfoStr = null;
			
			String[] props;
			if(fieldNameF7.getUserObject() instanceof PropertyInfo) {
				PropertyInfo propertyInfo = (OwnPropertyInfo) fieldNameF7.getUserObject();
				// The full name is dot-separated; for example "entries.amount" splits into
				// ["entries","amount"], and the first segment is looked up on the entity.
				props = ((String)propertyInfo.get("fullName")).split("\\.");
			}else {
				props = fieldNameF7.getValue().toString().split("\\.");
			}
			if (props.length > 1 && SCMMDUtil.isEntryProperty(entity, entity.getPropertyByName(props[0]))) {
				//分录
				PropertyInfo entryProperyInfo = entity.getPropertyByName(props[0]);
				RelationshipInfo relationInfo = ((LinkPropertyInfo) entryProperyInfo).getRelationship();
				// The entry's target object class picks one of four F7 queries; any other class
				// leaves queryInfoStr null.
				EntityObjectInfo entry = relationInfo.getSupplierObject();
				//按分录对象类型选择F7查询
				if("com.dornemex.eas.tm.td.est.app.RealEstateGroupEntry".equals(entry.getFullName())){
					queryInfoStr = "com.dornemex.eas.tm.td.est.app.RealEstateGroupEntryF7Query";
				}else if("com.dornemex.eas.tm.td.est.app.ContractEntry".equals(entry.getFullName())){
					queryInfoStr = "com.dornemex.eas.tm.td.est.app.ContractEntryF7Query";
				}else if("com.dornemex.eas.tm.td.est.app.ContractTaxEntry".equals(entry.getFullName())){
					queryInfoStr = "com.dornemex.eas.tm.td.est.app.ContractTaxEntryF7Query";
				}else if("com.dornemex.eas.tm.td.est.app.LandTaxStandardEntry".equals(entry.getFullName())){
					queryInfoStr = "com.dornemex.eas.tm.td.est.app.LandTaxStandardF7Query";
				}
			}
			//设置F7
			entryObjectValueF7.setQueryInfo(queryInfoStr);
			if(queryInfoStr != null){
				EntityViewInfo view = new EntityViewInfo();
				FilterInfo filter = new FilterInfo();
				// Entries are narrowed to the chosen object: real-estate groups and rental estates
				// are matched by name, while land tax standards are matched by group id.
				if("com.dornemex.eas.tm.td.est.app.RealEstateGroupEntryF7Query".equals(queryInfoStr)){
					if(objectValueF7.getValue()!=null){
						RealEstateGroupInfo realEstateGroup = (RealEstateGroupInfo) objectValueF7.getValue();
						filter.getFilterItems().add(new FilterItemInfo("realEstateGroup.name", realEstateGroup.getName(), CompareType.EQUALS));		
					}

				}else if("com.dornemex.eas.tm.td.est.app.ContractEntryF7Query".equals(queryInfoStr)){
					if(objectValueF7.getValue()!=null){
						RentalEstateInfo realEstate = (RentalEstateInfo) objectValueF7.getValue();
						filter.getFilterItems().add(new FilterItemInfo("rentalEstate.name", realEstate.getName(), CompareType.EQUALS));		
					}
				}else if("com.dornemex.eas.tm.td.est.app.ContractTaxEntryF7Query".equals(queryInfoStr)){
					if(objectValueF7.getValue()!=null){
						RentalEstateInfo realEstate = (RentalEstateInfo) objectValueF7.getValue();
						filter.getFilterItems().add(new FilterItemInfo("rentalEstate.name", realEstate.getName(), CompareType.EQUALS));	
					}
				}else if("com.dornemex.eas.tm.td.est.app.LandTaxStandardF7Query".equals(queryInfoStr)){
					if(objectValueF7.getValue()!=null){
						RealEstateGroupInfo realEstateGroup = (RealEstateGroupInfo) objectValueF7.getValue();
						filter.getFilterItems().add(new FilterItemInfo("realEstateGroup.id", realEstateGroup.getId().toString(), CompareType.EQUALS));		
					}
				}
				view.setFilter(filter);
				entryObjectValueF7.setEntityViewInfo(view);
			}		
			//初始化属性
			entryObjectValueF7.setDisplayFormat("$id$");
			entryObjectValueF7.setEditFormat("$id$");
			entryObjectValueF7.setCommitFormat("$id$");
		}
		
	}

	/**
	 * 再选择分录类名后开放分录id值设置，并清空数据
	 */
	private void setEntryObjectValueEnabled(){
		String fieldNameString = "";
		// A null field becomes "", which splits into one segment, so isEntry returns false and the
		// entry box is disabled and cleared.
		if(fieldNameF7.getValue()!=null) fieldNameString = fieldNameF7.getValue().toString();
		if(isEntry(fieldNameString)){
			entryObjectValueF7.setEnabled(true);
			entryObjectValue.setEnabled(true);
			entryObjectValue.setEditable(true);
		}else{
			entryObjectValueF7.setEnabled(false);
			entryObjectValue.setEnabled(false);
			entryObjectValueF7.setValue(null);
			entryObjectValue.setText("");
		}
	}
	
	/**
	 * 是否属于分录数据
	 * @param fieldName
	 * @return
	 */
	private boolean isEntry(String fieldName){
		// Returns true only for a path with at least two segments whose first segment is an entry
		// property of the current entity; "entries.qty" can qualify, while a plain "name" cannot.
		String[] fieldNameSplit = fieldName.split("\\.");
		if (fieldNameSplit.length > 1 && SCMMDUtil.isEntryProperty(entity, entity.getPropertyByName(fieldNameSplit[0]))) {
			return true;
		}
		return false;
	}
	
	private void cleanObjectValue(){
		objectValueF7.setValue(null);
		objectValue.setText("");
	}
	
	private void cleanFieldName(){
		fieldNameF7.setValue(null);
		fieldName.setText("");
	}
	
	private void cleanEntryObjectValue(){
		entryObjectValueF7.setValue(null);
		entryObjectValue.setText("");
	}
	
	/**
	 * 设置字段过滤条件
	 * @param e
	 */
	private void initFilter(ItemEvent e){
				
		String bosType = null;
		if(e==null) bosType = ((RptFormulaEnumEntry) baseDataTypeCombo.getSelectedItem()).getName();
		else {
			// On a type switch the field and entry chosen under the old type are cleared, since
			// they named properties of another entity.
			bosType = ((RptFormulaEnumEntry)e.getItem()).getName();
			cleanEntryObjectValue();
			cleanFieldName();
		}
				
		// The field selector is rebuilt over the new entity's properties, with "isSearchable"
		// passed to EntitySelector.
		entity = FormulaWizardUIHelper.getEntity(bosType);
		KDPromptSelector selector = new EntitySelector(this.getUIWindow(),TDUtils.getString("com.dornemex.eas.tm.td.TDCommonResource","SelectFields",TDUtils.getLocale()),
				EntitySelectorType.Property, entity, "isSearchable");
		fieldNameF7.setSelector(selector);
		
		// The object box switches to the entity's defaultF7Query, and its view is reset so a
		// filter built for the previous type does not carry over.
		objectValueF7.setQueryInfo(entity.getExtendedProperty("defaultF7Query"));
		objectValueF7.setEntityViewInfo(null);
	}
	
	/**
	 * 当【基础资料】为D5C621B2类型时,屏蔽【组织】
	 * @param eventObj
	 */
	private void setCompanyOrgUnitF7Enabled(ItemEvent eventObj){
		
		RptFormulaEnumEntry baseDataType = null;
		if(eventObj==null) baseDataType = (RptFormulaEnumEntry) baseDataTypeCombo.getSelectedItem();
		else baseDataType = (RptFormulaEnumEntry)eventObj.getItem();
		// For the D5C621B2 type the company is cleared and disabled; any other type, or no
		// selection at all, re-enables it.
		if (baseDataType != null && "D5C621B2".equals(baseDataType.getName())){
			companyOrgUnitF7.setValue(null);
			companyOrgUnit.setText("");
			companyOrgUnitF7.setEnabled(false);
			companyOrgUnit.setEnabled(false);
		}else{
			companyOrgUnitF7.setEnabled(true);
			companyOrgUnit.setEnabled(true);
		}
	}
	
	/**
	 * 获取字段选中结果参数
	 * @param e
	 */
	private void transBillTypeResult(PreChangeEvent e) {
        // An OwnPropertyInfo choice is replaced by its dotted fullName as the stored value, and
        // the property itself is kept as the box's user object, which setEntryObjectValueQuery
        // reads back.
        KDPromptBox f7Box = (KDPromptBox) e.getSource();
        if (e.getData() != null && e.getData() instanceof OwnPropertyInfo) {
        	OwnPropertyInfo prop = (OwnPropertyInfo) e.getData();
						
            if(entity!=null){
            	e.setData(prop.get("fullName"));
            	f7Box.setUserObject(prop);
            }else{
            	// With no entity loaded, the choice is discarded and the user object is cleared.
            	e.setData(null);
            	f7Box.setUserObject(null);
            }   
        }        
        else{
        	// Any data that is not an OwnPropertyInfo, including null, clears both the value and
        	// the user object.
        	e.setData(null);
        	f7Box.setUserObject(null);
        }
    }
	
	/**
	 * 点击确定时必录校验，只有通过后才能点击确定
	 */
	public void actionFinish_actionPerformed(ActionEvent e) throws Exception {
		// "okey" proceeds only after validation, "cancel" always proceeds, and any other action
		// command does nothing.
		if("okey".equals(e.getActionCommand())){
			if(checkRequired()){
				super.actionFinish_actionPerformed(e);
			}
		}else if("cancel".equals(e.getActionCommand())){
			super.actionFinish_actionPerformed(e);
		}
	}
	
	/**
	 * 对象必录性校验
	 * @return
	 */
	private boolean checkRequired(){
				
		// The text field is checked rather than the F7 value; empty text shows the
		// BaseData_NotNull message and keeps the dialog open.
		if(objectValue.isRequired()){
			String objectValueStr = objectValue.getText();
			if("".equals(objectValueStr)){
				MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.formula.TaxFormulaResource","BaseData_NotNull",TDUtils.getLocale()));
				return false;
			}
		}
		
		return true;
	}
	
}

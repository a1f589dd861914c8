/*
 * Edits one data-fetch entry (a field definition) in a dialog, taking the parent DataFetchInfo and
 * the entry from the UI context keys "fetch" and "fetchEntry". onLoad narrows the type combos by
 * fetch type, sets up the base-data prompt for the entry's data type, then binds the entry and
 * loads the fields with the listeners detached. The prompt-box listeners build an entity or enum
 * selector on demand, swap the picked object for display text while keeping it as the user object,
 * and copy its type and alias into the entry. OK validates, stores, appends the entry to the
 * parent and closes; New stores, validates, appends and starts a fresh entry.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDPromptBox;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.PreChangeEvent;
import com.dornemex.bos.ctrl.swing.event.PreChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.entity.EntityObjectInfo;
import com.dornemex.bos.metadata.resource.BizEnumInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.util.EntitySelector;
import com.dornemex.eas.tm.td.basedata.util.EntitySelectorType;
import com.dornemex.eas.tm.td.cloud.datamodel.BizDataTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryCollection;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataModelStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.FetchTypeEnum;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;

public class DataFetchEntryEditUI extends AbstractDataFetchEntryEditUI {
	private static final Logger logger = CoreUIObject.getLogger(DataFetchEntryEditUI.class);
	
	private DataFetchInfo parent = null;	 		//主表
	private DataFetchEntryInfo editData = null;	 		//编辑对象
	/**
	 * Set to true once an entry has been appended to the parent by OK or New; the caller reads it
	 * through isConfirm() after the dialog closes.
	 */
	private boolean isConfirm = false;
	
	/**
	 * The listeners are created once and reused, so removeListeners can detach exactly the
	 * instances that initListeners attached.
	 */
	private SelectorListener baseDataSelectorListener = null;
	private PreChangeListener baseDataPreChangeListener = null;
	private DataChangeListener baseDataDataChangeListener = null;
	
	private SelectorListener fieldFormulaSelectorListener = null;
	
	private ItemListener dataTypeChangeListener = null;
	
	public DataFetchEntryEditUI() throws Exception
	{
		super();
	}

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		afterLoad();
	}
	
	private void afterLoad(){
		// Both context values are dereferenced below, so the opener must put "fetch" and
		// "fetchEntry" before loading; without "fetch" the fetch-type check throws a
		// NullPointerException.
		parent = (DataFetchInfo) this.getUIContext().get("fetch");
		editData = (DataFetchEntryInfo) this.getUIContext().get("fetchEntry");
		// For QingAnalysis fetches the combo is refilled with eight scalar types only, so BOSUuid
		// and Enum cannot be picked there.
		if(FetchTypeEnum.QingAnalysis.equals(parent.getFetchType())){
			this.comboDataType.removeAllItems();
			this.comboDataType.addItem(DataTypeEnum.String);
			this.comboDataType.addItem(DataTypeEnum.Integer);
			this.comboDataType.addItem(DataTypeEnum.Boolean);
			this.comboDataType.addItem(DataTypeEnum.Amount);
			this.comboDataType.addItem(DataTypeEnum.Price);
			this.comboDataType.addItem(DataTypeEnum.Qty);
			this.comboDataType.addItem(DataTypeEnum.Date);
			this.comboDataType.addItem(DataTypeEnum.Timestamp);
		}
		// AssistInfo is always offered; Dim is added only for RiskScreening fetches.
		this.comboBizDataType.removeAllItems();
		comboBizDataType.addItem(BizDataTypeEnum.AssistInfo);
		if(FetchTypeEnum.RiskScreening.equals(parent.getFetchType())){
			comboBizDataType.addItem(BizDataTypeEnum.Dim);
		}
		// Applies the same enable and label rule as dataTypeChanged, but from the stored type,
		// because the item listener is detached while the fields load.
		if(DataTypeEnum.BOSUuid.equals(editData.getDataType())){
			prmtBaseData.setEnabled(true);
			prmtBaseData.setRequired(true);
			contBaseData.setBoundLabelText("关联对象");
		}else if(DataTypeEnum.Enum.equals(editData.getDataType())){
			prmtBaseData.setEnabled(true);
			prmtBaseData.setRequired(true);
			contBaseData.setBoundLabelText("枚举类型");
		}else{
			prmtBaseData.setEnabled(false);
		}
		//风险筛查类型在非保存、非禁用状态下不允许修改数据类型
		
		if(FetchTypeEnum.RiskScreening.equals(parent.getFetchType())&&!(DataModelStateEnum.SAVE.equals(parent.getState())||DataModelStateEnum.DISABLE.equals(parent.getState())) ){
			comboDataType.setEnabled(false);
		}
		// The entry must be bound before loadFields so the controls show its values.
		this.setDataObject(editData);
		this.loadFields();
	}

	@Override
	public void loadFields() {
		// Listeners are detached while the controls are filled; otherwise selecting the loaded
		// data type would run dataTypeChanged, clearing the base-data prompt and resetting the
		// length and default value.
		this.removeListeners();
		super.loadFields();
		initListeners();
		
	}

	/**
	 * Each listener is built only when still null; since loadFields removes them first, each stays
	 * registered once however often fields are reloaded.
	 */
	private void initListeners() {
		if(baseDataSelectorListener == null){
			baseDataSelectorListener = new SelectorListener(){

				public void willShow(SelectorEvent e) {
					initBaseDataSelector(e);
				}
				
			};
		}
		
		if(baseDataPreChangeListener == null){
			baseDataPreChangeListener = new PreChangeListener(){

				public void preChange(PreChangeEvent e) {
					transBaseDataResult(e);
				}
				
			};
		}
		
		if(baseDataDataChangeListener == null){
			baseDataDataChangeListener = new DataChangeListener(){

				public void dataChanged(DataChangeEvent eventObj) {
					baseDataDataChanged(eventObj);
				}
				
			};
		}
		
		if(fieldFormulaSelectorListener == null){
			fieldFormulaSelectorListener = new SelectorListener(){

				public void willShow(SelectorEvent e) {
				}
				
			};
		}
		
		if(dataTypeChangeListener == null){
			dataTypeChangeListener = new ItemListener(){

				public void itemStateChanged(ItemEvent e) {
					dataTypeChanged(e);
				}
				
			};
		}
		this.prmtBaseData.addSelectorListener(baseDataSelectorListener);
		this.prmtBaseData.addPreChangeListener(baseDataPreChangeListener);
		this.prmtBaseData.addDataChangeListener(baseDataDataChangeListener);
		this.comboDataType.addItemListener(dataTypeChangeListener);
	}
	
	private void dataTypeChanged(ItemEvent e) {
		// Only SELECTED events act, so a deselect/select pair from one change runs the resets
		// once.
		if(e.getStateChange() != ItemEvent.SELECTED) return;
		// Example: switching from String to Amount disables length and sets it to 0, disables the
		// base-data prompt and sets the default value to "0".
		if(DataTypeEnum.String.equals(e.getItem())){
			this.txtLength.setEnabled(true);
			this.txtLength.setRequired(true);
		}else{
			this.txtLength.setEnabled(false);
			this.txtLength.setValue(0);
		}
		if(DataTypeEnum.BOSUuid.equals(e.getItem())){
			prmtBaseData.setEnabled(true);
			prmtBaseData.setRequired(true);
			contBaseData.setBoundLabelText("关联对象");
		}else if(DataTypeEnum.Enum.equals(e.getItem())){
			prmtBaseData.setEnabled(true);
			prmtBaseData.setRequired(true);
			contBaseData.setBoundLabelText("枚举类型");
		}else{
			prmtBaseData.setEnabled(false);
		}
		// The value and selector are cleared so the next popup builds a selector for the new type
		// in initBaseDataSelector.
		prmtBaseData.setValue(null);
		prmtBaseData.setSelector(null);
		
		// Numeric and Boolean types default to "0"; every other type gets an empty default.
		if(DataTypeEnum.Qty.equals(e.getItem())||DataTypeEnum.Amount.equals(e.getItem())||DataTypeEnum.Price.equals(e.getItem())||DataTypeEnum.Boolean.equals(e.getItem())||DataTypeEnum.Integer.equals(e.getItem())){
			this.txtDefaultValue.setText("0");
		}else{
			this.txtDefaultValue.setText("");
		}
		
	}

	private void removeListeners() {
		this.prmtBaseData.removeSelectorListener(baseDataSelectorListener);
		this.prmtBaseData.removePreChangeListener(baseDataPreChangeListener);
		this.prmtBaseData.removeDataChangeListener(baseDataDataChangeListener);
		this.comboDataType.removeItemListener(dataTypeChangeListener);
	}

	/**
	 * The selector is built lazily when the popup is about to show, chosen from the current combo
	 * type: BOSUuid gives a base-data entity selector, Enum a business-enum selector, and any
	 * other type leaves it null.
	 */
	private void initBaseDataSelector(SelectorEvent e) {
		KDPromptBox f7Box = (KDPromptBox)e.getSource();
		if(f7Box.getSelector() == null||!(f7Box.getSelector() instanceof EntitySelector)){
			DataTypeEnum dataItem = (DataTypeEnum) comboDataType.getSelectedItem();
			EntitySelector selector = null;
			if(DataTypeEnum.BOSUuid.equals(dataItem)){
				selector = new EntitySelector(getUIWindow(),"基础资料选择",EntitySelectorType.BaseData);
			}else if(DataTypeEnum.Enum.equals(dataItem)){
				selector = new EntitySelector(getUIWindow(),"枚举类型选择",EntitySelectorType.BizEnum);
			}
			
			f7Box.setSelector(selector);
		}
	}
	
	/**
	 * Before the prompt accepts a pick, the picked object is replaced by its text (entity display
	 * name or enum alias) and kept as the box's user object, which baseDataDataChanged reads
	 * afterwards; other data types pass through unchanged.
	 */
	private void transBaseDataResult(PreChangeEvent e){
		KDPromptBox f7Box = (KDPromptBox) e.getSource();
		if(e.getData()!=null){
			if(e.getData() instanceof EntityObjectInfo){
				EntityObjectInfo entity = (EntityObjectInfo) e.getData();
				e.setData(entity.getDisplayName());
				f7Box.setUserObject(entity);
			}else if(e.getData() instanceof BizEnumInfo){
				BizEnumInfo bizInfo = (BizEnumInfo) e.getData();
				e.setData(bizInfo.getAlias());
				f7Box.setUserObject(bizInfo);
			}
		}else{
			e.setData(null);
			f7Box.setUserObject(null);
		}
	}
	
	/**
	 * Fields are stored before validation here, then the entry is appended and a fresh entry is
	 * bound, whose sequence already counts the appended one.
	 */
	public void actionNew_actionPerformed(ActionEvent e) throws Exception {
		this.storeFields();
		checkRequiredFields();
		parent.getEntry().add(editData);
		isConfirm = true;
		editData = (DataFetchEntryInfo) this.createNewData();
		this.setDataObject(editData);
		this.loadFields();
	}

	/**
	 * Checks run in order: name present, name format, alias present, name unique among the
	 * parent's entries, and an enum type chosen when the data type is Enum; each failure shows a
	 * message and calls SysUtil.abort.
	 */
	private void checkRequiredFields() {
		if(this.txtName.getText().isEmpty()){
			txtName.requestFocus();
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","fieldName_notNull",null));
			SysUtil.abort();
		}
		if(!checkFieldNameFormat(txtName.getText())){
			txtName.requestFocus();
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","fieldName_formatError",null));
			SysUtil.abort();
		}
		if(this.txtAlias.getEditor().getItem() == null || this.txtAlias.getEditor().getItem().toString().trim().length()==0){
			txtAlias.requestFocus();
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource","fieldAlias_notNull",null));
			SysUtil.abort();
		}
		checkFieldNameDup();
		if(DataTypeEnum.Enum.equals(this.comboDataType.getSelectedItem()) && this.prmtBaseData.getValue() == null){
			MsgBox.showInfo("数据类型为枚举型，枚举类型不能为空！");
			prmtBaseData.requestFocus();
			SysUtil.abort();
		}
	}
	
	/**
	 * The anchored pattern makes find match the whole name: an ASCII letter followed by letters,
	 * digits or underscores. "Field1" and "a_b2" pass; "1Field", "my-field" and "" fail.
	 */
	private boolean checkFieldNameFormat(String formulaString) {
		String pattern = "^[a-zA-Z][a-zA-Z0-9_]*$";
		Pattern patt = Pattern.compile(pattern);
		Matcher matcher = patt.matcher(formulaString);
		if (!matcher.find()) {
			return false;
		}
		return true;
	}

	private void checkFieldNameDup() {
		DataFetchEntryInfo entryInfo = null;	
		DataFetchEntryCollection coll = parent.getEntry();
		for(int i=0;i<coll.size();i++){
			entryInfo = coll.get(i);
			// Entries without an id or with the edited entry's own id are skipped, so re-editing
			// an entry does not clash with itself; names compare case-sensitively.
			if(entryInfo.getId()!=null && !entryInfo.getId().equals(editData.getId()) && entryInfo.getName().equals(this.txtName.getText())){
				MsgBox.showInfo("字段名称重复！");
				txtName.requestFocus();
				SysUtil.abort();
			}
		}
	}

	/**
	 * Mirrors the prompt value into the entry: a null value clears the BOS type and alias, an
	 * unchanged value is ignored, and otherwise the user object set by transBaseDataResult
	 * supplies them.
	 */
	private void baseDataDataChanged(DataChangeEvent eventObj) {
		if(eventObj.getNewValue() == null){
			editData.setBaseDataBOSType(null);
			editData.setBaseDataAlias(null);
			return;
		}
		if(eventObj.getNewValue().equals(eventObj.getOldValue())) return;
		DataTypeEnum dataItem = (DataTypeEnum) comboDataType.getSelectedItem();
		if(DataTypeEnum.BOSUuid.equals(dataItem)){
			EntityObjectInfo bdEntity = (EntityObjectInfo) prmtBaseData.getUserObject();
			// For base data the entity's type is stored as text with its display name; for enums
			// the enum's full name and alias are stored.
			editData.setBaseDataBOSType(bdEntity.getType().toString());
			editData.setBaseDataAlias(bdEntity.getDisplayName());
		}else if(DataTypeEnum.Enum.equals(dataItem)){
			BizEnumInfo bizInfo = (BizEnumInfo) prmtBaseData.getUserObject();
			editData.setBaseDataBOSType(bizInfo.getFullName());
			editData.setBaseDataAlias(bizInfo.getAlias());
		}
	}


	/**
	 * Sequence is the parent's entry count plus one and names the field; with three entries the
	 * new one gets seq 4 and name "Field4". A new id is created so the duplicate check can tell it
	 * apart from existing entries.
	 */
	protected IObjectValue createNewData() {
		DataFetchEntryInfo info = new DataFetchEntryInfo();
		info.setId(BOSUuid.create(info.getBOSType()));
		info.setSeq(parent.getEntry().size()+1);
		info.setName("Field"+info.getSeq());
		info.setIsNullable(true);
		info.setDataType(DataTypeEnum.String);
		info.setBizDataType(BizDataTypeEnum.AssistInfo);
		info.setIsNullable(true);
		info.setIsVisible(true);
		info.setParent(parent);
		return info;
	}

	public void actionOK_actionPerformed(ActionEvent e) throws Exception {
		// Validation reads the controls directly, so it can run before storeFields; the entry is
		// appended only after both succeed.
		this.checkRequiredFields();
		this.storeFields();
		isConfirm = true;
		parent.getEntry().add(editData);
		this.getUIWindow().close();
	}

	public void actionExit_actionPerformed(ActionEvent e) throws Exception {
		// Closes without storing or appending, leaving isConfirm as it was.
		this.getUIWindow().close();
	}

	public boolean isConfirm(){
		return isConfirm;
	}
}

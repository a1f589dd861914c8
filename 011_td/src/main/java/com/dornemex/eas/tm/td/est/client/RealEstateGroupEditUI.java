/*
 * Edit screen for one real-estate group record with two detail tables: a tax entry table (tax item
 * type, method, rate, cycle, first payment month, account and declaration templates) and a
 * land-tax table (land level, tax standard). onLoad parses the tables, installs the cell editors
 * and records the current control unit. loadFields runs again after submit and after un-cancel; it
 * detaches the listeners, reloads the data, fills the number from the coding rule, sets the
 * location filters, button states and cell locks, then attaches the listeners again. Edits in the
 * tax table cascade: a new item type or method clears the cells that depend on it, locks or
 * unlocks cells and checks for duplicate rows. beforeStoreFields drops blank rows and collects the
 * missing values into one warning before aborting the save.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTRow;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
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
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.codingrule.CodingRuleInfo;
import com.dornemex.eas.base.codingrule.CodingRuleManagerFactory;
import com.dornemex.eas.base.codingrule.ICodingRuleManager;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.basedata.TaxItemTypeInfo;
import com.dornemex.eas.tm.td.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.td.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.td.est.EstStateEnum;
import com.dornemex.eas.tm.td.est.EstTaxCycleEnum;
import com.dornemex.eas.tm.td.est.LandLevelEnum;
import com.dornemex.eas.tm.td.est.MonthEnum;
import com.dornemex.eas.tm.td.est.RealEstateGroupFactory;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.est.TaxMethodEnum;
import com.dornemex.eas.tm.td.est.client.util.EstClientUtils;
import com.dornemex.eas.tm.td.est.util.EstConstant;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import org.apache.log4j.Logger;

public class RealEstateGroupEditUI extends AbstractRealEstateGroupEditUI implements IPermSupport4EditUI{
	private static final Logger logger = CoreUIObject.getLogger(RealEstateGroupEditUI.class);
	/**
	 * Starts false and is only set to true here, by initNumber, when there is no coding rule or
	 * the rule allows changes. initActionEnableByState copies it onto txtNumber.
	 */
	protected boolean isNumberEditable = false;
	private static final String TB_TAXITEMTYPE = "taxItemType";
	private static final String TB_TAXMETHOD = "taxMethod";
	private static final String TB_TAXRATE = "taxRate";
	private static final String TB_TAXCYCLE = "taxCycle";
	private static final String TB_FIRSTMONTH = "firstPaymentMonth";
	private static final String TB_ACCOUNTTEMPLATE = "accountTemplate";
	private static final String TB_TAXDECLARETEMPLATE = "taxDeclareTemplate";

	private static final String TB_LAND_LANDLEVEL = "landLevel";
	private static final String TB_LAND_TAXSTANDARD = "taxStandard";
	/**
	 * Static, so every instance of this screen shares one map. It is handed to the EstClientUtils
	 * location-listener setup for the country, province, city and region prompts.
	 */
	private static Map<KDBizPromptBox, DataChangeListener> listenerCache = new HashMap<KDBizPromptBox, DataChangeListener>();
	/**
	 * The edit adapters and tab listener are built lazily in initListeners and then reused.
	 * Because the same objects are kept, removeListener can detach exactly what was attached
	 * before loadFields adds them back.
	 */
	private KDTEditAdapter kdtEntryAdapter = null;
	private KDTEditAdapter kdtLandTaxEntryAdapter = null;
	private SelectorListener templateSelector = null;
	private ChangeListener entrySelectListener;
	private EditUIHelper uiHelper = null;
	/**
	 * Set in onLoad. It is passed to every permission check made through uiHelper (add new, edit,
	 * remove, cancel, un-cancel).
	 */
	private String currentCUID;
	/**
	 * output class constructor
	 * @throws Exception
	 */
	public RealEstateGroupEditUI() throws Exception
	{
		super();
		uiHelper = new EditUIHelper(this);
		// Maps action names to their actions for uiHelper.initBtnStatus. The line keys
		// "actionAddLine", "actionRemoveLine" and "actionInsertLine" point at the row actions of
		// the detail tables.
		btnMap = new HashMap();
		btnMap.put("actionRemove", actionRemove);
		btnMap.put("actionCancel", actionCancel);
		btnMap.put("actionCancelCancel", actionCancelCancel);
		btnMap.put("actionEdit", actionEdit);
		btnMap.put("actionSave", actionSave);
		btnMap.put("actionCopy", actionCopy);
		btnMap.put("actionAddLine", actionAddRow);
		btnMap.put("actionRemoveLine", actionDelRow);
		btnMap.put("actionInsertLine", actionInsertRow);
	}
	
	/**
	 * Resolves the org key in three steps: the helper first, then the ControlUnit entry of the
	 * main org context, then the superclass. If the helper throws, the error is logged and shown
	 * and the lookup moves on to the next step.
	 */
	protected IObjectPK getOrgPK(ItemAction actionState) {
		
		IObjectPK uiContext = null;
		try {
			uiContext = uiHelper.getOrgPK();
		} catch (Exception e) {
			logger.error(e);
			handUIException(e);
		}
		if (uiContext != null)
			return uiContext;
		if (getMainOrgContext() != null && 
				getMainOrgContext().get(this.getMainBizOrgType()) != null) {
			uiContext = new ObjectUuidPK(((OrgUnitInfo)getMainOrgContext().get(getMainBizOrgType())).getId().toString());
			return uiContext;
		}
		return super.getOrgPK(actionState);
	}

    public void onLoad() throws Exception {
    	// Both tables are parsed before super.onLoad and before initEntryEditor looks up their
    	// columns by key.
    	kdtEntry.checkParsed();
		kdtLandTaxEntry.checkParsed();
        super.onLoad();
        // A screen opened with no state is treated as a new record.
        if (this.getOprtState() == null) {
            this.setOprtState("ADDNEW");
        }
        initEntryEditor();
        // Removing "Paste" stops clipboard data from bypassing the cell editors and the
        // editStopped checks.
        kdtEntry.getActionMap().remove("Paste");
        kdtLandTaxEntry.getActionMap().remove("Paste");
        //屏蔽表格删除按钮事件
        kdtEntry.getActionMap().remove("Delete");
        kdtLandTaxEntry.getActionMap().remove("Delete");
        // Captured once at load time, so later permission checks use the control unit that was
        // current when the screen opened.
        currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }
   
    /**
     * Installs prompt, enum, rate and decimal editors on the columns of both tables. The tax rate
     * uses PRECISION_4 and the land tax standard uses PRECISION_2.
     */
    private void initEntryEditor() {
		KDBizPromptBox taxItemType = EstClientUtils.getF7Box("com.dornemex.eas.tm.td.basedata.app.TaxItemTypeQuery");
		kdtEntry.getColumn(TB_TAXITEMTYPE).setEditor(new KDTDefaultCellEditor(taxItemType));
		kdtEntry.getColumn(TB_TAXITEMTYPE).setRenderer(EstClientUtils.getNameRander());
		
		EstClientUtils.setEnumEditor(kdtEntry, TB_TAXMETHOD, "com.dornemex.eas.tm.td.est.TaxMethodEnum");
		
		EstClientUtils.setRateEditor(kdtEntry,TB_TAXRATE, EstConstant.PRECISION_4);
		
		EstClientUtils.setEnumEditor(kdtEntry, TB_TAXCYCLE, "com.dornemex.eas.tm.td.est.EstTaxCycleEnum");
		EstClientUtils.setEnumEditor(kdtEntry, TB_FIRSTMONTH, "com.dornemex.eas.tm.td.est.MonthEnum");
		KDBizPromptBox templateF7 = EstClientUtils.getF7Box("com.dornemex.eas.tm.td.structure.app.TaxReportTemplateQuery");

		// One prompt box serves as the editor for both template columns. kdtEntry_editStarted
		// therefore resets its filter each time an edit starts, so each column gets the filter for
		// its own record type.
		templateF7.addSelectorListener(templateSelector);
		kdtEntry.getColumn(TB_ACCOUNTTEMPLATE).setEditor(new KDTDefaultCellEditor(templateF7));
		kdtEntry.getColumn(TB_ACCOUNTTEMPLATE).setRenderer(EstClientUtils.getNameRander());
		kdtEntry.getColumn(TB_TAXDECLARETEMPLATE).setEditor(new KDTDefaultCellEditor(templateF7));
		kdtEntry.getColumn(TB_TAXDECLARETEMPLATE).setRenderer(EstClientUtils.getNameRander());
		
		EstClientUtils.setBigDecimalEditor(kdtLandTaxEntry, TB_LAND_TAXSTANDARD,
				EstConstant.PRECISION_2);
		EstClientUtils.setEnumEditor(kdtLandTaxEntry, TB_LAND_LANDLEVEL,
				"com.dornemex.eas.tm.td.est.LandLevelEnum");
	}
    
	/**
	 * Undoes what initListeners attaches. Each remove is skipped while its listener has not yet
	 * been built.
	 */
	protected void removeListener(){
		if(kdtEntryAdapter != null){
			kdtEntry.removeKDTEditListener(kdtEntryAdapter);
		}
		if (kdtLandTaxEntryAdapter != null)
			kdtLandTaxEntry.removeKDTEditListener(kdtLandTaxEntryAdapter);
		if (entrySelectListener != null)
			kDTabbedPane1.removeChangeListener(entrySelectListener);
	}
	
	private Map btnMap;
	
	protected void initDataStatus(){
		super.initDataStatus();
		// initActionEnableByState reads editData.getState(), so it is only called once data is
		// bound.
		if (editData != null)
			initActionEnableByState();
	}
	
    public void loadFields() {
    	// Detaches first; initListeners at the end attaches the same adapters again, so repeated
    	// loads do not register them twice.
    	removeListener();
        super.loadFields();
		initNumber();
		EstClientUtils.initProvinceFilter(prmtProvince,prmtCountry);
		EstClientUtils.initCityFilter(prmtCity,prmtProvince);
		EstClientUtils.initRegionFilter(prmtRegion,prmtCity);
        initPrmtParentFilter();
        initActionEnableByState();
        initTableCellLocked();
        initListeners();
    }

	/**
	 * Applies to loaded rows the same lock rules that kdtEntry_editStopped applies during editing.
	 * First month is locked for the ASRENTCYCLE and ONCE cycles and open otherwise. Tax method is
	 * open only when the row's item type has one fixed id; a row with no item type keeps it
	 * locked.
	 */
	private void initTableCellLocked() {
		for (int i = 0; i < kdtEntry.getRowCount3(); i++) {
			IRow row = kdtEntry.getRow(i);

			if (EstTaxCycleEnum.ASRENTCYCLE.equals(row.getCell(TB_TAXCYCLE).getValue())
					||EstTaxCycleEnum.ONCE.equals(row.getCell(TB_TAXCYCLE).getValue())) {
				EstClientUtils.setCellLocked(row, TB_FIRSTMONTH, true);
			} else {
				EstClientUtils.setCellLocked(row, TB_FIRSTMONTH, false);
			}

			TaxItemTypeInfo taxItemType = (TaxItemTypeInfo) row.getCell(
					TB_TAXITEMTYPE).getValue();
			if (taxItemType == null || 
					!"ZCyrvv6oAnPgU0ETqMCc49uK96Y="
					.equals(taxItemType.getId()
							.toString()))
				EstClientUtils.setCellLocked(row, TB_TAXMETHOD, true);
			else
				EstClientUtils.setCellLocked(row, TB_TAXMETHOD, false);
		}
	}
    
	
	/**
	 * Applies only to records with an id that are not being added. It excludes the record's own id
	 * from the parent prompt, so a group cannot pick itself as parent.
	 */
	private void initPrmtParentFilter() {
		if (this.getOprtState() != "ADDNEW" && editData.getId() != null) {
			EntityViewInfo entityViewInfo = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("id", editData.getId().toString(), CompareType.NOTEQUALS));
			entityViewInfo.setFilter(filter);
			prmtParent.setEntityViewInfo(entityViewInfo);
		}
	}
	
	/**
	 * Buttons are requested in "light" mode only for FORBIDDEN records; uiHelper decides the
	 * actual enable states from btnMap. It also runs on every tab switch through
	 * entrySelectListener.
	 */
	private void initActionEnableByState(){
		EstStateEnum state = editData.getState();
		boolean isLight = false;
		if(EstStateEnum.FORBIDDEN.equals(state)){
			isLight = true;
		}
		uiHelper.initBtnStatus(btnMap, isLight);
		txtNumber.setEditable(isNumberEditable);
	}
	
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {	
		super.actionSubmit_actionPerformed(e);
		// A new record keeps its state. An existing one goes to VIEW when USING and to EDIT
		// otherwise, then is rebound and reloaded so locks and buttons follow the saved data.
		if (!getOprtState().equals(OprtState.ADDNEW)) {
			if (editData.getState()!=null&&EstStateEnum.USING.equals(editData.getState())) {
				this.setOprtState("VIEW");
			} else {
				this.setOprtState("EDIT");
			}
		}
		this.setDataObject(editData);
        this.loadFields();
    }
    
    protected void initListeners() {
		
		// The four calls chain the location prompts country, province, city and region, sharing
		// listenerCache.
		EstClientUtils.initCountryListener(listenerCache, prmtCountry,
				prmtProvince);
		
		EstClientUtils.initProvinceListener(listenerCache, prmtCountry,
				prmtProvince, prmtCity);
		EstClientUtils.initCityListener(listenerCache, prmtProvince,
				prmtCountry, prmtCity, prmtRegion);
		EstClientUtils.initRegionListener(listenerCache, prmtProvince,
				prmtCountry, prmtCity, prmtRegion);
		
		if (kdtEntryAdapter == null) {
			kdtEntryAdapter = new KDTEditAdapter() {
				public void editStarted(KDTEditEvent e) {
					kdtEntry_editStarted(e);
				}
				public void editStopped(KDTEditEvent e) {
					try {
						kdtEntry_editStopped(e);
					} catch (Exception exc) {
						logger.error(exc);
						handUIException(exc);
					}
				}
			};
		}
		kdtEntry.addKDTEditListener(kdtEntryAdapter);

		if (kdtLandTaxEntryAdapter == null) {
			kdtLandTaxEntryAdapter = new KDTEditAdapter() {
				public void editStopped(KDTEditEvent e) {
					try {
						kdtLandTaxEntry_editStopped(e);
					} catch (Exception exc) {
						logger.error(exc);
						handUIException(exc);
					}
				}
			};
		}
		kdtLandTaxEntry.addKDTEditListener(kdtLandTaxEntryAdapter);
		if (templateSelector == null) {
			// Before the template prompt opens, it checks the row being edited. If that row has no
			// tax item type it shows a message and calls abort().
			templateSelector = new SelectorListener() {
				public void willShow(SelectorEvent e) {
					int rowIndex = kdtEntry.getEditManager().getEditRowIndex();
					int colIndex = kdtEntry.getEditManager().getEditColIndex();
					kdtEntry.getColumnKey(colIndex);
					IRow row = kdtEntry.getRow(rowIndex);
					TaxItemTypeInfo taxItemTypeInfo = (TaxItemTypeInfo) row
							.getCell(TB_TAXITEMTYPE).getValue();
					if (taxItemTypeInfo == null){
						MsgBox.showInfo(getResource("Msg_NoTaxItemType"));
						abort();	
					}
				}
			};
		}
		if (entrySelectListener == null) {
			// Switching tabs changes which table the row actions use, so the button states are
			// recomputed.
			entrySelectListener = new ChangeListener() {
				@Override
				public void stateChanged(ChangeEvent e) {
					initActionEnableByState();
				}
			};
		}
		kDTabbedPane1.addChangeListener(entrySelectListener);
		
	}

	/**
	 * On any column except the item type, a row with no item type shows a message, moves editing
	 * to the item type cell and aborts. For the two template columns it filters templates by the
	 * row's item type id, with recordType 0 for the account column and 2 for the declaration
	 * column, and state "2" in both.
	 */
	protected void kdtEntry_editStarted(KDTEditEvent e) {
		int rowIndex = e.getRowIndex();
		IRow row = kdtEntry.getRow(rowIndex);
		int colIndex = e.getColIndex();
		int taxItemTypeColumnIndex = kdtEntry.getColumnIndex(TB_TAXITEMTYPE);
		String fieldName = kdtEntry.getColumnKey(colIndex);
		TaxItemTypeInfo taxItemTypeInfo = (TaxItemTypeInfo) row.getCell(TB_TAXITEMTYPE).getValue();
		if (!TB_TAXITEMTYPE.equals(fieldName) && taxItemTypeInfo == null) {
			MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
					"Msg_NoTaxItemType", getLocale()));
			kdtEntry.getEditManager().editCellAt(rowIndex,
					taxItemTypeColumnIndex);
			abort();
		}
		if (TB_ACCOUNTTEMPLATE.equals(fieldName)
				|| TB_TAXDECLARETEMPLATE.equals(fieldName)) {
			String taxItemTypeID = taxItemTypeInfo.getId().toString();

			EntityViewInfo view = new EntityViewInfo();
			FilterInfo filter = new FilterInfo();
			filter.getFilterItems().add(
					new FilterItemInfo("taxType.id", taxItemTypeID,
							CompareType.EQUALS));
			if (fieldName.equals(TB_ACCOUNTTEMPLATE)) {
				filter.getFilterItems().add(
						new FilterItemInfo("recordType", 0, CompareType.EQUALS));
				filter.getFilterItems().add(
						new FilterItemInfo("state", "2", CompareType.EQUALS));
			} else if (fieldName.equals(TB_TAXDECLARETEMPLATE)) {
				filter.getFilterItems().add(
						new FilterItemInfo("recordType", 2, CompareType.EQUALS));
				filter.getFilterItems().add(
						new FilterItemInfo("state", "2", CompareType.EQUALS));
			}
			view.setFilter(filter);

			if (TB_ACCOUNTTEMPLATE.equals(fieldName))
				((KDBizPromptBox) kdtEntry.getColumn(TB_ACCOUNTTEMPLATE).getEditor().getComponent())
								.setEntityViewInfo(view);
			if (TB_TAXDECLARETEMPLATE.equals(fieldName))
				((KDBizPromptBox) kdtEntry
						.getColumn(TB_TAXDECLARETEMPLATE).getEditor()
						.getComponent()).setEntityViewInfo(view);
		}
	}

	protected void kdtEntry_editStopped(KDTEditEvent e) {
		// Edits that clear a cell or leave the value unchanged start no cascade.
		if(e.getValue()==null||e.getValue().equals(e.getOldValue())){
			return;
		}
		int rowIndex = e.getRowIndex();
		int colIndex = e.getColIndex();
		IRow row = kdtEntry.getRow(rowIndex);
		String fieldName = kdtEntry.getColumnKey(colIndex);
		// Cycle change: ASRENTCYCLE or ONCE locks first month and sets it to MonthEnum.Null; any
		// other cycle unlocks it and defaults it to Jan. For example, switching a row from ONCE to
		// another cycle makes first month Jan and editable.
		if (TB_TAXCYCLE.equals(fieldName)) {
			if (EstTaxCycleEnum.ASRENTCYCLE.equals(row.getCell(fieldName).getValue())
					||EstTaxCycleEnum.ONCE.equals(row.getCell(fieldName).getValue())) {
				EstClientUtils.setCellLocked(row, TB_FIRSTMONTH, true);
				row.getCell(TB_FIRSTMONTH).setValue(MonthEnum.Null);
			} else {
				EstClientUtils.setCellLocked(row, TB_FIRSTMONTH, false);
				row.getCell(TB_FIRSTMONTH).setValue(MonthEnum.Jan);
			}
		}else if(TB_TAXITEMTYPE.equals(fieldName)){
			// Clears the dependent cells first, so the branches below start from an empty rate,
			// method, cycle, month and templates.
			taxItemTypeChanged(e);
			TaxItemTypeInfo taxItemType = (TaxItemTypeInfo) row.getCell(
					TB_TAXITEMTYPE).getValue();

			if (taxItemType != null && "ZCyrvv6oAnPgU0ETqMCc49uK96Y="
					.equals(taxItemType.getId().toString())) {
				EstClientUtils.setCellLocked(row, TB_TAXMETHOD, false);
				// For the one fixed item type id, the method is chosen from the methods already
				// used in the other rows, whatever their item type. If no other row has PRICE,
				// this row gets PRICE. If PRICE and RENT are both taken, the user is warned and
				// the item type is cleared. Otherwise the row gets RENT. Example: row 0 PRICE, new
				// row 1 gets RENT, then a new row 2 is rejected.
				boolean hasRent = false;
				boolean hasPrice = false;
				for (int i = 0 ; i < kdtEntry.getRowCount3(); i++){
					if (rowIndex != i){
						Object value = kdtEntry.getCell(i, TB_TAXMETHOD).getValue();
						if (TaxMethodEnum.RENT.equals(value))
							hasRent = true;
						else if (TaxMethodEnum.PRICE.equals(value))
							hasPrice = true;
					}
				}
				if (!hasPrice)
					row.getCell(TB_TAXMETHOD).setValue(
							TaxMethodEnum.PRICE);
				else if (hasRent) {
					MsgBox.showWarning(getResource("Error_DuplicatedEstTax"));
					kdtEntry.getCell(rowIndex, TB_TAXITEMTYPE).setValue(null);
					// Runs the clearing again on the row whose item type was just set back to
					// null.
					taxItemTypeChanged(e);
					return;
				} else
					row.getCell(TB_TAXMETHOD).setValue(
							TaxMethodEnum.RENT);
				
				EstClientUtils.setCellLocked(row, TB_ACCOUNTTEMPLATE, false);
			} else if (taxItemType != null && 
					("d8umkg7qNn3gU0ETqMCsX9uK96Y="
							.equals(taxItemType.getId().toString())||"Xip0em3cA6rgU0ETqMAGKduK96Y="
							.equals(taxItemType.getId().toString()))) {
				EstClientUtils.setCellLocked(row, TB_TAXMETHOD, true);
				row.getCell(TB_TAXMETHOD).setValue(null);
				EstClientUtils.setCellLocked(row, TB_ACCOUNTTEMPLATE, false);
			} else {
				EstClientUtils.setCellLocked(row, TB_TAXMETHOD, true);
				row.getCell(TB_TAXMETHOD).setValue(null);
				EstClientUtils.setCellLocked(row, TB_ACCOUNTTEMPLATE, false);
				// Only the default branch makes the account template background transparent.
				// beforeStoreFields requires the account template only when the background equals
				// NECCESSCOLOR, so this affects whether the cell is required.
				row.getCell(TB_ACCOUNTTEMPLATE).getStyleAttributes().setBackground(new Color(255,255,255,0));
			}
			
			// Duplicate checking runs after the method has been assigned, because the fixed-id
			// type compares rows by item type and method together.
			checkDupEntry(rowIndex);
		}else if(TB_TAXMETHOD.equals(fieldName)){
			taxMethodChanged(e);
			// After a method change the dependent cells are cleared and the row is checked for
			// duplicates again with the new method.
			checkDupEntry(rowIndex);
		}
	}


	
	/**
	 * Clears six dependent columns of the edited row, the method included. taxMethodChanged clears
	 * the same set except the method itself.
	 */
	private void taxItemTypeChanged(KDTEditEvent e){
		if(e.getOldValue()!=e.getValue()){
			int rowIndex = e.getRowIndex();
			String[] taxChangedCleanCloumns ={TB_TAXRATE, TB_TAXMETHOD, TB_TAXCYCLE, TB_FIRSTMONTH, TB_ACCOUNTTEMPLATE, TB_TAXDECLARETEMPLATE};
			IRow row = kdtEntry.getRow(rowIndex);
			for (int i = 0, j = taxChangedCleanCloumns.length; i < j; i++) {
				row.getCell(taxChangedCleanCloumns[i]).setValue(null);
			}
		}
	}
	
	private void taxMethodChanged(KDTEditEvent e){
		if(e.getOldValue()!=e.getValue()){
			int rowIndex = e.getRowIndex();
			String[] taxChangedCleanCloumns ={TB_TAXRATE, TB_TAXCYCLE, TB_FIRSTMONTH, TB_ACCOUNTTEMPLATE, TB_TAXDECLARETEMPLATE};
			IRow row = kdtEntry.getRow(rowIndex);
			for (int i = 0, j = taxChangedCleanCloumns.length; i < j; i++) {
				row.getCell(taxChangedCleanCloumns[i]).setValue(null);
			}
		}
	}
    
	/**
	 * Compares the row with every other row that has the same item type. For the fixed id, only a
	 * matching non-null method counts as a duplicate, and then the method is cleared. For any
	 * other type the match alone counts, and the item type is cleared. The warning shows the other
	 * row's 1-based number: a clash with row index 2 reports row 3.
	 */
	private void checkDupEntry(int rowIndex) {
		TaxItemTypeInfo newTaxItemType = (TaxItemTypeInfo) kdtEntry.getCell(
				rowIndex, TB_TAXITEMTYPE).getValue();
		TaxMethodEnum newTaxMethod = (TaxMethodEnum) kdtEntry.getCell(rowIndex,
				TB_TAXMETHOD).getValue();
		if (newTaxItemType != null) {
			for (int i = 0; i < kdtEntry.getRowCount3(); i++) {
				if (rowIndex == i)
					continue;
				TaxItemTypeInfo taxItemType = (TaxItemTypeInfo) kdtEntry
						.getCell(i, TB_TAXITEMTYPE).getValue();
				TaxMethodEnum taxMethod = (TaxMethodEnum) kdtEntry.getCell(i,
						TB_TAXMETHOD).getValue();
				if (taxItemType == null
						|| !newTaxItemType.equals(taxItemType))
					continue;
				if ("ZCyrvv6oAnPgU0ETqMCc49uK96Y="
						.equals(newTaxItemType.getId().toString())) {
					if (newTaxMethod != null &&newTaxMethod.equals(taxMethod)) {
						MsgBox.showWarning(getResource("Error_DuplicatedTax",
								new Object[]{i + 1}));
						kdtEntry.getCell(rowIndex, TB_TAXMETHOD).setValue(
								null);
					}
				} else {
					MsgBox.showWarning(getResource("Error_DuplicatedTax",
							new Object[]{i + 1}));
					kdtEntry.getCell(rowIndex, TB_TAXITEMTYPE).setValue(null);
				}

			}
		}

	}

	protected void kdtLandTaxEntry_editStopped(KDTEditEvent e) {
		// Only real land-level changes are checked for duplicates; cleared or unchanged values are
		// skipped.
		if(e.getValue()==null||e.getValue().equals(e.getOldValue())){
			return;
		}
		int rowIndex = e.getRowIndex();
		int colIndex = e.getColIndex();
		String fieldName = kdtLandTaxEntry.getColumnKey(colIndex);
		if (TB_LAND_LANDLEVEL.equals(fieldName)) {
			checkLandLevel(rowIndex);
		}
	}

	/**
	 * Compares the enum's numeric value with every other row. On the first match it clears the new
	 * cell, warns with the other row's 1-based number and returns, so at most one warning appears.
	 */
	private void checkLandLevel(int rowIndex) {
		LandLevelEnum landLevel = (LandLevelEnum) kdtLandTaxEntry.getCell(
				rowIndex, TB_LAND_LANDLEVEL).getValue();
		if(landLevel!=null){
			LandLevelEnum tempLandLevel = null;
			for (int i = 0; i < kdtLandTaxEntry.getRowCount3(); i++) {
				if (rowIndex == i)
					continue;
				tempLandLevel = (LandLevelEnum) kdtLandTaxEntry
						.getCell(i, TB_LAND_LANDLEVEL).getValue();
				if (tempLandLevel != null
						&& tempLandLevel.getValue() == landLevel.getValue()) {
					kdtLandTaxEntry.getCell(rowIndex, TB_LAND_LANDLEVEL)
							.setValue(null);
					MsgBox
							.showWarning(getResource(
									"Error_DuplicatedLandLevel",
									new Object[]{i + 1}));
					return;
				}
			}
		}
		

	}
    
	/**
	 * Gets the coding rule from the remote manager for the current control unit. No rule makes the
	 * number editable by hand; a modifiable rule also makes it editable. A number is fetched only
	 * when the rule shows it on add and the field is still blank, so a reload keeps a number that
	 * is already there.
	 */
	private void initNumber() {
		try {
			String companyID = SysContext.getSysContext()
					.getCurrentCtrlUnit().getId().toString();
			ICodingRuleManager iCodingRuleManager = CodingRuleManagerFactory
					.getRemoteInstance();
			CodingRuleInfo codingRule = iCodingRuleManager.getCodingRule(
					editData, companyID);
			if (codingRule == null) {
				isNumberEditable = true;
				return;
			}
			if (codingRule.isIsModifiable()) {
				isNumberEditable = true;
			}
			if (codingRule.isIsAddView() && txtNumber.getText().trim().isEmpty()) {
				txtNumber.setText(iCodingRuleManager.getNumber(editData,
						companyID));
			}
		} catch (Exception e) {
			handleException(e);
		}
	}

	/**
	 * A new record starts with the current user as creator, the current control unit and state
	 * USING.
	 */
	protected IObjectValue createNewData() {
		RealEstateGroupInfo info = new RealEstateGroupInfo();
		info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
		info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
		info.setState(EstStateEnum.USING);
		return info;
	}


	/**
	 * Prepares a copy: "copy" is appended to number and name, creator, creation time and control
	 * unit are reset and the state returns to USING. If TDUtils.getNewNumber returns a non-empty
	 * number it replaces the suffixed one; for example "G01" stays "G01copy" only when no new
	 * number comes back.
	 */
	protected void setFieldsNull(AbstractObjectValue newData) {
		RealEstateGroupInfo info = (RealEstateGroupInfo) newData;
		info.setNumber(info.getNumber() + "copy");
		info.setName(info.getName() + "copy");
        info.setCreator(SysContext.getSysContext().getCurrentUserInfo());
        info.setLastUpdateUser(null);
        Timestamp tt = new Timestamp(System.currentTimeMillis());
        info.setCreateTime(tt);
        info.setLastUpdateTime(null);
        info.setCU(SysContext.getSysContext().getCurrentCtrlUnit());
        info.setState(EstStateEnum.USING);
        String companyID = info.getCU().getId().toString();
		String number;
		try {
			number = TDUtils.getNewNumber(info, companyID);
			if (!StringUtils.isEmpty(number))
				info.setNumber(number);
		} catch (Exception e) {
			handUIException(e);
		}
	}

	/**
	 * get the remote interface object
	 * @return
	 * @throws Exception
	 */
	protected ICoreBase getBizInterface() throws Exception {
		return RealEstateGroupFactory.getRemoteInstance();
	}
	
	/**
	 * get the BOS object type of this UI
	 * @return
	 */
	protected BOSObjectType getBOSObjectType() {
		return BOSObjectType.create("D5C621B2");
	}
	
	public void actionAddNew_actionPerformed(ActionEvent e) throws Exception {
		// The permission check runs before the superclass builds the new record.
		uiHelper.checkCanAddnew(currentCUID);
		super.actionAddNew_actionPerformed(e);
	}

	/**
	 * output actionAddRow_actionPerformed method
	 */
	public void actionAddRow_actionPerformed(ActionEvent e) throws Exception {
		// Adds to whichever table getDetailTable picks and enables delete once that table has
		// rows.
		getDetailTable().addRow();
		actionDelRow.setEnabled(getDetailTable().getRowCount()!=0);
	}

	/**
	 * output actionInsertRow_actionPerformed method
	 */
	public void actionInsertRow_actionPerformed(ActionEvent e) throws Exception
	{
		KDTable kdTable  = getDetailTable();
		// Inserts above the top row of the first selection block, or appends when nothing is
		// selected.
		if (kdTable.getSelectManager().size() > 0) {
            int top = kdTable.getSelectManager().get().getTop();
            kdTable.addRow(top);
        } else {
        	kdTable.addRow();
        }
		actionDelRow.setEnabled(kdTable.getRowCount()!=0);
	}

	/**
	 * output actionDelRow_actionPerformed method
	 */
	public void actionDelRow_actionPerformed(ActionEvent e) throws Exception {
		KDTable kdTable = getDetailTable();
		int[] selectRows = KDTableUtil.getSelectedRows(kdTable);
		if(selectRows ==null || selectRows.length==0)return;
			
		// Goes through the selected indices from the last one down. If they are in ascending
		// order, each removal leaves the indices still waiting to be removed unchanged.
		for (int i = selectRows.length - 1; i >= 0; i--) {
			kdTable.removeRow(selectRows[i]);
		}
		
		actionDelRow.setEnabled(kdTable.getRowCount()!=0);
	}
	
	/**
	 * output actionEdit_actionPerformed method
	 */
	public void actionEdit_actionPerformed(ActionEvent e) throws Exception
	{
		// The permission check comes first; records in USING state are then refused with a message
		// before the superclass switches to edit mode.
		uiHelper.checkCanEdit(currentCUID, editData.getId().toString());
		if(EstStateEnum.USING.equals(editData.getState())){
			MsgBox.showInfo(getResource("Error_USINGEdit"));
			return;
		}
		super.actionEdit_actionPerformed(e);
		initActionEnableByState();
	}
	
	/**
	 * output actionRemove_actionPerformed method
	 */
	public void actionRemove_actionPerformed(ActionEvent e) throws Exception {
		List ids = new ArrayList();
		ids.add(editData.getId().toString());
		uiHelper.checkCanRemove(currentCUID, ids);
		super.actionRemove_actionPerformed(e);
	}
	
	/**
	 * output actionCancel_actionPerformed method
	 */
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		uiHelper.checkBaseDataPermission(currentCUID, ids);
	    // The lock is taken around the superclass cancel, and finally releases it whether the
	    // cancel succeeds or fails.
	    try {
	        TDUtils.tryLock(ids);
	        super.actionCancel_actionPerformed(e);
	        initActionEnableByState();
	    } finally {
	        TDUtils.releaseLock(ids);
	    }
	}
	
	/**
	 * output actionCancelCancel_actionPerformed method
	 */
	public void actionCancelCancel_actionPerformed(ActionEvent e) throws Exception {
		ArrayList ids = new ArrayList();
		ids.add(editData.getId().toString());
		uiHelper.checkBaseDataPermission(currentCUID, ids);
		// Gives the user a chance to save or leave pending changes. If the helper returns false,
		// the method stops before any lock is taken.
		if(!uiHelper.modifySaveOrExit(actionSubmit, btnSubmit, actionSave, btnSave, isModifySave()))
			return;
	    try {
	        TDUtils.tryLock(ids);
	        super.actionCancelCancel_actionPerformed(e);
	        // Same state rule as after submit: USING opens read-only, anything else stays
	        // editable, and then the fields are reloaded.
	        if (editData.getState()!=null&&EstStateEnum.USING.equals(editData.getState())) {
				this.setOprtState("VIEW");
			} else {
				this.setOprtState("EDIT");
			}
			this.setDataObject(editData);
	        this.loadFields();
	    } catch (Exception e2) {
	    	// errors here are passed on; the lock is released below
	    	throw e2;
	    } finally {
	    	 TDUtils.releaseLock(ids);
	    }
	}

	protected void beforeStoreFields(ActionEvent e) throws Exception {
		// Rows with no item type or no land level are dropped before validation, so blank trailing
		// rows produce no errors.
		TDUtils.removeNullRow(kdtEntry, new String[] { TB_TAXITEMTYPE }, false);
		TDUtils.removeNullRow(kdtLandTaxEntry, new String[] {TB_LAND_LANDLEVEL},
				false);
		EstClientUtils.textFieldTrim(getComponents());
		ArrayList errorList = new ArrayList();
		if (txtNumber.getText() == null || txtNumber.getText().isEmpty()){
    		errorList.add(getResource("Error_FieldsNull", new Object[]{txtNumber.getBoundLabelText()}));
        }	
		if (txtName.getText() == null || txtName.getText().isEmpty()){
    		errorList.add(getResource("Error_FieldsNull", new Object[]{txtName.getBoundLabelText()}));
        }
		
		Map<Integer, String> reqMap = EstClientUtils
				.getRequiredColName(kdtEntry);
		// Header row 0 supplies the column titles used in the messages.
		KDTRow head = kdtEntry.getHead().getRow(0);

		int methodIndex = kdtEntry.getColumnIndex(TB_TAXMETHOD);
		int monthIndex = kdtEntry.getColumnIndex(TB_FIRSTMONTH);
		int accountIndex = kdtEntry.getColumnIndex(TB_ACCOUNTTEMPLATE);

		String entryName = getResource("Title_Tax");
		for (int i = 0; i < kdtEntry.getRowCount(); i++) {
			IRow row = kdtEntry.getRow(i);
			
			// Tax method is required only where it is unlocked, which for item types happens only
			// with the fixed id that allows a method.
			if(!row.getCell(TB_TAXMETHOD).getStyleAttributes().isLocked()){
				if (row.getCell(TB_TAXMETHOD).getValue() == null) {
		    		errorList.add(getResource("Error_EntryFieldsNull", new Object[]{entryName,i+1,head.getCell(methodIndex).getValue()}));
				}
			}
			if (!row.getCell(TB_FIRSTMONTH).getStyleAttributes().isLocked()){
				// An unlocked first month still holding MonthEnum.Null counts as missing.
				if (MonthEnum.Null.equals(row.getCell(TB_FIRSTMONTH).getValue())) {
		    		errorList.add(getResource("Error_EntryFieldsNull", new Object[]{entryName,i+1,head.getCell(monthIndex).getValue()}));
				}
			}
			// The account template is required only when its cell background is NECCESSCOLOR.
			if(EstClientUtils.NECCESSCOLOR.equals(row.getCell(TB_ACCOUNTTEMPLATE).getStyleAttributes().getBackground())){
				if (row.getCell(TB_ACCOUNTTEMPLATE).getValue() == null) {
		    		errorList.add(getResource("Error_EntryFieldsNull", new Object[]{entryName,i+1,head.getCell(accountIndex).getValue()}));
				}
			}
			
			// reqMap maps column index to title for the columns EstClientUtils reports as
			// required; each null cell adds one message with a 1-based row number.
			for (int j : reqMap.keySet()) {
				if (row.getCell(j).getValue() == null) {
		    		errorList.add(getResource("Error_EntryFieldsNull", new Object[]{entryName,i+1,reqMap.get(j)}));
				}
			}

		}
			
		Map<Integer, String> landReqMap = EstClientUtils
				.getRequiredColName(kdtLandTaxEntry);
		String entryLandName = getResource("Title_LandTax");
		for (int i = 0, len = kdtLandTaxEntry.getRowCount(); i < len; i++) {
			IRow row = kdtLandTaxEntry.getRow(i);
			for (int j : landReqMap.keySet()) {
				if (row.getCell(j).getValue() == null) {
					errorList.add(getResource("Error_EntryFieldsNull", new Object[]{entryLandName,i+1,landReqMap.get(j)}));
				}
			}
		}

		// All errors are shown together in one warning, then SysUtil.abort() is called so the
		// store does not go ahead.
		if (errorList.size() > 0) {
			MsgBox.showWarning(TDUtils.buildErrorMsg(errorList));
			SysUtil.abort();
		}		
	}
	
	/**
	 * Row actions use the table whose panel is showing; when neither panel is showing, the tax
	 * entry table is used.
	 */
	protected KDTable getDetailTable() {
		if (kDPanel1.isShowing()) {
			return kdtEntry;
		} else if (kDPanel2.isShowing()) {
			return kdtLandTaxEntry;
		} else {
			return  kdtEntry;
		}
	}
	
	/**
	 * Both overloads read keys from the same resource bundle in the screen's locale; the second
	 * one fills message arguments such as row numbers.
	 */
	private String getResource(String key){
		return TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
				key, getLocale());
	}
	private String getResource(String key,Object[] objects){
		return TDUtils.getString("com.dornemex.eas.tm.td.est.ESTResource",
				key, getLocale(),objects);
	}
	@Override
	public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
		return "CU";
	}

	@Override
	public ICoreBase getPermInterface() throws Exception {
		return getBizInterface();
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
		return editData;
	}
	/**
	 * The type that getOrgPK looks up in the main org context.
	 */
	protected OrgType getMainBizOrgType() {
		return com.dornemex.eas.basedata.org.OrgType.ControlUnit;
	}
}

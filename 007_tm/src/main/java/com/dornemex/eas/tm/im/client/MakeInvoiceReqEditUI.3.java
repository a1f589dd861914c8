package com.dornemex.eas.tm.im.client;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.event.SelectorEvent;
import com.dornemex.bos.ctrl.swing.event.SelectorListener;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.basedata.assistant.CurrencyFactory;
import com.dornemex.eas.basedata.assistant.CurrencyInfo;
import com.dornemex.eas.basedata.assistant.ExchangeRateFactory;
import com.dornemex.eas.basedata.assistant.ExchangeRateInfo;
import com.dornemex.eas.basedata.assistant.IExchangeRate;
import com.dornemex.eas.basedata.master.auxacct.AsstActTypeInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerFactory;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.cssp.SupplierFactory;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.tm.im.FilterCommonStatusEnum;
import com.dornemex.eas.tm.im.MakeInvoiceReqEntryInfo;
import com.dornemex.eas.tm.im.basedata.client.TreeTaxClassificationCodeF7PromptDialog;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.EditUIHelper;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.TCCUtil;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

public class MakeInvoiceReqEditUI extends AbstractMakeInvoiceReqEditUI implements IPermSupport4EditUI, ISpecInfoEditUI
{
    private final static Logger logger = CoreUIObject.getLogger(MakeInvoiceReqEditUI.class);
    
    protected EditUIHelper uiHelper = null;
    
    private SelectorListener unitListener = null;
    
    private DataChangeListener materialListener = null;
   
    protected ExchangeRateInfo erInfo = null;
    
    protected CurrencyInfo baseCurrencyInfo = null;
    
    private KDBizPromptBox prmtMaterialUnit = null;
    
    protected int amtPrecision = 2;

    protected int localAmtPrecision = 2;
    
    protected int ratePrecision = 2;
    
    /** 金额类字段 */
	private static final String[] AMT_FIELD = { "priceExcludingTax", "tax", "priceIncludingTax", "discountAmount" };

	/** 本位币金额类字段 */
	private static final String[] LOCAL_AMT_FIELD = { "priceExcludingTaxLocal", "taxLocal", "priceIncludingTaxLocal",
			"discountAmountLocal" };
	
	/** 单价类字段 */
	private static final String[] PRICE_FIELD = { "price", "noTaxPrice", "actualPrice", "actualTaxPrice" };
	
	/**
	 * 重算算法类
	 */
	private MakeInvoiceReqAlgorithmForUI algorithmForUI = null;
	
	/**
	 * 是否从上游单据生成
	 */
	protected boolean isBotp = false;
	
	/**
	 * 分录金额格式
	 */
	private void initAmtFormatter() {
		// One editor serves both amount and local amount columns. Its precision is taken from
		// amtPrecision when this runs, so amtPrecision must be set first.
		KDFormattedTextField amtField = new KDFormattedTextField();
        amtField.setDataType(1);
        amtField.setPrecision(amtPrecision);
        // Blank cells stay blank instead of showing zero.
        amtField.setSupportedEmpty(true);
        amtField.setRemoveingZeroInDispaly(false);
        amtField.setHorizontalAlignment(KDFormattedTextField.RIGHT);
        KDTDefaultCellEditor amtEditor = new KDTDefaultCellEditor(amtField);
        
        for(String field : AMT_FIELD) {
        	kdtEntries.getColumn(field).setEditor(amtEditor);
        }
        for(String field : LOCAL_AMT_FIELD) {
        	kdtEntries.getColumn(field).setEditor(amtEditor);
        }
	}
	
	private void initMaterialUnitF7() {
		prmtMaterialUnit = new KDBizPromptBox();
		prmtMaterialUnit.setQueryInfo("com.dornemex.eas.basedata.master.material.app.F7MultiMeasureUnitQuery");
		prmtMaterialUnit.setEditFormat("$number$");
		prmtMaterialUnit.setDisplayFormat("$number$");
		prmtMaterialUnit.setCommitFormat("$number$");
		ObjectValueRender unitAvr = new ObjectValueRender();
		unitAvr.setFormat(new BizDataFormat("$name$"));
		getDetailTable().getColumn("unit").setRenderer(unitAvr);

		unitListener = new SelectorListener() {
			@Override
			public void willShow(SelectorEvent e) {
				materialUnitWillShow();
			}
		};
		prmtMaterialUnit.addSelectorListener(unitListener);
		KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(prmtMaterialUnit);
		kdtEntries.getColumn("unit").setEditor(itemEditor);
	}
	
	private void materialUnitWillShow(){
		// Units are offered for the row where the selection starts.
		KDTSelectBlock selected = kdtEntries.getSelectManager().get();
		int selectedRow = selected.getBeginRow();
		IRow row = kdtEntries.getRow(selectedRow);
		EntityViewInfo env = new EntityViewInfo();
		FilterInfo fi = new FilterInfo();
		MaterialInfo materialInfo = (MaterialInfo) row.getCell("materialNumber").getValue();
		
		// With a material, only that material's units are listed. Without one, the plain unit
		// query runs with an empty filter.
		if (null != materialInfo) {
			fi.getFilterItems().add(new FilterItemInfo("material.id", materialInfo.getId().toString()));
			prmtMaterialUnit.setQueryInfo("com.dornemex.eas.basedata.master.material.app.F7MultiMeasureUnitQuery");
		} else {
			prmtMaterialUnit.setQueryInfo("com.dornemex.eas.basedata.assistant.app.F7MeasureUnitQuery");
		}
		env.setFilter(fi);
		prmtMaterialUnit.setEntityViewInfo(env);
		// Reset so the filter just set applies to this query rather than a cached one.
		prmtMaterialUnit.getQueryAgent().resetRuntimeEntityView();
	}
	
	/**
	 * 物料变更处理
	 */
	protected void materialChange(DataChangeEvent e) {
		KDBizPromptBox materialCodeF7 = (KDBizPromptBox) e.getSource();
		KDTable tb = this.getDetailTable();
		KDTSelectBlock selected = tb.getSelectManager().get();
		if (selected == null) {
			return;
		}
		int selectedRow = selected.getBeginRow();

		MaterialInfo[] materialInfos = null;

		// Firing with an unchanged value still matters. An array is processed as a batch again. A
		// single material is only written back into the editor.
		if (e.getNewValue() == e.getOldValue()) {
			if (e.getOldValue() instanceof Object[]) {
				Object[] objs = (Object[]) e.getOldValue();
				materialInfos = new MaterialInfo[objs.length];
				System.arraycopy(objs, 0, materialInfos, 0, objs.length);

				doMaterialCodeChange(materialCodeF7, materialInfos, selectedRow);

			}// 批量处理
			else if (e.getOldValue() instanceof MaterialInfo[]) { // 批量处理
				materialInfos = (MaterialInfo[]) e.getOldValue();
				doMaterialCodeChange(materialCodeF7, materialInfos, selectedRow);
			} else if (e.getOldValue() instanceof MaterialInfo) // 单个物料
			{
				// The listener is detached around setValue so that writing the value back does not
				// fire materialListener again.
				materialCodeF7.removeDataChangeListener(this.materialListener);
				materialCodeF7.setValue(e.getOldValue());
				materialCodeF7.addDataChangeListener(this.materialListener);
			}

			return; 
		}
		// 点击物料F7清空后,表格中的数据也要清空
		if (materialCodeF7.getValue() == null) {
			IRow row = kdtEntries.getRow(selectedRow);
			Object materialNumber = row.getCell("materialNumber").getValue();
			if (materialNumber != null) {
				clearRowData(selectedRow);
				return;
			}
		}

		if (materialCodeF7.getValue() instanceof MaterialInfo[]) {

			materialInfos = (MaterialInfo[]) materialCodeF7.getValue();

		}// 批量处理

		else if (materialCodeF7.getValue() instanceof MaterialInfo) // 单个物料
		{
			materialInfos = new MaterialInfo[] { (MaterialInfo) materialCodeF7.getValue() };
			if (selected != null && (selectedRow >= 0)) {
				ICell cell = tb.getRow(selectedRow).getCell("materialNumber");
				if (cell != null) {
					Object o = cell.getValue();
					// Picking the material the row already holds does nothing, so the row's
					// filled-in fields are not overwritten.
					if (o != null && o instanceof MaterialInfo
							&& materialInfos[0].getId().toString().equals(((MaterialInfo) o).getId().toString())) {
						return;
					}
				}
			}
		} else if (!(materialCodeF7.getValue() instanceof Object[])) {
			return;
		} else {
			Object[] objects = (Object[]) materialCodeF7.getValue();
			if (objects.length == 0)
				return;
			materialInfos = new MaterialInfo[objects.length];
			System.arraycopy(objects, 0, materialInfos, 0, objects.length);
		}
		doMaterialCodeChange(materialCodeF7, materialInfos, selectedRow);
	}
	
	/**
	 * 清零行对象，重新初始化该行
	 */
	private void clearRowData(int rowIndex) {
		if (rowIndex < 0)
			return;
		MakeInvoiceReqEntryInfo entryInfo = (MakeInvoiceReqEntryInfo) this.createNewDetailData(kdtEntries);
		this.loadLineFields(kdtEntries, kdtEntries.getRow(rowIndex), entryInfo);
		kdtEntries.getRow(rowIndex).getCell("materialName").setValue(null);
		kdtEntries.getRow(rowIndex).getCell("expenseItemName").setValue(null);
		kdtEntries.getRow(rowIndex).getCell("materialNumber").getStyleAttributes().setLocked(false);
		kdtEntries.getRow(rowIndex).getCell("expenseItemNumber").getStyleAttributes().setLocked(false);
		kdtEntries.getRow(rowIndex).getCell("taxClassificationCode").getStyleAttributes().setLocked(false);
		changeCellPrecision(rowIndex);
	}
	
	private void doMaterialCodeChange(KDBizPromptBox materialCodeF7, MaterialInfo[] materialInfos, int selectedRow) {
		if (materialInfos != null) {
			// A null or empty array, or a null first element, clears the F7 and leaves the table
			// unchanged.
			if (materialInfos.length == 0 || materialInfos[0] == null) {
				materialCodeF7.setValue(null);
				return;
			}
		} else {
			materialCodeF7.setValue(null);
			return;
		}

		KDTSelectBlock ksb = kdtEntries.getSelectManager().get();
		int beginRow = ksb.getBeginRow();
		// Detached while rows are filled, so changes made during filling do not fire
		// materialListener again.
		materialCodeF7.removeDataChangeListener(this.materialListener);
		int length = materialInfos.length;
		if (length > 0) {
			IRow newRow = null;
			boolean needInsert = false;
			int i;
			int insertedRowCount = 0;
			// The first material fills the current row. A new row is inserted just below only when
			// another material follows, so no blank row is left at the end. For example, three
			// materials picked on row 4 fill rows 4, 5 and 6.
			for (i = 0; i < length; i++) {
				if (needInsert) {
					insertLine(beginRow + insertedRowCount);
					needInsert = false;
				}
				newRow = kdtEntries.getRow((beginRow + insertedRowCount));
				// A null element clears the row it would have filled and stops, leaving any
				// remaining materials unprocessed.
				if (materialInfos[i] == null) {
					clearRowData(beginRow + insertedRowCount);
					return;
				}
				try {
					// 将物料信息填充到当前行
					initMaterial(beginRow + insertedRowCount, materialInfos[i], false);
					insertedRowCount++;
					needInsert = true;
				} catch (Exception ex) {
					newRow.getCell("materialNumber").setValue(null);
				}
			}
			// Here the last inserted row failed to fill. It is removed so the table does not end
			// with an empty row. If only the first row was used and it failed, nothing is removed.
			if (!needInsert && insertedRowCount > 0) {
				removeLine(kdtEntries, beginRow + insertedRowCount);
			}
		}
		materialCodeF7.addDataChangeListener(this.materialListener);
	}

	protected void removeLine(KDTable table, int rowIndex) {
		if (table == null) {
			return;
		}
		if (table.getRow(rowIndex) != null) {
			// The row is selected before it is removed.
			table.getSelectManager().select(rowIndex, 0, rowIndex, 0, 2);
			IObjectValue detailData = (IObjectValue) table.getRow(rowIndex).getUserObject();
			table.removeRow(rowIndex);

			// The bound entry is also removed from the collection behind the table, so that the
			// rows and the saved entries stay in step.
			IObjectCollection collection = (IObjectCollection) table.getUserObject();
			if (collection == null) {
				logger.error("collection not be binded to table");
			} else {
				if (detailData != null) {
					collection.removeObject(detailData);
				}
			}
		}
	}
	
	private void insertLine(int row) {
		KDTable kdtEntry = getDetailTable();
		IObjectValue detailData = createNewDetailData(kdtEntry);
		IRow irow = null;
		irow = kdtEntry.addRow(row);
		loadLineFields(kdtEntry, irow, detailData);
		afterInsertLine(kdtEntry, detailData);
	}
	
	private void initMaxLength()
    {
        KDTextField remarkNameField = new KDTextField();
        // The remark is limited to 110 characters and the unit name to 50.
        remarkNameField.setMaxLength(110);
        KDTDefaultCellEditor remarkEditor = new KDTDefaultCellEditor(remarkNameField);
        kdtEntries.getColumn("remark").setEditor(remarkEditor);
        
        KDTextField unitNameField = new KDTextField();
        unitNameField.setMaxLength(50);
        KDTDefaultCellEditor unitNameEditor = new KDTDefaultCellEditor(unitNameField);
        kdtEntries.getColumn("unitName").setEditor(unitNameEditor);
    }
	
	private static TreeTaxClassificationCodeF7PromptDialog defaultTreeTCCF7PromptDialog;
	
	private void initTCCF7() {
		KDBizPromptBox taxClassCode = new KDBizPromptBox();
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo tmpFilter = new FilterInfo();
		// Only leaf tax classification codes can be chosen.
		tmpFilter.getFilterItems().add(new FilterItemInfo("isLeaf", Boolean.valueOf(true), CompareType.EQUALS));
		view.setFilter(tmpFilter);
		taxClassCode.setEntityViewInfo(view);
		
		String CURRENTSELECTID= "com.dornemex.eas.tm.im.app.TaxClassificationCodeQuery";
		taxClassCode.setQueryInfo(CURRENTSELECTID);
		taxClassCode.setEditFormat("$mergeCode$");
		taxClassCode.setDisplayFormat("$mergeCode$");
		taxClassCode.setCommitFormat("$mergeCode$");
		taxClassCode.setSelectorCollection(TCCUtil.getTCCSelector());
		// The dialog is held in a static field, so each new form replaces the one kept by the
		// last.
		defaultTreeTCCF7PromptDialog = new TreeTaxClassificationCodeF7PromptDialog(this);
		
		taxClassCode.setSelector(defaultTreeTCCF7PromptDialog);
		
		KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(taxClassCode);
		ObjectValueRender avr = new ObjectValueRender();
		avr.setFormat(new BizDataFormat("$mergeCode$"));
		kdtEntries.getColumn("taxClassificationCode").setRenderer(avr);
		kdtEntries.getColumn("taxClassificationCode").setEditor(itemEditor);
		
	}
	
	/**
	 * 单价字段format初始化
	 */
	private void initPriceField() {
		// 获取单价格式精度
		int priceDisplayPrecision = getDefaultPricePrecision();
		KDFormattedTextField price = new KDFormattedTextField();
		price.setDataType(1);
		price.setPrecision(priceDisplayPrecision);
		price.setSupportedEmpty(true);
		price.setRemoveingZeroInDispaly(false);
		// Unit prices cannot be negative. They display with 10 decimals, as
		// getDefaultPricePrecision returns.
		price.setNegatived(false);
		price.setHorizontalAlignment(KDFormattedTextField.RIGHT);
		KDTDefaultCellEditor priceEditor = new KDTDefaultCellEditor(price);
		for (String field : PRICE_FIELD) {
			kdtEntries.getColumn(field).setEditor(priceEditor);
			kdtEntries.getColumn(field).getStyleAttributes()
					.setNumberFormat(PrecisionUtil.getFormatString(priceDisplayPrecision));
		}
	}
	
	private int getDefaultPricePrecision() {
		return 10;
	}

    private void initTaxRate(){
        KDFormattedTextField formattedField = new KDFormattedTextField();
        formattedField.setDataType(1);
        // The tax rate is kept between 0 and 100 and cannot be negative.
        formattedField.setMaximumValue(IMConstant.BIGDECIMAL_ONEHUNDRED);
        formattedField.setMinimumValue(IMConstant.BIGDECIMAL_ZERO);
        formattedField.setNegatived(false);
        formattedField.setPrecision(ratePrecision);
        formattedField.setRemoveingZeroInEdit(false);
        formattedField.setRemoveingZeroInDispaly(false);
        formattedField.setHorizontalAlignment(KDFormattedTextField.RIGHT);
        kdtEntries.getColumn("taxRate").setEditor(new KDTDefaultCellEditor(formattedField));
        kdtEntries.getColumn("taxRate").getStyleAttributes().setNumberFormat(PrecisionUtil.getFormatString(ratePrecision));
    }

    public void loadFields()
    {
    	// The algorithm helper is built on the editData now being loaded.
    	algorithmForUI = new MakeInvoiceReqAlgorithmForUI(this, editData);
    	// Listeners are removed first so that filling controls does not trigger change handling.
    	// They are attached again by initListeners at the end.
    	removeListener();
    	
    	// initData sets currency, exchange rate and auxiliary account type on editData before
    	// super.loadFields binds them to the controls.
    	initData();
        super.loadFields();
        
        initAsstActName(false, null);
        
        initBillHeader();
        
        initBillEntry();
        
        handleBillForBotp();
        
        setLockedByEntryColumn();
        
        initDataButton();
        
        initLoadEntries();
        
        initFilter();
        
        appendFootRow(kdtEntries);
        
        initTaxClassificationCode();
        
        initNumber();
        
        initIsInTax(editData.isIsInTax());
        
        initInvoiceTypeRelateControl();
        
        initAgentIDType();
        
        handleLineOpt();
        
        // setChkIsPurchaseInvoiceEnabled reads the vehicle and differential-tax checkboxes loaded
        // above.
        setChkIsPurchaseInvoiceEnabled();
        
        setChkIsVehicleEnabled();
        
        setChkIsDiffTaxEnabled();
        // The enabled state is set before chkIsDiffTax_change runs.
        chkIsDiffTax_change(null, true);
        
        initPrecision();
        
        initListeners();
    }

	private void setChkIsDiffTaxEnabled() {
		// Differential tax can be set only on bills that are neither purchase invoices nor
		// generated from an upstream bill.
		if(!this.chkIsPurchaseInvoice.isSelected() && !this.isBotp) {
			this.chkIsDiffTax.setEnabled(true);
		} else {
			this.chkIsDiffTax.setEnabled(false);
		}
	}
	
	/**
	 * 勾选“采购发票”时，“是否车辆销售”不可编辑
	 */
    protected void setChkIsVehicleEnabled() {
        if(this.chkIsPurchaseInvoice.isSelected()) {
            this.chkIsVehicle.setEnabled(false);
        } else {
            this.chkIsVehicle.setEnabled(true);
        }
    }

    /**
     * 勾选“是否车辆销售”或差额征税，或由上游单据生成时，“采购发票”不可勾选
     */
	private void setChkIsPurchaseInvoiceEnabled() {
		if(!this.chkIsVehicle.isSelected() && !this.isBotp && !this.chkIsDiffTax.isSelected()) {
			this.chkIsPurchaseInvoice.setEnabled(true);
		} else {
			this.chkIsPurchaseInvoice.setEnabled(false);
		}
	}
    
	/**
	 * 初始化数据
	 */
	private void initData() {
		// A bill with a source bill id counts as generated from an upstream bill.
		if(editData.getSourceBillId() != null) {
			this.isBotp = true;
		} else {
			this.isBotp = false;
		}
		
		try {
			// 获取本位币信息
			baseCurrencyInfo = CurrencyFactory.getRemoteInstance().getCurrencyInfo(
					new ObjectUuidPK(editData.getCompany().getBaseCurrency().getId()));
			// 币别精度
			amtPrecision = editData.getCurrency().getPrecision();
			// These precisions replace the default of 2. If anything above fails, the defaults
			// remain.
			localAmtPrecision = baseCurrencyInfo.getPrecision();
			// 初始化参数
            initParam(editData.getCompany().getId().toString());
			IObjectPK excTablepk = null;
			CompanyOrgUnitInfo companyOrgUnitInfo = editData.getCompany();
			CurrencyInfo currencyInfo = CurrencyFactory.getRemoteInstance().getCurrencyInfo(
					new ObjectUuidPK(editData.getCurrency().getId().toString()));
			// 设置币别
			editData.setCurrency(currencyInfo);
			// A company with no base exchange table passes a null table key to the rate lookup.
			if (companyOrgUnitInfo.getBaseExchangeTable() != null) {
				excTablepk = new ObjectUuidPK(companyOrgUnitInfo.getBaseExchangeTable().getId());
			}
			/** 获取汇率信息 */
			IExchangeRate iexchangRate = ExchangeRateFactory.getRemoteInstance();
			IObjectPK sourceCurrpk = new ObjectUuidPK(currencyInfo.getId());
			Date date = editData.getBizDate();
			// The rate is looked up for the bill's business date, from the bill currency to the
			// company base currency.
			erInfo = iexchangRate.getExchangeRate(excTablepk, sourceCurrpk, new ObjectUuidPK(baseCurrencyInfo.getId()),
					date);
			// The convert mode is updated only when a rate is found.
			if (erInfo != null) {
				editData.setConvertMode(erInfo.getConvertMode());
			}
			/** 设置汇率 */
			if (currencyInfo.getId().equals(baseCurrencyInfo.getId())) {
				editData.setExchangeRate(BigDecimal.ONE);
			}
			// 辅助账类别
			initkdComAsstActType();
			for (int i = 0; i < kdComAsstActType.getItemCount(); i++) {
				AsstActTypeInfo asstActTypeInfo = (AsstActTypeInfo) kdComAsstActType.getItemAt(i);
				if (IMUtils.idEquals(editData.getAsstActType(), asstActTypeInfo)) {
					// editData's type is replaced by the combo item with the same id, so both hold
					// the same object.
					editData.setAsstActType(asstActTypeInfo);
					if (StringUtils.isEmpty(editData.getAsstActID())) {
						prmtAsstActName.setValue(null);
						break;
					} else {
						// The relation table name decides whether the ID is loaded as a supplier
						// or a customer. Any other type leaves the name field as it was.
						if ("T_BD_Supplier".equalsIgnoreCase(asstActTypeInfo.getRealtionDataObject())) {
							SupplierInfo supplierInfo = SupplierFactory.getRemoteInstance()
									.getSupplierInfo(new ObjectUuidPK(editData.getAsstActID()));
							prmtAsstActName.setValue(supplierInfo);
						}
						if ("T_BD_Customer".equalsIgnoreCase(asstActTypeInfo.getRealtionDataObject())) {
							CustomerInfo customerInfo = CustomerFactory.getRemoteInstance()
									.getCustomerInfo(new ObjectUuidPK(editData.getAsstActID()));
							prmtAsstActName.setValue(customerInfo);
						}
						break;
					}
				}
			}
		} catch (Exception e) {
			// Any failure stops the remaining steps of this method.
			this.handleException(e);
		}
	}
	
	/**
     * 获取参数值
     * @param companyID
     */
    private void initParam(String companyID)
    {
        String[] paramNumbers = {"VATM001", "DISCOUNTRATEPRECISION"};
        try
        {
            // On failure paramMap keeps its previous content, which starts as an empty map.
            paramMap = IMUtils.getParam(null, companyID, paramNumbers);
        }
        catch(Exception e)
        {   
            this.handUIException(e);
        }
    }
    
    protected Map paramMap = new HashMap();

	private void initFilter() {
		try {
			uiHelper.setMainBizOrgFilter();			
		} catch (Exception e) {
			this.handUIException(e);
		}
    }

	@Override
	protected void beforeStoreFields(ActionEvent e) throws Exception {
		super.beforeStoreFields(e);
		// 未选择代理人证件类型时置空
		if (comboAgentIDType.getSelectedItem() == null
				|| comboAgentIDType.getSelectedItem().equals(FilterCommonStatusEnum.NULL)) {
			editData.put("agentIDType", null);
		}
	}
    
    
}

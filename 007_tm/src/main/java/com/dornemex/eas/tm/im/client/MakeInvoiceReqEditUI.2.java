package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.core.util.PrecisionUtil;
import com.dornemex.eas.basedata.assistant.MeasureUnitFactory;
import com.dornemex.eas.basedata.assistant.MeasureUnitInfo;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.master.material.MaterialGroupInfo;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.basedata.master.material.client.F7MaterialTreeListUI;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.scm.common.DiscountModeEnum;
import com.dornemex.eas.cp.bc.BizCollUtil;
import com.dornemex.eas.cp.bc.ExpenseTypeInfo;
import com.dornemex.eas.scm.common.client.GeneralKDPromptSelectorAdaptor;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.util.IMUtils;
import java.math.BigDecimal;

import org.apache.log4j.Logger;

public class MakeInvoiceReqEditUI extends AbstractMakeInvoiceReqEditUI implements IPermSupport4EditUI,ISpecInfoEditUI {
    private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceReqEditUI.class);

    private DataChangeListener materialListener = null;
    private DataChangeListener expenseItemListener = null;
    private DataChangeListener productCodeChangeListener = null;
    private KDBizPromptBox prmtExpenseItem = null;
    private KDBizPromptBox prmtProductCode = null;
    private static int QTY_PRECISION = IMConstant.QTY_PRECISION;
    private static final String[] QTY_FIELD = {"qty"};
    private static final String[] BASEQTY_FIELD = {"baseQty"};
    private MakeInvoiceReqAlgorithmForUI algorithmForUI = null;

    protected void productCodeChange(DataChangeEvent e) {
        KDBizPromptBox productCodeF7 = (KDBizPromptBox) e.getSource();
        KDTable tb = getDetailTable();
        KDTSelectBlock selected = tb.getSelectManager().get();
        if (selected == null)
            return;

        int selectedRow = selected.getBeginRow();
        ProductCodeInfo[] productInfos = null;

        // When new and old are the same object, the old value is re-applied as it stands, array or
        // single, rather than treated as a clear.
        if (e.getNewValue() == e.getOldValue()) {
            if (e.getOldValue() instanceof Object[]) {
                Object[] objs = (Object[]) e.getOldValue();
                productInfos = new ProductCodeInfo[objs.length];
                System.arraycopy(objs, 0, productInfos, 0, objs.length);
                doProductCodeChange(productCodeF7, productInfos, selectedRow);
            } else if (e.getOldValue() instanceof MaterialInfo[]) {
                productInfos = (ProductCodeInfo[]) e.getOldValue();
                doProductCodeChange(productCodeF7, productInfos, selectedRow);
            } else if (e.getOldValue() instanceof MaterialInfo) {
                productCodeF7.removeDataChangeListener(materialListener);
                productCodeF7.setValue(e.getOldValue());
                productCodeF7.addDataChangeListener(materialListener);
            }
            return;
        }

        // A null value clears the row's product code, except when the old value was a multi-select
        // array.
        if (productCodeF7.getValue() == null && !(e.getOldValue() instanceof Object[])) {
            clearProductCode(selectedRow);
            return;
        }

        if (productCodeF7.getValue() instanceof MaterialInfo[]) {
            productInfos = (ProductCodeInfo[]) productCodeF7.getValue();
        } else if (productCodeF7.getValue() instanceof MaterialInfo) {
            productInfos = new ProductCodeInfo[]{(ProductCodeInfo) (productCodeF7.getValue())};
            if (selected != null && selectedRow >= 0) {
                ICell cell = tb.getRow(selectedRow).getCell("materialNumber");
                if (cell != null) {
                    Object o = cell.getValue();
                    if (o != null && o instanceof MaterialInfo) {
                        // Selecting a code whose id equals the material id already in the row does
                        // nothing.
                        if (productInfos[0].getId().toString().equals(((MaterialInfo) o).getId().toString())) {
                            return;
                        }
                    }
                }
            }
        } else if (productCodeF7.getValue() instanceof Object[]) {
            Object[] objects = (Object[]) productCodeF7.getValue();
            if (objects.length == 0)
                return;
            productInfos = new ProductCodeInfo[objects.length];
            System.arraycopy(objects, 0, productInfos, 0, objects.length);
        } else {
            return;
        }

        doProductCodeChange(productCodeF7, productInfos, selectedRow);
    }


    private void clearProductCode(int rowIndex) {
        // This acts only if the row holds a product code. It unlocks the tax classification and
        // clears it with its user object, and the tax rate is left unchanged.
        ProductCodeInfo productCodeInfo = (ProductCodeInfo) kdtEntries.getRow(rowIndex).getCell("productCode").getValue();
        if (productCodeInfo != null) {
            kdtEntries.getRow(rowIndex).getCell("taxClassificationCode").getStyleAttributes().setLocked(false);
            kdtEntries.getRow(rowIndex).getCell("taxClassificationCode").setValue(null);
            kdtEntries.getRow(rowIndex).getCell("taxClassificationCode").setUserObject(null);
            kdtEntries.getRow(rowIndex).getCell("productCode").setValue(null);
        }
    }

    private void doProductCodeChange(KDBizPromptBox productCodeF7, ProductCodeInfo[] productInfos, int selectedRow) {
        // A null or empty selection, or a null first item, empties the prompt and leaves every row
        // unchanged.
        if (productInfos == null || productInfos.length == 0 || productInfos[0] == null) {
            productCodeF7.setValue(null);
            return;
        }
        KDTSelectBlock ksb = kdtEntries.getSelectManager().get();
        int beginRow = ksb.getBeginRow();
        // The listener is detached while rows are filled, so value changes made here do not
        // re-enter productCodeChange.
        productCodeF7.removeDataChangeListener(productCodeChangeListener);
        int length = productInfos.length;
        if (length > 0) {
            IRow newRow = null;
            boolean needInsert = false;
            int insertedRowCount = 0; // 累计已插入行数
            // Each selected code fills one row, starting at the selected row. The first item
            // reuses that row; every later item first inserts a row below the last filled one.
            // Example: three codes picked on row 5 fill rows 5, 6 and 7, and the rows that were
            // there move down.
            for (int i = 0; i < length; i++) {
                // A row is inserted only after the previous item succeeded. If an item fails, the
                // next item reuses that same cleared row instead of leaving a gap.
                if (needInsert) {
                    insertLine(beginRow + insertedRowCount);
                    needInsert = false;
                }
                newRow = kdtEntries.getRow(beginRow + insertedRowCount);
                if (productInfos[i] == null) {
                    clearProductCode(beginRow + insertedRowCount);
                    return;
                }
                try {
                    initProductCode(beginRow + insertedRowCount, productInfos[i], false);
                    needInsert = true;
                    insertedRowCount++; // 记录插入行数
                } catch (Exception ex) {
                    newRow.getCell("productCode").setValue(null);
                    newRow.getCell("productName").setValue(null);
                }
            }
            // The last item failed, so the row inserted for it holds nothing and is removed. If
            // the very first item fails, insertedRowCount is 0 and the selected row stays, with
            // its code and name cleared.
            if (!needInsert && insertedRowCount > 0) {    // 前面插入了N行，但后面没有插入，应该把最后一行移除
                removeLine(kdtEntries, beginRow + insertedRowCount);
            }
        }
        productCodeF7.addDataChangeListener(productCodeChangeListener);
    }

    private void initProductCode(int i, ProductCodeInfo productCodeInfo, boolean isInit) {
        IRow row = kdtEntries.getRow(i);
        row.getCell("productCode").setValue(null);
        row.getCell("productCode").setValue(productCodeInfo);
        row.getCell("productName").setValue(null);
        row.getCell("productName").setValue(productCodeInfo.getName());
        // The tax classification comes from the product code and is locked. clearProductCode
        // unlocks it again.
        kdtEntries.getRow(i).getCell("taxClassificationCode").getStyleAttributes().setLocked(true);
        if (productCodeInfo.getTaxClassificationCode() != null){
            kdtEntries.getRow(i).getCell("taxClassificationCode").setValue(productCodeInfo.getTaxClassificationCode());
        }
        // The user object is always overwritten, even with null, while the visible value keeps its
        // old content when the code has none.
        kdtEntries.getRow(i).getCell("taxClassificationCode").setUserObject(productCodeInfo.getTaxClassificationCode());
        // The code stores the tax rate as a fraction and the cell holds a percent, so 0.13 becomes
        // 13.
        kdtEntries.getRow(i).getCell("taxRate").setValue(productCodeInfo.getTaxRate().multiply(new BigDecimal(100)));
        MaterialInfo materialInfo = (MaterialInfo) row.getCell("materialNumber").getValue();
        ExpenseTypeInfo expenseTypeInfo = (ExpenseTypeInfo) row.getCell("expenseItemNumber").getValue();
        // Specs are taken from the code's model only on rows that have neither a material nor an
        // expense item.
        if (materialInfo == null && expenseTypeInfo == null) {
            kdtEntries.getRow(i).getCell("specs").setValue(productCodeInfo.getModel());
        }
        // Amounts are recalculated here because the tax rate cell was just rewritten.
        algorithmForUI.calByTaxRateChange();
    }

    //商品和服务编码F7弹出前设置过滤条件
    protected void productCodeWillShow(){
        //根据单据分录的物料或费用项目及税率过滤商品和服务编码
        KDTSelectBlock selected = kdtEntries.getSelectManager().get();
        int selectedRow = selected.getBeginRow();
        IRow row = kdtEntries.getRow(selectedRow);
        EntityViewInfo env = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        // Only codes with status 0 are offered.
        filter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(0)));	//按状态过滤商品和服务编码

        MaterialInfo materialInfo = (MaterialInfo) row.getCell("materialNumber").getValue();
        ExpenseTypeInfo expenseTypeInfo = (ExpenseTypeInfo) row.getCell("expenseItemNumber").getValue();
        BigDecimal taxRate = (BigDecimal) row.getCell("taxRate").getValue();
        if (materialInfo != null) {	//物料
            filter.getFilterItems().add(new FilterItemInfo("material.id", materialInfo.getId().toString()));
            // This converts the percent cell back to the code's stored form, rounding half up to 4
            // places, so 13 matches 0.1300. The tax-rate filter is added only when the row has a
            // material or an expense item.
            filter.getFilterItems().add(new FilterItemInfo("taxRate", taxRate.divide(new BigDecimal(100)).setScale(4, 4)));
        }
        else if (expenseTypeInfo != null) {	//费用项目
            filter.getFilterItems().add(new FilterItemInfo("expenseItem.id", expenseTypeInfo.getId().toString()));
            filter.getFilterItems().add(new FilterItemInfo("taxRate", taxRate.divide(new BigDecimal(100)).setScale(4, 4)));
        }
        if(chkIsVehicle.isSelected()){	//判断是否是机动车
            filter.getFilterItems().add(new FilterItemInfo("taxClassificationCode.simpleName", "\u673a\u52a8\u8f66", CompareType.EQUALS));
        }

        // If merging the company or customer condition fails, the error is logged and the prompt
        // still opens with the conditions built so far.
        try {
            CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) prmtCompany.getValue();
            //根据公司过滤
            if (companyInfo != null) {
                // A code with no company matches every company. The customer condition below works
                // the same way.
                filter.mergeFilter(new FilterInfo("company.id is null or company.id='" + companyInfo.getId() + "'"), "AND");
            }
            //根据客户过滤
            Object curr = prmtAsstActName.getValue();
            if (curr != null && curr instanceof  CustomerInfo){
                CustomerInfo customerInfo = (CustomerInfo) curr;
                filter.mergeFilter(new FilterInfo("customer.id is null or customer.id= '" + customerInfo.getId() + "'"), "AND");
            }
        } catch (Exception e) {
            logger.error("productCodeWillShow mergeFilter failed,e=" + e.getMessage(), e);
        }
        env.setFilter(filter);
        prmtProductCode.setEntityViewInfo(env);
        // The query's runtime view is reset so the filter built here is used on this opening.
        prmtProductCode.getQueryAgent().resetRuntimeEntityView();	//重置运行时的环境
    }

    //【开票申请单】设置分录中不可修改的列
    private void setLockedByEntryColumn(){
        // These columns are derived or copied from the source bill, so they are never edited by
        // hand.
        String[] lockedArray = {"coreBillType", "coreBillNumber",
                "coreBillEntrySeq", "discountAmountLocal",
                "priceExcludingTaxLocal", "taxLocal",
                "priceIncludingTaxLocal", "actualPrice",
                "actualTaxPrice", "baseUnit",
                "baseQty", "materialName",
                "expenseItemName",};
        for (String lockedField : lockedArray) {
            kdtEntries.getColumn(lockedField).getStyleAttributes().setLocked(true);
        }
    }

    /**
     * @description:【开票申请单】初始化折扣类型下拉列表
     */
    private void initRowTypeComboBox() {
        KDComboBox rowType = new KDComboBox();
        // Every DiscountModeEnum value is offered as a choice for discountType.
        rowType.addItems(DiscountModeEnum.getEnumList().toArray());
        KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(rowType);
        getDetailTable().getColumn("discountType").setEditor(itemEditor);
    }

    private void initExpenseItemF7() {
        prmtExpenseItem = new KDBizPromptBox();
        prmtExpenseItem.setQueryInfo("com.dornemex.eas.tm.im.app.F7commonExpenseTypeQuery");
        prmtExpenseItem.setEditFormat("$number$");
        prmtExpenseItem.setDisplayFormat("$number$");
        prmtExpenseItem.setCommitFormat("$number$");
        // Multi-selection lets expenseItemChange receive an Object[] and spread the items over
        // several rows.
        prmtExpenseItem.setEnabledMultiSelection(true);
        ObjectValueRender unitAvr = new ObjectValueRender();
        unitAvr.setFormat(new BizDataFormat("$number$"));
        getDetailTable().getColumn("expenseItemNumber").setRenderer(unitAvr);
        expenseItemListener = new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                expenseItemChange(e);
            }
        };
        prmtExpenseItem.addDataChangeListener(expenseItemListener);
        SelectorItemCollection selectors = prmtExpenseItem.getSelectorCollection();
        if (selectors == null) {
            selectors = new SelectorItemCollection();
        }
        // The default unit fields are selected so initExpenseItem can read the unit without
        // fetching the whole expense item.
        selectors.add(new SelectorItemInfo("*"));
        selectors.add(new SelectorItemInfo("defaultUnit.id"));
        selectors.add(new SelectorItemInfo("defaultUnit.name"));
        selectors.add(new SelectorItemInfo("defaultUnit.number"));
        prmtExpenseItem.setSelectorCollection(selectors);
        CompanyOrgUnitInfo companyInfo = null;
        FilterInfo filter = new FilterInfo();
        companyInfo = (CompanyOrgUnitInfo) prmtCompany.getValue();
        if (companyInfo != null) {
            filter.getFilterItems().add(new FilterItemInfo("company.id", companyInfo.getId(), CompareType.EQUALS));
        }
        EntityViewInfo env = new EntityViewInfo();
        // The view's filter comes from BizCollUtil for the current company.
        env.setFilter(BizCollUtil.getExpenseTypeF7CommonFilter(companyInfo, "MakeInvoiceReqBill", false));	//【费用项目】增加组织过滤
        prmtExpenseItem.setEntityViewInfo(env);
        KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(prmtExpenseItem);
        kdtEntries.getColumn("expenseItemNumber").setEditor(itemEditor);
    }


    // 费用项目数据改变监听事件
    protected void expenseItemChange(DataChangeEvent e) {
        // Re-picking the same expense item leaves the row as it is.
        if(IMUtils.isEqual(e.getNewValue(), e.getOldValue())) {	//费用项目未改变
            return;
        }
        KDTable kdtEntry = getDetailTable();

        KDBizPromptBox expenseItemPrmtBox = (KDBizPromptBox) e.getSource();

        Object obj = expenseItemPrmtBox.getValue();
        if (obj == null) {
            // Clearing the prompt clears the row only if it actually held an expense item.
            int rowIndex = kdtEntry.getSelectManager().get().getBeginRow();
            IRow row = kdtEntries.getRow(rowIndex);
            Object expenseItemNumber = row.getCell("expenseItemNumber").getValue();
            if (expenseItemNumber != null) {
                clearRowData(rowIndex);
            }
            return;
        }

        Object[] expenseItems;
        if(obj instanceof ExpenseTypeInfo) {
            expenseItems = new ExpenseTypeInfo[]{(ExpenseTypeInfo) obj};
        } else if(obj instanceof Object[]) {
            expenseItems = (Object[]) obj;
        } else {
            return;
        }

        KDTSelectBlock ksb = kdtEntry.getSelectManager().get();
        int beginRow = ksb.getBeginRow();
        int length = expenseItems.length;

        if (length > 0) {
            // The listener is detached so the cell writes below do not call this handler again.
            expenseItemPrmtBox.removeDataChangeListener(expenseItemListener);
            for (int i = 0; i < length; i++) {
                ExpenseTypeInfo ExpenseTypeInfo1 = (ExpenseTypeInfo) expenseItems[i];
                if (expenseItems[i] == null) {
                    return;
                }
                kdtEntry.getCell(beginRow + i, "expenseItemNumber").setValue(ExpenseTypeInfo1);
                initExpenseItem(beginRow + i, ExpenseTypeInfo1, false);

                // A row is inserted after each item except the last. Three items on row 2 fill
                // rows 2, 3 and 4.
                if (i < length - 1) {
                    insertLine(beginRow + i + 1);
                }
            }
            expenseItemPrmtBox.addDataChangeListener(expenseItemListener);
        }
    }

    private void initExpenseItem(int rowIndex,ExpenseTypeInfo expenseTypeInfo,boolean isInit){
        KDTable kdtEntry = getDetailTable();
        if (expenseTypeInfo==null) {
            kdtEntry.getCell(rowIndex,"expenseItemName").setValue(null);
            return;
        }
        kdtEntry.getCell(rowIndex,"expenseItemName").setValue(expenseTypeInfo.getName());

        MeasureUnitInfo unitInfo = expenseTypeInfo.getDefaultUnit();
        IRow row = kdtEntries.getRow(rowIndex);

        // With isInit true, the unit cells, quantity precision and product code are all left
        // unchanged.
        if (unitInfo != null && !isInit) {
            try {
                // The full unit is loaded from the server. If that fails, the error is shown and
                // the unit from the prompt is still written.
                unitInfo = MeasureUnitFactory.getRemoteInstance().getMeasureUnitInfo(new ObjectUuidPK(unitInfo.getId()));
            } catch (Exception e) {
                handUIException(e);
            }
            kdtEntry.getCell(rowIndex, "unit").setValue(unitInfo);
            kdtEntry.getCell(rowIndex, "baseUnit").setValue(unitInfo);
            kdtEntry.getCell(rowIndex, "unitName").setValue(unitInfo);

            // Precision is looked up by row, so it is applied after the unit cells are written.
            SCMClientUtils.changeCellPrecision(row, QTY_FIELD, algorithmForUI.getQtyPrecision(rowIndex), true, false);	//根据数量精度设置
            SCMClientUtils.changeCellPrecision(row, BASEQTY_FIELD, algorithmForUI.getBaseQtyPrecision(rowIndex), true, false);	//根据基本数量精度设置
        }
        // Choosing an item with no default unit empties all three unit cells.
        if (unitInfo == null && !isInit) {
            kdtEntry.getCell(rowIndex, "unit").setValue(null);
            kdtEntry.getCell(rowIndex, "baseUnit").setValue(null);
            kdtEntry.getCell(rowIndex, "unitName").setValue(null);
        }

        if(!isInit){	//商品和服务编号
            handleEntryProductCode(rowIndex);
        }
        // A row that has an expense item cannot also take a material.
        row.getCell("materialNumber").getStyleAttributes().setLocked(true);
    }

    private void initMaterialF7() {
        KDBizPromptBox bizPromptBox = new KDBizPromptBox();
        // The material prompt is restricted to the company selected on the bill header.
        IMUtils.setMaterialF7(this, bizPromptBox, (CompanyOrgUnitInfo) prmtCompany.getValue(), true, 0, false, false);
        bizPromptBox.setQueryInfo("com.dornemex.eas.basedata.master.material.app.F7MaterialFINoGroupQuery");
        bizPromptBox.setDisplayFormat("$number$");
        bizPromptBox.setEditFormat("$number$");
        bizPromptBox.setCommitFormat("$number$");
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("baseUnit.name"));
        bizPromptBox.setSelectorCollection(sic);
        ObjectValueRender avr = new ObjectValueRender();
        avr.setFormat(new BizDataFormat("$number$"));
        getDetailTable().getColumn("materialNumber").setRenderer(avr);
        String queryInfo = "com.dornemex.eas.basedata.master.material.app.F7MaterialFIQuery";
        GeneralKDPromptSelectorAdaptor selector = new GeneralKDPromptSelectorAdaptor(bizPromptBox,
                F7MaterialTreeListUI.class.getName(), this.ui, MaterialGroupInfo.getBosType(),
                queryInfo, "materialGroup.id", "orgUnit.id","com.dornemex.eas.basedata.master.material.app.F7MaterialFINoGroupQuery");
        bizPromptBox.addSelectorListener(selector);
        materialListener = new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                materialChange(e);
            }
        };
        // Material changes on any row go through materialChange.
        bizPromptBox.addDataChangeListener(materialListener);
        KDTDefaultCellEditor material_CellEditor = new KDTDefaultCellEditor(bizPromptBox);
        getDetailTable().getColumn("materialNumber").setEditor(material_CellEditor);
    }

    /**
     * 【开票申请单】
     * description 初始化QTY_FIELD格式化机制
     */
    private void initQtyFormatter() {
        KDFormattedTextField qty = new KDFormattedTextField();
        // Negatives and empty values are allowed. Alignment 4 is right-aligned.
        qty.setDataType(1);
        qty.setPrecision(QTY_PRECISION);
        qty.setNegatived(true);
        qty.setSupportedEmpty(true);
        qty.setRemoveingZeroInDispaly(false);
        //文本右对齐
        qty.setHorizontalAlignment(4);

        // The same editor serves both qty and baseQty, so both columns edit with QTY_PRECISION.
        KDTDefaultCellEditor qtyEditor = new KDTDefaultCellEditor(qty);

        for (String field : QTY_FIELD) {
            kdtEntries.getColumn(field).setEditor(qtyEditor);
            kdtEntries.getColumn(field).getStyleAttributes()
                    .setNumberFormat(PrecisionUtil.getFormatString(QTY_PRECISION));
        }

        for (String field : BASEQTY_FIELD) {
            kdtEntries.getColumn(field).setEditor(qtyEditor);
            kdtEntries.getColumn(field).getStyleAttributes()
                    .setNumberFormat(PrecisionUtil.getFormatString(QTY_PRECISION));
        }

    }

    /**
     * 【开票申请单】
     * description 初始化折扣率列的格式化机制
     */
    private void initRateFormatter() {
        KDFormattedTextField rate = new KDFormattedTextField();
        rate.setDataType(1);
        // The discount rate is a percent, held between 0 and 100 with 4 decimals, and it cannot be
        // negative.
        rate.setMaximumValue(IMConstant.BIGDECIMAL_ONEHUNDRED);
        rate.setMinimumValue(BigDecimal.ZERO);
        rate.setPrecision(4);
        rate.setSupportedEmpty(true);
        rate.setNegatived(false);
        // Trailing zeros stay visible, so 5 shows as 5.0000 both when editing and when displayed.
        rate.setRemoveingZeroInEdit(false);
        rate.setRemoveingZeroInDispaly(false);
        //文本右对齐
        rate.setHorizontalAlignment(4);

        KDTDefaultCellEditor rateEditor = new KDTDefaultCellEditor(rate);
        kdtEntries.getColumn("discountRate").setEditor(rateEditor);
        kdtEntries.getColumn("discountRate").getStyleAttributes()
                .setNumberFormat(PrecisionUtil.getFormatString(4));
    }

}

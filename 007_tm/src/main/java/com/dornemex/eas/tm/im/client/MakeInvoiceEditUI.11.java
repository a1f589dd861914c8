package com.dornemex.eas.tm.im.client;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectCollection;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.basedata.master.material.MaterialInfo;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceEntryCollection;
import com.dornemex.eas.tm.im.MakeInvoiceEntryInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceRelationFactory;
import com.dornemex.eas.tm.im.ProductCodeInfo;
import com.dornemex.eas.tm.im.RowType;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import javax.swing.text.AbstractDocument;

import org.apache.log4j.Logger;

public class MakeInvoiceEditUI extends AbstractMakeInvoiceEditUI implements IPermSupport4EditUI, ISpecInfoEditUI {

    private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceEditUI.class);

    /**产品编码选择后的监听*/
    private DataChangeListener		productListener = null;

    /**
     * This is set to true once `actionCopy` has run.
     */
    protected boolean iscopy = false;
    protected boolean isCopySrcBill = false;
    /**
     * This holds the ID of the copied bill only when that bill was DELETED; otherwise it is null.
     */
    protected String srcbillid = null;

    @Override
    public void actionRedInvoice_actionPerformed(ActionEvent e) throws Exception
    {
        UIContext uiContext = new UIContext(this);
        uiContext.put("editData", editData);
        //如果该开票申请单未保存，则提示警告
        if (editData.getId() == null || !MakeInvoiceFactory.getRemoteInstance().exists(new ObjectUuidPK(editData.getId().toString()))) {
            MsgBox.showWarning(	EASResource.getString("com.dornemex.eas.tm.im.IMResource", "billIsNotSaved"));
            SysUtil.abort();
        }

        //来源为PWYDOWNLOAD的发票不能开具红票
        if (InvoiceSrcSystem.PWYDOWNLOAD.getAlias().equals(editData.getSrcSystem())) {
            MsgBox.showWarning(	EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "redInvoiceError"));
            SysUtil.abort();
        }

        String uiClass = "com.dornemex.eas.tm.im.client.InputRedNumUI";
        IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);
        uiWindow.show();
        InputRedNumUI ui=(InputRedNumUI)uiWindow.getUIObject();

        if (ui.isOk())
        {
            storeFields();
            MakeInvoiceInfo mkInfo = editData;
            HashMap map = ui.getRetMap();

            boolean isRepetition = ((Boolean)map.get("isRepetition")).booleanValue();
            mkInfo.setRedVoiceNumber((String)map.get("redNum"));
            mkInfo.setBlueVoiceCode((String)map.get("blueNumber"));
            mkInfo.setBlueVoiceNum((String)map.get("blueNo"));

            //存在蓝票时，按蓝票重新生成红字发票
            if (map.get("hasBlue") != null && Boolean.parseBoolean(map.get("hasBlue").toString()) &&
                    map.get("blueInvoiceExists") != null && Boolean.parseBoolean(map.get("blueInvoiceExists").toString()) &&
                    !"5".equals(map.get("srcSystem").toString()) &&
                    !"7".equals(map.get("srcSystem").toString()) ) {

                String blueBillID = (String)map.get("blueInvoiceID");
                Map param = new HashMap();
                param.put("redInvoiceID",mkInfo.getId().toString());
                param.put("redInvoiceNumber",mkInfo.getNumber());
                param.put("redInvoiceStatus",mkInfo.getStatus().getValue());
                param.put("redMsgType",mkInfo.getRedMsgType() == null ? null : mkInfo.getRedMsgType().getValue());
                param.put("blueInvoiceType",mkInfo.getBlueInvoiceType() == null ? null : mkInfo.getBlueInvoiceType().getValue());
                param.put("blueInvoiceDate",mkInfo.getBlueInvoiceDate() == null ? null : mkInfo.getBlueInvoiceDate());
                param.put("rushRedReason",mkInfo.getRushRedReason() == null ? null : mkInfo.getRushRedReason().getValue());
                // When the dialog reports a repetition, the entered red and blue numbers are saved
                // on the current bill as is, and no red invoice is regenerated from the blue one.
                if (!isRepetition) mkInfo = (MakeInvoiceInfo)MakeInvoiceFactory.getRemoteInstance().reGenRedInvoice(blueBillID,param);
            }
            MakeInvoiceFactory.getRemoteInstance().update(new ObjectUuidPK(mkInfo.getId().toString()), mkInfo);
            // Listeners are removed before reloading and added back after `initListeners`, so
            // loading data does not fire change handling.
            this.removeListener();
            // The bill is reloaded from the server so the form shows what `update` stored.
            setDataObject(getValue(new ObjectUuidPK(editData.getId().toString())));
            ((AbstractDocument)this.textRemark.getDocument()).setDocumentFilter(null);
            super.loadFields();
            initRedRemarkArea();
            initData();
            setBlueInvoiceEnabled();
            initBtnStatus();
            this.initComponents();
            this.initListeners();
            calFoot();
            initOldData(editData);
        }
    }

    @Override
    public void actionCopy_actionPerformed(ActionEvent e) throws Exception
    {
        String srcbill = null;
        String blueInvoiceCode = null;
        String blueInvoiceNo = null;
        boolean isRedBlueSourceBill = false;
        if ((editData.getId() != null) && editData.getStatus().equals(InvoiceBillStatus.DELETED)) {
            srcbill = editData.getId().toString();
        }
        blueInvoiceCode = editData.getBlueVoiceCode();
        blueInvoiceNo = editData.getBlueVoiceNum();
        isRedBlueSourceBill = editData.isIsRedBlueSourceBill();
        //为复制后的分录预先生成新ID，并记录新旧ID的对应关系
        MakeInvoiceEntryCollection entries = editData.getEntries();
        int size = entries.size();
        Map<String, String> entryIDsCopy = new HashMap<String, String>();
        BOSUuid[] newEntryIDArr = new BOSUuid[size];
        for(int i=0;i<size;i++){
            MakeInvoiceEntryInfo entryInfo = entries.get(i);
            // New entry IDs are made before the copy, and `size` is read before it, because the
            // superclass copy replaces `editData`. Entries are then matched by index, so the copy
            // must keep the entry order and count.
            BOSUuid newEntryID = BOSUuid.create("5A63A7BA");
            // Keys are the old entry IDs as strings. `String.valueOf` turns a null ID into the
            // text "null", so entries without IDs share one key.
            entryIDsCopy.put(String.valueOf(entryInfo.getId()), newEntryID.toString());
            newEntryIDArr[i] = newEntryID;
        }
        super.actionCopy_actionPerformed(e);
        entries = editData.getEntries();
        for(int i=0;i<size;i++){
            MakeInvoiceEntryInfo entryInfo = entries.get(i);
            entryInfo.setId(newEntryIDArr[i]);
            //源分录ID指向本单原分录时，改为对应的新ID
            if (entryInfo.getSourceBillEntryId() != null && entryIDsCopy.containsKey(entryInfo.getSourceBillEntryId())) {
                entryInfo.setSourceBillEntryId(entryIDsCopy.get(entryInfo.getSourceBillEntryId()));
            }
        }
        this.srcbillid = srcbill;
        this.iscopy = true;
        boolean isFirstCopy = false;
        // This counts as a first copy only when the copied bill was DELETED and no bill yet has it
        // as `copyBillId`. In every other case `srcbillid` is null and the flag stays false.
        if (!StringUtils.isEmpty(this.srcbillid) && !MakeInvoiceFactory.getRemoteInstance().exists(" where copyBillId='" + this.srcbillid + "'")) {
            isFirstCopy = true;
        }

        if (isFirstCopy && MakeInvoiceRelationFactory.getRemoteInstance().exists(" where invoiceBillID='" + this.srcbillid + "'")) {
            isCopySrcBill = true;
        }

        // Only on a first copy are the blue code, blue number and red/blue-source flag restored
        // from the values read before copying.
        if (isFirstCopy) {
            this.editData.setBlueVoiceCode(blueInvoiceCode);
            this.editData.setBlueVoiceNum(blueInvoiceNo);
            this.editData.setIsRedBlueSourceBill(isRedBlueSourceBill);
        }
        loadFields();
        //复制的源单存在开票关联关系时，置灰chkIsPurchaseInvoice
        if (isCopySrcBill) {
            this.chkIsPurchaseInvoice.setEnabled(false);
        }
    }

    /**
     * description 设置chkIsPurchaseInvoice的可用状态
     */
    private void setChkIsPurchaseInvoiceEnabled(){
        // 非系统来源、非红字、非差额征收、未勾选机动车且不是复制的源单时方可选择
        if (editData.getSrcSystem() != InvoiceSrcSystem.SYSTEM && !editData.isIsRedVoice() && !editData.isIsDiffTax() && !chkIsVehicle.isSelected() && !isCopySrcBill) {
            this.chkIsPurchaseInvoice.setEnabled(true);
        } else {
            this.chkIsPurchaseInvoice.setEnabled(false);
        }
        if (editData.getId() != null) {
            handleCopyChkIsPurchaseInvoice(editData.getId().toString());
        }
    }

    /**
     * 是否机动车发票
     */
    private void setChkIsVehicleEnabled() {
        //如果是系统生成或者导入的发票 则置灰
        if ((InvoiceSrcSystem.DOWNLOAD.equals(editData.getSrcSystem()))
                || (InvoiceSrcSystem.REDINVOICE.equals(editData.getSrcSystem())) || !StringUtils.isEmpty(editData.getRedBillId())
                || isSystemBill() || this.chkIsPurchaseInvoice.isSelected()) {
            this.chkIsVehicle.setEnabled(false);
        } else {
            this.chkIsVehicle.setEnabled(true);
        }
    }

    /**
     * description  产品编码相关事件
     */
    protected void productCodeChanged(DataChangeEvent e) {
        try {
            KDBizPromptBox productCodeF7 = (KDBizPromptBox) e.getSource();
            ProductCodeInfo[] productCodeInfos = null;
            KDTable tb = getDetailTable();
            KDTSelectBlock selected = tb.getSelectManager().get();
            if (selected == null) {
                return;
            }
            int selectedRow = selected.getBeginRow();
            // When the selection is unchanged, a multi-selection is applied again, so choosing the
            // same codes still fills rows. A single code is only written back into the box.
            if (IMUtils.isEqual(e.getNewValue(), e.getOldValue())) {
                if(e.getOldValue()!= null && e.getOldValue() instanceof Object[]){
                    Object[] objs = (Object[])e.getOldValue();
                    productCodeInfos = new ProductCodeInfo[objs.length];
                    System.arraycopy(objs, 0, productCodeInfos, 0, objs.length);
                    doProductCodeChanged(productCodeF7, productCodeInfos, selectedRow);
                    return;
                }
                else if(e.getOldValue()!= null && e.getOldValue() instanceof ProductCodeInfo[]){
                    productCodeInfos = (ProductCodeInfo[])e.getOldValue();
                    doProductCodeChanged(productCodeF7, productCodeInfos, selectedRow);
                    return;
                }
                else if(e.getOldValue()instanceof ProductCodeInfo){
                    // The listener is detached so that writing the value back does not re-enter
                    // this handler.
                    productCodeF7.removeDataChangeListener(productListener);
                    productCodeF7.setValue(e.getOldValue());
                    productCodeF7.addDataChangeListener(productListener);
                }
                return;
            }
            if (productCodeF7.getValue() == null) {
                clearWhenCleared(selectedRow);
                return;
            }
            if(productCodeF7.getValue()instanceof ProductCodeInfo[]){
                productCodeInfos =(ProductCodeInfo[])productCodeF7.getValue();
            }
            else if(productCodeF7.getValue()instanceof ProductCodeInfo){
                productCodeInfos = new ProductCodeInfo[]{(ProductCodeInfo)productCodeF7.getValue()};
                //选中行已是同一产品编码时不再处理
                if(selected!= null  && selectedRow >= 0 ){
                    ICell cell = tb.getRow(selectedRow).getCell("entryName");
                    if(cell != null){
                        Object o = cell.getValue();
                        if( o != null && o instanceof ProductCodeInfo)
                            if(productCodeInfos[0].getId().toString().equals(((ProductCodeInfo) o).getId().toString())){
                                return;
                            }
                    }
                }
            }
            else if(productCodeF7.getValue() instanceof Object[] ){
                Object[] objects = (Object[])productCodeF7.getValue();
                if(objects.length ==  0){
                    return;
                }
                productCodeInfos = new ProductCodeInfo[objects.length];
                // If any element is not a `ProductCodeInfo`, `System.arraycopy` throws
                // `ArrayStoreException`, which `handUIException` below reports.
                System.arraycopy(objects, 0, productCodeInfos, 0, objects.length);
            }
            else{
                return;
            }
            doProductCodeChanged(productCodeF7, productCodeInfos, selectedRow);
        } catch (Exception exc) {
            handUIException(exc);
        }
    }

    /**
     * description  值被清空时做的操作
     */
    protected void clearWhenCleared(int rowIndex) {
        getDetailTable().getRow(rowIndex).getCell("specs").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("measureUnit").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("makeInvoiceUnit").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("taxRate").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("price").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("noTaxPrice").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("quantity").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("noTaxAmt").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("taxAmt").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("priceTax").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("productName").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("taxClassificationCode").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("taxClassificationCode").setUserObject(null);
        getDetailTable().getRow(rowIndex).getCell("taxClassificationCode").getStyleAttributes().setLocked(false);
        getDetailTable().getRow(rowIndex).getCell("hasPreferential").setValue(Boolean.FALSE);
        getDetailTable().getRow(rowIndex).getCell("hasPreferential").getStyleAttributes().setLocked(true);
        getDetailTable().getRow(rowIndex).getCell("PreferentialPolicies").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
        getDetailTable().getRow(rowIndex).getCell("taxClassName").setValue(null);
        getDetailTable().getRow(rowIndex).getCell("billRowType").setValue(RowType.NORMAL_ROW);
        updateUnitPrecision(getDetailTable().getRow(rowIndex));
    }

    /**
     * description  处理产品编码改变后事件
     *
     * @throws Exception
     */
    protected void doProductCodeChanged(KDBizPromptBox bizProductCodeBox, ProductCodeInfo[] productCodeInfos, int selectedRow) throws Exception {

        if(productCodeInfos == null || productCodeInfos.length == 0 || productCodeInfos[0]==null){
            bizProductCodeBox.setValue(null);
            return;
        }
        KDTSelectBlock ksb = kdtEntries.getSelectManager().get();
        int beginRow = ksb.getBeginRow();
		IRow curRow = kdtEntries.getRow(beginRow);

		// The listener stays detached while rows are filled and inserted, so cell changes do not
		// trigger product handling again.
		bizProductCodeBox.removeDataChangeListener(productListener);
        int length = productCodeInfos.length;
        if(length > 0){
            IRow newRow = null;
            ProductCodeInfo etInfo = null;
            boolean needInsert = false; // 是否需要插入新分录的标志
            int insertedRowCount = 0;   // 已经插入的分录行数
            // The first code fills the selected row. Each later code first inserts a row below the
            // last filled one. Example: `beginRow` 2 with three codes fills rows 2, 3 and 4,
            // inserting at 3 and then 4.
            for(int i = 0; i < length; i++){
                if(needInsert){
                    insertLine(beginRow + insertedRowCount);
                    needInsert = false;
                }
                etInfo = productCodeInfos[i];
                newRow = kdtEntries.getRow(beginRow + insertedRowCount);
                // A null code in the list clears this row and stops; later codes are not applied.
                if (productCodeInfos[i] == null) {
                    newRow.getCell("entryName").setValue(null);
                    newRow.getCell("hasPreferential").setValue(Boolean.FALSE);
                    newRow.getCell("hasPreferential").getStyleAttributes().setLocked(false);
                    newRow.getCell("PreferentialPolicies").setValue(null);
                    newRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(true);
                    return;
                }
                try {
                    newRow.getCell("entryName").setValue(null);
                    newRow.getCell("entryName").setValue(etInfo);
                    newRow.getCell("specs").setValue(etInfo.getModel());
                    newRow.getCell("measureUnit").setValue(etInfo.getUnit());
                    if(etInfo.getUnit() != null){
                        newRow.getCell("makeInvoiceUnit").setValue(etInfo.getUnit().getName());
                    }
                    else{
                        newRow.getCell("makeInvoiceUnit").setValue(null);
                    }
                    newRow.getCell("hasPreferential").setValue(Boolean.valueOf(etInfo.isHasPreferential()));
                    newRow.getCell("hasPreferential").getStyleAttributes().setLocked(false);
                    KDComboBox comboPreferentialPolicies = initComboPolicies(newRow,etInfo.getTaxClassificationCode());
                    if(comboPreferentialPolicies != null){
                        if(etInfo.getPreferentialPolicies() != null)
                            comboPreferentialPolicies.setSelectedItem(etInfo.getPreferentialPolicies());
                        newRow.getCell("PreferentialPolicies").setValue(etInfo.getPreferentialPolicies());
                        newRow.getCell("PreferentialPolicies").getStyleAttributes().setLocked(!etInfo.isHasPreferential());
                    }
                    BigDecimal rate = etInfo.getTaxRate();
                    newRow.getCell("taxRate").setValue(rate);
                    BigDecimal proPrice = etInfo.getPrice();
                    boolean isEntryCalculate = false;// 判断是否执行price金额的特别计算
                    if(proPrice != null){
                        if(etInfo.isIsTax()){
                            newRow.getCell("price").setValue(proPrice);
                            // The tax-inclusive price is divided by 1 + rate to 10 places.
                            // Example: 113 at rate 0.13 gives 100.0000000000. The rate must be set
                            // whenever the product has a price.
                            newRow.getCell("noTaxPrice").setValue(proPrice.divide(rate.add(BigDecimal.ONE), 10, BigDecimal.ROUND_HALF_UP));
                            isEntryCalculate = true;
                        }
                        else{
                            newRow.getCell("noTaxPrice").setValue(proPrice);
                            newRow.getCell("price").setValue(
                                    (proPrice.multiply(rate.add(BigDecimal.ONE))).setScale(10, BigDecimal.ROUND_HALF_UP));
                            isEntryCalculate = true;
                        }
                    }
                    // Amounts are recalculated from whichever price matches the header's
                    // contains-tax checkbox.
                    if(isEntryCalculate){
                        if (chkIsContainTax.isSelected()) {
                            entryCalculate(newRow, "price", null);
                        } else {
                            entryCalculate(newRow, "noTaxPrice", null);
                        }
                    }
                    newRow.getCell("productName").setValue(etInfo.getName());

                    /********** 按产品编码的税收分类编码填充 ***********/
                    TaxClassificationCodeInfo tccInfo = etInfo.getTaxClassificationCode();
                    if(tccInfo != null){
                        newRow.getCell("taxClassificationCode").setValue(tccInfo.getMergeCode());
                        newRow.getCell("taxClassificationCode").setUserObject(tccInfo);
                        newRow.getCell("taxClassificationCode").getStyleAttributes().setLocked(true);
                        newRow.getCell("taxClassName").setValue(tccInfo.getSimpleName());
                    }
                    updateUnitPrecision(newRow);// 更新单据单位精度
                    // These are set only after the row is filled without error. If a code fails,
                    // the same row is reused by the next code.
                    needInsert = true;
                    insertedRowCount ++;
                } catch (Exception ex) {
                    newRow.getCell("entryName").setValue(null);
                }
            }
            // This runs when the last code failed after at least one success, which leaves an
            // empty inserted row. Example: with codes A and B where B fails, A fills row 2, row 3
            // is inserted, B fails and row 3 is removed.
            if(!needInsert && insertedRowCount > 0){
                removeLine(kdtEntries, beginRow + insertedRowCount);
            }
        }
        else{
            curRow.getCell("entryName").setValue(new MaterialInfo());
            curRow.getCell("entryName").setValue(null);
        }

        bizProductCodeBox.addDataChangeListener(productListener);
    }

    /**
     * The order is: add the row, fire the add-line event, load fields from the new detail object,
     * then run after-insert handling.
     */
    protected void insertLine(int top)
    {
        IObjectValue detailData = createNewDetailData(getDetailTable());
        IRow row = getDetailTable().addRow(top);
        getUILifeCycleHandler().fireOnAddNewLine(getDetailTable(), detailData);
        loadLineFields(getDetailTable(), row, detailData);
        afterInsertLine(getDetailTable(), detailData);
    }

    protected void removeLine(KDTable table, int rowIndex) {
        if (table == null) {
            return;
        }
        // Nothing happens when there is no row at `rowIndex`.
        if (table.getRow(rowIndex) != null) {
            table.getSelectManager().select(rowIndex, 0, rowIndex, 0, 2);
            // The row's object is read before `removeRow`, because the row is gone afterwards. It
            // is then also removed from the bound collection so the bill data matches the table.
            IObjectValue detailData = (IObjectValue) table.getRow(rowIndex).getUserObject();
            table.removeRow(rowIndex);

            IObjectCollection collection = (IObjectCollection) table.getUserObject();
            if (collection == null) {
				logger.error("collection not be binded to table");
			} else if (detailData != null) {
				collection.removeObject(detailData);
			}
            // Totals are recalculated after every removal.
            calFoot();
        }
    }

}

package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.BizDataFormat;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.util.render.ObjectValueRender;
import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.basedata.master.cssp.CustomerInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.basedata.client.TreeTaxClassificationCodeF7PromptDialog;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4EditUI;
import com.dornemex.eas.tm.im.common.uihelper.ISpecInfoEditUI;
import com.dornemex.util.StringUtils;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("serial")
public class MakeInvoiceEditUI extends AbstractMakeInvoiceEditUI implements
        IPermSupport4EditUI, ISpecInfoEditUI {

    private DataChangeListener productListener = null;
    
    // 默认的税收分类编码选择框
    private static TreeTaxClassificationCodeF7PromptDialog defaultTreeTCCF7PromptDialog;
    // 按“机动车”过滤的税收分类编码选择框
    private static TreeTaxClassificationCodeF7PromptDialog filterTreeTCCF7PromptDialog;

    /**
     * Sets field and detail-column tooltips. The second argument is the title looked up from the
     * shared title map. The third argument is empty, or the FIELDTITLE text followed by ";" and a
     * help link.
     */
    protected void addCustomerToolTip() {
        // 购方信息
        TMToolTipUtil.setToolTipInfo(contReceiveCompany, new TMToolTipInfo("contReceiveCompany", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_ReceiveCompany"), ""));
        TMToolTipUtil.setToolTipInfo(contTaxNumber, new TMToolTipInfo("contTaxNumber", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_TaxNumber"), ""));
        // 基本信息
        TMToolTipUtil.setToolTipInfo(contBlueVoiceCode, new TMToolTipInfo("contBlueVoiceCode", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_BlueVoiceCode"), ""));
        TMToolTipUtil.setToolTipInfo(contRedVoiceNumber, new TMToolTipInfo("contRedVoiceNumber", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_RedVoiceNumber"), (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE")
                + ";" + "https://docs.example/school/130228791049785600?productLineId=8"));
        TMToolTipUtil.setToolTipInfo(chkIsRedBlueSourceBill, new TMToolTipInfo("chkIsRedBlueSourceBill", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_IsRedBlueSourceBill"), ""));
        // 购方其他信息
        TMToolTipUtil.setToolTipInfo(kDLabelContainer2, new TMToolTipInfo("kDLabelContainer2", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_LabelContainer2"), ""));
        TMToolTipUtil.setToolTipInfo(contCellphone, new TMToolTipInfo("contCellphone", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_Cellphone"), ""));
        TMToolTipUtil.setToolTipInfo(contRecBillEmail, new TMToolTipInfo("contRecBillEmail", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_RecBillEmail"), ""));
        TMToolTipUtil.setToolTipInfo(contExpressBillNum, new TMToolTipInfo("contExpressBillNum", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_ExpressBillNum"), ""));
        TMToolTipUtil.setToolTipInfo(chkIsPurchaseInvoice, new TMToolTipInfo("chkIsPurchaseInvoice", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_IsPurchaseInvoice"), (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE")
                + ";" + "https://docs.example/school/131737741137418496?productLineId=8"));
        TMToolTipUtil.setToolTipInfo(chkIsVehicle, new TMToolTipInfo("chkIsVehicle", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_IsVehicle"), ""));
        TMToolTipUtil.setToolTipInfo(contRemark, new TMToolTipInfo("contRemark", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_Remark"), ""));
        TMToolTipUtil.setToolTipInfo(chkIsList, new TMToolTipInfo("chkIsList", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_IsList"), ""));
        // 明细
        List<TMToolTipInfo> infoList = new ArrayList<TMToolTipInfo>();
        infoList.add(new TMToolTipInfo("productName", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_productName"), ""));
        infoList.add(new TMToolTipInfo("specs", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_specs"), ""));
        infoList.add(new TMToolTipInfo("makeInvoiceUnit", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_makeInvoiceUnit"), ""));
        infoList.add(new TMToolTipInfo("noTaxAmt", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_noTaxAmt"), ""));
        infoList.add(new TMToolTipInfo("taxAmt", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_taxAmt"), ""));
        infoList.add(new TMToolTipInfo("deductAmt", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_deductAmt"), (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get("FIELDTITLE")
                + ";" + "https://docs.example/article/266506326711585792?productLineId=8"));
        infoList.add(new TMToolTipInfo("priceTax", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_priceTax"), ""));
        infoList.add(new TMToolTipInfo("discountAmt", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_discountAmt"), ""));
        infoList.add(new TMToolTipInfo("redPriceTax", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_redPriceTax"), ""));
        infoList.add(new TMToolTipInfo("unRedPriceTax", (String) TMToolTipResourceUtil.FIELDTITLE_MAP.get(
                "MAKEINVOICE_unRedPriceTax"), ""));

        TMToolTipUtil.setToolTipInfo(this.getDetailTable(), infoList);
    }

    /**
     * Builds the product editor for the entryName column. Users type and commit the product
     * number, while the cell shows the product name.
     */
    private void initProductF7() {
        KDBizPromptBox productF7 = new KDBizPromptBox();
        productF7.setQueryInfo("com.dornemex.eas.tm.im.app.F7ProductCodeQuery");
        productF7.setEditFormat("$number$");
        productF7.setDisplayFormat("$name$");
        productF7.setCommitFormat("$number$");

        // Unit, material and tax classification fields are loaded together with each product, so
        // the selected value already carries them.
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("*"));
        sic.add(new SelectorItemInfo("unit.name"));
        sic.add(new SelectorItemInfo("unit.id"));
        sic.add(new SelectorItemInfo("unit.number"));
        sic.add(new SelectorItemInfo("unit.qtyPrecision"));
        sic.add(new SelectorItemInfo("material.name"));
        sic.add(new SelectorItemInfo("material.id"));
        sic.add(new SelectorItemInfo("material.number"));
        sic.add(new SelectorItemInfo("taxClassificationCode.mergeCode"));
        sic.add(new SelectorItemInfo("taxClassificationCode.name"));
        sic.add(new SelectorItemInfo("taxClassificationCode.simpleName"));
        sic.add(new SelectorItemInfo("taxClassificationCode.number"));
        sic.add(new SelectorItemInfo("taxClassificationCode.VATSpecialManagement"));
        productF7.setSelectorCollection(sic);
        // Kept in a field so the same listener instance can still be reached after this method
        // returns.
        productListener = new DataChangeListener() {
            public void dataChanged(DataChangeEvent e) {
                productCodeChanged(e);
            }
        };
        productF7.addDataChangeListener(productListener);
        // Lets several products be picked in one selection.
        productF7.setEnabledMultiSelection(true);
        KDTDefaultCellEditor itemEditor = new KDTDefaultCellEditor(productF7);
        ObjectValueRender avr = new ObjectValueRender();
        // The renderer uses the name format, so the cell shows the name even though the committed
        // value is the number.
        avr.setFormat(new BizDataFormat("$name$"));
        this.kdtEntries.getColumn("entryName").setRenderer(avr);
        this.kdtEntries.getColumn("entryName").setEditor(itemEditor);
    }

    /**
     * Restricts the product picker to rows with status 0, then narrows by vehicle flag, company
     * and customer. Each company or customer clause is ANDed onto the filter as one "#0 or #1"
     * group, so records bound to that id and records with no id both pass. A null or empty id adds
     * no clause at all.
     */
    private void setProductF7Filter(KDBizPromptBox productF7)
            throws BOSException {
        CompanyOrgUnitInfo company = (CompanyOrgUnitInfo) this.prmtCompany.getValue();
        CustomerInfo customer = (CustomerInfo) this.prmtCurrAcctCustomer.getValue();
        String companyId = company == null ? null : company.getId().toString();
        // Tests the prompt value directly; this gives the same result as testing customer, since
        // customer is that same value.
        String customerId = this.prmtCurrAcctCustomer.getValue() == null ? null
                : customer.getId().toString();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(
                new FilterItemInfo("status", Integer.valueOf(0),
                        CompareType.EQUALS));
        // 默认带出税收码简称为“机动车”的商品，
        if (chkIsVehicle.isSelected()) {
            filter.getFilterItems().add(
                    new FilterItemInfo("taxClassificationCode.simpleName", "机动车",
                            CompareType.EQUALS));
        }
        // 使用到的物料，要么是全公司共享的，要么是使用客户或使用公司过滤了，
        if (!StringUtils.isEmpty(companyId)) {
            FilterInfo innerFilter = new FilterInfo();
            innerFilter.getFilterItems().add(
                    new FilterItemInfo("company.id", companyId,
                            CompareType.EQUALS));
            innerFilter.getFilterItems().add(
                    new FilterItemInfo("company.id", null,
                            CompareType.IS));
            innerFilter.setMaskString("#0 or #1");
            filter.mergeFilter(innerFilter, "and");
        }
        if (!StringUtils.isEmpty(customerId)) {
            FilterInfo innerFilter = new FilterInfo();
            innerFilter.getFilterItems().add(
                    new FilterItemInfo("customer.id", customerId,
                            CompareType.EQUALS));
            innerFilter.getFilterItems().add(
                    new FilterItemInfo("customer.id", null,
                            CompareType.IS));
            innerFilter.setMaskString("#0 or #1");
            filter.mergeFilter(innerFilter, "and");
        }
        EntityViewInfo view = new EntityViewInfo();
        view.setFilter(filter);
        productF7.setEntityViewInfo(view);
    }

    /**
     * 默认树型税收分类编码F7给以过滤
     * @param taxClassificationCodeF7
     */
    private void setTaxClassificationCodeF7Filter(KDBizPromptBox taxClassificationCodeF7) {
        // Both dialogs are static, so every editor instance shares them. The vehicle dialog is
        // built once, on first need, with the first caller as its owner, and is reused after that.
        KDPromptSelector selector = defaultTreeTCCF7PromptDialog;
        // An unchecked vehicle box falls back to the default dialog, which this method never
        // assigns.
        if (chkIsVehicle.isSelected()) {
            if (filterTreeTCCF7PromptDialog == null) {
                FilterInfo filter = new FilterInfo();
                // 默认带出税收码简称为“机动车”的商品，
                filter.getFilterItems().add(new FilterItemInfo("simpleName", "机动车",
                        CompareType.EQUALS));
                filterTreeTCCF7PromptDialog = new TreeTaxClassificationCodeF7PromptDialog(
                        this, filter);
            }
            selector = filterTreeTCCF7PromptDialog;
        }
        taxClassificationCodeF7.setSelector(selector);
    }

    /**
     * Returns false without a remote call when either the blue invoice number or code is empty. It
     * also returns false when the existence check throws, after the exception has been passed to
     * the UI handler.
     */
    private boolean hasBlueInvoice() {
        String blueVoiceNum = editData.getBlueVoiceNum();
        String blueVoiceCode = editData.getBlueVoiceCode();
        boolean flag = false;

        if (StringUtils.isEmpty(blueVoiceNum) || StringUtils.isEmpty(blueVoiceCode)) {
            return flag;
        }
        
        // The blue number is matched against invoiceNo and the blue code against invoiceNumber.
        // The names cross over, so keep this pairing as written.
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(
                new FilterItemInfo("invoiceNo", blueVoiceNum, CompareType.EQUALS));
        filter.getFilterItems().add(
                new FilterItemInfo("invoiceNumber", blueVoiceCode, CompareType.EQUALS));
        try {
            flag = MakeInvoiceFactory.getRemoteInstance().exists(filter);
        } catch (EASBizException e) {
            this.handUIException(e);
        } catch (BOSException e) {
            this.handUIException(e);
        }
        return flag;
    }
    
}

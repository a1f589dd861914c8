/*
 * Builds the FullElecComInvoice list: a COLUMNS-driven table with a hidden id column, selectors
 * taken from the same keys, and a default query filter. The list reads FullElectricInvoice, the
 * same business object as the FullElecSpec list. Only the invoiceType condition in
 * getDefaultFilterForQuery keeps this list to common invoices. Unlike most of the pool lists it
 * extends CoreBillListUI. The import and voucher menu items route to the inherited actions, and
 * the remaining handlers do nothing.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import java.awt.event.ActionEvent;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.FullElectricInvoiceInfo;
import com.dornemex.eas.tm.common.invoicePool.TMInvoiceType;

/**
 * Base of the FullElecComInvoice list: the main table's columns (the pool table's fields) and the business
 * object the list reads.
 */
public abstract class AbstractFullElecComInvoiceListUI extends CoreBillListUI
{
    /** Main table columns: field key and title, in table order. */
    protected static final String[][] COLUMNS = {
        {"id", "id"},
        {"invoiceType", "发票类型"},
        {"invoiceCode", "发票代码"},
        {"invoiceNo", "发票号码"},
        {"invoiceDate", "开票日期"},
        {"totalAmount", "金额"},
        {"serialNo", "发票流水号"},
        {"expendStatus", "报销状态"},
        {"checkStatus", "验证状态"},
        {"bizBillNumber", "业务单据编码"},
        {"voucherNumber", "凭证编码"},
        {"voucherPeriod.number", "会计期间"},
        {"remark", "备注"},
        {"createTime", "创建时间"},
        {"salerName", "销售方名称"},
        {"salerTaxNo", "销售方纳税人识别号"},
        {"buyerName", "购买方名称"},
        {"buyerTaxNo", "购买方纳税人识别号"},
        {"invoiceAmount", "发票金额"},
        {"totalTaxAmount", "发票总税额"},
        {"drawer", "开票人"},
        {"invoiceStatus", "发票状态"},
        {"invalidDate", "作废日期"},
        {"type", "蓝票/红票标注"},
        {"originalInvoiceCode", "原发票代码"},
        {"originalInvoiceNo", "原发票号码"},
        {"batchNo", "批次号"},
        {"authenticateFlag", "认证标识"},
        {"bOSType", "bOSType"}
    };

    public AbstractFullElecComInvoiceListUI() throws Exception
    {
        super();
        // tblMain must already exist when jbInit runs, hence the order after super().
        jbInit();
    }

    private void jbInit() throws Exception
    {
        this.setName("FullElecComInvoiceListUI");
        for (int i = 0; i < COLUMNS.length; i++) {
            // Adds 29 columns in COLUMNS order, keyed by field.
            this.tblMain.addColumn().setKey(COLUMNS[i][0]);
        }
        IRow head = this.tblMain.addHeadRow();
        for (int i = 0; i < COLUMNS.length; i++) {
            // Cell i of the header takes the title of COLUMNS row i. For example, cell 23 gets the
            // blue/red marker title of key type.
            head.getCell(i).setValue(COLUMNS[i][1]);
        }
        // id stays as the row key for getKeyFieldName but is hidden; this needs the id row in
        // COLUMNS.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Second part equals the name set in jbInit.
        return new MetaDataPK("com.dornemex.eas.tm.common.invoicePool.client", "FullElecComInvoiceListUI");
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return FullElectricInvoiceFactory.getRemoteInstance();
    }

    /** The list shows the pool's full-electric common invoices only. */
    protected FilterInfo getDefaultFilterForQuery()
    {
        FilterInfo filter = new FilterInfo();
        // This is the only condition, and it is what separates this list from the FullElecSpec
        // list over the same object. Without it, rows of every invoice type that object holds
        // would appear.
        filter.getFilterItems().add(new FilterItemInfo("invoiceType", TMInvoiceType.INVOICETYPE_FULL_ELEC_COMMON_VALUE));
        return filter;
    }

    protected IObjectValue createNewData()
    {
        // New records use the same info class as the FullElecSpec list.
        return new FullElectricInvoiceInfo();
    }

    protected String getKeyFieldName()
    {
        return "id";
    }

    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        for (int i = 0; i < COLUMNS.length; i++) {
            // All 29 keys are selected in COLUMNS order; dotted keys such as voucherPeriod.number
            // are added as they stand.
            sic.add(new SelectorItemInfo(COLUMNS[i][0]));
        }
        return sic;
    }

    /** Menu item "import data": the data-task import of the list's invoices. */
    protected void menuItemImportData_actionPerformed(ActionEvent e) throws Exception
    {
        // The menu item and the inherited import action share one code path.
        actionImportData_actionPerformed(e);
    }

    /** Publishes the list as a report (not offered by this list). */
    public void actionPublishReport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /** Menu item "voucher (by profit centre)": the voucher action. */
    protected void menuItemPCVoucher_actionPerformed(ActionEvent e) throws Exception
    {
        // Routes the menu item to the inherited voucher action.
        actionPCVoucher_actionPerformed(e);
    }

    /** Shows the selected invoice's signature (the action's name keeps the generated spelling). */
    public void actoinViewSignature_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /** Row selection changed in the main table. */
    protected void tblMain_tableSelectChanged(com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent e) throws Exception
    {
    }
}

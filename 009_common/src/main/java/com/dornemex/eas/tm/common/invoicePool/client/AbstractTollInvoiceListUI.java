/*
 * Builds the TollInvoice list screen from one large array of key and title pairs, which also
 * includes dotted keys such as checkAbs.effectiveTaxAmt and entry.taxRate. jbInit uses the array
 * for the column keys and then for the header titles, matched by index. getSelectors uses the same
 * keys, unchanged, as the selected fields, so columns and selected fields always match one to one.
 * The constructor runs jbInit after the ListUI parent is built. The other overrides report the
 * handler class name, the remote business interface, an empty value object, the key field and the
 * metadata key.
 */
package com.dornemex.eas.tm.common.invoicePool.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.TollInvoiceInfo;

/**
 * Base of the TollInvoice list: the main table's columns (the pool table's fields) and the business
 * object the list reads.
 */
public abstract class AbstractTollInvoiceListUI extends ListUI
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
        {"checkCode", "校验码"},
        {"salerName", "卖方名称"},
        {"salerTaxNo", "卖方纳税识别号"},
        {"salerAddressPhone", "卖方地址电话"},
        {"salerAccount", "卖方银行账号"},
        {"buyerName", "购方名称"},
        {"buyerTaxNo", "购方纳税识别号"},
        {"buyerAddressPhone", "购方地址电话"},
        {"buyerAccount", "购方银行账号"},
        {"invoiceAmount", "发票金额"},
        {"totalTaxAmount", "总税额"},
        {"machineNo", "机器编号"},
        {"drawer", "开票人"},
        {"reviewer", "复核人"},
        {"payee", "收款人"},
        {"invalidDate", "作废日期"},
        {"type", "红蓝字"},
        {"originalInvoiceCode", "原发票代码"},
        {"originalInvoiceNo", "原发票号码"},
        {"selectTime", "查询推送时间"},
        {"authenticateFlag", "认证标识"},
        {"selectAuthenticateTime", "查询抵扣勾选信息返回时间"},
        {"scanAuthenticateTime", "勾选或撤选接口返回时间"},
        {"proxyMark", "是否代理"},
        {"invoiceStatus", "发票状态"},
        {"batchNo", "批次号"},
        {"bOSType", "bOSType"},
        {"checkAbs.effectiveTaxAmt", "checkAbs.effectiveTaxAmt"},
        {"deductTaxAmt", "抵扣发票金额（含税）"},
        {"transferTaxAmt", "已转出税额"},
        {"entry.detailAmount", "entry.detailAmount"},
        {"entry.taxAmount", "entry.taxAmount"},
        {"entry.taxRate", "entry.taxRate"}
    };

    public AbstractTollInvoiceListUI() throws Exception
    {
        super();
        // Must come after super(), as it fills the inherited tblMain.
        jbInit();
    }

    private void jbInit() throws Exception
    {
        this.setName("TollInvoiceListUI");
        for (int i = 0; i < COLUMNS.length; i++) {
            // The 47 entries give columns 0 to 46. A dotted key such as entry.detailAmount is
            // stored whole as the column key.
            this.tblMain.addColumn().setKey(COLUMNS[i][0]);
        }
        // Added after every column exists, so each of the 47 head cells has a column beneath it.
        IRow head = this.tblMain.addHeadRow();
        for (int i = 0; i < COLUMNS.length; i++) {
            // Title i is written to head cell i, which keeps each label over its column.
            head.getCell(i).setValue(COLUMNS[i][1]);
        }
        // Assumes an id entry in COLUMNS. The column is hidden but stays in the table.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.common.invoicePool.client", "TollInvoiceListUI");
    }

    public String getUIHandlerClassName()
    {
        // Returns only a string; nothing here checks that the named class exists.
        return "com.dornemex.eas.tm.common.invoicePool.app.TollInvoiceListUIHandler";
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        // Asks the factory on every call; no instance is kept.
        return TollInvoiceFactory.getRemoteInstance();
    }

    protected IObjectValue createNewData()
    {
        return new TollInvoiceInfo();
    }

    protected String getKeyFieldName()
    {
        // Same key as the hidden first column, so change both together.
        return "id";
    }

    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        // Builds a new collection each call with 47 items in COLUMNS order, dotted paths passed
        // through as written.
        for (int i = 0; i < COLUMNS.length; i++) {
            sic.add(new SelectorItemInfo(COLUMNS[i][0]));
        }
        return sic;
    }
}

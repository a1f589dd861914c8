/*
 * Sets up the VehicleInvoice list screen, the widest list here, from one array of key and title
 * pairs. jbInit walks the array once for the column keys and once more for the header titles,
 * which it places by index. getSelectors walks it a third time to list the selected fields, so one
 * new row in the array adds a column, a title and a field together. The constructor calls jbInit
 * after the ListUI parent is built. The other overrides name the handler class, the remote
 * business interface, an empty value object, the key field and the metadata key.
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
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.VehicleInvoiceInfo;

/**
 * Base of the VehicleInvoice list: the main table's columns (the pool table's fields) and the business
 * object the list reads.
 */
public abstract class AbstractVehicleInvoiceListUI extends ListUI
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
        {"type", "红蓝字"},
        {"originalInvoiceCode", "原发票代码"},
        {"originalInvoiceNo", "原发票号码"},
        {"machineNo", "机器编号"},
        {"buyerName", "买受人"},
        {"buyerCardno", "身份证号"},
        {"buyerTaxNo", "购方纳税识别号"},
        {"salerName", "销售单位名称"},
        {"salerTaxNo", "销售方纳税识别号"},
        {"salerAccount", "账号"},
        {"salerPhone", "卖方电话"},
        {"salerAddress", "卖方地址"},
        {"salerBankName", "卖方开户银行"},
        {"vehicleType", "车辆类型"},
        {"brandModel", "厂牌型号"},
        {"producingArea", "产地"},
        {"certificateNum", "合格证号"},
        {"importCertificate", "进口证明书号"},
        {"commodityInspectionNum", "商检单号"},
        {"engineNum", "发动机号码"},
        {"vehicleIdentificationCode", "车辆识别代号/车架号码"},
        {"taxRate", "增值税税率或征收率"},
        {"totalTaxAmount", "增值税税额"},
        {"overTaxCode", "完税凭证号码"},
        {"taxAuthorityCode", "主管税务机关代码"},
        {"taxAuthorityName", "主管税务机关名称"},
        {"invoiceMoney", "不含税价"},
        {"limitePeople", "限乘人数"},
        {"totalTon", "吨位"},
        {"proxyMark", "是否代理"},
        {"drawer", "开票人"},
        {"invoiceStatus", "发票状态"},
        {"selectTime", "查询推送时间"},
        {"authenticateFlag", "认证标识"},
        {"selectAuthenticateTime", "查询抵扣勾选信息返回时间"},
        {"scanAuthenticateTime", "勾选或撤选接口返回时间"},
        {"checkCode", "校验码"},
        {"invalidDate", "作废日期"},
        {"batchNo", "批次号"},
        {"bOSType", "bOSType"},
        {"transferTaxAmt", "已转出税额"},
        {"checkAbs.effectiveTaxAmt", "checkAbs.effectiveTaxAmt"},
        {"deductTaxAmt", "抵扣发票金额（含税）"}
    };

    public AbstractVehicleInvoiceListUI() throws Exception
    {
        super();
        // Must follow super(), since it fills the inherited tblMain.
        jbInit();
    }

    private void jbInit() throws Exception
    {
        this.setName("VehicleInvoiceListUI");
        for (int i = 0; i < COLUMNS.length; i++) {
            // The 57 entries give columns 0 to 56 in array order. checkAbs.effectiveTaxAmt is used
            // as a key exactly as written.
            this.tblMain.addColumn().setKey(COLUMNS[i][0]);
        }
        // Added only after all 57 columns exist, so it has a cell for each.
        IRow head = this.tblMain.addHeadRow();
        for (int i = 0; i < COLUMNS.length; i++) {
            // Title i goes into head cell i; removing an entry shifts every later column and title
            // together.
            head.getCell(i).setValue(COLUMNS[i][1]);
        }
        // Assumes an id entry in COLUMNS. The column is hidden, not removed, so its value stays in
        // each row.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The name part is the same string jbInit passes to setName.
        return new MetaDataPK("com.dornemex.eas.tm.common.invoicePool.client", "VehicleInvoiceListUI");
    }

    public String getUIHandlerClassName()
    {
        // A plain string that nothing here loads, so renaming or moving the handler class is not
        // caught at compile time.
        return "com.dornemex.eas.tm.common.invoicePool.app.VehicleInvoiceListUIHandler";
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        // Asks the factory on each call; no instance is cached.
        return VehicleInvoiceFactory.getRemoteInstance();
    }

    protected IObjectValue createNewData()
    {
        // Returns a new, empty VehicleInvoiceInfo every time.
        return new VehicleInvoiceInfo();
    }

    protected String getKeyFieldName()
    {
        // Same key as the hidden first column, so change both together.
        return "id";
    }

    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        for (int i = 0; i < COLUMNS.length; i++) {
            // Builds a new collection per call: 57 items in COLUMNS order, so every column, hidden
            // or shown, is also a selected field.
            sic.add(new SelectorItemInfo(COLUMNS[i][0]));
        }
        return sic;
    }
}

/*
 * Builds the MachineInvoice list from the COLUMNS table: the fourteen shared pool fields plus
 * check code, buyer and seller details, drawer, reviewer, payee, import/export numbers and two
 * invoicing-time fields. jbInit adds one keyed column per row, titles the header row by index and
 * hides id. getSelectors fetches the same keys. MachineInvoiceFactory and MachineInvoiceInfo bind
 * loading and new rows, and a handler class is named by text.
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
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.MachineInvoiceInfo;

/**
 * Base of the MachineInvoice list: the main table's columns (the pool table's fields) and the business
 * object the list reads.
 */
public abstract class AbstractMachineInvoiceListUI extends ListUI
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
        {"buyerName", "购买方名称"},
        {"buyerTaxNo", "购方纳税人识别号"},
        {"salerName", "销方名称"},
        {"salerTaxNo", "销方纳税人识别号"},
        {"fpCreateTime", "开票时间"},
        {"drawer", "开票人"},
        {"reviewer", "复核人"},
        {"payee", "收款人"},
        {"entrance", "进口发票进口编号"},
        {"exit", "进口发票出口编号"},
        {"fptime", "开票时间"},
        {"bOSType", "bOSType"}
    };

    public AbstractMachineInvoiceListUI() throws Exception
    {
        super();
        // Runs after super() because jbInit writes to tblMain.
        jbInit();
    }

    private void jbInit() throws Exception
    {
        this.setName("MachineInvoiceListUI");
        for (int i = 0; i < COLUMNS.length; i++) {
            // Adds 27 columns keyed by field, in COLUMNS order.
            this.tblMain.addColumn().setKey(COLUMNS[i][0]);
        }
        IRow head = this.tblMain.addHeadRow();
        for (int i = 0; i < COLUMNS.length; i++) {
            // Titles by index. fpCreateTime and fptime carry the same title, so the header text
            // alone does not tell them apart; their keys do.
            head.getCell(i).setValue(COLUMNS[i][1]);
        }
        // Hidden id column, kept as row key; needs the id row in COLUMNS.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.common.invoicePool.client", "MachineInvoiceListUI");
    }

    public String getUIHandlerClassName()
    {
        // Handler named as text only; keep it in step if that class moves.
        return "com.dornemex.eas.tm.common.invoicePool.app.MachineInvoiceListUIHandler";
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return MachineInvoiceFactory.getRemoteInstance();
    }

    protected IObjectValue createNewData()
    {
        return new MachineInvoiceInfo();
    }

    protected String getKeyFieldName()
    {
        return "id";
    }

    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        for (int i = 0; i < COLUMNS.length; i++) {
            // All 27 keys, both time fields included, become selectors in table order.
            sic.add(new SelectorItemInfo(COLUMNS[i][0]));
        }
        return sic;
    }
}

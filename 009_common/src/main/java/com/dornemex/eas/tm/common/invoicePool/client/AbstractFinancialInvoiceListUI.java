/*
 * Builds the FinancialInvoice list from the COLUMNS table: fourteen pool fields shared with the
 * other invoice lists, plus the invoicing-party, payer, handler and related-invoice fields. jbInit
 * adds one keyed column per row and titles a header row by the same index. getSelectors fetches
 * exactly those keys. FinancialInvoiceFactory serves loading and FinancialInvoiceInfo serves new
 * rows. Table, header and query stay in step only because all three read COLUMNS.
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
import com.dornemex.eas.tm.common.invoicePool.FinancialInvoiceFactory;
import com.dornemex.eas.tm.common.invoicePool.FinancialInvoiceInfo;

/**
 * Base of the FinancialInvoice list: the main table's columns (the pool table's fields) and the business
 * object the list reads.
 */
public abstract class AbstractFinancialInvoiceListUI extends ListUI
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
        {"invoicingPartyCode", "开票方编码"},
        {"invoicingPartyName", "开票方名称"},
        {"payerPartyCode", "交款方编码"},
        {"bizCode", "业务编码"},
        {"handlingPerson", "经办人工号"},
        {"checker", "对账人工号"},
        {"relatedInvoiceCode", "关联发票代码"},
        {"relatedInvoiceNo", "关联发票号码"},
        {"payerPartyName", "payerPartyName"},
        {"bOSType", "bOSType"}
    };

    public AbstractFinancialInvoiceListUI() throws Exception
    {
        super();
        // Runs after super() so that tblMain is already in place.
        jbInit();
    }

    private void jbInit() throws Exception
    {
        this.setName("FinancialInvoiceListUI");
        for (int i = 0; i < COLUMNS.length; i++) {
            // Adds 24 columns, one per COLUMNS row, keyed by field name.
            this.tblMain.addColumn().setKey(COLUMNS[i][0]);
        }
        IRow head = this.tblMain.addHeadRow();
        for (int i = 0; i < COLUMNS.length; i++) {
            // Title by index. Rows whose title repeats the key, such as payerPartyName and
            // bOSType, show the key text as header.
            head.getCell(i).setValue(COLUMNS[i][1]);
        }
        // Hidden but kept, since getKeyFieldName uses id to identify rows; needs the id row in
        // COLUMNS.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Second part equals the name set in jbInit.
        return new MetaDataPK("com.dornemex.eas.tm.common.invoicePool.client", "FinancialInvoiceListUI");
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return FinancialInvoiceFactory.getRemoteInstance();
    }

    protected IObjectValue createNewData()
    {
        return new FinancialInvoiceInfo();
    }

    protected String getKeyFieldName()
    {
        return "id";
    }

    public SelectorItemCollection getSelectors()
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        for (int i = 0; i < COLUMNS.length; i++) {
            // Each key, dotted voucherPeriod.number included, becomes one selector in table order.
            sic.add(new SelectorItemInfo(COLUMNS[i][0]));
        }
        return sic;
    }
}

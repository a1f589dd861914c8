/*
 * Multi-select list for fully electronic invoices, built on MultiSelectListUI. On load it hides
 * two buttons and relabels the whole-select and whole-remove buttons as add and remove, and the
 * invoice type tab defaults to INVOICE_FULL_SPECOM. Two filter hooks AND extra conditions into the
 * caller's EntityViewInfo. The first limits invoiceStatus to a fixed set of codes, and the second
 * keeps a single row per bill.
 */
package com.dornemex.eas.tm.im.client.comp;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.common.invoicePool.InvoiceTypeTabEnum;
import com.dornemex.eas.util.client.EASResource;

import java.util.HashSet;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * 全电发票的多选列表界面
 */
public class FullElecInvoiceMultiSelectListUI extends MultiSelectListUI
{
    private static final Logger logger = CoreUIObject.getLogger(FullElecInvoiceMultiSelectListUI.class);


    public FullElecInvoiceMultiSelectListUI() throws Exception {
        super();

    }

    @Override
    public void onLoad() throws Exception {
        super.onLoad();
        
        this.kDButton1.setVisible(false);
        this.kDButton2.setVisible(false);
        // The new labels come from the IMCommonResource bundle, so changing the wording means
        // editing that bundle rather than this class.
        btnWholeSelected.setText(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "ACTION_ADD"));
        btnWholeRemove.setText(EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource", "ACTION_REMOVE"));
    }

    @Override
    protected void initComponetDefaultValue() {
        super.initComponetDefaultValue();
        
        this.cbInvoiceTypeTab.setSelectedItem(InvoiceTypeTabEnum.INVOICE_FULL_SPECOM);

    }

    @Override
    public String getBillName(){
        return EASResource.getString("com.dornemex.eas.tm.im.IMCommonResource","INCOMEINVOICE_BILLNAME");
    }

    @Override
    protected EntityViewInfo mergeDefaultFilter(EntityViewInfo curFilter) {
        FilterInfo filter = new FilterInfo();
        Set<String> invoiceStatus = new HashSet<String>();
        invoiceStatus.add("0");
        invoiceStatus.add("3");
        invoiceStatus.add("6");
        invoiceStatus.add("7");
        invoiceStatus.add("8");
        // INCLUDE keeps rows whose invoiceStatus is any of 0, 3, 6, 7 or 8; the order of the set
        // has no effect.
        filter.getFilterItems().add(new FilterItemInfo("invoiceStatus", invoiceStatus, CompareType.INCLUDE));

        try
        {
            curFilter.getFilter().mergeFilter(filter, "and");

        }
        catch (BOSException e)
        {
            // A merge failure is only logged. The method still returns curFilter, and the caller
            // sees no exception.
            logger.error(e.getMessage(),e);
        }
        return curFilter;
    }

    /**
     * 只取无分录或分录序号为1的行
     */
    @Override
    protected EntityViewInfo mergeFirstFilter(EntityViewInfo curFilter) {
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("entry.seq", null, CompareType.IS));
        filter.getFilterItems().add(new FilterItemInfo("entry.seq", new Integer(1), CompareType.EQUALS));
        // The mask refers to the items above by index: #0 is the null check and #1 is seq equals
        // 1. For example, a bill with entries 1, 2 and 3 yields only its seq 1 row, and a bill
        // with no entries, whose seq is null, is still kept.
        filter.setMaskString("(#0 OR #1)");

        try
        {
            curFilter.getFilter().mergeFilter(filter, "and");
        }
        catch (BOSException e)
        {
            logger.error(e.getMessage(),e);
        }
        return curFilter;
    }

    @Override
    protected String getSrcBosType() {
        return "AF83503C";
    }

    @Override
    protected String extendedPropertyCover() {
        // Returns FullElecInvoiceListUI's full class name as a string, so it must follow that
        // class if its package or name changes.
        return "com.dornemex.eas.tm.im.client.FullElecInvoiceListUI";
    }
}

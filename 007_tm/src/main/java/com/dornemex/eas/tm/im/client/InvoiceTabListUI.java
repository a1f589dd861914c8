/*
 * Gives the invoice tab lists their shared behaviour. Invoice actions go to the income invoice
 * facade with the chosen ids, and the facade's reply map decides which message is shown and
 * whether the caller goes on. The toolbar handlers open their dialogs through one factory, with
 * the selected ids and the invoice type in the context, and most reload the list afterwards.
 * Foot-row totals are summed straight from the table's cells. The container reference is set from
 * outside and stays null until then.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.tm.im.IncomeInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.param.ActionParam;
import com.dornemex.eas.tm.im.param.ActionResult;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Base of the invoice lists shown as tabs of the income invoice container (income invoices, fully
 * electronic invoices): the container, the invoice actions run through the income invoice facade,
 * the dialogs shared by the lists, and the sums of the foot row.
 */
public abstract class InvoiceTabListUI extends CoreBillListUI
{
    /**
     * Factory that every dialog of these lists is created through, by class name.
     */
    private static final String DIALOG_FACTORY = "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory";

    /** Helper for the list actions shared by the invoice lists (vouchers, ...), made by the subclass. */
    protected com.dornemex.eas.tm.im.common.uihelper.ListUIHelper uiHelper;

    /**
     * Set by the container through setContainerUI; null until that call.
     */
    private IncomeInvoiceContainerUI containerUI;

    public InvoiceTabListUI() throws Exception
    {
        super();
    }

    public IncomeInvoiceContainerUI getContainerUI()
    {
        return containerUI;
    }

    public void setContainerUI(IncomeInvoiceContainerUI containerUI)
    {
        this.containerUI = containerUI;
    }

    /**
     * Runs the invoice action on the given ids (the selected rows when null) and shows the error
     * message of the result. False when the action reported an error.
     */
    public boolean dispatchAction(String actionName, ActionParam params, List ids, Object helper)
            throws com.dornemex.bos.BOSException, com.dornemex.eas.common.EASBizException
    {
        // A null ids list means the current selection. Copying into a HashSet drops duplicates, so
        // an id listed twice is sent once.
        params.setIds(new HashSet(ids == null ? getSelectedIdValues() : ids));
        ActionResult result = IncomeInvoiceFacadeFactory.getRemoteInstance().doOperation(params);
        // A null result is read as an empty map, so nothing is shown and the method returns true.
        Map ret = result == null ? new HashMap() : result.getRetMap();
        Object error = ret.get("errorMsg");
        // An error ends the method with false, so no summary is shown alongside it; for action
        // name Claim and error text X, the box reads "Claim: X".
        if (!IMUtils.isEmpty(error)) {
            MsgBox.showInfo(this, actionName + ": " + error);
            return false;
        }
        // A summary is shown only for an error-free result and does not change the return value.
        if (!IMUtils.isEmpty(ret.get("summaryMsg"))) {
            MsgBox.showInfo(this, actionName + ": " + ret.get("summaryMsg"));
        }
        return true;
    }

    /** Query of the invoices offered for download; none at this level. */
    protected com.dornemex.bos.metadata.IMetaDataPK getDownloadQueryMetaDataPK()
    {
        return null;
    }

    /** Type code of the invoices the list shows, passed to the action dialogs. */
    protected String getInvoiceBosType()
    {
        // Null at this level; openDialog puts whatever this returns into the dialog context under
        // invoiceBosType.
        return null;
    }

    private IUIWindow openDialog(String uiClass, boolean withSelection) throws Exception
    {
        UIContext uiContext = new UIContext(this);
        if (withSelection) {
            // The selection is checked before the context is filled, so the dialog gets the rows
            // that were selected when it opened.
            checkSelected();
            uiContext.put("ids", new ArrayList(getSelectedIdValues()));
            uiContext.put("invoiceBosType", getInvoiceBosType());
        }
        // Created in edit state with no extra parameters, so the ids and invoice type reach the
        // dialog only through the context.
        IUIWindow window = UIFactory.createUIFactory(DIALOG_FACTORY).create(uiClass, uiContext, null, OprtState.EDIT);
        window.show();
        // The list is reloaded once show returns, so changes made through the dialog appear in the
        // rows.
        refreshList();
        return window;
    }

    protected void downloadInvoice(ActionEvent e) throws Exception
    {
        // The runtime class name picks the dialog: a subclass whose name contains FullElec gets
        // the fully electronic download and any other gets the income invoice download. No
        // selection is needed.
        String ui = getClass().getName().indexOf("FullElec") >= 0 ? DownLoadFullElecInvoiceUI.class.getName()
                : DownLoadIncomeInvoiceUI.class.getName();
        openDialog(ui, false);
    }

    protected void claimInvoice(ActionEvent e) throws Exception
    {
        openDialog(ClaimInvoiceUI.class.getName(), true);
    }

    protected void useing(ActionEvent e) throws Exception
    {
        openDialog(SetInComeInvoiceUseingUI.class.getName(), true);
    }

    protected void setSupplier(ActionEvent e) throws Exception
    {
        openDialog(SetIncomeInvoiceSupplierUI.class.getName(), true);
    }

    protected void setProject(ActionEvent e) throws Exception
    {
        openDialog(SetIncomeInvoiceProjectUI.class.getName(), true);
    }

    protected void deduct(ActionEvent e) throws Exception
    {
        openDialog(SetIncomeInvoiceDeductUI.class.getName(), true);
    }

    /** Opens a new carry-over bill for the selected invoices. */
    protected void taxTransfer(ActionEvent e) throws Exception
    {
        // Unlike the other dialogs, this one opens in add-new state, and the list is not reloaded
        // afterwards.
        checkSelected();
        UIContext uiContext = new UIContext(this);
        uiContext.put("ids", new ArrayList(getSelectedIdValues()));
        UIFactory.createUIFactory(DIALOG_FACTORY).create(TaxTransferEditUI.class.getName(), uiContext, null, OprtState.ADDNEW).show();
    }

    /** Sums the given columns over the rows of the list, for the foot row. */
    protected Map<String, BigDecimal> getSumMap4FootRow(List<String> fieldSumList) throws Exception
    {
        Map<String, BigDecimal> sums = new HashMap<String, BigDecimal>();
        // Each field is summed on its own. An empty field list gives an empty map, and a table
        // with no rows gives zero for every field.
        for (String field : fieldSumList) {
            BigDecimal sum = BigDecimal.ZERO;
            for (int i = 0; i < tblMain.getRowCount(); i++) {
                IRow row = tblMain.getRow(i);
                // Rows without the column, or with a null value, are skipped: values 10.50, null
                // and 2.25 give 12.75.
                if (row.getCell(field) != null && row.getCell(field).getValue() != null) {
                    sum = sum.add(IMUtils.getDecimalValue(row.getCell(field).getValue()));
                }
            }
            sums.put(field, sum);
        }
        return sums;
    }

    /** The list's table (re-declared here so the invoice dialogs of this package can read it). */
    protected com.dornemex.bos.ctrl.kdf.table.KDTable getDetailTable()
    {
        return super.getDetailTable();
    }
}

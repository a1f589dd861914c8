/*
 * Shows the volumes of each tax card in a table so the user can pick one common or coil volume per
 * card, and rejects a pick whose remaining count cannot cover the invoices queued for that card.
 * onLoad reads the settings, tax cards, invoice lists and error messages from the UI context,
 * builds one locked row per eligible volume and shows the errors as a tip. It then attaches the
 * checkbox listener, which records a checked volume on its TaxCardInfo. Confirm validates the
 * selection and closes the window only when validation returns an empty message; isConfirm reports
 * the result.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.im.common.comm.msg.result.TaxCardInfo;
import com.dornemex.eas.tm.im.common.comm.msg.result.TaxCardVolumnInfo;
import com.dornemex.eas.tm.im.inv.OutputInvoiceType;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;

public class SelectVolumnInvoiceUI extends AbstractSelectVolumnInvoiceUI
{
    private static final Logger logger = CoreUIObject.getLogger(SelectVolumnInvoiceUI.class);
    private static final String TB_SELECTED = "selected";
    private static final String TB_INVOICETYPE = "invoiceType";
    private static final String TB_JSPH = "jsph";
    private static final String TB_JSPJH = "jspjh";
    private static final String TB_INVOICE_CODE = "invoice_code";
    private static final String TB_INVOICE_NUM = "invoice_num";
    private static final String TB_NEXT_INVOICE_NUM = "next_invoice_num";
    private static final String TB_VOL_NO = "vol_no";
    private static final String TB_REMAINDER = "remainder";

    /**
     * Every column except the selected checkbox; setRowLock locks these in each row, so the
     * checkbox is the only editable cell.
     */
    private String [] lockColumns = new String []{TB_JSPH, TB_JSPJH, TB_INVOICETYPE, TB_INVOICE_CODE, TB_INVOICE_NUM, TB_NEXT_INVOICE_NUM, TB_VOL_NO, TB_REMAINDER};

    List<String> settingIds = new ArrayList<String>();
    private Map<String, TaxCardInfo> setting2TaxCardMap = new HashMap<String, TaxCardInfo>();
    /**
     * Invoice list per setting id; only its size is used, to total the invoices each tax card must
     * issue.
     */
    private Map<String, List<Map> > setting2InvoiceMap = new HashMap<String, List<Map> >();
    /**
     * Keyed by TaxCardInfo unique key; holds the summed invoice count for all settings sharing
     * that card, filled in loadVolumnData and read in checkRequireFields.
     */
    private Map<String, Integer> taxCard2Invoice = new HashMap<String, Integer>();
    /**
     * Becomes true only when a confirm passes validation; every failed check resets it to false.
     */
    private boolean isConfirm = false;

    private KDTEditAdapter volumnTableEditListener = null;
    private String selectedSettingId;

    private List errorMsg = new ArrayList();
    public SelectVolumnInvoiceUI() throws Exception
    {
        super();
    }

    @Override
    public void onLoad() throws Exception {
    	volumnTable.checkParsed();
    	super.onLoad();
    	afterLoad();
    }
    /**
     * Context must be read first because loadData reads the maps it fills. The listener is
     * attached last, so the handler only runs once the rows and their user objects exist.
     */
    protected void afterLoad() throws Exception
    {
        initContext();
        initControl();
        loadData();
        initEventLisenter();
    }

    /**
     * These casts replace the field defaults with the caller's objects, so selections written to
     * TaxCardInfo here are visible to whoever supplied the map.
     */
    protected void initContext() throws Exception
    {
        Map uiContext = this.getUIContext();
        settingIds = (List<String>)uiContext.get("settingIds");
        setting2TaxCardMap = (Map<String, TaxCardInfo>)uiContext.get("setting2TaxCardMap");
        errorMsg = (List)uiContext.get("errorMsg");
        setting2InvoiceMap = (Map<String, List<Map>> )uiContext.get("setting2InvoiceMap");
    }

    protected void initControl() throws Exception
    {
        volumnTable.getSelectManager().setSelectMode(2);
        // Removing these actions keeps keyboard paste and delete from changing table cells.
        volumnTable.getActionMap().remove("Paste");
        volumnTable.getActionMap().remove("Delete");
        setMergeColumn();
    }

    /**
     * Turns on grouping and makes each key from getMergeColumnKeys groupable and mergeable, so
     * equal invoice-type values can merge. A key with no matching column is only logged.
     */
    private void setMergeColumn(){
        String[] mergeColumnKeys = getMergeColumnKeys();
        if(mergeColumnKeys != null && mergeColumnKeys.length > 0){
        	volumnTable.checkParsed();
        	volumnTable.getGroupManager().setGroup(true);
        	IColumn col = null;
            for (int i = 0; i < mergeColumnKeys.length; i++){
            	col = volumnTable.getColumn(mergeColumnKeys[i]);
                if(col != null){
                	col.setGroup(true);
                	col.setMergeable(true);
                }else{
                    logger.info("mergeColumn no found:"+mergeColumnKeys[i]);
                }
            }
        }
    }
    
    /**
     * Overridable hook; here only the invoice type column is merged.
     */
    public String[] getMergeColumnKeys()
    {
        return new String[]{TB_INVOICETYPE};
    }
    
    protected void initEventLisenter()
    {
        // The adapter is created once and kept in a field, and the same instance is then
        // registered with the table.
        if (volumnTableEditListener == null)
        {
            volumnTableEditListener = new KDTEditAdapter() {
                public void editValueChanged(KDTEditEvent e)
                {
                    volumnTable_editValueChanged(e);
                }
            };
        }
        volumnTable.addKDTEditListener(volumnTableEditListener);
    }

    /**
     * Reacts only to edits of the selected column and keeps exactly one checked volume per tax
     * card.
     */
    protected void volumnTable_editValueChanged(KDTEditEvent e){
        IRow curRow = volumnTable.getRow(e.getRowIndex());
        int colIndex = e.getColIndex();
        int rowIndex = e.getRowIndex();
        String fieldName = volumnTable.getColumnKey(colIndex);
        if (TB_SELECTED.equals(fieldName))
        {
            Object value = curRow.getCell(TB_SELECTED).getValue();
            if (Boolean.TRUE.equals(value))
            {
            	// checking: keep this volume selected and deselect the other volumes of the same tax card
            	curRow.getCell(TB_SELECTED).setValue(Boolean.TRUE);
                // Assumes every row carries a TaxCardVolumnInfo user object, as set in
                // loadVolumnData; the parent then remembers this volume as its selection.
                TaxCardVolumnInfo selectTaxCardVolumnInfo = (TaxCardVolumnInfo)curRow.getUserObject();
                TaxCardInfo parent = selectTaxCardVolumnInfo.getParent();
                parent.setSelectedTaxCardVolumnInfo(selectTaxCardVolumnInfo);
                TaxCardVolumnInfo taxCardVolumnInfo = null;
                IRow row = null;
                for (int i = 0; i < volumnTable.getRowCount(); i++)
                {
                    row = volumnTable.getRow(i);
                    taxCardVolumnInfo = (TaxCardVolumnInfo)row.getUserObject();
                    // Rows of other tax cards are untouched. For example, if card A owns rows 0, 1
                    // and 2, checking row 1 clears rows 0 and 2 only.
                    if(i != rowIndex && taxCardVolumnInfo.getParent().equals(parent))
                    {
                        row.getCell(TB_SELECTED).setValue(Boolean.FALSE);
                    }
                }
            }
            else
            {
            	// Unchecking is reverted by setting the value back to true. A checked volume can
            	// only be replaced by checking another volume of the same card, never cleared
            	// directly.
            	curRow.getCell(TB_SELECTED).setValue(Boolean.FALSE);
            	curRow.getCell(TB_SELECTED).setValue(Boolean.TRUE);
            }
        }
    }

    protected void loadData() throws Exception
    {
        loadVolumnData();
        loadTipMessage();
    }

    /**
     * Builds the rows once per distinct tax card, even when several settings share that card,
     * while totalling invoice counts across all settings.
     */
    protected void loadVolumnData() throws Exception
    {
        volumnTable.removeRows();
        TaxCardInfo taxCardInfo = null;
        String settingID = null;
        Map uniqueMap = new HashMap();
        String uniqueKey = null;
        for (Iterator<String> it = setting2TaxCardMap.keySet().iterator(); it.hasNext(); ) {
            settingID = it.next();
            taxCardInfo = setting2TaxCardMap.get(settingID);
            List invoiceList = setting2InvoiceMap.get(settingID);
            // The invoice counts of all settings on the same tax card (unique key) are added: for
            // settings with 3 and 5 invoices on one card, the count is 8.
            if(taxCard2Invoice.get(taxCardInfo.getUniqueKey()) == null){
                taxCard2Invoice.put(taxCardInfo.getUniqueKey(), invoiceList.size());
            }else{
                taxCard2Invoice.put(taxCardInfo.getUniqueKey(), taxCard2Invoice.get(taxCardInfo.getUniqueKey()) + invoiceList.size());
            }
            uniqueKey = taxCardInfo.getUniqueKey();
            // Only the first setting met for a card, in key iteration order of setting2TaxCardMap,
            // adds that card's rows.
            if(!uniqueMap.containsKey(uniqueKey))
            {
                uniqueMap.put(uniqueKey, uniqueKey);
                TaxCardVolumnInfo selectTaxCardVolumnInfo = taxCardInfo.getSelectedTaxCardVolumnInfo();
                List volumns = taxCardInfo.getVolumns();
                TaxCardVolumnInfo taxCardVolumnInfo = null;
                int size = volumns.size();
                for (int i = 0; i < size; i++) {
                    taxCardVolumnInfo = (TaxCardVolumnInfo) volumns.get(i);
                    // Volumes of any other invoice type get no row and cannot be chosen.
                    if (OutputInvoiceType.OUTPUT_COMMON.equals(taxCardVolumnInfo.getInvoiceType())
                        || OutputInvoiceType.OUTPUT_COIL.equals(taxCardVolumnInfo.getInvoiceType())) {
                        IRow row = volumnTable.addRow();
                        // Pre-checks the volume already stored on the card, so reopening the
                        // dialog shows the earlier choice.
                        if(selectTaxCardVolumnInfo != null && selectTaxCardVolumnInfo.equals(taxCardVolumnInfo)){
                            row.getCell(TB_SELECTED).setValue(Boolean.TRUE);
                        }else{
                            row.getCell(TB_SELECTED).setValue(Boolean.FALSE);
                        }
                        row.getCell(TB_INVOICETYPE).setValue(taxCardVolumnInfo.getInvoiceType().getAlias());
                        row.getCell(TB_JSPH).setValue(taxCardVolumnInfo.getJsph());
                        row.getCell(TB_JSPJH).setValue(taxCardVolumnInfo.getJspjh());
                        row.getCell(TB_INVOICE_CODE).setValue(taxCardVolumnInfo.getInvoice_code());
                        row.getCell(TB_INVOICE_NUM).setValue(taxCardVolumnInfo.getInvoice_num());
                        row.getCell(TB_NEXT_INVOICE_NUM).setValue(taxCardVolumnInfo.getNext_invoice_num());
                        row.getCell(TB_VOL_NO).setValue(taxCardVolumnInfo.getVol_no());
                        row.getCell(TB_REMAINDER).setValue(taxCardVolumnInfo.getRemainder());
                        // The user object links the row back to its volume; both the edit handler
                        // and checkRequireFields read it.
                        row.setUserObject(taxCardVolumnInfo);
                        setRowLock(row, lockColumns);
                    }
                }
            }else{
                // A later setting sharing an already listed card is marked as not needing its own
                // volume, since the card's rows are already shown.
                taxCardInfo.setNeedSetVolumn(false);
            }
        }
    }

    protected void setRowLock(IRow row, String [] lockColumns)
    {
        for(int i = 0; i < lockColumns.length; i++)
        {
            row.getCell(lockColumns[i]).getStyleAttributes().setLocked(true);
        }
    }

    /**
     * The error list from the context is turned into a single text by IMUtils.buildErrorMsg and
     * shown in the tip label.
     */
    protected void loadTipMessage() throws BOSException
    {
        String msg = IMUtils.buildErrorMsg(errorMsg);
        tipMessage.setText(msg);
    }

    /**
     * Returns an empty string when the selection is valid; otherwise returns the message and
     * clears isConfirm.
     */
    protected String checkRequireFields() throws Exception
    {
        String errorMsg = "";
        int rowCount = volumnTable.getRowCount();
        // With no rows the loop below does nothing, so this message is what gets returned.
        if(rowCount == 0)
        {
            isConfirm = false;
            errorMsg = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "EMPTYROW");
        }
        for (int i = 0; i < rowCount; i++)
        {
            IRow row = volumnTable.getRow(i);
            Object value = row.getCell(TB_SELECTED).getValue();
            if(value != null && Boolean.TRUE.equals(value)){
                TaxCardVolumnInfo volInfo = (TaxCardVolumnInfo) row.getUserObject();
                TaxCardInfo parent = volInfo.getParent();
                // Compares the checked volume's remainder with the card's total queued invoices.
                // For example, a remainder of 5 against 8 invoices fails, and the message reports
                // invoice number, last invoice number, 5 and 8. The first failing row ends the
                // check.
                if(volInfo.getRemainder() < taxCard2Invoice.get(parent.getUniqueKey())){
                    errorMsg = EASResource.getString("com.dornemex.eas.tm.im.IMResource", "LeftInvoiceNumDoNotMake",
                                                                          new Object[] {volInfo.getInvoice_num(),
                                                                          volInfo.getLast_invoice_num(),
                                                                          volInfo.getRemainder(),
                                                                          taxCard2Invoice.get(parent.getUniqueKey())
                    });
                    isConfirm = false;
                    return errorMsg;
                }
            }
        }
        return errorMsg;
    }

    /**
     * isConfirm is set before validation and stays true only if checkRequireFields returns an
     * empty message and the window closes.
     */
    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception
    {
        isConfirm = true;
        String errorMsg = checkRequireFields();
        if(StringUtils.isEmpty(errorMsg))
            actionExitCurrent_actionPerformed(e);
        else
            MsgBox.showWarning(this, errorMsg);
    }

    public boolean isConfirm(){
        return isConfirm;
    }

    /**
     * Closes without touching isConfirm, which is false here because any failed confirm has
     * already reset it.
     */
    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        actionExitCurrent_actionPerformed(e);
    }


}

/*
 * Builds the settlement bill list screen and runs batch audit and anti-audit on its selected rows.
 * The constructor names the default object, then jbInit lays out the main table and hooks
 * selection events, then initUIP runs. COLUMN_KEYS is the single source for the table columns,
 * their header texts and the selectors, so adding a key changes all three together. The hidden id
 * column feeds getSelectedIdList, and the audit actions pass its comma-joined ids to the facade
 * and then reload the list.
 */
package com.dornemex.eas.sscbusiness.contract.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.sscbusiness.contract.SettlementBillFacadeFactory;
import com.dornemex.eas.sscbusiness.contract.SettlementBillFactory;
import com.dornemex.eas.sscbusiness.contract.SettlementBillInfo;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

/**
 * Base list of settlement bills: the main table's columns, the edit form it opens, and the
 * batch audit / anti-audit of the selected bills through ISettlementBillFacade.
 */
public abstract class AbstractSettlementBillListUI extends CoreBillListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractSettlementBillListUI.class);
    /** Main table columns: the query's field keys, in table order. */
    protected static final String[] COLUMN_KEYS = {"id", "number", "bizDate", "contractNumber", "state",
        "taxCheckedAmount", "description"};

    public AbstractSettlementBillListUI() throws Exception
    {
        super();
        // The object name is set first, so it is already in place when jbInit and initUIP run.
        this.defaultObjectName = "mainQuery";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must exist before the title and header texts below are looked up in it; header
        // keys take the form tblMain.<key>, for example tblMain.contractNumber.
        this.resHelper = new ResourceBundleHelper(AbstractSettlementBillListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Columns are added in COLUMN_KEYS order, so head cell i in the next loop labels column i;
        // both loops must run over the same array.
        for (int i = 0; i < COLUMN_KEYS.length; i++) {
            this.tblMain.addColumn().setKey(COLUMN_KEYS[i]);
        }
        IRow head = this.tblMain.addHeadRow();
        for (int i = 0; i < COLUMN_KEYS.length; i++) {
            head.getCell(i).setValue(resHelper.getString("tblMain." + COLUMN_KEYS[i]));
        }
        // The id column is hidden rather than left out: getSelectedIdList reads it by key, and
        // getKeyFieldName names it as the key field.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        this.tblMain.addKDTSelectListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTSelectListener() {
            public void tableSelectChanged(com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent e)
            {
                // Exceptions from the selection hook go to handUIException instead of escaping the
                // table's listener.
                try {
                    tblMain_tableSelectChanged(e);
                } catch (Exception ex) {
                    handUIException(ex);
                }
            }
        });
    }

    /** Runs when the selection in the main table changes. */
    protected void tblMain_tableSelectChanged(com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent e) throws Exception
    {
    }

    public MetaDataPK getMainQueryPK()
    {
        return new MetaDataPK("com.dornemex.eas.sscbusiness.contract.app.SettlementBillQuery");
    }

    protected void initUIP()
    {
        super.initUIP();
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.sscbusiness.contract.client", "SettlementBillListUI");
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.sscbusiness.contract.app.SettlementBillListUIHandler";
    }

    protected ICoreBase getBizInterface() throws Exception
    {
        return SettlementBillFactory.getRemoteInstance();
    }

    protected String getEditUIName()
    {
        return com.dornemex.eas.sscbusiness.contract.client.SettlementBillEditUI.class.getName();
    }

    protected IObjectValue createNewData()
    {
        return new SettlementBillInfo();
    }

    protected String getKeyFieldName()
    {
        return "id";
    }

    public SelectorItemCollection getSelectors()
    {
        // Selectors mirror COLUMN_KEYS one for one, so the loaded fields match the table columns.
        SelectorItemCollection sic = new SelectorItemCollection();
        for (int i = 0; i < COLUMN_KEYS.length; i++) {
            sic.add(new SelectorItemInfo(COLUMN_KEYS[i]));
        }
        return sic;
    }

    /**
     * Ids of the selected rows, comma-separated, as the facade's batch methods take them.
     */
    protected String getSelectedIdList()
    {
        StringBuffer ids = new StringBuffer();
        int[] rows = tblMain.getSelectedRows();
        for (int i = 0; i < rows.length; i++) {
            Object id = tblMain.getRow(rows[i]).getCell("id").getValue();
            // Rows with an empty id cell are skipped, and a comma goes before every id except the
            // first. Selected ids a, null and b give "a,b", and no selection gives an empty
            // string.
            if (id != null) {
                ids.append(ids.length() == 0 ? "" : ",").append(id.toString());
            }
        }
        return ids.toString();
    }

    public void actionAudit_actionPerformed(ActionEvent e) throws Exception
    {
        String ids = getSelectedIdList();
        // An empty id list means nothing usable is selected, so the facade is not called and the
        // list is not refreshed.
        if (ids.length() > 0) {
            // The second argument is passed as null. refreshList runs only after batchAudit
            // returns and is skipped if the call throws.
            SettlementBillFacadeFactory.getRemoteInstance().batchAudit(ids, null);
            refreshList();
        }
    }

    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception
    {
        String ids = getSelectedIdList();
        if (ids.length() > 0) {
            // Same flow as the audit action, but through batchAntiAudit.
            SettlementBillFacadeFactory.getRemoteInstance().batchAntiAudit(ids, null);
            refreshList();
        }
    }

    /** Publishing the list as a report: the list has no report to publish. */
    public void actionPublishReport_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /** Viewing the selected bill's electronic signatures: settlement bills carry none. */
    public void actoinViewSignature_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Empty override: the import menu item does nothing on this list.
     */
    protected void menuItemImportData_actionPerformed(ActionEvent e) throws Exception
    {
    }

    /**
     * Empty override: the voucher menu item does nothing on this list.
     */
    protected void menuItemPCVoucher_actionPerformed(ActionEvent e) throws Exception
    {
    }
}

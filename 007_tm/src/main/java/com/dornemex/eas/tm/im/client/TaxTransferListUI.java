/*
 * Shows tax transfer bills in a list, formats the amount and proportion columns, adds a footer row
 * and sets a default quick filter on the current main company and a date range. Submit, audit and
 * unaudit go through dispatchActionInProgress, which shows a progress dialog while dispatchAction
 * locks the selected bills, runs a batch facade operation, counts failures and then refreshes the
 * list on the Swing event thread. Edit, voucher generation and voucher deletion check selection,
 * bill status, company and permissions before handing off to the base class. Batch print and print
 * preview send the selected ids to a shared print template.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.framework.util.BizOrgEnum;
import com.dornemex.eas.scm.common.client.ISCMFilter;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.scm.common.util.SCMUtils;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IncomeInvoiceFactory;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.TaxTransferFactory;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class TaxTransferListUI extends AbstractTaxTransferListUI
{
    private static final Logger logger = CoreUIObject.getLogger(TaxTransferListUI.class);

    /**
     * Built once by initCommonQueryDialog and reused on later calls, so its settings and user
     * panel persist while this list is open.
     */
    public CommonQueryDialog commonQueryDialog = null;

    /**
     * Created lazily by getFilterUI; the same panel instance is added to the query dialog.
     */
    private TaxTransferFilterUI filterUI = null;

    /**
     * Created in the constructor; it handles voucher deletion checks and gives the display name
     * for progress tasks.
     */
    private ListUIHelper uiHelper = null;

    /**
     * Created on the first batch action and reused by later submit, audit and unaudit runs.
     */
    private ProgressDialog progressDialog = null;
    
    public TaxTransferListUI() throws Exception
    {
        super();
        uiHelper = new ListUIHelper(this);
    }

    public void storeFields()
    {
        super.storeFields();
    }

    @Override
    protected void initWorkButton() {
        super.initWorkButton();
        
        btnSubmit.setIcon(EASResource.getIcon("imgTbtn_submit"));
        menuSubmit.setIcon(EASResource.getIcon("imgTbtn_submit"));
        
        menuAudit.setIcon(EASResource.getIcon("imgTbtn_auditing"));
        btnAudit.setIcon(EASResource.getIcon("imgTbtn_auditing"));
        menuUnAudit.setIcon(EASResource.getIcon("imgTbtn_fauditing"));
        // Adds a clone of the unaudit menu item to the audit button as an assist entry, so unaudit
        // can also be reached from the toolbar button.
        btnAudit.addAssistMenuItem(IMUtils.cloneMenuItem(menuUnAudit));
    }
    
    public void onLoad() throws Exception {
        // 设置默认快速查询过滤
        this.setDefaultQuickFilterInfo();
        
        super.onLoad();
        // 列表格式设置
        String[] amtfields = new String[] { "totalTaxAmount", "entries.tax", "entries.amount" };
        for (int i = 0; i < amtfields.length; i++) {
            tblMain.getColumn(amtfields[i]).getStyleAttributes().setNumberFormat("#,##0.00");
            tblMain.getColumn(amtfields[i]).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
        }
        // The proportion pattern allows up to ten optional fraction digits, so a value such as
        // 0.125 keeps its precision instead of being rounded to two places.
        String[] zerofields = new String[] { "entries.proportion" };
        for (int i = 0; i < zerofields.length; i++) {
            tblMain.getColumn(zerofields[i]).getStyleAttributes().setNumberFormat("%{0.##########}f");
            tblMain.getColumn(zerofields[i]).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
        }
        
        // Called after the columns are formatted; isFootVisible returns true, so the footer row is
        // shown.
        this.appendFootRow();
    }
    
    protected boolean isFootVisible() {
        return true;
    }
    
    /**
     * Adds three conditions to the system solution's default filter: company.id equals the default
     * main org, and transferDate falls between the SCM start and end query times computed from
     * today. Nothing is added when getQuickFilteringSupport returns null.
     */
    protected void setDefaultQuickFilterInfo() {
        QuickFilteringSupportItems qfsi = this.getQuickFilteringSupport();
        if(qfsi != null) {
            qfsi.getSystemSolutionItem().getDefaultFilter()
                .add("company.id",CompareType.EQUALS,BizOrgEnum.DEFAULTMAINORG)
                .add("transferDate",CompareType.GREATER_EQUALS,SCMUtils.getSCMQueryTime(new Date(),"startDate"))
                .add("transferDate",CompareType.LESS_EQUALS,SCMUtils.getSCMQueryTime(new Date(),"endDate"));
        }
    }

    //默认查询条件为当前主组织
    QuickFilteringSupportItems qsi = new QuickFilteringSupportItems(true, true);
    /**
     * Returns the shared qsi instance unless the UI context holds an "ExchangeFilter" entry. In
     * that case it returns null, which also stops setDefaultQuickFilterInfo from adding its
     * default conditions.
     */
    protected QuickFilteringSupportItems getQuickFilteringSupport(){
        if(getUIContext().get("ExchangeFilter") == null){
            return qsi;
        }
        return null;
    }

    protected OrgType getMainBizOrgType() {
        return com.dornemex.eas.basedata.org.OrgType.Company;
    }

    protected String getEditUIName() {
        return com.dornemex.eas.tm.im.client.TaxTransferEditUI.class.getName();
    }

    protected ICoreBase getBizInterface() throws Exception {
        return TaxTransferFactory.getRemoteInstance();
    }
    
    /**
     * Rows of the same bill are merged on these header columns. Entry columns such as entries.tax,
     * entries.amount and entries.proportion are not listed, so they stay one value per row.
     */
    public String[] getMergeColumnKeys()
    {
        return new String[] {  
                "id","company.name",
                "number",
                "transferDate",
                "taxPeriod.number",
                "totalTaxAmount",
                "taxTransferItem.name",
                "status",
                "srcType",
                "fiVouchered",
                "voucherType.name",
                "voucher.number",
                "creator.name",
                "auditor.name",
                "remark",
                "auditTime",
                "lastUpdate.name", 
                "lastUpdateTime",
                "createTime"};
    }


    /**
     * 是否忽略CU过滤
     */
    protected boolean isIgnoreCUFilter() {
        // Returning true skips the control-unit filter; company narrowing comes from the default
        // quick filter on company.id.
        return true;
    }
    
    /**
     * ID是否用于排序
     */
    protected boolean isOrderByIDForBill()
    {
        return false;
    }
    
    /**
     * Builds the dialog on the first call only. It sets the owner to this list unless the UI
     * context supplies "OwnerWindow", installs IMCommonProcessor, turns on multi-org support in
     * the filter panel and adds that panel. Any exception during this setup is shown to the user
     * and then SysUtil.abort stops the action. The dialog size is fixed at 510 by 320.
     */
    protected CommonQueryDialog initCommonQueryDialog() 
    {
        if (commonQueryDialog == null) {
            // Makes sure mainQuery is non-null before the base dialog is built from it.
            if (mainQuery == null) {
                mainQuery = new EntityViewInfo();
            }
            commonQueryDialog = super.initCommonQueryDialog();
            if(getUIContext().get("OwnerWindow") == null)
                commonQueryDialog.setOwner(this);           
            try
			{
				commonQueryDialog.setProcessor(new IMCommonProcessor());
				// The cast needs the panel from getFilterUI to implement ISCMFilter; if the cast
				// fails, the catch block reports the error and aborts.
				ISCMFilter filterUI = (ISCMFilter)getFilterUI();
	        	filterUI.setIsSupportMultiOrgs(true);
	            commonQueryDialog.addUserPanel(getFilterUI());
			}
			catch (Exception e)
			{
				this.handUIException(e);
				SysUtil.abort();
			} 
            commonQueryDialog.setWidth(510); 
            commonQueryDialog.setHeight(320);            
        }
        return commonQueryDialog;
    }
    
    /**
     * Returns the same TaxTransferFilterUI every time, so filter choices remain between openings
     * of the dialog.
     */
    private CustomerQueryPanel getFilterUI() throws Exception {
        if(filterUI == null) {
            filterUI = new TaxTransferFilterUI();
        }
        return filterUI;
    }
    
    /**
     * Submit, audit and unaudit differ only in the facade method name passed to dispatchAction:
     * "submit", "passAudit" or "unpassAudit".
     */
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
        this.dispatchActionInProgress(e, "submit");
    }
    
    public void actionAudit_actionPerformed(ActionEvent e) throws Exception {
        this.dispatchActionInProgress(e, "passAudit");
    }
    
    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
        this.dispatchActionInProgress(e, "unpassAudit");
    }
    
    /**
     * Reads status, company id and company name from the selected rows. A bill whose status equals
     * the audited alias produces a warning and the method returns without editing. Otherwise the
     * "im_taxTransfer_update" permission is checked for that one company, and a failed check
     * throws IMException with the company name.
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        // 校验编辑
        this.checkSelected();
        int[] selectRows = KDTableUtil.getSelectedRows(tblMain);
        String status = ListUiHelper.getSelectedKeyValue(selectRows, tblMain, "status");
        if (InvoiceBillStatus.AUDITED.getAlias().equals(status)) {
            MsgBox.showWarning(InvoiceBillStatus.AUDITED.getAlias() + EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "CANNOTEDIT"));
            return;
        }
        String companyId = ListUiHelper.getSelectedKeyValue(selectRows, tblMain, "company.id");
        String companyName = ListUiHelper.getSelectedKeyValue(selectRows, tblMain, "company.name");
        Set<String> companyIds = new HashSet<String>();
        companyIds.add(companyId);
        if (!IncomeInvoiceFactory.getRemoteInstance().checkPermission(companyIds, "im_taxTransfer_update")) {
            throw new IMException(IMException.CHECK_EDIT, new Object[] { companyName });
        }
        super.actionEdit_actionPerformed(e);
    }
    
    /**
     * Every row in every selection block must have the audited status, or GENERATE_VOUCHER_CHECK
     * is thrown. All selected rows must share one company, or GENERALVOUCHERVALID is thrown. For
     * example, two audited bills from different companies fail with GENERALVOUCHERVALID. After
     * that, the current user's "im_taxTransfer_generalvoucher" function permission is checked
     * against that company.
     */
    public void actionVoucher_actionPerformed(ActionEvent e) throws Exception {
        this.checkSelected();
        int size = tblMain.getSelectManager().size();
        Set companySet = new HashSet();
        for (int j = 0; j < size; j++) {
            KDTSelectBlock selectBlock = tblMain.getSelectManager().get(j);
            if (selectBlock != null) {
                // The i >= 0 condition ends the loop immediately for a block whose top index is
                // negative.
                for (int i = selectBlock.getTop(), num = selectBlock.getEndRow(); i <= num && i >= 0; i++) {
                    String status = tblMain.getRow(i).getCell("status").getValue().toString();
                    String companyId = tblMain.getRow(i).getCell("company.id").getValue().toString();
                    companySet.add(companyId);
                    if (!status.equals(InvoiceBillStatus.AUDITED.getAlias())) {
                        throw new IMException(IMException.GENERATE_VOUCHER_CHECK);
                    }
                }
            }
        }
        if (companySet.size() > 1)
            throw new IMException(IMException.GENERALVOUCHERVALID);
        // The set is empty only when no rows were read; the permission check is then skipped.
        if (companySet.iterator().hasNext()) {
            String companyId = (String) companySet.iterator().next();
            PermissionFactory.getRemoteInstance().checkFunctionPermission(new ObjectUuidPK(SysContext.getSysContext().getCurrentUserInfo().getId()), new ObjectUuidPK(companyId), "im_taxTransfer_generalvoucher");
        }
        super.actionVoucher_actionPerformed(e);
    }
    
    public void actionDelVoucher_actionPerformed(ActionEvent e) throws Exception {
        // Passes the company column key and the delete-voucher permission key to the helper before
        // the base deletion runs.
        uiHelper.actionDelVoucher_actionPerformed(e, tblMain, "company.id", "im_taxTransfer_deletevoucher");
        super.actionDelVoucher_actionPerformed(e);
    }
    
    /**
     * Creates the progress dialog on first use and then runs the chosen action inside it as an
     * IRunnableWithProgress.
     */
    private void dispatchActionInProgress(final ActionEvent e, final String actionName) {
        if (progressDialog == null) {
            progressDialog = ProgressDialogHelper.createProgressDialog(this, true);
        }
        progressDialog.run(false, true, getRunnableWithProgress(e, actionName));
    }
    
    /**
     * The runnable starts a task named after the triggering action with a total of -1 and runs
     * dispatchAction. If an exception occurs, it logs it and shows it through handUIException
     * instead of rethrowing. The finally block calls monitor.done on every path, so the monitor is
     * always closed.
     */
    protected IRunnableWithProgress getRunnableWithProgress(final ActionEvent e, final String actionName) {
        return new IRunnableWithProgress() {

            public void run(IProgressMonitor monitor) {
                try {
                    monitor.beginTask(uiHelper.getActionName(e), -1);
                    dispatchAction(actionName);
                    monitor.done();
                } catch (Exception e1) {
                    logger.error(e1);
                    monitor.done();
                    handUIException(e1);
                    return;
                } finally {
                    monitor.done();
                }
            }
        };
    }
    
    /**
     * Collects the selected ids and their bill numbers into an array for the workflow check. Each
     * id is then locked, the batch facade runs on the ids that locked successfully, and failures
     * from locking and from the server are combined into one count and one message list. The locks
     * are released afterwards, and a summary is shown before the list is refreshed.
     */
    private void dispatchAction(String method) throws Exception {
        this.checkSelected();
        List list = this.getSelectedIdValues();
        Map numMap = getSelectedIdNumber();
        String[] idArray = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            idArray[i] = (String) list.get(i);
        }
        // For passAudit, if every selected bill is already in a workflow process, the bills go
        // through multi-approve instead and the list is refreshed, with no locking or batch call.
        if ("passAudit".equals(method) && SCMClientUtils.checkAllBizObjInWfProcess(idArray)) {
            this.actionMultiapprove_actionPerformed(null);
            this.actionRefresh_actionPerformed(null);
            return;
        }
        // With nothing selected, the method returns before any lock is requested.
        if (list.isEmpty())
            return;
        IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
        int total = list.size();
        int failed = 0;
        ArrayList<String> errorMsg = new ArrayList<String>();
        int failedLock;
        try {
            // The returned map links each id to a Boolean lock result. A false result adds a
            // "number:mutex error" message and increases failedLock. Only ids that were locked are
            // sent to the server.
            Map map = mutexServiceControl.batchRequestObjIDForUpdate(list);
            Set idSet = map.keySet();
            ArrayList<String> lockIdList = new ArrayList<String>();
            failedLock = 0;
            for (Object id : idSet) {
                if (!((Boolean) map.get(id)).booleanValue()) {
                    errorMsg.add(numMap.get(id) + ":" + EASResource.getString("com.dornemex.eas.scm.common.ActionResource.ERROR_MUTEX"));
                    failedLock++;
                } else {
                    lockIdList.add((String) id);
                }
            }
            if (lockIdList.size() > 0) {
                // The result map holds "ERROR_COUNT" as a string and, under every other key, a
                // bill id mapped to its error text. A count of "0" skips the loop. Example: 5
                // selected, 1 lock fails and the server returns ERROR_COUNT "2", so failed becomes
                // 2 here and 3 after failedLock is added.
                Map<String, Object> result = IMFacadeFactory.getRemoteInstance().batchOperation("573282EF", method, lockIdList.toArray(new String[lockIdList.size()]));
                if (!"0".equals(result.get("ERROR_COUNT"))) {
                    for (Object cause : result.keySet()) {
                        if ("ERROR_COUNT".equals(cause.toString())) {
                            failed = Integer.parseInt(result.get(cause).toString());
                        } else {
                            errorMsg.add(numMap.get(cause.toString()) + ":" + result.get(cause).toString() + "\r\n");
                        }
                    }
                }
            }
        } catch (Throwable e1) {
            // On any failure, all requested locks are released before the error is rethrown, so no
            // bill stays locked.
            mutexServiceControl.batchReleaseObjIDForUpdate(list);
            throw e1;
        }
        // failed was assigned, not added to, from ERROR_COUNT, so lock failures must be added
        // after the server result has been read.
        failed += failedLock;
        mutexServiceControl.batchReleaseObjIDForUpdate(list);
        // BATCHACTION_MSG receives the total, the succeeded count and the failed count, in that
        // order; with the numbers above that gives 5, 2 and 3.
        final String msg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BATCHACTION_MSG", new Object[] { Integer.valueOf(total), Integer.valueOf(total - failed), Integer.valueOf(failed) });
        final String detail = IMUtils.buildErrorMsg(errorMsg);
        final CoreUI owner = this;
        final boolean hasFailed = failed > 0;
        // Queued on the Swing event thread. The detail dialog appears only when something failed,
        // while the list is refreshed in every case, and refresh errors go to handUIException.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                if (hasFailed) {
                    TMMsgBox.showDetailAndOK(owner, msg, detail, 1, TMMsgURLUtil.getMsgURL("IMS"));
                }
                try {
                    refreshList();
                } catch (Exception e) {
                    handUIException(e);
                }
            }
        });
    }
    
    /**
     * Uses the same template path and data provider as print preview; the two differ only in
     * calling print instead of printPreview.
     */
    public void actionMultiPrint_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        List idList = getSelectedIdValuesArrayList();
        String tdFileName = "/TM/IM/IncomeInvoice/TaxTransferPrintList";
        KDNoteHelper appHlp = new KDNoteHelper();
        IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("573282EF"), idList);
        appHlp.print(tdFileName, data, SwingUtilities.getWindowAncestor(this));
    }

    public void actionMultiPrintPreview_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        List idList = getSelectedIdValuesArrayList();
        String tdFileName = "/TM/IM/IncomeInvoice/TaxTransferPrintList";
        KDNoteHelper appHlp = new KDNoteHelper();
        IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("573282EF"), idList);
        appHlp.printPreview(tdFileName, data, SwingUtilities.getWindowAncestor(this));
    }
    
    /**
     * Returning true tells the base list to show the BOTP rule.
     */
    public boolean isNeedShowBOTPRule() {
        return true;
    }
}

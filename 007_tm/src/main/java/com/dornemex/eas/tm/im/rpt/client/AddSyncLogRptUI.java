/*
 * Shows a paged sync-log report and lets the user resend a receipt for the selected rows. The
 * constructor puts the table into paged request mode and registers this class as its data-request
 * listener, so the table calls getData each time it needs a range of rows. getData turns the
 * stored query conditions into report parameters. On the first page it has the remote facade build
 * a temp table and column header, and every page is then read from that temp table. After each
 * fill, positive FDiffNum values are painted red. The receipt action runs one remote call per
 * selected row inside a progress dialog, and clears the table only when no row failed.
 */
package com.dornemex.eas.tm.im.rpt.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.report.ICommRptBase;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;
import com.dornemex.eas.framework.report.util.KDTableUtil;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.incomeinvoice.InvoiceAddReceiptPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.rpt.AddSyncLogRptFacadeFactory;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class AddSyncLogRptUI extends AbstractAddSyncLogRptUI {
    private static final Logger logger = CoreUIObject.getLogger(AddSyncLogRptUI.class);

    /**
     * Rows fetched per request; it is also the divisor getData uses to turn a first row index into
     * a page number.
     */
    public static final int PAGE_ROW_COUNT = 50;

    /**
     * Created on the first receipt action and reused by every later one.
     */
    private ProgressDialog progressDialog = null;

    public AddSyncLogRptUI() throws Exception {
        super();
        tbl.checkParsed();
        tbl.getDataRequestManager().addDataRequestListener(this);
        // Request mode and page size set how the table asks getData for rows; the page size must
        // stay equal to PAGE_ROW_COUNT, which getData uses to compute currentPage.
        tbl.getDataRequestManager().setDataRequestMode(1);
        tbl.getDataRequestManager().setPageRowCount(PAGE_ROW_COUNT);
        this.enableExportExcel(tbl);
        this.tbl.setEditable(false);
        // Fires after each batch of rows is filled, so newly loaded pages are colored as well.
        this.tbl.addKDTDataFillListener(new KDTDataFillListener() {

            public void afterDataFill(KDTDataRequestEvent e) {
                tbl_afterDataFill(e);
            }

        });
    }

    private void tbl_afterDataFill(KDTDataRequestEvent e) {
        // Checks every row now in the table: a FDiffNum of 3 turns red, while 0 or a negative
        // value keeps the default color.
        for (int i = 0; i < tbl.getRowCount3(); i++) {
            BigDecimal diffNum = (BigDecimal) tbl.getRow(i).getCell("FDiffNum").getValue();
            if (diffNum.compareTo(BigDecimal.ZERO) > 0) {
                tbl.getRow(i).getCell("FDiffNum").getStyleAttributes().setFontColor(Color.RED);
            }
        }
    }

    public void storeFields() {
        super.storeFields();
    }

    protected ICommRptBase getRemoteInstance() throws BOSException {
        return AddSyncLogRptFacadeFactory.getRemoteInstance();
    }

    protected KDTable getTableForPrintSetting() {
        return tbl;
    }

    /**
     * Returns null, so no preset parameters are given at initialization.
     */
    protected RptParams getParamsForInit() {
        return null;
    }

    protected CommRptBaseConditionUI getQueryDialogUserPanel() throws Exception {
        return new AddSyncLogRptConditionUI();
    }

    /**
     * Removing columns and rows empties the table; when it next requests rows from row 0, getData
     * rebuilds the temp table and header.
     */
    protected void query() {
        tbl.removeColumns();
        tbl.removeRows();
    }

    public void getData(KDTDataRequestEvent e) {
        try {
            // The listener is detached while rows are inserted so that requests raised by the
            // insert do not re-enter this method. It is re-attached at the end, even after an
            // error.
            tbl.getDataRequestManager().removeDataRequestListener(this);
            int from = e.getFirstRow();
            // The range is inclusive, so rows 50 to 99 give len 50.
            int len = e.getLastRow() - from + 1;

            RptParams para = new RptParams();
            para.setString("tempTable", getTempTable());
            // Only a CompanyOrgUnitInfo is passed on, as its id string; any other value leaves
            // companyId unset.
            Object org = this.params.getObject("companyId");
            if (org instanceof CompanyOrgUnitInfo) {
                CompanyOrgUnitInfo compOrg = (CompanyOrgUnitInfo) org;
                para.setObject("companyId", compOrg.getId().toString());
            }
            para.setObject("startDate", this.params.getObject("startDate"));
            para.setObject("endDate", this.params.getObject("endDate"));
            para.setObject("dataType", this.params.getObject("dataType"));
            para.setObject("syncStatus", this.params.getObject("syncStatus"));

            // A first row of 100 with 50 rows per page gives page 100/50+1 = 3.
            para.setObject("currentPage", (from / PAGE_ROW_COUNT) + 1);
            para.setObject("pageSize", PAGE_ROW_COUNT);

            // Only the first page builds the temp table and header; later pages reuse the temp
            // table name saved here.
            if (from == 0) {
                RptParams rpt = AddSyncLogRptFacadeFactory.getRemoteInstance().createTempTable(para);
                setTempTable(rpt.getString("tempTable"));

                RptTableHeader header = (RptTableHeader) rpt.getObject("header");
                KDTableUtil.setHeader(header, tbl);
            }
            // Set again because, on the first page, the name was just replaced by the one the
            // server returned.
            para.setString("tempTable", getTempTable());
            RptParams rpt = AddSyncLogRptFacadeFactory.getRemoteInstance().query(para, from, len);

            // A failMsg from the server is shown instead of inserting rows for this page.
            if (rpt.getString("failMsg") != null) {
                MsgBox.showError(rpt.getString("failMsg"));
            } else {
                RptRowSet rs = (RptRowSet) rpt.getObject("rowset");
                KDTableUtil.insertRows(rs, from, tbl);
            }
        } catch (Exception ex) {
            handleException(ex);
        }
        tbl.getDataRequestManager().addDataRequestListener(this);
    }

    protected boolean showQueryDialog(boolean useDefaultSolution) {
        // Drops the previous query's conditions so they do not carry into the new dialog result.
        if (params != null && params.size() > 0) {
            params.clear();
        }
        return super.showQueryDialog(useDefaultSolution);
    }

	public void actionReceipt_actionPerformed(ActionEvent e) throws Exception {
		int[] selectRows = KDTableUtil.getSelectedRows(tbl);
        // With no row selected, a warning is shown and abort ends the action before any call is
        // made.
        if (selectRows == null || selectRows.length == 0) {
            MsgBox.showWarning(this, EASResource.getString("com.dornemex.eas.framework.FrameWorkResource.Msg_MustSelected"));
            SysUtil.abort();
        }
        
        if (progressDialog == null) {
            progressDialog = ProgressDialogHelper.createProgressDialog(this, true);
        }
        progressDialog.run(false, true, getRunnableWithProgress( selectRows, tbl, this.params, this));
	}
	
    /**
     * The table, conditions and UI are passed in as finals so the anonymous runnable can use them.
     */
    protected IRunnableWithProgress getRunnableWithProgress(final int[] selectRows, final KDTable tbl, final RptParams rptParams, final CoreUI ui) {
        return new IRunnableWithProgress() {
            public void run(final IProgressMonitor monitor) {
                // Declared outside the try so the finally block can decide whether to refresh.
                int failNum = 0;
                try {
                    StringBuffer msg = new StringBuffer();
                    int successNum = 0;
                    monitor.beginTask(EASResource.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "Msg_ProgressSend"), -1);
                    // Each selected row makes its own remote call; a failed row is recorded and
                    // the loop goes on to the next one.
                    for (int rowIndex : selectRows) {
                        
                        String taxNo = tbl.getRow(rowIndex).getCell("FTaxNo").getValue().toString();
                        String batchNo = tbl.getRow(rowIndex).getCell("FBatchNo").getValue().toString();
                        
                        Map params = new HashMap();
                        params.put("taxNo", taxNo);
                        params.put("batchNo", batchNo);
                        // These values are the same for every row; only taxNo and batchNo vary.
                        params.put("status", "2");
                        params.put("consumerType", "EAS");
                        params.put("syncTotalNum", 0);
                        
                        Object org = rptParams.getObject("companyId");
                        String companyId = null;
                        // companyId stays null when the conditions hold no company.
                        if (org instanceof CompanyOrgUnitInfo) {
                            CompanyOrgUnitInfo compOrg = (CompanyOrgUnitInfo) org;
                            companyId = compOrg.getId().toString();
                        }
                        
                        PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_ADD_SYNC_RECEIPT, TransSrcSystemEnum.easgui, companyId, params);
                        PwyInvokeParam invokeParam = PwyServiceFacadeFactory.getRemoteInstance().invoke(actionParam);
                        // The facade returns invoke parameters, and the helper builds the service
                        // from them; after invoke, isSuccess decides whether the row counts as
                        // failed.
                        InvoiceAddReceiptPwyService pwyService = (InvoiceAddReceiptPwyService) PwyServiceHelper.getPwyService(null, invokeParam);
                        pwyService.invoke();
                        if (!pwyService.isSuccess()) {
                            // Each failure adds a line such as batchNo:description to the detail
                            // text.
                            msg.append(batchNo).append(":").append(invokeParam.getDescription()).append("\r\n");
                            failNum++;
                        } else {
                            successNum++;
                        }
                    }
                    // Both branches show the same success and fail counts; when any row failed,
                    // the TM box also adds a help link for IMS.
                    if (failNum == 0) {
                        MsgBox.showDetailAndOK(ui, IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "RECEIPT_MSG", IMUtils.getLocale(), new Object[] { successNum, failNum }), msg.toString(), 1);
                    } else {
                        TMMsgBox.showDetailAndOK(ui, IMUtils.getString("com.dornemex.eas.tm.im.rpt.AddSyncInvoiceResource", "RECEIPT_MSG", IMUtils.getLocale(), new Object[] { successNum, failNum }), msg.toString(), 1, TMMsgURLUtil.getMsgURL("IMS"));
                    }
                } catch (Exception e) {
                    handUIException(e);
                } finally {
                    // An exception thrown before any row fails also leaves failNum at 0, so the
                    // table is still cleared. That refresh runs later on the Swing event thread,
                    // where monitor.done follows query even if query throws.
                    if (failNum == 0) {
                        SwingUtilities.invokeLater(new Runnable() {
                            public void run() {
                                try {
                                    query();
                                    monitor.done();
                                } catch (Exception e) {
                                    logger.error(e.getMessage(), e);
                                    monitor.done();
                                }
                            }
                        });
                    } else {
                        monitor.done();
                    }
                }
            }
        };
    }

    /**
     * TMMsgBox handles the exception first; a true result passes it on to the standard handler as
     * well.
     */
    public void handUIException(Throwable exc) {
        if (TMMsgBox.handUIException(this, exc, "IMS")) {
            super.handUIException(exc);
        }
    }

}

/*
 * Runs the list screen for invoice-issuing bills: toolbar and menu actions on the selected rows
 * become server calls, and the table is refreshed afterwards. Most batch actions follow one
 * pattern. They read the selected ids and their bill numbers, take mutex locks (on plain ids or on
 * ids with a per-operation suffix), call the remote MakeInvoice or facade services, collect
 * per-bill error text, release the locks in a finally block and show a success/failure summary.
 * Long-running steps run through the shared helpers with an IAsyncJob whose getProgress reads the
 * invoicePercent field, which the cancel and mail-order loops advance upward from 10. Import and
 * export share the importInfoIndex field, which must be set before the parameter builders run
 * because it picks the data-task solution.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTSelectBlock;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillBeforGroupListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.report.forapp.kdnote.client.KDNoteHelper;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.attachment.common.AttachmentClientManager;
import com.dornemex.eas.base.attachment.common.AttachmentManagerFactory;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.commonquery.client.CustomerQueryPanel;
import com.dornemex.eas.base.netctrl.IMutexServiceControl;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.base.uiframe.client.UINewFrame;
import com.dornemex.eas.basedata.framework.util.KDTableUtil;
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.FrameWorkException;
import com.dornemex.eas.framework.IBatchOrgListBiz;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.framework.client.FrameWorkClientUtils;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.framework.util.BizOrgEnum;
import com.dornemex.eas.scm.common.client.ISCMFilter;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.eas.scm.common.util.SCMUtils;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.pwt.client.PlayWithTax;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceBillStatus;
import com.dornemex.eas.tm.im.InvoiceSrcSystem;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceException;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.MakeInvoiceViewFacadeFactory;
import com.dornemex.eas.tm.im.PwyHelper;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwyUrlHelp;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.MakeInvoiceHelper;
import com.dornemex.eas.tm.im.client.comp.MakeVolumnInvoiceClientService;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.PreviewInvoicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.SaleRedInvoiceReqPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.print.IMPrintCommonDataProvider;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.ExplorerUtil;
import com.dornemex.eas.tm.im.util.IMTableUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.tools.datatask.client.DatataskCaller;
import com.dornemex.eas.tools.datatask.client.DlgEASDatataskMultiSheet;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * The two interfaces are served by getPermInterface, initPermMainOrgContext, initPermActions and
 * the company-based org property methods near the end of the class.
 */
public class MakeInvoiceListUI extends AbstractMakeInvoiceListUI implements IPermSupport4ListUI, IBatchOrgListBiz {

    private static final long serialVersionUID = -5198746897866444904L;

    private static final Logger logger = CoreUIObject.getLogger(MakeInvoiceListUI.class);

    /**
     * Builds the per-bill request maps for the counterpart red-letter request in actionSalerRed.
     */
    private PwyHelper pwyHelper = new PwyHelper();

    // 异步任务的进度百分比
    private int invoicePercent = 0;

    /**
     * Static, so one PlayWithTax instance is shared by every open instance of this list; onLoad
     * creates it on first use and actionPlayWithTax toggles its window.
     */
    private static PlayWithTax playWithTax;

    private int batchRedPercent = 10;

    /**
     * Created on the first batch submit, audit or unaudit and reused for later ones.
     */
    private ProgressDialog progressDialog = null;

    public CommonQueryDialog commonQueryDialog = null;

    /**
     * Created in the constructor. Supplies background execution, permission binding, the
     * permission-based org filter, mail-order search and delete-voucher checks used throughout the
     * class.
     */
    private ListUIHelper uiHelper = null;

    /**
     * Filled in on first use by getFilterUI and then reused by the common query dialog.
     */
    private MakeInvoiceFilterUI filterUI = null;

    /**
     * Runs the make-invoice, electronic resend and print flows. It receives the value
     * invoicePercent held at construction (0), while each job passed to it reports live progress
     * through getProgress.
     */
    protected MakeInvoiceHelper helper = null;

    /**
     * Lock keys are the bill id plus one of these suffixes, so mounting, red-letter and
     * invoice-type operations lock a bill under separate keys. For example, id X is locked as
     * X_Src_ for mounting, and splitting on the suffix gives X back.
     */
    private static final String lockSrcString = "_Src_"; //挂载的锁标识

    private static final String lockRedString = "_Red_"; //要红操作的锁标识

    private static final String lockMKTypeString = "_MKType_"; //设置开票类型的锁标识

    // 导入导出方案：0为开票信息，1为特定业务信息
    private int importInfoIndex = 0;

    public MakeInvoiceListUI() throws Exception {
        super();
        // Both helpers are handed this UI before any action can run; helper also receives
        // invoicePercent's current value.
        uiHelper = new ListUIHelper(this);
        helper = new MakeInvoiceHelper(this, invoicePercent);
    }

    /**
     * 
     * 描述：初始化按钮图标及辅助菜单
     */
    @Override
    protected void initWorkButton() {
        // Permissions are bound right after the base buttons exist. A binding failure is reported,
        // but the icons and assist menus below are still configured.
        super.initWorkButton();

        // 绑定权限
        try {
            initPermActions();
        } catch (Exception e) {
            handleException(e);
        }

        // 1．批量提交、批量审核、批量反审核
        btnSubmit.setIcon(EASResource.getIcon("imgTbtn_submit"));
        menuSubmit.setIcon(EASResource.getIcon("imgTbtn_submit"));// 批量提交
        menuAudit.setIcon(EASResource.getIcon("imgTbtn_auditing"));// 批量审核
        btnAudit.setIcon(EASResource.getIcon("imgTbtn_auditing"));
        menuUnAudit.setIcon(EASResource.getIcon("imgTbtn_fauditing"));// 批量反审核
        // Each assist menu item is a copy made by IMUtils.cloneMenuItem, so the same action is
        // reachable from the toolbar button's drop-down.
        btnAudit.addAssistMenuItem(IMUtils.cloneMenuItem(menuUnAudit));

        // 2．提交开票
        btnMakeInvoice.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));
        menuMakeInvoice.setIcon(EASResource.getIcon("imgTbtn_checkprofit"));

        // 3．废票、打印/打印清单、预览/电子票预览
        btnCancelInvoice.setIcon(EASResource.getIcon("imgTbtn_blankout"));
        menuCancelInvoice.setIcon(EASResource.getIcon("imgTbtn_blankout"));

        menuPrintInvoice.setIcon(EASResource.getIcon("imgTbtn_printcontinue"));
        menuPrintInvoiceList.setIcon(EASResource.getIcon("imgTbtn_printcontinue"));

        menuRePrint.setIcon(EASResource.getIcon("imgTbtn_printcontinue"));
        btnPrintInvoice.setIcon(EASResource.getIcon("imgTbtn_printcontinue"));
        btnPrintInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menuPrintInvoiceList));
        btnPrintInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menuRePrint));

        btnInvoicePreview.setIcon(EASResource.getIcon("imgTbtn_printpreview"));
        menuInvoicePreview.setIcon(EASResource.getIcon("imgTbtn_printpreview"));
        menuElectricInvoicePreview.setIcon(EASResource.getIcon("imgTbtn_printpreview"));
        btnInvoicePreview.addAssistMenuItem(IMUtils.cloneMenuItem(menuElectricInvoicePreview));
        // Voucher deletion is offered through btnVoucher's drop-down; onLoad hides the separate
        // delete-voucher button.
        btnVoucher.addAssistMenuItem(IMUtils.cloneMenuItem(menuItemDelVoucher));

        // 4．批量要红（新增界面）、下载要红单号、对方要红（新增界面）
        menuRedInvoice.setIcon(EASResource.getIcon("imgTbtn_redclash"));
        btnRedInvoice.setIcon(EASResource.getIcon("imgTbtn_redclash"));
        menuDownRedNum.setIcon(EASResource.getIcon("imgTbtn_downbill"));
        menuSalerRed.setIcon(EASResource.getIcon("imgTbtn_send"));
        menuBatchRed.setIcon(EASResource.getIcon("imgTbtn_redclash"));
        btnRedInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menuBatchRed));
        btnRedInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menuDownRedNum));
        btnRedInvoice.addAssistMenuItem(IMUtils.cloneMenuItem(menuSalerRed));

        // 5．挂载、撤销挂载
        menuAddSrcBill.setIcon(EASResource.getIcon("imgTbtn_circumscription"));
        menuCancelSrcBill.setIcon(EASResource.getIcon("imgTbtn_cancelcollocate"));
        btnAddSrcBill.setIcon(EASResource.getIcon("imgTbtn_circumscription"));
        // 5.1挂载 “贷”方单据
        menuAddSrcReqBill.setIcon(EASResource.getIcon("imgTbtn_handworkcollate"));
        btnAddSrcBill.addAssistMenuItem(IMUtils.cloneMenuItem(menuAddSrcReqBill));
        btnAddSrcBill.addAssistMenuItem(IMUtils.cloneMenuItem(menuCancelSrcBill));

        // 6．快递下单、快递查询
        btnMailOrder.addAssistMenuItem(IMUtils.cloneMenuItem(menuMailOrderSearch));
    }

    public void onLoad() throws Exception {
        // 获取菜单初始化
        if (getUIContext().get("MainMenuName") != null) {
            btnPlayWithTax.setEnabled(true);
            menuPlayWithTax.setEnabled(true);
            if (playWithTax == null) playWithTax = new PlayWithTax();
            playWithTax.addPlayWithTaxWindow(this, "IMK");
        }
        // Default quick-filter conditions are registered before super.onLoad runs.
        setDefaultQuickFilterInfo();
        super.onLoad();
        btnDelVoucher.setVisible(false);
        // 业务年月为0时显示为空
        this.getMainTable().getDataRequestManager().addDataFillBeforeGroup(new KDTDataFillBeforGroupListener() {

            public void beforeGroupAction(KDTDataRequestEvent e) {
                try {
                    IRow row = null;
                    ICell yearCell = null, monthCell = null;
                    // Only rows from the event's first to last row are changed; rows filled by
                    // later requests are handled when their own event fires.
                    for (int i = e.getFirstRow(); i <= e.getLastRow(); i++) {
                        row = tblMain.getRow(i);
                        yearCell = row.getCell("bizYear");
                        monthCell = row.getCell("bizMonth");
                        if (yearCell != null && yearCell.getValue() instanceof Integer
                                && (Integer) yearCell.getValue() == 0) {
                            row.getCell("bizYear").setValue(null);
                        }

                        if (monthCell != null && monthCell.getValue() instanceof Integer
                                && (Integer) monthCell.getValue() == 0) {
                            row.getCell("bizMonth").setValue(null);
                        }
                    }
                } catch (Exception e1) {
                    // A failure here is shown through handUIException and does not stop the table
                    // fill.
                    handUIException(e1);
                }
            }
        });

        // 设置表格中数据精度
        getMainTable().getColumn("noTaxAmtTotal").getStyleAttributes().setNumberFormat("#,##0.00");//不含税金额
        getMainTable().getColumn("taxAmtTotal").getStyleAttributes().setNumberFormat("#,##0.00");//税额
        getMainTable().getColumn("priceTaxTotal").getStyleAttributes().setNumberFormat("#,##0.00");//含税总金额
        getMainTable().getColumn("entry.taxAmt")
                .getStyleAttributes().setNumberFormat("#,##0.00");//税额
        getMainTable().getColumn("entry.noTaxAmt")
                .getStyleAttributes().setNumberFormat("#,##0.00");//不含税金额
        getMainTable().getColumn("entry.priceTax")
                .getStyleAttributes().setNumberFormat("#,##0.00");//含税金额
        getMainTable().getColumn("entry.taxRate")
                .getStyleAttributes().setNumberFormat("%{0.##########}f");//税率
        getMainTable().getColumn("entry.redPriceTax")
                .getStyleAttributes().setNumberFormat("#,##0.00");//已红冲金额
        getMainTable().getColumn("entry.unRedPriceTax")
                .getStyleAttributes().setNumberFormat("#,##0.00");//待冲金额

        getMainTable().getColumn("entry.deductAmt")
                .getStyleAttributes().setNumberFormat("#,##0.00");//扣除额

        // Adds the footer total row; isFootVisible returns true for this list.
        appendFootRow();

        this.addCustomerToolTip();
    }

    /**
     * Attaches help tooltips to six toolbar controls. Each takes its title from
     * TMToolTipResourceUtil's map and joins the operation title to a help link with a semicolon.
     */
    protected void addCustomerToolTip() {
        //要红按钮
        TMToolTipUtil.setToolTipInfo(
                btnRedInvoice,
                new TMToolTipInfo("btnRedInvoice", TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICE_RedInvoice"), TMToolTipResourceUtil.FIELDTITLE_MAP.get("OPERATIONTITLE") + ";" + "https://help.example/school/130228791049785600?productLineId=8"));
        //取消开票按钮
        TMToolTipUtil.setToolTipInfo(
                btnCancelInvoice,
                new TMToolTipInfo("btnCancelInvoice", TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICE_CancelInvoice"), TMToolTipResourceUtil.FIELDTITLE_MAP.get("OPERATIONTITLE") + ";" + "https://help.example/school/131469174886242560?productLineId=8"));

        //挂载按钮
        TMToolTipUtil.setToolTipInfo(
                btnAddSrcBill,
                new TMToolTipInfo("btnAddSrcBill", TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICE_AddSrcBill"), TMToolTipResourceUtil.FIELDTITLE_MAP.get("OPERATIONTITLE") + ";" + "https://help.example/questions/310780526262857728/answers/310780526262857728?productLineId=8"));

        //发票预览按钮
        TMToolTipUtil.setToolTipInfo(
                btnInvoicePreview,
                new TMToolTipInfo("btnInvoicePreview", TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICE_InvoicePreview"), TMToolTipResourceUtil.FIELDTITLE_MAP.get("OPERATIONTITLE") + ";" + "https://help.example/article/323039626015550208?productLineId=8"));

        TMToolTipUtil.setToolTipInfo(
                kdInvoiceDownLoad,
                new TMToolTipInfo("kdInvoiceDownLoad", TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICE_InvoiceDownLoad"), TMToolTipResourceUtil.FIELDTITLE_MAP.get("OPERATIONTITLE") + ";" + "https://help.example/questions/310782917385939200/answers/310782917385939200?productLineId=8"));
        TMToolTipUtil.setToolTipInfo(
                btnAddMakeInvoiceType,
                new TMToolTipInfo("btnAddMakeInvoiceType", TMToolTipResourceUtil.FIELDTITLE_MAP.get("MAKEINVOICE_AddMakeInvoiceType"), TMToolTipResourceUtil.FIELDTITLE_MAP.get("OPERATIONTITLE") + ";" + "https://help.example/article/315520871131465728?productLineId=8"));

    }

    /**
     * 
     * @description 设置默认快速过滤条件
     */
    protected void setDefaultQuickFilterInfo() {
        QuickFilteringSupportItems qfsi = getQuickFilteringSupport();
        if (null != qfsi) {
            // The system solution's default filter keeps bills of the default main company whose
            // applicateDate lies between the start and end query times SCMUtils derives from
            // today, and only rows whose entry seq equals 1.
            qfsi.getSystemSolutionItem().getDefaultFilter()
                    .add("company.id", CompareType.EQUALS, BizOrgEnum.DEFAULTMAINORG)
                    .add("applicateDate", CompareType.GREATER_EQUALS,
                            SCMUtils.getSCMQueryTime(new Date(), "startDate"))
                    .add("applicateDate", CompareType.LESS_EQUALS,
                            SCMUtils.getSCMQueryTime(new Date(), "endDate"))
                    .add("entry.seq", CompareType.EQUALS,
                            new Integer(1));

        }
    }

    /**
     * 初始化通用查询对话框
     * 
     * @return
     */
    protected CommonQueryDialog initCommonQueryDialog() {
        // The dialog is built once and cached; later calls return the same dialog with its filter
        // panel.
        if (commonQueryDialog == null) {
            // Makes sure mainQuery is non-null before the base class builds the dialog.
            if (mainQuery == null) {
                mainQuery = new EntityViewInfo();
            }
            commonQueryDialog = super.initCommonQueryDialog();
            // The owner is this list unless the context supplies an OwnerWindow.
            if (this.getUIContext().get("OwnerWindow") == null) commonQueryDialog.setOwner(this);
            try {
                commonQueryDialog.setProcessor(new IMCommonProcessor(this));
                // The filter panel is switched to multi-organization mode before it is added as
                // the user panel.
                ISCMFilter filterUI = (ISCMFilter) getFilterUI();
                filterUI.setIsSupportMultiOrgs(true);
                commonQueryDialog.addUserPanel(getFilterUI());

            } catch (Exception e) {
                this.handUIException(e);
                // A failure during setup is reported and then the current action is aborted.
                SysUtil.abort();
            }
            commonQueryDialog.setWidth(500 + 10);
            commonQueryDialog.setHeight(300 + 20);
        }
        return commonQueryDialog;
    }

    /**
     * 描述：返回权限组织的组织类型
     * 
     * @return
     */
    protected OrgType getMainBizOrgType() {
        // Permission and org lookups for this list are made at company level.
        return OrgType.Company;
    }

    /**
     * 描述：获取EditUI的名字
     * 
     * @return
     */
    protected String getEditUIName() {
        return MakeInvoiceEditUI.class.getName();
    }

    /**
     * 
     * 描述：获取Bizinterface
     * 
     * @return
     * @exception
     */
    protected ICoreBase getBizInterface() throws Exception {
        // The same remote interface is returned by getPermInterface and is used by checkBillStatus
        // and actionAttachment.
        return MakeInvoiceFactory.getRemoteInstance();
    }

    /**
     * 
     * 描述：带进度条的批量提交
     * 
     * @param e
     */
    public void actionSubmit_actionPerformed(ActionEvent e) throws Exception {
        // Submit, audit and unaudit all go through dispatchActionInProgress with the method name
        // the server batch call expects.
        dispatchActionInProgress(e, "submit");
    }

    /**
     * 
     * 描述：带进度条的批量审核
     * 
     * @param e
     */
    public void actionAudit_actionPerformed(ActionEvent e) throws Exception {
        dispatchActionInProgress(e, "audit");
    }

    /**
     * 
     * 描述：带进度条的批量反审核
     * 
     * @param e
     */
    public void actionUnAudit_actionPerformed(ActionEvent e) throws Exception {
        dispatchActionInProgress(e, "unaudit");
    }

    /**
     * 含进度条的操作框
     * 
     * @param actionName
     * @description
     */
    private void dispatchActionInProgress(final ActionEvent e, final String actionName) {
        // The progress dialog is created on first use and kept for later batch actions.
        if (progressDialog == null) {
            progressDialog = ProgressDialogHelper.createProgressDialog(this, true);
        }
        progressDialog.run(false, true, getRunnableWithProgress(e, actionName));
    }

    /**
     * Wraps dispatchAction in a task of unknown length (-1), titled with the action's name.
     * Exceptions are logged and shown instead of propagating out of the progress dialog.
     */
    protected IRunnableWithProgress getRunnableWithProgress(final ActionEvent e, final String actionName) {
        return new IRunnableWithProgress() {

            @Override
            public void run(IProgressMonitor monitor) {
                try {
                    monitor.beginTask(uiHelper.getActionName(e), -1);
                    dispatchAction(actionName);
                    monitor.done();
                } catch (Exception e1) {
                    logger.error(e1);
                    monitor.done();
                    handUIException(e1);
                } finally {
                    monitor.done();
                }
            }

        };
    }

    /**
     * Works in three steps. It locks every selected id, sends the ids that locked to
     * IMFacade.batchOperation with the fixed type code and the given method name, and releases all
     * selected ids in finally. failed is the server's ERROR_COUNT plus the lock failures. For
     * example, with 5 bills selected, 1 locked elsewhere and a server ERROR_COUNT of 1, the
     * summary arguments are 5 total, 3 succeeded, 2 failed.
     */
    private void dispatchAction(final String method) throws Exception {
        checkSelected();
        List list = getSelectedIdValues();
        Map numMap = getSelectedIdNumber();
        String[] idArray = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            idArray[i] = (String) list.get(i);
        }
        // 检查是否都工作流都在审批中，如果是在审批中，调用审批
        if ("audit".equals(method) && SCMClientUtils.checkAllBizObjInWfProcess(idArray)) {
            this.actionMultiapprove_actionPerformed(null);
            this.actionRefresh_actionPerformed(null);
            return;
        }
        // With no ids there is nothing to lock or send, so no summary appears.
        if (list.isEmpty()) {
            return;
        }
        IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
        int total = list.size(), failed = 0;
        String tempError = null;
        List<String> errorMsg = new ArrayList<String>();
        try {
            // 先批量加锁
            Map map = mutexServiceControl.batchRequestObjIDForUpdate(list);
            Set idSet = map.keySet();
            Object id;
            ArrayList<String> lockIdList = new ArrayList<String>();
            int failedLock = 0; //加锁失败的个数
            for (Iterator iter = idSet.iterator(); iter.hasNext();) {
                id = iter.next();
                if (!((Boolean) map.get(id)).booleanValue()) {
                    errorMsg.add(numMap.get(id) + ":"
                            + EASResource.getString("com.dornemex.eas.scm.common.ActionResource.ERROR_MUTEX"));

                    failedLock++;
                } else {
                    lockIdList.add((String) id);
                }
            }

            //正常加锁的单子再进行提交
            if (lockIdList.size() > 0) {
                Map<String, Object> result = IMFacadeFactory.getRemoteInstance().batchOperation("412A6F98", method,
                        lockIdList.toArray(new String[lockIdList.size()]));

                // ERROR_COUNT arrives as a string. Every other key is a bill id whose message has
                // CRLF removed, so each error stays on one line of the detail text.
                if (!"0".equals(result.get("ERROR_COUNT"))) {
                    for (Iterator iter = result.keySet().iterator(); iter.hasNext();) {
                        Object cause = iter.next();
                        if ("ERROR_COUNT".equals(cause.toString())) {
                            failed = Integer.parseInt(result.get(cause).toString());
                            continue;
                        }
                        tempError = result.get(cause).toString();

                        if (!StringUtils.isEmpty(tempError)) {
                            tempError = tempError.replaceAll("\r\n", "");
                        }
                        errorMsg.add(numMap.get(cause.toString()) + ":" + tempError);
                    }
                }
            }

            //  加锁失败的个数和正常的失败个数都要提示用户。
            failed += failedLock;

        } finally {
            // Releases every selected id, including ones that failed to lock.
            mutexServiceControl.batchReleaseObjIDForUpdate(list);
        }
        final String msg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BATCHACTION_MSG",
                new Object[] { new Integer(total), new Integer(total - failed), new Integer(failed) });
        final String detail = IMUtils.buildErrorMsg(errorMsg);
        final CoreUI owner = this;
        final boolean hasFailed = failed > 0;
        // The summary and the refresh are queued on the Swing event thread because this code runs
        // inside the progress task. The dialog appears only when something failed; the refresh
        // always happens.
        SwingUtilities.invokeLater(new Runnable() {

            public void run() {
                if (hasFailed) TMMsgBox.showDetailAndOK(owner, msg, detail, 1,
                        TMMsgURLUtil.getMsgURL("IMK"));
                try {
                    refreshList();
                } catch (Exception e) {
                    handUIException(e);
                }
            }

        });

        return;
    }

    /**
     * 
     * 描述：开票
     * 
     * @param e
     * @throws Exception
     */
    public void actionMakeInvoice_actionPerformed(ActionEvent e) throws Exception {
        // The helper does the issuing. The job handed to it reports invoicePercent as progress and
        // refreshes the list when executed, with refresh errors shown rather than thrown.
        final ArrayList ids = (ArrayList) getSelectedIdValuesArrayList();
        final CoreUI ui = this;
        this.helper.doMakeInvoice(e, ids, new IAsyncJob() {

            public CoreUI getOwner() {
                return ui;
            }

            public int getProgress() {
                return invoicePercent;
            }

            public Object execute() {
                try {
                    refreshList();
                } catch (Exception e) {
                    ui.handUIException(e);
                }
                return null;
            }

        });
    }

    /**
     * 
     * 描述：电子发票重新发起
     * 
     * @param e
     * @throws Exception
     */
    public void actionElectricTicketResend_actionPerformed(ActionEvent e) throws Exception {
        final ArrayList ids = (ArrayList) getSelectedIdValuesArrayList();
        final CoreUI ui = this;
        // Same job shape as actionMakeInvoice, passed to the helper's electronic-ticket resend
        // flow.
        this.helper.doInDeamonWithElecTicketResend(e, ids, new IAsyncJob() {

            public CoreUI getOwner() {
                return ui;
            }

            public int getProgress() {
                return invoicePercent;
            }

            public Object execute() {
                try {
                    refreshList();
                } catch (Exception e) {
                    ui.handUIException(e);
                }
                return null;
            }

        });
    }

    /**
     * 
     * 描述：卷票开票
     * 
     * @param e
     * @throws Exception
     */
    public void actionMakeVolumnInvoice_actionPerformed(ActionEvent e) throws Exception {
        // Roll invoices are issued synchronously by MakeVolumnInvoiceClientService for the
        // selected ids, and this action does not refresh the list.
        checkSelected();
        MakeVolumnInvoiceClientService service = new MakeVolumnInvoiceClientService(this);
        ArrayList ids = (ArrayList) getSelectedIdValues();
        service.invoice(ids);
    }

    /**
     * A single instance per list; getQuickFilteringSupport returns it, so the defaults added in
     * setDefaultQuickFilterInfo stay attached to it.
     */
    private QuickFilteringSupportItems qfsi = new QuickFilteringSupportItems(true, true);

    protected QuickFilteringSupportItems getQuickFilteringSupport() {
        return qfsi;
    }

    @Override
    public String[] getMergeColumnKeys() {
        // Every key is a header-level field and no entry.* column appears, so a new header column
        // shown in the list needs its key added here as well.
        String id_comp = "id";
        String company = "company.name";
        String company_num = "company.number";
        String number = "number";
        String applicateDate = "applicateDate";
        String customer_name = "currAcctCustomer.name";
        String customer_number = "currAcctCustomer.number";
        String status = "status";
        String invoiceType = "invoiceType";
        String specificService = "specificService";

        String receiveCompany = "receiveCompany";
        String TOTAL_NO_TAX_AMT = "noTaxAmtTotal";
        String TOTAL_TAX_AMT = "taxAmtTotal";
        String TOTAL_TAX = "priceTaxTotal";
        String invoiceNumber = "invoiceNumber";
        String invoiceNo = "invoiceNo";
        String invoiceDate = "invoiceDate";
        String taxNumber = "taxNumber";
        String address = "address";
        String bankAccount = "bankAccount";

        String remark = "remark";
        String blueVoiceCode = "blueVoiceCode";
        String blueVoiceNum = "blueVoiceNum";
        String redVoiceNumber = "redVoiceNumber";
        String blueInvoiceType = "blueInvoiceType";
        String blueInvoiceDate = "blueInvoiceDate";
        String rushRedReason = "rushRedReason";
        String isRedVoice = "isRedVoice";
        String isRedBlueSourceBill = "isRedBlueSourceBill";
        String isRedVoicedBill = "isRedVoicedBill";

        String redVoiceRemark = "redVoiceRemark";
        String disInvoicer = "disInvoicer";
        String cellphone = "cellphone";
        String mailNumber = "mailNumber";
        String recBillComName = "recBillComName";
        String recBillAdress = "recBillAdress";
        String recBillEmail = "recBillEmail";
        String expressCompany = "expressCompany";
        String expressBillNum = "expressBillNum";
        String mailDate = "mailDate";

        String currency = "currency.name";
        String currencyNumber = "currency.number";
        String bizDate = "bizDate";
        String srcSystem = "srcSystem";
        String bizStatus = "bizStatus";
        String isDelete = "isDelete";
        String deleteUser = "deleteUser.name";

        String isPrint = "isPrint";

        // 凭证及其他字段
        String fiVouchered = "fiVouchered";
        String voucherType = "voucherType.name";
        String voucherNumber = "voucher.number";
        String invoiceUrl = "invoiceUrl";
        String isContainTax = "isContainTax";
        String isList = "isList";
        String plateNo = "plateNo";
        String extensionNo = "extensionNo";
        String deleteDate = "deleteDate";
        String currentAccount = "currentAccount.name";
        String currentAccountType = "currentAccountType";
        String payee = "payee";
        String check = "check";
        String drawer = "drawer";

        // business sys field
        String auditor = "auditor.name";
        String auditor_number = "auditor.number";
        String auditTime = "auditTime";
        String creator = "creator.name";
        String creator_number = "creator.number";
        String createTime = "createTime";
        String lastUpdateUser = "lastUpdateUser.name";
        String lastUpdateUser_number = "lastUpdateUser.number";
        String lastUpdateTime = "lastUpdateTime";
        String applicant = "applicant.name";
        String applicant_number = "applicant.number";

        // 进项票处理
        String isPurchaseInvoice = "isPurchaseInvoice";
        String isDiffTax = "isDiffTax";
        String isVehicle = "isVehicle";
        String redMsgType = "redMsgType";

        // 开票类型字段
        String makeInvoiceType = "makeInvoiceType";

        // 业务年月
        String bizYear = "bizYear";
        String bizMonth = "bizMonth";

        // The array is rebuilt on each call in the order of the locals above.
        return new String[] { id_comp, company, company_num, number, applicateDate, customer_name, customer_number,
                status, invoiceType, specificService, receiveCompany, TOTAL_NO_TAX_AMT, TOTAL_TAX_AMT, TOTAL_TAX,
                invoiceNumber, invoiceNo, invoiceDate, taxNumber, address, bankAccount, remark, blueVoiceCode,
                blueVoiceNum, redVoiceNumber, blueInvoiceType, blueInvoiceDate, rushRedReason, isRedVoice,
                isRedBlueSourceBill, isRedVoicedBill, redVoiceRemark, disInvoicer, cellphone, mailNumber, recBillComName,
                recBillAdress, recBillEmail, expressCompany, expressBillNum, mailDate, currency, currencyNumber,
                bizDate, srcSystem, bizStatus, isDelete, deleteUser, isPrint, fiVouchered, voucherType, voucherNumber,
                invoiceUrl, isContainTax, isList, plateNo, extensionNo, deleteDate, currentAccount, currentAccountType,
                payee, check, drawer, auditor, auditor_number, auditTime, creator, creator_number, createTime,
                lastUpdateUser, lastUpdateUser_number, lastUpdateTime, applicant, applicant_number, isPurchaseInvoice,
                isDiffTax, isVehicle, redMsgType, makeInvoiceType, bizYear, bizMonth };
    }

    /**
     * Reads the first element of the reply's lists array and passes its fphm and fpdm values as
     * invoiceNo and invoiceNum to the remote make call for this bill. A reply without lists, or
     * with an empty array, throws JSONException before anything is saved.
     */
    public void afterMakeInvoice(String id, String pwyRetvalue) throws JSONException, EASBizException, BOSException {
        JSONObject value = new JSONObject(pwyRetvalue);
        JSONArray list = value.getJSONArray("lists");
        JSONObject invoiceJson = list.getJSONObject(0);
        String invoiceNo = invoiceJson.getString("fphm");
        String invoiceNum = invoiceJson.getString("fpdm");
        Map param = new HashMap();
        param.put("invoiceNo", invoiceNo);
        param.put("invoiceNum", invoiceNum);
        logger.info("MakeInvoice ： " + invoiceNo);
        MakeInvoiceFactory.getRemoteInstance().make(new ObjectUuidPK(id), param);
    }

    /**
     * Electronic replies carry a data object. Its invoicenum, invoicecode, pdfurl and serialnum
     * become invoiceNo, invoiceNum, pdfurl and sn. Any missing key throws before make is called.
     */
    public void afterMakeInvoice4Elec(String id, String pwyRetvalue) throws JSONException, EASBizException,
            BOSException {
        JSONObject value = new JSONObject(pwyRetvalue);
        JSONObject invoiceJson = value.getJSONObject("data");
        String invoiceNo = invoiceJson.getString("invoicenum");
        String invoiceNum = invoiceJson.getString("invoicecode");
        String pdfurl = invoiceJson.getString("pdfurl");
        String sn = invoiceJson.getString("serialnum");

        Map param = new HashMap();
        param.put("invoiceNo", invoiceNo);
        param.put("invoiceNum", invoiceNum);
        param.put("pdfurl", pdfurl);
        param.put("sn", sn);

        logger.info("MakeInvoiceElec ： " + invoiceNo);
        MakeInvoiceFactory.getRemoteInstance().make(new ObjectUuidPK(id), param);
    }

    public void afterCancelInvoice(String id) throws JSONException, EASBizException, BOSException {
        // Only forwards the bill id to the server; no reply is parsed here.
        MakeInvoiceFactory.getRemoteInstance().afterCancelInvoice(new ObjectUuidPK(id));
    }

    /**
     * 
     * 描述：取消开票
     * 
     * @param e
     * @throws Exception
     */
    public void actionCancelInvoice_actionPerformed(ActionEvent e) throws Exception {
        // Nothing runs unless the user confirms. The cancel then executes in the background
        // through uiHelper, and this job reports invoicePercent as its progress.
        if (confirmDialog(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "Confirm_CancelInvoice"))) {
            final CoreUI ui = this;
            uiHelper.doInDeamon(e, new IAsyncJob() {

                public CoreUI getOwner() {
                    return ui;
                }

                public int getProgress() {
                    return invoicePercent;
                }

                public Object execute() {
                    try {
                        innerCancelInvoiceWithLock();
                    } catch (Exception e) {
                        ui.handUIException(e);
                    }
                    return null;
                }

            });
        }

    }

    /**
     * IMUtils holds locks on the selected ids for the whole cancel and releases them in finally,
     * even when innerCancelInvoice throws.
     */
    private void innerCancelInvoiceWithLock() throws Exception {
        ArrayList ids = (ArrayList) getSelectedIdValues();
        try {
            IMUtils.tryLock(ids);
            innerCancelInvoice();
        } finally {
            IMUtils.releaseLock(ids);
        }
    }

    /**
     * Filters the selection, asks for confirmation, then cancels one bill at a time through the
     * paper-cancel service. buildPwyParam returns one map per bill holding the number plus either
     * error/exception or a ready invokeParam.
     */
    public void innerCancelInvoice() throws Exception {
        checkSelected();
        ArrayList mkBillIds = (ArrayList) getSelectedIdValues();
        ArrayList errorMsg = new ArrayList();
        String[] srcsystems = KDTableUtil.getSelectRowFieldValue(tblMain, "srcSystem");
        String[] numbers = KDTableUtil.getSelectRowFieldValue(tblMain, "number");
        ArrayList removemkBillIds = new ArrayList();
        for (int i = 0; i < mkBillIds.size(); i++) {
            String mkBillId = (String) mkBillIds.get(i);
            // Bills whose srcSystem alias is the download source are excluded up front, with one
            // error line each. The srcSystem and number arrays come from the selected rows and are
            // read at the same index as mkBillIds.
            if (InvoiceSrcSystem.PWYDOWNLOAD.getAlias().equals(srcsystems[i])) {
                removemkBillIds.add(mkBillId);
                errorMsg.add(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "cancelInvoiceError",
                        new String[] { numbers[i] }));
            }
        }

        // If any selected bill already has a voucher, the user sees the list and must answer yes
        // to continue. Any other answer stops before anything is cancelled or refreshed.
        ArrayList voucheredMsg = MakeInvoiceFactory.getRemoteInstance().checkIsVouchered(mkBillIds);
        if ((voucheredMsg.size() > 0)
                && !MsgBox.isYes(MsgBox.showConfirm3a(
                        EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "hasVoucheredMsg"),
                        IMUtils.buildErrorMsg(voucheredMsg)))) {
            return;
        }

        // Set difference drops the excluded bills; the rebuilt list has no duplicates and no fixed
        // order.
        Set mkBills = new HashSet(mkBillIds);
        Set removemkBills = new HashSet(removemkBillIds);
        mkBills.removeAll(removemkBills);
        mkBillIds.clear();
        mkBillIds = new ArrayList(mkBills);

        ArrayList list = IMInvoiceFacadeFactory.getRemoteInstance()//
                .buildPwyParam(mkBillIds, PwyServiceType.OPR_INV_PAPER_CANCEL, TransSrcSystemEnum.easgui);

        // Progress spans 90 points after a base of 10, with step = 90 / count rounded half-up to
        // two decimals. For 3 bills step is 30.00, so invoicePercent is 10, 40 and 70 as each bill
        // starts. For 7 bills step is 12.86 and the last bill starts at 10 + 77 = 87. An empty
        // list leaves step at zero and skips the loop.
        BigDecimal totalPercent = new BigDecimal(90);
        BigDecimal count = new BigDecimal(list.size());
        BigDecimal step = BigDecimal.ZERO;
        if (list.size() > 0) {
            step = totalPercent.divide(count, 2, RoundingMode.HALF_UP);
        }

        for (int i = 0; i < list.size(); i++) {
            invoicePercent = 10 + step.multiply(new BigDecimal(i)).intValue();
            Map resultMap = (Map) list.get(i);
            String invoiceNum = (String) resultMap.get("number");
            if (resultMap.get("error") != null) {
                String message = (String) resultMap.get("exception");
                // The bill number is not prefixed when the server message already contains it.
                if (!StringUtils.isEmpty(message) && message.contains(invoiceNum)) {
                    errorMsg.add(message);
                } else {
                    errorMsg.add(invoiceNum + ":" + message);
                }
            } else {
                PwyInvokeParam invokeParam = (PwyInvokeParam) resultMap.get("invokeParam");
                MakeInvoicePwyService pwyService = (MakeInvoicePwyService) PwyServiceHelper.getPwyService(null,
                        invokeParam);
                // The service call is made from the client. On failure its description is kept as
                // the error text and the loop moves to the next bill.
                pwyService.invoke();
                if (!pwyService.isSuccess()) {
                    errorMsg.add(invoiceNum + ":" + pwyService.getInvokeParam().getDescription());
                }
            }
        }
        String msg = EASResource.getString("com.dornemex.eas.tm.im.IMResource",
                "MAKEINVOICE_MSG_CANCEL", new Object[] {
                        new Integer(mkBillIds.size() - errorMsg.size() + removemkBillIds.size()),
                        new Integer(errorMsg.size()) });
        // The summary is shown even when every bill succeeded, and the list is refreshed
        // afterwards.
        TMMsgBox.showDetailAndOK(this, msg, IMUtils.buildErrorMsg(errorMsg), 1,
                TMMsgURLUtil.getMsgURL("IMK"));
        refreshList();
    }

    /**
     * 
     * 描述：下载要红单号
     * 
     * @param e
     * @throws Exception
     */
    public void actionDownRedNum_actionPerformed(ActionEvent e) throws Exception {
        UIContext uiContext = new UIContext(this);
        String uiClass = DownLoadRedInvoiceUI.class.getName();
        // Opens the download dialog modally. Only when it reports both ok and complete are the
        // total count and completion text shown and the list refreshed.
        IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                .create(uiClass, uiContext, null, OprtState.EDIT);
        uiWindow.show();
        DownLoadRedInvoiceUI ui = (DownLoadRedInvoiceUI) uiWindow.getUIObject();
        if (ui.isOk() && ui.isComplete()) {
            TMMsgBox.showDetailAndOK(this, IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "DOWNLOADRED_MSG",
                    IMUtils.getLocale(), new Object[] { Integer.valueOf(ui.getTotalCount()) }), ui.getCompleteMsg(),
                    1, TMMsgURLUtil.getMsgUrlWithFunction("IMK", "DownRedNum"));
            // 刷新界面条目
            refreshList();
        }
    }

    /**
     * 
     * 描述：要红
     * 
     * @param e
     * @throws Exception
     */
    public void actionRedInvoice_actionPerformed(ActionEvent e) throws Exception {
        // Works on the one focused bill: getSelectedKeyValue gives its id, and the source system
        // is read from the first selected row.
        checkSelected();
        IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
        //加锁
        String id = (String) getSelectedKeyValue();
        Object[] srcsystem = KDTableUtil.getSelectRowFieldValue(tblMain, "srcSystem");
        String src = (String) srcsystem[0];

        // Bills from the download source cannot be reddened; SysUtil.abort ends the action after
        // the warning.
        if (InvoiceSrcSystem.PWYDOWNLOAD.getAlias().equals(src)) {
            MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "redInvoiceError"));
            SysUtil.abort();
        }

        ArrayList idList = new ArrayList();
        // The lock key is the id plus _Red_, so it does not collide with plain-id locks that batch
        // actions take on the same bill.
        idList.add(id + lockRedString);
        try {
            Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);
            Map numberMap = getSelectedIdNumber();
            // False means another session is reddening this bill. The return still passes through
            // finally, which releases the lock and refreshes.
            if (!((Boolean) map.get(id + lockRedString)).booleanValue()) {
                MsgBox.showInfo(numberMap.get(id) + ":"
                        + IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "Locked_RedInvoice", IMUtils.getLocale()));
                return;
            }

            //要红
            MakeInvoiceInfo red = (MakeInvoiceInfo) MakeInvoiceFactory.getRemoteInstance().red(getSelectedKeyValue());

            UIContext uiContext = new UIContext(this);
            uiContext.put("InitDataObject", red);
            IUIWindow uiWindow = null;
            uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory")
                    .create(getEditUIName(), uiContext, null, OprtState.COPYADDNEW);
            // The frame is maximized only when the factory produced a UINewFrame.
            Window win = SwingUtilities.getWindowAncestor((JComponent) uiWindow.getUIObject());
            //最大化
            if (win instanceof UINewFrame) {
                ((UINewFrame) win).setExtendedState(Frame.MAXIMIZED_BOTH);
            }
            uiWindow.show();

        } finally {
            // The lock is released and the list refreshed whether or not the edit window opened.
            mutexServiceControl.batchReleaseObjIDForUpdate(idList);
            refreshList();
        }
    }

    /**
     * 
     * 描述：批量要红
     * 
     * @param e
     * @throws Exception
     */
    public void actionBatchRed_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        ArrayList ids = (ArrayList) getSelectedIdValues();
        Map numMap = getSelectedIdNumber();

        // The server checks the selection first; any error lines are shown and the batch dialog is
        // not opened.
        Map result = MakeInvoiceFactory.getRemoteInstance().checkBatchRed(ids);
        List<String> errorList = (List) result.get("errorMsg");
        if (errorList != null && errorList.size() > 0) {
            TMMsgBox.showDetailAndOK(
                    this,
                    EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "batchRedError"),
                    IMUtils.buildErrorMsg(errorList),
                    1,
                    TMMsgURLUtil.getMsgURL("IMK"));
        } else {

            // BatchRedUI receives the ids and their id-to-number map; the list refreshes once the
            // modal dialog's show returns.
            UIContext uiContext = new UIContext(this);
            uiContext.put("ids", ids);
            uiContext.put("numMap", numMap);

            IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                    .create(BatchRedUI.class.getName(), uiContext, null, OprtState.EDIT);
            uiWindow.show();
            refreshList();
        }
    }

    /**
     * 
     * 描述：对方要红
     * 
     * @param e
     * @throws Exception
     */
    public void actionSalerRed_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();

        // Loads the selected bills with the make selector, so the checks and parameter building
        // below see each bill's status, type and company.
        HashSet idset = IMUtils.list2Set(getSelectedIdValues());
        EntityViewInfo ev = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", idset, CompareType.INCLUDE));

        ev.setFilter(filter);
        ev.setSelector(MakeInvoiceInfo.getMakeSelector());
        MakeInvoiceCollection redBills = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceCollection(ev);

        for (int i = 0; i < redBills.size(); i++) {
            MakeInvoiceInfo redBill = redBills.get(i);
            // Every bill must be red, audited and of one of the four listed PayInvoiceTypeEnum
            // types. The first bill that fails stops the whole action with a single message,
            // before any request is sent.
            if (!redBill.isIsRedVoice() || !redBill.getStatus().equals(InvoiceBillStatus.AUDITED)
                    || !(redBill.getInvoiceType().equals(PayInvoiceTypeEnum.VALUEADDEDTAXINV)
                            || redBill.getInvoiceType().equals(PayInvoiceTypeEnum.ELECTRONICSPECIALINVOICE)
                    || redBill.getInvoiceType().equals(PayInvoiceTypeEnum.DIGITALELECTRICITYINVOICE) || redBill.getInvoiceType().equals(
                            PayInvoiceTypeEnum.DIGITALELECTRICITYSPECIALINVOICE))) {
                MsgBox.showInfo(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "RedBillNotUnAudit",
                        IMUtils.getLocale()));
                return;
            }
        }

        StringBuffer errorMsg = new StringBuffer();
        int sucess = 0;
        int error = 0;
        List paramList = new ArrayList();
        PwyActionParam actionParam = null;
        for (int i = 0; i < redBills.size(); i++) {
            MakeInvoiceInfo info = redBills.get(i);

            // One action parameter per bill, keyed by company id and bill id, with the request
            // body built by PwyHelper.
            Map param = pwyHelper.buildSalerRedParams(info);

            // 构造action参数
            actionParam = new PwyActionParam(PwyServiceType.OPR_SALEREDINVOICE_REQ, TransSrcSystemEnum.easgui,
                    info.getCompany().getId().toString(), info.getId().toString(), param);
            paramList.add(actionParam);
        }
        // 构建调用参数
        List list = PwyServiceFacadeFactory.getRemoteInstance().buildPwyParam(paramList);

        // 执行调用，对调用结果过滤
        PwyInvokeParam invokeParam = null;
        for (int i = 0; i < list.size(); i++) {
            invokeParam = (PwyInvokeParam) list.get(i);
            SaleRedInvoiceReqPwyService pwyService = (SaleRedInvoiceReqPwyService) PwyServiceHelper.getPwyService(null,
                    invokeParam);
            pwyService.invoke();
            // The reply is parsed before success is checked. On failure the error line is bill
            // number, description and, when the reply has sjd, that object's ztms text, ending in
            // CRLF.
            JSONObject jsonData = new JSONObject(pwyService.getInvokeParam().getRevMsg());
            if (pwyService.isSuccess()) {
                sucess++;
            } else {
                String message = jsonData.get("description").toString();
                errorMsg.append(pwyService.getInvoice().getNumber() + " : " + message);
                if (jsonData.has("sjd")) {
                    JSONObject sjd = new JSONObject(jsonData.get("sjd").toString());
                    String ztms = (String) sjd.get("ztms");
                    if (ztms != null) {
                        errorMsg.append(ztms);
                    }
                }
                errorMsg.append("\r\n");
                error++;
            }
        }

        //提示错误
        TMMsgBox.showDetailAndOK(this, IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
                "BATCHACTION_MSG", IMUtils.getLocale(), new Object[] { Integer.valueOf(sucess + error), Integer.valueOf(sucess),
                        Integer.valueOf(error) }), errorMsg.toString(), 1,
                TMMsgURLUtil.getMsgURL("IMK"));

        // After at least one success the user may go straight on to issuing. Answer 0 runs
        // actionMakeInvoice on the current selection.
        if (sucess > 0) {

            int yes = MsgBox.showConfirm2(IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource",
                    "MakeInvoiceConfirm", IMUtils.getLocale()));
            if (yes == 0) {
                actionMakeInvoice_actionPerformed(e);
            }

        }

        refreshList();
    }

    /**
     * 
     * 描述：编辑前判断状态是否可以编辑
     * 
     * @param e
     * @throws Exception
     */
    public void actionEdit_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        String id = (String) getSelectedKeyValue();

        // The status is read from the server rather than from the table. Audited, issued and
        // deleted bills are refused with a warning naming the status.
        MakeInvoiceInfo info = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(
                new ObjectUuidPK(id));
        if (!InvoiceBillStatus.AUDITED.equals(info.getStatus()) && !InvoiceBillStatus.MAKED.equals(info.getStatus())
                && !InvoiceBillStatus.DELETED.equals(info.getStatus())) {
            super.actionEdit_actionPerformed(e);
        } else {
            MsgBox.showWarning(info.getStatus().getAlias(currentLocale)
                    + EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "CANNOTEDIT"));
        }
    }

    public void actionInvoicePreview_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        String billID = (String) getSelectedKeyValue();
        MakeInvoiceInfo invoice = MakeInvoiceFactory.getRemoteInstance().getMakeInvoiceInfo(new ObjectUuidPK(billID));

        // 后台单据有效性验证
        Map resultMap = MakeInvoiceViewFacadeFactory.getRemoteInstance().buildInvoicePreviewParam(billID);

        boolean isInvoicePrintPreview = true;
        int previewType = ((Integer) resultMap.get("previewType")).intValue();
        // previewType 0 opens the invoiceUrl the server returned, 1 asks the preview service for a
        // snapshot, and any other value goes straight to the template print preview.
        if (0 == previewType) {
            String invoiceUrl = (String) resultMap.get("invoiceUrl");
            ExplorerUtil.viewInvoice(invoice.getId().toString(), invoice.getCompany().getId().toString(), invoiceUrl);
            // 调用成功，不需要常规预览
            isInvoicePrintPreview = false;

        } else if (1 == previewType) {
            try {
                Map invoiceData = (Map) resultMap.get("invoiceData");

                // 构建参数
                PwyActionParam actionParam = null;
                actionParam = new PwyActionParam(PwyServiceType.OPR_INV_PREVIEW, TransSrcSystemEnum.easgui, null,
                        billID, invoiceData);
                // 预览
                PwyInvokeParam invokeParam = PwyServiceFacadeFactory.getRemoteInstance().invoke(actionParam);
                PreviewInvoicePwyService pwyService = (PreviewInvoicePwyService) PwyServiceHelper.getPwyService(null,
                        invokeParam);
                pwyService.invoke();
                if (!(pwyService.isSuccess())) {
                    // A failed call becomes an IMException carrying its description, or an empty
                    // string when there is none, and is handled by the catch below.
                    throw new IMException(IMException.ERRORMSG, new Object[] { invokeParam.getDescription() == null ? ""
                            : invokeParam.getDescription() });
                }

                JSONObject jsonData = new JSONObject(invokeParam.getRevMsg());
                String invoiceUrl = jsonData.getJSONObject("data").getString("snapShotUrl");
                // The snapshot URL is saved on the bill before it is opened.
                MakeInvoiceViewFacadeFactory.getRemoteInstance().setInvoiceUrl(billID, invoiceUrl);
                ExplorerUtil.viewInvoice(invoice.getId().toString(), invoice.getCompany().getId().toString(), invoiceUrl);
                // 不需要常规预览
                isInvoicePrintPreview = false;
            } catch (Exception ex) {
                // On any failure the user chooses: OK falls back to the template preview, and any
                // other answer ends the action.
                int result = TMMsgBox.showConfirm4a(
                        IMUtils.getString("com.dornemex.eas.tm.im.IMResource", "VatInvoicePreviewFailure", IMUtils.getLocale()),
                        ex.getMessage(), TMMsgURLUtil.getMsgURL("IMK"));
                if (result != JOptionPane.OK_OPTION) {
                    isInvoicePrintPreview = false;
                }
            }
        }

        if (isInvoicePrintPreview) {
            invoicePrintPreview(billID, resultMap);
        }

    }

    /**
     * Uses the info object that the preview-parameter call stored under info; bills flagged as
     * list invoices use the list template. The data provider covers only this one id, under the
     * fixed object type code.
     */
    public void invoicePrintPreview(String billID, Map param) {
        List idList = new ArrayList();
        idList.add(billID);
        MakeInvoiceInfo invoiceInfo = (MakeInvoiceInfo) param.get("info");
        // 获取模板
        String tdFileName = null;
        if (invoiceInfo.isIsList()) {
            tdFileName = "/TM/IM/MakeInvoice/VatInvoiceListPreview";
        } else {
            tdFileName = "/TM/IM/MakeInvoice/VatInvoicePreview";
        }
        // 打印格式设置
        KDNoteHelper appHlp = new KDNoteHelper();
        IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("412A6F98"),
                idList);
        appHlp.printPreview(tdFileName, data, SwingUtilities.getWindowAncestor(this));
    }

    /**
     * Prints every selected bill through the list template; actionMultiPrintPreview does the same
     * with printPreview.
     */
    public void actionMultiPrint_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        List idList = getSelectedIdValuesArrayList();
        String tdFileName = "/TM/IM/MakeInvoice/MakeInvoicePrintList";
        KDNoteHelper appHlp = new KDNoteHelper();
        IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("412A6F98"),
                idList);
        appHlp.print(tdFileName, data, SwingUtilities.getWindowAncestor(this));
    }

    public void actionMultiPrintPreview_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        List idList = getSelectedIdValuesArrayList();
        String tdFileName = "/TM/IM/MakeInvoice/MakeInvoicePrintList";
        KDNoteHelper appHlp = new KDNoteHelper();
        IMPrintCommonDataProvider data = new IMPrintCommonDataProvider(appHlp, BOSObjectType.create("412A6F98"),
                idList);
        appHlp.printPreview(tdFileName, data, SwingUtilities.getWindowAncestor(this));
    }

    /**
     * 
     * 描述：发票打印
     * 
     * @param e
     * @throws Exception
     */
    public void actionPrintInvoice_actionPerformed(ActionEvent e) throws Exception {
        // Plain print: neither the list print nor the reprint.
        doInvoicePrintWithLock(e, false, false);
    }

    /**
     * 
     * 描述：发票清单打印
     * 
     * @param e
     * @throws Exception
     */
    public void actionPrintInvoiceList_actionPerformed(ActionEvent e) throws Exception {
        doInvoicePrintWithLock(e, true, false);
    }

    /**
     * 
     * 描述：补打
     * 
     * @param e
     * @throws Exception
     */
    public void actionRePrint_actionPerformed(ActionEvent e) throws Exception {
        doInvoicePrintWithLock(e, false, true);
    }

    /**
     * 
     * 描述：发票打印前加锁
     * 
     * @param e
     * @throws Exception
     */
    private void doInvoicePrintWithLock(ActionEvent e, boolean isPrintList, boolean isRePrint) throws Exception {
        // Print, list print and reprint share this path, which differs only in the two flags.
        checkSelected();

        // Uses getAllSelecteIDListValues so that a select-all print also locks every bill. The
        // locking, printing and progress happen in helper.doInDeamonWithPrint, and the job
        // refreshes the list.
        ArrayList ids = (ArrayList) getAllSelecteIDListValues();// 全选打印也要加锁

        final CoreUI ui = this;
        this.helper.doInDeamonWithPrint(e, ids, isPrintList, isRePrint, new IAsyncJob() {

            public CoreUI getOwner() {
                return ui;
            }

            public int getProgress() {
                return invoicePercent;
            }

            public Object execute() {
                try {
                    refreshList();
                } catch (Exception e) {
                    ui.handUIException(e);
                }
                return null;
            }

        });
    }

    /**
     * 
     * 描述：台账挂载“借方”单据
     * 
     * @param e
     * @throws Exception
     */
    public void actionAddSrcBill_actionPerformed(ActionEvent e) throws Exception {
        // Mounts debit-side source bills. It locks each id with the _Src_ suffix, stops at the
        // first lock held elsewhere, asks the server whether the selection can be mounted and
        // opens AddSrcBillPage. All keys are released in finally after the page's show returns.
        checkSelected();
        ArrayList ids = (ArrayList) getSelectedIdValues();
        if (ids == null || ids.size() == 0) {
            return;
        } else {
            IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
            ArrayList idList = new ArrayList();
            try {
                for (int i = 0; i < ids.size(); i++) {
                    idList.add(ids.get(i) + lockSrcString);
                }
                Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);
                Map idNumMap = getSelectedIdNumber();
                Set idSet = map.keySet();
                Iterator iterator = idSet.iterator();

                while (iterator.hasNext()) {
                    // Splitting on _Src_ recovers the bill id for the number lookup; the key
                    // X_Src_ gives X.
                    String id = ((String) iterator.next()).split(lockSrcString)[0];
                    if (!((Boolean) map.get(id + lockSrcString)).booleanValue()) {
                        MsgBox.showInfo(idNumMap.get(id)
                                + ":"
                                + IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "Locked_AddSrcBill",
                                        IMUtils.getLocale()));
                        return;
                    }
                }

                // The second argument is the type code for this mount direction;
                // actionAddSrcReqBill passes a different one.
                Map checkedMap = MakeInvoiceFactory.getRemoteInstance().checkCanAddSrcBill(ids,
                        "FC910EF3");

                // An errorMsg entry blocks the whole selection. Otherwise the reply carries idset,
                // the first customer and company ids, and isBlueInvoice for the page.
                if (checkedMap.get("errorMsg") != null) {
                    String errorMsg = (String) checkedMap.get("errorMsg");
                    MsgBox.showInfo(errorMsg);
                    return;
                }

                HashSet idset = (HashSet) checkedMap.get("idset");
                String firstCustID = (String) checkedMap.get("firstCustID");
                String firstCompanyID = (String) checkedMap.get("firstCompanyID");
                // isBlueInvoice is read through toString, so the reply must contain it or this
                // line throws.
                boolean isBlueInvoice = Boolean.parseBoolean(checkedMap.get("isBlueInvoice").toString());

                UIContext uiContext = new UIContext(this);
                uiContext.put("mkIds", idset);
                uiContext.put("custID", firstCustID);
                uiContext.put("companyID", firstCompanyID);
                uiContext.put("isBlueInvoice", isBlueInvoice);

                String uiClass = AddSrcBillPage.class.getName();
                IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                        .create(uiClass, uiContext, null, OprtState.EDIT);
                uiWindow.show();
            } finally {
                mutexServiceControl.batchReleaseObjIDForUpdate(idList);
            }
        }

    }

    /**
     * 
     * 描述：挂载“贷”方单据
     * 
     * @param e
     * @throws Exception
     */
    public void actionAddSrcReqBill_actionPerformed(ActionEvent e) throws Exception {
        // Same flow as actionAddSrcBill with the credit-side type code. The page is also told
        // isReq is true and receives the server's isDiffTax flag.
        checkSelected();
        ArrayList ids = (ArrayList) getSelectedIdValues();
        if (ids == null || ids.size() == 0) {
            return;
        } else {

            IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
            ArrayList idList = new ArrayList();
            try {
                for (int i = 0; i < ids.size(); i++) {
                    idList.add(ids.get(i) + lockSrcString);
                }
                Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);
                Map idNumMap = getSelectedIdNumber();
                Set idSet = map.keySet();
                Iterator iterator = idSet.iterator();

                while (iterator.hasNext()) {
                    String idn = (String) iterator.next();
                    String id = idn.split(lockSrcString)[0];
                    // Looks up the lock result with the key itself rather than rebuilding it from
                    // the id.
                    if (!((Boolean) map.get(idn)).booleanValue()) {
                        MsgBox.showInfo(idNumMap.get(id)
                                + ":"
                                + IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "Locked_AddSrcBill",
                                        IMUtils.getLocale()));
                        return;
                    }
                }

                Map checkedMap = MakeInvoiceFactory.getRemoteInstance().checkCanAddSrcBill(ids,
                        "AC368D2D");

                if (checkedMap.get("errorMsg") != null) {
                    String errorMsg = (String) checkedMap.get("errorMsg");
                    MsgBox.showInfo(errorMsg);
                    return;
                }

                HashSet idset = (HashSet) checkedMap.get("idset");
                String firstCustID = (String) checkedMap.get("firstCustID");
                String firstCompanyID = (String) checkedMap.get("firstCompanyID");
                boolean isBlueInvoice = Boolean.parseBoolean(checkedMap.get("isBlueInvoice").toString());
                boolean isDiffTax = Boolean.parseBoolean(checkedMap.get("isDiffTax").toString()); //是否为差额税

                UIContext uiContext = new UIContext(this);
                uiContext.put("mkIds", idset);
                uiContext.put("custID", firstCustID);
                uiContext.put("companyID", firstCompanyID);
                uiContext.put("isBlueInvoice", isBlueInvoice);
                uiContext.put("isReq", true);
                uiContext.put("isDiffTax", isDiffTax);

                String uiClass = AddSrcBillPage.class.getName();
                IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                        .create(uiClass, uiContext, null, OprtState.EDIT);
                uiWindow.show();

            } finally {
                mutexServiceControl.batchReleaseObjIDForUpdate(idList);
            }
        }
    }

    /**
     * 快递下单
     * 
     * @param e
     * @throws Exception
     */
    public void actionMailOrder_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        final CoreUI ui = this;
        // Runs innerMailOrder in the background; its loop advances invoicePercent, which this job
        // reports.
        this.uiHelper.doInDeamon(e, new IAsyncJob() {

            public CoreUI getOwner() {
                return ui;
            }

            public int getProgress() {
                return invoicePercent;
            }

            public Object execute() {
                try {
                    innerMailOrder(e);
                } catch (Exception e) {
                    ui.handUIException(e);
                }
                return null;
            }

        });
    }

    /**
     * The server builds one map per bill. Entries with an error are only reported; the rest are
     * locked through IMUtils and sent one at a time to the express service. The locks are released
     * in finally, before the summary is shown.
     */
    protected void innerMailOrder(ActionEvent e) throws BOSException, EASBizException, JSONException {

        ArrayList ids = (ArrayList) getSelectedIdValues();
        Map idNumMap = getSelectedIdNumber();
        List<String> lockIds = new ArrayList<String>();
        List<String> errorMsg = new ArrayList<String>();
        List successList = new ArrayList();
        Map map1 = new HashMap();

        try {
            List list = IMInvoiceFacadeFactory.getRemoteInstance().buildMailOrderParam(ids, TransSrcSystemEnum.easgui);
            // lock & request
            List orderList = new ArrayList();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                Map resultMap = (Map) list.get(i);
                MakeInvoiceInfo invoice = (MakeInvoiceInfo) resultMap.get("info");
                String billID = (String) resultMap.get("billId");
                // 构建参数出错的单据记录错误信息
                if (resultMap.get("error") != null) {
                    // The error value is either the literal string exception, with the text under
                    // the exception key, or a bill id whose text is stored under that id as a key.
                    String id = resultMap.get("error").toString();
                    if (id.equals("exception")) {
                        errorMsg.add((String) resultMap.get("exception"));
                    } else {
                        errorMsg.add(idNumMap.get(id) + ":" + resultMap.get(id) + "\r\n");
                    }
                    continue;
                } else {
                    lockIds.add(billID);
                    orderList.add(resultMap);
                }
            }
            // Only bills whose parameters were built are locked, and the same list is released in
            // finally.
            IMUtils.tryLock(lockIds);
            // invoke pwy
            BigDecimal totalPercent = new BigDecimal(90);
            BigDecimal count = new BigDecimal(orderList.size());
            BigDecimal step = BigDecimal.ZERO;
            if (orderList.size() > 0) {
                step = totalPercent.divide(count, 2, RoundingMode.HALF_UP);
            }
            int orderSize = orderList.size();
            for (int i = 0; i < orderSize; i++) {
                invoicePercent = 10 + step.multiply(new BigDecimal(i)).intValue();
                Map resultMap = (Map) orderList.get(i);

                String invoiceNum = (String) resultMap.get("number");
                String billID = (String) resultMap.get("billId");
                PwyInvokeParam invokeParam = (PwyInvokeParam) resultMap.get("invokeParam");
                MakeInvoicePwyService pwyService = (MakeInvoicePwyService) PwyServiceHelper.getPwyService(null,
                        invokeParam);
                pwyService.invoke();
                if (pwyService.isSuccess()) {
                    successList.add(resultMap);
                } else {
                    errorMsg.add(invoiceNum + ":" + pwyService.getInvokeParam().getDescription() + "\r\n");
                }
            }
        } finally {
            IMUtils.releaseLock(lockIds);
        }
        // The failure count is the number of error lines, including bills rejected while their
        // parameters were built.
        final String msg = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "MAILORDER_MSG_BILL",
                new Object[] { new Integer(successList.size()), new Integer(errorMsg.size()) });
        MsgBox.showDetailAndOK(this, msg, IMUtils.buildErrorMsg(errorMsg), 1);

        // After any success, an auth code is fetched for the first successful bill's company and
        // id, and the express home page is opened with it as the auth_code parameter.
        if (successList.size() > 0) {
            Map retMap = (Map) successList.get(0);
            MakeInvoiceInfo invoice = (MakeInvoiceInfo) retMap.get("info");
            String companyID = invoice.getCompany().getId().toString();
            String billID = invoice.getId().toString();

            PwyActionParam actionParam = new PwyActionParam(PwyServiceType.OPR_INV_GET_AUTHCODE,
                    TransSrcSystemEnum.easgui, companyID, billID, new HashMap());
            PwyInvokeParam invokeParam = PwyServiceFacadeFactory.getRemoteInstance().invoke(actionParam);
            MakeInvoicePwyService pwyService = (MakeInvoicePwyService) PwyServiceHelper.getPwyService(null, invokeParam);
            pwyService.invoke();
            if (pwyService.isSuccess()) {
                String authcode = pwyService.getInvokeParam().getAuthcode();
                String pwyURL = PwyUrlHelp.getWebExpressHomeUrl() + "?auth_code=" + authcode;
                // 授权码不写入日志
                logger.debug("【快递下单查询:】" + PwyUrlHelp.getWebExpressHomeUrl());
                try {
                    ExplorerUtil.browse(pwyURL);
                } catch (Exception ex) {
                    handUIException(ex);
                }
            } else {
                MsgBox.showError(pwyService.getInvokeParam().getDescription());
            }
        }
    }

    /**
     * 快递单查询
     */
    public void actionMailOrderSearch_actionPerformed(ActionEvent e) throws Exception {
        uiHelper.actionMailOrderSearch_actionPerformed(e);
    }

    /**
     * 
     * 描述：取消挂载
     * 
     * @param e
     */
    public void actionCancelSrcBill_actionPerformed(ActionEvent e) throws Exception {
        // The confirmation comes before the selection check.
        if (!confirmDialog(EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "Confirm_CancalSrcBill"))) {
            return;
        }
        checkSelected();
        ArrayList ids = (ArrayList) getSelectedIdValues();
        // size keeps the original selection count for the summary, because ids is reused below to
        // hold only the ids that locked.
        int size = ids.size();
        IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
        ArrayList idList = new ArrayList();
        ArrayList errorMsg = new ArrayList();
        try {
            for (int i = 0; i < ids.size(); i++) {
                idList.add(ids.get(i) + lockSrcString);
            }
            Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);
            Map idNumMap = getSelectedIdNumber();
            Set idSet = map.keySet();
            ids.clear();

            for (Iterator iter = idSet.iterator(); iter.hasNext();) {
                Object lockId = iter.next();
                String id = ((String) lockId).split(lockSrcString)[0];
                // An id locked elsewhere becomes an error line and is left out of ids.
                if (!((Boolean) map.get(lockId)).booleanValue()) {
                    errorMsg.add(idNumMap.get(id)
                            + ":"
                            + IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "Locked_AddSrcBill",
                                    IMUtils.getLocale()));
                } else {
                    ids.add(id);
                }
            }
            Map retMap = new HashMap();
            StringBuffer sb = new StringBuffer();
            if (ids.size() > 0) {
                ArrayList blueInvoice = new ArrayList();
                ArrayList redInvoice = new ArrayList();

                // The server splits the locked ids into red and blue lists; a missing key leaves
                // that list empty.
                Map blueRedIDs = MakeInvoiceFactory.getRemoteInstance().classifyInvoices(ids);
                if (blueRedIDs.get("redInvoice") != null) {
                    redInvoice = (ArrayList) blueRedIDs.get("redInvoice");
                }

                if (blueRedIDs.get("blueInvoice") != null) {
                    blueInvoice = (ArrayList) blueRedIDs.get("blueInvoice");
                }

                if (redInvoice.size() > 0) {
                    sb.setLength(0);
                    // Ids are joined into a comma list with a trailing comma, e.g. a,b, for
                    // cancelSrcBill.
                    for (int i = 0; i < redInvoice.size(); i++) {
                        sb.append(redInvoice.get(i).toString()).append(",");
                    }
                    retMap = MakeInvoiceFactory.getRemoteInstance().cancelSrcBill(sb.toString());
                    if (retMap.get("errorMsg") != null) {
                        errorMsg.addAll((ArrayList) retMap.get("errorMsg"));
                    }
                }

                if (blueInvoice.size() > 0) {
                    //检查蓝票能否取消挂载，剔除未通过检查的蓝票
                    retMap = MakeInvoiceFactory.getRemoteInstance().checkCanCancelSrcBill(blueInvoice);
                    ArrayList unpassChekInvoiceID = new ArrayList();
                    ArrayList canCancelInvoiceID = new ArrayList();
                    if (retMap.get("unpassInvoiceID") != null) {
                        unpassChekInvoiceID = (ArrayList) retMap.get("unpassInvoiceID");
                        if (retMap.get("errorMsg") != null) {
                            errorMsg.addAll((ArrayList) retMap.get("errorMsg"));
                        }
                    }

                    if (unpassChekInvoiceID.size() > 0) {
                        blueInvoice.removeAll(unpassChekInvoiceID);
                    }

                    // When no blue bill remains, retMap still holds the check result; removing
                    // errorMsg stops the test below from adding those messages a second time.
                    retMap.remove("errorMsg");

                    //取消通过检查的蓝票的挂载
                    if (blueInvoice.size() > 0) {
                        sb.setLength(0);
                        for (int i = 0; i < blueInvoice.size(); i++) {
                            sb.append(blueInvoice.get(i).toString()).append(",");
                        }
                        retMap = MakeInvoiceFactory.getRemoteInstance().cancelSrcBill(sb.toString());
                    }
                    if (retMap.get("errorMsg") != null) {
                        errorMsg.addAll((ArrayList) retMap.get("errorMsg"));
                    }
                }
            }

        } finally {
            mutexServiceControl.batchReleaseObjIDForUpdate(idList);
        }

        // Success is the original count minus the error lines. With 5 selected, 1 lock failure and
        // 1 server error, the summary shows 5, 3 and 2.
        String msg = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "BATCHACTION_MSG", IMUtils.getLocale(),
                new Object[] { Integer.valueOf(size), Integer.valueOf(size - errorMsg.size()), Integer.valueOf(errorMsg.size()) });
        StringBuffer detailmsg = new StringBuffer();
        for (int i = 0; i < errorMsg.size(); i++) {
            detailmsg.append(errorMsg.get(i)).append("\r\n");
        }
        MsgBox.showDetailAndOK(this, msg, detailmsg.toString(), 1);
    }

    @Override
    public void actionImportMKInfo_actionPerformed(ActionEvent e) throws Exception {
        // Requires the im_makeInvoice_new function permission for the current user and org.
        // importInfoIndex is set before delegating because the parameter builders choose the
        // solution from it.
        PermissionFactory.getRemoteInstance().checkFunctionPermission(
                new ObjectUuidPK(getUserInfo().getId()), new ObjectUuidPK(getOrgUnitInfo().getId()), "im_makeInvoice_new");
        importInfoIndex = 0;
        super.actionImportData_actionPerformed(e);
    }

    @Override
    public void actionImportMKSpecInfo_actionPerformed(ActionEvent e) throws Exception {
        // Same permission check, with solution index 1.
        PermissionFactory.getRemoteInstance().checkFunctionPermission(
                new ObjectUuidPK(getUserInfo().getId()), new ObjectUuidPK(getOrgUnitInfo().getId()), "im_makeInvoice_new");
        importInfoIndex = 1;
        super.actionImportData_actionPerformed(e);
    }

    @Override
    public void actionImportMulti_actionPerformed(ActionEvent e) throws Exception {
        // Builds one parameter per solution by stepping importInfoIndex through 0 and 1, so the
        // dialog gets two sheets. The index is left at 1 afterwards.
        PermissionFactory.getRemoteInstance().checkFunctionPermission(
                new ObjectUuidPK(getUserInfo().getId()), new ObjectUuidPK(getOrgUnitInfo().getId()), "im_makeInvoice_new");
        importInfoIndex = 0;
        Window parent = SwingUtilities.getWindowAncestor(this);
        ArrayList<DatataskParameter> params = new ArrayList<DatataskParameter>();
        DlgEASDatataskMultiSheet dlgFacade;

        for (int i = 0; i <= 1; i++) {
            importInfoIndex = i;
            List<DatataskParameter> param1 = getMultiImportParam();
            params.add(param1.get(0));
        }
        // The dialog is parented to the enclosing Frame or Dialog when there is one, otherwise to
        // a null Dialog. It is modal, so dispose runs after the user closes it.
        if (parent instanceof Frame) dlgFacade = new DlgEASDatataskMultiSheet((Frame) parent, params, 0);
        else if (parent instanceof Dialog) dlgFacade = new DlgEASDatataskMultiSheet((Dialog) parent, params, 0);
        else dlgFacade = new DlgEASDatataskMultiSheet((Dialog) null, params, 0);

        dlgFacade.setModal(true);
        dlgFacade.setMainOrgContext(this.getMainOrgContext());
        dlgFacade.show();
        dlgFacade.dispose();
    }

    /**
     * Maps importInfoIndex to a solution name and display alias; any value other than 0 or 1 falls
     * back to solution 0. dpmode becomes the data-task mode, which is 0 for the import callers.
     */
    private DatataskParameter getParamSolutionMul(int dpmode) {
        DatataskParameter param = new DatataskParameter();
        String solutionName;
        switch (importInfoIndex) {
            case 0: //DEFAULT
                solutionName = "makeInvoice";
                param.alias = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "MAKEINVOICE_EXPORT_NAME");
                break;
            case 1: //SPEC
                solutionName = "makeInvoicespecificdata";
                param.alias = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "MAKEINVOICESPEC_EXPORT_NAME");
                break;
            default:
                solutionName = "makeInvoice";
                param.alias = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "MAKEINVOICE_EXPORT_NAME");
                break;
        }
        param.solutionName = solutionName;
        param.datataskMode = dpmode;
        return param;
    }

    /**
     * Single-sheet import parameter with an empty variable list.
     */
    protected ArrayList getImportParam() {
        DatataskParameter param = getParamSolutionMul(0);
        param.varList = new ArrayList();
        ArrayList paramList = new ArrayList();
        paramList.add(param);
        return paramList;
    }

    /**
     * Same as getImportParam, but the context is flagged with isConverParams set to true for the
     * multi-sheet import.
     */
    protected ArrayList getMultiImportParam() {
        DatataskParameter param = getParamSolutionMul(0);
        param.getContextParam().put("isConverParams", "true");
        param.varList = new ArrayList();
        ArrayList paramList = new ArrayList();
        paramList.add(param);
        return paramList;
    }

    /**
     * Selects solution 0 and exports through DatataskCaller in mode 1. An empty parameter list
     * raises FrameWorkException.
     */
    public void actionExportMKInfo_actionPerformed(ActionEvent e) throws Exception {
        importInfoIndex = 0;
        ArrayList para = getExportParam();
        if (para != null && para.size() > 0) {
            DatataskCaller task = new DatataskCaller();
            task.setParentComponent(this);
            task.setMainOrgContext(this.getMainOrgContext());
            task.invoke(para, 1);// 1：导出
            return;
        } else {
            throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
        }
    }

    /**
     * Same as actionExportMKInfo with solution 1.
     */
    public void actionExportMKSpecInfo_actionPerformed(ActionEvent e) throws Exception {
        importInfoIndex = 1;
        ArrayList para = getExportParam();
        if (para != null && para.size() > 0) {
            DatataskCaller task = new DatataskCaller();
            task.setParentComponent(this);
            task.setMainOrgContext(this.getMainOrgContext());
            task.invoke(para, 1);// 1：导出
            return;
        } else {
            throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
        }
    }

    /**
     * With rows selected, the export covers those ids ANDed with the current query filter; with
     * none selected, it covers whatever the current query filter matches. If building the filter
     * fails, the error is logged and shown, and the parameter goes out with whatever the hashtable
     * already holds.
     */
    protected ArrayList getExportParam() {
        DatataskParameter param = getParamSolution(1);
        param.varList = new ArrayList();
        Hashtable hashtable = new Hashtable();
        // 设置查询参数
        Set selectIds = new HashSet(getSelectedIdValues());
        try {
            if (selectIds.size() > 0) {
                FilterInfo filter = new FilterInfo();
                filter.getFilterItems().add(
                        new FilterItemInfo("id", selectIds, com.dornemex.bos.metadata.query.util.CompareType.INCLUDE));
                filter.mergeFilter(mainQuery.getFilter(), "AND");
                hashtable.put("filter", filter);
            } else if (mainQuery != null) {
                hashtable.put("filter", mainQuery.getFilter());
            }
        } catch (Exception e) {
            logger.error("get filter error");
            handUIException(e);
        }
        param.setContextParam(hashtable);

        ArrayList paramList = new ArrayList();
        paramList.add(param);
        return paramList;
    }

    /**
     * Same mapping as getParamSolutionMul, used for export parameters.
     */
    private DatataskParameter getParamSolution(int dpmode) {
        DatataskParameter param = new DatataskParameter();
        String solutionName = null;
        String aliasName = null;

        //名称
        switch (importInfoIndex) {
            case 0: //DEFAULT
                solutionName = "makeInvoice";
                param.alias = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "MAKEINVOICE_EXPORT_NAME");
                break;
            case 1: //SPEC
                solutionName = "makeInvoicespecificdata";
                param.alias = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "MAKEINVOICESPEC_EXPORT_NAME");
                break;
            default:
                solutionName = "makeInvoice";
                param.alias = EASResource.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "MAKEINVOICE_EXPORT_NAME");
                break;
        }
        param.solutionName = solutionName;
        param.datataskMode = dpmode;
        return param;
    }

    public void actionExportData_actionPerformed(ActionEvent e) throws Exception {
        // The base export uses whichever solution importInfoIndex last selected.
        ArrayList para = getExportParam();
        if (para != null && para.size() > 0) {
            DatataskCaller task = new DatataskCaller();
            task.setParentComponent(this);
            task.setMainOrgContext(this.getMainOrgContext());
            task.invoke(para, 1);
            return;
        } else {
            throw new FrameWorkException(FrameWorkException.EXPORTDATAPARANULL);
        }
    }

    /**
     * 
     * 描述：发票下载
     * 
     * @param e
     * @throws Exception
     */
    public void actionInvoiceDownLoad_actionPerformed(ActionEvent e) throws Exception {
        UIContext uiContext = new UIContext(this);
        String uiClass = DownLoadMakeInvoiceUI.class.getName();
        // Three outcomes follow the modal dialog. Ok and complete shows the completion text; ok
        // alone shows it as a download failure; complete alone shows it as info. Each of these
        // refreshes the list, and nothing happens when neither flag is set.
        IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                .create(uiClass, uiContext, null, OprtState.EDIT);
        uiWindow.show();
        DownLoadMakeInvoiceUI ui = (DownLoadMakeInvoiceUI) uiWindow.getUIObject();
        if (ui.isOk() && ui.isComplete()) {
            MsgBox.showDetailAndOK(this,
                    IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "OperComplete", IMUtils.getLocale()),
                    ui.getCompleteMsg(), 1);
            refreshList();
        } else if (ui.isOk()) {
            TMMsgBox.showDetailAndOK(
                    this,
                    IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceResource", "DownloadFailer", IMUtils.getLocale()),
                    ui.getCompleteMsg(), 1, TMMsgURLUtil.getMsgURL("IMK"));
            refreshList();
        } else if (ui.isComplete()) {
            TMMsgBox.showInfo(ui.getCompleteMsg(), TMMsgURLUtil.getMsgURL("IMK"));
            refreshList();
        }
    }

    /**
     * 忽略CU过滤
     * 
     * @return
     */
    protected boolean isIgnoreCUFilter() {
        // CU filtering is skipped; organization scoping comes from getDefaultFilterForQuery.
        return true;
    }

    protected boolean isFootVisible() {
        return true;
    }

    @Override
    protected IObjectPK getOrgPK(ItemAction action) {
        IObjectPK pk = null;
        if (isSupportedBatchActions()) {
            pk = IMTableUtil.getOrgPK(getDetailTable(), getMainBizOrgColumn());
            if (pk != null) return pk;
        }
        if (this.getMainOrgContext() != null && this.getMainOrgContext().get(getMainBizOrgType()) != null) {
            pk = new ObjectUuidPK(((OrgUnitInfo) this.getMainOrgContext().get(getMainBizOrgType())).getId().toString());
            return pk;
        }
        return super.getOrgPK(action);
    }

    protected FilterInfo getDefaultFilterForQuery() {
        // Limits the query to organizations the user has permission for, as built by uiHelper.
        return uiHelper.getHasPermissionOrgFilterForQuery();
    }

    protected KDTable getDetailTable() {
        return tblMain;
    }

    protected String getMainBizOrgColumn() {
        return "company.id";
    }

    public boolean isSupportedBatchActions() {
        return true;
    }

    public boolean isAutoIgnoreZero() {
        return false;
    }

    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        // Every org type maps to the company property.
        return "company";
    }

    /**
     * Binds each toolbar button and menu item to its action through uiHelper with the current
     * service context; initWorkButton calls this. Submit and audit are bound on buttons only,
     * while print, mount-cancel and counterpart-red are bound on menu items only.
     */
    public void initPermActions() throws BOSException, EASBizException {
        uiHelper.bindPermission(btnRemove, actionRemove, getServiceContext());
        uiHelper.bindPermission(btnSubmit, actionSubmit, getServiceContext());
        uiHelper.bindPermission(btnAudit, actionAudit, getServiceContext());
        uiHelper.bindPermission(btnMakeInvoice, actionMakeInvoice, getServiceContext());
        uiHelper.bindPermission(btnMakeVolumnInvoice, actionMakeVolumnInvoice, getServiceContext());
        uiHelper.bindPermission(btnTraceUp, actionTraceUp, getServiceContext());
        uiHelper.bindPermission(btnTraceDown, actionTraceDown, getServiceContext());
        uiHelper.bindPermission(btnCancelInvoice, actionCancelInvoice, getServiceContext());
        uiHelper.bindPermission(btnAddSrcBill, actionAddSrcBill, getServiceContext());
        uiHelper.bindPermission(btnRedInvoice, actionRedInvoice, getServiceContext());
        uiHelper.bindPermission(menuItemDelVoucher, actionDelVoucher, getServiceContext());
        uiHelper.bindPermission(menuItemRemove, actionRemove, getServiceContext());
        uiHelper.bindPermission(menuItemTraceUp, actionTraceUp, getServiceContext());
        uiHelper.bindPermission(menuItemTraceDown, actionTraceDown, getServiceContext());
        uiHelper.bindPermission(menuCancelInvoice, actionCancelInvoice, getServiceContext());

        uiHelper.bindPermission(menuPrintInvoice, actionPrintInvoice, getServiceContext());
        uiHelper.bindPermission(menuPrintInvoiceList, actionPrintInvoiceList, getServiceContext());
        uiHelper.bindPermission(menuRePrint, actionRePrint, getServiceContext());
        uiHelper.bindPermission(menuAddSrcBill, actionAddSrcBill, getServiceContext());
        uiHelper.bindPermission(menuCancelSrcBill, actionCancelSrcBill, getServiceContext());

        uiHelper.bindPermission(menuRedInvoice, actionRedInvoice, getServiceContext());
        uiHelper.bindPermission(menuSalerRed, actionSalerRed, getServiceContext());

    }

    public ICoreBase getPermInterface() throws Exception {
        // Permission checks use the same remote interface as the list itself.
        return getBizInterface();
    }

    public void initPermMainOrgContext(String orgID) throws Exception {
        initUIMainOrgContext(orgID);
    }

    protected boolean isOrderByIDForBill() {
        return false;
    }

    public boolean isNeedShowBOTPRule() {
        return true;
    }

    /**
     * Created on first use and reused, so the query dialog always gets the same
     * MakeInvoiceFilterUI.
     */
    private CustomerQueryPanel getFilterUI() throws Exception {
        if (this.filterUI == null) {
            this.filterUI = new MakeInvoiceFilterUI();
        }
        return this.filterUI;
    }

    public String getMainBizOrgColumnName() {
        return "company.id";
    }

    public String getMainBizOrgPropertyName() {
        return "company";
    }

    protected boolean isNotQuickFilteringSupport() {
        return super.isNotQuickFilteringSupport();
    }

    protected boolean initDefaultFilter() {
        return true;
    }

    /**
     * The quantity, price and tax-rate column lists are handed to the base class.
     */
    protected String[] getQtyColumns() {
        return new String[] { "entry.quantity",//数量
                "entry.redQty",//已红冲数量
                "entry.unRedQty"//待红冲数量 
        };
    }

    protected String[] getPriceColumns() {
        return new String[] { "entry.price",//含税单价
                "entry.noTaxPrice"//不含税单价
        };
    }

    protected String[] getExColumns() {
        return super.getExColumns();
    }

    protected String[] getTaxRateColumns() {
        return new String[] { "entry.taxRate" };
    }

    /**
     * 
     * 描述：生成凭证
     */
    public void actionVoucher_actionPerformed(ActionEvent e) throws Exception {
        // Vouchers can be generated for only one company at a time. The user then needs
        // im_makeInvoice_generalvoucher on that company, and every bill must pass checkBillStatus
        // before the base action runs.
        checkSelected();

        //根据法人组织 做一个权限检查
        int size = tblMain.getSelectManager().size();
        Set companySet = new HashSet();
        for (int j = 0; j < size; j++) {
            KDTSelectBlock selectBlock = tblMain.getSelectManager().get(j);
            if (selectBlock != null) {
                int i = selectBlock.getTop();
                int num = selectBlock.getEndRow();
                // Walks rows from top to endRow of each select block; the i >= 0 test ends the
                // loop at once for a block whose top is negative.
                for (; i <= num && i >= 0;) {
                    String companyId = tblMain.getRow(i).getCell("company.id").getValue().toString();
                    companySet.add(companyId);
                    i++;
                }
            }
        }
        // Company ids from every selected block are merged; two or more raise GENERALVOUCHERVALID.
        if (companySet.size() > 1) {
            throw new IMException(IMException.GENERALVOUCHERVALID);
        }

        if (companySet.iterator().hasNext()) {
            String companyId = (String) companySet.iterator().next();
            PermissionFactory.getRemoteInstance().checkFunctionPermission(
                    new ObjectUuidPK(SysContext.getSysContext().getCurrentUserInfo().getId()), new ObjectUuidPK(companyId),
                    "im_makeInvoice_generalvoucher");
        }
        checkBillStatus();
        super.actionVoucher_actionPerformed(e);
    }

    // 只有已开票和已作废状态的单据才能生成凭证
    protected void checkBillStatus() throws Exception {

        // Reads only id and status from the server for the selected ids. The first bill that is
        // neither issued nor deleted raises CANT_GEN_VOUCHER naming the two allowed statuses.
        Set billIdSet = getSelectedIdSet();
        EntityViewInfo view = new EntityViewInfo();
        view.getSelector().add("status");
        view.getSelector().add("id");
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(
                new FilterItemInfo("id", billIdSet, com.dornemex.bos.metadata.query.util.CompareType.INCLUDE));

        view.setFilter(filter);
        CoreBaseCollection billCollection = this.getBizInterface().getCollection(view);

        int size = billCollection.size();
        for (int i = 0; i < size; i++) {
            MakeInvoiceInfo baseInfo = (MakeInvoiceInfo) billCollection.get(i);
            if (!InvoiceBillStatus.MAKED.equals(baseInfo.getStatus())
                    && !InvoiceBillStatus.DELETED.equals(baseInfo.getStatus())) {
                throw new MakeInvoiceException(MakeInvoiceException.CANT_GEN_VOUCHER, new Object[] {
                        InvoiceBillStatus.MAKED.getAlias() + "、" + InvoiceBillStatus.DELETED.getAlias() });
            }
        }
    }

    public Set getSelectedIdSet() {
        // checkSelected stops the call when nothing is selected; duplicate ids collapse in the
        // set.
        checkSelected();
        return new HashSet(getSelectedIdValues());
    }

    public void actionDelVoucher_actionPerformed(ActionEvent e) throws Exception {
        // uiHelper receives the table, the company column and the delete-voucher permission item
        // before the base deletion runs.
        uiHelper.actionDelVoucher_actionPerformed(e, tblMain, "company.id",
                "im_makeInvoice_delvoucher");
        super.actionDelVoucher_actionPerformed(e);
    }

    public void actionAttachment_actionPerformed(ActionEvent e) throws Exception {

        AttachmentClientManager acm = AttachmentManagerFactory.getClientManager();
        String boID = (String) getSelectedKeyValue();

        checkSelected();
        if (boID == null) {
            return;
        }

        // 判断单据状态
        MakeInvoiceInfo info = (MakeInvoiceInfo) getBizInterface().getValue(new ObjectUuidPK(boID));
        // 只有“暂存”和“已提交”的单据，才可以修改附件
        if (!InvoiceBillStatus.TEMPSTROE.equals(info.getStatus())
                && !InvoiceBillStatus.SUBMITED.equals(info.getStatus())) {
            acm.showAttachmentListUIByBoID(boID, this, true, false, false);
        } else {
            acm.showAttachmentListUIByBoID(boID, this, true, true, true);
        }

    }

    public void actionElectricInvoicePreview_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        ArrayList ids = (ArrayList) getSelectedIdValues();
        String cacheKey;
        // 后台查询并生成所需数据
        Map result = MakeInvoiceViewFacadeFactory.getRemoteInstance().checkBeforeElectricInvoicePreview(ids);
        List<String> errorMsg = (List) result.get("errorMsg");
        cacheKey = (String) result.get("cacheKey");
        if (errorMsg != null && errorMsg.size() > 0) {
            String msg = IMUtils.getString("com.dornemex.eas.tm.im.MakeInvoiceViewResource", "ElectricInvoicePreview_CheckError",
                    IMUtils.getLocale());
            String detailmsg = IMUtils.buildErrorMsg(errorMsg);
            MsgBox.showDetailAndOK(this, msg, detailmsg, 1);
            return;
        }
        //  跳转到电票预览
        ExplorerUtil.toElectricInvoicePreviewPage(cacheKey);

    }

    public void actionPlayWithTax_actionPerformed(ActionEvent e) throws Exception {
        // Toggles the shared window's visibility; nothing happens when onLoad never created
        // PlayWithTax.
        if (playWithTax != null && playWithTax.playWithTaxWindow != null) {
            playWithTax.playWithTaxWindow.setVisible(!playWithTax.playWithTaxWindow.isVisible());
        }
    }

    /**
     * Locks the ids with _MKType_, stops at the first lock held elsewhere, asks the server whether
     * the invoice type can be set and opens SetMakeInvoiceTypeUI. The refresh happens inside try,
     * before the locks are released.
     */
    public void actionAddMakeInvoiceType_actionPerformed(ActionEvent e) throws Exception {
        checkSelected();
        ArrayList ids = (ArrayList) getSelectedIdValues();
        if (ids == null || ids.size() == 0) {
            return;
        } else {
            IMutexServiceControl mutexServiceControl = FrameWorkClientUtils.createMutexServiceControl();
            ArrayList idList = new ArrayList();
            try {
                for (int i = 0; i < ids.size(); i++) {
                    idList.add(ids.get(i) + lockMKTypeString);
                }
                Map map = mutexServiceControl.batchRequestObjIDForUpdate(idList);
                Map idNumMap = getSelectedIdNumber();
                Set idSet = map.keySet();
                Iterator iterator = idSet.iterator();

                while (iterator.hasNext()) {
                    String id = ((String) iterator.next()).split(lockMKTypeString)[0];
                    if (!((Boolean) map.get(id + lockMKTypeString)).booleanValue()) {
                        MsgBox.showInfo(idNumMap.get(id)
                                + ":"
                                + IMUtils.getString("com.dornemex.eas.tm.im.IMCommonResource", "Locked_AddMakeInvoiceType",
                                        IMUtils.getLocale()));
                        return;
                    }
                }

                Map checkedMap = MakeInvoiceFactory.getRemoteInstance().checkCanAddMakeInvoiceType(ids);

                //验证批量修改开票类型能否可以做
                if (checkedMap.get("detailMsg") != null && !"".equals(checkedMap.get("detailMsg"))) {
                    String errorMsg = (String) checkedMap.get("detailMsg");
                    MsgBox.showInfo(errorMsg);
                    return;
                }

                UIContext uiContext = new UIContext(this);
                uiContext.put("ids", ids);
                uiContext.put("numMap", idNumMap);

                IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                        .create(SetMakeInvoiceTypeUI.class.getName(), uiContext, null, OprtState.EDIT);
                uiWindow.show();

                refreshList();
            } finally {
                mutexServiceControl.batchReleaseObjIDForUpdate(idList);
            }
        }

    }

    @Override
    public void handUIException(Throwable exc) {
        // TMMsgBox handles the exception first under the IMK key; the base handler runs as well
        // only when it returns true.
        if (TMMsgBox.handUIException(this, exc, "IMK")) {
            super.handUIException(exc);
        }
    }

}

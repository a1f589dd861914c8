/*
 * Lists tax transmission log records and lets the user process them, switching between a
 * current-log query (logPk) and a history-log query (logHisPk). The flag field is shared state:
 * actionQuery and doDefaultSolution set it through showLog or showHisLog, which swap mainQueryPK,
 * reapply the saved filter and show or hide the four processing buttons, and flag is also passed
 * to the detail dialog, the query panel and the server. Retry, confirm success, confirm failure
 * and mark complete each check permissions first, then run doActionInDeamon. That method locks the
 * selected ids on a worker thread, runs client-mode records locally and sends the rest to the
 * server in one batch.
 */
package com.dornemex.eas.tm.im.common.comm.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.dao.query.IQueryExecutor;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.base.commonquery.CustomerParams;
import com.dornemex.eas.base.commonquery.IQuerySolutionFacade;
import com.dornemex.eas.base.commonquery.QueryPanelCollection;
import com.dornemex.eas.base.commonquery.QueryPanelInfo;
import com.dornemex.eas.base.commonquery.QueryPanelTypeEnum;
import com.dornemex.eas.base.commonquery.QuerySolutionFacadeFactory;
import com.dornemex.eas.base.commonquery.QuerySolutionInfo;
import com.dornemex.eas.base.commonquery.ShareTypeEnum;
import com.dornemex.eas.base.commonquery.XMLBean;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.log.common.Resource;
import com.dornemex.eas.base.permission.Administrator;
import com.dornemex.eas.basedata.org.CtrlUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.im.client.MySwingWork;
import com.dornemex.eas.tm.im.client.MyThreadPool;
import com.dornemex.eas.tm.im.common.comm.LogStatusEnum;
import com.dornemex.eas.tm.im.common.comm.SendModeEnum;
import com.dornemex.eas.tm.im.common.comm.TaxTransLogFactory;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

/**
 * 税务推送日志 界面类
 */
public class TaxTransLogListUI extends AbstractTaxTransLogListUI implements IPermSupport4ListUI {
    private static final long   serialVersionUID = 3850257164306772271L;
    private static final Logger logger           = CoreUIObject.getLogger(TaxTransLogListUI.class);

    /**
     * Created in the constructor; checks data permission against currentCUID before each
     * processing action and supplies the permitted-organization filter that actionQuery merges
     * into the dialog filter.
     */
    private ListUIHelper uiHelper = null;

    // 各设置界面的类名
    private final static String SETCOMMUNCATIONUI_CLASS    = "com.dornemex.eas.tm.im.common.comm.client.TaxCommunicationSetEditUI";
    /**
     * Each class name is passed to the modal dialog factory by the matching settings action: the
     * communication UI opens in ADDNEW state, the message setting list in VIEW, and the other
     * three in EDIT.
     */
    private final static String TAXMESSEGSETTING_CLASS     = "com.dornemex.eas.tm.im.common.comm.client.TaxMsgSettingListUI";
    private final static String IMFREEMARKER_LISTUI_CLASS  = "com.dornemex.eas.tm.im.common.comm.client.IMFreeMarkerListUI";
    private final static String LOCALSERVICE_LISTUI_CLASS  = "com.dornemex.eas.tm.im.common.comm.client.LocalServiceListUI";
    private final static String REMOTESERVICE_LISTUI_CLASS = "com.dornemex.eas.tm.im.common.comm.client.RemoteServiceListUI";

    /**
     * Starts as CURRENT (1) and changes only in showLog and showHisLog; it is sent as "flag" to
     * the detail dialog, the query panel and the server's buildLogParam, telling each which query
     * the selected rows came from.
     */
    int flag = 1;

    public final static int CURRENT = 1;// 显示当前log
    public final static int HISTORY = 2;// 显示当前history
    /**
     * Built lazily on the first dialog query and reused afterwards, so the user's earlier choices
     * remain in the dialog.
     */
    private CommonQueryDialog commonQueryDialog = null;
    /**
     * Last filter applied, either the one-month default set in getQueryExecutor or the merged
     * dialog filter from actionQuery; showLog and showHisLog reapply it to mainQuery when they
     * switch queries.
     */
    private FilterInfo        currentFilterInfo = null;
    
    protected IMetaDataPK logPk;
    protected IMetaDataPK logHisPk;
    private String   currentCUID; // 当前所属组织

    {
        // An instance initializer runs before the constructor body, so both keys exist before
        // onLoad, initCommonQueryDialog or the query switches use them.
        logPk = new MetaDataPK("com.dornemex.eas.tm.im.common.comm.app", "TaxTransLogQuery");
        logHisPk = new MetaDataPK("com.dornemex.eas.tm.im.common.comm.app", "TaxTransLogHisQuery");
    }

    public TaxTransLogListUI() throws Exception {
        uiHelper = new ListUIHelper(this);
    }

    public void onLoad() throws Exception {
        super.onLoad();
        this.initBtnStatus();
        // Read once at load time, so later permission checks use the control unit that was current
        // when the list opened.
        this.currentCUID = SysContext.getSysContext().getCurrentCtrlUnit().getId().toString();
    }

    /**
     * 无过滤条件时默认按创建日期过滤数据
     */
    protected IQueryExecutor getQueryExecutor(IMetaDataPK queryPK, EntityViewInfo viewInfo) {
        // A null view gets a fresh instance so that the default filter below has somewhere to go.
        if (viewInfo == null) {
            viewInfo = new EntityViewInfo();
        }
        // When no filter items exist, mainQuery itself is replaced with the one-month default and
        // its filter is remembered, so a later switch between current and history keeps the same
        // range.
        if (viewInfo.getFilter() == null || viewInfo.getFilter().getFilterItems() == null || viewInfo.getFilter().getFilterItems().size() == 0) {
            mainQuery = getViewInfoWhenNoSolution();
            this.currentFilterInfo = mainQuery.getFilter();
            viewInfo.setFilter(mainQuery.getFilter());
        }
        IQueryExecutor exec = super.getQueryExecutor(queryPK, viewInfo);
        // These executor options are set after the base call, so they apply to every query this
        // list runs, both current and history.
        exec.option().isAutoIgnoreZero = true;
        exec.option().isAutoTranslateBoolean = true;
        exec.option().isAutoTranslateEnum = true;
        return exec;
    }

    /**
     * Builds a single filter, createTime >= midnight one calendar month back, with no upper bound.
     * Run at 15:30 on the 20th, the bound is 00:00:00.000 on the 20th of the previous month;
     * Calendar clamps a 31st to the previous month's last day.
     */
    private EntityViewInfo getViewInfoWhenNoSolution() {
        final Date currentDate = new Date(System.currentTimeMillis()); // 当前日期
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        calendar.add(Calendar.MONTH, -1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        final Date lastMonth = calendar.getTime();

        final FilterInfo filter = new FilterInfo();
        // 默认查询上月到今天
        final Timestamp dateFrom = new Timestamp(lastMonth.getTime());
        filter.getFilterItems().add(new FilterItemInfo("createTime", dateFrom, CompareType.GREATER_EQUALS));

        EntityViewInfo viewInfo = new EntityViewInfo();
        viewInfo.setFilter(filter);

        return viewInfo;
    }

    /**
     * Hides add, edit, remove and the Edit menu, which matches getEditUIName returning null, and
     * enables the four processing buttons; the administrator check then decides visibility of dump
     * and the configuration buttons.
     */
    private void initBtnStatus() throws EASBizException, BOSException {
        this.btnAddNew.setVisible(false);
        this.menuItemAddNew.setVisible(false);
        this.btnEdit.setVisible(false);
        this.menuItemEdit.setVisible(false);
        this.btnRemove.setVisible(false);
        this.menuItemRemove.setVisible(false);
        this.btnRetry.setEnabled(true);
        this.btnConfirmSuccess.setEnabled(true);
        this.btnConfirmFailure.setEnabled(true);
        this.btnMarkComplete.setEnabled(true);
        this.btnSetCommunication.setEnabled(true);
        this.menuEdit.setVisible(false);

        // Only CU administrators see dump and the five configuration buttons; other users keep the
        // four processing actions, which are still guarded by the permission checks in each
        // action.
        if (!Administrator.isCUAdmin(null, getUserPk())) {// 不是CU管理员时不显示菜单
            this.btnDump.setVisible(false);
            this.btnSetCommunication.setVisible(false);
            this.btnTaxMsgSetting.setVisible(false);
            this.btnFreeMarker.setVisible(false);
            this.btnLocalService.setVisible(false);
            this.btnRemoteService.setVisible(false);
        } else {// CU管理员时显示
            this.btnDump.setVisible(true);
            this.btnSetCommunication.setVisible(true);
            this.btnTaxMsgSetting.setVisible(true);
            this.btnFreeMarker.setVisible(true);
            this.btnLocalService.setVisible(true);
            this.btnRemoteService.setVisible(true);
        }
    }

    /**
     * Returning true turns off the base class's CU filtering; the organization limit comes instead
     * from getDefaultFilterForQuery, which actionQuery merges into the dialog filter.
     */
    protected boolean isIgnoreCUFilter() {
        return true;
    }

    protected String getEditUIName() {
        return null;
    }

    /**
     * getPermInterface returns this same remote log interface, so business calls and permission
     * checks go through one service.
     */
    protected ICoreBase getBizInterface() throws Exception {
        return TaxTransLogFactory.getRemoteInstance();
    }

    /**
     * Left empty: details are opened by double-clicking a row in tblMain_tableClicked instead.
     */
    public void actionView_actionPerformed(ActionEvent e) throws Exception {
    }

    /**
     * 双击打开日志明细
     */
    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception {
        super.tblMain_tableClicked(e);
        // On a double-click, opens TaxTransLogDetailUI as a modal dialog with the selected key and
        // the current flag; UI creation errors are shown rather than thrown.
        if (e.getType() == 1 && e.getClickCount() == 2) {
            checkSelected();
            Map ctx = new UIContext(this);
            ctx.put("logId", this.getSelectedKeyValue());
            ctx.put("flag", new Integer(flag));
            try {
                IUIFactory uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
                IUIWindow uiWindow = uiFactory.create("com.dornemex.eas.tm.im.common.comm.client.TaxTransLogDetailUI", ctx);
                uiWindow.show();
            } catch (UIException ex) {
                this.handUIException(ex);
            }
        }
    }

    /**
     * 重试
     */
    public void actionRetry_actionPerformed(ActionEvent e) throws Exception {
        // Action code 0 means retry. The organization data check runs for every call, and the
        // function permission check only when ids were selected; a failed check throws before any
        // background work starts. With no selection, doActionInDeamon's checkSelected handles it.
        final ArrayList ids = this.getSelectedIdValues();
        this.uiHelper.checkBaseDataPermission(this.currentCUID, ids);

        if (ids.size() > 0) {
            String permItemName = "bd_taxTransLog_retry";
            checkFunctionPermission(ids, permItemName);
        }

        doActionInDeamon(e, 0);
    }

    /**
     * 确认发送成功
     */
    public void actionConfirmSuccess_actionPerformed(ActionEvent e) throws Exception {
        // Same sequence as retry, with action code 1 and the confirm-success permission item.
        final ArrayList ids = this.getSelectedIdValues();
        this.uiHelper.checkBaseDataPermission(this.currentCUID, ids);

        if (ids.size() > 0) {
            String permItemName = "bd_taxTransLog_confirmSuccess";
            checkFunctionPermission(ids, permItemName);
        }

        doActionInDeamon(e, 1);
    }

    /**
     * 确认发送失败
     */
    public void actionConfirmFailure_actionPerformed(ActionEvent e) throws Exception {
        // Same sequence as retry, with action code 2 and the confirm-failure permission item.
        final ArrayList ids = this.getSelectedIdValues();
        this.uiHelper.checkBaseDataPermission(this.currentCUID, ids);

        if (ids.size() > 0) {
            String permItemName = "bd_taxTransLog_confirmFailure";
            checkFunctionPermission(ids, permItemName);
        }

        doActionInDeamon(e, 2);
    }

    /**
     * 标记完成
     */
    public void actionMarkComplete_actionPerformed(ActionEvent e) throws Exception {
        // Same sequence as retry, with action code 3 and the mark-complete permission item.
        final ArrayList ids = this.getSelectedIdValues();
        this.uiHelper.checkBaseDataPermission(this.currentCUID, ids);

        if (ids.size() > 0) {
            String permItemName = "bd_taxTransLog_markComplete";
            checkFunctionPermission(ids, permItemName);
        }

        doActionInDeamon(e, 3);
    }

    /**
     * 设置通讯地址
     */
    public void actionSetCommunication_actionPerformed(ActionEvent e) throws Exception {
        // Passing a UIContext built from this list ties the modal dialog to it; the four settings
        // actions below follow the same pattern, changing only the class and the operation state.
        UIContext uiContext = new UIContext(this);
        IUIFactory ifc = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        IUIWindow uiWin = ifc.create(SETCOMMUNCATIONUI_CLASS, uiContext, null, OprtState.ADDNEW);
        uiWin.show();
    }

    /**
     * 消息设置
     */
    public void actionTaxMsgSetting_actionPerformed(ActionEvent e) throws Exception {
        UIContext uiContext = new UIContext(this);
        IUIFactory ifc = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        IUIWindow uiWin = ifc.create(TAXMESSEGSETTING_CLASS, uiContext, null, OprtState.VIEW);
        uiWin.show();
    }

    /**
     * FreeMarker模板设置
     */
    public void actionFreeMarker_actionPerformed(ActionEvent e) throws Exception {
        UIContext uiContext = new UIContext(this);
        IUIFactory ifc = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        IUIWindow uiWin = ifc.create(IMFREEMARKER_LISTUI_CLASS, uiContext, null, OprtState.EDIT);
        uiWin.show();
    }

    /**
     * 本地服务
     */
    public void actionLocalService_actionPerformed(ActionEvent e) throws Exception {
        UIContext uiContext = new UIContext(this);
        IUIFactory ifc = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        IUIWindow uiWin = ifc.create(LOCALSERVICE_LISTUI_CLASS, uiContext, null, OprtState.EDIT);
        uiWin.show();
    }

    /**
     * 远程服务
     */
    public void actionRemoteService_actionPerformed(ActionEvent e) throws Exception {
        UIContext uiContext = new UIContext(this);
        IUIFactory ifc = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
        IUIWindow uiWin = ifc.create(REMOTESERVICE_LISTUI_CLASS, uiContext, null, OprtState.EDIT);
        uiWin.show();
    }

    /**
     * Delegates to the server-side log interface; any exception propagates to the calling action
     * and stops it before the worker is queued.
     */
    public void checkFunctionPermission(ArrayList ids, String permItemName) throws EASBizException, BOSException {
        TaxTransLogFactory.getRemoteInstance().checkFunctionPermission(ids, permItemName);
    }

    /**
     * Written by the worker thread in doAction and read by refreshProgress; it is reset to 0 at
     * the start of every action.
     */
    private int invoicePercent = 0;
    /**
     * The event source is expected to be a KDWorkButton or, failing that, a KDMenuItem; its
     * caption becomes the progress monitor's title.
     */
    private void doActionInDeamon(ActionEvent e, final int actionType) {
        this.checkSelected();
        invoicePercent = 0;

        String parentTxt = "";
        if (e.getSource() instanceof KDWorkButton) {
            KDWorkButton button = (KDWorkButton) e.getSource();
            parentTxt = button.getText();
        } else {
            KDMenuItem item = (KDMenuItem) e.getSource();
            item.getText();
            parentTxt = item.getText();
        }

        final MonitorInfo info = new MonitorInfo(parentTxt, null, this, true);
        MySwingWork worker = new MySwingWork() {
            // Runs off the event thread: the locked action, then a list refresh. Every Throwable
            // is caught and shown through handUIException, so construct always returns null
            // normally.
            public Object construct() {
                try {
                    doActionWithLock(actionType);
                    // Reached only if doActionWithLock returns normally; after an exception the
                    // list is not refreshed.
                    refreshList();
                } catch (Exception ex) {
                    handUIException(ex);
                } catch (Throwable ex) {
                    handUIException(ex);
                }
                return null;

            }

            public void finished() {
                // Clean-up after the worker: the timer stops, then the monitor and the progress
                // dialog are removed from the thread pool.
                timerStop();
                MyThreadPool.destroyMonitor(info);
                MyThreadPool.destroyPorgressDialog();
            }

            public void refreshProgress() {
                // Pushes the latest percentage written by doAction to the shared progress display.
                MyThreadPool.refreshProgress(invoicePercent);
            }
        };
        // The worker is attached to the monitor before the monitor is queued, and the
        // background-run button stays disabled for this action.
        info.setWorker(worker);
        MyThreadPool.getInstance().addActionThread(info);
        MyThreadPool.setBackgroundRunButtonEnabled(false);
    }

    /**
     * 加锁，避免服务器端锁住的数据在解锁之前被篡改
     * 
     * @throws EASBizException
     * @throws BOSException
     */
    private void doActionWithLock(final int actionType) throws EASBizException, BOSException {
        // Locks the selected ids before doAction runs; the finally block releases them even when
        // doAction throws, so a failed action does not leave the ids locked.
        ArrayList ids = getSelectedIdValues();
        try {
            IMUtils.tryLock(ids);

            doAction(actionType);
        } finally {
            IMUtils.releaseLock(ids);
        }
    }

    private void doAction(final int actionType) throws BOSException, EASBizException {
        this.checkSelected();
		// Its size is the total used for the success and failure counts in the closing message.
		ArrayList billIds = this.getAllSelecteIDListValues();

        // The server's buildLogParam reads these three keys and returns a map whose "list" entry
        // holds one map per record to process.
        Map params = new HashMap();
        params.put("billIds", billIds);
        params.put("actionType", actionType);
        params.put("flag", flag);

        // 服务器端 组织参数
        Map ret = TaxTransLogFactory.getRemoteInstance().buildLogParam(params);

        // 准备
        List list = (List) ret.get("list");

        // 执行进度
        BigDecimal totalPercent = new BigDecimal(90);
        // Progress keeps 10 points for the start and splits the other 90 evenly, with 2 decimals
        // HALF_UP. For 4 items each gets 22.50, and items 0 to 3 set 10, 32, 55 and 77, since
        // intValue truncates 22.5 to 22 and 67.5 to 67.
        BigDecimal itemCount = new BigDecimal(list.size());
        BigDecimal percentPerItem = BigDecimal.ZERO;
        // Skipping the division for an empty list avoids BigDecimal.divide throwing
        // ArithmeticException on zero; the per-item share then stays 0.
        if (list.size() > 0) {
            percentPerItem = totalPercent.divide(itemCount, 2, RoundingMode.HALF_UP);
        }

        // 执行
        ArrayList errorMsg = new ArrayList();
        Map resultMap = null;
        SendModeEnum sendMode = null;
        String logId = null;
        ArrayList backLogIds = new ArrayList();
        for (int i = 0; i < list.size(); i++) {
            resultMap = (Map) list.get(i);
            invoicePercent = 10 + percentPerItem.multiply(new BigDecimal(i)).intValue();
            // An entry that the server marked with "error" contributes its "exception" value as a
            // message and is not executed.
            if (resultMap.containsKey("error")) {
                errorMsg.add(resultMap.get("exception"));
            } else {
                try {
                    sendMode = (SendModeEnum) resultMap.get("sendMode");
                    // 客户端执行
                    if (SendModeEnum.CLIENT.equals(sendMode)) {
                        PwyInvokeParam invokeParam = (PwyInvokeParam) resultMap.get("invokeParam");
                        if (invokeParam != null) {
                            doActionInDirect(invokeParam, actionType, errorMsg);
                        }
                    } else {
                        logId = (String) resultMap.get("logId");
                        backLogIds.add(logId);
                    }
                } catch (Exception e) {
                    errorMsg.add(e.getMessage());
                }
            }
        }

        // 服务器端执行
        if (backLogIds.size() > 0) {
            List backMsg = TaxTransLogFactory.getRemoteInstance().doActions(backLogIds, actionType);
            errorMsg.addAll(backMsg);
        }

        // Successes are billIds.size() minus the number of messages: 5 selected records with 2
        // messages report 3 succeeded and 2 failed, and the details come from
        // IMUtils.buildErrorMsg.
        String msg = EASResource.getString("com.dornemex.eas.tm.im.common.comm.IMCommResource", "LOGMSGBILL", new Object[] { Integer.valueOf(billIds.size() - errorMsg.size()),
                Integer.valueOf(errorMsg.size()) });

        MsgBox.showDetailAndOK(this, msg, IMUtils.buildErrorMsg(errorMsg), 1);
    }

    /**
     * Each branch opens a business log entry with LogUtils.beginLog, using its operation name and
     * permission item, performs the action, then closes the entry with afterLog. Codes 0 to 3 are
     * handled; any other value does nothing.
     */
    private void doActionInDirect(PwyInvokeParam invokeParam, int actionType, ArrayList errorMsg) throws BOSException, EASBizException {
        CtrlUnitInfo cuInfo = SysContext.getSysContext().getCurrentCtrlUnit();

        IPwyService pwyService = PwyServiceHelper.getPwyService(null, invokeParam);
        if (0 == actionType) {// 重试
            IObjectPK logPk = LogUtils.beginLog(null, "retry", BOSObjectType.create("34DD32C1"), new ObjectUuidPK(pwyService.getInvokeParam().getPwyLog().getId().toString()), pwyService
                    .getInvokeParam().getPwyLog().getNumber(), "im_taxTransLog_retry", cuInfo.getId().toString());

            pwyService.invoke();
            // After invoke, only success or partial success closes the business log entry;
            // otherwise the service's description is added to errorMsg and counts as a failure.
            if (pwyService.getInvokeParam().isSuccess() || pwyService.getInvokeParam().isPartSuccess()) {
                LogUtils.afterLog(null, logPk);
            } else {
                errorMsg.add(pwyService.getInvokeParam().getDescription());
            }
        } else if (1 == actionType) {// 确认成功
            IObjectPK logPk = LogUtils.beginLog(null, "confirmSuccess", BOSObjectType.create("34DD32C1"), new ObjectUuidPK(pwyService.getInvokeParam().getPwyLog().getId().toString()), pwyService
                    .getInvokeParam().getPwyLog().getNumber(), "im_taxTransLog_confirmSuccess", cuInfo.getId().toString());

            // The status is set on the log held by the invoke parameters before updatePwyLog, so
            // the update carries SUCCESS.
            pwyService.getInvokeParam().getPwyLog().setLogStatus(LogStatusEnum.SUCCESS);
            pwyService.updatePwyLog();

            LogUtils.afterLog(null, logPk);
        } else if (2 == actionType) {// 确认失败
            IObjectPK logPk = LogUtils.beginLog(null, "confirmFailure", BOSObjectType.create("34DD32C1"), new ObjectUuidPK(pwyService.getInvokeParam().getPwyLog().getId().toString()), pwyService
                    .getInvokeParam().getPwyLog().getNumber(), "im_taxTransLog_confirmFailure", cuInfo.getId().toString());

            // Same steps as confirm success, with FAILURE as the status.
            pwyService.getInvokeParam().getPwyLog().setLogStatus(LogStatusEnum.FAILURE);
            pwyService.updatePwyLog();

            LogUtils.afterLog(null, logPk);
        } else if (3 == actionType) {// 标记完成
            IObjectPK logPk = LogUtils.beginLog(null, "markComplete", BOSObjectType.create("34DD32C1"), new ObjectUuidPK(pwyService.getInvokeParam().getPwyLog().getId().toString()), pwyService
                    .getInvokeParam().getPwyLog().getNumber(), "im_taxTransLog_markComplete", cuInfo.getId().toString());

            // Mark complete runs invokeAfter and does not change the log status here.
            pwyService.invokeAfter();
            LogUtils.afterLog(null, logPk);
        }
    }

    
    /**
     * 初始化查询对话框
     */
    protected CommonQueryDialog initCommonQueryDialog() {
        // Attaches the dialog to the "OwnerWindow" from the UI context when this UI has no window
        // yet, otherwise to this UI. The query object is always logPk, even while history is
        // shown; the custom panel gets the current flag.
        CommonQueryDialog dialog = new CommonQueryDialog();
        if (this.getUIWindow() == null) {
            dialog.setOwner((Component) getUIContext().get("OwnerWindow")); //设置 Owner
        } else {
            dialog.setOwner(this);
        }
        dialog.setUiObject(this); //设置执行查询Action所在的ui对象。   
        dialog.setParentUIClassName(this.getClass().getName()); //设置该查询方案绑定的uiClassName.
        dialog.setQueryObjectPK(logPk); //设置该Panel绑定的QueryObjectPK
        dialog.setTitle(Resource.LOG_SEARCH); //设置标题
        // Defaults the share type to personal only; the custom panel is added before the size and
        // display options are set.
        dialog.setShowShareType(16);
        dialog.setCurrentShareType(ShareTypeEnum.USER_NOORG_LEVEL);//缺省显示为仅个人共享
        try {
            TaxTransLogQueryPanelUI logPanel = new TaxTransLogQueryPanelUI(flag);
            dialog.addUserPanel(logPanel);
        } catch (Exception e) {
            this.handleException(e);
        }

        // 初始化界面大小
        dialog.setWidth(600);
        dialog.setHeight(400);
        dialog.setShowFilter(true);
        dialog.setShowSorter(false);
        dialog.setShowToolbar(true);
        return dialog;
    }

    
    /**
     * 查询：合并有权限组织的过滤条件，并按所选日志类型显示当前日志或历史日志
     */
    public void actionQuery_actionPerformed(ActionEvent e) throws Exception {
        IQuerySolutionFacade iQuery = QuerySolutionFacadeFactory.getRemoteInstance();
        String queryName = getQueryInfo(logPk).getFullName();
        // When the base class runs a default or first default solution, nothing more happens here;
        // doDefaultSolution then picks current or history.
        if (this.isPerformDefaultQuery(iQuery, queryName) || this.isFirstDefaultQuery()) {
        } else {
        	if (commonQueryDialog == null) {
                commonQueryDialog = initCommonQueryDialog();
            }
            if (commonQueryDialog.show()) {
                tHelper.setDialog(commonQueryDialog);
                // The custom log panel is expected at index 0 of the dialog's panels; its selected
                // log type decides whether flag becomes CURRENT or HISTORY.
                TaxTransLogQueryPanelUI logPanel = (TaxTransLogQueryPanelUI) commonQueryDialog.getCommonQueryParam().getPanels().get(0);
                if (logPanel.getSelectedLogType() == TaxTransLogListUI.CURRENT) {
                    flag = TaxTransLogListUI.CURRENT;
                } else {
                    flag = TaxTransLogListUI.HISTORY;
                }

                // The dialog filter is ANDed with the permitted-organization filter, or replaced
                // by it when the dialog gave no items; if the dialog returned no view, the filter
                // stays null.
                FilterInfo filterInfo = commonQueryDialog.getEntityViewInfoResult() == null ? null : commonQueryDialog.getEntityViewInfoResult().getFilter();
                String filter = null;
                if (filterInfo != null) {
                    FilterInfo aFilter = this.getDefaultFilterForQuery();
                    if(aFilter != null && aFilter.getFilterItems().size() > 0) {
                    	if(filterInfo.getFilterItems().size() > 0) {
                    		filterInfo.mergeFilter(aFilter, "AND");
                    	}else {
                    		filterInfo = aFilter;
                    	}
                    }
                    filter = filterInfo.toString().trim();
                }
                // doQuery runs first; the merged filter is then stored and showLog or showHisLog
                // swaps mainQueryPK, applies the filter and clears the table.
                doQuery(commonQueryDialog);
                
                this.currentFilterInfo = filterInfo;
                if (this.flag == TaxTransLogListUI.CURRENT) {
                    showLog();
                } else {
                    showHisLog();
                }
            } else {
                // On cancel the dialog is still registered with tHelper, and SysUtil.abort ends
                // the action.
                tHelper.setDialog(commonQueryDialog);
                SysUtil.abort();
            }
        }
    }
    
    /**
     * Unlike showHisLog, this applies the saved filter only when it is not null, otherwise
     * mainQuery keeps its existing filter; the four processing buttons become visible.
     */
    private void showLog() throws BOSException, EASBizException {
        this.flag = TaxTransLogListUI.CURRENT;
        this.mainQueryPK = logPk;
        if (this.currentFilterInfo != null) {
            this.mainQuery.setFilter(this.currentFilterInfo);
        }
        
        btnRetry.setVisible(true);
        btnConfirmSuccess.setVisible(true);
        btnConfirmFailure.setVisible(true);
        btnMarkComplete.setVisible(true);

        // Clears the rows from the previous query so they do not remain under the new status
        // message.
        this.tblMain.removeRows();
        this.showMessageBar(Resource.APPLOG);
    }
    
    private void showHisLog() throws BOSException {
        this.flag = TaxTransLogListUI.HISTORY;
        // Sets the filter unconditionally and hides the four processing buttons, so records can't
        // be retried, confirmed or marked from the history view.
        this.mainQueryPK = logHisPk;
        this.mainQuery.setFilter(this.currentFilterInfo);
        this.tblMain.removeRows();
        btnRetry.setVisible(false);
        btnConfirmSuccess.setVisible(false);
        btnConfirmFailure.setVisible(false);
        btnMarkComplete.setVisible(false);

        this.showMessageBar(Resource.HISLOG);
    }
    
    /**
     * 重载自带执行常用查询方案的方法，以设置当前查询是当前日志还是历史日志
     */
    protected void doDefaultSolution(IQuerySolutionFacade query, String queryName) throws Exception {
        // After the base class runs the default solution, its customer panel parameters decide the
        // view: "flag" equal to "1" shows current logs, and any other value, including a missing
        // one, shows history. A solution without the panel shows current logs, and with no
        // solution nothing is switched.
        super.doDefaultSolution(query, queryName);
        if (getCurrentSolutionInfo() != null) {
            QueryPanelInfo queryPanelInfo = getQueryPanelInfoByTypeAndClassName(getCurrentSolutionInfo(), QueryPanelTypeEnum.CUSTOMER_PANEL, "com.dornemex.eas.tm.im.common.comm.client.TaxTransLogQueryPanelUI");
            if (queryPanelInfo == null) {
                showLog();
                return;
            }
            String customerParams = queryPanelInfo.getCustomerParams();
            CustomerParams cp = new CustomerParams();
            cp = XMLBean.transStrToCommonCustParams(customerParams);
            String flag = cp.getCustomerParam("flag");
            if ("1".equals(flag)) {
                showLog();
            } else {
                showHisLog();
            }
        }
    }

    /**
     * Linear search returning the first panel whose type and class name both match, or null when
     * none does.
     */
    private QueryPanelInfo getQueryPanelInfoByTypeAndClassName(QuerySolutionInfo querySolutionInfo, QueryPanelTypeEnum panelType, String className) {
        QueryPanelCollection queryPanelCollection = querySolutionInfo.getQueryPanelInfo();
        for (int i = 0, size = queryPanelCollection.size(); i < size; i++) {
            QueryPanelInfo queryPanelInfo = queryPanelCollection.get(i);
            if (panelType.equals(queryPanelInfo.getQueryPanelType()) && className.equals(queryPanelInfo.getPanelClassName())) {
                return queryPanelInfo;
            }
        }
        return null;
    }
    
    /**
     * Shows the message at once; when a background color exists and the bar is not text-only, a
     * separate thread flashes the background three times, 200 ms on and 200 ms off, about 1.2 s in
     * all.
     */
    private void showMessageBar(String message) {
        final KDLabel barLabel = this.getMainStatusBar().getMsgLabel();
        barLabel.setForeground(SHOW_MESSAGE_FG_DEFAULT);
        final Color bg = getMessageBgcolor();
        barLabel.setIcon(getMessageIcon());
        barLabel.setText(message);
        if (bg != null && !isShowTextOnly()) {
            // 状态栏背景闪烁三次
            new Thread(new Runnable() {
                public void run() {
                    for (int i = 0; i < 3; i++) {
                        try {
                            // Each visual change runs on the Swing event thread through
                            // invokeAndWait, while the sleeps stay on the helper thread; an
                            // exception is printed and the loop goes on.
                            SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    barLabel.setBackground(bg);
                                    barLabel.setOpaque(true);
                                    barLabel.repaint();
                                }
                            });
                            Thread.sleep(200);
                            SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    barLabel.setOpaque(false);
                                    barLabel.repaint();
                                }
                            });
                            Thread.sleep(200);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
        barLabel.setText(message);
    }
    
    /**
     * 转储
     */
    public void actionDump_actionPerformed(ActionEvent e) throws Exception {
        UIContext uiContext = new UIContext(this);
        // The dump dialog receives this list under "logUI" as well as the UI context's owner.
        uiContext.put("logUI", this);
        try {
            IUIFactory uiFactory = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory");
            IUIWindow uiWindow = uiFactory.create("com.dornemex.eas.tm.im.common.comm.client.TaxTransLogDumpUI", uiContext);
            uiWindow.show();
        } catch (UIException ex) {
            this.handUIException(ex);
        }
    }

    /**
     * 获得缺省过滤条件
     * 
     * @return
     */
    protected FilterInfo getDefaultFilterForQuery() {
        // Supplies the organizations the user has permission for; actionQuery merges this filter
        // into every dialog query.
        return this.uiHelper.getHasPermissionOrgFilterForQuery();
    }

    public String getBizOrgProperty(OrgType orgType) throws BOSException, EASBizException {
        // Returns "CU" for any org type.
        return "CU";
    }

    public ICoreBase getPermInterface() throws Exception {
        return getBizInterface();
    }

    public void initPermActions() throws BOSException, EASBizException {
    }

    public void initPermMainOrgContext(String orgID) throws Exception {
        // Delegates to the base class's main-organization initialization with the same
        // organization id.
        initUIMainOrgContext(orgID);
    }

    protected OrgType getMainBizOrgType() {
        // The main business organization type for this list is the control unit, matching the "CU"
        // property above.
        return OrgType.ControlUnit;
    }
}

/*
 * Runs the query form that downloads full electronic invoices in two channels, Web and Disk, and
 * reports per-company totals. onLoad fills default conditions, wires listeners, and sets up the
 * supplier prompt, which is rebuilt whenever the company prompt changes. Each download action
 * validates the form and then starts a background worker. The worker asks the remote facade to
 * build request parameters per channel, invokes each request, and merges the results by company
 * id. getCustomCondition and setCustomCondition save and restore the same set of conditions
 * through RptParams.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.SwingWorker;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.basedata.master.cssp.SupplierInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.im.FullElecInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.PwySettingCollection;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.client.comp.IMSupplierCommonPromptDialog;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.msg.result.PoolDownloadResult;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.util.IMPermissionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class DownLoadFullElecInvoiceUI extends AbstractDownLoadFullElecInvoiceUI
{
    private static final Logger logger = CoreUIObject.getLogger(DownLoadFullElecInvoiceUI.class);
    private final static String EMPTYSTR = "";
    private static final int ZERO = 0;
    /**
     * Used both as the key for the Disk request list in the map built by buildPwyParam and as the
     * channel flag passed to requestAndSolve.
     */
    private static final String DISK = "Disk";// 盘
    /**
     * Used both as the key for the Web request list in the map built by buildPwyParam and as the
     * channel flag passed to requestAndSolve.
     */
    private static final String WEB = "Web";// 网
    /**
     * Created once and attached to prmtCompany, so that every company change rebuilds the supplier
     * prompt filter.
     */
    private DataChangeListener prmtCompanyListener = null;
    /**
     * Created once and attached to chkFullElecSpecial, so that the three check-status boxes follow
     * that box.
     */
    private ItemListener fullElecSpecialListener = null;
    
    public DownLoadFullElecInvoiceUI() throws Exception
    {
        super();
    }

    @Override
    public void onLoad() throws Exception {
        super.onLoad();
        //设置默认值
        setDefaultValue();
        //新增一些监听
        initListeners();
      	//default供应商F7 公司切换会带动供应商F7内容变化
        initSupplierF7();
        addCustomerToolTip();
    }
    
    /**
     * 界面提示文本
     */
    protected void addCustomerToolTip(){
        //整机：起始日期
        TMToolTipUtil.setToolTipInfo(this.contStartTime, new TMToolTipInfo("contStartTime",TMToolTipResourceUtil.FIELDTITLE_MAP.get("DOWNLOADII_StartTime"), ""));
        //整机：结束日期
        TMToolTipUtil.setToolTipInfo(this.contEndTime, new TMToolTipInfo("contEndTime", TMToolTipResourceUtil.FIELDTITLE_MAP.get("DOWNLOADII_EndTime"), ""));
    }
    
    /**
     * 设置默认值：
     * 1.取当前用户当前（二级）组织的当前（三级）组织，如果有权限，则作为默认值。
     * 如果没有，则取当前用户有权限组织里第一个公司
     * 2.供应商：空
     * 3.起始日期：1个月前的当天
     * 4.结束日期：当前日期
     * 5.发票号码 空
     * 6.勾选发票类型：全电发票（增值税专用发票）
     * 7.勾选发票状态：正常
     * 8.勾选勾选状态：已确认，待认证，未认证
     */
    private void setDefaultValue() {
        UserInfo userInfo = SysContext.getSysContext().getCurrentUserInfo();
        OrgUnitInfo[] orgUnits = null;
         // 获得当前（二级）组织情况下，当前（三级）组织，如果没有，取有权限的第一个
        OrgUnitInfo currentMainOrg = SysContext.getSysContext().getCurrentOrgUnit(OrgType.Company);
        CompanyOrgUnitInfo companyOrgUnitInfo = null;
        OrgUnitInfo defaultOrgUnit = null;
        try {
            // 取当前用户授权组织下所有公司。
            orgUnits =
                    IMPermissionUtil.getAuthOrgByPermItem(null, new ObjectUuidPK(userInfo.getId()), OrgType.Company, "im_fullElecInvoice_download");
            if (orgUnits != null && orgUnits.length > 0) {
                // The loop does not break, but at most one id can match the current company, so
                // defaultOrgUnit ends up as either that company or null.
                for (int i = 0; i < orgUnits.length; i++) {
                    companyOrgUnitInfo = (CompanyOrgUnitInfo) orgUnits[i];
                    if (companyOrgUnitInfo.getId().toString().equals(currentMainOrg.getId().toString())) {
                        defaultOrgUnit = currentMainOrg;
                    }
                }
                // Falls back to the first authorized company when the current company is not in
                // the authorized list.
                if (defaultOrgUnit == null) {
                    defaultOrgUnit = orgUnits[0];
                }
                prmtCompany.setValue(defaultOrgUnit);
            }
        } catch (Exception e) {
            prmtCompany.setValue(currentMainOrg);
            logger.error(e.getMessage(), e);
            handUIException(e);
        }

        // 默认采购组织只能选择有权限的公司，不能选所有公司
        Set idSet = new HashSet();
        // Seeds the id set with a fixed id, so the INCLUDE filter always receives a non-empty set
        // even when no company is authorized.
        idSet.add("1111111111111111");
        if (orgUnits != null && orgUnits.length > 0) {
            for (int i = 0; i < orgUnits.length; i++) {
                companyOrgUnitInfo = (CompanyOrgUnitInfo) orgUnits[i];
                idSet.add(companyOrgUnitInfo.getId().toString());
            }
        }
        EntityViewInfo view = new EntityViewInfo();
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));
        view.setFilter(filter);
        prmtCompany.setEntityViewInfo(view);

        prmtSupplier.setValue(null);

        Date date = new Date();
        endTime.setValue(new Timestamp(date.getTime()));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add clamps the day to the length of the shorter month, so a run on March 31
        // gives a start of February 28 or 29. The next two lines then reset the time to
        // 00:00:00.000 on that day.
        calendar.add(Calendar.MONTH, -1);
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE), 0, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startTime.setValue(new Timestamp(calendar.getTimeInMillis()));
        txtInvoiceNumber.setText(null);
        chkFullElecSpecial.setSelected(true);
        chkFullElecCommon.setSelected(false);
        chkNormal.setSelected(true);
        chkOutOfControl.setSelected(false);
        chkCancel.setSelected(false);
        chkAbnormal.setSelected(false);
        chkRed.setSelected(false);
        chkPartRed.setSelected(false);
        chkFullRed.setSelected(false);
        chkRedConfirm.setSelected(false);
        chkUnCheck.setSelected(true);
        chkCheck.setSelected(true);
        chkConfirmed.setSelected(true);
        txtInvoiceNumber.requestFocus();
    }
    
    /**
     * Collects the ids of the companies selected in prmtCompany, accepting either a single value
     * or an array of values. Null array entries are skipped. The result is used as the company
     * filter for the supplier prompt.
     */
    protected   Set getOrgIds(){
    	Object[] obj;
		//默认采购组织只有权限的公司
		Set idSet = new HashSet();
		// Fixed seed id, so the returned set is never empty even when no company is selected.
		idSet.add( "111111111111111111111111111=");
		if(prmtCompany.getValue()!=null){
			if(prmtCompany.getValue() instanceof Object[]){
				 obj = (Object[]) prmtCompany.getValue();
			}else{
				obj = new Object[]{prmtCompany.getValue()};
			}
			for(int i=0;i<obj.length;i++){
				if(obj[i]!=null){
					// The cast assumes every non-null entry is a CompanyOrgUnitInfo.
					idSet.add(((CompanyOrgUnitInfo) obj[i]).getId().toString());
				}
			}	
		}
        return idSet;
    }
     
    /**
     * The special-invoice checkbox controls the check-status boxes, because the check-status
     * condition only applies to that invoice type, as downloadCheck also shows. The company
     * listener keeps the supplier prompt limited to the chosen companies.
     */
    private void initListeners() {
        if (fullElecSpecialListener == null) {
            fullElecSpecialListener = new ItemListener() {
                @Override
                public void itemStateChanged(ItemEvent e) {
                    try {
                        // Unchecking clears and disables all three check-status boxes, so
                        // getAuthenticateFlagsValues returns null. Checking again re-enables and
                        // selects all three, whatever they were before.
                        if (!chkFullElecSpecial.isSelected()) {
                            // 未确认、待认证
                            chkUnCheck.setEnabled(false);
                            chkUnCheck.setSelected(false);
                            chkCheck.setEnabled(false);
                            chkCheck.setSelected(false);
                            chkConfirmed.setEnabled(false);
                            chkConfirmed.setSelected(false);
                        } else {
                            chkUnCheck.setEnabled(true);
                            chkUnCheck.setSelected(true);
                            chkCheck.setEnabled(true);
                            chkCheck.setSelected(true);
                            chkConfirmed.setEnabled(true);
                            chkConfirmed.setSelected(true);
                        }
                    } catch (Exception e1) {
                        logger.error(e1.getMessage(), e1);
                        handUIException(e1);
                    }
                }
            };
        }
        chkFullElecSpecial.addItemListener(fullElecSpecialListener);

        if (prmtCompanyListener == null) {
            prmtCompanyListener = new DataChangeListener() {
                public void dataChanged(DataChangeEvent eventObj) {
                    initSupplierF7();
                }
            };
        }
        prmtCompany.addDataChangeListener(prmtCompanyListener);
    }
        
   
    /**
     * 设置供应商F7 根据公司过滤
     */
    private void initSupplierF7() {
    	// The supplier is cleared first, because a supplier picked under the old company selection
    	// may not pass the new filter.
    	prmtSupplier.setValue(null);
    	//供应商弹框过滤公司
		EntityViewInfo view = new EntityViewInfo();
		FilterInfo filter = new FilterInfo();
		//默认采购组织只有权限的公司
		Set ids = getOrgIds();
		// Limits suppliers to the selected company ids, with usedStatus equal to 1 and
		// supplierCompany.usingStatus equal to 0. The selector fields include taxRegisterNo, which
		// getSupplierTaxNo reads from the chosen suppliers.
		filter.getFilterItems().add(new FilterItemInfo("companyOrgUnit.id", ids, CompareType.INCLUDE));
		filter.getFilterItems().add(new FilterItemInfo("usedStatus", Integer.valueOf(1), CompareType.EQUALS));
		filter.getFilterItems().add(new FilterItemInfo("supplierCompany.usingStatus", Integer.valueOf(0), CompareType.EQUALS));
		view.setFilter(filter);
		SelectorItemCollection sic = new SelectorItemCollection();
		sic.add(new SelectorItemInfo("name"));
		sic.add(new SelectorItemInfo("number"));
		sic.add(new SelectorItemInfo("id"));
		sic.add(new SelectorItemInfo("taxRegisterNo"));
		sic.add(new SelectorItemInfo("supplierCount"));
		view.setSelector(sic);
		prmtSupplier.setEntityViewInfo(view);

		//自定义过滤供应商F7
		final IMSupplierCommonPromptDialog supplierF7Dialog = new IMSupplierCommonPromptDialog(ids);
        prmtSupplier.setSelector(supplierF7Dialog);
	}

    @Override
    public void actionDownLoad_actionPerformed(ActionEvent e) throws Exception {
        // The result area is cleared first, because setTxtResultMsg only appends to it.
        txtResult.setText("");
        downloadCheck();
        // "0" means download, which builds progress messages for both Web and Disk; see
        // showBuildPwyParamMsg.
        asynDownloadInvoice("0");
    }

    @Override
    public void actionDownLoadDetail_actionPerformed(ActionEvent e) throws Exception {
        txtResult.setText("");
        downloadCheck();
        //调用异步下载的方法
        asynDownloadInvoice("1");
    }
   
    /**
     * 下载校验
     */
    public void downloadCheck(){
    	// 校验查询条件必填项
        if (startTime.getValue() == null) {
            MsgBox.showInfo(getResource("startTimeNotNull"));
            SysUtil.abort();
        }
        if (endTime.getValue() == null) {
            MsgBox.showInfo(getResource("endTimeNotNull"));
            SysUtil.abort();

        }
        // 开票起始时间大于结束时间
        Date beginDate = (Date) startTime.getValue();
        Date endDate = (Date) endTime.getValue();
        if (beginDate.compareTo(endDate) > 0) {
            MsgBox.showInfo(getResource("timeRangeError"));
            SysUtil.abort();
        }
        // 公司为空
        if (companyIsNull()) {
            MsgBox.showInfo(getResource("companyNotNull"));
            SysUtil.abort();
        }
        // 发票类型全空
        if (!chkFullElecCommon.isSelected() && !chkFullElecSpecial.isSelected()) {
            MsgBox.showInfo(getResource("invoiceTypeError"));
            SysUtil.abort();
        }
        // 发票状态全空
        if (!chkNormal.isSelected() && !chkOutOfControl.isSelected() && !chkCancel.isSelected() && !chkAbnormal.isSelected()
                && !chkRed.isSelected()
                && !chkPartRed.isSelected()
                && !chkFullRed.isSelected()
                && !chkRedConfirm.isSelected()
                ) {
            MsgBox.showInfo(getResource("invoiceStatusError"));
            SysUtil.abort();
        }
        // 待认证状态状态全空
        if (!chkUnCheck.isSelected() && !chkCheck.isSelected() && !chkConfirmed.isSelected() && chkFullElecSpecial.isSelected()) {
            MsgBox.showInfo(getResource("CCStatusError"));
            SysUtil.abort();
        }
    }
    /**
     * 异步下载发票数据
     */
    public void asynDownloadInvoice(final String oprType) {
        SwingWorker dataWorker = new SwingWorker() {
            public Object construct() {
                try {
                    btnDownLoad.setEnabled(false);
                    btnDownLoadDetail.setEnabled(false);
                    ArrayList<Map> resultList = new ArrayList<Map>();
                    resultList = downloadInvoice(oprType);
                    handleResultAndShowMsg(resultList);
                } catch (Exception e) {
                    handUIException(e);
                    return null;
                } catch (Throwable ex) {
                    handUIException(ex);
                    return null;

                } finally {
                    btnDownLoad.setEnabled(true);
                    btnDownLoadDetail.setEnabled(true);
                }
                return null;
            }

            public void finished() {
            }
        };
        dataWorker.start();
    }
    /**
     * 电票下载：生成请求参数，发送请求并解析响应
     * 
     * @param type
     *            操作类型（0:下载，1:下载明细）
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    private ArrayList downloadInvoice(String type) throws BOSException, EASBizException {
        // 返回数据Map列表，分别为网和盘的处理结果
        ArrayList<Map> returnList = new ArrayList<Map>();
        Map paramMap = buildPwyParam(type);
        if (paramMap.isEmpty()) {
            return returnList;
        }
        // A missing or empty list for a channel makes requestAndSolve return null, so that channel
        // is skipped here.
        Map webMap = requestAndSolve(WEB, (List) paramMap.get(WEB));
        if (webMap != null && !webMap.isEmpty()) {
            returnList.add(webMap);
        }
        Map diskMap = requestAndSolve(DISK, (List) paramMap.get(DISK));
        if (diskMap != null && !diskMap.isEmpty()) {
            returnList.add(diskMap);
        }
        return returnList;
    }
    
    /**
     * 构造费票电票查询参数显示
     * @param oprType
     * @throws BOSException
     */
    private void showBuildPwyParamMsg(String oprType) throws BOSException {
        Set companyIDs = new HashSet(getCompanyIDs());
        String invoiceNo = this.txtInvoiceNumber.getText();
        String[] invoiceTypes = null;
        // Download ("0") reports Web then Disk. Any other type, such as detail download ("1"),
        // reports only Web.
        if ("0".equals(oprType)) {
            invoiceTypes = new String[] { WEB, DISK };
        } else {
            invoiceTypes = new String[] { WEB };
        }
        int length = invoiceTypes.length;
        for (int i = 0; i < length; i++) {
            String type = invoiceTypes[i];
            if (DISK.equals(type)) {
                // The not-needed note is appended in addition to the Disk parameter message that
                // follows; it does not replace it.
                boolean isNotNeedDisk = isNotNeedDisk(companyIDs);
                if (isNotNeedDisk) {
                    this.setTxtResultMsg(
                            IMUtils.getString("com.dornemex.eas.tm.common.invoicePool.FullElecInvoiceResource", "notNeedDisk", IMUtils.getLocale()));
                }
                if (invoiceNo != null && !invoiceNo.trim().isEmpty()) {
                    this.setTxtResultMsg(IMUtils.getString("com.dornemex.eas.tm.common.invoicePool.FullElecInvoiceResource", "DISK_invoiceNo_buildParam",
                            IMUtils.getLocale()));
                } else {
                    this.setTxtResultMsg(IMUtils.getString("com.dornemex.eas.tm.common.invoicePool.FullElecInvoiceResource", "DISK_condition_buildParam",
                            IMUtils.getLocale()));
                }

            } else if (WEB.equals(type)) {
                if (invoiceNo != null && !invoiceNo.trim().isEmpty()) {
                    this.setTxtResultMsg(IMUtils.getString("com.dornemex.eas.tm.common.invoicePool.FullElecInvoiceResource", "WEB_invoiceNo_buildParam",
                            IMUtils.getLocale()));
                } else {
                    this.setTxtResultMsg(IMUtils.getString("com.dornemex.eas.tm.common.invoicePool.FullElecInvoiceResource", "WEB_condition_buildParam",
                            IMUtils.getLocale()));
                }
            }
        }
    }

    /**
     * 构造请求参数列表
     * 
     * @param type
     *            操作类型（0:下载，1:下载明细）
     * @return
     */
    private Map buildPwyParam(String type) throws EASBizException, BOSException {
        // The progress messages are shown first, so they come before any request messages that
        // requestAndSolve appends.
        this.showBuildPwyParamMsg(type);
        Map params = new HashMap();
        params.put("type", type);
        params.put("srcSystem", "2");
        String invoiceNo = this.txtInvoiceNumber.getText();
        // The invoice number is trimmed before use, so " 123 " is sent as "123".
        if (!StringUtils.isEmpty(invoiceNo)) {
            invoiceNo = invoiceNo.trim();
        }
        Map formData = new HashMap();
        SimpleDateFormat slp = new SimpleDateFormat("yyyy-MM-dd");
        String startDate = slp.format((Date) startTime.getValue());
        String endDate = slp.format((Date) endTime.getValue());
        // Checkbox-based types are set first and overwritten on the next lines when an invoice
        // number is given. For example, number "123" with only the common box ticked still sends
        // "27,26".
        formData.put("invoiceType", getInvoiceType());
        // 若有发票号码，则查询全部全电发票类型
        if (!StringUtils.isEmpty(invoiceNo)) {
            formData.put("invoiceType", "27,26");
        }
        formData.put("companyIDs", getCompanyIDs());
        formData.put("invoiceStatus", getInvoiceStatusValues());
        formData.put("invoiceCode", EMPTYSTR);
        formData.put("invoiceNumber", invoiceNo);
        formData.put("beginDate", startDate);
        formData.put("endDate", endDate);
        // Null when no check-status box is ticked, for example when the special type is unticked
        // and the listener has cleared the boxes.
        formData.put("checkStatus", getAuthenticateFlagsValues());
        // Holds one empty string when no supplier is chosen; see getSupplierTaxNo.
        formData.put("supplierTaxNos", getSupplierTaxNo());
        params.put("formData", formData);
        Map<String, List> retMap = new HashMap<String, List>();
        // The remote facade turns these conditions into per-channel lists of PwyInvokeParam, which
        // downloadInvoice reads by the WEB and DISK keys.
        retMap = FullElecInvoiceFacadeFactory.getRemoteInstance().buildDownloadPwyParam(params);
        return retMap;
    }

    /**
     * 费票查询请求并解析响应
     * 
     * @param type
     * @param paramList
     */
    protected Map requestAndSolve(String type, List paramList) throws EASBizException, BOSException {
        Map ret = new HashMap();
        if (paramList == null || paramList.isEmpty()) {
            // A null return, rather than an empty map, tells downloadInvoice to skip this channel.
            return null;
        }
        // 区分盘和网的提示信息
        String requestMsg = null;
        if (DISK.equals(type)) {
            requestMsg = IMUtils.getString("com.dornemex.eas.tm.common.invoicePool.FullElecInvoiceResource", "DISK_REQUSTING", IMUtils.getLocale());
        } else {
            requestMsg = IMUtils.getString("com.dornemex.eas.tm.common.invoicePool.FullElecInvoiceResource", "WEB_REQUSTING", IMUtils.getLocale());
        }
        this.setTxtResultMsg(requestMsg);
        Map bizBillTypeMap = new HashMap();
        Set keySet = new HashSet();
        List resultList = new ArrayList();
        List errorMsg = new ArrayList();
        PwyInvokeParam invokeParam = null;
        Map invokeActionMap = null;
        for (int i = 0; i < paramList.size(); i++) {
            invokeParam = (PwyInvokeParam) paramList.get(i);// 每一个
            if (invokeParam.isError()) {// 返回错误信息不为空
                // The contains check keeps the error list free of duplicates when several requests
                // fail with the same text.
                if (!errorMsg.contains(invokeParam.getExceptionMsg())) {
                    errorMsg.add(invokeParam.getExceptionMsg());
                }
                continue;
            }
            // Each parameter gets its own service instance, and invoke runs synchronously on this
            // worker thread.
            IPwyService pwyService = PwyServiceHelper.getPwyService(null, invokeParam);
            pwyService.invoke();
            if (!pwyService.isSuccess()) {//第三方返回是否成功
                if (!errorMsg.contains(pwyService.getInvokeParam().getDescription())) {
                    errorMsg.add(pwyService.getInvokeParam().getDescription());
                }
                continue;
            }
            invokeActionMap = pwyService.getInvokeParam().getInvokeActionMap();
            // Only PoolDownloadResult values are kept; any other entries in the action map are
            // ignored here.
            for (Object result : invokeActionMap.values()) {
                if (result instanceof PoolDownloadResult) {
                    resultList.add(result);
                }

            }
            keySet = invokeActionMap.keySet();
            Iterator it = keySet.iterator();
            String keyString = "";
            Object key = null;
            while (it.hasNext()) {
                key = it.next();
                if (key instanceof String) {
                    keyString = (String) key;
                    // When several requests return the same BizBillType_ key, the later one
                    // overwrites the earlier in bizBillTypeMap.
                    if (keyString.startsWith("BizBillType_")) {
                        bizBillTypeMap.put(keyString, invokeActionMap.get(keyString));
                    }
                }
            }
        }
        this.setTxtResultMsg(IMUtils.getString("com.dornemex.eas.tm.common.invoicePool.FullElecInvoiceResource", "solve_complete", IMUtils.getLocale()));
        ret.put("errorMsg", errorMsg);
        ret.put("resultList", resultList);
        ret.put("bizBillTypeMap", bizBillTypeMap);
        return ret;
    }

    // 判断公司是否全部不需要电票批量下载
    private boolean isNotNeedDisk(Set companyIDs) throws BOSException {
        EntityViewInfo ev = new EntityViewInfo();
        ev.getSelector().add(new SelectorItemInfo("id"));
        ev.getSelector().add(new SelectorItemInfo("fpdkType"));
        FilterInfo filter = new FilterInfo();
        filter.getFilterItems().add(new FilterItemInfo("company.id", companyIDs, CompareType.INCLUDE));
        filter.getFilterItems().add(new FilterItemInfo("status", Integer.valueOf(ZERO)));
        filter.getFilterItems().add(new FilterItemInfo("opType", "1"));
        ev.setFilter(filter);
        PwySettingCollection col = PwySettingFactory.getRemoteInstance().getPwySettingCollection(ev);
        boolean isNotNeedDisk = true;
        for (int i = 0; i < col.size(); i++) {
            PwySettingInfo info = col.get(i);
            if (!info.isFpdkType()) {
                isNotNeedDisk = false;
                break;
            }
        }
        return isNotNeedDisk;
    }

    /**
     * Builds a comma list of check-status codes. Unchecked adds 0, checked adds 1, and confirmed
     * adds both 2 and 3. For example, unchecked plus confirmed builds "0,2,3," and is trimmed to
     * "0,2,3". When nothing is ticked, it returns null rather than an empty string.
     */
    private Object getAuthenticateFlagsValues() {
        String authString = EMPTYSTR;
        if (chkUnCheck.isSelected()) {
            authString = authString + "0" + ",";
        }
        if (chkCheck.isSelected()) {
            authString = authString + "1" + ",";
        }
        if (chkConfirmed.isSelected()) {
            authString = authString + "2" + "," + "3" + ",";
        }
        if (EMPTYSTR.equals(authString)) {
            return null;
        }
        // Drops the trailing comma that every branch above appends.
        authString = authString.substring(
                0,
                authString.length() - 1);
        return authString;
    }

    /**
     * Builds a comma list of invoice-status codes in fixed code order, not checkbox order.
     * Abnormal maps to two codes, 4 and 5. For example, normal plus abnormal gives "0,4,5". When
     * nothing is ticked, it returns an empty string, unlike getAuthenticateFlagsValues, which
     * returns null.
     */
    private String getInvoiceStatusValues() {
        String invoiceStatusValueString = EMPTYSTR;
        if (chkNormal.isSelected()) {
            invoiceStatusValueString = invoiceStatusValueString + "0" + ",";
        }
        if (chkOutOfControl.isSelected()) {
            invoiceStatusValueString = invoiceStatusValueString + "1" + ",";
        }
        if (chkCancel.isSelected()) {
            invoiceStatusValueString = invoiceStatusValueString + "2" + ",";
        }
        if (chkRed.isSelected()) {
            invoiceStatusValueString = invoiceStatusValueString + "3" + ",";
        }
        if (chkAbnormal.isSelected()) {
            invoiceStatusValueString = invoiceStatusValueString + "4" + "," + "5" + ",";
        }
        if (chkRedConfirm.isSelected()) {
            invoiceStatusValueString = invoiceStatusValueString + "6" + ",";
        }
        if (chkPartRed.isSelected()) {
            invoiceStatusValueString = invoiceStatusValueString + "7" + ",";
        }
        if (chkFullRed.isSelected()) {
            invoiceStatusValueString = invoiceStatusValueString + "8" + ",";
        }
        if (EMPTYSTR.equals(invoiceStatusValueString)) {
            return EMPTYSTR;
        }
        invoiceStatusValueString = invoiceStatusValueString.substring(0, invoiceStatusValueString.length() - 1);
        return invoiceStatusValueString;
    }

    public void onInit(RptParams initParams) throws Exception {
    }

    /**
     * 自定义查询
     */
    public RptParams getCustomCondition() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        RptParams pp = new RptParams();
		
        if(prmtCompany.getValue()!=null){
        	pp.setObject("Company",prmtCompany.getValue());
        }else{
        	pp.setObject("Company",null);
        }
        
        if(prmtSupplier.getValue()!=null){
        	pp.setObject("Supplier",prmtSupplier.getValue());
        }else{
        	pp.setObject("Supplier",null);
        }
        
	   	if(startTime.getValue()!= null){
	   		pp.setObject("InvoiceDateFrom", sdf.format(startTime.getValue()));
    	}else{
    		pp.setObject("InvoiceDateFrom", null);
    	}
	   	
	   	if(endTime.getValue()!=null){
	   		pp.setObject("InvoiceDateTo", sdf.format(endTime.getValue()));
    	}else{
    		pp.setObject("InvoiceDateTo",null);
    	}
	   	
	   	if(txtInvoiceNumber.getText()!=null && !txtInvoiceNumber.getText().isEmpty()){
	   		pp.setObject("InvoiceNumber",txtInvoiceNumber.getText());
    	}else{
    		pp.setObject("InvoiceNumber",null);
    	}
	   	
	    pp.setObject("chkFullElecSpecial",chkFullElecSpecial.isSelected());
	    pp.setObject("chkFullElecCommon",chkFullElecCommon.isSelected());
	    pp.setObject("chkNormal",chkNormal.isSelected());
	    pp.setObject("chkOutOfControl",chkOutOfControl.isSelected());
	    pp.setObject("chkCancel",chkCancel.isSelected());
	    pp.setObject("chkAbnormal",chkAbnormal.isSelected());
	    pp.setObject("chkRed",chkRed.isSelected());
	    pp.setObject("chkPartRed",chkPartRed.isSelected());
	    pp.setObject("chkFullRed",chkFullRed.isSelected());
	    pp.setObject("chkRedConfirm",chkRedConfirm.isSelected());
	    pp.setObject("chkUnCheck",chkUnCheck.isSelected());
	    pp.setObject("chkCheck",chkCheck.isSelected());
	    pp.setObject("chkConfirmed",chkConfirmed.isSelected());
		return pp;
    }

    /**
     * 校验
     */
    @Override
    public boolean verify() {
    	//公司为空
    	if(companyIsNull()){
    		MsgBox.showInfo(getResource("companyNotNull"));
    		return false;
    	}
		if(startTime.getValue() == null){
			MsgBox.showInfo(getResource("startTimeNotNull"));
    		return false;
    	}
		if(endTime.getValue() == null){
			MsgBox.showInfo(getResource("endTimeNotNull"));
    		return false;
		}
		return true;
    }
    
	/**
	 * Restores what getCustomCondition saved. The order matters. Setting the company fires the
	 * company listener, which clears the supplier, so the supplier is restored after it. Setting
	 * chkFullElecSpecial can fire its listener, which resets the three check-status boxes, so
	 * those are restored last. A date parse failure is passed to handUIException and the remaining
	 * fields are still restored.
	 */
	public void setCustomCondition(RptParams params){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		if(params.getObject("Company") != null){
			prmtCompany.setValue(params.getObject("Company"));
		}else{
			prmtCompany.setValue(null);
		}
		
		if(params.getObject("Supplier") != null){
			prmtSupplier.setValue(params.getObject("Supplier"));
		}else{
			prmtSupplier.setValue(null);
		}
		
		try {
			if(params.getObject("InvoiceDateFrom") != null){
				// Parses the yyyy-MM-dd string written by getCustomCondition, giving midnight of
				// that day.
				startTime.setValue(sdf.parse(params.getObject("InvoiceDateFrom").toString()));
			}else{
				startTime.setValue(null);
			}
			
			if(params.getObject("InvoiceDateTo") != null){
				endTime.setValue(sdf.parse(params.getObject("InvoiceDateTo").toString()));
			}else{
				endTime.setValue(null);
			}
		} catch (ParseException e) {
			handUIException(e);
		}
		
		if(params.getObject("InvoiceNumber") !=null){
			txtInvoiceNumber.setText(params.getObject("InvoiceNumber").toString());
		}else{
			txtInvoiceNumber.setText(null);
		}
		
		chkFullElecSpecial.setSelected(params.getBoolean("chkFullElecSpecial"));
		chkFullElecCommon.setSelected(params.getBoolean("chkFullElecCommon"));
		chkNormal.setSelected(params.getBoolean("chkNormal"));
		chkOutOfControl.setSelected(params.getBoolean("chkOutOfControl"));
		chkCancel.setSelected(params.getBoolean("chkCancel"));
		chkAbnormal.setSelected(params.getBoolean("chkAbnormal"));
		chkRed.setSelected(params.getBoolean("chkRed"));
		chkPartRed.setSelected(params.getBoolean("chkPartRed"));
		chkFullRed.setSelected(params.getBoolean("chkFullRed"));
		chkRedConfirm.setSelected(params.getBoolean("chkRedConfirm"));
		chkUnCheck.setSelected(params.getBoolean("chkUnCheck"));
		chkCheck.setSelected(params.getBoolean("chkCheck"));
		chkConfirmed.setSelected(params.getBoolean("chkConfirmed"));
	}
    /**
     * 获得公司ID
     * @return
     */
    private List getCompanyIDs() {
        List<String> companyIDs = new ArrayList<String>();
        if (prmtCompany.getValue() instanceof CompanyOrgUnitInfo[]) {
            CompanyOrgUnitInfo[] company = (CompanyOrgUnitInfo[]) prmtCompany.getValue();
            for (int i = 0; i < company.length; i++) {
                companyIDs.add(company[i].getId().toString());
            }
        } else if (prmtCompany.getValue() instanceof Object[]) {
            Object[] companys = (Object[]) prmtCompany.getValue();
            for (int i = 0; i < companys.length; i++) {
                if (companys[i] instanceof OrgUnitInfo) {
                    companyIDs.add(((OrgUnitInfo) companys[i]).getId().toString());
                }
            }
        } else if (prmtCompany.getValue() instanceof CompanyOrgUnitInfo) {
            companyIDs.add(((CompanyOrgUnitInfo) prmtCompany.getValue()).getId().toString());
        }
        return companyIDs;
    }

    /**
     * Maps the special box to "27" and the common box to "26". A comma is added only when both are
     * ticked, giving "27,26", and an empty string is returned when neither is ticked.
     */
    private String getInvoiceType() {
        String invoiceTypes = EMPTYSTR;
        if (chkFullElecSpecial.isSelected()) {
            invoiceTypes += "27";
        }
        if (chkFullElecCommon.isSelected()) {
            if (!StringUtils.isEmpty(invoiceTypes)) {
                invoiceTypes += ",";
            }
            invoiceTypes += "26";
        }
        return invoiceTypes;
    }
    
    /**
     * 获取供应商的纳税代码
     * @return
     */
    private List<String> getSupplierTaxNo() {
        List<String> supplierTaxNo = new ArrayList<String>();
        if (prmtSupplier.getValue() == null) {
            supplierTaxNo.add("");
        } else if (prmtSupplier.getValue() instanceof SupplierInfo[]) {
            SupplierInfo[] supplier = (SupplierInfo[]) prmtSupplier.getValue();
            for (int i = 0; i < supplier.length; i++) {
                supplierTaxNo.add(supplier[i].getTaxRegisterNo());
            }
        } else if (prmtSupplier.getValue() instanceof Object[]) {
            Object[] supplier = (Object[]) prmtSupplier.getValue();
            for (int i = 0; i < supplier.length; i++) {
                // The Object[] branch casts every entry to SupplierInfo without a null or type
                // check.
                supplierTaxNo.add(((SupplierInfo) supplier[i]).getTaxRegisterNo());
            }
        } else if (prmtSupplier.getValue() instanceof SupplierInfo) {
            supplierTaxNo.add(((SupplierInfo) prmtSupplier.getValue()).getTaxRegisterNo());
        }
        return supplierTaxNo;
    }
    
    /**
     * 下载信息显示
     * @param txtMsg
     */
    private void setTxtResultMsg(String txtMsg){
    	// Appends to the existing text, so every message stays visible in call order until a
    	// download action clears the area.
    	this.txtResult.setText(this.txtResult.getText() + txtMsg + "。 \n");
    }
    
    /**
     * Merges the per-channel maps from downloadInvoice, then combines every PoolDownloadResult of
     * the same company id into the first one seen for that id. Each merged result is calculated,
     * and its type 27 and type 26 totals feed one detail line per company and a grand bill count.
     * When that count is zero, only an info message (no errors) or an error message is shown.
     * Otherwise a detail dialog is shown. In every case, collected errors are also appended to the
     * result area.
     */
    private void handleResultAndShowMsg(ArrayList<Map> resultList){
    	List downloadResultList = new ArrayList();
        ArrayList errList = new ArrayList<String>();
        Map bizBillTypeMap = new HashMap();
        for(Map map : resultList){
        	if(map.get("resultList") != null){
        		downloadResultList.addAll((List)map.get("resultList"));
        	}
        	if(map.get("errorMsg") != null){
        		errList.addAll((List)map.get("errorMsg"));
        	}
        	if(map.get("bizBillTypeMap") != null){
        		Map tempMap = new HashMap();
        		tempMap = (Map)map.get("bizBillTypeMap");
        		bizBillTypeMap.putAll(tempMap);
        	}
        }
        //处理返回结果
        Map<String, PoolDownloadResult> companyTotalMap = new HashMap<String, PoolDownloadResult>();
        PoolDownloadResult result = null;
        PoolDownloadResult curResult = null;
        for (int i = 0; i < downloadResultList.size(); i++) {
            result = (PoolDownloadResult) downloadResultList.get(i);
            if (result != null) {
                if (companyTotalMap.containsKey(result.getCompany().getId().toString())) {
                    curResult = companyTotalMap.get(result.getCompany().getId().toString());
                    // Later results for the same company are merged into the stored instance, so
                    // the first result object gathers the totals.
                    curResult.merge(result);
                } else {
                    companyTotalMap.put(result.getCompany().getId().toString(), result);
                }
            }
        }
        
        // 显示下载明细
        String detailRes =
                IMUtils.getString("com.dornemex.eas.tm.common.invoicePool.FullElecInvoiceResource", "Msg_DownloadDetail", IMUtils.getLocale());
        MessageFormat format = new MessageFormat(detailRes);
        BigDecimal totalSuccessCount = BigDecimal.ZERO;
        StringBuffer detailMsg = new StringBuffer();
        for (String key : companyTotalMap.keySet()) {
            result = companyTotalMap.get(key);
            // calculate is called after all merges, so getInvoiceTypeTotalMap reflects every
            // request for that company.
            result.calculate();
            if (result.getErrMsgList().size() > 0) {
                errList.addAll(result.getErrMsgList());
            }
            Map<String, BigDecimal> fullElecSpecialMap = (Map) result.getInvoiceTypeTotalMap().get("27");
            if (fullElecSpecialMap == null) {
                fullElecSpecialMap = new HashMap<String, BigDecimal>();
            }
            Map<String, BigDecimal> fullElecCommonMap = (Map) result.getInvoiceTypeTotalMap().get("26");
            if (fullElecCommonMap == null) {
                fullElecCommonMap = new HashMap<String, BigDecimal>();
            }
            // Only billCount of types 27 and 26 adds to the total. Missing maps or values count as
            // zero, so a company with only common invoices adds just its "26" count.
            totalSuccessCount = totalSuccessCount.add(IMUtils.isNullToZero(fullElecSpecialMap.get("billCount"))).add(
                    IMUtils.isNullToZero(fullElecCommonMap.get("billCount")));
            if (detailMsg.length() > 0) {
                detailMsg.append("\n");
            }
            // Placeholder order in Msg_DownloadDetail is the company name followed by bill count,
            // invoice amount, total tax amount and entry count, first for type 27 and then for
            // type 26.
            detailMsg.append(format.format(new Object[] { result.getCompany().getName(), IMUtils.isNullToZero(fullElecSpecialMap.get("billCount")),
                    IMUtils.isNullToZero(fullElecSpecialMap.get("invoiceAmount")), IMUtils.isNullToZero(fullElecSpecialMap.get("totalTaxAmount")),
                    IMUtils.isNullToZero(fullElecSpecialMap.get("billEntryCount")), IMUtils.isNullToZero(fullElecCommonMap.get("billCount")),
                    IMUtils.isNullToZero(fullElecCommonMap.get("invoiceAmount")), IMUtils.isNullToZero(fullElecCommonMap.get("totalTaxAmount")),
                    IMUtils.isNullToZero(fullElecCommonMap.get("billEntryCount")) }));
        }
        if (detailMsg.length() > 0) {
            detailMsg.append("\n");
        }
        String summaryMsg = getResource("DownloadMsg", new Object[] { totalSuccessCount });
        // A zero total with errors shows only the error text, so a partly failed download with no
        // invoices is not reported as plain success.
        if (BigDecimal.ZERO.compareTo(totalSuccessCount) == 0) {
        	if(errList.size()==0){
        		TMMsgBox.showInfo(summaryMsg,TMMsgURLUtil.getMsgURL("IMS"));
        	}else{
        		TMMsgBox.showError(IMUtils.buildErrorMsg(errList),TMMsgURLUtil.getMsgURL("IMS"));
        	}
        } else {
            MsgBox.showDetailAndOK(this, summaryMsg, detailMsg.toString(), 1);
        }
        if (errList.size() > 0) {
            setTxtResultMsg(IMUtils.buildErrorMsg(errList));
        }
        btnDownLoad.setEnabled(true);
        btnDownLoadDetail.setEnabled(true);
    }
    
    /**
     * 验证invoiceQuery查询参数中公司是否都未选择
     * @return
     */
    private boolean companyIsNull(){
    	if(prmtCompany.getValue() == null){
    		return true;
    	}
    	
    	if(prmtCompany.getValue() instanceof Object[]){
    		Object[] values = (Object[])prmtCompany.getValue();
    		for(Object value : values){
    			if(value != null){
    				return false;
    			}
    		}
    		return true;
    	}
    	return false;
    }
    
    /**
     * Reads texts from the IncomeInvoiceResource bundle in the current locale. Download progress
     * texts use FullElecInvoiceResource instead.
     */
    private String getResource(String key) {
		return IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", key, IMUtils.getLocale());
	}  
    
	/**
	 * Same bundle, with params filled into the text; handleResultAndShowMsg uses it to put the
	 * total count into DownloadMsg.
	 */
	private String getResource(String key, Object[] params){
		return IMUtils.getString("com.dornemex.eas.tm.im.IncomeInvoiceResource", key, IMUtils.getLocale(), params);
	}
	
    
    /**
     * Resets the form to the defaults used on load. Because the listeners are attached by then,
     * setting the company here also rebuilds the supplier prompt.
     */
    public void clear(){
		setDefaultValue();
	}
    
    @Override
	public void handUIException(Throwable exc) {
		// TMMsgBox handles the exception first, and the parent handler runs only when that call
		// returns true.
		if(TMMsgBox.handUIException(this, exc, "IMS")){
			super.handUIException(exc);
		}
	}

}

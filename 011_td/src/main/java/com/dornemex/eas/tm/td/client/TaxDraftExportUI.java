/*
 * Exports selected tax reports as files into a chosen directory. OK rejects an empty path, then
 * queues a background worker that loads the reports named by the context's "ids", drops audited
 * reports where the company's VATD002 parameter is off, builds unique file names and saves each
 * one through ExportAction. The invoicePercent field is written by the export loop and read by the
 * worker's refreshProgress, and info is the monitor created for the run and torn down afterwards.
 * A final message box reports full success, full failure or partial success with detail text.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.swing.KDFileChooser;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.rpt.ReportBaseInfo;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.TaxDraftRecordCollection;
import com.dornemex.eas.tm.td.TaxDraftRecordFactory;
import com.dornemex.eas.tm.td.TaxDraftRecordInfo;
import com.dornemex.eas.tm.td.TaxOtherReportCollection;
import com.dornemex.eas.tm.td.TaxOtherReportFactory;
import com.dornemex.eas.tm.td.TaxOtherReportInfo;
import com.dornemex.eas.tm.td.est.RealEstateGroupInfo;
import com.dornemex.eas.tm.td.utils.TDSelectorFactory;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.swing.JFileChooser;

import org.apache.log4j.Logger;

public class TaxDraftExportUI extends AbstractTaxDraftExportUI {
    private static final Logger logger = CoreUIObject.getLogger(TaxDraftExportUI.class);
	/**
	 * A chooser limited to directories, created in onLoad; only the folder is chosen, and the file
	 * names are generated.
	 */
	protected 	KDFileChooser _chsFilePath; // 文件选择器
	/**
	 * Progress percent, reset in doInDeamon, set before each save and shown by refreshProgress.
	 */
	private int invoicePercent = 0;
	private MonitorInfo info = null;
	/**
	 * A value of 0 loads tax draft records and 1 loads other reports; any other value loads
	 * nothing, so there is nothing to export.
	 */
	private int reportType = 0;
    public TaxDraftExportUI() throws Exception {
        super();
    }

	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		_chsFilePath = createFileChooser();
		this.btnChooseFile.setEnabled(true);
		this.btnOK.setEnabled(true);
		this.btnCancel.setEnabled(true);
		// Unboxing means the context must hold an Integer under "reportType", or a
		// NullPointerException follows.
		reportType = (Integer) this.getUIContext().get("reportType");
		
	}
	private KDFileChooser createFileChooser() {
		KDFileChooser chsFilePath = new KDFileChooser();
		chsFilePath.setDialogTitle(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "SelectPath", TDUtils.getLocale()));// 选择存放路径
		chsFilePath.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
		return chsFilePath;
	}

	@Override
	public void actionChooseFilePath_actionPerformed(ActionEvent e)
			throws Exception {
		int returnVal = _chsFilePath.showOpenDialog(this);
		if (returnVal == JFileChooser.APPROVE_OPTION) {
			final String selectPath = _chsFilePath.getSelectedFile().getPath();
			txtExportPath.setText(selectPath);
		}
	}
	/**
	 * 获取导出参数
	 * @return
	 */
	public Map getExportParam() {
		// ExportAction.saveToFile receives these three keys plus "reportInfo" and "fileName",
		// which doExport sets for each report.
		Map exportParam = new HashMap();
		exportParam.put("exportPath", this.txtExportPath.getText());
		exportParam.put("exportOption", exportOption.getValue());
		exportParam.put("exportFormat", exportFormat.getValue());
		return exportParam;
	}
	@Override
	public void actionOK_actionPerformed(ActionEvent e) throws Exception {
		// doExportBefore aborts the action through SysUtil.abort when the path is empty, so no
		// worker is queued.
		doExportBefore();
		doInDeamon();
	}
	
	private void doExportBefore() {
		if(StringUtils.isEmpty(this.txtExportPath.getText())){
    		MsgBox.showInfo(TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "PathNotNull", TDUtils.getLocale()));
    		SysUtil.abort();
    	}
	}
	/**
	 * 将从数据库中查询出的申报表中已审核的申报表过滤到errorMsgs中
	 * @param list
	 * @return
	 * @throws EASBizException
	 * @throws BOSException
	 */
	private List<ReportBaseInfo> parepareData(List<ReportBaseInfo> list,StringBuffer errorMsgs )
			throws EASBizException, BOSException {
		// Caches VATD002 by company id, so the parameter is fetched once per company and not once
		// per report.
		Map<String, Boolean> paramMap = new HashMap<String, Boolean>();
		boolean isSupportAuditBill = false;
		List<ReportBaseInfo> retColl = new ArrayList<ReportBaseInfo>();
		ReportBaseInfo reportInfo = null;
		
		for (int i = 0; i < list.size(); i++) {
			reportInfo = list.get(i);
			Object value = paramMap.get(((CompanyOrgUnitInfo) reportInfo.get("companyOrgUnit")).getId()
					.toString());
			if (value == null) {
				isSupportAuditBill = TDUtils.getBooleanParam(null, ((CompanyOrgUnitInfo) reportInfo
						.get("companyOrgUnit")).getId().toString(), "VATD002");
				paramMap.put(((CompanyOrgUnitInfo) reportInfo.get("companyOrgUnit")).getId().toString(),
						isSupportAuditBill);
			} else {
				isSupportAuditBill = (Boolean) value;
			}
			// A report is dropped with a message naming its company and report only when the
			// company disallows audited bills and the report is audited.
			if (!isSupportAuditBill && TDUtils.isAuditBill(reportInfo)) {
				errorMsgs
						.append(
								TDUtils
										.getString(
												"com.dornemex.eas.tm.td.TaxDraftExportResource",
												"ExportStatusError",
												TDUtils.getLocale(),
												new Object[] {
														((CompanyOrgUnitInfo) reportInfo
																.get("companyOrgUnit"))
																.getName(),
														reportInfo.getName() }))
						.append("\n");
				continue;
			}
			retColl.add(reportInfo);
		}
		return retColl;
	}
	private List<ReportBaseInfo> getValues() throws BOSException {
		List<ReportBaseInfo> list = new ArrayList<ReportBaseInfo>();
		ArrayList ids = (ArrayList) this.getUIContext().get("ids");
		EntityViewInfo view = new EntityViewInfo();
     	FilterInfo filter = new FilterInfo();
     	// An INCLUDE filter on the id set loads every listed record once, even when ids repeat.
     	filter.getFilterItems().add(new FilterItemInfo("id", new HashSet(ids), CompareType.INCLUDE));
     	view.setFilter(filter);
		if(this.reportType == 0){
			view.setSelector(TDSelectorFactory.getAllReportSelectors());
			TaxDraftRecordCollection coll = TaxDraftRecordFactory.getRemoteInstance().getTaxDraftRecordCollection(view);
			for (int i = 0, size = coll.size(); i < size; i++) {
				list.add(coll.get(i));
			}
		}else if(this.reportType == 1){
			view.setSelector(TaxOtherReportInfo.getSelectors());
			TaxOtherReportCollection coll = TaxOtherReportFactory.getRemoteInstance().getTaxOtherReportCollection(view);
			for (int i = 0, size = coll.size(); i < size; i++) {
				list.add(coll.get(i));
			}
		}
		return list;
	}

	private void doExport() throws BOSException, EASBizException{
		List list = getValues();
		StringBuffer errorMsgs = new StringBuffer();
		String errorMsg = null;
		boolean isSuccess = false;
		int successCount = 0;
		int errorCount = 0; 
		
		List<ReportBaseInfo> coll = parepareData(list, errorMsgs);
		// Failures start with the filtered count; for example, 5 loaded and 2 filtered give 2
		// before any save.
		errorCount = list.size() - coll.size();// 错误个数加上过滤掉的已审核的个数
		List fieldNames = getExportFileNames(coll);
		List<ReportBaseInfo> workList = coll;
		ReportBaseInfo reportInfo = null;				
		ExportAction ea = new ExportAction();
		Map exportParam = getExportParam();
		Map ret = null;
		// The dialog closes before saving starts, so only the progress monitor stays visible.
		disposeUIWindow();
		
		BigDecimal totalPercent = new BigDecimal(90);
		BigDecimal itemCount = new BigDecimal(workList.size());
		BigDecimal step = BigDecimal.ZERO;
		if(workList.size()>0){
			// The step is 90 divided by the count, kept to two decimals; 3 reports give 30.00, so
			// the percent is 10, 40 and 70 before each save.
			step = totalPercent.divide(itemCount, 2,RoundingMode.HALF_UP);
		}
		for (int i = 0,size= workList.size(); i < size; i++) {
			// intValue truncates, so a step of 33.33 gives 10, 43 and 76.
			invoicePercent = 10+step.multiply(new BigDecimal(i)).intValue();
			reportInfo = workList.get(i);
			exportParam.put("reportInfo", reportInfo);
			// File names are built from the same filtered list in the same order, so index i
			// matches.
			exportParam.put("fileName", fieldNames.get(i));
			ret = ea.saveToFile(exportParam);
			isSuccess = (Boolean) ret.get("isSuccess");
			errorMsg = (String) ret.get("errorMsg");
			if (isSuccess) {
				successCount++;
			} else {
				errorMsgs.append(errorMsg);
				errorCount++;
			}
		}
		MyThreadPool.destroyMonitor(info);
		MyThreadPool.destroyPorgressDialog();
		String msg = "";
		// With no failures, including when nothing was loaded, the full-success message is shown
		// without detail text.
		if (errorCount == 0) {
			msg =TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "ReportExportSuccess", TDUtils.getLocale());
			//申报表全部导出成功
			MsgBox.showInfo(msg);
		} else if (successCount == 0 ){
			msg = TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "ReportExportFailure", TDUtils.getLocale());
			MsgBox.showDetailAndOK(this,msg,errorMsgs.toString(),1);}else
			{
			//申报表部分导出成功, 成功导出{0}条，失败{1}条。
			msg = TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "ReportExportPartSuccess", TDUtils.getLocale(), 
					new Object[]{successCount, errorCount});
			MsgBox.showDetailAndOK(this,msg,errorMsgs.toString(),1);
		}
	}
	private void doInDeamon() {
		invoicePercent=0;
		String parentTxt = TDUtils.getString("com.dornemex.eas.tm.td.TaxDraftExportResource", "ReportExport", TDUtils.getLocale());//申报表导出
		info = new MonitorInfo(parentTxt,null, this, true);
		MySwingWork  worker= new MySwingWork() {
			// construct runs doExport then doExportAfter; any exception goes to handUIException,
			// and the finally block tears down the monitor and progress dialog whatever the
			// outcome.
			public Object construct() {
				try {
					doExport();
					doExportAfter();
				} catch (Exception ex) {
					handUIException(ex);
					return null;
				}finally{
					MyThreadPool.destroyMonitor(info);
					MyThreadPool.destroyPorgressDialog();
				}
				return null;
			}
			public void finished() {
				timerStop();
			}
			@Override
			public void refreshProgress() {
				// Reads the shared percent field that doExport updates inside the loop.
				MyThreadPool.refreshProgress(invoicePercent);
			}
		};
		info.setWorker(worker);
		MyThreadPool.getInstance();
		MyThreadPool.addActionThread(info);
		// The background-run button is disabled for this export.
		MyThreadPool.setBackgroundRunButtonEnabled(false);
	}

	/**
	 * Names follow number#company-[name-][group-]<year><year label><period><period
	 * label>[-auditor], leaving out the empty parts.
	 */
	private List getExportFileNames(List<ReportBaseInfo> coll) {
		List ret = new ArrayList();
		List names = null;
		Map namesMap = new HashMap();
		ReportBaseInfo reportInfo = null;
		String realEstateGroupName = "";
		for (int i = 0,size= coll.size(); i < size; i++) {
			reportInfo = coll.get(i);
			realEstateGroupName = "";
			// Only tax draft records carry a building tax group, so other reports never add that
			// part.
			if(reportInfo instanceof TaxDraftRecordInfo){
				RealEstateGroupInfo realEstateGroupInfo = ((TaxDraftRecordInfo)reportInfo).getBuildingTaxesGroup();
				if(realEstateGroupInfo!=null){
					realEstateGroupName = realEstateGroupInfo.getName();
				}
			}
			StringBuffer name = new StringBuffer();
			name.append(reportInfo.getNumber()).append("#");
			name.append(((CompanyOrgUnitInfo) reportInfo.get("companyOrgUnit")).getName()).append("-");
			if (!StringUtils.isEmpty(reportInfo.getName())) {
				name.append(reportInfo.getName()).append("-");
			}
			if (!StringUtils.isEmpty(realEstateGroupName)) {
				name.append(realEstateGroupName).append("-");
			}
			name.append(reportInfo.getYear()).append(EASResource.getString("com.dornemex.eas.fi.rpt.ReportResource","year"));
			name.append(reportInfo.getPeriod()).append(EASResource.getString("com.dornemex.eas.fi.rpt.ReportResource","period"));
			if (reportInfo.getAuditor() != null) {
				name.append("-");
				name.append(reportInfo.getAuditor().getName());
			}
			// Repeated base names get "_0" plus the occurrence count: the second becomes "_02",
			// the third "_03" and the tenth "_010"; the map stays keyed by the base name.
			names = (List) namesMap.get(name.toString());
			if (names == null) {
				names = new ArrayList();
				names.add(name);
				namesMap.put(name.toString(), names);
				ret.add(name.toString());
			} else {
				name = name.append("_0"+(names.size()+1));
				names.add(name);
				ret.add(name.toString());
			}
		}
		return ret;
	}
	/**
	 * 导出后回调的方法
	 */
	private void doExportAfter() {
		// After a successful export the fields are reset; on error handUIException runs and this
		// step is skipped.
		clear();
	}
	@Override
	public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
		clear();
		disposeUIWindow();
	}

	/**
	 * 重置界面
	 */
	protected void clear() {
		this.txtExportPath.setText("");
		// Resets the option and format controls to their 0 value.
		this.exportOption.setValue(0);
		this.exportFormat.setValue(0);
	}
}

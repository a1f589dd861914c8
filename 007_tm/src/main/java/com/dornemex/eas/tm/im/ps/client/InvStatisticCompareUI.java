/*
 * Drives an invoice statistics comparison report. For the companies chosen in the filter it asks a
 * check service to build one pool-service call per tax number, runs those calls, and hands the
 * returned period, status and statistics info to a report facade. The facade fills a temporary
 * table, which is then paged into the grid. After each fill the grid is styled by row level, and
 * FSelect is left as the only editable column. The create, cancel and confirm actions read the
 * ticked rows, check permissions and the single shared status, build per-tax-number calls, run
 * them under a progress dialog and then refresh the report.
 */
package com.dornemex.eas.tm.im.ps.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.KDTDefaultCellEditor;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataFillListener;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectListener;
import com.dornemex.bos.ctrl.kdf.util.style.Styles;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.framework.report.ICommRptBase;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;
import com.dornemex.eas.framework.report.util.KDTableUtil;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.framework.report.util.RptRowSet;
import com.dornemex.eas.framework.report.util.RptTableHeader;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.help.msgHelp.client.util.TMMsgURLUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.TMToolTipInfo;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipResourceUtil;
import com.dornemex.eas.tm.common.help.tipHelp.client.util.TMToolTipUtil;
import com.dornemex.eas.tm.common.invoicePool.TjbbStatusEnum;
import com.dornemex.eas.tm.im.IMFacadeFactory;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.client.comp.IProgressMonitor;
import com.dornemex.eas.tm.im.client.comp.IRunnableWithProgress;
import com.dornemex.eas.tm.im.client.comp.ProgressDialog;
import com.dornemex.eas.tm.im.client.comp.ProgressDialogHelper;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.pool.PoolDiskPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.ps.CheckQueryDataInfo;
import com.dornemex.eas.tm.im.ps.CheckQueryInfo;
import com.dornemex.eas.tm.im.ps.CheckServiceFacadeFactory;
import com.dornemex.eas.tm.im.ps.InvStatisticCompareFacadeFactory;
import com.dornemex.eas.tm.im.ps.client.util.PSClientUtils;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;

public class InvStatisticCompareUI extends AbstractInvStatisticCompareUI {
	private static final Logger logger = CoreUIObject.getLogger(InvStatisticCompareUI.class);
	/**
	 * Action keys. Each one also serves as the resource key for the action's display name, and
	 * checkBeforeAction, buildParam and getMsgTypeByAction each branch on them, so a new action
	 * needs a branch in all three.
	 */
	private static final String OPR_RPTCREATE = "Opr_RptCreate";
	private static final String OPR_RPTCANCEL = "Opr_RptCancel";
	private static final String OPR_CONFIRM = "Opr_Confirm";
	/**
	 * Column keys of the report grid. FSelect is the checkbox column whose ticked rows feed every
	 * action, and FLevel drives the row styling after each fill.
	 */
	private static final String TB_FSELECT = "FSelect";
	private static final String TB_FLEVEL = "FLevel";
	private static final String TB_FTAXNO = "FTaxNo";
	private static final String TB_FPERIOD = "FPeriod";
	private static final String TB_FINVOICETYPE = "FInvoiceType";
	private static final String TB_FCOMPANYID = "FCompanyID";
	private static final String TB_FCOMPANYNAME = "FCompanyName";
	private static final String TB_FDEDUCTQTY = "FDeductQty";
	private static final String TB_FDEDUCTAMOUNT = "FDeductAmount";
	private static final String TB_FDEDUCTEFFTAXAMT = "FDeductEffTaxAmt";
	private static final String TB_FNODEDUCTQTY = "FNoDeductQty";
	private static final String TB_FNODEDUCTAMOUNT = "FNoDeductAmount";
	private static final String TB_FNODEDUCTEFFTAXAMT = "FNoDeductEffTaxAmt";
	private static final String TB_FTAXDEDUCTQTY = "FTaxDeductQty";
	private static final String TB_FTAXDEDUCTAMOUNT = "FTaxDeductAmount";
	private static final String TB_FTAXDEDUCTEFFTAXAMT = "FTaxDeductEffTaxAmt";
	private static final String TB_FTAXNODEDUCTQTY = "FTaxNoDeductQty";
	private static final String TB_FTAXNODEDUCTAMOUNT = "FTaxNoDeductAmount";
	private static final String TB_FTAXNODEDUCTEFFTAXAMT = "FTaxNoDeductEffTaxAmt";
	private static final String TB_FDIFFDEDUCTQTY = "FDiffDeductQty";
	private static final String TB_FDIFFDEDUCTAMOUNT = "FDiffDeductAmount";
	private static final String TB_FDIFFDEDUCTEFFTAXAMT = "FDiffDeductEffTaxAmt";
	private static final String TB_FDIFFNODEDUCTQTY = "FDiffNoDeductQty";
	private static final String TB_FDIFFNODEDUCTAMOUNT = "FDiffNoDeductAmount";
	private static final String TB_FDIFFNODEDUCTEFFTAXAMT = "FDiffNoDeductEffTaxAmt";
	private static final String TB_FSTATUS = "FStatus";


	/**
	 * Registered on the first data fill only, so later fills do not add it again.
	 */
	private KDTSelectListener tableSelectChanged = null;
	private InvStaCompareFilterUI filterUI = null;

	/**
	 * Created on the first action and reused for every later one.
	 */
	private ProgressDialog progressDialog  = null;
	/**
	 * Built on the first fill; it copies the edited value back into the FSelect cell when editing
	 * stops.
	 */
	private KDTEditAdapter tblMainChange = null;

    /**
     * Gates getData, which serves requests only while this is false. getData sets it in the
     * finally of its service step and clears it again right after, before loading rows.
     */
    private Boolean isErr = false;
	
    /**
     * The table must be parsed before this UI registers itself as its data-request listener.
     * getData then serves each page the table asks for, and the fill listener passes every
     * finished page to tbl_afterDataFill for styling. The grid's Delete key binding is removed.
     */
    public InvStatisticCompareUI() throws Exception {
        super();
        initToolbar();
        tbl.getActionMap().remove("Delete");
        this.tbl.checkParsed();
        this.tbl.getDataRequestManager().addDataRequestListener(this);
        tbl.getSelectManager().setSelectMode(10);
        tbl.getDataRequestManager().setDataRequestMode(1);
        enableExportExcel(tbl);
        tbl.addKDTDataFillListener(new KDTDataFillListener() {
            public void afterDataFill(KDTDataRequestEvent e) {
            	tbl_afterDataFill(e);
            }});
    }
    
	public void onLoad() throws Exception {
		super.onLoad();
		// Tooltips for the three action buttons are attached after the base load has run; each
		// title comes from the shared resource map.
		addCustomerToolTip();
	}

	protected void addCustomerToolTip(){
        TMToolTipUtil.setToolTipInfo(btnRptCreate, new TMToolTipInfo("btnRptCreate", 
							TMToolTipResourceUtil.FIELDTITLE_MAP.get("INVSTACOMUI_RptCreate"),""));
		
        TMToolTipUtil.setToolTipInfo(btnRptCancel, new TMToolTipInfo("btnRptCancel", 
							TMToolTipResourceUtil.FIELDTITLE_MAP.get("INVSTACOMUI_RptCancel"),""));
    
        TMToolTipUtil.setToolTipInfo(btnConfirm, new TMToolTipInfo("btnConfirm", 
							TMToolTipResourceUtil.FIELDTITLE_MAP.get("INVSTACOMUI_Confirm"),""));


	}
	public void onShow() throws Exception {
		super.onShow();
	}
	/**
	 * 初始化工具栏。
	 */
	private void initToolbar() {
	}
	protected ICommRptBase getRemoteInstance() throws BOSException{
		return InvStatisticCompareFacadeFactory.getRemoteInstance();
	}
	protected KDTable getTableForPrintSetting()
	{
		return tbl;
	}
	protected RptParams getParamsForInit() {
		return null;
	}
	/**
	 * Builds the filter panel on the first call and returns the same instance afterwards, with its
	 * size fixed at 350 by 120.
	 */
	protected CommRptBaseConditionUI getQueryDialogUserPanel() throws Exception {
		if(filterUI==null){
			filterUI = new InvStaCompareFilterUI();
			filterUI.setPreferredSize(new Dimension(350,120));
			filterUI.setMinimumSize(new Dimension(350,120));
		}
		return filterUI;
	}
    /**
     * Clears only the grid; rows and header come back through getData, which loads the header
     * whenever a request starts at row 0.
     */
    @SuppressWarnings({ "deprecation", "unchecked" })
	protected void query() {
    	this.tbl.removeColumns();//清空表样式;
        this.tbl.removeRows();//清空数据;

	}    public void getData(KDTDataRequestEvent e)  {
        // Serves one page request in three steps: query each tax number's current check state from
        // the pool service, create the report temp table from that state on the first page, then
        // read the requested rows into the grid.
        if(!this.isErr) {
        	try {
	    		// Maps a tax number to its org list, period, status and statistics info; it is
	    		// read only when the first page creates the temp table.
	    		Map conditionParams = new HashMap();
	    		Set idSet = new HashSet();
	    		// The filter may hold one company or an array of them; both become an array, null
	    		// entries are skipped, and ids are deduplicated in a Set. For example, [A, null,
	    		// A] gives just A's id.
	    		if(params.getObject("companyIds")!=null){
	    			Object[] obj;
		    		if(params.getObject("companyIds") instanceof Object[]){
		    			obj = (Object[])params.getObject("companyIds");
		    		}else{
		    			obj=new Object[]{params.getObject("companyIds")};
		    		}
		    		for(int i = 0;i<obj.length;i++){
		    			if(obj[i]!=null){
		    				idSet.add(((CompanyOrgUnitInfo)(obj[i])).getId().toString());
		    			}
		    		}   		
	    		}
	    		
	    		Map body = new HashMap();
	    		body.put("orgIds", idSet);
	    		body.put("msgType", PwyServiceType.OPR_POOL_CHECKSERVICE_REPORT_QUERY);
	    		body.put("ownerSystem", TransSrcSystemEnum.easgui);
	            try {
	            	// One invoke parameter comes back per tax number, keyed by that tax number.
	            	Map<String, PwyInvokeParam> result = CheckServiceFacadeFactory.getRemoteInstance().buildRptQueryInvokeParam(body);
	            	ArrayList errList = new ArrayList();
	            	Iterator<Map.Entry<String, PwyInvokeParam>> iterator = result.entrySet().iterator();
	            	while (iterator.hasNext()) {
	            		Map.Entry<String, PwyInvokeParam>  entry= iterator.next();
	            		PwyInvokeParam invokeParam = entry.getValue();
	            		PoolDiskPwyService pwyService = (PoolDiskPwyService)PwyServiceHelper.getPwyService(null, invokeParam);						
	            		pwyService.invoke();				
	        			// A call counts as failed when the service reports failure or its reply
	        			// JSON has no data member. Such entries are reported and removed through
	        			// the iterator, so the later loop only sees usable replies. Removing
	        			// through the iterator avoids a ConcurrentModificationException.
	        			if(!pwyService.isSuccess()||!(new JSONObject(invokeParam.getRevMsg()).has("data"))){
	        				errList.add(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_CheckQuery", new Object[] { entry.getKey(), invokeParam.getDescription() }));
	        				iterator.remove();
	        			}
	            	}
	            	// All failures are shown together in one detail dialog, and loading continues
	            	// with the tax numbers that succeeded.
	            	if (!errList.isEmpty()) {
	        			TMMsgBox.showDetailAndOK(this, EASResource.getString(
	        					"com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ActionFailed", new Object[] { EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "CHECK_REPORT_QUERY") }),// 失败
	        					IMUtils.buildErrorMsg(errList), JOptionPane.OK_OPTION,TMMsgURLUtil.getMsgURL("IMS"));
	        		}
	            	// An entry gets a condition only if its action map carries a CheckQueryInfo, a
	            	// non-empty orgList and at least one data info. The first data info supplies
	            	// the period, status and statistics info; other entries are left out without a
	            	// message.
	            	Map pwyParams = null;
	            	for (String taxNo : result.keySet()) {
	            		PwyInvokeParam invokeParam = result.get(taxNo);
	            		Map retMap = invokeParam.getInvokeActionMap();
	            		if(retMap!= null && retMap.get("CheckQueryInfo")!= null) {
	            			CheckQueryInfo checkInfo = (CheckQueryInfo)retMap.get("CheckQueryInfo");
	            			if(retMap.get("orgList") instanceof ArrayList && ((ArrayList)retMap.get("orgList")).size()>0) {
								if(checkInfo.getDataInfos().size()>0) {
	            					pwyParams = new HashMap();
	            					pwyParams.put("orgList", retMap.get("orgList"));
	                				pwyParams.put("skssq", ((CheckQueryDataInfo)checkInfo.getDataInfos().get(0)).getSkssq());
	                				pwyParams.put("tjbbStatus", ((CheckQueryDataInfo)checkInfo.getDataInfos().get(0)).getCreateTjbbStatus());
	                				pwyParams.put("tjInfo", ((CheckQueryDataInfo)checkInfo.getDataInfos().get(0)).getTjInfo());
	                				conditionParams.put(taxNo, pwyParams);
								}
	            			}
	            		}
	            	}
				} catch (Exception e1) {
					// A failure here is shown but does not stop the page load; conditionParams
					// then holds whatever was gathered before the failure.
					handUIException(e1);
				} finally {
					isErr = true;
				}
	            
	    		// Cleared again before rows are loaded, so after a normal pass the flag is false.
	    		this.isErr = false;
	    		// Unregistered while the table is changed below, and registered again at the end,
	    		// or in the outer catch on failure.
	    		this.tbl.getDataRequestManager().removeDataRequestListener(this);//取消监听;
	            // The range is inclusive: rows 20 to 39 give from 20 and len 20.
	            int from = e.getFirstRow();
	            int len = e.getLastRow() - from + 1;
	    		RptParams para = new RptParams();
	    		// Only the first page creates the temp table and sets the column header. Later
	    		// pages reuse the table name saved by setTempTable.
	    		if(from==0){
					para.setString("tempTable", getTempTable());
					para.setObject("conditionParams", conditionParams);
	    			RptParams rpt=InvStatisticCompareFacadeFactory.getRemoteInstance().createTempTable(para);
	    			setTempTable(rpt.getString("tempTable"));
	    			RptTableHeader header = (RptTableHeader)rpt.getObject("header");
	    			KDTableUtil.setHeader(header, this.tbl);
	    		}

	            // These columns are grouped and merged. A key missing from the header is logged
	            // and skipped rather than failing.
	            String[] mergeColumnKeys = new String[] { "FTN", TB_FSELECT, TB_FTAXNO, 
	            TB_FPERIOD, TB_FSTATUS, TB_FINVOICETYPE, TB_FCOMPANYNAME }; // 要合并的列
	            this.tbl.checkParsed();
	            this.tbl.getGroupManager().setGroup(true);
	            IColumn col = null;
	            for (int i = 0; i < mergeColumnKeys.length; i++) {
	            	col = this.tbl.getColumn(mergeColumnKeys[i]);
					if (col != null) {
						col.setGroup(true);
						col.setMergeable(true);
					} else {
						logger.info("mergeColumn no found:" + mergeColumnKeys[i]);
					}
	            }
	            para.setString("tempTable", getTempTable());
	            RptParams rpt = InvStatisticCompareFacadeFactory.getRemoteInstance().query(para, from, len);
				RptRowSet rs = (RptRowSet)rpt.getObject("rowset");
				// Rows are inserted starting at the requested offset.
				KDTableUtil.insertRows(rs, from, this.tbl);
				this.tbl.getDataRequestManager().addDataRequestListener(this);//添加监听
        	} catch (Exception ex) {
        		// Removing before adding keeps the listener registered exactly once, whether or
        		// not the failure came before it was removed.
        		this.tbl.getDataRequestManager().removeDataRequestListener(this);
        		this.tbl.getDataRequestManager().addDataRequestListener(this);
        		handleException(ex);
        	}
        }
    }
    
    
    /**
     * Runs after each page is filled. It unticks the checkboxes, locks the grid except the FSelect
     * column, and wires the select and edit listeners. It then styles the page's rows by FLevel
     * and regroups the table.
     */
    public void tbl_afterDataFill(KDTDataRequestEvent e) {
    	// FSelect starts as false here; the level-4 rows below clear it to null instead.
    	for(int i= 0;i<tbl.getRowCount3();i++){
    		tbl.getRow(i).getCell(TB_FSELECT).setValue(Boolean.FALSE);
    	}
    	// Locking the whole style first and then unlocking FSelect leaves the checkbox column as
    	// the only editable one. Level-4 rows lock their own FSelect cell again below.
    	tbl.getStyleAttributes().setLocked(true); //设置所有单元格只读
    	//设置选择框为可编辑状态
    	if ( tbl.getColumn(TB_FSELECT)!=null ) {
			tbl.getColumn(TB_FSELECT).getStyleAttributes().setLocked(false);
			tbl.getColumn(TB_FSELECT).setEditor(new KDTDefaultCellEditor(new KDCheckBox()));
		}
		if(tableSelectChanged==null) {
			tableSelectChanged = PSClientUtils.getSelectListener(TB_FSELECT,null);
			tbl.addKDTSelectListener(tableSelectChanged);
		}
		//选择列编辑结束后回写单元格值
		if (tblMainChange == null) {
			// Writing the editor's value back when editing stops puts the tick into the cell that
			// the selection helpers read.
			tblMainChange = new KDTEditAdapter() {
				public void editStopped(KDTEditEvent e) {
					KDTable table = (KDTable) e.getSource();
					String columnKey = table.getColumnKey(e.getColIndex());
					if (TB_FSELECT.equals(columnKey)) {
						table.getCell(e.getRowIndex(), e.getColIndex())
								.setValue(e.getValue());
					}
				};
			};
		}
		tbl.addKDTEditListener(tblMainChange);
		int from =e.getFirstRow();
        int last = e.getLastRow();
        // taxSs and diffSs are the tax-side and difference columns, which get a dash placeholder
        // on level-1 rows. numbers holds every figure column; all of them are right-aligned, and
        // they are tinted on levels 2 to 4.
        String[] taxSs = new String[]{TB_FTAXDEDUCTQTY,TB_FTAXDEDUCTAMOUNT,TB_FTAXDEDUCTEFFTAXAMT,
        								TB_FTAXNODEDUCTQTY,TB_FTAXNODEDUCTAMOUNT,TB_FTAXNODEDUCTEFFTAXAMT};
        String[] diffSs = new String[]{TB_FDIFFDEDUCTQTY,TB_FDIFFDEDUCTAMOUNT,TB_FDIFFDEDUCTEFFTAXAMT,
								TB_FDIFFNODEDUCTQTY,TB_FDIFFNODEDUCTAMOUNT,TB_FDIFFNODEDUCTEFFTAXAMT};
        String[] numbers = new String[]{TB_FDEDUCTQTY,TB_FDEDUCTAMOUNT,TB_FDEDUCTEFFTAXAMT,
                TB_FNODEDUCTQTY,TB_FNODEDUCTAMOUNT,TB_FNODEDUCTEFFTAXAMT,TB_FTAXDEDUCTQTY,TB_FTAXDEDUCTAMOUNT,
                TB_FTAXDEDUCTEFFTAXAMT,TB_FTAXNODEDUCTQTY,TB_FTAXNODEDUCTAMOUNT,TB_FTAXNODEDUCTEFFTAXAMT,
                TB_FDIFFDEDUCTQTY,TB_FDIFFDEDUCTAMOUNT,TB_FDIFFDEDUCTEFFTAXAMT,
                TB_FDIFFNODEDUCTQTY,TB_FDIFFNODEDUCTAMOUNT,TB_FDIFFNODEDUCTEFFTAXAMT};
        // Declared outside the loop, so a row with an empty FLevel keeps the previous row's level
        // and styling.
        String level ="";
        for(int j=0;j<numbers.length;j++){
        	if(tbl.getColumn(numbers[j])!=null){
        		tbl.getColumn(numbers[j]).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.RIGHT);
        	}
		}
        IRow row = null;
        //按行级别设置显示样式
        for(int i=from;i<=last;i++){
        	row = tbl.getRow(i);
    		// A missing row ends the method here, which also skips the regroupTable call at the
    		// end.
    		if(row ==null){
    			return;
    		}
        	if(row.getCell(TB_FLEVEL).getValue()!=null){
    			level = row.getCell(TB_FLEVEL).getValue().toString();
    		}
        	// Level 1 shows the placeholder, centred, in the tax and difference columns. Levels 2,
        	// 3 and 4 tint the invoice type, company name and figure columns, each level with its
        	// own colour.
        	if("1".equals(level)){
        		for(int j=0;j<taxSs.length;j++){
        			row.getCell(taxSs[j]).setValue("\u2014\u2014\u2014\u2014");
        			row.getCell(taxSs[j]).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.CENTER);
        		}      		
        		for(int j=0;j<diffSs.length;j++){
        			row.getCell(diffSs[j]).setValue("\u2014\u2014\u2014\u2014");
        			row.getCell(diffSs[j]).getStyleAttributes().setHorizontalAlign(Styles.HorizontalAlignment.CENTER);
        		} 
        	}else if("2".equals(level)){
        		row.getCell(TB_FINVOICETYPE).getStyleAttributes().setBackground(new Color(245,245,230));
        		row.getCell(TB_FCOMPANYNAME).getStyleAttributes().setBackground(new Color(245,245,230));
        		for(int j=0;j<numbers.length;j++){
        			row.getCell(numbers[j]).getStyleAttributes().setBackground(new Color(245,245,230));
        		}      		      		
        	}else if("3".equals(level)){
        		row.getCell(TB_FINVOICETYPE).getStyleAttributes().setBackground(new Color(246,246,191));
        		row.getCell(TB_FCOMPANYNAME).getStyleAttributes().setBackground(new Color(246,246,191));
        		for(int j=0;j<numbers.length;j++){
        			row.getCell(numbers[j]).getStyleAttributes().setBackground(new Color(246,246,191));
        		}
        	}else if("4".equals(level)){
        		// Level-4 rows get no checkbox value and a locked FSelect cell, so they cannot be
        		// ticked.
        		row.getCell(TB_FSELECT).setValue(null);
        		row.getCell(TB_FSELECT).getStyleAttributes().setLocked(true);
        		row.getCell(TB_FINVOICETYPE).getStyleAttributes().setBackground(new Color(255,255,164));
        		row.getCell(TB_FCOMPANYNAME).getStyleAttributes().setBackground(new Color(255,255,164));
        		for(int j=0;j<numbers.length;j++){
        			row.getCell(numbers[j]).getStyleAttributes().setBackground(new Color(255,255,164));
        		}
        	}
        }
        // Regroups the table after the cell values and styles above have changed.
        ListUiHelper.regroupTable(tbl);
    }
    /**
     * 发起统计
     */
    public void actionRptCreate_actionPerformed(ActionEvent e) throws Exception {
    	// Runs only when the user confirms the prompt; validation and the calls happen inside the
    	// progress dialog.
    	if(MsgBox.isYes(MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_RPTCreateTips")))){
    		doInProgressDialog(OPR_RPTCREATE);
    	}
    }
    
    /**
     * 撤回统计
     */
    public void actionRptCancel_actionPerformed(ActionEvent e) throws Exception {
    	// Same flow as create, for the cancel action.
    	if(MsgBox.isYes(MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_RPTCancelTips")))){
    		doInProgressDialog(OPR_RPTCANCEL);
    	}
    }
    
    /**
     * 确认统计
     */
    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception {
    	// Same flow as create, for the confirm action.
    	if(MsgBox.isYes(MsgBox.showConfirm2(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ConfirmTips")))){
    		doInProgressDialog(OPR_CONFIRM);
    	}
    }
	
    /**
     * Validates the ticked rows for an action. Each distinct company id is checked once for the
     * action's permission item. The names list is read at the same index, so the id and name lists
     * must come back in the same row order. The selection must then be non-empty, share one
     * status, and that status must allow the action.
     */
    @SuppressWarnings({ "unchecked"})
	private boolean checkBeforeAction(String actionName) {
    	List orgIds = PSClientUtils.getSelectIDs(tbl, TB_FSELECT, TB_FCOMPANYID);
    	List orgNames = PSClientUtils.getSelectIDs(tbl, TB_FSELECT, TB_FCOMPANYNAME);
    	// An unknown action leaves the item empty, and the permission check runs with it.
    	String permissionItem = "";
    	if(OPR_RPTCREATE.equals(actionName)){//发起统计
    		permissionItem = "im_InvStatisticCompare_RptCreate";
    	}else if(OPR_RPTCANCEL.equals(actionName)){//撤销统计
    		permissionItem = "im_InvStatisticCompare_RptCancel";
    	}else if(OPR_CONFIRM.equals(actionName)){//确认统计
    		permissionItem = "im_InvStatisticCompare_confirm";
    	}
    	String permissionItemName = EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", actionName);
    	//组织是否存在权限
		
        ArrayList errList = new ArrayList();

        boolean flag = false;
		// orgIdMap acts as a seen-set: rows [A, A, B] cause two permission calls, for A and B.
		// Empty ids are skipped.
		Map orgIdMap = new HashMap();
		try {
			for (int i = 0; i < orgIds.size(); i++) {
				String orgId = (String) orgIds.get(i);
				if(!StringUtils.isEmpty(orgId) && !orgIdMap.containsKey(orgId)){
					orgIdMap.put(orgId, orgId);
					flag = IMFacadeFactory.getRemoteInstance().hasFunctionPermission(orgId, permissionItem);
		            if (!flag) {
		            	errList.add(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource","Err_NotPermission",new Object[]{orgNames.get(i),permissionItemName}));
		            }
				}
			}
		} catch (Exception e) {
			// A remote failure is shown and stops the action, just as a denied permission does.
			handleException(e);
			return false;
		}
        if (errList.size()>0) {
			TMMsgBox.showDetailAndOK(this, EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ActionFailed",
	                new Object[] {EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", actionName)}),
	                IMUtils.buildErrorMsg(errList), JOptionPane.OK_OPTION,TMMsgURLUtil.getMsgURL("IMS"));
   	     	return false;
        }
        
        List statusList = PSClientUtils.getSelectIDs(tbl,
				TB_FSELECT, TB_FSTATUS);
        
        // With nothing ticked the id list is empty and no permission error arises, so this check
        // is what reports the empty selection.
        if (statusList.isEmpty()){
        	MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_NoSelect"));
			return false;
        }
        // The set of statuses must have size 1. Ticking one row in NOT_GENERATE and one in CONFIRM
        // fails here, before any call is built.
        Set statusSet = new HashSet(statusList);
		if (statusSet.size() != 1) {
			MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_StateNotEqual"));
			return false;
		}
		String state = statusList.get(0).toString();
		// Allowed moves: NOT_GENERATE allows only create, PREGENERATE allows create or cancel,
		// GENERATED allows cancel or confirm, and CONFIRM allows only cancel. A status matching
		// none of these passes without a check.
		if (TjbbStatusEnum.NOT_GENERATE.getAlias().equals(state)) {// 未生成
			if (!OPR_RPTCREATE.equals(actionName)) {// 不是发起统计就报错
				MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_NotGenerate"));
				return false;
			}
		} else if (TjbbStatusEnum.PREGENERATE.getAlias().equals(state)) {// 预生成
			if (OPR_CONFIRM.equals(actionName)) {// 确认就报错
				MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_PreGenerate"));
				return false;
			}
		} else if (TjbbStatusEnum.GENERATED.getAlias().equals(state)) {// 已生成
			if (OPR_RPTCREATE.equals(actionName)) {// 如果是发起统计就报错
				MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_Generated"));
				return false;
			}
		} else if (TjbbStatusEnum.CONFIRM.getAlias().equals(state)) {// 已确认
			if (!OPR_RPTCANCEL.equals(actionName)) {//不是撤回统计就都报错
				MsgBox.showError(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_Confirm"));
				return false;
			}
		}

        
        return true;
	}
    
    /**
     * The dialog is reused across actions, but each run gets a fresh runnable with its own error
     * list.
     */
    private void doInProgressDialog(String actionName) {
		if (progressDialog == null) {
			progressDialog = ProgressDialogHelper.createProgressDialog(this, true);
		}
		progressDialog.run(false, true, getRunnableWithProgress(actionName));
	}

	/**
	 * Returns a runnable that validates, builds the per-tax-number calls, invokes them one by one
	 * and then refreshes. Failures of single calls are gathered rather than stopping the loop. The
	 * result dialog is shown only when no exception or failed check ended the run.
	 */
	protected IRunnableWithProgress getRunnableWithProgress(String actionName) {
		return new IRunnableWithProgress() {
			// These are fields of the anonymous class, so each runnable has its own error list and
			// flag.
			final ArrayList errList = new ArrayList();
			boolean isError = false;
			final String action = EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", actionName);

			@SuppressWarnings({ "unchecked"})
			@Override
			public void run(IProgressMonitor monitor) {
				try {
					monitor.beginTask(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ProgressAction", new Object[] { action }),-1);
					monitor.nextStep(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ProgressBuildParams"));
					
					// A failed check has already shown its own message, so the flag suppresses the
					// result dialog in the finally block. Returning here still runs monitor.done.
					if (!checkBeforeAction(actionName)) {
						isError = true;
						monitor.setCanceled(true);
						return;
					}
					monitor.nextStep(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ProgressBuildParams"));
					Map<String, PwyInvokeParam> result = buildParam(actionName);
					
					monitor.nextStep(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ProgressSend"));

					
					// buildParam returns null for an action it does not know, and then nothing is
					// invoked.
					if (result != null) {
						for (String taxNo : result.keySet()) {
							PwyInvokeParam invokeParam = result.get(taxNo);							
							PoolDiskPwyService pwyService = (PoolDiskPwyService)PwyServiceHelper.getPwyService(null, invokeParam);						
							pwyService.invoke();				
							if(!pwyService.isSuccess()){
								errList.add(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Err_ActionFailedDetail", new Object[] { taxNo, invokeParam.getDescription() }));
							}
						}
					}
					// The refresh is queued on the event thread and runs even when some tax
					// numbers failed.
					SwingUtilities.invokeLater(new Runnable() {
						@Override
						public void run() {
							try {
								actionRefresh_actionPerformed(null);
							} catch (Exception e) {
								logger.error(e);
							}
						}
					});
				} catch(Exception  e) {
					logger.error(e.getMessage(),e);
					handUIException(e);
					isError = true;
				} finally {
					
					// Reached on every path, including the early return after a failed check and
					// after an exception.
					monitor.done();
					if (!isError) {
						// The summary is queued on the event thread: a detail dialog listing the
						// failed tax numbers, or a success message when every call succeeded.
						SwingUtilities.invokeLater(new Runnable(){
							public void run() {
								if (!errList.isEmpty()) {
									TMMsgBox.showDetailAndOK(InvStatisticCompareUI.this, EASResource.getString(
											"com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ActionFailed", new Object[] { action }),// 失败
											IMUtils.buildErrorMsg(errList), JOptionPane.OK_OPTION,TMMsgURLUtil.getMsgURL("IMS"));
								} else {
									MsgBox.showInfo(EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "Msg_ActionSuccess", new Object[] { action }));
								}
							}							
						});
					}
				}
			}
		};

	}
	
	/**
	 * Maps an action key to the pool-service message type sent in the request body; an unknown key
	 * yields null.
	 */
	private PwyServiceType getMsgTypeByAction(String action) {
		if(OPR_RPTCREATE.equals(action)){//发起统计
    		return PwyServiceType.OPR_POOL_CHECKSERVICE_REPORT_CREATE;// 发起统计
    	}else if(OPR_RPTCANCEL.equals(action)){//撤销统计
    		return PwyServiceType.OPR_POOL_CHECKSERVICE_REPORT_CANCEL;// 撤销统计
    	}else if(OPR_CONFIRM.equals(action)){//确认统计
    		return PwyServiceType.OPR_POOL_CHECKSERVICE_CONFIRM;// 确认统计
    	}
		return null;
	} 
	
    /**
     * Builds the request body from the ticked rows and asks the check service for one invoke
     * parameter per tax number for the given action.
     */
    @SuppressWarnings({ "unchecked"})
	private Map<String, PwyInvokeParam> buildParam(String actionName) throws Exception {
    	// The three lists are read from the same ticked rows and are indexed together below.
    	List orgIds = PSClientUtils.getSelectIDs(tbl, TB_FSELECT, TB_FCOMPANYID);  	
    	List taxNo = PSClientUtils.getSelectIDs(tbl, TB_FSELECT, TB_FTAXNO);
    	List period = PSClientUtils.getSelectIDs(tbl, TB_FSELECT, TB_FPERIOD);

    	
    	
    	// Keeps the first period seen for each tax number: ticked rows (T1, P1), (T1, P2), (T2,
    	// P1) give {T1: P1, T2: P1}.
    	Map taxPeriodMap = new HashMap();
    	for(int i=0; i<taxNo.size(); i++) {
    		Object key = taxNo.get(i);
    		if(!taxPeriodMap.containsKey(key)) {
    			taxPeriodMap.put(key, period.get(i));
    		}
    	}
    	
    	
    	Map body = new HashMap();
		// Company ids are deduplicated through a HashSet.
		body.put("orgIds", new HashSet(orgIds));
		body.put("taxPeriodMap",taxPeriodMap);
		body.put("msgType", getMsgTypeByAction(actionName));
		body.put("ownerSystem", TransSrcSystemEnum.easgui);
		
		Map<String, PwyInvokeParam> result = null;
		// Create stores its result and falls through to the final return, while cancel and confirm
		// return directly. Any other action returns null.
		if(OPR_RPTCREATE.equals(actionName)){//发起统计
    		result = CheckServiceFacadeFactory.getRemoteInstance().buildRptCreateInvokeParam(body);
    	}else if(OPR_RPTCANCEL.equals(actionName)){//撤销统计
    		return CheckServiceFacadeFactory.getRemoteInstance().buildRptCancelInvokeParam(body);
    	}else if(OPR_CONFIRM.equals(actionName)){//确认统计
    		return CheckServiceFacadeFactory.getRemoteInstance().buildConfirmInvokeParam(body);
    	}
		
    	return result;
    }
    
    /**
     * The operation log is opened before printing, with the current financial unit id or an empty
     * string when none is set, and closed afterwards. If printing throws, afterLog is not reached.
     */
    public void actionPrint_actionPerformed(ActionEvent e) throws Exception {	
		IObjectPK logPk = LogUtils.beginLog(null, EASResource.getString("com.dornemex.eas.tm.im.ps.PoolServiceResource", "im_InvStatisticCompare_print"), BOSObjectType.create("D5280DAF"), null, 
				null,"im_InvStatisticCompare_print",SysContext.getSysContext().getCurrentFIUnit()!=null?SysContext.getSysContext().getCurrentFIUnit().getId().toString():"");
		super.actionPrint_actionPerformed(e);
		LogUtils.afterLog(null, logPk);
    }
    
    public void actionPrintPreview_actionPerformed(ActionEvent e) throws Exception {
    	super.actionPrintPreview_actionPerformed(e);
	}
    /**
     * The TM message box handles the exception first; the base handler runs only when it returns
     * true.
     */
    @Override
    public void handUIException(Throwable exc) {
		if(TMMsgBox.handUIException(this, exc, "IMS")){
			super.handUIException(exc);
		}
	}
	public void actionSelectAll_actionPerformed(ActionEvent e) throws Exception {
		// Ticks FSelect through selectRows, which leaves the last row untouched.
		selectRows(tbl,TB_FSELECT,true);
	}

	public void actionDeleteAll_actionPerformed(ActionEvent e) throws Exception {
		// Unticks FSelect through selectRows, which leaves the last row untouched.
		selectRows(tbl,TB_FSELECT,false);
	}

	/**
	 * Sets FSelect on rows 0 to getRowCount()-2, so the last row keeps its value: with 5 rows,
	 * only rows 0 to 3 change. A new Boolean is stored in each cell.
	 */
	public static void selectRows(KDTable table, String field, boolean flag) {
		for (int i = 0; i < table.getRowCount()-1; i++) {
			IRow row = table.getRow(i);
			row.getCell(field).setValue(new Boolean(flag));
		}

	}
}

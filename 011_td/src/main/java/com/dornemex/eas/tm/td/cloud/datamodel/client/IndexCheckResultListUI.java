/*
 * Lists check results of the TAXINDEX check type through the CheckResult remote interface and
 * colors each state cell as rows are filled. The view action does nothing, and the item and report
 * views are hidden after the inherited button setup. The view-index action opens the index edit
 * screen using the row's index.id. The index-calculate action builds a new query dialog holding
 * CheckIndexCalculateUI each time. It can load the default solution's parameters into params,
 * shows the dialog and then refreshes the list.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.kdf.table.ICell;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.dao.query.BizEnumValueDTO;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.common.client.CommonUtil;
import com.dornemex.eas.base.commonquery.IQuerySolutionFacade;
import com.dornemex.eas.base.commonquery.QuerySolutionFacadeFactory;
import com.dornemex.eas.base.commonquery.QuerySolutionInfo;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultFactory;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.report.util.RptParams;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class IndexCheckResultListUI extends AbstractIndexCheckResultListUI {
    private static final Logger logger = CoreUIObject.getLogger(IndexCheckResultListUI.class);
	private CommonQueryDialog indexCalculateDialog = null;//指标计算
    /**
     * Filled from the first panel parameter of the default query solution when
     * showIndexCalculateDialog is asked to use it; otherwise left as it was.
     */
    protected RptParams params = null;  //查询参数;
    
    public IndexCheckResultListUI() throws Exception {

    }

    public void onLoad() throws Exception {
        super.onLoad();
        initBtnStatus();
    }

    /**
     * Runs for each requested block of rows, so only rows firstRow through lastRow inclusive are
     * colored; a request for rows 0 to 49 visits 50 rows. The state enum's value is parsed as an
     * integer, so a value of 2 passes 2 to fillCellColor. Rows whose state is null are skipped.
     */
    protected void afterTableFillData(KDTDataRequestEvent e) {
        super.afterTableFillData(e);
        int begin = e.getFirstRow();
        int end = e.getLastRow();
        IRow row = null;
        ICell cell = null;
        for (int i = begin; i <= end; i++) {
            row = tblMain.getRow(i);
            cell = row.getCell("state");
            if (row != null) {
                BizEnumValueDTO state = (BizEnumValueDTO) row.getCell("state").getValue();
                if (state != null)
                    fillCellColor(cell, Integer.parseInt(state.getValue().toString()));
            }
        }
    }
    
    /**
     * 按钮显示
     */
    protected void initBtnStatus(){
    	// The inherited setup runs first, so these two actions end hidden even if the superclass
    	// made them visible.
    	super.initBtnStatus();
    	actionViewItem.setVisible(false);
    	actionViewReport.setVisible(false);
    }

    protected ICoreBase getBizInterface() throws Exception {
        return CheckResultFactory.getRemoteInstance();
    }

    /**
     * Left empty so the view action has no effect on this list.
     */
    public void actionView_actionPerformed(ActionEvent e) throws Exception {
        // 不执行查看
    }

    /**
     * Returns true for the inherited CU-filter switch of this list.
     */
    protected boolean isIgnoreCUFilter() {
        return true;
    }

    protected String getEditUIName() {
        return null;
    }

    public void actionViewIndex_actionPerformed(ActionEvent e) throws Exception {
        // Passes the check index edit screen and the index.id field to viewBill, so the screen
        // targets the index referenced by the selected result.
        viewBill(e, "com.dornemex.eas.tm.td.cloud.datamodel.client.CheckIndexEditUI", "index.id");
    }

    public void actionAudit_actionPerformed(ActionEvent e) throws Exception {
        openAuditView(e);
    }

    public void actionIndexCalculate_actionPerformed(ActionEvent e) throws Exception {
    	showIndexCalculateDialog(true);
    	// The refresh comes after show returns, so the list reloads once the dialog call has
    	// finished.
    	refreshList();
    }
    
    /**
     * 弹出指标计算维度面板
     * useDefaultSolution    是否使用默认方案
     */
    protected boolean showIndexCalculateDialog(boolean useDefaultSolution){
    	// A new dialog is built on every call, so nothing from an earlier dialog is reused.
    	// Exceptions from building, the solution lookup or showing go to handleException, and the
    	// method returns false on every path.
    	try {
    		initIndexCalculateDialog();
    		if(useDefaultSolution){
				IQuerySolutionFacade  iQuery = QuerySolutionFacadeFactory.getRemoteInstance();
				String	queryName = MetaDataLoaderFactory.getRemoteMetaDataLoader().getQuery(getQueryMetaDataPK()).getFullName();
				// The default solution is found by this UI's metadata full name together with the
				// query's full name; without one, params is left unchanged.
				if(iQuery.hasDefaultSolution(getMetaDataPK().getFullName(), queryName)){
					QuerySolutionInfo solution =iQuery.getDefaultSolution(getMetaDataPK().getFullName(), queryName);
					if(solution.getQueryPanelInfo().get(0).getParam()!=null){
						try {
			                // A conversion failure is handled separately, so the dialog is still
			                // shown afterwards.
			                params=(RptParams)CommonUtil.getObject(solution.getQueryPanelInfo().get(0).getParam());
			            } catch (Exception e3) {
			                this.handleException(e3);
			            }
					}
				}
			}
    	indexCalculateDialog.show();
    	
    	} catch (Exception e) {
			handleException(e);
		}
    	return false;
    }
    	
    private void initIndexCalculateDialog()throws Exception{
        indexCalculateDialog = new CommonQueryDialog();
        indexCalculateDialog.clearUserPanels();
        // CheckIndexCalculateUI is the only user panel because clearUserPanels runs first.
        indexCalculateDialog.addUserPanel(new CheckIndexCalculateUI());
        indexCalculateDialog.setOwner(this);
    	indexCalculateDialog.setShowFilter(true);
    	indexCalculateDialog.setShowSorter(true);
    	indexCalculateDialog.setParentUIClassName(IndexCheckResultListUI.class.getName());
    	indexCalculateDialog.setTitle("指标计算");
    	// The dialog is 380 by 280, with the filter, sorter and button panels off by the final
    	// settings and the default-solution selector shown.
    	indexCalculateDialog.setWidth(380);
    	indexCalculateDialog.setHeight(280);
    	indexCalculateDialog.setQueryObjectPK(getQueryMetaDataPK());
    	indexCalculateDialog.setShowFilter(false);//过滤面板
    	indexCalculateDialog.setShowSorter(false);//排序面板
    	indexCalculateDialog.setShowDefaultSolution(true); //默认方案
    	indexCalculateDialog.setDisShowRowCount(true);
    	indexCalculateDialog.setShowButton(false);//按钮面板
    }
    
    protected IMetaDataPK getQueryMetaDataPK() {
		// Names the empty common-report query, which serves both as the dialog's query object and
		// as the key for the default solution lookup.
		return new MetaDataPK("com.dornemex.eas.framework.report.app",  "CommRptEmptyQuery");
	}
    @Override
    protected CheckTypeEnum getCheckType() {
    	// Fixes the check type of this list to TAXINDEX.
    	return CheckTypeEnum.TAXINDEX;
    }

}

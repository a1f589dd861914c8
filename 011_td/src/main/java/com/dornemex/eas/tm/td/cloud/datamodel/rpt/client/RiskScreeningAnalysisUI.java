/*
 * Shows the risk screening report in the inherited table tbl, taking its filter panel from
 * RiskScreeningAnalysisConditionUI and its data from the risk screening facade. After each fill,
 * the FState cell of every loaded row is colored by its check-result state. The analysis action
 * passes the selected ids, the chosen data fetch rule and the report's temp table to a
 * RiskAnalysisAuditUI dialog, then queries the report again after show() returns.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.rpt.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.event.KDTDataRequestEvent;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.report.ICommRptBase;
import com.dornemex.eas.framework.report.client.CommRptBaseConditionUI;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.rpt.RiskScreeningAnalysisFacadeFactory;

import java.awt.Color;
import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class RiskScreeningAnalysisUI extends AbstractRiskScreeningAnalysisUI
{
    private static final Logger logger = CoreUIObject.getLogger(RiskScreeningAnalysisUI.class);
    
    /**
     * Column key whose cell is read after each fill and colored by fillRowColor.
     */
    public static final String COL_STATE = "FState";
    
    public RiskScreeningAnalysisUI() throws Exception
    {
        super();
    }
    
    @Override
    protected CommRptBaseConditionUI getQueryDialogUserPanel() throws Exception {
        return new RiskScreeningAnalysisConditionUI();
    }
    
    @Override
    public void onLoad() throws Exception {
    	super.onLoad();
        this.afterLoad();
    	
    }
    
    @Override
    protected void afterLoad(){
    	super.afterLoad();
    }
    
    @Override
    protected ICommRptBase getRemoteInstance() throws BOSException {
        return RiskScreeningAnalysisFacadeFactory.getRemoteInstance();
    }
    
    
    /**
     * checkSelected runs before the selection is read. params must hold a DataFetchInfo under
     * "dataFetch", because its id is read without a null check. The dialog gets this UI as owner
     * in its context and opens in EDIT state.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void actionAnalysis_actionPerformed(ActionEvent e) throws Exception
    {
        checkSelected();
        DataFetchInfo dataFetchInfo = (DataFetchInfo) params.getObject("dataFetch");
        UIContext uiContext = new UIContext(this);
        uiContext.put("ids", getSelectedIdValues());
        uiContext.put("dataFetchId", dataFetchInfo.getId().toString());
        uiContext.put("tempTable", getTempTable());
        String uiClass= "com.dornemex.eas.tm.td.cloud.datamodel.client.RiskAnalysisAuditUI";
        IUIWindow uiWindow=UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(uiClass, uiContext, null, OprtState.EDIT);
        uiWindow.show();
        // The report is queried again once show() returns.
        query();
    }
    
    /**
     * Runs after the superclass handler, from getFirstRow to getLastRow inclusive. Rows that are
     * not present, and rows whose state is null, are skipped.
     */
    @Override
    public void tbl_afterDataFill(KDTDataRequestEvent e) {
		super.tbl_afterDataFill(e);
		int begin = e.getFirstRow();
		int end = e.getLastRow();
		IRow row = null;
		for (int i = begin; i <= end; i++) {
			row = tbl.getRow(i);
			if (row == null) 
				continue;
			Object state = row.getCell(COL_STATE).getValue();
			if (state == null) 
				continue;
			
			fillRowColor(row, state.toString());
		}
	}
    
    /**
     * The state text is matched against the alias of each CheckResultStateEnum value: pass is
     * green, fail pink, analyzed yellow and manual pass gray. Only the FState cell is colored, and
     * any other text leaves its background unchanged.
     */
    protected void fillRowColor(IRow row, String state) {
		if (CheckResultStateEnum.PASS.getAlias().equals(state)) {
			row.getCell(COL_STATE).getStyleAttributes().setBackground(Color.green);
		} else if (CheckResultStateEnum.FAIL.getAlias().equals(state)) {
			row.getCell(COL_STATE).getStyleAttributes().setBackground(Color.pink);
		} else if (CheckResultStateEnum.ANALYZED.getAlias().equals(state)) {
			row.getCell(COL_STATE).getStyleAttributes().setBackground(Color.yellow);
		} else if (CheckResultStateEnum.MANUAL_PASS.getAlias().equals(state)) {
			row.getCell(COL_STATE).getStyleAttributes().setBackground(Color.gray);
		}
	}
}

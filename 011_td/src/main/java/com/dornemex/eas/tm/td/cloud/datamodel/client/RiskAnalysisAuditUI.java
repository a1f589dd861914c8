/*
 * Audit dialog for risk-analysis results. It reads the selected record IDs, the data-fetch ID and
 * the temporary table name from the UI context supplied by whatever opens it. It starts with the
 * analysis option and risk level three selected. On confirm it sends those values to the remote
 * risk-screening facade, together with the chosen state, risk level and prompt text, and then
 * closes.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.RiskLevelEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.rpt.RiskScreeningAnalysisFacadeFactory;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

/**
 * 
 *  @ClassName RiskAnalysisAuditUI   
 *  @Description 风险分析审核
 */
public class RiskAnalysisAuditUI extends AbstractRiskAnalysisAuditUI
{
    private static final Logger logger = CoreUIObject.getLogger(RiskAnalysisAuditUI.class);
    
    public RiskAnalysisAuditUI() throws Exception
    {
        super();
    }

    @Override
    public void onLoad() throws Exception
    {
        super.onLoad();
        afterLoad();
    }
    
    /**
     * 
     *  @Description onLoad之后的初始处理
     */
    private void afterLoad() {
        this.rbAnalysis.setSelected(true);
        this.rbRisk3.setSelected(true);//默认为第三级
        // 500 is the same length given to the FPrompt column among the preset risk-screening
        // scheme columns.
        this.txtPrompt.setMaxLength(500);
    }

    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception
    {
        Map uiCtx = this.getUIContext();
        ArrayList ids = (ArrayList)uiCtx.get("ids");
        String dataFetchId = (String)uiCtx.get("dataFetchId");
        String tempTable = (String)uiCtx.get("tempTable");
        
        // Only the manual-pass option changes the state; any other selection, including the
        // default analysis option, sends ANALYZED.
        CheckResultStateEnum stateEnum = CheckResultStateEnum.ANALYZED;
        if (this.rbManualPass.isSelected()) {//人工审核无风险
            stateEnum = CheckResultStateEnum.MANUAL_PASS;
        }
        
        // Level1 is the fallback when neither the level-2 nor the level-3 button is selected; an
        // untouched form sends Level3 because afterLoad selects rbRisk3.
        RiskLevelEnum riskLevelEnum = RiskLevelEnum.Level1;
        if (this.rbRisk2.isSelected()) {
            riskLevelEnum = RiskLevelEnum.Level2;
        } else if (this.rbRisk3.isSelected()) {
            riskLevelEnum = RiskLevelEnum.Level3;
        }
        
        Map params = new HashMap();
        params.put("ids", ids);
        params.put("dataFetchId", dataFetchId);
        params.put("tempTable", tempTable);
        params.put("stateValue", stateEnum.getValue());
        params.put("prompt", this.txtPrompt.getText());
        params.put("riskLevelValue", riskLevelEnum.getValue());
        RiskScreeningAnalysisFacadeFactory.getRemoteInstance().handleRiskAnakysis(params);
        //处理成功，关闭当前界面
        this.actionExitCurrent_actionPerformed(e);
        // The window closes before the message is shown; if the remote call throws, neither the
        // close nor the message happens.
        MsgBox.showInfo("处理成功！");
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception
    {
        this.actionExitCurrent_actionPerformed(e);
    }

}

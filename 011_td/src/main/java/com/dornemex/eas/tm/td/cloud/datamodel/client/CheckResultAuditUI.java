/*
 * Dialog that sets a new state on a batch of check results. The caller must put an "ids" list and
 * a "checkType" into the UI context. Confirm reads both, takes the state from the radio buttons,
 * and sends these values and the prompt text to the remote updateCheckResult. It then closes the
 * dialog and shows either a success message or a summary of successes and failures with error
 * detail.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.TDUtils;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckResultStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;

@SuppressWarnings("serial")
public class CheckResultAuditUI extends AbstractCheckResultAuditUI {
    private static final Logger logger = CoreUIObject.getLogger(CheckResultAuditUI.class);

    /**
     * output class constructor
     */
    public CheckResultAuditUI() throws Exception {
        super();
    }

    /**
     * output onLoad method
     */
    public void onLoad() throws Exception {
        super.onLoad();
        // Selecting analysis by default means a state is chosen even if the user touches no radio
        // button.
        rbAnalysis.setSelected(true);
        initBtnStatus();
    }

    protected void initBtnStatus() {
        // 确定
        btnConfirm.setEnabled(true);
        // 取消
        btnCancel.setEnabled(true);
    }

    /**
     * 确定
     */
    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception {
        Map uiCtx = (Map) this.getUIContext();
        ArrayList ids = (ArrayList) uiCtx.get("ids");
        CheckTypeEnum checkType = (CheckTypeEnum) uiCtx.get("checkType");
        CheckResultStateEnum stateEnum = null;
        // If neither button is selected, a null state is sent. rbManualPass is checked last, so it
        // wins if both report as selected.
        if (rbAnalysis.isSelected()) {
            stateEnum = CheckResultStateEnum.ANALYZED;
        }
        if (rbManualPass.isSelected()) {
            stateEnum = CheckResultStateEnum.MANUAL_PASS;
        }
        Map params = new HashMap();
        params.put("ids", ids);
        params.put("checkType", checkType);
        params.put("state", stateEnum);
        params.put("prompt", txtPrompt.getText());
        Map result = CheckResultFactory.getRemoteInstance().updateCheckResult(params);
        // The result must hold an "errMsgs" list. Each entry counts as one failed ID.
        ArrayList errMsgs = (ArrayList) result.get("errMsgs");
        // The dialog is closed before any message box appears.
        this.actionExitCurrent_actionPerformed(e);
        if (errMsgs.size() > 0) {
            // The arguments are the success and failure counts. For example, 10 IDs with 3 errors
            // give 7 and 3.
            String msg = TDUtils.getString("com.dornemex.eas.tm.td.cloud.TDCloudResource",
                               "OPERATION_ERROR", TDUtils.getLocale(), new Object[] {
                                       ids.size() - errMsgs.size(),
                                       errMsgs.size()
                               });
            String errorDetail = buildErrorMsg(errMsgs);
            MsgBox.showDetailAndOK(this, msg, errorDetail, 1);
        }else{
            MsgBox.showInfo("处理成功！");
        }
    }

    /**
     * 取消
     */

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        this.actionExitCurrent_actionPerformed(e);
    }

    /**
     * Joins the messages with "\r\n" after each one, including the last, and an empty list gives
     * "".
     */
    public String buildErrorMsg(ArrayList msg) {
        StringBuffer retMsg = new StringBuffer();
        for (int i = 0; i < msg.size(); i++) {
            retMsg.append(msg.get(i)).append("\r\n");
        }
        return retMsg.toString();
    }

}

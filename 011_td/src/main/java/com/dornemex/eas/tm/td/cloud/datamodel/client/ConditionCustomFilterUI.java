/*
 * Dialog that shows a read-only SQL preview for a condition and data fetch and lets the user edit
 * a custom filter. The caller reads isConfirm and getCustomFilter after it closes. Confirm sets
 * isConfirm true and cancel sets it false, and both close through actionExitCurrent.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFacadeFactory;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.Map;

import org.apache.log4j.Logger;

public class ConditionCustomFilterUI extends AbstractConditionCustomFilterUI {
    private static final Logger logger = CoreUIObject.getLogger(ConditionCustomFilterUI.class);
    public boolean isConfirm = false;

    public ConditionCustomFilterUI() throws Exception {
        super();
    }

    @Override
    public void onLoad() throws Exception {
        super.onLoad();
        this.afterLoad();
    }

    /**
     * Reads dataFetchId, conditionId and customFilter from the UI context. If the preview call
     * throws, handleException gets the error and the custom filter is not prefilled either,
     * because that step sits in the same try. An empty customFilter also leaves the field
     * unchanged.
     */
    private void afterLoad() {
        this.txtSQL.setEnabled(false);
        Map uiCtx = getUIContext();
        String dataFetchId = (String) uiCtx.get("dataFetchId");
        String conditionId = (String) uiCtx.get("conditionId");
        String customFilter = (String) uiCtx.get("customFilter");
        try {
            String sql = DataFetchFacadeFactory.getRemoteInstance().getConditionSQLPreview(conditionId, dataFetchId);
            txtSQL.setText(sql);
            if (!StringUtils.isEmpty(customFilter))
                txtCustomFilter.setText(customFilter);
        } catch (Exception e) {
            handleException(e);
        }
    }

    public String getCustomFilter() {
        return txtCustomFilter.getText();
    }

    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception {
        this.isConfirm = true;
        actionExitCurrent_actionPerformed(e);
    }

    public void actionCancel_actionPerformed(ActionEvent e) throws Exception {
        this.isConfirm = false;
        actionExitCurrent_actionPerformed(e);
    }
}

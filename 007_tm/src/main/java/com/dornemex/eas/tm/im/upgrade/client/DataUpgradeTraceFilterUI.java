/*
 * Filter dialog that reads a query name and a starting FilterInfo from its UI context. It shows
 * them in a CommonFilterPanel and records whether the user confirmed or cancelled.
 */
package com.dornemex.eas.tm.im.upgrade.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.base.commonquery.client.CommonFilterPanel;
import com.dornemex.eas.base.commonquery.client.DefaultPromptBoxFactory;
import com.dornemex.eas.base.commonquery.client.IPromptBoxFactory;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class DataUpgradeTraceFilterUI extends AbstractDataUpgradeTraceFilterUI {
    private static final Logger logger = CoreUIObject.getLogger(DataUpgradeTraceFilterUI.class);

    /**
     * Starts true, so closing the window any way other than confirm counts as cancel.
     */
    private boolean isCancel = true;

    private FilterInfo filterInfo;

    private String query;

    private CommonFilterPanel commonFilterPanel;

    public DataUpgradeTraceFilterUI() throws Exception {
        super();
    }

    public void onLoad() throws Exception {
        super.onLoad();
        // Enables both buttons that the base class creates disabled.
        btnComfire.setEnabled(true);
        btnCancle.setEnabled(true);
        filterInfo = (FilterInfo) this.getUIContext().get("filterInfo");
        query = (String) this.getUIContext().get("query");
        int width = 550;
        int height = 340;
        int defaultRows = 10;
        String panelName = "";
        MetaDataPK queryPK = MetaDataPK.create(query);
        IPromptBoxFactory promptBoxFactory = new DefaultPromptBoxFactory();
        // The panel is built from the query's metadata key and the passed filter, sized 550x340
        // with 10 default rows.
        commonFilterPanel = new CommonFilterPanel(panelName, queryPK, filterInfo, new FilterInfo(), null, promptBoxFactory, width, height,
                defaultRows);
        panelFilter.add(commonFilterPanel);
        commonFilterPanel.setBounds(0, 0, width, height);
    }

    public FilterInfo getFilterInfo() throws BOSException {
        return commonFilterPanel.getFilterInfo();
    }

    public boolean isCancel() {
        return isCancel;
    }

    public void actionComfire_actionPerformed(ActionEvent e) throws Exception {
        // Confirm closes the window only after the panel verifies, and otherwise the dialog stays
        // open.
        if (commonFilterPanel.verify()) {
            isCancel = false;
            disposeUIWindow();
        }
    }

    public void actionCancle_actionPerformed(ActionEvent e) throws Exception {
        isCancel = true;
        disposeUIWindow();
    }
    
}

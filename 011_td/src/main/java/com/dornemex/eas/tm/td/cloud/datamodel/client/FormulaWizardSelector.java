/*
 * Adapts the formula wizard dialog to the prompt-selector interface. show packs the panel name,
 * account configuration and filter into a UI context, creates FormulaWizardUI through the
 * UIModelDialogFactory, keeps the created UI object and shows the window. isCanceled and getData
 * then read the user's outcome from that object, so show must have completed first.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.util.client.ExceptionHandler;

import java.util.Map;

public class FormulaWizardSelector implements KDPromptSelector {

    private String panelName;

    private AccountConfigInfo configInfo;

    private FilterInfo filterInfo;

    public FormulaWizardSelector(String panelName, AccountConfigInfo configInfo, FilterInfo filterInfo) {
        this.panelName = panelName;
        this.configInfo = configInfo;
        this.filterInfo = filterInfo;
    }

    /**
     * Set only inside show and null until a window has been created, so both getters depend on a
     * prior successful show call.
     */
    private FormulaWizardUI selectUI = null;

    public void show() {
        Map uiContext = new UIContext();
        uiContext.put("panelName", panelName);
        uiContext.put("configInfo", configInfo);
        uiContext.put("filterInfo", filterInfo);
        IUIWindow uiWindow = null;
        try {
            // Creation and showing share one try block, so a failure in either goes to
            // ExceptionHandler instead of being thrown to the caller.
            uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create(FormulaWizardUI.class.getName(), uiContext);
            selectUI = (FormulaWizardUI) uiWindow.getUIObject();
            uiWindow.show();
        } catch (Exception e) {
            ExceptionHandler.handle(e);
        }
    }

    public boolean isCanceled() {
        return selectUI.isCanceled();
    }

    public Object getData() {
        return selectUI.getData();
    }
}

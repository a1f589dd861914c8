/*
 * Opens AccountFieldSelectUI as a modal dialog behind the KDPromptSelector interface. The
 * constructor stores the account configuration, the already-chosen entries and the two flags.
 * show() packs them into a UI context, creates the dialog through the modal dialog factory and
 * keeps its UI object in selectUI, which getData and isCanceled then read.
 */
package com.dornemex.eas.tm.td.client;

import com.dornemex.bos.ctrl.swing.KDPromptSelector;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.basedata.AccountConfigInfo;
import com.dornemex.eas.util.client.ExceptionHandler;

import java.util.ArrayList;
import java.util.Map;

/**
 * Prompt selector that opens AccountFieldSelectUI on the fields of one account configuration and
 * hands back its result map (the chosen entries under "selected"). Before show() has run there is
 * no dialog, so getData() returns null and isCanceled() returns true.
 */
public class AccountFieldSelector implements KDPromptSelector
{
    private AccountConfigInfo configInfo;
    private ArrayList selected;
    private boolean enabledMultiSelection;
    private boolean isSumField;
    private AccountFieldSelectUI selectUI;

    /**
     * @param enabledMultiSelection whether more than one field may be chosen
     * @param isSumField whether only summable fields (quantity, price, amount) are offered
     */
    public AccountFieldSelector(AccountConfigInfo configInfo, ArrayList selected, boolean enabledMultiSelection, boolean isSumField)
    {
        this.configInfo = configInfo;
        // The caller's list is kept as given, so that same list object is passed to the dialog as
        // entryList.
        this.selected = selected == null ? new ArrayList() : selected;
        this.enabledMultiSelection = enabledMultiSelection;
        this.isSumField = isSumField;
    }

    public Object getData()
    {
        return selectUI == null ? null : selectUI.getData();
    }

    public boolean isCanceled()
    {
        return selectUI == null || selectUI.isCanceled();
    }

    public void show()
    {
        Map uiContext = new UIContext();
        uiContext.put("configInfo", configInfo);
        uiContext.put("entryList", selected);
        // isSumField is sent under both isSumFormula and isSumField, and column matching is always
        // off.
        uiContext.put("isSumFormula", Boolean.valueOf(isSumField));
        uiContext.put("isColumnMatch", Boolean.FALSE);
        uiContext.put("enabledMultiSelection", Boolean.valueOf(enabledMultiSelection));
        uiContext.put("isSumField", Boolean.valueOf(isSumField));
        try
        {
            IUIWindow uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory")
                    .create(AccountFieldSelectUI.class.getName(), uiContext);
            // selectUI is set before the window is shown, so getData and isCanceled already point
            // at this dialog.
            selectUI = (AccountFieldSelectUI) uiWindow.getUIObject();
            uiWindow.show();
        }
        catch (Exception e)
        {
            // The error is reported, not rethrown. If creation failed, selectUI keeps its previous
            // value; on a first call that is null, so isCanceled reports true.
            ExceptionHandler.handle(e);
        }
    }
}

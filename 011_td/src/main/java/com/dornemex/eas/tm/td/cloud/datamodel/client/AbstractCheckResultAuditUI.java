/*
 * Builds a screen on CoreUI with two radio buttons, a prompt text field and a confirm button on
 * the toolbar. jbInit creates and registers actionConfirm before the button exists and then
 * attaches the action to the button. A click therefore runs ActionConfirm, which forwards to
 * actionConfirm_actionPerformed and passes any exception to handUIException. initUIContentLayout
 * places the three content controls with absolute bounds. initUIToolBarLayout appends the button
 * after the inherited toolbar items.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDRadioButton;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of CheckResultAuditUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractCheckResultAuditUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCheckResultAuditUI.class);
    protected KDWorkButton btnConfirm;
    protected KDRadioButton rbAnalysis;
    protected KDRadioButton rbManualPass;
    protected KDTextField txtPrompt;
    protected ActionConfirm actionConfirm = null;

    public AbstractCheckResultAuditUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractCheckResultAuditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The action must exist before btnConfirm.setAction below. Its constructor reads its label
        // through the resHelper set two lines above.
        this.actionConfirm = new ActionConfirm(this);
        getActionManager().registerAction("actionConfirm", actionConfirm);
        this.btnConfirm = new KDWorkButton();
        this.btnConfirm.setName("btnConfirm");
        this.rbAnalysis = new KDRadioButton();
        this.rbAnalysis.setName("rbAnalysis");
        this.rbManualPass = new KDRadioButton();
        this.rbManualPass.setName("rbManualPass");
        this.txtPrompt = new KDTextField();
        this.txtPrompt.setName("txtPrompt");
        // In Swing, setAction also takes the button text from the action's NAME, so the button
        // shows the ActionConfirm.NAME label.
        this.btnConfirm.setAction(actionConfirm);
        this.rbAnalysis.setText(resHelper.getString("rbAnalysis.text"));
        this.rbManualPass.setText(resHelper.getString("rbManualPass.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        // Null layout, so these bounds are final. Both radio buttons share the row at y=10, at
        // x=10 and x=330. The prompt field is on the next row, 25 pixels lower.
        this.setLayout(null);
        rbAnalysis.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(rbAnalysis, null);
        rbManualPass.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(rbManualPass, null);
        txtPrompt.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtPrompt, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    public void initUIToolBarLayout()
    {
        // The inherited toolbar items are added first, so the confirm button comes after them.
        super.initUIToolBarLayout();
        this.toolBar.add(btnConfirm);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.CheckResultAuditUIHandler";
    }

    /**
     * Empty here. ActionConfirm calls it on each confirm, so an override decides what confirming
     * does.
     */
    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "CheckResultAuditUI");
    }

    /**
     * A non-static inner action. It reads its label from the enclosing screen's resHelper and
     * calls the enclosing screen's hook.
     */
    protected class ActionConfirm extends ItemAction
    {
        public ActionConfirm()
        {
            this(null);
        }

        public ActionConfirm(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionConfirm.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // An exception from the hook goes to handUIException instead of propagating out of
            // actionPerformed.
            try {
                AbstractCheckResultAuditUI.this.actionConfirm_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

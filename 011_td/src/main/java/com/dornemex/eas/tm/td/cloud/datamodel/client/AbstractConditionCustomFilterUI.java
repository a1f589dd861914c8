/*
 * Builds a screen on CoreUI with two text fields, txtCustomFilter and txtSQL, and a confirm
 * action. jbInit creates actionConfirm and registers it with the action manager under
 * "actionConfirm". When performed, the action forwards to actionConfirm_actionPerformed and passes
 * any exception to handUIException. initUIContentLayout places both fields side by side with
 * absolute bounds in a 640×420 screen.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.ctrl.swing.KDTextField;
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
 * Generated base of ConditionCustomFilterUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractConditionCustomFilterUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractConditionCustomFilterUI.class);
    protected KDTextField txtCustomFilter;
    protected KDTextField txtSQL;
    protected ActionConfirm actionConfirm = null;

    public AbstractConditionCustomFilterUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractConditionCustomFilterUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // The action's constructor reads ActionConfirm.NAME through resHelper, so resHelper must
        // be set to this class's bundle before this line.
        this.actionConfirm = new ActionConfirm(this);
        getActionManager().registerAction("actionConfirm", actionConfirm);
        this.txtCustomFilter = new KDTextField();
        this.txtCustomFilter.setName("txtCustomFilter");
        this.txtSQL = new KDTextField();
        this.txtSQL.setName("txtSQL");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        // With a null layout the bounds below are final. The two 300-wide fields share the row at
        // y=10: one starts at x=10, the other at x=330, leaving a 20-pixel gap.
        this.setLayout(null);
        txtCustomFilter.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(txtCustomFilter, null);
        txtSQL.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(txtSQL, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.cloud.datamodel.app.ConditionCustomFilterUIHandler";
    }

    /**
     * Empty here. ActionConfirm calls it each time, so an override gives confirm its behaviour.
     */
    public void actionConfirm_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.cloud.datamodel.client", "ConditionCustomFilterUI");
    }

    /**
     * A non-static inner action. It uses the enclosing screen's resHelper for its label and the
     * enclosing screen's hook when performed.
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
            // An exception from the hook goes to handUIException instead of escaping
            // actionPerformed.
            try {
                AbstractConditionCustomFilterUI.this.actionConfirm_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

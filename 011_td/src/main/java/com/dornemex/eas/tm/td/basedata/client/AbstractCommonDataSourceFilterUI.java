/*
 * Builds the base of a 640 by 420 screen that holds a filter panel and two toolbar buttons bound
 * to the ActionComfire and ActionCancle actions. The constructor runs super(), then jbInit, then
 * initUIP. jbInit loads the bundle and registers both actions before creating the buttons and
 * binding each one to its action. A click reaches the action's actionPerformed, which calls the
 * outer hook and sends any exception to handUIException.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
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
 * Generated base of CommonDataSourceFilterUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractCommonDataSourceFilterUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractCommonDataSourceFilterUI.class);
    protected KDWorkButton btnCancle;
    protected KDWorkButton btnComfire;
    protected KDPanel panelFilter;
    protected ActionComfire actionComfire = null;
    protected ActionCancle actionCancle = null;

    public AbstractCommonDataSourceFilterUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractCommonDataSourceFilterUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionComfire = new ActionComfire(this);
        getActionManager().registerAction("actionComfire", actionComfire);
        this.actionCancle = new ActionCancle(this);
        getActionManager().registerAction("actionCancle", actionCancle);
        // The buttons are created after the actions exist, so setAction below can bind each one to
        // a ready action that already carries its bundle label.
        this.btnCancle = new KDWorkButton();
        this.btnCancle.setName("btnCancle");
        this.btnComfire = new KDWorkButton();
        this.btnComfire.setName("btnComfire");
        this.panelFilter = new KDPanel();
        this.panelFilter.setName("panelFilter");
        this.btnCancle.setAction(actionCancle);
        this.btnComfire.setAction(actionComfire);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        // With a null layout the children are placed by their own bounds. The filter panel starts
        // at (10, 10) and is 620 wide, so it leaves a 10-pixel margin on each side of the
        // 640-pixel width.
        this.setLayout(null);
        panelFilter.setBounds(new Rectangle(10, 10, 620, 40));
        this.add(panelFilter, null);
        // The preferred size matches the bounds, 640 by 420, so a container that sizes by
        // preference shows the same area.
        this.setPreferredSize(new Dimension(640, 420));
    }

    public void initUIToolBarLayout()
    {
        // The inherited toolbar items come first, then btnCancle, then btnComfire, in that order.
        super.initUIToolBarLayout();
        this.toolBar.add(btnCancle);
        this.toolBar.add(btnComfire);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.basedata.app.CommonDataSourceFilterUIHandler";
    }

    /**
     * Both hooks are empty here, so clicking either button does nothing until a subclass overrides
     * the hook.
     */
    public void actionComfire_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionCancle_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "CommonDataSourceFilterUI");
    }

    protected class ActionComfire extends ItemAction
    {
        public ActionComfire()
        {
            this(null);
        }

        public ActionComfire(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionComfire.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // This method declares no checked exceptions, so the hook's Exception is caught here
            // and handed to handUIException.
            try {
                AbstractCommonDataSourceFilterUI.this.actionComfire_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionCancle extends ItemAction
    {
        public ActionCancle()
        {
            this(null);
        }

        public ActionCancle(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCancle.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractCommonDataSourceFilterUI.this.actionCancle_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

/*
 * Base Swing list screen for bill records that sets its title from a resource bundle, registers
 * two menu actions and lays the main table out in a scroll pane. The constructor runs the
 * superclass constructor, then jbInit, then initUIP, and jbInit must create resHelper before the
 * actions because each action reads its display name from it. Each inner action class routes
 * actionPerformed to an outer handler method, which is empty here, so overriding those handlers is
 * how behaviour gets added. Exceptions from the handlers are passed to handUIException instead of
 * escaping to the event thread.
 */
package com.dornemex.eas.tm.im.common.client;

import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDCheckBoxMenuItem;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.scm.common.client.BillOptionsHelper;
import com.dornemex.eas.scm.common.client.PrecisionConfigUI;
import com.dornemex.eas.scm.common.client.SCMClientUtils;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.util.Map;
import org.apache.log4j.Logger;

public abstract class AbstractIMBillListUI extends CoreBillListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractIMBillListUI.class);
    protected KDCheckBoxMenuItem boxMenuItemNoZero;
    protected ActionPrecisionConfig actionPrecisionConfig = null;
    protected ActionNoZero actionNoZero = null;

    /**
     * Order matters: jbInit builds the actions and resources before initUIP runs.
     */
    public AbstractIMBillListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Must come first, because the action constructors below call resHelper.getString for
        // their names; created earlier, they would find resHelper unset.
        this.resHelper = new ResourceBundleHelper(AbstractIMBillListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionPrecisionConfig = new ActionPrecisionConfig(this);
        // Registered under fixed string keys, so any lookup by name must use exactly these
        // spellings.
        getActionManager().registerAction("actionPrecisionConfig", actionPrecisionConfig);
        this.actionNoZero = new ActionNoZero(this);
        getActionManager().registerAction("actionNoZero", actionNoZero);
        // Only created and named here; no action is attached to it in this class.
        this.boxMenuItemNoZero = new KDCheckBoxMenuItem();
        this.boxMenuItemNoZero.setName("boxMenuItemNoZero");
        registerBindings();
    }

    /**
     * Replaces the layout with a BorderLayout and places tblMain, wrapped in a scroll pane, in the
     * centre.
     */
    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    /**
     * The handler class is named by string, so moving or renaming that class needs this literal
     * changed to match.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.common.app.IMBillListUIHandler";
    }

    /**
     * Empty here, so the precision action has no effect unless a subclass overrides this method.
     */
    public void actionPrecisionConfig_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionNoZero_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * The metadata name is IMBillListUI, not this class's name, and must match the registered
     * metadata entry.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.common.client", "IMBillListUI");
    }

    protected class ActionPrecisionConfig extends ItemAction
    {
        /**
         * The no-argument form passes a null UI object to the main constructor.
         */
        public ActionPrecisionConfig()
        {
            this(null);
        }

        public ActionPrecisionConfig(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionPrecisionConfig.NAME"));
        }

        /**
         * Any exception from the handler is sent to handUIException, so none propagates out of the
         * Swing event dispatch.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIMBillListUI.this.actionPrecisionConfig_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionNoZero extends ItemAction
    {
        public ActionNoZero()
        {
            this(null);
        }

        public ActionNoZero(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionNoZero.NAME"));
        }

        /**
         * Same forwarding and exception handling as ActionPrecisionConfig, but to
         * actionNoZero_actionPerformed.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractIMBillListUI.this.actionNoZero_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

/*
 * Sets up a helper screen with an editor pane, a panel, a table and a close action. jbInit loads
 * the resource bundle and title, creates and registers actionClose, and then creates and names the
 * controls; initUIP runs after that. The close action forwards each event to
 * actionClose_actionPerformed, which is left empty here for a subclass to fill in.
 * initUIContentLayout makes table, in a scroll pane, the whole screen.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDEditorPane;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.util.client.EASResource;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

public abstract class AbstractInvoiceParamConfigHelperUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractInvoiceParamConfigHelperUI.class);
    protected KDEditorPane editorPane;
    protected KDPanel kdPanel;
    protected KDTable table;
    protected ActionClose actionClose = null;

    public AbstractInvoiceParamConfigHelperUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractInvoiceParamConfigHelperUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // ActionClose reads its display name from resHelper, so it is created only after resHelper
        // is set two lines above.
        this.actionClose = new ActionClose(this);
        // Registering the action under "actionClose" lets the action manager look it up by that
        // key.
        getActionManager().registerAction("actionClose", actionClose);
        this.editorPane = new KDEditorPane();
        this.editorPane.setName("editorPane");
        this.kdPanel = new KDPanel();
        this.kdPanel.setName("kdPanel");
        this.table = new KDTable();
        this.table.setName("table");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        // The BorderLayout replaces the inherited layout before the table is added.
        this.setLayout(new java.awt.BorderLayout());
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // table goes in CENTER inside a scroll pane, so it fills the screen and scrolls when its
        // content is too large.
        this.add(new javax.swing.JScrollPane(table), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // The handler is named by a string, not a class reference.
        return "com.dornemex.eas.tm.im.basedata.app.InvoiceParamConfigHelperUIHandler";
    }

    /**
     * This empty hook is called by ActionClose.actionPerformed, and exceptions thrown here reach
     * handUIException through that caller.
     */
    public void actionClose_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "InvoiceParamConfigHelperUI");
    }

    /**
     * Links the action framework to this screen. The display name comes from the
     * "ActionClose.NAME" resource, and each event goes to the outer hook.
     */
    protected class ActionClose extends ItemAction
    {
        public ActionClose()
        {
            // The other constructor receives a null UI object, while the enclosing instance still
            // supplies resHelper for the name.
            this(null);
        }

        public ActionClose(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionClose.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Any exception from the hook is caught here and reported through handUIException,
                // instead of propagating out of actionPerformed.
                AbstractInvoiceParamConfigHelperUI.this.actionClose_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

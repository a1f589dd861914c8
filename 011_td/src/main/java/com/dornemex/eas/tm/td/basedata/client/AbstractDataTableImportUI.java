/*
 * Shows a single tree, treeEntity, with one OK action. The constructor runs jbInit, which loads
 * the bundle, creates and registers actionOK and builds the tree, before initUIP. The OK action
 * forwards to an empty hook and routes any exception to handUIException.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.swing.KDTree;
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
 * Generated base of DataTableImportUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractDataTableImportUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataTableImportUI.class);
    protected KDTree treeEntity;
    protected ActionOK actionOK = null;

    public AbstractDataTableImportUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be set before the title and the action constructor read text from it.
        this.resHelper = new ResourceBundleHelper(AbstractDataTableImportUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionOK = new ActionOK(this);
        // The action is registered as actionOK with a capital K, and its caption comes from the
        // key ActionOK.NAME; both strings must match exactly.
        getActionManager().registerAction("actionOK", actionOK);
        this.treeEntity = new KDTree();
        this.treeEntity.setName("treeEntity");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        // The tree sits at 10,10 and is 620 by 180, so it covers only the top of the 640 by 420
        // panel.
        treeEntity.setBounds(new Rectangle(10, 10, 620, 180));
        this.add(treeEntity, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.basedata.app.DataTableImportUIHandler";
    }

    /**
     * The hook is empty here, so OK does nothing unless an override gives it a body.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "DataTableImportUI");
    }

    protected class ActionOK extends ItemAction
    {
        public ActionOK()
        {
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOK.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // Exceptions from the hook are caught here and passed to handUIException, because
                // actionPerformed cannot throw checked exceptions.
                AbstractDataTableImportUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

/*
 * Declares a selection screen with no controls of its own and two actions, OK and add. Each action
 * is registered with the action manager and wired to an empty hook method. The screen adds no
 * content layout and no bindings, and any exception thrown by a hook is caught in the action and
 * passed to handUIException.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of DataSourceFieldsSelectUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractDataSourceFieldsSelectUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDataSourceFieldsSelectUI.class);
    protected ActionOk actionOk = null;
    protected ActionAdd actionAdd = null;

    public AbstractDataSourceFieldsSelectUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper is assigned first because the title and both action constructors read their
        // text from it.
        this.resHelper = new ResourceBundleHelper(AbstractDataSourceFieldsSelectUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionOk = new ActionOk(this);
        // The registered names match the field names exactly, including the lower-case k in
        // actionOk.
        getActionManager().registerAction("actionOk", actionOk);
        this.actionAdd = new ActionAdd(this);
        getActionManager().registerAction("actionAdd", actionAdd);
        this.registerBindings();
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // The handler is referred to only by this fully qualified name string.
        return "com.dornemex.eas.tm.td.basedata.app.DataSourceFieldsSelectUIHandler";
    }

    /**
     * Both hooks are empty here, so pressing OK or add has no effect unless an override gives them
     * a body.
     */
    public void actionOk_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public void actionAdd_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "DataSourceFieldsSelectUI");
    }

    protected class ActionOk extends ItemAction
    {
        public ActionOk()
        {
            // The no-argument form passes a null UI object through to the main constructor.
            this(null);
        }

        public ActionOk(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOk.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                // The hook declares throws Exception, which actionPerformed cannot, so any
                // exception goes to handUIException instead of out of the event handler.
                AbstractDataSourceFieldsSelectUI.this.actionOk_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionAdd extends ItemAction
    {
        public ActionAdd()
        {
            this(null);
        }

        public ActionAdd(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionAdd.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractDataSourceFieldsSelectUI.this.actionAdd_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

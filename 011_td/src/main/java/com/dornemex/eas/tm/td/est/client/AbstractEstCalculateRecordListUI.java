/*
 * Defines a list screen for EstCalculateRecordInfo records, with one calculate action on top of
 * the inherited table. jbInit creates ActionCalculate and registers it under actionCalculate. When
 * the action fires, it calls the outer actionCalculate_actionPerformed hook, which has an empty
 * body here. createNewData supplies a new empty record for the inherited list behaviour.
 */
package com.dornemex.eas.tm.td.est.client;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.ListUI;
import com.dornemex.eas.tm.td.est.EstCalculateRecordInfo;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

/**
 * Generated base of EstCalculateRecordListUI (list): the controls, actions and event hooks the screen uses,
 * on top of ListUI.
 */
public abstract class AbstractEstCalculateRecordListUI extends ListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractEstCalculateRecordListUI.class);
    /**
     * Stays null until jbInit assigns it.
     */
    protected ActionCalculate actionCalculate = null;

    public AbstractEstCalculateRecordListUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractEstCalculateRecordListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // Must come after resHelper is assigned, because the ActionCalculate constructor looks up
        // its name through resHelper.
        this.actionCalculate = new ActionCalculate(this);
        getActionManager().registerAction("actionCalculate", actionCalculate);
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new BorderLayout(0, 0));
        this.setBounds(new Rectangle(10, 10, 1013, 629));
        // The inherited tblMain is wrapped in a scroll pane and takes the whole centre of the
        // BorderLayout.
        this.add(new KDScrollPane(tblMain), BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    protected IObjectValue createNewData()
    {
        // Returns a new, empty record on every call.
        return new EstCalculateRecordInfo();
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.est.app.EstCalculateRecordListUIHandler";
    }

    /**
     * Does nothing in this class. The calculate menu item gets its behaviour only when this method
     * is overridden.
     */
    public void actionCalculate_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.est.client", "EstCalculateRecordListUI");
    }

    /**
     * A non-static inner class, so it reaches the enclosing screen's resHelper and hook method.
     */
    protected class ActionCalculate extends ItemAction
    {
        public ActionCalculate()
        {
            // Passes a null UI object to the one-argument constructor.
            this(null);
        }

        public ActionCalculate(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionCalculate.NAME"));
        }

        /**
         * Any exception from the hook is caught and passed to handUIException, so it does not
         * escape the event handler.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractEstCalculateRecordListUI.this.actionCalculate_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

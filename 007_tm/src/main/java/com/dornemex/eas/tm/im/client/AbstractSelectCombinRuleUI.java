/*
 * Defines a small dialog with two rule combo boxes, kdcombDestRule and kdcombSrcRule, and an OK
 * action. jbInit loads the resource helper and title, creates the OK action, registers it with the
 * action manager under "actionOK", and then creates the two combos. initUIContentLayout places
 * both combos in one grid row at the top. Pressing OK runs ActionOK.actionPerformed, which calls
 * actionOK_actionPerformed and passes any exception to handUIException.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.im.CombinRuleSettingCollection;
import com.dornemex.eas.tm.im.CombinRuleSettingFactory;
import com.dornemex.eas.tm.im.CombinRuleSettingInfo;
import java.awt.event.ActionEvent;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public abstract class AbstractSelectCombinRuleUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractSelectCombinRuleUI.class);
    protected KDComboBox kdcombDestRule;
    protected KDComboBox kdcombSrcRule;
    protected ActionOK actionOK = null;

    public AbstractSelectCombinRuleUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Set before the action below is created, because ActionOK's constructor reads its name
        // from resHelper; reversing the order would leave the action unable to find its label.
        this.resHelper = new ResourceBundleHelper(AbstractSelectCombinRuleUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionOK = new ActionOK(this);
        // Registered under the key "actionOK", which is the name the action manager uses to find
        // it.
        getActionManager().registerAction("actionOK", actionOK);
        this.kdcombDestRule = new KDComboBox();
        this.kdcombDestRule.setName("kdcombDestRule");
        this.kdcombSrcRule = new KDComboBox();
        this.kdcombSrcRule.setName("kdcombSrcRule");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Three columns and as many rows as needed; the two combos take the first two cells of a
        // single row, with the destination rule on the left.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(kdcombDestRule);
        head.add(kdcombSrcRule);
        // NORTH keeps the grid at its preferred height along the top edge.
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.SelectCombinRuleUIHandler";
    }

    /**
     * The target of ActionOK; its body is empty, so a subclass override supplies what OK does, and
     * exceptions it throws go to handUIException.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "SelectCombinRuleUI");
    }

    /**
     * Being an inner class, it uses the enclosing dialog's resHelper and handUIException.
     */
    protected class ActionOK extends ItemAction
    {
        public ActionOK()
        {
            // A null uiObject still works for the label, which comes from the outer resHelper.
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOK.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // actionPerformed cannot declare checked exceptions, so the handler's Exception is
            // caught here and reported through handUIException.
            try {
                AbstractSelectCombinRuleUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

/*
 * Base for a confirmation screen with one period prompt box at the top and a single OK action. The
 * constructor calls jbInit, which sets the title, builds and registers the action and creates the
 * prompt box, and then calls the inherited initUIP. initUIContentLayout places the prompt box in a
 * header grid. Clicking OK goes through ActionOK.actionPerformed to the empty
 * actionOK_actionPerformed hook, which a subclass overrides, and any exception the hook throws is
 * passed to handUIException.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.basedata.assistant.PeriodInfo;
import com.dornemex.eas.basedata.org.CompanyOrgUnitFactory;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.framework.client.CoreUI;
import java.awt.event.ActionEvent;
import org.apache.log4j.Logger;

public abstract class AbstractIncomeCertificateConfirmUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractIncomeCertificateConfirmUI.class);
    protected KDBizPromptBox prmtPeriod;
    /**
     * Stays null until jbInit builds it and registers it with the action manager under the key
     * "actionOK".
     */
    protected ActionOK actionOK = null;

    public AbstractIncomeCertificateConfirmUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper is assigned before the action is built because ActionOK's constructor reads
        // resHelper for its label.
        this.resHelper = new ResourceBundleHelper(AbstractIncomeCertificateConfirmUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        this.prmtPeriod = new KDBizPromptBox();
        this.prmtPeriod.setName("prmtPeriod");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Zero rows lets the grid add rows as needed, with three columns and 8 px horizontal and 4
        // px vertical gaps; with only prmtPeriod added, the grid has one row.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(prmtPeriod);
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The key uses the concrete name "IncomeCertificateConfirmUI", not this abstract class's
        // name, so every subclass reports the same key unless it overrides this method.
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "IncomeCertificateConfirmUI");
    }

    /**
     * An inner class, so it can read the outer resHelper and call the outer hook; the no-argument
     * constructor passes a null UI object.
     */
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
            // actionPerformed cannot throw a checked exception, so an exception from the hook is
            // caught here and shown through handUIException.
            try {
                AbstractIncomeCertificateConfirmUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

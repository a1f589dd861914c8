/*
 * Sets up a small page with a labelled container, a prompt box named prmtOtherbill and one OK
 * action. Construction runs the CoreUI setup, then jbInit, then initUIP. jbInit loads the bundle
 * before it creates actionOk, because ActionOk reads its display name through resHelper. The
 * action is registered with the action manager under "actionOk". When it fires, it calls
 * actionOk_actionPerformed, and any exception goes to handUIException. No button in this class is
 * bound to the action.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceReqBillTypeEnum;
import com.dornemex.eas.tm.im.util.CollectionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public abstract class AbstractAddSrcBillPage extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractAddSrcBillPage.class);
    protected KDLabelContainer kDLabelContainer1;
    protected KDBizPromptBox prmtOtherbill;
    protected ActionOk actionOk = null;

    public AbstractAddSrcBillPage() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractAddSrcBillPage.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // resHelper must already hold this class's bundle at this point, because the ActionOk
        // constructor calls resHelper.getString("ActionOk.NAME"); creating the action before the
        // bundle is loaded would read another bundle's entry or none.
        this.actionOk = new ActionOk(this);
        getActionManager().registerAction("actionOk", actionOk);
        this.kDLabelContainer1 = new KDLabelContainer();
        this.kDLabelContainer1.setName("kDLabelContainer1");
        this.prmtOtherbill = new KDBizPromptBox();
        this.prmtOtherbill.setName("prmtOtherbill");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // GridLayout(0, 3, 8, 4) allows any number of rows, three columns, 8 pixels between
        // columns and 4 between rows. With two components, the single row leaves its third cell
        // empty.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        // kDLabelContainer1 and prmtOtherbill are separate grid cells, so the prompt box sits
        // beside the container rather than inside it.
        head.add(kDLabelContainer1);
        head.add(prmtOtherbill);
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.AddSrcBillPageHandler";
    }

    /**
     * ActionOk.actionPerformed calls this method. It is empty here, so firing actionOk does
     * nothing unless a subclass overrides it; anything it throws is caught by the action and
     * passed to handUIException.
     */
    public void actionOk_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "AddSrcBillPage");
    }

    protected class ActionOk extends ItemAction
    {
        public ActionOk()
        {
            // Passes a null UI object to the other constructor; the display name is still looked
            // up through the enclosing page's resHelper.
            this(null);
        }

        public ActionOk(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOk.NAME"));
        }

        /**
         * Wraps the page's hook so that a checked exception from it is reported through
         * handUIException instead of leaving the Swing action callback.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractAddSrcBillPage.this.actionOk_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

/*
 * Provides the abstract base for a dialog with two check boxes, three text fields and one OK
 * action. The constructor runs jbInit, which loads the resource bundle, sets the title, registers
 * the action and creates the widgets, and then calls initUIP. initUIContentLayout places the
 * widgets in a three-column grid at the top. Pressing OK goes through ActionOK.actionPerformed to
 * actionOK_actionPerformed; its body is empty, so any real behavior comes only from a subclass
 * override, and any exception it throws is handed to handUIException.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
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
import com.dornemex.eas.basedata.master.cssp.PayInvoiceTypeEnum;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.im.MakeInvoiceCollection;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceInfo;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import org.apache.log4j.Logger;

public abstract class AbstractInputRedNumUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractInputRedNumUI.class);
    protected KDCheckBox chkBlue;
    protected KDCheckBox chkRed;
    protected KDTextField txtRedNumber;
    protected KDTextField txtTaxNo;
    protected KDTextField txtTaxNumber;
    protected ActionOK actionOK = null;

    public AbstractInputRedNumUI() throws Exception
    {
        super();
        // jbInit runs first so that resHelper, actionOK and every widget field are set before
        // initUIP is called; until then they are still null.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper must be assigned before ActionOK is built, because the ActionOK constructor
        // reads its display name from resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractInputRedNumUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        this.chkBlue = new KDCheckBox();
        this.chkBlue.setName("chkBlue");
        this.chkRed = new KDCheckBox();
        this.chkRed.setName("chkRed");
        this.txtRedNumber = new KDTextField();
        this.txtRedNumber.setName("txtRedNumber");
        this.txtTaxNo = new KDTextField();
        this.txtTaxNo.setName("txtTaxNo");
        this.txtTaxNumber = new KDTextField();
        this.txtTaxNumber.setName("txtTaxNumber");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // GridLayout with 0 rows adds rows as needed across 3 columns, with 8-pixel horizontal and
        // 4-pixel vertical gaps. The five widgets below therefore fill one row of three and a
        // second row of two, in the order they are added.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(chkBlue);
        head.add(chkRed);
        head.add(txtRedNumber);
        head.add(txtTaxNo);
        head.add(txtTaxNumber);
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // The handler is named by a string, so the compiler does not check it; renaming or moving
        // that class means changing this literal too.
        return "com.dornemex.eas.tm.im.app.InputRedNumUIHandler";
    }

    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "InputRedNumUI");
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

        /**
         * Forwards to the enclosing UI's handler through the qualified this. The catch is needed
         * because actionPerformed cannot declare checked exceptions, so every failure goes to
         * handUIException instead.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractInputRedNumUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

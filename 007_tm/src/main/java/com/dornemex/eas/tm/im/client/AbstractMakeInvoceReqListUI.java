/*
 * Provides the abstract base for a bill list view with three work buttons above the main table and
 * six actions, whose names pair Invoice or Req with Electric, Gen or Vat. jbInit creates and
 * registers every action first, then creates the buttons and six menu items. Each action class
 * forwards its actionPerformed to a matching public handler method on the enclosing UI. All six
 * handlers are empty here, so behavior comes only from subclass overrides, and exceptions from
 * them never propagate out of an action but go to handUIException.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.appframework.syncUI.MonitorInfo;
import com.dornemex.bos.ctrl.kdf.table.IColumn;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDPopupMenu;
import com.dornemex.bos.ctrl.swing.KDWorkButton;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.base.commonquery.client.CommonQueryDialog;
import com.dornemex.eas.base.permission.PermissionFactory;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.fi.arap.client.util.ArApBillUIUtil;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.CoreBillListUI;
import com.dornemex.eas.framework.query.QuickFilteringSupportItems;
import com.dornemex.eas.framework.util.BizOrgEnum;
import com.dornemex.eas.framework.util.DateEnum;
import com.dornemex.eas.tm.im.IMInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.InvoiceRespInfo;
import com.dornemex.eas.tm.im.MakeInvoiceFactory;
import com.dornemex.eas.tm.im.MakeInvoiceParam;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.TaxSeparationFactory;
import com.dornemex.eas.tm.im.client.util.IMClientUtils;
import com.dornemex.eas.tm.im.common.IMCommonProcessor;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.MakeInvoicePwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.constant.IMConstant;
import com.dornemex.eas.tm.im.common.permsupport.IPermSupport4ListUI;
import com.dornemex.eas.tm.im.common.uihelper.ListUIHelper;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tools.datatask.DatataskParameter;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import org.apache.log4j.Logger;

public abstract class AbstractMakeInvoceReqListUI extends CoreBillListUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractMakeInvoceReqListUI.class);
    protected KDWorkButton btnInvoice;
    protected KDWorkButton btnInvoiceReq;
    protected KDWorkButton button;
    protected KDMenuItem menu_inv_Electric;
    protected KDMenuItem menu_inv_gen;
    protected KDMenuItem menu_inv_vat;
    protected KDMenuItem menu_req_Electric;
    protected KDMenuItem menu_req_gen;
    protected KDMenuItem menu_req_vat;
    protected ActionInvoiceElectric actionInvoiceElectric = null;
    protected ActionInvoiceGen actionInvoiceGen = null;
    protected ActionInvoiceVat actionInvoiceVat = null;
    protected ActionReqElectric actionReqElectric = null;
    protected ActionReqGen actionReqGen = null;
    protected ActionReqVat actionReqVat = null;

    public AbstractMakeInvoceReqListUI() throws Exception
    {
        super();
        // jbInit runs before initUIP so that resHelper, every action and every widget field are
        // set first; before that they are still null.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Every Action constructor below reads its NAME from resHelper, so this assignment has to
        // stay ahead of the first action being created.
        this.resHelper = new ResourceBundleHelper(AbstractMakeInvoceReqListUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionInvoiceElectric = new ActionInvoiceElectric(this);
        // Each action is registered under a string key equal to its field name; the compiler does
        // not check the key, so renaming the field does not rename the key.
        getActionManager().registerAction("actionInvoiceElectric", actionInvoiceElectric);
        this.actionInvoiceGen = new ActionInvoiceGen(this);
        getActionManager().registerAction("actionInvoiceGen", actionInvoiceGen);
        this.actionInvoiceVat = new ActionInvoiceVat(this);
        getActionManager().registerAction("actionInvoiceVat", actionInvoiceVat);
        this.actionReqElectric = new ActionReqElectric(this);
        getActionManager().registerAction("actionReqElectric", actionReqElectric);
        this.actionReqGen = new ActionReqGen(this);
        getActionManager().registerAction("actionReqGen", actionReqGen);
        this.actionReqVat = new ActionReqVat(this);
        getActionManager().registerAction("actionReqVat", actionReqVat);
        this.btnInvoice = new KDWorkButton();
        this.btnInvoice.setName("btnInvoice");
        this.btnInvoiceReq = new KDWorkButton();
        this.btnInvoiceReq.setName("btnInvoiceReq");
        this.button = new KDWorkButton();
        this.button.setName("button");
        this.menu_inv_Electric = new KDMenuItem();
        this.menu_inv_Electric.setName("menu_inv_Electric");
        this.menu_inv_gen = new KDMenuItem();
        this.menu_inv_gen.setName("menu_inv_gen");
        this.menu_inv_vat = new KDMenuItem();
        this.menu_inv_vat.setName("menu_inv_vat");
        this.menu_req_Electric = new KDMenuItem();
        this.menu_req_Electric.setName("menu_req_Electric");
        this.menu_req_gen = new KDMenuItem();
        this.menu_req_gen.setName("menu_req_gen");
        this.menu_req_vat = new KDMenuItem();
        this.menu_req_vat.setName("menu_req_vat");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // With 0 rows and 3 columns the grid adds rows as needed, so the three buttons fill
        // exactly one row with 8-pixel horizontal and 4-pixel vertical gaps; a fourth component
        // added here would start a second row.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(btnInvoice);
        head.add(btnInvoiceReq);
        head.add(button);
        this.add(head, java.awt.BorderLayout.NORTH);
        // tblMain is inherited and wrapped in a scroll pane so it can scroll, and CENTER gives it
        // the height not taken by the button row in NORTH.
        this.add(new javax.swing.JScrollPane(tblMain), java.awt.BorderLayout.CENTER);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // The handler class is named by a string, so the compiler does not check that it exists;
        // moving or renaming it needs this literal changed too.
        return "com.dornemex.eas.tm.im.app.MakeInvoceReqListUIHandler";
    }

    /**
     * Each of the six handlers may throw any Exception because its action's actionPerformed
     * catches it. An override can let failures propagate without wrapping them, and they still
     * never get past the action.
     */
    public void actionInvoiceVat_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionInvoiceGen_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionInvoiceElectric_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionReqVat_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Empty, like the other handlers: the request action that calls it does nothing until a
     * subclass overrides it.
     */
    public void actionReqGen_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public void actionReqElectric_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        // The key pairs the package with the name MakeInvoceReqListUI, which is the class name
        // without the Abstract prefix, spelled exactly as the class is.
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "MakeInvoceReqListUI");
    }

    protected class ActionInvoiceElectric extends ItemAction
    {
        /**
         * The no-argument constructor delegates with a null UI object. The inner class still needs
         * an enclosing instance, because its NAME and its handler both come from the outer UI.
         */
        public ActionInvoiceElectric()
        {
            this(null);
        }

        public ActionInvoiceElectric(IUIObject uiObject)
        {
            super(uiObject);
            // The display name comes from the key ActionInvoiceElectric.NAME in the bundle loaded
            // for AbstractMakeInvoceReqListUI; each action class below uses its own class name
            // plus .NAME.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInvoiceElectric.NAME"));
        }

        /**
         * Forwards to the enclosing UI's handler. The catch is needed because actionPerformed
         * cannot declare checked exceptions, so every failure is routed to handUIException
         * instead.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoceReqListUI.this.actionInvoiceElectric_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionInvoiceGen extends ItemAction
    {
        public ActionInvoiceGen()
        {
            this(null);
        }

        public ActionInvoiceGen(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInvoiceGen.NAME"));
        }

        /**
         * Only the target handler and the resource key differ among the six actions, so keep the
         * two paired when copying or renaming this class.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoceReqListUI.this.actionInvoiceGen_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionInvoiceVat extends ItemAction
    {
        public ActionInvoiceVat()
        {
            this(null);
        }

        public ActionInvoiceVat(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionInvoiceVat.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoceReqListUI.this.actionInvoiceVat_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionReqElectric extends ItemAction
    {
        public ActionReqElectric()
        {
            this(null);
        }

        public ActionReqElectric(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionReqElectric.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoceReqListUI.this.actionReqElectric_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionReqGen extends ItemAction
    {
        public ActionReqGen()
        {
            this(null);
        }

        public ActionReqGen(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionReqGen.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoceReqListUI.this.actionReqGen_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionReqVat extends ItemAction
    {
        public ActionReqVat()
        {
            this(null);
        }

        public ActionReqVat(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionReqVat.NAME"));
        }

        /**
         * ActionReqVat has the same structure as ActionInvoiceVat; the two are told apart only by
         * their resource key and the handler they call.
         */
        public void actionPerformed(ActionEvent e)
        {
            try {
                AbstractMakeInvoceReqListUI.this.actionReqVat_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

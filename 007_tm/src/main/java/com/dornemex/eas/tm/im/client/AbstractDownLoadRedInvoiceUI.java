/*
 * Builds a query dialog with a start date, an end date, a company prompt box and three text fields
 * for the buyer's and seller's tax numbers and a red-letter information number. The constructor
 * runs CoreUI's setup, then jbInit, then initUIP. jbInit loads this class's bundle, then creates
 * and registers two actions, actionParam and actionOK, whose display names come from that bundle.
 * When fired, each action calls its own hook, actionParam_actionPerformed or
 * actionOK_actionPerformed, and both route exceptions to handUIException. This class binds neither
 * action to a button or menu; they are reachable through the action manager under their field
 * names.
 */
package com.dornemex.eas.tm.im.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDDatePicker;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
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
import com.dornemex.bos.util.BOSObjectType;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.basedata.org.OrgType;
import com.dornemex.eas.basedata.org.OrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.common.help.msgHelp.client.TMMsgBox;
import com.dornemex.eas.tm.common.httpClient.HttpClientUtil;
import com.dornemex.eas.tm.im.OutputInvoiceFacadeFactory;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.makeinvoice.GoldTaxDiskInfoPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.util.IMPermissionUtil;
import com.dornemex.eas.tm.im.util.IMUtils;
import com.dornemex.eas.tm.im.util.LogUtils;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public abstract class AbstractDownLoadRedInvoiceUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractDownLoadRedInvoiceUI.class);
    /**
     * startDate and endDate bound the download period, and prmtCompany picks the company; nothing
     * in this class checks that startDate comes before endDate.
     */
    protected KDDatePicker endDate;
    protected KDBizPromptBox prmtCompany;
    protected KDDatePicker startDate;
    /** Buyer's and seller's tax numbers and the red-letter information number to download by. */
    protected com.dornemex.bos.ctrl.swing.KDTextField buyerTaxNum;
    protected com.dornemex.bos.ctrl.swing.KDTextField salerTaxNum;
    protected com.dornemex.bos.ctrl.swing.KDTextField redNumber;
    /**
     * Two independent actions, each registered under its field name and each calling a separate
     * hook.
     */
    protected ActionParam actionParam = null;
    protected ActionOK actionOK = null;

    public AbstractDownLoadRedInvoiceUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Loaded before the actions are built, because both action constructors read their NAME
        // entries through resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractDownLoadRedInvoiceUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // actionParam is created and registered before actionOK; each is a separate ItemAction, so
        // enabling or disabling one does not affect the other.
        this.actionParam = new ActionParam(this);
        getActionManager().registerAction("actionParam", actionParam);
        this.actionOK = new ActionOK(this);
        getActionManager().registerAction("actionOK", actionOK);
        this.endDate = new KDDatePicker();
        this.endDate.setName("endDate");
        this.prmtCompany = new KDBizPromptBox();
        this.prmtCompany.setName("prmtCompany");
        this.startDate = new KDDatePicker();
        this.startDate.setName("startDate");
        // The text fields use the fully qualified KDTextField type; they are plain text inputs
        // with no format or length set here.
        this.buyerTaxNum = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.buyerTaxNum.setName("buyerTaxNum");
        this.salerTaxNum = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.salerTaxNum.setName("salerTaxNum");
        this.redNumber = new com.dornemex.bos.ctrl.swing.KDTextField();
        this.redNumber.setName("redNumber");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Six components in a three-column grid make two full rows. The first row is endDate,
        // prmtCompany, startDate and the second is buyerTaxNum, salerTaxNum, redNumber, so the end
        // date appears to the left of the start date.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(endDate);
        head.add(prmtCompany);
        head.add(startDate);
        head.add(buyerTaxNum);
        head.add(salerTaxNum);
        head.add(redNumber);
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.app.DownLoadRedInvoiceUIHandler";
    }

    /**
     * Called by ActionOK.actionPerformed. It is empty at this level, so the download action does
     * nothing until a subclass overrides it; exceptions it throws are caught and handled by the
     * action.
     */
    public void actionOK_actionPerformed(ActionEvent e) throws Exception
    {
        
    }

    /**
     * Called by ActionParam.actionPerformed and empty here, so actionParam has no effect unless a
     * subclass overrides this method.
     */
    public void actionParam_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.client", "DownLoadRedInvoiceUI");
    }

    protected class ActionParam extends ItemAction
    {
        public ActionParam()
        {
            // Chains with a null UI object; the name still comes from the enclosing dialog's
            // resHelper using the key "ActionParam.NAME".
            this(null);
        }

        public ActionParam(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionParam.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Catches everything from the hook, so a failing parameter step is reported through
            // handUIException and not thrown from the action callback.
            try {
                AbstractDownLoadRedInvoiceUI.this.actionParam_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }

    protected class ActionOK extends ItemAction
    {
        public ActionOK()
        {
            // Same chaining as ActionParam, but the name comes from "ActionOK.NAME".
            this(null);
        }

        public ActionOK(IUIObject uiObject)
        {
            super(uiObject);
            this.putValue(ItemAction.NAME, resHelper.getString("ActionOK.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Keeps exceptions from actionOK_actionPerformed inside the action and passes them to
            // handUIException.
            try {
                AbstractDownLoadRedInvoiceUI.this.actionOK_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

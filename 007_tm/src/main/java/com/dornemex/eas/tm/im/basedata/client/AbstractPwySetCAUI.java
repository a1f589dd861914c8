/*
 * Builds a small settings screen with one text field, txtCA, and one action registered as
 * "actionParam". The constructor runs jbInit and then initUIP. jbInit sets resHelper and the
 * title, creates the action, and only then creates the field. initUIContentLayout puts txtCA in
 * the first slot of a three-column grid at the top. A click reaches ActionParam.actionPerformed,
 * which calls actionParam_actionPerformed and hands any exception to handUIException; that method
 * is empty here, so the real behaviour lives in an override.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.json.JSONException;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.im.IMException;
import com.dornemex.eas.tm.im.PwyServiceType;
import com.dornemex.eas.tm.im.PwySettingFactory;
import com.dornemex.eas.tm.im.PwySettingInfo;
import com.dornemex.eas.tm.im.common.comm.PwyServiceFacadeFactory;
import com.dornemex.eas.tm.im.common.comm.TransSrcSystemEnum;
import com.dornemex.eas.tm.im.common.comm.model.PwyActionParam;
import com.dornemex.eas.tm.im.common.comm.model.PwyInvokeParam;
import com.dornemex.eas.tm.im.common.comm.service.IPwyService;
import com.dornemex.eas.tm.im.common.comm.service.util.PwyServiceHelper;
import com.dornemex.eas.tm.im.common.uihelper.IAsyncJob;
import com.dornemex.eas.tm.im.common.uihelper.UIHelper;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.Map;
import org.apache.log4j.Logger;

public abstract class AbstractPwySetCAUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractPwySetCAUI.class);
    protected KDTextField txtCA;
    protected ActionParam actionParam = null;

    public AbstractPwySetCAUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // Set first, because the title and ActionParam's constructor both look up strings in
        // resHelper.
        this.resHelper = new ResourceBundleHelper(AbstractPwySetCAUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.actionParam = new ActionParam(this);
        // The key "actionParam" is the name under which the action manager can find this action.
        getActionManager().registerAction("actionParam", actionParam);
        this.txtCA = new KDTextField();
        this.txtCA.setName("txtCA");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // Zero rows lets the grid grow; txtCA takes the first of the three slots in each row.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(txtCA);
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    public String getUIHandlerClassName()
    {
        // A class name given as a string, so a mismatch shows only at run time.
        return "com.dornemex.eas.tm.im.basedata.app.PwySetCAUIHandler";
    }

    public void actionParam_actionPerformed(ActionEvent e) throws Exception
    {
    }

    public IMetaDataPK getMetaDataPK()
    {
        // Identifies this UI's metadata by package and name.
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "PwySetCAUI");
    }

    protected class ActionParam extends ItemAction
    {
        public ActionParam()
        {
            // Passes a null owner to the main constructor.
            this(null);
        }

        public ActionParam(IUIObject uiObject)
        {
            super(uiObject);
            // Reads the label from the outer UI's resHelper, which jbInit sets before creating
            // this action.
            this.putValue(ItemAction.NAME, resHelper.getString("ActionParam.NAME"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Catches any exception from the handler and hands it to handUIException instead of
            // letting it leave actionPerformed.
            try {
                AbstractPwySetCAUI.this.actionParam_actionPerformed(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    }
}

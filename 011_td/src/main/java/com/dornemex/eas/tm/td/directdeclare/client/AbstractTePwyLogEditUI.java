/*
 * Builds the base edit form for a TePwyLog record: three text fields for revMsg, sendMsg and url,
 * placed absolutely on a 640 by 420 panel. The constructor runs jbInit to create the fields and
 * bind each one's text to the String property of the same name, then runs initUIP. setDataObject
 * keeps editData pointing at the bound object as a TePwyLogInfo.
 */
package com.dornemex.eas.tm.td.directdeclare.client;

import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.directdeclare.TePwyLogInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TePwyLogEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTePwyLogEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTePwyLogEditUI.class);
    protected KDTextField txtRevMsg;
    protected KDTextField txtSendMsg;
    protected KDTextField txtUrl;
    /**
     * The framework's data object, cast to TePwyLogInfo; null until setDataObject runs.
     */
    protected TePwyLogInfo editData = null;

    public AbstractTePwyLogEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTePwyLogEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.txtRevMsg = new KDTextField();
        this.txtRevMsg.setName("txtRevMsg");
        this.txtSendMsg = new KDTextField();
        this.txtSendMsg.setName("txtSendMsg");
        this.txtUrl = new KDTextField();
        this.txtUrl.setName("txtUrl");
        // The bindings read the text field references, so this call must stay after those fields
        // are created.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        // Each field is 300 by 19 pixels, two per row at x 10 and 330, with the second row at y
        // 35.
        txtRevMsg.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(txtRevMsg, null);
        txtSendMsg.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(txtSendMsg, null);
        txtUrl.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtUrl, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        dataBinder.registerBinding("revMsg", String.class, this.txtRevMsg, "text");
        dataBinder.registerBinding("sendMsg", String.class, this.txtSendMsg, "text");
        dataBinder.registerBinding("url", String.class, this.txtUrl, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // An object that is not a TePwyLogInfo fails here with ClassCastException, after super has
        // already taken it.
        this.editData = (TePwyLogInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.directdeclare.app.TePwyLogEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.directdeclare.client", "TePwyLogEditUI");
    }
}

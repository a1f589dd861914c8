/*
 * Builds the base edit form for a tax area record: an interface combo box, a province prompt and
 * an area code field, placed absolutely on a 640 by 420 panel. The constructor runs jbInit to
 * create the controls and bind province and areaCode to them, then initUIP. setDataObject keeps
 * editData pointing at the bound object as a TeAreaInfo, and the two string-returning methods tie
 * the screen to its handler class and metadata key.
 */
package com.dornemex.eas.tm.td.directdeclare.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.directdeclare.TeAreaInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TeAreaEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTeAreaEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTeAreaEditUI.class);
    protected KDComboBox cbTeInterfaces;
    protected KDBizPromptBox prmtProvince;
    protected KDTextField txtAreaCode;
    /**
     * The framework's data object, cast to TeAreaInfo; stays null until setDataObject runs.
     */
    protected TeAreaInfo editData = null;

    public AbstractTeAreaEditUI() throws Exception
    {
        super();
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTeAreaEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.cbTeInterfaces = new KDComboBox();
        this.cbTeInterfaces.setName("cbTeInterfaces");
        this.prmtProvince = new KDBizPromptBox();
        this.prmtProvince.setName("prmtProvince");
        this.txtAreaCode = new KDTextField();
        this.txtAreaCode.setName("txtAreaCode");
        // Must come after the controls are created: the bindings take the control fields, which
        // are still null before the lines above.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        // Two 300-pixel columns at x 10 and 330, with rows 25 pixels apart (y 10 and 35).
        // cbTeInterfaces has no data binding, so dataBinder does not carry its value into
        // editData.
        cbTeInterfaces.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(cbTeInterfaces, null);
        prmtProvince.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(prmtProvince, null);
        txtAreaCode.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtAreaCode, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        dataBinder.registerBinding("province", com.dornemex.eas.basedata.assistant.ProvinceInfo.class, this.prmtProvince, "data");
        dataBinder.registerBinding("areaCode", String.class, this.txtAreaCode, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // Cast only after super has taken the object; an argument that is not a TeAreaInfo throws
        // ClassCastException here.
        this.editData = (TeAreaInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.td.directdeclare.app.TeAreaEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.directdeclare.client", "TeAreaEditUI");
    }
}

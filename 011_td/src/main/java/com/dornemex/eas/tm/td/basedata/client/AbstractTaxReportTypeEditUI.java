/*
 * Abstract edit form for one TaxReportTypeInfo record, built on EditUI. jbInit creates a status
 * combo, a control-unit prompt and a number text field, then registers each with dataBinder
 * against a record property. initUIContentLayout places the three controls at fixed pixel
 * positions. setDataObject also keeps the record in the typed editData field, which
 * defaultObjectName refers to by name.
 */
package com.dornemex.eas.tm.td.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.basedata.TaxReportTypeInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxReportTypeEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTaxReportTypeEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxReportTypeEditUI.class);
    protected KDComboBox comboStatus;
    protected KDBizPromptBox prmtCU;
    protected KDTextField txtNumber;
    /**
     * Typed reference to the record given to setDataObject; it is null until the first call.
     */
    protected TaxReportTypeInfo editData = null;

    public AbstractTaxReportTypeEditUI() throws Exception
    {
        super();
        // The string matches the editData field below, so the two must be renamed together.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // resHelper is set before the title is read from it.
        this.resHelper = new ResourceBundleHelper(AbstractTaxReportTypeEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.comboStatus = new KDComboBox();
        this.comboStatus.setName("comboStatus");
        this.prmtCU = new KDBizPromptBox();
        this.prmtCU.setName("prmtCU");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        // Bindings are registered only after all three controls exist, since each binding takes a
        // control reference.
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        // With a null layout, each control is sized only by the explicit setBounds calls below.
        this.setLayout(null);
        // Two 300-wide columns at x 10 and 330, with rows 25 pixels apart: status and prompt at y
        // 10, number at y 35.
        comboStatus.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(comboStatus, null);
        prmtCU.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(prmtCU, null);
        txtNumber.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtNumber, null);
        // Matches the 640 by 420 bounds set at the top.
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        // The status property is typed EnableStateEnum and travels through the combo's
        // selectedItem, so the combo's items must be values of that enum.
        dataBinder.registerBinding("status", com.dornemex.eas.tm.td.cloud.EnableStateEnum.class, this.comboStatus, "selectedItem");
        // cU is carried as a CtrlUnitInfo through the prompt's data property.
        dataBinder.registerBinding("cU", com.dornemex.eas.basedata.org.CtrlUnitInfo.class, this.prmtCU, "data");
        // number is a String, bound to the text field's text.
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        super.setDataObject(dataObject);
        // super runs before the field is set; the cast throws ClassCastException for any object
        // that is not a TaxReportTypeInfo, and a null argument leaves editData null.
        this.editData = (TaxReportTypeInfo) dataObject;
    }

    public String getUIHandlerClassName()
    {
        // Handler named by string; it must match the server-side class's full name.
        return "com.dornemex.eas.tm.td.basedata.app.TaxReportTypeEditUIHandler";
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.basedata.client", "TaxReportTypeEditUI");
    }
}

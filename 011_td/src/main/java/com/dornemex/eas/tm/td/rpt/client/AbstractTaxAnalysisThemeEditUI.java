/*
 * Edit form for a tax analysis theme, holding a scheme prompt, name and number fields, and a
 * dimension table. The constructor sets defaultObjectName to "editData", then runs jbInit and
 * initUIP. jbInit builds the controls and registers the data bindings. setDataObject keeps the
 * typed editData field in step with the object the base form holds. The controls are placed at
 * fixed coordinates, with no layout manager.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.EditUI;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisThemeInfo;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of TaxAnalysisThemeEditUI (edit form): the controls, actions and event hooks the screen uses,
 * on top of EditUI.
 */
public abstract class AbstractTaxAnalysisThemeEditUI extends EditUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTaxAnalysisThemeEditUI.class);
    protected KDTable kdtDimSettings;
    protected KDBizPromptBox prmtScheme;
    protected KDTextField txtName;
    protected KDTextField txtNumber;
    /**
     * Holds the same object as the last setDataObject call, cast to TaxAnalysisThemeInfo. It stays
     * null until that first call.
     */
    protected TaxAnalysisThemeInfo editData = null;

    public AbstractTaxAnalysisThemeEditUI() throws Exception
    {
        super();
        // Set before jbInit so the name "editData" is already in place when the bindings and
        // initUIP run.
        this.defaultObjectName = "editData";
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        this.resHelper = new ResourceBundleHelper(AbstractTaxAnalysisThemeEditUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.kdtDimSettings = new KDTable();
        this.kdtDimSettings.setName("kdtDimSettings");
        // the table's columns (keys the screen reads and writes)
        for (String key : "dimNumber|dimName|dimMembers".split("\\|")) this.kdtDimSettings.addColumn().setKey(key);
        this.prmtScheme = new KDBizPromptBox();
        this.prmtScheme.setName("prmtScheme");
        this.txtName = new KDTextField();
        this.txtName.setName("txtName");
        this.txtNumber = new KDTextField();
        this.txtNumber.setName("txtNumber");
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setBounds(new Rectangle(10, 10, 640, 420));
        // With a null layout, each control needs explicit bounds; the sizes below fit inside the
        // 640 by 420 area.
        this.setLayout(null);
        prmtScheme.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(prmtScheme, null);
        txtName.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(txtName, null);
        txtNumber.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtNumber, null);
        // The table starts at y=60, just under the number field at y=35 with its height of 19, and
        // spans 620 pixels, inside the form's 640-pixel width.
        kdtDimSettings.setBounds(new Rectangle(10, 60, 620, 180));
        this.add(kdtDimSettings, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    private void registerBindings()
    {
        // Links the model's "scheme" property, typed as DataFetchInfo, to the prompt's "data"
        // property. The name and number properties link to their text fields' text.
        dataBinder.registerBinding("scheme", com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo.class, this.prmtScheme, "data");
        dataBinder.registerBinding("name", String.class, this.txtName, "text");
        dataBinder.registerBinding("number", String.class, this.txtNumber, "text");
    }

    public void setDataObject(IObjectValue dataObject)
    {
        // The base form receives the object first, and only then is it cast. An object that is not
        // a TaxAnalysisThemeInfo throws ClassCastException after the base form has already taken
        // it, while null simply leaves editData null.
        super.setDataObject(dataObject);
        this.editData = (TaxAnalysisThemeInfo) dataObject;
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.rpt.client", "TaxAnalysisThemeEditUI");
    }
}

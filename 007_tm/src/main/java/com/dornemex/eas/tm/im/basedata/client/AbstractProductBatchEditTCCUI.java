/*
 * Lays out a small form of tax settings: a preferential flag, a preferential policy, a tax class,
 * a tax classification code prompt and a tax rate. jbInit loads the bundle, sets the title and
 * creates and names the five controls, then initUIP runs. initUIContentLayout later puts them in a
 * three-column grid at the top. No listener is attached here, so reacting to edits is left to the
 * subclass.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDComboBox;
import com.dornemex.bos.ctrl.swing.KDFormattedTextField;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import com.dornemex.eas.tm.im.PreferentialPoliciesEnum;
import com.dornemex.eas.tm.im.ProductCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.client.util.TCCClientUtil;
import com.dornemex.eas.util.SysUtil;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;
import java.awt.event.ActionEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import org.apache.log4j.Logger;

public abstract class AbstractProductBatchEditTCCUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractProductBatchEditTCCUI.class);
    protected KDCheckBox chkHasPreferential;
    protected KDComboBox comboPreferentialPolicies;
    protected KDBizPromptBox prmtTaxClass;
    protected KDBizPromptBox prmtTaxClassificationCode;
    protected KDFormattedTextField txtTaxRate;

    /**
     * jbInit runs before initUIP, so all five controls exist when initUIP is called.
     */
    public AbstractProductBatchEditTCCUI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is keyed by this abstract class's name, so the this.title key is shared by
        // every subclass.
        this.resHelper = new ResourceBundleHelper(AbstractProductBatchEditTCCUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.chkHasPreferential = new KDCheckBox();
        this.chkHasPreferential.setName("chkHasPreferential");
        this.comboPreferentialPolicies = new KDComboBox();
        this.comboPreferentialPolicies.setName("comboPreferentialPolicies");
        this.prmtTaxClass = new KDBizPromptBox();
        this.prmtTaxClass.setName("prmtTaxClass");
        this.prmtTaxClassificationCode = new KDBizPromptBox();
        this.prmtTaxClassificationCode.setName("prmtTaxClassificationCode");
        this.txtTaxRate = new KDFormattedTextField();
        this.txtTaxRate.setName("txtTaxRate");
        registerBindings();
    }

    public void initUIContentLayout()
    {
        this.setLayout(new java.awt.BorderLayout());
        // The grid has rows that grow as needed, three columns, an 8-pixel horizontal gap and a
        // 4-pixel vertical gap. The five controls fill two rows, three and then two, in the order
        // they are added.
        javax.swing.JPanel head = new javax.swing.JPanel(new java.awt.GridLayout(0, 3, 8, 4));
        head.add(chkHasPreferential);
        head.add(comboPreferentialPolicies);
        head.add(prmtTaxClass);
        head.add(prmtTaxClassificationCode);
        head.add(txtTaxRate);
        this.add(head, java.awt.BorderLayout.NORTH);
    }

    private void registerBindings()
    {
    }

    /**
     * The handler class is named only as a string, so renaming that class needs this literal
     * changed.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.basedata.app.ProductBatchEditTCCUIHandler";
    }

    /**
     * Builds a new key from the package and the UI name on every call.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "ProductBatchEditTCCUI");
    }
}

/*
 * Abstract screen base that builds a show-mark check box, a labelled selector container and two
 * text fields for column and row items. The constructor runs jbInit, which creates the controls
 * and sets their captions, and then calls initUIP. initUIContentLayout places the controls at
 * fixed pixel bounds. Captions come from a resource bundle keyed by this class's name. No data
 * bindings or actions are set up at this level.
 */
package com.dornemex.eas.tm.td.structure.client;

import com.dornemex.bos.ctrl.swing.KDCheckBox;
import com.dornemex.bos.ctrl.swing.KDLabelContainer;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.client.CoreUI;
import java.awt.Dimension;
import java.awt.Rectangle;
import org.apache.log4j.Logger;

/**
 * Generated base of ItemFormulaAnalysisUI (screen): the controls, actions and event hooks the screen uses,
 * on top of CoreUI.
 */
public abstract class AbstractItemFormulaAnalysisUI extends CoreUI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractItemFormulaAnalysisUI.class);
    protected KDCheckBox cbIsShowMark;
    protected KDLabelContainer selectorContainer;
    protected KDTextField txtColumnItems;
    protected KDTextField txtRowItems;

    public AbstractItemFormulaAnalysisUI() throws Exception
    {
        super();
        // jbInit must come first because it creates resHelper and every control;
        // initUIContentLayout dereferences those fields and would hit null without it.
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is named after this abstract class, not the subclass, so every subclass reads
        // the same keys, such as this.title.
        this.resHelper = new ResourceBundleHelper(AbstractItemFormulaAnalysisUI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        this.cbIsShowMark = new KDCheckBox();
        this.cbIsShowMark.setName("cbIsShowMark");
        this.selectorContainer = new KDLabelContainer();
        this.selectorContainer.setName("selectorContainer");
        this.txtColumnItems = new KDTextField();
        this.txtColumnItems.setName("txtColumnItems");
        this.txtRowItems = new KDTextField();
        this.txtRowItems.setName("txtRowItems");
        this.selectorContainer.setBoundLabelText(resHelper.getString("selectorContainer.boundLabelText"));
        // The label takes 100 px of the 300 px width that initUIContentLayout gives the container.
        this.selectorContainer.setBoundLabelLength(100);
        this.selectorContainer.setBoundLabelUnderline(true);
        this.cbIsShowMark.setText(resHelper.getString("cbIsShowMark.text"));
        this.registerBindings();
    }

    public void initUIContentLayout()
    {
        // Absolute layout with two columns at x=10 and x=330, each 300 px wide, and rows 25 px
        // apart (y=10, then 35) inside a 640x420 area.
        this.setBounds(new Rectangle(10, 10, 640, 420));
        this.setLayout(null);
        cbIsShowMark.setBounds(new Rectangle(10, 10, 300, 19));
        this.add(cbIsShowMark, null);
        selectorContainer.setBounds(new Rectangle(330, 10, 300, 19));
        this.add(selectorContainer, null);
        txtColumnItems.setBounds(new Rectangle(10, 35, 300, 19));
        this.add(txtColumnItems, null);
        txtRowItems.setBounds(new Rectangle(330, 35, 300, 19));
        this.add(txtRowItems, null);
        this.setPreferredSize(new Dimension(640, 420));
    }

    /**
     * No bindings are registered, so nothing here ties these controls to a data object.
     */
    private void registerBindings()
    {
    }

    /**
     * Points the metadata at ItemFormulaAnalysisUI in the client package, not at this abstract
     * class.
     */
    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.td.structure.client", "ItemFormulaAnalysisUI");
    }
}

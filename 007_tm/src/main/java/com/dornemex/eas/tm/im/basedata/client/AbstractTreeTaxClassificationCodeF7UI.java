/*
 * Builds a tax classification code picker on top of NewCustomF7UI: the constructor runs the
 * superclass setup, then jbInit, then initUIP. jbInit loads this class's resource bundle for the
 * title and points the inherited mainQueryPK at the codes' query. It gives both inherited tables,
 * tblMain and tblMainSelected, the six keys of TBLMAIN_COLUMNS in array order, and hides "id" in
 * each. A selection change in tblMain is forwarded to tblMain_tableSelectChanged, and any
 * exception from that hook goes to handUIException rather than escaping from the table's listener.
 */
package com.dornemex.eas.tm.im.basedata.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditAdapter;
import com.dornemex.bos.ctrl.kdf.table.event.KDTEditEvent;
import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.dao.IObjectValue;
import com.dornemex.bos.metadata.IMetaDataPK;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.ItemAction;
import com.dornemex.bos.ui.util.ResourceBundleHelper;
import com.dornemex.eas.framework.CoreBaseCollection;
import com.dornemex.eas.framework.CoreBaseInfo;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.framework.client.ListUiHelper;
import com.dornemex.eas.tm.im.TaxClassificationCodeFactory;
import com.dornemex.eas.tm.im.TaxClassificationCodeInfo;
import com.dornemex.eas.tm.im.basedata.NewCustomF7FieldsEnum;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.ExceptionHandler;
import com.dornemex.eas.util.client.MsgBox;
import com.dornemex.util.StringUtils;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.tree.TreePath;
import org.apache.log4j.Logger;

public abstract class AbstractTreeTaxClassificationCodeF7UI extends com.dornemex.eas.tm.im.basedata.client.NewCustomF7UI
{
    private static final Logger logger = CoreUIObject.getLogger(AbstractTreeTaxClassificationCodeF7UI.class);

    public AbstractTreeTaxClassificationCodeF7UI() throws Exception
    {
        super();
        jbInit();
        initUIP();
    }

    private void jbInit() throws Exception
    {
        // The bundle is keyed by this class's name, so "this.title" must exist in the bundle for
        // AbstractTreeTaxClassificationCodeF7UI, not in a subclass's bundle.
        this.resHelper = new ResourceBundleHelper(AbstractTreeTaxClassificationCodeF7UI.class.getName());
        this.setUITitle(resHelper.getString("this.title"));
        // the picker lists the codes' query; its tables' columns: the query's fields (the key "id" hidden)
        this.mainQueryPK = new MetaDataPK("com.dornemex.eas.tm.im.app", "TaxClassificationCodeQuery");
        // Both tables get the same keys in the same order, so a key names the matching column in
        // the list and in the selected list. TBLMAIN_COLUMNS is static, so it is already set when
        // the constructor runs this loop, even though it is declared further down.
        for (String key : TBLMAIN_COLUMNS) {
            this.tblMain.addColumn().setKey(key);
            this.tblMainSelected.addColumn().setKey(key);
        }
        // These two lookups succeed only because "id" is one of the keys added by the loop above;
        // they depend on "id" staying in TBLMAIN_COLUMNS.
        this.tblMain.getColumn("id").getStyleAttributes().setHided(true);
        this.tblMainSelected.getColumn("id").getStyleAttributes().setHided(true);
        // The anonymous listener catches every Exception, so a throwing override of
        // tblMain_tableSelectChanged is reported through handUIException and does not propagate
        // out of tableSelectChanged.
        this.tblMain.addKDTSelectListener(new com.dornemex.bos.ctrl.kdf.table.event.KDTSelectListener() {
            public void tableSelectChanged(com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent e) {
                try {
                    tblMain_tableSelectChanged(e);
                } catch (Exception exc) {
                    handUIException(exc);
                }
            }
        });
        registerBindings();
    }

    /** tblMain's and tblMainSelected's columns: the fields of the tax classification code query. */
    private static final String[] TBLMAIN_COLUMNS = { "id", "mergeCode", "name", "simpleName", "number", "taxRate" };

    private void registerBindings()
    {
    }

    /**
     * The handler is named by a fully qualified string, so moving or renaming that class has to be
     * matched here by hand; the compiler cannot check it.
     */
    public String getUIHandlerClassName()
    {
        return "com.dornemex.eas.tm.im.basedata.app.TreeTaxClassificationCodeF7UIHandler";
    }

    /**
     * Runs on every tblMain selection change through the listener added in jbInit. The body is
     * empty at this level, so selecting rows has no effect here until a subclass overrides it, and
     * an override may throw because the listener catches.
     */
    protected void tblMain_tableSelectChanged(KDTSelectEvent e) throws Exception
    {
        
    }

    public IMetaDataPK getMetaDataPK()
    {
        return new MetaDataPK("com.dornemex.eas.tm.im.basedata.client", "TreeTaxClassificationCodeF7UI");
    }
}

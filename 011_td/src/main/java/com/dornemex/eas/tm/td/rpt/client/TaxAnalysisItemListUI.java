/*
 * Lists tax analysis items under a tree rooted at "分析项目" (analysis items). The remote item service
 * backs the tree, and TaxAnalysisItemEditUI edits the rows. Two actions open modal dialogs for the
 * selected row: one edits data-source settings and receives the item ID. The other edits fetch
 * conditions and first asks the facade for the item's data-source IDs. Both stop with a warning
 * when no row is selected, and most other overrides only call super or do nothing.
 */
package com.dornemex.eas.tm.td.rpt.client;

import com.dornemex.bos.ctrl.kdf.table.event.KDTSelectEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.tm.td.basedata.DSTypeEnum;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisFacadeFactory;
import com.dornemex.eas.tm.td.rpt.TaxAnalysisItemFactory;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.Map;
import java.util.Set;

import org.apache.log4j.Logger;

public class TaxAnalysisItemListUI extends AbstractTaxAnalysisItemListUI implements DataChangeListener
{
    private static final Logger logger = CoreUIObject.getLogger(TaxAnalysisItemListUI.class);

    public TaxAnalysisItemListUI() throws Exception
    {
        super();
    }

    public void onLoad() throws Exception {
        super.onLoad();
    }

    public void loadFields() {
        super.loadFields();
    }

    protected void initTree() throws Exception {
        super.initTree();
    }

    public void actionDSContditionSetting_actionPerformed(ActionEvent e) throws Exception {
        // A null key means no row is selected, so the action warns and opens nothing.
        String taxAnlsItemID = getSelectedKeyValue();
        if (taxAnlsItemID == null) {
            MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "select_oneRow"));
            return;
        }

        // One remote call turns the item ID into its set of data-source IDs; the dialog receives
        // that set, not the item ID.
        Set dataSourceIds = TaxAnalysisFacadeFactory.getRemoteInstance().getDataSourceByID(taxAnlsItemID);

        Map uiContext = new UIContext();
        uiContext.put("dsType", DSTypeEnum.DataAnalysis);
        // Scopes the condition dialog to the current financial unit, passed as its ID string.
        uiContext.put("orgUnitId", SysContext.getSysContext().getCurrentFIUnit().getId().toString());
        uiContext.put("dataSourceSet", dataSourceIds);

        IUIWindow uiWindow = null;
        uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create("com.dornemex.eas.tm.td.basedata.client.TakeDataContditionListUI", uiContext);
        uiWindow.show();
    }

    public void actionDSSetting_actionPerformed(ActionEvent e) throws Exception {
        Map uiContext = new UIContext();
        // Unlike the condition action, this one builds the context before the selection check, and
        // the dialog receives the item ID itself.
        String itemID = getSelectedKeyValue();
        if (itemID == null) {
            MsgBox.showWarning(EASResource.getString("com.dornemex.eas.tm.td.basedata.DraftItemResource", "select_oneRow"));
            return;
        }
        // Both dialogs are given the same DataAnalysis source type.
        uiContext.put("dsType", DSTypeEnum.DataAnalysis);
        uiContext.put("taxAnlsItemID", itemID);
        IUIWindow uiWindow = null;
        uiWindow = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UIModelDialogFactory").create("com.dornemex.eas.tm.td.basedata.client.DataSourceListUI", uiContext);
        uiWindow.show();
    }

    protected ITreeBase getTreeInterface() throws Exception {
        return TaxAnalysisItemFactory.getRemoteInstance();
    }

    protected String getEditUIName() {
        return "com.dornemex.eas.tm.td.rpt.client.TaxAnalysisItemEditUI";
    }

    /**
     * Data change events are received but ignored.
     */
    public void dataChanged(DataChangeEvent eventObj) {
    }

    protected FilterInfo getDefaultFilterForQuery() {
        return super.getDefaultFilterForQuery();
    }

    protected FilterInfo getDefaultFilterForTree() {
        return super.getDefaultFilterForTree();
    }

    /**
     * Row selection changes trigger nothing on this list.
     */
    protected void tblMain_tableSelectChanged(KDTSelectEvent e) throws Exception {

    }

	protected String getRootName() {
		// Label of the tree root node, meaning "analysis items".
		return "分析项目";
	}

}

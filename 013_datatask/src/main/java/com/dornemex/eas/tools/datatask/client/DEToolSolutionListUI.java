/*
 * Tree-and-table list of solution records that opens the edit form for a record and launches the
 * export dialog for the selected row. The tree root takes the entity alias from remote metadata,
 * and both the tree and the record lookup use the remote solution service with the main
 * organisation context. The export action loads the full record by id and hands it to
 * showExportUI, which passes it to DEExportUI through the UI context under the key that dialog
 * reads.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.util.KDTableUtil;
import com.dornemex.bos.ctrl.swing.tree.DefaultKingdeeTreeNode;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.MetaDataLoaderFactory;
import com.dornemex.bos.metadata.MetaDataPK;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.bos.ui.face.IUIFactory;
import com.dornemex.bos.ui.face.IUIObject;
import com.dornemex.bos.ui.face.IUIWindow;
import com.dornemex.bos.ui.face.UIException;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.framework.ITreeBase;
import com.dornemex.eas.tools.datatask.DEtoolSolutionFactory;
import com.dornemex.eas.tools.datatask.DEtoolSolutionInfo;

import java.awt.event.ActionEvent;

import org.apache.log4j.Logger;

public class DEToolSolutionListUI extends AbstractDEToolSolutionListUI
{
	private static final Logger logger = CoreUIObject.getLogger(DEToolSolutionListUI.class);

	private DefaultKingdeeTreeNode lastSelectNode = null;

	public DEToolSolutionListUI() throws Exception
	{
		super();
	}

	@Override
	public void onLoad() throws Exception
	{
		super.onLoad();
		treeView.setShowControlPanel(true);
	}

	protected String getRootName()
    {
		// The root label is the alias of the solution entity, read from the remote metadata loader
		// on each call.
		return MetaDataLoaderFactory.getRemoteMetaDataLoader().getEntity(new MetaDataPK("com.dornemex.eas.tools.datatask.app.DEtoolSolution")).getAlias();
    }

	protected ITreeBase getTreeInterface() throws Exception {
		return DEtoolSolutionFactory.getRemoteInstanceWithObjectContext(getMainOrgContext());
	}

	protected String getEditUIName() {
		return com.dornemex.eas.tools.datatask.client.DEToolSolutionEditUI.class.getName();
	}

	public void actionExportData_actionPerformed(ActionEvent e) throws Exception {

		int[] selectRows = KDTableUtil.getSelectedRows(this.tblMain);

		// With no row selected nothing happens; with several rows selected, only the first
		// selected row is exported.
		if(selectRows.length == 0){
			return;
		}
		int i = 0;
		IRow row = this.tblMain.getRow(selectRows[i]);
		String id = (String)row.getCell("id").getValue();
		// The full record is fetched again by the id in the row's "id" cell, rather than built
		// from the table values.
		DEtoolSolutionInfo dEtoolSolutionInfo =  (DEtoolSolutionInfo)getBizInterface().getValue(new ObjectUuidPK(id));
		showExportUI(this, dEtoolSolutionInfo);
	}

	public static void showExportUI(IUIObject pui, DEtoolSolutionInfo dEtoolSolutionInfo) throws UIException {
		UIContext uictx = new UIContext(pui);
		// The key must match the one DEExportUI.onLoad reads.
		uictx.put("dEtoolSolutionInfo", dEtoolSolutionInfo);
    	String uiname = com.dornemex.eas.tools.datatask.client.DEExportUI.class.getName();
    	String uimode = "com.dornemex.eas.base.uiframe.client.UIModelDialogFactory";
    	IUIFactory uif = UIFactory.createUIFactory(uimode);
    	IUIWindow ui = uif.create(uiname, uictx);
    	ui.show();
	}
}

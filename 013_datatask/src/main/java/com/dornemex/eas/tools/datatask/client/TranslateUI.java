/*
 * Lists entities that can be translated, lets the user check some of them, and asks the server to
 * translate the chosen tables. onLoad builds the table and starts LoadDataThread, which fetches
 * the entity map, sorts it by table name and fills one row per entity. actionConvert gathers the
 * table names of checked rows and hands them to TranslateThread, which calls translateBasedata on
 * the server. Both threads share bdEntityInfoMap and the progress bar text, and they bracket their
 * work with beginProgress and endProgress so the controls stay disabled while the work runs.
 */
package com.dornemex.eas.tools.datatask.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.kdf.table.IRow;
import com.dornemex.bos.ctrl.kdf.table.event.KDTMouseEvent;
import com.dornemex.eas.common.client.SysContext;
import com.dornemex.eas.tools.datatask.BDEntityInfo;
import com.dornemex.eas.tools.datatask.DatataskRunServerFactory;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class TranslateUI extends AbstractTranslateUI
{
    private static final String RESOURCE_FILE_NAME = "com.dornemex.eas.tools.datatask.DatataskResource";

    public TranslateUI() throws Exception
    {
        super();    
    }

    public void onLoad() throws Exception {
        // The superclass must finish loading first so that tblMain and the buttons exist before
        // initUI configures them.
        super.onLoad();
        init();
    }
    
    /** 存放所有可被翻译的实体信息 */
    private Map bdEntityInfoMap = null;
    /** 当前对应的数据中心名称 */
    private static String previousDataCenter = null;
    
    /**
     * 描述：初始化
     */
    private void init() {
        initUI();
        // Loading runs on its own thread so the remote call does not block the screen while it
        // opens.
        LoadDataThread loadDataThread = new LoadDataThread();
        loadDataThread.start();
    }
    
    /**
     * 描述：加载数据
     *
     */
    private class LoadDataThread extends Thread{
        /**
         * On a newly created screen the map is null, so the first branch always fetches. A fetch
         * is also made when the stored data-center name differs from the current one, and
         * previousDataCenter is static, so it is shared by every TranslateUI instance.
         */
        public void run(){
        	try {
        		beginProgress();
				progressBar.setString(EASResource.getString(RESOURCE_FILE_NAME, "gettingInfo"));
				
				/* 首次打开、切换到不同的数据中心，则获取最新的数据 */
				if (bdEntityInfoMap == null) {
					bdEntityInfoMap = DatataskRunServerFactory.getRemoteInstance().getBDEntityInfoMap();
					previousDataCenter = SysContext.getSysContext().getDcName();
				} else if (!previousDataCenter.equals(SysContext.getSysContext().getDcName())) {
					bdEntityInfoMap = DatataskRunServerFactory.getRemoteInstance().getBDEntityInfoMap();
					previousDataCenter = SysContext.getSysContext().getDcName();
				}

				/* 以基础资料对应的表名升序排列 */
				Object[] bdInfos = bdEntityInfoMap.values().toArray();
				int len = bdInfos.length;
				BDEntityInfo temp = null;
				// Selection sort in ascending order of table name. With names [T_B, T_A, T_C],
				// pass i=0 finds min=1 and swaps to give [T_A, T_B, T_C], and pass i=1 finds
				// nothing smaller, so no swap happens.
				for (int i = 0; i < len - 1; i++) {
					int min = i;
					for (int j = i + 1; j < len; j++) {
						if ((((BDEntityInfo) bdInfos[j]).getTableName()).compareTo(((BDEntityInfo) bdInfos[min]).getTableName()) < 0)
							min = j;
					}
					if (min != i) {
						temp = (BDEntityInfo) bdInfos[i];
						bdInfos[i] = bdInfos[min];
						bdInfos[min] = temp;
					}
				}
				
				/* 初始化表格 */
				BDEntityInfo obj = null;
				IRow row = null;
				String bdAlias = null;
				// Each row starts unchecked. The alias column falls back to the entity name when
				// no alias exists for the current locale.
				for (int i = 0; i < len; i++) {
					obj = (BDEntityInfo) bdInfos[i];
					row = tblMain.addRow();
					row.getCell("select").setValue(Boolean.FALSE);
					row.getCell("bdName").setValue(obj.getEntityName());
					bdAlias = obj.getEntityAlias(SysContext.getSysContext().getLocale());
					if (bdAlias == null) {
						row.getCell("bdAlias").setValue(obj.getEntityName());
					} else {
						row.getCell("bdAlias").setValue(bdAlias);
					}
					row.getCell("tableName").setValue(obj.getTableName());
				}
				tblMain.revalidate();
				progressBar.setString(EASResource.getString(RESOURCE_FILE_NAME, "gettingInfoSuccess"));
			} catch (BOSException e) {
				progressBar.setString(EASResource.getString(RESOURCE_FILE_NAME, "gettingInfoFail"));
				// On failure the status shows the fail message, and the finally block still
				// re-enables the controls.
				handUIException(e);
			} finally {
				endProgress();
			}
        }
    }
    
    /**
     * 描述：初始化界面
     */
    private void initUI() {
        // The table layout must be parsed before columns are looked up by name. The alias column
        // is locked so users cannot edit it.
        tblMain.checkParsed();
        tblMain.getDataRequestManager().setDataRequestMode(0);
        tblMain.getSelectManager().setSelectMode(2);
        tblMain.getColumn("bdAlias").getStyleAttributes().setLocked(true);
        btnSelectAll.setIcon(EASResource.getIcon("imgTbtn_affirm"));
        btnClearAll.setIcon(EASResource.getIcon("imgTbtn_faffirm"));
        btnConvert.setIcon(EASResource.getIcon("imgTbtn_execute"));
        progressBar.setStringPainted(true);
    }
    
    /**
     * Paired with endProgress. Disabling the table and buttons prevents a second load or convert
     * from starting while one is running.
     */
    private void beginProgress() {
        disableComponents();
        progressBar.setIndeterminate(true);
    }

    private void endProgress() {
        enableComponents();
        progressBar.setIndeterminate(false);
    }
    
    private void disableComponents(){
        tblMain.setEnabled(false);
        btnSelectAll.setEnabled(false);
        btnClearAll.setEnabled(false);
        btnConvert.setEnabled(false);
    }
    
    private void enableComponents(){
        tblMain.setEnabled(true);
        btnSelectAll.setEnabled(true);
        btnClearAll.setEnabled(true);
        btnConvert.setEnabled(true);
    }

    public String getUITitle() {
        return EASResource.getString(RESOURCE_FILE_NAME, "translateTitile");
    }
    
    /**
     * 描述：全选
     * @param e
     * @throws Exception
     */
    public void actionSelectAll_actionPerformed(ActionEvent e) throws Exception {
    	super.actionSelectAll_actionPerformed(e);
        // The status text is cleared so a message from an earlier load or translation does not
        // remain after the user changes the selection.
        progressBar.setString("");
		int rowCount = tblMain.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			tblMain.getRow(i).getCell("select").setValue(Boolean.TRUE);
		}
	}

	/**
	 * 描述：清空
	 * @param e
	 * @throws Exception
	 */
	public void actionClearAll_actionPerformed(ActionEvent e) throws Exception {
    	super.actionClearAll_actionPerformed(e);
        progressBar.setString("");
		int rowCount = tblMain.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			tblMain.getRow(i).getCell("select").setValue(Boolean.FALSE);
		}
	}

	/**
	 * 描述：转换
	 * @param e
	 * @throws Exception
	 */
	public void actionConvert_actionPerformed(ActionEvent e) throws Exception {
		super.actionConvert_actionPerformed(e);
        progressBar.setString("");
		// Collects the tableName value of every row whose select cell holds Boolean.TRUE. These
		// names are the only input sent to the server.
		List tableList = new ArrayList();
		int rowCount = tblMain.getRowCount();
		for (int i = 0; i < rowCount; i++) {
			IRow row = tblMain.getRow(i);
			Boolean isSelect = (Boolean) row.getCell("select").getValue();
			if (isSelect == Boolean.TRUE) {
				String name = (String) row.getCell("tableName").getValue();
				tableList.add(name);
			}
		}
		// With nothing checked, the user is prompted to select base data and no thread is started.
		if (tableList.isEmpty()) {
			MsgBox.showInfo(this, EASResource.getString(RESOURCE_FILE_NAME, "selectBasedata"));
		} else {
			TranslateThread translateThread = new TranslateThread(tableList);
			translateThread.start();
		}
	}
	
	/**
	 * 描述：转换业务线程
	 */
	private class TranslateThread extends Thread{
	    /** 存放所有要转换的表 */
		private List tableList = null;
		
		public TranslateThread(List tableList) {
			this.tableList = tableList;
		}
		
		public void run(){
		    try {
				beginProgress();
				progressBar.setString(EASResource.getString(RESOURCE_FILE_NAME, "onTranslating"));
				DatataskRunServerFactory.getRemoteInstance().translateBasedata(tableList);
				progressBar.setString(EASResource.getString(RESOURCE_FILE_NAME, "translateSuccess"));
			} catch (BOSException e) {
			    // The first line of the exception message is used as the failing table name. For
			    // example, "T_X\ndetails" becomes "T_X", and a message with no newline is used
			    // whole.
			    String errorTable = e.getMessage().trim();
			    int index = errorTable.indexOf('\n');
                if (index > 0) {
                    errorTable = errorTable.substring(0, index);
                }
			    // The table name is looked up in bdEntityInfoMap to show a readable name: the
			    // locale alias, else the entity name, else an empty string when the key is absent.
			    BDEntityInfo bdInfo = (BDEntityInfo) bdEntityInfoMap.get(errorTable);
			    String alias = bdInfo != null ? (bdInfo.getEntityAlias(SysContext.getSysContext()
                        .getLocale()) == null ? bdInfo.getEntityName() : bdInfo
                        .getEntityAlias(SysContext.getSysContext().getLocale()))
                        : "";
				progressBar.setString(alias
                        + EASResource.getString(RESOURCE_FILE_NAME, "translateFail"));
				handUIException(e);
			} finally {
				endProgress();
			}
		}
	}

    /**
     * Clicking the table clears any status message left from a previous operation.
     */
    protected void tblMain_tableClicked(KDTMouseEvent e) throws Exception {
        super.tblMain_tableClicked(e);
        progressBar.setString("");
    }
}

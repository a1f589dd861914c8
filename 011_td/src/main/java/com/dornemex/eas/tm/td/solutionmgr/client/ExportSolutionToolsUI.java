/*
 * Shows one or more export solutions, each on its own filter tab, and exports their data to a
 * chosen directory. onLoad picks the solutions either by a single number from the context, which
 * locks the picker and applies an extra condition, or by the selected ids. Both lookups share the
 * same selectors and sub-table sort through getExpSolutionConnByEntityView. initUI rebuilds the
 * tabs, the summary text and the picker value, and a change in the picker runs it again. expConn
 * and filterPanelMap are shared state. Export walks expConn, finds each solution's panel in the
 * map by its number, builds a where clause, and calls ImpExpService once checkExportCondition
 * passes.
 */
package com.dornemex.eas.tm.td.solutionmgr.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.KDFileChooser;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.metadata.entity.EntityViewInfo;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.metadata.entity.SelectorItemInfo;
import com.dornemex.bos.metadata.entity.SorterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.scm.util.filehandle.ResourceUtil;
import com.dornemex.eas.scm.util.string.StringUtil;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrCollection;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrFactory;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionMgrInfo;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabCollection;
import com.dornemex.eas.tm.td.solutionmgr.ExportSolutionSubTabInfo;
import com.dornemex.eas.tm.td.solutionmgr.IExportSolutionMgr;
import com.dornemex.eas.tm.td.solutionmgr.impexp.ImpExpService;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.eas.util.client.MsgBox;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JFileChooser;

public class ExportSolutionToolsUI extends AbstractExportSolutionToolsUI {

    private static final long serialVersionUID = 1L;

    // 过滤面板
    SolutionMgrFilterPanel filterPanel = null;

    // 导出方案连接
    ExportSolutionMgrCollection expConn = null;

    // 过滤面板Map，<方案编码，面板>
    Map<String, SolutionMgrFilterPanel> filterPanelMap = new HashMap<String, SolutionMgrFilterPanel>();

    /**
     * Sends picker changes to bizPrmtBoxNumber_dataChanged. Exceptions are reported through
     * handUIException rather than thrown out of the listener.
     */
    private DataChangeListener bizPrmtBoxNumberDataChanged = new DataChangeListener() {
        public void dataChanged(DataChangeEvent e) {
            try {
                bizPrmtBoxNumber_dataChanged(e);
            } catch (Exception exc) {
                handUIException(exc);
            }
        }
    };

    @Override
    public void onLoad() throws Exception {
        super.onLoad();

        // "solutionNumber" and "solutionStrWhere" come from the caller. The list screen sets only
        // "solutionIds", so opening from there takes the else branch.
        Object obj = this.getUIContext().get("solutionNumber");
        String expSolutionNumber = (String) obj;

        String strWhere = (String) this.getUIContext().get("solutionStrWhere");
        if (!StringUtil.isEmpty(expSolutionNumber)) {

            // 根据方案编码获取连接
            expConn = getExpSolutionConnByNumber(expSolutionNumber);

            initUI(expConn, strWhere);
            // The picker is locked so the solution and its caller condition cannot be swapped.
            this.bizPrmtBoxNumber.setEnabled(false);
        } else {
            List<String> selectedIdList = (List<String>) this.getUIContext().get("solutionIds");
            // With an empty id list nothing is loaded, expConn stays null and no tabs are built.
            if (selectedIdList.size() > 0) {
                expConn = getExpSolutionConnByIds(selectedIdList);

                initUI(expConn, null);
            }
        }
    }

    private void initUI(ExportSolutionMgrCollection expConn, String strWhere) throws Exception {

        this.bizPrmtBoxNumber.setDisplayFormat("$number$");
        this.bizPrmtBoxNumber.setEditFormat("$number$");
        // The listener is removed during the rebuild so that setValue below does not fire
        // dataChanged and re-enter initUI. It is added back at the end.
        if (bizPrmtBoxNumberDataChanged != null) {
            this.bizPrmtBoxNumber.removeDataChangeListener(bizPrmtBoxNumberDataChanged);
        }

        // For example, with two solutions the array ends with both infos, the text holds two
        // "NUM(Name):" blocks with their tables, and two tabs are added.
        Object[] expSolutionData = new Object[expConn.size()];
        ExportSolutionMgrInfo expSolutionInfo = null;
        StringBuffer solutionInfos = new StringBuffer();
        String expTableStr = null;

        // All tabs are cleared before one is added back for each solution in order.
        this.kDTabbedPane1.removeAll();

        for (int i = 0; i < expConn.size(); i++) {
            expSolutionInfo = expConn.get(i);

            // 获取方案名称、所有表（含分录）
            solutionInfos.append(expSolutionInfo.getNumber()).append("(");
            solutionInfos.append(expSolutionInfo.getName()).append("):").append(" \r\n");
            expTableStr = getExpTableStr(expSolutionInfo);
            solutionInfos.append(expTableStr);
            solutionInfos.append(" \r\n ");

            // 加入分页面板
            addFilterPanel(expSolutionInfo, strWhere);

            // 用于给F7控件赋值
            expSolutionData[i] = expSolutionInfo;

        }

        this.bizPrmtBoxNumber.setValue(expSolutionData);
        this.txtTableStr.setText(solutionInfos.toString());
        this.bizPrmtBoxNumber.addDataChangeListener(bizPrmtBoxNumberDataChanged);
    }

    /**
     * 功能描述：创建过滤面板，加入到分页中
     * 
     * @param expSolutionInfo
     * @param strWhere
     */
    private void addFilterPanel(ExportSolutionMgrInfo expSolutionInfo, String strWhere) {

        SolutionMgrFilterPanel tempFilterPanel = null;
        FilterInfo filterInfo = null;

        try {

            String mainTable = expSolutionInfo.getMainTable();
            String defualtCont = expSolutionInfo.getDefaultCondition();

            // 过滤条件去除最外层的表名
            if (!StringUtil.isEmpty(mainTable) && !StringUtil.isEmpty(defualtCont)) {
                // Removes each occurrence of the main table name followed by a character. For
                // example, mainTable "T_A" with "T_A.FID = 1" gives "FID = 1".
                defualtCont = defualtCont.replaceAll(mainTable + ".", "");
            }

            if (!StringUtil.isEmpty(strWhere)) {
                if (!StringUtil.isEmpty(defualtCont)) {
                    // The caller's condition is ANDed onto the default: "A=1" and "B=2" give "(A=1)
                    // and (B=2)".
                    defualtCont = "(" + defualtCont + ") and (" + strWhere + ")";
                } else {
                    defualtCont = strWhere;
                }
            }

            // If there is neither a default nor a caller condition, filterInfo stays null and the
            // panel starts with no filter.
            if (!StringUtil.isEmpty(defualtCont)) {
                filterInfo = new FilterInfo(defualtCont);
            }

            // 创建过滤面板
            tempFilterPanel = new SolutionMgrFilterPanel(filterInfo, mainTable, 555, 230, 10);
            String panelName = ResourceUtil
                    .getMessage("com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource", "4_ExportSolutionToolsUI",
                            new String[] { expSolutionInfo.getNumber() });
            tempFilterPanel.setPanelName(panelName);

            // 加入到分页面板Map中
            filterPanelMap.put(expSolutionInfo.getNumber(), tempFilterPanel);

            // 加入到分页面板
            this.kDTabbedPane1.add(tempFilterPanel, panelName);

        } catch (Exception e) {
            // Any failure goes to handleException and does not stop the loop in initUI.
            handleException(e);
        }
    }

    /**
     * 功能描述：获取所有的表名
     */
    private String getExpTableStr(ExportSolutionMgrInfo expSolutionInfo) {
        StringBuffer tableBuf = new StringBuffer();
        // The text is a resource label, then the main table and a line break. If there are
        // sub-tables, a second label follows with their names joined by commas, for example
        // "T_B,T_C".
        tableBuf.append(EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource",
                "5_ExportSolutionToolsUI"));
        // 加上主表
        tableBuf.append(expSolutionInfo.getMainTable()).append(" \r\n");

        // 加上存在分录的话，拼接所有分录表
        ExportSolutionSubTabCollection subTableConn = expSolutionInfo.getSolutionSubTab();
        ExportSolutionSubTabInfo subTableInfo = null;

        if (subTableConn.size() > 0) {
            tableBuf.append(EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.SOLUTIONMGRAutoGenerateResource",
                    "6_ExportSolutionToolsUI"));
        }

        for (int i = 0; i < subTableConn.size(); i++) {
            subTableInfo = subTableConn.get(i);
            if (i > 0)
                tableBuf.append(",");
            tableBuf.append(subTableInfo.getSubTable());
        }

        return tableBuf.toString();

    }

    /**
     * 功能描述：根据Entity View 获取方案导出连接信息
     * 
     * @param entityView
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    private ExportSolutionMgrCollection getExpSolutionConnByEntityView(EntityViewInfo entityView) throws BOSException,
            EASBizException {
        // 调用服务
        IExportSolutionMgr iExpSolutionMgr = ExportSolutionMgrFactory.getRemoteInstance();

        SelectorItemCollection sic = getExpSolutionSelectors();
        entityView.setSelector(sic);
        // Sorting on solutionSubTab.seq orders the sub-tables, which sets the order getExpTableStr
        // lists them in.
        entityView.getSorter().add(new SorterItemInfo("solutionSubTab.seq"));

        return iExpSolutionMgr.getExportSolutionMgrCollection(entityView);
    }

    /**
     * 功能描述：根据Ids 获取方案导出连接信息
     * 
     * @param ids
     * @return
     * @throws EASBizException
     * @throws BOSException
     */
    private ExportSolutionMgrCollection getExpSolutionConnByIds(List ids) throws BOSException, EASBizException {

        // The ids are copied into a set so that duplicates collapse before the INCLUDE filter is
        // built.
        Set idSet = new HashSet();
        for (int i = 0; i < ids.size(); i++) {
            idSet.add(ids.get(i));
        }

        EntityViewInfo entityView = new EntityViewInfo();
        FilterInfo fi = new FilterInfo();

        // 设置ID过滤条件
        fi.getFilterItems().add(new FilterItemInfo("id", idSet, CompareType.INCLUDE));

        entityView.setFilter(fi);

        return getExpSolutionConnByEntityView(entityView);
    }

    /**
     * 功能描述：根据方案编码获取连接
     * 
     * @param strNumber
     * @return
     * @throws BOSException
     * @throws EASBizException
     */
    private ExportSolutionMgrCollection getExpSolutionConnByNumber(String strNumber) throws BOSException,
            EASBizException {
        EntityViewInfo entityView = new EntityViewInfo();

        // 创建过滤条件对象
        FilterInfo fi = new FilterInfo();
        // 设置编码过滤条件
        fi.getFilterItems().add(new FilterItemInfo("number", strNumber, CompareType.EQUALS));

        entityView.setFilter(fi);
        return getExpSolutionConnByEntityView(entityView);

    }

    /**
     * 功能描述：设置连接抓取数据
     * 
     * @return
     */
    private SelectorItemCollection getExpSolutionSelectors() {
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add(new SelectorItemInfo("id"));
        sic.add(new SelectorItemInfo("number"));
        sic.add(new SelectorItemInfo("name"));
        sic.add(new SelectorItemInfo("mainTable"));
        sic.add(new SelectorItemInfo("defaultCondition"));

        sic.add(new SelectorItemInfo("solutionSubTab.seq"));
        sic.add(new SelectorItemInfo("solutionSubTab.subTable"));
        sic.add(new SelectorItemInfo("solutionSubTab.associalTable"));
        sic.add(new SelectorItemInfo("solutionSubTab.joinType"));
        sic.add(new SelectorItemInfo("solutionSubTab.relationStr"));

        return sic;
    }

    protected void bizPrmtBoxNumber_dataChanged(DataChangeEvent e) throws Exception {
        // The picker returns an Object array of the chosen infos. A null value leaves expConn and
        // the tabs as they were. Otherwise the rebuild runs with no caller condition.
        Object[] f7Info = (Object[]) this.bizPrmtBoxNumber.getData();
        if (f7Info != null) {
            expConn = new ExportSolutionMgrCollection();
            for (int i = 0; i < f7Info.length; i++) {
                expConn.add((ExportSolutionMgrInfo) f7Info[i]);
            }
            initUI(expConn, null);
        }
    }

    protected void initWorkButton() {
        super.initWorkButton();
        this.btnComfirm.setEnabled(true);
        this.kDWorkButton1.setEnabled(true);
        this.btnClose.setEnabled(true);
    }

    /**
     * output class constructor
     */
    public ExportSolutionToolsUI() throws Exception {
        super();

    }

    /**
     * output actionExpSolutionData_actionPerformed method
     */
    public void actionExpSolutionData_actionPerformed(ActionEvent e) throws Exception {

        String strWhere = null;
        String solutionMgrNumber = null;

        // Nothing is exported unless a solution is chosen, a path is set and every panel verifies.
        if (checkExportCondition()) {

            // For each solution the condition is null when its panel's filter text is empty.
            // Otherwise it is " where " plus that text; for example "FID = 1" becomes " where FID
            // = 1".
            Map<String, String> conditionMap = new HashMap<String, String>(filterPanelMap.size());
            SolutionMgrFilterPanel filterPanel = null;
            for (int i = 0; i < expConn.size(); i++) {
                strWhere = null;
                solutionMgrNumber = expConn.get(i).getNumber();
                filterPanel = filterPanelMap.get(solutionMgrNumber);
                if (!StringUtil.isEmpty(filterPanel.getFilterInfo().toString())) {
                    strWhere = " where " + filterPanel.getFilterInfo().toString();
                }

                conditionMap.put(solutionMgrNumber, strWhere);
            }

            Map params = new HashMap();
            // Only the chosen directory is passed, under "filePath".
            params.put("filePath", this.txtFilePath.getText());
            ImpExpService service = new ImpExpService();
            service.exportData(expConn, conditionMap, params);
            String tipInfo = EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.ExpSolutionMgrResource", "export_ok");
            MsgBox.showInfo(this, tipInfo);
        }
    }

    /**
     * output actionExit_actionPerformed method
     */
    public void actionExit_actionPerformed(ActionEvent e) throws Exception {
        super.actionExit_actionPerformed(e);
        // The window is disposed after the base exit handling.
        this.disposeUIWindow();
    }

    /**
     * output actionOpenFile_actionPerformed method
     */
    public void actionOpenFile_actionPerformed(ActionEvent e) throws Exception {
        // The chooser starts in the user's home directory and allows directories only. txtFilePath
        // is set only when the user approves.
        String path = System.getProperty("user.home");
        MyFileChooser choose = new MyFileChooser(path, true);
        choose.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        int returnValue = choose.showSaveDialog(this);
        if (returnValue == JFileChooser.APPROVE_OPTION)
            this.txtFilePath.setText(choose.getSelectedFile().getAbsolutePath());
    }

    private class MyFileChooser extends KDFileChooser {

        private static final long serialVersionUID = -3522543562966428046L;

        private boolean isEncrypt;

        public MyFileChooser(String path, boolean isEncrypt) {
            super(path);
            this.isEncrypt = isEncrypt;
        }

        public void approveSelection() {
            super.approveSelection();
        }
    }

    private String getExtensionName(String description) {
        String extensionName = ".dat";
        if (!StringUtil.isEmpty(description)) {
            int index = description.indexOf("(");
            if (index != -1) {
                extensionName = description
                        .substring(index + 1, description.length() - 1);
            }
        }
        return extensionName;
    }

    /**
     * 功能描述：验证导出条件
     * 
     * @return
     */
    private boolean checkExportCondition() {

        String tipInfo = null;

        // 没选中方案
        if (this.bizPrmtBoxNumber.getValue() == null) {
            tipInfo = EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.ExpSolutionMgrResource",
                    "choose_export_solution");
            MsgBox.showInfo(tipInfo);
            return false;
        }

        // 导出路径为空
        if (StringUtil.isEmpty(this.txtFilePath.getText())) {
            tipInfo = EASResource.getString("com.dornemex.eas.tm.td.solutionmgr.ExpSolutionMgrResource", "choose_file_path");
            MsgBox.showInfo(tipInfo);
            return false;
        }

        // 判断导出的过滤条件是否合法
        if (filterPanelMap.size() > 0) {

            Set<Map.Entry<String, SolutionMgrFilterPanel>> filterPanelSet = filterPanelMap.entrySet();
            SolutionMgrFilterPanel tempFilterPanel = null;
            Iterator<Map.Entry<String, SolutionMgrFilterPanel>> it = filterPanelSet.iterator();
            while (it.hasNext()) {
                tempFilterPanel = it.next().getValue();
                if (tempFilterPanel != null) {
                    if (!tempFilterPanel.verify())
                        return false;
                }
            }
        }

        return true;
    }

}

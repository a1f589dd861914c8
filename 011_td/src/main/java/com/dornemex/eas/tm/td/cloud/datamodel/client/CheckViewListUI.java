/*
 * Multi-dimension query list for check records of one check type. With viewType 0 it filters by a
 * single check item or index, and with viewType 1 by a single company. afterLoad reads checkType,
 * viewType, company and billId from the UI context, presets the matching picker, builds the filter
 * and runs the first query. After that, a change in the company, item or index picker rebuilds the
 * filter through initFilterInfo and reruns execQuery. execQuery always installs the stored
 * filterInfo on mainQuery and reapplies container and column visibility after the base query.
 */
package com.dornemex.eas.tm.td.cloud.datamodel.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.event.DataChangeEvent;
import com.dornemex.bos.ctrl.swing.event.DataChangeListener;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.FilterInfo;
import com.dornemex.bos.metadata.entity.FilterItemInfo;
import com.dornemex.bos.metadata.query.util.CompareType;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.basedata.org.CompanyOrgUnitInfo;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.ICoreBase;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckBaseInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckIndexInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckItemInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.CheckViewFactory;
import com.dornemex.util.StringUtils;

import java.awt.event.ActionEvent;
import java.util.Map;

import org.apache.log4j.Logger;

public class CheckViewListUI extends AbstractCheckViewListUI {
    private static final Logger logger = CoreUIObject.getLogger(CheckViewListUI.class);

    public CheckViewListUI() throws Exception {
        super();
    }

    /**
     * Company视图字段
     */
    public static final String TBL_COMPANYNUMBER = "company.number";
    public static final String TBL_COMPANYNAME = "company.name";
    public static final String TBL_CODE = "company.code";
    /**
     * Column keys that setTableColumnVisible toggles as a group; each key has to exist as a
     * tblMain column, since its style is read without a null check.
     */
    public static final String[] companyView = {TBL_COMPANYNUMBER, TBL_COMPANYNAME, TBL_CODE};

    /**
     * Index视图字段
     */
    public static final String TBL_INDEXNUMBER = "index.number";
    public static final String TBL_INDEXNAME = "index.name";
    public static final String TBL_INDEXTAXTYPE = "taxType.name";
    public static final String TBL_INDEXTYPE = "indexType.name";
    public static final String TBL_INDEXSTATE = "index.state";
    /**
     * Index columns toggled as a group; the tax type key here is taxType.name, while the item
     * group uses taxType1.name.
     */
    public static final String[] indexView = {TBL_INDEXNUMBER, TBL_INDEXNAME, TBL_INDEXTAXTYPE, TBL_INDEXTYPE, TBL_INDEXSTATE};

    /**
     * Item视图字段
     */
    public static final String TBL_ITEMNUMBER = "item.number";
    public static final String TBL_ITEMNAME = "item.name";
    public static final String TBL_ITEMTAXTYPE = "taxType1.name";
    public static final String TBL_ITEMSTATE = "item.state";
    public static final String[] itemView = {TBL_ITEMNUMBER, TBL_ITEMNAME, TBL_ITEMTAXTYPE, TBL_ITEMSTATE};


    /**
     * 检查类型
     */
    private CheckTypeEnum checkType = null;
    /**
     * 视图类型
     * 其中，<br>
     * viewType=0属于指定检查基础信息多维度查询<br>
     * viewType=1属于指定公司多维度查询
     */
    private int viewType = -1;

    /**
     * Each listener is created once by initListeners and kept, so removeListener can detach
     * exactly the instance that was added.
     */
    private DataChangeListener prmtCompanyListener = null;
    private DataChangeListener prmtItemListener = null;
    private DataChangeListener prmtIndexListener = null;

    /**
     * Last filter built by initFilterInfo; execQuery reads it on every query.
     */
    private FilterInfo filterInfo = null;


    /**
     * Listeners are detached around super.loadFields, so values it sets on the three pickers do
     * not start a query. Removing before re-adding also stops repeated calls from registering the
     * same listener twice.
     */
    public void loadFields() {
        removeListener();
        super.loadFields();
        initListeners();
    }

    /**
     * The null checks cover the first call, made before initListeners has created any listener.
     */
    private void removeListener() {
        if (this.prmtCompanyListener != null)
            this.prmtCompany.removeDataChangeListener(this.prmtCompanyListener);
        if (this.prmtItemListener != null)
            this.prmtItem.removeDataChangeListener(this.prmtItemListener);
        if (this.prmtIndexListener != null)
            this.prmtIndex.removeDataChangeListener(this.prmtIndexListener);
    }

    private void initListeners() {
        if (this.prmtCompanyListener == null) {
            this.prmtCompanyListener = new DataChangeListener() {
                public void dataChanged(DataChangeEvent e) {
                    try {
                        companyChange(e);
                    } catch (Exception ex) {
                        handUIException(ex);
                    }
                }
            };
        }
        this.prmtCompany.addDataChangeListener(this.prmtCompanyListener);

        if (this.prmtItemListener == null) {
            this.prmtItemListener = new DataChangeListener() {
                public void dataChanged(DataChangeEvent e) {
                    try {
                        itemChange(e);
                    } catch (Exception ex) {
                        handUIException(ex);
                    }
                }
            };
        }
        this.prmtItem.addDataChangeListener(this.prmtItemListener);

        if (this.prmtIndexListener == null) {
            this.prmtIndexListener = new DataChangeListener() {
                public void dataChanged(DataChangeEvent e) {
                    try {
                        indexChange(e);
                    } catch (Exception ex) {
                        handUIException(ex);
                    }
                }
            };
        }
        this.prmtIndex.addDataChangeListener(this.prmtIndexListener);
    }

    /**
     * Ignores a cleared picker and a value equal to the old one; otherwise it rebuilds the filter
     * and requeries.
     */
    protected void companyChange(DataChangeEvent e) throws Exception {
        if (e.getNewValue() == null || e.getNewValue().equals(e.getOldValue()))
            return;
        CompanyOrgUnitInfo companyInfo = (CompanyOrgUnitInfo) e.getNewValue();
        // initFilterInfo picks which id to use from viewType, so only the id that matches the
        // current viewType reaches the filter.
        initFilterInfo(companyInfo.getId().toString(), null);
        this.execQuery();
    }

    protected void itemChange(DataChangeEvent e) throws Exception {
        if (e.getNewValue() == null || e.getNewValue().equals(e.getOldValue()))
            return;
        CheckItemInfo itemInfo = (CheckItemInfo) e.getNewValue();
        initFilterInfo(null, itemInfo.getId().toString());
        this.execQuery();
    }

    protected void indexChange(DataChangeEvent e) throws Exception {
        if (e.getNewValue() == null || e.getNewValue().equals(e.getOldValue()))
            return;
        CheckIndexInfo indexInfo = (CheckIndexInfo) e.getNewValue();
        // The index id travels in the billId argument, and initFilterInfo applies it to index.id
        // for any check type other than TAXDECLARE under viewType 0.
        initFilterInfo(null, indexInfo.getId().toString());
        this.execQuery();
    }

    public void onLoad() throws Exception {
        super.onLoad();
    }

    protected void initBtnStatus() {
        this.actionAddNew.setVisible(false);
        this.actionAttachment.setVisible(false);
        this.actionRemove.setVisible(false);
        this.actionLocate.setVisible(false);
        this.actionEdit.setVisible(false);
        this.actionView.setVisible(false);
        this.actionQuery.setVisible(false);

        this.menuEdit.setVisible(false);
    }

    /**
     * Falls back to getUIContext when it is called with null. The context has to hold checkType,
     * viewType as an Integer, and company; billId is optional.
     */
    public void afterLoad(Map uiContext) throws EASBizException, BOSException {
        Map uictx = uiContext;
        if (uictx == null)
            uictx = this.getUIContext();
        checkType = (CheckTypeEnum) uictx.get("checkType");
        viewType = ((Integer) uictx.get("viewType")).intValue();
        // loadFields runs after checkType and viewType are set and reattaches the picker
        // listeners. The setValue calls below may therefore reach itemChange or indexChange, but
        // the filter built at the end replaces whatever they set.
        this.loadFields();
        CompanyOrgUnitInfo company = (CompanyOrgUnitInfo) uictx.get("company");
        String billId = (String) uictx.get("billId");
        // Only TAXDECLARE and TAXINDEX preset a picker, loading the item or index by billId
        // through its remote factory.
        if (!StringUtils.isEmpty(billId)) {
            CheckBaseInfo check = null;
            if (CheckTypeEnum.TAXDECLARE.equals(checkType)) {
                check = CheckItemFactory.getRemoteInstance().getCheckItemInfo(new ObjectUuidPK(billId));
                this.prmtItem.setValue(check);
            } else if (CheckTypeEnum.TAXINDEX.equals(checkType)) {
                check = CheckIndexFactory.getRemoteInstance().getCheckIndexInfo(new ObjectUuidPK(billId));
                this.prmtIndex.setValue(check);
            }
        }
        this.initBtnStatus();
        this.setVisibleByViewType();
        // company is required here even under viewType 0, whose filter does not use its id.
        this.initFilterInfo(company.getId().toString(), billId);
        execQuery();
    }

    /**
     * Builds a new filter that starts with a checkType equality item. With viewType 0 and
     * TAXINDEX, a billId B adds index.id = B, while TAXDECLARE adds item.id = B instead. viewType
     * 1 adds company.id = companyID, and any other viewType, such as the initial -1, keeps only
     * the checkType item. checkType has to be set before this runs.
     */
    private void initFilterInfo(String companyID, String billId) {
        FilterInfo filterInfo = new FilterInfo();
        filterInfo.getFilterItems().add(new FilterItemInfo("checkType", checkType.getValue(), CompareType.EQUALS));
        if (viewType == 0) {
            if (CheckTypeEnum.TAXDECLARE.equals(checkType))
                filterInfo.getFilterItems().add(new FilterItemInfo("item.id", billId, CompareType.EQUALS));
            else
                filterInfo.getFilterItems().add(new FilterItemInfo("index.id", billId, CompareType.EQUALS));
        } else if (viewType == 1) {
            filterInfo.getFilterItems().add(new FilterItemInfo("company.id", companyID, CompareType.EQUALS));
        }
        this.filterInfo = filterInfo;
    }

    /**
     * 视图显示AND界面元素显示
     */
    private void setVisibleByViewType() {
        //各视图表字段显示或隐藏
        if (CheckTypeEnum.TAXDECLARE.equals(checkType)) {
            // The title follows the check type, and other types keep the existing title.
            this.setUITitle("事项检查多维度查询");
        } else if (CheckTypeEnum.TAXINDEX.equals(checkType)) {
            this.setUITitle("指标检查多维度查询");
        }
        // viewType 0 hides the company picker and shows only the item or index picker that matches
        // the check type, while viewType 1 shows only the company picker. The column flags go to
        // setHided, so under viewType 0 the company columns stay shown and the index and item
        // columns are hidden.
        if (viewType == 0) {
            //各容器隐藏或显示
            companyContainer.setVisible(false);
            setTableColumnVisible(companyView, false);
            if (CheckTypeEnum.TAXDECLARE.equals(checkType)) {
                indexContainer.setVisible(false);
                itemContainer.setVisible(true);
            } else if (CheckTypeEnum.TAXINDEX.equals(checkType)) {
                itemContainer.setVisible(false);
                indexContainer.setVisible(true);
            }
            setTableColumnVisible(indexView, true);
            setTableColumnVisible(itemView, true);
        } else if (viewType == 1) {
            //各容器隐藏或显示
            companyContainer.setVisible(true);
            indexContainer.setVisible(false);
            itemContainer.setVisible(false);
            setTableColumnVisible(companyView, true);
            if (CheckTypeEnum.TAXDECLARE.equals(checkType)) {
                setTableColumnVisible(indexView, true);
                setTableColumnVisible(itemView, false);
            } else if (CheckTypeEnum.TAXINDEX.equals(checkType)) {
                setTableColumnVisible(indexView, false);
                setTableColumnVisible(itemView, true);
            }
        }
    }

    /**
     * The flag goes straight to setHided, so true hides the listed columns and false shows them.
     */
    private void setTableColumnVisible(String[] columns, boolean isHided) {
        int length = columns.length;
        for (int i = 0; i < length; i++) {
            tblMain.getColumn(columns[i]).getStyleAttributes().setHided(isHided);
        }
    }

    private FilterInfo getFilterInfo() {
        return filterInfo;
    }

    /**
     * The filter is set before super.execQuery so the base query uses it, and visibility is
     * reapplied afterwards so containers and columns match viewType once the table reloads.
     */
    protected void execQuery() {
        mainQuery.setFilter(getFilterInfo());
        super.execQuery();
        setVisibleByViewType();
    }

    /**
     * Left empty, so the view action does nothing on this list.
     */
    @Override
    public void actionView_actionPerformed(ActionEvent e) throws Exception {
    }

    protected boolean isIgnoreCUFilter() {
        return true;
    }

    /**
     * 获取界面名字
     */
    protected String getEditUIName() {
        return null;
    }

    /**
     * 获取界面远程调用接口
     */
    protected ICoreBase getBizInterface() throws Exception {
        return CheckViewFactory.getRemoteInstance();
    }

}

/*
 * Checks the tax analysis theme flow from stored rows to the screens that show them. The first
 * test seeds a bill table, a data source, a take-data condition, a BI fetch scheme with field
 * mappings, and a theme limited to one company and a period range. It then reads the theme through
 * TaxQingCommonDataProvider and through the platform screen's web page. Other tests open
 * TaxAnalysisPlatformUI to check Refresh and the page URL, drive TaxAnalysisThemeEditUI to clear
 * dimension members, and update an analysis item. The helpers field and find reach private fields
 * by reflection and search Swing component trees.
 */
package com.dornemex.eas.tm.td.rpt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.dornemex.bos.ctrl.extendcontrols.KDBizPromptBox;
import com.dornemex.bos.ctrl.kdf.table.KDTable;
import com.dornemex.bos.ctrl.kds.model.struct.embed.browser.jfx.KDWebViewPanel;
import com.dornemex.bos.ctrl.swing.KDTree;
import com.dornemex.bos.ctrl.swing.KDTreeView;
import com.dornemex.bos.dao.IObjectPK;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.metadata.entity.SelectorItemCollection;
import com.dornemex.bos.qingReport.server.dataProvider.modelWrapper.QingData;
import com.dornemex.bos.ui.face.UIFactory;
import com.dornemex.bos.util.BOSUuid;
import com.dornemex.eas.common.client.OprtState;
import com.dornemex.eas.common.client.UIContext;
import com.dornemex.eas.tm.td.basedata.DataFilterTypeEnum;
import com.dornemex.eas.tm.td.basedata.DataSourceEntryInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceFactory;
import com.dornemex.eas.tm.td.basedata.DataSourceInfo;
import com.dornemex.eas.tm.td.basedata.DataSourceStastusEnum;
import com.dornemex.eas.tm.td.basedata.DataTypeEnum;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionFactory;
import com.dornemex.eas.tm.td.basedata.TakeDataContditionInfo;
import com.dornemex.eas.tm.td.basedata.TakeDataStatusEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchEntryInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFieldsMappingFactory;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchFieldsMappingInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataFetchInfo;
import com.dornemex.eas.tm.td.cloud.datamodel.DataModelStateEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.FetchTypeEnum;
import com.dornemex.eas.tm.td.cloud.datamodel.IDataFetch;
import com.dornemex.eas.tm.td.rpt.app.TaxQingCommonDataProvider;
import com.dornemex.eas.tm.td.rpt.client.TaxAnalysisPlatformUI;
import com.dornemex.eas.tm.td.rpt.client.TaxAnalysisThemeEditUI;
import com.dornemex.eas.util.app.DbUtil;
import com.dornemex.launcher.Launcher;
import com.dornemex.launcher.ServerBoot;

import java.awt.Component;
import java.awt.Container;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JEditorPane;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.jupiter.api.Test;

/**
 * The tax analysis platform's BI data provider (named by TaxAnalysisPlatformUI) serves a
 * theme: its columns are the theme scheme's fields, its rows the scheme's data for the theme's
 * companies and period range; the platform screen shows them on the portal's analysis page.
 */
class TaxAnalysisThemeQingTest
{
    @Test
    void themeIsServedToTheBiViews() throws Exception
    {
        ServerBoot.getClientContext();
        // The company id is built once and used in the bill rows, the dimension member and the
        // page check, so all three must agree.
        String company = BOSUuid.create("956C2EA5").toString();
        DbUtil.execute(null, "create table if not exists T_TD37_Bill (FID varchar(44), FCompanyID varchar(44), FBizDate timestamp, FAmount decimal(28,10))");
        // B1 and B2 belong to the test company while B3 belongs to another id; B2's business date
        // lies outside the theme's period range, so B1 is the only row that should survive both
        // filters.
        DbUtil.execute(null, "insert into T_TD37_Bill values ('B1', ?, TIMESTAMP '2026-02-10 00:00:00', 70)", new Object[] { company });
        DbUtil.execute(null, "insert into T_TD37_Bill values ('B2', ?, TIMESTAMP '2026-09-10 00:00:00', 30)", new Object[] { company });
        DbUtil.execute(null, "insert into T_TD37_Bill values ('B3', 'OTHER', TIMESTAMP '2026-02-11 00:00:00', 20)");

        DataSourceInfo source = new DataSourceInfo();
        source.setNumber("DS37");
        source.setName("Bills 37");
        source.setState(DataSourceStastusEnum.ACTIVE);
        DataSourceEntryInfo bill = new DataSourceEntryInfo();
        bill.setTableName("T_TD37_Bill");
        bill.setTableAlias("b");
        // The bill table is marked as the source's main table, and its alias b is the prefix that
        // the condition fields and the mapping expressions below use.
        bill.setIsMainTable(true);
        source.getEntry().add(bill);
        String dsId = DataSourceFactory.getRemoteInstance().addnew(source).toString();
        TakeDataContditionInfo condition = new TakeDataContditionInfo();
        condition.setNumber("TC37");
        condition.setName("By business date");
        condition.setDataSource(source);
        // The condition filters by company through b.FCompanyID and, since its filter type is
        // BizDate, by period through the business date column set next.
        condition.setOrgField("b.FCompanyID");
        condition.setDateFilterType(DataFilterTypeEnum.BizDate);
        condition.setBizDateField("b.FBizDate");
        condition.setStatus(TakeDataStatusEnum.ACTIVE);
        TakeDataContditionFactory.getRemoteInstance().addnew(condition);

        IDataFetch schemes = DataFetchFactory.getRemoteInstance();
        DataFetchInfo scheme = new DataFetchInfo();
        scheme.setNumber("DF37");
        scheme.setName("Amounts");
        scheme.setFetchType(FetchTypeEnum.QingAnalysis);
        scheme.setState(DataModelStateEnum.ENABLE);
        // The names and types arrays are parallel; index i of one goes with index i of the other.
        String[] names = { "FID", "FCompany", "FBizDate", "FAmount" };
        DataTypeEnum[] types = { DataTypeEnum.String, DataTypeEnum.String, DataTypeEnum.Timestamp, DataTypeEnum.Amount };
        DataFetchEntryInfo[] fields = new DataFetchEntryInfo[names.length];
        for (int i = 0; i < names.length; i++) {
            DataFetchEntryInfo f = new DataFetchEntryInfo();
            // Each entry gets its id before submit, so the mappings built later can point at the
            // same entry objects kept in fields.
            f.setId(BOSUuid.create(f.getBOSType().toString()));
            f.setName(names[i]);
            f.setAlias(names[i]);
            f.setDataType(types[i]);
            // i > 0 is false only for FID, so FID is the one field that is neither nullable nor
            // visible; seq keeps the array order.
            f.setIsNullable(i > 0);
            f.setIsVisible(i > 0);
            f.setSeq(i);
            scheme.getEntry().add(f);
            fields[i] = f;
        }
        String schemeId = schemes.submit(scheme).toString();
        // The data source is linked to the scheme only after submit, because the link needs the
        // scheme's stored id.
        schemes.addDataSourceToDataFetch(schemeId, dsId);
        // The loop starts at 1, so FID gets no mapping. The company field maps to b.FCompanyID
        // because its name differs from the column, and the others map to b plus their own name;
        // for example, i = 3 gives b.FAmount.
        for (int i = 1; i < names.length; i++) {
            DataFetchFieldsMappingInfo mapping = new DataFetchFieldsMappingInfo();
            mapping.setCondition(condition);
            mapping.setDataFetchEntry(fields[i]);
            mapping.setValueExpression("b." + (i == 1 ? "FCompanyID" : names[i]));
            DataFetchFieldsMappingFactory.getRemoteInstance().addnew(mapping);
        }

        TaxAnalysisThemeInfo theme = new TaxAnalysisThemeInfo();
        theme.setNumber("TH37");
        theme.setName("First half");
        theme.setScheme(scheme);
        // The start and end year and period give the theme its period range, periods 1 to 6 of one
        // year.
        theme.setStartYear(2026);
        theme.setStartPeriod(1);
        theme.setEndYear(2026);
        theme.setEndPeriod(6);
        TaxDimSettingsInfo dim = new TaxDimSettingsInfo();
        dim.setDimNumber("CompanyDim");
        dim.setDimName("Company");
        TaxDimSettingsMemberInfo member = new TaxDimSettingsMemberInfo();
        // The company dimension's only member is the test company, which is what shuts out B3.
        member.setMemberId(company);
        dim.getMembers().add(member);
        theme.getDimSettings().add(dim);
        String themeId = TaxAnalysisThemeFactory.getRemoteInstance().addnew(theme).toString();

        TaxQingCommonDataProvider provider = new TaxQingCommonDataProvider(ServerBoot.getClientContext());
        // The provider takes a tag of "01_" followed by the theme id; chosenThemeIsThePagesSchema
        // checks that the page URL carries the same form.
        String tag = "01_" + themeId;
        // Four columns means one per scheme field, including the invisible FID.
        assertEquals(4, provider.getMeta(tag).getColumns().size());
        QingData data = provider.getData(tag, 0, 100);
        List<Object[]> rows = data.getRows();
        // Only B1 is left: B2 misses the period range and B3 misses the company member.
        assertEquals(1, rows.size());
        Object[] row = rows.get(0);
        assertEquals("B1", row[data.getDataindex().get("FID")]);
        // The business date comes back as epoch milliseconds (the Timestamp's getTime), not as a
        // Timestamp object.
        assertEquals(java.sql.Timestamp.valueOf("2026-02-10 00:00:00").getTime(), row[data.getDataindex().get("FBizDate")]);
        // The amount is compared with compareTo on BigDecimal, so a different scale from the
        // decimal(28,10) column still counts as equal; going through toString keeps the check
        // independent of the value's runtime type.
        assertEquals(0, new java.math.BigDecimal("70").compareTo(new java.math.BigDecimal(row[data.getDataindex().get("FAmount")].toString())));

        // the analysis platform screen: choosing the theme loads the portal's analysis page, which shows its rows
        System.setProperty("eas.portal.url", "http://127.0.0.1:0");
        // Launcher.open gives a holder whose getUIObject is the platform screen; the portal URL
        // property is set just before it opens.
        TaxAnalysisPlatformUI ui = (TaxAnalysisPlatformUI) Launcher.open(TaxAnalysisPlatformUI.class.getName(), null).getUIObject();
        // groupTree is declared on the screen's direct superclass, so the field is looked up there
        // and made accessible before reading.
        java.lang.reflect.Field groupTree = ui.getClass().getSuperclass().getDeclaredField("groupTree");
        groupTree.setAccessible(true);
        KDTree tree = (KDTree) groupTree.get(ui);
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) tree.getModel().getRoot();
        // The walk visits every tree node breadth first and selects each node whose user object is
        // the stored theme; that selection is what loads the analysis page.
        for (Enumeration e = root.breadthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (node.getUserObject() instanceof TaxAnalysisThemeInfo && themeId.equals(((TaxAnalysisThemeInfo) node.getUserObject()).getId().toString()))
                tree.setSelectionPath(new TreePath(node.getPath()));
        }
        // find returns the first JEditorPane met in a depth-first search of the screen.
        JEditorPane page = (JEditorPane) find(ui, JEditorPane.class);
        // The loop polls up to 100 times at 100 ms, about ten seconds, because the page text may
        // fill in after the selection call returns.
        for (int i = 0; i < 100 && !page.getText().contains("2026-02-10"); i++) Thread.sleep(100);
        String shown = page.getText();
        // The page text is passed as the failure message, so a failing run shows what was
        // displayed.
        assertTrue(shown.contains("2026-02-10") && shown.contains("70") && shown.contains(company), shown);
        // The regex, with (?s) letting dot cross line breaks, matches an element whose whole text
        // is B1, so the invisible FID value must not appear as a cell; B2's date must be absent
        // too.
        assertFalse(shown.contains("2026-09-10") || shown.matches("(?s).*>\\s*B1\\s*<.*"), shown);
    }

    /** The platform's Refresh button shows above its theme tree; pressing it shows a theme stored since the screen opened. */
    @Test
    void refreshAboveTheTreeShowsNewThemes() throws Exception
    {
        ServerBoot.getClientContext();
        System.setProperty("eas.portal.url", "http://127.0.0.1:0");
        // The screen opens before the theme is stored, so the theme can reach the tree only
        // through Refresh.
        TaxAnalysisPlatformUI ui = (TaxAnalysisPlatformUI) Launcher.open(TaxAnalysisPlatformUI.class.getName(), null).getUIObject();
        TaxAnalysisThemeInfo theme = new TaxAnalysisThemeInfo();
        theme.setNumber("TH21");
        theme.setName("Refreshed theme");
        String themeId = TaxAnalysisThemeFactory.getRemoteInstance().addnew(theme).toString();
        KDTreeView view = (KDTreeView) find(ui, KDTreeView.class);
        ((AbstractButton) find(view.getColumnHeader(), AbstractButton.class)).doClick();
        boolean shown = false;
        // shown is combined with |= so that any one matching node makes it true.
        for (Enumeration e = ((DefaultMutableTreeNode) view.getTree().getModel().getRoot()).breadthFirstEnumeration(); e.hasMoreElements();) {
            Object o = ((DefaultMutableTreeNode) e.nextElement()).getUserObject();
            shown |= o instanceof TaxAnalysisThemeInfo && themeId.equals(((TaxAnalysisThemeInfo) o).getId().toString());
        }
        assertTrue(shown, "the new theme is in the tree after Refresh");
    }

    /** Choosing a theme on the platform loads the analysis page with that theme as its schema and in its tag. */
    @Test
    void chosenThemeIsThePagesSchema() throws Exception
    {
        ServerBoot.getClientContext();
        System.setProperty("eas.portal.url", "http://127.0.0.1:0");
        TaxAnalysisThemeInfo theme = new TaxAnalysisThemeInfo();
        theme.setNumber("TH44");
        theme.setName("Schema theme");
        // This theme is stored before the screen opens, so it is already in the tree.
        String themeId = TaxAnalysisThemeFactory.getRemoteInstance().addnew(theme).toString();
        TaxAnalysisPlatformUI ui = (TaxAnalysisPlatformUI) Launcher.open(TaxAnalysisPlatformUI.class.getName(), null).getUIObject();
        // Here the tree is reached through the KDTreeView component instead of by reflection.
        KDTree tree = ((KDTreeView) find(ui, KDTreeView.class)).getTree();
        for (Enumeration e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).breadthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
            if (node.getUserObject() instanceof TaxAnalysisThemeInfo && themeId.equals(((TaxAnalysisThemeInfo) node.getUserObject()).getId().toString()))
                tree.setSelectionPath(new TreePath(node.getPath()));
        }
        String url = ((KDWebViewPanel) find(ui, KDWebViewPanel.class)).getURL();
        // The id is URL-encoded the way the page URL carries it. The check wants schemaId after
        // another parameter and tag followed by a further parameter, so both are matched as whole
        // values.
        String id = URLEncoder.encode(themeId, "UTF-8");
        assertTrue(url.contains("&schemaId=" + id) && url.contains("tag=01_" + id + "&"), url);
    }

    /** Clearing all members of a theme's dimension on its edit screen and submitting removes the stored members. */
    @Test
    void clearedDimensionMembersAreRemoved() throws Exception
    {
        ServerBoot.getClientContext();
        DataFetchInfo scheme = new DataFetchInfo();
        scheme.setNumber("DF45");
        scheme.setName("Scheme 45");
        scheme.setTblName("T_DF45");
        scheme.setFetchType(FetchTypeEnum.QingAnalysis);
        scheme.setState(DataModelStateEnum.ENABLE);
        // The scheme is submitted first so the theme can refer to a stored scheme.
        DataFetchFactory.getRemoteInstance().submit(scheme);
        TaxAnalysisThemeInfo theme = new TaxAnalysisThemeInfo();
        theme.setNumber("TH45");
        theme.setName("Members theme");
        theme.setScheme(scheme);
        TaxDimSettingsInfo dim = new TaxDimSettingsInfo();
        dim.setDimNumber("CompanyDim");
        dim.setDimName("Company");
        TaxDimSettingsMemberInfo member = new TaxDimSettingsMemberInfo();
        member.setMemberId(BOSUuid.create("956C2EA5").toString());
        // One member is stored so that there is something for the edit screen to clear.
        dim.getMembers().add(member);
        theme.getDimSettings().add(dim);
        String themeId = TaxAnalysisThemeFactory.getRemoteInstance().addnew(theme).toString();

        // The edit screen receives the theme id under the context key "ID" and is created in EDIT
        // state through the named frame factory.
        UIContext context = new UIContext(null);
        context.put("ID", themeId);
        Object ui = UIFactory.createUIFactory("com.dornemex.eas.base.uiframe.client.UINewFrameFactory")
            .create(TaxAnalysisThemeEditUI.class.getName(), context, null, OprtState.EDIT).getUIObject();
        KDTable dims = (KDTable) field(ui, "kdtDimSettings");
        // The selection is made in row 0, the theme's only dimension row, before its member editor
        // is given an empty list.
        dims.getSelectManager().select(0, 2);
        ((KDBizPromptBox) dims.getColumn("dimMembers").getEditor().getComponent()).setValue(new java.util.ArrayList());
        ((AbstractButton) field(ui, "btnSubmit")).doClick();
        // The members are read back from storage, not from the screen.
        assertEquals(0, members(themeId));
    }

    /**
     * Loads the theme by pk with a selector covering the theme, its dimension settings and their
     * members, so the members come back filled; it returns the size of the first dimension's
     * member list.
     */
    private static int members(String themeId) throws Exception
    {
        SelectorItemCollection sic = new SelectorItemCollection();
        sic.add("*");
        sic.add("dimSettings.*");
        sic.add("dimSettings.members.*");
        return TaxAnalysisThemeFactory.getRemoteInstance().getTaxAnalysisThemeInfo(new ObjectUuidPK(themeId), sic).getDimSettings().get(0).getMembers().size();
    }

    /**
     * Starts at the object's own class and climbs through superclasses; NoSuchFieldException at
     * one level only moves the search up, and the exception is thrown to the caller only once no
     * class in the chain declares the name.
     */
    private static Object field(Object ui, String name) throws Exception
    {
        for (Class<?> k = ui.getClass(); k != null; k = k.getSuperclass()) {
            try {
                java.lang.reflect.Field f = k.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(ui);
            } catch (NoSuchFieldException e) { }
        }
        throw new NoSuchFieldException(name);
    }

    /**
     * Searches children depth first in their order and returns the first one of the type, or null;
     * the container passed in is never tested itself.
     */
    private static Component find(Container c, Class<?> type)
    {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) return child;
            Component found = child instanceof Container ? find((Container) child, type) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Saving a changed analysis item first tries the BI provider with its fixed tags (bare ids), then stores the change. */
    @Test
    void analysisItemIsUpdated() throws Exception
    {
        ServerBoot.getClientContext();
        ITaxAnalysisItem items = TaxAnalysisItemFactory.getRemoteInstance();
        TaxAnalysisItemInfo item = new TaxAnalysisItemInfo();
        item.setNumber("AI37");
        item.setName("Output VAT");
        // The pk returned by addnew is used for both the update and the reload, so the check reads
        // the same stored row.
        IObjectPK pk = items.addnew(item);
        item.setName("Output VAT, monthly");
        items.update(pk, item);
        assertEquals("Output VAT, monthly", items.getTaxAnalysisItemInfo(pk).getName());
    }
}

/*
 * Builds the main window in the constructor: a toolbar, a vertical split holding favourite and
 * installed tools, and a market tab whose contents load lazily and are paged. Every button
 * delegates to a UIHelper static method and passes this window, so the helper can fill the panels
 * and call back the IToolsetUI setters. getFilter combines the search text and curPage into the
 * query used for both the installed and market lists. Launched tools are cached in a map keyed by
 * number.
 */
package com.dornemex.eas.toolset.client;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDTabbedPane;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.ui.face.CoreUIObject;
import com.dornemex.eas.toolset.bean.EASTool;
import com.dornemex.eas.toolset.bean.ToolFilterBean;

/**
 * 服务工具平台主界面：“我的工具”页（常用工具、已安装工具、离线安装）与“工具市场”页（分页浏览、在线安装），
 * 工具栏上有搜索、检查更新和用户反馈。界面上的操作都由 UIHelper 完成。
 */
public class ToolsetUI extends CoreUIObject implements IToolsetUI
{
    private static final long serialVersionUID = 1L;

    private final KDPanel panelUp = new KDPanel(new FlowLayout(FlowLayout.LEFT, 15, 15));
    private final KDPanel panelDown = new KDPanel(new FlowLayout(FlowLayout.LEFT, 15, 15));
    private final KDPanel panelCloud = new KDPanel(new FlowLayout(FlowLayout.LEFT, 15, 15));
    private final KDButton btnAdd = new KDButton("离线安装");
    private final KDTextField txtSearch = new KDTextField(16);
    private final KDLabel lblPage = new KDLabel();
    /**
     * Accessed only through the synchronized methods below, so launches from other threads see one
     * consistent map.
     */
    private final Map<String, EASTool> launched = new HashMap<String, EASTool>();
    /**
     * Both page values start at 1, and the setters keep them at least 1.
     */
    private int totalPage = 1;
    private int curPage = 1;

    public ToolsetUI() throws Exception
    {
        super();
        setLayout(new BorderLayout());
        setPreferredSize(new Dimension(720, 560));
        btnAdd.setPreferredSize(new Dimension(105, 105));
        btnAdd.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                UIHelper.installLocal(ToolsetUI.this);
            }
        });

        KDPanel bar = new KDPanel(new FlowLayout(FlowLayout.LEFT));
        bar.add(new KDLabel("搜索:"));
        bar.add(txtSearch);
        bar.add(button("查找", new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // The installed list is refreshed before curPage is reset, so its filter carries
                // the old page; the market query then starts again from page 1 for the new
                // keyword.
                refreshInstalledTools();
                curPage = 1;
                refreshCloudTools();
            }
        }));
        bar.add(button("检查更新", new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                UIHelper.doUpdate();
            }
        }));
        bar.add(button("用户反馈", new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                UIHelper.feedBack(ToolsetUI.this);
            }
        }));
        add(bar, BorderLayout.NORTH);

        panelUp.setBorder(BorderFactory.createTitledBorder("常用工具"));
        panelDown.setBorder(BorderFactory.createTitledBorder("已安装工具"));
        for (KDPanel p : new KDPanel[] { panelUp, panelDown, panelCloud })
            p.setSize(680, 200);
        JSplitPane mine = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(panelUp), new JScrollPane(panelDown));
        // The favourites pane gets 35% of any extra height when the split resizes.
        mine.setResizeWeight(0.35);

        KDPanel market = new KDPanel(new BorderLayout());
        market.add(new JScrollPane(panelCloud), BorderLayout.CENTER);
        KDPanel pager = new KDPanel(new FlowLayout(FlowLayout.RIGHT));
        pager.add(button("上一页", new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Previous is ignored on page 1, so curPage never drops below 1.
                if (curPage > 1)
                {
                    curPage--;
                    refreshCloudTools();
                }
            }
        }));
        pager.add(lblPage);
        pager.add(button("下一页", new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                // Next stops at totalPage; with totalPage 3 and curPage 3 the click changes
                // nothing until a refresh raises totalPage.
                if (curPage < totalPage)
                {
                    curPage++;
                    refreshCloudTools();
                }
            }
        }));
        market.add(pager, BorderLayout.SOUTH);

        final KDTabbedPane tabs = new KDTabbedPane();
        tabs.addTab("我的工具", mine);
        tabs.addTab("工具市场", market);
        tabs.addChangeListener(e -> {
            // The market loads the first time its tab (index 1) is selected while its panel is
            // empty; if a load leaves the panel empty, every later visit to the tab queries again.
            if (tabs.getSelectedIndex() == 1 && panelCloud.getComponentCount() == 0)
                refreshCloudTools();
        });
        add(tabs, BorderLayout.CENTER);

        // Only the my-tools lists load at construction; the market waits for its tab.
        refreshFavTools();
        refreshInstalledTools();
    }

    private static JButton button(String text, ActionListener l)
    {
        KDButton b = new KDButton(text);
        b.addActionListener(l);
        return b;
    }

    /** 搜索框与当前页组成的过滤条件。 */
    public ToolFilterBean getFilter()
    {
        ToolFilterBean filter = new ToolFilterBean();
        String key = txtSearch.getText();
        // Blank or whitespace-only text adds no name condition; other text is trimmed, so "  abc "
        // filters by "abc".
        if (key != null && key.trim().length() > 0)
            filter.setName(key.trim());
        filter.setCurPage(curPage);
        return filter;
    }

    public void refreshCloudTools()
    {
        UIHelper.getToolList(this, getFilter());
    }

    public KDPanel getPanelUp()
    {
        return panelUp;
    }

    public KDPanel getPanelDown()
    {
        return panelDown;
    }

    public KDPanel getPanelCloud()
    {
        return panelCloud;
    }

    public JButton getBtnAdd()
    {
        return btnAdd;
    }

    public void refreshFavTools()
    {
        UIHelper.getFavTools(this);
    }

    public void refreshInstalledTools()
    {
        UIHelper.getShortcuts(this, getFilter());
    }

    public synchronized EASTool getLaunchedTool(String number)
    {
        return launched.get(number);
    }

    public synchronized void addLaunchedTool(EASTool tool)
    {
        launched.put(tool.getNumber(), tool);
    }

    public synchronized void removeLaunchedTool(String number)
    {
        // Removing also disposes the tool; an unknown number is ignored.
        EASTool t = launched.remove(number);
        if (t != null)
            t.dispose();
    }

    public void setTotalPage(int totalPage)
    {
        // A count of 0, as for an empty result, is stored as 1, so the pager still shows page 1 of
        // 1 and next does nothing.
        this.totalPage = Math.max(1, totalPage);
    }

    public void setCurPage(int curPage)
    {
        this.curPage = Math.max(1, curPage);
    }

    public void setPageInfo(int pageSize, int totalCount)
    {
        // The label uses the stored curPage and totalPage, so set them first: page 2 of 5 with
        // totalCount 48 reads 第 2/5 页，共 48 个工具.
        lblPage.setText("第 " + curPage + "/" + totalPage + " 页，共 " + totalCount + " 个工具");
    }
}

/*
 * Contract the UI helpers use to reach the main window's panels and install button, trigger list
 * refreshes, track launched tools by number and update paging state.
 */
package com.dornemex.eas.toolset.client;

import javax.swing.JButton;

import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.eas.toolset.bean.EASTool;

/**
 * 服务工具平台主界面：常用工具区（上）、已安装工具区（下）、工具市场区（云端），以及已启动工具的缓存。
 */
public interface IToolsetUI
{
    /** 常用工具区 */
    KDPanel getPanelUp();

    /** 已安装工具区 */
    KDPanel getPanelDown();

    /** 工具市场区 */
    KDPanel getPanelCloud();

    /** 已安装工具区中的"离线安装"按钮 */
    JButton getBtnAdd();

    void refreshFavTools();

    void refreshInstalledTools();

    /**
     * Launched tools are keyed by tool number.
     */
    EASTool getLaunchedTool(String number);

    void addLaunchedTool(EASTool tool);

    void removeLaunchedTool(String number);

    void setTotalPage(int totalPage);

    void setCurPage(int curPage);

    void setPageInfo(int pageSize, int totalCount);
}

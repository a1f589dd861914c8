/*
 * Shows a read-only, modal text dialog describing one tool. init builds the window, and
 * getDetailText assembles the text from the tool's fields plus change logs and comments fetched
 * from the remote facade by tool number. The from flag only decides whether the usage count or the
 * download count is shown. init calls getDetailText before showing the dialog, so the remote
 * lookups run on the calling thread and the dialog appears only after they return or fail.
 */
package com.dornemex.eas.toolset.client;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.util.List;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.eas.toolset.EasToolsetFacadeFactory;
import com.dornemex.eas.toolset.bean.ChangeLog;
import com.dornemex.eas.toolset.bean.ToolBean;

/**
 * 工具详细信息对话框：基本信息、更新记录与用户评论。
 */
public class DetailInfoUI
{
    /** 来自工具市场 */
    public static final int FROM_CLOUD = 0;
    /** 来自已安装工具 */
    public static final int FROM_INSTALLED = 1;

    private DetailInfoUI()
    {
    }

    public static void init(IToolsetUI ui, ToolBean tool, int from)
    {
        // The owner is used only for positioning; when ui is not a Component, the null owner makes
        // Swing center the dialog on the screen.
        Window owner = ui instanceof Component ? SwingUtilities.getWindowAncestor((Component) ui) : null;
        KDDialog d = new KDDialog();
        d.setTitle("工具信息 - " + tool.getName());
        d.setModal(true);
        KDTextArea text = new KDTextArea();
        text.setEditable(false);
        text.setLineWrap(true);
        text.setText(getDetailText(tool, from));
        d.getContentPane().add(new JScrollPane(text), BorderLayout.CENTER);
        d.setSize(480, 400);
        d.setLocationRelativeTo(owner);
        // A modal dialog blocks here until the user closes it.
        d.setVisible(true);
    }

    /** 对话框显示的文字。 */
    public static String getDetailText(ToolBean tool, int from)
    {
        StringBuffer sb = new StringBuffer();
        sb.append("名称: ").append(tool.getName()).append('\n');
        sb.append("编码: ").append(tool.getNumber()).append('\n');
        sb.append("版本: ").append(tool.getVersion() == null ? "" : tool.getVersion()).append('\n');
        sb.append("类型: ").append(UIHelper.getToolTypeAlias(tool.getToolGroup())).append('\n');
        sb.append("许可: ").append(UIHelper.getLicenseTypeAlias(tool.getLicenseType())).append('\n');
        if (tool.getAuthor() != null)
            sb.append("作者: ").append(tool.getAuthor()).append('\n');
        // FROM_INSTALLED shows the usage count; any other value, including FROM_CLOUD, shows the
        // download count.
        sb.append(from == FROM_INSTALLED ? "使用次数: " + tool.getUsageTimes() : "下载次数: " + tool.getDownloadTimes()).append('\n');
        if (tool.getDescription() != null)
            sb.append('\n').append(tool.getDescription()).append('\n');
        // Logs and comments share one try block. If the comment call fails after logs were
        // appended, the logs stay and the error note follows them, and the basic fields above are
        // always kept.
        try
        {
            List logs = EasToolsetFacadeFactory.getRemoteInstance().getToolChangeLogs(tool.getNumber());
            if (logs != null && logs.size() > 0)
            {
                sb.append("\n更新记录:\n");
                for (Object o : logs)
                {
                    ChangeLog c = (ChangeLog) o;
                    sb.append("  ").append(c.getToolVersion()).append("  ").append(c.getUpdateTime()).append("  ").append(c.getUpdateDescript()).append('\n');
                }
            }
            List comments = EasToolsetFacadeFactory.getRemoteInstance().getToolComments(tool.getNumber());
            if (comments != null && comments.size() > 0)
            {
                sb.append("\n用户评论:\n");
                for (Object o : comments)
                {
                    Map c = (Map) o;
                    // Each comment is a map read by the keys user, time and content.
                    sb.append("  ").append(c.get("user")).append(" ").append(c.get("time")).append(": ").append(c.get("content")).append('\n');
                }
            }
        }
        catch (Exception e)
        {
            sb.append("\n(取不到更新记录和评论: ").append(e.getMessage()).append(")\n");
        }
        return sb.toString();
    }
}

/*
 * Describes one tool as a serializable bean whose fields are independent and set through setters
 * with no validation, so the caller decides which ones are filled. Coded values such as
 * licenseType and toolGroup are kept as strings, not enums. The server plugins are a list of
 * ServerPlugin held by reference. toString joins number, name and version with spaces.
 */
package com.dornemex.eas.toolset.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 工具信息：云端目录、安装包 tool.info 与本地安装库共用。
 */
public class ToolBean implements Serializable
{
    private static final long serialVersionUID = 5161427437317960437L;
    // 工具ID
    private String id;
    // 工具编码（安装目录名）
    private String number;
    private String name;
    /**
     * Plain text; nothing here parses or compares versions.
     */
    private String version;
    // 描述
    private String description;
    private String author;
    // 入口类（继承 EASTool）
    private String mainClass;
    // 安装包MD5
    private String md5;
    // 非空时为网页工具，启动即用浏览器打开
    private String url;
    // 图标、截图地址
    private String icon;
    private String picture;
    // 许可类型：0 无控制，1 服务期可用，2 独立许可
    private String licenseType;
    // 工具类型：0 系统环境，1 辅助工具，2 数据处理，3 服务产品
    private String toolGroup;
    // 领域
    private String easTerritory;
    /**
     * Plain text with no format checked.
     */
    private String platVersion;
    /**
     * The counters are ints, so they default to 0 when unset, while the string fields default to
     * null.
     */
    private int downloadTimes;
    // 本地使用次数
    private int usageTimes;
    /**
     * Kept as text; its format depends on whoever fills it.
     */
    private String installTime;
    // 服务端插件
    private List<ServerPlugin> serverPlugins;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getNumber() { return number; }
    public void setNumber(String number) { this.number = number; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = description; }
    public String getAuthor() { return author; }
    public void setAuthor(String author) { this.author = author; }
    public String getMainClass() { return mainClass; }
    public void setMainClass(String mainClass) { this.mainClass = mainClass; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getIcon() { return icon; }
    public void setIcon(String icon) { this.icon = icon; }
    public String getPicture() { return picture; }
    public void setPicture(String picture) { this.picture = picture; }
    public String getLicenseType() { return licenseType; }
    public void setLicenseType(String licenseType) { this.licenseType = licenseType; }
    public String getToolGroup() { return toolGroup; }
    public void setToolGroup(String toolGroup) { this.toolGroup = toolGroup; }
    public String getEasTerritory() { return easTerritory; }
    public void setEasTerritory(String easTerritory) { this.easTerritory = easTerritory; }
    public String getPlatVersion() { return platVersion; }
    public void setPlatVersion(String platVersion) { this.platVersion = platVersion; }
    public int getDownloadTimes() { return downloadTimes; }
    public void setDownloadTimes(int downloadTimes) { this.downloadTimes = downloadTimes; }
    public int getUsageTimes() { return usageTimes; }
    public void setUsageTimes(int usageTimes) { this.usageTimes = usageTimes; }
    public String getInstallTime() { return installTime; }
    public void setInstallTime(String installTime) { this.installTime = installTime; }
    /**
     * Returns the stored list itself, so changes made through it change this bean. It is null
     * until set.
     */
    public List<ServerPlugin> getServerPlugins() { return serverPlugins; }
    public void setServerPlugins(List<ServerPlugin> serverPlugins) { this.serverPlugins = serverPlugins; }

    public String toString()
    {
        // Unset fields print as "null": a bean with only number "ABC" gives "ABC null null".
        return number + " " + name + " " + version;
    }
}

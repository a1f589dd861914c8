/*
 * Describes one entry of a server directory listing: name, relative path, directory flag, size,
 * modification time and an MD5 text. All of these are plain fields set and read through accessors
 * with no checks.
 */
package com.dornemex.eas.toolset.bean;

import java.io.Serializable;

/**
 * 服务端目录中的一个文件或目录。
 */
public class FileBean implements Serializable
{
    private static final long serialVersionUID = 2733853962530327045L;
    private String name;
    // 相对服务器目录的路径
    private String path;
    /**
     * Defaults to false, so an entry is treated as a file unless setDir(true) is called.
     */
    private boolean dir;
    private long size;
    private long lastModified;
    /**
     * Free text: nothing here computes or verifies it.
     */
    private String md5;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPath() { return path; }
    public void setPath(String path) { this.path = path; }
    public boolean isDir() { return dir; }
    public void setDir(boolean dir) { this.dir = dir; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public long getLastModified() { return lastModified; }
    public void setLastModified(long lastModified) { this.lastModified = lastModified; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
}

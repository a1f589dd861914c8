/*
 * Names one server-side plugin jar of a tool together with its MD5 text; both are plain fields
 * with no checks.
 */
package com.dornemex.eas.toolset.bean;

import java.io.Serializable;

/**
 * 工具随带的服务端插件（jar），按MD5校验后上传到服务器。
 */
public class ServerPlugin implements Serializable
{
    private static final long serialVersionUID = -4005237271632815529L;
    private String name;
    private String md5;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
}

// Stand-in for the platform's com.dornemex.bos.maintain.res.share.ResClass.
package com.dornemex.bos.maintain.res.share;

public class ResClass implements java.io.Serializable
{
    /** A resource type in the share tree; the handler names the ShareEventListener that imports it. */
    private final String id, name, pid, handler;

    public ResClass(String id, String name, String pid) { this(id, name, pid, null); }
    public ResClass(String id, String name, String pid, String handler) { this.id = id; this.name = name; this.pid = pid; this.handler = handler; }
    public String getID() { return id; }
    public String getName() { return name; }
    public String getPID() { return pid; }
    public String getHandler() { return handler; }
    public String toString() { return name; }
}

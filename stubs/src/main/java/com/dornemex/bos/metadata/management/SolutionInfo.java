// Stand-in for the platform's com.dornemex.bos.metadata.management.SolutionInfo.
package com.dornemex.bos.metadata.management;

public class SolutionInfo implements java.io.Serializable
{
    private String name;
    private String version;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
}

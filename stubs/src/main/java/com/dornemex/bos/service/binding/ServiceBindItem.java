// Stand-in for the platform's com.dornemex.bos.service.binding.ServiceBindItem.
package com.dornemex.bos.service.binding;

/** A service bound to a business method (type 0: a permission check named by name). */
public class ServiceBindItem implements java.io.Serializable
{
    private final int type;
    private final String name;
    public ServiceBindItem() { this(0, null); }
    public ServiceBindItem(int type, String name) { this.type = type; this.name = name; }
    public int getType() { return type; }
    public String getName() { return name; }
}

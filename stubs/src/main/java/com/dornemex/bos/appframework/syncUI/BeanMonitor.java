// Stand-in for the platform's com.dornemex.bos.appframework.syncUI.BeanMonitor.
package com.dornemex.bos.appframework.syncUI;

public class BeanMonitor
{
}

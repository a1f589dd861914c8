// Stand-in for the platform's com.dornemex.bos.framework.cache.UIActionMonitor.
package com.dornemex.bos.framework.cache;

public class UIActionMonitor
{
}

// Stand-in for the platform's com.dornemex.bos.appframework.syncUI.ThreadPool.
package com.dornemex.bos.appframework.syncUI;

public class ThreadPool
{
}

// Stand-in for the platform's com.dornemex.eas.base.log.app.LogQueue.
package com.dornemex.eas.base.log.app;

public class LogQueue
{
}

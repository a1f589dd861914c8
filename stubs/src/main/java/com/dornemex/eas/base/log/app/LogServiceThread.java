// Stand-in for the platform's com.dornemex.eas.base.log.app.LogServiceThread.
package com.dornemex.eas.base.log.app;

public class LogServiceThread
{
}

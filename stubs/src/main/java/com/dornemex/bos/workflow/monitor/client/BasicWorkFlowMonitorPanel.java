// Stand-in for the platform's com.dornemex.bos.workflow.monitor.client.BasicWorkFlowMonitorPanel.
package com.dornemex.bos.workflow.monitor.client;

public class BasicWorkFlowMonitorPanel
{
}

/*
 * Group-assignment view with an empty constructor; all behaviour comes from GroupAssignViewUI.
 */
package com.dornemex.eas.tm.td.cloud.client;

public class GroupAssignViewGroupUI extends GroupAssignViewUI
{

    /**
     * output class constructor
     */
	public GroupAssignViewGroupUI() throws Exception {
	}
}

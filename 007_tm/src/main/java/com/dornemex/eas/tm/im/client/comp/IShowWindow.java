package com.dornemex.eas.tm.im.client.comp;

public interface IShowWindow {
	/**
	 * Keys that tell apart showing as a separate window or as a tab.
	 */
	public static final String SHOW_WINDOW = "SHOW_WINDOW";
	public static final String SHOW_TAB = "SHOW_TAB";
	
	public void onShow() ;
	public void hide() ;
	public boolean isShowWindow() ;
}

/*
 * Holds shared static settings for the data-task UI: a process-wide File slot read and written
 * through getFile and setFile, fixed resource bundle prefixes, and folder names resolved from
 * resources when the class loads. Each lookup joins a prefix with a key and passes a Locale built
 * from a language code.
 */
package com.dornemex.eas.tools.datatask.util;

import com.dornemex.eas.util.ResourceBase;
import com.dornemex.eas.util.client.EASResource;

import java.io.File;
import java.util.Locale;

import javax.swing.ImageIcon;

/**
 * 系统相关信息的类
 */
public class GlobalInfo {
	private static File glFile=null;
	/**
	 * 图片的保存的路径
	 */
	public static final String imagePath ="W:\\admin\\images\\";
	/**
	 * 图片资源的路径
	 */
	private static String imgResPath ="com.dornemex.eas.tools.datatask.ui.ImageResource.";
	/**
	 * 资源文件的路径
	 */
	private static String resPath ="com.dornemex.eas.tools.datatask.ui.Resource.";
	/**
	 * 用来显示提示文字的语言
	 */
	private static String resLanguage="L1";
	/**
	 * resLanguage (L1) is used by getMsgTitle() and getImageResource(), language (L2) by
	 * getResource(); getIcon passes its own "L1" literal.
	 */
	private static String  language="L2";
	
	//数据集成的文件夹名
	public static final String integrationRootName=EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","integrationRootName");
	//初始化文件夹名
	public static final String integrationRollbackName=EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","integrationRollbackName");
	//目标方案文件夹名
	public static final String integrationSolutionName=EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","integrationSolutionName");
	//规则文件夹名
	public static final String integrationMapperName=EASResource.getString("com.dornemex.eas.tools.datatask.DatataskResource","integrationMapperName");
	
	public static File getFile(){
		return glFile;
	}
	public static void setFile(File file){
		glFile=file;
	}
	
	/**
	 * 获取登录框的标题
	 * @param locate 语言
	 * @return 标题
	 */
	public static String getMsgTitle(String locate){
		String ret=null;
		// Same key as the no-argument form, but the caller chooses the language code.
		ret = ResourceBase.getString(imgResPath+ "Login_MsgTitle", new Locale(locate));
		return ret;
	}
	/**
	 * 获取登录框的标题
	 * @return 标题
	 */
	public static String getMsgTitle(){
		String ret=null;
		ret = ResourceBase.getString(imgResPath+ "Login_MsgTitle", new Locale(resLanguage));
		return ret;
	}
	/**
	 * 获得资源文件中的字符串
	 * @param name 字符串在资源文件中的Key值
	 * @return
	 */
	public static String getResource(String name){
		String ret=null;
		ret = ResourceBase.getString(resPath+ name, new Locale(language));
		return ret;
	}
	/**
	 * 获得资源文件中的字符串
	 * @param name Key
	 * @return
	 */
	public static String getImageResource(String name){
		String ret=null;
		ret = ResourceBase.getString(imgResPath+ name, new Locale(resLanguage));
		return ret;
	}
	/**
	 * 获得资源文件中Icon
	 * @param name Key
	 * @return
	 */
	public static ImageIcon getIcon(String name){
		ImageIcon ic=null;
		// The result is cast to ImageIcon, so a resource of another Icon type throws
		// ClassCastException.
		ic = (ImageIcon)ResourceBase.getIcon(imgResPath+ name, new Locale("L1"));
		return ic;
	}
}

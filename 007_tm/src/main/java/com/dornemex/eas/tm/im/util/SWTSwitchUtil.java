/*
 * Detects whether the JVM and the loaded SWT native library are 32-bit or 64-bit, and rewrites the
 * client's pkmap.lst so that the SWT jar path has the other width when the client next starts.
 * is64BitJVM reads JVM system properties, isUsing64SWTLib reads SWT's own flag by reflection, and
 * switchSWTLibSilently compares the two and calls switchSWTLib without a prompt when they differ.
 * The class also has OS-name checks that getNSOptions uses to pick NativeSwing browser options,
 * and it holds a script string that warns users of old IE versions.
 */
package com.dornemex.eas.tm.im.util;

import chrriis.dj.nativeswing.NSOption;
import chrriis.dj.nativeswing.swtimpl.NSPanelComponent;
import chrriis.dj.nativeswing.swtimpl.components.JWebBrowser;

import com.dornemex.bos.ctrl.ext.util.MessageUtil;

import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

/**
 * swt平台切换工具类
 *
 */
public class SWTSwitchUtil {
	
	private static final String[] SWT_KEYS = { "org/eclipse/swt/browser" };

	/**
	 * Entry i of this array pairs with entry i of SWT_X64_JAR_PATH; switchSWTLib only ever swaps
	 * the pair at index 0.
	 */
	private static final String[] SWT_X86_JAR_PATH = {
			"/lib/common/trd/swt-3.6M3-win32-win32-x86.jar",
			"/lib/client/trd/org.eclipse.swt.win32.win32.x86_3.3.0.v3346.jar" };

	private static final String[] SWT_X64_JAR_PATH = {
			"/lib/common/trd/swt-3.6M3-win32-win32-i64.jar",
			"/lib/client/trd/org.eclipse.swt.win32.win32.i64_3.3.0.v3346.jar" };

	/**
	 * Takes the browser name and version from the user agent and alerts only for msie when the
	 * first two characters of the version compare as <= 8; for example "7.0" gives "7.", which
	 * JavaScript compares as 7 and alerts, while "10.0" gives "10" and does not.
	 */
	private static final String ALERT_IE_VERSION_JS = "var sysObj = {};" 
		+ "var browserInfo = navigator.userAgent.toLowerCase();" 
		+ "var regular = /(msie|firefox|chrome|opera|version).*?([\\d.]+)/;" 
		+ "var vsMsg = browserInfo.match(regular);" 
		+ "sysObj.browserName = vsMsg[1].replace(/version/, \"'safari\");" 
		+ "sysObj.versionInfo = vsMsg[2];" 
		+ "if(sysObj.browserName === 'msie' "
		+ "&& sysObj.versionInfo.substr(0,2) <= 8) {" 
		+ "alert('当前IE浏览器版本过低请升级到IE9以上版本获得更好体验。');" + "}";

	private SWTSwitchUtil() {
	}

	/**
	 * 判断是否使用64位SWT兼容库
	 */
	public static boolean isUsing64SWTLib() {

		try {
			// Loads SWT's Library class by name, creates it through its public no-arg constructor
			// and reads IS_64 through setAccessible; any failure, such as SWT not being on the
			// classpath, is printed and reported as false (32-bit).
			Class cls = Class.forName("org.eclipse.swt.internal.Library");
			Constructor constructor = cls.getConstructor();
			Object object = constructor.newInstance();
			Field filed = cls.getDeclaredField("IS_64");
			filed.setAccessible(true);
			boolean is64 = filed.getBoolean(object);
			return is64;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}

	}

	/**
	 * swt兼容库切换32位/64位
	 * 
	 * @param detail
	 *            提示语句
	 * @param isShowTip
	 *            是否需要弹出询问切换框
	 * @param change2Win64
	 *            是否源平台（32）切换为目标平台（64）
	 */
	public static boolean switchSWTLib(String detail, boolean isShowTip,
			boolean change2Win64) {

		// The message names the current width as the opposite of the target, so change2Win64=true
		// reports the environment as 32-bit SWT.
		if (isShowTip) {

			boolean isYes = MessageUtil.msgboxYesNo(null,
					"当前环境" + (change2Win64 ? "（32bit SWT）" : "（64bit SWT）")
							+ "无法使用该功能, 是否进行切换？\n选择【是】将会自动切换, 下次启动"
							+ "客户端" + "生效",
					detail);

			// Declining the prompt returns true, the same value as a successful switch, so callers
			// cannot tell the two apart.
			if (!isYes) {
				return true;
			}
		}

		// If EAS_HOME is unset, string concatenation makes the path start with "null/", and the
		// FileReader then fails into the catch block, which returns false.
		String easHome = System.getProperty("EAS_HOME");

		String filePath = easHome + "/" + "client" + "/classloader"
				+ "/" + "pkmap.lst";

		Reader reader = null;
		Writer writer = null;

		try {

			reader = new FileReader(filePath);

			Properties properties = new Properties();

			// pkmap.lst is parsed as a Properties file, so every value read below is a String
			// classpath entry.
			properties.load(reader);

			reader.close();

			properties.getProperty(SWT_KEYS[0]);

			String replacePath = null;
			boolean isCurrent32Value = true;
			int index = 0;

			// Going to x64 means the entries currently hold the x86 jar (isCurrent32Value stays
			// true); going to x86 means they hold the x64 jar.
			if (change2Win64) {

				replacePath = SWT_X64_JAR_PATH[index];
			} else {

				isCurrent32Value = false;
				replacePath = SWT_X86_JAR_PATH[index];
			}

			// 保存切换的key
			if (null != replacePath) {
				// Every value that contains the current jar path has that substring replaced by
				// the target path, and every other entry stays as it was.
				Iterator<Map.Entry<Object, Object>> iterator = properties
						.entrySet().iterator();

				while (iterator.hasNext()) {
					Map.Entry<Object, Object> entry = iterator.next();

					String classPath = (String) entry.getValue();

					String needReplacePath = getCurrentSWTPath(classPath,
							isCurrent32Value, SWT_X86_JAR_PATH[index],
							SWT_X64_JAR_PATH[index]);

					if (null != needReplacePath) {

						classPath = classPath
								.replace(needReplacePath, replacePath);
						entry.setValue(classPath);
					}
				}

				// The file is written back even when no entry matched; Properties.store adds the
				// comment and a timestamp line and escapes the values again.
				writer = new FileWriter(filePath);

				properties.store(writer, "change swt platfrom to "
						+ (change2Win64 ? "x64" : "x86"));
			}

			properties.clear();

			// True is returned only after a successful store; any exception along the way is
			// printed and the method falls through to return false.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (null != reader) {
				try {
					reader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			if (null != writer) {
				try {
					writer.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return false;
	}

	/**
	 * 静默切换swt兼容库
	 */
	public static void switchSWTLibSilently() {

		// 当前jvm是64位但未配置64位兼容库
		if (SWTSwitchUtil.is64BitJVM() && !SWTSwitchUtil.isUsing64SWTLib()) {

			// Runs only when the widths differ: a 64-bit JVM with 32-bit SWT switches to x64, and
			// a 32-bit JVM with 64-bit SWT switches to x86. Because isUsing64SWTLib returns false
			// when SWT cannot be read, a 64-bit JVM without SWT also triggers a switch to x64.
			SWTSwitchUtil.switchSWTLib(null, false, true);
		} else if (!SWTSwitchUtil.is64BitJVM()
				&& SWTSwitchUtil.isUsing64SWTLib()) {

			SWTSwitchUtil.switchSWTLib(null, false, false);
		}

	}

	/**
	 * 获取pkmap.lst中配置的SWT路径
	 * 
	 * @param currentPath
	 *            包含SWT包名的路径
	 * @param is32Plathform
	 *            当前是否为32位平台
	 * @param x86SWTPath
	 *            32位jar包名称
	 * @param x64SWTPath
	 *            64位jar包名称
	 */
	private static String getCurrentSWTPath(String currentPath,
			boolean is32Plathform, String x86SWTPath, String x64SWTPath) {

		// Returns the jar path for the current width only when currentPath contains it, and null
		// otherwise, which tells the caller to leave that entry unchanged.
		if (is32Plathform && currentPath.contains(x86SWTPath)) {

			return x86SWTPath;
		} else if (!is32Plathform && currentPath.contains(x64SWTPath)) {

			return x64SWTPath;
		}

		return null;
	}

	/**
	 * 匹配字符串索引
	 * 
	 * @param keywords
	 *            关键字集合
	 * @param key
	 */
	private static int matchStringIndex(String[] keywords, String key) {

		// Returns the index of the first keyword that occurs anywhere in key, for example 0 for
		// key "org/eclipse/swt/browser/Browser" with SWT_KEYS; it returns -1 for a null array or
		// when no keyword matches.
		if (null != keywords) {

			for (int i = 0; i < keywords.length; i++) {

				if (key.indexOf(keywords[i]) != -1) {

					return i;
				}
			}
		}
		return -1;
	}

	/**
	 * 获取IE版本检查Js
	 */
	public static final String getAlertIEJS() {

		return ALERT_IE_VERSION_JS;
	}

	/**
	 * 判断是否是64位的JVM.
	 */
	public static final boolean is64BitJVM() {
		// Checks the HotSpot property first and the IBM J9 property as a fallback; an absent value
		// or anything other than "64" counts as 32-bit.
		String prop = System.getProperty("sun.arch.data.model");
		if (null == prop) {
			prop = System.getProperty("com.ibm.vm.bitmode");
		}
		return "64".equals(prop);
	}

	/**
	 * 获取当前操作系统名称
	 */
	public static String getOSName() {

		return System.getProperty("os.name");
	}

	/**
	 * 判断是否是windows系列操作系统
	 */
	public static boolean isWinOS() {

		// A prefix match, so any name starting with "Win", such as "Windows 10", counts.
		return getOSName().startsWith("Win");
	}

	/**
	 * 判断是否是linux操作系统
	 */
	public static boolean isLinuxOS() {

		// Needs the exact name "Linux".
		return getOSName().equals("Linux");
	}

	/**
	 * A 64-bit JVM on Windows gets no explicit browser runtime, and on Linux it gets XULRunner;
	 * every other case, including any 32-bit JVM, falls through to WebKit. All three results carry
	 * destroyOnFinalization and constrainVisibility.
	 */
	public static final NSOption[] getNSOptions() {
		if (SWTSwitchUtil.is64BitJVM()) {

			if (isWinOS()) {

				return new NSOption[] {
						NSPanelComponent.destroyOnFinalization(),
						NSPanelComponent.constrainVisibility() };
			} else if (isLinuxOS()) {
				return new NSOption[] {
						JWebBrowser.useXULRunnerRuntime(),
						NSPanelComponent.destroyOnFinalization(),
						NSPanelComponent.constrainVisibility() };
			}
		}
		return new NSOption[] { JWebBrowser.useWebkitRuntime(),
				NSPanelComponent.destroyOnFinalization(),
				NSPanelComponent.constrainVisibility() };
		
	}
}

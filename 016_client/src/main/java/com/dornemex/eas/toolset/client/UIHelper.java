/*
 * Builds the Swing views and actions of the tool platform client: the grid of installed tools, the
 * favourites grid, the paged cloud catalogue, the feedback form and the update dialog. Each grid
 * method clears its panel and builds one fixed-size card per ToolBean, read either from MapDBUtil
 * or from the cloud. It wires clicks and right-click menus to launchTool, install, uninstall and
 * favourite actions, then sets the panel's preferred height from the number of card rows. Launch,
 * install and uninstall all work on the folder ETSContext.getETSHome()+"/tools/"+number, so
 * installers must unpack there and uninstallTool deletes that same folder. The installed and
 * catalogue grids are filled on new threads; everything else runs on the caller's thread.
 */
package com.dornemex.eas.toolset.client;

import com.dornemex.bos.ctrl.swing.KDButton;
import com.dornemex.bos.ctrl.swing.KDDialog;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDMenuItem;
import com.dornemex.bos.ctrl.swing.KDOptionPane;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDPopupMenu;
import com.dornemex.bos.ctrl.swing.KDTextArea;
import com.dornemex.bos.ctrl.swing.KDTextField;
import com.dornemex.bos.dao.ormapping.ObjectUuidPK;
import com.dornemex.bos.rpc.RPCException;
import com.dornemex.bos.util.CryptoUtil;
import com.dornemex.eas.base.permission.UserFactory;
import com.dornemex.eas.base.permission.UserInfo;
import com.dornemex.eas.base.uiframe.client.SystemEntry;
import com.dornemex.eas.toolset.bean.EASTool;
import com.dornemex.eas.toolset.bean.FileBean;
import com.dornemex.eas.toolset.bean.ServerPlugin;
import com.dornemex.eas.toolset.bean.ToolBean;
import com.dornemex.eas.toolset.bean.ToolFilterBean;
import com.dornemex.eas.toolset.bean.ToolList;
import com.dornemex.eas.toolset.util.BackgroundPanel;
import com.dornemex.eas.toolset.util.ClassUtil;
import com.dornemex.eas.toolset.util.ETSContext;
import com.dornemex.eas.toolset.util.ETSUtil;
import com.dornemex.eas.toolset.util.EncodeUtil;
import com.dornemex.eas.toolset.util.FileUtil;
import com.dornemex.eas.toolset.util.FrameUtil;
import com.dornemex.eas.toolset.util.HttpUtil;
import com.dornemex.eas.toolset.util.MapDBUtil;
import com.dornemex.eas.toolset.util.ResourceUtil;
import com.dornemex.util.StringUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileFilter;

import net.sf.json.JSONObject;

import org.apache.commons.codec.digest.DigestUtils;
import org.apache.tools.zip.ZipEntry;
import org.apache.tools.zip.ZipFile;

public class UIHelper {

	/**
	 * Menu and button icons are loaded once, when the class is initialised, from the images folder
	 * under the ETS home. The info and install buttons test their icon for null before using it;
	 * menu items take theirs as they are.
	 */
	private static ImageIcon infoIcon = ResourceUtil.getImageRes(ETSContext.getETSHome()+"/images/", "info.png");
	private static ImageIcon installIcon = ResourceUtil.getImageRes(ETSContext.getETSHome()+"/images/", "install.png");
	private static ImageIcon launchIcon = ResourceUtil.getImageRes(ETSContext.getETSHome()+"/images/", "launch.png");
	private static ImageIcon uninstallIcon = ResourceUtil.getImageRes(ETSContext.getETSHome()+"/images/", "uninstall.png");
	private static ImageIcon commentIcon = ResourceUtil.getImageRes(ETSContext.getETSHome()+"/images/", "comment.png");
	private static ImageIcon addFavIcon = ResourceUtil.getImageRes(ETSContext.getETSHome()+"/images/", "addfav.png");
	private static ImageIcon deleteIcon = ResourceUtil.getImageRes(ETSContext.getETSHome()+"/images/", "delete.png");

	/**
	 * Returns at once; the installed-tool grid is rebuilt on a new thread, so the caller does not
	 * wait for the MapDBUtil query.
	 */
	public static void getShortcuts(final IToolsetUI ui, final ToolFilterBean filter) {
		Thread t = new Thread(new Runnable() {
			public void run() {
				getShortcutsFromDB(ui,filter);
			}
		});
		t.start();
	}

	/**
	 * Being static synchronized, it locks UIHelper.class, so two refreshes, or a refresh and a
	 * catalogue load, never interleave their removeAll and add calls. The add button is put back
	 * first so it always stays the first cell.
	 */
	private synchronized static void getShortcutsFromDB(final IToolsetUI ui, final ToolFilterBean filter) {
		ui.getPanelDown().removeAll();
		ui.getPanelDown().add(ui.getBtnAdd());
		ArrayList list = MapDBUtil.getInstalledTools(filter);
		// A null or empty list leaves only the add button; the height code at the end still runs.
		if(list!=null && list.size()>0){
			Dimension innerPanelSize = new Dimension(105, 105);
			Dimension iconPanelSize = new Dimension(75, 75);
			Dimension underTextPanelSize = new Dimension(105, 26);
			Dimension nameSize = new Dimension(105, 25);
			for(int i=0;i<list.size();i++){
				final KDPanel innerPanel = new KDPanel(new BorderLayout());
				innerPanel.setPreferredSize(innerPanelSize);
				final ToolBean tool = (ToolBean)list.get(i);
				innerPanel.setName(tool.getName());
				innerPanel.setBorder(BorderFactory.createTitledBorder(""));
				//图标
				String iconPath = ETSContext.getETSHome()+"/tools/"+tool.getNumber()+"/icon.png";
				File f = new File(iconPath);
				ImageIcon img = null;
				if(!f.exists()){
					img = ResourceUtil.getImageRes(ETSContext.getETSHome()+"/images/", "defaulticon.png");
				}else{
					img = new ImageIcon(iconPath);
				}
				JButton iconPanel = new JButton();
				if(img != null){
					iconPanel.setIcon(img);
				}
				iconPanel.setPreferredSize(iconPanelSize);
				iconPanel.setBorder(new TitledBorder(BorderFactory.createEmptyBorder()));
				innerPanel.add(iconPanel, BorderLayout.CENTER);
				//图标下文字
				KDLabel NameLabel = new KDLabel(tool.getName());
				NameLabel.setHorizontalAlignment(SwingConstants.CENTER);
				NameLabel.setFont(new java.awt.Font("Microsoft YaHei", 1 , 13 ));
				NameLabel.setPreferredSize(nameSize);
				KDPanel underTextPanel = new KDPanel(new BorderLayout());
				underTextPanel.add(NameLabel, BorderLayout.CENTER);
				underTextPanel.setPreferredSize(underTextPanelSize);
				innerPanel.add(underTextPanel, BorderLayout.SOUTH);

				ui.getPanelDown().add(innerPanel);
				// A left click on the icon launches the tool; the mouse listener below opens the
				// context menu on a right click over any of the three parts of the card.
				iconPanel.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e) {
						launchTool(ui, tool);
					}

				});
				final KDPopupMenu menu = new KDPopupMenu();
				MouseListener ml = new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
						// BUTTON3 is the right mouse button; the menu always opens at the fixed
						// offset 90,5 inside the card, not at the mouse point.
						if (e.getButton() == MouseEvent.BUTTON3) {
							menu.show(innerPanel, 90, 5);
						}
					}
				};
				NameLabel.addMouseListener(ml);
				iconPanel.addMouseListener(ml);
				innerPanel.addMouseListener(ml);
				KDMenuItem item = new KDMenuItem("运行");
				item.setIcon(launchIcon);
				item.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						launchTool(ui, tool);
					}
				});
				menu.add(item);
				item = new KDMenuItem("添加常用");
				item.setIcon(addFavIcon);
				item.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						boolean b = MapDBUtil.addFavTool(tool);
						if(b)
							ui.refreshFavTools();
					}
				});
				menu.add(item);
				item = new KDMenuItem("工具信息");
				item.setIcon(commentIcon);
				item.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						DetailInfoUI.init(ui, tool, 1);
					}
				});
				menu.add(item);
				item = new KDMenuItem("卸载");
				item.setIcon(uninstallIcon);
				item.addActionListener(new ActionListener() {
					// After a confirmed uninstall the tool is also dropped from the launched-tool
					// cache and the favourites view. Only this one card is removed; the grid is
					// not rebuilt.
					public void actionPerformed(ActionEvent e) {
						int n = JOptionPane.showConfirmDialog(
								null, "确认卸载？",
								"确认信息",
								JOptionPane.YES_NO_OPTION, JOptionPane.INFORMATION_MESSAGE);
						if(n==JOptionPane.YES_OPTION){
							uninstallTool(tool.getNumber(),tool.getName());
							ui.removeLaunchedTool(tool.getNumber());
							ui.refreshFavTools();
							ui.getPanelDown().remove(innerPanel);
							ui.getPanelDown().updateUI();
						}
					}
				});
				menu.add(item);
			}
		}
		// The component count includes the add button. Cards are about 120 pixels across, and
		// Math.max keeps one column while the panel still has zero width. For example, width 600
		// gives 5 columns, and 7 components give ceil(7/5)=2 rows. That is a height of 2*105 plus
		// 3*15 of gaps = 255, so the preferred size is 670x255.
		int cnt = ui.getPanelDown().getComponentCount();
		int col = Math.max(1, ui.getPanelDown().getSize().width/120);
		cnt = (int) Math.ceil((double)cnt/col);
		int cmpHeight = cnt*105;
		int space = (cnt+1)*15;
		ui.getPanelDown().setPreferredSize(new Dimension(670,cmpHeight+space));
		ui.getPanelDown().updateUI();
	}
	
	/**
	 * There are three outcomes. A tool with a URL is only opened in the system browser. A tool
	 * with license type "1" stops here unless ETSUtil.isOnService() is true. Any other tool gets
	 * an EASTool window, reused from the ui's cache when one exists for this number.
	 */
	public static void launchTool(IToolsetUI ui,ToolBean tool){
		String url = tool.getUrl();
		if(url!=null && url.trim().length()>0){
			Desktop dtp = Desktop.getDesktop();
			try {
				// Any failure here, including a malformed URL rejected by the URI constructor, is
				// shown as a browser-call failure and is not rethrown.
				if (Desktop.isDesktopSupported() && dtp.isSupported(Desktop.Action.BROWSE)){  
					URI uri = new URI(url.trim());  
					dtp.browse(uri);  
				}else{
					KDOptionPane.showMessageDialog((Component)ui,"无法调用操作系统浏览器组件");
				}
			} catch (Exception e) {
				KDOptionPane.showMessageDialog((Component)ui,"调用操作系统浏览器组件失败");
				e.printStackTrace();
			}
			return;
		}
		if("1".equals(tool.getLicenseType()) && !ETSUtil.isOnService()){
			KDOptionPane.showMessageDialog((Component)ui,"此工具需处于EAS标准服务期内方可使用");
			return;
		}
		boolean isCache = false;
		try {
			// A cached instance skips plugin upload and construction. Only a new instance is
			// centred, and it is stored for the next launch only when needCache() is true.
			EASTool t = ui.getLaunchedTool(tool.getNumber());
			if(t!=null){
				isCache = true;
			}else{

				// Server plugins are pushed before the instance is created, so the tool's entry
				// class finds them already on the server.
				if(tool.getServerPlugins()!=null){
					uploadServerPlugins(tool);	
				}else{
					System.out.println(tool.getNumber() + "无插件列表");
				}

				// A null from ClassUtil is logged as a failed launch and reported to the user, and
				// the launch ends.
				t = ClassUtil.getEASToolInstanceDyn(tool);
				if(t==null){
					ETSUtil.userBehaviorLog(tool.getNumber(),tool.getName(), "启动", "失败", "初始化入口类失败");
					JOptionPane.showMessageDialog((Component)ui,"工具初始化失败，无法启动");
					return;
				}
				// When the tool class leaves the title or number empty, the catalogue values are
				// used.
				if(t.getTitle()==null || t.getTitle().isEmpty())
					t.setTitle(tool.getName());
				if(t.getNumber()==null){
					t.setNumber(tool.getNumber());
				}
				if(t.needCache())
					ui.addLaunchedTool(t);
				FrameUtil.onCenter(t);
			}
			// Admin access is asked for once per instance: after a match, setAdminAccess(true)
			// sticks, so a cached instance is not asked again. The user record is looked up by a
			// fixed primary key, and the typed text is checked by matchPassword.
			if(t.needAdminAccess() && !t.isAdminAccess()){
				UserInfo userInfo = UserFactory.getRemoteInstance().getUserByID(new ObjectUuidPK("00000000-0000-0000-0000-00000000000013B7DE7F"));
				JPasswordField pwd = new JPasswordField();
				Object[] message = { "请输入administrator密码", pwd };
				int res = JOptionPane.showConfirmDialog((Component)ui, message, " ",
						JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
				// Cancelling or closing the prompt ends the launch with no message. A wrong
				// password falls through to the second check below and also returns silently.
				if (res != JOptionPane.OK_OPTION)
					return;
				String logonPassword = new String(pwd.getPassword());
				// 比对数据库里密码
				if (matchPassword(userInfo, logonPassword)) {
					t.setAdminAccess(true);
				}	
			}
			if(t.needAdminAccess() && !t.isAdminAccess())
				return;
			// A reused window has its state reset with setState(0) and is not counted again. Only
			// a fresh instance increments the usage counter and writes a launch log.
			if(isCache){
				t.setState(0);
			}else{
				MapDBUtil.updateToolUsageTimes(tool.getNumber());
				ETSUtil.userBehaviorLog(tool.getNumber(), tool.getName(), "启动", null, null);
			}
			
			t.setVisible(true);
				
		} catch (RPCException e) {
			if(e.getMessage()!=null && e.getMessage().indexOf("Cannot found session info")>=0){
				try{
					SystemEntry.instance.innerReLogin();
					JOptionPane.showMessageDialog((Component)ui,"会话失效，已自动重连！");
				} catch (Exception ee) {
					JOptionPane.showMessageDialog((Component)ui,"会话失效，尝试重连失败！");
				}
			}else{
				JOptionPane.showMessageDialog((Component)ui,"启动失败:"+e.getMessage());
				e.printStackTrace();
			}
		} catch (Throwable e) {
			ETSUtil.userBehaviorLog(tool.getNumber(),tool.getName(), "启动", "失败", e.getMessage());
			JOptionPane.showMessageDialog((Component)ui,"启动失败:"+e.getMessage());
			e.printStackTrace();
		}
	}
	
	/**
	 * An empty entry matches only a user whose stored password is also empty. Any other entry is
	 * joined to the user id, passed through CryptoUtil.encrypt, and must equal the stored string
	 * exactly.
	 */
	private static boolean matchPassword(UserInfo userInfo, String password)
			throws Exception {
		if (StringUtils.isEmpty(password))
			return StringUtils.isEmpty(userInfo.getPassword());
		return encrypt(userInfo.getId().toString(), password).equals(
				userInfo.getPassword());
	}

	/**
	 * The id comes first and the password is trimmed, so " abc " for user U1 is encrypted as
	 * "U1abc"; leading and trailing spaces in a typed password never count.
	 */
	private static String encrypt(String userID, String password)
			throws Exception {
		return CryptoUtil
				.encrypt(new StringBuilder().append(userID)
						.append(password.trim()).toString());
	}

	/**
	 * Canonical paths resolve ".." and links before comparing, and the added separator stops a
	 * sibling such as tools2 from passing as inside tools. For example, base /h/tools with target
	 * /h/tools/../x resolves to /h/x and fails. A target equal to the base also fails, because it
	 * lacks the trailing separator.
	 */
	private static boolean isInsideFolder(File base, File target) throws IOException {
		String basePath = base.getCanonicalPath();
		String targetPath = target.getCanonicalPath();
		return targetPath.startsWith(basePath + File.separator);
	}

	/**
	 * Only plugins listed in the ToolBean are considered, each looked up by name in the tool's
	 * serverPlugin folder. A local file is skipped when it is missing or when its MD5 differs from
	 * the listed one. It is uploaded when the server lib folder lacks that name or holds it with a
	 * different MD5.
	 */
	private static void uploadServerPlugins(ToolBean tool) {
		String toolNumber = tool.getNumber();
		String path = ETSUtil.getToolPath(toolNumber)+"/serverPlugin";
		List<ServerPlugin> serverPlugins = tool.getServerPlugins();
		if(serverPlugins!=null && serverPlugins.size()>0){
			// Builds a name-to-MD5 map of the files already in the server lib folder, leaving out
			// directories. An empty or failed listing leaves map null, so every valid plugin is
			// uploaded.
			List lst = ETSUtil.getFileInfoList("/server/eastoolset/lib/",true);
			Map map = null;
			if(lst!=null && lst.size()>0){
				map = new HashMap();
				for (int i = 0; i < lst.size(); i++) {
					FileBean fb = (FileBean)lst.get(i);
					if(!fb.isDir()){
						map.put(fb.getName(), fb.getMd5());
					}
				}
			}
			System.out.println("插件处理:"+tool.getNumber());
			Map fileMap = new HashMap();
			for (int i = 0; i < serverPlugins.size(); i++) {
				ServerPlugin serverPlugin = serverPlugins.get(i);
				File f = new File(path+"/"+serverPlugin.getName());
				if(!f.exists()){
					System.out.println("插件不存在:"+f.getName());
					continue;
				}
				String md5 = DigestUtils.md5Hex(FileUtil.fileToByte(f));
				// Example: a.jar listed with MD5 X that also hashes to X locally is uploaded when
				// the server reports Y for a.jar or has no a.jar. It is skipped when the server
				// also reports X.
				if(!md5.equals(serverPlugin.getMd5())){
					System.out.println("非法插件:"+f.getName());
					continue;
				}
				boolean needUpload = false;
				if(map!=null && map.get(f.getName())!=null){
					String m5 = (String)map.get(f.getName());
					if(!md5.equals(m5)){
						needUpload = true;
					}else{
						System.out.println("服务端插件已存在:"+f.getName());
					}
				}else{
					needUpload = true;
				}
				if(needUpload){
					// Each key joins the file name and the target server folder with '@'. All
					// files go up in a single uploadToEASServer call, and a failure is only
					// printed.
					fileMap.put(f.getName()+"@/server/eastoolset/lib/", f);
				}
			}
			if(fileMap.size()>0){
				boolean b = ETSUtil.uploadToEASServer(fileMap);
				if(!b){
					System.out.println("上传插件失败:"+fileMap);
				}
			}else{
				System.out.println("无需上传");
			}
		}
	}
	
	/**
	 * Uses the same server comparison as uploadServerPlugins, but takes every file found in the
	 * serverPlugin folder and never checks it against the MD5 values listed in the ToolBean.
	 */
	private static void uploadServerPluginsForDev(ToolBean tool) {
		String toolNumber = tool.getNumber();
		String path = ETSUtil.getToolPath(toolNumber)+"/serverPlugin";
		tool.getServerPlugins();
		File f = new File(path);
		if(f.exists()){
			File[] listFiles = f.listFiles();
			if(listFiles!=null && listFiles.length>0){
				List lst = ETSUtil.getFileInfoList("/server/eastoolset/lib/",true);
				Map map = null;
				if(lst!=null && lst.size()>0){
					map = new HashMap();
					for (int i = 0; i < lst.size(); i++) {
						FileBean fb = (FileBean)lst.get(i);
						if(!fb.isDir()){
							map.put(fb.getName(), fb.getMd5());
						}
					}
				}
				System.out.println("插件处理:"+tool.getNumber());
				Map fileMap = new HashMap();
				for (int i = 0; i < listFiles.length; i++) {
					f = listFiles[i];
					if(!f.exists()){
						System.out.println("插件不存在:"+f.getName());
						continue;
					}
					String md5 = DigestUtils.md5Hex(FileUtil.fileToByte(f));
					boolean needUpload = false;
					if(map!=null && map.get(f.getName())!=null){
						String m5 = (String)map.get(f.getName());
						if(!md5.equals(m5)){
							needUpload = true;
						}else{
							System.out.println("服务端插件已存在:"+f.getName());
						}
					}else{
						needUpload = true;
					}
					if(needUpload){
						fileMap.put(f.getName()+"@/server/eastoolset/lib/", f);
					}
				}
				if(fileMap.size()>0){
					boolean b = ETSUtil.uploadToEASServer(fileMap);
					if(!b){
						System.out.println("上传插件失败:"+fileMap);
					}
				}else{
					System.out.println("无需上传");
				}
			}
		}
	}

	
	/**
	 * Returns at once; the catalogue page is fetched and drawn on a new thread.
	 */
	public static void getToolList(final IToolsetUI ui, final ToolFilterBean filter) {
		Thread t = new Thread(new Runnable() {
			public void run() {
				getToolListFromCloud(ui, filter);
			}
		});
		t.start();
	}

	/**
	 * A single GridBagLayout serves the bottom row of every catalogue card.
	 */
	private static GridBagLayout layout = new GridBagLayout();
	private static GridBagConstraints gc = new GridBagConstraints();

	/**
	 * Shares the UIHelper.class lock with getShortcutsFromDB. The filter is changed in place:
	 * installed numbers and the platform version are written into it before the cloud request.
	 */
	private synchronized static void getToolListFromCloud(final IToolsetUI ui, ToolFilterBean filter) {
		ui.getPanelCloud().removeAll();
		Object[] numbers = MapDBUtil.getInstalledToolNumbers();
		// Installed numbers are joined as quoted, comma-separated values; for example, A and B
		// become 'A','B'. With nothing installed the setter is skipped, so the filter keeps
		// whatever value it already held.
		StringBuffer params = new StringBuffer();
		if(numbers!=null && numbers.length>0){
			for (int i = 0; i < numbers.length; i++) {
				if(i>0)
					params.append(",");
				params.append("'");
				params.append(numbers[i]);
				params.append("'");
			}
		}
		if(params.length()>0)
			filter.setInstalledNumbers(params.toString());
		filter.setPlatVersion(ETSContext.getPlatVersion());
		ToolList lst = (ToolList)ETSUtil.getToolListFromCloud(filter);
		// A null or empty result leaves the panel empty and returns before any paging field of the
		// ui is set.
		if(lst == null || lst.size()==0){
			ui.getPanelCloud().updateUI();
			return;
		}
		ui.setTotalPage(lst.getTotalPage());
		ui.setCurPage(lst.getCurPage());
		ui.setPageInfo(lst.getPageSize(), lst.getTotalCount());
		if(lst!=null && lst.size()>0){
			Dimension innerPanelSize = new Dimension(150, 110);
			Dimension iconPanelSize = new Dimension(50, 50);
			Dimension textPanelSize = new Dimension(90, 60);
			Dimension underTextPanelSize = new Dimension(150, 28);
			Dimension nameSize = new Dimension(150, 24);
			Dimension btnSize = new Dimension(25, 25);
			// One constraints object is reused for every cell, and each field that differs is set
			// again before each add. GridBagLayout keeps its own copy of the constraints passed to
			// add, so later changes do not affect earlier cells.
			GridBagConstraints cs = new GridBagConstraints();
			for(int i=0;i<lst.size();i++){
				final KDPanel innerPanel = new KDPanel(new BorderLayout());
				innerPanel.setPreferredSize(innerPanelSize);
				final ToolBean tool = (ToolBean)lst.get(i);
				innerPanel.setName(tool.getName());
				innerPanel.setBorder(BorderFactory.createTitledBorder(""));
				//图标
				Image image = null;
				// The icon is fetched over HTTP for each card while the grid is built. A failed or
				// empty fetch falls back to the default image, and image stays null only if that
				// file is missing too.
				if(tool.getIcon()!=null){
					try {
						byte[] data = HttpUtil.getImageBytes(tool.getIcon());
						if(data!=null)
							image = new ImageIcon(data).getImage();
					} catch (Exception e1) {
						e1.printStackTrace();
					}
				}
				if(image==null){
					ImageIcon img = ResourceUtil.getImageRes(ETSContext.getETSHome()+"/images/", "defaulticon.png");
					if(img != null){
						image = img.getImage();
					}
				}
				KDPanel iconPanel = new BackgroundPanel(image);
				iconPanel.setPreferredSize(iconPanelSize);
				iconPanel.setBorder(new TitledBorder(BorderFactory.createEmptyBorder()));
				innerPanel.add(iconPanel, BorderLayout.WEST);
				//图标右侧文字
				KDPanel textPanel = new KDPanel(new GridLayout(2,1));
				textPanel.setBorder(new TitledBorder(BorderFactory.createEmptyBorder()));
				textPanel.setPreferredSize(textPanelSize);
				//图标上方名称
				KDLabel NameLabel = new KDLabel(tool.getName());
				NameLabel.setHorizontalAlignment(SwingConstants.CENTER);
				NameLabel.setFont(new java.awt.Font("Microsoft YaHei", 1 , 13 ));
				NameLabel.setPreferredSize(nameSize);
				NameLabel.setBorder(BorderFactory.createTitledBorder(""));
				innerPanel.add(NameLabel, BorderLayout.NORTH);
				KDLabel toolTypeLabel = new KDLabel("类型:"+getToolTypeAlias(tool.getToolGroup()));
				toolTypeLabel.setFont(NameLabel.getFont().deriveFont(java.awt.Font.BOLD,11f));
				toolTypeLabel.setForeground(Color.gray);

				KDLabel licenseTypeLabel = new KDLabel("许可:"+getLicenseTypeAlias(tool.getLicenseType()));
				licenseTypeLabel.setFont(NameLabel.getFont().deriveFont(java.awt.Font.BOLD,11f));
				licenseTypeLabel.setForeground(Color.gray);
				textPanel.add(toolTypeLabel);
				textPanel.add(licenseTypeLabel);
				innerPanel.add(textPanel, BorderLayout.EAST);
				//图标下方按钮
				KDPanel underTextPanel = new KDPanel(layout);
				underTextPanel.setPreferredSize(underTextPanelSize);
				KDLabel downloadTimeLabel = new KDLabel("下载:"+Integer.toString(tool.getDownloadTimes()));
				downloadTimeLabel.setForeground(Color.blue);
				// In the bottom row, the download count spans grid columns 0 and 1 and takes most
				// of the spare width (weight 0.6). The info and install buttons sit in columns 2
				// and 3 at their 25x25 size.
				cs.gridx = 0; 
				cs.gridy = 0;
				cs.gridwidth = 2;
				cs.fill = GridBagConstraints.HORIZONTAL;
				cs.weightx  = 0.6;
				cs.insets = new Insets(0,2,0,2);
				underTextPanel.add(downloadTimeLabel, cs);
				//按钮：详细信息
				JButton btnInfoButton = new JButton();
				btnInfoButton.setPreferredSize(btnSize);
				if(infoIcon!=null){
					btnInfoButton.setIcon(infoIcon);
				}
				cs.gridx = 2; 
				cs.gridy = 0;
				cs.gridwidth = 1;
				cs.fill = GridBagConstraints.NONE;
				cs.weightx  = 0.1;
				cs.insets = new Insets(0,2,0,2);
				underTextPanel.add(btnInfoButton, cs);
				btnInfoButton.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e) {
						DetailInfoUI.init(ui, tool, 0);
					}
				});
				//按钮：安装
				JButton btnInstallButton = new JButton();
				btnInstallButton.setPreferredSize(btnSize);
				if(installIcon!=null){
					btnInstallButton.setIcon(installIcon);
				}
				cs.gridx = 3; 
				cs.gridy = 0;
				cs.gridwidth = 1;
				cs.fill = GridBagConstraints.NONE;
				cs.weightx  = 0.1;
				cs.insets = new Insets(0,0,0,2);
				underTextPanel.add(btnInstallButton, cs);
				// A tool without a URL is downloaded as number.zip into installpacks and unpacked
				// into the tool folder; the zip is deleted whether or not unpacking worked. A URL
				// tool only gets its folder, icon and picture. In both cases the tool is then
				// recorded as installed and its card removed from the catalogue.
				btnInstallButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						String number = tool.getNumber();
						try {
							String path = ETSContext.getETSHome() +"/tools/"+number;
							File f = new File(path);
							if(!f.exists()){
								f.mkdirs();
							}
							if(tool.getUrl()==null || tool.getUrl().trim().length()==0){
								ETSUtil.downloadTool(number, tool.getMd5(), ETSContext.getETSHome()+"/installpacks/");
								String installPack = ETSContext.getETSHome()+"/installpacks/"+number+".zip";
								boolean b = FileUtil.unzip(installPack, path);
								FileUtil.deleteFile(installPack);
								if (!b) {
									JOptionPane.showMessageDialog(
											ui.getPanelCloud(),
											"安装失败");
									ETSUtil.userBehaviorLog(tool.getNumber(),tool.getName(), "安装",
											"失败", null);
									return;
								}
							}
							// icon.png and image.jpg are the file names the grids and installLocal
							// later look for in the tool folder.
							if(tool.getIcon() != null){
								byte[] bytes = HttpUtil.getImageBytes(tool.getIcon());
								if(bytes!=null){
									FileUtil.byteToFile(bytes, "icon.png",ETSUtil.getToolPath(number));
								}
							}
							if(tool.getPicture() != null){
								byte[] bytes = HttpUtil.getImageBytes(tool.getPicture());
								if(bytes!=null){
									FileUtil.byteToFile(bytes, "image.jpg",ETSUtil.getToolPath(number));
								}
							}

							// When an unpacked tool.info exists, its decrypted content replaces
							// the catalogue bean. The class map makes json-lib build the
							// serverPlugins entries as ServerPlugin objects, which
							// uploadServerPlugins reads by that type. Without tool.info the
							// catalogue bean is stored. An error here is only printed, and success
							// is still reported.
							JSONObject o = null;
							try{
								String s = FileUtil.loadStrFromFile(path + "/tool.info", false);
								if (s != null) {
									s = EncodeUtil.decrypt(s);
									o = JSONObject.fromObject(s);
									Map<String,Class> classMap = new HashMap<String,Class>();
									classMap.put("serverPlugins", ServerPlugin.class);
									ToolBean t = (ToolBean)JSONObject.toBean(o, ToolBean.class,classMap);
									MapDBUtil.addInstalledTool(t);
								}else{
									MapDBUtil.addInstalledTool(tool);
								}
							} catch (Exception ee) {
								ee.printStackTrace();
							}

							JOptionPane.showMessageDialog(ui.getPanelCloud(), "安装成功");
							ETSUtil.userBehaviorLog(number, tool.getName(), "安装", "成功", null);
							ui.refreshInstalledTools();
							ui.getPanelCloud().remove(innerPanel);
							ui.getPanelCloud().updateUI();
						} catch (Exception e1) {
							e1.printStackTrace();
							ETSUtil.userBehaviorLog(tool.getNumber(),tool.getName(), "安装",
									"出错", e1.getMessage());
							JOptionPane.showMessageDialog(
									ui.getPanelCloud(),
									"安装出错:" + e1.getMessage());
						}
					}
				});
				innerPanel.add(underTextPanel, BorderLayout.SOUTH);
				ui.getPanelCloud().add(innerPanel);
			}
		}
		// Catalogue cards are about 165 pixels across. For example, width 660 gives 4 columns and
		// 9 cards give 3 rows, so the height is 3*110 plus 4*15 of gaps = 390.
		int cnt = ui.getPanelCloud().getComponentCount();
		int col = ui.getPanelCloud().getSize().width/165;
		cnt = (int) Math.ceil((double)cnt/col);
		int cmpHeight = cnt*110;
		int space = (cnt+1)*15;
		ui.getPanelCloud().setPreferredSize(new Dimension(0,cmpHeight+space));
		ui.getPanelCloud().updateUI();
	}

	/**
	 * Removes the installed record first, then any leftover install zip and the tool folder, then
	 * writes the log. The launched-tool cache and the views are left to callers, as the
	 * installed-grid menu shows right after calling this.
	 */
	public static void uninstallTool(String number,String name){
		MapDBUtil.uninstallTool(number);
		String installPack = ETSContext.getETSHome() + "/installpacks/"+number+".zip";
		FileUtil.deleteFile(installPack);
		FileUtil.deleteFile(ETSUtil.getToolPath(number));
		ETSUtil.userBehaviorLog(number, name, "卸载", null, null);
	}
	
	/**
	 * Maps territory codes "-1" to "3" to display labels; any other code, including null, gives
	 * null.
	 */
	public static String getTerritoryAlias(String territory){
		if("-1".equals(territory)){
			return "不限";
		} else if("0".equals(territory)){
			return "财务会计";
		} else if("1".equals(territory)){
			return "供应链";
		} else if("2".equals(territory)){
			return "基础数据";
		} else if("3".equals(territory)){
			return "生产制造";
		}else{
			return null;
		}
	}
	
	/**
	 * Codes "0", "1" and "2" each have their own label. Any other value, null included, gets the
	 * same label as "1", which is the code launchTool checks against the service period.
	 */
	public static String getLicenseTypeAlias(String licenseType){
		if("0".equals(licenseType)){
			return "无控制";
		} else if("1".equals(licenseType)){
			return "服务期可用";
		} else if("2".equals(licenseType)){
			return "独立许可";
		} else{
			return "服务期可用";
		}
	}
	
	/**
	 * Codes "0" to "3" map to labels; any other value gets a fixed unknown-type label, so a
	 * catalogue card never shows null.
	 */
	public static String getToolTypeAlias(String toolType){
		if("0".equals(toolType)){
			return "系统环境";
		} else if("1".equals(toolType)){
			return "辅助工具";
		} else if("2".equals(toolType)){
			return "数据处理";
		} else if("3".equals(toolType)){
			return "服务产品";
		} else{
			return "未知类型";
		}
	}
	
	/**
	 * Does nothing in network mode 0. Otherwise a modal dialog that ignores the close button
	 * blocks the caller while a worker thread checks the server version and then the client
	 * version.
	 */
	public static void doUpdate(){
		if(ETSContext.getClientNetworkMode()==0)
			return;
		final KDDialog d = new KDDialog();
		d.setModal(true);
		d.setTitle("提示");
		d.setResizable(false);
		JLabel msgLabel = new JLabel("  正在更新平台，请稍候...");
		d.add(msgLabel);
		d.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		FrameUtil.onCenter(d,200,100);
		// The thread is started before setVisible(true), because a modal setVisible does not
		// return until the dialog is disposed. The worker's dispose call is what releases the
		// caller.
		Thread t = new Thread(new Runnable() {
			public void run() {
				boolean serverUpdated = ETSUtil.checkServerMainVersion();
				boolean clientUpdated = ETSUtil.checkClientMainVersion();
				// Messages are chosen in order. Both true means everything is already up to date.
				// A server failure is reported even when the client also failed, and a client
				// failure alone gets its own message.
				if(serverUpdated && clientUpdated)
					JOptionPane.showMessageDialog(d,"服务端和客户端主版本均已最新，无需更新");
				else if(!serverUpdated)
					JOptionPane.showMessageDialog(d,"更新服务端主版本失败");
				else if(!clientUpdated)
					JOptionPane.showMessageDialog(d,"更新客户端主版本失败");
				d.dispose();
			}
		});
		t.start();
		d.setVisible(true);
	}
	
	public static void doInstall1(){
	}
	
	/**
	 * Modal feedback form on one GridBagLayout, with a label in column 0 and a field running to
	 * the row end in column 1 on each row. setVisible blocks until the dialog is disposed, and
	 * only a successful submit disposes it.
	 */
	public static void feedBack(Component parent){
		final KDDialog dl = new KDDialog();
		dl.setTitle("服务工具平台用户反馈");
		dl.setModal(true);
		FrameUtil.onCenter(dl,400,320);
        KDPanel d = new KDPanel();
        d.setSize(400, 320);
        dl.setContentPane(d);
        d.setLayout(new GridBagLayout());
        GridBagConstraints gc = new GridBagConstraints();
        Insets ls = new Insets(10,15,0,0);
        Insets ts = new Insets(10,5,0,10);
        KDLabel lbl = new KDLabel("您的姓名:");
        gc.gridwidth = 1;
        gc.gridx = 0;
        gc.insets = ls;
        gc.gridy = 0;
        gc.fill = GridBagConstraints.NONE;
        d.add(lbl,gc);
        final KDTextField txtName = new KDTextField();
        txtName.setColumns(20);
        gc.insets = ts;
        // REMAINDER makes the field the last cell of its row, so the next add starts a new row.
        gc.gridwidth = GridBagConstraints.REMAINDER ;          
        gc.gridx = 1;
        gc.fill = GridBagConstraints.HORIZONTAL;
        d.add(txtName,gc);
        
        lbl = new KDLabel("您的电话:");
        gc.gridwidth = 1;
        gc.gridx = 0;
        gc.insets = ls;
        gc.gridy = 1;
        gc.fill = GridBagConstraints.NONE;
        d.add(lbl,gc);
        final KDTextField txtMobile = new KDTextField();
        txtMobile.setColumns(20);
        gc.insets = ts;
        gc.gridx = 1;
        gc.gridwidth = GridBagConstraints.REMAINDER ;
        gc.fill = GridBagConstraints.HORIZONTAL;
        d.add(txtMobile,gc);

        lbl = new KDLabel("您的邮箱:");
        gc.gridy = 2;
        gc.gridwidth = 1;
        gc.gridx = 0;
        gc.insets = ls;
        gc.fill = GridBagConstraints.NONE;
        d.add(lbl,gc);
        final KDTextField txtMail = new KDTextField();
        txtMail.setColumns(20);
        gc.gridwidth = GridBagConstraints.REMAINDER ;          
        gc.gridx = 1;
        gc.insets = ts;
        gc.fill = GridBagConstraints.HORIZONTAL;
        d.add(txtMail,gc);

        lbl = new KDLabel("反馈主题:");
        gc.gridy = 3;
        gc.gridwidth = 1;
        gc.gridx = 0;
        gc.insets = ls;
        gc.fill = GridBagConstraints.NONE;
        d.add(lbl,gc);
        final KDTextField txtTitle = new KDTextField();
        txtTitle.setColumns(20);
        gc.insets = ts;
        gc.gridwidth = GridBagConstraints.REMAINDER ;        
        gc.gridx = 1;
        gc.fill = GridBagConstraints.HORIZONTAL;
        d.add(txtTitle,gc);

 
        // The content row spans grid rows 4 and 5 with weighty 1, so it takes all extra height
        // when the dialog grows. The button row below resets these values.
        lbl = new KDLabel("反馈内容:");
        gc.gridy = 4;
        gc.insets = ls;
        gc.gridwidth = 1;
        gc.gridheight = 2;
        gc.weighty = 1.0;
	    gc.anchor = GridBagConstraints.NORTH ;
        gc.gridx = 0;
        gc.fill = GridBagConstraints.HORIZONTAL;
        d.add(lbl,gc);
        final KDTextArea ta = new KDTextArea();
        ta.setSize(400, 250);
        JScrollPane scr = new JScrollPane(ta);
        scr.setSize(400,250);
        gc.gridx = 1;
        gc.gridwidth = GridBagConstraints.REMAINDER ;
        gc.insets = ts;
        gc.weighty = 1.0;
	    gc.anchor = GridBagConstraints.NORTH ;
        gc.fill =  GridBagConstraints.BOTH ;
        gc.gridheight = 2;
        d.add(scr,gc);        
        
        KDButton btn = new KDButton("提交");
        // Name, phone, title and content are required and are checked in that order; the first
        // blank one gets a message and the focus. Only the name is stored trimmed. The rest go to
        // ETSUtil.feedback as typed, under the keys name, mobile, mail, title and content.
        btn.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				Map map = new HashMap();
				String value = txtName.getText();
				if(value==null || value.trim().length()==0){
					KDOptionPane.showMessageDialog(dl,"请输入您的姓名");
					txtName.requestFocus();
					return;
				}
				map.put("name", value.trim());
				value = txtMobile.getText();
				if(value==null || value.trim().length()==0){
					KDOptionPane.showMessageDialog(dl,"请输入您的联系电话");
					txtMobile.requestFocus();
					return;
				}
				map.put("mobile", value);

				value = txtMail.getText();
				if(value!=null || value.trim().length()>0){
					map.put("mail", value);
				}
				value = txtTitle.getText();
				if(value==null || value.trim().length()==0){
					KDOptionPane.showMessageDialog(dl,"请输入反馈标题");
					txtTitle.requestFocus();
					return;
				}
				map.put("title", value);
				value = ta.getText();
				if(value==null || value.trim().length()==0){
					JOptionPane.showMessageDialog(dl,"请输入反馈内容");
					ta.requestFocus();
					return;
				}
				map.put("content", value);
				boolean b = ETSUtil.feedback(map);
				if(b){
					ETSUtil.userBehaviorLog("EASToolset", "服务工具平台","用户反馈", "成功", null);
					KDOptionPane.showMessageDialog(dl,"提交反馈成功");
					dl.dispose();
				}else{
					ETSUtil.userBehaviorLog("EASToolset", "服务工具平台","用户反馈", "失败", null);
					KDOptionPane.showMessageDialog(dl,"提交反馈失败");
				}
			}
		});
        // Row 6 places the button alone at the right. weighty and gridheight are reset from the
        // content row so the button does not stretch.
        gc.gridy = 6;
        gc.gridwidth = GridBagConstraints.REMAINDER ;
        gc.weighty  = 0;
        gc.insets = new Insets(15,0,20,10);
        gc.gridheight = 1;
	    gc.anchor = GridBagConstraints.EAST;
        gc.fill =  GridBagConstraints.NONE ;
        d.add(btn,gc);
        dl.setVisible(true);
	}
	
	/**
	 * Uses the same card layout as the installed grid, but runs on the caller's thread without the
	 * class lock, and its menu offers only launch and remove from favourites. Removing asks the ui
	 * to refresh the favourites view rather than removing the card itself.
	 */
	public static void getFavTools(final IToolsetUI ui) {
		ui.getPanelUp().removeAll();
		ArrayList list = MapDBUtil.getFavTools();
		if(list!=null && list.size()>0){
			Dimension innerPanelSize = new Dimension(105, 105);
			Dimension iconPanelSize = new Dimension(75, 75);
			Dimension underTextPanelSize = new Dimension(105, 26);
			Dimension nameSize = new Dimension(105, 25);
			for(int i=0;i<list.size();i++){
				final KDPanel innerPanel = new KDPanel(new BorderLayout());
				innerPanel.setPreferredSize(innerPanelSize);
				final ToolBean tool = (ToolBean)list.get(i);
				innerPanel.setName(tool.getName());
				innerPanel.setBorder(BorderFactory.createTitledBorder(""));
				//图标
				String iconPath = ETSContext.getETSHome()+"/tools/"+tool.getNumber()+"/icon.png";
				File f = new File(iconPath);
				ImageIcon img = null;
				if(!f.exists()){
					img = ResourceUtil.getImageRes(ETSContext.getETSHome()+"/images/", "defaulticon.png");
				}else{
					img = new ImageIcon(iconPath);
				}
				JButton iconPanel = new JButton();
				if(img != null){
					iconPanel.setIcon(img);
				}
				iconPanel.setPreferredSize(iconPanelSize);
				iconPanel.setBorder(new TitledBorder(BorderFactory.createEmptyBorder()));
				innerPanel.add(iconPanel, BorderLayout.CENTER);
				//图标下文字
				KDLabel NameLabel = new KDLabel(tool.getName());
				NameLabel.setHorizontalAlignment(SwingConstants.CENTER);
				NameLabel.setFont(new java.awt.Font("Microsoft YaHei", 1 , 13 ));
				NameLabel.setPreferredSize(nameSize);
				KDPanel underTextPanel = new KDPanel(new BorderLayout());
				underTextPanel.add(NameLabel, BorderLayout.CENTER);
				underTextPanel.setPreferredSize(underTextPanelSize);
				innerPanel.add(underTextPanel, BorderLayout.SOUTH);

				iconPanel.addActionListener(new ActionListener(){
					public void actionPerformed(ActionEvent e) {
						launchTool(ui, tool);
					}

				});
				final KDPopupMenu menu = new KDPopupMenu();
				MouseListener ml = new MouseAdapter() {
					public void mouseClicked(MouseEvent e) {
						if (e.getButton() == MouseEvent.BUTTON3) {
							menu.show(innerPanel, 90, 5);
						}
					}
				};
				NameLabel.addMouseListener(ml);
				iconPanel.addMouseListener(ml);
				innerPanel.addMouseListener(ml);
				KDMenuItem item = new KDMenuItem("运行");
				item.setIcon(launchIcon);
				item.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						launchTool(ui, tool);
					}
				});
				menu.add(item);
				item = new KDMenuItem("移除常用");
				item.setIcon(deleteIcon);
				item.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						MapDBUtil.removeFavTool(tool.getNumber());
						ui.refreshFavTools();
					}
				});
				menu.add(item);

				ui.getPanelUp().add(innerPanel);
			}
		}
		// Same height rule as the installed grid, applied to the favourites panel. With no
		// favourites, cnt is 0 and the height is 0 + 1*15 = 15.
		int cnt = ui.getPanelUp().getComponentCount();
		int col = Math.max(1, ui.getPanelUp().getSize().width/120);
		cnt = (int) Math.ceil((double)cnt/col);
		int cmpHeight = cnt*105;
		int space = (cnt+1)*15;
		ui.getPanelUp().setPreferredSize(new Dimension(670,cmpHeight+space));
		ui.getPanelUp().updateUI();
	}
	
	/**
	 * Lets the user pick a zip file. Directories stay visible so the user can browse, and the
	 * all-files filter is removed. A cancelled dialog installs nothing.
	 */
	public static void installLocal(final IToolsetUI ui){
		JFileChooser fd = new JFileChooser();
		fd.setDialogTitle("请选择工具离线安装包");    
        fd.removeChoosableFileFilter(fd.getAcceptAllFileFilter());
        fd.addChoosableFileFilter(new FileFilter() {    
            @Override    
            public String getDescription() {    
                return "*.zip";    
            }    
     
            @Override    
            public boolean accept(File file) {    
                if (file.isDirectory()) {    
                    return true;    
                } else {
                    String fileName = file.getName();    
                    if (fileName.toLowerCase().endsWith(".zip")) {    
                        return true;    
                    } else {    
                        return false;    
                    }    
                }    
            }    
        });    
        int option = fd.showOpenDialog(null);    
        if(option != JFileChooser.APPROVE_OPTION) {    
            return;    
        }    
        installLocal(ui, fd.getSelectedFile());
	}

	/**
	 * Only the first line of the zip's tool.info entry is read, decrypted and parsed. A wrong
	 * extension, a missing entry or any failure while reading or parsing ends with the same
	 * invalid-package message.
	 */
	public static void installLocal(final IToolsetUI ui, File f){
        if(f==null)
		return;
		if(!f.getName().toLowerCase().endsWith(".zip")){
			KDOptionPane.showMessageDialog((Component)ui,"无效的安装包");
			return;
		}
		try{
			ZipFile zip = new ZipFile(f);
			ZipEntry entry = zip.getEntry("tool.info");
			if(entry==null){
				KDOptionPane.showMessageDialog((Component)ui,"无效的安装包");
				return;
			}
			JSONObject o = null;
			try {
				InputStream inp = zip.getInputStream(entry);
				InputStreamReader isr = new InputStreamReader(inp);
				BufferedReader reader = new BufferedReader(isr);
				String s = reader.readLine();
				reader.close();
				isr.close();
				inp.close();
				s = EncodeUtil.decrypt(s);
				o = JSONObject.fromObject(s);
				
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			if(o==null){
				KDOptionPane.showMessageDialog((Component)ui,"无效的安装包");
				return;
			}
			
			Map<String,Class> classMap = new HashMap<String,Class>();
			classMap.put("serverPlugins", ServerPlugin.class);
			ToolBean t = (ToolBean)JSONObject.toBean((JSONObject)o,ToolBean.class,classMap);
			// Before anything is unpacked, this rejects a tool number that would lead outside the
			// tools folder, such as one containing "..", and an empty number that resolves to the
			// tools folder itself.
			File toolsDir = new File(ETSContext.getETSHome()+"/tools");
			if(!isInsideFolder(toolsDir, new File(ETSContext.getETSHome()+"/tools/"+t.getNumber()))){
				KDOptionPane.showMessageDialog((Component)ui,"无效的安装包");
				return;
			}
			boolean b = FileUtil.unzip(zip,ETSContext.getETSHome()+"/tools/"+t.getNumber());
			// The bean is recorded as installed only after unpacking succeeds, and before any
			// images are fetched.
			if(b){
				MapDBUtil.addInstalledTool(t);
				// In network mode 0 no images are fetched. Otherwise icon.png and image.jpg are
				// downloaded only when the package did not already contain them.
				if(ETSContext.getClientNetworkMode()!=0){
					if(t.getIcon()!=null && t.getIcon().length()>0){
						File img = new File(ETSUtil.getToolPath(t.getNumber())+"/icon.png");
						if(!img.exists()){
							byte[] bytes = HttpUtil.getImageBytes(t.getIcon());
							if(bytes!=null){
								FileUtil.byteToFile(bytes, "icon.png",ETSUtil.getToolPath(t.getNumber()));
							}
						}
					}
					if(t.getPicture()!=null && t.getPicture().length()>0){
						File img = new File(ETSUtil.getToolPath(t.getNumber())+"/image.jpg");
						if(!img.exists()){
							byte[] bytes = HttpUtil.getImageBytes(t.getPicture());
							if(bytes!=null){
								FileUtil.byteToFile(bytes, "image.jpg",ETSUtil.getToolPath(t.getNumber()));
							}
						}
					}
				}
				KDOptionPane.showMessageDialog((Component)ui,"安装成功");
				ui.refreshInstalledTools();
				ETSUtil.userBehaviorLog(t.getNumber(), t.getName(), "离线安装", "成功", null);
			}else{
				KDOptionPane.showMessageDialog((Component)ui,"安装失败");
				ETSUtil.userBehaviorLog(t.getNumber(), t.getName(), "离线安装", "失败", null);
			}
		} catch (Exception e) {
			e.printStackTrace();
			KDOptionPane.showMessageDialog((Component)ui,"安装出错");
		}
	}
	
}

/*
 * Builds a collapsible help panel of tax-filing articles on a Swing home page, and refreshes those
 * articles from a cloud service in the background. addPlayWithTaxWindow is the entry point: it
 * starts the cloud refresh first, then builds the panel from article data read through the remote
 * facade, pins it to the parent's right edge and re-pins it on every resize. Clicking a section
 * title collapses or expands that section and restacks the rest; clicking an article opens its URL
 * and clears its new badge. Pool threads fetch JSON over HTTP, parse it into article records and
 * store them through the facade; nothing waits for them, so the panel may be built before they
 * store anything.
 */
package com.dornemex.eas.tm.common.help.pwt.client;

import com.dornemex.bos.BOSException;
import com.dornemex.bos.ctrl.swing.KDFont;
import com.dornemex.bos.ctrl.swing.KDLabel;
import com.dornemex.bos.ctrl.swing.KDPanel;
import com.dornemex.bos.ctrl.swing.KDScrollPane;
import com.dornemex.bos.json.JSONArray;
import com.dornemex.bos.json.JSONObject;
import com.dornemex.eas.base.uiframe.client.UIConfig;
import com.dornemex.eas.common.EASBizException;
import com.dornemex.eas.framework.FrameWorkUtils;
import com.dornemex.eas.tm.common.help.pwt.IPlayWithTaxFacade;
import com.dornemex.eas.tm.common.help.pwt.PlayWithTaxArticleCollection;
import com.dornemex.eas.tm.common.help.pwt.PlayWithTaxArticleInfo;
import com.dornemex.eas.tm.common.help.pwt.PlayWithTaxFacadeFactory;
import com.dornemex.eas.tm.common.help.pwt.PlayWithTaxRequestCollection;
import com.dornemex.eas.tm.common.help.pwt.PlayWithTaxRequestInfo;
import com.dornemex.eas.util.client.EASResource;
import com.dornemex.util.StringUtils;

import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Image;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.net.URL;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.ScrollPaneConstants;

import org.apache.http.HttpEntity;
import org.apache.http.HttpStatus;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.log4j.Logger;

/**
 * 报税小助手，包括获取数据和界面展示
 *
 */
public class PlayWithTax {

	private static final Logger logger = Logger.getLogger(PlayWithTax.class);
	public static final String EASVERSION = "8.8.0";
	/**
	 * openByDefaultBrowser only opens URLs that start with this prefix.
	 */
	public static final String REQUESTHEAD = "https://help.vendor.example";
	// 开票模块
	public static final String MAKEINVOICEMODULE = "IMK";
	// 收票模块
	public static final String INCOMEINVOICEMODULE = "IMS";
	/**
	 * Null-layout top-level panel; within this class its visibility is only ever set to false.
	 */
	public JPanel playWithTaxWindow;
	public KDScrollPane mainScrollPanel;
	/**
	 * One section panel per entry of childrenTitles, in the same order; relocateChildrenPanels
	 * stacks them by array index, so index order is top-to-bottom order.
	 */
	private KDPanel[] childrenPanels;
	/** 报税模块 */
	private String module;

	/**
	 * 添加报税小助手到主页
	 * 
	 * @param parentUI
	 * @param module
	 */
	public void addPlayWithTaxWindow(JComponent parentUI, String module) {
		// Any Throwable, including facade failures inside updateArticle, is logged and swallowed
		// so the home page still loads; a failure partway leaves the earlier steps applied and
		// skips the later ones.
		try {
			// Must be set before initPlayWithTaxWindow, because the data fetch and the 'more'
			// article IDs both read it.
			this.module = module;
			// 更新文章，该方法里会开启线程请求云端
			updateArticle();
			// Must precede reLocationPlayWithTaxWindow, which uses the playWithTaxWindow and
			// mainScrollPanel created here.
			initPlayWithTaxWindow(parentUI);
			reLocationPlayWithTaxWindow(parentUI);
			playWithTaxWindow.setVisible(false);
			// Index 1 places the window second in the parent's z-order, just behind whatever sits
			// at index 0.
			parentUI.add(playWithTaxWindow, 1);
			// The cast holds because this listener is only attached to parentUI, which is a
			// JComponent.
			parentUI.addComponentListener(new ComponentAdapter() {
				public void componentResized(ComponentEvent e) {
					reLocationPlayWithTaxWindow((JComponent) e.getComponent());
				}
			});
		} catch (Throwable e) {
			logger.error("PlayWithTaxWindow init failed" + e.getMessage(), e);
		}
	}

	/**
	 * 初始化小助手界面
	 * 
	 * @param parentUI
	 */
	public void initPlayWithTaxWindow(JComponent parentUI) {
		// Null layout: every child is placed by an explicit setBounds.
		playWithTaxWindow = new JPanel(null);
		playWithTaxWindow.setBounds(0, 0, 335, 570);
		playWithTaxWindow.setBackground(Color.WHITE);
		playWithTaxWindow.setOpaque(true);
		playWithTaxWindow.setVisible(false);
		// The title strip takes the top 28 pixels, which is why the scroll pane starts at y 28.
		setMainPaneTitle(playWithTaxWindow, 0, 0, 320, 28);
		initMainScrollPanel();
		playWithTaxWindow.add(mainScrollPanel);
	}

	/**
	 * 初始化放展示内容的MainScrollPanel及子面板
	 */
	public void initMainScrollPanel() {
		mainScrollPanel = new KDScrollPane();
		// 28 + 542 = 570, the full window height.
		mainScrollPanel.setBounds(0, 28, 325, 542);
		mainScrollPanel.setVisible(true);
		mainScrollPanel.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		mainScrollPanel.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		KDPanel mainPanel = new KDPanel();
		mainPanel.setLayout(null);
		mainPanel.setBounds(0, 0, 325, 542);
		mainPanel.setBackground(new Color(239, 242, 244));
		// With a null layout the scroll pane takes the content height from this preferred size,
		// not from the children.
		mainPanel.setPreferredSize(new Dimension(320, 542));
		//需要展示的栏目
		String[] childrenTitles = { "dtygg", "czzy","zbtx", "cjwt"};
		childrenPanels = new KDPanel[childrenTitles.length];
		// Margin 6, width 304, expanded height 125 and collapsed, title-only height 24.
		int[] marginAndSize = { 6, 304, 125, 24 };
		initChildrenPanels(mainPanel, childrenTitles, marginAndSize);
		mainScrollPanel.setViewportView(mainPanel);
	}

	/**
	 * 初始化大的栏目面板，如“动态与公告”
	 * 
	 * @param parentui
	 * @param childrenTitles
	 * @param marginAndSize
	 *            0-边距大小，1-宽度，2-高度，3-关闭时高度
	 */
	private void initChildrenPanels(JComponent parentui, String[] childrenTitles, int[] marginAndSize) {
		// 边距
		int margin = marginAndSize[0];
		int width = marginAndSize[1];
		int height = marginAndSize[2];
		int x = margin;
		// Each next section goes 125 + 6 = 131 pixels lower, so the four start at y 6, 137, 268
		// and 399.
		int y = margin;

		// 获取展示内容的数据
		Map<String, PlayWithTaxArticleCollection> articleData = getChidrenPaneData(childrenTitles);
		// 设置大栏目的标题及位置
		int length  = childrenPanels.length;
		// Data is fetched once for all sections before the loop; it is null when the facade call
		// failed, and both setters below allow for that.
		for (int i = 0; i < length; i++) {
			// 栏目面板
			childrenPanels[i] = new KDPanel();
			childrenPanels[i].setBounds(x, y, width, height);
			y = y + height + margin;
			childrenPanels[i].setLayout(null);
			// The _open/_close suffix is the section's collapse state; the title click handler
			// reads and flips it, and image file names are built from it.
			childrenPanels[i].setName(childrenTitles[i] + "_open");
			childrenPanels[i].setBackground(Color.white);
			// The title image name comes from the panel name, so the suffix must be set before
			// this call.
			setChildrenPaneTitle(childrenTitles[i], childrenPanels[i], marginAndSize, articleData);
			setChildrenPaneContent(childrenTitles[i], childrenPanels[i],  articleData);
		}

		// 将栏目面板加入父面板
		int length1  = childrenPanels.length;
		for (int i = 0; i < length1; i++) {
			parentui.add(childrenPanels[i], 0);
		}
	}

	/**
	 * 设置小助手主面板的title，包括背景、图片、关闭按钮
	 * 
	 * @param parentui
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	private void setMainPaneTitle(JComponent parentui, int x, int y, int width, int height) {
		// Builds the window's title strip: a background image, a title image over it, and a close
		// mark.
		KDLabel title = new KDLabel();
		KDLabel titleBackground = new KDLabel();
		KDLabel close = new KDLabel();

		// title
		ImageIcon titlePng = getHalfSizeIconByPath("image/wzsw_title_" + getUserColorName() + ".png");
		title.setIcon(titlePng);
		title.setBounds(x, y, width, height);

		// titleBackground
		titleBackground.setIcon(getHalfSizeIconByPath("image/wzsw_" + getUserColorName() + ".png"));
		titleBackground.setOpaque(true);
		titleBackground.setBounds(x, y, width, height);

		// 关闭
		close.setText("×");
		close.setToolTipText(null);
		// The close mark sits 20 pixels in from the right end of the strip.
		close.setBounds(width - 20, 8, 10, 10);
		close.setForeground(Color.white);
		close.setCursor(new Cursor(Cursor.HAND_CURSOR));
		close.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// Only hides the window; the window and its sections stay built.
				playWithTaxWindow.setVisible(false);
			}
		});

		// Each add at index 0 goes in front of the one before, so front to back the order is
		// close, title, background.
		parentui.add(titleBackground, 0);
		parentui.add(title, 0);
		parentui.add(close, 0);
	}

	/**
	 * 设置大的栏目的title
	 * 
	 * @param childrenTitle
	 * @param childrenPanel
	 * @param marginAndSize
	 * @param articleData
	 */
	private void setChildrenPaneTitle(String childrenTitle, KDPanel childrenPanel, int[] marginAndSize,
			Map<String, PlayWithTaxArticleCollection> articleData) {
		int width = marginAndSize[1];
		// Collapsed height, so a collapsed section shows just this title strip.
		int titleHeight = marginAndSize[3];
		KDLabel title = new KDLabel();
		KDLabel titleBackground = new KDLabel();
		KDLabel more = new KDLabel();

		// title
		ImageIcon titlePng = getHalfSizeIconByPath(
				"image/" + childrenPanel.getName() + "_" + getUserColorName() + ".png");
		title.setIcon(titlePng);
		title.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// The label is sized to the scaled image, so only clicks on the image toggle the section.
		title.setBounds(0, 0, titlePng.getIconWidth(), titlePng.getIconHeight() + 1);
		// 添加标题点击事件
		addChildrenTitleClickAction(title, marginAndSize);

		// titleBackground
		titleBackground.setIcon(getHalfSizeIconByPath("image/wzsw_child_" + getUserColorName() + ".png"));
		titleBackground.setOpaque(true);
		titleBackground.setBounds(0, 0, width, titleHeight);

		// 更多
		ImageIcon morePng = getHalfSizeIconByPath("image/gd_" + getUserColorName() + ".png");
		more.setIcon(morePng);
		more.setCursor(new Cursor(Cursor.HAND_CURSOR));
		// 'More' sits 6 pixels in from the right edge; this needs the panel width, which setBounds
		// set before this method was called.
		more.setBounds(childrenPanel.getWidth() - morePng.getIconWidth() - 6, 1, morePng.getIconWidth(),
				morePng.getIconHeight() - 1);
		// 添加更多点击事件
		PlayWithTaxArticleCollection articleColl = articleData == null ? null : articleData.get(childrenTitle);
		PlayWithTaxArticleInfo articleInfo = null;
		final String moreURL;
		String articleID = null;
		// The 'more' link is a stored article whose ID is section_module_gd, with EASVERSION
		// appended only for zbtx; for example, module IMK and section cjwt look for cjwt_IMK_gd.
		if ("zbtx".equals(childrenTitle)) {
			articleID = childrenTitle + "_" + module + "_gd" + "_" + EASVERSION;
		} else {
			articleID = childrenTitle + "_" + module + "_gd";
		}
		// A null map or a missing section gives size 0, so the search is skipped and no click
		// handler is attached.
		int size  = articleColl == null ? 0 : articleColl.size();
		for (int i = 0; i < size; i++) {
			if (articleID.equals(articleColl.get(i).getArticleid())) {
				articleInfo = articleColl.get(i);
				break;
			}
		}
		if (articleInfo != null) {
			// The URL is captured once, when the panel is built; data stored later does not change
			// it.
			moreURL = articleInfo.getUrl();
			more.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					if (!StringUtils.isEmpty(moreURL)) {
						openByDefaultBrowser(moreURL);
					}
				}
			});
		}

		childrenPanel.add(titleBackground, 0);
		childrenPanel.add(title, 0);
		childrenPanel.add(more, 0);
	}

	/**
	 * 给标题加上点击事件，包括点击后移动位置事件
	 * 
	 * @param childrenTitle
	 * @param marginAndSize
	 */
	private void addChildrenTitleClickAction(KDLabel childrenTitle, int[] marginAndSize) {
		// Sizes are copied into locals so the listener below can capture them.
		int margin = marginAndSize[0];
		int width = marginAndSize[1];
		int height = marginAndSize[2];
		int titleHeight = marginAndSize[3];
		childrenTitle.addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				// The title label is a direct child of its section panel, so its parent is the
				// section.
				KDPanel childrenPanel = (KDPanel) e.getComponent().getParent();
				// Collapses to 24 pixels or expands to 125 and flips the suffix, so dtygg_open
				// becomes dtygg_close and back; this relies on section keys never containing _open
				// or _close.
				if (childrenPanel.getName().endsWith("_open")) {
					childrenPanel.setSize(width, titleHeight);
					childrenPanel.setName(childrenPanel.getName().split("_open")[0] + "_close");
				} else {
					childrenPanel.setSize(width, height);
					childrenPanel.setName(childrenPanel.getName().split("_close")[0] + "_open");
				}
				((KDLabel) e.getComponent()).setIcon(getHalfSizeIconByPath(
						"image/" + childrenPanel.getName() + "_" + getUserColorName() + ".png"));
				// A height change moves every section below it, so all sections are restacked with
				// the same margin.
				relocateChildrenPanels(margin);
			}
		});
	}

	/**
	 * 点击栏目标题后重新排列位置
	 * 
	 * @param margin
	 */
	private void relocateChildrenPanels(int margin) {
		int x = margin;
		int y = margin;
		int length  = childrenPanels.length;
		for (int i = 0; i < length; i++) {
			childrenPanels[i].setLocation(x, y);
			// Collapsing the first section, for example, puts the second at 6 + 24 + 6 = 36
			// instead of 137.
			y = y + childrenPanels[i].getHeight() + margin;
		}
	}

	/**
	 * 设置大栏目下面的内容，包括点、链接、日期、图标
	 * 
	 * @param childrenTitle
	 * @param childrenPanel
	 * @param articleData
	 */
	private void setChildrenPaneContent(String childrenTitle, KDPanel childrenPanel, Map<String, PlayWithTaxArticleCollection> articleData) {
		// 0-边距大小，1-宽度，2-高度
		final int[] linkMairginAndSize = { 10, 195, 15 };
		// 0-边距大小，1-宽度，2-高度
		final int[] pointMarginAndSize = { 4, 18, 18 };
		// Width of the date label at the right end of each row.
		final int dateWidth = 62;

		// A null map means the data fetch failed, so sections show only their titles.
		if (articleData == null) {
			return;
		}
		// size() is called on this result below, so the map must hold a collection for every
		// section key.
		PlayWithTaxArticleCollection articleColl = articleData.get(childrenTitle);
		// KDLabel
		KDLabel point = null;
		KDLabel link = null;
		KDLabel date = null;
		KDLabel  isNew = null;
		// 点
		int linkMargin = linkMairginAndSize[0];
		int pointMargin = pointMarginAndSize[0];
		// With margins 10 and 4, the bullet starts at x 14 and the link at x 14 + 4 + 10 = 28; the
		// first row puts the bullet at y 26 and the link at y 30, below the 24-pixel title strip.
		int pointX = linkMargin + pointMargin;
		// 链接
		int linkX = pointX + pointMargin + linkMargin;
		// 点
		int pointY = linkMargin + 6 + 10;
		// 链接
		int linkY = linkMargin + 10 + 10;
		int linkWidth = linkMairginAndSize[1];
		int linkHeight = linkMairginAndSize[2];
		int pointWidth = pointMarginAndSize[1];
		int pointHeight = pointMarginAndSize[2];

		// One formatter per call, used only by this method's loop.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		int size  = articleColl.size();
		for (int i = 0; i < size; i++) {
			final PlayWithTaxArticleInfo article = articleColl.get(i);
			//跳过“更多”下面的链接
			if (article.getArticleid().endsWith("_gd")||article.getArticleid().contains("_gd_")) {
				continue;
			}
			point = new KDLabel();
			point.setBounds(pointX, pointY, pointWidth, pointHeight);
			point.setForeground(getUserColor());
			point.setText("●");
			point.setFont(new Font("Segoe UI", Font.PLAIN, 14));
			point.setToolTipText(null);

			link = new KDLabel();
			link.setBounds(linkX, linkY, linkWidth, linkHeight);
			link.setForeground(new Color(119, 119, 119));
			link.setText(article.getTitle());
			link.setFont(new Font("宋体", Font.PLAIN, 12));
			link.setCursor(new Cursor(Cursor.HAND_CURSOR));
			link.setName(article.getArticleid());
			link.addMouseListener(new MouseAdapter() {
				public void mouseClicked(MouseEvent e) {
					if (!StringUtils.isEmpty(article.getUrl())) {
						// 打开文章链接
						openByDefaultBrowser(article.getUrl());
						try {
							// 如果此时new标识label为display状态，则将其状态置为不显示，并更新相应的文章
							boolean isNeedUpdateIsNew=true;
							// Finds the badge by the name given when it was created; with no badge
							// present, the flag stays true and the facade is still called.
							String isNewLabelName = article.getArticleid() + "_new";
							Component[] components = e.getComponent().getParent().getComponents();
							int length = components.length;
							for (int i = 0; i < length; i++) {
								if (isNewLabelName.equals(components[i].getName())) {
									// A badge that is already hidden means this article was
									// clicked earlier, so the remote update is skipped.
									if (components[i].isVisible() == false) {
										isNeedUpdateIsNew = false;
									}
									components[i].setVisible(false);
									break;
								}
							}
							if(isNeedUpdateIsNew){
								// Runs on the event thread that handled the click; a failure is
								// only logged.
								PlayWithTaxFacadeFactory.getRemoteInstance().updateIsNew(article.getArticleid());
							}
						} catch (Throwable e1) {
							logger.error(e1.getMessage(), e1);
						}
					}

				}
			});

			date = new KDLabel();
			// The date is right-aligned: x = 304 - 5 - 62 = 237 in a 304-wide section.
			date.setBounds(childrenPanel.getWidth() - 5 - dateWidth, linkY, dateWidth, linkHeight);
			date.setForeground(new Color(119, 119, 119));
			// A null update time shows an empty date.
			date.setText(article.getUpdateTime() == null ? "" : formatter.format(article.getUpdateTime()));
			date.setFont(new Font("宋体", Font.PLAIN, 12));
			date.setToolTipText(null);

			childrenPanel.add(point, 0);
			childrenPanel.add(link, 0);
			childrenPanel.add(date, 0);
			
			//加NEW 图标
			if (article.isIsNew()) {
				isNew = new KDLabel();
				isNew.setBounds(childrenPanel.getWidth() - 5 - dateWidth-3-24, linkY, 24,12);
				ImageIcon icon = findIconByPath("image/new.png");
				// Scaled to 24 by 12 pixels to match the label bounds.
				icon.setImage(icon.getImage().getScaledInstance(24, 12, Image.SCALE_DEFAULT));
				isNew.setIcon(icon);
				isNew.setName(article.getArticleid()+"_new");
				childrenPanel.add(isNew, 0);
			}

			// Each row moves down 15 + 10 = 25 pixels, so the fourth link is at y 105 and a fifth
			// would start at 130, below the 125-pixel section.
			pointY = pointY + linkHeight + linkMargin;
			linkY = linkY + linkHeight + linkMargin;
		}

	}

	/**
	 * 设置大的栏目面板的Title和背景
	 * 
	 * @param childrenTitle
	 * @param childrenPanel
	 * @param width
	 * @param height
	 */
	private void setChildrenPaneTitleAndIcon(String childrenTitle, KDPanel childrenPanel, int width, int height) {

		KDLabel title = new KDLabel();
		KDLabel titleIcon = new KDLabel();
		// title
		title.setText(childrenTitle);
		title.setFont(new KDFont("微软雅黑", 0, 9));
		title.setOpaque(false);
		title.setForeground(Color.black);
		// titleIcon
		titleIcon.setIcon(findIconByPath("image/wzswChildBackGround.png"));
		titleIcon.setOpaque(true);

		// The text starts 22 pixels in, while the background image fills the whole label.
		title.setBounds(22, 0, width, height);
		titleIcon.setBounds(0, 0, width, height);

		childrenPanel.add(titleIcon, 0);
		childrenPanel.add(title, 0);
	}

	/**
	 * Places white text 12 pixels right of a same-sized background image; the image is added
	 * first, so the text paints on top.
	 */
	private void setMainPaneTitleAndIcon(String text, JComponent parentui, String backGroundName, int x, int y,
			int width, int height) {

		KDLabel title = new KDLabel();
		KDLabel titleIcon = new KDLabel();
		title.setText(text);
		title.setFont(new KDFont("微软雅黑", 0, 11));
		title.setOpaque(false);
		title.setForeground(Color.white);
		titleIcon.setIcon(findIconByPath(backGroundName));
		titleIcon.setOpaque(true);

		title.setBounds(x + 12, y, width, height);
		titleIcon.setBounds(x, y, width, height);

		parentui.add(titleIcon, 0);
		parentui.add(title, 0);
	}

	private void setPanelBorder(JPanel panel) {
		panel.setBorder(BorderFactory.createLineBorder(Color.gray));
	}

	/**
	 * Maps the UIConfig colour style to an accent colour: styles 0, 2 and 4 have their own
	 * colours, and every other value gives blue.
	 */
	private static Color getUserColor() {
		int colorStyle = UIConfig.getUiColorStyle();
		Color color = new Color(85, 142, 194); // 85,142,194 blue

		switch (colorStyle) {
		case 0:
			color = new Color(54, 138, 60); // 54,138,60 green
			break;
		case 2:
			color = new Color(208, 150, 81); // 208,150,81 orange
			break;
		case 4:
			color = new Color(162, 83, 84); // 162,83,84 red
			break;
		default:
			break;
		}
		return color;
	}

	/**
	 * The same mapping as getUserColor, but as the word used in image file names; style 2, for
	 * example, loads image/gd_orange.png for the 'more' icon.
	 */
	private String getUserColorName() {
		int colorStyle = UIConfig.getUiColorStyle();
		String color = "blue"; // 85,142,194 blue

		switch (colorStyle) {
		case 0:
			color = "green"; // 54,138,60 green
			break;
		case 2:
			color = "orange"; // 208,150,81 orange
			break;
		case 4:
			color = "red"; // 162,83,84 red
			break;
		default:
			break;
		}
		return color;
	}

	/**
	 * The same mapping again as hex strings; all three methods must keep the same style cases.
	 */
	private String getUserColorCode() {
		int colorStyle = UIConfig.getUiColorStyle();
		String color = "#558EC2"; // 85,142,194 blue

		switch (colorStyle) {
		case 0:
			color = "#368A3C"; // 54,138,60 green
			break;
		case 2:
			color = "#D09651"; // 208,150,81 orange
			break;
		case 4:
			color = "#A25354"; // 162,83,84 red
			break;
		default:
			break;
		}
		return color;
	}

	private ImageIcon findIconByPath(String relativePath) {
		ImageIcon icon = null;
		// The path is resolved relative to this class's package; a missing file gives the
		// framework's placeholder icon instead of null.
		URL url = PlayWithTax.class.getResource(relativePath);
		if (url != null) {
			icon = new ImageIcon(url);
		} else {
			icon = (ImageIcon) EASResource.getIcon("Missing Resource");
		}
		return icon;
	}

	private ImageIcon getHalfSizeIconByPath(String relativePath) {
		ImageIcon icon = null;
		URL url = PlayWithTax.class.getResource(relativePath);
		if (url != null) {
			icon = new ImageIcon(url);
			// Halves both sides with integer division, so a 41 by 20 image is shown at 20 by 10.
			icon.setImage(icon.getImage().getScaledInstance(icon.getIconWidth() / 2, icon.getIconHeight() / 2, Image.SCALE_DEFAULT));
		} else {
			// The placeholder is returned unscaled.
			icon = (ImageIcon) EASResource.getIcon("Missing Resource");
		}
		return icon;
	}

	/**
	 * 根据父面板大小将小助手移动到右边
	 * 
	 * @param parentUI
	 */
	private void reLocationPlayWithTaxWindow(JComponent parentUI) {
		int frameWidth = parentUI.getWidth();
		int frameHeight = parentUI.getHeight();
		// 320 pixels from the parent's right edge and 35 from its top.
		playWithTaxWindow.setLocation(frameWidth - 320, 35);

		// Leaves 35 pixels above and 20 below; a 500-pixel parent, for example, gives a 445-pixel
		// window and a 417-pixel scroll pane, which is the window height minus the 28-pixel title.
		if (frameHeight - 35 - 20 < 570) {
			playWithTaxWindow.setSize(335, frameHeight - 35 - 20);
			mainScrollPanel.setSize(325, frameHeight - 35 - 48);
		} else {
			playWithTaxWindow.setSize(335, 570);
			mainScrollPanel.setSize(325, 600);
		}
		// Sizes changed under a null layout, so the window is revalidated and repainted
		// explicitly.
		playWithTaxWindow.revalidate();
		playWithTaxWindow.repaint();
	}

	/**
	 * 调用系统默认的浏览器访问url
	 * 
	 * @param url
	 */
	protected void openByDefaultBrowser(String url) {
		// Empty URLs and URLs outside REQUESTHEAD are ignored silently.
		if (!StringUtils.isEmpty(url) && url.startsWith(REQUESTHEAD)) {
			FrameWorkUtils.openByDefaultBrowser(url);
		}
	}

	/**
	 * 根据大栏目的名称获取对应的数据
	 * 
	 * @param childrenTitle
	 * @return
	 */
	private Map<String, PlayWithTaxArticleCollection> getChidrenPaneData(String[] childrenTitle) {

		try {
			// Either checked exception makes this return null, which callers treat as no data;
			// runtime exceptions reach the catch in addPlayWithTaxWindow.
			return PlayWithTaxFacadeFactory.getRemoteInstance().getArticleData(childrenTitle, module);

		} catch (EASBizException e) {
			logger.error(e.getMessage(), e);
		} catch (BOSException e) {
			logger.error(e.getMessage(), e);
		}
		return null;
	}

	/**
	 * 开线程更新文章
	 * @throws EASBizException 
	 * @throws BOSException 
	 */
	private void updateArticle() throws BOSException, EASBizException {
		ExecutorService service = null;
		IPlayWithTaxFacade iPlayWithTaxFacade = PlayWithTaxFacadeFactory.getRemoteInstance();
		// The facade decides whether a refresh is due; when it is not, nothing is fetched and the
		// timestamp is left unchanged.
		boolean isNeedUpdateArticle = iPlayWithTaxFacade.isNeedUpdateArticle();
		if (isNeedUpdateArticle) {
			//更新时间是否已被成功更新
			boolean isUpdatedTime = false;
			try {
				PlayWithTaxRequestCollection requestColl = (PlayWithTaxRequestCollection) iPlayWithTaxFacade.getRequestData();
				if(requestColl==null||requestColl.isEmpty()){
					// This return still runs the finally block: with no pool created and
					// isUpdatedTime false, only the last-update time is written.
					return;
				}
				int defaultThreadPoolSize = 8;
				int requestSize = requestColl.size();
				// 线程池最多8个线程
				int threadPoolsize = requestSize > defaultThreadPoolSize ? defaultThreadPoolSize : requestSize;
				service = Executors.newFixedThreadPool(threadPoolsize);
				// Each task counts this down once when it ends, whether it succeeded or failed.
				CountDownLatch latch = new CountDownLatch(requestSize);
				int size  = requestColl.size();
				for (int i = 0; i < size; i++) {
					GetNewArticleTask task = new GetNewArticleTask(requestColl.get(i),latch);
					service.execute(task);
				}
				// 启动任务后将更新时间设置成现在
				iPlayWithTaxFacade.updateLastUpdateTime();
				// Set right after the tasks are submitted, without waiting, so a fetch that later
				// fails still counts as a refresh.
				isUpdatedTime = true;
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			} finally {
				if (service != null) {
					// shutdown lets queued tasks finish but accepts no new ones, and it returns at
					// once, so building the UI goes on while fetches run.
					service.shutdown();
				}
				try {
					// Writes the timestamp even when reading requests or submitting tasks failed.
					if (!isUpdatedTime) {
						// 如果刚才的更新时间没成功设置，设置
						iPlayWithTaxFacade.updateLastUpdateTime();
					}
				} catch (Throwable e) {
					logger.error("updateLastUpdateTime error:" + e.getMessage(),e);
				}
			}
		}

	}

	/**
	 * Runs one fetch-and-store on a pool thread; it is an inner class so it can call getNewArticle
	 * on the outer instance.
	 */
	public class GetNewArticleTask implements Runnable {
		private PlayWithTaxRequestInfo request = null;
		private CountDownLatch latch = null;

		public GetNewArticleTask(PlayWithTaxRequestInfo request, CountDownLatch latch) {
			this.request = request;
			this.latch = latch;
		}

		@Override
		public void run() {
			try {
				getNewArticle(request);
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			} finally {
				// Counted down in finally, so the latch still reaches zero if a fetch throws.
				latch.countDown();
			}

		}

	}

	/**
	 * 获取云端数据并保存在本地
	 * 
	 * @param request
	 */
	protected void getNewArticle(PlayWithTaxRequestInfo request) {
		String responseString = null;
		// 请求云端，获取响应字符串
		responseString = requestCloudCommun(request);
		//如果响应串为空，说明没有访问到云端，不再继续处理下面的流程，直接退出。
		if(StringUtils.isEmpty(responseString)){
			// An empty response means a network error or a non-200 status, so nothing is parsed or
			// stored.
			logger.error("getNewArticle responseString is null");
			return ;
		}
		parseArticleData(request, responseString);
	}

	/**
	 * 调用此类时记得开线程，防止UI卡顿 请求云端，获取云端资源列表
	 * 
	 * @param requestInfo
	 * @return responseString 返回的字符串
	 */
	protected String requestCloudCommun(PlayWithTaxRequestInfo requestInfo) {
		String responseString = null;
		// Each call builds a new client, so each task thread uses its own.
		CloseableHttpClient httpClient = HttpClients.createDefault();
		HttpGet httpGet = null;
		try {
			try {
				httpGet = new HttpGet(requestInfo.getUrl());
				// An 8-second limit on connecting, on getting a pooled connection and on reading,
				// which bounds how long a stalled server can hold a pool thread in each phase.
				RequestConfig requestConfig = RequestConfig.custom().setConnectTimeout(8000)
						.setConnectionRequestTimeout(8000).setSocketTimeout(8000).build();
				httpGet.setConfig(requestConfig);
				CloseableHttpResponse httpResponse = httpClient.execute(httpGet);
				HttpEntity entity = httpResponse.getEntity();
				// The body is read before the status check so that an error body can be logged.
				responseString = EntityUtils.toString(entity, "UTF-8");
				if (httpResponse.getStatusLine().getStatusCode() != HttpStatus.SC_OK) {
					logger.error("requestCloudCommun fail:" + responseString);
					//请求失败时响应串置为空
					responseString = null;
				}
			} catch (Exception e) {
				logger.error(e.getMessage(), e);
			}
		} finally {
			// Runs even when execute throws, as long as the request object was created.
			if (httpGet != null) {
				// 将请求体放回连接池
				httpGet.releaseConnection();
			}
		}
		return responseString;
	}

	/**
	 * 调用此类时记得开线程，防止UI卡顿 解析文章并保存
	 * 
	 * @param requestInfo
	 *            请求的信息
	 * @param responseString
	 *            返回的字符串
	 */
	protected void parseArticleData(PlayWithTaxRequestInfo requestInfo, String responseString) {
		try {
			// Expects an object holding a 'content' array; an exception on any element aborts the
			// whole response, so nothing from it is stored.
			JSONObject responJson = new JSONObject(responseString);
			JSONArray jsonArray = responJson.getJSONArray("content");
			JSONObject articleObject = null;
			PlayWithTaxArticleInfo articleInfo = null;
			List<PlayWithTaxArticleInfo> articleList = new ArrayList<PlayWithTaxArticleInfo>();
			int length  = jsonArray.length();
			for (int i = 0; i < length; i++) {
				articleObject = (JSONObject) jsonArray.get(i);
				articleInfo = new PlayWithTaxArticleInfo();
				articleInfo.setArticleid(articleObject.getString("id"));
				// Section and module come from the request, not from the response.
				articleInfo.setPane(requestInfo.getPane());
				articleInfo.setModule(requestInfo.getModule());
				articleInfo.setTitle(articleObject.getString("title"));
				articleInfo.setUrl(articleObject.getString("entityUrl"));
				articleInfo.setUpdateTime(getTimestamp(articleObject));
				// Every stored article starts as new; the link click handler clears this through
				// updateIsNew.
				articleInfo.setIsNew(true);
				
				articleList.add(articleInfo);
			}

			// An empty content array stores nothing.
			if (!articleList.isEmpty()) {
				PlayWithTaxFacadeFactory.getRemoteInstance().stroreArticleData(articleList);
			}
		} catch (Exception e) {
			logger.error(responseString);
			logger.error(e.getMessage(), e);
		}

	}

	/**
	 * For Article the time is knowledgeUpdatedAt, for Question it is taken from its answer object,
	 * and the text is read as epoch milliseconds.
	 */
	public Timestamp getTimestamp(JSONObject articleObject) {
		try {
			String entity_type = articleObject.getString("entity-type");
			String time = null;
			try {
				if ("Article".equals(entity_type)) {
					time = articleObject.getString("knowledgeUpdatedAt");
					return new Timestamp(Long.valueOf(time));
				} else if ("Question".equals(entity_type)) {
					JSONObject answer = articleObject.getJSONObject("answer");
					time = answer.getString("knowledgeUpdatedAt");
					return new Timestamp(Long.valueOf(time));
				}
			} catch (Throwable e) {
				// If the number parse fails, the same text is retried as a yyyy-MM-dd date; if
				// that fails too, including when time is still null because the key lookup threw,
				// the current time is used.
				Timestamp timestamp;
				try {
					SimpleDateFormat format  = new SimpleDateFormat("yyyy-MM-dd");
					timestamp = new Timestamp(format.parse(time).getTime());
				} catch (Throwable e1) {
					logger.error(e.getMessage(), e);
					return new Timestamp(System.currentTimeMillis());
				}
				return timestamp;
			}
		} catch (Exception e) {
			// Only a failure to read entity-type reaches here, and it gives null.
			logger.error(" getTimestamp" + e.getMessage(), e);
			return null;
		}
		// Entity types other than Article and Question fall through to the current time.
		return new Timestamp(System.currentTimeMillis());
	}

}

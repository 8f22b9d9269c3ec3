/*
 * Builds the article screen and runs its commenting and sharing. onCreate reads the article URL
 * from the arguments and starts a ContentLoadTask. When loading ends, initLayout fills the view
 * that onCreateView inflated, adding paragraphs, images, and existing comments, and wires the
 * share buttons and the comment box. Posting goes addComment, then showDialogToGetName when the
 * user has no name, then send, then CommentPostTask, which calls postComment. Share results and
 * post outcomes (POST_SUCCESS, POST_FAIL) go through a Handler whose callback is the hosting
 * context.
 */
package com.branolio.kaoyango.util;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.renren.Renren;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qzone.QZone;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.branolio.kaoyango.R;
import com.branolio.kaoyango.myinterface.ContentInterface;
import com.branolio.kaoyango.myinterface.ContentXmlParserInterface;
import com.branolio.kaoyango.social.bmob.model.UserData;
import com.branolio.kaoyango.social.util.StaticUtil;

import java.io.IOException;
import java.util.List;

public class InitContentFragment {
	String url;
	ContentXmlParserInterface contentXmlParser;
	ContentLoadTask getDataTask;
	ContentInterface content;
	Context context;
	private View view;
	LinearLayout linearLayoutProgress;
	ImageView reloadImageView;
	private LinearLayout linearLayoutContent;
	private LinearLayout linearLayoutComment;
	private ImageButton sinaweiboImageButton;
	private ImageButton qzoneImageButton;
	private ImageButton renrenImageButton;
	private RelativeLayout scrollView;
	UserData currentUserData;
	private Handler handler;
	private String commentStr;
	private LinearLayout writeCommentLinearLayout;
	private ImageView sendImageView;
	EditText writeCommentEditText;
	/**
	 * The bundle key that holds the article URL is "title", not "url".
	 */
	private final static String URL = "title";
	final static int POST_SUCCESS = 1;
	final static int POST_FAIL = -1;

	public InitContentFragment(Context context) {
		this.context = context;
		// The context must also implement Handler.Callback, or this cast throws
		// ClassCastException. Share listeners report through this handler.
		handler = new Handler((Handler.Callback) context);
	}

	/**
	 * Called only after onCreateView, since it uses the views found there. It hides the progress
	 * panel and shows the scroll area.
	 */
	final void initLayout(ContentInterface content) {
		linearLayoutProgress.setVisibility(View.GONE);
		scrollView.setVisibility(View.VISIBLE);
		((TextView) view.findViewById(R.id.title)).setText(content.getTitle());
		LayoutParams layoutParams = new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		List<Paragraph> paragraphs = content.getParagraphs();
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// For an image paragraph, the text is the image address, which ImageLoader loads into a
		// new full-width ImageView. Any other paragraph is indented with two ideographic spaces
		// (U+3000).
		for (Paragraph paragraph : paragraphs) {
			if (paragraph.getType() == Paragraph.TYPE_IMAGE) {
				ImageView image = new ImageView(context);
				ImageLoader.getInstance().displayImage(paragraph.getText(),
						image);
				linearLayoutContent.addView(image, layoutParams);
			} else {
				TextView textView = (TextView) inflater.inflate(
						R.layout.content_paragraph, null);
				textView.setText("\u3000\u3000" + paragraph.getText());
				linearLayoutContent.addView(textView);
			}
		}
		List<Comment> comments = content.getComments();
		// When the list is empty nothing is added. Each comment gets its own inflated row showing
		// author, date, text, and number.
		if (comments.size() != 0) {
			for (Comment comment : comments) {
				RelativeLayout layout = (RelativeLayout) inflater.inflate(
						R.layout.comment, null);
				((TextView) layout.findViewById(R.id.comment_textview_author))
						.setText(comment.getAuthor());
				((TextView) layout.findViewById(R.id.comment_textview_data))
						.setText(comment.getDate());
				((TextView) layout.findViewById(R.id.comment_textview_content))
						.setText(comment.getContent());
				((TextView) layout.findViewById(R.id.comment_textview_num))
						.setText(comment.getNum());
				linearLayoutComment.addView(layout, layoutParams);
			}
		}
		renrenImageButton.setOnClickListener(new RenrenShareListener(this));
		sinaweiboImageButton.setOnClickListener(new WeiboShareListener(this));
		qzoneImageButton.setOnClickListener(new QzoneShareListener(this));
		// The comment box is hidden when the article does not allow comments, so the send button
		// gets no listener in that case.
		if (ifCanComment()) {
			sendImageView.setOnClickListener(new CommentClickListener(this));
		} else {
			writeCommentLinearLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Stores the text in commentStr before the post task starts, because postComment reads it from
	 * there. Empty text shows a toast and posts nothing.
	 */
	final void send() {
		commentStr = writeCommentEditText.getText().toString();
		if (commentStr.equals("")) {
			StaticUtil.showToast(
					context,
					context.getString(R.string.write_comment_activity_toast_only_field1));
		} else {
			new CommentPostTask(this).execute();
		}
	}

	private void showDialogToGetName() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View view = inflater.inflate(R.layout.dialog_send, null);
		EditText editText = (EditText) view.findViewById(R.id.edit_message);
		// The positive button passes the dialog's EditText to NameDialogListener, so that listener
		// can read the name the user typed.
		builder.setTitle(context.getString(R.string.write_comment_dialog_title))
				.setView(view)
				.setPositiveButton(context.getString(R.string.send),
						new NameDialogListener(this, editText))
				.setNegativeButton(context.getString(R.string.cancel),
						new EmptyDialogListener(this));
		builder.create().show();
	}

	public void addComment() {
		// A user with an empty name must give one through the dialog first. Otherwise the comment
		// goes out at once. currentUserData must already be set, which onCreate does.
		if (currentUserData.getName().equals("")) {
			showDialogToGetName();
		} else {
			send();
		}
	}

	public String getPostId() {
		return content.getPostId();
	}

	public boolean ifCanComment() {
		return content.getIfCanComment();
	}

	/**
	 * The load task is started first, and then content gets a fresh Content. The current user's
	 * data is read here so the comment methods can use it later.
	 */
	public void onCreate(Bundle bundle) {
		url = bundle.getString(URL);
		getDataTask = new ContentLoadTask(this);
		getDataTask.execute();
		content = new Content();
		currentUserData = UserData.getCurrentUserData(context);
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container) {
		view = inflater.inflate(R.layout.content_activity_view, container,
				false);
		linearLayoutProgress = (LinearLayout) view
				.findViewById(R.id.content_activity_linerLayout_progress);
		linearLayoutContent = (LinearLayout) view
				.findViewById(R.id.linearlayout_content);
		linearLayoutComment = (LinearLayout) view
				.findViewById(R.id.comment_linearlayout);
		reloadImageView = (ImageView) view
				.findViewById(R.id.content_activity_imageview_reload);
		reloadImageView.setOnClickListener(new ContentReloadClickListener(this));
		scrollView = (RelativeLayout) view.findViewById(R.id.scrollview);
		renrenImageButton = ((ImageButton) view
				.findViewById(R.id.imagebutton_renren));
		sinaweiboImageButton = ((ImageButton) view
				.findViewById(R.id.imagebutton_sinaweibo));
		qzoneImageButton = ((ImageButton) view
				.findViewById(R.id.imagebutton_qzone));
		writeCommentLinearLayout = ((LinearLayout) view
				.findViewById(R.id.linearlayout_writecomment));
		writeCommentEditText = ((EditText) view
				.findViewById(R.id.edittext_writecomment));
		sendImageView = ((ImageView) view
				.findViewById(R.id.content_activity_imageview_send));
		return view;
	}

	public void onDestroyView() {
		// Passing true also interrupts the task's worker thread if it is running. A finished or
		// already cancelled task is left as it is.
		if (getDataTask != null && !getDataTask.isCancelled()) {
			getDataTask.cancel(true);
		}
	}

	/**
	 * Runs off the UI thread from the post task and lets IOException reach the caller. It needs a
	 * logged-in Bmob user for the email and uses the commentStr captured by send.
	 */
	public void postComment() throws IOException {
		String author = currentUserData.getName();
		String email = BmobUser.getCurrentUser(context).getEmail();
		new CommentPost().post(getPostId(), author, email, commentStr);
	}

	/**
	 * Uses the first paragraph as the share text, so the article needs at least one paragraph. The
	 * title gets the site name in brackets in front.
	 */
	public void shareToQzone(String url) {
		StaticUtil.showToast(context,
				context.getString(R.string.share_to_qzone));
		ShareSDK.initSDK(context);
		Platform platform = ShareSDK.getPlatform(context, QZone.NAME);
		QZone.ShareParams sp = new QZone.ShareParams();
		sp.setText(content.getParagraphs().get(0).getText());
		sp.setTitle("[" + context.getString(R.string.kaoyan) + "]"
				+ content.getTitle());
		sp.setTitleUrl(url);
		sp.setSite(context.getString(R.string.kaoyan));
		sp.setSiteUrl("http://www.kaoyango.com");
		platform.setPlatformActionListener(new MyPlatformActionListener(handler));
		platform.share(sp);
	}

	public void shareToRenren(String url) {
		StaticUtil.showToast(context,
				context.getString(R.string.share_to_renren));
		ShareSDK.initSDK(context);
		Platform platform = ShareSDK.getPlatform(context, Renren.NAME);
		Renren.ShareParams shareParams = new Renren.ShareParams();
		String temp = content.getParagraphs().get(0).getText();
		// Renren text is cut to 196 characters plus "...". For example, 250 characters become 199.
		if (temp.length() > 200) {
			temp = temp.substring(0, ((200 - 4))) + "...";
		}
		shareParams.setText(temp);
		temp = content.getTitle();
		// A title over 30 characters keeps 26 characters plus "...". For example, 40 characters
		// become 29.
		if (temp.length() > 30) {
			temp = temp.substring(0, (30 - 4)) + "...";
		}
		shareParams.setTitle(temp);
		shareParams.setTitleUrl(url);
		shareParams.setComment(context
				.getString(R.string.share_content_by_kaoyango_client));
		platform.setPlatformActionListener(new MyPlatformActionListener(handler));
		platform.share(shareParams);
	}

	public void shareToSinaWeibo(String url) {
		StaticUtil.showToast(context,
				context.getString(R.string.share_to_sina_weibo));
		ShareSDK.initSDK(context);
		Platform platform = ShareSDK.getPlatform(context, SinaWeibo.NAME);
		SinaWeibo.ShareParams sp = new SinaWeibo.ShareParams();
		// Weibo gets a single text field, so the title and the link go together in one string.
		sp.setText("[" + context.getString(R.string.kaoyan) + "]"
				+ content.getTitle() + " " + url);
		platform.setPlatformActionListener(new MyPlatformActionListener(handler));
		platform.share(sp);
	}

	/**
	 * Lets a host supply the link that the share methods receive as their url argument.
	 */
	public static interface GetShareUrl {
		String getShareUrl();
	}
}

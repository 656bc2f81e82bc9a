/*
 * Activity shown as a bottom-anchored dialog with two share buttons and a close area. onCreate
 * copies the optional desc, imgUrl, link and title extras from the launching intent, then initView
 * sizes the window and routes the three clicks to onClick. onClick starts a share only when all
 * four values arrived, and closes the screen in every branch. A static helper crops a bitmap to a
 * centered square.
 */
package cn.alrano.m.views;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseShareActivity;

public class ShareDialog extends BaseShareActivity implements OnClickListener {

	private View view;
	private PopupWindow pop;
	private LinearLayout llayout_close;
	private ImageView img_circle,img_wx;
	private String desc, link, title;

	@Override
	public void finishShare() {
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.llayout_share_popwindow);

		if(getIntent().hasExtra("desc"))
			desc = getIntent().getStringExtra("desc");

		if(getIntent().hasExtra("imgUrl"))
			imgUrl = getIntent().getStringExtra("imgUrl");

		if(getIntent().hasExtra("link"))
			link = getIntent().getStringExtra("link");
		
		if(getIntent().hasExtra("title"))
			title = getIntent().getStringExtra("title");


		initView();

	}

	private void initView() {
		Window dialogWindow = getWindow();
		// Full width, content height and bottom gravity make the window sit along the bottom edge
		// like a sheet.
		dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setWindowAnimations(R.style.popup_style);

		img_circle = (ImageView) getView(R.id.img_circle);
		img_wx = (ImageView) getView(R.id.img_wx);

		llayout_close = (LinearLayout) getView(R.id.llayout_close);

		img_wx.setOnClickListener(this);
		img_circle.setOnClickListener(this);
		llayout_close.setOnClickListener(this);

	}

	public static Bitmap centerSquareScaleBitmap(Bitmap bitmap, int edgeLength) {
		if (null == bitmap || edgeLength <= 0) {
			return null;
		}

		Bitmap result = bitmap;
		int widthOrg = bitmap.getWidth();
		int heightOrg = bitmap.getHeight();

		// Scales so the shorter edge equals edgeLength, then crops the middle. For example,
		// 400x300 with edgeLength 150 gives longerEdge 150*400/300=200, a 200x150 scale, x offset
		// 25 and y offset 0. A bitmap smaller than edgeLength on either side is returned
		// unchanged.
		if (widthOrg >= edgeLength && heightOrg >= edgeLength) {
			int longerEdge = edgeLength * Math.max(widthOrg, heightOrg)
					/ Math.min(widthOrg, heightOrg);
			int scaledWidth = widthOrg > heightOrg ? longerEdge : edgeLength;
			int scaledHeight = widthOrg > heightOrg ? edgeLength : longerEdge;
			Bitmap scaledBitmap;

			try {
				scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth,
						scaledHeight, true);
				int xTopLeft = (scaledWidth - edgeLength) / 2;
				int yTopLeft = (scaledHeight - edgeLength) / 2;

				result = Bitmap.createBitmap(scaledBitmap, xTopLeft, yTopLeft,
						edgeLength, edgeLength);
				// createBitmap can return the scaled bitmap itself when the crop covers all of it,
				// so that bitmap is recycled only when it is a separate intermediate.
				if (scaledBitmap != result) {
					scaledBitmap.recycle();
				}
			} catch (Exception e) {
				return null;
			}
		}

		return result;
	}

	private void abjustDrawablePos(TextView tv, int draw) {
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.llayout_close:
			finish();
			break;

		case R.id.img_wx:
			// A missing extra skips the share silently, but the screen still closes through
			// finish().
			if(imgUrl != null && title != null && desc != null && link != null)
     		setShareWX(imgUrl, title, desc, link , null);
			
			finish();

			break;
		case R.id.img_circle:
			if(imgUrl != null && title != null && desc != null && link != null)
     		setShareWXCircle(imgUrl, title, desc, link, null);
			
			finish();

			break;
	
		}
	}

}

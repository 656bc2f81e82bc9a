/*
 * Shows a new-version prompt in a borderless dialog sized from the screen width. The Builder
 * collects the version string, the feature text and a click listener, and create inflates the
 * layout, fills the text and returns the dialog ready to show. Tapping the update area forwards
 * the dialog and that area's id to the listener.
 */
package cn.alrano.m.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.alrano.m.R;

import com.lidroid.xutils.util.LogUtils;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import cn.alrano.m.adlibrary.utils.DisplayUtil;

public class UpdateVersionDialog extends Dialog {

	public UpdateVersionDialog(Context context, int theme) {
		super(context, theme);
	}

	public UpdateVersionDialog(Context context) {
		super(context);

	}

	public static class Builder {
		private Context context;
		private View contentView;
		private DialogInterface.OnClickListener listener;
		/**
		 * Both strings are shown as they are; unset values would appear as "null" in the text.
		 */
		private String newVersion,content;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setContentView(View v) {
			this.contentView = v;
			return this;
		}

		public Builder setData(String newVersion, String content, DialogInterface.OnClickListener listener) {
			this.newVersion = newVersion;
			this.content = content;
			this.listener = listener;
			return this;
		}

		/**
		 * setData must be called before create, because the click handler calls the stored
		 * listener directly.
		 */
		public UpdateVersionDialog create() {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			final UpdateVersionDialog dialog = new UpdateVersionDialog(context);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// The empty drawable replaces the default window background, so only the inflated
			// layout is visible.
			dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
			View layout = inflater.inflate(R.layout.dialog_update_version,
					null);
			final RelativeLayout rl_to_update = (RelativeLayout) layout.findViewById(R.id.rl_to_update);
			TextView txt_content = (TextView) layout.findViewById(R.id.txt_content);
			TextView txt_version = (TextView) layout.findViewById(R.id.txt_version);

			DisplayMetrics ds = context.getResources().getDisplayMetrics();
			LogUtils.e("robinUpdate:");
			int screenWidth = ds.widthPixels; //获取屏幕宽度
			// The width is the screen minus 128dp and the height keeps a 10:7 ratio, for example
			// 1080px minus 384px gives 696 and 10*696/7 gives 994 after integer division.
			screenWidth = screenWidth - DisplayUtil.dip2px(context,128);
			int screenHeight = 10 * screenWidth / 7;

			LogUtils.e("robinUpdate:" + screenWidth + "," + screenHeight);
			RelativeLayout.LayoutParams normal_lp = new RelativeLayout.LayoutParams(screenWidth, screenHeight);
			rl_to_update.setLayoutParams(normal_lp);

			// The version is prefixed with "v", so "2.1" reads "v2.1".
			txt_version.setText("v" + newVersion);
			txt_content.setText("【新版本特性】\n\n" + content);
			rl_to_update.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					// The dialog is not dismissed here; closing it is left to the listener.
					listener.onClick(dialog, R.id.rl_to_update);
					NBSEventTraceEngine.onClickEventExit();
				}
			});

			dialog.setContentView(layout);
			return dialog;
		}
	}
}

/*
 * Shows full-screen images in a ViewPager with one ImageView per URL, each loaded through the
 * shared ImageLoader using the application's album options. A text view shows the current page as
 * "n/total" and is updated on every page selection. Tapping any image closes the activity, and
 * finish turns off the exit animation.
 */
package cn.alrano.m.views;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.nostra13.universalimageloader.core.ImageLoader;

import cn.alrano.m.MyApplication;
import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;

/**
 * 查看大图: extras "imgUrls" 图片地址, "index" 从第几张开始, "bounds" 缩略图位置
 */
public class PhotoActivity extends BaseActivity {
    private String[] imgUrls;
    ViewPager vpPhoto;
    TextView tvIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo);
        imgUrls = getIntent().getStringArrayExtra("imgUrls");
        if (imgUrls == null) {
            // A missing extra becomes an empty array, so getCount and the counter text still work
            // with zero pages.
            imgUrls = new String[0];
        }
        int index = getIntent().getIntExtra("index", 0);
        vpPhoto = (ViewPager) findViewById(R.id.vp_photo);
        tvIndex = (TextView) findViewById(R.id.tv_index);
        vpPhoto.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imgUrls.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the ImageView itself as the key object, so an identity
                // comparison is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(PhotoActivity.this);
                // FIT_CENTER keeps the aspect ratio and fits the whole image inside the page.
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ImageLoader.getInstance().displayImage(imgUrls[position], iv, MyApplication.albumDetailOption);
                // 点击图片关闭
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // The key object is the ImageView added in instantiateItem, so it can be removed
                // from the container directly.
                container.removeView((View) object);
            }
        });
        vpPhoto.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions are 0-based, e.g. position 2 of 5 images shows "3/5".
                tvIndex.setText((position + 1) + "/" + imgUrls.length);
            }
        });
        vpPhoto.setCurrentItem(index, false);
        // With index 0 the current page does not change, so no selection callback sets the
        // counter; it is set here for the starting page.
        tvIndex.setText((index + 1) + "/" + imgUrls.length);
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish with zero animation resources, so the activity closes without
        // a transition.
        overridePendingTransition(0, 0);
    }
}

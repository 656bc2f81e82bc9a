/*
 * Shows image paths in a ViewPager, one decoded bitmap per page, with an index label such as 2/5
 * and a delete button. imgList and mPosition are shared by the page listener, showPosition and
 * deletePic, so the label and the image removed follow the visible page. The back icon, the back
 * key and deleting the last image all go through back(), which returns the remaining paths.
 */
package cn.alrano.m.imagepick;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import cn.alrano.m.R;
import cn.alrano.m.activity.BaseActivity;

/**
 * 查看已选图片, 可删除; 返回 RESULT_CODE_VIEW_IMG 和剩下的图片
 */
public class PlusImageActivity extends BaseActivity {
    private ArrayList<String> imgList;
    private int mPosition;
    private ViewPager viewPager;
    private TextView positionTv;
    private PagerAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plus_image);
        imgList = getIntent().getStringArrayListExtra(MainConstant.IMG_LIST);
        // A missing extra becomes an empty list, so the pager has no pages.
        if (imgList == null) {
            imgList = new ArrayList<>();
        }
        mPosition = getIntent().getIntExtra(MainConstant.POSITION, 0);
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        positionTv = (TextView) findViewById(R.id.position_tv);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        findViewById(R.id.delete_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletePic();
            }
        });
        mAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return imgList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(PlusImageActivity.this);
                iv.setImageBitmap(BitmapFactory.decodeFile(imgList.get(position)));
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            // POSITION_NONE makes the pager rebuild every page on notifyDataSetChanged; without
            // it, pages already built would keep showing a deleted image.
            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        };
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mPosition = position;
                showPosition();
            }
        });
        viewPager.setCurrentItem(mPosition);
        showPosition();
    }

    private void showPosition() {
        positionTv.setText((mPosition + 1) + "/" + imgList.size());
    }

    /** 删除当前图片, 删完了就返回 */
    private void deletePic() {
        // Guards an index past the end, as with an empty list.
        if (mPosition >= imgList.size()) {
            return;
        }
        imgList.remove(mPosition);
        if (imgList.isEmpty()) {
            back();
            return;
        }
        // Deleting the last of 3 images at index 2 leaves 2, so the index moves to 1 and the label
        // reads 2/2; deleting at index 0 keeps 0, which now shows the former second image.
        if (mPosition >= imgList.size()) {
            mPosition = imgList.size() - 1;
        }
        // The adapter count is refreshed before moving to the page, so the pager works against the
        // shorter list.
        mAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(mPosition);
        showPosition();
    }

    private void back() {
        // Reuses the launching intent as result data, replacing the list under the same key, and
        // reports RESULT_CODE_VIEW_IMG as the result code.
        Intent intent = getIntent();
        intent.putStringArrayListExtra(MainConstant.IMG_LIST, imgList);
        setResult(MainConstant.RESULT_CODE_VIEW_IMG, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so the result is set before the activity finishes.
        back();
    }
}

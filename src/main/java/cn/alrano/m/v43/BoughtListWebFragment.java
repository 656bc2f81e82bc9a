/*
 * Shows a purchased-content menu item as a single image loaded with Glide, and opens
 * PubWebViewActivity on the item's link when the image is tapped. The item arrives through
 * newInstance and is restored from the arguments bundle in onCreate. init then wires the image
 * once the view exists.
 */
package cn.alrano.m.v43;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.alrano.m.R;
import cn.alrano.m.activity.PubWebViewActivity;

import com.bumptech.glide.Glide;

public class BoughtListWebFragment extends BoughtBaseFragment {
    /**
     * Bundle key read back in onCreate, so menuItem survives recreation through the empty
     * constructor.
     */
    private static final String ARG_MENU_ITEM = "menu_item";
    //  菜单item
    private BoughtMenuModel.MenuItem menuItem;
    private boolean hasInitialized = false;
    private ImageView imageView;

    public BoughtListWebFragment(BoughtMenuModel.MenuItem item) {
        super();
        this.menuItem = item;
    }

    public static BoughtListWebFragment newInstance(BoughtMenuModel.MenuItem item) {
        BoughtListWebFragment fragment = new BoughtListWebFragment(item);
        Bundle args = new Bundle();
        args.putSerializable(ARG_MENU_ITEM, item);
        fragment.setArguments(args);
        return fragment;
    }

    public BoughtListWebFragment() {
        // Required empty public constructor
    }

    @Override
    public void showContent() {

    }

    private void init() {
        if (hasInitialized) return;
        // With no menu item there is nothing to show or open, and hasInitialized stays false.
        if (menuItem == null) return;
        hasInitialized = true;
        imageView = getView().findViewById(R.id.iv_bought_web_detail);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showWebContent();
            }
        });
        //  加载图片
        Glide.with(getContext()).load(menuItem.getImg()).into(imageView);
    }

    private void showWebContent() {
        Intent intent = new Intent(activity, PubWebViewActivity.class);
        // The page address is passed to the web activity under the "weburl" extra.
        intent.putExtra("weburl", menuItem.getLink());
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            menuItem = (BoughtMenuModel.MenuItem) getArguments().getSerializable(ARG_MENU_ITEM);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.xhh_bought_list_web_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // init needs getView(), so it runs here rather than in onCreateView.
        init();
    }
}
